/*
 * Wraps an inflated layout and hands five of its views to AmountTextsBinding, keeping the root
 * LinearLayout itself. The public constructor maps the view tree into a six-slot array using the
 * static ID table, and the private one casts each slot to its view type. Every instance ends
 * construction with one rebind pending, and executeBindings writes nothing to the views; it only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class AccountNumberBinding extends AmountTextsBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array from mapBindings. Slot 0 is the root, so the
     * array size is the five IDs plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.opening_arrow, 1);
        sViewsWithIds.put(R.id.total_account_amount, 2);
        sViewsWithIds.put(R.id.account_name, 3);
        sViewsWithIds.put(R.id.account_number_value, 4);
        sViewsWithIds.put(R.id.account_number_title, 5);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AccountNumberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AccountNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not slot order: account_name sits in slot 3 but
        // is passed first, and opening_arrow from slot 1 is fourth.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
