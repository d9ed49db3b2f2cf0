/*
 * Wires a linear-layout root and eleven child views to a superclass, and binds no variables. The
 * views are a close button, a title, four fixed day options, an other-day row with its text and
 * selection mark, a notice and a continue button. mapBindings fills a twelve-slot array, and the
 * private constructor hands each slot to the superclass in that constructor's parameter order.
 * invalidateAll then requests a rebind, whose executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class DayOfChargeBinding extends DayOfChargeDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 go to these ids in the order listed; slot 0 is reserved for the root.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_close_btn, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_title, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day1, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day2, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day10, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day15, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day_other_layout, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day_other_selected, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day_other, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day_bottom_notice, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.day_of_charge_day_continue_btn, 11);
    }

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mRoot;

    public DayOfChargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots are needed: the root plus the eleven ids. A smaller size would leave no
        // room for the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DayOfChargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order. The day options come in as slot 3, then 5,
        // then 6, then 4, and the title, slot 2, comes last. Any change must keep each cast
        // aligned with the matching superclass parameter, not with the slot numbers.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while it was being mapped.
        this.mRoot.setTag(null);

        setRootTag(root);
        // invalidateAll runs last, after the views and the root tag are in place. It replaces the
        // initial -1 flags with 0x1 and asks the base class to schedule a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings has run once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

}
