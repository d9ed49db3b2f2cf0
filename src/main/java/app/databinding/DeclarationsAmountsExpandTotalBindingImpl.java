package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the declarations_amounts_expand_total layout: finds the views of AmountPairBinding by id.
 */
public class DeclarationsAmountsExpandTotalBindingImpl extends AmountPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountOne, 1);
        sViewsWithIds.put(R.id.amountTwo, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.amountThree, 4);
        sViewsWithIds.put(R.id.labelText, 5);
    }

    private long mDirtyFlags = -1L;

    public DeclarationsAmountsExpandTotalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeclarationsAmountsExpandTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DiscountAmountTextView) bindings[1], (DiscountAmountTextView) bindings[2], (ConstraintLayout) bindings[3], (DiscountAmountTextView) bindings[4], (DiscountFontTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
