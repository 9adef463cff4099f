/*
 * Implements the quiz-start binding. At construction it gathers the inflated tree into numbered
 * slots once and passes them to the parent's typed fields. No variables or expressions exist here,
 * so ongoing work is limited to the included no-internet binding. invalidateAll and onFieldChange
 * set bits in mDirtyFlags under a lock on this object, and executeBindings consumes those bits and
 * runs the nested binding. hasPendingBindings and setLifecycleOwner also forward to that nested
 * binding.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentQuizStartBindingImpl extends FragmentQuizStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 23 slots. Slots 0 and 2 are the LinearLayouts with no id, slots 1 and 3 to 21
        // are views with ids, and slot 22 is the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The no-internet layout sits inside the view in slot 2, and its binding goes into slot
        // 22.
        sIncludes.setIncludes(2, 
            new String[] {"layout_no_internet"},
            new int[] {22},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        // Maps each resource id to its slot; for example, R.id.pauseButton fills slot 9 and
        // R.id.quizStartLayout slot 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.drawerLayout, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.attemptedText, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.bottomLayout, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.categoryNameText, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.languageSwitchButton, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.nextButton, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.pauseButton, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.previousButton, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.quesTimerText, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.questionNumberText, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.questionsGroup, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizDetailLayout, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizStartLayout, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizViewPager, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.sectionSwitchFab, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.titleText, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.unattemptedText, 20);
        sViewsWithIds.put(smk.smartkeeda.R.id.unseenText, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the container of the include, in slot 2. It has no id entry, so it is kept privately
     * and not exposed by the parent class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentQuizStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree with both static tables to build the 23-element slot array
        // that the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentQuizStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. drawerLayout
        // comes from slot 1 but is the fifth view argument, and the included binding from slot 22
        // is the eighth. The leading 1 is the single observed local field, id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (LayoutNoInternetBinding) bindings[22]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag now that mapping has read it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the nested binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.noInternetLayout);
        // Attaches this binding to the root view so it can be looked up from there. The
        // invalidateAll call that follows schedules the first binding pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces every pending bit with the one the flag mapping at the
                // end of the class leaves without a field. The nested binding is fully invalidated
                // on the next line, so dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        // The nested binding must be invalidated too, because this binding's execution only
        // forwards to it.
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's own bits are set or the nested binding reports pending
        // work. The bits are read under the writers' lock.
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
     * No variables exist in this layout, so every id is accepted, nothing is kept and true is
     * always returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner so the nested binding follows the same lifecycle as this screen.
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested no-internet binding, is observed. Any other id returns
        // false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1 and asks for a rebind. Changes to a single
        // property are ignored and return false.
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
            dirtyFlags = mDirtyFlags;
            // Reading and resetting in one locked block means bits set during the following
            // execution survive for the next pass.
            mDirtyFlags = 0;
        }
        // The only work is executing the nested binding's pending updates; this layout has no
        // expressions of its own.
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
