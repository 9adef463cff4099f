/*
 * Writes an Offers object's offer name into the single expression-bound text view of the offer
 * item. setOffers sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * both bits under the object's lock, then rewrites the text if either was set. The image,
 * container and price views mapped here only receive references and are never written by this
 * class.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomOffersLayoutItemBindingImpl extends CustomOffersLayoutItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 to 3 for the public fields. Slot 0 is the root and slot 4 is the
        // name text view.
        sViewsWithIds.put(smk.smartkeeda.R.id.offerImageView, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.offerItemLayout, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.priceText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomOffersLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root, three views with ids and the expression-bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomOffersLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag drops the marker used to locate this view during mapping.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so it replaces a pending 0x1. Both bits lie inside
                // the 0x3 mask, so the effect is the same full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.offers. Other ids return false, so the caller knows the variable belongs
        // elsewhere.
        boolean variableSet = true;
        if (BR.offers == variableId) {
            setOffers((smk.smartkeeda.ui.review.model.Offers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffers(@Nullable smk.smartkeeda.ui.review.model.Offers Offers) {
        this.mOffers = Offers;
        synchronized(this) {
            // Marks the offers bit only; the text changes when the scheduled pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the offers property changed.
        notifyPropertyChanged(BR.offers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.review.model.Offers offers = mOffers;
        java.lang.String offersOfferName = null;
        // Initial all-ones flags, 0x1 and 0x2 each pass this mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null offer leaves the name null, which blanks the text view.
            if (offers != null) {
                // read offers.offerName
                offersOfferName = offers.getOfferName();
            }
            // TextViewBindingAdapter skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, offersOfferName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offers
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
