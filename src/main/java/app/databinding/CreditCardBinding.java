/*
 * Wires a credit card layout, with its four guidelines, text views and two images, into typed
 * fields of its parent binding class. The static table gives eleven view IDs the slots 1 to 11.
 * mapBindings fills a 12-slot array from the root. The private constructor casts each slot to its
 * view type in the order the parent constructor takes them, keeping slot 0 as the root layout. A
 * dirty flag shared by executeBindings, hasPendingBindings and invalidateAll tracks whether a
 * rebind is due; no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CreditCardBinding extends ExternalBankCreditCardLayoutBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guidelines are mapped too, so the parent class can reach them even though they draw
        // nothing.
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.guideline_bottom, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.card_owner_name, 5);
        sViewsWithIds.put(R.id.card_view_next_debit_date, 6);
        sViewsWithIds.put(R.id.card_view_next_debit_amount, 7);
        sViewsWithIds.put(R.id.card_credit_company_icon, 8);
        sViewsWithIds.put(R.id.card_number, 9);
        sViewsWithIds.put(R.id.card_credit_company_name, 10);
        sViewsWithIds.put(R.id.background_logo_image, 11);
    }
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at the start, so the binding reports pending work until executeBindings
     * first clears the flag.
     */
    private long mDirtyFlags = -1L;

    public CreditCardBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 and eleven IDs at 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order.
        // background_logo_image at slot 11 comes first, and guideline_top at slot 1 comes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (DiscountFontTextView) bindings[10]
            , (DiscountFontTextView) bindings[9]
            , (DiscountFontTextView) bindings[5]
            , (DiscountAmountTextView) bindings[7]
            , (DiscountFontTextView) bindings[6]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, and invalidateAll
        // then schedules the first pass.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
