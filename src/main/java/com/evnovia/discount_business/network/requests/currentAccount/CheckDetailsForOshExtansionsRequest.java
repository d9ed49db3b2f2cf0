/*
 * Posts a check-details query and reports the result to a listener given at construction.
 * setParams attaches a LastTransactionRequest as the body. onStatusSuccess casts the stored
 * response to CheckDetailsForOshExtensionsData before handing it on, and onStatusFailed forwards
 * the error object. Unlike CheckDetailsRequest, it overrides isValidResponse, so a response counts
 * only when its error object holds one of a fixed list of return codes.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsForOshExtensionsData;
import com.evnovia.discount_business.data.currentAccount.LastTransactionRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDetailsForOshExtansionsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "checks/details";
    private ChecksDetailsListener checksDetailsListener;

    public CheckDetailsForOshExtansionsRequest(ChecksDetailsListener checksDetailsListener) {
        super("", CheckDetailsForOshExtensionsData.class);
        this.checksDetailsListener = checksDetailsListener;
        // requestName is an inherited field set after super returns. "checks/details" is also the
        // name CheckDetailsRequest uses, so the two classes differ only in body type, response
        // type and validity rule.
        requestName = REQUEST_NAME;

    }



    // The response is accepted only when it carries one of these return codes
    @Override
    protected boolean isValidResponse() {
        // A missing response, error object or return code makes this method return false.
        BaseResponseData.DiscountResponseError error = responseHandler.getResponse() != null ? responseHandler.getResponse().getError() : null;
        if (error == null || error.getReturnedCode() == null) {
            return false;
        }
        // Each of the listed return codes counts as valid; any other code, including a null one,
        // makes this method return false.
        return  getResponse()!= null &&(error.getReturnedCode().equals("RET010040") ||error.getReturnedCode().equals("RET010039") || error.getReturnedCode().equals("RET010038") || error.getReturnedCode().equals("RET010037") || error.getReturnedCode().equals("RET010041")|| error.getReturnedCode().equals("RET010011"));
    }
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // The error object goes to the listener unchanged; nothing is cached or retried here.
        checksDetailsListener.onChecksDetailsFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the response class passed to super in the constructor, so the listener
        // receives typed check details.
        checksDetailsListener.onChecksDetailsReceived((CheckDetailsForOshExtensionsData) responseHandler.getResponse());
    }

    public void setParams(LastTransactionRequest lastTransactionRequestadd) {
        // As in every request of this package, the inherited setParams runs first and the body is
        // attached after it.
        super.setParams();
        setBody(lastTransactionRequestadd);
    }

    @Override
    protected void parseResponse(ResponseClass response) {
        super.parseResponse(response);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Each outcome hook calls exactly one method of this listener.
     */
    public interface ChecksDetailsListener {
        void onChecksDetailsReceived(CheckDetailsForOshExtensionsData mResponse);

        void onChecksDetailsFailed(BaseResponseData.DiscountResponseError e);
    }


}
