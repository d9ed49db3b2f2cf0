/*
 * Keeps the checkbox state of the terms step and decides what accepting does. With the box
 * checked, it sends an AddConfirm terms-manage request for the account; with the box unchecked,
 * the view proceeds at once.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageParams;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageData;
import com.evnovia.discount_business.network.requests.checkDeposit.CheckDepositsTermsManageRequest;

public class CheckDepositTermsPresenter {

    private final Context context;
    private final TermsCallbacks view;
    /**
     * Starts false and is flipped by each onCheckboxClick, with the icon redrawn to match.
     */
    private boolean checked;

    public interface TermsCallbacks {
        void onProceed();
        void showCheckboxOn();
        void showCheckboxOff();
        void dismissProgress();
        void hideProgress();
        String getAccountNumber();
    }

    public CheckDepositTermsPresenter(Context context, TermsCallbacks view) {
        this.context = context;
        this.view = view;
    }

    public void onAcceptClick() {
        if (checked) {
            sendTermsRequest();
        } else {
            proceed();
        }
    }

    public void onCheckboxClick() {
        if (checked){
            checked = false;
            view.showCheckboxOff();
        }else {
            checked = true;
            view.showCheckboxOn();
        }
    }

    private void sendTermsRequest() {
        // Both listener callbacks call dismissProgress when the request ends.
        view.hideProgress();
        CheckDepositsTermsManageRequest request = new CheckDepositsTermsManageRequest<>(new TermsManageListener());
        request.setParams(new CheckDepositsTermsManageParams(view.getAccountNumber(),
                CheckDepositsTermsManageRequest.CallType.AddConfirm.toString()));
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class TermsManageListener implements CheckDepositsTermsManageRequest.CheckDepositsTermsManageRequestListener {
        @Override
        public void onCheckDepositsTermsManageRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A failed request still proceeds, the same as a successful one, so the step never
            // waits on the outcome of this call.
            view.dismissProgress();
            proceed();
        }

        @Override
        public void onCheckDepositsTermsManageRequestReceived(CheckDepositsTermsManageData data) {
            view.dismissProgress();
            proceed();
        }
    }

    private void proceed() {
        // Every path out of the step, whether accepted directly or after either request outcome,
        // reaches the view's onProceed through here.
        view.onProceed();
    }
}
