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
import com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Deposit details binding with 35 slots: the root in slot 0 and 34 id'd views covering the header,
 * commissions, deposit fields, interest, exit stops and notes.
 */
public class DeposeToDepositSummaryBindingImpl extends DeposeToDepositSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots must be unique and stay within 1 to 34. A new id here needs the count of 35 raised
        // and a matching constructor argument added.
        viewsWithIds.put(R.id.header_layout, 1);
        // The guidelines get slots too, because the base class takes them as fields.
        viewsWithIds.put(R.id.guideline_header_layout_end, 2);
        viewsWithIds.put(R.id.guideline_header_layout_begin, 3);
        viewsWithIds.put(R.id.header_you_asked_to_deposit, 4);
        viewsWithIds.put(R.id.header_amount, 5);
        viewsWithIds.put(R.id.header_to_deposit, 6);
        viewsWithIds.put(R.id.divider0, 7);
        viewsWithIds.put(R.id.guideline_main_layout_end, 8);
        viewsWithIds.put(R.id.guideline_main_layout_begin, 9);
        viewsWithIds.put(R.id.commissions_title, 10);
        viewsWithIds.put(R.id.commissions_text, 11);
        viewsWithIds.put(R.id.divider1, 12);
        viewsWithIds.put(R.id.deposit_title, 13);
        viewsWithIds.put(R.id.deposit_name_description, 14);
        viewsWithIds.put(R.id.deposit_name_text, 15);
        viewsWithIds.put(R.id.deposit_sum_description, 16);
        viewsWithIds.put(R.id.deposit_sum_text, 17);
        viewsWithIds.put(R.id.deposit_renewal_description, 18);
        viewsWithIds.put(R.id.deposit_renewal_text, 19);
        viewsWithIds.put(R.id.deposit_value_date_description, 20);
        viewsWithIds.put(R.id.deposit_value_date_text, 21);
        viewsWithIds.put(R.id.deposit_fixed_maturity_date_description, 22);
        viewsWithIds.put(R.id.deposit_fixed_maturity_date_text, 23);
        viewsWithIds.put(R.id.divider2, 24);
        viewsWithIds.put(R.id.interest_title, 25);
        viewsWithIds.put(R.id.interest_value, 26);
        viewsWithIds.put(R.id.interest_info_icon, 27);
        viewsWithIds.put(R.id.divider3, 28);
        viewsWithIds.put(R.id.exit_stops_title, 29);
        viewsWithIds.put(R.id.deposit_exit_stops_table_layout, 30);
        viewsWithIds.put(R.id.deposit_exit_no_stops, 31);
        viewsWithIds.put(R.id.exit_stops_table, 32);
        viewsWithIds.put(R.id.notes_title, 33);
        viewsWithIds.put(R.id.notes_text, 34);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public DeposeToDepositSummaryBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings fills an array of 35 entries; an id missing from the layout leaves its slot
        // null.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewsWithIds));
    }

    private DeposeToDepositSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Thirty-three views are passed in base class order, which jumps between slots. Each cast
        // must match the view type in its slot, or construction throws a ClassCastException.
        super(bindingComponent, root, 0, (DiscountFontTextView) bindings[11],
                (DiscountFontTextView) bindings[10], (DiscountFontTextView) bindings[31],
                (LinearLayout) bindings[30], (DiscountFontTextView) bindings[22],
                (DiscountFontTextView) bindings[23], (DiscountFontTextView) bindings[14],
                (DiscountFontTextView) bindings[15], (DiscountFontTextView) bindings[18],
                (DiscountFontTextView) bindings[19], (DiscountFontTextView) bindings[16],
                (DiscountAmountTextView) bindings[17], (DiscountFontTextView) bindings[13],
                (DiscountFontTextView) bindings[20], (DiscountFontTextView) bindings[21],
                (View) bindings[7], (View) bindings[12], (View) bindings[24],
                (View) bindings[28], (LinearLayout) bindings[32],
                (DiscountFontTextView) bindings[29], (Guideline) bindings[3],
                (Guideline) bindings[2], (Guideline) bindings[9], (Guideline) bindings[8],
                (DiscountAmountTextView) bindings[5], (ConstraintLayoutWithShadows) bindings[1],
                (DiscountFontTextView) bindings[6], (DiscountFontTextView) bindings[4],
                (ImageView) bindings[27], (DiscountFontTextView) bindings[25],
                (DiscountFontTextView) bindings[26], (DiscountFontTextView) bindings[34],
                (DiscountFontTextView) bindings[33]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag so the tree walk does not treat it as unbound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the flag and rebind apply to a fully built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit, because no fields are observed.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

}
