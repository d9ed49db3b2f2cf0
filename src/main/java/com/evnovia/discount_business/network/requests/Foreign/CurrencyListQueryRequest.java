/*
 * Posts a CurrencyListRequest body to foreign/currencyListQuery and reports the parsed
 * CurrencyListResponse or the error to one listener. The class is generic in ResponseClass, but
 * the constructor always tells the base class to parse a CurrencyListResponse. onStatusSuccess
 * casts the result back to that type.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CurrencyListRequest;
import com.evnovia.discount_business.data.Foreign.CurrencyListResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CurrencyListQueryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "foreign/currencyListQuery";

    public interface CurrencyQueryListener {
        void onCurrencyQueryRequestReceived(CurrencyListResponse data);
        void onCurrencyQueryRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private CurrencyQueryListener currencyQueryListener;

    public CurrencyListQueryRequest(CurrencyQueryListener currencyQueryListener) {
        super("", CurrencyListResponse.class);

        this.currencyQueryListener = currencyQueryListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        currencyQueryListener.onCurrencyQueryRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on the response having been parsed into the CurrencyListResponse.class
        // given to the constructor.
        currencyQueryListener.onCurrencyQueryRequestReceived((CurrencyListResponse) responseHandler.getResponse());
    }

    public void setParams(CurrencyListRequest request) {
        super.setParams();

        // The caller's request object is sent as the POST body without changes.
        setBody(request);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
