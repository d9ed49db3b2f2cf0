/*
 * Binds the deposit details layout, with date, current value, station value and annual interest
 * rows, to the view fields of its superclass. The constructor collects the view tree into a
 * fifteen-slot array and casts each slot in the superclass's parameter order. It then clears one
 * tag, stores itself on the root and requests a first rebind. The layout has no binding
 * expressions, so the three overrides only manage one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DepositDetailsBinding extends ConstraintSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered 1 to 14 and slot 0 holds the root, which is why mapBindings is asked
        // for 15 slots. An id absent from the layout leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deposit_title, 1);
        sViewsWithIds.put(R.id.payment_date_view, 2);
        sViewsWithIds.put(R.id.date_title, 3);
        sViewsWithIds.put(R.id.date_view, 4);
        sViewsWithIds.put(R.id.current_value_view, 5);
        sViewsWithIds.put(R.id.current_value_title, 6);
        sViewsWithIds.put(R.id.current_value, 7);
        sViewsWithIds.put(R.id.station_value_view, 8);
        sViewsWithIds.put(R.id.station_value_title, 9);
        sViewsWithIds.put(R.id.station_value, 10);
        sViewsWithIds.put(R.id.annual_interest_view, 11);
        sViewsWithIds.put(R.id.annual_interest_value, 12);
        sViewsWithIds.put(R.id.interest_info_icon, 13);
        sViewsWithIds.put(R.id.annual_interest_title, 14);
    }

    public DepositDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DepositDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments do not follow slot order because they follow the superclass constructor's
        // parameters. For example, the first argument is slot 14, the annual interest title, and
        // the second is slot 12.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Removes the plain tag this view carried from the layout. setRootTag then stores this
        // binding on the root view.
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks everything for rebinding. requestRebind then schedules
                // executeBindings rather than running it immediately.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
