/*
 * Binds a list-row layout: a LinearLayout root holding an amount text view, an icon and two text
 * views. All of them are found by id through the data-binding view map and passed to the
 * superclass. Nothing is bound to data, so the only state is a dirty flag, which the constructor
 * raises through invalidateAll and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AmountItemBinding extends LoanExpandItemBinding {

    // views
    private final LinearLayout mboundView0;
    // values
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.subtitle, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }

    public AmountItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings returns an array of 5 entries: the root at index 0 and the four id-mapped
        // views at the indices set in the static block.
        this(component, view
                , ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds)
        );
    }

    private AmountItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {

        // The arguments follow the superclass parameter order, not the array order, so objects[2]
        // comes before objects[1]. The 0 means no observable fields are tracked.
        super(component, view, 0
                , (DiscountAmountTextView) objects[2]
                , (ImageView) objects[4]
                , (DiscountFontTextView) objects[3]
                , (DiscountFontTextView) objects[1]
        );

        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
