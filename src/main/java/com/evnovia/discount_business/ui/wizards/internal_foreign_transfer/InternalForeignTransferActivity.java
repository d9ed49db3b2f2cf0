package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData.DraftViewFileBean.DraftInfoListBean;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;

import app.marketing.MarketingEvent;
import tracing.ClickTracer;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.util.ArrayList;

/**
 * Wizard for a foreign-currency transfer between foreign-currency accounts in the bank: charge
 * account, credit account (beneficiary, or name, branch and account number), currency, amount,
 * purpose and summary. The presenter checks the account first and then picks the first step.
 */
public class InternalForeignTransferActivity extends WizardActivity implements InternalForeignTransferPresenter.InternalForeignTransferView {

    private ForeignInternalTransferViewModel transferViewModel;
    private InternalForeignTransferPresenter presenter;
    private boolean draftSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        transferViewModel = ViewModelProviders.of(this).get(ForeignInternalTransferViewModel.class);
        super.onCreate(savedInstanceState);
        if (signing || editing) {
            transferViewModel.setActionsStatus(signingData);
            transferViewModel.setFromSummary(signing);
        } else if (draft) {
            transferViewModel.setPendingActionsStatus(draftDate);
        }
        presenter = new InternalForeignTransferPresenter(this, this, transferViewModel, this);
    }

    @Override
    public void markDraftSaved() {
        draftSaved = true;
    }

    @Override
    public void showHelp() {
        presenter.openContextualOptions();
    }

    @Override
    public void setSelectedDraft(DraftInfoListBean draft) {
        setDraftInfo(draft);
    }

    /**
     * The first call shows the step the presenter chose; later calls move the wizard on.
     */
    @Override
    public void showNextStep() {
        stopLoading();
        if (currentFragment == null) {
            enableBackNavigation();
        } else {
            onStepCompleted();
        }
    }

    @Override
    public void setScreenTitle(String title) {
        setStepTitle(title);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3280) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showSaveError() {
        showFinalStep(getFinishLabel(), getHeaderText(), getSuccessTitle(), false);
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void showLoadingState() {
        startLoading();
    }

    @Override
    protected WizardStepFragment getNextStepAt(int step) {
        return presenter.getWizardStepFragment(step);
    }

    @Override
    protected WizardStepFragment getStepAt(int step) {
        return presenter.getWizardStepFragment(step);
    }

    @Override
    protected boolean isStepValid(int step) {
        return true;
    }

    @Override
    protected void onStepAction() {
        presenter.finishWithBankResult(new Intent());
        finish();
    }

    @Override
    protected void onExitRequested() {
        presenter.onExitRequested(currentFragment);
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        return presenter.getSummaryFragment();
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return stepData;
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        return StampsRoundStepLogic.TransactionType.FOREIGN_INTERNAL_TRANSFER;
    }

    @Override
    protected String getActionLabel() {
        return getString(R.string.foreign_internal_transfer);
    }

    @Override
    protected String getDescriptionText() {
        return getString(R.string.foreign_internal_transfer);
    }

    @Override
    protected String getDraftMessage() {
        return getString(R.string.foreign_internal_transfer);
    }

    @Override
    protected String getExitMessage() {
        return transferViewModel.getReferenceNumber();
    }

    @Override
    protected MarketingEvent getMarketingEvent() {
        return null;
    }

    @Override
    protected String getFinishLabel() {
        return getString(R.string.finish);
    }

    @Override
    protected String getHeaderText() {
        return getString(R.string.foreign_internal_transfer);
    }

    @Override
    protected Drawable getDefaultIcon() {
        return null;
    }

    @Override
    protected String getSuccessTitle() {
        return getString(R.string.foreign_internal_transfer);
    }

    @Override
    protected String getFinalDetailsText() {
        return getAccountNumber();
    }

    @Override
    protected String getStepTitle() {
        return getString(R.string.internal_foreign_transfer_title);
    }

    @Override
    protected String getStepSubtitle() {
        return getString(R.string.foreign_internal_transfer);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.internal_foreign_transfer_title);
    }

    @Override
    protected String getSubtitleText() {
        return getAccountNumber();
    }

    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new HelpClickListener();
    }

    private class HelpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.onHelpRequested();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
