/*
 * Supplies the financial summary screen with two LiveData streams, one for account info and
 * balance and one for cash flow, each wrapping a ResponseHolder that carries either a response or
 * an error. Each getter reads the application cache first. A cached value is posted straight away;
 * otherwise an asynchronous network request is sent, and its callback later posts the result or
 * error into the same LiveData. The LiveData fields are created by their getters before any
 * request goes out, and the callbacks post into those fields.
 */
package app.cashflow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.incomeOutcome.CashFlowQueryRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;

import app.livedata.ResponseHolder;
import cashflow.AccountRequest;
import cashflow.CashFlowResponse;

public class FinancialSummaryViewModel extends ViewModel 
{
	/**
	 * Created on the first getInfoAndBalance call and reused afterwards, so repeated calls hand
	 * observers the same stream.
	 */
	private MutableLiveData<ResponseHolder<AccountBalanceResponse>> infoAndBalanceLiveData;
	private MutableLiveData<ResponseHolder<CashFlowResponse>> cashFlowLiveData;

	private void sendInfoAndBalanceRequest()
	{
		InfoAndBalanceRequest infoAndBalanceRequest = new InfoAndBalanceRequest(new InfoAndBalanceCallback());
		infoAndBalanceRequest.setParams(DiscountApplication.cacheManager.getCustomerId());

		DiscountApplication.networkManager.sendAsync(infoAndBalanceRequest);
	}

	private void requestCashFlow()
	{
		// Needs a selected account in the cache, because the request is scoped to that account's
		// ID.
		String selectedAccountID = DiscountApplication.cacheManager.getSelectedAccount().getAccountID();
		AccountRequest params = new AccountRequest("CashFlow", true, selectedAccountID);
		
		CashFlowQueryRequest request = new CashFlowQueryRequest<>(new CashFlowCallback());
		request.setParams(params);

		DiscountApplication.networkManager.sendAsync(request);
	}

    public MutableLiveData<ResponseHolder<CashFlowResponse>> getCashFlow() 
    {
        // The cache is checked on every call, not only the first, so each call either posts the
        // cached value or sends a new request.
        CashFlowResponse cashFlowResponse = DiscountApplication.cacheManager.getCashFlow();
        if (cashFlowLiveData == null) 
        {
            cashFlowLiveData = new MutableLiveData<>();
            if (cashFlowResponse != null) 
            {
                // postValue hands the value to the main thread later, and LiveData keeps the
                // latest value, so observers added after this getter returns still receive it.
                cashFlowLiveData.postValue(new ResponseHolder<>(cashFlowResponse));
            } 
            else 
            {
                requestCashFlow();
            }
        } 
        else 
        {
            if (cashFlowResponse == null)
            {
                requestCashFlow();
            } 
            else 
            {
                cashFlowLiveData.postValue(new ResponseHolder<>(cashFlowResponse));
            }
        }

        return cashFlowLiveData;
    }

	public LiveData<ResponseHolder<AccountBalanceResponse>> getInfoAndBalance()
	{
		AccountBalanceResponse accountBalanceResponse = DiscountApplication.cacheManager.getAccountSession();
		if(infoAndBalanceLiveData == null)
		{
			infoAndBalanceLiveData = new MutableLiveData<>();

			if(accountBalanceResponse == null)
				sendInfoAndBalanceRequest();
			else
				infoAndBalanceLiveData.postValue(new ResponseHolder<>(accountBalanceResponse));
		}
		else
		{
			// As in getCashFlow, a missing cache fetches again.
			if(accountBalanceResponse == null)
				sendInfoAndBalanceRequest();
			else
				infoAndBalanceLiveData.postValue(new ResponseHolder<>(accountBalanceResponse));
		}

		return infoAndBalanceLiveData;
	}

	private class InfoAndBalanceCallback implements InfoAndBalanceRequest.InfoAndBalanceRequestListener
	{
		@Override
		public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response)
		{
			// Posts the response without writing it to the cache manager, unlike the cash-flow
			// callback.
			infoAndBalanceLiveData.postValue(new ResponseHolder<>(response));
		}

		@Override
		public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error)
		{
			infoAndBalanceLiveData.postValue(new ResponseHolder<>(error));
		}
	}

	private class CashFlowCallback implements CashFlowQueryRequest.CashFlowQueryListener
	{
		@Override
		public void onCashFlowQueryReceived(CashFlowResponse response)
		{
			// Caching first lets the next getCashFlow call post this response instead of
			// requesting again.
			DiscountApplication.cacheManager.setCashFlow(response);
			cashFlowLiveData.postValue(new ResponseHolder<>(response));
		}

		@Override
		public void onCashFlowQueryFailed(BaseResponseData.DiscountResponseError error)
		{
			// Errors reach observers through the same LiveData, wrapped in a ResponseHolder, and
			// nothing is cached.
			cashFlowLiveData.postValue(new ResponseHolder<>(error));
		}
	}
}
