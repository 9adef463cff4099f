/*
 * Builds the concrete fragment_profile binding by collecting the root and fourteen id-tagged views
 * into a 15-slot array and passing them up to the abstract parent. The layout has no variables, no
 * included layouts and no observed fields, so the refresh cycle comes down to one dirty bit.
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it. Every read and write of mDirtyFlags happens while synchronized on this.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 14 in the order the constructor casts them; slot 0 is kept
        // for the root.
        sViewsWithIds.put(smk.smartkeeda.R.id.addPhotoButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.editMobileNoButton, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.editPasswordButton, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.editUserName, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.emailText, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.mobileText, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.profileAppBar, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.profileCollapsingToolbar, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.profileImage, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.profileLayout, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.profileNameInitials, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.userNameText, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there for later
        // bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) is the only flag here and stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId, returns true and keeps nothing.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags as one step under the lock; there are no expressions to
            // evaluate afterwards.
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
