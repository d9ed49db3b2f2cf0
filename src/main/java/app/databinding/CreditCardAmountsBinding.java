/*
 * Binds a credit-card amounts layout: six identified views and the root are collected in one pass
 * and handed to the superclass. The root is kept as contentLayout. Its dirty state is a single
 * long, set to 1 by invalidateAll and reset to 0 by executeBindings, so hasPendingBindings is true
 * only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CreditCardAmountsBinding extends AmountsSummaryBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Slots 1 to 6 hold the three amount views, their container, a separator and a link text; slot 0
 * is the root.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
sViewsWithIds.put(R.id.creditCardsContent, 1);
sViewsWithIds.put(R.id.amountInILS, 2);
sViewsWithIds.put(R.id.amountInUSD, 3);
sViewsWithIds.put(R.id.grayLineSeperator, 4);
sViewsWithIds.put(R.id.amountInEUR, 5);
sViewsWithIds.put(R.id.greenTextLink, 6);
}
private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

public CreditCardAmountsBinding(DataBindingComponent bindingComponent, View root) {
    // The 7 is the six ids plus the root slot, and it must stay above the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private CreditCardAmountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The separator at bindings[4] is cast to plain View, while slots 2, 3 and 5 must be
    // DiscountAmountTextView in the layout, or the cast fails here.
    super(bindingComponent, root, 0
        , (DiscountAmountTextView) bindings[5]
        , (DiscountAmountTextView) bindings[2]
        , (DiscountAmountTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[4]
        , (DiscountFontTextView) bindings[6]
        );
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once the root is held in a field, since mapBindings located it by that
    // tag.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // This overwrites the initial all-ones flags with 1 after setRootTag(root).
    invalidateAll();
}
// Marks the whole binding dirty.
@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // The flag is set before the rebind is requested, so the scheduled pass sees a dirty binding.
    requestRebind();
}
// True while any binding is dirty.
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
// No variables to bind: only clears the dirty flags.
@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
/**
 * The check is only against zero, so the all-ones initial value and 1 behave the same way.
 */
private long mDirtyFlags = 0xffffffffffffffffL;
}
