package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout has no ids, so the id map is null and only the root is mapped.
 */
public class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null map tells mapBindings there are no id-keyed views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout rootLayout;

    // members
    private long mDirtyFlags = -1L;

    public EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 1 holds only the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks the binding pending.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views, only the component, root and a count of zero observed
        // fields.
        super(bindingComponent, root, 0
                );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        // Requests the initial rebind.
        invalidateAll();
    }

}
