package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.CalculatorView;
import com.evnovia.discount_business.ui.views.NonSwipeableViewPager;

/**
 * Binding pairing a calculator view with a non-swipeable pager under a ConstraintLayout root.
 */
public class DeclaresActionsActivityCalculateCashLayoutBindingImpl extends DeclaresActionsActivityCalculateCashLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The pager is in slot 1 and the calculator in slot 2; both must stay below the count of
        // 3.
        viewsWithIds.put(R.id.viewPagerView, 1);
        viewsWithIds.put(R.id.calculatorView, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public DeclaresActionsActivityCalculateCashLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DeclaresActionsActivityCalculateCashLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base class takes the calculator before the pager, the reverse of their slot order.
        super(bindingComponent, root, 0, (CalculatorView) bindings[2],
                (NonSwipeableViewPager) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root after it has been captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the root is captured, then sets the single dirty bit and requests a bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so clearing the flags is the whole job.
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
