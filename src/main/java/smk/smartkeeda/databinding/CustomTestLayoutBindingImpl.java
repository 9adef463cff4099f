/*
 * Concrete binding for custom_test_layout that finds the layout's views once and keeps two text
 * views that have no ids. It copies the exam name and message of the bound Test into those two
 * views. setTest and invalidateAll only set bits in mDirtyFlags under the object lock and request
 * a rebind. executeBindings later takes and clears those bits in one locked step, and updates the
 * texts only when bit 0x1 or 0x2 is set.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomTestLayoutBindingImpl extends CustomTestLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 10 feed the superclass
        // fields, slot 0 is the root, and slots 11 and 12 are the text views without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.bottomButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.firstButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.firstText, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.secondButton, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.secondText, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.testItemLayout, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.testMessageText, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.testNoText, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.thirdButton, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.thirdText, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomTestLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the ten views with ids, and the two text views that receive Test
        // data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomTestLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        // Ties this binding to root so later lookups from that view find it. invalidateAll then
        // schedules the first pass that fills the texts.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable, and it is enough by itself because
                // executeBindings tests against the mask 0x3.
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
        if (BR.test == variableId) {
            setTest((smk.smartkeeda.ui.testzone.model.tests.Test) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTest(@Nullable smk.smartkeeda.ui.testzone.model.tests.Test Test) {
        this.mTest = Test;
        synchronized(this) {
            // OR keeps any flag already pending. For example, 0x2 from construction plus 0x1 gives
            // 0x3, and that still leads to one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the change now, but the views change only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(BR.test);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a setTest that arrives during this pass sets a fresh
        // bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.testzone.model.tests.Test test = mTest;
        java.lang.String testExamName = null;
        java.lang.String testMessage = null;
        // Example: after setTest alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so both texts are
        // rewritten. With flags 0, neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null Test leaves both strings null, and null is what the two text views receive.
            if (test != null) {
                // read test.examName
                testExamName = test.getExamName();
                // read test.message
                testMessage = test.getMessage();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, testExamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, testMessage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): test
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
