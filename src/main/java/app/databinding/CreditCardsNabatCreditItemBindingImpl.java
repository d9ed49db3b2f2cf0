package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CreditCardsNabatCreditItemBindingImpl
        extends app.databinding.CreditCardsNabatCreditItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9; slot 0 is the RelativeLayout root, hence a size of 10 in
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cardLayout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.next_month, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.nis_amount_next_month, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.next_5_years, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.nis_amount_next_5_years, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cardTypeColorLayout, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cardIcon, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cardNumberText, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cardTypeNameText, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CreditCardsNabatCreditItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CreditCardsNabatCreditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example the card icon
        // is slot 7 but comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            );
        // The root here is a RelativeLayout; the cast fails if the layout root changes type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass, which here only clears the flags.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
