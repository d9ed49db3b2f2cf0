/*
 * Fetches draft accounts with a GET and reports them to a listener. setParams builds two path
 * values: the account number held in the application-wide cache manager, and a filter date given
 * by the caller. On success the stored response is cast to DraftAccountsResponse; on failure the
 * error object is passed on.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.DraftAccountsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DraftAccountRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "checks/draftAccounts";
    private DraftAccountListener draftAccountListener;

    public DraftAccountRequest(DraftAccountListener draftAccountListener) {
        super("", DraftAccountsResponse.class);
        this.draftAccountListener = draftAccountListener;
        requestName = REQUEST_NAME;

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // The listener methods here start with a capital letter, unlike the other listeners in
        // this package.
        draftAccountListener.DraftAccountFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        draftAccountListener.DraftAccountReceived((DraftAccountsResponse) responseHandler.getResponse());
    }

    public void setParams(String AccountFilterDate) {
        super.setParams();
        // The account number is read from the cache at call time, so whatever value the cache
        // holds then is the one added, not one chosen by the caller.
        pathParams.add(DiscountApplication.cacheManager.getAccountNumber());
        pathParams.add(AccountFilterDate);
    }

    @Override
    public String getMethod() {
        // GET with no body set; both values go only through pathParams.
        return "GET";
    }

    public interface DraftAccountListener {
        void DraftAccountReceived(DraftAccountsResponse mResponse);

        void DraftAccountFailed(BaseResponseData.DiscountResponseError e);
    }


}
