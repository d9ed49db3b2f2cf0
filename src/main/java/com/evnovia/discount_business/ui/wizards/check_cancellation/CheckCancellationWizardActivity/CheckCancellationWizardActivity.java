package com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.check_cancellation.UncancellableChecksActivity.UncancellableChecksActivity;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;

import app.checkbook.cancel.CheckbookCancelFragment;
import app.databinding.CheckCancellationWizardChooseCancellationTypeLayoutBinding;
import app.marketing.MarketingEvent;
import tracing.ClickTracer;
import wizard.WizardActivity;
import wizard.WizardStepFragment;

import java.util.ArrayList;

/**
 * Wizard that cancels checks: single checks, a series, all checks or a whole checkbook. The
 * presenter maps each position to its step for the chosen selection and the account's mobility
 * state; the steps share CheckCancellationViewModel.
 */
public class CheckCancellationWizardActivity extends WizardActivity implements CheckCancellationPresenter.CheckCancellationView,
        CheckbookCancelFragment.CheckbookCancelListener {

    private static final int UNCANCELLABLE_CHECKS = 45856;

    /**
     * What the user chose to cancel.
     */
    public enum CheckSelectionType {
        None,
        SingleChecks,
        ChecksSeries,
        AllChecks,
        WholeCheckbook
    }

    /**
     * One check as the steps list it, whether it comes from the stored params or from the
     * pre-simulation answer.
     */
    public interface CheckEntry {
        String getCanBeCancelled();

        String getCheckNumber();

        String getCheckStatusDescription();

        String getCancellationStatusCode();
    }

    private CheckCancellationViewModel cancellationViewModel;
    private CheckCancellationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        cancellationViewModel = ViewModelProviders.of(this).get(CheckCancellationViewModel.class);
        super.onCreate(savedInstanceState);
        presenter = new CheckCancellationPresenter(this, cancellationViewModel, this, signing || editing, draft,
                stepData, signing ? signingData : draftDate, savedInstanceState != null);
        if (savedInstanceState == null) {
            presenter.loadCheckData();
        }
    }

    @Override
    public int getSelectedCount() {
        ArrayList<CheckEntry> selected = cancellationViewModel.getSelectedItems();
        return selected == null ? 0 : selected.size();
    }

    @Override
    public void showGenericError() {
        showErrorDialog(getString(R.string.general_error_title), getString(R.string.error_obtaining_information), new FinishDialogListener(), R.drawable.ic_popup_error);
    }

    /**
     * A stored flow brings its selection; a fresh one first asks what to cancel, and its steps
     * start with the answer.
     */
    @Override
    public void navigateNext() {
        stopLoading();
        if (cancellationViewModel.getSelectionType() != CheckSelectionType.None) {
            enableBackNavigation();
            return;
        }
        CheckCancellationWizardChooseCancellationTypeLayoutBinding types = CheckCancellationWizardChooseCancellationTypeLayoutBinding.inflate(getLayoutInflater());
        types.thirdLayout.setOnClickListener(new SelectionTypeClickListener(types, CheckSelectionType.SingleChecks));
        types.secondLayout.setOnClickListener(new SelectionTypeClickListener(types, CheckSelectionType.ChecksSeries));
        types.fourthLayout.setOnClickListener(new SelectionTypeClickListener(types, CheckSelectionType.WholeCheckbook));
        types.firstLayout.setOnClickListener(new SelectionTypeClickListener(types, CheckSelectionType.AllChecks));
        binding.pagerContainer.addView(types.getRoot()); // the overlay frame (mainOverlayFrame)
    }

    /**
     * A checkbook with checks that can't be cancelled: they are listed (the session keeps them for
     * the list), and the wizard goes on with the others once the user confirms.
     */
    @Override
    public void onChecksSelected(ArrayList<CheckEntry> checks) {
        startActivityForResult(new Intent(this, UncancellableChecksActivity.class), UNCANCELLABLE_CHECKS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UNCANCELLABLE_CHECKS && resultCode == RESULT_OK) {
            onStepCompleted();
        }
    }

    @Override
    public void showInfo(String text) {
        cancellationViewModel.setTitle(text);
    }

    @Override
    protected void showLoadingState() {
        startLoading();
    }

    @Override
    protected WizardStepFragment getNextStepAt(int step) {
        return presenter.getStep(step);
    }

    @Override
    protected WizardStepFragment getStepAt(int step) {
        return presenter.getStep(step);
    }

    @Override
    protected boolean isStepValid(int step) {
        return true;
    }

    @Override
    protected void onStepAction() {
        presenter.onConfirm();
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        return presenter.getSummaryFragment();
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return presenter.getWorkflowSimulations();
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        return StampsRoundStepLogic.TransactionType.CHECK_CANCELLATION;
    }

    @Override
    protected String getActionLabel() {
        return presenter.getReferenceText();
    }

    @Override
    protected String getDescriptionText() {
        return getString(R.string.check_cancellation);
    }

    @Override
    protected String getDraftMessage() {
        return presenter.getDateTimeText();
    }

    @Override
    protected String getExitMessage() {
        return presenter.getDateTimeText();
    }

    @Override
    protected MarketingEvent getMarketingEvent() {
        return null;
    }

    @Override
    protected String getFinishLabel() {
        return presenter.getFinalButtonText();
    }

    @Override
    protected String getHeaderText() {
        return presenter.getArrowButtonText();
    }

    @Override
    protected Drawable getDefaultIcon() {
        return null;
    }

    @Override
    protected void onExitRequested() {
        finish();
    }

    @Override
    protected String getSuccessTitle() {
        return presenter.getTitleText();
    }

    @Override
    protected String getFinalDetailsText() {
        return presenter.getAccountText();
    }

    @Override
    protected String getStepTitle() {
        return getString(R.string.check_cancellation);
    }

    @Override
    protected String getStepSubtitle() {
        return presenter.getAccountText();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.check_cancellation);
    }

    @Override
    protected String getSubtitleText() {
        return presenter.getAccountText();
    }

    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new InfoClickListener();
    }

    /**
     * The user's choice of what to cancel: the choice closes and the wizard's steps for it start.
     */
    private class SelectionTypeClickListener implements View.OnClickListener {
        private final CheckCancellationWizardChooseCancellationTypeLayoutBinding types;
        private final CheckSelectionType type;

        SelectionTypeClickListener(CheckCancellationWizardChooseCancellationTypeLayoutBinding types, CheckSelectionType type) {
            this.types = types;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                binding.pagerContainer.removeView(types.getRoot());
                cancellationViewModel.setSelectionType(type);
                enableBackNavigation();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Shows the cancellation notes the presenter prepared.
     */
    private class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                showAlert(getString(R.string.check_cancellation), cancellationViewModel.getTitle(), null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
