/*
 * Binds a transfer limit amount layout. It maps sixteen slots, passes fifteen of the views,
 * including four Guidelines, to PelvaToAmountBinding, and keeps the root ConstraintLayout
 * privately. Because the base parameter order differs from the slot numbers, the constructor's
 * cast list is the one place that ties each id to its base field. No variables are bound, so the
 * dirty flag only tracks whether a rebind pass has been requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TransferLimitBinding extends PelvaToAmountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sum_choice_layout, 1);
        sViewsWithIds.put(R.id.guideline_header_top, 2);
        sViewsWithIds.put(R.id.guideline_header_bottom, 3);
        sViewsWithIds.put(R.id.guideline_header_start, 4);
        sViewsWithIds.put(R.id.guideline_header_end, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.dotted_green_line, 7);
        sViewsWithIds.put(R.id.limit_transfer_amount, 8);
        sViewsWithIds.put(R.id.account_balance_container, 9);
        sViewsWithIds.put(R.id.account_balance_layout, 10);
        sViewsWithIds.put(R.id.account_balance_value, 11);
        sViewsWithIds.put(R.id.account_balance_view, 12);
        sViewsWithIds.put(R.id.actions_balance_layout, 13);
        sViewsWithIds.put(R.id.actions_balance_value, 14);
        sViewsWithIds.put(R.id.actions_balance_text, 15);
    }

    private final ConstraintLayout mboundView0;

    /**
     * -1 means pending until the first executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public TransferLimitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TransferLimitBinding(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        // The base receives slot 9 (account_balance_container) first, and slot 15
        // (actions_balance_text) before slot 14 (actions_balance_value). The guidelines arrive as
        // bottom (3), end (5), start (4) and top (2). If a slot's view type does not match its
        // cast, ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) inBindings[9]
                , (LinearLayout) inBindings[10]
                , (DiscountAmountTextView) inBindings[11]
                , (DiscountFontTextView) inBindings[12]
                , (LinearLayout) inBindings[13]
                , (DiscountFontTextView) inBindings[15]
                , (DiscountAmountTextView) inBindings[14]
                , (DiscountAmountTextView) inBindings[6]
                , (ImageView) inBindings[7]
                , (Guideline) inBindings[3]
                , (Guideline) inBindings[5]
                , (Guideline) inBindings[4]
                , (Guideline) inBindings[2]
                , (DiscountAmountTextView) inBindings[8]
                , (ConstraintLayout) inBindings[1]
        );
        this.mboundView0 = (ConstraintLayout) inBindings[0];
        // Clears the root's lookup tag once the root has been captured.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found later from the view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // A pass writes nothing to the views and only resets the flag under the lock.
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
            return mDirtyFlags != 0;
        }
    }
}
