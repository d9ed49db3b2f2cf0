/*
 * Binds the deposit-holder card layout to its views. The public constructor has
 * ViewDataBinding.mapBindings walk the root view into a nine-slot array. The private constructor
 * then casts slots 0 to 8 into the superclass fields, and the static block decides which view ID
 * fills which slot. No variables are bound, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AmountDepositsBinding extends DepositHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public AmountDepositsBinding(androidx.databinding.DataBindingComponent template, View root) {
        // The 9 is the array length, one slot for the root card plus one for each of the eight IDs
        // registered in the static block.
        this(template, root, ViewDataBinding.mapBindings(template, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private AmountDepositsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
        // Clears the tag by which mapBindings found the card as slot 0, before setRootTag attaches
        // this binding to the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Keys are view IDs and values are slot indexes. Slot 0 has no entry because the root is
        // matched by its tag, not by an ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.amountAndDeposits, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.diposits, 5);
        sViewsWithIds.put(R.id.infoIcon, 6);
        sViewsWithIds.put(R.id.redcircle, 7);
        sViewsWithIds.put(R.id.errorText, 8);
    }

}
