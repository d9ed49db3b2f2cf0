/*
 * Turns a loan payment row into typed references for the superclass: an options icon, payment
 * number, monthly return, next payment, title, balance, a slash, the amount and a red warning
 * icon. mapBindings fills ten slots, the root at 0 and the nine ids at 1 to 9. The binding starts
 * dirty, invalidates on construction and clears its flag on rebind without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class LoanPaymentItemBinding extends LoansLobbyItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ItemOptionsIcon, 1);
        sViewsWithIds.put(R.id.paymentNumber, 2);
        sViewsWithIds.put(R.id.monthlyReturn, 3);
        sViewsWithIds.put(R.id.nextPayment, 4);
        // This id comes from another resource class; it still maps to slot 5 like the rest.
        sViewsWithIds.put(com.google.firebase.R.id.title, 5);
        sViewsWithIds.put(R.id.loanBalance, 6);
        sViewsWithIds.put(R.id.slash, 7);
        sViewsWithIds.put(R.id.loanAmount, 8);
        sViewsWithIds.put(R.id.redWarning, 9);
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LoanPaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus nine ids, the highest at slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoanPaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: 1, 8, 6, 3, 4, 2, 9, 7, 5. Slots
        // 4, 6 and 8 are cast to the amount text type and the others to the font text or image
        // type, so a layout change to any of those views must keep its type or the cast throws.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Resetting to 0 is all a rebind does here, since no expression values exist to push
            // into the row's views.
            mDirtyFlags = 0L;
        }
    }
}
