/*
 * Binds a layout that has one subtitle text view inside a root linear layout. The text view goes
 * to the superclass and the root is kept locally. mapBindings fills two slots: slot 0 for the root
 * and slot 1 for the subtitle. The constructor then clears the root's tag, registers the binding
 * on the root view and marks it dirty. executeBindings only resets the dirty flag, since nothing
 * is bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class UploadDocsSubtitleBinding extends QuanoRoUploadTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The single identified view takes slot 1; slot 0 is the root, so mapBindings is sized 2.
        sViewsWithIds.put(R.id.upload_docs_subtitle, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public UploadDocsSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UploadDocsSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        // Slot 0 must be a LinearLayout, matching the cast here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
