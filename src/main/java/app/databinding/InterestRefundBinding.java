/*
 * Binds a summary card layout with one walk of the view tree. The public constructor calls
 * mapBindings to fill a sixteen-slot array, and the private constructor casts each slot and passes
 * it to SummaryCardsBinding. No variables are bound, so the only state is a dirty flag:
 * invalidateAll raises it, executeBindings clears it and hasPendingBindings reads it, all under
 * one lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class InterestRefundBinding extends SummaryCardsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of the fifteen views to capture, each with its slot; renumbering one means renumbering
     * its cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // view id -> index in the mapped bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.item_layout, 2);
        sViewsWithIds.put(R.id.interestInfo, 3);
        sViewsWithIds.put(R.id.interest, 4);
        sViewsWithIds.put(R.id.numinal_interest, 5);
        sViewsWithIds.put(R.id.interestTitle, 6);
        sViewsWithIds.put(R.id.refundInfo, 7);
        sViewsWithIds.put(R.id.refund, 8);
        sViewsWithIds.put(R.id.refundText, 9);
        sViewsWithIds.put(R.id.paymentsInfo, 10);
        sViewsWithIds.put(R.id.years, 11);
        sViewsWithIds.put(R.id.payments, 12);
        sViewsWithIds.put(R.id.reEditButton, 13);
        sViewsWithIds.put(R.id.checkBox, 14);
        sViewsWithIds.put(R.id.checkBoxOkIcon, 15);
    }

    private final ConstraintLayout rootLayout;
    /**
     * A value of -1 means dirty before the first bind; later invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public InterestRefundBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: slot 0 for the root and 1 to 15 for the mapped ids, so a slot above 15 would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private InterestRefundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map. For example, slot 8, mapped from R.id.refund, must hold a
        // DiscountAmountTextView or the cast throws ClassCastException during construction.
        super(bindingComponent, root, 0, (ImageView) bindings[14], (ImageView) bindings[15], (DiscountFontTextView) bindings[4],
                (LinearLayout) bindings[3], (DiscountFontTextView) bindings[6], (LinearLayout) bindings[2], (ConstraintLayout) bindings[1],
                (ImageView) bindings[5], (DiscountFontTextView) bindings[12], (LinearLayout) bindings[10], (DiscountFontTextView) bindings[13],
                (DiscountAmountTextView) bindings[8], (LinearLayout) bindings[7], (DiscountFontTextView) bindings[9], (DiscountFontTextView) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then records this binding on the root view so it can be
        // looked up later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so a pass only marks the binding clean.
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
