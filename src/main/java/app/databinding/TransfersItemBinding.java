/*
 * Binds a transfer list item inside a ConstraintLayout, with date, title, amount, status, icon and
 * transfers views, and passes them to CancelOrderHolderBinding. mapBindings fills seven slots, the
 * root at 0 and the six IDs at 1 to 6, and the private constructor casts and reorders them for the
 * superclass. Construction ends with invalidateAll, so a rebind stays pending until
 * executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class TransfersItemBinding extends CancelOrderHolderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date, 1);
        // The title and icon IDs come from com.google.firebase.R, while date, amount, status and
        // transfers come from the app's R.
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 5);
        sViewsWithIds.put(R.id.transfers, 6);
    }

    private long mDirtyFlags = -1L;

    public TransfersItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TransfersItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // amount from slot 3 is the first view argument, and the root from slot 0 is the fourth.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            );
        this.contentLayout.setTag(null);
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
            // Resetting the flag to 0 is the whole rebind, since nothing here writes to the views.
            mDirtyFlags = 0;
        }
    }
}
