/*
 * Binds a seven-view layout that has no variables. The public constructor walks the root view into
 * an array, and the private one hands the views to the superclass and triggers a first rebind. The
 * dirty-flag methods only track whether that rebind is still pending, since executeBindings sets
 * no view values and just clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AmountSummaryBinding extends ChecksCouponsHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the six ids fill
     * slots 1 through 6.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.mainContentView, 1);
        viewsWithIds.put(R.id.top_title, 2);
        viewsWithIds.put(R.id.amount, 3);
        viewsWithIds.put(R.id.currency, 4);
        viewsWithIds.put(R.id.emptyLine, 5);
        viewsWithIds.put(R.id.bottom_title, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AmountSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The array has to be built inside the this(...) call because Java allows no statement
        // before it; 7 is one root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    private AmountSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
