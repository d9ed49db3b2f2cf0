/*
 * Binds an interest row layout of a titles LinearLayout and five text views (amounts, interest,
 * principal, date) found by id, and hands them to DischargeBoardItemBinding. It binds no
 * variables, so the only state is one dirty flag that invalidateAll sets, executeBindings clears
 * and hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class InterestRowBinding extends DischargeBoardItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots for mapBindings: the root is slot 0 and the six ids fill slots 1 to 6, which is why 7
     * is passed below.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titles, 1);
        viewsWithIds.put(R.id.newInterest, 2);
        viewsWithIds.put(R.id.amount, 3);
        viewsWithIds.put(R.id.interest, 4);
        viewsWithIds.put(R.id.principal, 5);
        viewsWithIds.put(R.id.date, 6);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits set, so pending is reported until the constructor's invalidateAll sets the flags to
     * 0x1.
     */
    private long dirtyFlags = -1L;

    public InterestRowBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private InterestRowBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass's order, not the slot map: amount 3, date 6, interest 4,
        // new interest 2, principal 5, titles 1.
        super(bindingComponent, root, 0, (DiscountAmountTextView) bindings[3],
                (DiscountFontTextView) bindings[6], (DiscountAmountTextView) bindings[4],
                (DiscountAmountTextView) bindings[2], (DiscountAmountTextView) bindings[5],
                (LinearLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapBindings has read it, and setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
