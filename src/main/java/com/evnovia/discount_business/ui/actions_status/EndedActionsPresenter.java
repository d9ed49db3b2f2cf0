/*
 * Gathers the selected company's ended transfer requests through three status queries chained one
 * after another: completed, then failed, then rejected. Failed and rejected entries are tagged
 * with their type. The combined list is sorted newest first and loaded in pages of ten. For each
 * page, an item is built per entry and its details are requested. When every details reply for
 * that page is back, the signers of each item are requested, and after the last signer reply the
 * items are sorted and given to the view. Two counters, changed only on the main thread, join
 * these parallel replies. notifyViewChanged resets all state and starts the chain, and refresh
 * loads the next page.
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

public class EndedActionsPresenter extends ActionsStatusPresenter {

    /**
     * One item per loaded entry, appended in endedRequests order. Listeners look items up by the
     * entry's index in endedRequests.
     */
    private ArrayList<ActionsStatusItemClass> items;
    /**
     * Entries from all three queries. The completed query's list becomes this list, and failed and
     * rejected entries are appended to it.
     */
    private ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> endedRequests;

    /**
     * Set once a page includes the last entry of endedRequests; isEnabled returns it.
     */
    private boolean allLoaded;
    /**
     * 1-based number of the page being loaded. It is set to 1 by notifyViewChanged and advanced
     * once that page's details are all back.
     */
    private int page;
    /**
     * Number of entries in the current page; used for both the details round and the signers
     * round.
     */
    private int pageCount;

    /**
     * Replies still expected in the current round. Each round's callbacks count down to zero
     * before the next step starts.
     */
    private int pendingSignerLoads = 0;
    private int pendingDetailLoads = 0;

    EndedActionsPresenter(ActionsStatusPresenter.ActionsStatusView view, Context context, ActionsStatusViewModel validator) {
        super(context, view, validator);
    }

    /**
     * Called when the status chain ends. It sorts the raw entries by their yyyyMMdd date and
     * starts page 1.
     */
    private void showItems() {
        if (endedRequests.isEmpty()) {
            view.onTitleChanged(R.string.actions_status_ended_action_lobby_no_results_found);
        } else {
            sortByDate(endedRequests);
            loadPage();
        }
    }

    // Loads the next page of 10 requests: details first, then signers for each item
    private void loadPage() {
        // With 23 entries: page 1 gives 10 < 23, so 10; page 2 gives 20 < 23, so 10; page 3 gives
        // 30 >= 23, so 23 - 20 = 3, covering positions 20 to 22. A page count of 0 sends no
        // requests.
        pageCount = 10;
        if (page * 10 < endedRequests.size()) {
            pageCount = 10;
        } else {
            pageCount = endedRequests.size() - items.size();
        }
        view.onLoadStarted();
        // The counter is set before any request goes out, so every reply has a slot to count down.
        pendingDetailLoads = pageCount;
        for (int i = 0; i < pageCount; i++) {
            // Maps page and offset to an index in endedRequests; page 2, offset 4 gives 14.
            int position = ((page - 1) * 10) + i;
            GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean request = endedRequests.get(position);
            ActionsStatusItemClass item = new ActionsStatusItemClass(
                    request,
                    ActionsStatusItemClass.ActionCategory.EndedAction,
                    context);
            items.add(item);
            requestDetails(position, request);
        }
    }

    private void onSignersLoaded() {
        // Posting to the main looper keeps the counter and the view calls on one thread, whichever
        // thread the reply arrives on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pendingSignerLoads--;
                if (pendingSignerLoads == 0) {
                    sortItemsByDate(items);
                    // By now page has already moved on to the next number, because onDetailsLoaded
                    // increments it once the details round ends.
                    view.onItemsLoaded(items, new ArrayList<>(), allLoaded, page);
                    view.onErrorCode(R.string.actions_status_ended_action_lobby_top_message);
                }
            }
        });
    }

    private void onDetailsLoaded() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pendingDetailLoads--;
                if (pendingDetailLoads == 0) {
                    // Signer replies are counted from the same page count, one request per item in
                    // the page.
                    pendingSignerLoads = pageCount;
                    for (int i = 0; i < pageCount; i++) {
                        int position = ((page - 1) * 10) + i;
                        // The last index of endedRequests marks the final page; for 23 entries
                        // that is position 22.
                        if (position == endedRequests.size() - 1) {
                            allLoaded = true;
                        }
                        ActionsStatusItemClass item = items.get(position);
                        requestSigners(position, item);
                    }
                    // Incremented after the loop, because the loop needs the current page's
                    // positions.
                    page++;
                }
            }
        });
    }

    private void onDetailsReceived(GetTransReqestDetailsWFData data, int position) {
        // A failed details reply arrives here with null data, so the counter still goes down.
        items.get(position).setTransRequestData(data);
        onDetailsLoaded();
    }

    private void requestSigners(final int position, final ActionsStatusItemClass item) {
        // The company must be found by the view model, because its fields are read without a null
        // check.
        Company company = validator.findCompanyByIdentity(item.getCompanyIdentityNumber());
        String companyName = company.getAddress();
        String companyID = company.getCompanyIdentityNumber();
        GetAllSignersRequest<GetAllSignersData> request = new GetAllSignersRequest<>(new SignerListener(position));
        if (item.getTransRequestWfBean() != null) {
            String debitAccount = item.getDebitAccount();
            // The amount is unboxed by doubleValue(), so the bean must hold a non-null amount.
            Double amount = item.getTransRequestWfBean().getAmount();
            String currency = item.getTransRequestWfBean().getCurrencyCode();
            int transRequestID = item.getTransRequestWfBean().getTransRequestID();
            request.setParams(new TransRequestParams(
                    companyName,
                    companyID,
                    debitAccount,
                    amount.doubleValue(),
                    currency,
                    transRequestID,
                    item.getAccountNumber()
            ));
        } else {
            // Without a trans-request bean on the item, the request is sent with no parameter
            // values.
            request.setParams();
        }
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class SignerListener implements GetAllSignersRequest.GetAllSignersRequestListener {

        private int position;

        SignerListener(int position) {
            this.position = position;
        }

        @Override
        public void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError error) {
            // On failure the item refreshes its own state. The reply still counts down, so the
            // page is delivered anyway.
            items.get(position).refreshState();
            onSignersLoaded();
        }

        @Override
        public void onGetAllSignersRequestReceived(GetAllSignersData data) {
            items.get(position).setSigners(data);
            onSignersLoaded();
        }
    }

    private void requestDetails(final int position, GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean block) {
        String requestId = String.valueOf(block.getRequestID());
        GetTransReqestDetailsWFRequest<GetTransReqestDetailsWFData> request = new GetTransReqestDetailsWFRequest<>(new DetailsListener(position));
        // Sends the request id as a string, together with the entry's debit-account string.
        request.setParams(requestId, block.getDebitAccountString());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class DetailsListener implements GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener {

        private int position;

        public DetailsListener(int position) {
            this.position = position;
        }

        @Override
        public void onGetTransReqestDetailsWFRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A failure is passed on as null data, so every details request counts down exactly
            // once.
            onDetailsReceived(null, position);
        }

        @Override
        public void onGetTransReqestDetailsWFRequestReceived(GetTransReqestDetailsWFData data) {
            onDetailsReceived(data, position);
        }
    }

    // Requests are loaded in sequence: completed, then failed, then rejected
    private void loadFailedRequests() {
        // Part of the chain: the completed listener starts this query, and its listener starts the
        // rejected query.
        GetCompanyTransRequestsWF<GetCompanyTransDataWF> request = new GetCompanyTransRequestsWF<>(new FailedListener());
        // Uses the company's identity number, the status name, and the same "365" value as the
        // other two queries.
        TransStatusRequest params = new TransStatusRequest(DiscountApplication.cacheManager.getSelectedCompany().getCompanyIdentityNumber(), "FAILED", "365");
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void loadRejectedRequests() {
        GetCompanyTransRequestsWF<GetCompanyTransDataWF> request = new GetCompanyTransRequestsWF<>(new RejectedListener());
        TransStatusRequest params = new TransStatusRequest(DiscountApplication.cacheManager.getSelectedCompany().getCompanyIdentityNumber(), "RejectedByClerk", "365");
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void loadCompletedRequests() {
        GetCompanyTransRequestsWF<GetCompanyTransDataWF> request = new GetCompanyTransRequestsWF<>(new CompletedListener());
        TransStatusRequest params = new TransStatusRequest(DiscountApplication.cacheManager.getSelectedCompany().getCompanyIdentityNumber(), "COMPLETED", "365");
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class FailedListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError error) {
            // A failure with return code RET011742 is treated like an empty result, and the chain
            // goes on. Any other failure ends loading without showing items.
            if (error.getReturnedCode().equals("RET011742")) {
                loadRejectedRequests();
            } else {
                view.onLoadFinished();
            }
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF data) {
            if (data != null) {
                // The cast needs the entry list to be an ArrayList at runtime.
                ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> failedRequests = (ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean>) data.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();
                for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean request : failedRequests) {
                    // The type is set on each entry so that items can tell failed from completed
                    // and rejected entries.
                    request.setType("FAILED");
                }
                endedRequests.addAll(failedRequests);
            }
            // Runs whether or not data was null, so the chain continues to the last query.
            loadRejectedRequests();
        }
    }

    private class RejectedListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError error) {
            if (error.getReturnedCode().equals("RET011742")) {
                // The rejected query is the end of the chain, so its outcomes lead to showItems or
                // end loading.
                showItems();
            } else {
                view.onLoadFinished();
            }
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF data) {
            if (data != null) {
                ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> rejectdRequests = (ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean>) data.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();
                for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean request : rejectdRequests) {
                    request.setType("RejectedByClerk");
                }
                endedRequests.addAll(rejectdRequests);
            }
            showItems();
        }
    }

    private class CompletedListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError error) {
            if (error.getReturnedCode().equals("RET011742")) {
                loadFailedRequests();
            } else {
                view.onLoadFinished();
            }
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF data) {
            if (data != null) {
                // The response list itself becomes endedRequests, replacing the empty list from
                // notifyViewChanged; with null data that empty list stays. When data is non-null,
                // the nested getters must not return null.
                endedRequests = (ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean>) data.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();
            }
            loadFailedRequests();
        }
    }

    /**
     * Sorts the raw entries newest first by their yyyyMMdd date, before any page is built.
     */
    private void sortByDate(ArrayList<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> items) {
        Collections.sort(items, new Comparator<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean>() {

            Date firstDate;
            Date secondDate;

            @Override
            public int compare(GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean item1, GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean item2) {
                firstDate = DateHelper.parseDate(item1.getDate(), "yyyyMMdd");
                secondDate = DateHelper.parseDate(item2.getDate(), "yyyyMMdd");
                // A date that is missing or fails to parse is null and sorts last.
                if (firstDate == null || secondDate == null)
                    return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
                if (firstDate.equals(secondDate))
                    return 0;
                if (firstDate.before(secondDate))
                    return 1;
                return -1;
            }
        });
    }

    /**
     * Sorts the built items newest first by their dd/MM/yyyy date, after each signers round and
     * before the view gets them.
     */
    private void sortItemsByDate(ArrayList<ActionsStatusItemClass> items) {
        Collections.sort(items, new Comparator<ActionsStatusItemClass>() {

            Date firstDate;
            Date secondDate;

            @Override
            public int compare(ActionsStatusItemClass item1, ActionsStatusItemClass item2) {
                firstDate = DateHelper.parseDate(item1.getDate(), "dd/MM/yyyy");
                secondDate = DateHelper.parseDate(item2.getDate(), "dd/MM/yyyy");
                // A date that is missing or fails to parse is null and sorts last.
                if (firstDate == null || secondDate == null)
                    return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
                if (firstDate.equals(secondDate))
                    return 0;
                if (firstDate.before(secondDate))
                    return 1;
                return -1;
            }
        });
    }

    @Override
    public boolean isEnabled() {
        // Stays false until a page reaches the last entry, which happens after that page's details
        // round.
        return allLoaded;
    }

    @Override
    public ArrayList<ActionsStatusItemClass> loadItems() {
        // Returns the presenter's own list, not a copy.
        return items;
    }

    @Override
    public void refresh() {
        // Loads the page whose number page holds, which is the page after the one last loaded.
        loadPage();
    }

    @Override
    public void notifyViewChanged() {
        // All state is reset before the first query is sent, so the listeners fill fresh lists and
        // the paging restarts at page 1.
        super.notifyViewChanged();
        endedRequests = new ArrayList<>();
        items = new ArrayList<>();
        allLoaded = false;
        page = 1;
        loadCompletedRequests();
    }

    @Override
    public int getLayoutType() {
        return R.string.actions_status_ended_action_lobby_no_results;
    }
}
