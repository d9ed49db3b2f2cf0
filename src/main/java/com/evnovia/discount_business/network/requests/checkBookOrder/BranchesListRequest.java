/*
 * Requests the branch list for the checkbook-order flow from the transfers endpoint and passes the
 * result to a BranchesListRequestListener. setParams adds two path segments and a
 * FetchAddressNames query flag whose value depends on a pilot feature. onStatusSuccess casts the
 * response to BankBranchesData before handing it over, and onStatusFailed forwards the server
 * error unchanged.
 */
package com.evnovia.discount_business.network.requests.checkBookOrder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.attrs.PilotScreenMapper;

public class BranchesListRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "transfers";
    private static final String BANK_ID = "11";
    private static final String BRANCHES_LIST = "branchesList";
    private BranchesListRequestListener branchesListRequestListener;

    public BranchesListRequest(BranchesListRequestListener branchesListRequestListener) {
        super("", BankBranchesData.class);
        this.branchesListRequestListener = branchesListRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only delegates to the base class; nothing on this path notifies the listener.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        branchesListRequestListener.onBranchesListRequestFailed(error);
    }


    @Override
    protected void onStatusSuccess() {
      BankBranchesData data = (BankBranchesData) responseHandler.getResponse();
      branchesListRequestListener.onBranchesListRequestListenerRequestReceived(data);
    }

    public void setParams(String pathParam){
        super.setParams();
        // The segments are added in this order, branchesList first and then the caller's value.
        // For example, setParams("12") adds branchesList and then 12.
        pathParams.add(BRANCHES_LIST);
        pathParams.add(pathParam);
        // The flag is "1" when the BranchExtensionForCheckbookOrderBranch pilot is enabled and "0"
        // otherwise, so every call sends the parameter.
        addQueryStringParam("FetchAddressNames", (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.BranchExtensionForCheckbookOrderBranch) ? "1" : "0"));
    }

    public interface BranchesListRequestListener{
        void onBranchesListRequestListenerRequestReceived(BankBranchesData response);
        void onBranchesListRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
