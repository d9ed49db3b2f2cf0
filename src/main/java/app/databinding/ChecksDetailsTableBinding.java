/*
 * Maps the views of a check-details table row onto typed references held by its parent binding
 * class; it carries no binding expressions. The six-entry static table gives each child view a
 * slot from 1 to 6. mapBindings fills a 7-slot array from the root. The private constructor then
 * hands every slot, including the root at slot 0, to the parent constructor. Binding state is a
 * single dirty flag guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ChecksDetailsTableBinding extends QuadeDexChecksDetailsTableItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checks_details_table_snapshot_btn, 1);
        sViewsWithIds.put(R.id.checks_details_table_date, 2);
        sViewsWithIds.put(R.id.checks_details_table_status, 3);
        sViewsWithIds.put(R.id.checks_details_table_amount, 4);
        sViewsWithIds.put(R.id.checks_details_table_check_details, 5);
        sViewsWithIds.put(R.id.checks_details_table_check_num, 6);
    }

    /**
     * -1 rather than 0, so a freshly built binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ChecksDetailsTableBinding(DataBindingComponent bindingComponent, View root) {
        // 7 covers slot 0 for the root plus the six mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to compute, so clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Queued outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    private ChecksDetailsTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DiscountAmountTextView) bindings[4]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[6]
            , (DiscountFontTextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (DiscountFontTextView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // rowLayout is inherited. Its tag is cleared after mapping, setRootTag links this binding
        // to the root, and invalidateAll queues the first pass.
        this.rowLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
