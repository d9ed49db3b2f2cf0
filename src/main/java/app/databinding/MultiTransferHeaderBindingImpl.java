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

/**
 * Binding for a header with a title, an amount and a beneficiaries line; the parent holds the root
 * as rootLayout.
 */
public class MultiTransferHeaderBindingImpl extends MultiTransferHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 2);
        // Three tracked views plus the root at slot 0 make the array size 4.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiaries, 3);
    }

    /**
     * There is no mRootView field here; the root is passed up as the last constructor argument.
     */
    private long mDirtyFlags = -1;

    public MultiTransferHeaderBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MultiTransferHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is amount, beneficiaries, title, root, so the indexes read 2, 3, 1, 0.
        super(bindingComponent, root, 0
                , (DiscountAmountTextView) bindings[2]
                , (DiscountFontTextView) bindings[3]
                , (DiscountFontTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // rootLayout was set by the parent constructor from slot 0, so it is not null here.
        this.rootLayout.setTag(null);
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
            // A single dirty bit; the layout declares no variables.
            mDirtyFlags = 1;
        }
        // Requested after the lock is released so rebinding never runs under this monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
