/*
 * Shows an ExamCategory by writing the string from its getExamCategory into one TextView. The
 * question container and the image view found by id are passed through to the base class
 * unchanged. The category setter and setVariable store the object, set dirty bit 0x1 and request a
 * rebind. executeBindings copies and clears the flags under the lock, then writes the text when
 * bit 0x1 or 0x2 was set. A full invalidation in the constructor makes the first pass run.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomExamCategoryLayoutBindingImpl extends CustomExamCategoryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids put question in slot 1 and quizImageView in slot 2. The bound text view takes slot 3
        // and the root takes slot 0.
        sViewsWithIds.put(smk.smartkeeda.R.id.question, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizImageView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomExamCategoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, covering the root, two id views and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomExamCategoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the full-refresh bit, which the 0x3 test in executeBindings
                // accepts.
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
        // Only BR.examCategory is accepted; any other id returns false without changing anything.
        if (BR.examCategory == variableId) {
            setExamCategory((smk.smartkeeda.domain.entities.ExamCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExamCategory(@Nullable smk.smartkeeda.domain.entities.ExamCategory ExamCategory) {
        this.mExamCategory = ExamCategory;
        synchronized(this) {
            // ORed so a pending 0x2 is kept. After construction the flags become 0x3, and one pass
            // handles both bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the new category at once. The text view changes
        // only when the scheduled rebind runs.
        notifyPropertyChanged(BR.examCategory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the base class got a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock so a setter that runs during this pass sets a
            // bit for the next one.
            mDirtyFlags = 0;
        }
        smk.smartkeeda.domain.entities.ExamCategory examCategory = mExamCategory;
        java.lang.String examCategoryExamCategory = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (examCategory != null) {
                // read examCategory.examCategory
                examCategoryExamCategory = examCategory.getExamCategory();
            }
            // This write runs even for a null category, so the view's previous text is replaced by
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, examCategoryExamCategory);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): examCategory
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
