/*
 * Binds a layout with a ConstraintLayout root by finding five child views by id and passing them,
 * cast to their types, to the DepositChecksDetailsTableBinding base. The public constructor
 * collects the views into an array through mapBindings, and the private constructor unpacks them,
 * tags the root and invalidates. Reads and writes of the dirty flag all hold the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public class ChecksDetailsItemBinding extends DepositChecksDetailsTableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map for mapBindings; the five ids use slots 1 to 5 because slot 0 holds the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checks_details_table_titles, 1);
        sViewsWithIds.put(R.id.checks_details_table_date_title, 2);
        sViewsWithIds.put(R.id.checks_details_table_recyclerView, 3);
        sViewsWithIds.put(R.id.checks_details_summary_bottom_line, 4);
        sViewsWithIds.put(R.id.checks_details_summary_amount, 5);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ChecksDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array length 6 covers the root slot plus five id slots; a smaller count would leave a
        // mapped slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChecksDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor, not slot numbers: slot 5, the summary amount
        // DiscountAmountTextView, is passed first, and slot 1, the titles LinearLayout, last.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so the first pass runs without the caller asking.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions exist, so the pass only resets the flag to zero.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll write it
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
