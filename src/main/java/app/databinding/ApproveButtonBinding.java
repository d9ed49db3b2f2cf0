/*
 * Binds a layout whose ConstraintLayout root holds a text view and an image view, both found by
 * id, and passes them to the parent binding's constructor. No variables or expressions are bound,
 * so the dirty flag only records that a rebind was asked for. invalidateAll sets it and schedules
 * a rebind, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ApproveButtonBinding extends DepositTermsBottomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_above_button, 1);
        sViewsWithIds.put(R.id.approve_button, 2);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * Every bit is set at first, so the object counts as dirty until the constructor's
     * invalidateAll replaces this with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public ApproveButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root, and slots 1 and 2 come from
        // the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ApproveButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's mapping tag is cleared, and setRootTag then stores this binding on the root
        // view so it can be found from the view later.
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
            mDirtyFlags = 0;
        }
    }
}
