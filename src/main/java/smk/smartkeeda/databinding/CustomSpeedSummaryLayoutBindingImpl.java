/*
 * Wires the speed summary layout into its parent binding and drives sixteen included child
 * bindings, four per quarter, from one place. mapBindings fills a 37-slot array using the include
 * table and the id map built in the static block, and the constructor casts each slot into the
 * parent's fields. The class holds no variables of its own. invalidateAll, setLifecycleOwner and
 * executeBindings each reach all sixteen children, and hasPendingBindings asks them in turn. The
 * dirty flags use bits 0x1 through 0x8000 for the children, in the order of the onFieldChange
 * cases, and 0x10000 for a full invalidate.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomSpeedSummaryLayoutBindingImpl extends CustomSpeedSummaryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 37 binding slots; only the four container slots 13, 15, 17 and 19 receive
        // include entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // Slot 13 hosts four includes whose bindings land in slots 21 to 24, in the order detail,
        // topics, detail, topics. The constructor reads them as firstTopperQuarterLayout,
        // firstTopperTopicsQuarterLayout, firstYouQuarterLayout and firstYouTopicsQuarterLayout.
        sIncludes.setIncludes(13, 
            new String[] {"custom_speed_quarter_detail_layout", "custom_speed_quarter_topics_toched_layout", "custom_speed_quarter_detail_layout", "custom_speed_quarter_topics_toched_layout"},
            new int[] {21, 22, 23, 24},
            new int[] {smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout, smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout});
        // Slot 15 feeds slots 25 to 28, which the constructor casts into the fourth-quarter
        // children, so container order follows the alphabetical field names rather than quarter
        // order.
        sIncludes.setIncludes(15, 
            new String[] {"custom_speed_quarter_detail_layout", "custom_speed_quarter_topics_toched_layout", "custom_speed_quarter_detail_layout", "custom_speed_quarter_topics_toched_layout"},
            new int[] {25, 26, 27, 28},
            new int[] {smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout, smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout});
        // Slot 17 feeds slots 29 to 32, which become the second-quarter children.
        sIncludes.setIncludes(17, 
            new String[] {"custom_speed_quarter_detail_layout", "custom_speed_quarter_topics_toched_layout", "custom_speed_quarter_detail_layout", "custom_speed_quarter_topics_toched_layout"},
            new int[] {29, 30, 31, 32},
            new int[] {smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout, smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout});
        // Slot 19 feeds slots 33 to 36, which become the third-quarter children; the last index,
        // 36, is why the array holds 37 entries.
        sIncludes.setIncludes(19, 
            new String[] {"custom_speed_quarter_detail_layout", "custom_speed_quarter_topics_toched_layout", "custom_speed_quarter_detail_layout", "custom_speed_quarter_topics_toched_layout"},
            new int[] {33, 34, 35, 36},
            new int[] {smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout, smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout});
        // Maps view ids to slots for views that are found by id. Slots with no entry here are
        // located by their binding tags or through the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        // chip1 and chip2 take slots 1 and 2, which match the first two casts in the constructor.
        sViewsWithIds.put(smk.smartkeeda.R.id.chip1, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.chip2, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.firstQuaterExpand, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.firstQuaterExpandImage, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.fourthQuaterExpand, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.fourthQuaterExpandImage, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizCategorySelectLayout, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.secondQuaterExpand, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.secondQuaterExpandImage, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.speedSummaryItemLayout, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.thirdQuaterExpand, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.thirdQuaterExpandImage, 12);
        // Slot 13 is skipped in this map because that container is found by its tag and carries
        // the first quarter's includes; the same holds for 15, 17 and 19.
        sViewsWithIds.put(smk.smartkeeda.R.id.timeFirstQuarterText, 14);
        // Each time TextView takes the slot just above its container: 14, 16, 18 and 20.
        sViewsWithIds.put(smk.smartkeeda.R.id.timeFourthQuarterText, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.timeSecondQuarterText, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.timeThirdQuarterText, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomSpeedSummaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count, covering indexes 0 to 36 up to the last included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array. Each cast must match the view type in the layout, and a
     * mismatch fails here with a ClassCastException.
     */
    private CustomSpeedSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the local field count, one observed slot per child binding, which matches the
        // sixteen onFieldChange cases.
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (CustomSpeedQuarterDetailLayoutBinding) bindings[21]
            , (CustomSpeedQuarterTopicsTochedLayoutBinding) bindings[22]
            , (CustomSpeedQuarterDetailLayoutBinding) bindings[23]
            , (CustomSpeedQuarterTopicsTochedLayoutBinding) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (CustomSpeedQuarterDetailLayoutBinding) bindings[25]
            , (CustomSpeedQuarterTopicsTochedLayoutBinding) bindings[26]
            , (CustomSpeedQuarterDetailLayoutBinding) bindings[27]
            , (CustomSpeedQuarterTopicsTochedLayoutBinding) bindings[28]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (CustomSpeedQuarterDetailLayoutBinding) bindings[29]
            , (CustomSpeedQuarterTopicsTochedLayoutBinding) bindings[30]
            , (CustomSpeedQuarterDetailLayoutBinding) bindings[31]
            , (CustomSpeedQuarterTopicsTochedLayoutBinding) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (CustomSpeedQuarterDetailLayoutBinding) bindings[33]
            , (CustomSpeedQuarterTopicsTochedLayoutBinding) bindings[34]
            , (CustomSpeedQuarterDetailLayoutBinding) bindings[35]
            , (CustomSpeedQuarterTopicsTochedLayoutBinding) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // The root LinearLayout is kept in a private field because the parent class has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four time layouts hold the includes, and each one's tag is cleared once it is stored
        // in its field.
        this.timeFirstQuarterLayout.setTag(null);
        this.timeFourthQuarterLayout.setTag(null);
        this.timeSecondQuarterLayout.setTag(null);
        this.timeThirdQuarterLayout.setTag(null);
        // Links each child binding to this one, so a rebind request from a child is handed to this
        // binding and run through executeBindingsOn in executeBindings.
        setContainedBinding(this.firstTopperQuarterLayout);
        setContainedBinding(this.firstTopperTopicsQuarterLayout);
        setContainedBinding(this.firstYouQuarterLayout);
        setContainedBinding(this.firstYouTopicsQuarterLayout);
        setContainedBinding(this.fourthTopperQuarterLayout);
        setContainedBinding(this.fourthTopperTopicsQuarterLayout);
        setContainedBinding(this.fourthYouQuarterLayout);
        setContainedBinding(this.fourthYouTopicsQuarterLayout);
        setContainedBinding(this.secondTopperQuarterLayout);
        setContainedBinding(this.secondTopperTopicsQuarterLayout);
        setContainedBinding(this.secondYouQuarterLayout);
        setContainedBinding(this.secondYouTopicsQuarterLayout);
        setContainedBinding(this.thirdTopperQuarterLayout);
        setContainedBinding(this.thirdTopperTopicsQuarterLayout);
        setContainedBinding(this.thirdYouQuarterLayout);
        setContainedBinding(this.thirdYouTopicsQuarterLayout);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x10000 replaces any child bits, since each child
                // is invalidated directly in the calls that follow.
                mDirtyFlags = 0x10000L;
        }
        // Every child is invalidated before requestRebind, so the next pass finds all sixteen
        // children pending and each one rewrites its label.
        firstTopperQuarterLayout.invalidateAll();
        firstTopperTopicsQuarterLayout.invalidateAll();
        firstYouQuarterLayout.invalidateAll();
        firstYouTopicsQuarterLayout.invalidateAll();
        fourthTopperQuarterLayout.invalidateAll();
        fourthTopperTopicsQuarterLayout.invalidateAll();
        fourthYouQuarterLayout.invalidateAll();
        fourthYouTopicsQuarterLayout.invalidateAll();
        secondTopperQuarterLayout.invalidateAll();
        secondTopperTopicsQuarterLayout.invalidateAll();
        secondYouQuarterLayout.invalidateAll();
        secondYouTopicsQuarterLayout.invalidateAll();
        thirdTopperQuarterLayout.invalidateAll();
        thirdTopperTopicsQuarterLayout.invalidateAll();
        thirdYouQuarterLayout.invalidateAll();
        thirdYouTopicsQuarterLayout.invalidateAll();
        // One rebind request covers this binding, and executeBindings then runs each child in
        // turn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first; any non-zero value, whether a child bit or
        // 0x10000, answers true at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked one by one, and the first one with pending work ends the search, so
        // the later children are not consulted.
        if (firstTopperQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (firstTopperTopicsQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (firstYouQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (firstYouTopicsQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (fourthTopperQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (fourthTopperTopicsQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (fourthYouQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (fourthYouTopicsQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (secondTopperQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (secondTopperTopicsQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (secondYouQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (secondYouTopicsQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (thirdTopperQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (thirdTopperTopicsQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (thirdYouQuarterLayout.hasPendingBindings()) {
            return true;
        }
        if (thirdYouTopicsQuarterLayout.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all sixteen children report nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout; every call reports true and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent call comes first, and then the same owner goes to every child, so each
        // include observes with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstTopperQuarterLayout.setLifecycleOwner(lifecycleOwner);
        firstTopperTopicsQuarterLayout.setLifecycleOwner(lifecycleOwner);
        firstYouQuarterLayout.setLifecycleOwner(lifecycleOwner);
        firstYouTopicsQuarterLayout.setLifecycleOwner(lifecycleOwner);
        fourthTopperQuarterLayout.setLifecycleOwner(lifecycleOwner);
        fourthTopperTopicsQuarterLayout.setLifecycleOwner(lifecycleOwner);
        fourthYouQuarterLayout.setLifecycleOwner(lifecycleOwner);
        fourthYouTopicsQuarterLayout.setLifecycleOwner(lifecycleOwner);
        secondTopperQuarterLayout.setLifecycleOwner(lifecycleOwner);
        secondTopperTopicsQuarterLayout.setLifecycleOwner(lifecycleOwner);
        secondYouQuarterLayout.setLifecycleOwner(lifecycleOwner);
        secondYouTopicsQuarterLayout.setLifecycleOwner(lifecycleOwner);
        thirdTopperQuarterLayout.setLifecycleOwner(lifecycleOwner);
        thirdTopperTopicsQuarterLayout.setLifecycleOwner(lifecycleOwner);
        thirdYouQuarterLayout.setLifecycleOwner(lifecycleOwner);
        thirdYouTopicsQuarterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child in alphabetical field order, from 0 for
        // firstTopperQuarterLayout up to 15 for thirdYouTopicsQuarterLayout, and the cast matches
        // that child's type.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstTopperQuarterLayout((CustomSpeedQuarterDetailLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFirstTopperTopicsQuarterLayout((CustomSpeedQuarterTopicsTochedLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFirstYouQuarterLayout((CustomSpeedQuarterDetailLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFirstYouTopicsQuarterLayout((CustomSpeedQuarterTopicsTochedLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFourthTopperQuarterLayout((CustomSpeedQuarterDetailLayoutBinding) object, fieldId);
            case 5 :
                return onChangeFourthTopperTopicsQuarterLayout((CustomSpeedQuarterTopicsTochedLayoutBinding) object, fieldId);
            case 6 :
                return onChangeFourthYouQuarterLayout((CustomSpeedQuarterDetailLayoutBinding) object, fieldId);
            case 7 :
                return onChangeFourthYouTopicsQuarterLayout((CustomSpeedQuarterTopicsTochedLayoutBinding) object, fieldId);
            case 8 :
                return onChangeSecondTopperQuarterLayout((CustomSpeedQuarterDetailLayoutBinding) object, fieldId);
            case 9 :
                return onChangeSecondTopperTopicsQuarterLayout((CustomSpeedQuarterTopicsTochedLayoutBinding) object, fieldId);
            case 10 :
                return onChangeSecondYouQuarterLayout((CustomSpeedQuarterDetailLayoutBinding) object, fieldId);
            case 11 :
                return onChangeSecondYouTopicsQuarterLayout((CustomSpeedQuarterTopicsTochedLayoutBinding) object, fieldId);
            case 12 :
                return onChangeThirdTopperQuarterLayout((CustomSpeedQuarterDetailLayoutBinding) object, fieldId);
            case 13 :
                return onChangeThirdTopperTopicsQuarterLayout((CustomSpeedQuarterTopicsTochedLayoutBinding) object, fieldId);
            case 14 :
                return onChangeThirdYouQuarterLayout((CustomSpeedQuarterDetailLayoutBinding) object, fieldId);
            case 15 :
                return onChangeThirdYouTopicsQuarterLayout((CustomSpeedQuarterTopicsTochedLayoutBinding) object, fieldId);
        }
        // Unknown ids fall through and report no change.
        return false;
    }
    /**
     * Each handler below marks one bit, equal to 1 shifted left by its localFieldId; here id 0
     * gives 0x1.
     */
    private boolean onChangeFirstTopperQuarterLayout(CustomSpeedQuarterDetailLayoutBinding FirstTopperQuarterLayout, int fieldId) {
        // Only a change of all properties (BR._all) marks the child dirty; a change to a single
        // property returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the parent class go on to request a rebind.
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets bit 0x2, following the same 1 << id rule.
     */
    private boolean onChangeFirstTopperTopicsQuarterLayout(CustomSpeedQuarterTopicsTochedLayoutBinding FirstTopperTopicsQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstYouQuarterLayout(CustomSpeedQuarterDetailLayoutBinding FirstYouQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets 0x8, the last of the first-quarter bits.
     */
    private boolean onChangeFirstYouTopicsQuarterLayout(CustomSpeedQuarterTopicsTochedLayoutBinding FirstYouTopicsQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10; the fourth-quarter children follow the first-quarter ones because the order
     * is alphabetical.
     */
    private boolean onChangeFourthTopperQuarterLayout(CustomSpeedQuarterDetailLayoutBinding FourthTopperQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthTopperTopicsQuarterLayout(CustomSpeedQuarterTopicsTochedLayoutBinding FourthTopperTopicsQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthYouQuarterLayout(CustomSpeedQuarterDetailLayoutBinding FourthYouQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets 0x80, the last of the fourth-quarter bits.
     */
    private boolean onChangeFourthYouTopicsQuarterLayout(CustomSpeedQuarterTopicsTochedLayoutBinding FourthYouTopicsQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets 0x100 for the first of the second-quarter children.
     */
    private boolean onChangeSecondTopperQuarterLayout(CustomSpeedQuarterDetailLayoutBinding SecondTopperQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondTopperTopicsQuarterLayout(CustomSpeedQuarterTopicsTochedLayoutBinding SecondTopperTopicsQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondYouQuarterLayout(CustomSpeedQuarterDetailLayoutBinding SecondYouQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets 0x800, the last of the second-quarter bits.
     */
    private boolean onChangeSecondYouTopicsQuarterLayout(CustomSpeedQuarterTopicsTochedLayoutBinding SecondYouTopicsQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000; the third-quarter children take bits 12 to 15.
     */
    private boolean onChangeThirdTopperQuarterLayout(CustomSpeedQuarterDetailLayoutBinding ThirdTopperQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdTopperTopicsQuarterLayout(CustomSpeedQuarterTopicsTochedLayoutBinding ThirdTopperTopicsQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdYouQuarterLayout(CustomSpeedQuarterDetailLayoutBinding ThirdYouQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 sets 0x8000, the highest child bit, one below the 0x10000 that invalidateAll uses.
     */
    private boolean onChangeThirdYouTopicsQuarterLayout(CustomSpeedQuarterTopicsTochedLayoutBinding ThirdYouTopicsQuarterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock even though nothing below tests them; the
        // clearing is what makes hasPendingBindings return false for this binding.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs any pending bindings of each child, in the same alphabetical
        // order as the fields, so a child's label changes are applied during this binding's pass.
        executeBindingsOn(firstTopperQuarterLayout);
        executeBindingsOn(firstTopperTopicsQuarterLayout);
        executeBindingsOn(firstYouQuarterLayout);
        executeBindingsOn(firstYouTopicsQuarterLayout);
        executeBindingsOn(fourthTopperQuarterLayout);
        executeBindingsOn(fourthTopperTopicsQuarterLayout);
        executeBindingsOn(fourthYouQuarterLayout);
        executeBindingsOn(fourthYouTopicsQuarterLayout);
        executeBindingsOn(secondTopperQuarterLayout);
        executeBindingsOn(secondTopperTopicsQuarterLayout);
        executeBindingsOn(secondYouQuarterLayout);
        executeBindingsOn(secondYouTopicsQuarterLayout);
        executeBindingsOn(thirdTopperQuarterLayout);
        executeBindingsOn(thirdTopperTopicsQuarterLayout);
        executeBindingsOn(thirdYouQuarterLayout);
        // For example, if a child was given a new detail and its rebind request reached this
        // binding, its label is written here, while a child whose flags are clear has nothing to
        // write.
        executeBindingsOn(thirdYouTopicsQuarterLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstTopperQuarterLayout
        flag 1 (0x2L): firstTopperTopicsQuarterLayout
        flag 2 (0x4L): firstYouQuarterLayout
        flag 3 (0x8L): firstYouTopicsQuarterLayout
        flag 4 (0x10L): fourthTopperQuarterLayout
        flag 5 (0x20L): fourthTopperTopicsQuarterLayout
        flag 6 (0x40L): fourthYouQuarterLayout
        flag 7 (0x80L): fourthYouTopicsQuarterLayout
        flag 8 (0x100L): secondTopperQuarterLayout
        flag 9 (0x200L): secondTopperTopicsQuarterLayout
        flag 10 (0x400L): secondYouQuarterLayout
        flag 11 (0x800L): secondYouTopicsQuarterLayout
        flag 12 (0x1000L): thirdTopperQuarterLayout
        flag 13 (0x2000L): thirdTopperTopicsQuarterLayout
        flag 14 (0x4000L): thirdYouQuarterLayout
        flag 15 (0x8000L): thirdYouTopicsQuarterLayout
        flag 16 (0x10000L): null
    flag mapping end*/
    //end
}
