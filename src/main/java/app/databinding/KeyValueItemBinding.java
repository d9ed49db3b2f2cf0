/*
 * Binds a two-text row layout. mapBindings fills a three-slot array with the root and two text
 * views, and the private constructor hands the text views to the superclass. Nothing is bound by
 * expression, so the flag set by invalidateAll is simply cleared again by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class KeyValueItemBinding extends MultiSignatureFinishItemBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Pending-change bits, read and written only under this object's lock.
     */
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public KeyValueItemBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Three slots: the root at 0, then item_value at 1 and item_key at 2 as registered below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, KeyValueItemBinding.sIncludes, KeyValueItemBinding.sViewsWithIds));
    }

    private KeyValueItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 2 (item_key) is passed before slot 1 (item_value), matching the superclass
        // parameter order rather than the numbering in the static block.
        super(bindingComponent, root, 0, (DiscountFontTextView)bindings[2], (DiscountFontTextView)bindings[1]);
        // -1 followed by invalidateAll's 1 leaves exactly one pending rebind once construction
        // ends.
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout)bindings[0];
        // The tag cleared here is the one mapBindings used to find the root.
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing without touching any view is all a rebind does here.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.item_value, 1);
        KeyValueItemBinding.sViewsWithIds.put(R.id.item_key, 2);
    }
}
