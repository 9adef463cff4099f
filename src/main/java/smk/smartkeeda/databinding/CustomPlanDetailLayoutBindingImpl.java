/*
 * Implements the plan-detail binding with no variables and no expressions, so it only locates
 * views and keeps the dirty-flag bookkeeping. Seven child views are matched by id into slots 1 to
 * 7, and the root fills slot 0. A single dirty bit set by invalidateAll is cleared again by
 * executeBindings without touching any view.
 */
package smk.smartkeeda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public class CustomPlanDetailLayoutBindingImpl extends CustomPlanDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers assigned here decide which array index each constructor cast reads.
        sViewsWithIds.put(R.id.planNameText, 1);
        sViewsWithIds.put(R.id.statusText, 2);
        sViewsWithIds.put(R.id.purchaseDateText, 3);
        sViewsWithIds.put(R.id.validityLayout, 4);
        sViewsWithIds.put(R.id.validityLeftText, 5);
        sViewsWithIds.put(R.id.validityText, 6);
        sViewsWithIds.put(R.id.renewButton, 7);
    }

    public CustomPlanDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomPlanDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table, not the parameter order; for example purchaseDateText is
        // slot 3 and renewButton slot 7, though they are the third and fourth view arguments.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (LinearLayoutCompat) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Only the root is reached by its tag, so only its tag is cleared.
        this.planDetailItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to bind selectively.
                mDirtyFlags = 0x1L;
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
            // Holds no variables, so the id and value are not read and true is returned for every
            // call.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all that is needed; hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
