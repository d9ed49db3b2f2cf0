/*
 * Binds the deposits layout. A 3-slot array holds the root, the depositsContent container at slot
 * 1 and the amount view at slot 2, which the private constructor passes to the superclass with the
 * amount first. No variables are bound, so the dirty flag is the only state and rebinding just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

public class DepositsBinding extends AmountLinearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.depositsContent, 1);
        sViewsWithIds.put(R.id.amount, 2);
    }

    // members
    private long mDirtyFlags = -1L;

    public DepositsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag that invalidateAll set. There is nothing further to apply.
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
            // A nonzero flag makes hasPendingBindings return true until executeBindings runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private DepositsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is amount (slot 2) and then depositsContent (slot 1), matching the superclass
        // parameters rather than slot order.
        super(bindingComponent, root, 0
                , (DiscountAmountTextView) bindings[2]
                , (LinearLayout) bindings[1]);

        // The root's mapping tag is cleared, the root is tagged with this binding, and the first
        // bind is requested.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
