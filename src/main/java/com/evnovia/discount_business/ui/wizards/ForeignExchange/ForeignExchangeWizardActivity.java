/*
 * Runs a currency-conversion wizard on top of WizardActivity, taking most of its titles, texts and
 * step fragments from a ForeignExchangeWizardLogic. showLoadingState builds the view model and the
 * logic, restores saved wizard state, stores the chosen account and starts the conversion. Until
 * it runs, the logic field is null and every getter that reads it would throw. The logic reports
 * back through the inner LogicCallback, which shows loading, error popups, navigation and step
 * completion, while setHeader receives the transfer response and moves to the final step.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import app.ui.animation.FadeOutAnimation;
import com.google.gson.Gson;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferResponse;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import app.marketing.MarketingEvent;
import tracing.ClickTracer;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.util.ArrayList;

public class ForeignExchangeWizardActivity extends WizardActivity {

    /**
     * Created in showLoadingState and used by most getters and listeners, so none of them may run
     * before it.
     */
    private ForeignExchangeWizardLogic logic;
    /**
     * Scoped to this activity through ViewModelProviders; it holds the rate-loaded flag and the
     * conversion step list shared with the logic.
     */
    private ForeignExchangeWizardViewModel viewModel;

    @Override
    protected String getExitMessage() {
        // The exit message is the logic's time text, which is also shown as the extra text of the
        // final step in setHeader.
        return logic.getTimeText();
    }

    @Override
    protected void onExitRequested() {
        // The exit event goes out before finish so it is sent while the activity is still alive.
        BannerManager.sendRtmEvent(this, "Exit", "ForeignConversion", null, false);
        finish();
    }

    @Override
    protected String getDraftMessage() {
        return getString(R.string.foreign_exchange_wizard_final_step_title);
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
    protected View.OnClickListener getInfoClickListener() {
        // Until showFinalFragment sets the rate-loaded flag, the info button opens the info popup,
        // and afterwards it offers a new conversion; the null check covers calls made before
        // showLoadingState.
        if (viewModel != null && viewModel.isRateLoaded()) {
            return new ConvertAgainClickListener();
        } else {
            return new InfoClickListener();
        }
    }

    @Override
    protected boolean isMarketingEnabled() {
        return true;
    }

    @Override
    protected String getDescriptionText() {
        return this.getBaseContext().getResources().getString(R.string.foreign_exchange_wizard_title);
    }

    @Override
    protected String getStepTitle() {
        return logic.getAccountIdentifier();
    }

    @Override
    protected String getStepSubtitle() {
        return logic.getBranchId();
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return logic.getWorkflowSimulation();
    }

    @Override
    protected String getTitleText() {
        return logic.getTransactionId();
    }

    @Override
    protected String getSubtitleText() {
        return logic.getWorkflowId();
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        return StampsRoundStepLogic.TransactionType.CURRENCY_CONVERSION;
    }

    @Override
    public void showFinalStep(String message, String extra, String buttonText, boolean hideBackBtn) {
        super.showFinalStep(message, extra, buttonText, hideBackBtn);
        // The finish event is sent only after the base class has shown the final step.
        BannerManager.sendRtmEvent(this, "Finish", "ForeignConversion", null, false);
    }

    @Override
    protected void onStepAction() {
        // Returns RESULT_OK to the launching activity with chosenAction set to
        // ForeignCurrencyConvert, then fades the root view and closes.
        resultIntent = new Intent();
        resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.ForeignCurrencyConvert);
        setResult(Activity.RESULT_OK, resultIntent);
        FadeOutAnimation.apply(binding.getRoot());
        finish();
    }

    @Override
    protected String getAccountLabel() {
        return getString(R.string.menu_action_another_currency_convert);
    }

    @Override
    protected MarketingEvent getMarketingEvent() {
        return new MarketingEvent("EV_071");
    }

    @Override
    public Drawable getIconDrawable() {
        return getDrawable(R.drawable.download_folder_white_icon);
    }

    @Override
    protected Drawable getDefaultIcon() {
        return getDrawable(R.drawable.currencyexchange_icon_white);
    }

    @Override
    protected WizardStepFragment getStepAt(int index) {
        // Summary pages come from createSummaryPage, while getNextStepAt below builds the regular
        // page for the same index.
        return logic.createSummaryPage(index);
    }

    @Override
    protected WizardStepFragment getNextStepAt(int index) {
        return logic.createPageForIndex(index);
    }

    @Override
    public void setHeader(String header) {
        // The header is JSON that Gson maps onto ForeignInternalTransferResponse.
        Gson gson = new Gson();
        ForeignInternalTransferResponse response = gson.fromJson(header, ForeignInternalTransferResponse.class);
        // The reference must be saved before showFinalStep, because getActionLabel reads it back
        // through logic.getReferenceText.
        logic.saveTransferReference(response);
        showFinalStep(getDraftMessage(), getExitMessage(), getActionLabel(), true);
    }

    @Override
    protected void showLoadingState() {
        // Only the close-button wiring is posted to the UI thread; the setup below runs at once on
        // the calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ForeignExchangeWizardActivity.this.binding.closeButton.setOnClickListener(new ProceedClickListener());
            }
        });

        viewModel = ViewModelProviders.of(this).get(ForeignExchangeWizardViewModel.class);
        logic = new ForeignExchangeWizardLogic(this, new LogicCallback(), viewModel, this);
        // Restores the signing, editing and step data that WizardActivity keeps, before any
        // account or conversion call reaches the logic.
        logic.restoreSavedState(signingData, signing, editing, stepData);

        logic.saveSelectedAccount(getAccountNumberLocal());

        // Starts the conversion; its progress and results come back through LogicCallback.
        logic.onConvertRequested();
    }

    @Override
    protected View.OnClickListener createExitListener() {
        // The exit button does the same as ProceedClickListener and hands the request to the logic
        // rather than closing directly.
        return new NextClickListener();
    }

    @Override
    protected String getFinishLabel() {
        return getString(R.string.foreign_exchange_wizard_final_step_summery_title);
    }

    @Override
    protected String getHeaderText() {
        return getString(R.string.finish);
    }

    public void onStepChanged() {

    }

    @Override
    public void onStepLeft() {

    }

    @Override
    protected boolean isStepValid(int currentIndex) {
        return true;
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        return logic.createSummaryScreen();
    }

    @Override
    protected String getActionLabel() {
        return logic.getReferenceText();
    }

    @Override
    public void clearFocus() {

    }

    @Override
    protected void showFinalFragment(String message, String extra, String buttonText, boolean hideBackBtn) {
        super.showFinalFragment(message, extra, buttonText, hideBackBtn);
        // Marks the rate as loaded once the final fragment is shown, so the next
        // getInfoClickListener call returns ConvertAgainClickListener.
        viewModel.setRateLoaded(true);
    }

    private class ProceedClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The try/finally makes sure onClickExit is recorded even if the handler throws.
            ClickTracer.onClickEnter(v);
            try {
                logic.onExitRequested();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class InfoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                String infoText = ForeignExchangeWizardActivity.this.getResources().getString(R.string.foreign_exchange_wizard_info_icon_text);
                String infoTitle = ForeignExchangeWizardActivity.this.getResources().getString(R.string.foreign_exchange_wizard_info_icon_title);

                // The popup is built from the base context with only a title and a message,
                // without an icon or buttons.
                GenericPopupFragment infoDialog = new GenericPopupFragment.PopupBuilder(ForeignExchangeWizardActivity.this.getBaseContext())
                        .setTitle(infoTitle)
                        .setMessage(infoText).build();

                infoDialog.showDialog(ForeignExchangeWizardActivity.this.getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                ForeignExchangeWizardActivity.this.logic.onExitRequested();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Adapts the logic's WizardView interface onto this activity's loading, navigation and popup
     * methods.
     */
    private class LogicCallback implements ForeignExchangeWizardLogic.WizardView {

        @Override
        public void showLoading() {
            ForeignExchangeWizardActivity.this.showLoading();
        }

        @Override
        public void hideLoading() {
            ForeignExchangeWizardActivity.this.hideLoading();
        }

        @Override
        public void close() {
            ForeignExchangeWizardActivity.this.finish();
        }

        /**
         * The summary is done (the conversion executed, or confirmed for the workflow): a workflow conversion goes on to
         * the signing round (nativeFlow), an executed one to the final step.
         */
        @Override
        public void goNext() {
            ForeignExchangeWizardActivity.this.nativeFlow = viewModel.isWfTransfer();
            ForeignExchangeWizardActivity.this.onStepCompleted();
        }

        @Override
        public void showStepIndicator(Integer count) {
            // Each pass removes the step at the same current index, so with count 2 the current
            // step goes first and then the step that moved into its place; a count of zero or less
            // removes nothing.
            for (int i = 0; i < count; i++) {
                ForeignExchangeWizardActivity.this.removeStepAt(ForeignExchangeWizardActivity.this.currentStep);
            }

        }

        @Override
        public void showErrorDialog(String message, GenericPopupFragment.PopupCallback listener, String rightButtonText) {
            // Error popups carry the after-submit icon and one right button, whose press goes to
            // the given listener.
            GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(getBaseContext())
                    .setIcon(R.drawable.roundicon_aftersubmit)
                    .setMessage(message)
                    .setRightButton(rightButtonText).build();
            genericPopupFragment.setListener(listener);
            genericPopupFragment.showDialog(getSupportFragmentManager());
        }

        @Override
        public void showErrorDialogWithTitle(String message, GenericPopupFragment.PopupCallback listener, String rightButtonText, String details) {
            if (details != null) {
                // When details are present, the popup is built with the same icon, message and
                // right button; details are not passed to the builder.
                GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(getBaseContext())
                        .setIcon(R.drawable.roundicon_aftersubmit)
                        .setMessage(message)
                        .setRightButton(rightButtonText).build();
                genericPopupFragment.setListener(listener);
                genericPopupFragment.showDialog(getSupportFragmentManager());
            } else showErrorDialog(message, listener, rightButtonText);

        }

        @Override
        public void navigateTo(ForeignExchangeWizardLogic.WizardStep stage) {
            // The stage's position in the view model's conversion step list is used as the wizard
            // index; a stage missing from the list gives -1, which goes to goToStep unchanged.
            int index = viewModel.getConversionSteps().indexOf(stage);
            ForeignExchangeWizardActivity.this.goToStep(index);
        }

        @Override
        public void showSimulationResult() {
            // The first call shows the first step; later calls move the wizard on.
            if (currentFragment == null) {
                // A null currentFragment means no step has been shown yet.
                ForeignExchangeWizardActivity.this.enableBackNavigation();
            } else {
                ForeignExchangeWizardActivity.this.advanceStep();
            }
        }
    }

    private class ConvertAgainClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Starting a new conversion goes through the storage permission check.
                checkStoragePermission();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
