/*
 * Binds a credit-card item layout (name, date, three amount fields, type and number) to typed
 * fields. mapBindings fills a 16-slot array using the id table, and the constructor casts slots 1
 * to 15 into the superclass. Slot 0, the root RelativeLayout, is kept in a private field of this
 * class. The dirty flag starts at -1 and is set to 1 by invalidateAll. executeBindings clears it
 * without touching any view, since the layout has no bound expressions.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;

public class CardBinding extends CreditCardItemBinding {

    /**
     * Null: the card layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids mapped to slots 1 to 15; slot 0 is not in the table and holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.card_background, 2);
        sViewsWithIds.put(R.id.cardNameLayout, 3);
        sViewsWithIds.put(R.id.cardNameText, 4);
        sViewsWithIds.put(R.id.keyIcon, 5);
        sViewsWithIds.put(R.id.cardDateText, 6);
        sViewsWithIds.put(R.id.nisAmount, 7);
        sViewsWithIds.put(R.id.noAmountText, 8);
        sViewsWithIds.put(R.id.dolarAmount, 9);
        sViewsWithIds.put(R.id.euroAmount, 10);
        sViewsWithIds.put(R.id.shadow_logo, 11);
        sViewsWithIds.put(R.id.cardTypeColorLayout, 12);
        sViewsWithIds.put(R.id.cardIcon, 13);
        sViewsWithIds.put(R.id.cardNumberText, 14);
        sViewsWithIds.put(R.id.cardTypeNameText, 15);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout15;

    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 = highest slot in the table (15) plus one, leaving room for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. For example, slot 2 (card_background) is the
        // first view and slot 6 (cardDateText) the second. A view whose layout type differs from
        // its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            );
        // Slot 0 is always the root that mapBindings was given, so this cast requires the layout
        // root to be a RelativeLayout.
        this.rootLayout15 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout15.setTag(null);
        // Attaches this binding to the root view so the view can hand it back later.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, replacing the -1 start value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag because no variables exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock that hasPendingBindings reads, so a concurrent check sees
            // either pending or done.
            mDirtyFlags = 0L;
        }
    }
}
