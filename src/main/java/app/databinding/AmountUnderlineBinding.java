/*
 * Connects a layout that has no binding variables to its parent binding class. The layout has a
 * root ConstraintLayout, an amount text view and an underline view, which fill the parent's
 * fields. The constructor maps the views by id and then calls invalidateAll, which sets the dirty
 * flag and schedules a rebind. executeBindings only clears that flag, so after the first pass
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AmountUnderlineBinding extends GraphAmountLayoutBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because the root
     * view fills it.
     */
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.underline, 2);
    }
    // fields
    private long mDirtyFlags = -1;

    public AmountUnderlineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 3 must be one more than the highest slot used: root at 0, amount at 1,
        // underline at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AmountUnderlineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing is observed, so the dirty flag has
        // only the single bit used by invalidateAll.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Clears the binding tag on the root so it no longer marks the view as one still waiting
        // to be mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so a pass only marks the binding clean.
                this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true until the next
            // executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
