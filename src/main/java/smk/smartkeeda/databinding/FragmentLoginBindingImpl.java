/*
 * Binds the login layout, which has no includes and no variables. Sixteen views are found by id
 * into slots 1 to 16, slot 0 holds the root LinearLayout, and the constructor passes them to the
 * superclass in parameter order. Because there are no observable fields, change notifications are
 * ignored. Invalidation only sets a flag and requests a rebind, and executeBindings just clears
 * the flags under synchronized(this).
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include in this layout, so mapBindings relies only on the id table below.
        sIncludes = null;
        // Each id gets a unique slot from 1 to 16. Slot 0 is left for the root, which is mapped
        // without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.emailEditText, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.emailInputLayout, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.forgotPassword, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.googleLogin, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.loginAppBar, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.loginButton, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.loginCollapsingToolbar, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.loginCoordinatorLayout, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.loginToolbar, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.notRegisteredLayout, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.passwordEditText, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.passwordInputLayout, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.signUpText, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals sixteen id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are tracked, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it is held in mboundView0.
        this.mboundView0.setTag(null);
        // Lets later bind or getBinding calls on the root find this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, which maps to no variable and acts as the full-rebind
                // mark. There is no nested binding to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since nothing is nested.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags so hasPendingBindings reports false after a pass. Nothing else is
        // bound.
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
