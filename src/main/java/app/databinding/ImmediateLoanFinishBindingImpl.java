package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * View-only binding for the loan finish screen; every view is reached through the parent's fields,
 * none through expressions.
 */
public class ImmediateLoanFinishBindingImpl extends ImmediateLoanFinishBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.immediate_loan_finish_subtitle, 1);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_amount, 2);
        sViewsWithIds.put(R.id.immediate_loan_finish_top_notice, 3);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_separator1, 4);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_barrier, 5);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_subtitle, 6);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_purpose, 7);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_monthly_payment, 8);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_payments, 9);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_interest, 10);
        sViewsWithIds.put(R.id.immediate_loan_finish_loan_separator2, 11);
        // Slots run 1 to 12 with 0 kept for the root; the constructor below casts bindings by
        // these exact numbers.
        sViewsWithIds.put(R.id.immediate_loan_finish_details, 12);
    }

    private final androidx.core.widget.NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public ImmediateLoanFinishBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve ids above; adding an id to the map means raising
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ImmediateLoanFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 12
        // comes first; swapping two casts of the same type compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.confirmations_step.ImmediateLoanConfirmationDetailsItem) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView) bindings[9]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView) bindings[7]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag stops the root from being treated as an unmapped tagged view on a later
        // pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only bit 0x1 exists because there is nothing else to track; any nonzero
                    // value means a rebind is pending.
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
        // no binding expressions in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
