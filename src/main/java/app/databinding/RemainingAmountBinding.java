/*
 * Binds a remaining-amount card: a shadow wrapper around a CardView with a title line (account and
 * currency), a reason text, two title/amount pairs and a check box image. One tree walk fills
 * twelve slots. Eleven views go to ForeignExchangeAccountHolderBinding, and the root
 * ConstraintLayout is held in mboundView0. The dirty flag is the only state tracked, because no
 * variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;

public class RemainingAmountBinding extends ForeignExchangeAccountHolderBinding {

    /**
     * Null: there are no included sub-layouts to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot indexes 1 to 11; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadowRootView, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.titleLine, 3);
        sViewsWithIds.put(R.id.accountTitle, 4);
        sViewsWithIds.put(R.id.currencyTitle, 5);
        sViewsWithIds.put(R.id.reason, 6);
        sViewsWithIds.put(R.id.remainInAccountTitle, 7);
        sViewsWithIds.put(R.id.remainInAccountAmount, 8);
        sViewsWithIds.put(R.id.remainForActionTitle, 9);
        sViewsWithIds.put(R.id.remainForActionAmount, 10);
        // The check box id maps to slot 11, which the constructor casts to ImageView, not a
        // CheckBox.
        sViewsWithIds.put(R.id.checkBox, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RemainingAmountBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 is eleven ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RemainingAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: account title (slot 4), card (slot 2), check box image
        // (slot 11), then the texts, the shadow wrapper (slot 1) and the title line (slot 3). The
        // shadow wrapper must be a ShadowWithRadiusLayout or the cast throws.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores the binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only clears the flag.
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
            // Pending from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Sets the flag to zero; no view is touched.
            mDirtyFlags = 0L;
        }
    }
}
