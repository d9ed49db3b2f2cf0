/*
 * Binds a popup layout whose constraint-layout root holds a close image button, a title text, a
 * divider view and a recycler view. The public constructor lets ViewDataBinding.mapBindings
 * collect those views into an array. The private constructor then passes them to the superclass in
 * that class's parameter order, not in slot order. Construction ends by marking the binding dirty
 * and requesting a rebind. With no bound expressions, executeBindings just clears the dirty flag,
 * so hasPendingBindings turns false once that pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CommissionPopupBinding extends ValreRoReceiptCommissionPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 belongs to the root, so numbering
        // starts at 1.
        sViewsWithIds.put(R.id.commission_popup_x_btn, 1);
        sViewsWithIds.put(R.id.commission_popup_title, 2);
        sViewsWithIds.put(R.id.commission_popup_divider, 3);
        sViewsWithIds.put(R.id.commission_popup_recyclerview, 4);
    }

    public CommissionPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 5 is the root plus the four mapped ids; if a slot holds a view of
        // another type, the casts below throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommissionPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the root's layout tag that mapBindings used to find it, then setRootTag stores
        // this binding on the root view so the binding can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags already holds all ones from its initializer, which Java runs after super()
        // returns; invalidateAll narrows it to bit 0 and schedules the pass that ends in
        // executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
