package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a layout with three images inside a main layout; it has no variables.
 */
public class ThreeImageLayoutBindingImpl extends ThreeImageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.exit, 2);
        sViewsWithIds.put(R.id.checkImage, 3);
        sViewsWithIds.put(R.id.barcodeImage, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ThreeImageLayoutBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus ids 1 to 4.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThreeImageLayoutBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // barcodeImage (slot 4) is the first argument and mainLayout (slot 1) the last, following
        // the superclass parameter order.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit marks a pending rebind; executeBindings clears it.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
