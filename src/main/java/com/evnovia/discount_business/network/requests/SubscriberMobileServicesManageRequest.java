/*
 * POSTs an AddSubscriberRequest body to "/capitalMarketWidget/subscriberMobileServicesManage" and
 * passes a SubscriberMobileServicesResponse to a listener. Its onRequestSuccess replaces the base
 * one, so action, session-expiry, error-code and empty-body checks are skipped: any non-null
 * parsed response counts as success. Transport failures still go through the base onRequestFailed.
 */
package com.evnovia.discount_business.network.requests;

import android.content.Context;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.servicesRegistration.AddSubscriberRequest;
import com.evnovia.discount_business.data.servicesRegistration.SubscriberMobileServicesResponse;

public class SubscriberMobileServicesManageRequest<ResponseClass extends BaseResponseData>
        extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "capitalMarketWidget";
    Context context;
    private SubscriberMobileRequestListener subscriberMobileRequestListener;


    public SubscriberMobileServicesManageRequest(SubscriberMobileRequestListener subscriberMobileRequestListener) {
        // Fixes the parsed response class, which makes the casts in onRequestSuccess and
        // onStatusSuccess hold.
        super("", SubscriberMobileServicesResponse.class);
        this.subscriberMobileRequestListener = subscriberMobileRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    public void onRequestSuccess() {

        SubscriberMobileServicesResponse baseResponseData = (SubscriberMobileServicesResponse) getResponse();
        if (baseResponseData == null) {
            // A null parsed response fails with a null error, so the listener must accept null.
            onStatusFailed(null);
        } else {
            // onDataLoaded runs before onStatusSuccess, so the response is ready before the
            // listener reads it.
            baseResponseData.onDataLoaded();
            onStatusSuccess();
        }
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        subscriberMobileRequestListener.onSubscriberMobileRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        subscriberMobileRequestListener.onSubscriberMobileRequestReceived((SubscriberMobileServicesResponse)
                responseHandler.getResponse());
    }

    private static final String SUBSCRIBER_MOBILE_SERVICES_MANAGE = "subscriberMobileServicesManage";

    public void setParams(AddSubscriberRequest addSubscriberRequest) {

        // Must come first so the shared headers are added and getComplexUrl does not throw.
        super.setParams();

        pathParams.add(SUBSCRIBER_MOBILE_SERVICES_MANAGE);

        // The object is handed to the base class's setBody rather than being serialized here.
        setBody(addSubscriberRequest);

    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface SubscriberMobileRequestListener {
        void onSubscriberMobileRequestReceived(SubscriberMobileServicesResponse subscrieberMobileResponse);

        void onSubscriberMobileRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
