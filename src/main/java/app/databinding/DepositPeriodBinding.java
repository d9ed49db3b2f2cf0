/*
 * Maps a deposit-period layout, including a DatePicker, onto the fields of
 * DepositFirstPeriodBinding and keeps the standard pending-rebind state. Construction maps six
 * slots, hands them to the superclass, tags the root and invalidates. executeBindings afterwards
 * just resets the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DepositPeriodBinding extends DepositFirstPeriodBinding {

    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enterPeriodLayout, 1);
        sViewsWithIds.put(R.id.first_deposit_date, 2);
        sViewsWithIds.put(R.id.dotted_green_line, 3);
        sViewsWithIds.put(R.id.deposit_period, 4);
        sViewsWithIds.put(R.id.datePicker, 5);
                        }

    /**
     * -1L makes hasPendingBindings true from construction on; invalidateAll narrows it to 0x1, and
     * executeBindings sets it to 0, after which it returns false until the next invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DepositPeriodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DepositPeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none, no property-change listeners are
        // set up for this binding.
        super(bindingComponent, root, 0
                        , (DatePicker) bindings[5]
            , (DiscountFontTextView) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (DiscountAmountTextView) bindings[2]
            );
        this.formLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
