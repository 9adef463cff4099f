/*
 * Binds the diagnostic history layout and manages a nested binding for its included no-internet
 * layout. mapBindings places the root, nine id-bearing views and the included binding into an
 * eleven-slot array, and the constructor registers the nested binding as local field 0.
 * Invalidation, pending checks, lifecycle owner and binding passes are all forwarded to the nested
 * binding, so both stay in step. Two flags track state: bit 0 is set when the nested binding
 * reports a change, and bit 1 when the whole binding is invalidated.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentDiagnosticTestHistoryBindingImpl extends FragmentDiagnosticTestHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the bindings array passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits directly under the view in slot 0, the root, and its binding is stored
        // in slot 10, which is one more than the highest id slot.
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {10},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        // Slots 1 to 9 hold named views; slot 10 is kept for the included binding, so no id maps
        // to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.diagonasticHistoryRecyclerView, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.myDiagonasticAppBar, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.myDiagonasticCollapsingToolbar, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.myDiagonasticImage, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.myDiagonasticLayout, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.myDiagonasticScrollView, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.noDiagnosticHistoryLayout, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.progressIndicator, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDiagnosticTestHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10: the root, nine views and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDiagnosticTestHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for noInternetLayout. Arguments follow the
        // parent's parameter order, so slot 10 is passed before slot 9.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (LayoutNoInternetBinding) bindings[10]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1 (0x2) for a full invalidation, leaving bit 0 for changes reported by
                // the nested binding.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, so both bindings rebind on the next pass.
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
        // Even with no own flags set, work pending in the included binding counts as pending here.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the no-internet binding, is tracked; any other id returns false, meaning
        // no change is recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        // Only a change to all fields marks bit 0 (0x1). Other field ids return false and leave
        // the flags as they were.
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
        // After clearing its own flags, the binding runs any pending bindings in the included
        // layout as part of the same pass.
        executeBindingsOn(noInternetLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
