/*
 * Concrete binding for fragment_latest_quizzes, a layout with no binding expressions whose only
 * managed part is the included no-internet binding. The constructor fills an 11-slot array from
 * the include table and id map. It then wraps five placeholder views in their own bindings and
 * registers the included binding as local field 0. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to that included binding.
 */
package smk.smartkeeda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLatestQuizzesBindingImpl extends FragmentLatestQuizzesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots in total. Slot 0, the root, includes layout_no_internet, whose binding lands in
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {7},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        // Slots 8 through 10 are the views that have ids but no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.scroller, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.latestQuizRecyclerView, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.latestQuizRecyclerShimmer, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The placeholder bindings are built only when their slots 2 through 6 were found. They are
     * held privately and are not passed to setContainedBinding, so the pass-through methods do not
     * reach them.
     */
    @Nullable
    private final smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding mboundView11;
    @Nullable
    private final smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding mboundView12;
    @Nullable
    private final smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding mboundView13;
    @Nullable
    private final smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding mboundView14;
    @Nullable
    private final smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding mboundView15;

    public FragmentLatestQuizzesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 matches the slot count declared for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLatestQuizzesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves local field 0 for the included binding, which is what onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (smk.smartkeeda.databinding.LayoutNoInternetBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            );
        this.latestQuizzesLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each placeholder view gets its own binding through the included layout's bind factory; a
        // missing slot leaves the field null.
        this.mboundView11 = (bindings[2] != null) ? smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = (bindings[3] != null) ? smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = (bindings[4] != null) ? smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = (bindings[5] != null) ? smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = (bindings[6] != null) ? smk.smartkeeda.databinding.ShimmerPlaceholderLatestQuizzesBinding.bind((android.view.View) bindings[6]) : null;
        // Registers the included binding as a child, so its changes arrive in onFieldChange and
        // its bindings run from executeBindings.
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass redraw the included layout too.
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the included binding still has work, even after this binding's own
        // flags are clear.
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
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id is ignored.
                return onChangeNoInternetLayout((smk.smartkeeda.databinding.LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(smk.smartkeeda.databinding.LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        // Field id 0 stands for a change to the included binding as a whole; only that sets flag
        // 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist here, so the pass only clears the flags and then runs the included
        // binding's pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
