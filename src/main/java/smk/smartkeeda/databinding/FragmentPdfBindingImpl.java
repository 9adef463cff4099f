/*
 * Concrete binding for the PDF layout that only resolves view references. mapBindings fills a
 * sixteen-slot array with the root LinearLayout at slot 0 and the fifteen views looked up by id at
 * slots 1 to 15. The private constructor then casts those slots into the base fields. There are no
 * includes, variables, observed fields or expressions, so the dirty flag has a single bit, 0x1.
 * invalidateAll sets that bit and executeBindings clears it without doing any other work, and
 * hasPendingBindings reports whether the bit is still set.
 */
package smk.smartkeeda.databinding;
import smk.smartkeeda.R;
import smk.smartkeeda.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentPdfBindingImpl extends FragmentPdfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes.
        sIncludes = null;
        // Each id maps to the slot that the private constructor casts for the matching field, so
        // the numbers here and the casts must stay aligned.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(smk.smartkeeda.R.id.backButton, 1);
        sViewsWithIds.put(smk.smartkeeda.R.id.closeButton, 2);
        sViewsWithIds.put(smk.smartkeeda.R.id.noPdfsLayout, 3);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfAppBar, 4);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfCollapsingToolbar, 5);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfLayout, 6);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfRecyclerView, 7);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfTabLayout, 8);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfToolbar, 9);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfViewPager, 10);
        sViewsWithIds.put(smk.smartkeeda.R.id.searchButton, 11);
        sViewsWithIds.put(smk.smartkeeda.R.id.searchEditText, 12);
        sViewsWithIds.put(smk.smartkeeda.R.id.searchLayout, 13);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLineRecy, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots; each slot from 1 to 15 is cast in field order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root has been mapped, its tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, because there are no children to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so neither argument is read.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change returns false and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flag is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
