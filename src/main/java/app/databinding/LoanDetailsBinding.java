/*
 * Binds a ConstraintLayout with eleven text views to superclass fields: a rank, from and to amount
 * titles and values, and nominal and effective interest titles and values. Nothing is bound from
 * data. mapBindings scans the tree once into a twelve-slot array, and the private constructor
 * casts each slot into the superclass. invalidateAll then queues the first executeBindings, which
 * clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class LoanDetailsBinding extends CreditLineInterestBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.creditRank, 1);
        viewsWithIds.put(R.id.fromAmountTitle, 2);
        viewsWithIds.put(R.id.toAmountTitle, 3);
        viewsWithIds.put(R.id.fromAmount, 4);
        viewsWithIds.put(R.id.toAmount, 5);
        viewsWithIds.put(R.id.toAmountText, 6);
        viewsWithIds.put(R.id.interestTitle, 7);
        viewsWithIds.put(R.id.nominalInterstTitle, 8);
        viewsWithIds.put(R.id.effectiveInteresttitle, 9);
        viewsWithIds.put(R.id.nominalInterst, 10);
        // The highest slot is 11, so mapBindings below is sized 12, leaving slot 0 for the root.
        viewsWithIds.put(R.id.effectiveInterest, 11);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public LoanDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private LoanDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order.
        // effectiveInterest, in slot 11, goes second. fromAmount and toAmount, in slots 4 and 5,
        // are the only two cast to the amount text view type.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every read and write of dirtyFlags shares the lock on this.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 1 is enough, because hasPendingBindings treats any nonzero value as pending.
        // requestRebind then schedules executeBindings, which resets the flag to 0.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
