/*
 * Fetches one kind of check-deposit comment text (info, terms or notices) and hands it to an
 * optional listener. The kind is fixed at construction. setParams() then appends two segments to
 * pathParams after the base parameters: checksComments, then the segment for that kind. On success
 * the handler's response is cast to ChecksCommentsData, the class given to the super constructor.
 * Both status hooks do nothing when the listener is null.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.ChecksCommentsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositCommentsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositCommentsRequest(CheckDepositCommentsRequestListener checkDepositCommentsRequestListener, CheckDepositCommentsType checkDepositCommentsType){
        super("", ChecksCommentsData.class);
        this.checkDepositCommentsRequestListener = checkDepositCommentsRequestListener;
        this.checkDepositCommentsType = checkDepositCommentsType;
        // REQUEST_NAME is an instance field, not static. Instance field initializers run as soon
        // as the super call returns, so it already holds "checkDeposits" when this line runs.
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // A null listener is allowed here, and the outcome is then dropped instead of throwing.
        if(checkDepositCommentsRequestListener != null) {
            checkDepositCommentsRequestListener.onCheckDepositCommentsRequestFailed(error);
        }
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        if(checkDepositCommentsRequestListener != null) {
            checkDepositCommentsRequestListener.onCheckDepositCommentsRequestReceived((ChecksCommentsData) this.responseHandler.getResponse());
        }
    }
    //endregion

    //region------ SET PARAMETERS ------
    @Override
    public void setParams() {
        super.setParams();
        // The fixed checksComments segment always comes before the kind-specific segment.
        pathParams.add(CHECKS_COMMENTS);
        // For example, checksTerms leads to the segments "checksComments" then "checksTerms".
        // Switching on a null enum throws NullPointerException, so the type given to the
        // constructor has to be non-null before setParams() runs.
        switch (checkDepositCommentsType) {
            case checksInfo:
                pathParams.add(CHECKS_INFO);
                break;
            case checksTerms:
                pathParams.add(CHECKS_TERMS);
                break;
            case checksNotices:
                pathParams.add(CHECKS_NOTICES);
                break;
        }
    }
    //endregion

    //region------ LISTENER INTERFACE ------
    public interface CheckDepositCommentsRequestListener {
        public void onCheckDepositCommentsRequestReceived(ChecksCommentsData response);
        public void onCheckDepositCommentsRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ ENUMS ------
    public enum CheckDepositCommentsType {
        /**
         * Each constant matches a path segment with the same spelling, chosen in setParams().
         */
        checksNotices,
        checksTerms,
        checksInfo
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------
    private String REQUEST_NAME = "checkDeposits";
    private static final String CHECKS_COMMENTS = "checksComments";
    private static final String CHECKS_INFO = "checksInfo";
    private static final String CHECKS_TERMS = "checksTerms";
    private static final String CHECKS_NOTICES = "checksNotices";
    private CheckDepositCommentsRequestListener checkDepositCommentsRequestListener;
    private CheckDepositCommentsType checkDepositCommentsType;
    //endregion
}
