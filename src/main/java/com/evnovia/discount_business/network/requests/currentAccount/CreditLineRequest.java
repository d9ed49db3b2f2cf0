/*
 * Posts a credit-line query and reports the result to a listener. The response type is fixed to
 * CreditLineData, so no casts are needed. On failure, the response is stored in the
 * application-wide cache manager when the error code is one of three listed codes, and only then
 * is the listener told. For any other code, the response is not cached.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.CreditLineData;
import com.evnovia.discount_business.data.currentAccount.CurrentAccountRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.Objects;

public class CreditLineRequest extends DiscountGsonRequest<CreditLineData> {

    private CreditLineRequestListener creditLineRequestListener;

    private static final String REQUEST_NAME = "account/creditLine";
    /**
     * Public so callers can compare a failure's returned code against the codes that trigger
     * caching.
     */
    public static final String ERROR_CODE_RET010148 ="RET010148";
    public static final String ERROR_CODE_RET010205 ="RET010205";


    public CreditLineRequest(CreditLineRequestListener creditLineRequestListener) {
        super("", CreditLineData.class);
        this.creditLineRequestListener = creditLineRequestListener;
        requestName = REQUEST_NAME;

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // Objects.equals tolerates a null returned code, which matches none of the three and skips
        // caching.
        if (Objects.equals(e.getReturnedCode(), ERROR_CODE_RET010148) || Objects.equals(e.getReturnedCode(), ERROR_CODE_RET010205)
                || Objects.equals(e.getReturnedCode(), "RetNNNN")) {
            // Storing happens before the listener call, so a listener that reads the cache already
            // sees this response.
            DiscountApplication.cacheManager.setCreditLineResponse(responseHandler.getResponse());
        }
        creditLineRequestListener.onCreditLineRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // No cache write occurs on success; only the three failure codes above reach the cache
        // manager.
        creditLineRequestListener.onCreditLineRequestReceived(responseHandler.getResponse());
    }

    public void setParams(String currentAccountNumber) {
        super.setParams();
        CurrentAccountRequest currentAccountRequest = new CurrentAccountRequest();
        setBody(currentAccountRequest);
    }


    @Override
    public String getMethod() {
        return "POST";
    }

    public interface CreditLineRequestListener {
        void onCreditLineRequestReceived(CreditLineData mResponse);

        void onCreditLineRequestFailed(BaseResponseData.DiscountResponseError e);
    }


}
