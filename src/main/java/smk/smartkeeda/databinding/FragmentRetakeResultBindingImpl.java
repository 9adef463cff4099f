/*
 * Renders a retake result model into three text views of fragment_retake_result and keeps the
 * binding of an included no-internet layout in step with its own. mapBindings fills 24 slots: the
 * root in 0, views with ids in 1 to 19, the included binding in 20 and three id-less text views in
 * 21 to 23. A new model or a full invalidation marks the flag word. Each executeBindings pass
 * clears the flags, rewrites the texts when either of those bits was set, and then runs the
 * included binding's pass.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentRetakeResultBindingImpl extends FragmentRetakeResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized by the 24 slots. Entry 0 records that the root view contains one include,
        // layout_no_internet, whose binding lands in slot 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {20},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        // Ids take slots 1 to 19; slot 20 goes to the include and slots 21 to 23 to the bound text
        // views, which need no id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.accuracyButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.collapsingView, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.infoLayout, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.layoutContent, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.noInfoLayout, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.noScoreCard, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.overviewButton, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.quesPreferenceButton, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.resultRetakeRecyclerView, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.scoreCard, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.solutionButton, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.speedButton, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.testResultRetakeAppBar, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.testResultRetakeLayout, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.timeDistributionButton, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.titleText, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.topContentLayout, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Three text views bound by expression rather than by id: executeBindings writes the retake
     * marks to 21, the real test marks to 22 and the cutoff message to 23.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRetakeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 = the root + 19 views with ids + 1 include + 3 bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRetakeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding. Slot 20 is passed in the
        // noInternetLayout position, between slots 6 and 7.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (LayoutNoInternetBinding) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        // Registers the included binding as local field 0, so its change reports reach
        // onFieldChange and set bit 0x1.
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only 0x4, the full-refresh bit, which executeBindings treats like a model change; the
     * included binding is invalidated too so that both redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set or the included binding reports pending work of its
     * own.
     */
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

    /**
     * Only the smartAnalysisRetake id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.smartAnalysisRetake == variableId) {
            setSmartAnalysisRetake((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then sets 0x2 under the lock, announces the property change and
     * schedules a rebind. Any type is accepted here, but executeBindings casts the value to
     * SmartAnalysisRetakeResponseModel, so a value of another type fails there with a
     * ClassCastException.
     */
    public void setSmartAnalysisRetake(@Nullable java.lang.Object SmartAnalysisRetake) {
        this.mSmartAnalysisRetake = SmartAnalysisRetake;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.smartAnalysisRetake);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both observe under the same lifecycle.
     */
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
        // Only a whole-object change (BR._all) sets bit 0x1 and counts as handled; a change to a
        // single named property returns false.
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
        smk.smartkeeda.ui.testzone.model.result.SmartAnalysisRetakeResponseModel smartAnalysisRetake = (smk.smartkeeda.ui.testzone.model.result.SmartAnalysisRetakeResponseModel) mSmartAnalysisRetake;
        float smartAnalysisRetakeRetakeTestMarks = 0;
        java.lang.String smartAnalysisRetakeRetakeTestMarksString = null;
        float smartAnalysisRetakeRealTestMarks = 0;
        java.lang.String smartAnalysisRetakeRealTestMarksString = null;
        java.lang.String smartAnalysisRetakeCutoffMessage = null;
        // 0x6 covers the model bit 0x2 and the full-refresh bit 0x4. A pass triggered only by the
        // include (0x1 & 0x6 = 0) leaves the three texts untouched, while after
        // setSmartAnalysisRetake 0x2 & 0x6 = 0x2 and the texts are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the marks stay 0 and the message stays null.
            if (smartAnalysisRetake != null) {
                // read smartAnalysisRetake.retakeTestMarks
                smartAnalysisRetakeRetakeTestMarks = smartAnalysisRetake.getRetakeTestMarks();
                // read smartAnalysisRetake.realTestMarks
                smartAnalysisRetakeRealTestMarks = smartAnalysisRetake.getRealTestMarks();
                // read smartAnalysisRetake.cutoffMessage
                smartAnalysisRetakeCutoffMessage = smartAnalysisRetake.getCutoffMessage();
            }
            // read String.valueOf(smartAnalysisRetake.retakeTestMarks)
            smartAnalysisRetakeRetakeTestMarksString = java.lang.String.valueOf(smartAnalysisRetakeRetakeTestMarks);
            // read String.valueOf(smartAnalysisRetake.realTestMarks)
            smartAnalysisRetakeRealTestMarksString = java.lang.String.valueOf(smartAnalysisRetakeRealTestMarks);
            // String.valueOf on a float gives text such as "40.0" for 40 and "37.5" for 37.5, so a
            // null model shows "0.0" in both mark views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, smartAnalysisRetakeRetakeTestMarksString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, smartAnalysisRetakeRealTestMarksString);
            // The cutoff view receives the message as it is, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, smartAnalysisRetakeCutoffMessage);
        }
        // Runs the included binding's pass after this one on every call, whichever bits were set.
        executeBindingsOn(noInternetLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetLayout
        flag 1 (0x2L): smartAnalysisRetake
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
