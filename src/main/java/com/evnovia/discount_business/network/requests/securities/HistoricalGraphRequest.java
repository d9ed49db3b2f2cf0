/*
 * Fetches a security's historical graph from securities/historicalGraph, addressing it by an
 * identifier and a period code as two path values. Its own PeriodCodeType turns each period into
 * the short code placed in the path. After setParams, the base request runs the call and one of
 * the status hooks passes the SecurityHistoricalGraphResponse or the error to the
 * HistoricalGraphRequestListener.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.SecurityHistoricalGraphResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class HistoricalGraphRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/historicalGraph";
    private HistoricalGraphRequest.HistoricalGraphRequestListener historicalGraphRequestListener;

    public interface HistoricalGraphRequestListener {
        void onHistoricalGraphRequestFailed(BaseResponseData.DiscountResponseError error);
        void onHistoricalGraphRequestReceived(SecurityHistoricalGraphResponse response);
    }

    /**
     * Each constant's code comes back from toString, e.g. DayPeriod gives "d" and YearPeriod gives
     * "Y"; valueOf still parses constant names, not codes.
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

    public HistoricalGraphRequest(HistoricalGraphRequestListener historicalGraphRequestListener) {
        super("", SecurityHistoricalGraphResponse.class);
        this.historicalGraphRequestListener = historicalGraphRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base failure logic runs; no listener callback is made here.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // Assumes the response is of SecurityHistoricalGraphResponse, the class given to super;
        // otherwise ClassCastException is thrown.
        historicalGraphRequestListener.onHistoricalGraphRequestReceived((SecurityHistoricalGraphResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        historicalGraphRequestListener.onHistoricalGraphRequestFailed(error);
    }

    public void setParams(String params, PeriodCodeType periodCodeType) {
        super.setParams();
        pathParams.add(params);
        // The identifier is added before the code, e.g. setParams("X", MonthPeriod) adds "X" then
        // "M"; passing a null period throws NullPointerException at toString, after "X" has been
        // added.
        pathParams.add(periodCodeType.toString());
    }

}
