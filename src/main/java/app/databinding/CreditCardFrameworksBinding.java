/*
 * Binds a credit card frameworks item. It finds thirteen views by slot, passes twelve of them to
 * CreditCardNabatAccountFrameworksItemBinding and keeps the root ConstraintLayout privately. No
 * variables are bound, so the dirty flag only records whether a rebind was requested. The
 * constructor sets it through invalidateAll, requestRebind asks the base to schedule a pass, and
 * executeBindings just clears it.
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
import com.evnovia.discount_business.ui.views.CreditCardNabatAmountProgressBarView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CreditCardFrameworksBinding extends CreditCardNabatAccountFrameworksItemBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, which the library finds by its tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_frameworks_layout, 1);
        sViewsWithIds.put(R.id.name_of_credit_card, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.tooltip, 4);
        sViewsWithIds.put(R.id.framework_card_value, 5);
        sViewsWithIds.put(R.id.framework_card_title, 6);
        sViewsWithIds.put(R.id.framework_credit_card_icon, 7);
        sViewsWithIds.put(R.id.progress_bar_view, 8);
        sViewsWithIds.put(R.id.date_layout, 9);
        sViewsWithIds.put(R.id.date_title, 10);
        sViewsWithIds.put(R.id.date_value, 11);
        sViewsWithIds.put(R.id.grayLineSeperator, 12);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs. invalidateAll then sets it to 1 and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1;

    public CreditCardFrameworksBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: the highest slot in sViewsWithIds is 12, plus one. That makes
        // room for index 12, the grayLineSeperator view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CreditCardFrameworksBinding(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        // The casts follow the base constructor's parameter order, not the slot numbers; for
        // example, slot 9 (date_layout) is the second argument. Reordering these lines would give
        // views to the wrong fields, or throw ClassCastException where the types differ. A local
        // field count of 0 means no observable variables are tracked.
        super(bindingComponent, root, 0
                , (LinearLayout) inBindings[1]
                , (ConstraintLayout) inBindings[9]
                , (DiscountFontTextView) inBindings[10]
                , (DiscountFontTextView) inBindings[11]
                , (DiscountFontTextView) inBindings[6]
                , (DiscountAmountTextView) inBindings[5]
                , (ImageView) inBindings[7]
                , (View) inBindings[12]
                , (DiscountFontTextView) inBindings[2]
                , (CreditCardNabatAmountProgressBarView) inBindings[8]
                , (ConstraintLayout) inBindings[3]
                , (ImageView) inBindings[4]
        );
        this.mboundView0 = (ConstraintLayout) inBindings[0];
        // Clears the tag that mapBindings used to recognise the root, so the view keeps no
        // leftover binding marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        this.setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locked on this so that the flag written here and the writes in invalidateAll cannot
        // interleave. A long write is not guaranteed atomic in Java without the lock.
        synchronized (this) {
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
            // Reads under the same lock as the writers, so a half-written long is never observed.
            return mDirtyFlags != 0;
        }
    }
}
