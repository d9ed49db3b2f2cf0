/*
 * Binds the deposit withdrawal-options layout, which has three blocks: next exit option, maturity
 * option and more info. ViewDataBinding.mapBindings fills a fifteen-slot array from the static ID
 * table. The private constructor casts slots 1 to 14 into superclass fields and keeps the root of
 * slot 0 privately. With no variables bound, executeBindings only resets the dirty flag that
 * invalidateAll sets before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class NextExitOptionBinding extends DepositWithdrawlOptionsLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The initial -1 means the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public NextExitOptionBinding(androidx.databinding.DataBindingComponent template, View root) {
        // 15 slots: the root at 0 plus the fourteen IDs registered below.
        this(template, root, ViewDataBinding.mapBindings(template, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0. Any nonzero value makes hasPendingBindings return true until
        // executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private NextExitOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments is set by the superclass parameters, not by slot number. For
        // example, the divider in slot 5 comes first and the next-exit title in slot 2 is near the
        // end.
        super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[10]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
        );
        // The superclass takes no root parameter, so slot 0 is cast and kept here, and its
        // matching tag is then cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // IDs are grouped by block: 1 to 4 for the next exit option, 5 for the divider, 6 to 10
        // for the maturity option and 11 to 14 for more info.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_exit_option_layout, 1);
        sViewsWithIds.put(R.id.next_exit_option_title, 2);
        sViewsWithIds.put(R.id.next_exit_option_date, 3);
        sViewsWithIds.put(R.id.next_exit_option_value_description_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.maturity_date_option_layout, 6);
        sViewsWithIds.put(R.id.maturity_option_title, 7);
        sViewsWithIds.put(R.id.maturity_option_date, 8);
        sViewsWithIds.put(R.id.maturity_option_value_description_text, 9);
        sViewsWithIds.put(R.id.maturity_option_value, 10);
        sViewsWithIds.put(R.id.more_info_layout, 11);
        sViewsWithIds.put(R.id.more_info_icon, 12);
        sViewsWithIds.put(R.id.more_info_title, 13);
        sViewsWithIds.put(R.id.more_info_text, 14);
    }

}
