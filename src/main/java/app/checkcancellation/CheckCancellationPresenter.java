/*
 * Drives the summary step of a check cancellation wizard. updateView reads the selection type,
 * selected checks, cancellation reason, mobility request and Solbelio, simulation or finalization
 * data from the shared CheckCancellationViewModel, then pushes strings and colored spans into a
 * CheckCancellationView. onContinue either moves to the next step in summary-only mode or calls
 * submitCancellation. submitCancellation builds a CheckCancellationDetails request from the same
 * model state plus the pre-simulation and simulation responses, and observes the finalization
 * LiveData with the activity as lifecycle owner. Success reloads the screen, while failure goes
 * through handleError, which maps return and severity codes to dialog text and, for some codes, a
 * listener that closes the view.
 */
package app.checkcancellation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationDetails;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationFinalizationData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationFinalizationData.CheckCancellationFinalizationWrapper;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationData.CheckCancellationSimulation;
import com.evnovia.discount_business.data.checkCancellation.PreSimulationResponse;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity.CheckSelectionType;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity.CheckEntry;

import java.util.ArrayList;
import java.util.List;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import wizard.SolbelioViewModel;
import tracing.ClickTracer;
import checkcancellation.CheckCancellationWizardFragment;

/**
 * Presenter for the check cancellation summary step. It fills the view from
 * CheckCancellationViewModel and Solbelio data, builds the finalization request, and maps server
 * errors to dialogs.
 */
public class CheckCancellationPresenter {

    /**
     * Values sent as checkCancellationType in the finalization request; submitCancellation picks
     * one of these four from the wizard's selection type.
     */
    private final String singleCheckType = "SingleCheck";
    private final String checkRangeType = "CheckRange";
    private final String checkBookType = "CheckBook";
    private final String allChecksType = "AllChecks";

    /**
     * Server codes that handleError compares against the returned error. They serve as switch case
     * labels, which works only because each is a final String initialized with a literal and so
     * counts as a compile-time constant.
     */
    private final String returnCodeGeneralError = "RET000012";
    private final String returnCodeAlreadyCanceled = "RET011186";
    private final String severityBusinessError = "BUSINESS_ERROR";
    private final String severitySystemError = "SYSTEM_ERROR";
    private final String errorCode110 = "110";
    private final String errorCode126 = "126";
    private final String returnCodeMessageText = "T1000031";

    /**
     * Shared wizard state. Every show method and submitCancellation read from it, so it must
     * already hold the selection type, the selected items and the reason before they run.
     */
    private CheckCancellationViewModel wizardModel;
    private SolbelioViewModel solbelioSource;

    /**
     * Owner used when observing the finalization LiveData, so delivery to FinalizationCallback
     * follows the activity's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;

    private Context context;
    private CheckCancellationView view;
    /**
     * When true, and the model has no simulation data, no pre-simulation and summaryOnly is unset,
     * showSolbelioText reads from the finalization response instead.
     */
    private final boolean solbelioEnabled;

    /**
     * The activity serves both as the Context for strings, colors and the continue button, and as
     * the LifecycleOwner for the finalization observer.
     */
    public CheckCancellationPresenter(CheckCancellationWizardActivity activity,
                                      SolbelioViewModel solbelioSource, CheckCancellationViewModel wizardModel,
                                      CheckCancellationView view, boolean solbelioEnabled) {
        this.solbelioSource = solbelioSource;
        this.context = activity;
        this.lifecycleOwner = activity;
        this.view = view;
        this.wizardModel = wizardModel;
        this.solbelioEnabled = solbelioEnabled;
    }

    /**
     * Builds three "title number" spans with the number part colored trout and hands them to the
     * view. Bank and branch are filled only from a mobility request. The account number comes from
     * that request or from the cached account. For AllChecks no source is read, so the account
     * span holds only its title and a trailing space.
     */
    private void updateAccountSpans() {
        String accountNumber = "";
        Spannable accountBank = new SpannableString("");
        Spannable accountBranch = new SpannableString("");

        // The two flags follow the view's parameter names (showAllChecks, showBranchAndBank):
        // AllChecks gives (true, false), a mobility request gives (false, true), and the cached
        // account gives (false, false).
        if (!wizardModel.getSelectionType().equals(CheckSelectionType.AllChecks)) {
            if ((wizardModel.selectedMobilityRequest != null)) {

                view.setAccountSelectionVisibility(false, true);

                accountNumber = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedAccount();

                String bankTitle = context.getString(R.string.cheak_cancle_bank_title);

                String bankNumber = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBank();
                bankNumber = FormatUtils.trimLeadingZeros(bankNumber);

                accountBank = new SpannableString(bankTitle + " " + bankNumber);
                // The span starts after the title and the separating space. Example: with a
                // 4-character title and a trimmed bank number of "12", the text has 7 characters
                // and indices 5 to 7 are colored, covering just the number. Flags 0 means no span
                // behavior flags are set.
                accountBank.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trout)),
                        bankTitle.length() + 1, accountBank.length(), 0);

                String branchNumber = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBranch();
                branchNumber = FormatUtils.trimLeadingZeros(branchNumber);

                String branchTitle = context.getString(R.string.cheak_cancle_branch_title);

                accountBranch = new SpannableString(branchTitle + " " + branchNumber);
                accountBranch.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trout)),
                        branchTitle.length() + 1, accountBranch.length(), 0);

            } else {
                accountNumber = DiscountApplication.cacheManager.getAccountNumber();
                view.setAccountSelectionVisibility(false, false);
            }
        } else {
            view.setAccountSelectionVisibility(true, false);
        }

        // In the AllChecks branch accountNumber is still the empty string at this point.
        accountNumber = FormatUtils.trimLeadingZeros(accountNumber);

        String accountTitle = context.getString(R.string.cheak_cancle_account_title);
        Spannable accountSpan = new SpannableString(accountTitle + " " + accountNumber);
        accountSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trout)),
                accountTitle.length() + 1, accountSpan.length(), 0);

        view.showAccountDetails(accountBank, accountBranch, accountSpan);
    }

    /**
     * Maps the chosen reason to its display string. Any value other than the three listed leaves
     * the text empty, and a null reason would throw NullPointerException at the switch.
     */
    private void showCancellationReason() {
        String cancellationReasonText = "";
        CheckCancellationWizardFragment.CancellationReason cancellationReason = wizardModel.getCancellationReason();
        switch (cancellationReason) {
            case SignedCheckStolenOrLost:
                cancellationReasonText = context.getString(R.string.check_cancellation_wizard_single_check_step2_signed_lost_or_stolen);
                break;
            case UnsignedCheckStolenOrLost:
                cancellationReasonText = context.getString(R.string.check_cancellation_wizard_single_check_step2_unsigned_lost_or_stolen);
                break;
            case DealCanceled:
                cancellationReasonText = context.getString(R.string.check_cancellation_wizard_single_check_step2_deal_cancel);
                break;
        }
        this.view.showReasonText(cancellationReasonText);
    }

    /**
     * Non-AllChecks selections pass the selected entries to the view; AllChecks shows a fixed
     * message instead of entries.
     */
    private void showSelectedChecks() {
        CheckSelectionType checkType = wizardModel.getSelectionType();

        if (checkType != CheckSelectionType.AllChecks) {
            //display selected checks
            ArrayList<CheckEntry> selectedChecks = wizardModel.getSelectedItems();
            view.showSelectedChecksBlock(selectedChecks);
        } else {
            //display all account checks
            view.showAllChecksMessage();
        }
    }

    /**
     * Builds the Solbelio text from the finalization response, one line per entry, each followed
     * by a newline. Text lines come first, then footer lines unless the return code is
     * "GagulaErrors". Only the text block is null-checked here, so the finalization wrapper, mode
     * info, footer block and both lists must be present.
     */
    private void showSolbelioModeText() {
        StringBuilder stringBuilder = new StringBuilder();

        CheckCancellationFinalizationWrapper.SolbelioModeInfo solbelioModeInfo = wizardModel.getFinalizationData()
                .getCheckCancellationFinalizationWrapper().getSolbelioModeInfo();

        String solbelioReturnCode = solbelioModeInfo.getSolbelioReturnCode();

        CheckCancellationFinalizationWrapper.SolbelioModeInfo.SolbelioTextBlockList solbelioTextBlockList =
                solbelioModeInfo.getSolbelioTextBlockList();
        if (solbelioTextBlockList != null) {
            List<CheckCancellationFinalizationWrapper.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextEntry> solbelioTextEntries =
                    solbelioTextBlockList.getSolbelioTextList();
            for (CheckCancellationFinalizationWrapper.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextEntry solbelioTextEntry : solbelioTextEntries) {
                stringBuilder.append(solbelioTextEntry.getSolbelioTextLine() + "\n");
            }
        }

        // A null return code is treated like any code other than "GagulaErrors", so the footer
        // lines are still appended.
        if (solbelioReturnCode == null || !solbelioReturnCode.equals("GagulaErrors")) {

            List<CheckCancellationFinalizationWrapper.SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterList> solbelioFooterEntries =
                    solbelioModeInfo.getSolbelioFooterBlockList().getSolbelioFooterList();
            if (!solbelioFooterEntries.isEmpty()) {
                for (CheckCancellationFinalizationWrapper.SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterList solbelioFooterEntry : solbelioFooterEntries) {
                    stringBuilder.append(solbelioFooterEntry.getSolbelioFooterLine() + "\n");
                }
            }
        }

        view.showSolbelioText(stringBuilder.toString());
    }

    /**
     * Same layout as showSolbelioModeText, but the data comes from solbelioSource. Every level
     * (block and list) is null-checked, so missing parts only shorten the text, and a blank string
     * is possible.
     */
    private void showSolbelioDataText() {
        SolbelioData solbelioData = solbelioSource.currentSolbelioData();

        StringBuilder stringBuilder = new StringBuilder();

        String solbelioReturnCode = solbelioData.getSolbelioReturnCode();

        SolbelioData.SolbelioTextBlock solbelioTextBlock = solbelioData.getSolbelioTextBlockList();
        if (solbelioTextBlock != null) {
            List<SolbelioData.SolbelioTextBlock.SolbelioText> solbelioTextEntries = solbelioTextBlock.getSolbelioTextList();
            if (solbelioTextEntries != null) {
                for (SolbelioData.SolbelioTextBlock.SolbelioText solbelioTextEntry : solbelioTextEntries) {
                    stringBuilder.append(solbelioTextEntry.getSolbelioTextLine() + "\n");
                }
            }
        }

        if (solbelioReturnCode == null || !solbelioReturnCode.equals("GagulaErrors")) {

            if (solbelioData.getSolbelioFooterBlockList() != null) {
                List<SolbelioData.SolbelioFooterBlock.SolbelioFooter> solbelioFooterEntries =
                        solbelioData.getSolbelioFooterBlockList().getSolbelioFooterList();
                if (solbelioFooterEntries != null) {
                    for (SolbelioData.SolbelioFooterBlock.SolbelioFooter solbelioFooterEntry : solbelioFooterEntries) {
                        stringBuilder.append(solbelioFooterEntry.getSolbelioFooterLine() + "\n");
                    }
                }
            }
        }

        view.showSolbelioText(stringBuilder.toString());
    }

    /**
     * Same layout as showSolbelioModeText, but read from the stored simulation response. The
     * simulation data, its wrapper, mode info, footer block and the lists must be non-null.
     */
    private void showSimulationSolbelioText() {
        CheckCancellationSimulationData simulationData = wizardModel.getSimulationData();

        StringBuilder stringBuilder = new StringBuilder();

        CheckCancellationSimulation simulationWrapper =
                simulationData.getCheckCancellationSimulationWrapper();

        CheckCancellationSimulation.SolbelioModeInfo solbelioModeInfo = simulationWrapper.getSolbelioModeInfo();

        String solbelioReturnCode = solbelioModeInfo.getSolbelioReturnCode();

        CheckCancellationSimulation.SolbelioModeInfo.SolbelioTextBlockList solbelioTextBlockList =
                solbelioModeInfo.getSolbelioTextBlockList();
        if (solbelioTextBlockList != null) {
            List<CheckCancellationSimulation.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextEntry> solbelioTextEntries =
                    solbelioTextBlockList.getSolbelioTextList();
            for (CheckCancellationSimulation.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextEntry solbelioTextEntry : solbelioTextEntries) {
                stringBuilder.append(solbelioTextEntry.getSolbelioTextLine() + "\n");
            }
        }

        if (solbelioReturnCode == null || !solbelioReturnCode.equals("GagulaErrors")) {

            List<CheckCancellationSimulation.SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterEntry> solbelioFooterEntries =
                    solbelioModeInfo.getSolbelioFooterBlockList().getSolbelioFooterList();
            if (!solbelioFooterEntries.isEmpty()) {
                for (CheckCancellationSimulation.SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterEntry solbelioFooterEntry : solbelioFooterEntries) {
                    stringBuilder.append(solbelioFooterEntry.getSolbelioFooterLine() + "\n");
                }
            }
        }


        view.showSolbelioText(stringBuilder.toString());
    }

    /**
     * This picks the source of the Solbelio text. When Solbelio is enabled and the wizard is not
     * simulated, pre-simulated or skipping submit, the text comes from the finalization response.
     * Otherwise it comes from the stored simulation data when the Solbelio source has no data, and
     * from the Solbelio source when it has data.
     */
    private void showSolbelioText() {
        if (solbelioEnabled && wizardModel.getSimulationData() == null && wizardModel.getPreSimulation() == null && !wizardModel.summaryOnly) {
            showSolbelioModeText();
        } else if (solbelioSource.hasSolbelioData() == null || solbelioSource.currentSolbelioData() == null) {
            showSimulationSolbelioText();
        } else {
            showSolbelioDataText();
        }
    }

    /**
     * Picks the summary wording. For one selected check it uses the singular wording; for any
     * other count, including zero, it uses the plural "will be cancelled" and "checks" wording.
     * AllChecks instead shows the account number, plus bank name and branch when a mobility
     * request exists, with blanks otherwise.
     */
    private void showSummary() {
        String checkInfoText = "";
        String checkNumberInfoSubTitle = "";


        if (!wizardModel.getSelectionType().equals(CheckSelectionType.AllChecks)) {
            ArrayList<CheckEntry> selectedChecks = wizardModel.getSelectedItems();
            int selectedChecksSize = selectedChecks.size();

            if (selectedChecks.size() == 1) {
                checkInfoText = context.getString(R.string
                        .check_cancellation_wizard_single_check_summary_step_asked_to_cancel);
                checkNumberInfoSubTitle = context.getString(R.string
                        .check_cancellation_wizard_single_check_summary_step_single_check);
            } else {
                checkInfoText = context.getString(R.string
                        .check_cancellation_wizard_single_check_summary_step_will_be_cancelled);
                checkNumberInfoSubTitle = context.getString(R.string
                        .check_cancellation_wizard_single_check_summary_step_checks);
            }

            view.showChecksSummary(checkInfoText, selectedChecksSize, checkNumberInfoSubTitle);
        } else {
            String branchDetails = "";
            String checkNumber = "";
            String bankName = "";
            checkInfoText = context.getString(R.string.
                    check_cancellation_wizard_single_check_summary_step_asked_to_cancel_all_checks);
            if ((wizardModel.selectedMobilityRequest != null)) {
                checkNumber = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedAccount();
                // Example: a mobilized account "000456" is shown as "456".
                checkNumber = stripLeadingZeros(checkNumber);
                bankName = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBankName();
                branchDetails = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBranch();
                branchDetails = stripLeadingZeros(branchDetails);
                // The branch line is the branchName string, a space, and the stripped branch
                // number; without a mobility request it stays empty.
                branchDetails = context.getString(R.string.branchName) + " " + branchDetails;
            } else {
                checkInfoText = context.getString(R.string
                        .check_cancellation_wizard_single_check_summary_step_asked_to_cancel_all_checks);
                checkNumber = DiscountApplication.cacheManager.getAccountNumber();
                checkNumber = stripLeadingZeros(checkNumber);

            }

            view.showAllChecksSummary(checkNumber, checkInfoText, bankName, branchDetails);

        }
    }

    /**
     * The list appears only for non-AllChecks selections with at least one entry; otherwise the
     * view hides it. getSelectedItems must be non-null even for AllChecks, because size() is read
     * first.
     */
    private void showSelectedChecksList() {
        CheckSelectionType checkType = wizardModel.getSelectionType();
        ArrayList<CheckEntry> selectedChecks = wizardModel.getSelectedItems();
        int selectedChecksSize = selectedChecks.size();
        if (checkType != CheckSelectionType.AllChecks && selectedChecksSize > 0) {
            view.showChecksList(selectedChecks);
        } else {
            view.hideSelectedChecks();
        }
    }

    /**
     * Adds the continue button only in summary-only mode or once simulation data exists, the same
     * condition wrapWithContinueButton uses.
     */
    public void showContinueButton() {
        if (wizardModel.summaryOnly || wizardModel.getSimulationData() != null) {
            BottomContinueButtonView continueButton = new BottomContinueButtonView(context, false);
            continueButton.setOnClickListener(new ContinueClickListener());
            view.addContinueButton(continueButton);
        }
    }

    /**
     * Starts from an empty title, the general error text and no callback, and keeps these defaults
     * for a null error, a null return code or an unmapped code. For the already-canceled code, the
     * values change only under business severity. That case and the two numeric codes attach
     * ErrorDialogListener, so closing the dialog finishes the view.
     */
    protected void handleError(BaseResponseData.DiscountResponseError error) {
        String errorDialogTitle = "";
        String errorDialogText = context.getResources().getString(R.string
                .check_cancellation_wizard_general_error);
        GenericPopupFragment.PopupCallback popupCallback = null;

        if (error != null && error.getReturnedCode() != null) {
            String returnCode = error.getReturnedCode();
            String severityCode = error.getSeverityCode();
            // A switch on a null String throws, which is why the return code is null-checked above
            // before it is used here.
            switch (returnCode) {
                case returnCodeGeneralError: {
                    if (severityBusinessError.equals(severityCode)) {
                        errorDialogText = error.getMsgText();
                    } else if (severitySystemError.equals(severityCode)) {
                        errorDialogText = error.getMsgText();
                    }
                    break;
                }
                case returnCodeAlreadyCanceled: {
                    if (severityBusinessError.equals(severityCode)) {
                        errorDialogTitle = context.getResources().getString(R.string.attention);
                        errorDialogText = context.getResources().getString(R.string
                                .already_canceled);
                        popupCallback = new ErrorDialogListener();
                    }
                    break;
                }
                case errorCode110: {
                    errorDialogText = context.getResources().getString(R.string
                            .cancellation_check_wizard_error_110);
                    popupCallback = new ErrorDialogListener();
                    break;
                }
                case errorCode126: {
                    errorDialogText = context.getResources().getString(R.string
                            .cancellation_check_wizard_error_110);
                    popupCallback = new ErrorDialogListener();
                    break;
                }
                // For this code the dialog shows the server's message text in place of the general
                // error string.
                case returnCodeMessageText: {
                    errorDialogText = error.getMsgText();
                    break;
                }
            }
        }
        view.showErrorDialog(errorDialogTitle, errorDialogText, popupCallback);
    }

    /**
     * When the condition holds, returns a new continue button in place of the given view;
     * otherwise returns the argument unchanged.
     */
    public View wrapWithContinueButton(View view) {

        if (wizardModel.summaryOnly || wizardModel.getSimulationData() != null) {
            BottomContinueButtonView continueButton = new BottomContinueButtonView(context, false);
            view = continueButton;
            continueButton.setOnClickListener(new ContinueClickListener());
        }

        return view;
    }

    /**
     * Refreshes each part of the summary screen from current model state. showContinueButton runs
     * last, so the button is added after the content is filled.
     */
    public void updateView() {
        showSummary();
        showSolbelioText();
        updateAccountSpans();
        showSelectedChecks();
        showSelectedChecksList();
        showCancellationReason();
        showContinueButton();
    }

    /**
     * Success hides progress and reloads the screen. Failure shows the error dialog first and then
     * hides progress, so progress is cleared on both paths.
     */
    private class FinalizationCallback implements ResponseObserver.ResultListener<CheckCancellationFinalizationData> {

        @Override
        public void onSuccess(CheckCancellationFinalizationData data) {
            view.hideProgress();
            view.reloadScreen();
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, CheckCancellationFinalizationData data) {
            handleError(error);
            view.hideProgress();
        }
    }

    /**
     * The left button does nothing. The right button and cancelling the popup both close the view
     * through finish.
     */
    private class ErrorDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
            CheckCancellationPresenter.this.view.finish();
        }

        @Override
        public void onPopupCancelled() {
            CheckCancellationPresenter.this.view.finish();
        }
    }

    /**
     * The button's click reloads the screen through the view; it does not call onContinue.
     */
    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // the click handling is wrapped by the click tracer
            ClickTracer.onClickEnter(v);
            try {
                view.reloadScreen();
            } finally {
                // Inside finally, so the tracer's exit call is paired with its enter call even if
                // reloadScreen throws.
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Removes one leading "0" per pass. replaceFirst takes a regex, but "0" matches only the
     * digit, and since the string starts with it the first match is at index 0. Example: "0070"
     * becomes "070", then "70", then stops. "000" yields "", and "" is returned as is.
     */
    public String stripLeadingZeros(String str) {
        while (str.startsWith("0")) {
            str = str.replaceFirst("0", "");
        }
        return str;
    }

    /**
     * Builds and sends the finalization request. Progress is shown first and FinalizationCallback
     * hides it on both success and failure.
     */
    public void submitCancellation() {
        //show progress
        view.showProgress();
        CheckCancellationDetails checkCancellationDetails = new CheckCancellationDetails();
        // The account number always comes from the cache; mobilized bank, branch and account are
        // set separately below when they apply.
        checkCancellationDetails.setAccountNumber(DiscountApplication.cacheManager.getAccountNumber());

        CheckSelectionType checkType = wizardModel.getSelectionType();
        ArrayList<CheckEntry> selectedChecks = wizardModel.getSelectedItems();
        List<PreSimulationResponse.PreSimulation.CheckDetail> preSimResponse = null;
        if(wizardModel.getPreSimulation() != null){
            preSimResponse = wizardModel.getPreSimulation().getChecks();
        }

        int selectedChecksSize = selectedChecks.size();

        String checkCancellationType = null;

        // SingleChecks with exactly one selection maps to the single type. With any other count
        // the case has no break and falls through to the range type. Example: three single checks
        // are sent as "CheckRange".
        switch (checkType) {
            case SingleChecks: {
                if (selectedChecksSize == 1) {
                    checkCancellationType = singleCheckType;
                    break;
                }
            }
            case ChecksSeries: {
                checkCancellationType = checkRangeType;
                break;
            }
            case WholeCheckbook: {
                checkCancellationType = checkBookType;
                break;
            }
            case AllChecks: {
                checkCancellationType = allChecksType;
                break;
            }
        }
        checkCancellationDetails.setCheckCancellationType(checkCancellationType);

        String cancellationReasonCode = null;
        CheckCancellationWizardFragment.CancellationReason cancellationReason = wizardModel.getCancellationReason();
        // Each reason is sent as its own two-digit code. A reason outside these three cases leaves
        // the code null.
        switch (cancellationReason) {
            case SignedCheckStolenOrLost: {
                cancellationReasonCode = "01";
                break;
            }
            case UnsignedCheckStolenOrLost: {
                cancellationReasonCode = "05";
                break;
            }
            case DealCanceled: {
                cancellationReasonCode = "02";
                break;
            }
        }
        checkCancellationDetails.setCancellationReasonCode(cancellationReasonCode);

        // Needs simulation data: the URN and URN flag are copied from the simulation's Solbelio
        // info.
        CheckCancellationSimulation simulationWrapper = wizardModel.getSimulationData().getCheckCancellationSimulationWrapper();
        CheckCancellationSimulation.SolbelioModeInfo simulationSolbelio = simulationWrapper.getSolbelioModeInfo();
        String urn = simulationSolbelio.getURN();
        String urnFlag = simulationSolbelio.getURNFlag();

        checkCancellationDetails.setUrn(urn);
        checkCancellationDetails.setUrnFlag(urnFlag);

        ArrayList<String> checkEntryBlock = new ArrayList<>();
        CheckSelectionType checksType = wizardModel.getSelectionType();
        //Get request number from pre-simulation response and send to finalization
        if (checkType.equals(CheckSelectionType.WholeCheckbook)) {
            if(preSimResponse != null && preSimResponse.size() > 0 ) {
                checkEntryBlock.add(preSimResponse.get(0).getCheckNumber());
            }
            if(preSimResponse != null && preSimResponse.size() > 1){
                checkEntryBlock.add(preSimResponse.get(preSimResponse.size() -1).getCheckNumber());
            }
            checkCancellationDetails.setRequestNumber(wizardModel.getPreSimulation()
                    .getPreSimulation().getRequestNumber());
        } else if (checksType.equals(CheckSelectionType.AllChecks)) {
            // AllChecks sends no request number and an empty check block. New-account bank, branch
            // and account are sent only when both model flags are set and a current user account
            // exists.
            if (wizardModel.mobilizedAccountDiffers && wizardModel.pendingChange) {
                UserAccountData.UserAccountsBean userAccountsBean = wizardModel.getCurrentUserAccount();
                if (userAccountsBean != null) {
                    checkCancellationDetails.setMobilizedBank(userAccountsBean.getNewAccountInfo().getBankID());
                    checkCancellationDetails.setMobilizedBranch(userAccountsBean.getNewAccountInfo().getBranchID());
                    checkCancellationDetails.setMobilizedAccount(userAccountsBean.getNewAccountInfo().getAccountID());
                }
            }
        }else {
            // Every other type takes the request number from the pre-simulation and lists each
            // selected check number in selection order.
            checkCancellationDetails.setRequestNumber(wizardModel.getPreSimulation()
                    .getPreSimulation().getRequestNumber());
            for (CheckEntry selectedCheck : selectedChecks) {
                checkEntryBlock.add(selectedCheck.getCheckNumber());
            }
        }
        checkCancellationDetails.setCheckEntryBlock(checkEntryBlock);

        String cancURN = "";
        // The cancellation URN is read from the simulation composer response only for the
        // single-check and range types; the other types send an empty string.
        if (checkCancellationType.equals("SingleCheck") || checkCancellationType.equals("CheckRange")) {
            cancURN = wizardModel.getSimulationData()
                    .getCheckCancellationSimulationWrapper().getCheckCancellationSimulationComposerResponse()
                    .getCancellationURN();
        }

        checkCancellationDetails.setCancellationURN(cancURN);

        // Runs after the type branches, so a mobility request overrides any mobilized fields set
        // in the AllChecks branch.
        if ((wizardModel.selectedMobilityRequest != null)) {
            String bankNumber = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBank();
            checkCancellationDetails.setMobilizedBank(bankNumber);

            String branchNumber = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBranch();
            checkCancellationDetails.setMobilizedBranch(branchNumber);

            String accountNumber = wizardModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedAccount();
            checkCancellationDetails.setMobilizedAccount(accountNumber);
        }

        //handle response
        wizardModel.requestFinalization(checkCancellationDetails)
                .observe(lifecycleOwner, new ResponseObserver<>(new FinalizationCallback()));
    }

    /**
     * In summary-only mode no request is sent and the wizard just advances.
     */
    public void onContinue() {
        if (!wizardModel.summaryOnly) {
            submitCancellation();
        } else {
            view.goToNextStep();
        }
    }

    /**
     * Implemented by the screen that hosts this step; the presenter reaches the UI only through
     * these calls.
     */
    public interface CheckCancellationView {
        void showErrorDialog(String errorDialogTitle, String errorDialogText,
                             GenericPopupFragment.PopupCallback popupCallback);

        void addContinueButton(BottomContinueButtonView continueButton);

        void showAllChecksMessage();

        void showSelectedChecksBlock(ArrayList<CheckEntry> selectedChecks);

        void hideSelectedChecks();

        void showReasonText(String cancellationReasonText);

        void showAllChecksSummary(String checkInfoText, String checkNumberInfoSubTitle, String bankName, String branchDetails);

        void showChecksSummary(String checkInfoText, int selectedChecksSize, String checkNumberInfoSubTitle);

        /**
         * Parameters are flags for the all-checks block and for the bank and branch lines; see
         * updateAccountSpans for the combinations used.
         */
        void setAccountSelectionVisibility(Boolean showAllChecks, Boolean showBranchAndBank);

        void showProgress();

        void showAccountDetails(Spannable accountBank, Spannable accountBranch, Spannable accountSpan);

        void showSolbelioText(String gagtext);

        void showChecksList(ArrayList<CheckEntry> selectedChecks);

        void finish();

        void reloadScreen();

        void hideProgress();

        void goToNextStep();
    }
}
