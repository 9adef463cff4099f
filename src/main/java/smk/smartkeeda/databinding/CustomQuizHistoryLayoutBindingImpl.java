/*
 * Concrete binding for custom_quiz_history_layout that copies a QuizHistory's name and category
 * name into two text views. Bit 0x1 marks a changed quizHistory and bit 0x2 marks a full
 * invalidation. setQuizHistory or invalidateAll sets a bit and requests a rebind, and
 * executeBindings then reads and clears the flags under a lock. If either bit is set,
 * executeBindings pushes both strings into the views. The three Buttons go to the parent, while
 * the root and the two text views stay private because only this class writes to them.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomQuizHistoryLayoutBindingImpl extends CustomQuizHistoryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the Buttons have id entries; the text views at indices 4 and 5 are reached through
        // the bindings array without being listed here.
        sViewsWithIds.put(smk.smartkeeda.R.id.leaderboardButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.shareButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.solutionButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView4 receives the quiz name on each rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView5 receives the category name on each rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomQuizHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root, the three Buttons at indices 1 to 3 and the two text views at
        // indices 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomQuizHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Each bound view's plain tag is cleared once it has been collected, before setRootTag
        // stores this binding on the root.
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask that executeBindings
                // checks, so a full rebind rewrites both texts even if no quizHistory was ever
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a rebind is still pending, including the all-ones value the
                // field starts with.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the quizHistory id is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout, and a value of the wrong type fails at the
        // cast.
        if (BR.quizHistory == variableId) {
            setQuizHistory((smk.smartkeeda.ui.daily_quiz.model.main.QuizHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuizHistory(@Nullable smk.smartkeeda.ui.daily_quiz.model.main.QuizHistory QuizHistory) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // value.
        this.mQuizHistory = QuizHistory;
        synchronized(this) {
            // ORs rather than assigns, so a pending 0x2 invalidation is kept. For example, 0x2 |
            // 0x1 gives 0x3, and both causes are honoured in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the bindable quizHistory property learn of the change, separately from
        // the view rebind requested next.
        notifyPropertyChanged(BR.quizHistory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // QuizHistory is not observed field by field, so changes inside it only show after
        // setQuizHistory is called again or the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.daily_quiz.model.main.QuizHistory quizHistory = mQuizHistory;
        java.lang.String quizHistoryName = null;
        java.lang.String quizHistoryCategoryName = null;
        // 0x3 covers both bits. With flags 0x1 after setQuizHistory, 0x1 & 0x3 is nonzero and the
        // texts are updated; with flags 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null quizHistory both strings stay null, so the two text views are set to
            // null and show nothing.
            if (quizHistory != null) {
                // read quizHistory.name
                quizHistoryName = quizHistory.getName();
                // read quizHistory.categoryName
                quizHistoryCategoryName = quizHistory.getCategoryName();
            }
            // Writes through TextViewBindingAdapter rather than directly on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, quizHistoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, quizHistoryCategoryName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quizHistory
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
