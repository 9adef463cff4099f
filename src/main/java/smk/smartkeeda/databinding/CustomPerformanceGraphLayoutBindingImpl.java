/*
 * Implements the performance-graph binding as a container for three nested card bindings, with no
 * variables of its own. The constructor maps five view slots, registers each card with
 * setContainedBinding and invalidates everything. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each fan out to all three cards. Card changes arrive in
 * onFieldChange keyed by local field 0 to 2 and set bits 0x1, 0x2 and 0x4, while bit 0x8 marks a
 * full invalidation. executeBindings clears every bit and then flushes the cards.
 */
package smk.smartkeeda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import smk.smartkeeda.R;

public class CustomPerformanceGraphLayoutBindingImpl extends CustomPerformanceGraphLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; the three includes sit inside slot 1, the constraint layout, and
        // take slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_quiz_result_graph", "layout_quiz_result_graph", "layout_quiz_result_graph"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_quiz_result_graph,
                R.layout.layout_quiz_result_graph,
                R.layout.layout_quiz_result_graph});
        // No view is found purely by id here; every slot comes from the include table or the
        // layout's tags.
        sViewsWithIds = null;
    }

    public CustomPerformanceGraphLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomPerformanceGraphLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per card, matching the three cases in onFieldChange; the local
        // order (0 topic strength, 1 accuracy, 2 percentile) differs from the slot order (2
        // accuracy, 3 percentile, 4 topic strength).
        super(bindingComponent, root, 3
            , (LayoutQuizResultGraphBinding) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            , (LayoutQuizResultGraphBinding) bindings[3]
            , (LayoutQuizResultGraphBinding) bindings[4]
            );
        // Attaches each card to this binding as its container, so the outer binding can report and
        // run the card's work.
        setContainedBinding(this.accuracyCard);
        this.graphLayout.setTag(null);
        this.graphScrollView.setTag(null);
        setContainedBinding(this.percentileCard);
        setContainedBinding(this.topicStrengthCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit 0x8; the cards are invalidated directly below
                // rather than through bits 0x1 to 0x4.
                mDirtyFlags = 0x8L;
        }
        accuracyCard.invalidateAll();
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
        // Own bits are checked first, but a card with pending work still makes this return true
        // when this binding's flags are zero.
        if (accuracyCard.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so any lifecycle-aware data in the cards follows this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        accuracyCard.setLifecycleOwner(lifecycleOwner);
        percentileCard.setLifecycleOwner(lifecycleOwner);
        topicStrengthCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so the id and value are not read and true is returned for every
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field index; an index outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicStrengthCard((LayoutQuizResultGraphBinding) object, fieldId);
            case 1 :
                return onChangeAccuracyCard((LayoutQuizResultGraphBinding) object, fieldId);
            case 2 :
                return onChangePercentileCard((LayoutQuizResultGraphBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicStrengthCard(LayoutQuizResultGraphBinding TopicStrengthCard, int fieldId) {
        // Only field id 0 marks the card dirty and returns true; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccuracyCard(LayoutQuizResultGraphBinding AccuracyCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercentileCard(LayoutQuizResultGraphBinding PercentileCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read because no view in this layout takes a bound value;
        // the only real work belongs to the cards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each card's pending bindings now, accuracy first, so all three cards are updated in
        // the same pass.
        executeBindingsOn(accuracyCard);
        executeBindingsOn(percentileCard);
        executeBindingsOn(topicStrengthCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TopicStrengthCard
        flag 1 (0x2L): AccuracyCard
        flag 2 (0x4L): PercentileCard
        flag 3 (0x8L): null
    flag mapping end*/
}
