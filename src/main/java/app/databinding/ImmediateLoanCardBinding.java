/*
 * Binds the immediate loan card layout to the fields of its superclass: the card, the amount text,
 * and the hint, range and error texts. The superclass takes only the five views with ids, so this
 * class keeps the root ConstraintLayout from slot 0 in a private field. Construction tags the root
 * and schedules a first rebind. Afterwards the class only tracks one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ImmediateLoanCardBinding extends ImmediateLoanAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immediate_loan_card_view, 1);
        sViewsWithIds.put(R.id.immediate_loan_amount_text, 2);
        sViewsWithIds.put(R.id.immediate_loan_amount_hint, 3);
        sViewsWithIds.put(R.id.immediate_loan_amount_range, 4);
        sViewsWithIds.put(R.id.immediate_loan_amount_error, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImmediateLoanCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImmediateLoanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots: the error text in slot
        // 5 comes first and the card view in slot 1 last.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Assigned after super because Java allows no instance field writes before the superclass
        // constructor returns. It must be set before the setTag call below.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
