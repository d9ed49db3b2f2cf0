/*
 * Sends one check-deposit notices request for a chosen action and reports the outcome to a
 * callback as a Bundle. The constructor stores the cheque details and reads the current account id
 * from the cache manager. sendRequest builds the request parameters and sends them asynchronously,
 * and NoticesResponseListener turns the response into onSuccess or onFailure.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.os.Bundle;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositNoticesManageData;
import com.evnovia.discount_business.data.checkDeposit.DepositNoticeData;
import com.evnovia.discount_business.network.requests.checkDeposit.CheckDepositNoticesManageRequest;

import java.util.ArrayList;

public class DepositNoticesRequester {
    private String sessionId = DiscountApplication.cacheManager.getCurrentAccountId();
    private NoticeAction action;
    private NoticesCallback presenter;
    private Bundle resultBundle;

    private String bank;
    private String branch;
    private String amount;
    private String account;
    private String cheque;

    public enum NoticeAction { UpdateStatus, GetStatus, AddNewDeposit }

    public DepositNoticesRequester(NoticesCallback callback, NoticeAction action,
                             String bank, String branch, String cheque, String amount, String account) {
        this.presenter = callback;
        this.action = action;
        this.bank = bank;
        this.branch = branch;
        this.amount = amount;
        this.account = account;
        this.cheque = cheque;
        resultBundle = new Bundle();
    }

    public void sendRequest(){
        CheckDepositNoticesManageRequest request = new CheckDepositNoticesManageRequest(new
                NoticesResponseListener());
        // action.toString() sends the enum constant's name, such as "GetStatus", so renaming a
        // constant changes what is sent.
        DepositNoticeData params = new DepositNoticeData(sessionId, action.toString(),
                branch, bank, cheque, account, amount);
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    public interface NoticesCallback {
        void onSuccess(Bundle result);

        void onFailure();
    }

    private class NoticesResponseListener implements CheckDepositNoticesManageRequest.CheckDepositNoticesManageRequestListener{

        @Override
        public void onCheckDepositNoticesManageRequestFailed(BaseResponseData.DiscountResponseError error) {
            presenter.onFailure();
        }

        @Override
        public void onCheckDepositNoticesManageRequestListenerRequestReceived(CheckDepositNoticesManageData
                                                                                      data) {
            String depositLocalID = data.getCheckDepositNoticesManage().getDepositLocalID();

            ArrayList< CheckDepositNoticesManageData.CheckDepositNoticesManageEntity
                    .NotCompletedDepositsBlockEntity.NotCompletedDepositsEntryEntity>
                    incompleteList = data.getIncompleteList();

            // The incomplete-deposit list is added under "incompleteList" only when it is
            // non-empty, while "depositId" is always put, so a receiver must allow the list key to
            // be absent.
            if (incompleteList != null && incompleteList.size() > 0) {
                resultBundle.putParcelableArrayList("incompleteList", incompleteList );
            }

            resultBundle.putString("depositId", depositLocalID);
            presenter.onSuccess(resultBundle);
        }
    }
}
