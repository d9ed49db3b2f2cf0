/*
 * Binds a layout whose root ConstraintLayout holds a single FrameLayout container. mapBindings
 * returns a two-slot array with the root at 0 and the container at 1. The container goes to the
 * superclass and the root is kept here. As in the sibling bindings, invalidateAll sets the dirty
 * flag and executeBindings clears it, with hasPendingBindings reading it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ZoomedCheckFragmentBinding extends FrameBinding {
    private static final IncludedLayouts sIncludes;

    /**
     * The root from slot 0, kept here because the superclass receives only the FrameLayout.
     */
    private final ConstraintLayout mContainer;
    private long mDirtyFlags;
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

    public ZoomedCheckFragmentBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Two slots: the root plus the zoomed_check_fragment_container id below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ZoomedCheckFragmentBinding.sIncludes, ZoomedCheckFragmentBinding.sViewsWithIds));
    }

    private ZoomedCheckFragmentBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The container at slot 1 must be a FrameLayout, or the cast throws when the binding is
        // built.
        super(bindingComponent, root, 0, (FrameLayout)bindings[1]);
        // -1 then invalidateAll's 1 means a rebind is owed right after construction.
        this.mDirtyFlags = -1;
        this.mContainer = (ConstraintLayout)bindings[0];
        this.mContainer.setTag((Object)null);
        // Puts this binding on the root view so it can be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expression feeds the views.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.zoomed_check_fragment_container, 1);
    }
}
