/*
 * Loads the waiting transactions for the current account, or for the selected companies in
 * multi-company mode, then builds them into pages of up to ten items. For each page it requests
 * transaction details for every item, and only after all of those callbacks arrive does it request
 * signers for every item. When every signer callback is in, it splits all loaded items into
 * overdue and pending lists, sorts both, hands them to the view and tries to open a target
 * transaction. Two counters track outstanding requests and are decremented on the main looper;
 * notifyViewChanged starts a fresh load only when no signer requests are pending.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.CompanyBlock;
import com.evnovia.discount_business.data.actionsStatus.CompanyEntryItem;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.actionsStatus.MultiCompanyFilterParam;
import com.evnovia.discount_business.data.actionsStatus.TransRequestParams;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.network.requests.actionsStatus.GetAllSignersRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetMyWaitingTransRequests;
import com.evnovia.discount_business.network.requests.actionsStatus.GetMyWaitingTransRequestsMultiCompanyRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetTransReqestDetailsWFRequest;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.utils.DateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class WaitingTransPresenter extends ActionsStatusPresenter {

    /**
     * allItems grows by one page per buildPage and keeps server order; pendingItems and
     * overdueItems are rebuilt from it after each page.
     */
    private ArrayList<ActionsStatusItemClass> pendingItems, overdueItems, allItems;
    private ArrayList<GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean>
            waitingRequests;
    /**
     * page is 1-based and names the next page to build; pageSize is the item count of the page in
     * progress.
     */
    private int pageSize, page;
    private boolean allLoaded;
    /**
     * Outstanding detail responses for the current page; reaching zero triggers the signer
     * requests.
     */
    private int pendingDetailCount = 0;
    /**
     * Outstanding signer responses; reaching zero publishes the page, and a nonzero value makes
     * notifyViewChanged skip reloading.
     */
    private int pendingSignerCount = 0;

    WaitingTransPresenter(ActionsStatusView view,
                          Context context, ActionsStatusViewModel validator) {
        super(context, view, validator);
    }

    /**
     * Looks for the transaction named by the view model's account id: first among loaded items by
     * draft id, which is shown at once; otherwise among all waiting requests by transaction
     * request id, which loads details and signers before showing it. If neither matches, the view
     * is told it is empty only when a filter type is set.
     */
    private void openTargetTransaction() {
        if (validator.getAccountId() != null) {
            GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean entry = null;
            ActionsStatusItemClass product = null;
            boolean found = false;
            for (int i = 0; i < allItems.size(); i++) {
                // Ids are turned into strings so they compare as text with the stored id.
                if (("" + allItems.get(i).getDraftId()).equals(validator.getAccountId())) {
                    product = allItems.get(i);
                    found = true;
                    break;
                }
            }
            if (!found) {
                for (int i = 0; i < waitingRequests.size(); i++) {
                    if (("" + waitingRequests.get(i).getTransRequestID()).equals(validator.getAccountId())) {
                        entry = waitingRequests.get(i);
                        break;
                    }
                }
                if (entry != null) {
                    // The account id itself is passed as the request id for the details call.
                    fetchItemDetails(new ActionsStatusItemClass(entry,
                            ActionsStatusItemClass.ActionCategory.HandelAction,
                            context), validator.getAccountId());
                    return;
                } else if (validator.getFilterType() != null) {
                    view.onEmpty();
                }

            } else {
                showItem(product);
            }

        }
    }

    /**
     * Parses the item date as day/month/two-digit year; an item counts as overdue only when its
     * last signer was found and now is before that date. A malformed date throws ParseException,
     * which splitByOverdue catches.
     */
    private boolean isOverdue(ActionsStatusItemClass temp) throws ParseException {
        Date entryDate = new SimpleDateFormat("dd/MM/yy", Locale.forLanguageTag("he")).parse(temp.getDate());
        boolean isLastUserFound = temp.isLastSignerFound();
        Date currentDate = DateHelper.now();
        return isLastUserFound
                && currentDate.before(entryDate);
    }

    private void onAllSignersLoaded() {
        // Runs on the main looper, so each decrement and the final publish happen on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                pendingSignerCount--;
                if (pendingSignerCount == 0) {
                    // Only the last signer response of a page gets here; pending is sorted latest
                    // first and overdue earliest first.
                    splitByOverdue();
                    sortByDate(pendingItems, false);
                    sortByDate(overdueItems, true);
                    view.onItemsLoaded(pendingItems, overdueItems, allLoaded, page);
                    view.onDataChanged();
                    // The target is searched after every page, so it can be found as soon as its
                    // page has loaded.
                    openTargetTransaction();
                }
            }
        });
    }

    private void onPageDetailsLoaded() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                pendingDetailCount--;
                if (pendingDetailCount == 0) {
                    // All detail responses for the page are in; signer requests now go out for the
                    // same index range, counted by pageSize.
                    pendingSignerCount = pageSize;
                    for (int j = 0; j < pageSize; j++) {
                        // Same index formula as buildPage: page 2 with j 3 gives index 13.
                        int i = (page - 1) * 10 + j;
                        // allLoaded becomes true when this page includes the last waiting request.
                        if (i == waitingRequests.size() - 1)
                            allLoaded = true;
                        ActionsStatusItemClass item = allItems.get(i);
                        fetchSignersForItem(i, item);
                    }
                    // Advancing page here rather than in buildPage means the next buildPage
                    // targets the following range.
                    page++;
                }
            }
        });

    }

    /**
     * Pages hold ten items and the final page takes only what is left. With 23 requests, pages 1
     * and 2 cover indices 0–9 and 10–19; on page 3, 30 ≥ 23, so pageSize = 23 − 20 = 3, covering
     * 20–22.
     */
    private void buildPage() {
        pageSize = 10;
        if ((page * 10) >= waitingRequests.size()) {
            pageSize = waitingRequests.size() - allItems.size();
        }
        view.onLoadStarted();
        // The counter is set before any request is sent, so the countdown covers the whole page.
        pendingDetailCount = pageSize;
        for (int j = 0; j < pageSize; j++) {
            int i = (page - 1) * 10 + j;
            GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean entry = waitingRequests.get(i);
            ActionsStatusItemClass temp = new ActionsStatusItemClass(entry,
                    ActionsStatusItemClass.ActionCategory.HandelAction,
                    context);
            allItems.add(temp);
            fetchDetails(i, entry);
        }
    }

    /**
     * The countdown advances only when index lies within allItems; failed detail calls arrive with
     * null data and still count.
     */
    private void setItemDetails(GetTransReqestDetailsWFData data, int index) {
        if (allItems.size() > index) {
            allItems.get(index).setTransRequestData(data);
            onPageDetailsLoaded();
        }
    }

    private void showItem(ActionsStatusItemClass item) {
        view.onItemSelected(item);
    }

    private void fetchSignersForItem(int index, ActionsStatusItemClass item) {
        sendSignersRequest(item, new SignersListener(index));
    }

    private void fetchSigners(ActionsStatusItemClass item) {
        sendSignersRequest(item, new SignersForItemListener(item));
    }

    /**
     * Finds the company for the item's debit account in the cache and sends its getAddress value
     * as the bank id along with its identity number. Items with a workflow bean also send amount,
     * currency and transaction request id; otherwise setParams is called with no arguments.
     */
    private void sendSignersRequest(ActionsStatusItemClass item, GetAllSignersRequest.GetAllSignersRequestListener listener) {
        Company company = DiscountApplication.cacheManager.findCompanyByAccountNumber(item.getDebitAccount());
        String bankId = company.getAddress();
        String companyId = company.getCompanyIdentityNumber();
        GetAllSignersRequest<GetAllSignersData> request = new GetAllSignersRequest<>(listener);
        String category = item.getApproverIdType();
        if (item.getTransRequestWfBean() != null) {
            Double amount = item.getTransRequestWfBean().getAmount();
            String currencyCode = item.getTransRequestWfBean().getCurrencyCode();
            int transRequestID = item.getTransRequestWfBean().getTransRequestID();
            request.setParams(new TransRequestParams(bankId, companyId, category, amount, currencyCode, transRequestID, item.getDebitAccount()));
        } else
            request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * The index ties the response back to its slot in allItems.
     */
    private void fetchDetails(int index, GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean data) {
        String requestID = String.valueOf(data.getRequestID());
        GetTransReqestDetailsWFRequest<GetTransReqestDetailsWFData> request =
                new GetTransReqestDetailsWFRequest<>(new TransDetailsByIndexListener(index));

        request.setParams(requestID, data.getDebitAccountString());

        DiscountApplication.networkManager.sendAsync(request);
    }

    private void fetchItemDetails(ActionsStatusItemClass item, String requestID) {

        GetTransReqestDetailsWFRequest<GetTransReqestDetailsWFData> request =
                new GetTransReqestDetailsWFRequest<>(new TransDetailsListener(item));

        request.setParams(requestID, item.getDebitAccount());

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * In multi-company mode it either sends the all-companies flag Y with no company block, or
     * lists only the companies the user selected; otherwise it requests by account number alone.
     * Both paths use the same listener.
     */
    private void fetchWaitingTransactions() {
        if (validator.getMultiCompany()) {
            boolean isAllCompanies = validator.isAllCompanies();
            CompanyBlock companyBlock = null;
            if (!isAllCompanies) {
                List<CompanyEntryItem> companiesList = new ArrayList<>();
                for (ActionsStatusViewModel.SelectedCompanyItem item: validator.getSelectCompanyList()) {
                    if (item.isSelected()) {
                        companiesList.add(new CompanyEntryItem(item.getCompany().getAddress(),
                                item.getCompany().getCompanyIdentityNumber()));
                    }
                }
                companyBlock = new CompanyBlock(companiesList);
            }
            MultiCompanyFilterParam body = new MultiCompanyFilterParam(
                    DiscountApplication.cacheManager.getAccountNumber(),
                    isAllCompanies ? "Y" : null,
                    companyBlock);
            GetMyWaitingTransRequestsMultiCompanyRequest<GetMyWaitingTransData> req =
                    new GetMyWaitingTransRequestsMultiCompanyRequest<>(new WaitingTransListener());
            req.setParams(body);
            DiscountApplication.networkManager.sendAsync(req);
        }
        else {
            GetMyWaitingTransRequests<GetMyWaitingTransData> req =
                    new GetMyWaitingTransRequests<>(new WaitingTransListener());
            req.setParams(DiscountApplication.cacheManager.getAccountNumber());
            DiscountApplication.networkManager.sendAsync(req);
        }
    }

    /**
     * asc true orders earliest first and false latest first; dates parse as day/month/four-digit
     * year.
     */
    private void sortByDate(ArrayList<ActionsStatusItemClass> items, final boolean asc) {
        Collections.sort(items, new Comparator<ActionsStatusItemClass>() {
            Date lhsDate;
            Date rhsDate;

            @Override
            public int compare(ActionsStatusItemClass lhs, ActionsStatusItemClass rhs) {

                lhsDate = DateHelper.parseDate(lhs.getDate(), "dd/MM/yyyy");
                rhsDate = DateHelper.parseDate(rhs.getDate(), "dd/MM/yyyy");
                // A date that is missing or fails to parse is null and sorts last.
                if (lhsDate == null || rhsDate == null)
                    return lhsDate == null ? (rhsDate == null ? 0 : 1) : -1;

                // If lhs is earlier than rhs, val < 0 returns -1 when ascending and 1 when
                // descending.
                int val = lhsDate.compareTo(rhsDate);
                if (val == 0)
                    return 0;
                else if (val < 0 && asc) {
                    return -1;
                } else if (val > 0 && asc)
                    return 1;
                else if (val < 0) {
                    return 1;
                }
                return -1;
            }
        });

    }

    /**
     * Rebuilds both lists from scratch over all loaded items; an item whose date fails to parse is
     * logged and lands in neither list.
     */
    private void splitByOverdue() {
        overdueItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
        for (int i = 0; i < allItems.size(); i++) {
            try {
                if (isOverdue(allItems.get(i))) {
                    overdueItems.add(allItems.get(i));
                } else {
                    pendingItems.add(allItems.get(i));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getItems returns the overdue list and loadItems the pending list; both stay null until
     * notifyViewChanged first resets them.
     */
    @Override
    public ArrayList<ActionsStatusItemClass> getItems() {
        return overdueItems;
    }

    public ArrayList<GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean> getWaitingRequests() {
        return waitingRequests;
    }

    @Override
    public boolean isEnabled() {
        return allLoaded;
    }

    @Override
    public ArrayList<ActionsStatusItemClass> loadItems() {
        return pendingItems;
    }

    /**
     * Builds the next page from the already loaded requests; once all are loaded, pageSize works
     * out to 0 and no requests are sent.
     */
    @Override
    public void refresh() {
        buildPage();
    }

    /**
     * Resets all lists and paging and reloads from the server only when no signer requests are
     * outstanding; otherwise only the base class call runs.
     */
    @Override
    public void notifyViewChanged() {
        super.notifyViewChanged();
        if (pendingSignerCount == 0) {
            pendingItems = new ArrayList<>();
            overdueItems = new ArrayList<>();
            allItems = new ArrayList<>();
            waitingRequests = new ArrayList<>();
            allLoaded = false;
            page = 1;
            fetchWaitingTransactions();
        }
    }

    @Override
    public int getLayoutType() {
        // Returns the string resource used for the no-results title.
        return R.string.actions_status_handel_action_lobby_no_results;
    }

    private class WaitingTransListener implements
            GetMyWaitingTransRequests.GetMyWaitingTransRequestsListener {

        @Override
        public void onGetMyWaitingTransRequestsFailed(BaseResponseData.DiscountResponseError errorData) {
            // This one returned code is treated as an empty result rather than an error; any other
            // failure shows the server's message text.
            if (errorData.getReturnedCode().equals("RET011727")) {
                view.onTitleChanged(R.string.actions_status_handel_action_lobby_no_results);
                if (validator .getFilterType() != null)
                    view.onEmpty();
            } else {
                view.onMessage(errorData.getMsgText());
            }
        }

        @Override
        public void onGetMyWaitingTransRequestsReceived(GetMyWaitingTransData data) {
            if (data.getGetMyWaitingTransRequests().getMyWaitingTransRequestsBlock()
                    .getMyWaitingTransRequestsEntry() != null) {
                // The cast requires the parsed entry list to be an ArrayList.
                waitingRequests = (ArrayList<GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean>)
                        data.getGetMyWaitingTransRequests().getMyWaitingTransRequestsBlock()
                                .getMyWaitingTransRequestsEntry();
                // Sorted by business day with larger values first before paging, so pages follow
                // that order.
                Collections.sort(waitingRequests, new BusinessDayComparator());
                buildPage();
            } else {
                view.onTitleChanged(R.string.actions_status_handel_action_lobby_no_results);
                if (validator.getFilterType() != null)
                    view.onEmpty();
            }
        }
    }

    /**
     * Per-index signer listener used during paging; on failure the item's state is refreshed and
     * the countdown still advances, so the page can complete.
     */
    private class SignersListener implements GetAllSignersRequest.GetAllSignersRequestListener {
        private int index;

        public SignersListener(int index) {
            this.index = index;
        }

        @Override
        public void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError errorData) {
            allItems.get(index).refreshState();
            onAllSignersLoaded();
        }

        @Override
        public void onGetAllSignersRequestReceived(GetAllSignersData data) {
            allItems.get(index).setSigners(data);
            onAllSignersLoaded();
        }
    }

    private class BusinessDayComparator implements Comparator<GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean> {
        @Override
        public int compare(GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean o1, GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean o2) {
            return o2.getBusinessDay().compareTo(o1.getBusinessDay());
        }
    }

    /**
     * Failure passes null data, so the page countdown still advances.
     */
    private class TransDetailsByIndexListener implements GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener {
        private int index;

        public TransDetailsByIndexListener(int index) {
            this.index = index;
        }

        @Override
        public void onGetTransReqestDetailsWFRequestFailed(BaseResponseData.DiscountResponseError errorData) {
            setItemDetails(null, index);
        }

        @Override
        public void onGetTransReqestDetailsWFRequestReceived(GetTransReqestDetailsWFData data) {
            setItemDetails(data, index);
        }
    }

    /**
     * Used for a single target transaction: the details, whether or not they arrive, are followed
     * by a signer request, and the item is shown after that.
     */
    private class TransDetailsListener implements GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener {
        private ActionsStatusItemClass item;

        public TransDetailsListener(ActionsStatusItemClass item) {
            this.item = item;
        }

        @Override
        public void onGetTransReqestDetailsWFRequestFailed(BaseResponseData.DiscountResponseError errorData) {
            item.setTransRequestData(null);
            fetchSigners(item);
        }

        @Override
        public void onGetTransReqestDetailsWFRequestReceived(GetTransReqestDetailsWFData data) {
            item.setTransRequestData(data);
            fetchSigners(item);
        }
    }

    /**
     * Shows the item whether or not signers loaded; failure only refreshes its state first.
     */
    private class SignersForItemListener implements GetAllSignersRequest.GetAllSignersRequestListener {
        private ActionsStatusItemClass item;

        SignersForItemListener(ActionsStatusItemClass item) {
            this.item = item;
        }


        @Override
        public void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError errorData) {
            item.refreshState();
            showItem(item);
        }

        @Override
        public void onGetAllSignersRequestReceived(GetAllSignersData data) {
            item.setSigners(data);
            showItem(item);
        }
    }
}
