/*
 * Drives a check-cancellation wizard: it decides which step fragment sits at each position and
 * loads the data the wizard starts from. The constructor copies the resumed, pending and started
 * flags into the shared view model and, for a resumed or pending flow, rebuilds the simulation
 * params from the stored workflow simulations. loadCheckData must run next: it either restores
 * selection, reason, checks and mobility data from those params and re-simulates, or fetches the
 * account's mobility requests, and each path ends in view.navigateNext or an error. getStep then
 * maps a position to a fragment, with positions 0 to 2 reserved for mobility, review and
 * confirmation slots that collapse to empty steps when unused. The result-screen getters read the
 * reference, time and account from the stored finalization or from the latest response.
 */
package com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationFinalizationData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationParams;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationData;
import com.evnovia.discount_business.data.checkCancellation.MobilityRequestsResponse;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;

import app.livedata.ResponseObserver;
import app.checkcancel.CheckSelectionFragment;
import app.checkcancel.LastCheckFragment;
import app.checkcancel.SeriesCancelFragment;
import app.checkcancel.wizard.CheckCancellationSingleCheckFragment;
import app.checkbook.cancel.CheckbookCancelFragment;
import app.checkcancellation.CheckCancellationSummaryFragment;
import app.checkcancellation.wizard.SingleCheckDisclaimerFragment;
import checkcancellation.CheckCancellationWizardFragment;
import wizard.WizardStepFragment;
import com.evnovia.discount_business.ui.wizards.check_cancellation.EmptyStepFragment;
import com.evnovia.discount_business.ui.wizards.check_cancellation.ReviewFragment;
import com.evnovia.discount_business.ui.wizards.check_cancellation.MobilityRequestFragment;

import java.util.ArrayList;
import java.util.List;

public class CheckCancellationPresenter {

    /**
     * Callbacks the presenter drives: showProgress before each network request, then hideProgress
     * and either navigateNext or showGenericError from the listener; getSelectedCount is read only
     * by onConfirm.
     */
    public interface CheckCancellationView {
        int getSelectedCount();

        void showGenericError();

        void navigateNext();

        void showInfo(String s);

        void showProgress();

        void hideProgress();
    }

    /**
     * Error code of the mobility request list that the failure listener treats as no mobility: it
     * marks mobility unavailable and lets the wizard continue instead of showing the generic
     * error.
     */
    private final String noMobilityReturnCode = "RET012237";
    /**
     * The activity passed to the constructor serves both as this context for string lookup and as
     * the lifecycle owner that scopes the network observers.
     */
    private Context context;
    private CheckCancellationViewModel viewModel;
    private CheckCancellationView view;
    private LifecycleOwner lifecycleOwner;
    public Boolean mobilityCheckDone = false;
    /**
     * Passed to the mobility request step when it is built: true when exactly one pending request
     * exists, so the step shows only that request, false when the user picks among several;
     * getStep sets it before each getMobilityStep call.
     */
    private Boolean mobilityRequestFlag = false;


    /**
     * The flags are copied into the view model before anything reads them. Params are parsed only
     * for a resumed or pending flow; a new flow does not touch them here, and
     * getWorkflowSimulations and getAccountText on a resume depend on this step.
     */
    public CheckCancellationPresenter(CheckCancellationWizardActivity activity,
                                      CheckCancellationViewModel viewModel,
                                      CheckCancellationView view,
                                      boolean resumed,
                                      boolean pendingFlow,
                                      ArrayList<ArrayList<WizardSimulation>> wizardSimulations,
                                      ActionsStatusItemClass actionsStatusItem,
                                      boolean flowStarted){
        this.context = activity;
        this.viewModel = viewModel;
        this.view = view;
        this.lifecycleOwner = activity;

        viewModel.setResumed(resumed);
        viewModel.setPendingFlow(pendingFlow);

        viewModel.setFlowStarted(flowStarted);

        if (resumed || pendingFlow) {
            viewModel.setParams(CheckCancellationSimulationParams.createParamsFromJson(wizardSimulations));
        }
    }

    /**
     * Maps the stored reason code to a reason: "01", "02" and "05" each map to one reason and any
     * other code leaves None. The code must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private void applyCancellationReason(CheckCancellationSimulationParams params){
        CheckCancellationWizardFragment.CancellationReason reason = CheckCancellationWizardFragment.CancellationReason.None;
        switch (params.getCancellationReasonCode()) {
            case "01":
                reason = CheckCancellationWizardFragment.CancellationReason.SignedCheckStolenOrLost;
                break;
            case "02":
                reason = CheckCancellationWizardFragment.CancellationReason.DealCanceled;
                break;
            case "05":
                reason = CheckCancellationWizardFragment.CancellationReason.UnsignedCheckStolenOrLost;
                break;
        }
        viewModel.setCancellationReason(reason);

    }

    /**
     * Maps the stored type string to a selection type; an unknown string leaves None, for which
     * getStepFragment returns null at every position. As with the reason, the string must not be
     * null.
     */
    private void applySelectionType(CheckCancellationSimulationParams params) {
        CheckCancellationWizardActivity.CheckSelectionType selectionType = CheckCancellationWizardActivity.CheckSelectionType.None;
        switch (params.getCheckCancellationType()) {
            case "SingleCheck":
                selectionType = CheckCancellationWizardActivity.CheckSelectionType.SingleChecks;
                break;
            case "CheckRange":
                selectionType = CheckCancellationWizardActivity.CheckSelectionType.ChecksSeries;
                break;
            case "AllChecks":
                selectionType = CheckCancellationWizardActivity.CheckSelectionType.AllChecks;
                break;
            case "CheckBook":
                selectionType = CheckCancellationWizardActivity.CheckSelectionType.WholeCheckbook;
                break;
        }
        viewModel.setSelectionType(selectionType);
    }

    private ArrayList<String> extractCheckNumbers(CheckCancellationSimulationParams params) {
        return params.getCheckNumbers();
    }

    /**
     * Dispatches a position to the step table of the current selection type; each per-type method
     * then subtracts the leading slots taken by mobility and confirmation. None, which is also
     * what the view model reports when no type is set, yields null.
     */
    private WizardStepFragment getStepFragment(int pos){
        WizardStepFragment ret;
        switch (viewModel.getSelectionType()) {
            case WholeCheckbook:
                ret = getWholeCheckbookStep(pos);
                break;
            case SingleChecks:
                ret = getSingleChecksStep(pos);
                break;
            case ChecksSeries:
                ret = getCheckRangeStep(pos);
                break;
            case AllChecks:
                ret = getAllChecksStep(pos);
                break;
            default:
                ret = null;
                break;
        }
        return ret;
    }

    /**
     * Chooses the offset between wizard position and the all-checks table: 0 when mobility is off,
     * 1 when a single differing mobilized request or a pending change took one slot, 2 when
     * confirmation is needed. The tests run in this order, so disabled mobility wins over a
     * pending change. Example: with mobility off position 1 is the reason step, with confirmation
     * needed position 3 is. With mobility on and none of these true, the result is null.
     */
    private WizardStepFragment getAllChecksStep(int pos) {

        WizardStepFragment currentFragment;
        if (Boolean.valueOf(viewModel.isMobilityDisabled())){

            // Flow with no mobility.
            currentFragment = getAllChecksFragment(pos);

        } else if ((viewModel.mobilizedAccountDiffers && viewModel.pendingRequestCount == 1) || viewModel.pendingChange){

            // Flow with mobility which does have a pending request that needs review.
            currentFragment = getAllChecksFragment(pos - 1);

        }  else {

            if (viewModel.needsConfirmation){

                // Flow that needs confirmation.
                currentFragment = getAllChecksFragment(pos - 2);
            } else {
                currentFragment = null;
            }
        }
        return currentFragment;
    }

    /**
     * Step order for all checks: reason, disclaimer, summary. The summary sends the cancellation as
     * the other flows' summaries do (its finalization has an all-checks branch), so it is no
     * summary-only step: with summaryOnly set it went on to the confirmation unsent.
     */
    private WizardStepFragment getAllChecksFragment(int pos){

        WizardStepFragment currentFragment;
        // With no check-picking step, the reason is step 1 and the summary step 3, one lower than
        // in the single-check and checkbook tables.
        switch (pos) {

            case 1: // First step - Pick a reason
                currentFragment = CheckCancellationWizardFragment.newInstance();
                break;
            case 2: // This fragment is the disclaimer.
                // Building this step is what clears summaryOnly, so the flag is reset only when
                // this table is asked for step 2.
                viewModel.summaryOnly = false;
                currentFragment = SingleCheckDisclaimerFragment.newInstance();
                break;
            case 3: // This fragment is the summary fragment.
                currentFragment = CheckCancellationSummaryFragment.newInstance(false);
                break;
            default:
                currentFragment = null;
                break;
        }
        return currentFragment;
    }

    /**
     * Same offset rule as getAllChecksStep, over the four-step checkbook table: with confirmation
     * needed, position 3 is the checkbook picker and position 6 the summary.
     */
    private WizardStepFragment getWholeCheckbookStep(int pos) {

        WizardStepFragment currentFragment;
        if (Boolean.valueOf(viewModel.isMobilityDisabled())){

            // Flow with no mobility.
            currentFragment = getWholeCheckbookFragment(pos);

        } else if ((viewModel.mobilizedAccountDiffers && viewModel.pendingRequestCount == 1) || viewModel.pendingChange){

            // Flow with mobility which does have a pending request that needs review.
            currentFragment = getWholeCheckbookFragment(pos - 1);

        }  else {

            if (viewModel.needsConfirmation){

                // Flow that needs confirmation.
                currentFragment = getWholeCheckbookFragment(pos - 2);
            } else {
                currentFragment = null;
            }
        }

        return currentFragment;
    }

    private WizardStepFragment getWholeCheckbookFragment(int stepPos) {
        WizardStepFragment currentFragment;
        // Step numbers start at 1; anything outside 1 to 4, including the 0 or negative values the
        // offsets can produce, yields null.
        switch (stepPos) {
            case 1: // First step - Pick the checkbook
                currentFragment = CheckbookCancelFragment.newInstance();
                break;
            case 2: // Second step - Pick a reason
                currentFragment = CheckCancellationWizardFragment.newInstance();
                break;
            case 3: // This fragment is the disclaimer.
                currentFragment = SingleCheckDisclaimerFragment.newInstance();
                break;
            case 4: // This fragment is the summary fragment.
                currentFragment = CheckCancellationSummaryFragment.newInstance(false);
                break;
            default:
                currentFragment = null;
                break;
        }
        return currentFragment;
    }

    /**
     * Same offset rule over the six-step range table, so with one slot taken position 7 is the
     * summary.
     */
    private WizardStepFragment getCheckRangeStep(int pos){


        WizardStepFragment currentFragment;
        if (Boolean.valueOf(viewModel.isMobilityDisabled())){

            // Flow with no mobility.
            currentFragment = getCheckRangeFragment(pos);

        } else if ((viewModel.mobilizedAccountDiffers && viewModel.pendingRequestCount == 1) || viewModel.pendingChange){

            // Flow with mobility which does have a pending request that needs review.
            currentFragment = getCheckRangeFragment(pos - 1);

        } else {

            if (viewModel.needsConfirmation){

                // Flow that needs confirmation.
                currentFragment = getCheckRangeFragment(pos - 2);

            } else {
                currentFragment = null;
            }
        }
        return currentFragment;
    }

    private WizardStepFragment getCheckRangeFragment(int pos){
        WizardStepFragment currentFragment;
        // The range flow picks series, last check and checks before the reason, so its disclaimer
        // and summary sit at steps 5 and 6.
        switch (pos) {
            case 1: // Pick a series
                currentFragment = SeriesCancelFragment.newInstance();
                break;
            case 2: // Pick the last check
                currentFragment = LastCheckFragment.FACTORY.create();
                break;
            case 3: // Pick the checks
                currentFragment = CheckSelectionFragment.newInstance();
                break;
            case 4: // Pick a reason
                currentFragment = CheckCancellationWizardFragment.newInstance();
                break;
            case 5: // This fragment is the disclaimer.
                currentFragment = SingleCheckDisclaimerFragment.newInstance();
                break;
            case 6: // This fragment is the summary fragment.
                // Unlike the other tables, the summary here is built with the no-argument
                // constructor rather than newInstance(false).
                currentFragment = new CheckCancellationSummaryFragment();
                break;
            default:
                currentFragment = null;
                break;
        }
        return currentFragment;
    }

    private WizardStepFragment getReviewStep(){
        return ReviewFragment.FACTORY.INSTANCE.create();
    }

    /**
     * Reads mobilityRequestFlag at build time, so callers set the flag first.
     */
    private WizardStepFragment getMobilityStep(){
        return MobilityRequestFragment.FACTORY.INSTANCE.create(mobilityRequestFlag);
    }

    /**
     * Same offset rule for the single-check table: mobility off maps position 2 to the reason
     * step, while one taken slot maps it to the configuration step.
     */
    private WizardStepFragment getSingleChecksStep(int pos){

        WizardStepFragment currentFragment;
        if (Boolean.valueOf(viewModel.isMobilityDisabled())){

            // Flow with no mobility.
            currentFragment = getSingleChecksFragment(pos);

        } else if ((viewModel.mobilizedAccountDiffers && viewModel.pendingRequestCount == 1) || viewModel.pendingChange){

             // Flow with mobility which does have a pending request that needs review.
             currentFragment = getSingleChecksFragment(pos - 1);

        } else {

            if (viewModel.needsConfirmation){

                // Flow that needs confirmation.
                currentFragment = getSingleChecksFragment(pos - 2);

            } else {

                currentFragment = null;

            }
        }

        return currentFragment;
    }

    private WizardStepFragment getSingleChecksFragment(int pos) {

        WizardStepFragment currentFragment;
        switch (pos) {
            case 1: // First step - config
                currentFragment = CheckCancellationSingleCheckFragment.newInstance();
                break;
            case 2: // Second step - Pick a reason
                currentFragment = CheckCancellationWizardFragment.newInstance();
                break;
            case 3: // This fragment is the disclaimer.
                currentFragment = SingleCheckDisclaimerFragment.newInstance();
                break;
            case 4: // This fragment is the summary fragment.
                currentFragment = CheckCancellationSummaryFragment.newInstance(false);
                break;
            default:
                currentFragment = null;
                break;
        }
        return currentFragment;

    }

    /**
     * Builds three paragraphs, each the bullet string, a space and one info text, joined by blank
     * lines, and hands the whole text to the view in one call.
     */
    private void showInfoText() {
        final String disclamerTextTitleFirst = context.getString(R.string.cancellation_check_wizard_text_bullet);
        final String infoTextFirst = disclamerTextTitleFirst + " " + context.getString(R.string.cancellation_check_wizard_info_text1);
        final String disclamerTextTitleSecond = context.getString(R.string.cancellation_check_wizard_text_bullet);
        final String infoTextSecond = disclamerTextTitleSecond + " "+ context.getString(R.string.cancellation_check_wizard_info_text2);
        final String disclamerTextTitleThird = context.getString(R.string.cancellation_check_wizard_text_bullet);
        final String infoTextThird = disclamerTextTitleThird + " " + context.getString(R.string.cancellation_check_wizard_info_text3);
        final String space = "\n\n";
        String totalInfoText = infoTextFirst + space + infoTextSecond + space + infoTextThird;
        view.showInfo(totalInfoText);
    }


    /**
     * Marks the flow confirmed; needsConfirmation is cleared only when exactly one item is
     * selected. Once cleared, getStep no longer turns position 2 into an empty step and the
     * per-type step methods stop using the two-slot offset, so later steps move to other
     * positions.
     */
    public void onConfirm(){
        viewModel.confirmed = true;
        if (viewModel.needsConfirmation && view.getSelectedCount() == 1) {
            viewModel.needsConfirmation = false;
        }
    }

    public void setFinalization(CheckCancellationFinalizationData.CheckCancellationFinalizationWrapper.CheckCancellationFinalization finalization) {
        viewModel.setFinalization(finalization);
    }

    public CheckCancellationWizardActivity.CheckSelectionType getSelectionType() {
        return viewModel.getSelectionType();
    }

    /**
     * Passes true, while getFinalFragment and every step table pass false or nothing.
     */
    public WizardStepFragment getSummaryFragment() {
        return CheckCancellationSummaryFragment.newInstance(true);
    }

    /**
     * Positions 0, 1 and 2 are fixed slots for the mobility choice, the mobility review and the
     * confirmation, each replaced by an empty step when unused so later positions stay where the
     * step tables expect them. With mobility off, position 1 is already the first real step.
     * Example: mobility on, one pending request, mobilizedAccountDiffers false, confirmation
     * needed: 0 is that request, 1 and 2 are empty, 3 is the first step of the selected flow.
     */
    public WizardStepFragment getStep(int pos) {

        WizardStepFragment currentFragment;
        boolean mobilityDisabled = viewModel.isMobilityDisabled();

        // If current step is mobility, check if the mobility request fragment appears.
        if(pos == 0){

            if (mobilityDisabled){

                // An empty step keeps the step positions aligned.
                currentFragment = EmptyStepFragment.newInstance();

            } else if (viewModel.mobilityAvailable){

                // Only requests kept by the list listener count here, so zero means the fetch
                // returned none with the filtered status and type.
                if (viewModel.pendingRequestCount == 0){

                    // Mobility is available but there are no pending requests.
                    currentFragment = EmptyStepFragment.newInstance();
                } else if (viewModel.pendingRequestCount != 1){

                    // If more than one pending request - let the user pick.
                    mobilityRequestFlag = false;
                    currentFragment = getMobilityStep();
                } else {

                    // If exactly 1 request - only show this specific request.
                    mobilityRequestFlag = true;
                    // Preselects the single request; this relies on the listener having added it,
                    // since it grows pendingRequestCount and mobilityRequests together.
                    viewModel.selectedMobilityRequest = viewModel.mobilityRequests.get(0);
                    currentFragment = getMobilityStep();
                }
            } else {
                // An empty step keeps the step positions aligned.
                currentFragment = EmptyStepFragment.newInstance();
            }
        } else if (pos == 1){

            // If you are not on the mobility fragment - check if we even need the mobility review fragment in the active flow.
            if (viewModel.mobilizedAccountDiffers){

                // A differing mobilized account with exactly one request needs no review slot; any
                // other count shows the review, including zero, as on a resumed flow that never
                // fetched requests.
                if (viewModel.pendingRequestCount == 1) {

                    // An empty step keeps the step positions aligned.
                    currentFragment = EmptyStepFragment.newInstance();
                } else {

                    currentFragment = getReviewStep();
                }
            }  else {
                if(mobilityDisabled){
                    currentFragment = getStepFragment(pos);
                } else {

                    // An empty step keeps the step positions aligned.
                    currentFragment = EmptyStepFragment.newInstance();
                }
            }
        } else if (pos == 2 && viewModel.needsConfirmation && !viewModel.pendingChange) {

            // An empty step keeps the step positions aligned.
             currentFragment = EmptyStepFragment.newInstance();
        } else {
            // Reached for positions 3 and up, and for position 2 when no confirmation slot is
            // needed or a pending change exists.
            currentFragment = getStepFragment(pos);
        }
        return currentFragment;
    }

    public String getArrowButtonText() {
        return context.getString(R.string.cancellation_check_wizard_final_fragment_buttom_arrow_text);
    }

    public String getFinalButtonText() {
        return context.getString(R.string.cancellation_check_wizard_final_fragment_button_text);
    }

    /**
     * A started or resumed flow reads the reference from the stored finalization, returning an
     * empty string when there is none and an empty number when the reference is null. A new flow
     * reads it from the latest finalization response and expects that response to be present.
     */
    public String getReferenceText(){

        String param = "";
        String reference = "";

        if (viewModel.isFlowStarted() || viewModel.isResumed()) {

            // Getting the reference number from the stored finalization.
            CheckCancellationFinalizationData.CheckCancellationFinalizationWrapper.CheckCancellationFinalization finalization = viewModel.getFinalization();

            if (finalization != null) {

                CheckCancellationFinalizationData.CheckCancellationFinalizationWrapper.CheckCancellationFinalization.GenericData genericData = finalization.getGenericData();
                param = genericData.getReferenceNum() != null ? genericData.getReferenceNum() : "";
                reference = context.getResources().getString(R.string.cancellation_check_wizard_final_fragment_reference, param);
            }
        } else {

            // Getting the reference number from the finalization response.
            String referenceNum = viewModel.getFinalizationData().getCheckCancellationFinalizationWrapper().getCheckCancellationFinalization().getGenericData().getReferenceNum();

            // Setting the text based on reference number.
            reference = context.getResources().getString(R.string.cancellation_check_wizard_final_fragment_reference, referenceNum);

        }
        return reference;
    }

    /**
     * Unlike getReferenceText, only a resumed flow uses the stored finalization; a started but not
     * resumed flow reads the latest response. The result is the time label, then hour:minute, then
     * day/month/year.
     */
    public String getDateTimeText(){

        String day;
        String month;
        String year;
        String minute;
        String hour;

        String finalDate;
        String finalTime;

        CheckCancellationFinalizationData.CheckCancellationFinalizationWrapper.CheckCancellationFinalization.GenericData genericData;

        // Getting the date from the proper response - according to the flow.
        if (viewModel.isResumed()){
            genericData = viewModel.getFinalization().getGenericData();
        } else {
            genericData = viewModel.getFinalizationData().getCheckCancellationFinalizationWrapper().getCheckCancellationFinalization().getGenericData();
        }

        day = genericData.getCalendarExecutionDay();
        month = genericData.getCalendarExecutionMonth();
        year = genericData.getCalendarExecutionYear();

        // Formatting the date.
        year = year != null && !year.isEmpty() && year.length() > 2 ? year.substring(2) : year;

        minute = genericData.getExecutionMinute();
        hour = genericData.getExecutionHour();

        finalDate = day + "/" + month + "/" + year;
        finalTime = hour + ":" + minute;

        return context.getString(R.string.time) + " " + finalTime + " " + finalDate;
    }

    public String getTitleText(){

        return context.getResources().getString(R.string.cancellation_check_wizard_final_fragment_title);
    }

    /**
     * A resumed flow shows the account from its stored params; otherwise the account currently
     * selected in the cache.
     */
    public String getAccountText(){

        String account;
        if (viewModel.isResumed()){
            account = viewModel.getParams().getAccountNumber();
        } else {
            account = DiscountApplication.cacheManager.getSelectedAccountId();
        }
        return account;
    }

    public Fragment getFinalFragment() {
        return CheckCancellationSummaryFragment.newInstance(false);
    }

    /**
     * Requires params, which the constructor sets only for resumed or pending flows.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkflowSimulations() {
        return viewModel.getParams().getWorkFlowSimulation();
    }

    /**
     * Shows the info text first, then follows one of two paths, each ending in navigateNext or,
     * after a failed request, an error: a resumed or pending flow restores state from the stored
     * params, and a new flow checks mobility for the selected account.
     */
    public void loadCheckData() {
        showInfoText();

        // Resumed takes precedence over pending: when both are set the simulation is rerun before
        // advancing.
        if (viewModel.isResumed() || viewModel.isPendingFlow()){
            viewModel.setFlowStarted(true);
            // Retrieve the stored params.
            CheckCancellationSimulationParams params = viewModel.getParams();

            applySelectionType(params);
            applyCancellationReason(params);

            // Mobility objects and account number.

            if (params.getMobilizedAccount() != null && !params.getMobilizedAccount().isEmpty()){
                if(!params.getMobilizedAccount().equals(params.getAccountNumber())) {
                    viewModel.mobilizedAccountDiffers = true;
                    viewModel.selectedMobilityRequest = new MobilityRequestsResponse.MobilityRequestsBody.MobilityRequest();
                    viewModel.selectedMobilityRequest.setMobilizedAccountInfo(new MobilityRequestsResponse.MobilityRequestsBody.MobilizedAccountInfo());
                    viewModel.selectedMobilityRequest.getMobilizedAccountInfo().setMobilizedAccount(params.getMobilizedAccount());
                    viewModel.selectedMobilityRequest.getMobilizedAccountInfo().setMobilizedBank(params.getMobilizedBank());
                    viewModel.selectedMobilityRequest.getMobilizedAccountInfo().setMobilizedBranch(params.getMobilizedBranch());
                }
            }

            ArrayList<String> numbers = extractCheckNumbers(params);
            viewModel.setCheckNumbers(numbers);

            // firstCheckNumber is set only when there is at least one entry, while the count below
            // may be 0.
            if (params.getCheckEntryBlock().getCheckEntry().size() > 0){
                viewModel.setFirstCheckNumber(params.getCheckEntryBlock().getCheckEntry().get(0).getCheckNumber());
            }

            viewModel.setCheckCount(params.getCheckEntryBlock().getCheckEntry().size());

            viewModel.setEntriesLoaded(true);

            ArrayList<CheckCancellationSimulationParams.CheckEntryBlock.CheckEntry> items = params.getCheckEntryBlock().getCheckEntry();
            ArrayList<CheckCancellationWizardActivity.CheckEntry> finalItems = new ArrayList<>();
            // The params' entries are a subtype of the wizard's CheckEntry, so addAll copies their
            // references into a list of the wider type.
            finalItems.addAll(items);

            viewModel.setCheckItems(finalItems);

            // On resume, run the simulation again before moving on.
            if (viewModel.isResumed()) {
                // Progress stays visible until SimulationListener hides it on either outcome; a
                // pending flow skips this and advances at once.
                view.showProgress();
                viewModel.requestSimulation(params).observe(lifecycleOwner, new ResponseObserver<>(new SimulationListener(params)));
            } else {
                view.navigateNext();
            }

        } else {

            // Same test as isMobilityDisabled: a null or "N" receiving status skips the request
            // list, leaving mobilityAvailable and pendingRequestCount as they were.
            if (DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getMobilityRequestRecivingStatus() == null || DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getMobilityRequestRecivingStatus().equals("N")){
                view.navigateNext();
            } else {
                view.showProgress();
                // Observed with the activity as owner; MobilityRequestsListener decides how the
                // wizard continues.
                viewModel.fetchMobilityRequests(DiscountApplication.cacheManager.getSelectedAccountId()).observe(lifecycleOwner, new ResponseObserver<>(new MobilityRequestsListener()));
            }

        }
    }

    /**
     * On success, stores the params that were simulated and advances. On failure, hides the
     * progress indicator and shows an error.
     */
    private class SimulationListener implements ResponseObserver.ResultListener<CheckCancellationSimulationData> {

        /**
         * The params that were re-simulated, stored back into the view model only on success.
         */
        private CheckCancellationSimulationParams params;

        public SimulationListener(CheckCancellationSimulationParams params) {
            super();
            this.params = params;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError, CheckCancellationSimulationData checkCancellationSimulationData) {
            view.hideProgress();
            view.showGenericError();
        }

        @Override
        public void onSuccess(CheckCancellationSimulationData checkCancellationSimulationData) {
            view.hideProgress();
            viewModel.setParams(params);
            view.navigateNext();
        }
    }

    /**
     * Turns the mobility request list into view model state; both outcomes hide the progress shown
     * by loadCheckData.
     */
    private class MobilityRequestsListener implements ResponseObserver.ResultListener<MobilityRequestsResponse> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError, MobilityRequestsResponse mobilityRequestsResponse) {
            view.hideProgress();
            // The no-mobility code is not treated as an error: mobility is recorded as unavailable
            // and the wizard continues, so getStep fills position 0 with an empty step.
            if (discountResponseError.getReturnedCode().equals(noMobilityReturnCode)) {
                viewModel.mobilityAvailable =  false;
                view.navigateNext();
            } else {
                view.showGenericError();
            }
        }

        @Override
        public void onSuccess(MobilityRequestsResponse mobilityRequestsResponse) {
            view.hideProgress();
            viewModel.mobilityAvailable = true;

            // Requests with status "05" and type "1" are counted and kept, others ignored. The
            // count and list are added onto the view model's existing values, not replaced, and
            // the wizard advances even when none match.
            List<MobilityRequestsResponse.MobilityRequestsBody.MobilityRequest> totalRequests = mobilityRequestsResponse.getMobilityRequestsList().getRequestsList();

            if (!totalRequests.isEmpty()){
                for (int i = 0; i < totalRequests.size(); i++){
                    if (totalRequests.get(i).getRequestStatus().equals("05")){
                        if (totalRequests.get(i).getRequestType().equals("1")){
                            viewModel.pendingRequestCount++;
                            viewModel.mobilityRequests.add(totalRequests.get(i));
                        }
                    }
                }
            }

            view.navigateNext();
        }
    }
}
