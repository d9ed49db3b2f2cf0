package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cashflow.FinancialSummaryViewModel;
import app.livedata.ResponseHolder;
import cashflow.CashFlowResponse;

/**
 * The selected current account's cash flow, served the way the financial summary serves it: from
 * the cache when present, otherwise fetched.
 */
public class CurrentAccountCashFlowViewModel extends CashFlowViewModel {

    private final FinancialSummaryViewModel summary = new FinancialSummaryViewModel();

    public CurrentAccountCashFlowViewModel(String currency) {
        super(currency);
    }

    @Override
    public MutableLiveData<ResponseHolder<CashFlowResponse>> getCashFlow() {
        return summary.getCashFlow();
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final String currency;

        public Factory(String currency) {
            this.currency = currency;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new CurrentAccountCashFlowViewModel(currency);
        }
    }
}
