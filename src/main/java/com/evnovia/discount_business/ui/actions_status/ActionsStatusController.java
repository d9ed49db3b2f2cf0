/*
 * Coordinates the actions-status lobby screen. It owns four tab presenters, receives their load
 * results through ActionsStatusView callbacks, and passes every display step to an
 * ActionsStatusControllerListener while logging screen views through the view model. User actions
 * such as approve, return to fix, edit, delete draft, load history and change account become async
 * network requests, and inner listener classes route each response back to the listener.
 * selectedItem and pendingChange are shared state: they are set before a request is sent and read
 * when its callback runs. The view model's tab index and filter type choose which presenter and
 * which branch most methods use.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.os.Bundle;

import app.attrs.GoogleAnalyticsTracker.AnalyticsParam;
import app.attrs.PilotScreenMapper;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.actionsStatus.ActionsStatusResponse;
import com.evnovia.discount_business.data.actionsStatus.DeleteTransRequest;
import com.evnovia.discount_business.data.actionsStatus.DraftDeleteFileData;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean;
import com.evnovia.discount_business.data.actionsStatus.InsOrUpdTransData;
import com.evnovia.discount_business.data.actionsStatus.TransRequestFixData;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.network.requests.actionsStatus.DraftDeleteFileRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetHistoryTransRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.InsOrUpdTransRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.ThirdPartyRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each tab presenter is given this controller as its view, so presenter events arrive in the
 * override methods below and are translated into listener calls.
 */
public class ActionsStatusController implements ActionsStatusPresenter.ActionsStatusView {

    /**
     * Filled once by setupTabs in a fixed order. Every index into this list comes from the view
     * model or from callers and must lie in 0..3.
     */
    private List<ActionsStatusPresenter> tabs;

    protected ActionsStatusViewModel viewModel;

    private Context context;

    /**
     * The item that the next request or action works on. It is set by handleActionButton,
     * selectItemAndLoadHistory, startTransaction and deleteDraft, and read by the request
     * builders. updateTransactionAccount depends on it having been set beforehand.
     */
    private ActionsStatusItemClass selectedItem;

    private ActionsStatusControllerListener listener;
    /**
     * Only ever set to true in this class, by switchTab and therefore also by reselectCurrentTab.
     */
    public boolean userSwitchedTab = false;
    /**
     * Rebuilt by buildSearchCriteria. The two add helpers write into this field, so they only work
     * after that method has created the list.
     */
    private ArrayList<BaseLobby.SearchCriteria> searchCriteria;
    /**
     * Chooses the auth value that sendApprovalRequest puts into the request.
     */
    private boolean hasSingleContextualAction;
    /**
     * Holds the id that AccountUpdateListener and ActionUpdateListener report back to the listener
     * once their request completes.
     */
    private String pendingChange;
    /**
     * Holds the latest group id of the item passed to startTransaction.
     */
    private String contextualActions;

    /**
     * Tabs are built here so every presenter exists before any tab method or callback runs.
     */
    ActionsStatusController(ActionsStatusControllerListener listener, Context context, ActionsStatusViewModel viewModel) {
        this.context = context;
        this.listener = listener;
        this.viewModel = viewModel;
        setupTabs();
    }

    /**
     * The outcome is shown by DraftDeleteListener as a failure popup or a success popup.
     */
    private void sendDraftDelete() {
        DraftBeneficiaryMapper.deleteDraft(selectedItem.getDraftInfoBean(), new DraftDeleteListener());
    }

    /**
     * Uses selectedItem's draft id as the request id, together with the cached user id. Both
     * success and failure end in onHistoryLoaded; on failure it receives null.
     */
    private void requestHistory() {
        String userId = DiscountApplication.cacheManager.getUserId();
        String requestId = selectedItem.getDraftId();
        GetHistoryTransRequest.GetHistoryTransRequestListener listener = new HistoryListener();
        GetHistoryTransRequest<GetHistoryTransData> request = new GetHistoryTransRequest<>(listener);

        request.setParams(requestId, userId);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void sendApprovalRequest() {
        // The auth value is "SMS" when startTransaction was given hasAction true, and "N"
        // otherwise. The request body is a DeleteTransRequest built from selectedItem.
        String auth = hasSingleContextualAction ? "SMS" : "N";
        InsOrUpdTransRequest.InsOrUpdTransRequestListener listener = new ActionUpdateListener();
        InsOrUpdTransRequest<InsOrUpdTransData> request = new InsOrUpdTransRequest<>(listener);
        request.setParams(new DeleteTransRequest(selectedItem, auth));

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Sends the debit account and payment request id with the status "Rejected". RejectListener
     * calls sendApprovalRequest on both success and failure, so a payment-request item always
     * leads to this request followed by the approval request.
     */
    private void sendRejectRequest() {
        ThirdPartyRequest.ThirdPartyRequestListener rejectListener = new RejectListener();
        ThirdPartyRequest req = new ThirdPartyRequest(rejectListener);
        req.setParams(selectedItem.getDebitAccount(), selectedItem.getPaymentRequestId(), "Rejected");

        DiscountApplication.networkManager.sendAsync(req);
    }

    /**
     * The cast requires the context to be an ActionBannerTab, otherwise it throws
     * ClassCastException. The same rule applies to every popup in this class.
     */
    private void showDeleteFailed() {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context).setIcon(R.drawable.fail_icon).
                setMessageRes(R.string.action_delete_fail).build();
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    private void showDeleteSuccess() {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context).setIcon(R.drawable.done).
                setTitleRes(R.string.action_deleted).setMessageRes(R.string.action_deleted_text).setRightButtonRes(R.string.back_to_transaction_manage).build();

        // Closing the popup with the right button or by cancelling reloads the drafts tab at index
        // 1.
        popup.setListener(new ReloadCallback());
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Adds the account chooser criterion. It carries only a title, and the choice is read back in
     * applySearchCriteria under the key "result".
     */
    private void addAccountCriteria() {
        Bundle accountBundle = new Bundle();
        accountBundle.putInt("title", R.string.actions_status_search_account_search_title);

        addSearchCriteria(searchCriteria, accountBundle, AdvanceSearchActivity.SearchType.ActionsStatusAccountsChooser);
    }

    /**
     * Appends one criterion to the given list, so the list must not be null.
     */
    private void addSearchCriteria(ArrayList<BaseLobby.SearchCriteria> searchCriteria, Bundle bundle,
                                   AdvanceSearchActivity.SearchType type) {
        BaseLobby.SearchCriteria search = new BaseLobby.SearchCriteria();
        search.setFilter(type);
        search.setExtras(bundle);
        searchCriteria.add(search);
    }

    /**
     * Builds the action-type criterion from the current tab's presenter. chosenIndex 0 preselects
     * the first action type. The "chosenTypeStandart" entry names the key "typeCriteria", which
     * applySearchCriteria later reads.
     */
    private void addActionTypeCriteria() {

        Bundle transfersBundle = new Bundle();
        transfersBundle.putInt("title", R.string.actionTypeTitle);
        ActionsStatusPresenter presenter = tabs.get(viewModel.getTabIndex());
        transfersBundle.putStringArray("itemsList", presenter.getActionTypes());
        transfersBundle.putInt("chosenIndex", 0);
        ArrayList<String> results = presenter.getTransferTypeNames();
        transfersBundle.putString("chosenTypeStandart", "typeCriteria");
        transfersBundle.putStringArrayList("results", results);

        addSearchCriteria(searchCriteria, transfersBundle, AdvanceSearchActivity.SearchType.Standart);
    }

    /**
     * Returns the label placed in front of an item's remarks in the confirmation popup: a string
     * plus a newline for Approve and Edit, and an empty string for any other filter.
     */
    private String getRemarkPrefix() {
        switch (viewModel.getFilterType()) {

            case Approve:
                return context.getString(R.string.deep_link_remark_app) + "\n";
            case Edit:
                return context.getString(R.string.deep_link_remark_edit) + "\n";
            default:
                return "";
        }
    }

    /**
     * Builds the popup title using the same filter checks as needsConfirmation, but without the
     * remarks check. A popup shown only because of remarks therefore has an empty title.
     */
    private String getFixMessage(ActionsStatusItemClass item) {
        switch (viewModel.getFilterType()) {
            case Approve:
                if (item.getTransRequestWfBean() != null && item.getTransRequestWfBean().getFlgFixCreated() != null && item.getTransRequestWfBean().getFlgFixCreated().equals("Y"))
                    return context.getString(R.string.deep_link_flgfix);
                break;
            case Edit:
                if (item.getStatus().equals("SENT_TO_FIX"))
                    return context.getString(R.string.deep_link_flgfixEdit);
                break;
            default:
                return "";
        }
        return "";
    }


    /**
     * Re-enters handleActionButton with the same code and item. The popup callbacks use it, and so
     * does onItemSelected when no confirmation is needed.
     */
    private void retryAction(int actionCode, ActionsStatusItemClass item) {
        handleActionButton(actionCode, item);
    }

    /**
     * The tab order gives the index used elsewhere: 0 ended actions, 1 drafts list, 2 track
     * lobby, 3 waiting transactions. Index 1 is reloaded after a draft is deleted, and index 3 is
     * checked for analytics counts.
     */
    private void setupTabs() {
        tabs = new ArrayList<>();

        ActionsStatusPresenter first = new EndedActionsPresenter(this, context, viewModel);
        tabs.add(first);

        ActionsStatusPresenter second = new DraftsListPresenter(this, context, viewModel);
        tabs.add(second);

        ActionsStatusPresenter third = new ActionsStatusTrackLobbyPresenter(this, context, viewModel);
        tabs.add(third);

        ActionsStatusPresenter fourth = new WaitingTransPresenter(this, context, viewModel);
        tabs.add(fourth);
    }

    /**
     * A null value and an empty string both count as having no remarks.
     */
    private boolean hasRemarks(ActionsStatusItemClass item) {
        return item.getRemarks() != null && !item.getRemarks().isEmpty();
    }

    /**
     * Remarks force confirmation under any filter. Without remarks, Approve needs the fix flag "Y"
     * and Edit needs the status SENT_TO_FIX. Example: an Edit item with status SENT_TO_FIX and no
     * remarks returns true, so the popup shows the edit fix title with an empty message.
     */
    private boolean needsConfirmation(ActionsStatusItemClass item) {
        if (hasRemarks(item))
            return true;

        switch (viewModel.getFilterType()) {
            case Approve:
                // The null checks are needed because the details may be missing and the flag is
                // compared with equals; only the exact value "Y" counts.
                if (item.getTransRequestWfBean() != null && item.getTransRequestWfBean().getFlgFixCreated() != null && item.getTransRequestWfBean().getFlgFixCreated().equals("Y"))
                    return true;
                break;
            case Edit:
                if (item.getStatus().equals("SENT_TO_FIX"))
                    return true;
                break;
            default:
                return false;
        }
        return false;
    }

    /**
     * A null history, which comes from a failed request, is passed on unchanged together with the
     * current selectedItem.
     */
    private void onHistoryLoaded(GetHistoryTransData data) {
        listener.applyHistory(selectedItem, data);
    }

    /**
     * The presenter signals a load start, and the host shows its progress indicator.
     */
    @Override
    public void onLoadStarted() {
        listener.showProgress();
    }

    /**
     * pressedButtonId is a string resource id that serves as the action code. The header is hidden
     * and selectedItem is replaced even when no case matches.
     */
    public void handleActionButton(int pressedButtonId, ActionsStatusItemClass item) {
        listener.hideHeader();
        selectedItem = item;
        switch (pressedButtonId) {
            // Only this branch checks item for null. The other branches dereference it, so callers
            // must pass a non-null item for them.
            case R.string.actions_status_handel_action_lobby_confirmation_button_text:
                // lobbyApproveBtn
                if (item != null) {
                    Bundle bundle = new Bundle();

                    bundle.putString(AnalyticsParam.BUTTON_INFO.getValue(), context.getString(R.string.actions_status_handel_action_lobby_confirmation_button_text));
                    bundle.putString(AnalyticsParam.USERTYPE.getValue(), item.isLastSignerFound() ? "TRUE" : "FALSE");
                    bundle.putString(AnalyticsParam.PRODUCT_TYPE.getValue(), viewModel.getMultiCompany() ? "TRUE" : "FALSE");
                    viewModel.openTransactionScreen(context, "lobbyApproveBtn", context.getString(item.getTitleRes()), bundle);

                    try {
                        // valueOf throws for a name that is not a constant, and for null; the
                        // catch swallows both. The payment-request override runs after valueOf, so
                        // it applies only when the transfer type parses.
                        StampsRoundStepLogic.TransactionType type = StampsRoundStepLogic.TransactionType.valueOf(item.getTransferType());
                        type = item.isPaymentRequestFlag() ? StampsRoundStepLogic.TransactionType.PaymentRequest : type;

                        listener.openTransactionType(type, item);
                    } catch (Throwable t) {
                        // unknown transaction type: nothing is opened
                    }
                }
                break;

            case R.string.actions_status_handel_action_lobby_return_to_fix_button_text:
                // lobbyRevisionBtn
                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsParam.BUTTON_INFO.getValue(), context.getString(R.string.actions_status_handel_action_lobby_return_to_fix_button_text));
                bundle.putString(AnalyticsParam.USERTYPE.getValue(), item.isLastSignerFound() ? "TRUE" : "FALSE");
                viewModel.openTransactionScreen(context, "lobbyRevisionBtn", context.getString(item.getTitleRes()), bundle);
                // The revision screen receives only the draft id, not the whole item.
                listener.openRevision(item.getDraftId());
                break;

            case R.string.actions_status_handel_action_lobby_edit_details_button_text:
                // lobbyDraftButton
                bundle = new Bundle();
                bundle.putString(AnalyticsParam.BUTTON_INFO.getValue(), context.getString(R.string.actions_status_handel_action_lobby_edit_details_button_text));
                bundle.putString(AnalyticsParam.USERTYPE.getValue(), item.isLastSignerFound() ? "TRUE" : "FALSE");
                viewModel.openTransactionScreen(context, "lobbyDraftButton", context.getString(item.getTitleRes()), bundle);

                // This account is the one handed on to openTransactionWithAccount unless the item
                // names a different one.
                Account accountToChooseBy = DiscountApplication.cacheManager.getCurrentAccount();

                // When the item belongs to another account, the matching account is made current
                // in the cache. accountToChooseBy is set to that account, and that is the one
                // passed on below.
                if (!accountToChooseBy.getAccountID().equals(item.getAccountNumber())) {
                    // Every account is checked. If more than one id matches, the last match
                    // becomes selected and is the one passed on.
                    for (Account account : DiscountApplication.cacheManager.getAccounts()) {
                        if (item.getAccountNumber() != null && item.getAccountNumber().equals(account.getAccountID())) {
                            DiscountApplication.cacheManager.setSelectedAccount(account);
                            accountToChooseBy = account;
                        }
                    }
                }

                // On lobby index 1 the details screen opens. Otherwise the
                // transaction flow opens directly, and that flow needs a known transaction type.
                if (listener.getLobbyIndex() == 1)
                    listener.openItemDetails(item);
                else {
                    try {
                        StampsRoundStepLogic.TransactionType type = StampsRoundStepLogic.TransactionType.valueOf(item.getTransferType());
                        listener.openTransactionWithAccount(type, item, accountToChooseBy);
                    } catch (Throwable t) {
                        // unknown transaction type: nothing is opened
                    }
                }
                break;

            // In the draft lobby, edit always opens the details screen, with no type parsing and
            // no account switch.
            case R.string.actions_status_draft_lobby_edit_details_button_text:
                // lobbyDraftButton
                bundle = new Bundle();
                bundle.putString(AnalyticsParam.BUTTON_INFO.getValue(), context.getString(R.string.actions_status_draft_lobby_edit_details_button_text));
                bundle.putString(AnalyticsParam.USERTYPE.getValue(), item.isLastSignerFound() ? "TRUE" : "FALSE");
                viewModel.openTransactionScreen(context, "lobbyDraftButton", context.getString(item.getTitleRes()), bundle);
                listener.openItemDetails(item);
                break;

            default:
                break;
        }
    }

    /**
     * Sets the item first because requestHistory reads its draft id from selectedItem.
     */
    public void selectItemAndLoadHistory(ActionsStatusItemClass item) {
        selectedItem = item;
        requestHistory();
    }

    /**
     * Asks the presenter at tabIndex to reload its data; the index must be 0..3.
     */
    public void refreshTab(int tabIndex) {
        tabs.get(tabIndex).refresh();
    }

    /**
     * The view model index is stored before the presenter is notified, so the callbacks in this
     * class that read getTabIndex during the reload see the new tab.
     */
    public void switchTab(int tabIndex) {

        viewModel.setTabIndex(tabIndex);
        listener.showProgress();
        userSwitchedTab = true;
        listener.hideHeader();
        tabs.get(tabIndex).notifyViewChanged();
    }

    /**
     * Relies on selectedItem set earlier. The fix data takes the new account and the item, then
     * its account number is set to the item's debit account. itemId is kept in pendingChange so
     * AccountUpdateListener can pass it to onAccountUpdated; a failure shows the account update
     * error.
     */
    public void updateTransactionAccount(String account, String itemId) {
        pendingChange = itemId;
        InsOrUpdTransRequest.InsOrUpdTransRequestListener listener = new AccountUpdateListener();
        InsOrUpdTransRequest<InsOrUpdTransData> request = new InsOrUpdTransRequest<>(listener);
        TransRequestFixData item = new TransRequestFixData(account, selectedItem);
        item.setAccountNumber(selectedItem.getDebitAccount());
        request.setParams(item);
        DiscountApplication.networkManager.sendAsync(request);
    }


    /**
     * Removes by the item's draft id rather than by reference.
     */
    public void removeItem(ActionsStatusItemClass item, int tabIndex) {
        String id = item.getDraftId();
        removeItemById(id, tabIndex);
    }


    /**
     * Re-runs the full switchTab flow on the current index, including the progress display and
     * userSwitchedTab.
     */
    public void reselectCurrentTab() {
        switchTab(viewModel.getTabIndex());
    }

    /**
     * Removes entries whose draft id equals itemId from the presenter's loaded list and from its
     * full list; itemId must not be null. When both lists end up empty, the tab's layout type
     * selects the empty state. Otherwise the remaining lists are shown with allFetched true and no
     * selected position (-1).
     */
    public void removeItemById(String itemId, int tabEnum) {
        ArrayList<ActionsStatusItemClass> currentAdapterItems = tabs.get(tabEnum).loadItems();
        ArrayList<ActionsStatusItemClass> allItems = tabs.get(tabEnum).getItems();

        for (int i = 0; i < currentAdapterItems.size(); ++i) {
            if (itemId.equals(currentAdapterItems.get(i).getDraftId()))
                currentAdapterItems.remove(i);
        }

        for (int i = 0; i < allItems.size(); ++i) {
            if (itemId.equals(allItems.get(i).getDraftId()))
                allItems.remove(i);
        }

        if (currentAdapterItems.isEmpty() && allItems.isEmpty())
            listener.showEmptyState(tabs.get(tabEnum).getLayoutType());
        else {
            tabs.get(tabEnum).isEnabled();
            listener.showItems(currentAdapterItems, allItems, true, -1);
        }
    }

    /**
     * Logs a screen view, with COUNT "0" only on the waiting tab at index 3, then tells the host
     * to start loading and refresh.
     */
    @Override
    public void onLoadFinished() {
        Bundle bundle = new Bundle();
        if (viewModel.getTabIndex() == 3) {
            bundle.putString(AnalyticsParam.COUNT.getValue(), "" + 0);
        }
        bundle.putString(AnalyticsParam.PRODUCT_TYPE.getValue(), viewModel.getMultiCompany() ? "TRUE" : "FALSE");
        viewModel.openTransaction(context, "lobbyScreenView", bundle);
        listener.startLoading();
        listener.notifyDataChanged();
    }

    /**
     * Given setupTabs, the last index is 3, the waiting tab. Here the presenter is notified before
     * the view model index is updated.
     */
    public void switchToLastTab() {
        listener.showProgress();
        tabs.get(tabs.size() - 1).notifyViewChanged();
        viewModel.setTabIndex(tabs.size() - 1);
    }

    /**
     * Error codes from a presenter go straight to the host.
     */
    @Override
    public void onErrorCode(int errorCode) {
        listener.onErrorCode(errorCode);
    }

    /**
     * Returns true only when the STATUS_MULTI_SIGNATURE pilot is off, WV_SME_MULTI_SIGNATURE is on
     * and the current tab is the waiting tab. The sum counts ILS items across accounts, so {A:1,
     * B:1} reaches 2 and returns true, while {A:1} returns false.
     */
    public boolean hasMultipleIlsDebitAccounts() {
        int result = 0;
        if (!PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.STATUS_MULTI_SIGNATURE)
                && PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.WV_SME_MULTI_SIGNATURE)
                && tabs.get(viewModel.getTabIndex()) instanceof WaitingTransPresenter) {
            HashMap<String, Integer> counts = countIlsTrades();
            // the counts of all debit accounts are summed up
            for (Integer num : counts.values()) {
                result = result + num;
                if (result > 1)
                    return true;
            }
            return false;
        } else
            return false;
    }

    /**
     * Same sum as the ILS version, but gated only by the waiting tab and the WV_SME_FOREIGN_TRADE
     * pilot. Example: {A:2} returns true once the first value is added.
     */
    public boolean hasMultipleForeignDebitAccounts() {
        int result = 0;
        if (!(tabs.get(viewModel.getTabIndex()) instanceof WaitingTransPresenter))
            return false;

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.WV_SME_FOREIGN_TRADE)) {
            HashMap<String, Integer> counts = countForeignTrades();
            // the counts of all debit accounts are summed up
            for (Integer num : counts.values()) {
                result = result + num;
                if (result > 1)
                    return true;
            }
            return false;
        } else
            return false;
    }

    /**
     * Reads the keys written by the search screen. An account other than the all-accounts label is
     * cut to the text before its first space, so "12345 Main" becomes "12345". The all-accounts
     * label and null are passed through unchanged.
     */
    public void applySearchCriteria(Bundle bundle) {
        String type = bundle.getString("typeCriteria");
        String account = bundle.getString("result");
        String name = bundle.getString("beneficiaryName");

        if (account != null && !account.equals(context.getResources().getString(R.string.all_accounts)))
            account = account.split(" ")[0];

        listener.applyCriteria(type, account, name);
        listener.refreshResults();
    }

    /**
     * Logs the same screen view as onLoadFinished, then shows the presenter's message instead of
     * starting a load.
     */
    @Override
    public void onMessage(String message) {
        Bundle bundle = new Bundle();
        if (viewModel.getTabIndex() == 3) {
            bundle.putString(AnalyticsParam.COUNT.getValue(), "" + 0);
        }
        bundle.putString(AnalyticsParam.PRODUCT_TYPE.getValue(), viewModel.getMultiCompany() ? "TRUE" : "FALSE");
        viewModel.openTransaction(context, "lobbyScreenView", bundle);
        listener.showMessage(message);
        listener.notifyDataChanged();
    }

    /**
     * Updates the host in a fixed order: list, empty view, tab count, layout choice, footer,
     * refresh. The screen-view event fires only while expanded is true, and expanded is then
     * reset, so the event is sent once per expansion.
     */
    @Override
    public void onItemsLoaded(ArrayList<ActionsStatusItemClass> currentItems, ArrayList<ActionsStatusItemClass> allItems, boolean allFetched, int selectedPosition) {
        listener.showItems(currentItems, allItems, allFetched, selectedPosition);
        listener.hideEmptyView();
        listener.updateTabCount();
        if (viewModel.isMultiSignature()) {
            listener.showNoResultsView();
        } else {
            listener.showDefaultLayout();
        }
        listener.updateIlsAccountsFooter();
        listener.notifyDataChanged();

        if (viewModel.getExpanded()) {
            Bundle bundle = new Bundle();
            // The count is the current list plus the second one; the waiting tab passes its
            // pending and overdue items, which do not overlap (3 and 10 give "13").
            if (viewModel.getTabIndex() == 3) {
                bundle.putString(AnalyticsParam.COUNT.getValue(), "" + (currentItems.size() + allItems.size()));
            }
            bundle.putString(AnalyticsParam.PRODUCT_TYPE.getValue(), viewModel.getMultiCompany() ? "TRUE" : "FALSE");
            viewModel.openTransaction(context, "lobbyScreenView", bundle);
            viewModel.setExpanded(false);
        }
    }

    /**
     * Logs the view, clears expanded so a later item load sends no extra screen view, and shows
     * the empty state for the given layout.
     */
    @Override
    public void onTitleChanged(int layout) {
        Bundle bundle = new Bundle();
        if (viewModel.getTabIndex() == 3) {
            bundle.putString(AnalyticsParam.COUNT.getValue(), "" + 0);
        }
        bundle.putString(AnalyticsParam.PRODUCT_TYPE.getValue(), viewModel.getMultiCompany() ? "TRUE" : "FALSE");
        viewModel.openTransaction(context, "lobbyScreenView", bundle);
        viewModel.setExpanded(false);
        listener.showEmptyState(layout);
        listener.notifyDataChanged();
    }

    /**
     * Shows a failure popup: the edit failure text under the Edit filter, and the approve failure
     * text under every other filter. Then it turns off loading and stores the company flag.
     */
    @Override
    public void onEmpty() {
        listener.notifyDataChanged();
        int titleRes = R.string.action_approve_fail;

        switch (viewModel.getFilterType()) {

            case Edit:
                titleRes = R.string.action_edit_fail;
                break;
            default:
                break;
        }

        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context).setIcon(R.drawable.fail_icon).
                setMessageRes(titleRes).setRightButtonRes(R.string.approval).build();

        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
        viewModel.setLoading(false);
        // keeps the saved company choice
        viewModel.setPersistedFlag(viewModel.isAllCompanies());

    }

    /**
     * Decides whether the selected item's action runs. Under filters other than Approve and Edit,
     * notifyState stays false, so only the refresh and state resets at the end happen. Example: an
     * Approve item whose date has not passed, with the last signer found, no remarks and no fix
     * flag, goes straight to retryAction with the confirmation button code.
     */
    @Override
    public void onItemSelected(ActionsStatusItemClass item) {

        boolean notifyState = false;
        int btnTextId = 0;

        switch (viewModel.getFilterType()) {

            case Approve:
                notifyState = !item.isDatePassed() && item.isLastSignerFound();
                // For Approve, notifyState is true when the date has not passed and the last
                // signer is found, and is forced false when the status is SENT_TO_FIX.
                notifyState = item.getStatus().equals("SENT_TO_FIX") ? false : notifyState;
                btnTextId = R.string.actions_status_handel_action_lobby_confirmation_button_text;
                break;

            case Edit:
                notifyState = item.getStatus().equals("SENT_TO_FIX");
                btnTextId = R.string.actions_status_handel_action_lobby_edit_details_button_text;
                break;
        }

        if (notifyState) {

            if (needsConfirmation(item)) {

                String title = getFixMessage(item);
                String message = "";

                if (hasRemarks(item))
                    message += getRemarkPrefix() + item.getRemarks();

                // PopupActionCallback resumes the same action on left, right or cancel, so this
                // popup informs the user but never stops the action.
                GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context).setIcon(R.drawable.fail_icon).
                        setTitle(title).setMessage(message).setRightButtonRes(R.string.approval).build();

                PopupActionCallback callback = new PopupActionCallback(btnTextId, item);
                popup.setListener(callback);

                popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
            } else
                retryAction(btnTextId, item);
        }

        listener.notifyDataChanged();
        viewModel.setLoading(false);
        // keeps the saved company choice
        viewModel.setPersistedFlag(viewModel.isAllCompanies());
    }

    /**
     * Maps each debit account string to the number of foreign-trade entries (isValreRoItem) among
     * the waiting requests. Entries on accounts A, A and B give {A:2, B:1}. Off the waiting tab
     * the result is an empty map.
     */
    public HashMap<String, Integer> countForeignTrades() {
        if (!(tabs.get(viewModel.getTabIndex()) instanceof WaitingTransPresenter))
            return new HashMap<>();

        WaitingTransPresenter waitingActions = (WaitingTransPresenter) tabs.get(viewModel.getTabIndex());
        HashMap<String, Integer> result = new HashMap<>();
        Integer value;
        for (MyWaitingTransRequestsEntryBean entry : waitingActions.getWaitingRequests()) {
            if (entry.isValreRoItem()) {
                value = result.get(entry.getDebitAccountString());
                if (value == null)
                    value = 0;
                result.put(entry.getDebitAccountString(), value + 1);
            }
        }

        return result;
    }

    /**
     * Same counting as countForeignTrades, but for isILSTradeItem entries.
     */
    public HashMap<String, Integer> countIlsTrades() {
        if (!(tabs.get(viewModel.getTabIndex()) instanceof WaitingTransPresenter))
            return new HashMap<>();

        WaitingTransPresenter waitingActions = (WaitingTransPresenter) tabs.get(viewModel.getTabIndex());
        HashMap<String, Integer> result = new HashMap<>();
        Integer value;
        for (MyWaitingTransRequestsEntryBean entry : waitingActions.getWaitingRequests()) {
            if (entry.isILSTradeItem()) {
                value = result.get(entry.getDebitAccountString());
                if (value == null)
                    value = 0;
                result.put(entry.getDebitAccountString(), value + 1);
            }
        }

        return result;
    }

    @Override
    public void onDataChanged() {
        listener.notifyDataChanged();
    }

    /**
     * Creates a new list on every call, adds the action-type criterion first and the account
     * criterion second, and returns that same list.
     */
    public ArrayList<BaseLobby.SearchCriteria> buildSearchCriteria() {
        searchCriteria = new ArrayList<>();

        addActionTypeCriteria();
        addAccountCriteria();

        return searchCriteria;
    }

    /**
     * Casts the current tab without a type check, so it must only be called while the waiting tab
     * is selected. It returns true as soon as a second ILS entry is counted.
     */
    public Boolean hasMultipleIlsTrades() {

        if (!PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.WV_SME_MULTI_SIGNATURE))
            return false;

        WaitingTransPresenter waitingActions = (WaitingTransPresenter) tabs.get(viewModel.getTabIndex());
        int count = 0;

        for (MyWaitingTransRequestsEntryBean entry : waitingActions.getWaitingRequests()) {
            if (entry.isILSTradeItem())
                count++;

            if (count > 1)
                return true;

        }
        return false;
    }

    /**
     * Same precondition as hasMultipleIlsTrades. It counts isValreRoItem entries and returns true
     * at the second one.
     */
    public boolean hasMultipleForeignTrades() {

        if (!PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.WV_SME_FOREIGN_TRADE))
            return false;

        WaitingTransPresenter waitingActions = (WaitingTransPresenter) tabs.get(viewModel.getTabIndex());
        int count = 0;

        for (MyWaitingTransRequestsEntryBean entry : waitingActions.getWaitingRequests()) {
            if (entry.isValreRoItem())
                count++;

            if (count > 1)
                return true;
        }
        return false;
    }

    /**
     * All state is set before any request is sent, because sendApprovalRequest reads selectedItem
     * and hasSingleContextualAction, and ActionUpdateListener reports pendingChange. A
     * payment-request item takes the reject-then-approve path.
     */
    public void startTransaction(ActionsStatusItemClass item, boolean hasAction) {
        contextualActions = item.getLatestGroupId();
        selectedItem = item;
        pendingChange = item.getDraftId();
        hasSingleContextualAction = hasAction;
        listener.showProgress();

        if (item.isPaymentRequestFlag())
            sendRejectRequest();
        else
            sendApprovalRequest();
    }

    /**
     * pendingChange is set here, but the delete callbacks only show popups and do not read it.
     */
    public void deleteDraft(ActionsStatusItemClass item) {
        selectedItem = item;
        pendingChange = item.getDraftId();
        sendDraftDelete();
    }

    /**
     * Resource id of the array holding the lobby names.
     */
    public int getLobbyNamesRes() {
        return R.array.actions_status_lobbies_names;
    }

    /**
     * Implemented by the host screen. The controller drives every visible change through these
     * methods and never touches views directly.
     */
    interface ActionsStatusControllerListener {
        void showDefaultLayout();
        void notifyDataChanged();

        void openTransactionType(StampsRoundStepLogic.TransactionType type, ActionsStatusItemClass itemClassOut);

        void applyHistory(ActionsStatusItemClass item, GetHistoryTransData historyData);

        void onAccountUpdated(String id);

        void startLoading();

        void showAccountUpdateError();

        void onAccountUpdateSuccess(String reqId);

        void onErrorCode(int errorCode);

        void updateTabCount();

        void showActionUpdateError();

        void showMessage(String message);

        void applyCriteria(String key, String value, String value2);

        void refreshResults();

        void showProgress();

        void showItems(ArrayList<ActionsStatusItemClass> currentItems, ArrayList<ActionsStatusItemClass> allItems, boolean allFetched, int selectedPosition);

        int getLobbyIndex();

        void showEmptyState(int layout);

        void openItemDetails(ActionsStatusItemClass itemClassOut);

        void openRevision(String itemId);

        void reloadData();

        void openTransactionWithAccount(StampsRoundStepLogic.TransactionType type, ActionsStatusItemClass itemClassOut, Account account);

        void hideHeader();

        void updateIlsAccountsFooter();


        void hideEmptyView();

        void showNoResultsView();
    }

    /**
     * Keeps the action code and item from onItemSelected so any popup outcome can rerun the same
     * action.
     */
    private class PopupActionCallback implements GenericPopupFragment.PopupCallback {

        private int actionCode;
        private ActionsStatusItemClass item;

        PopupActionCallback(int actionCode, ActionsStatusItemClass item) {
            this.item = item;
            this.actionCode = actionCode;
        }

        @Override
        public void onPopupCancelled() {
            retryAction(actionCode, item);
        }

        @Override
        public void onLeftClick() {
            retryAction(actionCode, item);
        }

        @Override
        public void onRightClick() {
            retryAction(actionCode, item);
        }
    }

    /**
     * Transfer kinds as named constants. Declaration order defines each ordinal, so inserting a
     * constant in the middle shifts every later ordinal.
     */
    public enum AllTransfersType {
        ALL_TRANSFERS
        , SALARY
        , SUPPLIERS
        , GOV_PAYMENT
        , MY_ACCOUNTS_TRANSFER
        , BENEFICIARY_TRANSFER
        , PREDEFINED_TRANSFER
        , RTGS
        , RTGS_MY_ACCOUNTS
        , RTGS_PREDEFINED_TRANSFER
        , RECURRING_TRANSFER
        , PaymentRequest
        , FOREIGN_IL_BANK_TRANSFER
        , DEBIT_AUTH_ESTABLISHMENT
        , DEBIT_AUTH_TRANSFER_ALL
        , DEBIT_AUTH_TRANSFER_PART
        , DEBIT_AUTH_CANCELLATION
        , DEBIT_AUTH_FREEZE
        , DEBIT_AUTH_RETURN
        , LOANS
        , FOREIGN_INTERNAL_TRANSFER
        , FOREIGN_EXTERNAL_TRANSFER
        , CURRENCY_CONVENSION
        , FT_MY_ACCOUNTS_TRANSFER
        , FOREIGN_TRADE
        , FT_SPECIAL_COMPANY
        , TERM_DEPOSIT_PLACEMENT
        , TERM_DEPOSIT_WITHDRAWAL
        , CHECK_CANCELLATION
        , LC_FOREIGN_TRADE
        , DC_FOREIGN_TRADE
        , AMENDMENT_FOREIGN_TRADE
        , SINGLE_PAYMENT_CLERK_APPROVAL
        , FOREIGN_INTERNAL_TRANSFER_DRAFT_DATA
        , FOREIGN_ISRAEL_BANKING_TRANSFER_DRAFT_DATA
        , SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED
        , FOREIGN_EXTERNAL_TRANSFER_DRAFT_DATA
        , SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS
        , FUTURE_TRANSFER
        , IMMEDIATE_TRANSFER
        , REJECT_RECEIPT
        , ACCEPT_RECEIPT
        , FACTORING, REVERSE_FACTORING
        , PERSONAL_MONEY_ORDER
        , TD_STANDING_ORDER_UPDATE
        , UPDATE_DRAFT_CHECK_PAYMENT_DATE
        , DRAFT_CHECKS_SUBSTRACTION
        , ON_CALL_LOAN_REQUEST
        , ON_CALL_LOAN_EARLY_PAYMENT
        , SUPERUSER_AUTH_INFO_DATA_ENTRY
        , DRAFT_CHECKS_DISCOUNTING
        ;

    }

    /**
     * Turns the draft delete result into the failure popup or the success popup; the success popup
     * then reloads the drafts tab.
     */
    private class DraftDeleteListener implements DraftDeleteFileRequest.DraftDeleteFileRequestListener {

        @Override
        public void onDraftDeleteFileRequestFailed(DiscountResponseError error) {
            showDeleteFailed();
        }

        @Override
        public void onDraftDeleteFileRequesttReceived(DraftDeleteFileData draftDeleteFileData) {
            showDeleteSuccess();
        }
    }

    /**
     * A failed history request becomes a null history, so the host always gets exactly one
     * applyHistory call per request.
     */
    private class HistoryListener implements GetHistoryTransRequest.GetHistoryTransRequestListener {

        @Override
        public void onGetHistoryTransRequestFailed(DiscountResponseError error) {
            onHistoryLoaded(null);
        }

        @Override
        public void onGetHistoryTransRequestReceived(GetHistoryTransData data) {
            onHistoryLoaded(data);
        }
    }

    /**
     * Handles account changes sent by updateTransactionAccount; success reports the item id stored
     * in pendingChange.
     */
    private class AccountUpdateListener implements InsOrUpdTransRequest.InsOrUpdTransRequestListener {

        @Override
        public void onInsOrUpdTransRequestFailed(DiscountResponseError error) {
            listener.showAccountUpdateError();
        }

        @Override
        public void onInsOrUpdTransRequestReceived(InsOrUpdTransData insOrUpdTransData) {
            listener.onAccountUpdated(pendingChange);
        }
    }

    /**
     * Handles the approval request. Both outcomes end with notifyDataChanged, and success passes
     * pendingChange to onAccountUpdateSuccess.
     */
    private class ActionUpdateListener implements InsOrUpdTransRequest.InsOrUpdTransRequestListener {

        @Override
        public void onInsOrUpdTransRequestFailed(DiscountResponseError error) {
            listener.showActionUpdateError();
            listener.notifyDataChanged();
        }

        @Override
        public void onInsOrUpdTransRequestReceived(InsOrUpdTransData insOrUpdTransData) {
            listener.onAccountUpdateSuccess(pendingChange);
            listener.notifyDataChanged();
        }
    }

    /**
     * Ignores the reject result and always continues with the approval request.
     */
    private class RejectListener implements ThirdPartyRequest.ThirdPartyRequestListener {

        @Override
        public void onThirdPartyRequestFailed(DiscountResponseError error) {
            sendApprovalRequest();
        }

        @Override
        public void onThirdPartyRequestReceived(ActionsStatusResponse actionsStatusResponse) {
            sendApprovalRequest();
        }
    }

    /**
     * The right button and cancel reload the drafts tab at index 1. The left button has no effect.
     */
    private class ReloadCallback implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {
            tabs.get(1).notifyViewChanged();
        }

        @Override
        public void onLeftClick() { }

        @Override
        public void onRightClick() {
            tabs.get(1).notifyViewChanged();
        }
    }


}
