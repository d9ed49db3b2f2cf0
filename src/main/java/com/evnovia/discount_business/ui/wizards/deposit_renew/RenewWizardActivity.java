/*
 * Runs the deposit renewal wizard screen, handing step building, data loading and the renewal
 * request to a RenewWizardPresenter that is created in showLoadingState. The presenter calls back
 * through RenewWizardView: onStepsReady once both deposits and authorizations are loaded,
 * onRenewalDone to move a step on, and showError or onWithdrawalError on failure. Step fragments
 * come from the presenter by index, and onNextStep submits the renewal while a loading state is
 * shown. Every exit path (the exit request, or approving the exit popup) sends the "Exit" RTM
 * event before finishing, and showFinalStep sends "Finish".
 */
package com.evnovia.discount_business.ui.wizards.deposit_renew;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;

import app.deposit.renewal2.ChooseDepositFragment;
import app.deposits.viewmodel.DepositsViewModel;
import app.marketing.MarketingEvent;
import app.ui.deposit.RenewSummaryFragment;
import renewal.type.RenewalTypeFragment;
import tracing.ClickTracer;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.util.ArrayList;

public class RenewWizardActivity extends WizardActivity implements RenewSummaryFragment.WizardNextListener,
        RenewWizardPresenter.RenewWizardView,
        RenewalTypeFragment.RenewalTypeListener,
        ChooseDepositFragment.ChooseDepositHost {

    /**
     * Intent extra read by the presenter's loadDepositFromIntent; when a deposit is present the
     * wizard has two steps instead of three, skipping ChooseDepositFragment.
     */
    public static String CHOSEN_DEPOSIT_EXTRA = "DepositRenewalWizardChosenDeposit";

    /**
     * Assigned only in showLoadingState; its constructor at once starts the authorizations and
     * deposits-details loads.
     */
    private RenewWizardPresenter presenter;

    @Override
    protected String getExitMessage() {
        // Gives the "time" label followed by "HH:mm dd/MM/yyyy" from the renewal timestamp, the
        // raw timestamp if conversion fails, or only the label and a space before any renewal
        // response exists.
        return presenter.getTimeText();
    }

    @Override
    protected void onExitRequested() {
        // Same event as the exit popup's approval button, so both exit routes report the same way.
        BannerManager.sendRtmEvent(this, "Exit", "Deposit_StopRenewal", null, false);
        finish();
    }

    @Override
    protected String getDraftMessage() {
        return getString(R.string.accepted_request);
    }

    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new FinishClickListener();
    }

    @Override
    protected boolean isMarketingEnabled() {
        return true;
    }

    @Override
    protected MarketingEvent getMarketingEvent() {
        return new MarketingEvent("EV_033");
    }

    @Override
    public Drawable getIconDrawable() {
        return getBaseContext().getResources().getDrawable(R.drawable.wizard_deposit_icon);
    }

    @Override
    protected Drawable getDefaultIcon() {
        return null;
    }

    @Override
    protected CharSequence getMoreInfoDescription() {
        return getResources().getString(R.string.accessibility_save_photo);
    }

    @Override
    public void showError(String header, String message) {
        showErrorDialog(header, message, null, -1);
    }

    @Override
    public void onDepositChosen() {

        // Closes the wizard after opening the deposits menu action, so the user leaves the wizard
        // rather than returning to it.
        openAction(ActionBannerTab.MenuAction.DEPOSITS_WORLD, null);
        finish();
    }

    /**
     * for the renewalOptions selected
     *
     * @param option which option did the user selected in RenewalTypeFragment
     */
    @Override
    public void onOptionSelected(RenewalTypeFragment.RenewalOption option) {
        // The presenter does not use the option value; it calls onRenewalDone, which advances via
        // onStepCompleted.
        presenter.onTypeSelected(option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isStepValid(int index) {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        return null;
    }

    @Override
    public void clearFocus() {


    }

    @Override
    protected String getKeyboardPrefix() {
        return getString(R.string.screen_shot_text);
    }

    @Override
    protected String getKeyboardSuffix() {
        return getString(R.string.screen_shot_title_text);
    }

    @Override
    public void setHeader(String header) {

    }

    @Override
    public Intent getLaunchIntent() {
        return getIntent();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getSubtitleText() {
        return null;
    }

    @Override
    protected String getAccountLabel() {
        return null;
    }

    @Override
    protected String getActionLabel() {
        // The presenter reads getRenewalData() with no null check here, so this label needs a
        // stored renewal response first.
        return presenter.getReferenceText();
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return null;
    }

    @Override
    protected String getSuccessTitle() {
        return null;
    }

    @Override
    protected String getFinalDetailsText() {
        return null;
    }

    @Override
    protected WizardStepFragment getStepAt(int index) {
        return null;
    }

    @Override
    protected String getStepTitle() {
        return null;
    }

    @Override
    protected String getStepSubtitle() {
        return null;
    }

    public void onDataLoaded() {

    }


    @Override
    protected WizardStepFragment getNextStepAt(int index) {
        // Without a preset deposit: 0 is ChooseDepositFragment, 1 the placement step, 2 the
        // summary; with one: 0 is the placement step, 1 the summary; any other index gives null.
        return presenter.getStepFragment(index);
    }

    @Override
    public void onStepsReady() {

        // Both loads are done: the loading view goes and the first step is shown.
        stopLoading();
        enableBackNavigation();
    }

    @Override
    protected void onStepAction() {

    }

    @Override
    public void onStepLeft() {

    }

    @Override
    public void onNextStep() {

        // Loading stays on until RenewalCallback calls stopLoading, on both success and failure.
        startLoading();
        // Sends the selected deposit's ID, its placement amount as a plain decimal string, its new
        // account number, and "I" for placement-and-interest or "C" otherwise.
        presenter.submitRenewal();
    }

    @Override
    protected View.OnClickListener createExitListener() {
        return new ApprovalClickListener();
    }

    @Override
    protected String getFinishLabel() {
        return getResources().getString(R.string.renew_wizard_additional_details_label);
    }

    @Override
    protected String getHeaderText() {
        return getResources().getString(R.string.wizard_finish_button_label);
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        return presenter.getFinalFragment();
    }


    @Override
    protected String getDescriptionText() {
        // Guarded because presenter is only set once showLoadingState runs; until then the
        // description is an empty string.
        return presenter != null ? presenter.getTitle() : "";
    }

    @Override
    public void showFinalStep(String reference, String time, String transactionId, boolean isFailed) {
        super.showFinalStep(reference, time, transactionId, isFailed);
        // Sent after the base class shows the final step, so it follows the same outcome whether
        // isFailed is true or not.
        BannerManager.sendRtmEvent(this, "Finish", "Deposit_StopRenewal", null, false);
    }

    /**
     * for the window for getting user accept or reject
     */
    private void showApprovalDialog() {
        hideKeyboard();
        // The right (disapprove) button does nothing in ExitDialogListener and the popup stays
        // without effect; only the left (approval) button leaves the wizard.
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this)
                .setTitleRes(R.string.only_check)
                .setMessageRes(R.string.renewal_error)
                .setRightButtonRes(R.string.disapprove)
                .setLeftButtonRes(R.string.approval)
                .build();
        popup.setListener(new ExitDialogListener());
        popup.showDialog(getSupportFragmentManager());
    }

    @Override
    protected void showLoadingState() {
        DepositsViewModel viewModel = ViewModelProviders.of(this).get(DepositsViewModel.class);
        // onStepsReady fires only after both deposits loaded and authorizations passed; if either
        // flag is "False" an error shows and the steps never become ready.
        presenter = new RenewWizardPresenter(viewModel, this);
    }

    @Override
    public void onWithdrawalError() {
        String message = getString(R.string.general_error_withrawl_wizard);
        showError("", message);

    }

    @Override
    public void onRenewalDone() {
        // Reached both from choosing a renewal type and from a successful renewal response.
        onStepCompleted();
    }

    private class FinishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Enter and exit are paired in try/finally so the exit is traced even if the handler
            // throws.
            ClickTracer.onClickEnter(v);
            try {
                checkStoragePermission();
            }
            finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ApprovalClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                showApprovalDialog();
            }
            finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ExitDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {

        }

        @Override
        public void onLeftClick() {
            // Mirrors onExitRequested: report the exit, then close the activity.
            BannerManager.sendRtmEvent(RenewWizardActivity.this, "Exit", "Deposit_StopRenewal", null, false);
            RenewWizardActivity.this.finish();
        }

        @Override
        public void onPopupCancelled() {

        }
    }

}
