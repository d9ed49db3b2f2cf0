package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for one RecyclerView inside a ConstraintLayout root; the root is kept here because the
 * parent takes only the list.
 */
public class ForeignExchangeChooseAccountBindingImpl extends ForeignExchangeChooseAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    private final ConstraintLayout mRootLayout;
    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public ForeignExchangeChooseAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ForeignExchangeChooseAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag so setRootTag can attach this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending at creation; the next executeBindings only clears the flags.
        invalidateAll();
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
    // Invalidate all binding expressions that needs invalidation.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value reads as pending in hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No binding expressions in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
