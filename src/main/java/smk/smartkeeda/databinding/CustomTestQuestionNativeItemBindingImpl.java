/*
 * Concrete binding for custom_test_question_native_item that finds the root and the twenty views
 * with ids in one mapBindings pass, then hands them to the superclass fields. The layout has no
 * bound expressions, so mDirtyFlags carries a single flag (0x1), and executeBindings only takes
 * and clears it. hasPendingBindings reads that lock-guarded flag, so after construction it reports
 * true until the first pass runs, then false.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomTestQuestionNativeItemBindingImpl extends CustomTestQuestionNativeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here fix each view's index in the bindings array. For example, avgSec
        // lands in slot 1 and toperTime in slot 20, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.avgSec, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.direction, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.directionButoon, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.directionLayout, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.level, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt1, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt2, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt3, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt4, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.llOpt5, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt1, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt2, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt3, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt4, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.opt5, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.question, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.questionScrollView, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.suggestionMode, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.sumray, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.toperTime, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomTestQuestionNativeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: index 0 is the root LinearLayout, and 1 to 20 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CustomTestQuestionNativeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observable objects to watch, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the binding to the root view and then marks it dirty, so the first pass clears
        // the initial flag.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so replacing the value instead of OR-ing is enough: any
                // nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that writers use, so the 64-bit flag is never seen
            // half-written by a concurrent invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change can never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. No view is updated, because the layout
        // binds no data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
