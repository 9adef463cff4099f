/*
 * Concrete binding for the overview summary layout that copies four strings from the overview
 * model into four TextViews. mapBindings fills a six-slot array: slot 0 is the root, slot 1 is the
 * RecyclerView looked up by id, and slots 2 to 5 are the TextViews that carry expressions.
 * setVariable routes BR.overview to setOverview, which stores the value, sets bit 0x1 and requests
 * a rebind. executeBindings then takes and clears the bits, and it writes the texts when bit 0x1
 * or the full-refresh bit 0x2 is set. No child bindings or observed fields exist, so onFieldChange
 * never triggers a rebind.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentOverviewSummaryBindingImpl extends FragmentOverviewSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is looked up by id. The TextViews in slots 2 to 5 are found
        // because they carry bound expressions.
        sViewsWithIds.put(smk.smartkeeda.R.id.overviewSummaryRecyclerView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives overview.testName.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives overview.completedOn.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives overview.testTimeLimit.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives overview.timeTaken.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOverviewSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the RecyclerView and four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOverviewSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, because nothing here is observed for field changes.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once each view has been mapped, its tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x2 falls inside the 0x3 mask that executeBindings tests,
                // so the next pass rewrites all four texts.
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
        // Only BR.overview is accepted; any other id returns false, so the caller learns that this
        // layout lacks that variable.
        if (BR.overview == variableId) {
            setOverview((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOverview(@Nullable java.lang.Object Overview) {
        // The value is stored before the flag is set, so the pass that reads the flag sees the new
        // value.
        this.mOverview = Overview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change under the BR.overview id.
        notifyPropertyChanged(BR.overview);
        // This schedules the bind pass instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A non-null mOverview that is not this model type throws ClassCastException here, during
        // the bind pass.
        smk.smartkeeda.ui.testzone.model.result.ResultOverviewResponseModel overview = (smk.smartkeeda.ui.testzone.model.result.ResultOverviewResponseModel) mOverview;
        java.lang.String overviewTestName = null;
        java.lang.String overviewCompletedOn = null;
        java.lang.String overviewTestTimeLimit = null;
        java.lang.String overviewTimeTaken = null;
        // 0x3 covers the overview bit and the full-refresh bit. After setOverview the flags are
        // 0x1, and after invalidateAll they are 0x2; both pass the test. A pass with flags 0 skips
        // the text updates.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null overview all four strings stay null, and the null values are still
            // passed to the four TextViews.
            if (overview != null) {
                // read overview.testName
                overviewTestName = overview.getTestName();
                // read overview.completedOn
                overviewCompletedOn = overview.getCompletedOn();
                // read overview.testTimeLimit
                overviewTestTimeLimit = overview.getTestTimeLimit();
                // read overview.timeTaken
                overviewTimeTaken = overview.getTimeTaken();
            }
            // Texts are written in slot order: name, completion time, time limit, time taken.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, overviewTestName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, overviewCompletedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, overviewTestTimeLimit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, overviewTimeTaken);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overview
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
