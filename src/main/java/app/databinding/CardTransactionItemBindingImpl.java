/*
 * Links the card-transaction layout's views to the fields of
 * IntermediateExpandCreditCardsHeaderBinding; it binds no data values. The public constructor has
 * mapBindings walk the root's view tree into an Object array indexed by the numbers in
 * sViewsWithIds. The private constructor then casts each slot to its view type and hands them to
 * the superclass. The only state is mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardTransactionItemBindingImpl extends IntermediateExpandCreditCardsHeaderBinding {


    /**
     * No included layouts, so mapBindings treats every child as a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root layout,
     * so the twelve ids fill slots 1 to 12. For example, amount lands in slot 2, which the private
     * constructor casts to DiscountAmountTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.date, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.typeAndNumber, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.typeIcon, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cardNumber, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreignAmount, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.dollarAmount, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.separatorLine, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.euroAmount, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.underline, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.company, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.underlineCompany, 12);
    }

    public CardTransactionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the twelve mapped ids. It must stay one
        // above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CardTransactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order.
        // The 0 is the local field count, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Clears the tag on the superclass's summaryLayout view, which mapBindings no longer needs
        // once mapping is done.
        this.summaryLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Runs after every field is assigned: it marks the binding dirty and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags happen under this object's lock, so calls from other
        // threads see a consistent value.
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it marks the whole binding for
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
