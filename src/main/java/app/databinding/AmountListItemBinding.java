/*
 * Binds a ConstraintLayout item holding name, details and amount text views for
 * BeneficiarViewHolderBinding. mapBindings fills a four-slot array, with the root layout in slot 0
 * and the three IDs below in slots 1 to 3, and the private constructor passes them to the
 * superclass in its own order. The only state is a dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class AmountListItemBinding extends BeneficiarViewHolderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.details, 2);
        sViewsWithIds.put(R.id.amount, 3);
    }

    private long mDirtyFlags = -1L;

    public AmountListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AmountListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed as the third view, while the amount view from slot 3
        // comes first.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        // contentLayout is a superclass field, and its tag is cleared before setRootTag stores
        // this binding on root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, and hasPendingBindings returns true until it runs.
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
