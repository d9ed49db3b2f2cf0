/*
 * Binds a zoom dialog layout: a root ConstraintLayout holding an exit icon and a ZoomImageView for
 * the check image. Each is passed to the superclass. The constructor clears the root's tag,
 * registers this binding on it and marks it dirty. executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.zoom.ZoomImageView;

public class ZoomDialogBinding extends CheckDisplayExpandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.exitIcon, 1);
        sViewsWithIds.put(R.id.checkImage, 2);
    }

    public ZoomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root in slot 0, exitIcon in slot 1 and checkImage in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ZoomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // checkImage (slot 2) must be a ZoomImageView and exitIcon (slot 1) an ImageView, or the
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ZoomImageView) bindings[2]
            , (ImageView) bindings[1]
        );
        // rootLayout is the slot-0 root given to super; its tag is cleared before setRootTag
        // stores this binding there.
        this.rootLayout.setTag(null);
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
            // Clearing the flag is the whole bind, since no variables are bound.
            mDirtyFlags = 0;

        }
    }
}
