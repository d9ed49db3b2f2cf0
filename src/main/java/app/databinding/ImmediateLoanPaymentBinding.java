/*
 * Connects the views of an immediate-loan monthly-payment screen, among them a SeekBar, a CardView
 * and amount texts, to the fields of ImmediateLoanMonthlyPaymentBinding. mapBindings collects
 * nineteen slots. The private constructor passes eighteen of them to the superclass, keeps the
 * root in its own field, then marks the binding dirty. Rebind requests go through invalidateAll,
 * and executeBindings clears the dirty bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ImmediateLoanPaymentBinding extends ImmediateLoanMonthlyPaymentBinding {

    /**
     * Holds slot 0, the root ConstraintLayout, since the super call passes no slot 0 view.
     */
    private final ConstraintLayout rootLayout;
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_card_layout, 1);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_subtitle, 2);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_loan_monthly_amount, 3);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_shadow, 4);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_digital_img, 5);
                                sViewsWithIds.put(R.id.immediate_loan_monthly_payment_payments, 6);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_payments_value, 7);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_divider, 8);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_interest, 9);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_interest_value_layout, 10);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_interest_value, 11);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_interest_actual_value, 12);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_seekbar, 13);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_current_installments_text, 14);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_min_installments_text, 15);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_max_installments_text, 16);
        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_charge_day, 17);
                        sViewsWithIds.put(R.id.immediate_loan_monthly_payment_bottom_notice, 18);
                    }

    private long mDirtyFlags = -1L;

    public ImmediateLoanPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the last slot, 18 for the bottom notice, plus one; slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ImmediateLoanPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: bindings[18], the bottom-notice
        // text, comes first and the card at bindings[1] second; slots 4 and 8 are cast to plain
        // View.
        super(bindingComponent, root, 0
                        , (DiscountFontTextView) bindings[18]
            , (CardView) bindings[1]
            , (DiscountFontTextView) bindings[17]
            , (DiscountFontTextView) bindings[14]
            , (ImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (DiscountFontTextView) bindings[9]
            , (DiscountFontTextView) bindings[12]
            , (DiscountFontTextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (DiscountAmountTextView) bindings[3]
            , (DiscountFontTextView) bindings[16]
            , (DiscountFontTextView) bindings[15]
            , (DiscountFontTextView) bindings[6]
            , (DiscountFontTextView) bindings[7]
            , (SeekBar) bindings[13]
            , (android.view.View) bindings[4]
            , (DiscountFontTextView) bindings[2]
            );
        // Assigned from slot 0 before its tag is cleared; setRootTag then links this binding to
        // root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // pending request set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only resets the flags; nothing is written to the views, so a rebind leaves the screen as
     * inflated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
