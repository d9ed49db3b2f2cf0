/*
 * Holds the state of a deposit details flow and fetches its server data. Plain setters and getters
 * keep screen selections, while four LiveData fields carry ResponseHolder results for deposit
 * details, renewal, withdrawal and account authorizations. Before requesting, the load and get
 * methods check DiscountApplication.cacheManager, or for details with an account number, the
 * LiveData's own last value. On a miss they send an async request through networkManager. Inner
 * listener classes then post the data or error into the matching LiveData and store most successes
 * in the cache. Results arrive through postValue, so callers must observe the returned LiveData
 * rather than read it right away.
 */
package deposit.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.TermDepositWithdrawalResponse;
import com.evnovia.discount_business.data.depsoits.WithdrawalDetailsResponse;
import com.evnovia.discount_business.data.depsoits.WithdrawalParams;
import com.evnovia.discount_business.network.requests.authorizations.AuthorizationsRequest;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest;
import com.evnovia.discount_business.network.requests.deposits.WithdrawalDepositRequest;
import com.evnovia.discount_business.network.requests.renewal.RenewalRequest;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import app.livedata.ResponseHolder;
import app.renewal.RenewalParams;
import app.renewal.RenewalResponse;
import app.deposit.withdrawal.DepositWithdrawalPresenter;

public class DepositDetailsViewModel extends ViewModel {

    private String refNumber;

    private String depositNumber;

    /**
     * Selected deposit entry, kept exactly as set; nothing in this class fetches or changes it.
     */
    private DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry;

    private TermDepositWithdrawalResponse depositSelection;

    private String actionCode;

    private WithdrawalParams accountParams;

    private ActionsStatusItemClass statusItem;

    private boolean showLoader;

    private boolean renewalEnabled;

    /**
     * Chooses the source of deposit details. When false, the app-wide cached list is used; when
     * true, a request is sent for the account number in accountParams. accountParams must
     * therefore be set before loadDepositDetails can trigger that request.
     */
    private boolean hasAccountNumber;

    private boolean showAll;

    private DepositWithdrawalPresenter.ExitOption depositType;

    /**
     * Created lazily by loadDepositDetails; getDepositDetails reads it directly and needs it to
     * exist.
     */
    private MutableLiveData<ResponseHolder<DepositsDetailsData>> depositDetailsLiveData;

    private MutableLiveData<ResponseHolder<RenewalResponse>> renewalLiveData;

    /**
     * Replaced by a new instance on every requestWithdrawalLive call.
     */
    private MutableLiveData<ResponseHolder<WithdrawalDetailsResponse>> withdrawalDepositLiveData;

    private MutableLiveData<ResponseHolder<AccountAuthorizationsResponse>> authorizationsLiveData;

    public DepositDetailsViewModel() {
        super();
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public void setDepositEntry(DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean deposit) {
        this.depositEntry = deposit;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public void setDepositType(DepositWithdrawalPresenter.ExitOption depositType) {
        this.depositType = depositType;
    }

    public void setRenewalEnabled(boolean renewalEnabled) {
        this.renewalEnabled = renewalEnabled;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setStatusItem(ActionsStatusItemClass statusItem) {
        this.statusItem = statusItem;
    }

    public void setHasAccountNumber(boolean hasAccountNumber) {
        this.hasAccountNumber = hasAccountNumber;
    }

    public void setDepositSelection(TermDepositWithdrawalResponse depositSelection) {
        this.depositSelection = depositSelection;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public void setAccountParams(WithdrawalParams accountParams) {
        this.accountParams = accountParams;
    }

    /**
     * This getter has side effects. Each call looks up the cache for the current account id, then
     * either posts the cached value or sends a new request. So two calls post twice, or send two
     * requests, and the listener fills the same LiveData once a response arrives.
     */
    public MutableLiveData<ResponseHolder<AccountAuthorizationsResponse>> getAuthorizationsLiveData() {
        AccountAuthorizationsResponse authorizationsResponse = DiscountApplication.cacheManager.getAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId());

        if (authorizationsLiveData == null)
            authorizationsLiveData = new MutableLiveData<>();
        if (authorizationsResponse == null)
            requestAuthorizations();
        else
            authorizationsLiveData.postValue(new ResponseHolder<>(authorizationsResponse));

        return authorizationsLiveData;
    }


    public DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean getDepositEntry() {
        return depositEntry;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public DepositWithdrawalPresenter.ExitOption getDepositType() {
        return depositType;
    }

    /**
     * Precondition: loadDepositDetails has already created the LiveData, and a holder has been
     * posted to it. Otherwise the field or its value is null and this call throws
     * NullPointerException.
     */
    public DepositsDetailsData getDepositDetails() {
        return depositDetailsLiveData.getValue().getData();
    }

    /**
     * Without an account number, the cached application data is posted when present, and a request
     * is sent when it is not. With an account number, only data this LiveData already holds is
     * reused; on the first call, nothing has been posted yet, so a request goes out.
     */
    public MutableLiveData<ResponseHolder<DepositsDetailsData>> loadDepositDetails() {
        DepositsDetailsData depositsDetailsData = null;

        if (depositDetailsLiveData == null) {
            depositDetailsLiveData = new MutableLiveData<>();
        }

        // With an account number the cached application data is skipped
        if (hasAccountNumber){
            if (depositDetailsLiveData.getValue() != null){
                depositsDetailsData = depositDetailsLiveData.getValue().getData();
            }
        }else{
            depositsDetailsData = DiscountApplication.cacheManager.getDepositsDetails();
        }
        if (depositsDetailsData == null)
            requestDepositsDetails();
        else
            depositDetailsLiveData.postValue(new ResponseHolder<>(depositsDetailsData));

        return depositDetailsLiveData;
    }

    public MutableLiveData<ResponseHolder<RenewalResponse>> getRenewalLiveData() {
        return renewalLiveData;
    }

    /**
     * The cache lookup takes no arguments, so a cached renewal is posted whatever amount, symbol
     * and currency are passed; only a cache miss sends them in a request.
     */
    public MutableLiveData<ResponseHolder<RenewalResponse>> loadRenewal(String amount, String symbol, String currency) {
        RenewalResponse renewalResponse;

        if (renewalLiveData == null) {
            renewalLiveData = new MutableLiveData<>();
        }

        renewalResponse = DiscountApplication.cacheManager.getRenewal();
        if (renewalResponse == null)
            requestRenewal(amount, symbol, currency);
        else
            renewalLiveData.postValue(new ResponseHolder<>(renewalResponse));

        return renewalLiveData;
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * Returns null if loadRenewal has never run or nothing has been posted yet; postValue delivers
     * later, so this can still be null right after loadRenewal.
     */
    public RenewalResponse getRenewalResult() {
        if (renewalLiveData != null) {
            ResponseHolder<RenewalResponse> resHolder = renewalLiveData.getValue();
            return resHolder != null ? resHolder.getData() : null;
        }
        return null;
    }

    public TermDepositWithdrawalResponse getDepositSelection() {
        return depositSelection;
    }

    /**
     * Same null handling as getRenewalResult, for the newest withdrawal LiveData.
     */
    public WithdrawalDetailsResponse getWithdrawalResult() {
        if (withdrawalDepositLiveData != null && withdrawalDepositLiveData.getValue() != null){
            return withdrawalDepositLiveData.getValue().getData();
        }
        return null;
    }

    public MutableLiveData<ResponseHolder<WithdrawalDetailsResponse>> getWithdrawalLiveData() {
        return withdrawalDepositLiveData;
    }

    /**
     * A new LiveData is created on each call, so observers of an earlier instance do not receive
     * this result. The listener posts to whatever the field holds when the response arrives. If
     * two withdrawals are in flight at once, both results therefore go to the newest instance.
     */
    public MutableLiveData<ResponseHolder<WithdrawalDetailsResponse>> requestWithdrawalLive(WithdrawalParams params) {
        withdrawalDepositLiveData = new MutableLiveData<>();
        requestWithdrawal(params);
        return withdrawalDepositLiveData;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getActionCode() {
        return actionCode;
    }

    public WithdrawalParams getAccountParams() {
        return accountParams;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public boolean isRenewalEnabled() {
        return renewalEnabled;
    }

    public boolean isAccountNumberSet() {
        return hasAccountNumber;
    }

    private void requestAuthorizations() {
        AuthorizationsRequest request = new AuthorizationsRequest(new AuthorizationsListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * The request is given renewalLiveData itself rather than a listener. The current account id
     * and the caller's amount, symbol and currency are sent along with fixed literal values,
     * passed as they stand.
     */
    private void requestRenewal(String amount, String symbol, String currency) {
        RenewalRequest restRequest = new RenewalRequest(renewalLiveData);
        restRequest.setParams(new RenewalParams(DiscountApplication.cacheManager.getCurrentAccountId(),
                "False", amount, "WordingForExecution", symbol, currency, "N",
                "", ""));
        DiscountApplication.networkManager.sendAsync(restRequest);
    }

    /**
     * The no-argument setParams is used for the general list, and accountParams supplies the
     * account number otherwise; with hasAccountNumber true and accountParams null, this line
     * throws.
     */
    private void requestDepositsDetails() {
        DepositsDetailsRequest request = new DepositsDetailsRequest(new DepositsDetailsListener());
        if (!hasAccountNumber)
            request.setParams();
        else
            request.setParams(accountParams.getAccountNumber());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestWithdrawal(WithdrawalParams params) {
        WithdrawalDepositRequest request = new WithdrawalDepositRequest(new WithdrawalListener());
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync((request));
    }

    /**
     * Failures post a ResponseHolder built from the error. Successes are saved under the account
     * id that is current when the response arrives, and are then posted.
     */
    private class AuthorizationsListener implements AuthorizationsRequest.AuthorizationsRequestListener {
        @Override
        public void onAuthorizationsRequestFailed(BaseResponseData.DiscountResponseError error) {
            authorizationsLiveData.postValue(new ResponseHolder<AccountAuthorizationsResponse>(error));
        }

        @Override
        public void onAuthorizationsRequestReceived(AccountAuthorizationsResponse authorizations) {
            DiscountApplication.cacheManager.saveAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId(), authorizations);
            authorizationsLiveData.postValue(new ResponseHolder<>(authorizations));
        }
    }

    private class DepositsDetailsListener implements DepositsDetailsRequest.DepositsDetailsRequestListener {

        @Override
        public void onDepositsDetailsRequestFailed(BaseResponseData.DiscountResponseError error) {
            depositDetailsLiveData.postValue(new ResponseHolder<DepositsDetailsData>(error));
        }

        @Override
        public void onDepositsDetailsRequestReceived(DepositsDetailsData depositsDetails) {
            // Account-specific results are not cached, so they cannot replace the general list
            // that loadDepositDetails reads when there is no account number.
            if (!hasAccountNumber)
                DiscountApplication.cacheManager.setDepositsDetails(depositsDetails);
            depositDetailsLiveData.postValue(new ResponseHolder<>(depositsDetails));
        }
    }

    private class WithdrawalListener implements WithdrawalDepositRequest.WithdrawalDepositRequestListener {

        @Override
        public void onWithdrawalDepositRequestFailed(BaseResponseData.DiscountResponseError error) {
            withdrawalDepositLiveData.postValue(new ResponseHolder<WithdrawalDetailsResponse>(error));
        }

        @Override
        public void onWithdrawalDepositRequestReceived(WithdrawalDetailsResponse withdrawalDepositResponse) {
            // The result is stored in the cache before it is posted; this class does not read it
            // back.
            DiscountApplication.cacheManager.setWithdrawalDetails(withdrawalDepositResponse);
            withdrawalDepositLiveData.postValue(new ResponseHolder<>(withdrawalDepositResponse));
        }
    }

}
