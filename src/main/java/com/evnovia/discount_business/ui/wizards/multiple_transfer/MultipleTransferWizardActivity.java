/*
 * Runs a transfer wizard for paying several beneficiaries or salaries, keeping the data gathered
 * across its steps in fields that the step factories read when they build fragments.
 * showLoadingState chooses the flow from intent extras and creates the presenter. Callbacks such
 * as setBeneficiaries, setSimulationParams, onConfirmRequested, openSimulationResult and setHeader
 * fill those fields before getNextStepAt, getStepAt, getCurrentStepFragment and getSimulationSteps
 * use them. employerType is set only inside getDescriptionText and salaryState only inside
 * createViewModel, so the methods that switch on the one or call the other rely on those having
 * run first. Most user actions also send an analytics event built from salaryState and the current
 * step number.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.Manifest;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.AnalyticsEvent;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;
import app.databinding.SaveDraftTextLayoutBinding;
import app.format.FormatUtils;
import app.marketing.MarketingEvent;
import app.salary.transfer.SalaryTransferState;
import app.attrs.GoogleAnalyticsTracker;
import wizard.SolbelioViewModel;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import com.google.gson.Gson;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.network.requests.transfers.BanksListRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.GenericPopupWithBulletsFragment;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.beneficiaries_list.BeneficiariesListActivity;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.load_last_transfers.LoadLastTransfersFragment;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.load_last_transfers.LoadLastTransfersItemInfo;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.multiple_transfer_share_activity.MultipleTransferShareActivity;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wizard host for multi-beneficiary and salary transfers. It builds steps by flow (new,
 * retransfer, edit, draft, signing) and forwards step and fragment callbacks to the presenter.
 * Most step logic lives in MultipleTransferWizardPresenter; this class holds the state shared
 * between steps.
 */
public class MultipleTransferWizardActivity extends WizardActivity implements FirstStepFragment.FirstStepCallback, MultipleTransferWizardPresenter.MultipleTransferView, LoadLastTransfersFragment.LastTransfersCallbacks, MultipleTransferSecondStepFragment.WizardHostCallbacks, ConfirmationStepFragment.ConfirmationStepListener {
    /**
     * Created in showLoadingState; every method that calls it, including onActivityResult and the
     * click listeners, relies on that having run first.
     */
    private MultipleTransferWizardPresenter presenter;

    /**
     * Summary set by onSimulationReady or parsed from JSON in setHeader; its reference number
     * drives getActionLabel, isSecondaryEnabled and getReferenceNumber, and its formatted time
     * drives getExitMessage.
     */
    private CreateSalaryEventData salaryEventData;
    /**
     * Rows handed to the beneficiaries step; a new transfer starts it empty, while
     * setBeneficiaries and onBeneficiariesLoaded replace it.
     */
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    /**
     * Simulation result set by openSimulationResult; the confirmation fragments receive it, and
     * getCurrentStepFragment prefers it over salaryEventData only in the native flow.
     */
    private CreateSalaryEventData simulationData;
    /**
     * Set by setSimulationParams; getTitleText, getSimulationSteps and getStepAt read it, so they
     * need it set before they run.
     */
    private TransferParams transferParams;
    /**
     * This and the next two fields are filled together by onConfirmRequested from its three
     * arguments in order and passed to transferParams.getWorkFlowSimulation; outside the
     * new-transfer flow this one also goes to the beneficiaries step fragment.
     */
    private String workflowSimulationId;
    private String workflowKey;
    private String workflowType;
    /**
     * Name reported by onNameChanged and handed to the confirmation step.
     */
    private String fileName;
    /**
     * Note from onNoteSaved, or in the signing and editing flows the FileName value found in the
     * simulation steps.
     */
    private String note;
    /**
     * Set when the intent extras carry a "retransfer" bundle, which also sets isRetransfer; that
     * flag makes showLoadingState load the event's beneficiaries and makes getNextStepAt skip the
     * first step.
     */
    private Bundle retransferBundle;
    private boolean isRetransfer;
    /**
     * Null until getDescriptionText reads the "transferType" extra; only "1" and "2" map to a
     * value.
     */
    private EmployerType employerType;
    /**
     * Beneficiaries passed to the confirmation and share screens; onBeneficiariesUpdated replaces
     * it, and getStepAt rebuilds it from transferParams.
     */
    private ArrayList<BeneficiaryEntryBean> selectedBeneficiaries;
    /**
     * Text stored by onErrorReported; while it has text it replaces the reference number in the
     * action label and in getReferenceNumber, and it keeps the secondary action disabled.
     */
    private String managerMessage;
    /** The beneficiaries step's count of rows per error code, e.g. "(OSE3105: 2, OSE3118: 0)". */
    private String errorSummary;
    /**
     * Set in showLoadingState and cleared by onPreviousRequested; when false, getExitMessage
     * leaves out the time line.
     */
    private boolean showTime;

    /**
     * Returns RESULT_OK with the menu action matching the employer type, so the caller knows which
     * transfer kind to open next; signing data travels along only in the signing and editing
     * flows.
     */
    @Override
    protected void onStepAction() {
        resultIntent = new Intent();
        if (employerType.equals(EmployerType.MultiBeneficiaries)) {
            resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.MultipleTransfer);
        } else {
            resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.SalaryTransfer);
        }
        if (signing || editing) {
            resultIntent.putExtra("signingData", signingData);
        }
        setResult(RESULT_OK, resultIntent);
        FadeOutAnimation.apply(binding.getRoot());
        // The step number sent to analytics is one-based and adds one more while
        // salaryState.refreshing is set: step index 2 gives "3", or "4" when refreshing.
        AnalyticsEvent event = salaryState.buildProcessRequest("actionProcessButtonAdditional", String.valueOf(getStepIndex() + (salaryState.refreshing ? 2 : 1)));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.another_transfer_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
        // finish is overridden below, so this path also clears the cached transfer details.
        finish();
    }

    @Override
    protected String getSubtitleText() {
        return "ILS";
    }

    /**
     * The multiple-transfer final step shows no extra details line.
     */
    @Override
    protected String getFinalDetailsText() {
        return null;
    }

    @Override
    protected String getFinishLabel() {
        switch (employerType) {
            case MultiBeneficiaries:
                return getResources().getString(R.string.multi_expand);
            case SalaryPayment:
                return getResources().getString(R.string.salay_expand);
            default:
                return "";
        }
    }

    @Override
    protected String getHeaderText() {
        return getResources().getString(R.string.wizard_finish_button_label);
    }

    /**
     * Falls back to the multi-beneficiaries event code when employerType is still null, unlike the
     * other switches on it, which need it set.
     */
    @Override
    protected MarketingEvent getMarketingEvent() {
        if (employerType != null) {
            switch (employerType) {
                case MultiBeneficiaries:
                    return new MarketingEvent("EV_052");
                case SalaryPayment:
                    return new MarketingEvent("EV_055");
            }
        }
        return new MarketingEvent("EV_052");
    }

    @Override
    protected String getTitleText() {

        // The title is the total amount from transferParams, so setSimulationParams must have run
        // before the title is requested.
        return transferParams.getTotalEventAmount();
    }


    @Override
    protected String getDescriptionText() {
        // Besides returning the headline, this sets employerType from the "transferType" extra; it
        // is the only place that field is assigned.
        setEmployerType(getIntent().getStringExtra("transferType"));
        switch (employerType) {
            case MultiBeneficiaries:
                return getResources().getString(R.string.multiple_transfer_wizard_load_last_transfers_employer_type_1_title);
            case SalaryPayment:
                return getResources().getString(R.string.multiple_transfer_wizard_headline_type_2);
            default:
                return "";
        }
    }

    @Override
    protected String getStepTitle() {
        // In the signing flow the account comes from signingData, otherwise from the locally
        // selected account; the subtitle below uses the same rule.
        return signing ? signingData.getAccountNumber() : getAccountNumberLocal();
    }


    @Override
    protected String getStepSubtitle() {
        return signing ? signingData.getAccountNumber() : getAccountNumberLocal();
    }

    @Override
    protected Drawable getDefaultIcon() {
        return getDrawable(R.drawable.ic_transfers);
    }

    @Override
    protected String getSuccessTitle() {
        return null;
    }

    @Override
    protected String getDraftMessage() {
        return getResources().getString(R.string.multi_transfer_wizard_final_step_additional_text);
    }

    @Override
    protected String getAccountLabel() {
        return getResources().getString(R.string.multiple_transfer_wizard_final_step_additional_transfer_text);
    }

    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new MultipleTransferWizardActivity.LegalClarificationsListener();
    }

    /**
     * Shows the legal clarifications as bullets taken from one string array and records the button
     * press in analytics.
     */
    private class LegalClarificationsListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // open InfoPopup with bullet list
            ClickTracer.onClickEnter(view);
            try {
                int contentId = R.array.transfer_info_array;
                List<String> resultList = Arrays.asList(getResources().getStringArray(contentId));
                // The array's last entry applies only to salary payments: a five-entry array shows
                // all five for SalaryPayment and the first four otherwise, including while
                // employerType is null.
                if (employerType != EmployerType.SalaryPayment) {
                    resultList = resultList.subList(0, resultList.size() - 1);
                }
                GenericPopupWithBulletsFragment.GenericPopupBuilder builder = (GenericPopupWithBulletsFragment.GenericPopupBuilder) new GenericPopupWithBulletsFragment.GenericPopupBuilder(MultipleTransferWizardActivity.this)
                        .setBulletMessages(resultList)
                        .setTitleRes(R.string.transfer_info_title)
                        .setIcon(R.drawable.ic_info);
                GenericPopupFragment dialog = builder.build();
                // Unlike the finish-area buttons, this step number never adds the refreshing
                // offset: step index 0 always gives "1".
                AnalyticsEvent event = salaryState.buildProcessRequest("actionProcessButtonLegalClarifications", String.valueOf(getStepIndex() + 1));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.legal_clarifications_button_info));
                DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
                dialog.showDialog(getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Picks the final step's action line in priority order: a manager message wins, then nothing
     * once the state is done or the view model is visible, else the reference number after the
     * serial-number label, e.g. reference 12345 gives "<serialNumber text> 12345".
     */
    @Override
    protected String getActionLabel() {
        if (FormatUtils.hasText(managerMessage)) {
            return managerMessage;
        }
        if (salaryState.getDone() || viewModel.visible) {
            return null;
        } else if (salaryEventData != null) {
            return getResources().getString(R.string.serialNumber) + " " + salaryEventData.getGenericData().getReferenceNum();
        } else return null;
    }

    @Override
    protected boolean isMarketingEnabled() {
        return true;
    }


    /**
     * Assigned in createViewModel to the activity-scoped view model; analytics events, step
     * titles, the done flag, the wage flag and the beneficiary count all go through it.
     */
    protected SalaryTransferState salaryState;


    /**
     * Sets up the screen for the chosen flow and starts the bank list request. The help button is
     * wired first, and the flow checks run in a fixed priority: a retransfer bundle wins over the
     * signing, editing and draft flags, and a new transfer is the fallback.
     */
    @Override
    protected void showLoadingState() {
        Bundle bundle = getIntent().getExtras();
        setupShareButton();
        if (bundle != null) {
            retransferBundle = bundle.getBundle("retransfer");
            // Only the "transferType" value "2" marks a wage transfer; any other value, or none,
            // clears the flag.
            salaryState.setWageTransfer("2".equals(bundle.getString("transferType")));
            if (retransferBundle != null) {
                isRetransfer = true;
            }
        }
        // Asynchronous request whose response BanksListListener caches; its parameter reads
        // employerType, so that must already be set, and a failed request is ignored.
        BanksListRequest request = new BanksListRequest<>(new BanksListListener());
        request.setParams(EmployerType.SalaryPayment.equals(employerType));
        DiscountApplication.networkManager.sendAsync(request);
        salaryState.setFirstStepTitle(getString(R.string.step1));
        salaryState.title = getString(R.string.step1);
        showTime = true;
        // The presenter exists only from here on, so the flow branches below are its first users.
        presenter = new MultipleTransferWizardPresenter(this, employerType, this, salaryState);
        if (isRetransfer) {
            presenter.showEventBeneficiaries((SalariesEventsDetailsData) retransferBundle.getParcelable("details"), bundle.getBoolean("copyA"));
            // Copies the step-1 title set above into the first step title again after the
            // presenter has handled the retransfer.
            salaryState.setFirstStepTitle(salaryState.title);
        } else if (signing) {
            salaryState.setFirstStepTitle(getString(R.string.step_confrim));
            salaryState.title = getString(R.string.step_confrim);
            // Signing and editing replay stepData through the presenter and then take the note
            // from its FileName entry.
            presenter.onSimulationParsed(stepData);
            note = findFileName();
        } else if (editing) {
            note = findFileName();
            presenter.onDraftFileParsed(stepData);
        } else if (draft) {
            salaryState.setFirstStepTitle(getString(R.string.multiple_transfer_wizard_second_step_title));
            presenter.loadDraft(draftDate);
        } else {
            beneficiaries = new ArrayList<>();
            // A new transfer: its first step is built.
            enableBackNavigation();
        }
        // Every flow, including retransfer and draft, reports the process start as step "1".
        trackProcessStart();


    }

    @Override
    public void finish() {
        // Clears the shared cached transfer details on every exit, since onStepAction and
        // onExitRequested both end here.
        DiscountApplication.cacheManager.setTransferDetails(null);
        super.finish();
    }

    @Override
    public boolean needsConfirmation() {
        return false;
    }

    /**
     * Routes every result, including the file pick (code 1) and the beneficiaries list (code 455),
     * to the presenter with the current step; super isn't called here, so
     * onActivityResultDelegated is the way into WizardActivity's own handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode,
                data, getStepIndex());
    }

    /**
     * True only when the summary carries a non-empty reference number and no manager message is
     * set; a null summary or null generic data gives false.
     */
    @Override
    protected boolean isSecondaryEnabled() {
        return salaryEventData != null && salaryEventData.getGenericData() != null &&
                salaryEventData.getGenericData().getReferenceNum() != null && !salaryEventData.getGenericData().getReferenceNum().isEmpty() &&
                (managerMessage == null || managerMessage.isEmpty());
    }

    /**
     * Saving goes through the permission check, which ends in a screenshot saved to the gallery.
     */
    @Override
    protected void onSaveSelected() {
        checkStoragePermission();
    }

    @Override
    protected void prepareBack() {
        super.prepareBack();
        // The back button is reported with a one-based step number and no refreshing offset.
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessButtonBack), String.valueOf(getStepIndex() + 1));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.back_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }




    /**
     * Maps "1" to MultiBeneficiaries and "2" to SalaryPayment; any other value leaves employerType
     * unchanged, and a null argument throws because a switch on a String dereferences it.
     */
    private void setEmployerType(String transferTypeInd) {

        switch (transferTypeInd) {
            case "1":
                this.employerType = EmployerType.MultiBeneficiaries;
                break;
            case "2":
                this.employerType = EmployerType.SalaryPayment;
                break;
            default:
                break;
        }

    }

    @Override
    public void onSubmitDone() {
        // Posted to the UI thread so a caller on another thread can still hide the help button
        // once submission is done.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.helpButton.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Captures the current screen into a bitmap and inserts it into the device's image store under
     * a fixed title and description, then shows the saved-image overlay.
     */
    private void saveScreenshot() {
        Bitmap bitmap = captureScreen();
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Northbank", "Buisnsess");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The overlay gets its own click handler, the card's listener is cleared, and the
                // close button hides the overlay again.
                binding.savedImageOverlay.setVisibility(View.VISIBLE);
                binding.savedImageOverlay.setOnClickListener(new OverlayClickListener());
                binding.savedImageCard.setOnClickListener(null);
                binding.savedImageCloseButton.setOnClickListener(new HideSaveDraftListener());
            }
        });
    }

    /**
     * Hides the saved-image overlay that saveScreenshot showed.
     */
    private class HideSaveDraftListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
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
     * Turns the help button white and visible and makes a tap open the presenter's contextual
     * options; onSubmitDone hides it again.
     */
    private void setupShareButton() {
        binding.helpButton.setColorFilter(getResources().getColor(R.color.white));
        binding.helpButton.setVisibility(View.VISIBLE);
        binding.helpButton.setOnClickListener(new MultipleTransferWizardActivity.CancelListener());
    }

    private class CancelListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.openContextualOptions();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Shown when storage permission is refused or the request returns no result.
     */
    private void showPermissionDenied() {
        new GenericPopupFragment.PopupBuilder(this).setMessageRes(R.string.permission_denied).setRightButtonRes(R.string.confirm).build()
                .showDialog(getSupportFragmentManager());
    }



    /**
     * Exit listener supplied by createExitListener; a tap passes the current fragment to the
     * presenter's back handling.
     */
    private class SubmitListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.onBackPressed(currentFragment);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    /**
     * Builds the simulation step data from transferParams and the three workflow values stored by
     * onConfirmRequested.
     */
    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return transferParams.getWorkFlowSimulation(workflowSimulationId, workflowKey, workflowType);
    }

    /**
     * Only index 0 yields a fragment, the confirmation step with its extra flag set to true; any
     * other index returns null. Building it also refreshes selectedBeneficiaries from
     * transferParams, so transferParams must be set.
     */
    @Override
    protected WizardStepFragment getStepAt(int index) {
        WizardStepFragment currentStepFragment = null;
        switch (index) {
            case 0:
                selectedBeneficiaries = presenter.toBeneficiaryEntries(transferParams);
                currentStepFragment = ConfirmationStepFragment.newInstance(simulationData, fileName, note, selectedBeneficiaries, employerType, true, signingData);
                break;
            default:
                break;
        }
        return currentStepFragment;
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        // The confirmation data is the simulation result in the native flow and the submitted
        // summary otherwise, along with the reference number and exit message computed further
        // down.
        return ConfirmationStepFragment.newInstanceWithReference(nativeFlow ? simulationData : salaryEventData, fileName, note, selectedBeneficiaries, employerType, nativeFlow, signingData, true, getReferenceNumber(), getExitMessage());

    }

    /**
     * A new transfer has three steps: first step (0), beneficiaries (1) and confirmation (2).
     * Editing, retransfer and draft flows start at the beneficiaries step, so they have two, and
     * that step then receives workflowSimulationId instead of an empty string. Indexes past the
     * end return null.
     */
    @Override
    protected WizardStepFragment getNextStepAt(int index) {
        WizardStepFragment nextStepFragment = null;
        if (!editing && !isRetransfer && !draft) {
            switch (index) {
                case 0:
                    nextStepFragment = FirstStepFragment.newInstance(employerType);
                    break;
                case 1:
                    nextStepFragment = MultipleTransferSecondStepFragment.newInstance(beneficiaries, employerType, "");
                    break;
                case 2:
                    nextStepFragment = ConfirmationStepFragment.newInstance(simulationData, fileName, note, selectedBeneficiaries, employerType, nativeFlow, signingData);
                    break;
            }
        } else {
            switch (index) {
                case 0:
                    nextStepFragment = MultipleTransferSecondStepFragment.newInstance(beneficiaries, employerType, workflowSimulationId);
                    break;
                case 1:
                    nextStepFragment = ConfirmationStepFragment.newInstance(simulationData, fileName, note, selectedBeneficiaries, employerType, nativeFlow, signingData);
                    break;
            }
        }
        return nextStepFragment;
    }

    @Override
    public ArrayList<BeneficiaryEntryBean> getBeneficiaries() {
        return beneficiaries;
    }

    @Override
    public void onBeneficiariesUpdated(ArrayList<BeneficiaryEntryBean> beneficiaryList) {
        // Keeps the list the beneficiaries step reports, for the confirmation and share screens.
        selectedBeneficiaries = beneficiaryList;
    }

    @Override
    public void onDraftLoadRequested() {
        // Opens a chooser for a plain text file under request code 1: KitKat and later use the
        // document picker limited to openable files, older versions the generic content picker.
        // The chosen file comes back through onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.multiple_transfer_wizard_select_file)), 1);
        } else {
            Intent intent = new Intent();
            intent.setType("text/plain");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.multiple_transfer_wizard_select_file)), 1);
        }
    }

    /**
     * Opens the beneficiaries list for this account and step under request code 455, passing the
     * employer type and the wage flag; its result returns through onActivityResult.
     */
    public void openBeneficiariesList() {
        Intent intent = new Intent(this, BeneficiariesListActivity.class);
        intent.putExtra("employerType", employerType);
        intent.putExtra("accountNumber", getAccountNumber());
        intent.putExtra("currstep", getStepIndex());
        intent.putExtra("isSalaryTransfer", salaryState.getWageTransfer());
        startActivityForResult(intent, 455);
    }

    @Override
    public void onSummaryChanged(String summary) {
        // The reported summary becomes the presenter's draft name.
        presenter.setDraftName(summary);
    }

    @Override
    public void onNameChanged(String accountNumber) {
        fileName = accountNumber;
    }

    @Override
    public void onNoteSaved(String note) {
        this.note = note;
    }

    @Override
    public void onBeneficiariesLoaded(List<BeneficiaryEntryBean> results) {
        // Copies the results into a fresh list, stores the count as a string, hides progress and
        // then moves the wizard forward one step, so the next step opens with these rows.
        beneficiaries = new ArrayList<>();
        beneficiaries.addAll(results);
        salaryState.setBeneficiaryCount(String.valueOf(beneficiaries.size()));
        hideProgress();
        advanceStep();
    }

    public void trackFinishButton() {
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessButtonFinish), String.valueOf(getStepIndex() + 1));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.finish_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    public void setErrorSummary(String summary) {
        errorSummary = summary;
    }

    /**
     * A draft picked from the drafts list becomes the wizard's draft.
     */
    @Override
    public void onDraftSelected(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfo) {
        setDraftInfo(draftInfo);
    }

    /**
     * Leaving the wizard drops the session's wizard token.
     */
    @Override
    public void clearWizardData() {
        clearSessionState();
    }

    /**
     * A saved draft is no longer an unsaved one.
     */
    @Override
    public void clearDraftFlags() {
        draft = false;
    }

    /**
     * A row's amount was cleared to be typed: the input comes up for it.
     */
    @Override
    public void onListRefreshed() {
        requestKeyboard();
    }

    @Override
    public boolean isAlive() {
        return signing;
    }

    @Override
    public void onTransferChosen(int transferType) {
        presenter.onEventSelected(transferType);
    }

    @Override
    public void onRefreshRequested() {
        presenter.load();
    }

    /**
     * The account's beneficiaries are in: their list opens to pick from.
     */
    @Override
    public void onFinishRequested() {
        openBeneficiariesList();
    }

    @Override
    public void onStepLeft() {

    }

    public void onStepEntered() {

    }

    /**
     * Maps the employer type to the stamps round transaction type: MultiBeneficiaries to
     * SUPPLIERS, SalaryPayment to SALARY.
     */
    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        switch (employerType) {
            case MultiBeneficiaries:
                return StampsRoundStepLogic.TransactionType.SUPPLIERS;
            case SalaryPayment:
                return StampsRoundStepLogic.TransactionType.SALARY;
        }
        return null;
    }

    @Override
    public void setHeader(String output) {
        // Parses the JSON summary into salaryEventData. If the workflow error's returned code is
        // RET011752, the customer-manager message is recorded, so the action label shows it
        // instead of the reference number; the final step is then shown with the draft message,
        // exit message and that label.
        Gson gson = new Gson();
        salaryEventData = gson.fromJson(output, CreateSalaryEventData.class);
        BaseResponseData data = viewModel.getWorkflow();
        if (data != null && data.getError() != null && "RET011752".equals(data.getError().getReturnedCode())) {
            onErrorReported(getString(R.string.customer_manager_error_multy));
        }
        showFinalStep(getDraftMessage(), getExitMessage(), getActionLabel(), true);
    }

    @Override
    protected View.OnClickListener createExitListener() {
        return new SubmitListener();
    }

    @Override
    public void updateScreen() {
        // Rebuilds the current step by going to its own index.
        goToStep(getStepIndex());
    }

    @Override
    public void prepareExit() {
        // The exit event goes out only from the first step, while the cancel event below goes out
        // from any step with a one-based number.
        if (getStepIndex() == 0) {
            trackExit();
        }

        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessButtonCancel), String.valueOf(getStepIndex() + 1));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.cancel_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    @Override
    public void showDialog(GenericPopupFragment popup) {
        // Gives the popup a custom save-draft text view whose tap asks the presenter to confirm
        // the save at the current step, then shows it, all on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SaveDraftTextLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.save_draft_text_layout, null, false);
                binding.getRoot().setOnClickListener(new HandleSaveDraftListener());
                popup.setCustomView(binding.getRoot());
                popup.show(getSupportFragmentManager(), GenericPopupFragment.TAG);
            }
        });
    }

    @Override
    public void onSimulationReady(CreateSalaryEventData summaryResponse) {
        salaryEventData = summaryResponse;
    }

    @Override
    public void openSimulationResult(CreateSalaryEventData eventData) {
        simulationData = eventData;
        // nativeFlow turns on only when isWF() is exactly "Y"; any other value switches it off,
        // and it then decides which data the confirmation fragments show.
        nativeFlow = eventData.isWF().equals("Y");
    }

    /**
     * Chooses the analytics finish type: type2 outside the native flow, type1 in it, and when also
     * signing type4 if the last signer was found or type3 if not.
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

    @Override
    public int getCurrentIndex() {
        return currentStep;
    }

    @Override
    protected void onNativeStep() {
        // Renames the analytics title for the workflow step before reporting it, numbering with
        // currentStep rather than getStepIndex.
        salaryState.title = getString(R.string.google_analytics_step_title_wf);
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessStep), String.valueOf(getCurrentIndex() + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    protected void trackProcessStart() {
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessStart), "1");
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    protected void trackProcessError(String errorCode) {
        // The step number is currentStep plus one; the error code parameter is attached only when
        // one is given.
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessError), (currentStep + 1) + "");
        if (errorCode != null) {
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ERROR_CODE.getValue(), errorCode);
        }
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    public void trackExit() {
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessExit), String.valueOf(getStepIndex() + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    @Override
    protected void onExitRequested() {
        // Sends the exit RTM event under "Multiple_Transfers" for MultiBeneficiaries and under
        // "Salaries" for anything else, null included, then finishes.
        if (EmployerType.MultiBeneficiaries.equals(employerType)) {
            BannerManager.sendRtmEvent(this, "Exit", "Multiple_Transfers", null, true);
        } else {
            BannerManager.sendRtmEvent(this, "Exit", "Salaries", null, true);
        }
        finish();
    }

    @Override
    protected void onShareSelected() {
        Intent intent = new Intent(this, MultipleTransferShareActivity.class);
        // Passes selectedBeneficiaries to the share screen as an extra.
        intent.putExtra("MultiTransferShareBeneficiariesList", selectedBeneficiaries);
        startActivity(intent);
    }

    @Override
    protected void afterShare() {
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessButtonShare), String.valueOf(getStepIndex() + (salaryState.refreshing ? 2 : 1)));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.share_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    public void trackFinishEvents() {
        // Sends a step event and then a finish event with the same step number, finish type and
        // details flag; the flag is "TRUE" when nativeFlow or signing is set, so the native flow
        // without signing reports type1 with "TRUE".
        String newFlow = nativeFlow || signing ? "TRUE" : "FALSE";
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessStep), String.valueOf(getStepIndex() + (salaryState.refreshing ? 2 : 1)));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.getValue(), getFinishType());
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.getValue(), newFlow);
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);

        event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessFinish), String.valueOf(getStepIndex() + (salaryState.refreshing ? 2 : 1)));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.getValue(), getFinishType());
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.getValue(), newFlow);
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    @Override
    public void showFileError(String errorMessage) {
        // Matches the message text against known string resources to choose the popup: the
        // empty-file text gets its own title and message, the technical-error text gets the
        // general title with its resource, and any other text is shown as-is under the general
        // title.
        GenericPopupFragment.PopupBuilder popupBuilder;
        boolean hasErrorRes = true;
        int errorResId = R.string.multiple_transfer_wizard_file_loading_error_empty_file;
        int titleResId;
        if (errorMessage.equals(getString(R.string.multiple_transfer_wizard_file_loading_error_empty_file))) {
            titleResId = R.string.multiple_transfer_wizard_file_loading_error_empty_file_title;
        } else {
            titleResId = R.string.multiple_transfer_wizard_file_loading_error_title;
            if (errorMessage.equals(getString(R.string.multiple_transfer_wizard_file_loading_technical_error))) {
                errorResId = R.string.multiple_transfer_wizard_file_loading_technical_error;
            } else {
                hasErrorRes = false;
            }
        }
        if (hasErrorRes) {
            popupBuilder = new GenericPopupFragment.PopupBuilder(this).setTitleRes(titleResId).setMessageRes(errorResId);
        } else {
            popupBuilder = new GenericPopupFragment.PopupBuilder(this).setTitleRes(titleResId).setMessage(errorMessage);
        }
        popupBuilder.setRightButtonRes(R.string.multiple_transfer_wizard_got_it_thanks).build().showDialog(getSupportFragmentManager());
    }

    @Override
    public void showRequestError(BaseResponseData.DiscountResponseError error) {
        // && binds tighter than ||, so this reads as (code 210 with severity 9) or code 201;
        // either case shows an empty last-transfers list over the wizard instead of the error
        // popup, and progress is hidden in both cases.
        if (error != null && "210".equals(error.getReturnedCode()) && "9".equals(error.getSeverityCode()) || (error != null && "201".equals(error.getReturnedCode()))) {
            String title = getResources().getString(R.string.multiple_transfer_wizard_load_last_transfers_title);
            LoadLastTransfersFragment loadLastTransfersFragment = LoadLastTransfersFragment.newInstance(new ArrayList<LoadLastTransfersItemInfo>(), title);
            getSupportFragmentManager().beginTransaction().add(R.id.wizard_main_layout, loadLastTransfersFragment).commit();
        } else {
            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this).setIcon(R.drawable.popup_error_icon).setMessageRes(R.string.errorLogin).setRightButtonRes(R.string.general_approval).build();
            popup.showDialog(getSupportFragmentManager());
        }
        hideProgress();
    }


    @Override
    protected String getExitMessage() {
        // Empty once done; otherwise the view model's label, or if that is empty the time line
        // "<time text> <formatted time>" from salaryEventData while showTime is set; with no
        // summary the result is an empty string.
        String messageText;
        if (salaryState.getDone()) {
            messageText = "";
        } else {
            messageText = viewModel.getLabel();
            if (messageText == null || messageText.isEmpty()) {
                if (salaryEventData != null) {
                    messageText = showTime ? getString(R.string.time) + " " + salaryEventData.getFormattedTime() : "";
                } else {
                    messageText = "";
                }
            }
        }
        return messageText;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1313 from checkStoragePermission is handled; an empty grant array, as
        // on a cancelled request, counts as denied.
        switch (requestCode) {
            case 1313:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveScreenshot();
                } else {
                    showPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A tap on the save-draft popup's custom view asks the presenter to confirm saving at the
     * current step.
     */
    private class HandleSaveDraftListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.confirmSaveDraftPopup(getStepIndex());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }


    @Override
    public String getAccountNumber() {
        return getAccountNumberLocal();
    }

    @Override
    public void onPreviousRequested() {
        // Going back hides the time line in later exit messages.
        showTime = false;
    }

    @Override
    protected boolean isTertiaryEnabled() {
        return true;
    }

    /**
     * Expects the current fragment to be the first step, since it is cast to FirstStepFragment.
     */
    @Override
    public void onCancel() {
        ((FirstStepFragment) currentFragment).clickFirstItem();
    }

    @Override
    public void onStepCompleted() {
        super.onStepCompleted();
    }

    @Override
    protected void onKeyboardTextChanged() {
        // Reports the continue button with a one-based step number and no refreshing offset.
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessButtonContinue), String.valueOf(getStepIndex() + 1));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.continue_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    @Override
    public void onConfirmRequested(String formattedSum, String numOfTransfers, String total) {
        // The arguments are stored by position: the first as workflowSimulationId, the second as
        // workflowKey, the third as workflowType.
        workflowSimulationId = formattedSum;
        workflowKey = numOfTransfers;
        workflowType = total;
    }

    @Override
    public void setSimulationParams(TransferParams transferParams) {
        this.transferParams = transferParams;
    }

    @Override
    public void checkStoragePermission() {
        // Requests write permission under code 1313 only below Android 13 and only when it isn't
        // granted; otherwise, including on every device at Android 13 or later, the screenshot is
        // saved at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1313);
        } else {
            saveScreenshot();
        }
    }

    @Override
    public void setBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiaryList) {
        // The count is updated only for a non-empty list; a null or empty list still replaces
        // beneficiaries but leaves the previous count in salaryState.
        if (beneficiaryList != null && !beneficiaryList.isEmpty()) {
            salaryState.setBeneficiaryCount(String.valueOf(beneficiaryList.size()));
        }
        beneficiaries = beneficiaryList;
    }

    @Override
    public void onActivityResultDelegated(int requestCode, int resultCode, Intent data) {
        // Runs WizardActivity's own result handling, which the onActivityResult override above
        // does not call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showErrorDialog(String title, String message, GenericPopupFragment.PopupCallback callback) {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(this).setIcon(R.drawable.error_icon)
                .setTitle(title)
                .setMessage(message)
                .setRightButtonRes(R.string.sso_alert_message_cancel)
                .setLeftButtonRes(R.string.general_approval).build();
        dialog.setListener(callback);
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void setLastTransfers(ArrayList<LoadLastTransfersItemInfo> events) {
        String title = getResources().getString(R.string.multiple_transfer_wizard_load_last_transfers_title);
        String subtitle = getResources().getString(R.string.multiple_transfer_wizard_first_step_second_item_title);
        // Adds the last-transfers list on top of the wizard's main layout and hides progress.
        LoadLastTransfersFragment loadLastTransfersFragment = LoadLastTransfersFragment.newInstance(events, title);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.wizard_main_layout, loadLastTransfersFragment).commit();
        hideProgress();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showMessage(String resId, String subtitle) {
        BaseResponseData data = viewModel.getWorkflow();
        // Same RET011752 check as setHeader; when it matches, the customer-manager text also
        // replaces the subtitle passed to the base class.
        if (data != null && data.getError() != null && "RET011752".equals(data.getError().getReturnedCode())) {
            onErrorReported(getString(R.string.customer_manager_error_multy));
            subtitle = getString(R.string.customer_manager_error_multy);
        }
        super.showMessage(resId, subtitle);

    }

    @Override
    public void onErrorReported(String managerId) {
        // Disables salaryState and stores the text as managerMessage, which from then on takes the
        // place of the reference number.
        salaryState.setEnabled(false);
        managerMessage = managerId;
    }

    @Override
    public Class<? extends SolbelioViewModel> getSummaryClass() {
        return SalaryTransferState.class;
    }

    @Override
    protected SolbelioViewModel createViewModel() {
        // ViewModelProviders scopes the state to this activity, so it outlives configuration
        // changes; returning it also makes it the wizard's view model.
        salaryState = ViewModelProviders.of(this).get(SalaryTransferState.class);
        return salaryState;
    }

    @Override
    public void showFinalStep(String finalMessage, String exitMessage, String actionMessage, boolean showSubmitError) {
        // After the base final step, reports "Finish" to RTM with the same category rule as
        // onExitRequested.
        super.showFinalStep(finalMessage, exitMessage, actionMessage, showSubmitError);
        if (EmployerType.MultiBeneficiaries.equals(employerType)) {
            BannerManager.sendRtmEvent(this, "Finish", "Multiple_Transfers", null, true);
        } else {
            BannerManager.sendRtmEvent(this, "Finish", "Salaries", null, true);
        }
    }

    @Override
    public int getStepIndex() {
        return super.getStepIndex();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the received bank list in the shared cache manager; a failed request leaves the cache
     * as it was.
     */
    private class BanksListListener implements BanksListRequest.BanksListRequestListener {
        @Override
        public void onBankesListRequestListenerRequestReceived(BankListData response) {
            DiscountApplication.cacheManager.setBanks(response);
        }

        @Override
        public void onBankesListRequestFailed(BaseResponseData.DiscountResponseError error) {

        }
    }

    @Override
    protected boolean isStepValid(int newStep) {
        return true;
    }

    // The last "FileName" entry found in the simulation steps wins
    private String findFileName() {
        String retVal = "";
        for (ArrayList<WizardSimulation> wizardSimulations : stepData) {
            for (WizardSimulation sim : wizardSimulations) {
                if (sim.getKeyFieldName().equals("FileName")) {
                    retVal = sim.getKeyFieldValue();
                    // break leaves only the inner loop, so each step list contributes its first
                    // FileName and a later list overrides it: [[FileName=a, FileName=b],
                    // [FileName=c]] gives c, [[FileName=a, FileName=b]] gives a, and no entry
                    // gives "".
                    break;
                }
            }
        }
        return retVal;
    }

    protected void trackScreenshot() {
        AnalyticsEvent event = salaryState.buildProcessRequest(getString(R.string.google_analytics_transfers_actionProcessScreenShot), String.valueOf(getStepIndex() + (salaryState.refreshing ? 2 : 1)));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.save_in_gallery_button_info));
        DiscountApplication.googleAnalyticsTracker.sendEvent(getApplicationContext(), event);
    }

    /**
     * Same priority as getActionLabel without the visibility check or the label prefix: a manager
     * message, else the raw reference number until done, else null.
     */
    private String getReferenceNumber() {
        String retVal = null;
        if (FormatUtils.hasText(managerMessage)) {
            retVal = managerMessage;
        } else if (!salaryState.getDone() && salaryEventData != null) {
            retVal = salaryEventData.getGenericData().getReferenceNum();
        }
        return retVal;
    }

    /**
     * Values that setEmployerType assigns from the "transferType" extra, "1" and "2" respectively.
     */
    public enum EmployerType {
        MultiBeneficiaries,
        SalaryPayment
    }

}
