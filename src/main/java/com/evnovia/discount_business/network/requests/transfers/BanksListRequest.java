/*
 * Fetches a list of banks from transfers/banksList and parses it as BankListData. setParams adds
 * the single AllBanks query parameter before sending. The base class then hands the result to
 * onStatusSuccess or onStatusFailed, and each forwards it to the listener.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BanksListRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "transfers/banksList";

    public interface BanksListRequestListener {
        void onBankesListRequestListenerRequestReceived(BankListData accountsData);

        void onBankesListRequestFailed(BaseResponseData.DiscountResponseError responseError);

    }

    private BanksListRequestListener banksListRequestListener;

    public BanksListRequest(BanksListRequestListener banksListRequestListener) {
        super("", BankListData.class);
        this.banksListRequestListener = banksListRequestListener;
        requestName = REQUEST_NAME;

    }
    /**
     * Only delegates, so failure handling is the base class's.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        banksListRequestListener.onBankesListRequestListenerRequestReceived((BankListData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        banksListRequestListener.onBankesListRequestFailed(responseError);
    }

    public void setParams(boolean allBanks) {
        super.setParams();
        // The value is capitalized text, not Java's boolean form: setParams(true) adds
        // AllBanks=True and setParams(false) adds AllBanks=False.
        addQueryStringParam("AllBanks", allBanks ? "True" : "False");
    }

}
