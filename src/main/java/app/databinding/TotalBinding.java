/*
 * Binds a totals row of a title, a last-month amount, a total title and a total amount, with no
 * variables. mapBindings fills an array of views by slot, the private constructor passes them to
 * the superclass, and mDirtyFlags records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TotalBinding extends ElreFenViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.last_month_value, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.total_title, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.total_amount, 4);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public TotalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 5 slots: the root and the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is last_month_value (slot 2), title (slot 1), total_amount (slot 4),
        // total_title (slot 3); both amounts are cast to the amount text type.
        super(bindingComponent, root, 0
                , (DiscountAmountTextView) bindings[2]
                , (DiscountFontTextView) bindings[1]
                , (DiscountAmountTextView) bindings[4]
                , (DiscountFontTextView) bindings[3]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it, then setRootTag ties this
        // binding to the root.
        this.mRootView.setTag(null);
        setRootTag(root);

// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind runs after the lock is released, so the flag is already set when the
        // rebind is requested.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
