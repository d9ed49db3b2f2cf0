/*
 * Maps the currency-account child row into a four-slot array with ViewDataBinding.mapBindings. The
 * private constructor takes three text views for the superclass and keeps the root
 * ConstraintLayout in slot 0 itself. The binding has no variables, so a rebind only resets the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CurrencyAccountBinding extends AccountChildBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    /**
     * Held here because the superclass constructor receives only the three text views, not the
     * root.
     */
    private final ConstraintLayout rootLayout;

    public CurrencyAccountBinding(androidx.databinding.DataBindingComponent template, View root) {
        // Four slots: the root at 0, plus slots 1 to 3 for the IDs put in the static block.
        this(template, root, ViewDataBinding.mapBindings(template, root, 4, sIncludes, sViewsWithIds));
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private CurrencyAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        // Slot 0 is the layout root. Its tag was used for matching and is cleared before
        // setRootTag stores this binding on the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currency, 1);
        sViewsWithIds.put(R.id.acc_num_child, 2);
        sViewsWithIds.put(R.id.nickname_child, 3);
    }
}
