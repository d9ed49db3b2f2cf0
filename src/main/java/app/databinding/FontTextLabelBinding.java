/*
 * Binds a layout whose only view is its root text view. With no id table, the scan fills just the
 * single root slot. That slot goes straight to the superclass, which exposes it as itemText.
 * invalidateAll, executeBindings and hasPendingBindings share the one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FontTextLabelBinding extends DeclareActionsSearchBranchStoreItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only view mapped; no other id needs a slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    public FontTextLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Length 1: slot 0 is the root itself, and it must be the custom font text view cast
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FontTextLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[0]
        );
        // Clears the tag on the root text view, reached through the inherited field.
        this.itemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No variables, so the pass only clears the flag.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Reports pending from construction until the first pass clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
