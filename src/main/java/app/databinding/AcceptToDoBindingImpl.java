/*
 * Wires a layout with a ScrollView root and twelve child views found by id into its base binding
 * class, which holds the child views as fields. The first constructor collects the views into a
 * slot array. The second casts them into the base constructor and marks everything dirty. No
 * variables or expressions are bound, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one bit and writes nothing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.NonScrollExpandableListView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AcceptToDoBindingImpl extends FragmentForeignReceiptsAcceptToDoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each child id its slot in the array that mapBindings fills. Slot 0 is reserved for the
     * root, so the ids use 1 to 12 and the array size passed below is 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accept_to_do_main_layout, 1);
        sViewsWithIds.put(R.id.accept_to_do_receipt_info_expand, 2);
        sViewsWithIds.put(R.id.accept_to_do_receipt_purpose_expand, 3);
        sViewsWithIds.put(R.id.accept_to_do_benef_account_expand, 4);
        sViewsWithIds.put(R.id.accept_to_do_commission_account_expand, 5);
        sViewsWithIds.put(R.id.accept_to_do_banker_msg_layout, 6);
        sViewsWithIds.put(R.id.accept_to_do_banker_msg_icon, 7);
        sViewsWithIds.put(R.id.accept_to_do_banker_msg_text, 8);
        sViewsWithIds.put(R.id.accept_to_do_banker_msg_subtitle, 9);
        sViewsWithIds.put(R.id.accept_to_do_banker_msg_tooltip, 10);
        sViewsWithIds.put(R.id.accept_to_do_bottom_checkbox, 11);
        sViewsWithIds.put(R.id.accept_to_do_bottom_checkbox_info, 12);
    }
    /**
     * -1L has every bit set, so the binding counts as having pending work from the moment it is
     * built.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView mboundView0;

    public AcceptToDoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcceptToDoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track. The casts follow the
        // base constructor's parameter order rather than slot order: the first argument is slot 7,
        // the banker_msg_icon view, so a view of another type under that id fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (DiscountFontTextView) bindings[9]
            , (DiscountFontTextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (NonScrollExpandableListView) bindings[4]
            , (DiscountFontButton) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (NonScrollExpandableListView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (NonScrollExpandableListView) bindings[2]
            , (NonScrollExpandableListView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flag is cleared under the instance lock so that a hasPendingBindings call on
                // another thread sees the reset.
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
