/*
 * Retrieves the key deposit list for the current account and forwards a DepositListData or the
 * server error to a listener. The account is read from the application's cache manager when
 * setParams is called, so it must be set there beforehand.
 */
package com.evnovia.discount_business.network.requests.deposits;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositListData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DepositsKeyDepositListRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "deposits/keyDepositList";

    private DepositsKeyDepositListRequestListener depositsKeyDepositListRequestListener;

    /**
     * The response is passed to the listener without a null check.
     */
    public DepositsKeyDepositListRequest(DepositsKeyDepositListRequestListener depositsKeyDepositListRequestListener) {
        // Kept in step with the DepositListData cast in onStatusSuccess.
        super("", DepositListData.class);

        this.depositsKeyDepositListRequestListener = depositsKeyDepositListRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // The error is passed through unchanged.
        depositsKeyDepositListRequestListener.onDepositsKeyDepositListRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        depositsKeyDepositListRequestListener.onDepositsKeyDepositListRequestReceived((DepositListData) responseHandler.getResponse());
    }

    public void setParams(String pathSegment) {
        super.setParams();
        // The cached account always comes first; setParams("2") with a cached account "A1" yields
        // the segments A1 then 2.
        pathParams.add(DiscountApplication.cacheManager.getCurrentAccountId());
        pathParams.add(pathSegment);
    }

    public interface DepositsKeyDepositListRequestListener {
        void onDepositsKeyDepositListRequestFailed(BaseResponseData.DiscountResponseError error);

        void onDepositsKeyDepositListRequestReceived(DepositListData data);
    }
}
