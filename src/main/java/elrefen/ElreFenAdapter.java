/*
 * Shows a list of subject rows and then one extra total row in a RecyclerView. Each row gets two
 * labels and two currency amounts, taken from ElreFenItem data and the shared PeriodSummary
 * titles. onBindViewHolder sends every position before the last to the data-row path and the last
 * position to the total-row path. Each path then sets the background, the text weight and an
 * accessibility description built from the texts it just wrote. A click builds an ElreFenExpand
 * with period detail lines and hands it to the inherited actionListener: subject rows pass their
 * list index and the total row passes -1.
 */
package elrefen;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.itemExpand.ItemInformation;
import com.evnovia.discount_business.ui.itemExpand.ElreFenExpand;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.ElreFenViewHolderBinding;
import app.format.FormatUtils;
import cashflow.CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem;
import cashflow.CashFlowResponse.CashFlowBody.PeriodSummary;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;

public class ElreFenAdapter extends ContextualActionAdapter {

    private final Context context;
    private final List<ElreFenItem> items;
    private final PeriodSummary summary;
    /**
     * Supplies the amounts for the total row and its click details; it is held apart from the list
     * and is never read from it.
     */
    private final ElreFenItem item;
    private final String currencyCode;
    private final Currency currency;

    private ElreFenLobby.FlowType type;

    public ElreFenAdapter(Context context, List<ElreFenItem> items, PeriodSummary summary, ElreFenLobby.FlowType type, ElreFenItem item, String currencyCode) {
        this.context = context;
        this.items = items;
        this.summary = summary;
        this.type = type;
        this.item = item;
        this.currencyCode = currencyCode;
        this.currency = Currency.getCurrency(currencyCode);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ElreFenViewHolderBinding binding = ElreFenViewHolderBinding.inflate(inflater);
        return new ItemViewHolder(binding);
    }

    private void bindItem(ItemViewHolder holder, final int position) {
        // getItemCount() - 1 equals items.size(), so with 3 items positions 0 to 2 are data rows
        // and position 3 is the total row. With an empty list the single position 0 is the total
        // row.
        if (position < getItemCount() - 1) {
            bindDataRow(holder, position);
            // The listener is replaced on every bind because holders are recycled, so a click
            // always reports the item bound last.
            setRowClickListener(holder, new SubjectItemClickListener(items, position));
        }
        else {
            bindTotalRow(holder);
            setRowClickListener(holder, new TotalItemClickListener());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the total row, which has no entry in items.
        return items.size() + 1;
    }

    private void bindTotalRow(ItemViewHolder holder) {
        bindTotalTitle(holder);
        bindTotalPeriod1(holder);
        bindTotalPeriod2Title(holder);
        bindTotalPeriod2(holder);
        // Background, text style and accessibility are set on every bind because one holder may
        // show a data row first and the total row later, or the reverse.
        holder.binding.getRoot().setBackgroundColor(
                context.getResources().getColor(R.color.ice_blue));
        setTextStyle(holder, Typeface.BOLD);
        // Must run after the four texts are set, since the description is read back from them.
        updateAccessibility(holder);
    }

    private void bindTotalTitle(ItemViewHolder holder) {
        // Any type other than Revenue, including null, gets the expenses title.
        String title = type == ElreFenLobby.FlowType.Revenue ? context.getResources().getString(R.string.revenue_expenses_lobby_total_revenues) : context.getResources().getString(R.string.revenue_expenses_lobby_total_expanses);
        holder.binding.firstLabel.setText(title);
    }

    private void bindTotalPeriod1(ItemViewHolder holder) {
        holder.binding.firstAmount.setCurrency(currencyCode);
        // Reads the adapter's total item field, not an element of the list.
        String period1Value = item.getPeriod1();
        holder.binding.firstAmount.setText(period1Value);
    }

    private void bindTotalPeriod2Title(ItemViewHolder holder) {
        // Reads the period-2 title with no null checks, so summary.getPeriod2Title() must be
        // non-null when the total row binds.
        String title = summary.getPeriod2Title().getTitleDescription2() +
                " " + summary.getPeriod2Title().getTitleValue2();
        holder.binding.secondLabel.setText(title);
    }

    private void bindTotalPeriod2(ItemViewHolder holder) {
        holder.binding.secondAmount.setCurrency(currencyCode);
        String period2Value = item.getPeriod2();
        holder.binding.secondAmount.setText(period2Value);
    }


    private void bindDataRow(ItemViewHolder holder, int position){
        // This local shadows the total item field, so data rows always use their own list entry.
        ElreFenItem item = items.get(position);
        bindSubjectTitle(holder, item);
        bindPeriod1(holder, item);
        bindPeriod2Title(holder);
        bindPeriod2(holder, item);
        // White resets the ice blue that a recycled total-row holder may still carry.
        holder.binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        setTextStyle(holder, Typeface.NORMAL);
        updateAccessibility(holder);
    }

    private void bindSubjectTitle(ItemViewHolder holder, ElreFenItem item) {
        String title = item.getSubjectTitle();
        holder.binding.firstLabel.setText(title);
    }

    private void bindPeriod1(ItemViewHolder holder, ElreFenItem item) {
        holder.binding.firstAmount.setCurrency(currencyCode);
        String period1Value = item.getPeriod1();
        holder.binding.firstAmount.setText(period1Value);

    }

    private void bindPeriod2Title(ItemViewHolder holder) {
        // A missing period-2 title or description falls back to an empty string, and a null value
        // does too. A description "A" with a null value gives "A ", and both missing give a single
        // space.
        String description2 = summary.getPeriod2Title() != null && summary.getPeriod2Title().getTitleDescription2() != null
                ? summary.getPeriod2Title().getTitleDescription2() : "";
        if (description2 == null) {
            description2 = "";
        }
        String value2 = summary.getPeriod2Title() != null ? summary.getPeriod2Title().getTitleValue2() : "";
        String title = description2 + " " + (value2 != null ? value2 : "");
        holder.binding.secondLabel.setText(title);
    }

    private void bindPeriod2(ItemViewHolder holder, ElreFenItem item) {
        holder.binding.secondAmount.setCurrency(currencyCode);
        String period2Value = item.getPeriod2();
        holder.binding.secondAmount.setText(period2Value);
    }


    private void setRowClickListener(ItemViewHolder holder, View.OnClickListener listener) {
        holder.binding.getRoot().setOnClickListener(listener);
    }

    private void setTextStyle(ItemViewHolder holder, int typeface) {
        // Typeface.create keeps each view's current family and only changes its style, so NORMAL
        // clears bold left by an earlier total-row bind.
        holder.binding.firstLabel.setTypeface(Typeface.create(holder.binding.firstLabel.getTypeface(), typeface));
        holder.binding.firstAmount.setTypeface(Typeface.create(holder.binding.firstAmount.getTypeface(), typeface));
        holder.binding.secondLabel.setTypeface(Typeface.create(holder.binding.secondLabel.getTypeface(), typeface));
        holder.binding.secondAmount.setTypeface(Typeface.create(holder.binding.secondAmount.getTypeface(), typeface));
    }

    private void updateAccessibility(ItemViewHolder holder) {
        // Joins the four visible texts with spaces, including a trailing one, and passes them to
        // the helper, which builds the spoken description.
        String accessibilityLabel = holder.binding.firstLabel.getText() + " " + holder.binding.firstAmount.getText() + " " + holder.binding.secondLabel.getText() + " " + holder.binding.secondAmount.getText() + " ";
        holder.binding.getRoot().setContentDescription(AccessibilityHelper.buildContentDescription(context, accessibilityLabel));
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public ElreFenViewHolderBinding binding;

        private ItemViewHolder(ElreFenViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class TotalItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The enter and exit calls are paired, and the finally block runs the exit even if
            // building the expand data throws.
            ClickTracer.onClickEnter(v);
            try {
                String expandTitle = context.getResources().getString(R.string.revenue_expenses_lobby_last_month);
                // Picks the same title resource as bindTotalTitle, so the expanded view's heading
                // matches the row.
                int id = type == ElreFenLobby.FlowType.Revenue ? R.string.revenue_expenses_lobby_total_revenues : R.string.revenue_expenses_lobby_total_expanses;
                String rowTitle = context.getResources().getString(id);
                String value = item.getPeriod1();
                ArrayList<ItemInformation> details = buildAverageItems();
                ElreFenExpand expand = new ElreFenExpand(rowTitle, expandTitle, value, currencyCode, details);
                // -1 marks the total row, which has no index in items.
                actionListener.onExpandableItemClicked(expand, -1);
            } finally {
                ClickTracer.onClickExit();
            }
        }

        /**
         * Builds five detail lines in a fixed order. Periods 3 to 6 come first, each titled with
         * the average label and that period's title value. The period-2 line comes last and uses
         * its own description instead. Each amount is the currency symbol followed by the period
         * value formatted by formatThousandsTwo. Every period title from 3 to 6, and the period-2
         * title, must be non-null.
         */
        private ArrayList<ItemInformation> buildAverageItems() {
            ArrayList<ItemInformation> details = new ArrayList<>();
            String currencySymbol = Currency.getCurrencySymbol(currencyCode);
            String averageTitle = context.getResources().getString(R.string.revenue_expenses_lobby_average) + " ";
            addItem(details, averageTitle + summary.getPeriod3Title().getTitleValue3(), currencySymbol + FormatUtils.formatThousandsTwo(item.getPeriod3()));
            addItem(details, averageTitle + summary.getPeriod4Title().getTitleValue4(), currencySymbol + FormatUtils.formatThousandsTwo(item.getPeriod4()));
            addItem(details, averageTitle + summary.getPeriod5Title().getTitleValue5(), currencySymbol + FormatUtils.formatThousandsTwo(item.getPeriod5()));
            addItem(details, averageTitle + summary.getPeriod6Title().getTitleValue6(), currencySymbol + FormatUtils.formatThousandsTwo(item.getPeriod6()));
            addItem(details, summary.getPeriod2Title().getTitleDescription2() + " " + summary.getPeriod2Title().getTitleValue2(), currencySymbol + FormatUtils.formatThousandsTwo(item.getPeriod2()));
            return details;
        }

        private void addItem(ArrayList<ItemInformation> details, String title, String amount) {
            details.add(new ItemInformation(title, amount, false, null));
        }
    }

    private class SubjectItemClickListener implements View.OnClickListener {
        int position;
        ElreFenItem period;

        public SubjectItemClickListener(List<ElreFenItem> items, final int position) {
            // Takes the element at construction, which happens during bind, so the click uses the
            // item that was on screen.
            this.period = items.get(position);
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                String expandTitle = context.getResources().getString(R.string.revenue_expenses_lobby_last_month);
                String rowTitle = period.getSubjectTitle();
                String value = period.getPeriod1();
                ArrayList<ItemInformation> details = buildPeriodItems();
                ElreFenExpand expand = new ElreFenExpand(rowTitle, expandTitle, value, currencyCode, details);
                // Passes the list index so the receiver can tell which subject row was expanded.
                actionListener.onExpandableItemClicked(expand, position);
            } finally {
                ClickTracer.onClickExit();
            }
        }

        /**
         * Same layout as the total row's details, but the amounts come from this row's item.
         */
        private ArrayList<ItemInformation> buildPeriodItems() {
            ArrayList<ItemInformation> details = new ArrayList<>();
            String currencySymbol = Currency.getCurrencySymbol(currencyCode);
            String averageTitle = context.getResources().getString(R.string.revenue_expenses_lobby_average) + " ";
            addItem(details, averageTitle + summary.getPeriod3Title().getTitleValue3(), currencySymbol + FormatUtils.formatThousandsTwo(period.getPeriod3()));
            addItem(details, averageTitle + summary.getPeriod4Title().getTitleValue4(), currencySymbol + FormatUtils.formatThousandsTwo(period.getPeriod4()));
            addItem(details, averageTitle + summary.getPeriod5Title().getTitleValue5(), currencySymbol + FormatUtils.formatThousandsTwo(period.getPeriod5()));
            addItem(details, averageTitle + summary.getPeriod6Title().getTitleValue6(), currencySymbol + FormatUtils.formatThousandsTwo(period.getPeriod6()));
            addItem(details, summary.getPeriod2Title().getTitleDescription2() + " " + summary.getPeriod2Title().getTitleValue2(), currencySymbol + FormatUtils.formatThousandsTwo(period.getPeriod2()));
            return details;
        }

        private void addItem(ArrayList<ItemInformation> details, String title, String amount) {
            details.add(new ItemInformation(title, amount, false, null));
        }
    }


}
