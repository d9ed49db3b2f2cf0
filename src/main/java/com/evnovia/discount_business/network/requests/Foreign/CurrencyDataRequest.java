/*
 * Requests currency data for a transfer from foreignTransfers/getCurrencyData and passes the
 * parsed CurrencyDataResponse or the error to one listener. Its inputs go in as path parameters,
 * not as a body, and setParams adds them after the base setup has run.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.AccountTransferRequest;
import com.evnovia.discount_business.data.Foreign.CurrencyDataResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CurrencyDataRequest extends DiscountGsonRequest<CurrencyDataResponse> {

    private static final String REQUEST_NAME = "foreignTransfers/getCurrencyData";

    public interface CurrencyDataRequestListenr {
        void onSuccess(CurrencyDataResponse data);

        void onFail(BaseResponseData.DiscountResponseError error);
    }

    private CurrencyDataRequestListenr listenr;

    public CurrencyDataRequest(CurrencyDataRequestListenr listenr) {
        super("", CurrencyDataResponse.class);

        this.listenr = listenr;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        listenr.onFail(error);
    }

    @Override
    protected void onStatusSuccess() {
        listenr.onSuccess(responseHandler.getResponse());
    }

    public void setParams(AccountTransferRequest data) {
        super.setParams();

        // The three values are appended in a fixed order: account number, credit account number,
        // then credit branch ID. Each value is identified by its position, so reordering these
        // lines changes the request.
        pathParams.add(data.getAccountNumber());
        pathParams.add(data.getCreditAccountNumber());
        pathParams.add(data.getCreditBranchID());
    }
}
