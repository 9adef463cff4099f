/*
 * Concrete binding for fragment_tips, which includes layout_test_tip_item four times. The
 * constructor maps nine slots, registers each of the four child bindings as contained, then
 * invalidates everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to all four children in order. A whole-child change reported by tip k sets bit 1 <<
 * (k-1), and bit 0x10 marks a full rebind of this binding itself.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentTipsBindingImpl extends FragmentTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, four id-mapped views at 1 to 4, and four includes at 5 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // All four includes sit directly under view 0, the root. The parallel arrays pair each
        // layout name with slot 5, 6, 7 or 8 and the same layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_test_tip_item", "layout_test_tip_item", "layout_test_tip_item", "layout_test_tip_item"},
            new int[] {5, 6, 7, 8},
            new int[] {smk.smartkeeda.R.layout.layout_test_tip_item, smk.smartkeeda.R.layout.layout_test_tip_item, smk.smartkeeda.R.layout.layout_test_tip_item, smk.smartkeeda.R.layout.layout_test_tip_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 1 to 4, after the root and before the include slots.
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.continueButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.tipsLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 matches the IncludedLayouts size, so every include slot up to 8 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the tip children, with tipLayout1 to tipLayout4 as indices 0 to
        // 3. onFieldChange relies on that order. Note that the container at slot 4 is passed last,
        // after the children.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (LayoutTestTipItemBinding) bindings[5]
            , (LayoutTestTipItemBinding) bindings[6]
            , (LayoutTestTipItemBinding) bindings[7]
            , (LayoutTestTipItemBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child is made contained so its rebinds run inside this binding's pass instead of
        // being scheduled on their own.
        setContainedBinding(this.tipLayout1);
        setContainedBinding(this.tipLayout2);
        setContainedBinding(this.tipLayout3);
        setContainedBinding(this.tipLayout4);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, clearing any child bits 0x1 to 0x8. The four children are
                // invalidated directly next, so their own flags carry the work.
                mDirtyFlags = 0x10L;
        }
        tipLayout1.invalidateAll();
        tipLayout2.invalidateAll();
        tipLayout3.invalidateAll();
        tipLayout4.invalidateAll();
        // Schedules this binding's rebind after all four children are marked dirty, so one pass
        // covers all of them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Own flags are checked first. Each child is then asked in order, and any one
                // pending makes the whole binding pending.
                return true;
            }
        }
        if (tipLayout1.hasPendingBindings()) {
            return true;
        }
        if (tipLayout2.hasPendingBindings()) {
            return true;
        }
        if (tipLayout3.hasPendingBindings()) {
            return true;
        }
        if (tipLayout4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as set, and nothing is stored, because no variables
            // are held here.
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner goes to all four tip children so they observe on the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tipLayout1.setLifecycleOwner(lifecycleOwner);
        tipLayout2.setLifecycleOwner(lifecycleOwner);
        tipLayout3.setLifecycleOwner(lifecycleOwner);
        tipLayout4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field index to child: 0 to tipLayout1 through 3 to tipLayout4. Any other
        // index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTipLayout1((LayoutTestTipItemBinding) object, fieldId);
            case 1 :
                return onChangeTipLayout2((LayoutTestTipItemBinding) object, fieldId);
            case 2 :
                return onChangeTipLayout3((LayoutTestTipItemBinding) object, fieldId);
            case 3 :
                return onChangeTipLayout4((LayoutTestTipItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipLayout1(LayoutTestTipItemBinding TipLayout1, int fieldId) {
        // BR._all means the whole child changed. For tipLayout1 that sets 0x1; if tipLayout3 then
        // changes too, the flags become 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipLayout2(LayoutTestTipItemBinding TipLayout2, int fieldId) {
        // Same handling for the second tip, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipLayout3(LayoutTestTipItemBinding TipLayout3, int fieldId) {
        // Third tip uses bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipLayout4(LayoutTestTipItemBinding TipLayout4, int fieldId) {
        // Fourth tip uses bit 0x8, the last child bit below the full-rebind bit 0x10.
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
        synchronized(this) {
            // Takes and zeroes all five bits at once. Each child's own pending work is then run
            // below regardless of which bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each contained child's pending bindings in declaration order, which requires the
        // setContainedBinding calls made in the constructor.
        executeBindingsOn(tipLayout1);
        executeBindingsOn(tipLayout2);
        executeBindingsOn(tipLayout3);
        executeBindingsOn(tipLayout4);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipLayout1
        flag 1 (0x2L): tipLayout2
        flag 2 (0x4L): tipLayout3
        flag 3 (0x8L): tipLayout4
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
