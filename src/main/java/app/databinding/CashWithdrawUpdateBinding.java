/*
 * Binds the cash-withdraw update layout to its views, with no data variables. The public
 * constructor walks the inflated tree once with mapBindings, which fills a 22-slot array using the
 * id-to-slot table, with slot 0 holding the root. The private constructor then hands those slots
 * to the superclass in the superclass's parameter order. The remaining methods only track whether
 * a rebind is pending, since executeBindings has no expressions to evaluate.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CashWithdrawUpdateBinding extends CashWithdrawUpdateStepBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left out because the root
        // is found by its tag, not by id. The 22 passed to mapBindings must stay above the highest
        // slot used here, 21.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.coordinateMainLayout, 1);
        viewIdToIndex.put(R.id.innerScrollView, 2);
        viewIdToIndex.put(R.id.cash_withdraw_data_layout, 3);
        viewIdToIndex.put(R.id.cash_withdraw_update_amount, 4);
        viewIdToIndex.put(R.id.cash_withdraw_update_phone_title, 5);
        viewIdToIndex.put(R.id.cash_withdraw_update_phone, 6);
        viewIdToIndex.put(R.id.cash_withdraw_update_details, 7);
        viewIdToIndex.put(R.id.cash_withdraw_phone_layout, 8);
        viewIdToIndex.put(R.id.cash_withdraw_close_button, 9);
        viewIdToIndex.put(R.id.separator, 10);
        viewIdToIndex.put(R.id.cash_withdraw_cancel_button, 11);
        viewIdToIndex.put(R.id.cash_withdraw_location, 12);
        viewIdToIndex.put(R.id.cash_withdraw_update_branch_title, 13);
        viewIdToIndex.put(R.id.cash_withdraw_update_branch_name, 14);
        viewIdToIndex.put(R.id.cash_withdraw_update_branch_address, 15);
        viewIdToIndex.put(R.id.cash_withdraw_update_navigate_layout, 16);
        viewIdToIndex.put(R.id.cash_withdraw_update_navigate, 17);
        viewIdToIndex.put(R.id.cash_withdraw_location_not_enabled, 18);
        viewIdToIndex.put(R.id.cash_withdraw_open_location_title, 19);
        viewIdToIndex.put(R.id.cash_withdraw_open_location_permission, 20);
        viewIdToIndex.put(R.id.cash_withdraw_update_branch_search, 21);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CashWithdrawUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIdToIndex));
    }

    private CashWithdrawUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot
        // 11 goes first and slot 1 near the end. Each cast must match the element type in the
        // layout, or construction fails with a ClassCastException. The 0 is the number of observed
        // local fields.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[11]
                , (DiscountFontTextView) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[18]
                , (DiscountFontTextView) bindings[20]
                , (DiscountFontTextView) bindings[19]
                , (LinearLayout) bindings[8]
                , (DiscountAmountTextView) bindings[4]
                , (DiscountFontTextView) bindings[15]
                , (DiscountFontTextView) bindings[14]
                , (DiscountFontTextView) bindings[21]
                , (DiscountFontTextView) bindings[13]
                , (DiscountFontTextView) bindings[7]
                , (DiscountFontTextView) bindings[17]
                , (LinearLayout) bindings[16]
                , (DiscountFontTextView) bindings[6]
                , (DiscountFontTextView) bindings[5]
                , (CoordinatorLayout) bindings[1]
                , (NestedScrollView) bindings[2]
                , (View) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the binding tag that mapBindings used to find it.
        // setRootTag then records this binding on the root view so it can be looked up from the
        // view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    /**
     * No binding expressions exist, so running bindings only clears the pending flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while mDirtyFlags is nonzero, that is from construction or invalidateAll until
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting 0x1 marks the binding stale. requestRebind then schedules executeBindings, which
     * clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as set without storing anything, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
