/*
 * Binds a layout holding two frames inside a root ConstraintLayout. mapBindings fills a 3-slot
 * array; the two FrameLayouts go to the superclass and the root is kept here. A one-bit dirty flag
 * is then set by invalidateAll and cleared by executeBindings, which binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class MainOverlayBinding extends FrameLayoutPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two IDs are listed, so slots 1 and 2 hold the frames and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionsAccountsWvExpandMainFragmentFrame, 1);
        sViewsWithIds.put(R.id.mainOverlayFrame, 2);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public MainOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after all view fields and the root tag are in
        // place.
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
            mDirtyFlags = 0x0L;
        }
    }
}
