/*
 * Maps the deposit options panel, a root layout with 23 identified views (rows, buttons, gray
 * separators and an arrow image), into the typed fields of its superclass. The public constructor
 * collects every view into a 24-slot array in one pass over the root tree. It casts each slot to
 * its expected type and passes the views in the superclass's parameter order, which is not slot
 * order. It then clears the tag of layoutSixth, registers itself on the root and requests a first
 * rebind. No expressions are bound, so the dirty flag is the only state, and executing bindings
 * just resets it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DepositOptionsBinding extends ActionPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a fixed slot; the size passed to mapBindings (24) must stay one
        // above the highest slot, 23, because slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.depositTitle, 1);
        sViewsWithIds.put(R.id.by_deposit, 2);
        sViewsWithIds.put(R.id.left_arrow_deposit, 3);
        sViewsWithIds.put(R.id.DepositChooseView, 4);
        sViewsWithIds.put(R.id.depositType, 5);
        sViewsWithIds.put(R.id.grayLineSeperator1, 6);
        sViewsWithIds.put(R.id.CashView, 7);
        sViewsWithIds.put(R.id.depositCashView, 8);
        sViewsWithIds.put(R.id.grayLineSeperator2, 9);
        sViewsWithIds.put(R.id.CheckView, 10);
        sViewsWithIds.put(R.id.depositCheckView, 11);
        sViewsWithIds.put(R.id.grayLineSeperator3, 12);
        sViewsWithIds.put(R.id.postponedCheckView, 13);
        sViewsWithIds.put(R.id.postponedDepositCheckView, 14);
        sViewsWithIds.put(R.id.grayLineSeperator4, 15);
        sViewsWithIds.put(R.id.CouponView, 16);
        sViewsWithIds.put(R.id.depositCouponView, 17);
        sViewsWithIds.put(R.id.grayLineSeperator5, 18);
        sViewsWithIds.put(R.id.keshevCashCheckView, 19);
        sViewsWithIds.put(R.id.keshevCashCheckButton, 20);
        sViewsWithIds.put(R.id.grayLineSeperator6, 21);
        sViewsWithIds.put(R.id.keshevRejectedCheckView, 22);
        sViewsWithIds.put(R.id.keshevRejectedCheckButton, 23);
    }

    public DepositOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DepositOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameters, not slot order: slot 7
        // (CashView) goes first and slot 0, the root, is eleventh. A wrong index fails with a
        // ClassCastException only when the types differ; otherwise the wrong view lands in the
        // field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[14]
            );
        this.layoutSixth.setTag(null);
        // Stores this binding on the root view so the binding library can find it from that view;
        // this runs after all superclass fields are set.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the binding counts as pending until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
