/*
 * Binds a rejection info and confirmation layout. One mapping pass collects the ConstraintLayout
 * root and fourteen id-tagged views into a 15-slot array. The root is kept as rootLayout and the
 * rest go to QuanoRoRejectInfoBinding's constructor, including an amount text view, a
 * QuanoRoInfoCustomView and a NestedScrollView. No expressions are bound, so the three overrides
 * only set, test and clear a pending-rebind flag under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

@SuppressWarnings("unchecked")
public class QuanoRoRejectBinding extends QuanoRoRejectInfoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind is pending. It starts at -1 and invalidateAll writes 0x1.
     */
    private  long mDirtyFlags = -1L;
    
    /**
     * Root ConstraintLayout from slot 0; it is not passed to the superclass.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is cast below to ConstraintLayoutWithShadows, so the view carrying this id in the
        // layout must be of that type.
        sViewsWithIds.put(R.id.foreign_receipts_reject_info_title_layout, 1);
        sViewsWithIds.put(R.id.foreign_receipts_reject_info_title, 2);
        sViewsWithIds.put(R.id.foreign_receipts_reject_info_amount, 3);
        sViewsWithIds.put(R.id.foreign_receipts_reject_info_divider, 4);
        sViewsWithIds.put(R.id.foreign_receipts_reject_info_scrollview, 5);
        sViewsWithIds.put(R.id.foreign_receipts_reject_custom_info, 6);
        sViewsWithIds.put(R.id.foreign_receipts_reject_confirmation_layout, 7);
        sViewsWithIds.put(R.id.foreign_receipts_reject_confirmation_divider, 8);
        sViewsWithIds.put(R.id.foreign_receipts_reject_confirmation_reason, 9);
        sViewsWithIds.put(R.id.foreign_receipts_reject_confirmation_reason_value, 10);
        sViewsWithIds.put(R.id.foreign_receipts_reject_confirmation_divider2, 11);
        sViewsWithIds.put(R.id.foreign_receipts_reject_confirmation_terms, 12);
        sViewsWithIds.put(R.id.foreign_receipts_reject_confirmation_terms_value, 13);
        sViewsWithIds.put(R.id.foreign_receipts_reject_info_bottom_divider, 14);
    }

    public QuanoRoRejectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the fourteen mapped slots plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }
    private QuanoRoRejectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass parameter order, starting with the confirmation dividers 8
        // and 11. Dividers 4, 8, 11 and 14 are all plain Views, so swapping any two would compile
        // but mix up which field gets which divider.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (com.evnovia.discount_business.ui.foreign_trade_receipts.QuanoRoInfoCustomView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once all views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
