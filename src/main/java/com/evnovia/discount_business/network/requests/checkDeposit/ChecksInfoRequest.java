/*
 * Fetches check information named checkDeposits/checksComments/checksInfoSME, which carries
 * neither a body nor extra path segments. On success the handler's response is cast to
 * CheksInfoData and passed to onCheksInfoRequestListenerRequestReceived. Status errors go to
 * onCheksInfoRequestFailed. Request failures only reach the base implementation, because
 * onRequestFailed just calls super.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheksInfoData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ChecksInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public ChecksInfoRequest(ChecksInfoRequestListener checksInfoRequestListener){
        super("", CheksInfoData.class);
        this.cheksInfoRequestListener = checksInfoRequestListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ REQUEST FAILED ------
    @Override
    public void onRequestFailed() {
        // No listener call happens here, so a failed request reaches the caller only through the
        // base class's handling.
        super.onRequestFailed();
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        cheksInfoRequestListener.onCheksInfoRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        // This cast matches CheksInfoData, the class passed to the super constructor.
        cheksInfoRequestListener.onCheksInfoRequestListenerRequestReceived((CheksInfoData)this.responseHandler.getResponse());
    }
    //endregion

    //region------ SET PARAMETERS ------
    @Override
    public void setParams() {
        // Nothing is added beyond the base parameters, because the full request path is already
        // held in REQUEST_NAME.
        super.setParams();
    }
    //endregion

    //region------ LISTENER INTERFACE ------
    public interface ChecksInfoRequestListener{
        public void onCheksInfoRequestListenerRequestReceived(CheksInfoData response);
        public void onCheksInfoRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------
    private static final String REQUEST_NAME = "checkDeposits/checksComments/checksInfoSME";
    /**
     * This listener must be non-null, because both status hooks call it without a check.
     */
    private ChecksInfoRequestListener cheksInfoRequestListener;
    //endregion
}
