/*
 * Holds one linked foreign account's keys and serves its cash flow and its last transactions as
 * LiveData. The constructor copies the bank, branch and account ids and the control digits from
 * the account's new-account info. getCashFlow replaces any null key with an empty string. On its
 * first call it checks the application cache under account+branch+bank and either posts the cached
 * response or sends a request. The listener posts the result and caches a success under the same
 * key. loadLastTransactions makes a new LiveData per call, and each LastTransactionsListener keeps
 * the instance current when it was built. The nested factory builds the model from the three
 * constructor values.
 */
package foreign.lobby;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.FALastTransactionsResponse;
import com.evnovia.discount_business.network.requests.Foreign.FAlastTransactionsRequest;
import com.evnovia.discount_business.network.requests.incomeOutcome.CashFlowQueryRequest;

import cashflow.AccountRequest;
import cashflow.CashFlowResponse;
import app.status.StatusMessage;

public class ForeignAccountViewModel extends ViewModel {

    private MutableLiveData<ResponseHolder<FALastTransactionsResponse>> lastTransactions;
    private MutableLiveData<ResponseHolder<CashFlowResponse>> cashFlow;
    /**
     * Set true by the first getCashFlow call and not reset anywhere in this class, so the cache
     * check or the request runs once per instance, even after a failure.
     */
    private boolean cashFlowRequested;

    /**
     * Stored here by callers and read back unchanged; the view model does not fill it itself.
     */
    private StatusMessage message;
    private String accountType;
    private String title;

    private CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount;
    //keys
    private String accountId;
    private String bankId;
    private String controlDigits;
    private String branchId;

    public ForeignAccountViewModel(CALinkedAccountsDetailsData.LinkedAccountEntryClass account, String title, String accountType) {
        this.title = title;
        this.accountType = accountType;
        this.linkedAccount = account;
        applyLinkedAccount(account);
    }

    /**
     * The account must be non-null because it is dereferenced; the keys are copied only when its
     * new-account info exists.
     */
    private void applyLinkedAccount(CALinkedAccountsDetailsData.LinkedAccountEntryClass account) {
        this.linkedAccount = account;
        CALinkedAccountsDetailsData.NewAccountInfoClass info = account.getNewAccountInfo();
        if (info != null) {
            bankId = info.getBankID();
            branchId = info.getBranchID();
            accountId = info.getAccountID();
            controlDigits = info.getControlDigits();
        }
    }

    private void requestCashFlow(String bankID, String branchID, String accountID) {
        // The user id comes from the cached current account, not from the linked foreign account.
        String userId = DiscountApplication.cacheManager.getCurrentAccount().getAccountID();
        AccountRequest params = new AccountRequest("CashFlow", true, userId, bankID, branchID, accountID);
        CashFlowQueryRequest request = new CashFlowQueryRequest<>(new CashFlowListener());
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestLastTransactions(String fromDate, String toDate, String transactionsType, String amountFilter,
                                         String beneficiaryName, String transactionFilter) {
        FAlastTransactionsRequest request = new FAlastTransactionsRequest<>(new LastTransactionsListener());
        // Reads the keys straight from the linked account, falling back to the stored fields when
        // it has no new account info.
        CALinkedAccountsDetailsData.NewAccountInfoClass newAccountInfo = linkedAccount.getNewAccountInfo();
        // Fresh values from the info win; without info the fields are used, which are null, or ""
        // once getCashFlow has run.
        String accountID = newAccountInfo != null ? newAccountInfo.getAccountID() : accountId;
        String bankId = newAccountInfo != null ? newAccountInfo.getBankID() : this.bankId;
        String branchId = newAccountInfo != null ? newAccountInfo.getBranchID() : this.branchId;
        String controlDigits = newAccountInfo != null ? newAccountInfo.getControlDigits() : this.controlDigits;
        request.setParams(DiscountApplication.cacheManager.getSessionData(), accountID, bankId, branchId,
                controlDigits, fromDate, toDate, transactionsType, amountFilter, beneficiaryName, transactionFilter);
        DiscountApplication.networkManager.sendAsync(request);
    }

    public CALinkedAccountsDetailsData.LinkedAccountEntryClass getLinkedAccount() {
        return linkedAccount;
    }

    public MutableLiveData<ResponseHolder<CashFlowResponse>> getCashFlow() {
        // Makes the cache key and the request free of nulls; for example, account "123", branch
        // null and bank "11" give the key "123" + "" + "11" = "12311".
        if (bankId == null) {
            bankId = "";
        }
        if (branchId == null) {
            branchId = "";
        }
        if (accountId == null) {
            accountId = "";
        }
        // Only the first call fills the LiveData, creating it if needed; later calls return it as
        // it is, with no new request or cache read.
        if (!cashFlowRequested) {
            cashFlowRequested = true;
            // cashFlowLiveData may have created the instance already, and reusing it keeps
            // observers registered through it.
            if (cashFlow == null) {
                cashFlow = new MutableLiveData<>();
            }
            // cash flow is cached per account number
            String key = accountId + branchId + bankId;
            CashFlowResponse response = DiscountApplication.cacheManager.getCashFlowForAccount(key);
            // A cache hit posts a holder with only data set and sends no request.
            if (response != null) {
                ResponseHolder<CashFlowResponse> responseHolder = new ResponseHolder<>();
                responseHolder.setData(response);
                cashFlow.postValue(responseHolder);
            } else {
                requestCashFlow(bankId, branchId, accountId);
            }
        }
        return cashFlow;
    }

    private class CashFlowListener implements CashFlowQueryRequest.CashFlowQueryListener {

        @Override
        public void onCashFlowQueryFailed(BaseResponseData.DiscountResponseError error) {
            // A failure is posted but not cached, and cashFlowRequested stays true, so this
            // instance does not retry.
            ResponseHolder responseHolder = new ResponseHolder();
            responseHolder.setError(error);
            cashFlow.postValue(responseHolder);
        }

        @Override
        public void onCashFlowQueryReceived(CashFlowResponse response) {
            // The key is built from the fields at callback time; getCashFlow has already made them
            // non-null, so it matches the lookup key.
            DiscountApplication.cacheManager.putCashFlow(accountId + branchId + bankId, response);
            ResponseHolder<CashFlowResponse> responseHolder = new ResponseHolder<>();
            responseHolder.setData(response);
            cashFlow.postValue(responseHolder);
        }
    }

    public String getAccountType() {
        return accountType;
    }

    public MutableLiveData<ResponseHolder<FALastTransactionsResponse>> loadLastTransactions(String fromDate, String toDate,
                                                                                    String sum, String debitCredit,
                                                                                    String operationNameCode, String transactionCode) {
        // A fresh LiveData per call; the listener posts to the LiveData that was current when its
        // request was sent.
        lastTransactions = new MutableLiveData<>();
        requestLastTransactions(fromDate, toDate, sum, debitCredit, operationNameCode, transactionCode);
        return lastTransactions;
    }

    private class LastTransactionsListener implements FAlastTransactionsRequest.FALastTransactionsRequestListener {

        /**
         * The initializer runs when requestLastTransactions constructs the listener, right after
         * loadLastTransactions replaced the field, so each listener keeps the LiveData of its own
         * call even if a later call replaces the field before the response.
         */
        private final MutableLiveData<ResponseHolder<FALastTransactionsResponse>> target = lastTransactions;

        @Override
        public void onFALastTransactionsRequestFailed(BaseResponseData.DiscountResponseError responseError) {
            ResponseHolder<FALastTransactionsResponse> responseHolder = new ResponseHolder<>();
            responseHolder.setError(responseError);
            target.postValue(responseHolder);
        }

        @Override
        public void onFALastTransactionsRequestReceived(FALastTransactionsResponse foreignAccountData) {
            ResponseHolder<FALastTransactionsResponse> response = new ResponseHolder<>();
            response.setData(foreignAccountData);
            target.postValue(response);
        }
    }

    public StatusMessage getMessage() {
        return message;
    }

    /**
     * Creates the LiveData if needed without reading the cache or sending a request; it is the
     * same instance getCashFlow fills.
     */
    public MutableLiveData<ResponseHolder<CashFlowResponse>> cashFlowLiveData() {
        if (cashFlow == null) {
            cashFlow = new MutableLiveData<>();
        }
        return cashFlow;
    }

    public void setMessage(StatusMessage message) {
        this.message = message;
    }

    /**
     * create ignores modelClass and builds a ForeignAccountViewModel each time, so the unchecked
     * cast holds only when that class is requested.
     */
    public static class ForeignAccountViewModelFactory implements ViewModelProvider.Factory {
        private String accountType;
        CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount;
        private String title;

        public ForeignAccountViewModelFactory(CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount, String title, String accountType) {
            this.linkedAccount = linkedAccount;
            this.accountType = accountType;
            this.title = title;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ForeignAccountViewModel(linkedAccount, title, accountType);
        }
    }
}
