/*
 * Shows one diagnostic history entry by copying four string properties, title, holdOn, marks and
 * rank, into four TextViews. The views with ids smartAnalysis and videoAnalysis are passed to the
 * base class as plain references. Setting the history through setDiagonasticHistory or setVariable
 * stores it, sets dirty bit 0x1 and schedules a rebind. executeBindings takes the bits under the
 * lock, reads all four getters once and writes each view. A full invalidation in the constructor
 * makes the first pass run.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomDiagnosticTestHistoryLayoutBindingImpl extends CustomDiagnosticTestHistoryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // smartAnalysis goes to slot 1 and videoAnalysis to slot 2. The bound text views take
        // slots 3 to 6, in the order in which their texts are set below.
        sViewsWithIds.put(smk.smartkeeda.R.id.smartAnalysis, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.videoAnalysis, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomDiagnosticTestHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two views found by id and four bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomDiagnosticTestHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // The root is tagged so this binding can be found again from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh. executeBindings treats it the same as a new
                // history because its test uses the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The answer is true while any bit is set, which includes the initial all-ones value
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and false is returned, so the caller can tell this layout does
        // not use that variable.
        if (BR.diagonasticHistory == variableId) {
            setDiagonasticHistory((smk.smartkeeda.ui.settings.model.DiagnosticHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiagonasticHistory(@Nullable smk.smartkeeda.ui.settings.model.DiagnosticHistory DiagonasticHistory) {
        this.mDiagonasticHistory = DiagonasticHistory;
        synchronized(this) {
            // For example, right after construction the flags are 0x2, this call makes them 0x3,
            // and one pass applies the new history.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diagonasticHistory);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass are merged into one refresh.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.settings.model.DiagnosticHistory diagonasticHistory = (smk.smartkeeda.ui.settings.model.DiagnosticHistory) mDiagonasticHistory;
        java.lang.String diagonasticHistoryTitle = null;
        java.lang.String diagonasticHistoryHoldOn = null;
        java.lang.String diagonasticHistoryMarks = null;
        java.lang.String diagonasticHistoryRank = null;
        // The mask 0x3 matches bit 0x1 (a new history) or bit 0x2 (a full refresh); any other
        // value skips every write.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null history, all four strings stay null and the views below receive null.
            if (diagonasticHistory != null) {
                // read diagonasticHistory.title
                diagonasticHistoryTitle = diagonasticHistory.getTitle();
                // read diagonasticHistory.holdOn
                diagonasticHistoryHoldOn = diagonasticHistory.getHoldOn();
                // read diagonasticHistory.marks
                diagonasticHistoryMarks = diagonasticHistory.getMarks();
                // read diagonasticHistory.rank
                diagonasticHistoryRank = diagonasticHistory.getRank();
            }
            // The four writes happen together, since a single dirty bit covers the whole object.
            // Each view's text therefore always comes from the same history.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, diagonasticHistoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, diagonasticHistoryHoldOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, diagonasticHistoryMarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, diagonasticHistoryRank);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diagonasticHistory
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
