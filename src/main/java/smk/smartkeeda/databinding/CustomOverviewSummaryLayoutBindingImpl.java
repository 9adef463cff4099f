/*
 * Shows an OverviewSummary as two texts: its category name in an expression-bound text view, and
 * its obtained mark, converted with String.valueOf, in scoreText. setSummary sets dirty bit 0x1
 * and invalidateAll sets 0x2. executeBindings snapshots and clears the bits under this object's
 * lock, and rewrites both texts when either bit is present. The constructor maps the view tree
 * first, since the super constructor and the private fields take their views from that array. It
 * ends by invalidating, so the first pass runs.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomOverviewSummaryLayoutBindingImpl extends CustomOverviewSummaryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // scoreText and separatorLine go to slots 1 and 2. The root takes slot 0 and the category
        // text view slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.scoreText, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 2);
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

    public CustomOverviewSummaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4: the root, two views with ids and one expression-bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomOverviewSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Clearing the tag drops the marker used to find this view during mapping.
        this.mboundView3.setTag(null);
        // Lets the static bind lookup find this binding again from the root.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit. The binding pass treats it
                // like 0x1.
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
        // Only BR.summary is accepted; other ids yield false.
        boolean variableSet = true;
        if (BR.summary == variableId) {
            setSummary((smk.smartkeeda.ui.testzone.model.result.OverviewSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(@Nullable smk.smartkeeda.ui.testzone.model.result.OverviewSummary Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            // Marks the summary bit only; the views wait for the scheduled pass.
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners on this binding that summary changed.
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter call during this pass sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.testzone.model.result.OverviewSummary summary = mSummary;
        java.lang.String summaryCategoryName = null;
        float summaryMarkObtained = 0;
        java.lang.String summaryMarkObtainedString = null;
        // Initial all-ones flags, 0x1 and 0x2 all pass the 0x3 mask, so both texts are rewritten
        // on every pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null summary, the category stays null and the mark stays 0, which shows as
            // "0.0".
            if (summary != null) {
                // read summary.categoryName
                summaryCategoryName = summary.getCategoryName();
                // read summary.markObtained
                summaryMarkObtained = summary.getMarkObtained();
            }
            // read String.valueOf(summary.markObtained)
            summaryMarkObtainedString = java.lang.String.valueOf(summaryMarkObtained);
            // A null category name blanks the text view. An unchanged value skips the update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, summaryCategoryName);
            // The mark text keeps a decimal point: markObtained 45f becomes "45.0", and 12.25f
            // becomes "12.25".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, summaryMarkObtainedString);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
