/*
 * Binds a LinearLayout root holding three more LinearLayouts and six text views, paired as titles
 * and values, to fields on the superclass, with no bound variables. mapBindings fills a nine-slot
 * array once, and the private constructor casts the slots and hands them on. invalidateAll then
 * schedules a first executeBindings, which only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CommissionDetailsBinding extends CommissionForActionViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.commisions_for_action_title, 1);
        viewsWithIds.put(R.id.commisions_for_action_value, 2);
        viewsWithIds.put(R.id.reference_num_layout, 3);
        viewsWithIds.put(R.id.reference_num_value, 4);
        viewsWithIds.put(R.id.reference_num_title, 5);
        viewsWithIds.put(R.id.time_layout, 6);
        viewsWithIds.put(R.id.time_value, 7);
        viewsWithIds.put(R.id.time_title, 8);
    }

    private long dirtyFlags = -1;

    public CommissionDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // There are nine slots: 0 for the root and 1 to 8 for the ids above. A slot whose view is
        // absent from the inflated tree stays null, and the matching cast passes that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private CommissionDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable fields to watch. Arguments follow
        // the superclass parameter order, not slot order: reference_num_title (slot 5) goes before
        // reference_num_value (slot 4), and time_title (8) goes before time_value (7).
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
