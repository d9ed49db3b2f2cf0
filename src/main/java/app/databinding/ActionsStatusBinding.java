/*
 * Binds a layout that has no bound expressions: a ConstraintLayout root and two FrameLayouts found
 * by id. The public constructor has mapBindings collect the views into a three-slot array. The
 * private constructor passes slots 1 and 2 to the parent type and keeps slot 0 as the root.
 * mDirtyFlags is the only state: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ActionsStatusBinding extends ActionsStatusActivityLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // view id -> index in the bindings array
    static {
        viewIdsMap.put(R.id.actionsStatusMainFragmentFrame, 1);
        viewIdsMap.put(R.id.mainOverlayFrame, 2);
    }

    public ActionsStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are needed because viewIdsMap uses indices 1 and 2, and slot 0 holds the
        // root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }

    private ActionsStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Its -1L initializer runs right after the parent constructor returns, so the constructor's
     * invalidateAll call then sets it to 1 until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
