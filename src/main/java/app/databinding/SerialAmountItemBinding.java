/*
 * Binds a row with a serial number, an amount title and amount, an image and a line to its parent
 * binding class. mapBindings fills a six-slot array from the id map, and the constructor casts
 * each view and passes it up. Slot 0 is kept as the root layout. One dirty flag marks a pending
 * rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public  class SerialAmountItemBinding extends BagContentHolderBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    static {
        // Here R is the imported material library's class, so image resolves there. The other ids
        // are written out with their full class.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.serial_number, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amountTitle, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.line, 5);
    }
    public SerialAmountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SerialAmountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The amount view from slot 4 is passed first and the serial number from slot 2 last,
        // matching the parent constructor's order rather than slot order.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
