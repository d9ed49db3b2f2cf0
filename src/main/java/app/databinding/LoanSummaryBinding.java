/*
 * Wires a constraint-layout root and six child views to a superclass, and binds no variables. The
 * views are a titles row, three amount views, a date and an interest text. The public constructor
 * maps the view tree into seven slots, and the private one casts them into the superclass fields.
 * The constructor ends by requesting a rebind, and executeBindings answers it only by clearing the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class LoanSummaryBinding extends DischargeBoardSummaryItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.titles, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.newInterest, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.interest, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.principal, 5);
        // Slot 6, the highest, sets the array size of 7 used below.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.date, 6);
    }

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public LoanSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoanSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameters, not slot order. Slot 3 comes first and the
        // titles row, slot 1, comes last. Three casts share the amount type, so swapping them
        // would compile but bind the wrong view.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is cast from slot 0 and its mapping tag is cleared. The root is kept only in
        // this private field.
        this.mRoot.setTag(null);

        setRootTag(root);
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
            // Nonzero means invalidateAll has run and executeBindings has not yet cleared it.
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
