/*
 * Shows a list of salary payment events as rows with date, beneficiary, amount and status, giving
 * each row a tap action and an options icon. The constructor copies and sorts the entries newest
 * first, then applies the amount filter, which by default keeps every entry. For each row,
 * onBindViewHolder calls bindEntry, which fills the texts, rebuilds the shared contextualActions
 * list from the entry's status code, and attaches two listeners. The row listener hands the
 * parent's actionListener a SalaryExpand, and the icon listener hands selectionListener a
 * SalariesContextualExpand. Both listeners rely on the context captured in onCreateViewHolder.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CurrentAccountGenericItemBinding;
import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.SalariesContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.SalaryExpand;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

class SalariesEventsAdapter extends ContextualActionAdapter {

    private ArrayList<MenuAction> contextualActions = new ArrayList<>();
    /**
     * Sorted private copy of the caller's list; filterByAmount narrows it in place.
     */
    private ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> entries;
    /**
     * A value of -1 turns filtering off; it must not be null, because the comparison in
     * filterByAmount unboxes it.
     */
    private Double amountThreshold;
    /**
     * 0 keeps amounts above the threshold, 1 keeps amounts below it, 2 keeps amounts equal to it,
     * and any other value keeps nothing once a threshold is set.
     */
    private int comparisonType;
    boolean pendingChange = false;
    private Context context;
    /**
     * Looked up by an entry's URN only when the entry reports exactly one beneficiary, so a single
     * name can be shown.
     */
    private HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> beneficiariesByUrn;
    private boolean hasSingleContextualAction;

    SalariesEventsAdapter(ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> entryClasses, HashMap<String,
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> beneficiariesByUrn) {
        this.beneficiariesByUrn = beneficiariesByUrn;
        setEntries(entryClasses);
        //set default amount filter
        setAmountThreshold(-1D);
        setComparisonType(-1);
        filterByAmount();
    }

    /**
     * The status and amount texts must be set before the expand is built, because the expand takes
     * its strings from the views.
     */
    private void bindEntry(EntryViewHolder holder, SalariesEventsQueryData.SalariesEventEntryClass entry, int position) {
        holder.binding.amountText.setText(entry.getTotalAmount());
        holder.binding.amountText.setPositive(false);
        holder.binding.titleText.setText(DateHelper.convertDate(entry.getTransactionDate(), "yyyyMMdd", "dd/MM/yy"));
        //only a single beneficiary - should display his first and last names
        if (Integer.parseInt(entry.getTotalBenefNumber()) == 1) {
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean beneficiary = beneficiariesByUrn.get(entry.getURN());
            if (beneficiary != null)
                holder.binding.statusText.setText(FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryFirstName())
                        + " " + FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryLastName()));
            else
                holder.binding.statusText.setText(FormatUtils.trimLeadingZerosAndSpaces(entry.getTotalBenefNumber() + " מוטבים"));
        } else {
            holder.binding.statusText.setText(FormatUtils.trimLeadingZerosAndSpaces(entry.getTotalBenefNumber() + " מוטבים"));
        }
        holder.binding.dateText.setText(entry.getStatus());

        // Replaces contextualActions for this entry, so the expand and the SalaryClickListener
        // created below see only this row's actions.
        loadContextualActions(ContextualOption.SalariesItem, entry.getStatusCodeString());

        SalariesContextualExpand expand = null;
        // With no available action, the icon is hidden but still takes its space, and expand stays
        // null for the row listener.
        if (contextualActions.size() > 0) {
            expand = new SalariesContextualExpand(entry.getTransactionDate()
                    , holder.binding.statusText.getText().toString(), holder.binding.amountText.getText().toString()
                    , contextualActions, entry);
            holder.binding.iconImage.setOnClickListener(new ContextualClickListener(expand));
            // Built from the original icon description kept in the holder, so rebinding a recycled
            // row does not repeat the suffix.
            holder.binding.iconImage.setContentDescription(holder.baseIconDescription + " " + context.getResources().getString(R.string.accessibility_item_options_for) + holder.binding.statusText.getText());
            holder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iconImage.setVisibility(View.INVISIBLE);
        }
        // Spoken order is date, beneficiary text, amount, then status. The ". " parts add pauses
        // between them.
        String descStr = holder.binding.titleText.getText() + "\n" + ". "
                + holder.binding.statusText.getText() + " "
                + holder.binding.amountText.getAmountForAccessibility() + " "
                + holder.binding.dateText.getText() + "\n" + ". ";
        holder.itemView.setContentDescription(descStr);
        holder.itemView.setOnClickListener(new SalaryClickListener(entry, holder, expand, position));
    }

    private void loadContextualActions(ContextualOption contextualOption, String entryType) {
        // A new list rather than clear(): listeners made for earlier rows still hold the list they
        // captured.
        contextualActions = new ArrayList<>();
        // Only actions that report themselves available are kept for the entry's status code.
        ArrayList<MenuAction> availableActions = contextualOption.getTransfersContextualActions(entryType, true, null, false);
        for (MenuAction action : availableActions)
            if (action.isActionAvailable()) {
                contextualActions.add(action);
            }
        if (contextualActions.size() == 1) {
            hasSingleContextualAction = true;
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position that is bound is below getItemCount, so bound rows get type 111.
        if (position == getItemCount())
            return 999;
        if (position == entries.size()) {
            return 222;
        } else
            return 111;
    }

    /**
     * Works in place and is cumulative: a second call filters the already filtered list, and only
     * setEntries brings back the full set. Example: threshold 500 with type 1 keeps an amount of
     * 300 and drops 700. Double.valueOf throws on an amount that is not numeric.
     */
    void filterByAmount() {

        if (amountThreshold != -1) {
            ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> filteredList = new ArrayList<>();
            for (int i = 0; i < entries.size(); i++) {
                if ((comparisonType == 0 && Double.valueOf(entries.get(i).getAmount()) > amountThreshold) //גדול מ
                        || (comparisonType == 1 && Double.valueOf(entries.get(i).getAmount()) < amountThreshold) //קטן מ
                        || (comparisonType == 2 && Objects.equals(Double.valueOf(entries.get(i).getAmount()), amountThreshold))) //שווה ל
                {
                    filteredList.add(entries.get(i));
                }
            }
            entries.clear();
            entries.addAll(filteredList);
        }
    }

    void setAmountThreshold(Double amountThreshold) {
        this.amountThreshold = amountThreshold;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only entry rows are filled; other view types keep the text inflated in
        // onCreateViewHolder.
        if (getItemViewType(position) == 111) {
            bindEntry((EntryViewHolder) holder, entries.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Stored for bindEntry's resource lookup and for SalaryExpand. RecyclerView creates a
        // holder before binding it, so this is set before use.
        context = parent.getContext();

        // The 111 branch inflates without a parent, so the row layout params are left to the
        // RecyclerView.
        if (viewType == 111) {
            CurrentAccountGenericItemBinding binding = CurrentAccountGenericItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            binding.iconImage.setVisibility(View.VISIBLE);
            viewHolder = new EntryViewHolder(binding);
        } else {
            DiscountFontTextView v = (DiscountFontTextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.current_account_search_show_item_layout, null);

            viewHolder = new ItemTextViewHolder(v);
        }
        return viewHolder;
    }

    void setComparisonType(int comparisonType) {
        this.comparisonType = comparisonType;
    }

    /**
     * Copies the given list, so later filtering never changes the caller's list.
     */
    void setEntries(ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> entryClasses) {
        this.entries = new ArrayList<>();
        this.entries.addAll(entryClasses);
        // Descending by date: when e1 is earlier, compare returns 1, which places e1 after e2, so
        // the newest entries come first.
        Collections.sort(this.entries, new Comparator<SalariesEventsQueryData.SalariesEventEntryClass>() {
            // Instance fields reused on each compare call. This works because Collections.sort
            // runs on the calling thread only.
            Date date1, date2;

            @Override
            public int compare(SalariesEventsQueryData.SalariesEventEntryClass e1, SalariesEventsQueryData.SalariesEventEntryClass e2) {
                date1 = DateHelper.parseDate(e1.getDate(), "yyyyMMdd");
                date2 = DateHelper.parseDate(e2.getDate(), "yyyyMMdd");
                // A date that is missing or fails to parse is null and sorts last.
                if (date1 == null || date2 == null)
                    return date1 == null ? (date2 == null ? 0 : 1) : -1;
                if (date1.equals(date2)) {
                    return 0;
                } else if (date1.before(date2)) {
                    return 1;
                } else
                    return -1;
            }
        });
    }

    public class EntryViewHolder extends RecyclerView.ViewHolder {
        public CurrentAccountGenericItemBinding binding;
        /**
         * Read once at creation, before any bind appends to the icon's description.
         */
        private final CharSequence baseIconDescription;

        EntryViewHolder(@NonNull CurrentAccountGenericItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.baseIconDescription = binding.iconImage.getContentDescription();
        }
    }

    public class ItemTextViewHolder extends RecyclerView.ViewHolder {
        DiscountFontTextView textView;

        ItemTextViewHolder(@NonNull DiscountFontTextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    private class SalaryClickListener implements View.OnClickListener {
        private int position;
        SalariesEventsQueryData.SalariesEventEntryClass entry;
        EntryViewHolder holder;
        private final SalariesContextualExpand expand;
        /**
         * Initialized when the listener is constructed, which bindEntry does right after
         * loadContextualActions. The listener therefore keeps this row's actions even after later
         * rows replace the field.
         */
        private final ArrayList<MenuAction> actions = contextualActions;

        SalaryClickListener(SalariesEventsQueryData.SalariesEventEntryClass entry, EntryViewHolder holder, SalariesContextualExpand contextualExpand, int position) {
            this.entry = entry;
            this.holder = holder;
            this.expand = contextualExpand;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The finally block makes sure ClickTracer's exit call matches the enter call even if
            // the handler throws.
            ClickTracer.onClickEnter(view);
            try {
                // With no actionListener attached, a row tap does nothing.
                if (actionListener != null) {
                    SalaryExpand expand = new SalaryExpand(entry, context, this.expand, actions);
                    actionListener.onExpandableItemClicked(expand, position);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ContextualClickListener implements View.OnClickListener {
        private final SalariesContextualExpand expand;

        ContextualClickListener(SalariesContextualExpand expand) {
            this.expand = expand;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Passes -1 as the position, unlike the row listener, which passes the bound
                // position. This listener is attached only when expand is non-null.
                selectionListener.onItemSelected(expand, -1);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
