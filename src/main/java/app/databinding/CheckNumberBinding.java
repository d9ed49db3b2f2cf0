/*
 * Binds an item layout that has a root ConstraintLayout and two custom text views found by id.
 * Mapping fills a three-slot array. The private constructor passes slots 2 and 1 to the
 * superclass, keeps slot 0 as the root, and schedules a first pass. No expressions are bound, so a
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CheckNumberBinding extends CheckCancellationItemBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and these two ids fill slots 1 and 2 of the three-slot array.
        sViewsWithIds.put(R.id.remove, 1);
        sViewsWithIds.put(R.id.check_number, 2);
    }

    private final ConstraintLayout mRootView;
    /**
     * Every bit starts set, so a binding is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CheckNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            // Any nonzero value makes hasPendingBindings return true, and executeBindings resets
            // it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CheckNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slot 2 first, then slot 1, and the 0 means no local fields are
        // observed.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before tagging root with this binding.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
