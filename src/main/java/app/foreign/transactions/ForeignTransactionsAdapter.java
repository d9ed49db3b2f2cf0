/*
 * Shows an account's past operations and future transactions in one RecyclerView, with optional
 * filters on the operations. The constructor resets the filter fields and sorts the futures by
 * ascending value date. It also builds filteredOperations as a copy of the operations sorted
 * newest first; applyFilters narrows that copy and publishes it as operations, the list the rows
 * read. getItemCount, getItemViewType and adjustItemIndex share one row layout. With futures it is
 * operations, a title, the futures and a footer; with no future list it is operations and one
 * empty-future row. Setters only store filter criteria: enableFilters applies them and drops the
 * non-operation rows, and resetFilters brings the full list back.
 */
package app.foreign.transactions;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.currentAccount.FutureTransactionEntrySingle;
import com.evnovia.discount_business.data.currentAccount.OperationEntrySingle;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.LastTransactionsContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.LastTransactionsExpand;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.utils.DateHelper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.databinding.CurrentAccountTransactionItemBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class ForeignTransactionsAdapter extends ContextualActionAdapter {

    private final Context context;
    /**
     * Sorted in place by the constructor, so the caller's list changes order too. Null means there
     * is no future section.
     */
    private final ArrayList<FutureTransactionEntrySingle> futureTransactions;
    /**
     * The unfiltered source list as passed in. Null means there are no past operations, which
     * changes the row layout in getItemCount and getItemViewType.
     */
    private ArrayList<OperationEntrySingle> operationEntries;
    private String accountId;
    /**
     * The operation rows actually shown: the result of the last applyFilters call, indexed
     * directly by adapter position.
     */
    private ArrayList<OperationEntrySingle> operations;
    private Date fromDate, toDate;
    /**
     * Working copy that setOperations fills with a date-sorted copy of the source and that each
     * filterBy step narrows in place.
     */
    private ArrayList<OperationEntrySingle> filteredOperations;
    private String operationTypeFilter;
    private boolean inLobby;
    private String descriptionFilter;
    /**
     * 0 keeps amounts above amountFilter, 1 keeps amounts below it and 2 keeps equal ones.
     * resetFilters sets -1, which no filterByAmount branch matches.
     */
    private int amountFilterMode;
    /**
     * -1 turns the amount filter off.
     */
    private double amountFilter;
    private ArrayList<ActionBannerTab.MenuAction> contextualActions = new ArrayList<>();
    private boolean hasSingleAction;
    /**
     * True after enableFilters and false after resetFilters. When true, the list holds only
     * filtered operations, with no title, future or footer rows.
     */
    private boolean filtersDisabled;
    private CALinkedAccountsDetailsData.NewAccountInfoClass accountInfo;

    public ForeignTransactionsAdapter(ArrayList<OperationEntrySingle> operations, Context context, String accountId,
                                      ArrayList<FutureTransactionEntrySingle> futureTransactions, boolean isInLobby, CALinkedAccountsDetailsData.NewAccountInfoClass accountInfo) {
        this.context = context;
        this.operationEntries = operations;
        this.accountId = accountId;
        this.futureTransactions = futureTransactions;
        this.inLobby = isInLobby;
        this.accountInfo = accountInfo;
        // resetFilters must run first. It gives descriptionFilter and operationTypeFilter empty
        // strings, and filterByDescription and filterByType call isEmpty on them during initData.
        resetFilters();
        initData();
    }

    private void sortFutureTransactions() {
        // Puts the earliest value date first. Entries whose date does not parse go last, and two
        // such entries compare equal.
        Collections.sort(futureTransactions, new Comparator<FutureTransactionEntrySingle>() {
            Date date1, date2;

            @Override
            public int compare(FutureTransactionEntrySingle o1, FutureTransactionEntrySingle o2) {
                // "dd/MM/yy" reads "05/03/24" as 5 March 2024.
                date1 = DateHelper.parseDate(o1.getValueDateString(), "dd/MM/yy");
                date2 = DateHelper.parseDate(o2.getValueDateString(), "dd/MM/yy");

                if (date1 == null || date2 == null) {
                    return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
                }

                if (date1.equals(date2)) {
                    return 0;
                }

                return date1.before(date2) ? -1 : 1;
            }
        });
    }

    private void bindFutureItem(final TransactionViewHolder holder, FutureTransactionEntrySingle sortedEntry) {
        // Future rows get a pale grey background. They use view type 2, separate from the type 0
        // of operation rows, so a recycled holder never carries this colour onto an operation row.
        holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.pale_grey));
        bindFutureView(holder, sortedEntry);
    }

    private void bindOperationItem(final TransactionViewHolder holder, OperationEntrySingle entry, int position) {
        bindOperationView(holder, entry, position);
    }

    /**
     * Runs the four filters in a fixed order over filteredOperations, then copies the survivors
     * into a new operations list. The filters narrow whatever filteredOperations already holds, so
     * a second call without setOperations narrows the previous result, not the full list. A null
     * source leaves operations untouched.
     */
    private void applyFilters() {
        if (operationEntries != null) {
            operations = new ArrayList<>();
            filterByDescription();
            filterByAmount();
            filterByType();
            filterByDateRange();

            operations.addAll(filteredOperations);
        }
    }

    private void filterByDateRange() {
        // Needs both bounds; if either one is missing, no date filtering happens.
        if (fromDate != null && toDate != null) {
            ArrayList<OperationEntrySingle> tmpFilteredOperations = new ArrayList<>();
            for (OperationEntrySingle entry : filteredOperations) {
                String valueDateString = entry.getValueDateString();
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");

                try {
                    // Parsed dates fall at midnight and both bounds are inclusive, so a row dated
                    // 05/03/24 stays when toDate is midnight of 5 March 2024. A value date that
                    // does not parse is logged and its row is dropped.
                    Date valueDate = formatter.parse(valueDateString);
                    int resultFrom = valueDate.compareTo(fromDate);
                    int resultTo = valueDate.compareTo(toDate);

                    if (resultFrom >= 0 && resultTo <= 0) {
                        tmpFilteredOperations.add(entry);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            filteredOperations.clear();
            filteredOperations.addAll(tmpFilteredOperations);
        }
    }

    private void filterByType() {
        if (!operationTypeFilter.isEmpty()) {
            ArrayList<OperationEntrySingle> tmpFilteredOperations = new ArrayList<>();
            for (OperationEntrySingle entry : filteredOperations) {
                // "D" keeps negative amounts and "C" keeps positive ones. A zero amount passes
                // neither, and any other non-empty value keeps no rows.
                if (operationTypeFilter.equals("D")) {
                    if (entry.getOperationAmount().compareTo(BigDecimal.ZERO) < 0) {
                        tmpFilteredOperations.add(entry);
                    }
                } else if (operationTypeFilter.equals("C")) {
                    if (entry.getOperationAmount().compareTo(BigDecimal.ZERO) > 0) {
                        tmpFilteredOperations.add(entry);
                    }
                }
            }
            filteredOperations.clear();
            filteredOperations.addAll(tmpFilteredOperations);
        }
    }

    private void filterByAmount() {
        if (amountFilter != -1) {
            ArrayList<OperationEntrySingle> tmpFilteredOperations = new ArrayList<>();
            for (OperationEntrySingle entry : filteredOperations) {
                // Compares the absolute amount, so the sign is ignored: with amountFilter 100 and
                // mode 0, an amount of -150 gives 150 > 100 and is kept. Mode 2 uses exact double
                // equality.
                if ((amountFilterMode == 0 && Math.abs(entry.getOperationAmount().doubleValue()) > amountFilter) ||
                        (amountFilterMode == 1 && Math.abs(entry.getOperationAmount().doubleValue()) < amountFilter) ||
                        (amountFilterMode == 2 && Math.abs(entry.getOperationAmount().doubleValue()) == amountFilter)) {
                    tmpFilteredOperations.add(entry);
                }
            }
            filteredOperations.clear();
            filteredOperations.addAll(tmpFilteredOperations);
        }
    }

    private void filterByDescription() {
        if (!descriptionFilter.isEmpty()) {
            ArrayList<OperationEntrySingle> tmpFilteredOperations = new ArrayList<>();
            for (OperationEntrySingle entry : filteredOperations) {
                String description = entry.getOperationDescriptionToDisplay();
                // Rows with an empty description never match. A row matches when its description,
                // stripped of leading zeros and spaces, equals the filter, or when the raw
                // description contains it; both checks are case-sensitive.
                if (description.length() > 0) {
                    if (FormatUtils.trimLeadingZerosAndSpaces(description).equals(descriptionFilter) || description.contains(descriptionFilter)) {
                        tmpFilteredOperations.add(entry);
                    }
                }
            }
            filteredOperations.clear();
            filteredOperations.addAll(tmpFilteredOperations);
        }
    }

    /**
     * Replaces contextualActions with a new list holding only the available actions for this
     * operation code, so each bind leaves the list for the row just bound. hasSingleAction is only
     * ever set to true, here.
     */
    private void loadContextualActions(ContextualOption option, Context context, String operationCode) {
        contextualActions = new ArrayList<>();
        List<ActionBannerTab.MenuAction> menuActions = option.getLastTransactionsContextualActions(context, operationCode, inLobby);
        for (ActionBannerTab.MenuAction action : menuActions) {
            if (action.isActionAvailable()) {
                contextualActions.add(action);
            }
        }
        if (contextualActions.size() == 1) {
            hasSingleAction = true;
        }
    }

    /**
     * Turns an adapter position into an index in futureTransactions by skipping the operation rows
     * and the title row. For example, with 3 operations, position 4 gives 4 - (3 + 1) = 0. The
     * subtraction uses operations.size(), the same count the layout in getItemViewType uses.
     */
    private int adjustItemIndex(int position) {
        // In the filtered layout, positions map straight to indices; only the default layout has
        // rows before the future section.
        if (!filtersDisabled) {
            if (operationEntries != null && futureTransactions != null) {
                position -= operations.size() + 1;
            } else if (operationEntries == null && futureTransactions != null) {
                // With futures only, the title row sits at position 0, so position 1 becomes index
                // 0.
                position -= 1;
            }
        }
        return position;
    }

    private void initData() {
        // Sorts the future list once, then rebuilds operations from a fresh sorted copy of the
        // source.
        if (futureTransactions != null) {
            sortFutureTransactions();
        }
        if (operationEntries != null) {
            setOperations(operationEntries);
            applyFilters();
        }
    }

    private void bindFutureView(TransactionViewHolder viewHolder, FutureTransactionEntrySingle entry) {
        // The label shows the short operation date and dateLabel shows the description.
        // coloredAmount gets the amount and amount gets the balance after the operation, and both
        // are given accountId as their currency.
        String date = DateHelper.formatShortDate(entry.getOperationDate());
        String description = entry.getOperationDescriptionToDisplay();
        String amount = entry.getOperationAmount().toString();
        String operationCode = entry.getOperationCode();

        viewHolder.binding.amount.setCurrency(accountId);
        viewHolder.binding.coloredAmount.setCurrency(accountId);

        viewHolder.binding.label.setText(date);
        String valueDate = entry.getValueDateRaw();
        viewHolder.binding.dateLabel.setText(description);
        viewHolder.binding.coloredAmount.setText(amount);
        viewHolder.binding.amount.setText(entry.getBalanceAfterOperation());

        // Must run before the checks below, which read contextualActions as just loaded for this
        // entry.
        loadContextualActions(ContextualOption.ForeignAccountInnerLobbyItem, context, entry.getOperationCode());

        if (contextualActions.size() > 0) {
            LastTransactionsContextualExpand expand = new LastTransactionsContextualExpand(
                    description, valueDate, amount, operationCode, context,
                    contextualActions, null, null, null, accountId, entry.getOperationDescription1(), accountInfo
            );
            viewHolder.binding.icon.setOnClickListener(new ContextualClickListener(expand));
            viewHolder.binding.icon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when a row has no
            // actions.
            viewHolder.binding.icon.setVisibility(View.INVISIBLE);
        }
        // a11y
        String contentDescription =
                viewHolder.binding.label.getText() + "\n. "
                        + viewHolder.binding.dateLabel.getText() + ": "
                        + viewHolder.binding.coloredAmount.getText() + "\n. "
                        + context.getString(R.string.accessibility_balance_after_operation) + " " + viewHolder.binding.amount.getText() + "\n.";
        // The text is built from the views' own contents after they are set, so it matches what is
        // displayed.
        viewHolder.binding.root.setContentDescription(contentDescription);
    }

    private void bindOperationView(TransactionViewHolder viewHolder, OperationEntrySingle entry, int position) {
        String date = DateHelper.formatShortDate(entry.getOperationDate());
        String description = entry.getOperationDescriptionToDisplay();
        String amount = entry.getOperationAmount().toString();
        String operationCode = entry.getOperationCode();

        viewHolder.binding.amount.setCurrency(accountId);
        viewHolder.binding.coloredAmount.setCurrency(accountId);

        viewHolder.binding.label.setText(date);
        String valueDate = entry.getValueDateRaw();
        viewHolder.binding.dateLabel.setText(description);
        viewHolder.binding.coloredAmount.setText(amount);
        viewHolder.binding.amount.setText(entry.getBalanceAfterOperation());

        loadContextualActions(ContextualOption.ForeignAccountInnerLobbyItem, context, entry.getOperationCode());

        // Stays null when the row has no actions; the item click below still opens the row's
        // details and passes that null on.
        LastTransactionsContextualExpand expand = null;
        if (contextualActions.size() > 0) {
            expand = new LastTransactionsContextualExpand(
                    description, valueDate, amount, operationCode, context,
                    contextualActions, null, null, null, accountId, entry.getOperationDescription1(), accountInfo
            );
            viewHolder.binding.icon.setOnClickListener(new ContextualClickListener(expand));
            viewHolder.binding.icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.icon.setVisibility(View.INVISIBLE);
        }

        // Only operation rows open details on a tap; future rows have just the icon.
        viewHolder.itemView.setOnClickListener(new ExpandClickListener(entry, expand, position));
        String contentDescription =
                viewHolder.binding.label.getText() + "\n. "
                        + viewHolder.binding.dateLabel.getText() + ": "
                        + viewHolder.binding.coloredAmount.getText() + "\n. "
                        + context.getString(R.string.accessibility_balance_after_operation) + " " + viewHolder.binding.amount.getText() + "\n.";
        viewHolder.binding.root.setContentDescription(contentDescription);

    }

    /**
     * The filter setters only store criteria; nothing changes until enableFilters applies them.
     */
    public void setDateRange(Date fromDate, Date toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public void setTypeFilter(String typeFilter) {
        this.operationTypeFilter = typeFilter;
    }

    /**
     * Sets filtersDisabled to true, which switches the list to the filtered-operations-only
     * layout, then applies the stored criteria. No notify call is made here.
     */
    public void enableFilters() {
        filtersDisabled = true;
        applyFilters();
    }

    public void setDescriptionFilter(String filter) {
        this.descriptionFilter = filter;
    }

    public void setAmountMode(int mode) {
        this.amountFilterMode = mode;
    }

    public void setOperations(ArrayList<OperationEntrySingle> operationEntries) {
        // A new list each time, so sorting and filtering never reorder or shrink operationEntries
        // itself.
        filteredOperations = new ArrayList<>();
        filteredOperations.addAll(operationEntries);
        Collections.sort(filteredOperations, new Comparator<OperationEntrySingle>() {
            Date date1, date2;

            @Override
            public int compare(OperationEntrySingle o1, OperationEntrySingle o2) {
                date1 = DateHelper.parseDate(o1.getValueDateString(), "dd/MM/yy");
                date2 = DateHelper.parseDate(o2.getValueDateString(), "dd/MM/yy");

                if (date1 == null || date2 == null) {
                    return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
                }

                if (date1.equals(date2)) {
                    return 0;
                }

                // Puts the newest value date first, the reverse of the future list; unparseable
                // dates still go last.
                return date1.before(date2) ? 1 : -1;
            }
        });
    }

    @Override
    public int getItemCount() {
        // In the default layout with both lists, the rows are the operations, a title row, the
        // futures and a footer. With 3 operations and 2 futures that gives 3 + 2 + 2 = 7 rows.
        if (operationEntries != null && futureTransactions != null) {
            if (filtersDisabled) {
                return operations.size();
            } else {
                return operations.size() + futureTransactions.size() + 2;
            }
        } else if (operationEntries != null && futureTransactions == null) {
            if (filtersDisabled) {
                return operations.size();
            } else {
                // With operations only, one extra row at the end holds the empty-future label.
                return operations.size() + 1;
            }
        } else if (operationEntries == null && futureTransactions != null) {
            if (filtersDisabled) {
                // The filtered layout lists only operations, so a list with futures only shows
                // nothing.
                return 0;
            } else {
                return futureTransactions.size() + 2;
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (!filtersDisabled) {
            if (operationEntries != null && futureTransactions != null) {
                // With 3 operations and 2 futures, positions 0 to 2 are operations (0), 3 is the
                // title (1), 4 and 5 are futures (2) and 6 is the footer (10).
                if (position < operations.size()) {
                    return 0;
                } else if (position == operations.size()) {
                    return 1;
                } else if (position == getItemCount() - 1) {
                    return 10;
                } else {
                    return 2;
                }
            } else if (operationEntries != null && futureTransactions == null) {
                if (position < operations.size()) {
                    return 0;
                } else if (position == operations.size()) {
                    // The last row carries the empty-future label built in onCreateViewHolder.
                    return 5;
                }
            } else if (operationEntries == null && futureTransactions != null) {
                if (position == 0) {
                    return 1;
                } else if (position == getItemCount() - 1) {
                    return 10;
                } else {
                    return 2;
                }
            }
            return 0;
        } else {
            // In the filtered layout every position is an operation row.
            if (position < operations.size()) {
                return 0;
            } else if (position > operations.size() - 1) {
                return 0;
            }
            return 0;

        }
    }

    public void resetFilters() {
        filtersDisabled = false;
        // -1 for the amount and mode, empty strings for the text and type, and no dates turn each
        // filter off.
        setAmountFilter(-1.0);
        setAmountMode(-1);
        setDescriptionFilter("");
        setTypeFilter("");
        setDateRange(null, null);
        // Rebuilds the sorted copy so that any earlier narrowing is undone before applyFilters
        // runs with the filters now off.
        if (operationEntries != null) {
            setOperations(operationEntries);
            applyFilters();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int itemViewType = getItemViewType(pos);
        if (itemViewType == 0) {
            // Operation rows start at position 0 in every layout, so pos indexes operations
            // directly. Types 1, 5 and 10 show fixed content and need no binding.
            bindOperationItem((TransactionViewHolder) holder, operations.get(pos), pos);
        } else if (itemViewType == 2) {
            bindFutureItem((TransactionViewHolder) holder, futureTransactions.get(adjustItemIndex(pos)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 0 and 2 use the same layout. Types 1 and 10 wrap a label in TitleViewHolder, and
        // type 5 holds the empty-future text; any other type returns null.
        switch (viewType) {
            case 0:
                CurrentAccountTransactionItemBinding binding = CurrentAccountTransactionItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                // coloredAmount gets its text colour here, when the holder is created; binding
                // does not change it.
                binding.coloredAmount.setTextColor(context.getResources().getColor(R.color.trout));
                viewHolder = new TransactionViewHolder(binding);
                break;
            case 1:
                DiscountFontTextView label = (DiscountFontTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.current_account_future_title_item_layout, null);
                viewHolder = new TitleViewHolder(parent, label);
                break;
            case 2:
                CurrentAccountTransactionItemBinding binding1 = CurrentAccountTransactionItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                binding1.coloredAmount.setTextColor(context.getResources().getColor(R.color.trout));
                viewHolder = new TransactionViewHolder(binding1);
                break;
            case 5:
                DiscountFontTextView emptyLabel = (DiscountFontTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.current_account_search_show_item_layout, null);
                emptyLabel.setText(R.string.no_future);
                emptyLabel.setGravity(Gravity.RIGHT);
                viewHolder = new EmptyViewHolder(parent, emptyLabel);
                break;
            case 10:
                DiscountFontTextView footerLabel = (DiscountFontTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.foreign_currency_future_transactions_footer_item_layout, null);
                viewHolder = new TitleViewHolder(parent, footerLabel);
                break;
        }
        return viewHolder;
    }

    public void setAmountFilter(Double amount) {
        this.amountFilter = amount;
    }

    private class ContextualClickListener implements View.OnClickListener {

        private LastTransactionsContextualExpand expand;

        public ContextualClickListener(LastTransactionsContextualExpand expand) {
            this.expand = expand;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Passes the row's contextual options to the inherited selectionListener, with -1
                // as the position.
                selectionListener.onItemSelected(expand, -1);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder {
        public CurrentAccountTransactionItemBinding binding;

        TransactionViewHolder(CurrentAccountTransactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        DiscountFontTextView label;

        TitleViewHolder(ViewGroup parent, DiscountFontTextView itemView) {
            super(itemView);
            this.label = itemView;
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        DiscountFontTextView label;

        public EmptyViewHolder(ViewGroup parent, DiscountFontTextView itemView) {
            super(itemView);
            this.label = itemView;
        }
    }

    private class ExpandClickListener implements View.OnClickListener {

        private OperationEntrySingle single;
        private LastTransactionsContextualExpand expand;
        private int position;
        /**
         * Set when the listener is built, so it keeps the contextualActions list loaded for this
         * row even after later binds replace the field.
         */
        private ArrayList<ActionBannerTab.MenuAction> actions = contextualActions;

        public ExpandClickListener(OperationEntrySingle single, LastTransactionsContextualExpand expand, int position) {
            this.single = single;
            this.expand = expand;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                LastTransactionsExpand transactionExpand = new LastTransactionsExpand(context, Boolean.TRUE, single, accountId, expand, actions, accountInfo);
                // Builds the detail view at tap time from the row's operation, its contextual
                // options and the account info, and sends it with the position the row was bound
                // at.
                actionListener.onExpandableItemClicked(transactionExpand, position);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
