/*
 * Feeds an expandable RecyclerView list in which each group is one account, as an
 * OshAggregationExpandableGroup, and each child is one transaction entry of that account. Group
 * rows show company name, account number, an optional total with its currency, and an arrow
 * matching the expansion state; child rows show amount, balance, date and description. Available
 * contextual actions are collected once in the constructor and decide whether rows show an options
 * icon and get a contextual expand. Clicking a row wraps its entry in a LastTransactionsExpand and
 * passes it, with the group position, to the callback set through setActionListener.
 */
package app.accounts.transactions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean.LastTransactionsBean;
import com.evnovia.discount_business.data.currentAccount.OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean.LastTransactionsBean.OperationEntryBean;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.ExpandableGroupAdapter;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.LastTransactionsContextualExpand;
import com.evnovia.discount_business.ui.current_account.Aggregation.OshAggregationExpandableGroup;
import com.evnovia.discount_business.ui.itemExpand.LastTransactionsExpand;
import com.evnovia.discount_business.utils.DateHelper;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;

public class TransactionsAdapter extends ExpandableGroupAdapter<GroupViewHolder, TransactionViewHolder> implements
        ContextualActionHandler {

    /**
     * Receives row clicks; set through setActionListener.
     */
    protected ContextualActionHandler.ItemActionCallback transactionClickListener;
    /**
     * The action listener
     */
    protected ContextualActionHandler.ItemSelectionCallback actionListener;
    /**
     * The context
     */
    private Context context;
    /**
     * The context of the last created child view
     */
    private Context childContext;
    /**
     * The context of the last created group view
     */
    private Context parentContext;
    /**
     * A list of the available contextual actions
     */
    private ArrayList<MenuAction> contextualActions = new ArrayList<>();
    /**
     * A member that indicates if contextual actions are enabled
     */
    private boolean contextualEnabled = true;

    /**
     * Whether exactly one contextual action is available
     */
    private boolean singleContextualAction;

    /**
     * Contextual actions are collected here once, so their availability is fixed for the adapter's
     * lifetime.
     */
    public TransactionsAdapter(List<? extends ExpandableGroup> groups, Context context) {
        super(groups);
        this.context = context;
        collectContextualActions();
    }

    private void bindGroupHeader(GroupViewHolder holder, String companyName, String accountNumber, String totalAmount,
                                 String currencyCode, boolean isExpanded) {
        holder.accountNameView.setText(companyName);
        holder.accountNumberView.setText(accountNumber);

        // Null and empty totals are handled alike: the amount view is hidden and its text and
        // currency cleared, so a recycled holder does not keep the previous account's total.
        if (totalAmount != null) {
            if (!totalAmount.isEmpty()) {
                holder.totalAmountView.setVisibility(View.VISIBLE);
                holder.totalAmountView.setText(totalAmount);
                holder.totalAmountView.setCurrency(currencyCode);
            } else {
                holder.totalAmountView.setVisibility(View.GONE);
                holder.totalAmountView.setText(null);
                holder.totalAmountView.setCurrency("");
            }

        } else {
            holder.totalAmountView.setVisibility(View.GONE);
            holder.totalAmountView.setText(null);
            holder.totalAmountView.setCurrency("");
        }

        // The arrow is set from the current expansion state on each bind because a recycled holder
        // may carry the arrow of another group; GroupViewHolder.expand and collapse switch it on
        // later toggles.
        if (isExpanded) {
            holder.openingArrow.setImageResource(R.drawable.icon_arrow_up);
        } else {
            holder.openingArrow.setImageResource(R.drawable.icon_arrow_down);
        }
    }

    private void bindTransactionItem(TransactionViewHolder holder, LastTransactionsBean.OperationEntryBean item, String currencyCode,
                                     int position) {
        // A null entry binds nothing and installs no click listener.
        if (item != null) {
            String description = item.getOperationDescriptionToDisplay();
            String amount = String.valueOf(item.getOperationAmount());
            // Reply dates arrive as yyyyMMdd and are shown as dd/MM/yy.
            String date = DateHelper.convertDate(item.getOperationDate(), "yyyyMMdd", "dd/MM/yy");
            String operationCode = item.getOperationCode();

            holder.amountView.setCurrency(currencyCode);
            holder.amountView.setText(amount);
            holder.balanceView.setCurrency(currencyCode);
            holder.balanceView.setText(item.getBalanceAfterOperation());
            holder.dateView.setText(date);
            holder.titleView.setText(description);
            LastTransactionsContextualExpand contextualExpand = null;
            // The contextual expand gets the date back in yyyyMMdd form, rebuilt from the display
            // string rather than from the entry's raw date.
            String dateForContextual = DateHelper.convertDate(date, "dd/MM/yy", "yyyyMMdd");
            // When no contextual action is available, contextualExpand stays null and is passed on
            // as null to the click listener.
            if (contextualEnabled) {
                contextualExpand = new LastTransactionsContextualExpand(
                        description, dateForContextual, amount, operationCode, context,
                        contextualActions, item.getOperationDetailsServiceName(), item.getUrn(),
                        String.valueOf(item.getOperationNumber()), currencyCode, item.getCategoryDescription(), null);
                holder.optionsIconView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same
                // either way.
                holder.optionsIconView.setVisibility(View.INVISIBLE);
            }

            // A new listener is made on each bind so it holds this row's current entry; position
            // is the group's position, not the child index.
            holder.itemView.setOnClickListener(new ItemClickListener(item, contextualExpand, currencyCode, position));

        }
    }

    /**
     * Keeps only actions reporting themselves available, in the order the option list gives them.
     * No actions turns contextual features off; exactly one sets singleContextualAction.
     */
    private void collectContextualActions() {
        // fetch all contextual actions and verify which ones are enabled
        for (MenuAction action : ContextualOption.LastTransactionsItem.getContextualActions()) {
            if (action.isActionAvailable()) {
                contextualActions.add(action);
            }
        }

        if (contextualActions.isEmpty()) {
            // no contextual options available
            contextualEnabled = false;
        } else if (contextualActions.size() == 1) {
            singleContextualAction = true;
        }
    }

    @Override
    public void setSelectionListener(ItemSelectionCallback listener) {
        this.actionListener = listener;
    }


    @Override
    public void setActionListener(ItemActionCallback listener) {
        transactionClickListener = listener;
    }

    @Override
    public void onBindChildViewHolder(TransactionViewHolder holder, int groupPosition, ExpandableGroup group, int childIndex) {
        holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.pale_grey));
        // The cast expects every group to be an OshAggregationExpandableGroup, which is what
        // LastTransactionsLobby builds; any other group type throws ClassCastException.
        OshAggregationExpandableGroup oshAggregationGroup = (OshAggregationExpandableGroup) group;
        // Child rows take their currency from the group, so every transaction shows its account's
        // currency.
        bindTransactionItem(holder, oshAggregationGroup.getItems().get(childIndex),
                oshAggregationGroup.getCurrencyCode(), groupPosition);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        OshAggregationExpandableGroup oshAggregationGroup = (OshAggregationExpandableGroup) group;
        String companyName = oshAggregationGroup.getCompanyName();
        String accountNumber = oshAggregationGroup.getGroupTitle();
        // The group's subtitle is shown as the account total.
        String transactionBalance = oshAggregationGroup.getSubtitle();
        String currencyCode = oshAggregationGroup.getCurrencyCode();
        // Expansion state is looked up by flat list position, the same position this bind is for.
        boolean isExpanded = isGroupExpanded(flatPosition);
        if (holder != null) {
            bindGroupHeader(holder, companyName, accountNumber, transactionBalance, currencyCode, isExpanded);
        }
    }

    @Override
    public TransactionViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // The assignment records the parent's context in childContext as a side effect; inflation
        // uses the same context.
        LayoutInflater inflater = LayoutInflater.from(childContext = parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View child = inflater.inflate(R.layout.current_account_transaction_item_layout, parent, false);

        return new TransactionViewHolder(child);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parentContext = parent.getContext());
        View parentView = inflater.inflate(R.layout.osh_aggregation_parent_item_layout, parent, false);
        return new GroupViewHolder(parentView);
    }

    /**
     * Captures one row's entry, contextual expand, currency and group position at bind time, so a
     * click reports the row as it was last bound.
     */
    private class ItemClickListener implements View.OnClickListener {

        private LastTransactionsContextualExpand expand;
        private OperationEntryBean operationBean;
        private int groupPosition;
        private String currencyCode;

        public ItemClickListener(OperationEntryBean operationBean, LastTransactionsContextualExpand expand, String currencyCode, int groupPosition) {
            this.operationBean = operationBean;
            this.currencyCode = currencyCode;
            this.expand = expand;
            this.groupPosition = groupPosition;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // The try/finally pairs every onClickEnter with onClickExit, even when building the
            // expand or the callback throws.
            try {
                LastTransactionsExpand lastTransactionsExpand = new LastTransactionsExpand(context,
                        operationBean, currencyCode, expand, contextualActions, null);
                // transactionClickListener must be set through setActionListener before any
                // row is clicked; otherwise this throws.
                transactionClickListener.onExpandableItemClicked(lastTransactionsExpand, groupPosition);
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

}
