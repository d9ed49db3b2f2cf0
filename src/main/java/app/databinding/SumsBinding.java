/*
 * Binds a totals layout: a root ConstraintLayout holding two plain views, an inner
 * ConstraintLayout and two custom text views. Mapping fills six slots. The private constructor
 * passes slots 4, 3, 1, 5 and 2 to the superclass and keeps slot 0 as the root. No expressions are
 * bound, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class SumsBinding extends ChecksCouponsTotalSumBinding {

    /**
     * Null because there are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five ids fill slots 1 to 5, and slot 0 is the root, which gives the array size of 6.
        sViewsWithIds.put(R.id.line2, 1);
        sViewsWithIds.put(R.id.sums, 2);
        sViewsWithIds.put(R.id.first_sum, 3);
        sViewsWithIds.put(R.id.amount_sum, 4);
        sViewsWithIds.put(com.google.firebase.R.id.line3, 5);
    }

    private final ConstraintLayout mRootView;
    /**
     * Every bit starts set, so the binding is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SumsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            // Any nonzero value marks the binding pending until the scheduled executeBindings
            // resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SumsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 4, the amount text view, and the fourth is slot 5. The order
        // follows the superclass parameters, not the slot numbers, and each slot must hold the
        // cast type.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then tags root with this binding and schedules the first
        // pass.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
