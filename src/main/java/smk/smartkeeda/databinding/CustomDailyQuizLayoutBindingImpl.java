/*
 * Fills the daily quiz layout from a DailyQuiz: its category name and start date go into two
 * TextViews. The progress indicator and the action button, found by id, are passed to the base
 * class and not touched here. setDailyQuiz or setVariable store the quiz, set a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under the lock and writes both
 * strings. The constructor starts with a full invalidation so the first pass always runs.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomDailyQuizLayoutBindingImpl extends CustomDailyQuizLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 and 2 of the bindings array. The root takes slot 0, and the two
        // text views with expressions take slots 3 and 4.
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizActionButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomDailyQuizLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two views found by id and two bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomDailyQuizLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full redraw. Assigning it drops any other bits, and that loses
                // nothing because the 0x3 mask in executeBindings covers them all.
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
        // Any other id leaves the quiz unchanged and returns false, so a generic caller can tell
        // that this layout has no such variable.
        if (BR.dailyQuiz == variableId) {
            setDailyQuiz((smk.smartkeeda.ui.daily_quiz.model.main.DailyQuiz) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDailyQuiz(@Nullable smk.smartkeeda.ui.daily_quiz.model.main.DailyQuiz DailyQuiz) {
        this.mDailyQuiz = DailyQuiz;
        synchronized(this) {
            // Bit 0x1 records a new quiz. It is ORed in so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about the dailyQuiz change right away. The
        // views only update later, when the requested rebind runs.
        notifyPropertyChanged(BR.dailyQuiz);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a local field count of 0, so no observable fields are watched
        // and this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.daily_quiz.model.main.DailyQuiz dailyQuiz = mDailyQuiz;
        java.lang.String dailyQuizCategoryName = null;
        java.lang.String dailyQuizStartDate = null;
        // Either bit 0x1 (a new quiz) or 0x2 (a full invalidation) is enough. With flags 0,
        // neither view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dailyQuiz != null) {
                // read dailyQuiz.categoryName
                dailyQuizCategoryName = dailyQuiz.getCategoryName();
                // read dailyQuiz.startDate
                dailyQuizStartDate = dailyQuiz.getStartDate();
            }
            // Both setters run even when the quiz is null, so text from an earlier quiz is
            // replaced by null values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dailyQuizCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dailyQuizStartDate);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyQuiz
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
