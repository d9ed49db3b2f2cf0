package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a list item with six id-mapped children under a RelativeLayout root; no variables
 * are bound.
 */
public class CurrentAccountGenericItemBindingImpl extends CurrentAccountGenericItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 must stay below the array size passed to mapBindings.
        sViewsWithIds.put(R.id.ItemDate, 1);
        sViewsWithIds.put(R.id.Item_future_action, 2);
        sViewsWithIds.put(R.id.ItemTitle, 3);
        sViewsWithIds.put(R.id.ItemAmount, 4);
        sViewsWithIds.put(R.id.ItemOptionsIcon, 5);
        sViewsWithIds.put(R.id.ItemKind, 6);
    }

    private long dirtyFlags = -1;
    public CurrentAccountGenericItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CurrentAccountGenericItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in field order, so the slot numbers are not sequential;
        // the root comes last here.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
        );
        // Slot 0 is the root; its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so the pass just clears the dirty flag.
                dirtyFlags = 0x0L;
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
            // Bit 0 is the only flag used; any nonzero value means pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
