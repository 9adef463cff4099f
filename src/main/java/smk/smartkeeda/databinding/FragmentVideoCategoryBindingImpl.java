/*
 * Concrete binding for fragment_video_category, with one included layout. The static tables map
 * eight view ids to slots 1 to 8 and the include to slot 9, so mapBindings fills a 10-entry array,
 * and slot 0 is the root LinearLayout. The included LayoutNoInternetBinding is registered as a
 * contained binding and tracked as local field 0. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass their work on to it. The dirty flags use bit 0
 * for changes to the included binding and bit 1 for a full invalidate.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentVideoCategoryBindingImpl extends FragmentVideoCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the bindings array. setIncludes on index 0 records that the root
        // contains one include, layout_no_internet, whose binding goes into slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {9},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        // Only the plain views are listed here, in slots 1 to 8. Slot 9 is filled from sIncludes
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.VideoAppBar, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.VideoCollapsingToolbar, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.VideoLayout, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressBar, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.videoTabLayout, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.videoViewPager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentVideoCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0, eight views in 1 to 8 and the include in 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is observed as local field 0.
        // bindings[9] is passed fifth, matching the superclass parameter order rather than the
        // slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (LayoutNoInternetBinding) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (android.view.View) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Slot 0 must be a LinearLayout. Clearing its tag removes the lookup marker mapBindings
        // used.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange with local
        // field id 0.
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 1 (0x2). This assignment also drops a pending bit 0, because a full refresh
     * covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so one call refreshes both bindings.
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding's flags are non-zero or the included binding
     * still has pending work. Both must be clear for it to return false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared here. Any id is reported as accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Forwards the owner to the included binding, so lifecycle-aware bindings inside it follow the
     * same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding registered by setContainedBinding. Any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0 and reports the change as handled. Any
     * specific field id is ignored.
     */
    private boolean onChangeNoInternetLayout(LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock and then runs the included binding's pending work. Changes
     * inside the included layout are applied even though this layout binds nothing itself.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
