/*
 * Binds a layout that is only a LinearLayout root, with no ids or includes, so mapBindings fills
 * one slot and the superclass receives no views. The constructor clears and sets the root tag and
 * calls invalidateAll; executeBindings just resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLinearBinding extends MultiSignatureSeparatorBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A null id map leaves slot 0, the root, as the only entry.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public RootLinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private RootLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are tracked, so bit 0x1 alone marks a full rebind.
        super(bindingComponent, root, 0);
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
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
            // True only between invalidateAll and the next executeBindings.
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
