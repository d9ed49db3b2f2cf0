/*
 * Fetches legal comment text from securities/legalComments for one page type, sent as the pageId
 * query parameter rather than as a path value. LegalInfoType supplies the allowed page values, and
 * each constant's toString gives the text that is sent. The base request then calls a status hook
 * that forwards the LegalCommentsResponse or the error to a LegalInfoListener.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.LegalCommentsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LegalInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String PAGE_ID = "pageId";
    private static final String REQUEST_NAME = "securities/legalComments";
    private LegalInfoRequest.LegalInfoListener legalInfoListener;

    public interface LegalInfoListener {
        void onLegalInfoRequestFailed(BaseResponseData.DiscountResponseError error);
        void onLegalInfoRequestReceived(LegalCommentsResponse response);
    }

    public LegalInfoRequest(LegalInfoRequest.LegalInfoListener legalInfoListener) {
        super("", LegalCommentsResponse.class);
        this.legalInfoListener = legalInfoListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        // Casts to LegalCommentsResponse, the class handed to super; a different runtime type
        // throws ClassCastException.
        legalInfoListener.onLegalInfoRequestReceived((LegalCommentsResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        legalInfoListener.onLegalInfoRequestFailed(error);
    }

    public void setParams(LegalInfoType pageId) {
        super.setParams();
        // For example, FUND_BUY adds pageId with the value FundBuy; a null pageId throws
        // NullPointerException after the base setParams has already run.
        addQueryStringParam(PAGE_ID, pageId.toString());
    }

    /**
     * toString returns the wire value, which differs in case from the constant name
     * (SECURITIES_INFO gives securitiesInfo), so valueOf cannot parse the wire value back.
     */
    public enum LegalInfoType {
        SECURITIES_INFO("securitiesInfo"),
        STOCK_BUY("StockBuy"),
        MAOF_BUY("MaofBuy"),
        FUND_BUY("FundBuy"),
        FOREIGN_BUY("ForeignBuy"),
        BUY_OR_SELL("BuyOrSell");

        private String value;

        LegalInfoType(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }
    }

}
