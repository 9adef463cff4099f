/*
 * Concrete binding for custom_test_section_layout that finds three views with ids and five text
 * views without ids, then fills those five from a TestSummary. setTestSummary and invalidateAll
 * only set bits in mDirtyFlags under the lock and request a rebind. executeBindings later swaps
 * the bits out and, when either bit is set, writes the category name and four counts as text. The
 * counts are formatted with Integer.toString, so each one shows as a plain decimal number.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomTestSectionLayoutBindingImpl extends CustomTestSectionLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 3. Slot 0 is the root, and slots 4 to 8 are the five text views
        // without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.categoryLayout, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.questionsGroup, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.totalTimeText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomTestSectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots in total: the root, three views with ids and five data text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomTestSectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the binding to its root view, then invalidateAll queues the first pass. That way
        // the texts are filled even before any summary is set.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable. It passes the 0x3 test in executeBindings by
                // itself, forcing a full refresh.
                mDirtyFlags = 0x2L;
        }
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
        if (BR.testSummary == variableId) {
            // The Object cast accepts anything, but executeBindings later casts to TestSummary and
            // throws ClassCastException for any other type.
            setTestSummary((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTestSummary(@Nullable java.lang.Object TestSummary) {
        this.mTestSummary = TestSummary;
        synchronized(this) {
            // OR merges with pending flags. For example, 0x2 left from construction becomes 0x3,
            // and that still leads to one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testSummary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so field changes never trigger rebinds
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setTestSummary during the pass
            // sets a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTestSummary is read once into a local, so all five texts in this pass come from the
        // same object even if the field is replaced meanwhile.
        smk.smartkeeda.ui.testzone.model.start.TestSummary testSummary = (smk.smartkeeda.ui.testzone.model.start.TestSummary) mTestSummary;
        java.lang.String testSummaryCategoryName = null;
        // Counts default to 0, so a missing summary still formats as text.
        int testSummaryTotalAttempted = 0;
        java.lang.String testSummaryTotalAttemptedString = null;
        int testSummaryTotalUnattempted = 0;
        java.lang.String testSummaryTotalUnattemptedString = null;
        int testSummaryTotalUnseen = 0;
        java.lang.String testSummaryTotalUnseenString = null;
        int testSummaryTotalMarked = 0;
        java.lang.String testSummaryTotalMarkedString = null;
        // Either bit (0x1 from setTestSummary or 0x2 from invalidateAll) refreshes all five texts,
        // because nothing tracks which single value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null summary, the category text gets null and all four counts show "0".
            if (testSummary != null) {
                // read testSummary.categoryName
                testSummaryCategoryName = testSummary.getCategoryName();
                // read testSummary.totalAttempted
                testSummaryTotalAttempted = testSummary.getTotalAttempted();
                // read testSummary.totalUnattempted
                testSummaryTotalUnattempted = testSummary.getTotalUnattempted();
                // read testSummary.totalUnseen
                testSummaryTotalUnseen = testSummary.getTotalUnseen();
                // read testSummary.totalMarked
                testSummaryTotalMarked = testSummary.getTotalMarked();
            }
            // read Integer.toString(testSummary.totalAttempted)
            testSummaryTotalAttemptedString = java.lang.Integer.toString(testSummaryTotalAttempted);
            // read Integer.toString(testSummary.totalUnattempted)
            testSummaryTotalUnattemptedString = java.lang.Integer.toString(testSummaryTotalUnattempted);
            // read Integer.toString(testSummary.totalUnseen)
            testSummaryTotalUnseenString = java.lang.Integer.toString(testSummaryTotalUnseen);
            // read Integer.toString(testSummary.totalMarked)
            testSummaryTotalMarkedString = java.lang.Integer.toString(testSummaryTotalMarked);
            // Example: totalAttempted 12, totalUnattempted 3, totalUnseen 0 and totalMarked 5 give
            // the texts "12", "3", "0" and "5" in mboundView5 to mboundView8, with the category
            // name in mboundView4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, testSummaryCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, testSummaryTotalAttemptedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, testSummaryTotalUnattemptedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, testSummaryTotalUnseenString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, testSummaryTotalMarkedString);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testSummary
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
