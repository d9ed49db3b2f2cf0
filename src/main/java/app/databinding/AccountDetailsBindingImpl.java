/*
 * Connects a layout to its base binding class: a ConstraintLayout root and seven three-view rows,
 * each a LinearLayout holding a text view and a title view. Construction maps the 21 child ids to
 * slots, casts them into the base constructor and keeps the root in a private field. With nothing
 * bound, later rebinds only reset the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AccountDetailsBindingImpl extends TableRowsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Rows take consecutive slots in layout, text, title order, e.g. debitAccount uses 1, 2 and 3
     * and actionsValue uses 19, 20 and 21. With the root at slot 0, that makes the 22 passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.debitAccountLayout, 1);
        sViewsWithIds.put(R.id.debitAccountText, 2);
        sViewsWithIds.put(R.id.debitAccountTitle, 3);
        sViewsWithIds.put(R.id.valueDateLayout, 4);
        sViewsWithIds.put(R.id.valueDateText, 5);
        sViewsWithIds.put(R.id.valueDateTitle, 6);
        sViewsWithIds.put(R.id.creditAccountLayout, 7);
        sViewsWithIds.put(R.id.creditAccountText, 8);
        sViewsWithIds.put(R.id.creditAccountTitle, 9);
        sViewsWithIds.put(R.id.transactionRateLayout, 10);
        sViewsWithIds.put(R.id.transactionRateText, 11);
        sViewsWithIds.put(R.id.transactionRateTitle, 12);
        sViewsWithIds.put(R.id.clientBenefitLayout, 13);
        sViewsWithIds.put(R.id.clientBenefitText, 14);
        sViewsWithIds.put(R.id.clientBenefitTitle, 15);
        sViewsWithIds.put(R.id.rateAfterBenefitLayout, 16);
        sViewsWithIds.put(R.id.rateAfterBenefitText, 17);
        sViewsWithIds.put(R.id.rateAfterBenefitTitle, 18);
        sViewsWithIds.put(R.id.actionsValueLayout, 19);
        sViewsWithIds.put(R.id.actionsValueText, 20);
        sViewsWithIds.put(R.id.actionsValueTitle, 21);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in row triples in the base constructor's order, not slot order: the
        // layouts are slots 19, 13, 7, 1, 16, 10 and 4, each followed by its next two slots. Each
        // triple must stay together, because the text and title views share a type and a swap
        // would still compile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (DiscountFontTextView) bindings[20]
            , (DiscountFontTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (DiscountFontTextView) bindings[14]
            , (DiscountFontTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (DiscountFontTextView) bindings[8]
            , (DiscountFontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (DiscountFontTextView) bindings[2]
            , (DiscountFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (DiscountFontTextView) bindings[17]
            , (DiscountFontTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (DiscountFontTextView) bindings[11]
            , (DiscountFontTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag, so clearing it here does not affect the
        // view lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass instead of running it now.
        requestRebind();
    }
}
