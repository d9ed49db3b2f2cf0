/*
 * Fetches currency rates with a POST to foreign/currencyRates and reports the parsed
 * CurrencyRatesData or the error to one listener. It takes no caller input. The no-argument
 * setParams overrides the base version and always sends a freshly built CurrencyRateRequest as the
 * body.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CurrencyRatesData;
import com.evnovia.discount_business.data.Foreign.CurrencyRateRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CurrencyRatesRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "foreign/currencyRates";

    public interface CurrencyRatesListener {
        void onCurrencyRatesRequestReceived(CurrencyRatesData data);

        void onCurrencyRatesRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private CurrencyRatesListener currencyRatesListener;

    public CurrencyRatesRequest(CurrencyRatesListener currencyRatesListener) {
        super("", CurrencyRatesData.class);

        this.currencyRatesListener = currencyRatesListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        currencyRatesListener.onCurrencyRatesRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The result is cast to CurrencyRatesData, the class the constructor gave the base for
        // parsing.
        currencyRatesListener.onCurrencyRatesRequestReceived((CurrencyRatesData) responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        super.setParams();

        // A new default-constructed CurrencyRateRequest is sent on each call, so any field values
        // it carries come from its own constructor and not from the caller.
        setBody(new CurrencyRateRequest());
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
