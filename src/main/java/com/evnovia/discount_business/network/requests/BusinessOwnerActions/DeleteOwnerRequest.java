/*
 * Asks the server to delete an account-owner declaration, posting the owner's AccountOwnerBankInfo
 * as the body and reporting through a DeleteOwnerRequestListenr. The caller constructs it with a
 * listener, calls setParams with the bank info, then sends it. onStatusSuccess passes the parsed
 * DeleteOwnerData to onSuccess, and onStatusFailed passes the error to onFail.
 */
package com.evnovia.discount_business.network.requests.BusinessOwnerActions;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.DeleteOwnerData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AccountOwnerBankInfo;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DeleteOwnerRequest extends DiscountGsonRequest<DeleteOwnerData> {
    private DeleteOwnerRequestListenr listenr;
    private static final String REQUEST_NAME = "businessCase/accountOwnerDeleteDeclare";
    public DeleteOwnerRequest(DeleteOwnerRequestListenr listenr) {
        super("", DeleteOwnerData.class);
        this.listenr=listenr;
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
    /**
     * Unlike the add and update requests, the body here is an AccountOwnerBankInfo rather than
     * AccountOwnerDeclareDetails.
     */
    public void setParams(AccountOwnerBankInfo accountOwnerBankInfo) {
        super.setParams();
        setBody(accountOwnerBankInfo);

    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface  DeleteOwnerRequestListenr{
        public void onSuccess(DeleteOwnerData data);
        public void onFail(BaseResponseData.DiscountResponseError error);
    }
}
