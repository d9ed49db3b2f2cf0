/*
 * Posts a MailFetchRequest to the notifications center indicator endpoint. The listener then
 * receives either the parsed NotificationsCenterResponse or the server error. The body comes only
 * from setParams, and getMethod fixes the verb to POST so that body is carried.
 */
package com.evnovia.discount_business.network.requests.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.MailFetchRequest;
import com.evnovia.discount_business.data.dashboard.NotificationsCenterResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class IndicatorRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "notificationsCenter/indicator";

    private IndicatorRequest.IndicatorRequestRequestListener indicatorRequestRequestListener;

    public IndicatorRequest(IndicatorRequest.IndicatorRequestRequestListener indicatorRequestRequestListener) {
        // NotificationsCenterResponse here must match the cast in onStatusSuccess.
        super("", NotificationsCenterResponse.class);

        this.indicatorRequestRequestListener = indicatorRequestRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        indicatorRequestRequestListener.onIndicatorRequestRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        indicatorRequestRequestListener.onIndicatorRequestRequestReceived((NotificationsCenterResponse) responseHandler.getResponse());
    }

    /**
     * No path or query values are added; the MailFetchRequest object itself becomes the body.
     */
    public void setParams(MailFetchRequest mailFetchRequest) {
        super.setParams();
        setBody(mailFetchRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface IndicatorRequestRequestListener {
        void onIndicatorRequestRequestFailed(BaseResponseData.DiscountResponseError error);

        void onIndicatorRequestRequestReceived(NotificationsCenterResponse data);
    }
}
