/*
 * Wraps a root layout that holds two included row bindings and keeps them in step with itself.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to both children, second
 * item first. The parent has no variables of its own, so its own flag only marks that a pass is
 * due.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeclarationPatternsBinding extends DeclarationPatternSelectionBinding  {

    /**
     * Slot 0's layout contains two includes of the same row layout, placed at bindings slots 1 and
     * 2; no plain view ids are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray viewsWithIds = null;
    static
    {
        includes.setIncludes(0,
            new String[] {"declaration_pattern","declaration_pattern"},
            new int[] {1,2},
            new int[] {com.ideomobile.DiscountBusiness.R.layout.declaration_pattern,
                com.ideomobile.DiscountBusiness.R.layout.declaration_pattern});
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeclarationPatternsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The superclass is told of two observed fields, which own bits 0 and 1, so the
                // invalidate-all flag sits at bit 2, value 4.
                mDirtyFlags = 4L;
        }
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(secondItem);
        executeBindingsOn(firstItem);
    }
    private DeclarationPatternsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (app.databinding.ImageCardRowBinding) bindings[2]
            , (app.databinding.ImageCardRowBinding) bindings[1]
            );
        // Registers each child with this parent so that a rebind request from the child is routed
        // through the parent.
        setContainedBinding(this.firstItem);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.secondItem);
        setRootTag(root);
        invalidateAll();
    }
}
