package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the cash withdrawal simulation step: a LinearLayout root with a title area, amount,
 * phone section and an inner scrolling area with duration, information and commission views.
 */
public class CashWithdrawSimulationStepBindingImpl extends CashWithdrawSimulationStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slots run 1 to 16 in insertion order. The constructor indexes bindings by these
        // exact numbers, so reordering the puts without updating the casts misassigns views.
        sViewsWithIds.put(R.id.cash_withdraw_simulation_main_layout, 1);
        sViewsWithIds.put(R.id.cash_withdraw_title_layout, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.cash_withdraw_simulation_amount, 4);
        sViewsWithIds.put(R.id.header_separator, 5);
        sViewsWithIds.put(R.id.cash_withdraw_phone_layout, 6);
        sViewsWithIds.put(R.id.cash_withdraw_simulation_phone, 7);
        sViewsWithIds.put(R.id.phone_title, 8);
        sViewsWithIds.put(R.id.header_separator_phone, 9);
        // The inner NestedScrollView is slot 10 and is cast accordingly.
        sViewsWithIds.put(R.id.innerScrollView, 10);
        sViewsWithIds.put(R.id.cash_withdraw_duration_layout, 11);
        sViewsWithIds.put(R.id.cash_withdraw_important_img, 12);
        sViewsWithIds.put(R.id.cash_withdraw_duration_text, 13);
        sViewsWithIds.put(R.id.cash_withdraw_line_information, 14);
        sViewsWithIds.put(R.id.cash_withdraw_comissions_title, 15);
        sViewsWithIds.put(R.id.cash_withdraw_comissions, 16);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public CashWithdrawSimulationStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus 16 ID'd views. It must exceed the largest slot by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CashWithdrawSimulationStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, starting with commissions (16) and
        // commissions title (15) and ending with phone title (8) and title (3). Each cast must
        // match the layout's view type. Three plain Views (14, 5, 9) and two LinearLayouts (6, 1)
        // sit among them, so swapping two same-typed entries would not fail but would bind the
        // wrong view.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
                , (ConstraintLayout) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[14]
                , (android.widget.LinearLayout) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[9]
                , (NestedScrollView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                );
        // The outer LinearLayout root is index 0. It is distinct from the main layout at slot 1.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the single dirty bit, then requestRebind schedules execution.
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
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0L;
        }
    }
}
