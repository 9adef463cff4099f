/*
 * Concrete binding for fragment_quiz_result. The constructor maps the tree into 27 slots, passes
 * named views and four included bindings to the base, keeps the root LinearLayout privately and
 * links each child to this binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings then visit the children in one fixed order: accuracyCard, noInternetLayout,
 * percentileCard, topicStrengthCard. mDirtyFlags holds one bit per child, 0x1L to 0x8L in that
 * order, plus 0x10L for a full invalidation.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentQuizResultBindingImpl extends FragmentQuizResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots: 0 is the root, 1 to 21 come from view ids, 22 to 25 receive the included
        // bindings, and 26 is the view holding the includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The four includes live under the view in slot 26; name, slot and layout arrays match by
        // position, so the first graph include goes to 22, no-internet to 23, and the other two
        // graph includes to 24 and 25.
        sIncludes.setIncludes(26, 
            new String[] {"layout_quiz_result_graph", "layout_no_internet", "layout_quiz_result_graph", "layout_quiz_result_graph"},
            new int[] {22, 23, 24, 25},
            new int[] {smk.smartkeeda.R.layout.layout_quiz_result_graph, smk.smartkeeda.R.layout.layout_no_internet, smk.smartkeeda.R.layout.layout_quiz_result_graph, smk.smartkeeda.R.layout.layout_quiz_result_graph});
        // Each view id maps to the slot mapBindings fills with the matching view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.bottomLayout, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.bottomLayoutSecondary, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.collapsingView, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.comparisonCard, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.comparisonRecyclerView, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.layoutContent, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.noScoreCard, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.obtainText, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizResultAppBar, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizResultLayout, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.reAttemptButton, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.resultNameText, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.resultRecyclerView, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.scoreCard, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.titleText, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.topContentLayout, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.totalText, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.viewSolSecondButton, 20);
        sViewsWithIds.put(smk.smartkeeda.R.id.viewSolutionButton, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentQuizResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentQuizResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one per child binding, matching cases 0 to 3 in
        // onFieldChange; slots 22, 24 and 25 hold graph bindings and 23 holds the no-internet
        // binding.
        super(bindingComponent, root, 4
            , (LayoutQuizResultGraphBinding) bindings[22]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (LayoutNoInternetBinding) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (LayoutQuizResultGraphBinding) bindings[24]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (LayoutQuizResultGraphBinding) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            );
        // The root has no id, so it is kept privately; clearing its tag drops the marker
        // mapBindings used to place it in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child is linked to this binding as its container, in the same order used everywhere
        // else here.
        setContainedBinding(this.accuracyCard);
        setContainedBinding(this.noInternetLayout);
        setContainedBinding(this.percentileCard);
        setContainedBinding(this.topicStrengthCard);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits starting value with 0x10L; the per-child bits stay
                // clear, and each child instead gets its own invalidateAll before the rebind
                // request.
                mDirtyFlags = 0x10L;
        }
        accuracyCard.invalidateAll();
        noInternetLayout.invalidateAll();
        percentileCard.invalidateAll();
        topicStrengthCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags under the lock first, then each child in order; the first dirty one returns
        // true, so later children are not asked.
        if (accuracyCard.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (percentileCard.hasPendingBindings()) {
            return true;
        }
        if (topicStrengthCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child observes with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        accuracyCard.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
        percentileCard.setLifecycleOwner(lifecycleOwner);
        topicStrengthCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the child order: 0 accuracyCard, 1 noInternetLayout, 2
        // percentileCard, 3 topicStrengthCard; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAccuracyCard((LayoutQuizResultGraphBinding) object, fieldId);
            case 1 :
                return onChangeNoInternetLayout((LayoutNoInternetBinding) object, fieldId);
            case 2 :
                return onChangePercentileCard((LayoutQuizResultGraphBinding) object, fieldId);
            case 3 :
                return onChangeTopicStrengthCard((LayoutQuizResultGraphBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccuracyCard(LayoutQuizResultGraphBinding AccuracyCard, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1 and is handled; other field ids are not.
        // After a true return, hasPendingBindings reports true until the next executeBindings
        // clears the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        // Same rule for slot 1, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercentileCard(LayoutQuizResultGraphBinding PercentileCard, int fieldId) {
        // Marks bit 0x4 for slot 2 on BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopicStrengthCard(LayoutQuizResultGraphBinding TopicStrengthCard, int fieldId) {
        // Marks bit 0x8 for slot 3 on BR._all; with 0x1 and 0x4 also set, mDirtyFlags would read
        // 0xD.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a bit set during the pass survives for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child then runs its own pending bindings in the fixed child order.
        executeBindingsOn(accuracyCard);
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(percentileCard);
        executeBindingsOn(topicStrengthCard);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accuracyCard
        flag 1 (0x2L): noInternetLayout
        flag 2 (0x4L): percentileCard
        flag 3 (0x8L): topicStrengthCard
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
