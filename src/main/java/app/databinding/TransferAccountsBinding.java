/*
 * Binds the transfer accounts layout: an 8-slot array holds the root and seven views found by id,
 * which are a charge account block and a credit account block, each with a symbol and a
 * description, plus a separator. The private constructor casts them to the superclass field types
 * in the superclass order. No variables are bound, so a single dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TransferAccountsBinding extends CurrencySelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 3 cover the charge account, slot 4 the separator, and slots 5 to 7 the credit
        // account, so the array needs 8 slots with the root.
        sViewsWithIds.put(R.id.chargeAccount, 1);
        sViewsWithIds.put(R.id.chargeAccountSymbol, 2);
        sViewsWithIds.put(R.id.chargeAccountDescription, 3);
        sViewsWithIds.put(R.id.grayLineSeperator, 4);
        sViewsWithIds.put(R.id.creditAccount, 5);
        sViewsWithIds.put(R.id.creditAccountSymbol, 6);
        sViewsWithIds.put(R.id.creditAccountDescription, 7);
    }

    // members
    private long mDirtyFlags = -1L;

    public TransferAccountsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the entire bind.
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
            // Sets one bit so that hasPendingBindings returns true, then requests the rebind.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TransferAccountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In each block, the description (slot 3 or 7) comes before the symbol (slot 2 or 6). Both
        // are DiscountFontTextView, so swapping those indices would bind the wrong view without
        // any cast error.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (DiscountFontTextView) bindings[3]
                , (DiscountFontTextView) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (DiscountFontTextView) bindings[7]
                , (DiscountFontTextView) bindings[6]
                , (View) bindings[4]);

        // Slot 0 is the root. Its mapping tag is cleared before setRootTag and invalidateAll.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
