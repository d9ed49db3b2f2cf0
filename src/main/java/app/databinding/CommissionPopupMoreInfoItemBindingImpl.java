package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a commission popup item; two text views and the root, no variables.
 */
public class CommissionPopupMoreInfoItemBindingImpl extends CommissionPopupMoreInfoItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots are 1 and 2, with the root in slot 0, so the count is 3.
        sViewsWithIds.put(R.id.commission_popup_item_rate_notice, 1);
        sViewsWithIds.put(R.id.commission_popup_item_disclosure, 2);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public CommissionPopupMoreInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the highest slot (2) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommissionPopupMoreInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is disclosure (slot 2), root (slot 0), then notice (slot 1); both text views
        // share a type, so swapping them would not fail to compile.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        // The root is the base field container and has its tag cleared.
        this.container.setTag(null);
        setRootTag(root);
        // Queues the initial rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
