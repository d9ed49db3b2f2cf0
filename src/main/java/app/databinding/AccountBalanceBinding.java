/*
 * Maps the views of an inflated layout into the typed fields that ForeignAccountInfoBinding
 * declares, and runs the data-binding dirty-flag cycle for them. The public constructor has
 * mapBindings walk the view tree into an array indexed by sViewsWithIds. The private constructor
 * hands those slots to the superclass in its parameter order, and invalidateAll then schedules a
 * first pass. executeBindings only clears the flags and writes no view values.
 */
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

public class AccountBalanceBinding extends ForeignAccountInfoBinding {

    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Each layout ID maps to its slot in the array mapBindings fills; slot 0 is kept for the root,
     * so six IDs need an array of 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount, 1);
        sViewsWithIds.put(R.id.exchangeRate, 2);
        sViewsWithIds.put(R.id.seperateLine, 3);
        sViewsWithIds.put(R.id.balance, 4);
        sViewsWithIds.put(R.id.options, 5);
        sViewsWithIds.put(R.id.account, 6);
                        }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AccountBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (DiscountFontTextView) bindings[6]
            , (DiscountAmountTextView) bindings[1]
            , (DiscountAmountTextView) bindings[4]
            , (DiscountFontTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (DiscountFontTextView) bindings[3]
            );
        this.infoLayout.setTag(null);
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
