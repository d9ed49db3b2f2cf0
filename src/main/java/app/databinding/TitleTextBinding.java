/*
 * Binds a layout with a title text and a separator view under a LinearLayout root. The three-slot
 * array from mapBindings holds the root at 0, the text at 1 and the separator at 2. Both child
 * views are handed to the superclass. The dirty flag goes to 1 on invalidation and back to 0 when
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;

public class TitleTextBinding extends CashWithdrawPichPhoneItemBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Read by hasPendingBindings and written by the other two overrides, always inside
     * synchronized blocks.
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

    public TitleTextBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Size 3 covers the root plus the text and titleSeperator ids below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, TitleTextBinding.sIncludes, TitleTextBinding.sViewsWithIds));
    }

    private TitleTextBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The text at slot 1 is typed as a plain TextView and the separator at slot 2 as a plain
        // View, so the layout may use any subclass of each.
        super(bindingComponent, root, 0, (TextView)bindings[1], (View)bindings[2]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout)bindings[0];
        // Frees the tag mapBindings read so setRootTag can store this binding on the root.
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.text, 1);
        TitleTextBinding.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.titleSeperator, 2);
    }
}
