/*
 * Binds a period selector layout. mapBindings fills a three-slot array, and the private
 * constructor passes the enterPeriodView FrameLayout and the months_days_layout
 * PeriodControllerView to the parent. It then keeps the root in rootLayout, clears its tag and
 * calls invalidateAll. executeBindings sets no view values and only clears dirtyFlags, which ends
 * the pending state that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.PeriodControllerView;

public class PeriodSelectorBinding extends FragmentDeposeToDepositPeriodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.months_days_layout, 1);
        sViewsWithIds.put(R.id.enterPeriodView, 2);
    }

    /**
     * Set to -1 so the binding is pending from construction.
     */
    private long dirtyFlags = -1L;
    /**
     * Slot 0, the root, is not passed to the parent, so it is kept here to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    public PeriodSelectorBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private PeriodSelectorBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The parent takes slot 2 before slot 1. That order matches the ID names sorted
        // alphabetically: enterPeriodView, then months_days_layout.
        super(dataBindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (PeriodControllerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
