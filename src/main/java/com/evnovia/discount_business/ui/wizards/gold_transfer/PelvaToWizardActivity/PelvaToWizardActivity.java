/*
 * Runs a multi-step transfer wizard on top of WizardActivity and answers both the base class hooks
 * and the view callbacks of the PelvaToWizard presenter. createViewModel first obtains the two
 * view models. showLoadingState then reads the transaction type from the launch intent, builds the
 * presenter around them and starts the flow. From that point the base class asks the presenter for
 * every step fragment, and the presenter calls back here to advance steps, show popups or finish.
 * Nearly every user action also sends an analytics event that carries a one-based step number
 * derived from the inherited currentStep.
 */
package com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToWizardActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;
import app.beneficiaries.BeneficiaryStepFragment;
import beneficiaryname.BeneficiaryNameFragment;
import app.transfer.cryptoerror.CryptoErrorFragment;
import app.transfer.cryptoerror.InfoViewModel;
import app.databinding.LinearTextPairBinding;
import app.databinding.SaveDraftTextLayoutBinding;
import app.deposit.transfer.DepositStepFragment;
import app.format.FormatUtils;
import app.pelvato.FinalStepFragment;
import app.marketing.MarketingEvent;
import reviewstep.ReviewStepFragment;
import summarystep.SummaryStepFragment;
import tracing.ClickTracer;
import app.transferstep.TransferStepFragment;
import app.bravania.TransferViewModel;
import wizard.SolbelioViewModel;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import com.google.gson.Gson;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.ShekelTransferResponse;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.InfoDialogFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;

import java.util.ArrayList;

/**
 * Activity that hosts the gold transfer wizard and implements the host callbacks of every step
 * fragment it shows. The wizard flow itself lives in the PelvaToWizard presenter, which is
 * created in showLoadingState, so presenter-backed methods must not run before that point.
 */
public class PelvaToWizardActivity extends WizardActivity implements PelvaToWizard.PelvaToWizardView, DepositStepFragment.DepositListener, BeneficiaryStepFragment.StepHost, BeneficiaryNameFragment.StepProvider, ReviewStepFragment.ReviewStepHost, SummaryStepFragment.SummaryStepHost, TransferStepFragment.StepHost, FinalStepFragment.FinalStepListener {
    /**
     * Transfer state obtained in createViewModel. It supplies the amount, the selected
     * beneficiary, the stored transaction type and the canEdit flag, and it builds every analytics
     * request in this class. The base class also receives it as its SolbelioViewModel.
     */
    private TransferViewModel viewModel;
    /**
     * Obtained alongside viewModel in createViewModel and only handed on to the presenter's
     * constructor.
     */
    private InfoViewModel overlayViewModel;
    /**
     * Assigned by showLoadingState. If that method runs again, it builds a new instance and
     * restarts the flow, so any state held by the previous presenter is dropped.
     */
    private PelvaToWizard presenter;

    /**
     * Click handler for the custom save-draft view that showPopupFragment places inside the popup.
     * It closes that popup, saves a draft, and reports the click with its button and popup info
     * strings.
     */
    private class DraftClickListener implements View.OnClickListener {
        DraftClickListener() {
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The lookup uses the same tag that showPopupFragment uses when it shows the
                // popup. The null check covers the case where the popup is already gone.
                DialogFragment popup = (GenericPopupFragment) getSupportFragmentManager().findFragmentByTag(GenericPopupFragment.TAG);
                if (popup != null) {
                    popup.dismiss();
                }
                // The draft is saved with false here, while saveAsDraft and the closed-system
                // dialog's save action both pass true.
                presenter.saveDraft(false);
                // The step parameter is one-based: with currentStep 0 the event reports "1". Every
                // other analytics call in this class uses the same +1, except trackFinishEvent and
                // trackStepEvent.
                AnalyticsEvent analyticsEvent = viewModel.createActionRequest("actionProcessDraftPopup", String.valueOf(getStepCount() + 1));
                analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.save_and_continue_later_button_info));
                analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.POPUP_INFO.getValue(), getString(R.string.click_draft_popup_info));
                DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Listener for both closed-system popups, the one built by showMislakaPopup and the one built
     * by showMislakaPopupWithFooter. Confirm finishes the activity, the right button closes
     * dialogs and finishes, and save stores a draft.
     */
    private class DialogCallback implements InfoDialogFragment.InfoDialogListener {
        DialogCallback() {
        }

        @Override
        public void onConfirmClick() {
            finish();
        }

        /**
         * The choice depends on whether the current step shows progress. If it does, dialogs are
         * closed and the final transfer is submitted. Otherwise signing takes precedence over
         * editing: a signing flow restores from the simulation even when editing is also true.
         * Only in the plain case are the dialogs closed before the beneficiaries are reloaded.
         */
        @Override
        public void onLeftButtonClick() {
            WizardStepFragment wizardStepFragment = currentFragment;
            // A null currentFragment is handled like a step without progress. For example, with no
            // fragment and signing false and editing false, the beneficiaries are reloaded.
            if (wizardStepFragment == null || !wizardStepFragment.shouldShowProgress()) {
                if (signing) {
                    presenter.restoreFromSimulation();
                } else if (editing) {
                    presenter.restoreParams();
                } else {
                    closeDialogs();
                    presenter.loadBeneficiaries();
                }
            } else {
                closeDialogs();
                presenter.submitFinalTransfer();
            }
        }

        @Override
        public void onRightButtonClick() {
            closeDialogs();
            finish();
        }

        @Override
        public void onSaveClick() {
            presenter.saveDraft(true);
        }
    }

    /**
     * Listener returned by getInfoClickListener. After the wizard has finished, a click starts the
     * storage permission check for the screenshot. Before that, it shows a tooltip popup. The
     * analytics event is sent in both cases.
     */
    private class LegalClickListener implements View.OnClickListener {

        /**
         * Callback for the tooltip popup. Only cancellation does anything; both button callbacks
         * are left empty.
         */
        private class LegalPopupCallback implements GenericPopupFragment.PopupCallback {
            LegalPopupCallback() {
            }

            @Override
            public void onPopupCancelled() {
                // The tooltip is shown through showDialog(GenericPopupFragment), which disables
                // the next button, so cancelling it turns the button back on unless the step shows
                // progress. currentFragment is dereferenced without a check, so it must be set
                // while the tooltip is open.
                if (!currentFragment.shouldShowProgress()) {
                    enableNextButton();
                }
            }

            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
            }
        }

        /**
         * Attached to the title of the custom tooltip layout, which is used only when the pilot is
         * on. It opens the single transfer action and then closes this wizard.
         */
        private class SingleTransferClickListener implements View.OnClickListener {
            SingleTransferClickListener() {
            }

            @Override
            public void onClick(View view) {
                ClickTracer.onClickEnter(view);
                try {
                    openAction(ActionBannerTab.MenuAction.SingleTransfer, null);
                    finish();
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        }

        LegalClickListener() {
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Once finished, the same button that shows the tooltip during the flow saves the
                // screenshot instead, just like onSaveSelected.
                if (finished) {
                    checkStoragePermission();
                } else {
                    String och_header = getString(R.string.gold_transfer_tooltip_text);
                    ActionBannerTab.MenuAction current_action = ActionBannerTab.MenuAction.ImmediateTransfer;
                    // The pilot check for the immediate transfer action decides both the tooltip
                    // text here and whether the custom layout is added below. Both checks must
                    // give the same answer for the text and the layout to match.
                    if (PilotScreenMapper.isPilotEnabled(current_action)) {
                        och_header = getString(R.string.gold_transfer_tooltip_imad_text);
                    }
                    GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(PelvaToWizardActivity.this).setMessage(och_header).setGravity(Gravity.START).build();
                    if (PilotScreenMapper.isPilotEnabled(current_action)) {
                        // The inflated layout is set as the popup's custom view, and the popup's
                        // bottom padding is set to zero.
                        LinearTextPairBinding binding = (LinearTextPairBinding) DataBindingUtil.inflate(PelvaToWizardActivity.this.getLayoutInflater(), R.layout.gold_popup, null, false);
                        binding.titleText.setOnClickListener(new SingleTransferClickListener());
                        popup.setCustomView(binding.getRoot());
                        popup.setBottomPadding(0);
                    }
                    popup.setListener(new LegalPopupCallback());
                    // This calls the one-argument overload, which first stops the current step and
                    // disables the next button. LegalPopupCallback restores the button on cancel.
                    showDialog(popup);
                }
                // The event is built whichever branch ran, so both the screenshot path and the
                // tooltip path are reported as the same legal clarifications action.
                AnalyticsEvent analyticsEvent = viewModel.createActionRequest("actionProcessButtonLegalClarifications", String.valueOf(getStepCount() + 1));
                analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.legal_clarifications_button_info));
                DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Set on the help button by prepareFinalStep, so after the final step that button opens the
     * presenter's contextual menu.
     */
    private class ProceedClickListener implements View.OnClickListener {
        ProceedClickListener() {
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.openContextualMenu();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Hides the saved-image overlay that saveScreenshotToGallery shows.
     */
    private class HideOverlayClickListener implements View.OnClickListener {
        HideOverlayClickListener() {
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // A click already arrives on the UI thread, and in that case runOnUiThread runs
                // the task at once rather than queuing it.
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
     * Exit listener supplied through createExitListener. It passes the current step fragment,
     * which may be null, to the presenter's cancel handling.
     */
    private class ConfirmClickListener implements View.OnClickListener {
        ConfirmClickListener() {
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.onFragmentCancel(currentFragment);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Listener for the CryptoErrorFragment that showCryptoDialog adds. Confirm does nothing; only
     * dismissal continues the flow.
     */
    private class OverlayCallback implements CryptoErrorFragment.CryptoErrorListener {
        @Override
        public void onConfirm() {
        }

        private OverlayCallback() {
        }

        @Override
        public void onDismiss() {
            // The response the presenter already stores, for example the one saved by setHeader,
            // is processed again once the overlay is dismissed.
            PelvaToWizardActivity.this.presenter.handleTransferResponse(PelvaToWizardActivity.this.presenter.getShekelResponse());
        }
    }

    /**
     * Listener for the approval dialog from showBankerApproval. Confirm and negative close the
     * wizard, neutral saves a draft, and positive reports the action, allows editing and advances
     * the wizard.
     */
    private class BankerCallback implements ApprovalDialogFragment.ApprovalListener {
        @Override
        public void onConfirm() {
            finish();
        }

        private BankerCallback() {
        }

        @Override
        public void onNeutral() {
            // Saving from the banker dialog follows the same save-for-later path as saveAsDraft.
            saveAsDraft();
        }

        @Override
        public void onNegative() {
            finish();
        }

        @Override
        public void onPositive() {
            AnalyticsEvent analyticsEvent = viewModel.createActionRequest("actionProcessBanker", String.valueOf(getStepCount() + 1));
            DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
            // canEdit is set to true before onStepCompleted advances the wizard.
            viewModel.canEdit = true;
            onStepCompleted();
        }
    }

    /**
     * Maps the flow flags to one of four analytics finish types. A native flow that is signing
     * gives type4 when the last signer was found and type3 otherwise. A native flow that is not
     * signing gives type1. A flow that is not native gives type2, whatever the signing flag is.
     */
    private String getFinishType() {
        if (this.nativeFlow) {
            return this.signing ?
                    (this.signingData.isLastSignerFound() ?
                            getString(R.string.ga_finish_type4) :
                            getString(R.string.ga_finish_type3)) :
                    getString(R.string.ga_finish_type1);
        } else {
            return getString(R.string.ga_finish_type2);
        }
    }

    /**
     * Reached from checkStoragePermission and from a granted permission result. The screen is
     * captured into a bitmap, inserted into the device image store with a fixed title and
     * description, and then the confirmation overlay is shown.
     */
    private void saveScreenshotToGallery() {
        Bitmap receiptBitmap = captureScreen();
        MediaStore.Images.Media.insertImage(getContentResolver(), receiptBitmap, "Discount", "Buisnsess");
        // The view changes are posted to the UI thread, so this method may itself run off it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PelvaToWizardActivity.this.binding.savedImageOverlay.setVisibility(View.VISIBLE);
                PelvaToWizardActivity.this.binding.savedImageOverlay.setOnClickListener(PelvaToWizardActivity.this.new OverlayClickListener());
                PelvaToWizardActivity.this.binding.savedImageCard.setOnClickListener(null);
                // The close button hides the overlay again. The card itself is given no click
                // action.
                PelvaToWizardActivity.this.binding.savedImageCloseButton.setOnClickListener(new HideOverlayClickListener());
            }
        });
    }

    /**
     * Three-option closed-system popup with approve, save and cancel texts. It is used by
     * showRtgsClosed when the current step shows progress. The closed-hours text is requested with
     * true here and with false in showMislakaPopup.
     */
    private void showMislakaPopupWithFooter() {
        SpannableString approveSpan = this.presenter.getApproveSpan();
        SpannableString cancelSpan = this.presenter.getCancelSpanFinal();
        SpannableString saveSpan = this.presenter.buildSaveTextSpan();
        // Each span is passed to newInstance as a plain string and then set again through the
        // matching text setter.
        InfoDialogFragment popup = InfoDialogFragment
                .newInstance(this.presenter.getSystemClosedNowText(), this.presenter
                                .getClosedHoursText(true), approveSpan.toString(),
                        saveSpan.toString(), cancelSpan.toString(), 0);
        popup.setFirstText(approveSpan);
        popup.setSecondText(saveSpan);
        popup.setThirdText(cancelSpan);
        popup.setListener(new DialogCallback());
        popup.showDialog(getSupportFragmentManager());
        // Both closed-system popups report the same action and popup info, so analytics cannot
        // tell the two variants apart.
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest(getString(R.string.google_analytics_transfers_actionProcessMislakaIsClosed), String.valueOf(getStepCount() + 1));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.POPUP_INFO.getValue(), getString(R.string.view_mislaka_popup_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    /**
     * Two-option variant with the short approve text and cancel, and an empty third text. It is
     * used when no step is showing progress.
     */
    private void showMislakaPopup() {
        SpannableString approveSpan = this.presenter.getApproveSpanShort();
        SpannableString cancelSpan = this.presenter.getCancelSpan();
        InfoDialogFragment popup = InfoDialogFragment
                .newInstance(this.presenter.getSystemClosedNowText(), this.presenter
                        .getClosedHoursText(false), approveSpan.toString(), cancelSpan.toString(), "", 8);
        popup.setFirstText(approveSpan);
        popup.setSecondText(cancelSpan);
        popup.setListener(new DialogCallback());
        popup.showDialog(getSupportFragmentManager());
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest(getString(R.string.google_analytics_transfers_actionProcessMislakaIsClosed), String.valueOf(getStepCount() + 1));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.POPUP_INFO.getValue(), getString(R.string.view_mislaka_popup_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    /**
     * Tells the user that the storage permission was refused. The popup has a single confirm
     * button and no listener.
     */
    private void showPermissionDeniedDialog() {
        GenericPopupFragment popup = (new GenericPopupFragment.PopupBuilder(this))
                .setMessageRes(R.string.gold_transfer_permission_denied).setRightButtonRes(R.string.confirm)
                .build();
        popup.showDialog(getSupportFragmentManager());
    }

    @Override
    protected String getSuccessTitle() {
        return this.presenter.getRtgsSubtitle();
    }

    /**
     * This and getStepId both return currentStep, which starts at 0: finishDraftSelection goes to
     * step 0 as the first step.
     */
    @Override
    public int getStepCount() {
        return this.currentStep;
    }

    /**
     * Confirmation popup whose left button is confirm and whose right button is cancel. The next
     * button is disabled before it shows. With a null listener, none is set. Unlike the
     * one-argument overload, this one does not stop the current step.
     */
    @Override
    public void showDialog(String message, GenericPopupFragment.PopupCallback listener) {
        disableNextButton();
        GenericPopupFragment dialog = (new GenericPopupFragment.PopupBuilder(this))
                .setMessage(message).setRightButtonRes(R.string.renewal_wizard_cancel)
                .setLeftButtonRes(R.string.confirm).build();
        if (listener != null)
            dialog.setListener(listener);
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * The reference number serves as the exit message here and as the final details text in
     * getFinalDetailsText.
     */
    @Override
    protected String getExitMessage() {
        return this.presenter.getReferenceNumber();
    }

    /**
     * Sends the exit event both to the RTM banner channel and to analytics before closing.
     * trackExit sends the same analytics event without closing.
     */
    @Override
    protected void onExitRequested() {
        BannerManager.sendRtmEvent(this, "Exit", "RTGS_Transfers", null, false);
        AnalyticsEvent analyticsEvent = this.viewModel.createActionRequest("actionProcessExit", String.valueOf(getStepCount() + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
        finish();
    }

    @Override
    protected String getDraftMessage() {
        return this.presenter.getRtgsTitle();
    }

    /**
     * Builds a plain-text send intent with a subject and the presenter's share text, and wraps it
     * in a chooser so the user picks the target app.
     */
    @Override
    protected void onShareSelected() {
        String shareText = this.presenter.buildShareText();
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.gold_tranfer_share_title));
        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_and_save_activity_action_share)));
    }

    /**
     * Hides the help button that prepareFinalStep shows. The change is posted to the UI thread, so
     * callers on any thread can use it.
     */
    @Override
    public void onStopWizard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PelvaToWizardActivity.this.binding.helpButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new LegalClickListener();
    }

    /**
     * The base handling runs first, then the finish button click is reported.
     */
    @Override
    public void onButtonClicked() {
        super.onButtonClicked();
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest(getString(R.string.google_analytics_transfers_actionProcessButtonFinish), String.valueOf(getStepCount() + 1));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.finish_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    @Override
    protected String getDescriptionText() {
        return getString(R.string.gold_transfer_wizard_title);
    }

    @Override
    public void setWorkflowMode(boolean flag) {
        this.nativeFlow = flag;
    }

    /**
     * In signing mode the title is the signing account number; otherwise it is the cached account
     * name. getStepSubtitle returns the same value.
     */
    @Override
    protected String getStepTitle() {
        return this.signing ? this.signingData.getAccountNumber() : DiscountApplication.cacheManager.getAccountName();
    }

    @Override
    protected String getStepSubtitle() {
        return this.signing ? this.signingData.getAccountNumber() : DiscountApplication.cacheManager.getAccountName();
    }

    /**
     * Shows the error with an empty title and the error icon.
     */
    @Override
    public void showErrorPopup(String error, GenericPopupFragment.PopupCallback listener) {
        showErrorDialog("", error, listener, R.drawable.popup_error_icon);
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return this.presenter.getWorkflowSimulation();
    }

    /**
     * With no amount entered yet, the title is empty instead of null; otherwise it is the amount
     * passed through FormatUtils.removeCommas.
     */
    @Override
    protected String getTitleText() {
        if (this.viewModel.getAmount() == null) {
            return "";
        }
        return FormatUtils.removeCommas(this.viewModel.getAmount());
    }

    /**
     * Only the exit event is sent here; the activity stays open.
     */
    @Override
    public void onDone() {
        trackExit();
    }

    /**
     * The current step decides the popup variant. A null fragment, or a step without progress,
     * gets the two-option popup.
     */
    @Override
    public void showRtgsClosed() {
        if (this.currentFragment != null && this.currentFragment.shouldShowProgress()) {
            showMislakaPopupWithFooter();
        } else {
            showMislakaPopup();
        }
    }

    /**
     * With no selected beneficiary, the type comes from the one stored by showLoadingState, and
     * RTGS is used when none was stored. With a beneficiary, the class and type code decide it.
     * For example, class "M" gives RTGS, class "K" with code "1" gives the predefined type, and
     * class "K" with code "2", another class or a null class gives the own-accounts type.
     */
    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        BeneficiaryEntryBean beneficiary = this.viewModel.selectedEntry;
        if (beneficiary == null) {
            StampsRoundStepLogic.TransactionType stampsRoundStep = this.viewModel.getStampsRoundStep();
            return (stampsRoundStep == null) ? StampsRoundStepLogic.TransactionType.RTGS : stampsRoundStep;
        }
        String beneficiaryClass = beneficiary.getBeneficiaryClass();
        String beneficiaryTypeCode = beneficiary.getBeneficiaryTypeCode();
        if ("M".equals(beneficiaryClass))
            return StampsRoundStepLogic.TransactionType.RTGS;
        if ("K".equals(beneficiaryClass) && "1".equals(beneficiaryTypeCode))
            return StampsRoundStepLogic.TransactionType.RTGS_PREDEFINED_TRANSFER;
        return StampsRoundStepLogic.TransactionType.RTGS_MY_ACCOUNTS;
    }

    @Override
    public void onStepCompleted() {
        super.onStepCompleted();
    }

    /**
     * After the base class shows the final step, a finish event is sent to the RTM banner channel
     * with true, while the exit event sends false.
     */
    @Override
    public void showFinalStep(String title, String body, String actionLabel, boolean isLastStep) {
        super.showFinalStep(title, body, actionLabel, isLastStep);
        BannerManager.sendRtmEvent(this, "Finish", "RTGS_Transfers", null, true);
    }

    @Override
    public int getStepId() {
        return this.currentStep;
    }

    /**
     * The beneficiaries are ready, so the first step is shown.
     */
    @Override
    public void onRequestDone() {
        // Loading is stopped first, and back navigation is enabled only after that.
        stopLoading();
        enableBackNavigation();
    }

    /**
     * A loaded draft starts the wizard again from its first step with the draft's values.
     */
    @Override
    public void finishDraftSelection() {
        goToStep(0);
    }

    /**
     * Same advance that the banker approval's positive action uses.
     */
    @Override
    public void moveToNextStep() {
        onStepCompleted();
    }

    /**
     * Routes through showDialog(String, PopupCallback), so the next button is also disabled.
     */
    @Override
    public void onShowDialog(String title, GenericPopupFragment.PopupCallback callback) {
        showDialog(title, callback);
    }

    /**
     * The final step asks for this when the transfer system is closed.
     */
    @Override
    public void onFinish() {
        showRtgsClosed();
    }

    @Override
    protected String getFinalDetailsText() {
        return this.presenter.getReferenceNumber();
    }

    /**
     * Makes the help button visible for the final screen, tints it white, appends the gold
     * transfer text to its accessibility description, and points its click at the contextual menu.
     * onStopWizard hides it again.
     */
    @Override
    public void prepareFinalStep() {
        this.binding.helpButton.setColorFilter(getResources().getColor(R.color.white));
        this.binding.helpButton
                .setContentDescription(getString(R.string.more_action_acc) + getString(R.string.contextual_gold_transfer));
        this.binding.helpButton.setVisibility(View.VISIBLE);
        this.binding.helpButton.setOnClickListener(new ProceedClickListener());
    }

    /**
     * The step number adds 2 when the SMS flag is set and 1 otherwise. For example, currentStep 3
     * with SMS reports "5". The details value is "TRUE" when the flow is native or signing, and
     * "FALSE" only when neither is.
     */
    public void trackFinishEvent() {
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest(getString(R.string.google_analytics_transfers_actionProcessFinish), String.valueOf(getStepCount() + (this.viewModel.isSendSmsFlag() ? 2 : 1)));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.getValue(), getFinishType());
        String details = this.nativeFlow ? "TRUE" : (this.signing ? "TRUE" : "FALSE");
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.getValue(), details);
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    @Override
    protected void onStepAction() {
        // The result names the chosen menu action, so the caller knows that another transfer was
        // requested.
        this.resultIntent = new Intent();
        this.resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.PelvaTo);
        // Signing data is returned only in signing or editing mode, so the caller can resume that
        // context.
        if (this.signing || this.editing) {
            this.resultIntent.putExtra("signingData", this.signingData);
        }
        // The result is set before finish so that it reaches the calling activity.
        setResult(RESULT_OK, this.resultIntent);
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest("actionProcessButtonAdditional", String.valueOf(getStepCount() + 1));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.another_transfer_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
        finish();
    }

    /**
     * Builds the approval dialog from the presenter's texts, fills its list with the presenter's
     * approval reasons, and answers its buttons through BankerCallback.
     */
    @Override
    public void showBankerApproval() {
        ApprovalDialogFragment dialog = ApprovalDialogFragment
                .newInstance(this.presenter.getPlaceholderText(), this.presenter
                        .getApprovalPopupText1(), this.presenter.getApprovalPopupText2(), false);
        dialog.setListener(new BankerCallback());
        dialog.setItems(this.presenter.getBankerApprovalReasons());
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * After the base class clears the step, refreshStep hides the keyboard and enables the next
     * button again if the step is valid.
     */
    @Override
    protected void clearStep() {
        super.clearStep();
        refreshStep();
    }

    public void trackExit() {
        AnalyticsEvent analyticsEvent = this.viewModel.createActionRequest("actionProcessExit", String.valueOf(getStepCount() + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    /**
     * Going back only hides the keyboard here; the step change itself is left to the base class.
     */
    @Override
    protected void onPreviousStep() {
        hideKeyboard();
    }

    @Override
    protected void showLoadingState() {
        // The stored transaction type is set only when the intent has extras. Without extras it
        // stays as it was, and getStepLogic then falls back to RTGS when it is null.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // A missing key defaults to the RTGS ordinal. A present value must be a valid
            // TransactionType ordinal, because indexing values() with anything else throws
            // ArrayIndexOutOfBoundsException.
            int index = extra.getInt("GOLD_TRANSFER_WIZARD_TYPE", StampsRoundStepLogic.TransactionType.RTGS.ordinal());
            this.viewModel.setStampsRoundStep(StampsRoundStepLogic.TransactionType.values()[index]);
        }
        ActionsStatusItemClass draft = this.draftDate;
        // Draft info is applied before the presenter is built, so the wizard already has it when
        // the flow starts.
        if (draft != null)
            setDraftInfo(draft.getDraftInfoBean());
        // The signing, editing and nativeFlow booleans are passed by value, so the presenter keeps
        // the values they have at this moment. A later setWorkflowMode call changes only this
        // activity's field.
        this.presenter = new PelvaToWizard(this, this, this.viewModel, this, this.signing, this.editing, this.stepData, this.signingData, this.nativeFlow, this.draftDate, this.overlayViewModel);
        this.presenter.startTransferFlow();
    }

    /**
     * Stops the current step and disables the next button before showing the popup.
     * currentFragment must be set, because it is dereferenced without a check.
     */
    public void showDialog(GenericPopupFragment dialog) {
        this.currentFragment.onStepStopped();
        disableNextButton();
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void returnToPrevious() {
        goBack();
    }

    /**
     * Both view models come from the activity-scoped provider, so they are the same instances for
     * the activity's whole lifetime, including recreation. This must run before showLoadingState,
     * which uses viewModel.
     */
    @Override
    protected SolbelioViewModel createViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(TransferViewModel.class);
        this.overlayViewModel = ViewModelProviders.of(this).get(InfoViewModel.class);
        return this.viewModel;
    }

    @Override
    protected String getAccountLabel() {
        return getString(R.string.menu_action_another_transfer);
    }

    @Override
    protected MarketingEvent getMarketingEvent() {
        return new MarketingEvent("EV_053");
    }

    /**
     * Once the wizard has finished, no default icon is returned.
     */
    @Override
    protected Drawable getDefaultIcon() {
        if (this.finished)
            return null;
        return getDrawable(R.drawable.wizard_default_icon);
    }

    @Override
    public Class<? extends SolbelioViewModel> getSummaryClass() {
        return TransferViewModel.class;
    }

    /**
     * Every index counts as valid; step validity is checked per fragment in refreshStep instead.
     */
    @Override
    protected boolean isStepValid(int i) {
        return true;
    }

    @Override
    protected boolean isSecondaryEnabled() {
        return this.presenter.canShowReference();
    }

    @Override
    protected boolean isTertiaryEnabled() {
        return this.presenter.isSupported();
    }

    @Override
    protected boolean isMarketingEnabled() {
        return true;
    }

    /**
     * The presenter gets the result first, and the base class handles it only when the presenter
     * returns false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.presenter.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both this and getNextStepAt get their fragments from the presenter, through its close and
     * step builders, and getCurrentStepFragment uses its final step builder.
     */
    @Override
    protected WizardStepFragment getStepAt(int step) {
        return this.presenter.buildCloseFragment(step);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Public entry for saving with true, also used by the banker dialog's neutral action.
     */
    public void saveAsDraft() {
        this.presenter.saveDraft(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1313, the code checkStoragePermission uses, is handled; any other
        // result is ignored.
        if (requestCode != 1313)
            return;
        // An empty result array means the request was interrupted. It is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveScreenshotToGallery();
        } else {
            showPermissionDeniedDialog();
        }
    }

    @Override
    public Drawable getIconDrawable() {
        return null;
    }

    @Override
    public void clearFocus() {}

    @Override
    protected String getSubtitleText() {
        return "ILS";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Saving after the final step follows the same permission-then-screenshot path as the finished
     * tooltip button.
     */
    @Override
    protected void onSaveSelected() {
        checkStoragePermission();
    }

    /**
     * The crypto error overlay is added to the main overlay frame and placed on the back stack, so
     * Back removes it as well. Its dismissal hands the stored response back to the presenter.
     */
    @Override
    public void showCryptoDialog() {
        CryptoErrorFragment cryptoFragment = new CryptoErrorFragment(new OverlayCallback());
        getSupportFragmentManager().beginTransaction().addToBackStack("").add(R.id.mainOverlayFrame, cryptoFragment).commit();
    }

    /**
     * Despite the method name, the event reported here is the continue button click.
     */
    @Override
    protected void onKeyboardTextChanged() {
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest(getString(R.string.google_analytics_transfers_actionProcessButtonContinue), String.valueOf(getStepCount() + 1));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.continue_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    /**
     * The view model's title is set to the workflow step title first, and then the step event is
     * sent.
     */
    @Override
    protected void onNativeStep() {
        this.viewModel.title = getString(R.string.google_analytics_step_title_wf);
        AnalyticsEvent analyticsEvent = this.viewModel.createActionRequest(getString(R.string.google_analytics_transfers_actionProcessStep), String.valueOf(getStepCount() + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    @Override
    protected String getFinishLabel() {
        return getString(R.string.wizard_additional_details_label);
    }

    /**
     * The base save handling runs first, then the screenshot save is reported as a gallery button
     * click.
     */
    @Override
    protected void afterSave() {
        super.afterSave();
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest(getString(R.string.google_analytics_transfers_actionProcessScreenShot), String.valueOf(getStepCount() + 1));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.save_in_gallery_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    @Override
    protected String getHeaderText() {
        return getString(R.string.finish);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * The popup is shown with GenericPopupFragment.TAG, which is how DraftClickListener finds and
     * dismisses it. Its custom view is the save-draft layout, whose click saves the draft.
     */
    @Override
    public void showPopupFragment(GenericPopupFragment popup) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewDataBinding draftBinding = (SaveDraftTextLayoutBinding) DataBindingUtil
                        .inflate(PelvaToWizardActivity.this.getLayoutInflater(), R.layout.save_draft_text_layout, null, false);
                draftBinding.getRoot().setOnClickListener(new DraftClickListener());
                popup.setCustomView(draftBinding.getRoot());
                popup.show(PelvaToWizardActivity.this.getSupportFragmentManager(), GenericPopupFragment.TAG);
            }
        });
    }

    @Override
    protected WizardStepFragment getNextStepAt(int step) {
        return this.presenter.buildStepFragment(step);
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        return this.presenter.buildFinalStepFragment();
    }

    @Override
    protected void afterShare() {
        super.afterShare();
        AnalyticsEvent analyticsEvent = this.viewModel.createActionRequest(getString(R.string.google_analytics_transfers_actionProcessButtonShare), String.valueOf(getStepCount() + 1));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.share_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    @Override
    protected String getActionLabel() {
        return this.presenter.getExecutionTimeText();
    }

    /**
     * The base class prepares the back step first, then the back button click is reported.
     */
    @Override
    protected void prepareBack() {
        super.prepareBack();
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest(getString(R.string.google_analytics_transfers_actionProcessButtonBack), String.valueOf(getStepCount() + 1));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.back_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    /**
     * Same step arithmetic, finish type and details rules as trackFinishEvent, but reported as a
     * step action.
     */
    public void trackStepEvent() {
        AnalyticsEvent analyticsEvent = this.viewModel
                .createActionRequest("actionProcessStep", String.valueOf(getStepCount() + (this.viewModel.isSendSmsFlag() ? 2 : 1)));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.getValue(), getFinishType());
        String details = this.nativeFlow ? "TRUE" : (this.signing ? "TRUE" : "FALSE");
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.getValue(), details);
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), analyticsEvent);
    }

    /**
     * The JSON is parsed with Gson, and malformed text makes fromJson throw. The parsed response
     * is stored in the presenter before the final step is shown, so the title, reference number
     * and execution time read through the getters below come from it.
     */
    @Override
    public void setHeader(String response) {
        ShekelTransferResponse responseObj = (new Gson()).fromJson(response, ShekelTransferResponse.class);
        this.presenter.storeTransferResponse(responseObj);
        showFinalStep(getDraftMessage(), getExitMessage(), getActionLabel(), true);
    }

    @Override
    protected View.OnClickListener createExitListener() {
        return new ConfirmClickListener();
    }

    @Override
    public void resetFlow() {}

    @Override
    public void onStepLeft() {}

    /**
     * A valid step enables the next button. An invalid or missing step leaves the button as it
     * was.
     */
    @Override
    public void refreshStep() {
        hideKeyboard();
        if (this.currentFragment != null && this.currentFragment.isStepValid())
            enableNextButton();
    }

    /**
     * No exit event is sent while the wizard is still on its first step, where currentStep is 0.
     */
    @Override
    public void prepareExit() {
        if (getStepCount() != 0)
            trackExit();
    }

    @Override
    public void checkStoragePermission() {
        // Writing to the gallery needs the storage permission only below API 33
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The request code 1313 is what onRequestPermissionsResult matches before saving or
            // showing the denial popup.
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 1313);
        } else {
            // Reached when the permission is already granted or when the API level is 33 or
            // higher.
            saveScreenshotToGallery();
        }
    }
}
