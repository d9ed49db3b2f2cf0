/*
 * Posts an AccountOwnerDeclareBean to the accountOwnerNewDeclare endpoint, the same request name
 * AddAccountOwnerRequest uses, and reports through a
 * BusinessCaseAccountOwnerSetDeclareRequestListener. setParams must be called with the bean before
 * sending. The response is parsed as BusinessCaseAccountOwnerSetDeclareData regardless of the
 * ResponseClass argument, which is why onStatusSuccess casts it. The listener is final and set
 * once in the constructor.
 */
package com.evnovia.discount_business.network.requests.BusinessOwnerActions;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerSetDeclareData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AccountOwnerDeclareBean;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BusinessCaseAccountOwnerSetDeclareRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private final BusinessCaseAccountOwnerSetDeclareRequestListener listener;
    private static final String REQUEST_NAME = "businessCase/accountOwnerNewDeclare";

    public BusinessCaseAccountOwnerSetDeclareRequest(BusinessCaseAccountOwnerSetDeclareRequestListener listener) {
        super("", BusinessCaseAccountOwnerSetDeclareData.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // The listener is called without a null check, so the constructor needs a non-null
        // listener.
        listener.onRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        listener.onRequestSucceeded((BusinessCaseAccountOwnerSetDeclareData) responseHandler.getResponse());

    }

    public void setParams(AccountOwnerDeclareBean accountOwnerDeclareBean) {
        super.setParams();
        setBody(accountOwnerDeclareBean);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface BusinessCaseAccountOwnerSetDeclareRequestListener {
        void onRequestFailed(BaseResponseData.DiscountResponseError error);

        void onRequestSucceeded(BusinessCaseAccountOwnerSetDeclareData data);
    }
}
