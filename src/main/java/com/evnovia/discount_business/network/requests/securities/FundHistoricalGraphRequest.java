/*
 * Fetches historical graph data for a fund from securities/fundHistoricalGraph, using two path
 * values: the fund identifier and a one-letter period code. PeriodCodeType maps each period to the
 * code that is sent. setParams appends both values, and the base request then runs a status hook
 * that forwards the FundHistoricalGraphResponse or the error to the listener.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.FundHistoricalGraphResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class FundHistoricalGraphRequest <ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/fundHistoricalGraph";
    private FundHistoricalGraphRequest.FundHistoricalGraphRequestListener fundHistoricalGraphRequestListener;

    public interface FundHistoricalGraphRequestListener {
        void onFundHistoricalGraphRequestFailed(BaseResponseData.DiscountResponseError error);
        void onFundHistoricalGraphRequestReceived(FundHistoricalGraphResponse response);
    }

    /**
     * toString is overridden to return the code, so name() still gives the constant name, and
     * valueOf expects names like WeekPeriod rather than codes like W.
     */
    public enum PeriodCodeType {
        DayPeriod("d"),
        WeekPeriod("W"),
        MonthPeriod("M"),
        QuarterPeriod("Q"),
        YearPeriod("Y");

        private String value;

        PeriodCodeType(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }
    }

    public FundHistoricalGraphRequest(FundHistoricalGraphRequest.FundHistoricalGraphRequestListener fundHistoricalGraphRequestListener) {
        super("", FundHistoricalGraphResponse.class);
        this.fundHistoricalGraphRequestListener = fundHistoricalGraphRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // The listener is not notified here; only the base failure handling runs.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // Casts to FundHistoricalGraphResponse, the class given to super; a mismatch throws
        // ClassCastException.
        fundHistoricalGraphRequestListener.onFundHistoricalGraphRequestReceived((FundHistoricalGraphResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        fundHistoricalGraphRequestListener.onFundHistoricalGraphRequestFailed(error);
    }

    public void setParams(String params, PeriodCodeType periodCodeType) {
        super.setParams();
        pathParams.add(params);
        // Values are added identifier first, then code. For example, setParams("X", QuarterPeriod)
        // adds "X" then "Q". A null period throws NullPointerException after the identifier is
        // already added.
        pathParams.add(periodCodeType.toString());
    }

}
