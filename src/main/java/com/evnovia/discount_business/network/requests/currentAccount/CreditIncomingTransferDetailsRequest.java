/*
 * Posts a request for the details of an incoming credit transfer. The listener given at
 * construction receives either the typed CreditIncomingTransferData or the error object. setParams
 * attaches an AccountUrnRequest as the body. onRequestFailed is overridden, but it only calls
 * super, so the listener is not notified from that path in this class.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.AccountUrnRequest;
import com.evnovia.discount_business.data.currentAccount.CreditIncomingTransferData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditIncomingTransferDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    /**
     * This is the request name stored in requestName; it is not a path with a slash, unlike most
     * names in this package.
     */
    private static final String CREDIT_INCOMING_TRANSFER_DETAILS = "creditIncomingTransferDetails";
    private CreditIncomingTransferDetailsRequestListener creditIncomingTransferDetailsRequestListener;

    public CreditIncomingTransferDetailsRequest(CreditIncomingTransferDetailsRequestListener creditIncomingTransferDetailsRequestListener) {
        super("", CreditIncomingTransferData.class);
        this.creditIncomingTransferDetailsRequestListener = creditIncomingTransferDetailsRequestListener;
        requestName = CREDIT_INCOMING_TRANSFER_DETAILS;

    }

    @Override
    public void onRequestFailed() {
        // Only the inherited handling runs; neither listener method is called here.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        creditIncomingTransferDetailsRequestListener.onCreditIncomingTransferDetailsRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast assumes the parsed response is a CreditIncomingTransferData, which is the class
        // given to super.
        creditIncomingTransferDetailsRequestListener.onCreditIncomingTransferDetailsRequestReceived((CreditIncomingTransferData) responseHandler.getResponse());
    }


    public void setParams(AccountUrnRequest accountUrnRequest) {
        super.setParams();
        // The AccountUrnRequest becomes the body after the inherited setParams has run.
        setBody(accountUrnRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface CreditIncomingTransferDetailsRequestListener {
        void onCreditIncomingTransferDetailsRequestReceived(CreditIncomingTransferData mResponse);

        void onCreditIncomingTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError e);
    }


}
