package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * View-only binding: eight ids mapped into superclass fields, root in slot 0.
 */
public  class ValreRoReceiptsBindingImpl extends ValreRoReceiptsBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    static {
        // Indexes 1 to 8 are reused by the constructor casts, so edit both together.
        sViewsWithIds.put(R.id.foreign_trade_receipts_top_layout, 1);
        sViewsWithIds.put(R.id.foreign_trade_receipts_x_btn, 2);
        sViewsWithIds.put(R.id.foreign_trade_receipts_info_btn, 3);
        sViewsWithIds.put(R.id.foreign_trade_receipts_account_number, 4);
        sViewsWithIds.put(R.id.foreign_trade_receipts_title, 5);
        sViewsWithIds.put(R.id.foreign_trade_receipts_search_btn, 6);
        sViewsWithIds.put(R.id.foreign_trade_receipts_nav_host_fragment, 7);
        sViewsWithIds.put(R.id.foreign_trade_receipts_loading_animation, 8);
    }
    public ValreRoReceiptsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 9 covers root slot 0 plus eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ValreRoReceiptsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.evnovia.discount_business.ui.advanceSearch.SearchButtonView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not mistaken for a view tag.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Queues one rebind whose only effect is clearing the dirty bit.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole binding since nothing else is tracked.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the queued rebind has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
