/*
 * Builds typed view references for a balance and utilization layout. The public constructor walks
 * the inflated view tree once with mapBindings. The private constructor casts each slot of the
 * resulting array and passes it to the superclass, then tags the root and schedules a first
 * rebind. A single dirty flag, guarded by the instance lock, is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which assigns no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class BalanceUtilizationBinding extends CreditCardNabatAmountProgressBarViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so the ID
     * slots run from 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_and_utilization_views, 1);
        sViewsWithIds.put(R.id.right_balance_container, 2);
        sViewsWithIds.put(R.id.balance_title, 3);
        sViewsWithIds.put(R.id.balance_value, 4);
        sViewsWithIds.put(R.id.left_balance_container, 5);
        sViewsWithIds.put(R.id.utilization_title, 6);
        sViewsWithIds.put(R.id.utilization_value, 7);
        sViewsWithIds.put(R.id.progress_bar_view, 8);
        sViewsWithIds.put(R.id.grey_line, 9);
        sViewsWithIds.put(R.id.white_seperator, 10);
        sViewsWithIds.put(R.id.green_line, 11);
    }

    private long mDirtyFlags = -1;

    public BalanceUtilizationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 12 must exceed the largest slot in sViewsWithIds, here 11, or
        // mapBindings would have no slot for green_line.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BalanceUtilizationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The views follow the superclass parameter
        // order, not slot order: balance_title, put at slot 3, is read as bindings[3] and passed
        // second.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (DiscountFontTextView) bindings[3]
                , (DiscountAmountTextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[11]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (DiscountFontTextView) bindings[6]
                , (DiscountAmountTextView) bindings[7]
                , (View) bindings[10]
        );
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit, then requestRebind() requests a rebind.
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0x0L;
        }
    }
}
