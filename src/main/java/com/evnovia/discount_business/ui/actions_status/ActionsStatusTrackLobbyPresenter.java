/*
 * Loads the selected company's transaction requests for the track-action list and gives them to
 * the view ten at a time. notifyViewChanged resets state and runs three status queries in a chain:
 * InApproval, then SentToClerk, then Pending. Each step moves on after a reply or a failure, and
 * tags and collects its entries into transactions. The merged list is sorted newest first and a
 * page of items is built, with one details request per item. Signer requests go out only after
 * every details reply is counted, and the items reach the view after every signer reply is counted
 * on the main thread.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.actionsStatus.TransRequestParams;
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.network.requests.actionsStatus.GetAllSignersRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyTransRequestsWF;
import com.evnovia.discount_business.network.requests.actionsStatus.GetTransReqestDetailsWFRequest;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Relies on items and transactions sharing indexes: appendPageItems adds one item per transaction
 * in order, so index i in both lists names the same request until sortItemsByDate reorders items.
 */
public class ActionsStatusTrackLobbyPresenter extends ActionsStatusPresenter {
    /**
     * Signer replies still outstanding for the current page; set in onDetailsLoaded, and the items
     * are shown when it reaches zero.
     */
    private int pendingSignerCount = 0;
    /**
     * Details replies still outstanding for the current page; set in appendPageItems, and signer
     * requests start when it reaches zero.
     */
    private int pendingDetailCount = 0;
    /**
     * Every entry fetched across the three statuses. The InApproval reply replaces it, the other
     * two replies append to it, and notifyViewChanged resets it.
     */
    private ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> transactions;
    /**
     * Items built so far, one for each transaction already paged in, kept in transaction order
     * until sorted.
     */
    private ArrayList<ActionsStatusItemClass> items;
    /**
     * Set once the page holding the last transaction has been requested; isEnabled returns it.
     */
    private boolean allLoaded;
    /**
     * One-based number of the next page to load; advanced after a page's signer requests are sent.
     */
    private int page;
    /**
     * Number of entries in the page being loaded: 10, or fewer on the last page.
     */
    private int pageItemCount;

    ActionsStatusTrackLobbyPresenter(ActionsStatusView view, Context context, ActionsStatusViewModel validator) {
        super(context, view, validator);

    }

    /**
     * Builds the items for the page named by page and sends a details request for each. With 23
     * transactions, pages 1 and 2 take 10 each; on page 3, 30 >= 23, so the count becomes 23 - 20
     * = 3. The last-page count uses items.size(), which equals (page - 1) * 10 because each
     * earlier page added exactly its count.
     */
    private void appendPageItems() {
        pageItemCount = 10;
        if (page*10 >= transactions.size())
            pageItemCount = transactions.size() - items.size();
        view.onLoadStarted();
        // Set before the loop sends any request, so the count is in place when replies start
        // counting down.
        pendingDetailCount = pageItemCount;
        for (int requestIndex = 0; requestIndex < pageItemCount; requestIndex++) {
            // Index into the whole list: on page 2 the loop covers 10 to 19. The same index works
            // for items because the item is appended at that position.
            int index = requestIndex + (page-1) * 10;
            GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean trans = transactions.get(index);
            ActionsStatusItemClass item = new ActionsStatusItemClass(trans, ActionsStatusItemClass.ActionCategory.TrackAction, context);
            items.add(item);
            requestDetails(index, trans);
        }
    }

    /**
     * Called once for each signer reply, success or failure. The decrement is posted to the main
     * looper, so the counter is only touched on the main thread, whatever thread delivered the
     * reply. The last reply sorts and shows the items.
     */
    private void onSignersLoaded() {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                pendingSignerCount--;
                if (pendingSignerCount == 0) { //All details+signers received
                    sortItemsByDate(items);
                    // page was already advanced in onDetailsLoaded, so after the first page this
                    // passes 2. The second list is passed empty.
                    view.onItemsLoaded(items, new ArrayList(), allLoaded, page);
                    view.onDataChanged();
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Counts details replies on the main thread in the same way. Signer requests start only after
     * every detail is in, because requestSigners reads the transaction data each item got from its
     * details reply.
     */
    private void onDetailsLoaded() {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                pendingDetailCount--;
                if (pendingDetailCount == 0) { //All details received, now we can request signers
                    pendingSignerCount = pageItemCount;
                    for (int requestIndex = 0; requestIndex < pageItemCount; requestIndex++) {
                        int index = requestIndex + (page-1) * 10;
                        // Marks the end of the list when this page covers the final entry, for
                        // example index 22 of 23.
                        if (index == transactions.size() - 1) //last transaction
                            allLoaded = true;
                        ActionsStatusItemClass item = items.get(index);
                        requestSigners(index, item);
                    }
                    // Runs in the same main-thread task as the loop, before any posted signer
                    // countdown can run, so the view receives the next page number.
                    page++;
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * A failed details request passes null here, so the item still counts toward the page and goes
     * on to request signers with null data.
     */
    private void onDetailReceived(GetTransReqestDetailsWFData data, int requestIndex) {
        ActionsStatusItemClass item = items.get(requestIndex);
        item.setTransRequestData(data);
        onDetailsLoaded();
    }

    /**
     * Keeps the index its reply belongs to, since replies can arrive in any order.
     */
    private class TransDetailsListener implements GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener {

        private int requestIndex;

        public TransDetailsListener(int index) {
            requestIndex = index;
        }

        @Override
        public void onGetTransReqestDetailsWFRequestFailed(BaseResponseData.DiscountResponseError message) {
            onDetailReceived(null, requestIndex);
        }

        @Override
        public void onGetTransReqestDetailsWFRequestReceived(GetTransReqestDetailsWFData detailsData) {
            onDetailReceived(detailsData, requestIndex);
        }
    }

    /**
     * Both outcomes count down, so one failed signers request does not hold up the page; a failure
     * refreshes the item's state instead of setting signers.
     */
    private class SignersListener implements GetAllSignersRequest.GetAllSignersRequestListener {

        private int itemIndex;
        public SignersListener(int index) {
            itemIndex = index;
        }

        @Override
        public void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError message) {
            ActionsStatusItemClass item = items.get(itemIndex);
            item.refreshState();
            onSignersLoaded();
        }

        @Override
        public void onGetAllSignersRequestReceived(GetAllSignersData response) {
            ActionsStatusItemClass item = items.get(itemIndex);
            item.setSigners(response);
            onSignersLoaded();
        }
    }

    /**
     * Looks up the item's company by its identity number for the address and identity number. When
     * the details reply supplied a transaction request bean, that bean's amount, currency and
     * request id go into the params; without the bean, params are set with no arguments.
     */
    private void requestSigners(int itemIndex, ActionsStatusItemClass item) {
        Company company = validator.findCompanyByIdentity(item.getCompanyIdentityNumber());
        String address = company.getAddress();
        String identityNumber = company.getCompanyIdentityNumber();

        GetAllSignersRequest getAllSignersRequest = new GetAllSignersRequest(new SignersListener(itemIndex));

        if (item.getTransRequestWfBean() != null) {
            String bankAccount = item.getDebitAccount();
            Double amount = item.getTransRequestWfBean().getAmount();
            String currencyType = item.getTransRequestWfBean().getCurrencyCode();
            int inputRequestID = item.getTransRequestWfBean().getTransRequestID();

            TransRequestParams params = new TransRequestParams(address, identityNumber, bankAccount, amount, currencyType, inputRequestID, item.getAccountNumber());
            getAllSignersRequest.setParams(params);
        } else {
            getAllSignersRequest.setParams();
        }

        DiscountApplication.networkManager.sendAsync(getAllSignersRequest);
    }

    /**
     * Asks for one entry's details by its request id and debit account string; the listener
     * carries the index so the reply lands on the right item.
     */
    private void requestDetails(int requestIndex, GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean trans) {
        String transRequestID = String.valueOf(trans.getRequestID());

        GetTransReqestDetailsWFRequest request = new GetTransReqestDetailsWFRequest(new TransDetailsListener(requestIndex));
        request.setParams(transRequestID, trans.getDebitAccountString());

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Last step of the status chain; whatever the outcome, it decides what the view shows first.
     */
    private class PendingRequestsListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError error) {
            // This return code is handled like a successful empty result, so earlier statuses are
            // still shown. Any other error shows earlier statuses if there are any, and otherwise
            // only ends the loading state.
            if (error.getReturnedCode().equals("RET011742") || !transactions.isEmpty())
                showLoadedItems();
            else
                view.onLoadFinished();
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF response) {
            // A null reply adds nothing but still shows what the earlier statuses collected.
            if (response != null) {
                ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> newTrans = (ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean>) response.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();
                for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean requestsEntryBean : newTrans) {
                    requestsEntryBean.setType("Pending");
                }
                transactions.addAll(newTrans);
            }
           showLoadedItems();
        }

        /**
         * Sorts the whole list newest first before paging, so page 1 holds the most recent entries
         * across all three statuses.
         */
        private void showLoadedItems() {
            if (transactions.isEmpty()) {
                view.onTitleChanged(R.string.actions_status_track_action_lobby_no_results);
            } else {
                sortEntriesByDate(transactions);
                appendPageItems();
            }
        }
    }

    /**
     * Second step: a reply and a failure both move on to the Pending query, so a failure here only
     * drops the SentToClerk entries.
     */
    private class SentToClerkRequestsListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError error) {
            loadPendingRequests();
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF response) {
            if (response != null) {
                ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> newTrans = (ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean>) response.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();
                for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean requestsEntryBean : newTrans) {
                    requestsEntryBean.setType("SentToClerk");
                }
                transactions.addAll(newTrans);
            }
            loadPendingRequests();
        }
    }

    /**
     * First step. On success its entries become the list itself, replacing the empty list
     * notifyViewChanged created; on failure that empty list stays and the chain moves on.
     */
    private class InApprovalRequestsListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError error) {
            loadSentToClerkRequests();
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF response) {
            if (response != null) {
                transactions = (ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean>) response.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();
                for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean transaction : transactions) {
                    transaction.setType("InApproval");
                }
            }
            loadSentToClerkRequests();
        }
    }

    /**
     * Queries the selected company's Pending requests; the reply goes to PendingRequestsListener,
     * which ends the chain.
     */
    private void loadPendingRequests() {
        GetCompanyTransRequestsWF request = new GetCompanyTransRequestsWF(new PendingRequestsListener());
        request.setParams(new TransStatusRequest(DiscountApplication.cacheManager.getSelectedCompany().getCompanyIdentityNumber(),
                "Pending",
                "90"));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Starts the chain; unlike the other two queries, this one passes no third argument.
     */
    private void loadInApprovalRequests() {
        GetCompanyTransRequestsWF request = new GetCompanyTransRequestsWF(new InApprovalRequestsListener());
        request.setParams(new TransStatusRequest(DiscountApplication.cacheManager.getSelectedCompany().getCompanyIdentityNumber(),
                "InApproval"));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Queries SentToClerk requests; its listener then calls loadPendingRequests.
     */
    private void loadSentToClerkRequests() {
        GetCompanyTransRequestsWF request = new GetCompanyTransRequestsWF(new SentToClerkRequestsListener());
        request.setParams(new TransStatusRequest(DiscountApplication.cacheManager.getSelectedCompany().getCompanyIdentityNumber(),
                "SentToClerk",
                "6"));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Sorts entries in place by their yyyyMMdd date, newest first: when o1 is earlier than o2 it
     * returns 1, so o1 moves after o2.
     */
    private void sortEntriesByDate(ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> transactions) {
        Collections.sort(transactions, new Comparator<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean>() {
            Date date1;
            Date date2;

            @Override
            public int compare(GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean o1, GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean o2) {
                date1 = DateHelper.parseDate(o1.getDate(), "yyyyMMdd");
                date2 = DateHelper.parseDate(o2.getDate(), "yyyyMMdd");
                // A date that is missing or fails to parse is null and sorts last.
                if (date1 == null || date2 == null)
                    return date1 == null ? (date2 == null ? 0 : 1) : -1;

                if (date1.equals(date2))
                    return 0;
                if (date1.before(date2))
                    return 1;
                else
                    return -1;
            }
        });
    }

    /**
     * Same ordering for built items, parsing their dates as dd/MM/yyyy. It runs only after every
     * signer reply of the page is in, so no pending listener holds an index the sort could move.
     */
    private void sortItemsByDate(ArrayList<ActionsStatusItemClass> transactions) {
        Collections.sort(transactions, new Comparator<ActionsStatusItemClass>() {
            Date date1;
            Date date2;

            @Override
            public int compare(ActionsStatusItemClass o1, ActionsStatusItemClass o2) {
                date1 = DateHelper.parseDate(o1.getDate(), "dd/MM/yyyy");
                date2 = DateHelper.parseDate(o2.getDate(), "dd/MM/yyyy");
                // A date that is missing or fails to parse is null and sorts last.
                if (date1 == null || date2 == null)
                    return date1 == null ? (date2 == null ? 0 : 1) : -1;

                if (date1.equals(date2))
                    return 0;
                if (date1.before(date2))
                    return 1;
                else
                    return -1;
            }
        });
    }

    /**
     * True once the page holding the last transaction has been requested.
     */
    @Override
    public boolean isEnabled() {
        return allLoaded;
    }

    @Override
    public ArrayList<ActionsStatusItemClass> loadItems() {
        return items;
    }

    /**
     * Loads the next page from the list already fetched; no new status queries are sent.
     */
    @Override
    public void refresh() {
        appendPageItems();
    }

    /**
     * Resets the lists and paging state, then starts the three-step status chain from the
     * beginning.
     */
    @Override
    public void notifyViewChanged() {
        super.notifyViewChanged();
        transactions = new ArrayList<>();
        items = new ArrayList<>();
        allLoaded = false;
        // Pages are one-based; appendPageItems computes indexes from (page - 1) * 10.
        page = 1;
        loadInApprovalRequests();
    }

    /**
     * Returns the no-results string resource id as its layout type.
     */
    @Override
    public int getLayoutType() {
        return R.string.actions_status_track_action_lobby_no_results;
    }
}
