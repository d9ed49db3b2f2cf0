package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds a transaction row made up only of id-mapped views, with no variables.
 */
public class CreditCardExpandTransactionHolderBindingImpl extends CreditCardExpandTransactionHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 9 follow the root at 0; the array size of 10 must grow with any new id.
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.card_number, 2);
        sViewsWithIds.put(R.id.title_transaction, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.contextual, 5);
        sViewsWithIds.put(R.id.comment_section, 6);
        sViewsWithIds.put(R.id.comment, 7);
        sViewsWithIds.put(R.id.currency, 8);
        sViewsWithIds.put(R.id.currency_text, 9);
    }

    // members
    private long mDirtyFlags = -1L;

    public CreditCardExpandTransactionHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with the locked read in hasPendingBindings.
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
            // Any nonzero value marks the binding dirty; no data-driven bits exist.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CreditCardExpandTransactionHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in superclass parameter order; each cast must match the layout's
        // view type or construction throws.
        super(bindingComponent, root, 0
                , (DiscountAmountTextView) bindings[4]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (DiscountFontTextView) bindings[9]
                , (DiscountFontTextView) bindings[1]
                , (DiscountFontTextView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root tag stops it being taken as a binding tag later.
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

}
