/*
 * Runs a wizard for withdrawing from a term deposit or stopping its renewal. It supplies the base
 * WizardActivity with texts, icons, click listeners and step fragments, and hands step choice,
 * simulations and result texts to a WizardPresenter built over a DepositDetailsViewModel. Both are
 * created in showLoadingState, not in onCreate, so every override that reads presenter or
 * viewModel depends on that hook having run first. The presenter reports back through the
 * WizardView callbacks, and setHeader parses the final server response before the closing step is
 * shown with the execution time and reference number.
 */
package com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.depsoits.TermDepositWithdrawalResponse;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import deposit.viewmodel.DepositDetailsViewModel;
import depositwithdrawal.DepositSelectionFragment;
import tracing.ClickTracer;
import app.marketing.MarketingEvent;
import deposit.withdrawal.WithdrawalFragment;
import app.deposit.withdrawal.DepositWithdrawalFragment;
import app.deposit.withdrawal.DepositWithdrawalPresenter;
import deposit.withdrawal2.DepositWithdrawalStepFragment;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.util.ArrayList;

public class DepositWithdrawlWizardActivity extends WizardActivity implements
        WizardPresenter.WizardView,
        DepositSelectionFragment.WizardStepCallbacks,
        WithdrawalFragment.WizardCallbacks,
        DepositWithdrawalFragment.WizardHost,
        DepositWithdrawalStepFragment.StepCallbacks {

    /**
     * Set by showStepError and shown by the info popup; it stays null until a step reports a
     * non-null error, so the popup can open with no message.
     */
    private String errorMessage;

    private DepositDetailsViewModel viewModel;
    private WizardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    protected String getStepSubtitle() {
        return DiscountApplication.cacheManager.defaultValue();
    }

    @Override
    protected String getFinalDetailsText() {
        return DiscountApplication.cacheManager.defaultValue();
    }

    @Override
    protected String getExitMessage() {
        // The presenter's formatted execution time, in time-then-date order; setHeader passes it
        // to showFinalStep as the exit message.
        return presenter.getOperationTimestamp();
    }

    @Override
    protected CharSequence getMoreInfoDescription() {
        return super.getMoreInfoDescription();
    }

    @Override
    public void onDetailsReady() {
        enableBackNavigation();
    }

    @Override
    protected void onExitRequested() {
        finish();
    }

    /**
     * Closes any open dialogs first so only this confirmation is on screen. The left (approval)
     * button finishes the wizard, while the right (cancel) button or a dismissal shows the current
     * step again.
     */
    private void showExitDialog() {
        closeDialogs();
        final GenericPopupFragment fragment = new GenericPopupFragment.PopupBuilder(this).setIcon(-1).setTitleRes(R.string.just_making_sure).setMessageRes(R.string.exit_popup_withrwal_wizard).setRightButtonRes(R.string.cancel).setLeftButtonRes(R.string.general_approval).build();
        fragment.setCancelable(true);
        fragment.setListener(new ExitDialogListener());
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setHeader(String responseJSON) {
        // The response must be stored before showFinalStep runs, because getExitMessage and
        // getActionLabel then read the execution time and reference number from it instead of from
        // the view model's live results.
        TermDepositWithdrawalResponse withdrawalResponse = new Gson().fromJson(responseJSON, TermDepositWithdrawalResponse.class);
        presenter.setWithdrawalResponse(withdrawalResponse);
        showFinalStep(getDraftMessage(), getExitMessage(), getActionLabel(), true);
    }


    @Override
    public Drawable getIconDrawable() {
        return getBaseContext().getResources().getDrawable(R.drawable.deposit_action_large);
    }

    // The deposit details could not be loaded: the general error popup closes the wizard.
    @Override
    public void onLoadError() {
        showGeneralError();
    }

    @Override
    public void onError(String message) {
        showError("",message);
    }

    @Override
    public void showError(String title, String message) {
        // onError also ends here, always with an empty title.
        showErrorDialog(title, message, null, -1);
    }

    @Override
    public void setWithdrawalFlag(boolean flag) {
        // nativeFlow is inherited; the presenter sets it to true only when it is built with an
        // account number.
        nativeFlow = flag;
    }

    @Override
    public void clearFocus() {
    }

    public void onViewReady() {

    }

    @Override
    protected String getAccountLabel() {
        return null;
    }

    @Override
    protected String getStepTitle() {
        return getAccountNumberLocal();
    }

    @Override
    protected String getSuccessTitle() {
        return null;
    }

    @Override
    protected String getHeaderText() {
        return null;
    }

    @Override
    protected String getTitleText() {
        // For MATURITY_DATE the title is the placement amount in Double.toString form, so 1500
        // shows as "1500.0". Any other option shows the deposit number, which the presenter may
        // fill with a formatted amount. getDepositType must not be null here.
        if (viewModel.getDepositType().equals(DepositWithdrawalPresenter.ExitOption.MATURITY_DATE)) {
            return Double.toString(viewModel.getDepositEntry().getPlacementAmount());
        }else
            return viewModel.getDepositNumber();
    }

    @Override
    protected String getSubtitleText() {
        return "ILS";
    }

    @Override
    protected String getDraftMessage() {
        return getString(R.string.deposit_withdrawl_wizard_final_step_title);
    }

    @Override
    protected String getFinishLabel() {
        return getString(R.string.deposit_withdrawl_wizard_final_step_action_details);
    }

    @Override
    protected boolean isStepValid(int currentStep) {
        // No step blocks moving forward; all indexes count as valid.
        return true;
    }

    @Override
    protected MarketingEvent getMarketingEvent() {
        return new MarketingEvent("EV_032");
    }

    @Override
    protected WizardStepFragment getStepAt(int currentStep) {
        return presenter.getStepAt(currentStep);
    }

    @Override
    protected WizardStepFragment getNextStepAt(int currentStep) {
        return presenter.getNextStepAt(currentStep);
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return presenter.getSimulations();
    }


    @Override
    public void onStepLeft() {

    }

    @Override
    protected void onStepAction() {

    }

    @Override
    protected Drawable getDefaultIcon() {
        return getBaseContext().getResources().getDrawable(R.drawable.deposit);
    }

    @Override
    protected boolean isMarketingEnabled() {
        return true;
    }

    @Override
    protected String getActionLabel() {
        return presenter.getReferenceNumber();
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        return DepositWithdrawalStepFragment.newInstance();
    }

    @Override
    public void onNextStep() {
        // Finishing leaves the wizard after asking the base class to open the deposits screen.
        openAction(ActionBannerTab.MenuAction.DEPOSITS_WORLD, null);
        finish();
    }

    @Override
    public void setProgressStep(int visibility) {
        // visibility is a View visibility constant such as View.VISIBLE or View.GONE, passed
        // unchanged to the loading view.
        binding.loadingView.setVisibility(visibility);
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        // NEXT_STOP_DATE maps to a withdrawal transaction and MATURITY_DATE to a no-renewal one;
        // any other option yields null. A null deposit type throws at equals.
        final DepositWithdrawalPresenter.ExitOption type = viewModel.getDepositType();
        return type.equals(DepositWithdrawalPresenter.ExitOption.NEXT_STOP_DATE) ?
                StampsRoundStepLogic.TransactionType.TERM_DEPOSIT_WITHDRAWAL :
                type.equals(DepositWithdrawalPresenter.ExitOption.MATURITY_DATE) ?
                        StampsRoundStepLogic.TransactionType.TERM_DEPOSIT_NoRENEWAL : null;
    }

    @Override
    protected void showLoadingState() {

        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned for it across configuration changes.
        viewModel = ViewModelProviders.of(this).get(DepositDetailsViewModel.class);

        // The inherited fields map in order onto the presenter's hasAccountNumber, hasRenewal,
        // simulations and statusItem parameters.
        presenter = new WizardPresenter(viewModel, this, signing, editing, stepData,signingData);

        // start must come after construction: it reads the preselected deposit from the intent and
        // begins both loads.
        presenter.start(getIntent());
    }

    @Override
    protected String getDescriptionText() {
        return getString(R.string.deposit_withdrawl_wizard_title);
    }

    @Override
    protected View.OnClickListener getCustomClickListener() {
        return new ActionClickListener();
    }

    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new DetailsClickListener();
    }

    @Override
    protected View.OnClickListener createExitListener() {
        return new ExitClickListener();
    }

    @Override
    public void showStepError(String error) {
        // A non-null error is only stored for the info popup and shows nothing right away; a null
        // error makes the error view visible instead.
        if (error != null)
            errorMessage = error;
        else
            binding.errorView.setVisibility(View.VISIBLE);
    }

    private class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // The try/finally makes sure ClickTracer records the exit even if the handler throws;
            // the other listeners follow the same pattern.
            try {
                checkStoragePermission();

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DetailsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The info popup shows whatever showStepError last stored.
                final GenericPopupFragment fragment = new GenericPopupFragment.PopupBuilder(DepositWithdrawlWizardActivity.this).setIcon(R.drawable.details_help_icon).setGravity(Gravity.START).setMessage(errorMessage).build();
                fragment.show(getSupportFragmentManager(), "");
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            ClickTracer.onClickEnter(view);
            try {
                showExitDialog();
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    private class ExitDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            // A dismissal and the cancel button both re-announce the current step so it can
            // refresh itself after the popup.
            currentFragment.onStepShown();

        }

        @Override
        public void onLeftClick() {
            // The left button carries the approval label, so confirming closes the wizard.
            finish();
        }

        @Override
        public void onRightClick() {
            currentFragment.onStepShown();

        }
    }

}
