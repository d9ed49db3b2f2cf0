/*
 * Shows a list of check entries in a RecyclerView, one row per entry with its value date, status,
 * amount and number. The constructor passes the list to setItems, which copies it and sorts the
 * copy by value date, newest first. onCreateViewHolder inflates each row's binding into a
 * CheckViewHolder, and onBindViewHolder hands the entry at that position to bindCheck. bindCheck
 * fills the row and attaches an ItemClickListener. On a click, the listener builds a
 * ConcessionsExpand from the entry's status and status code and passes it, with the row position,
 * to the inherited actionListener.
 */
package app.loans.lobby;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoanConcessionItemBinding;
import com.ideomobile.DiscountBusiness.R;
import tracing.ClickTracer;

import com.evnovia.discount_business.data.loans.PostponedChecksData.ChecksDetails.ChecksDetailsBlock.CheckEntry;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.itemExpand.ConcessionsExpand;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class CheckListAdapter extends ContextualActionAdapter {
    private ArrayList<CheckEntry> items;

    public CheckListAdapter(ArrayList<CheckEntry> checksEntries) {
        setItems(checksEntries);
    }

    private void bindCheck(CheckViewHolder holder, CheckEntry checkEntry, final int position) {

        // The value date arrives as yyyyMMdd and is shown as dd/MM/yy, so the century digits are
        // dropped.
        String convertDate = DateHelper.convertDate(checkEntry.getCheckValueDate(), "yyyyMMdd", "dd/MM/yy");

        holder.binding.subtitleText.setText(convertDate);

        holder.binding.detailText.setText(checkEntry.getCheckStatus());
        holder.binding.amountText.setText(checkEntry.getCheckAmount());
        holder.binding.titleText.setText(checkEntry.getCheckNumber());

        // Each bind sets a new listener holding this holder, entry and position, so a recycled row
        // never keeps the listener of the entry it showed before.
        holder.binding.getRoot().setOnClickListener(new ItemClickListener(holder, checkEntry, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<CheckEntry> items1) {
        // Sorting works on a fresh copy, so the caller's list keeps its order; items1 must not be
        // null, because addAll throws on null.
        items = new ArrayList<>();
        items.addAll(items1);

        // Newest value date first
        Collections.sort(items, new Comparator<CheckEntry>() {

            Date firstDate;
            Date secondDate;

            @Override
            public int compare(CheckEntry o1, CheckEntry o2) {
                firstDate = DateHelper.parseDate(o1.getCheckValueDate(), "yyyyMMdd");
                secondDate = DateHelper.parseDate(o2.getCheckValueDate(), "yyyyMMdd");
                // If both dates fail to parse, both are null, == is true and the result is 0; if
                // only o1's is null, 1 puts o1 after o2.
                if (firstDate == null || secondDate == null) {
                    // Entries without a valid value date go last
                    if (firstDate == secondDate) {
                        return 0;
                    }
                    return firstDate == null ? 1 : -1;
                }
                if (firstDate.equals(secondDate)) {
                    return 0;
                } else if (firstDate.before(secondDate)) {
                    return 1;
                } else {
                    return -1;
                }

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CheckViewHolder instances.
        bindCheck(((CheckViewHolder) holder), items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        LoanConcessionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.loans_concessions_item_layout, parent, false);
        return new CheckViewHolder(binding);
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {
        public final LoanConcessionItemBinding binding;

        CheckViewHolder(LoanConcessionItemBinding binding1) {
            super(binding1.getRoot());
            this.binding = binding1;

        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private CheckEntry     check;
        private CheckViewHolder holder;
        private int          position;

        public ItemClickListener(CheckViewHolder holder, CheckEntry item, int position1) {
            check = item;
            this.holder = holder;
            position = position1;
        }

        @Override
        public void onClick(View view) {
            // Enter and exit tracing are paired in try/finally, so the exit call runs even if
            // building the expand panel throws.
            ClickTracer.onClickEnter(view);
            try {

                String closePrimaryText = check.getCheckStatus();
                String closeSecondaryText = check.getCheckStatusCode();
                ConcessionsExpand expand = new ConcessionsExpand(view.getContext(), holder, check, closePrimaryText,
                        closeSecondaryText);
                // actionListener is not declared in this class; it comes from
                // ContextualActionAdapter.
                actionListener.onExpandableItemClicked(expand, position);

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
