/*
 * Binds the limit card button layout: a 2-slot array holds the root at slot 0 and
 * limitCardButtonText at slot 1, which is the only view passed to the superclass. No variables are
 * bound, so a dirty flag set by invalidateAll and cleared by executeBindings is the whole binding
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class LimitCardBinding extends CreditCardsNabatLimitButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final LinearLayout rootLayout;

    static {
        // The single id entry takes slot 1. Adding the root slot gives the size of 2 used by
        // mapBindings.
        sViewsWithIds.put(R.id.limitCardButtonText, 1);
    }

    // members
    private long mDirtyFlags = -1L;

    public LimitCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock; nothing else is applied.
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
            // One nonzero bit is enough for hasPendingBindings to report true.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private LimitCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[1]);

        // The root's mapping tag is cleared, the root is tagged with this binding, and
        // invalidateAll leaves the first bind pending.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
