/*
 * Gives AmountRowBinding typed references to five views of one layout, including an amount field
 * and a warning row, and binds no variables. The ids take slots 1 to 5 of a six-slot array, with
 * the root in slot 0. The private constructor reorders the slots to match the superclass's
 * parameter order, passing slot 2 first and slot 1 last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class LoansAmountBinding extends AmountRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding reports pending work before its first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.loansContent, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.arrears_warning_layout, 3);
        sViewsWithIds.put(R.id.arrears_warning_text, 4);
        sViewsWithIds.put(R.id.arrears_warning_icon, 5);
    }

    public LoansAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private LoansAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to LinearLayout, so the view with id arrears_warning_layout must be a
        // LinearLayout in the inflated layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; it must come after rootLayout and the root tag are
        // set.
        invalidateAll();
    }
}
