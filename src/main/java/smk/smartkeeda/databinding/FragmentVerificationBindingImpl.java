/*
 * Concrete binding for fragment_verification. A static table maps each view id to a slot in a
 * 16-entry array, and mapBindings fills that array by walking the inflated tree. The private
 * constructor passes slots 1 to 15 to the superclass fields and keeps slot 0 as the root
 * LinearLayout. The layout binds no variables or expressions, so the dirty-flag state has a single
 * "refresh everything" bit. invalidateAll sets that bit and requests a rebind, and executeBindings
 * only reads and clears it.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentVerificationBindingImpl extends FragmentVerificationBinding  {

    /**
     * Null because this layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is its slot in the bindings array. Slot 0 is
        // reserved for the root, so the ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.counterText, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.otpRequestButton, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.otpRequestLayout, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.otpRequestProgressIndicator, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.otpVerificationLayout, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.otpVerifyButton, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.otpVerifyProgressIndicator, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.otpView, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.resendLayout, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.resendText, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.verificationAppBar, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.verificationCollapsingToolbar, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.verificationLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the highest slot (15) plus one for the root in slot 0. It must match the
        // table above, or mapBindings would have too few slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable objects are tracked. Each slot is cast to
        // the type the superclass constructor expects, in parameter order; a view with a different
        // type under one of these ids would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed. Clearing
        // its tag removes the marker mapBindings used to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so a later bind or
        // DataBindingUtil.getBinding on the same view can find this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0 (0x1), the only flag this layout defines. requestRebind then
     * schedules executeBindings to clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set. After construction, for example, the flags stay at
     * 0x1 until executeBindings runs.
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
     * No variables are declared, so nothing is stored. Every variableId is still reported as
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * With a local field count of 0, no observable is registered, so no change is ever handled
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags into a local and clears them under the same lock that invalidateAll uses,
     * so a concurrent invalidate is not lost halfway. No view is written because nothing is bound.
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
