/*
 * Binds a LinearLayout root that embeds two copies of layout_bar_graph, exposed as topperVsYouCard
 * and yourPastVsYouCard, and keeps both children in step with this binding. The public constructor
 * maps the view tree into a three-slot array and passes slots 1 and 2 up as the included bindings.
 * It then marks everything dirty. Invalidation, pending checks, the lifecycle owner and each
 * rebind pass are forwarded to both children, and a change reported by either child sets that
 * child's own bit in mDirtyFlags.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomTimeSpentLayoutBindingImpl extends CustomTimeSpentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The view at index 0 holds two includes of layout_bar_graph at indices 1 and 2, so the
        // private constructor can cast those slots to LayoutBarGraphBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_graph", "layout_bar_graph"},
            new int[] {1, 2},
            new int[] {smk.smartkeeda.R.layout.layout_bar_graph, smk.smartkeeda.R.layout.layout_bar_graph});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomTimeSpentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers index 0, the root, plus the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomTimeSpentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields: field 0 is the first included binding and
        // field 1 the second, the numbering onFieldChange switches on.
        super(bindingComponent, root, 2
            , (LayoutBarGraphBinding) bindings[1]
            , (LayoutBarGraphBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topperVsYouCard);
        setContainedBinding(this.yourPastVsYouCard);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the whole-layout bit. Plain assignment clears bits 0 and 1, which
                // costs nothing because both children are invalidated next. In the constructor
                // this replaces the field's all-ones start value.
                mDirtyFlags = 0x4L;
        }
        topperVsYouCard.invalidateAll();
        yourPastVsYouCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if this binding or either child still has work, so false means all three are clean.
        if (topperVsYouCard.hasPendingBindings()) {
            return true;
        }
        if (yourPastVsYouCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here: every id yields true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topperVsYouCard.setLifecycleOwner(lifecycleOwner);
        yourPastVsYouCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopperVsYouCard((LayoutBarGraphBinding) object, fieldId);
            case 1 :
                return onChangeYourPastVsYouCard((LayoutBarGraphBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopperVsYouCard(LayoutBarGraphBinding TopperVsYouCard, int fieldId) {
        // Only fieldId BR._all sets bit 0 (0x1) and returns true, and any other fieldId is
        // ignored. The next method keeps the same rule with bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYourPastVsYouCard(LayoutBarGraphBinding YourPastVsYouCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both children are rebound on every pass whatever bits were set, topperVsYouCard first.
        executeBindingsOn(topperVsYouCard);
        executeBindingsOn(yourPastVsYouCard);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topperVsYouCard
        flag 1 (0x2L): yourPastVsYouCard
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
