/*
 * Sends a new account-owner declaration as a POST body and reports the outcome through an
 * AddAccountOwnerRequestListenr. The caller builds the request with a listener, calls setParams
 * with the declaration details, then sends it. The base class invokes onStatusSuccess or
 * onStatusFailed, which forward to onSuccess with the parsed AddAccountOwnerData or to onFail with
 * the error.
 */
package com.evnovia.discount_business.network.requests.BusinessOwnerActions;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AddAccountOwnerData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AccountOwnerDeclareDetails;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class AddAccountOwnerRequest extends DiscountGsonRequest<AddAccountOwnerData> {
    private AddAccountOwnerRequestListenr listenr;
    private static final String REQUEST_NAME = "businessCase/accountOwnerNewDeclare";

    public AddAccountOwnerRequest(AddAccountOwnerRequestListenr listenr) {
        // AddAccountOwnerData.class matches the generic type, so getResponse in onStatusSuccess
        // already returns that type without a cast.
        super("", AddAccountOwnerData.class);
        this.listenr = listenr;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // The listener is used without a null check, so the constructor needs a non-null listener.
        listenr.onFail(e);
    }

    @Override
    protected void onStatusSuccess() {
        listenr.onSuccess(responseHandler.getResponse());
    }

    public void setParams(AccountOwnerDeclareDetails accountOwnerDeclareDetails) {
        super.setParams();
        setBody(accountOwnerDeclareDetails);

    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface AddAccountOwnerRequestListenr {
        public void onSuccess(AddAccountOwnerData data);

        public void onFail(BaseResponseData.DiscountResponseError error);
    }
}
