/*
 * Fills a leaderboard row from a LeaderboardData object, writing the name, category name, obtained
 * mark and a formatted cash amount into four text views. State lives in mDirtyFlags, a bit set
 * guarded by this object's monitor. setLeaderboardData sets bit 0x1 and invalidateAll sets bit
 * 0x2, and either bit makes executeBindings read the data and push every text. The constructor
 * maps the view tree first, because the super constructor and the view fields take their
 * references from the array that mapBindings returns. It ends by invalidating, so the first pass
 * shows the data or the null defaults.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CustomLeaderboardLayoutBindingImpl extends CustomLeaderboardLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the bindings array. Slots 1 to 7 feed the
        // public fields. Slot 0 (the root) and slots 8 to 10 (the expression-bound text views) are
        // located without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.claimItButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.crownImage, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.leaderboardItemLayout, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.linearLayout3, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.paytmCashText, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.paytmImage, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.rankText, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomLeaderboardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root at 0, seven views with ids at 1 to 7, and three
        // expression-bound text views at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomLeaderboardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Each tag is cleared after mapping, so it no longer holds the marker used to find the
        // view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Stores this binding on the root view, so the static bind lookup can return it for the
        // same view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is assigned, not ORed, so it replaces any
                // pending 0x1; the binding pass handles both alike because its mask 0x3 covers
                // both.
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

    /**
     * Returns true only for BR.leaderboardData. Any other id is ignored and reported as false, so
     * the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.leaderboardData == variableId) {
            setLeaderboardData((smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeaderboardData(@Nullable smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardData LeaderboardData) {
        this.mLeaderboardData = LeaderboardData;
        synchronized(this) {
            // Only marks the field dirty. The views stay untouched until the scheduled pass runs
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the @Bindable leaderboardData property changed.
        notifyPropertyChanged(BR.leaderboardData);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a field
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setter call during the pass
        // therefore sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardData leaderboardData = mLeaderboardData;
        java.lang.String leaderboardDataName = null;
        java.lang.String leaderboardDataCategoryName = null;
        float leaderboardDataObtainMark = 0;
        java.lang.String leaderboardDataObtainMarkString = null;
        int leaderboardDataPaytmCash = 0;
        java.lang.String paytmCashTextAndroidStringPriceLeaderboardDataPaytmCash = null;
        // The initial all-ones flags, 0x1 and 0x2 all pass this mask, so every pass that runs
        // rewrites all four texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the defaults stay. Name and category are null (blank text), the mark
            // is 0 and shows as "0.0", and cash 0 is formatted into the price string.
            if (leaderboardData != null) {
                // read leaderboardData.name
                leaderboardDataName = leaderboardData.getName();
                // read leaderboardData.categoryName
                leaderboardDataCategoryName = leaderboardData.getCategoryName();
                // read leaderboardData.obtainMark
                leaderboardDataObtainMark = leaderboardData.getObtainMark();
                // read leaderboardData.paytmCash
                leaderboardDataPaytmCash = leaderboardData.getPaytmCash();
            }
            // read String.valueOf(leaderboardData.obtainMark)
            leaderboardDataObtainMarkString = java.lang.String.valueOf(leaderboardDataObtainMark);
            // read @string/price
            paytmCashTextAndroidStringPriceLeaderboardDataPaytmCash = paytmCashText.getResources().getString(R.string.price, leaderboardDataPaytmCash);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, which avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, leaderboardDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, leaderboardDataCategoryName);
            // String.valueOf on the float keeps a decimal point: an obtainMark of 12f shows as
            // "12.0", and 7.5f shows as "7.5".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, leaderboardDataObtainMarkString);
            // The cash text comes from the price string resource, with paytmCash as its integer
            // format argument, looked up through paytmCashText's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paytmCashText, paytmCashTextAndroidStringPriceLeaderboardDataPaytmCash);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leaderboardData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
