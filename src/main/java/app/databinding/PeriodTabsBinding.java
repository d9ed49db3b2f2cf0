/*
 * Binds a two-tab period switcher to PeriodControllerBinding: a days tab and a months tab inside a
 * LinearLayout root. mapBindings fills three slots, and the private constructor passes both
 * PeriodTabItemView slots and then the root, last. The only state held here is the dirty flag,
 * which invalidateAll raises and executeBindings lowers without binding any values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class PeriodTabsBinding extends PeriodControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.days, 1);
        sViewsWithIds.put(R.id.months, 2);
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    public PeriodTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PeriodTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.PeriodTabItemView) bindings[1]
            , (com.evnovia.discount_business.ui.views.PeriodTabItemView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );

        // tabContainer is a parent field, so it can be used only after the super call has
        // returned.
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
