/*
 * Binds a root layout and two icons, checkImage and exitIcon, to the base class's fields. The
 * constructor maps three slots and passes them to the base class. It then clears the root's tag
 * through the inherited rootLayout field, tags the root with this binding and queues one rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a layout with a rootLayout and two image views, none with bound expressions, so the
 * dirty flag only tracks a pending full rebind.
 */
public class CheckExitBinding extends RootIconsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because mapBindings puts the root in slot 0, and the three-slot array
        // built below must reach slot 2.
        sViewsWithIds.put(R.id.checkImage, 1);
        sViewsWithIds.put(R.id.exitIcon, 2);
    }

    private long dirtyFlags = -1;

    public CheckExitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckExitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. Setting it marks the whole layout for a rebind, which
            // requestRebind then schedules.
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
