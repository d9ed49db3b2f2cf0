package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.MovementTypeControllerView;

/**
 * Binds a layout whose views only need lookup: no expressions are bound, so the dirty flag only
 * tracks a pending rebind.
 */
public class SearchByMovementTypeLayoutBindingImpl extends MovementTypeLayoutBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Value is the slot in the bindings array from mapBindings; slot 0 is the root, so ids
        // start at 1 and must match the casts in the constructor.
        viewsWithIds.put(R.id.horizontalScrollView, 1);
        viewsWithIds.put(R.id.movementController, 2);
    }

    private long mDirtyFlags = -1L;

    public SearchByMovementTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 is one more than the highest slot used (2); a smaller count would leave a
        // slot out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SearchByMovementTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (LinearLayout) bindings[0], (HorizontalScrollView) bindings[1], (MovementTypeControllerView) bindings[2]
        );
        // Clearing the root's tag keeps it from being taken for a bound view when the root tag is
        // set next.
        this.row.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, so 1 marks everything dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
