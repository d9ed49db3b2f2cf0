/*
 * Queries the list of salaries events with a POST whose body is the caller's EventRequest. After
 * setParams supplies that body, the reply is read as SalariesEventsQueryData. It is passed to the
 * listener on success, and the error object is passed on a failed status.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.currentAccount.EventRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SalariesEventsQueryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "sme/salaries/salariesEventsQuery";
    /**
     * Must be non-null, because both status callbacks call it without a check.
     */
    private SalariesEventsQueryListener salariesEventsQueryListener;


    public SalariesEventsQueryRequest(SalariesEventsQueryListener salariesEventsQueryListener) {
        super("", SalariesEventsQueryData.class);
        this.salariesEventsQueryListener = salariesEventsQueryListener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        salariesEventsQueryListener.onSalariesEventsQueryFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        salariesEventsQueryListener.onSalariesEventsQueryReceived((SalariesEventsQueryData)responseHandler.getResponse());
    }

    public void setParams(EventRequest eventRequest) {
        super.setParams();
        // No path segments are added here, so every search criterion travels inside the
        // EventRequest body.
        setBody(eventRequest);
    }

    @Override
    public String getMethod() {
        // The query goes out as a POST so that it can carry the EventRequest body set in
        // setParams.
        return "POST";
    }

    public interface SalariesEventsQueryListener {
        void onSalariesEventsQueryReceived(SalariesEventsQueryData data);

        void onSalariesEventsQueryFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
