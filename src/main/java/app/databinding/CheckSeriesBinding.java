/*
 * Binds a choice list of four rows and three dividers to
 * CheckCancellationWizardChooseCancellationTypeLayoutBinding. Each row is a LinearLayout paired
 * with a DiscountFontTextView, keyed by id in slots 1 to 11, and slot 0 holds the root. The
 * private constructor feeds the views to the superclass in its parameter order, then invalidates.
 * executeBindings only resets the dirty flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CheckSeriesBinding extends CheckCancellationWizardChooseCancellationTypeLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.single_checks_layout, 1);
        sViewsWithIds.put(R.id.single_checks, 2);
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(R.id.check_series_layout, 4);
        sViewsWithIds.put(R.id.check_series, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.whole_checkbook_layout, 7);
        sViewsWithIds.put(R.id.whole_checkbook, 8);
        sViewsWithIds.put(R.id.divider3, 9);
        sViewsWithIds.put(R.id.all_checks_layout, 10);
        sViewsWithIds.put(R.id.all_checks, 11);
    }
    private final ConstraintLayout rootLayout;

    public CheckSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CheckSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider slots 3, 6 and 9 are cast only to View, so any view type passes there; the
        // other slots need the exact widget types shown.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (DiscountFontTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[9]
            , (DiscountFontTextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (DiscountFontTextView) bindings[8]
            , (LinearLayout) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It drops the flag to
        // 1, so hasPendingBindings reports true until the scheduled executeBindings resets it to
        // 0.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether the initial all-ones mask or the 1 from
            // invalidateAll.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
