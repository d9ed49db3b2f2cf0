package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds the amount summary layout, with a LinearLayout root held locally.
 */
public class RevenueExpensesTableColumnLayoutBindingImpl extends RevenueExpensesTableColumnLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are the four text views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview1, 1);
        sViewsWithIds.put(R.id.textview2, 2);
        sViewsWithIds.put(R.id.textview3, 3);
        sViewsWithIds.put(R.id.textview4, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public RevenueExpensesTableColumnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus four ids and must stay in step with the map.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RevenueExpensesTableColumnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is a plain font text view, while slots 2 to 4 are amount text views; each cast
        // must match the view in the layout.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[1]
                , (DiscountAmountTextView) bindings[2]
                , (DiscountAmountTextView) bindings[3]
                , (DiscountAmountTextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag so this binding can claim the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // A rebind is requested after the flag is set under the lock, so the pending state is
        // already visible.
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
