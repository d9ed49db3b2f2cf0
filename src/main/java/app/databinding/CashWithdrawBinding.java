/*
 * Maps a cash-withdrawal amount screen onto the fields of its parent binding. The screen has a
 * wheel picker, a bottom shape image, and three rows that each pair a value with a caption: the
 * maximum amount, the balance, and the available balance. The root ConstraintLayout fills the
 * parent's contentLayout field. After mapping, the constructor clears the root tag and calls
 * invalidateAll. The resulting pass only clears the dirty flag, because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CashWithdrawBinding extends CashWithdrawSelectAmountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot. Each row takes three consecutive slots (layout, value, text):
     * maximum amount 1 to 3, balance 4 to 6, available balance 7 to 9. The picker is at 10 and the
     * bottom shape at 11.
     */
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawMaxAmountLayout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawMaxAmountValue, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawMaxAmountText, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawBalanceLayout, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawBalanceValue, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawBalanceText, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawAvailableBalanceLayout, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawAvailableBalanceValue, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cashWithdrawAvailableBalanceText, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amountPicker, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bot_scrollView_bottomShape, 11);
    }
    // fields
    private long mDirtyFlags = -1;

    public CashWithdrawBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots, because slot 0 is the root and the highest id slot is 11. Adding a view with
        // an id means adding a map entry and raising this size.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CashWithdrawBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor's parameters: picker (10), bottom shape (11),
        // then the available-balance row 7, 9, 8, then balance 4, 6, 5, then maximum 1, 3, 2, and
        // the root (0) last. Each row's value view (a DiscountAmountTextView) comes after its
        // caption TextView.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // contentLayout is the root from slot 0; clearing its tag marks it as mapped.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is evaluated; resetting the flag to 0 is the entire pass.
                this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A set flag makes hasPendingBindings true, and requestRebind schedules the pass that
            // clears it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
