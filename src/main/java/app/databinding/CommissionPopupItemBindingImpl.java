package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a single-title popup item layout with no expressions to evaluate.
 */
public class CommissionPopupItemBindingImpl extends CommissionPopupItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.commission_popup_item_title, 1);
    }
    private long mDirtyFlags = -1L;

    public CommissionPopupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root at slot 0 and the title at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only one dirty bit exists because nothing in this layout is bound to data.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0L;
        }
    }
    private CommissionPopupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        // The root tag is cleared so it no longer holds the generated binding marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
