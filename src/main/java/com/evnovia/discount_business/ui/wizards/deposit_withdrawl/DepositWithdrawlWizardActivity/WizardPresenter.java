/*
 * Drives the deposit-withdrawal wizard: it fills the shared view model from the launch flags and
 * simulation data, loads account authorizations and deposit details, and lets the view go on only
 * after both succeed. With an account number it then sends a simulation withdrawal request itself,
 * and without one it enables the user-driven steps. For each index, the step fragment depends on
 * whether the intent preselected a deposit, on which withdrawal options the deposit entry allows,
 * and on the show-loader flag and exit option kept in the view model. The final texts come from
 * the stored term deposit withdrawal response when present, otherwise from the renewal or
 * withdrawal results.
 */
package com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import deposit.viewmodel.DepositDetailsViewModel;
import depositwithdrawal.DepositSelectionFragment;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import deposit.withdrawal.WithdrawalFragment;
import app.deposit.withdrawal.DepositWithdrawalFragment;
import app.deposit.withdrawal.DepositWithdrawalPresenter;
import deposit.withdrawal2.DepositWithdrawalStepFragment;
import wizard.WizardStepFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.TermDepositWithdrawalResponse;
import com.evnovia.discount_business.data.depsoits.WithdrawalDetailsResponse;
import com.evnovia.discount_business.data.depsoits.WithdrawalParams;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;

public class WizardPresenter {
    /**
     * Raw simulation data from the activity; submitWithdrawal does nothing while it is null.
     */
    private final ArrayList<ArrayList<WizardSimulation>> simulations;

    private DepositDetailsViewModel viewModel;
    private WizardView view;
    private LifecycleOwner lifecycleOwner;
    private Context context;
    private boolean hasAccountNumber;
    private boolean renewalEnabled;
    private final ActionsStatusItemClass statusItem;
    private boolean hasPreselectedDeposit;
    /**
     * Server flags are compared with this exact, case-sensitive text, so "false" or "FALSE" would
     * not count as a refusal.
     */
    private static String falseValue = "False";
    /**
     * Two flags are needed because the two loads report separately; proceedIfReady acts only when
     * both are true.
     */
    private boolean authorizationsLoaded;
    private boolean detailsLoaded;
    private boolean withdrawalSubmitted;

    /**
     * Outcome of resolveWithdrawalOption: maturity only, next stop only, or both exit options
     * offered to the user.
     */
    public enum WithdrawalOption {
        MaturityOnly,
        NextStopOnly,
        BothOptions
    }

    /**
     * The activity is used as context, lifecycle owner and view at once. When both flags are true,
     * only the account-number branch runs.
     */
    public WizardPresenter(DepositDetailsViewModel viewModel, DepositWithdrawlWizardActivity activity, boolean hasAccountNumber, boolean hasRenewal, ArrayList<ArrayList<WizardSimulation>> simulations, ActionsStatusItemClass statusItem) {
        this.viewModel = viewModel;
        this.context = activity;
        this.lifecycleOwner = activity;
        this.view = activity;

        this.hasAccountNumber = hasAccountNumber;
        this.renewalEnabled = hasRenewal;
        this.simulations = simulations;
        this.statusItem = statusItem;

        viewModel.setHasAccountNumber(hasAccountNumber);
        viewModel.setRenewalEnabled(hasRenewal);
        viewModel.setStatusItem(statusItem);

        if (hasAccountNumber) {

            // With an account number the exit option is fixed to NEXT_STOP_DATE up front, and the
            // view is told to use the withdrawal flow.
            viewModel.setDepositType(DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE);

            WithdrawalParams params = WithdrawalParams.createParamsFromJson(simulations);

            params.setCurrencyCode(null);
            params.setProductLongName(null);
            params.setMaturityValue(null);

            viewModel.setAccountParams(params);

            viewModel.setShowAll(true);
            view.setWithdrawalFlag(true);
        } else if (hasRenewal) {

            WithdrawalParams params = WithdrawalParams.createParamsFromJson(simulations);
            // The withdrawal amount is copied into the deposit number before the same three fields
            // are cleared and the params are stored.
            viewModel.setDepositNumber(params.getWithdrawalAmount());

            params.setCurrencyCode(null);
            params.setProductLongName(null);
            params.setMaturityValue(null);


            viewModel.setAccountParams(params);

            viewModel.setDepositType(DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE);
        }

        // hasPreselectedDeposit can become true only later, in readPreselectedDeposit.
        withdrawalSubmitted = false;
        hasPreselectedDeposit = false;
        authorizationsLoaded = false;
        detailsLoaded = false;
    }

    /**
     * The intent is read first so that the preselected entry and flag exist before any step is
     * requested. The two loads report separately and either may finish first.
     */
    public void start(Intent intent) {

        readPreselectedDeposit(intent);

        loadAuthorizations();

        loadDetails();

    }

    public void setWithdrawalResponse(TermDepositWithdrawalResponse response) {
        viewModel.setDepositSelection(response);
    }

    /**
     * BothOptions returns the option-choosing fragment and sets show-loader to true, which adds
     * later steps. MaturityOnly sets MATURITY_DATE and puts the two-decimal maturity value in the
     * deposit number. NextStopOnly sets NEXT_STOP_DATE and returns the withdrawal fragment.
     * MaturityOnly can only come from a non-null entry, so the entry read there is present.
     */
    public WizardStepFragment chooseWithdrawalStep() {
        final WithdrawalOption option = resolveWithdrawalOption();

        WizardStepFragment fragment;

        if (option == WithdrawalOption.BothOptions) {
            fragment = DepositWithdrawalFragment.newInstance();
            viewModel.setShowLoader(true);
        } else {
            if (option == WithdrawalOption.MaturityOnly) {

                viewModel.setDepositType(DepositWithdrawalPresenter.ExitOption.MATURITY_DATE);

                String amount = FormatUtils.formatBigDecimalTwo(viewModel.getDepositEntry().getMaturityValue());

                viewModel.setDepositNumber(amount);
                fragment = DepositWithdrawalStepFragment.newInstance();
            } else {

                viewModel.setDepositType(DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE);

                fragment = WithdrawalFragment.newInstance();
            }

            viewModel.setShowLoader(false);
        }
        return fragment;
    }

    /**
     * An unrenewal flag of "False" gives NextStopOnly and wins over the other flags. Otherwise
     * MaturityOnly needs both the placement and future withdrawal flags present and both "False".
     * A null entry, a missing flag or any other mix stays BothOptions: for example "True",
     * "False", "True" gives BothOptions.
     */
    private WithdrawalOption resolveWithdrawalOption() {

        WithdrawalOption option = WithdrawalOption.BothOptions;

        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry = viewModel.getDepositEntry();

        if (entry != null) {
            final String isUnRenewalAllowed = entry.getIsUnRenewalAllowed();
            final String isPlacementWithdrawalAllowed = entry.getIsPlacementWithdrawalAllowed();
            final String isFutureWithdrawalAllowed = entry.getIsFutureWithdrawalAllowed();

            if (!FormatUtils.isNullOrEmpty(isUnRenewalAllowed) && isUnRenewalAllowed.equals(falseValue)) {
                option = WithdrawalOption.NextStopOnly;
            } else if (!FormatUtils.isNullOrEmpty(isPlacementWithdrawalAllowed) && !FormatUtils.isNullOrEmpty(isFutureWithdrawalAllowed)) {
                if (isPlacementWithdrawalAllowed.equals(falseValue)
                        && isFutureWithdrawalAllowed.equals(falseValue)) {
                    option = WithdrawalOption.MaturityOnly;
                }
            }
        }
        return option;
    }

    public void readPreselectedDeposit(Intent intent) {
        // When the extra is absent the flag stays false and the full step sequence, starting with
        // deposit selection, is used.
        final DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean preselected_deposit = intent.getParcelableExtra("DepositWithdrawWizardChosenDeposit");

        if (preselected_deposit != null) {
            hasPreselectedDeposit = true;
            viewModel.setDepositEntry(preselected_deposit);
        }
    }

    public void loadAuthorizations() {
        // If the account is not authorized for term deposits, the view shows an error and
        // authorizationsLoaded never becomes true, so the wizard never goes on. In every outcome
        // the observers are removed, so only the first result is acted on.
        viewModel.getAuthorizationsLiveData().observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<AccountAuthorizationsResponse>() {
            @Override
            public void onSuccess(AccountAuthorizationsResponse data) {
                if (data.getAccountAuthorizations().getAuthorizedToTermDeposit().equals(falseValue)) {

                    view.showError("", context.getString(R.string.deposit_withdrawl_no_authority_error));

                } else {

                    onAuthorizationsLoaded();
                }

                viewModel.getAuthorizationsLiveData().removeObservers(lifecycleOwner);

            }

            @Override
            public void onFail(BaseResponseData.DiscountResponseError statusCode, AccountAuthorizationsResponse data) {
                viewModel.getAuthorizationsLiveData().removeObservers(lifecycleOwner);
                view.onLoadError();

            }
        }));
    }

    public void loadDetails() {
        // The loaded data is not read here; on success the flag is set, and findDepositEntry later
        // reads the details through the view model.
        viewModel.loadDepositDetails().observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<DepositsDetailsData>() {

            @Override
            public void onSuccess(DepositsDetailsData data) {

                onDetailsLoaded();

                viewModel.loadDepositDetails().removeObservers(lifecycleOwner);

            }

            @Override
            public void onFail(BaseResponseData.DiscountResponseError statusCode, DepositsDetailsData data) {

                viewModel.loadDepositDetails().removeObservers(lifecycleOwner);

                view.onLoadError();
            }

        }));
    }

    /**
     * Runs from both load callbacks, but only the second to finish gets past the check. With an
     * account number the simulation withdrawal is sent; otherwise the view is told the details are
     * ready.
     */
    private void proceedIfReady() {

        if (authorizationsLoaded && detailsLoaded) {

            if (hasAccountNumber) {
                submitWithdrawal();
            } else {
                view.onDetailsReady();
            }
        }
    }

    /**
     * Fresh params are built from the simulations and marked as a simulation with empty URN
     * fields. The matching deposit entry, NEXT_STOP_DATE and the withdrawal amount are put in the
     * view model before the request goes out. Success stores the params again and signals
     * readiness; failure reports a load error.
     */
    private void submitWithdrawal() {
        if (simulations != null) {

            WithdrawalParams params = WithdrawalParams.createParamsFromJson(simulations);

            params.setIsSimulation(true);
            params.setUrn("");
            params.setUrnFlag("");
            params.setCurrencyCode(null);
            params.setProductLongName(null);
            params.setMaturityValue(null);

            viewModel.setAccountParams(params);

            // Stays null when no loaded deposit has this placement number, and that null is still
            // stored as the entry.
            DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry = findDepositEntry(params.getPlacementNumber());

            viewModel.setDepositEntry(entry);
            viewModel.setDepositType(DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE);
            viewModel.setDepositNumber(params.getWithdrawalAmount());

            viewModel.requestWithdrawalLive(params).observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<WithdrawalDetailsResponse>() {
                @Override
                public void onSuccess(WithdrawalDetailsResponse response) {

                    withdrawalSubmitted = true;

                    viewModel.setAccountParams(params);

                    onWithdrawalSuccess();

                    viewModel.loadDepositDetails().removeObservers(lifecycleOwner);

                }

                @Override
                public void onFail(BaseResponseData.DiscountResponseError statusCode, WithdrawalDetailsResponse response) {

                    viewModel.loadDepositDetails().removeObservers(lifecycleOwner);

                    view.onLoadError();

                }
            }));

        }
    }

    private void onWithdrawalSuccess() {

        withdrawalSubmitted = true;

        view.onDetailsReady();
    }

    /**
     * Linear scan over every account's deposit entries that skips accounts with no details block
     * or entry list. It returns the first entry whose ID equals placementNumber, or null when none
     * does.
     */
    private DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean findDepositEntry(String placementNumber) {
        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry = null;

        for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean account: viewModel.getDepositDetails().getDepositsDetails().getDepositAccountBlock().getDepositAccountEntry()) {

            if (account.getDepositDetailsBlock() == null || account.getDepositDetailsBlock().getDepositEntry() == null)
                continue;
            for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean singleentry: account.getDepositDetailsBlock().getDepositEntry()) {

                if (singleentry.getDepositID().equals(placementNumber)) {
                    entry = singleentry;
                    break;
                }
            }
            if (entry != null)
                break;
        }
        return entry;
    }

    /**
     * With no stored selection response, the timestamp comes from the renewal result for
     * MATURITY_DATE and from the withdrawal result otherwise. It is parsed with one pattern and
     * rewritten as time followed by date. With a response, its execution info is used, and the
     * result is empty when either part cannot be built.
     */
    public String getOperationTimestamp() {
        final TermDepositWithdrawalResponse response = viewModel.getDepositSelection();

        if (response == null) {
            String operationTimestamp;

            if (viewModel.getDepositType().equals(DepositWithdrawalPresenter.ExitOption.MATURITY_DATE)) {
                operationTimestamp = viewModel.getRenewalResult().getRenewalDetails().getOperationTimestamp();
            } else {
                operationTimestamp = viewModel.getWithdrawalResult().getWithdrawalDetails().getOperationTimestamp();
            }

            final String executionDate = DateHelper.convertDate(operationTimestamp, "yyyyMMddHHmmSS", "dd/MM/yyyy");
            final String executionHour = DateHelper.convertDate(operationTimestamp, "yyyyMMddHHmmSS", "HH:mm");

            // Falls back to the raw timestamp when it cannot be reformatted
            if ((FormatUtils.hasText(executionDate)) && (FormatUtils.hasText(executionHour))) {
                operationTimestamp = executionHour + " " + executionDate;
            }

            return operationTimestamp;
        } else {

            String operationTimestamp;

            TermDepositWithdrawalResponse.WithdrawalData.ExecutionInfo executionInfo = response.getTermDepositPlacementWithdrawal().getGenericData();

            // Hour and minute are padded to two digits and joined; for example, 9 and 5 give
            // "09:05".
            final String executionHour = padTwoDigits(executionInfo.getExecutionHour()) + ":" + padTwoDigits(executionInfo.getExecutionMinute());

            // Year, month and day are joined into one compact value before DateHelper expands it
            // to the full date text.
            final String executionDate = DateHelper.compactToFullDate(executionInfo.getCalendarExecutionYear() + executionInfo.getCalendarExecutionMonth() + executionInfo.getCalendarExecutionDay());

            if ((FormatUtils.hasText(executionDate)) && (FormatUtils.hasText(executionHour))) {
                operationTimestamp = executionHour + " " + executionDate;
            } else {
                operationTimestamp = "";
            }

            return operationTimestamp;
        }
    }

    /**
     * String.valueOf turns the value into text, and only a single character gets a leading zero: 7
     * gives "07", while 12 stays "12".
     */
    private static String padTwoDigits(Object value) {
        final String text = String.valueOf(value);
        return text.length() == 1 ? "0" + text : text;
    }

    /**
     * MATURITY_DATE reads the renewal result. Otherwise the stored selection response is used when
     * present, or else the withdrawal live data, falling back to "" when any link is null. The
     * value is inserted into the reference string resource as its format argument.
     */
    public String getReferenceNumber() {
        String referenceNum;

        if (viewModel.getDepositType().equals(DepositWithdrawalPresenter.ExitOption.MATURITY_DATE)) {
            referenceNum = viewModel.getRenewalResult().getRenewalDetails().getReferenceNum();
        } else {

            final TermDepositWithdrawalResponse response = viewModel.getDepositSelection();

            if (response == null) {

                WithdrawalDetailsResponse result = viewModel.getWithdrawalLiveData().getValue().getData();

                if ((result != null) && (result.getWithdrawalDetails() != null)
                        && (result.getWithdrawalDetails().getReferenceNum() != null)) {
                    referenceNum = result.getWithdrawalDetails().getReferenceNum();
                } else {
                    referenceNum = "";
                }
            } else {

                referenceNum = response.getTermDepositPlacementWithdrawal().getGenericData().getReferenceNum();
            }
        }

        return context.getResources().getString(R.string.deposit_withdrawl_wizard_final_step_reference, referenceNum);
    }

    public ArrayList<ArrayList<WizardSimulation>> getSimulations() {
        // Reads the simulations from the params last stored in the view model, not the constructor
        // field, so it reflects the copy that submitWithdrawal stores.
        return viewModel.getAccountParams().getWorkFlowSimulation();
    }

    /**
     * Index 0 is deposit selection and index 1 is chooseWithdrawalStep, which sets the show-loader
     * flag and the exit option. With both options and NEXT_STOP_DATE the rest runs
     * WithdrawalFragment and then the step fragment at index 3. With both options and
     * MATURITY_DATE, or next stop alone, the step fragment comes at index 2. Maturity alone has no
     * index-2 step.
     */
    private WizardStepFragment getDefaultStep(int currentStep) {
        if (currentStep == 0)
            return DepositSelectionFragment.newInstance();
        else if (currentStep == 1)
            return chooseWithdrawalStep();
        else if (currentStep == 2) {
            final DepositWithdrawalPresenter.ExitOption type = viewModel.getDepositType();
            if ((viewModel.isShowLoader()) && (type == DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE))
                return WithdrawalFragment.newInstance();
            else if ((viewModel.isShowLoader()) || (type == DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE))
                return DepositWithdrawalStepFragment.newInstance();
            else
                return null;
        } else if ((currentStep == 3) && (viewModel.isShowLoader()) && (viewModel.getDepositType() == DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE))
            return DepositWithdrawalStepFragment.newInstance();
        else
            return null;
    }

    /**
     * Same sequence as getDefaultStep moved one index earlier, since a deposit preselected through
     * the intent skips deposit selection.
     */
    private WizardStepFragment getPreselectedStep(int currentStep) {
        WizardStepFragment stepFragment = null;

        switch (currentStep) {
            case 0:
                stepFragment = chooseWithdrawalStep();
                break;
            case 1:
                if ((!viewModel.isShowLoader()) && (viewModel.getDepositType().equals(DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE))) {
                    stepFragment = DepositWithdrawalStepFragment.newInstance();
                } else if ((viewModel.isShowLoader()) && (viewModel.getDepositType().equals(DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE))) {
                    stepFragment = WithdrawalFragment.newInstance();
                } else if ((viewModel.isShowLoader()) && (viewModel.getDepositType().equals(DepositWithdrawalPresenter.ExitOption.MATURITY_DATE))) {
                    stepFragment = DepositWithdrawalStepFragment.newInstance();
                }
                break;
            case 2:
                if ((viewModel.isShowLoader()) && (viewModel.getDepositType().equals(DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE)))
                    stepFragment = DepositWithdrawalStepFragment.newInstance();
                break;
        }

        return stepFragment;
    }

    /**
     * Only index 0 has a step here; every other index gives null.
     */
    public WizardStepFragment getStepAt(int currentStep) {
        if (currentStep == 0)
            return DepositWithdrawalStepFragment.newInstance();
        else
            return null;
    }

    /**
     * The sequence is picked by whether readPreselectedDeposit found a deposit in the intent.
     */
    WizardStepFragment getNextStepAt(int currentStep) {
        if (hasPreselectedDeposit)
            return getPreselectedStep(currentStep);
        else
            return getDefaultStep(currentStep);
    }

    /**
     * Whichever of this and onDetailsLoaded runs second is the one whose proceedIfReady call moves
     * the wizard on.
     */
    private void onAuthorizationsLoaded() {
        authorizationsLoaded = true;

        proceedIfReady();
    }

    private void onDetailsLoaded() {

        detailsLoaded = true;

        proceedIfReady();
    }

    /**
     * Callbacks the hosting activity implements so the presenter can report errors, set the flow
     * flag and signal readiness.
     */
    public interface WizardView {
        void onLoadError();

        void showError(String title, String error);

        void setWithdrawalFlag(boolean flag);

        void onDetailsReady();
    }
}
