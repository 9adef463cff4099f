/*
 * Concrete binding for the plan layout; it has no variables and no expressions. The constructor
 * maps twelve slots from the root, passes slots 1 to 11 to the superclass as the public view
 * fields, keeps the root LinearLayout and calls invalidateAll. The dirty-flag cycle still runs:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings only clears the flags, because
 * there are no views to write.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomTestzonePlanLayoutBindingImpl extends CustomTestzonePlanLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 follow the superclass constructor's parameter order, from checkButton
        // through testLabelText.
        sViewsWithIds.put(smk.smartkeeda.R.id.checkButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.cuttingPriceText, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.durationText, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.excludeLayout, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.excludeText, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.moreDetailsButton, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.planItemLayout, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.planNameText, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.priceText, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.tagLabelText, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.testLabelText, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomTestzonePlanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven id views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomTestzonePlanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root, so the root's tag can be used again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. After this, hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variableId and stores nothing, because this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock. This makes hasPendingBindings false after the
        // pass, even though no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
