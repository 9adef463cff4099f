/*
 * Connects a list-item layout to a Pdf model, and its only data-driven work is copying the Pdf
 * title into pdfNameLabel. setPdf stores the model, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the
 * object lock and writes the title when either bit is set. The other four views are located by id
 * and only exposed as fields.
 */
package smk.smartkeeda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.bookmark.model.Pdf;

public class CustomPdfLayoutBindingImpl extends CustomPdfLayoutBinding {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 5 of the bindings array; slots 0 and 1, the root and the
        // title label, are not matched by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfImageView, 2);
        sViewsWithIds.put(R.id.downloadImageButton, 3);
        sViewsWithIds.put(R.id.downloadCompletedImageView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    public CustomPdfLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, 1 the title label and 2 to 5 the id-matched views from
        // the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomPdfLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange has nothing to track; each cast must
        // line up with the slot numbers in the id table.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (CircularProgressIndicator) bindings[5]
            );
        // The tags used to locate these two views are cleared once the references are held.
        this.pdfListItemLayout.setTag(null);
        this.pdfNameLabel.setTag(null);
        setRootTag(root);
        // Invalidating at the end makes the first pass write the label even if setPdf is never
        // called, in which case the title written is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x2 alone already satisfies the 0x3 mask checked
                // in executeBindings.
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
        // 16 is the same id that setPdf reports through notifyPropertyChanged; any other id
        // returns false, so callers learn that this layout has no such variable.
        if (16 == variableId) {
            setPdf((Pdf) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPdf(@Nullable Pdf Pdf) {
        this.mPdf = Pdf;
        synchronized(this) {
            // Same lock that executeBindings holds while it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setPdf arriving during binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Pdf pdf = mPdf;
        String pdfTitle = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the label
        // is written; with no Pdf set the title stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (pdf != null) {
                    // read pdf.title
                    pdfTitle = pdf.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.pdfNameLabel, pdfTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pdf
        flag 1 (0x2L): null
    flag mapping end*/
}
