/*
 * Binds five stacked text rows inside a root ConstraintLayout, passing the root and each row,
 * found by id, to the superclass. The constructor maps the views, moves the root's tag slot to
 * this binding and asks for a rebind. With no bound variables, executeBindings does nothing but
 * mark the binding clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class FiveRowsBinding extends CheckCouponsAmountsLineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.first_row, 1);
        sViewsWithIds.put(R.id.second_row, 2);
        sViewsWithIds.put(R.id.third_row, 3);
        sViewsWithIds.put(R.id.fourth_row, 4);
        sViewsWithIds.put(R.id.fifth_row, 5);
    }

    public FiveRowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root is slot 0, and first_row to fifth_row take slots 1 to 5 in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FiveRowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters set the order, so the slots go in as 0, 5, 1, 4, 2, 3. The
        // third row (slot 3) is cast to DiscountAmountTextView while the other rows are
        // DiscountFontTextView, so the layout must use that type there.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[1]
            , (DiscountFontTextView) bindings[4]
            , (DiscountFontTextView) bindings[2]
            , (DiscountAmountTextView) bindings[3]
        );
        // container is the slot-0 root passed to super.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L sets the single dirty bit; this layout binds no variables, so there is no
                // other bit to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind step here; after it hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;

        }
    }
}
