/*
 * Binds an amount-choice layout made of a top section with guidelines, an amount, a dotted line, a
 * maximum-withdraw row and a full-withdraw row. The constructor scans the root once into an
 * eleven-slot array, gives the ten id-matched views to the superclass and keeps the root in
 * rootLayout30. The dirty flag, read and written under the object's lock, is the only state the
 * three override methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class MaxWithdrawBinding extends DepositWithdrawalSumChoiceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids map to slots 1 to 10; slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.guideline_top, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.dotted_green_line, 6);
        sViewsWithIds.put(R.id.max_withdraw_sum_layout, 7);
        sViewsWithIds.put(R.id.max_withdraw_value, 8);
        sViewsWithIds.put(R.id.max_withdraw_text, 9);
        sViewsWithIds.put(R.id.full_withdraw_layout, 10);
    }
    /**
     * Holds slot 0, the root; the superclass does not receive it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout30;

    /**
     * -1 means every bit is dirty, so the binding reports pending until its first pass.
     */
    private long dirtyFlags = -1;
    public MaxWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is the root plus ten ids. Guideline views are mapped like any other id and cast
        // to Guideline below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MaxWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's order: 5, 6, 10, 4, 3, 2, 7, 9, 8, 1. The three
        // guidelines arrive as end, start, top.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.rootLayout30 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to root.
        this.rootLayout30.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first pass as the last step of construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The pass only resets the flag, as there are no variables to apply.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is set; the initial -1 is never restored.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
