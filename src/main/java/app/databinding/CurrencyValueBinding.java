/*
 * Binds a layout of three text views under a ConstraintLayout root. mapBindings gathers the views
 * into a four-slot array, which the private constructor passes to the parent before clearing the
 * root tag and calling invalidateAll. With no variables, executeBindings only clears dirtyFlags,
 * so hasPendingBindings reports true until that first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CurrencyValueBinding extends ExchangeRatesHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currencyType, 1);
        sViewsWithIds.put(com.google.firebase.R.id.text, 2);
        sViewsWithIds.put(R.id.value, 3);
    }

    /**
     * Starts at -1, with every bit set, so a fresh binding counts as pending.
     */
    private long dirtyFlags = -1L;

    public CurrencyValueBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private CurrencyValueBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[1], the
        // currencyType view, comes first and the root in slot 0 comes second.
        super(dataBindingComponent, root, 0
            , (DiscountFontTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (DiscountFontTextView) bindings[2]
            , (DiscountFontTextView) bindings[3]
            );
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
