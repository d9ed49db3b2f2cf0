package app.accounts.transactions;

import android.view.View;
import android.widget.ImageView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Section header for one account. The arrow points up when expanded and down when collapsed.
 */
public class GroupViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder {

    public DiscountFontTextView accountNameView;
    /**
     * Account number title in the list section title
     */
    public DiscountFontTextView accountNumberTitleView;
    /**
     * Account number in the list section title
     */
    public DiscountFontTextView accountNumberView;
    /**
     * Arrow for section opening indication.
     * Should show the arrow in different orientations depends on the section state.
     */
    public ImageView openingArrow;
    /**
     * Account total amount in the list section title
     */
    public DiscountAmountTextView totalAmountView;

    /**
     * All ids must exist in osh_aggregation_parent_item_layout or the field stays null.
     */
    public GroupViewHolder(View view) {
        super(view);
        accountNameView = view.findViewById(R.id.account_name);
        accountNumberTitleView = view.findViewById(R.id.account_number_title);
        accountNumberView = view.findViewById(R.id.account_number_value);
        openingArrow = view.findViewById(R.id.opening_arrow);
        totalAmountView = view.findViewById(R.id.total_account_amount);
    }

    /**
     * Called on collapse; sets the same arrow that onBindGroupViewHolder picks for a collapsed
     * group, so both paths agree.
     */
    @Override
    public void collapse() {
        openingArrow.setImageResource(R.drawable.icon_arrow_down);
    }

    @Override
    public void expand() {
        openingArrow.setImageResource(R.drawable.icon_arrow_up);
    }
}
