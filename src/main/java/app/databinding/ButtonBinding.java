/*
 * Binds a layout whose single mapped view is its root button, with no bound expressions. The
 * constructor maps the view tree into a one-slot array, hands slot 0 to the base class and tags
 * the root. The three overrides only set, read and clear one dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public class ButtonBinding extends UploadDocsPopupItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so a rebind counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id table, mapBindings fills only slot 0, which holds the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscountFontButton) bindings[0]);
        // The root is the base class's actionButton field, so its tag is cleared through that field.
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
