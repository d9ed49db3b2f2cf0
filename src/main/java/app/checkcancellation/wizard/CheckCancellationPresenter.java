/*
 * Drives the final confirmation step of a check cancellation wizard. It reads every input from the
 * shared view model and reports back only through the CheckCancellationView callbacks.
 * loadStatements turns the cancellation reason and selection type into declaration texts, and
 * toggleCheckbox flips the approval flag. onConfirm either shows a not-approved message or calls
 * submitCancellation, which packs the selection into simulation params and observes the request on
 * the activity's lifecycle. SubmitResponseCallback then either stores the params and advances the
 * wizard, or hands the error to handleError, which shows a dialog.
 */
package app.checkcancellation.wizard;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import checkcancellation.CheckCancellationWizardFragment.CancellationReason;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationParams;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationData;
import com.evnovia.discount_business.data.checkCancellation.PreSimulationResponse;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity.CheckSelectionType;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity.CheckEntry;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckCancellationPresenter
{

    /**
     * These constants are compared against the returned code and severity in handleError. They
     * must stay final with literal values because the switch there uses them as case labels.
     */
    private final String errorCodeRet12 = "RET000012";
    private final String errorCodeAlreadyCanceled = "RET011186";
    private final String errorCodeMsgText = "T1000031";
    private final String severityBusiness = "BUSINESS_ERROR";
    private final String severitySystem = "SYSTEM_ERROR";

    /**
     * The activity passed to the constructor serves both as the resource context and as the
     * lifecycle owner that scopes the simulation observer.
     */
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private CheckCancellationViewModel viewModel;
    private CheckCancellationView callbacks;


    public CheckCancellationPresenter(CheckCancellationWizardActivity context,
            CheckCancellationViewModel viewModel, CheckCancellationView callbacks)
    {
        this.context = context;
        this.lifecycleOwner = context;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
    }

    /**
     * Builds the simulation request from the view model and sends it. The loading indicator shown
     * here is hidden by whichever SubmitResponseCallback method runs.
     */
    private void submitCancellation()
    {
        callbacks.showLoading();

        CheckCancellationSimulationParams params = new CheckCancellationSimulationParams();
        params.setAccountNumber(DiscountApplication.cacheManager.getAccountNumber());

        CheckSelectionType type = viewModel.getSelectionType();
        ArrayList<CheckEntry> entries = viewModel.getSelectedItems();
        PreSimulationResponse preSimulationResponse = viewModel.getPreSimulation();
        List<PreSimulationResponse.PreSimulation.CheckDetail> checkDetailList;
        if(preSimulationResponse != null){
            checkDetailList = viewModel.getPreSimulation()
                    .getChecks();
        } else {
            checkDetailList = null;
        }

        // Maps the selection type to the request's type text. For example, two single checks are
        // sent as "CheckRange" and one as "SingleCheck". A type not covered by the cases leaves
        // the text null.
        String typeText = null;
        int entriesSize = entries.size();
        switch (type){
            case SingleChecks:
                typeText = entriesSize==1 ? "SingleCheck" : "CheckRange";
                break;
            case WholeCheckbook:
                typeText = "CheckBook";
                break;
            case ChecksSeries:
                typeText = "CheckRange";
                break;
            case AllChecks:
                typeText = "AllChecks";
                break;
        }

        params.setCheckCancellationType(typeText);

        // Reasons outside the three cases leave the code null.
        String reasonCancellationCode = null;
        CancellationReason reason = viewModel.getCancellationReason();
        switch (reason){
            case SignedCheckStolenOrLost:
                reasonCancellationCode = "01";
                break;
            case DealCanceled:
                reasonCancellationCode = "02";
                break;
            case UnsignedCheckStolenOrLost:
                reasonCancellationCode = "05";
                break;
        }

        params.setCancellationReasonCode(reasonCancellationCode);


        // Only a whole-checkbook cancellation carries the request number from the pre-simulation
        // response.
        String requestNumber = null;
        if(viewModel.getSelectionType().equals(CheckSelectionType.WholeCheckbook)){

            requestNumber = viewModel.getPreSimulation()
                    .getPreSimulation().getRequestNumber();
        }
        params.setRequestNumber(requestNumber);

        // The check list depends on the type. A whole checkbook sends at most the first and last
        // pre-simulated checks: 25 details give [first, last], one detail gives just that number,
        // and an empty or missing list gives none. Other types except all checks send every
        // selected entry, and all checks sends an empty list.
        ArrayList<String> checkNumbers = new ArrayList<>();
        if(type.equals(CheckSelectionType.WholeCheckbook)){

            if(checkDetailList != null && checkDetailList.size() > 0) {
                String firstCheck = checkDetailList.get(0).getCheckNumber();
                checkNumbers.add(firstCheck);
            }

            if(checkDetailList != null && checkDetailList.size() > 1) {
                String lastCheck = checkDetailList.get(checkDetailList.size() - 1).getCheckNumber();
                checkNumbers.add(lastCheck);
            }
        } else if(!type.equals(CheckSelectionType.AllChecks)) {
            for (CheckEntry entry : entries) {
                checkNumbers.add(entry.getCheckNumber());
            }
        } else {
            //if all checks and selected another account..
            if(viewModel.mobilityAvailable && viewModel.selectedIndex != -1) {
                // In the all-checks case the account fields come from the chosen account's new
                // account info, and only when mobility is available and an account index was
                // selected.
                UserAccountData.UserAccountsBean selectedAccount = viewModel.getCurrentUserAccount();
                if(selectedAccount != null) {
                    params.setMobilizedBank(selectedAccount.getNewAccountInfo().getBankID());
                    params.setMobilizedBranch(selectedAccount.getNewAccountInfo().getBranchID());
                    params.setMobilizedAccount(selectedAccount.getNewAccountInfo().getAccountID());
                }
            }
        }

        params.setCheckEntryBlock(checkNumbers);

        // Runs after the branch above, so when the mobilized account differs these values replace
        // any set for the all-checks case.
        if (viewModel.mobilizedAccountDiffers) {
            params.setMobilizedBank(viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBank());
            params.setMobilizedBranch(viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedBranch());
            params.setMobilizedAccount(viewModel.selectedMobilityRequest.getMobilizedAccountInfo().getMobilizedAccount());
        }

        // The params object is handed to the callback so it is stored in the view model only after
        // a successful simulation.
        viewModel.requestSimulation(params).observe(
                lifecycleOwner,
                new ResponseObserver<>(new SubmitResponseCallback(params)));
    }

    /**
     * Receives the simulation result; both outcomes hide the loading indicator first.
     */
    private class SubmitResponseCallback
            implements ResponseObserver.ResultListener<CheckCancellationSimulationData>
    {

        private final CheckCancellationSimulationParams request;

        public SubmitResponseCallback(CheckCancellationSimulationParams params) {
            this.request = params;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error,
                CheckCancellationSimulationData data)
        {
            callbacks.hideLoading();
            handleError(error);
        }

        @Override
        public void onSuccess(CheckCancellationSimulationData data)
        {
            callbacks.hideLoading();
            viewModel.setParams(request);
            String isWF = data.getCheckCancellationSimulationWrapper()
                    .getCheckCancellationSimulationComposerResponse().getIsWF();
            // Only the exact value "Y" marks the request as needing the workflow; null, empty or
            // any other text clears the flag. showWarning runs before advance, so the host is
            // switched before the step completes.
            if(FormatUtils.isNullOrEmpty(isWF) || !isWF.equals("Y")) {
                viewModel.setWfRequired(false);
            } else {
                viewModel.setWfRequired(true);
                callbacks.showWarning();
            }
            callbacks.advance();
        }
    }

    /**
     * Starts from an empty title, the general error text and no callback, and overrides them only
     * for known codes. An unknown code or a null error therefore shows the general message in a
     * plain dialog.
     */
    protected void handleError(BaseResponseData.DiscountResponseError error)
    {
        String mtitle = "";
        String mmessage = context.getResources().getString(R.string.check_cancellation_wizard_general_error);
        GenericPopupFragment.PopupCallback  mcallback = null;

        if(error != null){
            String errorCode = error.getReturnedCode();
            String severityCode = error.getSeverityCode();
            switch(errorCode){
                // Server text is used only for business or system severity; any other severity
                // keeps the general message.
                case errorCodeRet12:
                    if(severityBusiness.equals(severityCode)){
                        mmessage = error.getMsgText();
                    } else if (severitySystem.equals(severityCode))
                    {
                        mmessage = error.getMsgText();
                    }
                    break;
                case errorCodeMsgText:
                    mmessage = error.getMsgText();
                    break;
                // Only with business severity does this code get the attention title, the
                // already-canceled text and a callback that closes the wizard when dismissed.
                case errorCodeAlreadyCanceled:
                    if(severityBusiness.equals(severityCode)){
                        mtitle = context.getResources().getString(R.string.attention);
                        mmessage = context.getResources().getString(R.string.already_canceled);
                        mcallback = new AlertDialogCallbacks();
                    }
                    break;
            }
        }

        callbacks.showDialog(mtitle, mmessage, mcallback);
    }

    /**
     * The right button or cancelling the popup finishes the activity; the left button does
     * nothing.
     */
    private class AlertDialogCallbacks implements GenericPopupFragment.PopupCallback{

        @Override
        public void onRightClick()
        {
            callbacks.finish();
        }

        @Override
        public void onLeftClick()
        {

        }

        @Override
        public void onPopupCancelled()
        {
            callbacks.finish();
        }
    }

    /**
     * Everything the presenter shows goes through this interface, so the presenter itself holds no
     * views.
     */
    public interface CheckCancellationView
    {
        void advance();
        void showWarning();
        void finish();
        void showDialog(String title, String message, GenericPopupFragment.PopupCallback dialog);
        void setCheckBoxChecked(boolean b);
        void hideLoading();
        void showLoading();
        void hideMessage();
        void showMessage(String message);
        void showStatements(ArrayList<String> statements);
    }

    /**
     * The view model's enabled flag doubles as the approval checkbox state, so the checkbox reads
     * the same flag that onConfirm checks.
     */
    public boolean isCheckboxChecked() {
        return viewModel.isEnabled();
    }

    /**
     * Picks the statements by reason and, where relevant, by selection type and count, then hands
     * them to the view.
     */
    public void loadStatements()
    {
        CheckSelectionType type = viewModel.getSelectionType();
        CancellationReason reason = viewModel.getCancellationReason();
        ArrayList<CheckEntry> checkEntries = viewModel.getSelectedItems();
        ArrayList<String> statements = new ArrayList<>();

        // Any reason other than the two stolen-or-lost ones gets the four fixed texts.
        if(!reason.equals(CancellationReason.SignedCheckStolenOrLost) && !reason.equals(CancellationReason.UnsignedCheckStolenOrLost)) {

            statements.add(context.getString(R.string.check_cancellation_wizard_single_check_client_statement_option_1_text1));
            statements.add(context.getString(R.string.check_cancellation_wizard_single_check_client_statement_option_1_text2));
            statements.add(context.getString(R.string.check_cancellation_wizard_single_check_client_statement_option_1_text3));
            statements.add(context.getString(R.string.check_cancellation_wizard_single_check_client_statement_option_1_text4));
        } else if(reason.equals(CancellationReason.SignedCheckStolenOrLost)){

            String todayDate = DateHelper.todayShortDate();
            // For a signed stolen or lost check, series and whole checkbook share one set and all
            // checks gets another. A single-check selection splits on count: exactly one entry
            // also puts its check number in the first text.
            if(type.equals(CheckSelectionType.ChecksSeries) || type.equals(CheckSelectionType.WholeCheckbook)){
                statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_check_series_or_checkbook_text1, todayDate));
                statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_check_series_or_checkbook_text2));
                statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_check_series_or_checkbook_text3));
            } else if(type.equals(CheckSelectionType.AllChecks)){

                statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_all_checks_text1, todayDate));
                statements.add(context.getString(R.string.check_cancellation_wizard_single_check_client_statement_option_2_all_checks_text2));
                statements.add(context.getString(R.string.check_cancellation_wizard_single_check_client_statement_option_2_all_checks_text3));

            } else
            {
                if(checkEntries.size() == 1){
                    String checkNumber = checkEntries.get(0).getCheckNumber();
                    statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_single_check_text1, todayDate, checkNumber));
                    statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_single_check_text2));
                    statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_single_check_text3));
                } else{
                    statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_several_checks_text1, todayDate));
                    statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_several_checks_text2));
                    statements.add(context.getString(R.string.check_cancellation_wizard_client_statement_option_2_several_checks_text3));
                }
            }
        } else {
            // Reached only for the unsigned stolen-or-lost reason; the texts come from a resource
            // array.
            String[] array = context.getResources().getStringArray(R.array.check_cancellation_wizard_client_statement_option_3);
            String todayDate = DateHelper.todayShortDate();
            for(int i = 0; i < array.length; i++){
                String text = array[i];
                // Only items 0 and 8 are formatted. Item 0 gets today's date and item 8 the fax
                // number, each wrapped in U+2060 word joiners so they are not broken across lines,
                // with a U+200E left-to-right mark before the number. An array shorter than nine
                // items never reaches the second case.
                if(i == 0){
                    text = String.format(array[0], "\u2060"+todayDate+"\u2060");
                } else if( i == 8){

                    text = String.format(array[8], "\u2060\u200e"+context.getString(R.string.fax_number)+"\u2060");
                }

                statements.add(text);
            }
        }

        callbacks.showStatements(statements);
    }

    /**
     * Flips the shared flag and the checkbox image together. The not-approved message is hidden
     * only when the box becomes checked.
     */
    public void toggleCheckbox()
    {
        boolean isChecked = viewModel.isEnabled();
        viewModel.setEnabled(!isChecked);
        callbacks.setCheckBoxChecked(!isChecked);
        if(!isChecked){
            callbacks.hideMessage();
        }
    }

    /**
     * Always returns false, so the caller never advances from here. The wizard moves on only
     * through advance after a successful simulation.
     */
    public boolean onConfirm()
    {
        boolean isClicked = viewModel.isEnabled();
        if(!isClicked)
        {
            String errorMsg = context.getString(R.string.check_cancellation_wizard_client_statement_not_approved_error);
            callbacks.showMessage(errorMsg);
        } else{
            submitCancellation();
        }

        return false;
    }
}
