/*
 * Builds a POST request to foreign/CALinkedAccountsDetails whose JSON body is a
 * ForeignAccountsRequest, and reports the outcome to one listener. The caller constructs it with
 * the listener and calls one of the setParams overloads to set the body. The base class then calls
 * onStatusSuccess or onStatusFailed, which pass on the parsed CALinkedAccountsDetailsData or the
 * error.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.ForeignAccountsRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CALinkedAccountsDetailsRequest extends DiscountGsonRequest<CALinkedAccountsDetailsData> {

    private static final String REQUEST_NAME = "foreign/CALinkedAccountsDetails";

    public interface CALinkedAccountsDetailsListener {
        void onCALinkedAccountsDetailsReceived(CALinkedAccountsDetailsData data);
        void onCALinkedAccountsDetailsFailed(BaseResponseData.DiscountResponseError error);
    }

    private CALinkedAccountsDetailsListener cALinkedAccountsDetailsListener;

    public CALinkedAccountsDetailsRequest(CALinkedAccountsDetailsListener cALinkedAccountsDetailsListener) {
        // The base class is given CALinkedAccountsDetailsData.class as the type to parse the
        // response into, so getResponse in onStatusSuccess returns that type without a cast.
        super("", CALinkedAccountsDetailsData.class);

        this.cALinkedAccountsDetailsListener = cALinkedAccountsDetailsListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        cALinkedAccountsDetailsListener.onCALinkedAccountsDetailsFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        cALinkedAccountsDetailsListener.onCALinkedAccountsDetailsReceived(responseHandler.getResponse());
    }

    public void setParams(ForeignAccountsRequest request) {
        super.setParams();

        setBody(request);
    }

    /**
     * Wraps the account number and bank ID in a new ForeignAccountsRequest, so the body has the
     * same type as the one the other overload sends.
     */
    public void setParams(String accountNumber, String bankID) {
        super.setParams();

        ForeignAccountsRequest foreignAccountsRequest = new ForeignAccountsRequest();
        foreignAccountsRequest.setAccountNumber(accountNumber, bankID);
        setBody(foreignAccountsRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
