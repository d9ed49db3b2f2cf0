/*
 * Binds an info image and a title text to MultiSignatureErrorsGroupViewBinding. The constructor
 * maps a three-slot array, passes slots 1 and 2 up and keeps the root ConstraintLayout. It then
 * attaches itself to the root and invalidates, and later rebinds only reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ErrorsGroupViewBinding extends MultiSignatureErrorsGroupViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.errors_group_view_info_img, 1);
        sViewsWithIds.put(R.id.errors_group_view_title, 2);
    }
    private final ConstraintLayout rootLayout;

    public ErrorsGroupViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are the root plus the two ids; sIncludes is null, so no included layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ErrorsGroupViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (DiscountFontTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag means pending; 1 is the only bit used here.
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
        // Locks on this, like invalidateAll and hasPendingBindings, so a reset cannot interleave
        // with a write of the flag from another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
