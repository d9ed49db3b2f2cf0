/*
 * Binds a layout made of a root LinearLayout and four identified text views to its
 * QuadeDexDetailsTableItemBinding parent, and keeps a single lock-guarded rebind flag. The root
 * comes through slot 0 and is reached afterwards through the inherited rootLayout field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class QuadeDexDetailsTableBinding extends QuadeDexDetailsTableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, so the four ids take slots 1 to 4 and mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.deposit_statement_details_table_difference, 1);
        sViewsWithIds.put(R.id.deposit_statement_details_table_counted_amount, 2);
        sViewsWithIds.put(R.id.deposit_statement_details_table_declared_amount, 3);
        sViewsWithIds.put(R.id.deposit_statement_details_table_type, 4);
    }
    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public QuadeDexDetailsTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuadeDexDetailsTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 0, 2, 3, 1, 4 because the parent's parameter order differs from slot
        // order. So bindings[1], the R.id.deposit_statement_details_table_difference view, is
        // passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    // Invalidate all binding expressions that needs invalidation.
    @Override
    public void invalidateAll() {
        // Setting 1 re-arms the flag that executeBindings cleared, so hasPendingBindings reports
        // true until the scheduled pass runs.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No binding expressions in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
