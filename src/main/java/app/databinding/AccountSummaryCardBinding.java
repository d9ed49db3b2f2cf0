/*
 * Maps the views of an account summary card into a typed holder. The public constructor has
 * mapBindings gather the root and ten views with ids into an array, and the private one casts each
 * slot and passes it to the superclass. executeBindings writes no view values, so the synchronized
 * dirty flag just records whether a rebind is pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AccountSummaryCardBinding extends ChargeAccountHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array mapBindings returns; slot 0 holds the root, so
        // these ten ids fill slots 1 to 10.
        sViewsWithIds.put(R.id.shadowRootView, 1);
        sViewsWithIds.put(R.id.topCard, 2);
        sViewsWithIds.put(R.id.currency, 3);
        sViewsWithIds.put(R.id.accountNumber, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.balanceTitle, 6);
        sViewsWithIds.put(R.id.balance, 7);
        sViewsWithIds.put(R.id.availableBalanceTitle, 8);
        sViewsWithIds.put(R.id.availableBalance, 9);
        sViewsWithIds.put(R.id.cicrle, 10);
    }

    public AccountSummaryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are the ten ids plus the root; a smaller count would put bindings[10] below
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountSummaryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Views go in the superclass constructor's
        // parameter order, not slot order, so accountNumber (slot 4) comes first; a view of
        // another class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Clears the tag mapBindings used to find the root view, leaving that view's tag free.
        this.contentLayout.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 0x1 and
        // schedules the first bind.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
