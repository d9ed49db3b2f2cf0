/*
 * Posts an aggregation query for a set of accounts and reports the typed OshAggregationData, or
 * the error object, to a listener given at construction. setParams attaches an AccountsRequest as
 * the body. The outcome hooks only cast and forward; no caching or validity override is involved.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.AccountsRequest;
import com.evnovia.discount_business.data.currentAccount.OshAggregationData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class OshAggregationRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    /**
     * This shares the "lastTransactions/" prefix with LastTransactionsRequest but is stored as its
     * own request name.
     */
    private static final String REQUEST_NAME = "lastTransactions/aggregation";
    private OshAggregationRequestListener oshAggregationRequestListener;

    public OshAggregationRequest(OshAggregationRequestListener oshAggregationRequestListener) {
        super("", OshAggregationData.class);
        this.oshAggregationRequestListener = oshAggregationRequestListener;
        requestName = REQUEST_NAME;

    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        oshAggregationRequestListener.onOshAggregationRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on OshAggregationData being the class passed to super in the
        // constructor.
        oshAggregationRequestListener.onOshAggregationRequestReceived((OshAggregationData) responseHandler.getResponse());
    }

    public void setParams(AccountsRequest accountsAggregationRequest) {
        super.setParams();
        // The accounts object becomes the body after the inherited setParams has run; no path
        // values are added.
        setBody(accountsAggregationRequest);
    }


    @Override
    public String getMethod() {
        // POST, because the account list travels in the body.
        return "POST";
    }

    public interface OshAggregationRequestListener {
        void onOshAggregationRequestReceived(OshAggregationData mResponse);

        void onOshAggregationRequestFailed(BaseResponseData.DiscountResponseError e);
    }


}
