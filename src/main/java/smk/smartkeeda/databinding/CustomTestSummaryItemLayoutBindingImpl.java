/*
 * Binds a TestSummary object to a summary row layout. The row shows the category name and five
 * counts: attempted, unattempted, unseen, marked and marked-and-attempted. Each count appears
 * twice, once as a string resource plus ": " plus the number, and once as the bare number.
 * setTestSummary stores the object, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under the lock, reads the six values, builds the strings
 * and writes them into eleven TextViews. The constructor calls invalidateAll, which sets bit 0x2,
 * so the first pass writes every TextView even if no summary has been set yet.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomTestSummaryItemLayoutBindingImpl extends CustomTestSummaryItemLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 1 to 3 are the id-only views that
        // are passed to the superclass. mapBindings fills slot 0 (the root) and slots 4 to 14 (the
        // views that carry bound text) without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.categoryNameText, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.contentFirstLayout, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.contentSecondLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView4 shows the category name. mboundView5 to mboundView9 show "label: count" text,
     * and mboundView10 to mboundView14 show the bare counts, both in the order attempted,
     * unattempted, unseen, marked, marked-and-attempted.
     */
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
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomTestSummaryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, so indexes 0 to 14 are valid. It must be at
        // least one more than the highest slot read below (14), or the casts in the private
        // constructor would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CustomTestSummaryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. That is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view's tag can be used
        // again. The same is done for every bound view below.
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        // Links this binding to the root view, so that a later DataBindingUtil bind or getBinding
        // on the root can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh flag. 0x2 & 0x3 is non-zero,
                // so the next executeBindings rewrites all eleven TextViews.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once, so several changes made in a
        // row are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, whether it came from invalidateAll (0x2) or
            // from setTestSummary (0x1).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the testSummary variable is accepted; any other id returns false. A value that is
        // not a TestSummary (or null) throws ClassCastException at the cast.
        if (BR.testSummary == variableId) {
            setTestSummary((smk.smartkeeda.ui.testzone.model.start.TestSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTestSummary(@Nullable smk.smartkeeda.ui.testzone.model.start.TestSummary TestSummary) {
        // The field is written before the dirty bit is set, so the pass that reads the bit will
        // see the new object.
        this.mTestSummary = TestSummary;
        synchronized(this) {
            // The bit is ORed in so that a pending full refresh (0x2) is kept rather than
            // replaced.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered for BR.testSummary that the value changed. This is
        // separate from the view update, which requestRebind triggers.
        notifyPropertyChanged(BR.testSummary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never calls
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock. A setTestSummary that runs
        // during this pass then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every value in this pass comes from the same
        // object.
        smk.smartkeeda.ui.testzone.model.start.TestSummary testSummary = mTestSummary;
        // These defaults stay in place when testSummary is null: the name stays null and every
        // count stays 0. For example, the bare-count views then show "0".
        java.lang.String testSummaryCategoryName = null;
        int testSummaryTotalAttempted = 0;
        java.lang.String testSummaryTotalAttemptedString = null;
        java.lang.String stringAttemptedTestSummaryTotalAttempted = null;
        int testSummaryTotalUnattempted = 0;
        java.lang.String testSummaryTotalUnattemptedString = null;
        java.lang.String stringUnattemptedTestSummaryTotalUnattempted = null;
        int testSummaryTotalUnseen = 0;
        java.lang.String testSummaryTotalUnseenString = null;
        java.lang.String stringUnseenTestSummaryTotalUnseen = null;
        int testSummaryTotalMarked = 0;
        java.lang.String testSummaryTotalMarkedString = null;
        java.lang.String stringMarkedForReviewTestSummaryTotalMarked = null;
        int testSummaryTotalMarkedAttempt = 0;
        java.lang.String testSummaryTotalMarkedAttemptString = null;
        java.lang.String stringMarkedAndAttemptTestSummaryTotalMarkedAttempt = null;
        // The mask 0x3 covers both flags, so either a new summary or a full refresh runs the block
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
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
                // read testSummary.totalMarkedAttempt
                testSummaryTotalMarkedAttempt = testSummary.getTotalMarkedAttempt();
            }
            // read Integer.toString(testSummary.totalAttempted)
            testSummaryTotalAttemptedString = java.lang.Integer.toString(testSummaryTotalAttempted);
            // read (@string/attempted + ": ") + testSummary.totalAttempted
            stringAttemptedTestSummaryTotalAttempted = ((mboundView5.getResources().getString(smk.smartkeeda.R.string.attempted)) + (": ")) + (testSummaryTotalAttempted);
            // read Integer.toString(testSummary.totalUnattempted)
            testSummaryTotalUnattemptedString = java.lang.Integer.toString(testSummaryTotalUnattempted);
            // read (@string/unattempted + ": ") + testSummary.totalUnattempted
            stringUnattemptedTestSummaryTotalUnattempted = ((mboundView6.getResources().getString(smk.smartkeeda.R.string.unattempted)) + (": ")) + (testSummaryTotalUnattempted);
            // read Integer.toString(testSummary.totalUnseen)
            testSummaryTotalUnseenString = java.lang.Integer.toString(testSummaryTotalUnseen);
            // read (@string/unseen + ": ") + testSummary.totalUnseen
            stringUnseenTestSummaryTotalUnseen = ((mboundView7.getResources().getString(smk.smartkeeda.R.string.unseen)) + (": ")) + (testSummaryTotalUnseen);
            // read Integer.toString(testSummary.totalMarked)
            testSummaryTotalMarkedString = java.lang.Integer.toString(testSummaryTotalMarked);
            // read (@string/marked_for_review + ": ") + testSummary.totalMarked
            stringMarkedForReviewTestSummaryTotalMarked = ((mboundView8.getResources().getString(smk.smartkeeda.R.string.marked_for_review)) + (": ")) + (testSummaryTotalMarked);
            // read Integer.toString(testSummary.totalMarkedAttempt)
            testSummaryTotalMarkedAttemptString = java.lang.Integer.toString(testSummaryTotalMarkedAttempt);
            // read (@string/marked_and_attempt + ": ") + testSummary.totalMarkedAttempt
            stringMarkedAndAttemptTestSummaryTotalMarkedAttempt = ((mboundView9.getResources().getString(smk.smartkeeda.R.string.marked_and_attempt)) + (": ")) + (testSummaryTotalMarkedAttempt);
            // Example: if R.string.attempted resolves to "Attempted" and totalAttempted is 7, then
            // mboundView5 gets "Attempted: 7" and mboundView10 gets "7".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, testSummaryCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringAttemptedTestSummaryTotalAttempted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringUnattemptedTestSummaryTotalUnattempted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringUnseenTestSummaryTotalUnseen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringMarkedForReviewTestSummaryTotalMarked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringMarkedAndAttemptTestSummaryTotalMarkedAttempt);
            // The bare counts use Integer.toString, so a negative count such as -2 is shown as
            // "-2" with no label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, testSummaryTotalAttemptedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, testSummaryTotalUnattemptedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, testSummaryTotalUnseenString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, testSummaryTotalMarkedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, testSummaryTotalMarkedAttemptString);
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
