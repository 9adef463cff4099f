/*
 * Gives typed access to the views of one inflated layout and tracks whether a rebind is pending,
 * but pushes no data into those views. The static table gives fourteen view ids the slots 1 to 14.
 * The public constructor walks the inflated tree once with mapBindings, and the private
 * constructor passes the views it finds to the superclass constructor, keeping the LinearLayout in
 * slot 0 as the root. One dirty-flag word, guarded by this object's lock, is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * The class has no variable fields and watches no observables, so its update cycle only resets
 * flags.
 */
@SuppressWarnings("unchecked")
public class FragmentBuyPlanBindingImpl extends FragmentBuyPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slot numbers must
     * match the bindings[i] casts in the private constructor; otherwise a view lands in the wrong
     * field or the cast fails.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.bottom, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.bottomLayout, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.buyPlanAppBar, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.buyPlanCollapsingToolbar, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.buyPlanLayout, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.buyPlanTabLayout, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.buyPlanViewPager, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.continueButton, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.extraRecycler, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.lla, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.settingButton, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.totalPlansText, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.totalPriceText, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBuyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: slot 0 for the root LinearLayout plus 14 ids from sViewsWithIds.
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBuyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing is observed and onFieldChange never has a
        // change to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then stores this binding on the root view so it can be found
        // from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag 0x1, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only schedules executeBindings; it does not run it here.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets mDirtyFlags under the lock, so a concurrent invalidateAll is either
     * consumed now or left for the next pass; no view is updated.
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
