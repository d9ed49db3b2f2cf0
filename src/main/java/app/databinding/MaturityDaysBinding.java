/*
 * Maps a maturity-period row, with a day or month count, a dotted line and a maturity date, into a
 * four-slot array. The superclass receives all four slots, including the root container in slot 0.
 * There are no bound variables, so invalidateAll and executeBindings only set and clear one dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class MaturityDaysBinding extends DepositPeriodTypeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public MaturityDaysBinding(androidx.databinding.DataBindingComponent template, View root) {
        // 4 covers the root container plus the three IDs registered in the static block.
        this(template, root, ViewDataBinding.mapBindings(template, root, 4, sIncludes, sViewsWithIds));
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
    private MaturityDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
        // The superclass already holds the root as container. Only its tag needs clearing, because
        // mapBindings used that tag to put the root in slot 0.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The slot numbers must match the casts in the private constructor. For example, slot 2 is
        // cast to ImageView, so the view with ID dotted_green_line must be an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_of_days_or_months, 1);
        sViewsWithIds.put(R.id.dotted_green_line, 2);
        sViewsWithIds.put(R.id.maturity_date, 3);
    }

}
