/*
 * Binds the date range picker layout into a 10-slot array, with slot 0 as the root and slots 1 to
 * 9 holding the views in the id table. Unlike the other bindings here, the root itself goes to the
 * superclass as a RelativeLayout, and no separate root field is kept. Rebinding only clears the
 * dirty flag, because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DateRangeBinding extends DatePickLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 follow the order of this table. For example, the datePicker view lands in slot
     * 8 and continuneButtonSpecificDates in slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainDateLayout, 1);
        sViewsWithIds.put(R.id.errorMessageLayout, 2);
        sViewsWithIds.put(R.id.errorIcon, 3);
        sViewsWithIds.put(R.id.discountFontTextView2, 4);
        sViewsWithIds.put(R.id.fromToDateLayout, 5);
        sViewsWithIds.put(R.id.toDate, 6);
        sViewsWithIds.put(R.id.fromDate, 7);
        sViewsWithIds.put(R.id.datePicker, 8);
        sViewsWithIds.put(R.id.continuneButtonSpecificDates, 9);
    }

    // members
    private long mDirtyFlags = -1L;

    public DateRangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole bind, since nothing in this layout is
            // driven by variables.
            mDirtyFlags = 0;

        }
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
            // Sets one nonzero bit, so the binding reports pending until requestRebind leads to
            // executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root cast to RelativeLayout, so the layout's root must be that type
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[9]
                , (DatePicker) bindings[8]
                , (DiscountFontTextView) bindings[4]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (DiscountFontTextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (DiscountFontTextView) bindings[6]);
        // relativeLayout, held by the superclass, has its mapping tag cleared before the root is
        // tagged with this binding and invalidated.
        relativeLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
