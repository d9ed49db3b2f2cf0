/*
 * Concrete binding for a status item layout with no bound variables. It maps the layout's views
 * into slots, stores itself on the root view, and keeps a dirty flag that invalidateAll sets and
 * executeBindings clears; a rebind writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

public class AmountStatusBinding extends StatusItemListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two ids take slots 1 and 2, and the tagged root takes slot 0, which is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.status_type, 1);
        sViewsWithIds.put(R.id.grayLineSeperator, 2);
    }

    public AmountStatusBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private AmountStatusBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast follows the slot numbers above; a layout whose views have other types fails
        // here with ClassCastException.
        super(component, root, 0, (ConstraintLayout) bindings[0], (View) bindings[2], (DiscountAmountTextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
