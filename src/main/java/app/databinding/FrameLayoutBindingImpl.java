/*
 * Binds a layout whose only view is a FrameLayout root, keeps it in a private field, and binds no
 * expressions. As in the other implementation classes, the pending state is one flag: the
 * constructor's invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBindingImpl extends PlainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: there are no included layouts and no id-mapped views, so only the root is
        // mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Private, so callers reach the FrameLayout through the root view, not through this field.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    /**
     * Every bit is set until invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because slot 0, the root, is the only view mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views to the superclass, only the component, root and a local field count of
        // 0.
        super(bindingComponent, root, 0
);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole binding, so 1 means fully dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound values exist, so resetting the flag is all a binding pass does.
            dirtyFlags = 0;
        }
    }
}
