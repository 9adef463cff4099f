/*
 * Keeps the text of one TextView equal to the label of the bound SpeedQuarterDetail. Setting the
 * variable, either directly or through setVariable, ORs bit 0x1 into the dirty flags and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock
 * and rewrites the text when either bit is set. The id map is null, so the root and the TextView
 * are located only through their binding tags.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomSpeedQuarterDetailLayoutBindingImpl extends CustomSpeedQuarterDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomSpeedQuarterDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomSpeedQuarterDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, so any pending 0x1 is dropped; that
                // loses nothing, because executeBindings tests the mask 0x3 and treats both bits
                // the same.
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
        boolean variableSet = true;
        // For any other id the method returns false and leaves the variable unchanged.
        if (BR.speedQuarterDetail == variableId) {
            setSpeedQuarterDetail((smk.smartkeeda.ui.testzone.model.result.speed.SpeedQuarterDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpeedQuarterDetail(@Nullable smk.smartkeeda.ui.testzone.model.result.speed.SpeedQuarterDetail SpeedQuarterDetail) {
        this.mSpeedQuarterDetail = SpeedQuarterDetail;
        synchronized(this) {
            // The OR is done under the lock because executeBindings reads and clears the same
            // field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.speedQuarterDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.testzone.model.result.speed.SpeedQuarterDetail speedQuarterDetail = mSpeedQuarterDetail;
        java.lang.String speedQuarterDetailLabel = null;
        // For example, right after construction the flags are 0x2, so 0x2 & 0x3 is non-zero and
        // the label is written even though no detail has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (speedQuarterDetail != null) {
                // read speedQuarterDetail.label
                speedQuarterDetailLabel = speedQuarterDetail.getLabel();
            }
            // A null detail leaves the label null, and that null is still passed to the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, speedQuarterDetailLabel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speedQuarterDetail
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
