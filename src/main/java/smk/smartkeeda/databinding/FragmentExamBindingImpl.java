/*
 * Fills the exam binding by walking the inflated tree once and putting each view into a numbered
 * slot of an array, then casting the slots into the parent's fields. The root LinearLayout is slot
 * 0, the fifteen views with ids take slots 1 to 15, and the included no-internet binding takes
 * slot 16. A single long of dirty bits, read and written under this object's lock, records pending
 * work. invalidateAll and onFieldChange set it, hasPendingBindings tests it, and executeBindings
 * clears it. The layout binds no variables, so a binding pass only forwards work to the included
 * child binding.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentExamBindingImpl extends FragmentExamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, matching the mapBindings call below. The include is registered under
        // slot 0, the root, and its binding lands in slot 16 using the layout_no_internet
        // resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {16},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        // Maps each view id to its slot index; each index must equal the bindings[] index the
        // constructor casts into the matching field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.categoryBackground, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.categoryImage, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.closeButton, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.examAppBar, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.examCollapsingToolbar, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.examLayout, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.examRecyclerView, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.layoutContent, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.mainWebView, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.searchEditText, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.searchLayout, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.whatsNewWebLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 17 entries: 1 root + 15 views with ids + 1 included binding, all
        // collected in one tree walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the local field count, reserving local field id 0 for the
        // included binding. Casts follow the parent constructor's parameter order, which is why
        // slot 16 appears between slots 10 and 11.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (smk.smartkeeda.compose.util.ExtendedWebView) bindings[10]
            , (LayoutNoInternetBinding) bindings[16]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root LinearLayout before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.noInternetLayout);
        // Must come after every field is assigned, because the following invalidateAll call also
        // touches noInternetLayout.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 is the everything-changed bit, and it replaces
                // any pending value, including the all-ones value from the field initializer.
                mDirtyFlags = 0x2L;
        }
        // The child is marked dirty too, so the next pass refreshes its views as well as this
        // binding's.
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers take, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding observes the same lifecycle as this
        // one.
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one (the count given to super is 1), and it is the included
        // binding. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which lets the base
        // class schedule a rebind. Changes to any other single field id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so bits set while this pass runs
            // are kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(noInternetLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
