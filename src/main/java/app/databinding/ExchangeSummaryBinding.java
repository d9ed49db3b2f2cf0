/*
 * Binds a summary layout with a card of debit and credit amounts, a scroll view, commission text
 * and an included details layout. The included layout's own binding becomes a child of this one:
 * it sits inside the ConstraintLayout at slot 1, and its binding object lands in slot 2 and
 * reaches the parent as summaryCard. Invalidation, pending checks and binding passes all forward
 * to that child, so calling invalidateAll or executeBindings here also covers the included views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ExchangeSummaryBinding extends ForeignExchangeSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The fourteen entries match the array size given to mapBindings. setIncludes names slot 1
        // as the view holding the include and slot 2 as the place where the included layout's
        // binding is stored.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            1, new String[] {"foreign_exchange_wizard_summery_details_holder"},
            new int[] {2},
            new int[] {R.layout.foreign_exchange_wizard_summery_details_holder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topCard, 3);
        sViewsWithIds.put(R.id.topTitle, 4);
        sViewsWithIds.put(R.id.debitAmount, 5);
        sViewsWithIds.put(R.id.debitCurrency, 6);
        sViewsWithIds.put(R.id.bottomTitle, 7);
        sViewsWithIds.put(R.id.creditAmount, 8);
        sViewsWithIds.put(R.id.creditCurrency, 9);
        sViewsWithIds.put(R.id.currencyScrollView, 10);
        sViewsWithIds.put(R.id.grayLine, 11);
        sViewsWithIds.put(R.id.commissionDetailsTitle, 12);
        sViewsWithIds.put(R.id.commissionDetailsText, 13);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    private long mDirtyFlags = -1L;
    public ExchangeSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ExchangeSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields given to the base binding, which takes bit 0 and
        // pushes the full-rebind bit up to 0x2. Arguments follow the parent's parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (TableRowsBinding) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (android.widget.ScrollView) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.view.View) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );
        // Registers the included binding as a child of this one, so a rebind that the child
        // requests is routed through this binding.
        this.setContainedBinding(this.summaryCard);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above the single local field, and on its own it marks a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind is requested, so the one scheduled pass finds
        // both this binding and the child dirty.
        summaryCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flag is clear, it still reports pending work if the
        // included binding has some waiting.
        if (summaryCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the child runs, so an invalidation that arrives during
            // the pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, within this pass, instead of leaving them for a
        // later frame.
        ViewDataBinding.executeBindingsOn(summaryCard);
    }
}
