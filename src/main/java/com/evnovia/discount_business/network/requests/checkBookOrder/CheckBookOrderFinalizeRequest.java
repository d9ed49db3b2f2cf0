/*
 * Finalizes a checkbook order by POSTing a CheckbookExecutionOrderData body to the checks endpoint
 * under checkBookOrder/finalization, and reports to CheckOrderFinilizeRequestListener. setParams
 * must be called with the execution data before sending, since it adds both path segments and the
 * body. A successful status casts the response to CheckbookOrderFinalizationResponse, the class
 * given to the super constructor. A failed status forwards the server error.
 */
package com.evnovia.discount_business.network.requests.checkBookOrder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.CheckbookExecutionOrderData;
import com.evnovia.discount_business.data.checkBookOrder.CheckbookOrderFinalizationResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckBookOrderFinalizeRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>{

    private static final String REQUEST_NAME = "checks";
    private static final String FINILIZATION = "finalization";
    private static final String CHECK_BOOK_ORDER = "checkBookOrder";
    private CheckBookOrderFinalizeRequest.CheckOrderFinilizeRequestListener checkOrderFinilizeRequestListener;

    public CheckBookOrderFinalizeRequest(CheckBookOrderFinalizeRequest.CheckOrderFinilizeRequestListener checkOrderFinilizeRequestListener) {
        super("", CheckbookOrderFinalizationResponse.class);
        this.checkOrderFinilizeRequestListener = checkOrderFinilizeRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error){
        checkOrderFinilizeRequestListener.onCheckOrderFinalizeRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        CheckbookOrderFinalizationResponse data =(CheckbookOrderFinalizationResponse) responseHandler.getResponse();
        checkOrderFinilizeRequestListener.onCheckOrderFinalizeRequestReceived(data);
    }

    public void setParams(CheckbookExecutionOrderData checkbookOrder){
        super.setParams();
        // checkBookOrder must come before finalization; swapping these two calls would change the
        // path that is sent.
        pathParams.add(CHECK_BOOK_ORDER);
        pathParams.add(FINILIZATION);
        // The execution data is passed to setBody as it is and becomes the POST body.
        setBody(checkbookOrder);
    }

    @Override
    public String getMethod(){
        return  "POST";
    }

    public interface CheckOrderFinilizeRequestListener{
        void onCheckOrderFinalizeRequestReceived(CheckbookOrderFinalizationResponse data);
        void onCheckOrderFinalizeRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
