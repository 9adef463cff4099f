/*
 * Fills two unnamed TextViews of the question layout from a VSQuestionData object and wires the
 * four id-bearing views into the abstract binding. Dirty bit 0x1 marks a change to testReattemped
 * and bit 0x2 marks a full invalidation. setTestReattemped or invalidateAll sets a bit and
 * requests a rebind, and executeBindings then pushes examName and chapterName into the text views
 * when either bit is set. A null VSQuestionData leaves both names null, and those nulls are still
 * written to the views.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class VsCustomQuestionLayoutBindingImpl extends VsCustomQuestionLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the four views with ids appear here, at slots 1 to 4. The two text views in slots 5
        // and 6 are located by mapBindings without an id entry.
        sViewsWithIds.put(smk.smartkeeda.R.id.questionWebView, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.reattampButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.reattemptModeLayout, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.viewSolutionButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView5 and mboundView6 have no ids and are reached only through this binding. They
     * receive the exam name and the chapter name.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public VsCustomQuestionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four id views at 1 to 4, and the two text views at 5 and
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VsCustomQuestionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because VSQuestionData is read directly, not observed, so its
        // later changes are not picked up until the setter is called again.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags on the two text views are cleared just as for the root, once each has been
        // captured.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links this binding to the root view so lookups by view return this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the variable's bit 0x1, yet the 0x3 mask in
                // executeBindings still makes a full invalidation refresh both texts.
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
        // Routes the id to the typed setter. Any other id returns false so the caller can tell the
        // variable is unknown here.
        if (BR.testReattemped == variableId) {
            setTestReattemped((smk.smartkeeda.ui.testzone.model.solution.VSQuestionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then marks it dirty, notifies listeners and requests a rebind, so
     * the next executeBindings reads the new object.
     */
    public void setTestReattemped(@Nullable smk.smartkeeda.ui.testzone.model.solution.VSQuestionData TestReattemped) {
        this.mTestReattemped = TestReattemped;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. For example, 0x2 from the constructor becomes 0x3
            // here.
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property-change callbacks that testReattemped changed.
        notifyPropertyChanged(BR.testReattemped);
        // Defers the actual text update to executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after the flags are taken, so the pass uses the latest value set before
        // the swap.
        smk.smartkeeda.ui.testzone.model.solution.VSQuestionData testReattemped = mTestReattemped;
        java.lang.String testReattempedExamName = null;
        java.lang.String testReattempedChapterName = null;
        // Either bit triggers the update. With flags 0x3, 0x3 & 0x3 is non-zero, and with flags 0
        // the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // On null data both names stay null, which the adapter then writes to the two text
            // views.
            if (testReattemped != null) {
                // read testReattemped.examName
                testReattempedExamName = testReattemped.getExamName();
                // read testReattemped.chapterName
                testReattempedChapterName = testReattemped.getChapterName();
            }
            // The exam name goes to mboundView5 and the chapter name to mboundView6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, testReattempedExamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, testReattempedChapterName);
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
