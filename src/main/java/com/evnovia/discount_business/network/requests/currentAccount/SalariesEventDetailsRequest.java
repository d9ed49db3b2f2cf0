/*
 * Loads the details of one salaries event chosen by the caller, as a GET whose path parameters
 * come from five fields of the selected EventDetails. The response is read as
 * SalariesEventsDetailsData. isValidResponse also checks that the response actually holds salaries
 * event details. On success the parsed object goes to the listener, and on a failed status the
 * error object goes to the listener.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.EventDetails;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SalariesEventDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "sme/salaries/salariesEventDetails";
    /**
     * Must be non-null, because both status callbacks call it without a check.
     */
    private SalariesEventDetailsRequestListener salariesEventDetailsRequestListener;

    public SalariesEventDetailsRequest(SalariesEventDetailsRequestListener salariesEventDetailsRequestListener) {
        super("", SalariesEventsDetailsData.class);
        this.salariesEventDetailsRequestListener = salariesEventDetailsRequestListener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected boolean isValidResponse() {
        // Assumes getResponse() returns the SalariesEventsDetailsData type given to the
        // constructor. It reports false only when that object's getSalariesEventDetails() is null.
        return ((SalariesEventsDetailsData)responseHandler.getResponse()).getSalariesEventDetails()!= null;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        salariesEventDetailsRequestListener.onSalariesEventDetailsRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        salariesEventDetailsRequestListener.onSalariesEventDetailsRequestReceived((SalariesEventsDetailsData)responseHandler.getResponse());
    }

    /**
     * selectedSalariesEventDetails must be non-null, because its fields are read directly.
     */
    public void setParams(EventDetails selectedSalariesEventDetails) {
        super.setParams();

        // The five segments go in a fixed order: AccountNumber, URN, EmployerType, EventStatus,
        // EventStatusDescription. Reordering these lines changes the order of the path parameters.
        pathParams.add(selectedSalariesEventDetails.AccountNumber);
        pathParams.add(selectedSalariesEventDetails.URN);
        pathParams.add(selectedSalariesEventDetails.EmployerType);
        pathParams.add(selectedSalariesEventDetails.EventStatus);
        pathParams.add(selectedSalariesEventDetails.EventStatusDescription);
    }

    @Override
    public String getMethod() {
        // Fixed to GET, so the event is identified only through the path segments above, and no
        // body is set.
        return "GET";
    }

    public interface SalariesEventDetailsRequestListener {
        void onSalariesEventDetailsRequestReceived(SalariesEventsDetailsData data);

        void onSalariesEventDetailsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }

}
