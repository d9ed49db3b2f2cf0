/*
 * Builds a request for check deposit terms whose endpoint name depends on the customer type, then
 * hands the parsed result or the error to one listener. The constructor picks the endpoint once;
 * afterwards the base class runs the request and calls onStatusSuccess or onStatusFailed, and each
 * of these forwards to the listener.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheksTemrsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ChecksTermsRequest<ResponseClass extends BaseResponseData>
    extends DiscountGsonRequest<ResponseClass> {

    public interface ChecksTermsRequestListener {
        void onChecksTermsRequestReceived(CheksTemrsData response);
        void onChecksTermsRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private ChecksTermsRequestListener checksTermsRequestListener;
    private static final String REQUEST_NAME =
        "checkDeposits/checksComments/checksTerms";
    private static final String REQUEST_NAME_PRIVATE =
        "checkDeposits/checksComments/checksTermsSME";
    private static final String REQUEST_NAME_SMALL_BUSINESS =
        "checkDeposits/checksComments/checksTermsSMEEsekKatan";
    private static final String REQUEST_NAME_BIG_BUSINESS =
        "checkDeposits/checksComments/checksTermsSMEEsekGadol";

    public ChecksTermsRequest(ChecksTermsRequestListener checksTermsRequestListener, String customerType) {
        // The empty name given to super is replaced straight after by setRequestName, which writes
        // the inherited requestName field.
        super("", CheksTemrsData.class);
        setRequestName(customerType);
        this.checksTermsRequestListener = checksTermsRequestListener;

    }

    private void setRequestName(String customerType){

        // Matching is exact and case-sensitive, so "private" falls to the default general terms
        // endpoint; a null customerType throws NullPointerException in a String switch.
        switch (customerType){
            case "Private":
                requestName = REQUEST_NAME_PRIVATE;
                break;
            case "SmallBusiness":
                requestName = REQUEST_NAME_SMALL_BUSINESS;
                break;

            case "Business":
                requestName = REQUEST_NAME_BIG_BUSINESS;
                break;
            default:
                requestName = REQUEST_NAME;
                break;
        }
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        checksTermsRequestListener.onChecksTermsRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The class is generic but super gets CheksTemrsData.class, so the stored response is cast
        // back to that type; the listener is called without a null check.
        checksTermsRequestListener.onChecksTermsRequestReceived((CheksTemrsData) responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        super.setParams();
    }
}
