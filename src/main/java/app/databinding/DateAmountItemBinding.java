/*
 * Binds a row layout with date, title, options and amount views, and no data expressions, to the
 * fields declared by AmountCaptionBinding. Five slots are resolved by id. Slots 1 to 4 go to the
 * parent in the order amount, date, options, title, and slot 0, the ConstraintLayout root, is kept
 * here. The only state after construction is one dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DateAmountItemBinding extends AmountCaptionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four ids to slots 1 to 4. The title id comes from the Firebase R class rather than the
     * app's own.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.options, 3);
        sViewsWithIds.put(R.id.amount, 4);
    }

    /**
     * Holds the root from slot 0, which the parent constructor does not receive.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DateAmountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: the root plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DateAmountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional. The amount view in slot 4 goes first, and the two
        // DiscountFontTextView slots, 1 and 2, must stay in that order.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock and then requests a rebind; executeBindings later resets the
     * flag to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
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
        // no binding expressions in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
