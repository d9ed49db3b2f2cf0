/*
 * Posts a query for draft-check totals over an account and date range. setParams attaches an
 * AccountDateRangeRequest as the body. The listener receives either the typed
 * DraftChecksTotalsResponse or the error object. parseResponse is overridden but only delegates to
 * the inherited parsing.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.AccountDateRangeRequest;
import com.evnovia.discount_business.data.currentAccount.DraftChecksTotalsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DraftChecksTotalsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    /**
     * This is the name stored in requestName; it shares the "checks/" prefix with the
     * check-details and draft-account requests.
     */
    private static final String REQUEST_NAME = "checks/draftChecksTotals";
    private DraftChecksTotalsListener draftChecksTotalsListener;

    public DraftChecksTotalsRequest(DraftChecksTotalsListener draftChecksTotalsListener) {
        super("", DraftChecksTotalsResponse.class);
        this.draftChecksTotalsListener = draftChecksTotalsListener;
        requestName = REQUEST_NAME;

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        draftChecksTotalsListener.onDraftChecksTotalsFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on DraftChecksTotalsResponse being the class passed to super in the
        // constructor.
        draftChecksTotalsListener.onDraftChecksTotalsReceived((DraftChecksTotalsResponse) responseHandler.getResponse());
    }

    public void setParams(AccountDateRangeRequest request) {
        super.setParams();
        // The date-range object is sent whole as the body; this method adds no path or query
        // values.
        setBody(request);
    }

    @Override
    protected void parseResponse(ResponseClass response) {
        // Nothing is added beyond the inherited parsing.
        super.parseResponse(response);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface DraftChecksTotalsListener {
        void onDraftChecksTotalsReceived(DraftChecksTotalsResponse mResponse);

        void onDraftChecksTotalsFailed(BaseResponseData.DiscountResponseError e);
    }


}
