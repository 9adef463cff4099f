/*
 * Shows a quiz's test name and chapter name in two text views of the latest-quiz layout and
 * exposes six views looked up by id. The quiz comes in through setLatestQuiz or setVariable, which
 * store it, set dirty bit 0x1 and schedule a pass. executeBindings reads both names whenever that
 * bit or the full-pass bit 0x2 is set and writes them to the two text views. The constructor calls
 * invalidateAll, so the first pass runs even if no quiz was ever set.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomLatestQuizLayoutBindingImpl extends CustomLatestQuizLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.dateText, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizListIconFirst, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizListIconSecond, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizListTextFirst, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizListTextSecond, 5);
        // Ids map to slots 1 to 6 in the same order as the constructor casts; slots 7 and 8 are
        // the two bound text views, reached through their binding tags rather than ids.
        sViewsWithIds.put(smk.smartkeeda.R.id.startQuizButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomLatestQuizLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0, six id views at 1 to 6, bound text views at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomLatestQuizLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set, yet the 0x3 mask in executeBindings still
                // matches, so both texts are written.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.latestQuiz == variableId) {
            setLatestQuiz((smk.smartkeeda.ui.quiz.model.quizzes.Quiz) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLatestQuiz(@Nullable smk.smartkeeda.ui.quiz.model.quizzes.Quiz LatestQuiz) {
        // The quiz is stored before the bit is raised so the following pass reads the new object.
        this.mLatestQuiz = LatestQuiz;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the latestQuiz property changed.
        notifyPropertyChanged(BR.latestQuiz);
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
            // Zeroing under the lock means a setLatestQuiz made while this pass runs raises its
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.quiz.model.quizzes.Quiz latestQuiz = mLatestQuiz;
        java.lang.String latestQuizTestName = null;
        java.lang.String latestQuizChapterName = null;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so both texts are
        // refreshed; a later setLatestQuiz alone gives 0x1 & 0x3 = 0x1, which refreshes them too.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null quiz skips both getters, so both text views are set to null instead of the
            // pass throwing.
            if (latestQuiz != null) {
                // read latestQuiz.testName
                latestQuizTestName = latestQuiz.getTestName();
                // read latestQuiz.chapterName
                latestQuizChapterName = latestQuiz.getChapterName();
            }
            // Test name goes to slot 7 and chapter name to slot 8; swapping the two views here
            // would swap what the user sees.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, latestQuizTestName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, latestQuizChapterName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): latestQuiz
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
