/*
 * Binds a popup bullet item. It locates the message view and the bullet icon by slot, passes them
 * to GenericPopupBulletsItemBinding and keeps the root LinearLayout in a private field. With no
 * variables to bind, the dirty flag only records whether a rebind pass is pending, from the
 * constructor's invalidateAll until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class PopupMessageBinding extends GenericPopupBulletsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_message, 1);
        sViewsWithIds.put(R.id.popup_bullet, 2);
    }

    /**
     * Holds the root from slot 0, because the base constructor takes no parameter for it.
     */
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public PopupMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, popup_message at 1 and popup_bullet at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopupMessageBinding(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        // The bullet icon (slot 2) comes before the message (slot 1) because that is the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (ImageView) inBindings[2]
                , (DiscountFontTextView) inBindings[1]
        );
        this.mboundView0 = (LinearLayout) inBindings[0];
        // Clears the tag the root carried so mapBindings could find it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so a pass only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
