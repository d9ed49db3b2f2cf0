package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a log list item with a single text view.
 */
public class ShakeLogItemBindingImpl extends ShakeLogItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view at slot 1 is cast to a plain TextView, so the layout view must be at least that
        // type.
        sViewsWithIds.put(R.id.logView, 1);
    }

    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public ShakeLogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 holds the root and the log text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ShakeLogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag here lets setRootTag register this binding on the root.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
