/*
 * Looks up a linked foreign account with a POST to foreign/accountInfo and reports the parsed
 * ForeignAccountResponse or the error to one listener. setParams packs six account fields into a
 * new LinkedAccountRequest and sends it as the JSON body.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignAccountResponse;
import com.evnovia.discount_business.data.Foreign.LinkedAccountRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ForeignAccountInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "foreign/accountInfo";

    public interface ForeignAccountInfoRequestListener {
        void onForeignAccountInfoRequestReceived(ForeignAccountResponse data);
        void onForeignAccountInfoRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private ForeignAccountInfoRequestListener foreignAccountInfoRequestListener;

    public ForeignAccountInfoRequest(ForeignAccountInfoRequestListener foreignAccountInfoRequestListener) {
        super("", ForeignAccountResponse.class);

        this.foreignAccountInfoRequestListener = foreignAccountInfoRequestListener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        foreignAccountInfoRequestListener.onForeignAccountInfoRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The result is cast to ForeignAccountResponse, the class given to the base for parsing.
        foreignAccountInfoRequestListener.onForeignAccountInfoRequestReceived((ForeignAccountResponse)responseHandler.getResponse());
    }

    /**
     * The six values are passed to setInfo in this order: account number, bank ID, branch ID,
     * account control, currency and SWIFT code. All six are Strings, so swapping two arguments
     * still compiles but fills the wrong fields.
     */
    public void setParams(String accNumb,String bankID,String branchID,String accountControl,String currency,String foreignSwiftCode)     {
        super.setParams();

        LinkedAccountRequest linkedAccountRequest=new LinkedAccountRequest();
        linkedAccountRequest.setInfo(accNumb, bankID, branchID, accountControl, currency, foreignSwiftCode);

        setBody(linkedAccountRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
