package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Expression-free binding for a transaction row with five mapped views under a ConstraintLayout
 * root.
 */
public class StandingOrderTransferHolderBindingImpl extends StandingOrderTransferHolderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slots 1..5, with 0 reserved for the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.titles, 1);
        viewsWithIds.put(R.id.status, 2);
        viewsWithIds.put(R.id.currency, 3);
        viewsWithIds.put(R.id.amount, 4);
        viewsWithIds.put(R.id.date, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so it is pending before the first execution.
     */
    private long dirtyFlags = -1;

    public StandingOrderTransferHolderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Size 6 = the root plus five ids; change it together with the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private StandingOrderTransferHolderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass order: amount (4), currency (3), date (5), status (2), titles layout (1). The
        // casts depend on each slot holding that exact view type.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing just clears the flag.
            this.dirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value makes hasPendingBindings return true.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
