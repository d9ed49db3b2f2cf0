/*
 * Keeps a sorted, filterable list of check entries and binds each one to a RecyclerView row for
 * one of three check modes: deposits, withdrawals or postponed checks. The constructor and
 * setChecks copy the incoming list and sort it, and applyFilters then removes entries from that
 * same list in place. Binding builds each row's labels, icon, accessibility text and click
 * handlers, and gathers the per-mode actions for an optional contextual expand. Sorting reads
 * checksMode, and filtering reads the filter fields, so both must be set first. Clicks are
 * forwarded to the inherited selection and action listeners.
 */
package com.evnovia.discount_business.ui.current_account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.PilotScreenMapper;
import app.databinding.CurrentAccountCheckItemBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ChecksContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.ChecksLobbyExpand;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Both the sort order and the actions offered depend on the mode given at construction, which
 * never changes afterwards.
 */
public class ChecksAdapter extends ContextualActionAdapter {
    /**
     * Holds the sorted list after filtering, and is also the data source for position-based
     * binding; the filters shrink it in place.
     */
    private ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checks;
    /**
     * Compared against each entry's status code to detect returned checks, both in the status
     * filter and in the solterix check.
     */
    public static String RETURNED_STATUS_CODE = "01";
    public static String ACTIVE_STATUS_CODE = "00";
    /**
     * Holds a UI label until filterByStatus runs; after that it holds a status code.
     */
    private String statusFilter;
    private Context resourceContext;
    /**
     * A value of -1 disables the bound; see filterByAmount.
     */
    private Double minAmount;
    private Double maxAmount;
    private String draftAccountFilter;
    private String accountNumberFilter;
    private ChecksLobby.CheckType checksMode;
    /**
     * Captured in onCreateViewHolder and read in bindCheckView, which relies on RecyclerView
     * creating a holder before binding it.
     */
    private Context context;
    /**
     * When true, bound amounts are recoloured with the trout colour.
     */
    private final boolean accountCheckMode;


    /**
     * Handles filtering and sorting based on given parameters (sort type based on given mode).
     *
     * @param checks        Array list of checks to filter.
     * @param type          Mode type (deposits, withdraw, postponed).
     * @param resourceContext resource context provider.
     */
    public ChecksAdapter(ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checks,
                         ChecksLobby.CheckType type, Context resourceContext, boolean accountCheckMode) {
        this.resourceContext = resourceContext;
        this.checks = new ArrayList<>();
        // Must be set before sortChecks, because the comparator reads checksMode to choose the
        // date direction.
        checksMode = type;
        // Sorts a copy, so the caller's list keeps its own order.
        ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> newSortableArraylist = new ArrayList<>(checks);
        sortChecks(newSortableArraylist);
        this.checks.addAll(newSortableArraylist);
        this.accountCheckMode = accountCheckMode;
        // Initialises every filter field so that applyFilters does not unbox a null Double or call
        // isEmpty on a null string.
        resetFilters();
        applyFilters();
    }

    /**
     * Sorts the checks with payment requests first, then by value date
     * (ascending for postponed checks, descending otherwise).
     * @param checks - list of checks to sort
     */
    public void sortChecks(ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checks) {
        // The comparator keeps the parsed dates in instance fields that are overwritten on every
        // compare, so it depends on the sort calling compare one pair at a time.
        Collections.sort(checks, new Comparator<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean>() {
            Date firstDate;
            Date secondDate;

            @Override
            public int compare(CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean o1, CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean o2) {
                String firstCheckStatusCode = o1.getCheckStatusCode();
                String secondCheckStatusCode = o2.getCheckStatusCode();
                // Any entry with status code "PR" comes before any entry without it; two "PR"
                // entries fall through to the date comparison.
                if (("PR".equals(firstCheckStatusCode)
                        && !"PR".equals(secondCheckStatusCode))) {
                    return -1;
                }
                if (("PR".equals(secondCheckStatusCode)
                        && !"PR".equals(firstCheckStatusCode))) {
                    return 1;
                } else {
                    // Dates are parsed from the raw yyyyMMdd value-date string on every
                    // comparison.
                    firstDate = DateHelper.parseDate(o1.getCheckValueDate(), "yyyyMMdd");
                    secondDate = DateHelper.parseDate(o2.getCheckValueDate(), "yyyyMMdd");
                    // A value date that cannot be parsed sorts after all dated checks.
                    if (firstDate == null || secondDate == null) {
                        return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
                    }
                    // In postponed mode, an earlier value date sorts first; in every other mode, a
                    // later value date sorts first.
                    if (checksMode.equals(ChecksLobby.CheckType.ChecksPostponed)) {
                        if (firstDate.equals(secondDate)) return 0;
                        else if (firstDate.before(secondDate)) return -1;
                        else {
                            return 1;
                        }
                    } else {
                        if (firstDate.equals(secondDate)) return 0;
                        else if (firstDate.before(secondDate)) return 1;
                        else {
                            return -1;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the filtered list, so rows removed by a filter are not shown.
        if (!checks.isEmpty()) {
            return checks.size();
        } else {
            return 0;
        }
    }

    /**
     * The -1 bounds and empty strings turn off their filters, and the "all" label turns off the
     * status filter; these settings do not bring back entries that were already removed.
     */
    public void resetFilters() {
        setMinAmount(-1.0);
        setMaxAmount(-1.0);
        setDraftAccountFilter("");
        setStatusFilter(resourceContext.getString(R.string.check_search_all));
        setAccountNumberFilter("");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckViewHolder viewHolder = (CheckViewHolder) holder;
        // The position indexes the filtered, sorted list, so it matches only the list as it stood
        // when the adapter was last notified.
        CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean checkEntry = checks.get(position);
        bindCheckView(viewHolder, checkEntry, position);

    }

    private void bindCheckView(@NonNull CheckViewHolder holder, CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.
            CheckEntryBean checkEntry, int position) {
        String oldFormatDate = "yyyyMMdd";
        String newFormatDate = "dd/MM/yy";
        @SuppressLint("SimpleDateFormat") String newCheckValueDate;
        newCheckValueDate = DateHelper.convertDate(checkEntry.getCheckValueDate(), oldFormatDate, newFormatDate);
        holder.binding.accountLabel.setText(newCheckValueDate);
        // Uses the context captured in onCreateViewHolder, unlike the resourceContext used
        // elsewhere in this method.
        String checkNo = context.getString(R.string.checks_lobby_check_number_string);
        holder.binding.checkDate.setText(String.format("%s %s", checkNo, checkEntry.getCheckNumber()));
        holder.binding.accountAmount.setText(checkEntry.getCheckAmount());
        if (accountCheckMode) {
            holder.binding.accountAmount.setTextColor(resourceContext.getResources().getColor(R.color.trout));
        }
        String currentStatus = checkEntry.getCheckStatusCode();
        ArrayList<ActionBannerTab.MenuAction> actions = getAvailableActions(checkEntry);

        // For deposit and withdraw rows, the row, label and icon start visible with the "returned"
        // text; the icon is then chosen, or the whole row is hidden.
        if (checksMode != ChecksLobby.CheckType.ChecksPostponed) {
            holder.binding.checkRow.setVisibility(View.VISIBLE);
            holder.binding.accountNumber.setVisibility(View.VISIBLE);
            holder.binding.checkIcon.setVisibility(View.VISIBLE);
            holder.binding.accountNumber.setText(resourceContext.getString(R.string.check_returned));
            // The solterix icon takes precedence, so a returned check that qualifies for solterix
            // never shows the red check icon.
            if (isSolterixAllowed(checkEntry)) {
                Drawable checkLobbySolterixIcon = ContextCompat.getDrawable(resourceContext, R.drawable.new_balance_attention_small);
                holder.binding.checkIcon.setImageDrawable(checkLobbySolterixIcon);
            } else if (currentStatus.equals(RETURNED_STATUS_CODE)) {
                Drawable icon = ContextCompat.getDrawable(resourceContext, R.drawable.new_check_red);
                holder.binding.checkIcon.setImageDrawable(icon);
            } else {
                // INVISIBLE keeps the row's space in the layout while hiding it.
                holder.binding.checkRow.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.binding.checkRow.setVisibility(View.VISIBLE);
            if (checkEntry.getCheckTypeDescription().equals(resourceContext.getString(R.string.check_Discounting))) {
                holder.binding.accountNumber.setText(checkEntry.getCheckTypeDescription());
                // Context.getColor exists only from API 23, so on older devices the label keeps
                // its current colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.accountNumber.setTextColor(resourceContext.getColor(R.color.trout));
                }
                holder.binding.accountNumber.setText(resourceContext.getString(R.string.check_search_for_concession));
                holder.binding.accountNumber.setVisibility(View.VISIBLE);
                holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                holder.binding.checkRow.setVisibility(View.VISIBLE);
            } else {
                // Among the remaining postponed checks, only payment requests ("PR") show their
                // status text, in grey-blue; all others hide the label and the icon.
                if (currentStatus.equals("PR")) {
                    holder.binding.accountNumber.setTextColor(ContextCompat.getColor(resourceContext, R.color.grey_blue));
                    holder.binding.accountNumber.setVisibility(View.VISIBLE);
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                    holder.binding.accountNumber.setText(checkEntry.getCheckStatus());
                } else {
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                    holder.binding.accountNumber.setVisibility(View.INVISIBLE);
                }
            }
        }


        ChecksContextualExpand expand;
        // A row gets a contextual expand, and a visible options icon, only when its mode yields at
        // least one action.
        if (!actions.isEmpty()) {
            String title = "";
            switch (checksMode) {
                case ChecksDeposit:
                    title = resourceContext.getString(R.string.check_deposit_expand_title);
                    break;
                case ChecksPostponed:
                    title = resourceContext.getString(R.string.checks_expand_postpond_check);
                    break;
                case ChecksWithdraw:
                    title = resourceContext.getString(R.string.withdraw_check);
                    break;
            }

            // Recovers yyyyMMdd from the displayed dd/MM/yy label rather than from the entry, so
            // the expand's date follows whatever text the label holds.
            String date = DateHelper.convertDate(holder.binding.accountLabel.getText().toString(), "dd/MM/yy", "yyyyMMdd");
            String amount = holder.binding.accountAmount.getText().toString();

            expand = new ChecksContextualExpand(title, date, amount, actions);
            // Postponed rows attach the value date, sequence number and amount as a serialisable
            // map under "ChangeDateCheackParam" for the change-date action.
            if (checksMode == ChecksLobby.CheckType.ChecksPostponed) {
                HashMap<String, String> cheackourPostponeDataMap = new HashMap<>();
                cheackourPostponeDataMap.put("CheckValueDate", checkEntry.getCheckValueDate());
                cheackourPostponeDataMap.put("PostponedCheckSequenceNumber", checkEntry.getPostponedCheckSequenceNumber());
                cheackourPostponeDataMap.put("CheckAmount", checkEntry.getCheckAmount());
                Bundle postponeDateData = new Bundle();
                postponeDateData.putSerializable("ChangeDateCheackParam", cheackourPostponeDataMap);
                expand.setBundle(postponeDateData);
            } else if (isSolterixAllowed(checkEntry)) {
                // The shared cache holds one solterix check, so the most recently bound
                // qualifying check replaces any earlier one.
                DiscountApplication.cacheManager.setChecksData(checkEntry);
            }
            holder.binding.statusIcon.setOnClickListener(new ExpandClickListener(expand));
            // The icon's accessibility text is set afresh each time a row is bound.
            holder.binding.statusIcon.setContentDescription(
                    resourceContext.getResources().getString(R.string.accessibility_item_options_for) + holder.binding.checkDate.getText());
            holder.binding.statusIcon.setVisibility(View.VISIBLE);

        } else {
            holder.binding.statusIcon.setVisibility(View.INVISIBLE);
            expand = null;
        }

        // A new listener is attached on every bind, replacing the one left by a previously bound
        // entry; expand may be null here.
        holder.itemView.setOnClickListener(new ItemClickListener(checkEntry, holder, position, expand));

        // Replacing the empty string inserts a comma at every character boundary, so a check
        // number "123" becomes ",1,2,3,", which makes screen readers read it digit by digit.
        String fullAccessibilityText = holder.binding.accountLabel.getText() + " " + checkNo + " "
                + checkEntry.getCheckNumber().replace("", ",") + " " + holder.binding.accountAmount.getAmountForAccessibility() + " " + ".\n" + " ";
        // Visibility checks on the row's views, not the entry data, decide which status text is
        // spoken; the error cue is added only when the icon is visible.
        if (holder.binding.checkRow.getVisibility() == View.VISIBLE) {
            if (holder.binding.checkIcon.getVisibility() == View.VISIBLE) {
                fullAccessibilityText += resourceContext.getString(R.string.accessibility_error);
            }
            if (holder.binding.accountNumber.getVisibility() == View.VISIBLE) {
                fullAccessibilityText += holder.binding.accountNumber.getText() + "\n" + ". ";

            }
        }
        fullAccessibilityText += "," + resourceContext.getString(R.string.accessibility_button);
        holder.itemView.setContentDescription(fullAccessibilityText);
    }


    /**
     * Click listener for the contextual options icon.
     */
    private class ExpandClickListener implements View.OnClickListener {
        /**
         * Built during bindCheckView and handed to the selection listener unchanged when the icon
         * is clicked.
         */
        private ChecksContextualExpand expand;

        ExpandClickListener(ChecksContextualExpand expand) {
            this.expand = expand;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // The finally block makes sure onClickExit runs even if the listener throws.
            try {
                // The position argument is always -1 here, unlike the item click, which passes the
                // bound position.
                selectionListener.onItemSelected(expand, -1);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Click listener for check entry.
     */
    private class ItemClickListener implements View.OnClickListener {
        /**
         * The bean, holder, position and expand are captured at bind time; the click uses these
         * values even if the list changes later.
         */
        private CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean bean;
        private CheckViewHolder holder;
        private int position;
        private ChecksContextualExpand expand;

        public ItemClickListener(CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean bean,
                                 CheckViewHolder holder, int position, ChecksContextualExpand expand) {
            this.holder = holder;
            this.bean = bean;
            this.position = position;
            this.expand = expand;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                String type;
                // Translates the mode into the type key passed to ChecksLobbyExpand; any mode
                // other than postponed or withdraw is treated as deposited.
                if (checksMode.equals(ChecksLobby.CheckType.ChecksPostponed))
                    type = "PostponedChecks";
                else if (checksMode.equals(ChecksLobby.CheckType.ChecksWithdraw))
                    type = "CashedChecks";
                else
                    type = "DepositedChecks";

                String reasonReturnedCheckCode = bean.getReasonForReturnedCheck();
                String statusCode = bean.getCheckStatusCode();
                String status = bean.getCheckStatus();
                // Reads the check-number text from the bound view, so the label reflects that
                // row's binding.
                String checkDate = holder.binding.checkDate.getText().toString();
                ArrayList<ActionBannerTab.MenuAction> actions = new ArrayList<>();
                // With no expand, an empty action list is passed instead of null.
                if (expand != null) {
                    actions = expand.getActions();
                }
                ChecksLobbyExpand checksLobbyExpand = new ChecksLobbyExpand(type, view.getContext(),
                        bean, reasonReturnedCheckCode, statusCode, checksMode, checkDate, bean.getCheckAmount(), actions, expand,status);
                actionListener.onExpandableItemClicked(checksLobbyExpand, position);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * @param checkEntry check bean object
     * @return list of actions available for the check in the current mode
     */
    private ArrayList<ActionBannerTab.MenuAction> getAvailableActions(CheckDetailsData.ChecksDetailsBean.
                                                                              ChecksDetailsBlockBean.CheckEntryBean checkEntry) {
        ArrayList<ActionBannerTab.MenuAction> actions = new ArrayList<>();
        // Rebuilt on every bind; the result decides both whether the options icon is shown and
        // what the expand offers.
        switch (checksMode) {
            case ChecksPostponed:
                // Reads authorizations for the current account from the application cache.
                AccountAuthorizationsResponse.AccountAuthorizations accountAuthorizations = DiscountApplication.cacheManager.getAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId()).getAccountAuthorizations();

                // Either the direct authorization or the data-entry authorization is enough; both
                // are compared as the exact string "True".
                boolean isAuthorized = accountAuthorizations.getAuthorizedToMyTransfer().equals("True")
                        || accountAuthorizations.getInternetDataEntryAuthorizations().getDataEntryAuthorizationToMyTransfer().equals("True");
                // All three conditions must hold: authorization, the change-date pilot flag, and
                // an eligible status and permit flag on the check.
                if (isAuthorized && PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.WVCheckUpdatePaymentDate)
                        && isChangeDateAllowed(checkEntry)) {
                    actions.add(ActionBannerTab.MenuAction.ChangeDateCheack);
                }
                break;
            case ChecksDeposit:
                // Deposit mode always offers another deposit; solterix is added only for
                // qualifying returned checks.
                actions.add(ActionBannerTab.MenuAction.AnotherCheckDeposit);
                if (isSolterixAllowed(checkEntry)) {
                    actions.add(ActionBannerTab.MenuAction.SolterixReturnedCheck);
                }
                break;
            case ChecksWithdraw:
                // Withdraw mode always offers the check-book order action and nothing else.
                actions.add(ActionBannerTab.MenuAction.CheckBooksOrder);
                break;
        }
        return actions;
    }

    /**
     * @param checkEntry check bean object
     * @return true if this check can be change the deposit date.
     */
    private boolean isChangeDateAllowed(CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean checkEntry) {

        // Eligible only for status codes "01" or "02"; any other code, such as "PR", yields no
        // change-date action.
        String checkStatusCode = checkEntry.getCheckStatusCode();
        // A null permit flag counts as not permitted; only the exact value "Y" allows the action.
        boolean isActionPermitted = checkEntry.interfaceGetPostponedCheckIsActionPermit() != null && checkEntry.interfaceGetPostponedCheckIsActionPermit().equals("Y");
        return (checkStatusCode.equals("01") || checkStatusCode.equals("02"))
                && isActionPermitted;
    }

    /**
     * @param checkEntry check bean object
     * @return true if this check can be make the solterix process.
     */
    private boolean isSolterixAllowed(CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean checkEntry) {
        // Objects.equals lets a null status or solterix flag count as "not allowed" without
        // throwing.
        return PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.SolterixReturnedCheck)
                && Objects.equals(checkEntry.getCheckStatusCode(), RETURNED_STATUS_CODE) && Objects.equals(checkEntry.getSolterixAvailable(), "Y");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saves the parent's context for bindCheckView; this must happen before any holder is
        // bound.
        context = parent.getContext();

        // Inflates without a parent, so the item root is not given layout params from the
        // RecyclerView.
        CurrentAccountCheckItemBinding binding = CurrentAccountCheckItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new CheckViewHolder(binding);
    }

    /**
     * Exposes the generated binding so bindCheckView and the listeners can reach the row's views
     * directly.
     */
    public class CheckViewHolder extends RecyclerView.ViewHolder {
        public CurrentAccountCheckItemBinding binding;

        public CheckViewHolder(CurrentAccountCheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Each filter narrows the result of the one before it, and all of them write back into checks,
     * so running this twice keeps narrowing the same list.
     */
    public void applyFilters() {
        filterByAmount();
        filterByDraftAccount();
        filterByStatus();
        filterByAccountNumber();
    }

    /**
     * Set filter account number.
     *
     * @param accountNumber account number.
     */
    public void setAccountNumberFilter(String accountNumber) {
        this.accountNumberFilter = accountNumber;
    }

    /**
     * Set filter status.
     *
     * @param status status filter text (returned/all/other).
     */
    public void setStatusFilter(String status) {
        this.statusFilter = status;
    }

    /**
     * Update checks list and order them by given type.
     *
     * @param checks new checks list.
     */
    public void setChecks(ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checks) {
        // A null argument leaves an empty list instead of failing; otherwise a sorted copy
        // replaces any earlier filtered list.
        this.checks = new ArrayList<>();
        if (checks != null) {
            ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> newSortableArraylist = new ArrayList<>(checks);
            sortChecks(newSortableArraylist);
            this.checks.addAll(newSortableArraylist);
        }
    }

    /**
     * Set minimum amount filter.
     *
     * @param min min amount.
     */
    public void setMinAmount(Double min) {
        this.minAmount = min;
    }

    /**
     * Set draft account filter.
     *
     * @param draft draft account.
     */
    public void setDraftAccountFilter(String draft) {
        this.draftAccountFilter = draft;
    }

    /**
     * Set maximum amount filter.
     *
     * @param max max amount.
     */
    public void setMaxAmount(Double max) {
        this.maxAmount = max;
    }

    /**
     * Filter checks by amount.
     */
    private void filterByAmount() {

        ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> filteredChecks = new ArrayList<>();
        // Both bounds are exclusive: with min 100 and max 500, the amounts "100" and "500" are
        // dropped and "250" is kept. Each amount string is parsed with Double.valueOf, which
        // throws on non-numeric text.
        if (minAmount != -1) {
            for (int i = 0; i < checks.size(); i++) {
                if (Double.valueOf(checks.get(i).getCheckAmount()) > (minAmount))
                    filteredChecks.add(checks.get(i));
            }
            checks.clear();
            checks.addAll(filteredChecks);
        }

        // The buffer is cleared so that the max pass starts from the list the min pass left
        // behind.
        filteredChecks.clear();
        if (maxAmount != -1) {
            for (int i = 0; i < checks.size(); i++) {
                if (Double.valueOf(checks.get(i).getCheckAmount()) < (maxAmount))
                    filteredChecks.add(checks.get(i));
            }
            checks.clear();
            checks.addAll(filteredChecks);
        }
    }

    /**
     * Filter checks by draft account.
     */
    private void filterByDraftAccount() {
        // An empty draft filter keeps every entry; otherwise only an exact, case-sensitive match
        // on the draft account survives.
        if (!draftAccountFilter.isEmpty()) {
            ArrayList<CheckDetailsData.ChecksDetailsBean.
                    ChecksDetailsBlockBean.CheckEntryBean> filteredChecks = new ArrayList<>();

            for (int i = 0; i < checks.size(); i++) {
                if (checks.get(i).getDraftCheckAccount().equals(draftAccountFilter))
                    filteredChecks.add(checks.get(i));
            }
            checks.clear();
            checks.addAll(filteredChecks);
        }
    }


    /**
     * Filter checks by status.
     */
    private void filterByStatus() {
        ArrayList<CheckDetailsData.ChecksDetailsBean.
                ChecksDetailsBlockBean.CheckEntryBean> filteredChecks = new ArrayList<>();
        // Any label other than "all" triggers filtering; one specific label maps to the returned
        // code, and every other label maps to the active code "00".
        if (!statusFilter.equals(resourceContext.getString(R.string.check_search_all))) {
            switch (statusFilter) {
                case "\u05d7\u05d6\u05e8":
                    // The field is overwritten with the code, so from now on statusFilter holds a
                    // code rather than the label set through setStatusFilter.
                    statusFilter = RETURNED_STATUS_CODE;
                    break;
                default:
                    statusFilter = ACTIVE_STATUS_CODE;
                    break;
            }
            for (int i = 0; i < checks.size(); i++) {
                if (checks.get(i).getCheckStatusCode().equals(statusFilter)) {
                    filteredChecks.add(checks.get(i));
                }
            }
            checks.clear();
            checks.addAll(filteredChecks);
        }
    }

    /**
     * Filter checks by account number.
     */
    private void filterByAccountNumber() {
        ArrayList<CheckDetailsData.ChecksDetailsBean.
                ChecksDetailsBlockBean.CheckEntryBean> filteredChecks = new ArrayList<>();
        // Keeps only entries whose check account number equals the filter exactly; an empty filter
        // leaves the list unchanged.
        if (!accountNumberFilter.isEmpty()) {
            for (int i = 0; i < checks.size(); i++) {
                if (checks.get(i).getCheckAccountNumber().equals(accountNumberFilter)) {
                    filteredChecks.add(checks.get(i));
                }
            }
            checks.clear();
            checks.addAll(filteredChecks);
        }
    }
}
