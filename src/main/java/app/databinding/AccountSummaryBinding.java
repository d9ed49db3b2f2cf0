/*
 * Binds a fixed view tree to the fields of IntermediateExpandForeignHeaderBinding without any
 * bound variables. The public constructor gathers the views into an array indexed by
 * sViewsWithIds, and the private one casts each slot into the parent's fields. After that,
 * invalidateAll sets the dirty flag, hasPendingBindings reads it, and executeBindings clears it
 * without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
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

public class AccountSummaryBinding extends IntermediateExpandForeignHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * highest slot here, 8, needs an array of 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.amount, 1);
        sViewsWithIds.put(R.id.balanceAndExchangeLayout, 2);
        sViewsWithIds.put(R.id.balance, 3);
        sViewsWithIds.put(R.id.seperateLine, 4);
        sViewsWithIds.put(R.id.exchangeRate, 5);
        sViewsWithIds.put(R.id.account, 6);
        sViewsWithIds.put(R.id.displayIban, 7);
        sViewsWithIds.put(R.id.underline, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AccountSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not slot order, so slot 6 comes first. A
        // cast throws ClassCastException if the layout holds a different view type under that id.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[6]
            , (DiscountAmountTextView) bindings[1]
            , (DiscountAmountTextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (DiscountFontTextView) bindings[7]
            , (DiscountFontTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (DiscountFontTextView) bindings[4]
            , (View) bindings[8]
            );
        // The root's tag is cleared after mapping, then setRootTag ties this binding to root,
        // before invalidateAll queues the first rebind.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // No expressions are bound, so a rebind does nothing but reset the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
