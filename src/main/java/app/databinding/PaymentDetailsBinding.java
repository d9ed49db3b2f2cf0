/*
 * Binds a record-details layout to the superclass fields through ten slots: date, amount and
 * number text views plus a title container. mapBindings fills the array from the id table. Slot 0
 * is the root ConstraintLayout, which is kept in rootLayout. The private constructor forwards
 * slots 1 to 9 in the superclass's parameter order. No variables or observables exist, so the
 * state methods only track a pending-rebind flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class PaymentDetailsBinding extends ActionStatusRecordsHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Slots 1 to 9 follow the view ids. The amounts in slots 2, 5 and 6 are cast to the amount
        // text view type, and the other text views to the font text view type. The 10 passed to
        // mapBindings is one past slot 9.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.titles, 1);
        viewIdToIndex.put(R.id.advance_amount, 2);
        viewIdToIndex.put(R.id.payment_date, 3);
        viewIdToIndex.put(R.id.requested_date, 4);
        viewIdToIndex.put(R.id.requested_amount, 5);
        viewIdToIndex.put(R.id.record_amount, 6);
        viewIdToIndex.put(R.id.created_date, 7);
        viewIdToIndex.put(R.id.record_number, 8);
        viewIdToIndex.put(R.id.company_number, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PaymentDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdToIndex));
    }

    private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the superclass parameters, with slot 2 first and slot 1 last.
        // Swapping two arguments of the same type would still compile but would bind the wrong
        // view.
        super(bindingComponent, root, 0
                , (DiscountAmountTextView) bindings[2]
                , (DiscountFontTextView) bindings[9]
                , (DiscountFontTextView) bindings[7]
                , (DiscountFontTextView) bindings[3]
                , (DiscountAmountTextView) bindings[6]
                , (DiscountFontTextView) bindings[8]
                , (DiscountAmountTextView) bindings[5]
                , (DiscountFontTextView) bindings[4]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag mapBindings used to find the root, then setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    /**
     * Only clears the flag, since no expressions exist to run.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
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

    /**
     * The field initializer sets -1 right after the superclass constructor returns. This call from
     * the constructor body then leaves the flag at 0x1 before the first rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ignores the id and reports success, because the layout has no variables to hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
