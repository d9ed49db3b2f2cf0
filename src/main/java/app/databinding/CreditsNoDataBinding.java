/*
 * Finds two text views under a root constraint layout, hands them to the parent binding and tracks
 * with one dirty flag whether a rebind is pending; executeBindings only clears that flag because
 * nothing is bound from variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CreditsNoDataBinding
        extends app.databinding.TwoTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.credits_no_data_text, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.greenTextLink, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CreditsNoDataBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 3 covers the root in slot 0 and the two ids in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CreditsNoDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // credits_no_data_text from slot 1 is the parent's first view argument and greenTextLink
        // from slot 2 its second; both must be the custom font text view or the cast throws.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so hasPendingBindings sees it; requestRebind then schedules
                // executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
