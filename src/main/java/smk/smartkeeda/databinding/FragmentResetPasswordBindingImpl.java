/*
 * Concrete binding for fragment_reset_password. A static table gives each view id a slot from 1 to
 * 12, the public constructor has mapBindings fill a 13-slot array from the view tree, and the
 * private constructor hands the typed slots to the base fields. With no variables and no observed
 * fields, the flag word only marks that a rebind is pending, and executeBindings clears it without
 * touching any view.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the id table below guides mapping.
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take 1 to 12 and the array needs the 13
        // entries requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.confirmPasswordEditText, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.confirmPasswordInputLayout, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.doneButton, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.passwordEditText, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.passwordInputLayout, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.resetPasswordAppBar, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.resetPasswordCollapsingToolbar, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.resetPasswordLayout, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.resetPasswordToolbar, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Arguments run in slot order 1 to 12, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Slot 0 holds the LinearLayout root; its tag is cleared once mapping is done, and
        // setRootTag then ties this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with just bit 0x1 and schedules a rebind. The constructor
     * calls this, so each fresh binding starts with one pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit remains, which is from construction until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
