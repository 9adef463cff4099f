/*
 * Concrete binding for fragment_test_result: static tables tell mapBindings which slot each id'd
 * view and the included layout_no_internet occupy, and the constructor hands those slots to the
 * superclass in its parameter order. Changes reach the views through three bits of mDirtyFlags,
 * 0x1 for the included binding, 0x2 for smartAnalysis and 0x4 for a full invalidate, set under
 * this object's lock and consumed by executeBindings. That method writes "markObtained/maxMarks"
 * into the untagged TextView in slot 24, then runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to noInternetLayout as
 * well, so parent and child stay in step.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentTestResultBindingImpl extends FragmentTestResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots: 0 is the root, 1 to 22 the id'd views, 23 the included binding and 24 a
        // TextView that has no id entry.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include sits under the view at index 0, is named layout_no_internet, lands in slot
        // 23 and is inflated from R.layout.layout_no_internet.
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {23},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot; the constructor below casts bindings[n] by the
        // same numbers, so changing one index here means changing the matching cast.
        sViewsWithIds.put(smk.smartkeeda.R.id.accuracyButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.collapsingView, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.compareResult, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.infoLayout, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.layoutContent, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.marksVSPercentile, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.noInfoLayout, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.noScoreCard, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.overviewButton, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.performanceGraphButton, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.quesPreferenceButton, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.resultRecyclerView, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.scoreCard, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.solutionButton, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.speedButton, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.strongVsWeakButton, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.testResultAppBar, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.testResultLayout, 20);
        sViewsWithIds.put(smk.smartkeeda.R.id.timeDistributionButton, 21);
        sViewsWithIds.put(smk.smartkeeda.R.id.topContentLayout, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView24;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentTestResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 25-slot array the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTestResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case 0 in onFieldChange for noInternetLayout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (LayoutNoInternetBinding) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[12]
            , (android.widget.Button) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 24 has no id, so this private field is the only handle on the TextView that shows
        // the score.
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        // Links the included binding to this one so its rebinds are carried out through this
        // binding.
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; executeBindings tests 0x6, so this alone forces
                // the score text to be rewritten.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so a full refresh covers its views as well.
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
        // Pending work in the included binding counts as pending for this one.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.smartAnalysis is accepted; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false without storing anything.
        if (BR.smartAnalysis == variableId) {
            setSmartAnalysis((smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSmartAnalysis(@Nullable smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel SmartAnalysis) {
        // The field is written before bit 0x2 is set, so the next executeBindings reads the new
        // model.
        this.mSmartAnalysis = SmartAnalysis;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of BR.smartAnalysis before the rebind is scheduled.
        notifyPropertyChanged(BR.smartAnalysis);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is noInternetLayout; any other id returns false and causes no
                // rebind.
                return onChangeNoInternetLayout((LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        // Only a change to BR._all marks bit 0x1; changes to single properties of the included
        // binding return false here.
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
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits and are picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel smartAnalysis = mSmartAnalysis;
        float smartAnalysisMarkObtained = 0f;
        float smartAnalysisMaxMarks = 0f;
        // 0x6 is 0x2 or 0x4, so the text is rewritten after setSmartAnalysis or invalidateAll, but
        // not when only 0x1 is set; for markObtained 45 and maxMarks 60 the floats concatenate to
        // "45.0/60.0", and a null model gives "0.0/0.0".
        if ((dirtyFlags & 0x6L) != 0) {
            if (smartAnalysis != null) {
                // read smartAnalysis.markObtained
                smartAnalysisMarkObtained = smartAnalysis.getMarkObtained();
                // read smartAnalysis.maxMarks
                smartAnalysisMaxMarks = smartAnalysis.getMaxMarks();
            }
            // read ((smartAnalysis.markObtained) + ("/")) + (smartAnalysis.maxMarks)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, ((smartAnalysisMarkObtained) + ("/")) + (smartAnalysisMaxMarks));
        }
        // Runs the included binding's pending bindings on every pass, whatever bits were set.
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
