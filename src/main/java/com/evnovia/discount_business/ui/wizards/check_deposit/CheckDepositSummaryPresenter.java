/*
 * Holds the deposit details for the summary step and drives its two network calls. onConfirmClick
 * records analytics and sends a finalize request built from the stored fields. FinalizeListener
 * keeps the returned data and, unless the response carries a blocking error, sends a status update
 * through DepositNoticesRequester. Either outcome of that update reports the kept finalization
 * data to the SummaryView, while a failed or blocked finalize shows an error popup instead. All
 * setters must be called before the getters are used for display or confirm is clicked.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositFinalizationData;
import com.evnovia.discount_business.data.checkDeposit.DepositDetailsRequest;
import com.evnovia.discount_business.network.requests.checkDeposit.CheckDepositFinalizeNewRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import app.format.FormatUtils;
import app.bank.CheckPreviewFragment;

public class CheckDepositSummaryPresenter implements DepositNoticesRequester.NoticesCallback {

    /**
     * Used for strings and as the activity whose fragment manager shows the error popup.
     */
    private final Context context;
    private String amount;
    private String checkBankCode;
    private String phone;
    private String commission;
    private String valueDate;
    private String futureValueDate;
    private String pack;
    private String urn;
    private String urnFlag;
    private Bitmap frontImage;
    private Bitmap backImage;
    private String depositLocalId;
    /**
     * Filled from the finalize response and read later by onSuccess and onFailure, so it must be
     * set before the status update is sent, as FinalizeListener does.
     */
    private CheckDepositFinalizationData checkDepositData;
    private final SummaryView view;
    private boolean is11828Error;
    private CheckDepositViewModel viewModel;

    public CheckDepositSummaryPresenter(Context context,CheckDepositViewModel viewModel,SummaryView view) {
        this.context = context;
        this.viewModel = viewModel;
        this.view = view;
    }

    public interface SummaryView {
        void showFragment(Fragment fragment);
        void hideProgress();
        void dismissProgress();
        String getAccountNumber();
        void onCheckDepositFinalized(CheckDepositFinalizationData finalizationData);
    }

    /**
     * Casts the context to ActionBannerTab to reach its fragment manager; a context of any other
     * type throws ClassCastException.
     */
    private void showErrorDialog() {
        new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_error_circle)
                .setMessageRes(R.string.RET010919)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog(((ActionBannerTab)context).getSupportFragmentManager());
    }

    private void showImageViewer(Bitmap bitmap) {

        final CheckPreviewFragment view = CheckPreviewFragment.newInstance(bitmap);
        this.view.showFragment(view);
    }

    private void sendFinalizeRequest() {
        view.hideProgress();
        CheckDepositFinalizeNewRequest request = new CheckDepositFinalizeNewRequest<>(new FinalizeListener());
        // The account number comes from the view and the handling branch id from the cached
        // account session. The remaining fields are the values set from the fragment's arguments.
        String accountID = DiscountApplication.cacheManager.getAccountSession()
                .getAccountInfoAndBalance().getHandlingBranchID();
        DepositDetailsRequest depositDetailsRequest = new DepositDetailsRequest(view.getAccountNumber(),
                pack, valueDate, depositLocalId, accountID, urnFlag, urn, futureValueDate);
        request.setParams(depositDetailsRequest);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Reports the deposit as successful to the notices service; the result comes back in
     * onSuccess or onFailure.
     */
    private void sendStatusUpdate() {
        view.hideProgress();
        // The literal codes are passed unchanged to the notices requester, together with the local
        // deposit id.
        final String SUCCESS = "0";
        final String OK = "4";
        DepositNoticesRequester depositNoticesRequester = new DepositNoticesRequester(this, DepositNoticesRequester.NoticeAction.UpdateStatus,
                SUCCESS, depositLocalId, SUCCESS, OK, SUCCESS);
        depositNoticesRequester.sendRequest();
    }

    private class FinalizeListener implements CheckDepositFinalizeNewRequest.CheckDepositsFinalizeNewListener {
        @Override
        public void onCheckDepositsFinalizeNewRequestFailed(BaseResponseData.DiscountResponseError error) {
           // A failed finalize only shows the error popup; the view is not told the deposit
           // finished.
           view.dismissProgress();
            showErrorDialog();
        }
        @Override
        public void onCheckDepositsFinalizeNewRequestReceived(CheckDepositFinalizationData data) {
            view.dismissProgress();
            // Stored before the error check so that onSuccess or onFailure can forward it once the
            // status update returns.
            checkDepositData = data;

            // RET011828 and RET010939 still let the deposit go on to the status update
            BaseResponseData.DiscountResponseError error = data.getError();
            if (error != null && !error.getReturnedCode().equals("RET011828")
                    && !error.getReturnedCode().equals("RET010939")) {
                // A blocking error ends the flow here: no status update is sent, and the view is
                // never told the deposit finished.
                showErrorDialog();
            } else {
                sendStatusUpdate();
            }
        }
    }

    public void setIs11828Error(boolean is11828Error) {
        this.is11828Error = is11828Error;
    }

    @Override
    public void onSuccess(Bundle response) {
        view.dismissProgress();
        view.onCheckDepositFinalized(checkDepositData);
    }

    @Override
    public void onFailure() {
        // A failed status update is handled the same as a successful one, so the deposit is still
        // reported as finalized with the stored data.
        view.dismissProgress();
        view.onCheckDepositFinalized(checkDepositData);
    }

    public void showBackImage() {
        showImageViewer(backImage);
    }

    public void showFrontImage() {
        showImageViewer(frontImage);
    }

    public void onConfirmClick() {
        viewModel.addButtonInfo(context.getString(R.string.check_deposit_confirm));
        viewModel.trackActionClick(context,context.getString(R.string.google_analytics_transfers_actionProcessButtonContinue));
        sendFinalizeRequest();
    }

    public String getAmount() {
        return amount;
    }

    public Bitmap getBackImage() {
        return backImage;
    }

    public String getCommission() {
        return commission;
    }

    public String getDateErrorMessage() {
        // Picks one of two credit-date messages based on the is11828Error flag set from the
        // fragment's arguments.
        return is11828Error ? context.getString(R.string.credit_date_11828_error) : context.getString(R.string.credit_date_not_11828_error);
    }

    public String getFormattedPhone() {
        // Inserts a dash after the third character, so "0521234567" becomes "052-1234567". A phone
        // shorter than three characters throws StringIndexOutOfBoundsException, and a null phone
        // throws NullPointerException.
        return phone.substring(0,3) + "-" + phone.substring(3);
    }

    public Bitmap getFrontImage() {
        return frontImage;
    }

    public String getDisplayDate() {
        // The future value date is used when it is non-null and non-empty; for example, with
        // futureValueDate "" the regular valueDate is formatted instead.
        return (futureValueDate == null || futureValueDate.isEmpty()) ? FormatUtils.formatCompactDate(valueDate) : FormatUtils.formatCompactDate(futureValueDate);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBackImage(Bitmap backImage) {
        this.backImage = backImage;
    }

    public void setCheckBankCode(String checkBankCode) {
        this.checkBankCode = checkBankCode;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDepositLocalId(String depositLocalId) {
        this.depositLocalId = depositLocalId;
    }

    public void setFutureValueDate(String futureValueDate) {
        this.futureValueDate = futureValueDate;
    }

    public void setFrontImage(Bitmap frontImage) {
        this.frontImage = frontImage;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUrn(String urn) {
        this.urn = urn;
    }

    public void setUrnFlag(String urnFlag) {
        this.urnFlag = urnFlag;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }
}
