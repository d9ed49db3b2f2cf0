/*
 * Builds the detail screen of one action from the action item, its history and its signers, and
 * hands every finished view to an ActionHistoryView. load() is the entry point and runs four steps
 * in a fixed order: the action detail rows, the signer groups, the history entries, then the
 * open-bank rows. Detail rows are first collected as ActionStatusDescriptor objects in the shared
 * rows list and only then turned into ActionStatusDetailsRow views: header rows go through
 * addPlainRow, rows for the transfer type through addDetailRow. Signers are grouped by group id,
 * sorted by hierarchy or by name, and drawn either as a chained layout or as cards with weighted
 * bars. Expanding a history entry calls back into onExpanded, which scrolls the view to its
 * bottom.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.ui.ActionHistoryItemInterface;
import com.evnovia.discount_business.ui.workflow.SignersGroup;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the ExpandCallback of every ActionStatusExpandableRow built in addHistoryEntries, so
 * expanding any history entry lands in onExpanded here. It has no view of its own: all output goes
 * through the ActionHistoryView given at construction, and all titles, colours and drawables come
 * from the context's resources.
 */
class ActionHistoryExpandPresenter implements ActionStatusExpandableRow.ExpandCallback {

    /**
     * Output side of the presenter. Each method receives a view that is already built and filled.
     * Calls arrive in build order: header rows, detail rows, the signers title and signer views,
     * history entries, and finally the open-bank visibility and rows, following the steps of
     * load().
     */
    interface ActionHistoryView {
        /**
         * Receives the three header rows from flushPlainRows. Their values have every "null"
         * substring removed, but an empty or null value is not replaced by "--" as it is for
         * detail rows.
         */
        void addPlainRow(final ActionStatusDetailsRow row);
        /**
         * Receives every row from flushRows. Expandable rows arrive with a title only; other rows
         * carry a value that is "--" when empty, and possibly a subtitle form or a clickable part.
         */
        void addDetailRow(final ActionStatusDetailsRow row);
        /**
         * Receives one expandable row per history entry, in the order of the history list, each
         * already wired back to this presenter as its expand callback.
         */
        void addHistoryEntry(final ActionStatusExpandableRow row);

        /**
         * This will scroll to the bottom of a scrollview
         */
        void scrollToBottom();

        /**
         * Adds an open bank row view
         * @param view
         */
        void addView(final View view);

        /**
         * Adds the signers group view
         * @param group
         */
        void addSignerGroupView(final ActionItemLayout group);

        /**
         * This will set the open bank rows visibility
         * @param visibility - 0 For visible, 8 for gone
         */
        void setOpenBankVisibility(final int visibility);

        /**
         * Adds the single signers view card
         * @param card
         */
        void addSingleSignerGroup(ActionItemCardLayout card);

        /**
         * This will set the title of the signers to the appropriate number on signers the layout shows
         * @param text - the title text
         */
        void setSignersTitle(final String text);

    }

    /**
     * Signer groups in display order, filled and sorted by groupSigners. bindSignerGroup reads the
     * previous group by index to colour dividers, so this order must be final before any group is
     * bound.
     */
    private ArrayList<SignersGroup> signerGroups;
    /**
     * Groups keyed by the signers' group id, used while grouping so that every signer with the
     * same id lands in one SignersGroup object. HashMap accepts a null id as one more key.
     */
    private HashMap<Integer, SignersGroup> groupsById;
    /**
     * Pending row descriptors not yet turned into views. load() creates the list, addHeaderRows
     * renders and replaces it, and buildActionDetails fills it again before flushRows renders it.
     * It starts null, so adding rows before load() throws NullPointerException.
     */
    protected ArrayList<ActionStatusDescriptor> rows;
    /**
     * Raw signer entries taken from the item in loadSigners. Each entry carries its group id, and
     * the first entry also decides the workflow hierarchy flag.
     */
    private List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signersEntries;
    /**
     * Receiver of every view built here; the constructor stores the fragment here.
     */
    private ActionHistoryExpandPresenter.ActionHistoryView view;
    /**
     * The action being shown. Nearly every row value is read from it, and its transfer type
     * selects which set of rows buildActionDetails adds.
     */
    private ActionHistoryItemInterface item;
    /**
     * History of the action, may be null. When null, addHistoryEntries adds nothing and rows
     * guarded by the firstRow null check show "--" instead of a date.
     */
    private GetHistoryTransData historyData;
    /**
     * True when the first signer entry's hierarchy flag is "Y". It selects sorting by hierarchy
     * with the chained ActionItemLayout, or sorting by name with independent cards. It stays false
     * when the signer list is empty on the first load.
     */
    private boolean workflowHierarchy;
    /**
     * Used for strings, colours and drawables, and as the context of every row and layout created
     * here.
     */
    private Context context;

    /**
     * Customized constructor to obtain necessary references
     * @param receivedView - The view showing the details
     * @param receivedHistory - The Action's history
     * @param receivedItem - The Action
     * @param receivedContext - An app context
     */
    ActionHistoryExpandPresenter(ActionsStatusHistoryExpandMainFragment receivedView, ActionHistoryItemInterface receivedItem, GetHistoryTransData receivedHistory, Context receivedContext) {
        // The fragment is stored as an ActionHistoryView, so it must implement that interface. The
        // constructor only keeps references; nothing is built or shown until load() is called.
        this.view = receivedView;
        this.item = receivedItem;
        this.historyData = receivedHistory;
        this.context = receivedContext;
    }

    // Private Methods

    /**
     * Click listener for a signers group
     */
    private class GroupClickListener implements View.OnClickListener {

        public GroupClickListener(SignersGroup group) {
        }

        @Override
        public void onClick(View view) {
            // onClickExit sits in a finally block so every onClickEnter is matched by an exit,
            // even if the body throws.
            ClickTracer.onClickEnter(view);
            try {
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * takes a group of signers and adds a view
     * @param holder
     * @param group
     */
    private void bindSignerGroup(ActionItemLayout holder, SignersGroup group, int position) {
        // These two counts are reused: first they hold this group's own numbers for the icon and
        // bottom divider colour, then amountRequired is overwritten with the previous group's
        // requirement to colour the top divider.
        int amountSigned;
        int amountRequired;

        group.getSigners();
        String groupTitle = group.getGroupName();
        // Text is signed over required, for example a group with 2 of 3 required signatures shows
        // "2/3".
        String numberOfSignings = group.getNumOfSigners() + "/" + group.getNumOfSignersRequired();

        holder.binding.container.setOnClickListener(new GroupClickListener(group));

        holder.binding.titleText.setText(groupTitle);
        holder.binding.amountText.setText(numberOfSignings);

        holder.binding.container.setVisibility(View.VISIBLE);

        // Hide upper separator view if this is the first group
        if (position == 0) {
            // Divider visibility depends on the position among signerGroups: a lone group hides
            // both dividers, the first of several hides only the top, the last of several hides
            // only the bottom, and groups in between show both. With three groups, positions 0, 1
            // and 2 show bottom only, both, and top only.
            if(position == signerGroups.size() -1) {
                holder.binding.topDivider.setVisibility(View.INVISIBLE);
                holder.binding.bottomDivider.setVisibility(View.INVISIBLE);
            }
            //if its more than one group
            else {
                holder.binding.topDivider.setVisibility(View.INVISIBLE);
                holder.binding.bottomDivider.setVisibility(View.VISIBLE);
            }
        }
        //if its not the first group
        else {
            //if this is the last group
            if (position == signerGroups.size() -1) {
                holder.binding.topDivider.setVisibility(View.VISIBLE);
                holder.binding.bottomDivider.setVisibility(View.INVISIBLE);
            }
            else {
                holder.binding.topDivider.setVisibility(View.VISIBLE);
                holder.binding.bottomDivider.setVisibility(View.VISIBLE);
            }
        }

        // A group with at least as many signatures as required gets the signed icon and a dark sea
        // green bottom divider; otherwise the bottom divider is blue grey and the icon depends on
        // hasCurrentSigner. For example 3 of 2 counts as signed, while 1 of 2 does not.
        amountRequired = group.getNumOfSignersRequired();
        amountSigned = group.getNumOfSigners();

        // Decide whether to display the lower separator view as green or grey-blue
        if (amountSigned >= amountRequired) {
            holder.binding.leftIcon.setImageResource(R.drawable.signed);
            holder.binding.bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.dark_sea_green));
        }
        else if(group.hasCurrentSigner()){
            // A group still short of signatures but holding a current signer gets this icon
            // instead of the not-signed one; its bottom divider stays blue grey.
            holder.binding.leftIcon.setImageResource(R.drawable.bg_spinner_unselected);
            holder.binding.bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
        }
        else {
            holder.binding.leftIcon.setImageResource(R.drawable.not_signed);
            holder.binding.bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
        }

        //Decide how to color the upper separator view
        if (position > 0) {
            // The top divider continues the previous group's bottom divider: dark sea green when
            // that group met its requirement, blue grey otherwise, whatever this group's own count
            // is. Position 0 has no previous group, so its top divider is not recoloured here.
            SignersGroup previousGroup = signerGroups.get(position - 1);
            amountRequired = previousGroup.getNumOfSignersRequired();
            // decide whether to display previous row's lower separator as green or grey-blue
            if (previousGroup.getNumOfSigners() >= amountRequired) {
                holder.binding.topDivider.setBackgroundColor(context.getResources().getColor(R.color.dark_sea_green));
            }
            // if the previous group was not fulfilled and this is the first signer in this signers group being added, make the separators grey-blue
            else if (amountSigned == 0) {
                holder.binding.topDivider.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
            }
            else {
                holder.binding.topDivider.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
            }
        }
    }


    /**
     * Adds a row with the given action type
     */
    private void addRowWithKind(final String key, final String value, final boolean expandable,
                                final ActionStatusDescriptor.ActionStatusType kind) {
        // Appends to rows, so rows render in the order these helpers are called. The kind passed
        // here is what flushRows checks to attach a clickable part bound to the item's details
        // block.
        ActionStatusDescriptor newRow = new ActionStatusDescriptor(key, value, expandable, kind);
        rows.add(newRow);
    }

    /**
     * Adds a plain row
     */
    private void addRow(final String key, final String value, final boolean expandable) {
        // Plain descriptor with no kind and no subtitle. When expandable is true, flushRows
        // renders only the title as a section heading and never shows the value, which is why
        // several callers pass "--" or a repeated value for such rows.
        ActionStatusDescriptor newRow = new ActionStatusDescriptor(key, value, expandable);
        rows.add(newRow);
    }

    private void addRowWithSubtitle(final String key, final String value,
                                    final String subtitle, final String subtitleText, final boolean shouldCheckVisibility) {
        // Carries a subtitle and subtitle text beside the key and value. flushRows switches a row
        // to its action form whenever the subtitle is non-null, passing the value after its "--"
        // fallback, the subtitle text and the row's selected state; the last flag here goes to the
        // descriptor's constructor as given.
        ActionStatusDescriptor newRow = new ActionStatusDescriptor(key, value, subtitle, subtitleText, shouldCheckVisibility);
        rows.add(newRow);
    }

    /**
     * Returns a readable description of the status of a history entry
     * @param statusCode - The inner status code
     * @return A string describing status
     */
    public String getStatusText(final String statusCode) {
        // Maps a status code to an entry of a string array by fixed index. The array must hold at
        // least ten entries, or the higher indexes throw ArrayIndexOutOfBoundsException. The
        // indexes do not follow case order, so reordering the array changes which text each code
        // gets. Codes not listed, including other letter cases, return "--", and a null code makes
        // the string switch throw NullPointerException.
        final String[] values = context.getResources().
                getStringArray(R.array.actions_status_history_expand_history_details_status_array);

        switch (statusCode) {
            case "New":
                return values[1];
            case "InApproval":
                return values[0];
            case "Recalled":
                return values[2];
            case "SENT_TO_FIX":
                return values[3];
            case "Sent for branch approval":
                return values[5];
            case "Success":
                return values[4];
            case "DELETED":
                return values[6];
            case "COMPLETED":
                return values[7];
            case "SENT_TO_MF":
                return values[8];
            case "FIXED":
                return values[9];
            default:
                return "--";
        }
    }

    /**
     * Adds the details of the selected item.
     */
    private void buildActionDetails() {
        //update text
        addHeaderRows();

        // firstRow is entry 0 of the history list, and createdRow the first entry whose status is
        // "New", falling back to entry 0. Both stay null only when historyData is null, so a case
        // that tests firstRow == null before reading createdRow covers both.
        GetHistoryTransData.GetHistoryTransReqestWFBean.GetHistoryTransReqestBlockEntryBean.GetHistoryTransReqestEntryBean firstRow = null;
        GetHistoryTransData.GetHistoryTransReqestWFBean.GetHistoryTransReqestBlockEntryBean.GetHistoryTransReqestEntryBean createdRow = null;

        // With history present, the entry list must be non-empty, since get(0) throws on an empty
        // list.
        if (historyData != null) {
            // Get first in History's entry list for later
            firstRow = historyData.getGetHistoryTransReqestWF().
                    getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(0);

            // Get the entry for object creation for later, defaulting to the first entry
            createdRow = historyData.getGetHistoryTransReqestWF().
                    getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(0);
            // The loop stops at the first match: for statuses InApproval, New, New, createdRow
            // becomes entry 1. With no "New" entry, createdRow stays entry 0.
            for (GetHistoryTransData.GetHistoryTransReqestWFBean.GetHistoryTransReqestBlockEntryBean.GetHistoryTransReqestEntryBean row
                    : historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry()) {
                if ("New".equals(row.getStatusAction())) {
                    createdRow = row;
                    break;
                }
            }

        }


        // This switch statement will determine the case of the received action
        switch (item.getTransferType()) {
            // The transfer type selects which rows follow the header rows. Matching is exact, so
            // letter case matters; a null type makes the string switch throw NullPointerException,
            // and an unknown type adds no rows at all.
            case "DRAFT_CHECKS_DISCOUNTING":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_on_call_request),
                        FormatUtils.trimLeadingZerosAndSpaces(item.getDetailAccountNumber()), false);

                // The date comes from the "New" entry and is reformatted from the pattern yyyyMMdd
                // to dd/MM/yyyy; without history it shows "--".
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yyyy"), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation2),
                        DateHelper.convertDate(item.getBusinessDay(), "yyyyMMdd", "dd/MM/yyyy"), false);

                // get(0) requires at least one signer entry. The same request id fills both this
                // row and the expandable row below, whose value flushRows does not show.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number_title1),
                        Integer.toString(item.getSigners().get(0).getTransRequestID()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_more_info),
                       Integer.toString(item.getSigners().get(0).getTransRequestID()), true);

                // The symbol is fixed to ILS here, while most other cases take the symbol from the
                // item's currency code.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_checks_amount_summary),
                       Currency.getCurrencySymbol("ILS") + item.getAmountOfChecks(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_checks_number_summary),
                       item.getNumberOfChecks() + " " + context.getResources().getString(R.string.actions_status_history_expand_title_action_details_checks), false);

                // The only row of this case with a kind; flushRows binds it as clickable text over
                // the item's details block with type ChecksDiscounting, and its "--" value is
                // shown beside it.
                addRowWithKind(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_watch), "--",
                               false, ActionStatusDescriptor.ActionStatusType.ChecksDiscounting);

                break;

            case "SUPERUSER_AUTH_INFO_DATA_ENTRY":
                // This case uses two-digit years in its dates and fills the reference into both a
                // plain row and an expandable row, followed by the authorized user's names, id,
                // phone and company.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account),
                       FormatUtils.trimLeadingZerosAndSpaces(item.getDetailAccountNumber()), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation2),
                       DateHelper.convertDate(item.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number_title1),
                       Integer.toString(item.getSigners().get(0).getTransRequestID()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_reference_from_action),
                       item.getTransDataReference(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_authorized_details),
                       item.getTransDataReference(), true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_heb_first_name),
                       item.getAuthorizedUserHebFirstName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_heb_last_name),
                        item.getAuthorizedUserHebLastName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_eng_first_name),
                        item.getAuthorizedUserEngFirstName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_eng_last_name),
                        item.getAuthorizedUserEngLastName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_id_number),
                        item.getAuthorizedUserId(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_phone_number),
                        item.getAuthorizedUserPhone(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_for_company),
                        item.getCompanyName() + " " + item.getCompanyId(), false);

                // Only the exact flag "True" turns the account list into one expandable row with
                // an empty value; any other value, including null, lists the chosen accounts.
                // Objects.equals keeps a null flag from throwing.
                if (Objects.equals(item.getAllAccountsFlag(),"True")) {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_action_chosen_all_accounts),
                            "",
                            true);
                }
                else {
                    // The chosen accounts are listed one per line in the subtitle value
                    StringBuilder stringBuilder = new StringBuilder("");
                    // For accounts "111" and "222" the builder holds "111\n222\n" before the trim
                    // below, which leaves two lines.
                    for(String accountNumber : item.getAuthorizedAccounts()) {
                        stringBuilder.append(accountNumber);
                        stringBuilder.append("\n");
                    }
                    // This drops the trailing newline after the last account. With no accounts the
                    // builder is empty and nothing is dropped.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    }
                    // The count in the title comes from getNumOfAccounts, not from the size of the
                    // joined list. The value is null, so flushRows shows "--" next to the subtitle
                    // holding the account lines.
                    addRowWithSubtitle(context.getResources().getString(R.string.actions_status_history_expand_action_chosen_accounts, item.getNumOfAccounts()),
                            null,
                            stringBuilder.toString(),
                            null,
                            false);
                }

                // Same as above for chosen authorizations or not
                String openBankString = item.getAuthorizationForInfoText(context);
                // Open-bank authorization counts as present when its text is non-empty, while
                // cards and mail need the flag string to be exactly "True"; Objects.equals keeps
                // null flags from throwing.
                boolean authorizeOpenBank = !openBankString.isEmpty();
                boolean authorizeCards = Objects.equals(item.getIsAuthorizedForCardsInfo(), "True");
                boolean authorizeMail = Objects.equals(item.getIsAuthorizedForMailInfo(), "True");
                // Counted only if the data type is not custom data entry and there is data entry text
                boolean isCustomData = !(Objects.equals(item.getAuthorizationForDataEntry(), "CustomDataEntry") || item.getAuthorizationForDataEntryText(context).isEmpty());

                // The count adds one per true flag, so it runs from 0 to 4. isCustomData is true
                // only when the data-entry type is not "CustomDataEntry" and its text is
                // non-empty. Example: open-bank text present, cards "True", mail "False" and type
                // "CustomDataEntry" give a count of 2.
                int numberOfAuthorizations = 0;
                if (authorizeOpenBank) {
                    numberOfAuthorizations++;
                }
                if (authorizeCards) {
                    numberOfAuthorizations++;
                }
                if (authorizeMail) {
                    numberOfAuthorizations++;
                }
                if (isCustomData) {
                    numberOfAuthorizations++;
                }

                // The count is turned into a string and inserted into the formatted title
                // resource.
                String numberOfAuthorizationsString = context.getResources().getString(R.string.actions_status_history_expand_action_authorizations_info,
                        ("" + numberOfAuthorizations));

                // Lines follow the order open bank, cards, mail, data entry; each line after the
                // open-bank text is prefixed with a newline rather than followed by one.
                StringBuilder stringBuilder = new StringBuilder("");
                // Open Bank Authorization
                if (authorizeOpenBank) {
                    stringBuilder.append(openBankString);
                }
                // Card Authorization
                if (authorizeCards) {
                    stringBuilder.append("\n");
                    stringBuilder.append(context.getResources().getString(R.string.actions_status_history_expand_action_authorizations_for_cards_info));
                }
                // Electronic Mail Authorization
                if (authorizeMail) {
                    stringBuilder.append("\n");
                    stringBuilder.append(context.getResources().getString(R.string.actions_status_history_expand_action_authorizations_for_mail_info));
                }
                // Data Entry Authorization
                if (!item.getAuthorizationForDataEntryText(context).isEmpty()) {
                    stringBuilder.append("\n");
                    stringBuilder.append(item.getAuthorizationForDataEntryText(context));
                }
                // Insert it to a row
                addRowWithSubtitle(numberOfAuthorizationsString, null, stringBuilder.toString(), null, false);
                break;

            case "CHECK_CANCELLATION":
                // Type and reason codes map to string resources through getCancelTypeRes and
                // getCancelReasonRes; an unknown code shows the general internal error string, and
                // a null code throws in the string switch.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_action_type),
                       context.getResources().getString(getCancelTypeRes(item.getCheckCancelType())), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_cancellation_reason),
                       context.getResources().getString(getCancelReasonRes(item.getCancellationReasonCode())), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_number_of_checks),
                        item.getCheckNumber(), false);

                // The check-numbers row is left out for "AllChecks"; getCheckCancelType must be
                // non-null since equals is called on it. The row's value joins the details count
                // with a fixed label, and the cancel message and visible text fill the subtitle
                // slots.
                if (!item.getCheckCancelType().equals("AllChecks")) //In case of All Checks to not display this item
                    addRowWithSubtitle(context.getResources().getString(R.string.actions_status_history_expand_action_details_checks_numbers),
                            item.getTransRequestDetailsCount() + " " + context.getResources().getString(R.string.actions_status_history_expand_action_details_checks_numbers_invisible_text),
                            item.getCheckCancelMessage(),
                            context.getResources().getString(R.string.actions_status_history_expand_action_details_checks_numbers_visible_text),
                            true);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_chrged_account),
                       item.getDetailAccountNumber(), false);

                // This case reads firstRow directly for the confirmation and creation dates, so it
                // needs history data with at least one entry.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation),
                       DateHelper.convertDate(firstRow.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_url),
                        item.getURN(), false);
                addRow(context.getResources().getString(R.string.multi_transfer_wizard_third_step_create_date),
                    DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yyyy"), false);
                break;

            case "UPDATE_DRAFT_CHECK_PAYMENT_DATE":
                // Creation date comes from the "New" entry with a two-digit year; without history
                // it shows "--".
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number_title),
                       item.getDraftId(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_url),
                        item.getTransDataReference(), false);

                // Expandable row: it becomes a section title, and the reference passed as value is
                // not rendered.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_more_info),
                        item.getTransDataReference(), true);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_number_summary),
                        item.getCheckNumberDetail(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_amount_summary),
                        Currency.getCurrencySymbol(item.getCurrencyCode()) + item.getAmountText(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_bank_summary),
                       item.getCheckBankNumber(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_branch_summary),
                       item.getCheckBranchNumber(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_account_summary),
                       item.getCheckAccountNumber(), false);

                // Deposit, previous and new payment dates all convert from yyyyMMdd to dd/MM/yy.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_deposit_summary),
                       DateHelper.convertDate(item.getDepositDate(), "yyyyMMdd", "dd/MM/yy"), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_predeposit_summary),
                       DateHelper.convertDate(item.getPreviousPaymentDate(), "yyyyMMdd", "dd/MM/yy"), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_newdeposit_summary),
                       DateHelper.convertDate(item.getNewPaymentDate(), "yyyyMMdd", "dd/MM/yy"), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_type_summary),
                       item.getCheckStatus(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_check_sts_summary),
                       item.getCheckType(), false);
                break;

            case "TERM_DEPOSIT_WITHDRAWAL":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_deposit_name),
                       item.getProductLongName(), false);

                // The symbol comes first, then the maturity value as returned, without decimal
                // formatting.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_withdrew_amount),
                       Currency.getCurrencySymbol(item.getCurrencyCode()) + (item.getMaturityValue()), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_withdrew_date),
                       DateHelper.convertDate(item.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);

                addRow(context.getResources().getString(R.string.account_of_payment),
                        item.getDetailAccountNumber(), false);

                // The confirmation date repeats the business day used for the withdrawal date
                // above.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation),
                       DateHelper.convertDate(item.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_url),
                       item.getTransDataReference(), false);
                // firstRow is read directly here, so this case needs history data with at least
                // one entry.
                addRow(context.getResources().getString(R.string.multi_transfer_wizard_third_step_create_date),
                       DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                break;

            case "TERM_DEPOSIT_PLACEMENT":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_deposit_name),
                       item.getProductLongName(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_deposit_amount),
                       Currency.getCurrencySymbol(item.getCurrencyCode()) + item.getDepositAmount(), false);

                // getProductInterestText maps the product category to an interest text, shows "--"
                // for unknown categories and throws on a null category.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_yearly_interest),
                        getProductInterestText(item.getProductCategory()), false);

                addRow(context.getResources().getString(R.string.account_of_payment),
                        item.getDetailAccountNumber(), false);

                // Like the creation date row below, this reads firstRow directly and needs history
                // data.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation),
                       DateHelper.convertDate(firstRow.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_url),
                        item.getTransDataReference(), false);
                addRow(context.getResources().getString(R.string.multi_transfer_wizard_third_step_create_date),
                    DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                break;

            // Both types share this block. The braces give accountBalance its own scope, which
            // lets other case groups declare a variable of the same name, since a switch body is
            // otherwise one scope.
            case "RECURRING_TRANSFER":
            case "FUTURE_TRANSFER": {
                //Sub-Title
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_transfer_details),
                        "--", true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number),
                        item.getDraftId(), false);
                // The branch row uses the cached account session; with no session it falls back to
                // the draft id. With a session it shows the trimmed handling branch id and the
                // branch name joined by a dash.
                AccountBalanceResponse accountBalance = DiscountApplication.cacheManager.getAccountSession();
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                        accountBalance == null ? item.getDraftId()
                                : FormatUtils.trimLeadingZerosAndSpaces(accountBalance.getAccountInfoAndBalance().getHandlingBranchID()) +
                                "-" + accountBalance.getAccountInfoAndBalance().getHandlingBranchName(), false);

                //Sub-Title Content
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_transfer_amount),
                        item.getAmountText(), false);
                // Duration type "U" shows the no-limit text instead of the number of transfers;
                // any other value, including null, shows the number.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_num_transfer),
                       ("U".equals(item.getDurationType())) ? context.getString(R.string.no_limit) : item.getNumOfTransfers(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_purpose),
                        item.getTransferPurposeName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        item.getCreationBusinessDate(), false);
                addRow(context.getResources().getString(R.string.exec_date),
                       DateHelper.convertDate(item.getFirstPaymentDate(), "yyyyMMdd", "dd/MM/yy"), false);

                //Sub-Title
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_details),
                       DateHelper.convertDate(item.getFirstPaymentDate(), "yyyyMMdd", "dd/MM/yy"), true);

                //Sub-Title Content
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_name),
                        item.getBeneficiaryName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_bank),
                        FormatUtils.trimLeadingZerosAndSpaces(item.getBank()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                        FormatUtils.trimLeadingZerosAndSpaces(item.getBranch()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account_number),
                        item.getDetailAccountNumber(), false);
                break;
            }

            case "PERSONAL_MONEY_ORDER":
                // createdRow is read without the firstRow null check, so this type needs history
                // data with at least one entry.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                       DateHelper.convertDate(createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yyyy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number),
                       item.getDraftId(), false);
                addRow(context.getResources().getString(R.string.cash_withdraw_sum),
                       Currency.getCurrencySymbol(item.getCurrencyCode()) + item.getAmountText(), false);
                addRow(context.getResources().getString(R.string.cash_withdraw_phone),
                       item.getCustomerPhoneNumber(), false);
                break;

            // Three types share this block, scoped by braces like the recurring block. The payment
            // request flag switches it: with the flag the purpose row is dropped, and beneficiary
            // id, branch and account rows appear only when non-null and not containing "null"; the
            // proxy identifier row appears only with the flag. Without the flag those three rows
            // are added unconditionally, and missing values become "--" in flushRows.
            case "PREDEFINED_TRANSFER":
            case "MY_ACCOUNTS_TRANSFER":
            case "BENEFICIARY_TRANSFER": {
                //Sub-Title
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_transfer_details),
                        "--", true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number),
                       item.getDraftId(), false);
                AccountBalanceResponse accountBalance = DiscountApplication.cacheManager.getAccountSession();
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                       accountBalance == null ? item.getDraftId()
                                      : FormatUtils.trimLeadingZerosAndSpaces(accountBalance.getAccountInfoAndBalance().getHandlingBranchID()) +
                                                    "-" + accountBalance.getAccountInfoAndBalance().getHandlingBranchName(), false);

                // Not rendered in case of PaymentRequest
                if (!item.isPaymentRequestFlag())
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_purpose),
                            item.getComment(), false);

                // Creation date is shown as returned by the item, without conversion.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                       item.getCreationBusinessDate(), false);
                //Sub-Title
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_details),
                       item.getCreationBusinessDate(), true);
                //Sub-Title Content
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_name),
                       item.getBeneficiaryName(), false);

                // In case of PaymentRequest rendered only when available
                if (item.isPaymentRequestFlag()) {
                    // Under the flag, any value containing the text "null", such as "null" or
                    // "123null", is skipped entirely.
                    if (item.getBeneficiaryId() != null && !item.getBeneficiaryId().contains("null")) {
                        addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_id),
                                item.getBeneficiaryId(), false);
                    }
                } else {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_id),
                           item.getBeneficiaryId(), false);
                }

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_bank),
                       FormatUtils.trimLeadingZerosAndSpaces(item.getBank()), false);


                // In case of PaymentRequest rendered only when available
                if (item.isPaymentRequestFlag()) {
                    // The trimmed branch is computed again for each check and for the row; the row
                    // is added only when the result is non-null and free of "null".
                    if (FormatUtils.trimLeadingZerosAndSpaces(item.getBranch()) != null && !FormatUtils.trimLeadingZerosAndSpaces(item.getBranch()).contains("null")) {
                        addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                                FormatUtils.trimLeadingZerosAndSpaces(item.getBranch()), false);
                    }
                } else {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                           FormatUtils.trimLeadingZerosAndSpaces(item.getBranch()), false);
                }

                // In case of PaymentRequest rendered only when available
                if (item.isPaymentRequestFlag()) {
                    if (item.getCreditAccountNumber() != null && !item.getCreditAccountNumber().contains("null")) {
                        addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account_number),
                                item.getCreditAccountNumber(), false);
                    }
                } else {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account_number),
                       item.getCreditAccountNumber(), false);
                }

                // Now rendered ONLY in case of PaymentRequest
                if (item.isPaymentRequestFlag() && item.getCreditProxyValue() != null && !item.getCreditProxyValue().contains("null")) {
                    // Added only with the payment request flag and a proxy value that is non-null
                    // and free of "null".
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account_identifier),
                            item.getCreditProxyValue(), false);
                }

                break;
            }

            case "RTGS_PREDEFINED_TRANSFER":
            case "RTGS_MY_ACCOUNTS":
            case "RTGS":
                // These types cut the beneficiary bank, branch and account out of the IBAN parts;
                // the full IBAN row simply concatenates parts one to six.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_details),
                        "--", true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_hebrew_name),
                        item.getBeneficiaryHebrewName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_english_name),
                        item.getCreditAccountName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_iban_num),
                        item.getBeneficiaryIban1() + item.getBeneficiaryIban2() + item.getBeneficiaryIban3() + item.getBeneficiaryIban4() + item.getBeneficiaryIban5() + item.getBeneficiaryIban6(), false);
                // Bank is the first three characters of the second IBAN part, or the whole part
                // when it has at most two; a null part gives an empty string. For part two "1234"
                // the bank is "123".
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_bank),
                        item.getBeneficiaryIban2() != null ?
                             item.getBeneficiaryIban2().length() > 2 ? item.getBeneficiaryIban2().substring(0, 3) : item.getBeneficiaryIban2() : "", false);
                // Branch is the last character of part two followed by the first two characters of
                // part three. With part two "1234" and part three "5678" the branch is "456". Part
                // three is read whenever part two is non-null, so it must be non-null then.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                        item.getBeneficiaryIban2() != null ?
                                ((item.getBeneficiaryIban2().length() > 0) ? item.getBeneficiaryIban2().substring(item.getBeneficiaryIban2().length() - 1) : item.getBeneficiaryIban2())
                                        + ((item.getBeneficiaryIban3().length() > 1) ? item.getBeneficiaryIban3().substring(0, 2) : item.getBeneficiaryIban3()) :
                                "", false);
                // Account takes part three from index length of part two minus 2, then appends
                // parts four to six. With part two "1234" and part three "5678" the cut starts at
                // 2, giving "78" plus the rest; substring needs part two of at least two
                // characters and part three at least that index long.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account),
                        item.getBeneficiaryIban2() != null ? item.getBeneficiaryIban3().substring(item.getBeneficiaryIban2().length() - 2) + item.getBeneficiaryIban4() + item.getBeneficiaryIban5() + item.getBeneficiaryIban6() : "", false);

                //Sub-Title
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_transfer_details),
                        item.getBeneficiaryIban2() != null ? item.getBeneficiaryIban3().substring(item.getBeneficiaryIban2().length() - 2) + item.getBeneficiaryIban4() + item.getBeneficiaryIban5() + item.getBeneficiaryIban6() : "", true);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_the_action_number),
                       item.getDraftId(), false);

                // Amount is formatted with setDecimalsWithTrim and shown without a currency
                // symbol.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_amount_nis),
                       FormatUtils.setDecimalsWithTrim(item.getTransferAmount()), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_english_reason),
                        item.getTransferComment(), false);

                // Creation date comes from entry 0 with a four-digit year; without history it
                // shows "--".
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yyyy"), false);
                break;

            case "FOREIGN_TRADE":
            case "FT_MY_ACCOUNTS_TRANSFER":
            case "FT_SPECIAL_COMPANY":
                // The beneficiary name row is expandable, so it renders as a section title and the
                // name itself is not shown as a value.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_beneficiary_name),
                        item.getBeneficiaryName(), true);
                //Sub-Title Content
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_transfer_amount),
                               FormatUtils.setDecimalsWithTrim(item.getPayAmount()) + Currency.getCurrencySymbol(item.getCurrencyCode()),
                               false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_date),
                        item.getPaymentDate(),  false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_urn),
                        item.getRefNo(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_beneficiary_country),
                        item.getBeneficiaryCountryDesc(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_beneficiary_address),
                        item.getBeneficiaryAddress(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_swift_code),
                        item.getBankSwiftCode(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_beneficiary_bank),
                        item.getBankName(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_bank_country),
                        item.getBankCountryDesc(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_bank_address),
                        item.getBankAddress(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_iban_account),
                        item.getBeneficiaryIban(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_action_type),
                        item.getOrderType(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_commissions_by_desc),
                        item.getCommissionByDesc(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_payment_method),
                        item.getPaymentMethod(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_deal_group),
                        item.getDealGroup(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_deal_purpose),
                        item.getDealPurpose(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_tax_percent),
                        item.getTaxPercent(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_tax_gross_up),
                        item.getTaxGrossUp(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_tax_declaration),
                        item.getTaxDeclaration(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_tax_amount),
                        item.getTaxAmount(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_vat_declaration),
                        item.getVatDeclaration(), false);

                break;

            case "FOREIGN_EXTERNAL_TRANSFER":
            case "FOREIGN_INTERNAL_TRANSFER":
            case "FOREIGN_IL_BANK_TRANSFER":
                //Title
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_name),
                       item.getTransferType().equals("FOREIGN_INTERNAL_TRANSFER") ? item.getBeneficiaryName() : item.getCreditAccountName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_foreign_amount),
                       Currency.getCurrencySymbol(item.getCurrencyCode()) + FormatUtils.setDecimalsWithTrim(item.getAmountText()), false);
                if (item.getTransferType().equals("FOREIGN_EXTERNAL_TRANSFER")) {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_state),
                            item.getBeneficiaryBankCountry(), false);
                }
                // Account source by type: external uses the beneficiary account number, or the
                // IBAN when that is null or empty; internal uses the credit account number;
                // local-bank uses the beneficiary account number with no fallback.
                String accountNumber;

                if (item.getTransferType().equals("FOREIGN_EXTERNAL_TRANSFER")) {
                    accountNumber = item.getBeneficiaryAccountNumber();

                    if (accountNumber == null || accountNumber.isEmpty()) {
                        accountNumber = item.getBeneficiaryIban();
                    }
                }
                else if (item.getTransferType().equals("FOREIGN_INTERNAL_TRANSFER")) {
                    accountNumber = item.getCreditAccountNumber();
                } else {
                    accountNumber = item.getBeneficiaryAccountNumber();
                }

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_account),
                        accountNumber, false);
                // Status of entry 0 of the history mapped by getStatusText; this case reads
                // firstRow directly and needs history data.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_status),
                        getStatusText(firstRow.getStatusAction()), false);
                String valueToRender = item.getTransDataReference();

                // The reference row is left out when the reference is null or empty, instead of
                // showing "--".
                if (valueToRender != null && !valueToRender.isEmpty()) {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_url),
                           valueToRender, false);
                }

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                    DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yyyy"), false);
                break;

            // Same row layout as the predefined transfer block, with its own braces for
            // accountBalance, but values come from the payment-description, credit-account-name
            // and beneficiary bank, branch, account and id-number getters.
            case "SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED":
            case "SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS":
            case "SINGLE_PAYMENT_CLERK_APPROVAL": {
                //Sub-Title
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_transfer_details),
                        "--", true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number),
                       item.getDraftId(), false);
                AccountBalanceResponse accountBalance = DiscountApplication.cacheManager.getAccountSession();
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                       accountBalance == null ? item.getDraftId() : FormatUtils
                                      .trimLeadingZerosAndSpaces(accountBalance.getAccountInfoAndBalance().getHandlingBranchID()) +
                                                    "-" + accountBalance.getAccountInfoAndBalance().getHandlingBranchName(), false);

                // Not rendered in case of PaymentRequest
                if (!item.isPaymentRequestFlag())
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_purpose),
                            item.getPaymentDescription(), false);

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        item.getCreationBusinessDate(), false);
                //Sub-Title
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_details),
                        item.getCreationBusinessDate(), true);
                //Sub-Title Content
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_name),
                       item.getCreditAccountName(), false);

                // In case of PaymentRequest rendered only when available
                if (item.isPaymentRequestFlag()) {
                    if (item.getBeneficiaryIdNumber() != null && !item.getBeneficiaryIdNumber().contains("null")) {
                        addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_id),
                                item.getBeneficiaryIdNumber(), false);
                    }
                } else {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benef_id),
                            item.getBeneficiaryIdNumber(), false);
                }

                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_bank),
                        FormatUtils.trimLeadingZerosAndSpaces(item.getBeneficiaryBank()), false);


                // In case of PaymentRequest rendered only when available
                if (item.isPaymentRequestFlag()) {
                    // As in the transfer block, under the payment request flag a branch row is
                    // added only when the trimmed value is non-null and free of "null".
                    if (FormatUtils.trimLeadingZerosAndSpaces(item.getBeneficiaryBranch()) != null && !FormatUtils.trimLeadingZerosAndSpaces(item.getBeneficiaryBranch()).contains("null")) {
                        addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                                FormatUtils.trimLeadingZerosAndSpaces(item.getBeneficiaryBranch()), false);
                    }
                } else {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_branch),
                            FormatUtils.trimLeadingZerosAndSpaces(item.getBeneficiaryBranch()), false);
                }

                // In case of PaymentRequest rendered only when available
                if (item.isPaymentRequestFlag()) {
                    if (item.getBeneficiaryAccount() != null && !item.getBeneficiaryAccount().contains("null")) {
                        addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account_number),
                                item.getBeneficiaryAccount(), false);
                    }
                } else {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account_number),
                            item.getBeneficiaryAccount(), false);
                }

                // Now rendered ONLY in case of PaymentRequest
                if (item.isPaymentRequestFlag() && item.getCreditProxyValue() != null && !item.getCreditProxyValue().contains("null")) {
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account_identifier),
                            item.getCreditProxyValue(), false);
                }
                break;
            }

            case "DEBIT_AUTH_TRANSFER_PART":
            case "DEBIT_AUTH_TRANSFER_ALL":
                // Institute name is the value and "--" the subtitle, with null subtitle text;
                // since the subtitle is non-null, flushRows renders this row in its action form.
                addRowWithSubtitle(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_institute_name),
                                   item.getInstituteName(), "--", null, true);

                // Source account joins bank, branch and account with " - ". A null part becomes
                // "null" in the string and flushRows strips that text: bank "12", branch null and
                // account "345" give "12 -  - 345".
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_transfer_from),
                       item.getOppositeBank() + " - " + item.getOppositeBranch() + " - " + item.getOppositeAccount(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                       firstRow == null ? "--" : DateHelper.convertDate(
                               firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                break;

            case "DEBIT_AUTH_ESTABLISHMENT":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_institute_name),
                       item.getInstituteName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_permission_until),
                                       item.getExpirationDate(), false);
                // Maximum debit amount formatted with setDecimalsWithTrim and no currency symbol.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_max_pay),
                        FormatUtils.setDecimalsWithTrim(item.getMaxDebitAmount()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                break;

            // Mixed-case type name; the switch compares exactly, so the case of the incoming type
            // must match.
            case "DebitAuthorizationCancellation":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_institute_name),
                        item.getInstituteName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_institute_code),
                        item.getInstitutionCode(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_permission_to_charge),
                        item.getSuspendEndDate(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                       firstRow == null ? "--"
                                      : DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                break;

            case "DEBIT_AUTH_RETURN":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_institute_name),
                        item.getInstitutionShortName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_charge_amount),
                        FormatUtils.setDecimalsWithTrim(item.getAmountText()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(
                                firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                break;

            // Salary file rows; the creation date comes from entry 0 and shows "--" without
            // history.
            case "SALARY":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_salary_file_name),
                        item.getFileName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_num_of_benef),
                        item.getTotalNumOfBeneficiaries(), false);
                // The highest payment is formatted only when isNumericWithSign accepts it; any
                // other text is shown as given.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_highest_payment_salary),
                        FormatUtils.isNumericWithSign(item.getHighestInFile()) ? FormatUtils.setDecimalsWithTrim(item.getHighestInFile()) : item.getHighestInFile(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_total_salaries),
                        FormatUtils.setDecimalsWithTrim(item.getTotalEventAmount()), false);
                addRow(context.getResources().getString(R.string.note),
                       item.getPaymentDescription(), false);
                break;

            // Same rows as the salary case, with the suppliers titles.
            case "SUPPLIERS":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_suppliers_file_name),
                        item.getFileName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_num_of_benef),
                        item.getTotalNumOfBeneficiaries(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_highest_payment_suppliers),
                        FormatUtils.isNumericWithSign(item.getHighestInFile()) ? FormatUtils.setDecimalsWithTrim(item.getHighestInFile()) : item.getHighestInFile(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_total_total_of_all_transfers),
                        FormatUtils.setDecimalsWithTrim(item.getTotalEventAmount()), false);
                addRow(context.getResources().getString(R.string.note),
                       item.getPaymentDescription(), false);
                break;

            case "DRAFT_CHECKS_SUBSTRACTION":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_details),
                       "--", true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_DebitAccountNumber),
                       item.getDebitAccount(), false);
                // Creation date comes from the "New" entry behind the firstRow check; the
                // confirmation date row below reads firstRow directly and needs history data.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                       firstRow == null ? "--" : DateHelper.convertDate(
                               createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation2),
                       DateHelper.convertDate(firstRow.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number_title1),
                        item.getDraftId(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_more_info),
                        item.getDraftId(), true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_checks_amount_summary),
                       Currency.getCurrencySymbol(item.getCurrencyCode()) + item.getAmountText(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_checks_number_summary),
                        item.getTotalChecksNumber() + " " + context.getResources().getString(R.string.actions_status_history_expand_title_action_details_checks), false);
                // Bound in flushRows as clickable text with type Checks over the item's details
                // block.
                addRowWithKind(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_watch),
                               "--",
                               false, ActionStatusDescriptor.ActionStatusType.Checks);
                break;

            case "TD_STANDING_ORDER_UPDATE":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_depositName),
                        FormatUtils.trimLeadingZerosAndSpaces(item.getDepositName()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(
                                createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                // Reads firstRow directly, so history data with at least one entry is needed here.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation2),
                        DateHelper.convertDate(firstRow.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);
                // The amount goes through normalizeAmount here rather than setDecimalsWithTrim.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_amount_transfer),
                        Currency.getCurrencySymbol(item.getCurrencyCode()) + FormatUtils.normalizeAmount(item.getTransferAmount()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_monthlyPlacementDate),
                        item.getMonthlyPlacementDate(), false);
                break;

            case "LOANS":
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_loan_amount),
                            FormatUtils.setDecimalsWithTrim(item.getLoanAmount()), false);
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_num_of_payments),
                            item.getNumOfPayments(), false);
                    // Interest code "1" or "2" selects a text; any other code and null show "--".
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_intrest_type),
                              getInterestTypeName(item.getInterestTypeCode()), false);
                    // The loan account id falls back to "--" when null or empty.
                    addRow(context.getResources().getString(R.string.serialNumberTitle), item.getLoanAccountID()==null || item.getLoanAccountID().isEmpty()?"--":item.getLoanAccountID(),false);
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                            firstRow == null ? "--" : DateHelper.convertDate(firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                    break;

            case "CURRENCY_CONVERSION":
                // The formatted amount is followed by the symbol of the transfer currency, not the
                // item's currency code.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_currency_for_change),
                        FormatUtils.setDecimalsWithTrim(item.getTransferAmount()) + Currency.getCurrencySymbol(item.getTransferCurrencySymbol()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_credit_account),
                        item.getCreditAccountNumber(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(
                                firstRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                break;

            case "ON_CALL_LOAN_REQUEST":
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_on_call_request),
                            FormatUtils.trimLeadingZerosAndSpaces(item.getDetailAccountNumber()), false);
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                            firstRow == null ? "--" : DateHelper.convertDate(
                                    createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation2),
                            DateHelper.convertDate(item.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);
                    // Reads the first signer's request id, so at least one signer entry is
                    // required.
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number_title1),
                            Integer.toString(item.getSigners().get(0).getTransRequestID()), false);
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_referance_from_action),
                           item.getTransDataReference(), false);
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_loan_amount_title),
                            Currency.getCurrencySymbol(item.getCurrencyCode()) + item.getAmountText(), false);
                    addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_checks_InterestTypeDescription),
                            item.getInterestTypeDescription(), false);
                break;

            case "ON_CALL_LOAN_EARLY_PAYMENT":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_on_call_loan_early_payment),
                       FormatUtils.trimLeadingZerosAndSpaces(item.getDetailAccountNumber()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_asked_date_of_confirmation2),
                       DateHelper.convertDate(item.getBusinessDay(), "yyyyMMdd", "dd/MM/yy"), false);
                // Reads the first signer's request id, so at least one signer entry is required.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number_title1),
                       Integer.toString(item.getSigners().get(0).getTransRequestID()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_reference_from_action),
                       item.getTransDataReference(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_action_details_loan_amount_title),
                       Currency.getCurrencySymbol(item.getCurrencyCode()) + item.getAmountText(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_checks_InterestTypeDescription),
                        item.getInterestDescription(), false);
                break;

            case "ACCEPT_RECEIPT":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_capital_account),
                        item.getCapitalAccount(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number),
                        item.getDraftId(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_url),
                        item.getReference(), false);
                // Free-text remitter details pass through normalizeWhitespace before display.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_resiver_detail),
                       FormatUtils.normalizeWhitespace(item.getRemitterDetails()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_amount_and_currency),
                       Currency.getCurrencySymbol(item.getCurrencyCode()) + FormatUtils.setDecimalsWithTrim(item.getAmountText()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benefi_details),
                       FormatUtils.normalizeWhitespace(item.getBeneficiaryDetails()), false);
                // Value and raw dates show "--" when null and otherwise convert from yyyyMMdd to
                // dd/MM/yy.
                addRow(context.getResources().getString(R.string.day_value),
                        item.getValueDate() == null ? "--" : DateHelper.convertDate(item.getValueDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_date_details),
                        item.getRawDate() == null ? "--" : DateHelper.convertDate(item.getRawDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_deal_nature),
                       item.getDealNature(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_deal_por),
                       item.getDealPurpose(), false);
                // Commission shows the currency in parentheses followed by the account: currency
                // "USD" and account "123" give "(USD)123".
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_commission_currency),
                       "(" + item.getCommissionCurrency() + ")" + item.getCommissionAccount(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_comment),
                       FormatUtils.normalizeWhitespace(item.getComments()), false);
                break;

            case "REJECT_RECEIPT":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number),
                        item.getDraftId(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_url),
                        item.getReference(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_resiver_detail),
                       FormatUtils.normalizeWhitespace(item.getRemitterDetails()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_amount_and_currency),
                       Currency.getCurrencySymbol(item.getCurrencyCode()) + FormatUtils.setDecimalsWithTrim(item.getAmountText()), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_benefi_details),
                       FormatUtils.normalizeWhitespace(item.getBeneficiaryDetails()), false);
                addRow(context.getResources().getString(R.string.day_value),
                        item.getValueDate() == null ? "--" : DateHelper.convertDate(item.getValueDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_date_details),
                        item.getRawDate() == null ? "--" : DateHelper.convertDate(item.getRawDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_comment),
                       FormatUtils.normalizeWhitespace(item.getComments()), false);
                // The reject reason passes through trimLeadingZerosAndSpaces.
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_reject_reason),
                       FormatUtils.trimLeadingZerosAndSpaces(item.getRejectReasonText()), false);
                break;

            case "FACTORING":
            case "REVERSE_FACTORING":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_details),
                        "--", true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_chrged_account),
                        item.getDebitAccount(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_creation_date),
                        firstRow == null ? "--" : DateHelper.convertDate(createdRow.getCreationDate(), "yyyyMMdd", "dd/MM/yy"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number_title),
                        item.getDraftId(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_more_info),
                        item.getDraftId(), true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_records_summary),
                        item.getInvoiceRecordsNumber(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_amount_summary),
                        Currency.getCurrencySymbol(item.getCurrencyCode()) + item.getAmountText(), false);
                // Bound in flushRows as clickable text with type Records over the item's details
                // block.
                addRowWithKind(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_watch),
                        "--", false, ActionStatusDescriptor.ActionStatusType.Records);
                break;

            case "GOV_PAYMENT":
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_payment_details_title),
                        "--", true);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_action_number),
                       item.getDraftId(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_institute_name),
                       item.getInstituteName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_payment_type),
                       item.getPaymentName(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_payment_details),
                       item.getPaymentDetails(), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_payment_amount),
                       FormatUtils.setDecimalsWithTrim(item.getBillAmount()), false);
                // Payment type "1" and "2" select one of two texts; null or any other value shows
                // "--".
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_payment_type_short),
                        item.getPaymentType() == null ? "--" : (
                                item.getPaymentType().equals("1") ? context.getResources().getString(R.string.actions_status_history_expand_title_action_details_gold_msb) :
                                item.getPaymentType().equals("2") ? context.getResources().getString(R.string.actions_status_history_expand_title_action_details_pay_by_gold) : "--"), false);
                addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_payment_method),
                        item.getPaymentMethod(), false);
                break;

            // Unknown types add no rows, so the flushRows call below renders nothing and only the
            // header rows remain.
            default:
                break;
        }

        // Add each row to the UI
        flushRows();
    }

    private String getInterestTypeName(String code) {
        // Unlike the other code mappers here, this one checks for null first, so a null code shows
        // "--" instead of throwing.
        if (code == null) {
            return "--";
        }
        switch (code) {
            case "1":
                return context.getResources().getString(R.string.non_change_interest);
            case "2":
                return context.getResources().getString(R.string.change_interest);
            default:
                return "--";
        }
    }

    /**
     * Maps a cancellation reason code to a string resource id. Codes compare as exact strings, so
     * "1" does not match "01". Unknown codes return the general error string, and a null code
     * throws NullPointerException in the switch.
     */
    private int getCancelReasonRes(String reason) {
        switch (reason) {
            case "02":
                return R.string.actions_status_handel_lobby_recycler_item_action_check_cancel_reason_abort;
            case "03":
                return R.string.actions_status_handel_lobby_recycler_item_action_check_cancel_reason_other;
            case "01":
                return R.string.actions_status_handel_lobby_recycler_item_action_check_cancel_reason_stolen_signed;
            case "05":
                return R.string.actions_status_handel_lobby_recycler_item_action_check_cancel_reason_stolen_non_signed;
            default:
                return R.string.general_error_massage_for_internal_use;
        }
    }

    /**
     * Maps the cancel type to a string resource id with the same general error fallback; a null
     * type throws NullPointerException. "AllChecks" also hides the check-numbers row in
     * buildActionDetails.
     */
    private int getCancelTypeRes(String type) {
        switch (type) {
            case "CheckBook":
                return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_book;
            case "SingleCheck":
                return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_single;
            case "AllChecks":
                return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_all;
            case "CheckRange":
                return R.string.actions_status_handel_lobby_recycler_item_action_type_check_cancel_range;
            default:
                return R.string.general_error_massage_for_internal_use;
        }
    }

    private String getProductInterestText(String productCategory) {

        // Categories "3", "8" and "9" share one text, and "10" and "11" share another; anything
        // else shows "--", and a null category throws NullPointerException.
        switch (productCategory) {
            case "2":
                return context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_combined);
            case "3":
                return  context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_choice);
            case "4":
                return  context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_fixed_foreign);
            case "5":
                return context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_fixed_rate);
            case "6":
                return context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_changed);
            case "7":
                return context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_fixed);
            case "8":
                return context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_choice);
            case "9":
                return context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_choice);
            case "10":
            case "11":
                return context.getResources().getString(R.string.actions_status_history_expand_action_details_interest_type_raised);
            default:
                return "--";
        }
    }

    /**
     * This will initialize the signer groups data structures
     */
    private void groupSigners() {
        // Both structures are rebuilt from scratch on each call, so repeated loads do not
        // double-count groups or signers.
        this.groupsById = new HashMap<>();
        this.signerGroups = new ArrayList<>();
        // Iterate over the set of signers and populate the data structures accordingly
        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : this.signersEntries) {
            // Signers sharing a group id are added to the same SignersGroup in list order; putting
            // an existing group back is harmless because the map already holds that object.
            Integer groupId = signer.getGroupId();
            SignersGroup group;

            // If the group id was not entered to the groups map yet, create a new SignersGroup object
            if (this.groupsById.containsKey(groupId)) {
                group = this.groupsById.get(groupId);
            } else {
                group = new SignersGroup();
            }

            // Add the signer's details to the group, and save the object in the appropriate fields
            group.addSigner(signer);
            this.groupsById.put(groupId, group);
        }

        // Insert to the groups list
        for (Integer groupId : this.groupsById.keySet()){
            // HashMap iteration order is unspecified, so the list order here means nothing until
            // the sort that follows.
            this.signerGroups.add(this.groupsById.get(groupId));
        }

        // Sort the groups
        if (workflowHierarchy)
            sortGroupsByOrder();

        else
            sortGroupsByName();
    }

    /**
     * Sorts the signers groups by their order of hierarchy, from the highest to lowest
     */
    private void sortGroupsByOrder() {
        // Higher hierarchy values come first: for groups with hierarchies 1 and 3, comparing the
        // first to the second returns 3 - 1 = 2, placing the 3 group ahead. Collections.sort is
        // stable, so equal hierarchies keep their list order.
        Collections.sort(this.signerGroups, new Comparator<SignersGroup>() {
            @Override
            public int compare(SignersGroup t1, SignersGroup t2) {
                return t2.getHierarchy() - t1.getHierarchy();
            }
        });
    }

    /**
     * Sorts the signers groups by their name, alphabetically
     */
    private void sortGroupsByName() {
        // String.compareTo orders by character code, so the order is case-sensitive, and a null
        // group name throws NullPointerException.
        Collections.sort(this.signerGroups, new Comparator<SignersGroup>() {
            @Override
            public int compare(SignersGroup t1, SignersGroup t2) {
                return t1.getGroupName().compareTo(t2.getGroupName());
            }
        });
    }

    /**
     * Adds the header rows.
     */
    private void addHeaderRows() {
        // Default date row: the action date converted from dd/MM/yy to a four-digit year.
        String dateRowTitle = context.getResources().getString(R.string.actions_status_handel_lobby_recycler_item_right_title1);
        String dateRowValue = DateHelper.convertDate(item.getDate(),"dd/MM/yy","dd/MM/yyyy");

        // Ended actions show the future date under an end title, which differs for personal money
        // orders; handled actions with future flag "Y" show the future date under a time-of-action
        // title. Any other action keeps the default title and date.
        if (ActionsStatusItemClass.ActionCategory.EndedAction.equals(item.getActionCategory())) {
                dateRowTitle = item.getTransferType().equals("PERSONAL_MONEY_ORDER") ?
                        context.getResources().getString(R.string.actions_status_handel_lobby_recycler_item_right_title_end_request) :
                        context.getResources().getString(R.string.actions_status_handel_lobby_recycler_item_right_title_end1);
            dateRowValue = DateHelper.convertDate(item.getFutureDate(),"dd/MM/yy","dd/MM/yyyy");
        } else if (ActionsStatusItemClass.ActionCategory.HandelAction.equals(item.getActionCategory()) && Objects.equals(item.getFutureFlag(),"Y"))
        {
            dateRowTitle = context.getResources().getString(R.string.actions_status_history_expand_action_details_time_of_action);
            dateRowValue = DateHelper.convertDate(item.getFutureDate(),"dd/MM/yy","dd/MM/yyyy");
        }
        addRow(dateRowTitle, dateRowValue, false);

        // Choose the account row title by the action type
        String accountTitle = "UPDATE_DRAFT_CHECK_PAYMENT_DATE".equals(item.getTransferType()) ?
                context.getResources().getString(R.string.actions_status_history_expand_title_action_details_chrged_account_cheack) :
                "DRAFT_CHECKS_SUBSTRACTION".equals(item.getTransferType()) ?
                        context.getResources().getString(R.string.actions_status_history_expand_title_action_details_chrged_account_cheack2) :
                        "ON_CALL_LOAN_REQUEST".equals(item.getTransferType()) ?
                                context.getResources().getString(R.string.actions_status_history_expand_title_action_details_on_call_request) :
                                "DRAFT_CHECKS_DISCOUNTING".equals(item.getTransferType()) ?
                                        context.getResources().getString(R.string.actions_status_history_expand_title_action_details_on_call_request) :
                                        "SUPERUSER_AUTH_INFO_DATA_ENTRY".equals(item.getTransferType()) ?
                                                context.getResources().getString(R.string.actions_status_history_expand_title_action_details_account) :
                                                context.getResources().getString(R.string.actions_status_history_expand_title_action_details_chrged_account);
        // The value is the debit account whichever title was chosen; the discounting and
        // on-call-request types share one title, and any type not named gets the charged-account
        // title.
        String accountValue = item.getDebitAccount();

        addRow(accountTitle, accountValue, false);

        addRow(context.getResources().getString(R.string.actions_status_history_expand_title_action_details_initiative), item.getName(), false);

        // Header rows are rendered at once through addPlainRow so they come before the type rows
        // that flushRows renders later; rows is then replaced so they are not rendered a second
        // time.
        flushPlainRows();

        // Re-init this
        rows = new ArrayList<>();
    }

    private void flushPlainRows() {
        // Every descriptor becomes an ActionStatusDetailsRow regardless of its expandable flag,
        // kind or subtitle; only title and value are used here.
        for (ActionStatusDescriptor row : rows) {
            ActionStatusDetailsRow actionStatusDetailsRow = new ActionStatusDetailsRow(context);
            actionStatusDetailsRow.setTitle(row.getKey());
            String value = row.getValue();
            if (value != null) {
                // replaceAll takes a regular expression, but "null" has no special characters, so
                // every occurrence of that text is removed: "null null" becomes " ". A null value
                // leaves the row without a value rather than "--".
                value = value.replaceAll("null", "");
                actionStatusDetailsRow.setValue(value);
            }

            view.addPlainRow(actionStatusDetailsRow);
        }
    }

    private void flushRows() {
        for (ActionStatusDescriptor row : rows) {
            ActionStatusDetailsRow actionStatusDetailsRow = new ActionStatusDetailsRow(context);
            actionStatusDetailsRow.setTitle(row.getKey());

            // Expandable rows become section titles and get no value, subtitle or clickable part.
            if (row.isExpandable()) {
                view.addDetailRow(actionStatusDetailsRow);
            } else {
                // The value loses every "null" substring and falls back to "--" when null or left
                // empty, so a value of exactly "null" shows "--".
                String value = (row.getValue() == null) ? null : row.getValue().replaceAll("null", "");
                if (value == null || value.isEmpty()) {
                    value = "--";
                }
                actionStatusDetailsRow.setValue(value);

                String subtitle = row.getSecondaryKey();
                String subtitleText = row.getSecondaryValue();
                // A non-null subtitle switches the row to its action form, which receives the
                // subtitle, the value after fallback, the subtitle text and the selected flag.
                if (subtitle != null) {
                    actionStatusDetailsRow.setActionRow(subtitle, value, subtitleText, row.isSelected());
                }

                // Only rows added through addRowWithKind carry a type other than None, and only
                // those get an action bound with the item's details block.
                if (row.getType() != ActionStatusDescriptor.ActionStatusType.None) {
                    actionStatusDetailsRow.setClickableText(row.getKey(), item.getTransRequestDetailsArrayBlock(), row.getType());
                }

                view.addDetailRow(actionStatusDetailsRow);
            }
        }
    }

    private void addHistoryEntries() {
        // Nothing is added without history. For each entry the date converts from yyyyMMdd to
        // dd/MM/yyyy, the status goes through getStatusText, and the name joins first and last
        // name with a space.
        if (historyData != null) {
            // One expandable row per entry, in list order. Old amount, new amount and remarks fall
            // back to "--" when null or empty, and each row gets this presenter as its callback,
            // so expanding it calls onExpanded.
            for(int i = 0; i <  historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry()
                    .getGetHistoryTransReqestEntry().size(); i++) {
                // Transform dates format
                String entryDate = DateHelper.convertDate(historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry()
                        .getGetHistoryTransReqestEntry().get(i).getCreationDate(), "yyyyMMdd", "dd/MM/yyyy");
                // Convert status to a legible representation
                String entryStatus = getStatusText(historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getStatusAction());
                // Concatenate name and family
                String entryName = historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getFirstName() +
                        " " + historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getLastName();
                // Use the old amount when it is present
                String oldAmount = historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getOldAmount() != null &&
                        !historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getOldAmount().isEmpty() ? historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getOldAmount() : "--";
                // Use the new amount when it is present
                String newAmount = historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getNewAmount() != null &&
                        !historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getNewAmount().isEmpty() ?
                        historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getNewAmount() : "--";
                // Apply the same thing for transaction remarks.
                String remarks = historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getTransRequestRemarks() != null &&
                        !historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getTransRequestRemarks().isEmpty() ?
                        historyData.getGetHistoryTransReqestWF().getGetHistoryTransReqestBlockEntry().getGetHistoryTransReqestEntry().get(i).getTransRequestRemarks() : "--";
                // Initialize a new row
                ActionStatusExpandableRow newRow = new ActionStatusExpandableRow(entryDate, entryStatus, entryName,
                        oldAmount, newAmount, remarks, context, this);
                // Add it to the scroll view
                view.addHistoryEntry(newRow);
            }
        }
    }


    private void addOpenBankRows() {
        // Add header if parent action is openbank
        if (item.isOpenBank()) {
            // The open-bank section is shown only for open-bank items and set to GONE otherwise,
            // so it takes no space when hidden.
            view.setOpenBankVisibility(View.VISIBLE);

            // Five rows follow, each a new ActionStatusDetailsRow added through addView; a null
            // value leaves that row without a value.
            ActionStatusDetailsRow actionStatusDetailsRow = new ActionStatusDetailsRow(context);
            actionStatusDetailsRow.setTitle(context.getString(R.string.open_bank_title_client_name));
            String openBankRowValue = item.getClientName();
            if (openBankRowValue != null)
                actionStatusDetailsRow.setValue(openBankRowValue);
            view.addView(actionStatusDetailsRow);

            actionStatusDetailsRow = new ActionStatusDetailsRow(context);
            actionStatusDetailsRow.setTitle(context.getString(R.string.open_bank_title_client_owner_name));
            openBankRowValue = item.getClientOwnerName();
            if (openBankRowValue != null)
                actionStatusDetailsRow.setValue(openBankRowValue);
            view.addView(actionStatusDetailsRow);

            actionStatusDetailsRow = new ActionStatusDetailsRow(context);
            actionStatusDetailsRow.setTitle(context.getString(R.string.open_bank_title_debit_account_name));
            openBankRowValue = item.getDebitAccountName();
            if (openBankRowValue != null)
                actionStatusDetailsRow.setValue(openBankRowValue);
            view.addView(actionStatusDetailsRow);

            actionStatusDetailsRow = new ActionStatusDetailsRow(context);
            actionStatusDetailsRow.setTitle(context.getString(R.string.open_bank_title_payment_request_timestamp));
            // The timestamp is parsed with the pattern "yyyyMMddHHmmss" and only the date part is
            // shown. A null result leaves the row without a value.
            openBankRowValue = DateHelper.convertDate(item.getPaymentRequestTimestamp(),"yyyyMMddHHmmss", "dd/MM/yyyy");
            if (openBankRowValue != null)
                actionStatusDetailsRow.setValue(openBankRowValue);
            view.addView(actionStatusDetailsRow);

            actionStatusDetailsRow = new ActionStatusDetailsRow(context);
            actionStatusDetailsRow.setTitle(context.getString(R.string.open_bank_title_last_due_for_approval));
            openBankRowValue = item.getLastDueForApproval();
            if (openBankRowValue != null)
                actionStatusDetailsRow.setValue(openBankRowValue);
            view.addView(actionStatusDetailsRow);
        }
        else
        {
            view.setOpenBankVisibility(View.GONE);
        }
    }

    /**
     * Turns the item's signer entries into grouped views: it sets the hierarchy flag, groups and
     * sorts, sets the summary title, then binds each group in sorted order. A null signer list
     * adds nothing and leaves the title unset.
     */
    private void loadSigners() {

        // initialize the object list
        this.signersEntries = this.item.getSigners();
        if (this.signersEntries != null) {
            // initialize the workflow hierarchy boolean field and order\arrangement of views accordingly
            if (!this.signersEntries.isEmpty()) {
                // The flag is read from the first entry only, and equals is called on it, so that
                // entry's flag must be non-null. An empty list skips this and keeps the previous
                // value.
                this.workflowHierarchy = this.signersEntries.get(0).getIsWFHierarchy().equals("Y");
            }
            groupSigners();
            // initialize global variables to be used in the for loop and set the title accordingly
            int totalRequiredAuthorizations = 0;
            // Totals sum signed and required counts over all groups. Groups at 2 of 3 and 1 of 1
            // give a title reading signed 3 from 4 signers, with the words taken from string
            // resources; with no groups both totals are 0.
            int totalPresentAuthorizations = 0;
            for (SignersGroup group : this.signerGroups) {
                totalPresentAuthorizations += group.getNumOfSigners();
                totalRequiredAuthorizations += group.getNumOfSignersRequired();
            }
            String groupRowTitle = context.getResources().getString(R.string.signers_history_title) +
                     "(" + context.getResources().getString(R.string.signed) + " " +
                    totalPresentAuthorizations + " " + context.getResources().getString(R.string.from) + " " +
                    totalRequiredAuthorizations + " " + context.getResources().getString(R.string.signers) + ")";
            view.setSignersTitle(groupRowTitle);
            // Iterate over list and add each row to the Layout
            for (int i = 0; i < this.signerGroups.size(); i++) {
                SignersGroup group = this.signerGroups.get(i);
                // Hierarchy workflows use the chained layout, whose dividers depend on the
                // neighbouring group; other workflows use independent cards.
                if (this.workflowHierarchy) {
                    ActionItemLayout horizontalHolder = new ActionItemLayout(context);
                    bindSignerGroup(horizontalHolder, group, i);
                    horizontalHolder.setGroup(group);
                    view.addSignerGroupView(horizontalHolder);
                } else {
                    ActionItemCardLayout cardHolder = new ActionItemCardLayout(context);
                    bindSingleSignerGroup(cardHolder, group, i);
                    cardHolder.setGroup(group);
                    view.addSingleSignerGroup(cardHolder);
                }
            }
        }
    }


    /**
     * Fills a card for one group. A group with one entry shows that signer's full name, no count
     * and a hidden arrow with its listener cleared; larger groups show the group name, signed over
     * required such as "1/3", and a visible arrow wired to GroupClickListener.
     */
    private void bindSingleSignerGroup(ActionItemCardLayout holder, SignersGroup group, final int position) {
        String bottomTitle;
        String signNumber;
        int requiredVisibility;

        ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> entries = group.getSigners();

        // If there is only one signer to be displayed in the group, set iconLayout accordingly
        if (entries.size() == 1) {
            bottomTitle = entries.get(0).getFirstName() +
                    " " + entries.get(0).getLastName();
            requiredVisibility = View.INVISIBLE;
            holder.binding.arrowImage.setOnClickListener(null);
            signNumber = "";
        }
        // Otherwise, iconLayout must be set according to the amount of authorizations for the group.
        else {
            bottomTitle = group.getGroupName();
            signNumber = group.getNumOfSigners() + "/" + group.getNumOfSignersRequired();
            holder.binding.arrowImage.setOnClickListener(new ActionHistoryExpandPresenter.GroupClickListener(group));
            requiredVisibility = View.VISIBLE;
        }
        // Set views
        holder.binding.titleText.setText(bottomTitle);
        holder.binding.subtitleText.setText(signNumber);

        holder.binding.arrowImage.setVisibility(requiredVisibility);

        // These counts are passed to the layout listener, which compares them once the card has
        // its size.
        int amountRequired = group.getNumOfSignersRequired();
        int amountSigned = group.getNumOfSigners();

        // The bar sizes are only known after layout
        holder.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ActionHistoryExpandPresenter.SignerLayoutListener(amountRequired, amountSigned, holder));
    }


    /**
     * This is the basic listener for the binding of a signer card
     */
    private class SignerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * totalSigners holds the group's required count and signedCount its signed count, as
         * passed from bindSingleSignerGroup.
         */
        private final int totalSigners;
        private final int signedCount;
        private final ActionItemCardLayout holder;

        public SignerLayoutListener(Integer totalEntries, Integer signersCount, ActionItemCardLayout iconLayout) {
            this.totalSigners = totalEntries;
            this.signedCount = signersCount;
            this.holder = iconLayout;
        }

        @Override
        public void onGlobalLayout() {
            // Once: the new layout params below lay the card out again, which would call this again without end.
            this.holder.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Weights start at the signed count for dividerView and 100 for contentView, then each
            // state sets them: none signed gives contentView 100 and dividerView 0, partly signed
            // gives required minus signed and signed, fully signed gives 0 and 100. For 1 of 3
            // signed, contentView gets weight 2 and dividerView 1.
            int greyBarWeight = this.signedCount;
            int greenBarWeight = 100;
            // If unsigned
            if (this.signedCount == 0) {
                this.holder.binding.dividerView.setBackground(context.getDrawable(R.drawable.sync_sign_empty));
                this.holder.binding.iconImage.setVisibility(View.INVISIBLE);
                greyBarWeight = 0;
            }
            // If partly signed
            else if (this.signedCount < this.totalSigners) {
                // Reached when signed is above zero but below required; counts at or above
                // required fall to the fully signed branch, so 4 of 3 counts as full.
                greenBarWeight = this.totalSigners - this.signedCount;
                this.holder.binding.dividerView.setBackground(context.getDrawable(R.drawable.sync_sign_half_grey));
                this.holder.binding.contentView.setBackground(context.getDrawable(R.drawable.sync_sign_half_green));
                this.holder.binding.iconImage.setVisibility(View.INVISIBLE);
            }
            // If fully signed
            else {
                this.holder.binding.contentView.setBackground(context.getDrawable(R.drawable.sync_sign_full));
                this.holder.binding.iconImage.setVisibility(View.VISIBLE);
                greyBarWeight = 100;
                greenBarWeight = 0;
            }
            // Measured after layout, so these are the container's real size; both bars get the
            // same width and height, differing only in weight.
            int height = this.holder.binding.containerLayout.getHeight();
            int width = this.holder.binding.containerLayout.getWidth();

            this.holder.binding.contentView.setLayoutParams(new LinearLayout.LayoutParams(width, height, greenBarWeight));
            this.holder.binding.dividerView.setLayoutParams(new LinearLayout.LayoutParams(width, height, greyBarWeight));
            }
    }

    // Public Methods
    @Override
    public void onExpanded() {
        // Each history row calls this when it is expanded; the view is scrolled to its bottom.
        view.scrollToBottom();
    }

    /**
     * Entry point after construction. rows must exist first because buildActionDetails starts
     * adding to it at once. The steps run in this order, which is the order the view receives its
     * calls; each call builds everything again and hands new views to the view.
     */
    public void load() {
        rows = new ArrayList<>();
        buildActionDetails();
        loadSigners();
        addHistoryEntries();
        addOpenBankRows();
    }

}
