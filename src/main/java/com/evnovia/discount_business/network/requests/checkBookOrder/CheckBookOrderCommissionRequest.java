/*
 * Sends the order by POST to the checks endpoint under checkBookOrder/commission and reports back
 * through CheckOrderCommissionRequestListener. Callers create the request with a listener and must
 * call setParams with the order data before sending, because that call both sets the path and
 * attaches the body. On success the response is cast to CheckBookOrderCommissionData, the class
 * given to the super constructor. On a failed status the server error is forwarded unchanged.
 */
package com.evnovia.discount_business.network.requests.checkBookOrder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.CheckbookOrderData;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderCommissionData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Posts the checkbook order data to get the order's commission
 * */
public class CheckBookOrderCommissionRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "checks";
    private static final String CHECK_BOOK_ORDER = "checkBookOrder";
    private static final String COMISSION = "commission";
    private CheckOrderCommissionRequestListener checkOrderCommissionRequestListener;

    public CheckBookOrderCommissionRequest(CheckOrderCommissionRequestListener checkOrderCommissionRequestListener) {
        super("", CheckBookOrderCommissionData.class);
        this.checkOrderCommissionRequestListener = checkOrderCommissionRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        checkOrderCommissionRequestListener.onCheckOrderCommissionRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        CheckBookOrderCommissionData data =(CheckBookOrderCommissionData) responseHandler.getResponse();
        checkOrderCommissionRequestListener.onCheckOrderCommissionRequestReceived(data);
    }

    public void setParams(CheckbookOrderData checkOrderData){
        super.setParams();
        // The segments are added in this order, checkBookOrder before commission, after whatever
        // super.setParams has set up.
        pathParams.add(CHECK_BOOK_ORDER);
        pathParams.add(COMISSION);
        // The order object itself goes to setBody. No JSON is built here, unlike the push
        // registration request, which fills the body buffer directly.
        setBody(checkOrderData);
    }

    @Override
    public String getMethod(){
        return  "POST";
    }

    public interface CheckOrderCommissionRequestListener{
        void onCheckOrderCommissionRequestReceived(CheckBookOrderCommissionData data);
        void onCheckOrderCommissionRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
