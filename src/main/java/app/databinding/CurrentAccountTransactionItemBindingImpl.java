package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binds a transaction row whose root is a superclass field named root.
 */
public class CurrentAccountTransactionItemBindingImpl extends CurrentAccountTransactionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: date 1, title 2, balance 3, amount 4, options icon 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transactionItemDate, 1);
        sViewsWithIds.put(R.id.transactionItemTitle, 2);
        sViewsWithIds.put(R.id.transactionItemBalance, 3);
        sViewsWithIds.put(R.id.transactionItemAmount, 4);
        sViewsWithIds.put(R.id.transactionItemOptionsIcon, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public CurrentAccountTransactionItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CurrentAccountTransactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, goes first; amount and balance use different view types, so swapping
        // them would fail the cast at run time.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        // this.root is the superclass view field, not the constructor's root parameter; both refer
        // to slot 0 here.
        this.root.setTag(null);
        setRootTag(root);
        // One rebind is requested, though there is nothing for it to write.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
