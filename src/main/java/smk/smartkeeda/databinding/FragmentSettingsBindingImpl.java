/*
 * Locates the fragment_settings views once, when the binding is built, and keeps the update cycle
 * that ViewDataBinding expects even though this layout has nothing to bind. The static
 * sViewsWithIds table tells mapBindings which of 30 slots each id-bearing view goes into. The
 * private constructor passes slots 1 to 29 to the base constructor and keeps slot 0 as the root
 * LinearLayout. After that, invalidateAll sets the single dirty flag and schedules a pass, and
 * executeBindings only clears the flag again, because there are no expressions or observed fields.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slots 1 to 29 follow the alphabetical order of the ids, matching the base constructor's
        // parameter order. For example, mockInterfaceSwitch is slot 13 and becomes the 13th view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.changePassword, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.chatUs, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.diagnosticHistory, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.downloadPdf, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.editProfileButton, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.emailText, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.feedback, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.logoutAllDeviceButton, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.logoutButton, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.mobileText, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.mockInterface, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.mockInterfaceSwitch, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.myPlan, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.newInterFaceSwitch, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.profileImage, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.profileNameInitials, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.rateUs, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.selectTheme, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 20);
        sViewsWithIds.put(smk.smartkeeda.R.id.settingCoordinatorLayout, 21);
        sViewsWithIds.put(smk.smartkeeda.R.id.settingLayout, 22);
        sViewsWithIds.put(smk.smartkeeda.R.id.settingsAppBar, 23);
        sViewsWithIds.put(smk.smartkeeda.R.id.settingsCollapsingToolbar, 24);
        sViewsWithIds.put(smk.smartkeeda.R.id.settingsToolbar, 25);
        sViewsWithIds.put(smk.smartkeeda.R.id.shareThisApp, 26);
        sViewsWithIds.put(smk.smartkeeda.R.id.userNameText, 27);
        sViewsWithIds.put(smk.smartkeeda.R.id.walletHistory, 28);
        sViewsWithIds.put(smk.smartkeeda.R.id.writeButton, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 30 slots, one for the root at index 0 and one for each of the 29 id-bearing
        // views, and walks root once to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this binding is observed, which matches
        // onFieldChange answering false for every input.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.appbar.AppBarLayout) bindings[23]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.Button) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout put on the root for mapping, which leaves the view's
        // tag free.
        this.mboundView0.setTag(null);
        // Tags root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag. Setting it and requesting a rebind makes
                // hasPendingBindings report true until the next pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from construction until the first executeBindings pass clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no registered field can report a change, so no rebind is
        // ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock so a concurrent invalidateAll is not
            // lost. With no expressions, clearing them is the whole pass.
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
