/*
 * Runs a foreign-currency internal transfer wizard: it gates entry with a chain of server checks,
 * picks the first step, and handles drafts, simulation errors and exit. Construction starts the
 * chain: the restriction-sign result either returns to the caller or loads account info and
 * balance; an account status of "A" then loads the activity subscriptions, and an allowing
 * subscription status reaches navigateToCurrentStep. Each result callback calls the matching
 * viewModel observe method after handling its result. Every dialog is shown through the fragment
 * manager of the context cast to ActionBannerTab, and draft save or load is offered through a
 * contextual screen opened with request code 3280.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ActivitiesData;
import com.evnovia.discount_business.data.Foreign.ActivitiesSubscriptionStatusEntry;
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData;
import com.evnovia.discount_business.data.Foreign.TransferParams;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData.DraftViewFileBean.DraftInfoListBean;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.data.drafts.ForeignInternalTransferDraft;
import com.evnovia.discount_business.data.drafts.InsertDraftResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.actionsStatus.DraftViewFileRequest;
import com.evnovia.discount_business.network.requests.drafts.DraftInsertFileRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.DraftsContextualExpand;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;
import app.livedata.ResponseObserver;
import transfer.recipient.BeneficiaryNameFragment;
import transfer.recipient.BranchSelectionFragment;
import wizard.DraftListDialog;
import wizard.WizardStepFragment;

import java.util.List;

public class InternalForeignTransferPresenter {

    /**
     * Wizard steps. The view model turns a step id into one of these through getItem, and the
     * navigation methods pass one to viewModel.addItem before showing or submitting a step.
     */
    public enum WizardStep {
        ChargeAccountSelectionStep,
        AccountToTransferSelectionStep,
        NameSelectionStep,
        BranchSelectionStep,
        AccountNumberSelectionStep,
        CurrencySelectionStep,
        AmountSelectionStep,
        PurposeSelectionStep,
        SummaryStep;
    }

    /**
     * Contract of the hosting screen. The presenter drives progress, results, titles and step
     * changes through it, while dialogs go through the context's fragment manager.
     */
    public interface InternalForeignTransferView {

        void clearErrors();
        void finish();
        void closeWizard();
        void markDraftSaved();
        void showHelp();
        void setResult(int resultCode, Intent data);
        void setSelectedDraft(DraftInfoListBean draft);
        void showNextStep();
        void setScreenTitle(String title);
        void showProgress();
        void hideProgress();
        void startActivityForResult(Intent intent, int requestCode);
        void handleActivityResult(int requestCode, int resultCode, Intent data);
        void showSaveError();

        String getAccountNumber();
        int getStepId();
        View getRootView();

    }

    /**
     * Receives the list requested by loadDrafts. Both outcomes hide the progress shown there and
     * open the draft dialog; on failure the dialog gets null data, so it still appears.
     */
    private class DraftRequestListener implements DraftViewFileRequest.DraftViewFileRequestListener{
        @Override
        public void onDraftViewFileRequestReceived(DraftViewFileData data) {
            view.hideProgress();
            showDraftDialog(data);
        }

        @Override
        public void onDraftViewFileRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.hideProgress();
            showDraftDialog(null);
        }
    }

    /**
     * Choosing a draft from the list restores it into the wizard. Dismissing the list does
     * nothing.
     */
    private class DraftViewListener implements DraftListDialog.DraftListDialogCallback{

        @Override
        public void onDraftSelected(DraftInfoListBean daftsFileBean) {
            restoreDraft(daftsFileBean);
        }

        @Override
        public void onDismissed() {

        }
    }

    /**
     * First link of the startup chain, for the restriction-sign request made in loadAccount.
     * Failure shows the server message in a dialog that finishes the screen when closed. Success
     * goes on to handleForeignFlag. Both branches call observeRestrictionSigns afterwards.
     */
    private class ForeignFlagCallback implements ResponseObserver.ResultListener<ForeignAccountRestrictionResponse> {
        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, ForeignAccountRestrictionResponse data) {
            view.hideProgress();
            showErrorDialog("", error.getMsgText(), new FinishDialogListener());
            viewModel.observeRestrictionSigns(lifecycleOwner);
        }

        @Override
        public void onSuccess(ForeignAccountRestrictionResponse data) {
            handleForeignFlag(data);
            viewModel.observeRestrictionSigns(lifecycleOwner);
        }
    }

    /**
     * Second link, for the account info and balance request. Only a status code equal to "A",
     * compared ignoring case, moves on to loading activities. Any other code shows the
     * inactive-account dialog, and closing that dialog finishes the screen.
     */
    private class AccountStatusCallback implements ResponseObserver.ResultListener<AccountBalanceResponse>{
        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, AccountBalanceResponse data) {
            view.hideProgress();
            showErrorDialog("", error.getMsgText(), new FinishDialogListener());
            viewModel.observeInfoAndBalance(lifecycleOwner);
        }

        @Override
        public void onSuccess(AccountBalanceResponse data) {
            if (data.getAccountStatusCode().equalsIgnoreCase("A")) {
                viewModel.loadActivities().observe(lifecycleOwner, new ResponseObserver<>(new ForeignStatusCallback()));
            }
            else{
                showErrorDialog("", context.getResources().getString(R.string.acccount_inactive),
                        new FinishDialogListener());
            }
            viewModel.observeInfoAndBalance(lifecycleOwner);
        }
    }

    /**
     * Used by the error dialogs that end the wizard: closing the popup by cancel or by its right
     * button finishes the screen. The left button does nothing.
     */
    private class FinishDialogListener implements GenericPopupFragment.PopupCallback{

        @Override
        public void onPopupCancelled() {
            view.finish();
        }

        @Override
        public void onRightClick() {
            view.finish();
        }

        @Override
        public void onLeftClick() {

        }
    }

    /**
     * Third link, for the activities request. Failure shows the server message with an approval
     * button, and closing it finishes the screen. On success observeActivities runs before the
     * entries are examined.
     */
    private class ForeignStatusCallback implements ResponseObserver.ResultListener<ActivitiesData>{
        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, ActivitiesData data) {
            view.hideProgress();
            showApprovalErrorDialog("", error.getMsgText(), new FinishDialogListener());
            viewModel.observeActivities(lifecycleOwner);
        }

        @Override
        public void onSuccess(ActivitiesData data) {
            viewModel.observeActivities(lifecycleOwner);
            handleActivitiesStatus(data);
        }
    }

    /**
     * Handles the stop-wizard dialog from showExitConfirmation. The left button, labelled yes,
     * logs an Exit event and finishes with RESULT_OK and an empty intent. Cancel or the right
     * button, labelled no, keep the wizard open unless the given fragment is in history mode.
     */
    private class ExitDialogListener implements GenericPopupFragment.PopupCallback{

        private final WizardStepFragment fragment;

        public ExitDialogListener(WizardStepFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPopupCancelled() {
            handleDialogDismissal(fragment);
        }

        @Override
        public void onLeftClick() {
            BannerManager.sendRtmEvent(context, "Exit", "Foreign_Internal_Transfer", null, false);
            Intent returnIntent = new Intent();
            view.setResult(Activity.RESULT_OK, returnIntent);
            view.finish();
        }

        @Override
        public void onRightClick() {
            handleDialogDismissal(fragment);
        }
    }

    /**
     * Cancelling the tooltip popup opens help through view.showHelp. Its buttons do nothing.
     */
    private class ToolTipDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            view.showHelp();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * Carries the flag to finishWithResult, so closing the popup by cancel or right button ends
     * the screen only when the flag is true.
     */
    private class FinishOnDismissListener implements GenericPopupFragment.PopupCallback {

        private final boolean finishOnDismiss;

        public FinishOnDismissListener(boolean finishOnDismiss) {
            this.finishOnDismiss = finishOnDismiss;
        }

        @Override
        public void onPopupCancelled() {
            finishWithResult(finishOnDismiss);
        }

        @Override
        public void onRightClick() {
            finishWithResult(finishOnDismiss);
        }

        @Override
        public void onLeftClick() {

        }
    }

    /**
     * Result of the insert request sent by saveDraft. Both outcomes hide the progress. Success
     * marks the draft saved before the success popup opens, and closeOnSuccess then decides
     * whether closing that popup finishes the screen.
     */
    private class DraftInsertListener implements DraftInsertFileRequest.DraftInsertFileRequestListenr {

        private final boolean closeOnSuccess;

        public DraftInsertListener(boolean closeOnSuccess) {
            this.closeOnSuccess = closeOnSuccess;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            view.hideProgress();
            showSaveErrorDialog();
        }

        @Override
        public void onSuccess(InsertDraftResponse insertDraftResponse) {
            view.hideProgress();
            view.markDraftSaved();
            showSaveSuccessDialog(insertDraftResponse, closeOnSuccess);
        }
    }

    /**
     * Result of a transfer simulation. It keeps the params so that a retry from the error popup
     * can resend the same object. observeSimulation runs first in both branches. Success advances
     * one step; failure hides the progress and shows ForeignErrorPopup with the error and any
     * returned data.
     */
    private class TransferCallback implements ResponseObserver.ResultListener<ForeignInternalTransferData>{

        private final TransferParams transferParams;

        public TransferCallback(TransferParams transferParams) {
            this.transferParams = transferParams;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, ForeignInternalTransferData data) {
            viewModel.observeSimulation(lifecycleOwner);
            view.hideProgress();
            ForeignErrorPopup errorPopup = new ForeignErrorPopup(context, error, new ErrorRetryListener(transferParams), data);
            errorPopup.show();
        }

        @Override
        public void onSuccess(ForeignInternalTransferData data) {
            viewModel.observeSimulation(lifecycleOwner);
            view.showNextStep();
        }
    }


    /**
     * Actions offered by ForeignErrorPopup. Every navigation choice ends in the general error,
     * whose closing finishes the screen. Only onPurposeSubmitted retries, and finish closes the
     * screen at once.
     */
    private class ErrorRetryListener implements ForeignErrorPopup.ErrorActionListener{

        private final TransferParams transferParams;

        public ErrorRetryListener(TransferParams transferParams) {
            this.transferParams = transferParams;
        }

        @Override
        public void onStepOneSelected() {
            showGeneralError();
        }

        @Override
        public void onSummaryRequested() {
            showGeneralError();
        }

        @Override
        public void onBranchSelected() {
            showGeneralError();
        }

        @Override
        public void onCurrencySelected() {
            showGeneralError();
        }

        @Override
        public void onPurposeStepSelected() {
            showGeneralError();
        }

        @Override
        public void onSubmitRequested() {
            showGeneralError();
        }

        /**
         * Retries with the business date chosen in the popup. The same params object is changed in
         * place and passed to a new TransferCallback, so a further failure offers the retry again
         * with these params.
         */
        @Override
        public void onPurposeSubmitted(String businessDate) {
            transferParams.setBusinessDate(businessDate);
            view.showProgress();
            viewModel.simulateTransfer(null, transferParams).observe(lifecycleOwner,
                    new ResponseObserver<>(
                            new TransferCallback(transferParams)));
        }

        @Override
        public void finish() {
            view.finish();
        }
    }

    private final InternalForeignTransferView view;
    /**
     * Must be an ActionBannerTab, because every dialog casts it to reach
     * getSupportFragmentManager.
     */
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final ForeignInternalTransferViewModel viewModel;


    /**
     * Construction starts the startup chain at once. view.getAccountNumber must already answer,
     * and lifecycleOwner must be ready to observe.
     */
    public InternalForeignTransferPresenter(Context context, InternalForeignTransferView view,
                                            ForeignInternalTransferViewModel viewModel,
                                            LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        loadAccount();
    }

    private void loadAccount(){
        viewModel.loadRestrictionSigns(view.getAccountNumber()).observe(lifecycleOwner, new ResponseObserver<>(new ForeignFlagCallback()));
    }

    /**
     * Builds the simulation request from the wizard params of the stored actions status and lets
     * the view model apply its transfer request. It then sends the request, with the result
     * handled by TransferCallback.
     */
    private void submitForeignTransfer(){
        TransferParams transferParams = TransferParams.createParamsFromJson(viewModel.getActionsStatus().buildWizardParams());

        viewModel.applyTransferRequest(transferParams);
        // The clearing comes after applyTransferRequest, so these six fields are sent as null or
        // empty strings whatever that call set. Two are nulled and four are emptied.
        transferParams.setAccountCurrencySymbol(null);
        transferParams.setCreditBankName(null);
        transferParams.setURN("");
        transferParams.setURNFlag("");
        transferParams.setIsMyAccounts("");
        transferParams.setIsPredefinedBeneficiary("");

        viewModel.simulateTransfer(null, transferParams).observe(lifecycleOwner,
                new ResponseObserver<>(
                        new TransferCallback(transferParams)));
    }

    /**
     * Maps the chosen draft, marks it as selected in the view, and loads it into the view model.
     * triggerReset runs only after applyDraft, so the reset sees the restored values.
     */
    private void restoreDraft(DraftInfoListBean selectedDraft) {
        ForeignInternalTransferDraft foreignTransferDraft = DraftBeneficiaryMapper.getForeignInternalTransferDraft(selectedDraft);
        view.setSelectedDraft(selectedDraft);
        viewModel.applyDraft(foreignTransferDraft);
        viewModel.triggerReset();
    }

    /**
     * Fetches the saved drafts of the foreign internal transfer type. DraftRequestListener hides
     * the progress shown here in both outcomes.
     */
    private void loadDrafts(){
        view.showProgress();
        DraftBeneficiaryMapper.getDrafts(new DraftRequestListener(), "1",
                DraftBeneficiaryMapper.DraftType.FOREIGN_INTERNAL_TRANSFER_DRAFT_DATA);
    }

    /**
     * The message joins the two strings with one space. fragmentToHideDialog is kept by
     * ExitDialogListener to decide whether dismissal closes the wizard.
     */
    private void showExitConfirmation(WizardStepFragment fragmentToHideDialog){
        view.clearErrors();
        String Message1 = context.getResources().getString(R.string.stop_wizard);
        String Message2 = context.getResources().getString(R.string.stop_foreign_transfer);
        String stopWizardMessage = Message1 + " " + Message2;
        GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.only_check).setMessage(stopWizardMessage).setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes).build();
        // The root view is set as the dialog background only when the wizard is not reached from
        // the summary.
        if (!viewModel.isFromSummary()){
            genericPopupFragment.setBackgroundView(view.getRootView());
        }
        genericPopupFragment.setListener(new ExitDialogListener(fragmentToHideDialog));
        genericPopupFragment.showDialog(((ActionBannerTab)context).getSupportFragmentManager());

    }

    /**
     * Error with the general message whose closing finishes the screen. ErrorRetryListener uses it
     * for each navigation choice.
     */
    private void showGeneralError(){
        showErrorDialog("", context.getResources().getString(R.string.general_error), new InternalForeignTransferPresenter.FinishDialogListener());
    }

    /**
     * Error popup with an icon and the given title and message. What happens on close is left to
     * the callback passed in.
     */
    private void showErrorDialog(String title, String errorMessage, GenericPopupFragment.PopupCallback popupCallback){
        GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context)
                .setTitle(title).setMessage(errorMessage).setIcon(R.drawable.popup_error_icon).build();
        genericPopupFragment.setListener(popupCallback);
        genericPopupFragment.showDialog(((ActionBannerTab)context).getSupportFragmentManager());
    }

    /**
     * Like showErrorDialog but adds an approval right button. With FinishDialogListener, pressing
     * it finishes the screen.
     */
    private void showApprovalErrorDialog(String title, String errorMessage, GenericPopupFragment.PopupCallback popupCallback){
        GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context)
                .setTitle(title).setMessage(errorMessage).setRightButtonRes(R.string.general_approval).setIcon(R.drawable.popup_error_icon).build();
        genericPopupFragment.setListener(popupCallback);
        genericPopupFragment.showDialog(((ActionBannerTab)context).getSupportFragmentManager());
    }

    /**
     * No listener is set, so closing this popup runs no presenter code and the wizard stays where
     * it was.
     */
    private void showSaveErrorDialog(){
        GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context).setIcon(R.drawable.popup_error_icon)
                .setMessageRes(R.string.save_error).setRightButtonRes(R.string.general_approval).build();
        genericPopupFragment.showDialog(((ActionBannerTab)context).getSupportFragmentManager());
    }

    /**
     * The message has three lines: the success text, the draft date rewritten from pattern
     * yyyyMMddHHmmSS to dd/MM/yyyy HH:mm:SS, and the only_app text.
     */
    private void showSaveSuccessDialog(InsertDraftResponse insertDraftResponse, boolean closeOnSuccess){
        String InsertDraftFileMsg = context.getResources().getString(R.string.save_success) + "\n" +
                DateHelper.convertDateFormat(insertDraftResponse.getInsertDraftFile().getDraftDate(), "yyyyMMddHHmmSS",
                        "dd/MM/yyyy HH:mm:SS") + "\n" +  context.getResources().getString(R.string.only_app);
        GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context).setIcon(R.drawable.popup_success_icon)
                .setTitleRes(R.string.attention).setTitleColor(R.color.grey_blue).setMessage(InsertDraftFileMsg).setRightButtonRes(R.string.general_approval).build();
        // Closing the success dialog by button or by cancel finishes the screen with RESULT_OK
        // when closeOnSuccess is set.
        genericPopupFragment.setListener(new InternalForeignTransferPresenter.FinishOnDismissListener(closeOnSuccess));
        genericPopupFragment.showDialog(((ActionBannerTab)context).getSupportFragmentManager());
    }

    /**
     * Resumes the draft held by the pending actions status. Like restoreDraft it maps the draft,
     * selects it and applies it, but it then starts at the charge account step instead of calling
     * triggerReset.
     */
    private void resumeDraftSession(){
        ForeignInternalTransferDraft foreignTransferDraft = DraftBeneficiaryMapper.
                getForeignInternalTransferDraft(viewModel.getPendingActionsStatus().getDraftInfoBean());
        view.setSelectedDraft(viewModel.getPendingActionsStatus().getDraftInfoBean());
        viewModel.applyDraft(foreignTransferDraft);
        goToChargeAccountStep();
    }

    /**
     * Also called with null from the failure path of DraftRequestListener. The type label comes
     * from a string resource.
     */
    private void showDraftDialog(DraftViewFileData draftViewFileData){
        DraftListDialog draftListDialog = DraftListDialog.newInstance(draftViewFileData,
                context.getResources().getString(R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer));
        draftListDialog.setCallback(new DraftViewListener());
        draftListDialog.showIn(((ActionBannerTab)context).getSupportFragmentManager());
    }

    /**
     * Used when an actions status is present: it registers the first step and sends the simulation
     * at once.
     */
    private void saveChargeAccountStep(){
        viewModel.addItem(WizardStep.ChargeAccountSelectionStep);
        submitForeignTransfer();
    }

    /**
     * Used when returning from the summary: it registers the summary step and resends the
     * simulation.
     */
    private void saveSummaryStep(){
        viewModel.addItem(WizardStep.SummaryStep);
        submitForeignTransfer();
    }

    /**
     * Fresh start: it registers the charge account step and lets the view move forward to it.
     */
    private void goToChargeAccountStep(){
        viewModel.addItem(WizardStep.ChargeAccountSelectionStep);
        view.showNextStep();
    }

    /**
     * The checks run in fixed priority, so a return from the summary beats a stored actions
     * status, which beats a pending draft. For example, when both an actions status and a pending
     * draft exist, the wizard resubmits and ignores the draft.
     */
    private void navigateToCurrentStep(){
        if (viewModel.isFromSummary()){
            saveSummaryStep();
        }
        else if (viewModel.getActionsStatus() != null){
            saveChargeAccountStep();
        }
        else if (viewModel.getPendingActionsStatus() != null){
            resumeDraftSession();
        }
        else{
            goToChargeAccountStep();
        }
    }

    /**
     * Only entries with activity code "04" matter. If the entry list is null, or no entry has that
     * code, nothing further happens and no step is shown.
     */
    private void handleActivitiesStatus(ActivitiesData activitiesData){
        List<ActivitiesSubscriptionStatusEntry> activitiesSubscriptionStatusEntries = activitiesData.getActivitiesRegistrationInfo()
                .getActivitiesSubscriptionStatusBlock().getActivitiesSubscriptionStatusEntry();
        if (activitiesSubscriptionStatusEntries != null){
            // Only the first entry with activity code "04" decides how to go on
            for (ActivitiesSubscriptionStatusEntry activitiesSubscriptionStatusEntry : activitiesSubscriptionStatusEntries){
                if ("04".equals(activitiesSubscriptionStatusEntry.getActivityCode())){
                    handleActivitySubscriptionStatus(activitiesSubscriptionStatusEntry);
                    return;
                }
            }
        }
    }

    /**
     * Subscription status "0" and "2" each show their own error with an approval button that
     * finishes the screen. Any other value, null included, continues to navigateToCurrentStep.
     */
    private void handleActivitySubscriptionStatus(ActivitiesSubscriptionStatusEntry activitiesSubscriptionStatusEntry){
        if ("0".equals(activitiesSubscriptionStatusEntry.getActivitySubscriptionStatus())){
            showApprovalErrorDialog("", context.getResources().getString(R.string.external_foreign_transfer_error_0), new FinishDialogListener());
        }
        else if ("2".equals(activitiesSubscriptionStatusEntry.getActivitySubscriptionStatus())){
            showApprovalErrorDialog("", context.getResources().getString(R.string.external_foreign_transfer_error_2), new FinishDialogListener());
        }
        else{
            navigateToCurrentStep();
        }
    }

    /**
     * false leaves the screen open. true finishes it with RESULT_OK and an empty intent.
     */
    private void finishWithResult(boolean openActionsStatus){
        if (!openActionsStatus) {
            return;
        }
        Intent returnIntent = new Intent();
        view.setResult(Activity.RESULT_OK, returnIntent);
        view.finish();
    }

    /**
     * When the foreign flag is set, the screen returns RESULT_OK with chosenAction set to
     * ForeignCurrencyBankSSO and the chain stops here. Otherwise the chain goes on to info and
     * balance.
     */
    private void handleForeignFlag(ForeignAccountRestrictionResponse data){
        if (data.isForeignFlag()){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.ForeignCurrencyBankSSO);
            view.setResult(Activity.RESULT_OK, returnIntent);
            view.finish();
        }
        else{
            viewModel.loadInfoAndBalance().observe(lifecycleOwner,
                    new ResponseObserver<>(new AccountStatusCallback()));
        }
    }

    /**
     * Dismissing the exit dialog closes the wizard only when the fragment is in history mode;
     * otherwise the current step stays.
     */
    private void handleDialogDismissal(WizardStepFragment fragmentToHideDialog){
        if (fragmentToHideDialog.isHistoryMode()){
            view.closeWizard();
        }
    }

    /**
     * The title is a fixed literal rather than a string resource.
     */
    private void setForeignTransferTitle(){
        view.setScreenTitle("Foreign Transfer");
    }

    /**
     * Shows the transfer tooltip after clearing field errors. Cancelling it opens help through
     * ToolTipDialogListener.
     */
    private void showTransferToolTip(){
        view.clearErrors();
        GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.single_transfer_tool_tip_title).setMessageRes(R.string.internal_foeign_transfer_tool_tip_title).build();
        genericPopupFragment.setListener(new ToolTipDialogListener());
        genericPopupFragment.showDialog(((ActionBannerTab)context).getSupportFragmentManager());
    }

    /**
     * Handles the menu returned by the contextual screen. SaveDraft saves without finishing
     * afterwards, and LoadDraft opens the draft list. Other actions fall through the switch, and
     * null data is ignored.
     */
    private void handleChosenAction(Intent data){
        if (data != null) {
            ActionBannerTab.MenuAction chosenAction = (ActionBannerTab.MenuAction) data.getSerializableExtra("chosenAction");
            switch (chosenAction){
                case SaveDraft:{
                    saveDraft(false);
                    break;
                }
                case LoadDraft:{
                    loadDrafts();
                    break;
                }
            }
        }
    }



    /**
     * Results for 3280, the request code used by openContextualOptions, go to handleChosenAction
     * whatever the resultCode. All other request codes are passed back to the view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 3280) {
            view.handleActivityResult(requestCode, resultCode, data);
        }
        else{
            handleChosenAction(data);
        }
    }

    /**
     * Opens the contextual options screen for the current step, passing the wizard title and the
     * draft flag in the expandItem extra under request code 3280.
     */
    public void openContextualOptions() {
        String title = context.getResources().getString(R.string.internal_foreign_transfer_title);
        WizardStep wizardStep = viewModel.getItem(view.getStepId());
        // 1 marks the charge account (first) step, where only loading a draft is offered; every
        // other step passes 0 and can also save one.
        int saveDraft = WizardStep.ChargeAccountSelectionStep.equals(wizardStep) ? 1 : 0;
        DraftsContextualExpand draftsContextualExpand = new DraftsContextualExpand(title, saveDraft);
        Intent intent = new Intent(context, ContextualItemActivity.class);
        intent.putExtra("expandItem", draftsContextualExpand);
        view.startActivityForResult(intent, 3280);
    }

    /**
     * Once applyTransactionResult has set confirmed, exit is immediate, with the same Exit event
     * and RESULT_OK as the yes button of the exit dialog. Before that, the user is asked first.
     */
    public void onExitRequested(WizardStepFragment fragment) {
        if (viewModel.isConfirmed()){
            BannerManager.sendRtmEvent(context, "Exit", "Foreign_Internal_Transfer", null, false);
            Intent returnIntent = new Intent();
            view.setResult(Activity.RESULT_OK, returnIntent);
            view.finish();
        }
        else{
            showExitConfirmation(fragment);
        }
    }

    /**
     * While isShowConfirmation is false this only resets the screen title. Otherwise it shows the
     * transfer tooltip.
     */
    public void onHelpRequested() {
        if (!viewModel.isShowConfirmation()){
            setForeignTransferTitle();
        }
        else{
            showTransferToolTip();
        }
    }

    /**
     * Serializes the view model's draft with Gson and stores it under the enum name of the draft
     * type. DraftInsertListener hides the progress. The contextual menu passes false, so the
     * screen then stays open after the success popup.
     */
    public void saveDraft(boolean closeOnSuccess){
        view.showProgress();
        ForeignInternalTransferDraft foreignTransferDraft = viewModel.createDraft();
        String draftString = new Gson().toJson(foreignTransferDraft);
        DraftBeneficiaryMapper.saveDraft(DraftBeneficiaryMapper.DraftType.FOREIGN_INTERNAL_TRANSFER_DRAFT_DATA.name(),
                draftString, new DraftInsertListener(closeOnSuccess));
    }

    /**
     * Parses the transaction JSON and fills the view model's display text. The timestamp is
     * reformatted to dd/MM/yyyy HH:mm after the time label and stored through setCustomerName. The
     * reference becomes the reference label, a space and the number, such as "<label> 12345".
     */
    public void applyTransactionResult(String messageJson){
        ForeignInternalTransferData foreignInternalTransferData = new Gson().fromJson(messageJson, ForeignInternalTransferData.class);
        String transactionTimeStamp = context.getResources().getString(R.string.time) + " " +
                DateHelper.convertDateFormat(foreignInternalTransferData.getForeignInternalTransfer().getTransactionTimeStamp(), "yyyyMMddHHmmSS",
                        "dd/MM/yyyy HH:mm");
        viewModel.setCustomerName(transactionTimeStamp);
        String transactionID = context.getResources().getString(R.string.reference) + " " +
                foreignInternalTransferData.getReferenceNum();
        viewModel.setReferenceNumber(transactionID);
        // Setting confirmed makes onExitRequested leave without the stop-wizard question.
        viewModel.setConfirmed(true);
        viewModel.setReason(foreignInternalTransferData.getTransactionValueDate());
        view.showSaveError();
    }

    /**
     * Adds chosenAction ForeignCurrencyBank to the caller's own intent, which is changed in place,
     * then finishes with RESULT_OK.
     */
    public void finishWithBankResult(Intent returnIntent){
        returnIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.ForeignCurrencyBank);
        view.setResult(Activity.RESULT_OK, returnIntent);
        view.finish();

    }

    /**
     * Resolves the step id through the view model and builds a new fragment for that step. The
     * summary built here passes false, unlike getSummaryFragment, and an unmatched step returns
     * null.
     */
    public WizardStepFragment getWizardStepFragment(int stepId) {
        WizardStep wizardStep = viewModel.getItem(stepId);
        switch (wizardStep) {
            case ChargeAccountSelectionStep: {
                return AccountSelectionFragment.newInstance();
            }
            case AccountToTransferSelectionStep: {
                return BeneficiaryFragment.newInstance();
            }
            case CurrencySelectionStep: {
                return CreditAccountFragment.newInstance();
            }
            case NameSelectionStep: {
                return BeneficiaryNameFragment.newInstance();
            }
            case BranchSelectionStep: {
                return BranchSelectionFragment.newInstance();
            }
            case AccountNumberSelectionStep: {
                return AccountNumberFragment.createInstance();
            }
            case AmountSelectionStep: {
                return AmountFragment.newInstance();
            }
            case PurposeSelectionStep: {
                return TransferPurposeFragment.create();
            }
            case SummaryStep: {
                return ForeignTransferSummaryFragment.newInstance(false);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Builds the summary with true, the variant distinct from the summary that
     * getWizardStepFragment returns for SummaryStep.
     */
    public WizardStepFragment getSummaryFragment(){
        return ForeignTransferSummaryFragment.newInstance(true);
    }


}
