/*
 * Request that fetches the legal status of the account currently held in
 * DiscountApplication.cacheManager. setParams appends that account ID as a path parameter. The
 * response is parsed as AccountLegalStatusData. The outcome goes to one
 * AccountLegalStatusListener: onStatusSuccess passes it the parsed data, and onStatusFailed passes
 * it the error.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class AccountLegalStatusRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{

    private static final String REQUEST_NAME = "accountLegalStatus";

    private AccountLegalStatusListener accountLegalStatusRequestListener;

    public AccountLegalStatusRequest(AccountLegalStatusListener listener)
    {
        super("", AccountLegalStatusData.class);
        // The listener is stored without a null check. Both callbacks call it directly, so a
        // listener must be supplied.
        accountLegalStatusRequestListener = listener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        accountLegalStatusRequestListener.onAccountLegalStatusRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {

        // This cast matches the AccountLegalStatusData class given to super in the constructor.
        AccountLegalStatusData receivedData = (AccountLegalStatusData) responseHandler.getResponse();

        accountLegalStatusRequestListener.onAccountLegalStatusRequestReceived(receivedData);
    }

    @Override
    public void setParams()
    {
        // Base parameters are set first, so the account ID is added to pathParams after whatever
        // the parent put there.
        super.setParams();

        // The ID is read from the cache manager each time setParams runs, so it reflects the
        // current account at that moment rather than at construction.
        pathParams.add(DiscountApplication.cacheManager.getCurrentAccountId());
    }

    public interface AccountLegalStatusListener
    {

        void onAccountLegalStatusRequestReceived(AccountLegalStatusData response);

        void onAccountLegalStatusRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
