/*
 * Binds a text view, an arrow icon, a divider and the root constraint layout itself to the parent
 * binding and tracks pending rebinds with one dirty flag. Slot 0 goes to the parent instead of a
 * private field, so the root is reached through the parent's rootLayout field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SpinnerStoreBranchBinding
        extends app.databinding.TextImageDividerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.spinner_store_or_branch_arrow, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.spinner_store_or_branch, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.spinner_store_or_branch_divider, 3);
    }

    public SpinnerStoreBranchBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 4 covers slot 0 plus the arrow, text and divider in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpinnerStoreBranchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the last argument and becomes the parent's rootLayout.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing its tag removes the layout marker that mapBindings has already read.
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
            // No variables exist, so resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
