/*
 * Binds a header layout: a root ConstraintLayout holding a LinearLayout and five custom text views
 * of two kinds. Mapping fills seven slots. The private constructor passes slots 6 down to 1 to the
 * superclass in that order and keeps slot 0 as the root. No expressions are bound, so each pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class TitlesBinding extends ActionStatusCheckBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The LinearLayout takes slot 1 and the five fields take slots 2 to 6 in reverse order.
        // For example, felid1 is slot 6 and becomes the first superclass argument.
        sViewsWithIds.put(R.id.titles, 1);
        sViewsWithIds.put(R.id.felid5, 2);
        sViewsWithIds.put(R.id.felid4, 3);
        sViewsWithIds.put(R.id.felid3, 4);
        sViewsWithIds.put(R.id.felid2, 5);
        sViewsWithIds.put(R.id.felid1, 6);
    }

    private final ConstraintLayout mRootView;
    /**
     * All bits are set, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public TitlesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            // Any nonzero value marks the binding pending until executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private TitlesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 5 and 2 are cast to amount text views, and 4 and 3 to font text views. Changing
        // a view's type in the layout without changing these casts throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared before root is tagged with this binding.
        this.mRootView.setTag(null);
        setRootTag(root);
        // The closing invalidation guarantees one pass after construction.
        invalidateAll();
    }
}
