/*
 * Fills a test-section summary layout from a VSTestSection by writing the category name and four
 * counts into text views. setVariable with id 30, or setTestSummary directly, stores the summary,
 * sets dirty bit 0x1 and requests a rebind. invalidateAll instead sets bit 0x2. executeBindings
 * later takes and clears the flags under the lock. When either bit is set, it reads the summary,
 * turns the counts into strings and writes all five texts. The dirty flags are the only state that
 * the setters and the binding pass share.
 */
package smk.smartkeeda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.solution.VSTestSection;

public class VsCustomTestSectionLayoutBindingImpl extends VsCustomTestSectionLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound value, placed in slots 6, 7 and 8 of the bindings array so
     * that mapBindings records them alongside the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.categoryLayout, 6);
        sViewsWithIds.put(R.id.totalTimeText, 7);
        sViewsWithIds.put(R.id.questionsGroup, 8);
    }

    public VsCustomTestSectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 9-slot array: slots 0 to 5 hold the layout and
        // the text views that take bound values, and slots 6 to 8 hold the id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VsCustomTestSectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle; the casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags the layout carried for binding are cleared once the views are mapped, and
        // setRootTag then links the root back to this binding.
        this.attemptedText.setTag(null);
        this.categoryNameText.setTag(null);
        this.skipped.setTag(null);
        this.testSectionLayout.setTag(null);
        this.unattemptedText.setTag(null);
        this.unseenText.setTag(null);
        setRootTag(root);
        // Runs the first bind, so with no summary set the count views show "0" and the category
        // text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2 alone forces every view to rebind, so other
                // pending bits add nothing. This also replaces the field's all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 30, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 30 is the binding id of the testSummary variable
        if (30 == variableId) {
            setTestSummary((VSTestSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestSummary(@Nullable VSTestSection TestSummary) {
        this.mTestSummary = TestSummary;
        synchronized(this) {
            // Only the flag update is locked; the field write just above it is not.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 30 that setVariable matches on.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a summary set during this pass raises a
            // new bit and a new rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testSummaryTotalUnSeenTestSummaryGetTotalUnSeenInt0 = null;
        int testSummaryTotalSkipped = 0;
        java.lang.String testSummaryTotalRightTestSummaryGetTotalRightInt0 = null;
        java.lang.String testSummaryTotalSkippedTestSummaryGetTotalSkippedInt0 = null;
        int testSummaryTotalUnSeen = 0;
        int testSummaryTotalWrong = 0;
        java.lang.String testSummaryCatgoryName = null;
        smk.smartkeeda.ui.testzone.model.solution.VSTestSection testSummary = mTestSummary;
        java.lang.String testSummaryTotalWrongTestSummaryGetTotalWrongInt0 = null;
        int testSummaryTotalRight = 0;

        // 0x3 covers both the summary bit and the full-rebind bit. For example, after
        // setTestSummary the flags are 0x1, and 0x1 & 0x3 = 1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null summary skips these reads and leaves the counts at 0 and the name null.
                // Integer.toString still runs, so each count view shows "0".
                if (testSummary != null) {
                    // read testSummary.totalSkipped
                    testSummaryTotalSkipped = testSummary.getTotalSkipped();
                    // read testSummary.totalWrong
                    testSummaryTotalWrong = testSummary.getTotalWrong();
                    // read testSummary.catgoryName
                    testSummaryCatgoryName = testSummary.getCatgoryName();
                    // read testSummary.totalUnSeen
                    testSummaryTotalUnSeen = testSummary.getTotalUnSeen();
                    // read testSummary.totalRight
                    testSummaryTotalRight = testSummary.getTotalRight();
                }


                // read Integer.toString(testSummary.totalSkipped)
                testSummaryTotalSkippedTestSummaryGetTotalSkippedInt0 = java.lang.Integer.toString(testSummaryTotalSkipped);
                // read Integer.toString(testSummary.totalWrong)
                testSummaryTotalWrongTestSummaryGetTotalWrongInt0 = java.lang.Integer.toString(testSummaryTotalWrong);
                // read Integer.toString(testSummary.totalUnSeen)
                testSummaryTotalUnSeenTestSummaryGetTotalUnSeenInt0 = java.lang.Integer.toString(testSummaryTotalUnSeen);
                // read Integer.toString(testSummary.totalRight)
                testSummaryTotalRightTestSummaryGetTotalRightInt0 = java.lang.Integer.toString(testSummaryTotalRight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // attemptedText shows totalRight and unattemptedText shows totalWrong, while skipped
            // and unseenText show their matching counts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attemptedText, testSummaryTotalRightTestSummaryGetTotalRightInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameText, testSummaryCatgoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipped, testSummaryTotalSkippedTestSummaryGetTotalSkippedInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unattemptedText, testSummaryTotalWrongTestSummaryGetTotalWrongInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unseenText, testSummaryTotalUnSeenTestSummaryGetTotalUnSeenInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testSummary
        flag 1 (0x2L): null
    flag mapping end*/
}
