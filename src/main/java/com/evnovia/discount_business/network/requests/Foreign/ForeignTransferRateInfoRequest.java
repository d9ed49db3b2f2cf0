/*
 * Gets rate information for a foreign transfer with a POST to
 * foreignTransfers/foreignTransferRateInfo, sending TransferDetails as the body. It reports the
 * parsed ForeignTransferRateData or the error to one listener.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignTransferRateData;
import com.evnovia.discount_business.data.Foreign.TransferDetails;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ForeignTransferRateInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "foreignTransfers/foreignTransferRateInfo";

    public interface ForeignTransferRateInfoRequestListener {
        void onForeignTransferRateInfoRequestReceived(ForeignTransferRateData data);
        void onForeignTransferRateInfoRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    /**
     * This field receives both callbacks and is set only in the constructor.
     */
    private ForeignTransferRateInfoRequestListener foreignAccountInfoRequestListener;

    public ForeignTransferRateInfoRequest(ForeignTransferRateInfoRequestListener foreignAccountInfoRequestListener) {
        super("", ForeignTransferRateData.class);

        this.foreignAccountInfoRequestListener = foreignAccountInfoRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        foreignAccountInfoRequestListener.onForeignTransferRateInfoRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The result is cast to ForeignTransferRateData, the class given to the base for parsing.
        foreignAccountInfoRequestListener.onForeignTransferRateInfoRequestReceived((ForeignTransferRateData)responseHandler.getResponse());
    }

    public void setParams(TransferDetails data)     {
        super.setParams();

        // TransferDetails is sent as the body as given, and this class adds no path or query
        // parameters.
        setBody(data);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
