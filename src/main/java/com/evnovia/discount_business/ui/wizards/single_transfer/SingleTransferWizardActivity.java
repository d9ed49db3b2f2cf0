/*
 * Runs the single or future money-transfer wizard on top of the generic WizardActivity, while
 * SingleTransferWizardLogic owns the transfer data, builds the step fragments and supplies the
 * header and final-screen texts. showLoadingState reads the launch intent, sets up the shared
 * SingleTransferViewModel, then creates and starts the logic. The logic calls back through the
 * WizardView methods here to move between steps, show dialogs, open the final step or leave. The
 * class shares wizardLogic, transferViewModel and the inherited currentStep, signing, nativeFlow
 * and signingData with its inner listeners. Most user actions also send an analytics event whose
 * step number is derived from currentStep.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleOwner;

import app.content.DropalData;
import app.analytics.AnalyticsEvent;
import app.ui.animation.FadeOutAnimation;
import app.attrs.BankDetails;
import app.attrs.GoogleAnalyticsTracker;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.actions_status.ActionStatusReturnForFixButtonActivity;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import app.transfer.cryptoerror.CryptoErrorFragment;
import app.transfer.cryptoerror.InfoViewModel;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import app.marketing.MarketingEvent;
import tracing.ClickTracer;
import wizard.SolbelioViewModel;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.util.ArrayList;

/**
 * Implements the logic's view callbacks and gives the amount step its error texts, which it reads
 * from the logic.
 */
public class SingleTransferWizardActivity extends WizardActivity implements SingleTransferWizardLogic.WizardView, AmountSelectionStep.ErrorProvider {

    /**
     * Created in showLoadingState and null before then; only getDescriptionText checks for null,
     * so the other getters that use it must not run earlier.
     */
    private SingleTransferWizardLogic wizardLogic;
    /**
     * Set in createViewModel and fetched again in showLoadingState; both calls use this activity
     * as owner, so they return the same instance.
     */
    protected SingleTransferViewModel transferViewModel;
    /**
     * Scoped to the activity like transferViewModel; used only by showApprovalScreen to make the
     * request and observe its result.
     */
    protected InfoViewModel secondaryViewModel;

    /**
     * Lets the logic move the wizard one step forward through the base class's advanceStep.
     */
    @Override
    public void goNext(){
        advanceStep();
    }

    /**
     * The wizard's draft is the one the logic opened.
     */
    @Override
    public void showDraft(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfoBean) {
        setDraftInfo(draftInfoBean);
    }

    /**
     * A dialog closed over a valid step lets the user continue again.
     */
    @Override
    public void refreshNavigation() {
        enableNextButton();
    }

    @Override
    public void clearResponseError() {
        clearErrors();
    }

    @Override
    public void reset() {
        resetView();
    }

    /**
     * Public so the logic can jump to any step; it only forwards to the base class.
     */
    @Override
    public void goToStep(int stepIndex) {
        super.goToStep(stepIndex);
    }

    @Override
    public void restartWizard(){
        // The logic's data is in: the first time the first step is built, later the current step shows it again.
        if (currentFragment == null) {
            enableBackNavigation();
        } else {
            super.goToStep(currentStep);
        }
    }

    /**
     * Before Android TIRAMISU, the write permission is requested if it is missing, and the result
     * arrives in onRequestPermissionsResult under the same request code. From TIRAMISU on, or when
     * the permission is already granted, the screenshot is saved at once.
     */
    @Override
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1313);
        } else {
            saveScreenshot();
        }
    }

    /**
     * Captures the screen, inserts it into the device's image store through MediaStore, then shows
     * the saved-image overlay. The overlay and its close button get their listeners here, and the
     * card's listener is cleared, which leaves the card without its own click action.
     */
    private void saveScreenshot() {
        Bitmap bitmap = captureScreen();
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Discount",
                "Buisnsess");
        // View changes are posted to the UI thread, so the overlay is updated correctly whichever
        // thread called this.
        runOnUiThread(new Runnable() {
            public void run() {
                binding.savedImageOverlay.setVisibility(View.VISIBLE);
                binding.savedImageOverlay.setOnClickListener(new OverlayClickListener());
                binding.savedImageCard.setOnClickListener(null);
                binding.savedImageCloseButton.setOnClickListener(new HideImageClickListener());
            }
        });
    }

    /**
     * Hides or shows the step pager to accessibility services, for example NO_HIDE_DESCENDANTS
     * while the terms dialog is open and YES after it closes; the change is posted to the UI
     * thread.
     */
    public void setPagerAccessibilityImportance(int importance) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.pagerContainer.setImportantForAccessibility(importance);
            }
        });
    }

    /**
     * Close button on the saved-image overlay, which makes the overlay GONE.
     */
    private class HideImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The enter and exit calls are paired in try and finally, so the exit is recorded even
            // when the click handling throws.
            ClickTracer.onClickEnter(v);
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.savedImageOverlay.setVisibility(View.GONE);
                    }
                });
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Shown when storage permission is refused; it has only a confirm button and no listener, so
     * the wizard stays where it was.
     */
    private void showPermissionDeniedDialog() {
        new GenericPopupFragment
                .PopupBuilder(this)
                .setMessageRes(R.string.permission_denied)
                .setRightButtonRes(R.string.confirm)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Only the request code that checkStoragePermission uses is handled; results for any other
     * code are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1313: {
                // An empty grantResults array counts as a refusal; Android delivers one when the
                // permission request is interrupted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveScreenshot();
                } else {
                    showPermissionDeniedDialog();
                }
                return;
            }
        }
    }

    /**
     * Places the crypto error fragment over the wizard in mainOverlayFrame and adds it to the back
     * stack, so Back removes the overlay and does not leave the activity.
     */
    @Override
    public void showCryptoTransferScreen() {
        CryptoErrorFragment cryptoErrorFragment = new CryptoErrorFragment(new OverlayCallbackListener());
        getSupportFragmentManager().beginTransaction().addToBackStack("").add(R.id.mainOverlayFrame, cryptoErrorFragment).commit();
    }

    /**
     * Confirming on the crypto error screen closes the whole activity, while dismissing it goes
     * through restartWizard to rebuild or show again the current step.
     */
    private class OverlayCallbackListener implements CryptoErrorFragment.CryptoErrorListener {

        @Override
        public void onConfirm() {
            finish();
        }

        @Override
        public void onDismiss() {
            restartWizard();
        }
    }

    /**
     * The title is blanked when the transfer is both confirmed and cancelled. Otherwise the logic
     * stores the title as the execution time before the message is shown.
     */
    @Override
    public void showMessage(String title, String message) {
        if (transferViewModel.isConfirmed() && transferViewModel.isCancelled()) {
            title = "";
        } else {
            wizardLogic.setExecutionTime(title);
        }
        // When the bank number is exactly "I", the caller's message is replaced by three string
        // resources joined with spaces. The middle part depends on transferMode: ACCOUNTS uses
        // title2, PERMANENT uses title3, and any other mode keeps the default title.
        if ("I".equals(transferViewModel.getBankNumber())) {
            String fields = getString(R.string.immediate_transfer_title);
            if (SingleTransferViewModel.TransferMode.ACCOUNTS == transferViewModel.transferMode) {
                fields = getString(R.string.immediate_transfer_title2);
            } else if (SingleTransferViewModel.TransferMode.PERMANENT == transferViewModel.transferMode) {
                fields = getString(R.string.immediate_transfer_title3);
            }
            message = getString(R.string.your_request) + " " + fields + " " + getString(R.string.awaits_next_signer);
        }
        super.showMessage(title, message);
    }

    /**
     * Both view models are scoped to this activity, so they survive configuration changes, and
     * later lookups with the same owner return these instances. The base class receives the
     * transfer view model.
     */
    @Override
    protected SolbelioViewModel createViewModel() {
        transferViewModel = ViewModelProviders.of(this).get(SingleTransferViewModel.class);
        secondaryViewModel = ViewModelProviders.of(this).get(InfoViewModel.class);
        return transferViewModel;
    }

    /**
     * Sets the analytics first-step title before the step event is built, because trackStart and
     * buildActionProcess may read it. The step number is one-based: currentStep 0 is reported as
     * "1".
     */
    @Override
    protected void onNativeStep() {
        transferViewModel.firstStepTitle = getString(R.string.google_analytics_step_title_wf);
        AnalyticsEvent action = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessStep), String.valueOf(getCurrentStepIndex() + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
    }

    /**
     * Sends the finish-button event for the current one-based step and adds the finish button's
     * info text.
     */
    public void trackFinishButton() {
        AnalyticsEvent action = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessButtonFinish), String.valueOf(getCurrentStepIndex() + 1));
        action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.finish_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
    }

    /**
     * Has no body; nothing is done when the view reports itself ready.
     */
    public void onViewReady() {
    }

    @Override
    public WizardStepFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    protected String getTitleText() {
        return wizardLogic.getAmountText();
    }

    @Override
    protected String getAccountLabel() {
        return getResources().getString(R.string.another_transfer);
    }

    @Override
    protected String getActionLabel() {
        return wizardLogic.getReferenceText();
    }

    @Override
    protected String getFinishLabel() {
        return getResources().getString(R.string.transfer_details2);
    }

    @Override
    protected String getExitMessage() {
        return wizardLogic.getTimeText();
    }

    public void finishWizard() {
        trackExit();
    }

    /**
     * Same value as getStepIndex; the analytics code here uses this name.
     */
    public int getCurrentStepIndex() {
        return currentStep;
    }

    @Override
    public int getStepIndex() {
        return currentStep;
    }

    /**
     * The subtitle is a fixed string and does not depend on the transfer.
     */
    @Override
    protected String getSubtitleText() {
        return "ILS";
    }

    @Override
    protected Drawable getDefaultIcon() {
        return getDrawable(R.drawable.wizard_default_icon);
    }

    /**
     * Returns the future-transfer text only for future transfers; for any other transfer it
     * returns null.
     */
    @Override
    protected String getFinalDetailsText() {
        if (transferViewModel.isFuture()) {
            return getResources().getString(R.string.future_trans_text);
        }
        return null;
    }

    /**
     * Title and subtitle give the same value: the signing item's account number while signing,
     * otherwise the local account number from the base class.
     */
    @Override
    protected String getStepTitle() {
        if (signing) {
            return signingData.getAccountNumber();
        }
        return getAccountNumberLocal();
    }

    @Override
    protected String getStepSubtitle() {
        if (signing) {
            return signingData.getAccountNumber();
        }
        return getAccountNumberLocal();
    }

    @Override
    protected String getHeaderText() {
        return getResources().getString(R.string.wizard_finish_button_label);
    }


    /**
     * Has no body; leaving a step needs no extra work here.
     */
    @Override
    public void onStepLeft() {
    }

    /**
     * Always true, so this method never blocks navigation; the dialog listeners below check the
     * current fragment's own isStepValid.
     */
    @Override
    protected boolean isStepValid(int step) {
        return true;
    }

    @Override
    protected String getDraftMessage() {
        return wizardLogic.getFinalTitle();
    }

    /**
     * Shares the transfer as plain text through the system chooser, with the subject from
     * getShareSubject and the body from buildShareText.
     */
    @Override
    protected void onShareSelected() {
        final String shareText = buildShareText();

        Intent sendInt = new Intent(Intent.ACTION_SEND);
        sendInt.setType("text/plain");
        sendInt.putExtra(Intent.EXTRA_SUBJECT, getShareSubject());
        sendInt.putExtra(Intent.EXTRA_TEXT, shareText);

        startActivity(Intent.createChooser(sendInt, getString(R.string.share_and_save_activity_action_share)));
    }

    /**
     * Picks one share template in this order: a bank number of "I", then future, then same bank,
     * then different bank. So a future transfer whose bank number is "I" gets the first template.
     * Each template includes the beneficiary name, the amount and the current company name. Only
     * the future template formats the amount with setDecimalsWithTrim and adds the description.
     */
    protected String buildShareText() {
        final SingleTransferBeneficiary beneficiary = wizardLogic.getBeneficiary();
        final String bankName = beneficiary.getBank();
        final BankDetails.Bank systemBank = DiscountApplication.bankDetails.getBank();
        // Counts as same bank only when the app's system bank and the beneficiary's trimmed bank
        // value form one of the two pairs tested here; for any other system bank this is false.
        final boolean toSameBank = (systemBank.equals(BankDetails.Bank.Discount) && FormatUtils.trimLeadingZerosAndSpaces(bankName).equals("11")) || ((systemBank.equals(BankDetails.Bank.Mercantile) && FormatUtils.trimLeadingZerosAndSpaces(bankName).equals("17")));
        final String shareTemplate;
        final boolean imm = "I".equals(transferViewModel.getBankNumber());

        if (imm) {
            shareTemplate = getString(R.string.imm_transfer_wizard_share_text, beneficiary.getName(), wizardLogic.getAmount(), DiscountApplication.cacheManager.getCurrentCompany().getName());
        } else if (transferViewModel.isFuture()) {
            shareTemplate = getString(R.string.future_transfer_wizard_share_text, beneficiary.getName(), FormatUtils.setDecimalsWithTrim(wizardLogic.getAmount()), transferViewModel.getDescription(), DiscountApplication.cacheManager.getCurrentCompany().getName());
        } else if (toSameBank) {
            shareTemplate = getString(R.string.single_transfer_wizard_share_text_same_bank, beneficiary.getName(), wizardLogic.getAmount(), DiscountApplication.cacheManager.getCurrentCompany().getName());
        } else {
            shareTemplate = getString(R.string.single_transfer_wizard_share_text_different_bank, beneficiary.getName(), wizardLogic.getAmount(), DiscountApplication.cacheManager.getCurrentCompany().getName());
        }
        return shareTemplate;
    }

    /**
     * Sends a step event and then a finish event, each with the same finish type and details flag.
     * Details is "TRUE" if the flow was native or signing. The step number adds 2 when the view
     * model is loaded and 1 otherwise, so currentStep 3 becomes "5" when loaded and "4" when not.
     */
    public void trackFinishEvents() {
        final String details = nativeFlow || signing ? "TRUE" : "FALSE";
        // The two ternaries are written the opposite way round but give the same offset for both
        // events.
        AnalyticsEvent action = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessStep), String.valueOf(getCurrentStepIndex() + (transferViewModel.isLoaded() ? 2 : 1)));
        action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.getValue(), getFinishType());
        action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.getValue(), details);
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);

        AnalyticsEvent action1 = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessFinish), String.valueOf(getCurrentStepIndex() + (!transferViewModel.isLoaded() ? 1 : 2)));
        action1.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.getValue(), getFinishType());
        action1.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.getValue(), details);
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action1);
    }

    /**
     * Leaving the wizard goes through the same confirmation as a cancel request.
     */
    @Override
    protected void onExitRequested() {
        onCancelRequested();
    }

    @Override
    public void onCancelRequested() {
        // An untouched form exits at once and logs the cancel analytics. Otherwise the user
        // confirms in a dialog.
        if (!transferViewModel.isUpdated()) {
            // prepareExit sends the cancel analytics before the exit event, and the exit event is
            // sent just before the activity finishes.
            prepareExit();
            sendExitEventAndFinish();
        } else {
            hideProgress();
            // The right button says no and the left says yes; StopConfirmListener treats the left
            // click as the confirmed stop.
            GenericPopupFragment stopPopup = new GenericPopupFragment.PopupBuilder(this)
                    .setTitleRes(R.string.only_check)
                    .setMessageRes(R.string.stop)
                    .setRightButtonRes(R.string.no)
                    .setLeftButtonRes(R.string.yes)
                    .build();
            stopPopup.setListener(new StopConfirmListener());
            stopPopup.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * On the first step it also sends the exit event through finishWizard, so two events go out
     * there. On later steps only the cancel-button event is sent, always for the current one-based
     * step.
     */
    @Override
    public void prepareExit() {
        if (getCurrentStepIndex() == 0) {
            finishWizard();
        }
        AnalyticsEvent action = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessButtonCancel), String.valueOf(getCurrentStepIndex() + 1));
        action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.cancel_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
    }

    @Override
    protected boolean isTertiaryEnabled() {
        return true;
    }

    /**
     * Share is always offered; onShareSelected builds the text.
     */
    protected boolean isShareEnabled() {
        return true;
    }

    /**
     * The marketing event id is fixed; the base class decides when to use it.
     */
    @Override
    protected MarketingEvent getMarketingEvent() {
        return new MarketingEvent("EV_051");
    }

    @Override
    protected CharSequence getMoreInfoDescription() {
        return getResources().getString(R.string.accessibility_save_photo);
    }

    /**
     * Future transfers use the future share subject; all other transfers use the bank-transfer
     * subject.
     */
    protected String getShareSubject() {
        String title = getString(R.string.single_transfer_wizard_bank_transfer);
        return transferViewModel.isFuture() ? getString(R.string.future_share_transfer) : title;
    }

    /**
     * Has no body; this activity keeps no focus to clear.
     */
    @Override
    public void clearFocus() {
    }

    /**
     * The action name is a literal and not a string resource, unlike most events here; the step is
     * one-based.
     */
    protected void trackExit() {
        AnalyticsEvent action = transferViewModel.buildActionProcess("actionProcessExit", String.valueOf(getCurrentStepIndex() + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
    }



    /**
     * The logic builds each step fragment, so step order and content depend on it.
     */
    @Override
    protected WizardStepFragment getStepAt(int step) {
        return wizardLogic.createStepFragment(step);
    }

    /**
     * The amount step reads back the amount error the logic keeps for a repeated transfer.
     */
    @Override
    public String getError() {
        return wizardLogic.getRepeatedErrorMessage();
    }

    /**
     * The amount step reads back the tax error text the logic set on its last simulation.
     */
    @Override
    public String getErrorMessage() {
        return wizardLogic.getTaxErrorMessage();
    }

    /**
     * The exit control shows the logic's last step and does not close the activity directly.
     */
    @Override
    protected View.OnClickListener createExitListener() {
        return new ConfirmClickListener();
    }

    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new LegalClarificationsClickListener();
    }

    /**
     * Despite the method's name, this sends the continue-button event for the current step.
     */
    @Override
    protected void onKeyboardTextChanged() {
        AnalyticsEvent action = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessButtonContinue), String.valueOf(getCurrentStepIndex() + 1));
        action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.continue_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
    }

    /**
     * The secondary control is shown only when the logic has a reference to display.
     */
    @Override
    protected boolean isSecondaryEnabled() {
        return wizardLogic.canShowReference();
    }

    @Override
    protected String getDescriptionText() {
        // The only getter that allows a null logic, because the base class may ask for the
        // description before showLoadingState has created it.
        return wizardLogic != null ? wizardLogic.getWizardTitle() : "";
    }

    @Override
    protected WizardStepFragment getNextStepAt(int step) {
        return wizardLogic.createStep(step);
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        return wizardLogic.createConfirmationFragment();
    }

    /**
     * Changes only the index; it does not add or show a fragment.
     */
    @Override
    public void incrementStepIndex() {
        currentStep++;
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        return wizardLogic.getStampsRoundStep();
    }

    /**
     * Calls removeStepAt with the same currentStep index amount times. Zero or a negative amount
     * removes nothing, and a null Integer throws a NullPointerException when unboxed.
     */
    @Override
    public void updateStep(Integer amount) {
        for (int i = 0; i < amount; i++) {
            removeStepAt(currentStep);
        }
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return wizardLogic.getSimulations();
    }

    /**
     * Saving goes through the permission check, which either saves at once or waits for the
     * permission result.
     */
    @Override
    protected void onSaveSelected() {
        checkStoragePermission();
    }

    /**
     * The base class handles going back first; the event then reports the step index as it stands
     * after that.
     */
    @Override
    protected void prepareBack() {
        super.prepareBack();
        AnalyticsEvent action = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessButtonBack), String.valueOf(getCurrentStepIndex() + 1));
        action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.back_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
    }

    /**
     * Places the step one position before the current index; at index 0 that is -1.
     */
    @Override
    public void goBack(WizardStepFragment previousStep) {
        addStep(previousStep, getCurrentStepIndex() - 1);
    }

    /**
     * Like the other post-finish events, this adds 2 to the step when the view model is loaded.
     */
    @Override
    protected void afterShare() {
        super.afterShare();
        AnalyticsEvent action = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessButtonShare), String.valueOf(getCurrentStepIndex() + (transferViewModel.isLoaded() ? 2 : 1)));
        action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.share_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
    }

    @Override
    protected void afterSave() {
        super.afterSave();
        AnalyticsEvent analyticsEvent = transferViewModel.buildActionProcess(getString(R.string.google_analytics_transfers_actionProcessScreenShot), String.valueOf(getCurrentStepIndex() + (transferViewModel.isLoaded() ? 2 : 1)));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.save_in_gallery_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    /**
     * Yes (left) runs the cancel analytics and then exits. No (right) and cancelling the popup
     * both re-enable Next, but only when the current fragment's step is valid, so an incomplete
     * step stays blocked.
     */
    private class StopConfirmListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            finishAndReset();
            sendExitEventAndFinish();
        }

        @Override
        public void onRightClick() {
            if (currentFragment.isStepValid()) {
                enableNextButton();
            }
        }

        @Override
        public void onPopupCancelled() {
            if (currentFragment.isStepValid()) {
                enableNextButton();
            }
        }
    }

    /**
     * Only sends the cancel analytics; the finish itself happens in sendExitEventAndFinish.
     */
    public void finishAndReset() {
        prepareExit();
    }

    /**
     * Non-future transfers always send the Transfers exit event. A future transfer sends its event
     * only when it has a description, so one without a description exits with no event. The
     * activity finishes in every case.
     */
    private void sendExitEventAndFinish() {
        if (!transferViewModel.isFuture()) {
            BannerManager.sendRtmEvent(this, "Exit", "Transfers", null, false);
        } else if (transferViewModel.getDescription()!=null){
            BannerManager.sendRtmEvent(this, "Exit", "FutureTransfers", null, false);
        }
        finish();
    }

    /**
     * The base class draws the final screen first; then a finish event is sent for future
     * transfers or for ordinary ones.
     */
    @Override
    public void showFinalStep(String title, String header, String description, boolean isSuccess) {
        super.showFinalStep(title, header, description, isSuccess);
        if (!transferViewModel.isFuture()) {
            BannerManager.sendRtmEvent(this, "Finish", "Transfers", null, true);
        } else {
            BannerManager.sendRtmEvent(this, "Finish", "FutureTransfers", null, true);
        }
    }

    /**
     * Chooses the finish type: type2 when not native, type1 when native, and, when native and
     * signing, type4 if the last signer was found, otherwise type3. Signing alone, without
     * nativeFlow, stays type2.
     */
    private String getFinishType() {
        String finishType = getString(R.string.ga_finish_type2);
        if (nativeFlow) {
            finishType = getString(R.string.ga_finish_type1);
            if (signing) {
                finishType = signingData.isLastSignerFound() ? getString(R.string.ga_finish_type4) : getString(R.string.ga_finish_type3);
            }
        }
        return finishType;
    }

    /**
     * Success and failure both refill the wizard from the draft or pending data, so the wizard
     * goes on whatever the request returned.
     */
    private class ProcessCallback implements ResponseObserver.ResultListener<DropalData> {

        @Override
        public void onSuccess(DropalData data) {
            wizardLogic.fillParamsFromDraftOrPending();
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, DropalData response) {
            wizardLogic.fillParamsFromDraftOrPending();
        }
    }

    /**
     * The observer is registered on the UI thread, which LiveData requires, and before the request
     * is made. It is tied to this activity's lifecycle, so it stops when the activity is
     * destroyed.
     */
    @Override
    public void showApprovalScreen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                secondaryViewModel.getResponse().observe(SingleTransferWizardActivity.this, new ResponseObserver<DropalData>(new ProcessCallback()));
                secondaryViewModel.requestDropal();
            }
        });
    }

    /**
     * The logic must parse the execution response first, because the final title, time text and
     * reference text passed to showFinalStep are all read from it afterwards.
     */
    @Override
    public void setHeader(String description) {
        wizardLogic.parseExecutionResponse(description);
        showFinalStep(getDraftMessage(), getExitMessage(), getActionLabel(), true);
    }

    @Override
    protected String getSuccessTitle() {
        return null;
    }

    @Override
    public boolean needsConfirmation() {
        return false;
    }

    /**
     * The popup cannot be cancelled, and ApprovalFinishListener finishes the activity on any
     * button or on cancel, so the user always leaves the wizard after it.
     */
    @Override
    public void showApprovalMessage(String message) {
        hideProgress();
        GenericPopupFragment approvalPopup = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        approvalPopup.setCancelable(false);
        approvalPopup.setListener(new ApprovalFinishListener());
        approvalPopup.showDialog(getSupportFragmentManager());
    }

    @Override
    protected String getDefaultAccountLabel() {
        return wizardLogic.getSubtitle();
    }

    /**
     * Same text as getDefaultAccountLabel, for callers outside the base class.
     */
    public String getTransferSummary() {
        return wizardLogic.getSubtitle();
    }

    public String getTransferTitle() {
        return wizardLogic.getWizardTitle();
    }

    /**
     * The title is set only when it is neither null nor empty, so otherwise the popup has no
     * title. Closing the popup finishes the activity.
     */
    @Override
    public void showTitledError(String title, String message) {
        GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(this);
        if (!FormatUtils.isNullOrEmpty(title)) {
            builder.setTitle(title);
        }
        GenericPopupFragment approvalPopup = builder
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        approvalPopup.setListener(new ApprovalDismissListener());
        approvalPopup.setCancelable(false);
        approvalPopup.showDialog(getSupportFragmentManager());
    }

    /**
     * Protected factory, so a subclass can supply its own logic; the activity passes itself as
     * both the context and the lifecycle owner.
     */
    protected SingleTransferWizardLogic createLogic(Context context, boolean signing, boolean editing, ArrayList<ArrayList<WizardSimulation>> stepData, ActionsStatusItemClass signingData, Bundle recentData, boolean draft, ActionsStatusItemClass draftDate, SingleTransferViewModel viewModel, String bankerApprove, LifecycleOwner lifecycleOwner) {
        return new SingleTransferWizardLogic(this, context, signing, editing, stepData, signingData, recentData, draft, draftDate, viewModel, bankerApprove, lifecycleOwner);
    }

    /**
     * Returns RESULT_OK with the chosen menu action, future or single transfer, so the caller can
     * start another transfer. Signing data is attached only when signing or editing. The fade-out
     * and the analytics event run before the activity finishes.
     */
    @Override
    protected void onStepAction() {
        resultIntent = new Intent();
        if (transferViewModel.isFuture()) {
            resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.FutureTransfer);
        } else {
            resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.SingleTransfer);
        }
        if (signing || editing) {
            resultIntent.putExtra("signingData", signingData);
        }
        setResult(Activity.RESULT_OK, resultIntent);

        FadeOutAnimation.apply(binding.getRoot());
        AnalyticsEvent action = transferViewModel.buildActionProcess("actionProcessButtonAdditional", String.valueOf(getCurrentStepIndex() + (transferViewModel.isLoaded() ? 2 : 1)));
        action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.another_transfer_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
        finish();
    }

    /**
     * Sends a start event; accounts mode uses the between-accounts process name and path, and
     * every other mode uses the single-transfer ones. Both use firstStepTitle, which onNativeStep
     * sets.
     */
    protected void trackStart() {
        if (transferViewModel.isAccountsMode()) {
            AnalyticsEvent action1 = new AnalyticsEvent("actionProcess", "actionProcessStart", "actionProcess/transfer/transferBetweenAccounts/step1" + transferViewModel.firstStepTitle);
            action1.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(), "transfer");
            action1.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "transferBetweenAccounts");
            action1.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FIRST_STEP_TITLE.getValue(), transferViewModel.firstStepTitle);
            action1.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.getValue(), transferViewModel.firstStepTitle);
            DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action1);
        } else {
            AnalyticsEvent action2 = new AnalyticsEvent("actionProcess", "actionProcessStart", "actionProcess/transfer/singleTransfer/step1-" + transferViewModel.firstStepTitle);
            action2.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(), "transfer");
            action2.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "singleTransfer");
            action2.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FIRST_STEP_TITLE.getValue(), transferViewModel.firstStepTitle);
            action2.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.getValue(), transferViewModel.firstStepTitle);
            DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action2);
        }
    }

    /**
     * Only a right button is set. It opens the return-for-fix screen for the signing item's draft,
     * while cancelling just closes the wizard.
     */
    @Override
    public void showTransferBlocked() {
        GenericPopupFragment averagePopup = new GenericPopupFragment.PopupBuilder(this)
                .setTitleRes(R.string.date_passed)
                .setMessageRes(R.string.date_passed_text)
                .setRightButtonRes(R.string.return_to_fix)
                .build();
        averagePopup.setListener(new ReturnForFixListener());
        averagePopup.showDialog(getSupportFragmentManager());
    }

    private class ReturnForFixListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
            // The activity finishes right after starting the return-for-fix screen, so no result
            // for request code 1111 comes back to this activity.
            Intent intent = new Intent(SingleTransferWizardActivity.this, ActionStatusReturnForFixButtonActivity.class);
            intent.putExtra("requestID", signingData.getDraftId());
            startActivityForResult(intent, 1111);
            finish();
        }

        @Override
        public void onPopupCancelled() {
            finish();
        }
    }

    /**
     * Reads the optional extras for retransfer data, banker approval and the between-accounts
     * flag. Without extras the first two stay null and the flag keeps its previous value. The
     * future flag defaults to false.
     */
    @Override
    protected void showLoadingState() {
        final Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Bundle recentData = null;
        String bankApprove = null;
        if (extras != null) {
            recentData = extras.getBundle("retransfer");
            bankApprove = extras.getString("transfer_banker_approve");
            transferViewModel.accountsTransferFlag = extras.getBoolean("BetweenAccounts", false);
        }
        boolean future = intent.getBooleanExtra("future_transfer", false);
        transferViewModel = ViewModelProviders.of(this).get(SingleTransferViewModel.class);
        transferViewModel.setFuture(future);
        transferViewModel.setSigning(signing);
        // While signing, the updated flag comes from whether the signatures were changed, and
        // onCancelRequested uses it to decide whether to ask before leaving.
        if (signing) {
            transferViewModel.setUpdated(signingData.isSignaturesModified());
        }

        // The logic must exist before start and before any getter that uses it. It gets the view
        // model configured just above.
        wizardLogic = createLogic(this, signing, editing, stepData, signingData, recentData, draft, draftDate, transferViewModel, bankApprove, this);
        wizardLogic.start();

        trackStart();
    }

    /**
     * Leads to the logic's last step instead of closing, and keeps the click tracing paired with
     * try and finally.
     */
    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                wizardLogic.showLastStep();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * No icon is given here, so the base class uses its default.
     */
    @Override
    public Drawable getIconDrawable() {
        return null;
    }

    /**
     * Only marks the flow as native; getFinishType and trackFinishEvents read this flag.
     */
    @Override
    public void showConfirmDialog() {
        nativeFlow = true;
    }

    /**
     * Cannot be cancelled, and unlike showInfo and showGeneralError no listener is attached here.
     */
    @Override
    public void showErrorDialog(final String message) {
        hideProgress();
        GenericPopupFragment infoPopup = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        infoPopup.setCancelable(false);
        infoPopup.showDialog(getSupportFragmentManager());
    }

    /**
     * Cannot be cancelled; FinishDialogListener handles its button.
     */
    @Override
    public void showInfo(String message) {
        GenericPopupFragment infoPopup = new GenericPopupFragment.PopupBuilder(this)
                .setTitleColor(R.color.trout)
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        infoPopup.setListener(new FinishDialogListener());
        infoPopup.setCancelable(false);
        infoPopup.showDialog(getSupportFragmentManager());
    }

    /**
     * Progress is hidden first, so the spinner does not stay under the popup.
     */
    @Override
    public void showGeneralError() {
        hideProgress();
        GenericPopupFragment generalErrorPopup = new GenericPopupFragment
                .PopupBuilder(this)
                .setIcon(R.drawable.popup_attention_icon)
                .setRightButtonRes(R.string.confirm)
                .setMessageRes(R.string.general_error_single_transfer)
                .build();
        generalErrorPopup.setCancelable(false);
        generalErrorPopup.setListener(new FinishDialogListener());
        generalErrorPopup.showDialog(getSupportFragmentManager());
    }

    /**
     * Sends the same exit event as sendExitEventAndFinish, including no event for a future
     * transfer without a description. It also sends the exit analytics and then finishes.
     */
    protected void close() {
        if (!transferViewModel.isFuture()) {
            BannerManager.sendRtmEvent(this, "Exit", "Transfers", null, false);
        } else if (transferViewModel.getDescription()!=null){
            BannerManager.sendRtmEvent(this, "Exit", "FutureTransfers", null, false);
        }
        trackExit();
        finish();
    }

    @Override
    public Class<? extends SolbelioViewModel> getSummaryClass() {
        return SingleTransferViewModel.class;
    }

    /**
     * Used by showTitledError: the right button or cancelling finishes the activity, and the left
     * click does nothing because no left button is set.
     */
    private class ApprovalDismissListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {
            finish();
        }

        @Override
        public void onPopupCancelled() {
            finish();
        }
    }
    /**
     * Any of the three callbacks finishes the activity.
     */
    private class ApprovalFinishListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            finish();
        }

        @Override
        public void onRightClick() {
            finish();
        }

        @Override
        public void onPopupCancelled() {
            finish();
        }
    }

    /**
     * Hides the wizard and the step pager from accessibility so a screen reader moves to the terms
     * dialog. The dialog gets "F" for future transfers and an empty string otherwise, and the
     * legal-clarifications event is sent for the current step.
     */
    private class LegalClarificationsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                hideFromAccessibility();
                setPagerAccessibilityImportance(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                TermsDialogFragment.newInstance(transferViewModel.isFuture() ? "F" : "", new LegalCallbackListener()).showDialog(getSupportFragmentManager());
                AnalyticsEvent action = transferViewModel.buildActionProcess("actionProcessButtonLegalClarifications", String.valueOf(getCurrentStepIndex() + 1));
                action.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.legal_clarifications_button_info));
                DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), action);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Undoes the accessibility changes made when the terms dialog opened, then re-enables Next
     * only if the current step is valid.
     */
    private class LegalCallbackListener implements TermsDialogFragment.DismissListener {
        @Override
        public void onDismissed() {
            restoreAccessibility();
            setPagerAccessibilityImportance(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (getCurrentFragment().isStepValid()) {
                enableNextButton();
            }
        }
    }
}
