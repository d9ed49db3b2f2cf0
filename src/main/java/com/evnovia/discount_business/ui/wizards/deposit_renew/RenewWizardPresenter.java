package com.evnovia.discount_business.ui.wizards.deposit_renew;

import android.content.Context;
import android.content.Intent;

import java.math.BigDecimal;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.utils.DateHelper;

import app.deposit.renewal2.ChooseDepositFragment;
import app.deposits.viewmodel.DepositsViewModel;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import app.ui.deposit.RenewSummaryFragment;
import app.renewal.RenewalResponse;
import renewal.type.RenewalTypeFragment;
import wizard.WizardStepFragment;

/**
 * Coordinates the renewal wizard. It holds off step creation until both deposits and
 * authorizations have loaded, maps step indexes to fragments, and turns the submit response codes
 * into messages.
 */
public class RenewWizardPresenter {

    private DepositsViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    private RenewWizardView view;
    private Context context;

    //flags for the steps loading
    private boolean depositsLoaded;
    private boolean depositChosen;
    private boolean authorizationsChecked;

    public RenewWizardPresenter(DepositsViewModel viewModel, RenewWizardActivity view) {
        this.context = view;
        this.viewModel = viewModel;
        this.lifecycleOwner = view;
        this.view = view;
        this.depositsLoaded = false;
        this.depositChosen = false;
        this.authorizationsChecked = false;

        // Starts network loads from the constructor. The view must already return its launch
        // intent.
        init();
    }


    private void proceedIfReady() {
        // Called by both load callbacks, in whichever order they arrive. The steps start only once
        // both have succeeded, and a failure in either means they never start.
        if (depositsLoaded && authorizationsChecked) {
            view.onStepsReady();
        }
    }

    /**
     * reads the deposit the user may have chosen before entering the wizard,
     * then loads the authorizations and the deposits details
     */
    private void init() {
        loadDepositFromIntent(view.getLaunchIntent());
        loadAuthorizations();
        // The chosen flag must be set from the intent before this call, because it is passed to
        // the deposit-details load.
        fetchDepositDetails(isDepositChosen());
    }


    private void onAuthorizationsOk() {
        authorizationsChecked = true;
        proceedIfReady();
    }

    /**
     * marks the deposits as loaded (done in the start of the activity)
     */
    private void onDepositsLoaded() {
        depositsLoaded = true;
        proceedIfReady();
    }

    /**
     * when the user selected his renewalChoice
     * go to the next step
     *
     * @param choice the choice of the user
     */
    public void onTypeSelected(RenewalTypeFragment.RenewalOption choice) {
        // The choice is not stored here, so the selection itself has to reach the view-model by
        // some other path.
        view.onRenewalDone();
    }

    /**
     * loads the deposit from wherever the user entered the wizard
     *
     * @param intent data that coming from wherever the user entered the wizard
     */
    public void loadDepositFromIntent(Intent intent) {
        //load the deposit from the intent that we got from the previous screen
        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositFromIntent = intent.getParcelableExtra(RenewWizardActivity.CHOSEN_DEPOSIT_EXTRA);
        // A missing extra leaves depositChosen false, and the wizard then opens with the
        // choose-deposit step.
        if (depositFromIntent != null) {
            depositChosen = true;
            viewModel.setSelectedDeposit(depositFromIntent);
        }
    }

    public void loadAuthorizations() {
        viewModel.loadAuthorizations().observe(lifecycleOwner, new ResponseObserver<>(new AuthorizationCallback()));
    }

    /**
     * gets the time that the transaction was done
     */
    public String getTimeText() {

        final RenewalResponse responseData = viewModel.getRenewalData();

        if (responseData != null) {
            // Assumes the response always carries renewal details. A missing details block throws
            // here.
            final String timestamp = responseData.getRenewalDetails().getOperationTimestamp();
            final String date = DateHelper.convertDate(timestamp, "yyyyMMddHHmmSS", "dd/MM/yyyy");
            final String time = DateHelper.convertDate(timestamp, "yyyyMMddHHmmSS", "HH:mm");

            // If either conversion yields no text, the raw timestamp is shown. For example,
            // "202401021530" gives "15:30 02/01/2024".
            final String status = (FormatUtils.hasText(date) && FormatUtils.hasText(time)) ? time + " " + date : timestamp;
            return context.getResources().getString(R.string.time) + " " + status;

        }
        return context.getResources().getString(R.string.time) + " ";
    }


    /**
     * gets the renewalType fragment
     *
     * @return if both options are presented for us it will load the renewalTypeFragment
     * so the user can select what he'd choose
     * <p>
     * and if only one option is presented to us it will load the
     * right option to load
     */
    public WizardStepFragment getPlacementFragment() {

        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean currentDeposit = viewModel.getSelectedDeposit();
        // Both options allowed: the user picks on the type screen. Otherwise the only allowed
        // option is set directly and the type screen is skipped.
        if ((currentDeposit.getIsPlacementOnlyRenewalAllowed()) && (currentDeposit.getIsPlacementAndInterestRenewalAllowed())) {
            return RenewalTypeFragment.newInstance();

        }
        //if only one option is presented to the user, we do not show him the first fragment but rather we immediately getting him to the renewSummary
        else {
            // If placement-only is not allowed, placement-and-interest is assumed, even when
            // neither flag is set.
            if (!(currentDeposit.getIsPlacementOnlyRenewalAllowed())) {
                viewModel.setSelectedOption(RenewalTypeFragment.RenewalOption.PLACEMENT_AND_INTEREST);
            } else {
                viewModel.setSelectedOption(RenewalTypeFragment.RenewalOption.PLACEMENT_ONLY);
            }
            return RenewSummaryFragment.newInstance();
        }
    }


    /**
     * depending on the step we're in we returning the correct fragment to initialize
     *
     * @param index the step we're on
     * @return the correct fragment to show
     */
    public WizardStepFragment getStepFragment(int index) {

        // Without a pre-chosen deposit there are three steps (choose, type, summary); with one
        // there are two (type, summary). Any index outside these returns null.
        if (!depositChosen) {
            switch (index) {
                case 0:
                    return ChooseDepositFragment.newInstance();
                case 1:
                    return getPlacementFragment();
                case 2:
                    return RenewSummaryFragment.newInstance();
            }
        } else {
            switch (index) {
                case 0:
                    return getPlacementFragment();
                case 1:
                    return RenewSummaryFragment.newInstance();

            }
        }

        return null;
    }

    /**
     * @return the renewSummeryFragment to load at the end after making the deposit renewal
     */
    public WizardStepFragment getFinalFragment() {

        return RenewSummaryFragment.newInstance();
    }

    /**
     * @return the reference number of the renewal
     */
    public String getReferenceText() {
        // Throws if called before a successful renewal has stored its data.
        final String referenceNum = viewModel.getRenewalData().getRenewalDetails().getReferenceNum();
        return context.getResources().getString(R.string.renewal_reference, referenceNum);
    }


    /**
     * @return "renew deposit" title for the screen
     */
    public String getTitle() {
        return context.getResources().getString(R.string.renew_deposit_title);
    }

    public void fetchDepositDetails(boolean isFinalStep) {
        viewModel.loadDepositsDetails(isFinalStep).observe(lifecycleOwner, new ResponseObserver<>(new DepositsCallback()));


    }



    public boolean isDepositChosen() {
        return depositChosen;
    }

    /**
     * notifies the view-model that we're starting the last step and passing it all the necessary parameters for us to to it
     */
    public void submitRenewal() {

        String accountID = viewModel.getSelectedDeposit().getDepositID();
        String placementAmount = BigDecimal.valueOf(viewModel.getSelectedDeposit().getPlacementAmount()).toPlainString();
        String accountNumber = viewModel.getSelectedDeposit().getTermNewAccountNumber();
        // "I" is sent for placement with interest, and "C" for any other option, including none
        // selected.
        String interestRecreate = (viewModel.getSelectedOption() == RenewalTypeFragment.RenewalOption.PLACEMENT_AND_INTEREST) ? "I" : "C";

        viewModel.startRenewal(accountID, placementAmount, accountNumber, interestRecreate)
                .observe(lifecycleOwner, new ResponseObserver<>(new RenewalCallback()));
    }

    /**
     * for registering to handle the deposits data when ready
     */
    private class DepositsCallback implements ResponseObserver.ResultListener<DepositsDetailsData> {

        @Override
        public void onSuccess(DepositsDetailsData response) {
            onDepositsLoaded();
            // Observers are removed after the first result, so a later re-emission does not run
            // the flow again.
            viewModel.getDepositsDetailsResult().removeObservers(lifecycleOwner);
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, DepositsDetailsData response) {
            viewModel.getDepositsDetailsResult().removeObservers(lifecycleOwner);
            String result = context.getResources().getString(R.string.general_error_withrawl_wizard);
            view.showError("", result);
        }
    }


    private class RenewalCallback implements ResponseObserver.ResultListener<RenewalResponse> {

        @Override
        public void onSuccess(RenewalResponse response) {
            viewModel.setRenewalDetails(response);
            view.stopLoading();
            view.onRenewalDone();
            // Registered after the result has been handled, in both success and failure.
            viewModel.observeRenewal(lifecycleOwner);

        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, RenewalResponse response) {
            view.stopLoading();
            viewModel.observeRenewal(lifecycleOwner);
            // -101 and -102 share a message, as do -103 and -104. Any other code shows the
            // general wizard error.
            switch (error.getReturnedCode()) {
                case "-101": {
                    String result = context.getResources().getString(R.string.renewal_wizard_error102_or_101);
                    view.showError("", result);
                    break;
                }
                case "-102": {
                    String result = context.getResources().getString(R.string.renewal_wizard_error102_or_101);
                    view.showError("", result);
                    break;
                }
                case "-103": {
                    String result = context.getResources().getString(R.string.renewal_wizard_error104_or_103);
                    view.showError("", result);
                    break;
                }
                case "-104": {
                    String result = context.getResources().getString(R.string.renewal_wizard_error104_or_103);
                    view.showError("", result);
                    break;
                }
                case "-105": {
                    String result = context.getResources().getString(R.string.renewal_wizard_error105);
                    view.showError("", result);
                    break;
                }
                case "-2": {
                    String result = context.getResources().getString(R.string.renewal_wizard_error2);
                    view.showError("", result);
                    break;
                }
                case "-998": {
                    String result = context.getResources().getString(R.string.renewal_wizard_error998);
                    view.showError("", result);
                    break;
                }
                default: {
                    String result = context.getResources().getString(R.string.general_error_withrawl_wizard);
                    view.showError("", result);
                    break;
                }
            }
        }
    }

    private class AuthorizationCallback implements ResponseObserver.ResultListener<AccountAuthorizationsResponse> {

        @Override
        public void onSuccess(AccountAuthorizationsResponse response) {

            AccountAuthorizationsResponse.AccountAuthorizations accountAuthorizations = response.getAccountAuthorizations();
            // Compares against the exact string "False", so any other value, including a different
            // case, passes. A null value throws.
            if (accountAuthorizations.getAuthorizedToTermDeposit().equals("False") || accountAuthorizations.getInternetDataEntryAuthorizations().getDataEntryAuthorizationToDeposits().equals("False")) {
                String err = context.getString(R.string.deposit_withdrawl_no_authority_error);
                // Without authorization the steps never become ready, because
                // authorizationsChecked stays false.
                view.showError("", err);
            } else {
                onAuthorizationsOk();
            }

            viewModel.getAuthorizationsResult().removeObservers(lifecycleOwner);
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, AccountAuthorizationsResponse response) {

            viewModel.getAuthorizationsResult().removeObservers(lifecycleOwner);
            // An authorization request failure shows the general wizard error, not the
            // no-authority message.
            view.onWithdrawalError();
        }
    }


    public interface RenewWizardView {

        void onWithdrawalError();
        void stopLoading();
        void onRenewalDone();
        void showError(String title, String message);
        Intent getLaunchIntent();
        void onStepsReady();

    }
}
