/*
 * Maps an upload-documents layout, with its upload button, notice and RecyclerView, into typed
 * fields and runs the dirty-flag cycle that data binding expects. The public constructor builds
 * the slot array. The private one distributes the slots, keeps the root locally and requests a
 * first bind. executeBindings then only clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds the upload-documents layout into QuanoRoUploadDocsBinding's fields.
 */
public class UploadDocsBinding extends QuanoRoUploadDocsBinding {

    /**
     * Keeps slot 0, the root, since the super call receives only slots 1 to 6.
     */
    private final ConstraintLayout rootLayout31;
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_docs_top_layout, 1);
        sViewsWithIds.put(R.id.upload_docs_upload_btn, 2);
        sViewsWithIds.put(R.id.upload_docs_upload_btn_text, 3);
        sViewsWithIds.put(R.id.upload_docs_notice_img, 4);
        sViewsWithIds.put(R.id.upload_docs_notice_text, 5);
        sViewsWithIds.put(R.id.upload_docs_recyclerview, 6);
                        }

    private long mDirtyFlags = -1L;

    public UploadDocsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six IDs in the table plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UploadDocsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, for example R.id.upload_docs_notice_img maps to
        // 4, so bindings[4] is the first view argument.
        super(bindingComponent, root, 0
                        , (ImageView) bindings[4]
            , (DiscountFontTextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (DiscountFontTextView) bindings[3]
            );
        this.rootLayout31 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout31.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock before requestRebind, so the scheduled
     * executeBindings sees work pending and then clears it.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
