package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;
import cashflow.CashFlowResponse;

/**
 * The revenue and expenses table's data: one account's cash flow and the currency its amounts are
 * shown in.
 */
public abstract class CashFlowViewModel extends ViewModel {

    private final String currency;

    protected CashFlowViewModel(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public abstract MutableLiveData<ResponseHolder<CashFlowResponse>> getCashFlow();
}
