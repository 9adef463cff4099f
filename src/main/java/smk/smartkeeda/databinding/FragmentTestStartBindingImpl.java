/*
 * Fills the 22 view fields of FragmentTestStartBinding from an inflated view tree and tracks
 * whether a rebind is pending. sViewsWithIds gives each view id a slot, mapBindings collects the
 * views into a 24-slot array, and the private constructor casts each slot and hands it up in the
 * superclass's parameter order. Slots 0 and 2 are kept here as private LinearLayouts. Nothing is
 * bound to data, so a single dirty bit, read and written under the instance lock, is the only
 * state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentTestStartBindingImpl extends FragmentTestStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Each id maps to one index in the array that mapBindings returns. 0 and 2 are left out
        // because those slots belong to mboundView0 and mboundView2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.drawerLayout, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.bottomLayout, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.clearSelction, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.filterSectionButton, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.languageSwitchButton, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.markNextBtn, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.markedButton, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.markingText, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.nextButton, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.noQuestion, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.normalSectionButton, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.pauseButton, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.sectionNameText, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.sectionRecyclerView, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.sectionSwitchFab, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.submitText, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.testDetailLayout, 20);
        sViewsWithIds.put(smk.smartkeeda.R.id.testStartLayout, 21);
        sViewsWithIds.put(smk.smartkeeda.R.id.testTimerText, 22);
        sViewsWithIds.put(smk.smartkeeda.R.id.testViewPager, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentTestStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 24 slots, indexes 0 through 23. testViewPager at 23 is the highest, so
        // this count must grow if a higher slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentTestStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's, not the slot order. drawerLayout from slot 1 is the
        // fourth view argument, behind clearSelction from slot 5. markNextBtn from slot 8 sits
        // just before markedButton from slot 9. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag of slot 0 once the view is held in its field, and slot 2 gets the same
        // treatment next.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing. With only one flag, assignment also discards the
                // all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the executeBindings that follows sees
        // pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means construction or invalidateAll has left work that no
            // executeBindings has cleared yet.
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
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock, so flags set by another thread are either consumed now
        // or left for the next pass.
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
