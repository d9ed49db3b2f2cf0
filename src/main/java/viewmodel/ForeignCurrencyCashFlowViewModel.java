package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.incomeOutcome.CashFlowQueryRequest;

import app.livedata.ResponseHolder;
import cashflow.AccountRequest;
import cashflow.CashFlowResponse;

/**
 * A linked foreign-currency account's cash flow, cached per account under the same key the foreign
 * lobby uses (account, branch and bank ids).
 */
public class ForeignCurrencyCashFlowViewModel extends CashFlowViewModel {

    private final String bankId;
    private final String branchId;
    private final String accountId;
    private MutableLiveData<ResponseHolder<CashFlowResponse>> cashFlow;

    public ForeignCurrencyCashFlowViewModel(String bankId, String branchId, String accountId, String currency) {
        super(currency);
        this.bankId = bankId == null ? "" : bankId;
        this.branchId = branchId == null ? "" : branchId;
        this.accountId = accountId == null ? "" : accountId;
    }

    @Override
    public MutableLiveData<ResponseHolder<CashFlowResponse>> getCashFlow() {
        if (cashFlow == null) {
            cashFlow = new MutableLiveData<>();
            CashFlowResponse response = DiscountApplication.cacheManager.getCashFlowForAccount(accountId + branchId + bankId);
            if (response != null) {
                cashFlow.postValue(new ResponseHolder<>(response));
            } else {
                String userId = DiscountApplication.cacheManager.getCurrentAccount().getAccountID();
                AccountRequest params = new AccountRequest("CashFlow", true, userId, bankId, branchId, accountId);
                CashFlowQueryRequest request = new CashFlowQueryRequest<>(new CashFlowListener());
                request.setParams(params);
                DiscountApplication.networkManager.sendAsync(request);
            }
        }
        return cashFlow;
    }

    private class CashFlowListener implements CashFlowQueryRequest.CashFlowQueryListener {

        @Override
        public void onCashFlowQueryFailed(BaseResponseData.DiscountResponseError error) {
            ResponseHolder<CashFlowResponse> responseHolder = new ResponseHolder<>();
            responseHolder.setError(error);
            cashFlow.postValue(responseHolder);
        }

        @Override
        public void onCashFlowQueryReceived(CashFlowResponse response) {
            DiscountApplication.cacheManager.putCashFlow(accountId + branchId + bankId, response);
            cashFlow.postValue(new ResponseHolder<>(response));
        }
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final String bankId;
        private final String branchId;
        private final String accountId;
        private final String currency;

        public Factory(String bankId, String branchId, String accountId, String currency) {
            this.bankId = bankId;
            this.branchId = branchId;
            this.accountId = accountId;
            this.currency = currency;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ForeignCurrencyCashFlowViewModel(bankId, branchId, accountId, currency);
        }
    }
}
