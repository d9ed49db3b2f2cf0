/*
 * Posts edited account-owner declaration details to the accountOwnerUpdateDeclare endpoint and
 * reports through an UpdateOwnerRequestListenr. It reuses AddAccountOwnerData as its response type
 * and AccountOwnerDeclareDetails as its body. It therefore shares both shapes with
 * AddAccountOwnerRequest and differs only in request name and listener type. Call setParams before
 * sending: success delivers the parsed data to onSuccess, and failure delivers the error to
 * onFail.
 */
package com.evnovia.discount_business.network.requests.BusinessOwnerActions;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AddAccountOwnerData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AccountOwnerDeclareDetails;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class UpdateOwnerRequest extends DiscountGsonRequest<AddAccountOwnerData> {

    private UpdateOwnerRequestListenr listenr;
    private static final String REQUEST_NAME = "businessCase/accountOwnerUpdateDeclare";

    public UpdateOwnerRequest(UpdateOwnerRequestListenr listenr) {
        super("", AddAccountOwnerData.class);
        this.listenr = listenr;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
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

    public interface UpdateOwnerRequestListenr{
        public void onSuccess(AddAccountOwnerData data);
        public void onFail(BaseResponseData.DiscountResponseError error);
    }
}
