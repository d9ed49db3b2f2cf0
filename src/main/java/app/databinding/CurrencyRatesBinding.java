/*
 * Binds the views of a currency-rates layout to the fields of ProductDetailsBinding and tracks
 * whether a rebind is pending. mapBindings fills a 24-slot array using the ID table. The private
 * constructor casts each slot and passes it to the superclass in that class's parameter order,
 * then invalidateAll requests the first pass. No observable fields are registered (the count
 * passed up is 0), so the cycle only sets and clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CurrencyRatesBinding extends ProductDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 to 23 hold the views with these IDs and slot 0 holds the root; a slot whose view is
     * not found by mapBindings keeps the array default of null.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.currencyTitle, 5);
        sViewsWithIds.put(R.id.currencySubtitle, 6);
        sViewsWithIds.put(R.id.tradeRateLayout, 7);
        sViewsWithIds.put(R.id.tradeRates, 8);
        sViewsWithIds.put(R.id.rateLabel, 9);
        sViewsWithIds.put(R.id.tradeRateLabel, 10);
        sViewsWithIds.put(R.id.transfersRate, 11);
        sViewsWithIds.put(R.id.transfersBuy, 12);
                                sViewsWithIds.put(R.id.transferRateBuyLabel, 13);
                sViewsWithIds.put(R.id.transferRateLabel, 14);
                sViewsWithIds.put(R.id.transfersSell, 15);
                sViewsWithIds.put(R.id.transferRateSellLabel, 16);
        sViewsWithIds.put(R.id.cashRate, 17);
        sViewsWithIds.put(R.id.cashBuy, 18);
                                sViewsWithIds.put(R.id.chashRateBuyLabel, 19);
                sViewsWithIds.put(R.id.chashRateLabel, 20);
                sViewsWithIds.put(R.id.cashSell, 21);
                sViewsWithIds.put(R.id.chashRateSellLabel, 22);
        sViewsWithIds.put(R.id.mainOverlayFrame, 23);
                        }

    private long mDirtyFlags = -1L;

    public CurrencyRatesBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the highest slot, 23, plus one; an ID added to the table with a higher index needs
        // this size raised to match, or the array index is out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CurrencyRatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: for example,
        // R.id.cashBuy maps to 18, so bindings[18] goes second, right after the root in
        // bindings[0].
        super(bindingComponent, root, 0
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (DiscountFontTextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (DiscountFontTextView) bindings[21]
            , (DiscountFontTextView) bindings[19]
            , (DiscountFontTextView) bindings[20]
            , (DiscountFontTextView) bindings[22]
            , (DiscountFontTextView) bindings[6]
            , (DiscountFontTextView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[23]
            , (DiscountFontTextView) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (DiscountFontTextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (DiscountFontTextView) bindings[8]
            , (DiscountFontTextView) bindings[13]
            , (DiscountFontTextView) bindings[14]
            , (DiscountFontTextView) bindings[16]
            , (DiscountFontTextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (DiscountFontTextView) bindings[15]
            );
        // Clearing the root's tag removes the marker mapBindings used to find it, and setRootTag
        // then stores this binding on root so it can be looked up from the view.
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
            mDirtyFlags = 0L;
        }
    }

}
