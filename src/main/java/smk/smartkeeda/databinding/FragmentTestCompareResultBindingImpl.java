/*
 * Binds fragment_test_compare_result. It maps eighteen view slots, shows the message of the
 * SmartAnalysisResponseModel in a TextView without an id, and drives the included no-internet
 * binding. The public constructor has mapBindings fill the slots from the static tables, and the
 * private constructor casts them into the parent's fields, keeping the root and the message
 * TextView as private fields. Three dirty bits, guarded by synchronizing on this, connect the
 * setters to the rebind: 0x1 for the included binding, 0x2 for the model, and 0x4 for a full
 * invalidation. executeBindings touches the TextView only when bit 0x2 or 0x4 is set.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentTestCompareResultBindingImpl extends FragmentTestCompareResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 to 15 are the views with ids, 16 is the included
        // layout_no_internet, and 17 is the message TextView, which has no entry in the id table
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {16},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.accuracyButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.collapsingView, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.infoLayout, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.layoutContent, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.noInfoLayout, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.overviewButton, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.resultRecyclerView, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.solutionButton, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.speedButton, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.testResultAppBar, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.testResultLayout, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.timeDistributionButton, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.topContentLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Displays smartAnalysis.message; since it has no id, it gets no public field in the parent.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentTestCompareResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTestCompareResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included binding, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (LayoutNoInternetBinding) bindings[16]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        // Its tag is cleared once mapBindings has located it, in the same way as the root slot's
        // tag.
        this.mboundView17.setTag(null);
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; with it set, the next executeBindings passes the 0x6
                // mask test and rewrites the message text.
                mDirtyFlags = 0x4L;
        }
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the smartAnalysis id is accepted; any other id returns false, so the caller learns
        // that the variable does not exist in this layout.
        if (BR.smartAnalysis == variableId) {
            setSmartAnalysis((smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set and the rebind requested, so executeBindings reads
     * the new model; notifyPropertyChanged also tells observers of this binding about the change.
     */
    public void setSmartAnalysis(@Nullable smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel SmartAnalysis) {
        this.mSmartAnalysis = SmartAnalysis;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.smartAnalysis);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        // A change to the whole included binding sets only 0x1, which the 0x6 mask in
        // executeBindings ignores, so the message text is not rewritten for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, after the flags are taken, so the null check and
        // getMessage see the same object.
        smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel smartAnalysis = mSmartAnalysis;
        java.lang.String smartAnalysisMessage = null;
        // 0x6 combines 0x2 (smartAnalysis) and 0x4 (invalidateAll). After setSmartAnalysis alone
        // the flags are 0x2, and 0x2 & 0x6 = 0x2, so the text is updated; after only an
        // included-layout change they are 0x1, and 0x1 & 0x6 = 0, so the text is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (smartAnalysis != null) {
                // read smartAnalysis.message
                smartAnalysisMessage = smartAnalysis.getMessage();
            }
            // A null model leaves smartAnalysisMessage null, and that null is what reaches
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, smartAnalysisMessage);
        }
        // Runs whatever the included layout has pending, regardless of the mask test above.
        executeBindingsOn(noInternetLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetLayout
        flag 1 (0x2L): smartAnalysis
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
