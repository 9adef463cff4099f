/*
 * Drives a result card from a Result object by writing its title, obtain and total strings into
 * three text views. Setters record changes as bits in mDirtyFlags under synchronized(this) and ask
 * for a rebind. executeBindings later takes and resets those bits, then rewrites every text view.
 * Construction first maps the views of the inflated layout into fixed array slots, then calls
 * invalidateAll to force the first bind.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomResultLayoutBindingImpl extends CustomResultLayoutBinding  {

    /**
     * No included layouts exist here, so this stays null for mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only resultImage is located by id, at slot 1; slots 2 to 4 come from the binding tags in
        // the layout.
        sViewsWithIds.put(smk.smartkeeda.R.id.resultImage, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text views for title, obtain and total, matching slots 2, 3 and 4 used in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry per slot, 5 here for indices 0 to 4 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the slot-1 ImageView becomes the public resultImage field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on bound views are reset to null after mapping, freeing them once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to root so later lookups on the root view find it; invalidateAll
        // after it queues the first bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so the 0xff... starting value is replaced by bit 0x2 alone,
                // which still passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the synchronized block and only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag value counts as pending, including bit 0x2 left by invalidateAll before
        // the first pass.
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
        // Returns false for ids other than BR.result without touching state; a wrong object type
        // under BR.result fails at the cast.
        if (BR.result == variableId) {
            setResult((smk.smartkeeda.ui.quiz.model.result.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable smk.smartkeeda.ui.quiz.model.result.Result Result) {
        // The field is assigned before the bit is set, so the rebind it triggers sees the new
        // object.
        this.mResult = Result;
        synchronized(this) {
            // OR keeps other pending bits; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding for BR.result before the rebind runs.
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means changes made during the pass set new bits
            // that trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mResult keeps title, obtain and total from the same object within a pass.
        smk.smartkeeda.ui.quiz.model.result.Result result = mResult;
        java.lang.String resultTitle = null;
        java.lang.String resultObtain = null;
        java.lang.String resultTotal = null;
        // Either bit triggers the writes: 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null result leaves all three strings null, which clears the text views.
            if (result != null) {
                // read result.title
                resultTitle = result.getTitle();
                // read result.obtain
                resultObtain = result.getObtain();
                // read result.total
                resultTotal = result.getTotal();
            }
            // The adapter leaves a view alone when its text already equals the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resultObtain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, resultTotal);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
