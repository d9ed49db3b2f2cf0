/*
 * Binds a single uploaded-document row: a LinearLayout root holding an image, a type text, a name
 * shown on a DiscountFontButton, and a delete image. The constructor fills five slots in one tree
 * walk. It passes four views to QuanoRoUploadItemBinding and keeps the root in mboundView0. No
 * variables are bound, so only the dirty flag changes across invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;

public class UploadDocsItemBinding extends QuanoRoUploadItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 for the row's views; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upload_docs_item_doc_img, 1);
        sViewsWithIds.put(R.id.upload_docs_item_doc_type, 2);
        sViewsWithIds.put(R.id.upload_docs_item_doc_name, 3);
        sViewsWithIds.put(R.id.upload_docs_item_delete, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public UploadDocsItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 5 is four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UploadDocsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The delete image from slot 4 comes first, then the document image from slot 1. The name
        // in slot 3 is cast to DiscountFontButton, so that view must be one.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
        // Unlike the other bindings here, this root is a LinearLayout, not a ConstraintLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the row root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the row dirty and queues one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; the row's views keep their inflated state.
            mDirtyFlags = 0L;
        }
    }
}
