/*
 * Concrete binding for the edited loan item layout, which has no bound variables. The constructor
 * collects thirteen views into an array, passes twelve to the parent binding's fields, keeps the
 * root itself and schedules a first rebind. Since executeBindings has nothing to evaluate, the
 * dirty flags only report whether that rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class EditedLoanItemBindingImpl extends InstantLoanFirstStepEditedLoanItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 12 of the bindings array. Slot 0 holds the root layout, which is
     * why mapBindings is asked for 13 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edited_loan_item, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.interestInfo, 3);
        sViewsWithIds.put(R.id.interest, 4);
        sViewsWithIds.put(R.id.pInterest, 5);
        sViewsWithIds.put(R.id.refundInfo, 6);
        sViewsWithIds.put(R.id.refund, 7);
        sViewsWithIds.put(R.id.refundText, 8);
        sViewsWithIds.put(R.id.editPaymentsClicker, 9);
        sViewsWithIds.put(R.id.customLoan, 10);
        sViewsWithIds.put(R.id.checkBox, 11);
        sViewsWithIds.put(R.id.checkBoxOkIcon, 12);
    }
    /**
     * The root is held here because the parent constructor takes only the twelve id-mapped views.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public EditedLoanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditedLoanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. The check box
        // (slot 11) and its ok icon (slot 12) come first, so swapping lines would put views in the
        // wrong fields or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
