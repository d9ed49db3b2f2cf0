/*
 * Asks foreignTransfers/bsForeignInternalTransferMaxAmount for the maximum amount of a foreign
 * internal transfer, sending a ForeignTransferRequest as the body. It passes the parsed
 * ForeignMaxAmountResponse or the error to one listener. It does not override getMethod, so the
 * HTTP method comes from the base class.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignMaxAmountResponse;
import com.evnovia.discount_business.data.Foreign.ForeignTransferRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ForeignInternalTransferMaxAmountRequest extends DiscountGsonRequest<ForeignMaxAmountResponse> {

    private static final String REQUEST_NAME = "foreignTransfers/bsForeignInternalTransferMaxAmount";

    public interface ForeignInternalTransferMaxAmountRequestListenr {
        void onSuccess(ForeignMaxAmountResponse data);

        void onFail(BaseResponseData.DiscountResponseError error);
    }

    private ForeignInternalTransferMaxAmountRequestListenr listenr;

    public ForeignInternalTransferMaxAmountRequest(ForeignInternalTransferMaxAmountRequestListenr listenr) {
        super("", ForeignMaxAmountResponse.class);

        this.listenr = listenr;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        listenr.onFail(error);
    }

    @Override
    protected void onStatusSuccess() {
        // No cast is needed because the class is typed on ForeignMaxAmountResponse, so getResponse
        // returns that type directly.
        listenr.onSuccess(responseHandler.getResponse());
    }

    public void setParams(ForeignTransferRequest params) {
        super.setParams();

        setBody(params);
    }
}
