/*
 * Binds the immediate loan confirmation screen to FragmentImmediateLoanConfirmationBinding with no
 * data variables. The static block assigns seventeen view ids to slots 1 to 17, mapBindings fills
 * an eighteen-entry array from the view tree, and the private constructor casts each slot to its
 * widget type. It passes them to the base class in that class's parameter order, which differs
 * from slot order, and keeps the NestedScrollView root from slot 0 in a private field. Afterwards
 * the only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImmediateLoanConfirmationBindingImpl extends FragmentImmediateLoanConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the listing here; the constructor reads them out of order, for
        // example details (slot 17) is passed first.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_subtitle, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_amount, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_top_notice, 3);
        // The barrier gets a slot because the base class takes a Barrier reference, cast from slot
        // 4.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_barrier, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_purpose, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_purpose_value, 6);
        // Each separator slot (7, 10, 13, 16) is cast to a plain View.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_separator1, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_monthly_payment, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_monthly_payment_value, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_separator2, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_payments, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_payments_value, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_separator3, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_interest, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_interest_value, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_loan_separator4, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.immediate_loan_confirmation_details, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    /**
     * -1 marks every bit dirty until the constructor resets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ImmediateLoanConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0 plus seventeen ids; an id mapped to an index above 17
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ImmediateLoanConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order: details, loan amount, barrier, interest pair, monthly payment pair,
        // payments pair, purpose pair, four separators, subtitle, top notice; so slot 14
        // (interest) is the fourth view argument.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.confirmations_step.ImmediateLoanConfirmationDetailsItem) bindings[17]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        // The root is not a base-class parameter, so it is cast and stored here before its tag is
        // cleared.
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only resets the flag.
            dirtyFlags = 0x0L;
        }
    }
}
