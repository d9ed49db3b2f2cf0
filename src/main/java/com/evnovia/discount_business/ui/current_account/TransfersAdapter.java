/*
 * Merges transfer entries and salary events into one list sorted latest first, narrows it with
 * name, type and amount filters into a visible list, and binds each visible item into a generic
 * row showing date, name, amount and a kind label. allTransfers holds the full sorted list and
 * visibleTransfers the filtered one that RecyclerView positions index into. Filter setters only
 * take effect once applyFilters runs. While binding, each row gets its transfer type, a freshly
 * built list of contextual actions, and click listeners that hand an expandable detail object or
 * the options object to the listeners held by the base adapter.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.currentAccount.TransferListQueryData;
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.TransfersContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.BankerTransfersExpand;
import com.evnovia.discount_business.ui.itemExpand.PelvaToExpand;
import com.evnovia.discount_business.ui.itemExpand.MultipleTransfersExpand;
import com.evnovia.discount_business.ui.itemExpand.SingleTransferExpand;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;

import app.attrs.PilotScreenMapper;
import app.databinding.CurrentAccountGenericItemBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Adapter for the list of transfers within the 'Checking Account' topic.
 */
public class TransfersAdapter extends ContextualActionAdapter {

    /**
     * Full merged list in date order. The filters narrow it only for the duration of applyFilters,
     * which then puts back its own copy.
     */
    private ArrayList<TransfersDataInterface> allTransfers;
    /**
     * Rebuilt by every applyFilters call. getItemCount, onBindViewHolder and getVisibleTransfers
     * all read this list, not allTransfers.
     */
    private ArrayList<TransfersDataInterface> visibleTransfers;
    /**
     * Taken from the parent in onCreateViewHolder. The bind helpers use it for string resources,
     * so they depend on a holder having been created first.
     */
    private Context context;
    /**
     * -1 and 4 both mean no type filtering. Any other value is compared with getKindFilterCode,
     * and 3 is matched against the item's name rather than its kind.
     */
    private int typeFilter;
    private String nameFilter;
    /**
     * -1 switches amount filtering off.
     */
    private double amountFilter;
    /**
     * 0 keeps amounts above amountFilter, 1 keeps those below, and 2 keeps exact matches. With an
     * amount set, any other mode keeps no item at all.
     */
    private int amountFilterMode;
    /**
     * Kind codes compared with getKind in the binding switch and in getKindFilterCode.
     */
    private final String stndKind = "STND";
    private final String imdKind = "IMD";
    private final String rtgsKind = "RTGS";
    private boolean hadSingleAction;
    /**
     * Replaced by a new list on each collectContextualActions call, so a listener that captured
     * the earlier reference keeps that item's actions.
     */
    private ArrayList<ActionBannerTab.MenuAction> contextualActions = new ArrayList<>();
    /**
     * Keyed by URN. The multiple and banker bind helpers look up a salary payment entry here to
     * show the beneficiary's full name.
     */
    private HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> salaryEntriesByUrn;
    /**
     * Passed inverted to getTransfersContextualActions as its last argument.
     */
    private boolean restricted;

    public TransfersAdapter(ArrayList<TransferListQueryData.TransferEntryClass> transfers,
                                 ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> salariesEvents,
                                 HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> salaryPaymentEntryBeanHashMap, boolean restricted) {
        // Loading merges and sorts the list. Resetting and then applying the filters makes
        // visibleTransfers a full copy before the first bind.
        loadTransfers(transfers, salariesEvents);
        resetFilters();
        applyFilters();
        loadContextualActions(ContextualOption.TransfersItem);
        // Assigned after the filters have run; only the bind helpers read it, and they run later,
        // during binding.
        this.salaryEntriesByUrn = salaryPaymentEntryBeanHashMap;
        this.restricted = restricted;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent. The only holder type created here is TransferViewHolder,
        // which is why onBindViewHolder can cast without checking.
        CurrentAccountGenericItemBinding binding = CurrentAccountGenericItemBinding.inflate(inflater);
        return new TransfersAdapter.TransferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TransferViewHolder holder = (TransferViewHolder) viewHolder;
        TransfersDataInterface transfer = visibleTransfers.get(position);
        bindTransferItem(holder, transfer, position);
    }

    /**
     * Fills the row, derives a TransferType from the kind string and the name, collects that
     * type's contextual actions, and wires both click listeners.
     */
    private void bindTransferItem(TransferViewHolder holder, final TransfersDataInterface tdi, final int position) {
        holder.binding.amountText.setText(tdi.getAmount());


        // Every row's amount is shown with setPositive(false), whatever its value.
        holder.binding.amountText.setPositive(false);
        // Converts a yyyyMMdd date to dd/MM/yy, e.g. "20240131" becomes "31/01/24".
        holder.binding.titleText.setText(DateHelper.convertDate(tdi.getDate(), "yyyyMMdd", "dd/MM/yy"));
        String name;

        name = tdi.getName();
        // With final beneficiary "A" and name "B", the row shows "A B". A null or empty final
        // beneficiary leaves the name alone.
        if(tdi.getFinalBeneficiaryName()!=null && !tdi.getFinalBeneficiaryName().isEmpty()) {
            name = tdi.getFinalBeneficiaryName() + " " + name;
        }


        holder.binding.statusText.setText(name);
        Boolean isMultypyleTransfers = false;
        TransferType transferType = null;


        // getKind must not be null, because a switch on a null String throws NullPointerException.
        // The banker and multiple branches set their own dateText, and the block below skips both.
        switch (tdi.getKind()) {
            case imdKind: //immediate
                transferType = TransferType.IMMEDIATE;
                break;
            case "בודדת באישור בנקאי"://banker
                bindBankerTransfer(tdi, holder);
                holder.binding.dateText.setText(context.getText(R.string.banker_transfer_kind));
                transferType = TransferType.BANKER_TRANSFER;
                break;
            case "מרובה": //multiple
                isMultypyleTransfers = true;
                bindMultipleTransfer(tdi, holder);
                transferType = TransferType.MULTIPLE_TRANSFER;
                break;

            default:
                break;
        }
        // For every other kind, a name equal to myAccountsLabel takes precedence over the kind. An
        // IMMEDIATE type is therefore replaced only by that name match, and an unlisted kind
        // leaves the type null.
        if (transferType != TransferType.BANKER_TRANSFER && transferType != TransferType.MULTIPLE_TRANSFER) {
            if (tdi.getName().equals(myAccountsLabel)) {

                transferType = TransferType.MY_ACCOUNTS_TRANSFER;

            } else if (tdi.getKind().equals("REG")) {

                transferType = TransferType.SINGLE_TRANSFER;

            } else if (tdi.getKind().equals("RTGS")) {
                transferType = TransferType.GOLD_TRANSFER;
            } else if (tdi.getKind().equals("STND")) {

                transferType = TransferType.STND;
            }


            String acctType = tdi.getKindName();
            // Kinds outside the banker and multiple branches show getKindName as their label.
            holder.binding.dateText.setText(acctType);
        }

        collectContextualActions(ContextualOption.TransfersItem, tdi, isMultypyleTransfers, transferType);
        TransfersContextualExpand expandOptions = null;
        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or not
        // they have options.
        if (contextualActions.size() > 0) {
            // Built from the name on screen, which the final-beneficiary prefix or a salary-entry
            // lookup may already have changed.
            expandOptions
                    = new TransfersContextualExpand(tdi.getDate(), holder.binding.statusText.getText().toString(), tdi.getAmount(), contextualActions, tdi);
            holder.binding.iconImage.setOnClickListener(new ExpandClickListener(expandOptions));
            // The icon's description is set afresh on each bind. A recycled holder that is
            // bound again therefore keeps no text from earlier binds.
            holder.binding.iconImage.setContentDescription(
                    context.getResources().getString(R.string.accessibility_item_options_for)
                            + holder.binding.statusText.getText());
            holder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iconImage.setVisibility(View.INVISIBLE);
        }

        // Reads as date, name, amount and kind label, separated by commas and ending with a
        // period.
        String accessibilityText = holder.binding.titleText.getText() + ", "
                + holder.binding.statusText.getText() + ", "
                + holder.binding.amountText.getAmountForAccessibility() + ", "
                + holder.binding.dateText.getText() + ".";

        holder.itemView.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, accessibilityText));
        // expandOptions is null here when the item has no contextual actions.
        holder.itemView.setOnClickListener(new TransfersAdapter.ItemClickListener(
                tdi, holder, position, expandOptions));
    }

    private final String firstLabel = "בודדת";
    private final String secondLabel = "העברת זה\"ב";
    private final String myAccountsLabel = "בין חשבונותיי";


    /**
     * Maps a kind string (or, for code 3, a name) to the numeric code stored in typeFilter. For
     * example "RTGS" gives 1 and "FUTUR" gives 6. Any unlisted string gives 4, a value that
     * filterByType treats as no filter, so such items appear only when type filtering is off.
     */
    private int getKindFilterCode(String typeLabel) {
        switch (typeLabel) {
            case "למספר מוטבים":
            case "מרובה":
                return 2;

            case myAccountsLabel:
                return 3;

            case imdKind:
                return 5;

            case "REG":
                return 0;

            case rtgsKind:
                return 1;

            case stndKind://standing order
                return 7;

            case "FUTUR":
                return 6;
        }

        return 4;
    }

    /**
     * Keeps only the actions reported available. For single, immediate and banker types, an item
     * with a null or empty account ID keeps none of them unless the proxy-transfer pilot is
     * enabled.
     */
    private void collectContextualActions(ContextualOption contextualOption, TransfersDataInterface tdi, boolean multypyleTransfers, TransferType transferType) {

        contextualActions = new ArrayList<>();

        boolean isSingleTransfer =
                Objects.equals(transferType, TransferType.SINGLE_TRANSFER) ||
                        Objects.equals(transferType, TransferType.IMMEDIATE) ||
                        Objects.equals(transferType, TransferType.BANKER_TRANSFER);

        for (ActionBannerTab.MenuAction action : contextualOption.getTransfersContextualActions(tdi.getStatusCodeString(), multypyleTransfers, transferType, !restricted)) {
            if (action.isActionAvailable()) {
                if (isSingleTransfer) {
                    if ((tdi.getAccountID() == null || tdi.getAccountID().isEmpty()) && !PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.IS_Transfer_TO_PROXY_PILOT)) {
                        continue;
                    }
                    contextualActions.add(action);
                } else {
                    contextualActions.add(action);

                }
            }
        }
        // hadSingleAction is only ever set to true here. It is never cleared when a later item has
        // more than one action.
        if (contextualActions.size() == 1) {
            hadSingleAction = true;
        }
    }

    private void bindMultipleTransfer(TransfersDataInterface tdi, TransferViewHolder holder) {
        // For multiple transfers the name carries the beneficiary count as digits. A non-numeric
        // name makes parseInt throw NumberFormatException.
        if (Integer.parseInt(tdi.getName()) == 1) {

            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salaryPaymentEntryBean = salaryEntriesByUrn.get(tdi.getURN());
            // Only a single-beneficiary transfer with a salary entry under its URN shows a
            // person's name. Each part of the name, and then the joined name, goes through
            // trimLeadingZerosAndSpaces.
            if (salaryPaymentEntryBean != null) {
                String beneficiaryFirstName = FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntryBean.getBeneficiaryFirstName());
                String beneficiaryLastName = FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntryBean.getBeneficiaryLastName());
                String fullName = beneficiaryFirstName + " " + beneficiaryLastName;
                holder.binding.statusText.setText(FormatUtils.trimLeadingZerosAndSpaces(fullName));
            } else {
                // With no matching salary entry, the count is shown followed by a fixed suffix, as
                // in the branch below.
                holder.binding.statusText.setText(FormatUtils.trimLeadingZerosAndSpaces(tdi.getName() + " מוטבים"));
            }
        } else {
            holder.binding.statusText.setText(FormatUtils.trimLeadingZerosAndSpaces(tdi.getName() + " מוטבים"));
        }
        // Every multiple transfer gets the same beneficiary label, whichever name branch ran.
        holder.binding.dateText.setText(context.getText(R.string.to_some_beneficiary));
    }

    /**
     * Overrides the displayed name only when a salary entry exists for the URN. Otherwise the name
     * set in bindTransferItem stays, and the caller sets the kind label.
     */
    private void bindBankerTransfer(TransfersDataInterface tdi, TransferViewHolder holder) {
        SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salaryPaymentEntryBean = salaryEntriesByUrn.get(tdi.getURN());
        if (salaryPaymentEntryBean != null) {
            String beneficiaryFirstName = FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntryBean.getBeneficiaryFirstName());
            String beneficiaryLastName = FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntryBean.getBeneficiaryLastName());
            String fullName = beneficiaryFirstName + " " + beneficiaryLastName;
            holder.binding.statusText.setText(FormatUtils.trimLeadingZerosAndSpaces(fullName));
        }
    }

    @Override
    public int getItemCount() {
        return visibleTransfers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Currently we only have one kind of item here.
        int itemCount = getItemCount();
        // onCreateViewHolder ignores viewType, so this only needs to be the same for every
        // position.
        return 111;
    }

    /**
     * An empty nameFilter disables this step. Otherwise an item stays only when its trimmed name
     * equals the filter exactly, and empty names never match.
     */
    private void filterByName() {
        if (!nameFilter.isEmpty()) {
            ArrayList<TransfersDataInterface> nameFilteredTransfers = new ArrayList<>();
            for (int i = 0; i < allTransfers.size(); i++) {
                String fullName = allTransfers.get(i).getName();
                if (fullName.length() > 0 && FormatUtils.trimLeadingZerosAndSpaces(fullName).equals(nameFilter)) {
                    nameFilteredTransfers.add(allTransfers.get(i));
                }
            }
            // The filters narrow allTransfers in place, and applyFilters restores the full list
            // once the remaining items have been copied to visibleTransfers.
            allTransfers.clear();
            allTransfers.addAll(nameFilteredTransfers);
        }
    }

    /**
     * Apart from code 3, an item must match on kind and must not carry myAccountsLabel as its
     * name. An own-accounts transfer therefore appears only under filter 3, even when its kind is,
     * say, "REG".
     */
    private void filterByType() {

        if (typeFilter == -1 || typeFilter == 4) {
            return;
        }
        ArrayList<TransfersDataInterface> typeFilteredTransfers = new ArrayList<>();
        if (typeFilter == 3) {
            for (int i = 0; i < allTransfers.size(); i++) {
                if (getKindFilterCode(allTransfers.get(i).getName()) == typeFilter) {
                    typeFilteredTransfers.add(allTransfers.get(i));
                }
            }
        }
        else {
            for (int i = 0; i < allTransfers.size(); i++) {
                if (!allTransfers.get(i).getName().equals(myAccountsLabel) && getKindFilterCode(allTransfers.get(i).getKind()) == typeFilter) {
                    typeFilteredTransfers.add(allTransfers.get(i));
                }
            }
        }
        allTransfers.clear();
        allTransfers.addAll(typeFilteredTransfers);
    }

    /**
     * Amounts are parsed with Double.valueOf, which throws on a non-numeric string. With filter
     * 100 and mode 0, "150.5" is kept and "100" is dropped. Mode 2 compares doubles exactly.
     */
    private void filterByAmount() {
        if (amountFilter != -1) {
            ArrayList<TransfersDataInterface> amountFilteredTransfers = new ArrayList<>();
            for (int i = 0; i < allTransfers.size(); i++) {
                if (amountFilterMode == 0 //greater than filter
                        && Double.valueOf(allTransfers.get(i).getAmount()) > amountFilter) {
                    amountFilteredTransfers.add(allTransfers.get(i));
                } else if (amountFilterMode == 1 //lower than filter
                        && Double.valueOf(allTransfers.get(i).getAmount()) < amountFilter) {
                    amountFilteredTransfers.add(allTransfers.get(i));
                } else if (amountFilterMode == 2 //equal to filter
                        && Double.valueOf(allTransfers.get(i).getAmount()) == amountFilter) {
                    amountFilteredTransfers.add(allTransfers.get(i));
                }
            }
            allTransfers.clear();
            allTransfers.addAll(amountFilteredTransfers);
        }
    }

    /**
     * None of the setters refresh the list. applyFilters has to run afterwards, and it does not
     * notify the RecyclerView.
     */
    void setTypeFilter(int typeFilterOption) {
        typeFilter = typeFilterOption;
    }

    void setNameFilter(String nameFilterOption) {
        nameFilter = nameFilterOption;
    }

    void setAmountFilterMode(int filterMode) {
        amountFilterMode = filterMode;
    }

    /**
     * The Double is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    void setAmountFilter(Double amount) {
        amountFilter = amount;
    }

    /**
     * Snapshots the full list, lets each filter narrow allTransfers in turn, copies what is left
     * to a new visible list, then restores the snapshot. Each filter only removes items, so their
     * order does not change the result.
     */
    void applyFilters() {
        visibleTransfers = new ArrayList<>();
        ArrayList<TransfersDataInterface> unfilteredTransfers = new ArrayList<>(allTransfers);
        filterByName();
        filterByType();
        filterByAmount();
        visibleTransfers.addAll(allTransfers);
        allTransfers = unfilteredTransfers;
    }

    /**
     * Sets the off sentinels for all four filters. It does not apply them, so the constructor
     * calls applyFilters straight afterwards.
     */
    void resetFilters() {
        setAmountFilter(-1d);
        setAmountFilterMode(-1);
        setTypeFilter(-1);
        setNameFilter("");
    }

    /**
     * Returns the adapter's own list object, which the next applyFilters call replaces.
     */
    public ArrayList<TransfersDataInterface> getVisibleTransfers() {
        return visibleTransfers;
    }

    public class TransferViewHolder extends RecyclerView.ViewHolder {
        public CurrentAccountGenericItemBinding binding;

        TransferViewHolder(CurrentAccountGenericItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Chosen in bindTransferItem and passed to the contextual option lookup. It also decides
     * whether the account-ID check applies to an item's actions.
     */
    public enum TransferType {
        SINGLE_TRANSFER,
        GOLD_TRANSFER,
        MULTIPLE_TRANSFER,
        MY_ACCOUNTS_TRANSFER,
        BANKER_TRANSFER,
        IMMEDIATE,
        FUTUR,
        STND
    }

    /**
     * Load the transfer in the ArrayList of this adapter and sort them
     */
    void loadTransfers(ArrayList<TransferListQueryData.TransferEntryClass> transfers,
            ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> salariesEvents) {
        // A null argument merges as an empty list.
        allTransfers = new ArrayList<>();
        //merge transfers and salary events
        if (transfers != null) {
            allTransfers.addAll(transfers);
        }


        if (salariesEvents != null) {
            // Reverses the caller's list in place. Collections.sort is stable, so items with equal
            // dates keep this merged order: transfers first, then salary events in reversed order.
            Collections.reverse(salariesEvents);
            allTransfers.addAll(salariesEvents);
        }

        /* Sort, latest first */
        Collections.sort(allTransfers, new Comparator<TransfersDataInterface>() {
            // Fields of the comparator instance, overwritten at the start of every compare call.
            Date t1Date;
            Date t2Date;

            @Override
            public int compare(TransfersDataInterface o1, TransfersDataInterface o2) {

                // The pattern needs date plus a four-digit time: "20240131" + "0930" parses to 31
                // Jan, 09:30. If a parse fails, that date counts as the earliest possible one,
                // so the item sorts after those whose dates parse.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                t1Date = new Date(0);
                t2Date = new Date(0);
                try {
                    t1Date = formatter.parse(o1.getDate() + o1.getInterfaceExecutionTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    t2Date = formatter.parse(o2.getDate() + o2.getInterfaceExecutionTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Returns 1 when o1 is earlier, so later dates come first. For example, o1 on 1
                // Jan and o2 on 1 Feb gives 1, and o2 sorts ahead.
                if (t1Date.equals(t2Date)) {
                    return 0;
                }
                if (t1Date.before(t2Date)) {
                    return 1;
                } else {
                    return -1;
                }


            }
        });
    }

    /**
     * A class that listens for clicks on items and notifies when one has opened.
     */
    private class ItemClickListener implements View.OnClickListener {
        /**
         * Text fields are copied from the holder when the item is bound, so they match that item
         * even after the holder is recycled.
         */
        private TransfersDataInterface transfer;
        private String dateText;
        private String nameText;
        private String amountText;
        private int position;
        private TransferViewHolder holder;
        private TransfersContextualExpand expandOptions;
        private ArrayList<ActionBannerTab.MenuAction> itemActions;

        ItemClickListener(TransfersDataInterface transfer, TransferViewHolder holder, int position,
                          TransfersContextualExpand expandOptions) {
            this.transfer = transfer;
            this.holder = holder;
            this.dateText = holder.binding.titleText.getText().toString();
            this.nameText = holder.binding.statusText.getText().toString();
            this.amountText = holder.binding.amountText.getText().toString();
            this.position = position;
            this.expandOptions = expandOptions;
            // Captures the list built for this bind. Because collectContextualActions allocates a
            // new list each time, later binds do not alter it.
            this.itemActions = contextualActions;
        }

        @Override
        public void onClick(View view) {
            // The finally block calls onClickExit even if a listener throws, so the enter and exit
            // trace calls stay paired.
            ClickTracer.onClickEnter(view);
            try {
                if (actionListener != null) {
                    // Kinds 0 and 1 open PelvaToExpand, 2 opens the multiple view and 3 the banker
                    // view. Any other kind, including the -1 default, falls to
                    // SingleTransferExpand, which receives the raw kind.
                    int transferKind = -1;   // an illegal value as a default

                    switch (this.transfer.getKind()) {
                        case secondLabel:
                            transferKind = 1;
                            break;
                        case rtgsKind:
                            transferKind = 0;
                            break;
                        case "בודדת באישור בנקאי":
                            transferKind = 3;
                            break;
                        case "מרובה":
                            transferKind = 2;
                            break;

                    }
                    switch (transferKind) {
                        case 0x00:
                        case 0x01:
                            PelvaToExpand pelvaToExpandOptions
                                    = new PelvaToExpand(transfer, context, itemActions, expandOptions);
                            actionListener.onExpandableItemClicked(pelvaToExpandOptions, position);
                            break;
                        case 0x02:
                            MultipleTransfersExpand multipleTransfersExpandOptions
                                    = new MultipleTransfersExpand(transfer, context, itemActions, expandOptions);
                            actionListener.onExpandableItemClicked(multipleTransfersExpandOptions, position);
                            break;
                        case 0x03:
                            BankerTransfersExpand bankerTransfersContextualExpand = new BankerTransfersExpand(transfer, itemActions, expandOptions);
                            actionListener.onExpandableItemClicked(bankerTransfersContextualExpand, position);
                            break;
                        default:
                            SingleTransferExpand singleTransferExpandOptions
                                    = new SingleTransferExpand(transfer, context, itemActions, expandOptions, transfer.getKind());
                            actionListener.onExpandableItemClicked(singleTransferExpandOptions, position);
                            break;
                    }
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * A class that listens for clicks on the options icon and passes the item's contextual options on.
     */
    private class ExpandClickListener implements View.OnClickListener {
        private TransfersContextualExpand expand;

        ExpandClickListener(TransfersContextualExpand expand) {
            this.expand = expand;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Item position is passed as NO_POSITION. The receiver gets only the expand object
                // built when the item was bound.
                selectionListener.onItemSelected(expand, RecyclerView.NO_POSITION);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
