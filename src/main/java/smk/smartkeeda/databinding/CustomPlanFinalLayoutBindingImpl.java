/*
 * Implements the final-plan binding by writing the plan name and a formatted price from a
 * PlanFinal into two labels. setPlanFinal stores the model, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the object
 * lock and, when either bit is set, reads the model and updates both labels. The other two views
 * are matched by id and only exposed as fields.
 */
package smk.smartkeeda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.plan.PlanFinal;

public class CustomPlanFinalLayoutBindingImpl extends CustomPlanFinalLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are matched by id, into slots 3 and 4; the root, plan name and
        // price fill slots 0 to 2, and those three are the ones whose tags are reset below.
        sViewsWithIds.put(R.id.selectedPlansText, 3);
        sViewsWithIds.put(R.id.purchaseDateText, 4);
    }

    public CustomPlanFinalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 plan name, 2 price, 3 selected plans, 4 purchase date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomPlanFinalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; the purchase date is the fourth argument but reads slot
        // 4, and the selected plans label reads slot 3.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.planFinalLayout.setTag(null);
        this.planNameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Invalidating at the end makes the first pass fill both labels even if no plan is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x2 alone satisfies the 0x3 mask in
                // executeBindings.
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
        // 17 is the same id that setPlanFinal reports through notifyPropertyChanged; any other id
        // returns false.
        if (17 == variableId) {
            setPlanFinal((PlanFinal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanFinal(@Nullable PlanFinal PlanFinal) {
        this.mPlanFinal = PlanFinal;
        synchronized(this) {
            // Same lock that executeBindings holds while it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setPlanFinal arriving during binding
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanFinal planFinal = mPlanFinal;
        String planFinalGetPlanNameJavaLangString = null;
        String stringValueOfPlanFinalGetPrice = null;
        // These defaults apply when planFinal is null: the name stays null and the price stays 0f,
        // so the price label still shows the prefix followed by "0.0/-".
        float planFinalGetPrice = 0f;

        // Example: a price of 199.5f gives Float.toString "199.5", so the label reads the prefix
        // literal, then "199.5", then "/-"; a whole price such as 200f shows "200.0", because
        // Float.toString keeps a decimal.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both getters are skipped, but the price text is still built
                // from the 0f default.
                if (planFinal != null) {
                    // read planFinal.price
                    planFinalGetPrice = planFinal.getPrice();
                    // read planFinal.planName
                    planFinalGetPlanNameJavaLangString = planFinal.getPlanName();
                }

                // read ("\u20b9 ") + (Float.toString(planFinal.getPrice()))
                stringValueOfPlanFinalGetPrice = ("\u20b9 ") + (Float.toString(planFinalGetPrice));

                // read (("\u20b9 ") + (Float.toString(planFinal.getPrice()))) + ("/-")
                stringValueOfPlanFinalGetPrice = (stringValueOfPlanFinalGetPrice) + ("/-");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both labels are written together under the same mask, so a change to the model
            // always refreshes the name and the price as a pair.
            TextViewBindingAdapter.setText(this.planNameText, planFinalGetPlanNameJavaLangString);
            TextViewBindingAdapter.setText(this.priceText, stringValueOfPlanFinalGetPrice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can schedule a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planFinal
        flag 1 (0x2L): null
    flag mapping end*/
}
