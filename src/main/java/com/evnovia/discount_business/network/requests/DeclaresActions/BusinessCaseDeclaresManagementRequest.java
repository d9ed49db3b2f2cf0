/*
 * Fetches declares-management data, parsed as DeclarantsResponse, and passes it to a
 * BusinessCaseDeclaresManagementRequestListener. It extends the base as a raw type, so getResponse
 * is untyped and the success path casts to DeclarantsResponse, the class given to the constructor.
 * No body or extra parameters are set and getMethod is not overridden, so setParams only runs the
 * base setup.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse;

public class BusinessCaseDeclaresManagementRequest extends BusinessCaseDeclaresBaseRequest {
    private BusinessCaseDeclaresManagementRequestListener listener;
    private static final String REQUEST_NAME = "businessCase/declaresManagement";

    public BusinessCaseDeclaresManagementRequest(BusinessCaseDeclaresManagementRequestListener listener) {
        super("", DeclarantsResponse.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // The listener is used without a null check, so the constructor needs a non-null listener.
        listener.onRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        listener.onRequestSucceeded((DeclarantsResponse) responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        super.setParams();
    }

    public interface BusinessCaseDeclaresManagementRequestListener {
        void onRequestFailed(BaseResponseData.DiscountResponseError error);

        void onRequestSucceeded(DeclarantsResponse data);
    }
}
