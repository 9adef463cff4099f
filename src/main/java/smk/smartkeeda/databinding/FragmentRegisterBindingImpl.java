/*
 * Concrete binding for fragment_register. A static table maps each view id to a slot index, and
 * the public constructor has the library walk the inflated tree into an array with that many
 * slots. The private constructor then casts each slot into the matching base field. The layout has
 * no variables or observed fields, so the dirty-flag word only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapping only has to resolve plain views.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is reserved for the root view. The 22 ids below
        // plus that root give the 23 slots requested in the public constructor, so the table and
        // that count have to change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.confirmPasswordEditText, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.confirmPasswordInputLayout, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.emailEditText, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.emailInputLayout, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.loginText, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.mobileEditText, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.mobileInputLayout, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.nameEditText, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.nameInputLayout, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.passwordEditText, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.passwordInputLayout, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.registerAppBar, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.registerButton, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.registerCollapsingToolbar, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.registerCoordinatorLayout, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.registerIcon, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.registerLayout, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.registerToolbar, 20);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 21);
        sViewsWithIds.put(smk.smartkeeda.R.id.termsConditionText, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slot numbers
        // from the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered. Slot n is passed as
        // the nth view parameter, matching the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag drops the layout marker that was used during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with the single bit 0x1 and asks for a rebind; the rebind
     * itself runs later through executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag word counts as pending, so this reads true from construction until the
     * first executeBindings clears it.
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
     * Stores nothing: the argument is dropped and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No fields are observed, so every change report is declined with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flag word and zeroes it under the same lock the writers use. No view is written,
     * since nothing is bound.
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
