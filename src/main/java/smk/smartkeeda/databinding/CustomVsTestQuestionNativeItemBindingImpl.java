/*
 * Concrete binding for custom_vs_test_question_native_item. It maps 39 id'd views into slots 1–39
 * for the parent, and keeps the root plus two id-less text views (slots 40 and 41) privately. The
 * only bound data is testReattemped: setting it marks bit 0, invalidateAll marks bit 1, and
 * executeBindings writes the exam name and chapter name into the two private text views whenever
 * either bit is set. Access to mDirtyFlags is guarded by synchronizing on this binding.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomVsTestQuestionNativeItemBindingImpl extends CustomVsTestQuestionNativeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1–39 in the same order as the parent constructor's parameters; slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.avgSec, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.direction, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.directionButoon, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.directionLayout, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.explain, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.imgOpt1, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.imgOpt2, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.imgOpt3, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.imgOpt4, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.imgOpt5, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.level, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt1, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt2, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt3, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt4, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt5, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt1, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt2, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt3, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt4, 20);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt5, 21);
        sViewsWithIds.put(smk.smartkeeda.R.id.originalStatusTitlle, 22);
        sViewsWithIds.put(smk.smartkeeda.R.id.originalstatus, 23);
        sViewsWithIds.put(smk.smartkeeda.R.id.question, 24);
        sViewsWithIds.put(smk.smartkeeda.R.id.questionScrollView, 25);
        sViewsWithIds.put(smk.smartkeeda.R.id.reattampButton, 26);
        sViewsWithIds.put(smk.smartkeeda.R.id.reattempModeHelp, 27);
        sViewsWithIds.put(smk.smartkeeda.R.id.reattemptModeLayout, 28);
        sViewsWithIds.put(smk.smartkeeda.R.id.solution, 29);
        sViewsWithIds.put(smk.smartkeeda.R.id.sumray, 30);
        sViewsWithIds.put(smk.smartkeeda.R.id.toperTime, 31);
        sViewsWithIds.put(smk.smartkeeda.R.id.topperName, 32);
        sViewsWithIds.put(smk.smartkeeda.R.id.viewSolutionButton, 33);
        sViewsWithIds.put(smk.smartkeeda.R.id.yourCurrentStatus, 34);
        sViewsWithIds.put(smk.smartkeeda.R.id.yourCurrentStatusTittle, 35);
        sViewsWithIds.put(smk.smartkeeda.R.id.yourCurrentTime, 36);
        sViewsWithIds.put(smk.smartkeeda.R.id.yourCurrentTimeTittle, 37);
        sViewsWithIds.put(smk.smartkeeda.R.id.yourOriginalTime, 38);
        sViewsWithIds.put(smk.smartkeeda.R.id.yourOriginalTimeTittle, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView40 and mboundView41 have no id entry, so they are located by their position tags
     * rather than through sViewsWithIds.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomVsTestQuestionNativeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots: root 0, id'd views 1–39, and the two tagged text views 40 and 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private CustomVsTestQuestionNativeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (android.widget.Button) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Button) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags after mapping leaves the views untagged, and setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the whole-layout bit; assigning it replaces the all-ones start
                // value, and executeBindings treats it like a variable change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags decide; there are no child bindings.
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
        // Only BR.testReattemped is accepted; any other id leaves state unchanged and returns
        // false.
        if (BR.testReattemped == variableId) {
            setTestReattemped((smk.smartkeeda.ui.testzone.model.solution.VSQuestionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTestReattemped(@Nullable smk.smartkeeda.ui.testzone.model.solution.VSQuestionData TestReattemped) {
        // The field is stored before bit 0 is set, then observers are told and a pass is
        // requested. Calling it twice before a pass leaves bit 0 set once, and the pass reads
        // whichever value was stored last.
        this.mTestReattemped = TestReattemped;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testReattemped);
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
            // Flags are snapshotted and cleared under the lock so updates during the pass count
            // toward the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the current variable once so both texts in this pass come from the same object.
        smk.smartkeeda.ui.testzone.model.solution.VSQuestionData testReattemped = mTestReattemped;
        java.lang.String testReattempedExamName = null;
        java.lang.String testReattempedChapterName = null;
        // Mask 0x3 covers bit 0 (variable set) and bit 1 (invalidate all). After only a setter
        // call the flags are 0x1, and 0x1 & 0x3 = 1, so both texts update. After invalidateAll
        // they are 0x2, and 0x2 & 0x3 = 2 does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null variable both names stay null and both text views are still set, to
            // null.
            if (testReattemped != null) {
                // read testReattemped.examName
                testReattempedExamName = testReattemped.getExamName();
                // read testReattemped.chapterName
                testReattempedChapterName = testReattemped.getChapterName();
            }
            // Exam name goes to slot 40 and chapter name to slot 41.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, testReattempedExamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, testReattempedChapterName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testReattemped
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
