/*
 * Drives an instant-loan wizard. Its loading state requests loan data for the local account. The
 * response then decides the next move: simulate from workflow data when signing, rebuild stored
 * parameters when editing, or just advance. Steps 0 to 3 are built by getNextStepAt from fields
 * that the step callbacks fill in (saveResults, onSecondStepCompleted, onSummaryConfirmed). Those
 * fields are saved to and restored from the instance-state bundle under fixed keys. Failures show
 * popups whose listeners either finish the activity, return to step 0, or do nothing. Exit and
 * back either ask for confirmation or log abandonment and finish, depending on workFlowActive.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.network.requests.instantLoanWizard.EstablishLoanSimulationRequest;
import com.evnovia.discount_business.network.requests.instantLoanWizard.InstantLoanRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;
import app.format.FormatUtils;
import app.loan.viewmodel.LoanWizardViewModel;
import app.marketing.MarketingEvent;
import app.ui.animation.FadeOutAnimation;
import app.account.RtmParams.AbandonmentInfoClass;
import wizard.WizardActivity;
import wizard.WizardStepFragment;
import tracing.ClickTracer;

import java.util.ArrayList;

public class InstantLoanWizardActivity extends WizardActivity implements InstantLoanFirstStepFragment.InstantLoanFirstStepListener,
        InstantLoanSecondStepFragment.SecondStepListener, InstantLoanSummaryFragment.SummaryListener, InstantLoanSummaryFragment.BottomButtonCallback,
        InstantLoanLegalInfoFragment.TermsListener, GenericPopupFragment.PopupCallback {

  /**
   * Response of the initial loan request. Every step fragment receives it, and getSimulationSteps
   * appends its workflow simulations.
   */
  private InstantLoanData instantLoanData;
  /**
   * First-step values from saveResults, or the three-element array built in
   * restoreFromStoredParams. They are passed back to the first and second step fragments.
   */
  String[] firstStepValues;
  /**
   * Set by onSecondStepCompleted or by a successful simulation response. The title and the summary
   * fragments read from it.
   */
  private LoanEstablishData simulatedLoanData;
  /**
   * Set when the summary is confirmed or parsed from server JSON in setHeader. Read by
   * getExitMessage and getActionLabel.
   */
  private LoanEstablishData activeLoanData;
  private String savedPayDay;
  private LoanEstablishParams loanParams;
  /**
   * When true, exit and back ask for confirmation through showExitDialog; when false, they log
   * abandonment and finish at once. Set true by saveResults and set to any value by
   * setContinueEnabled.
   */
  private boolean workFlowActive;
  private LoanWizardViewModel viewModel;

  @Override
  protected String getDescriptionText() {
    return getResources().getString(R.string.instant_loan);
  }

  @Override
  protected String getTitleText() {
    // Takes the amount's string form and drops everything from the first dot, e.g. "1500.0"
    // becomes "1500". Requires simulatedLoanData and its establish-loan object to be non-null.
    String loanAmount = String.valueOf(simulatedLoanData
        .getEstablishLoan().getLoanAmount());
    if (loanAmount != null) {
      int decimalPointIndex = loanAmount.indexOf(".");
      if (decimalPointIndex != -1) {
        CharSequence l = loanAmount.subSequence(0, decimalPointIndex);
        loanAmount = l.toString();
      }
    }
    return loanAmount;
  }

  @Override
  protected String getSubtitleText() {
    return "ILS";
  }

  @Override
  protected Drawable getDefaultIcon() {
    return getDrawable(R.drawable.ic_quick_loan);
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
  protected String getHeaderText() {
    return getResources().getString(R.string.finish);
  }

  @Override
  protected String getExitMessage() {
    // Unlike getActionLabel, this does not guard against a null activeLoanData.
    String arrivalDate = activeLoanData
        .getTransactionsArivalDate();
    String date = DateHelper.convertDate(arrivalDate,
        "yyyyMMddHHmmSS", "dd/MM/yyyy");
    String hours = DateHelper.convertDate(arrivalDate,
        "yyyyMMddHHmmSS", "HH:mm");
    // Only when both conversions give text is the value replaced, e.g. "14:30 05/03/2024".
    // Otherwise the raw arrival string is shown as received.
    if (FormatUtils.hasText(date) && FormatUtils.hasText(hours)) {
      arrivalDate = hours + " " + date;
    }
    return getResources().getString(R.string.time) + " " + arrivalDate;
  }

  @Override
  protected String getFinishLabel() {

    return getResources().getString(R.string.order_details);
  }

  @Override
  protected String getAccountLabel() {
    return getResources().getString(R.string.instant_loan_wizard_additional_loan);
  }

  @Override
  protected View.OnClickListener createExitListener() {
    return new BackClickListener();
  }


  @Override
  protected String getActionLabel() {
    // With no active loan data the reference stays empty, so the label ends after the space.
    String referenceNumber = "";
    if (activeLoanData != null) {
      referenceNumber = activeLoanData
          .getLoanAccountID();
    }
    return getResources().getString(R.string.instant_loan_wizard_reference_text) +
        " " + referenceNumber;
  }

  @Override
  protected int getInfoVisibility() {
    return View.GONE;
  }

  @Override
  protected StampsRoundStepLogic.TransactionType getStepLogic() {
    return StampsRoundStepLogic.TransactionType.LOANS;
  }

  @Override
  protected String getDraftMessage() {
    return getResources().getString(R.string.instant_loan_wizard_request_gruented);
  }

  @Override
  public Drawable getIconDrawable() {
    return null;
  }

  @Override
  public int getStepId() {
    return currentStep;
  }

  @Override
  public int getSelectedPeriod() {
    return currentStep;
  }

  @Override
  public void onSummaryConfirmed(LoanEstablishData data) {
    activeLoanData = data;
  }

  @Override
  public boolean hasPreselectedDay() {
    // True only on step 2, the index getNextStepAt maps to the second-step fragment.
    return currentStep == 2;
  }

  @Override
  public void setHeader(String responseFromServer) {
    Gson gson = new Gson();
    // Parsed before showFinalStep, so getExitMessage and getActionLabel read the server's data and
    // not an older value.
    activeLoanData = gson.fromJson(responseFromServer,
        LoanEstablishData.class);
    showFinalStep(getDraftMessage(), getExitMessage(), getActionLabel(), true);
  }

  protected boolean hasExtraAction() {
    return true;
  }

  @Override
  protected boolean isStepValid(int step) {


    return true;
  }

  @Override
  public void clearFocus() {
    String execurtExitMassage = getString(R.string.instant_loan_in_app_not_available_try_later);
    // The not-available dialog finishes the activity on any button or on cancel.
    showNotAvailableDialog(execurtExitMassage);
  }

  @Override
  protected String getStepTitle() {
    // While signing, the account number comes from signingData; otherwise the local account number
    // is used.
    if (signing) {
      return signingData.getAccountNumber();
    }
    return getAccountNumberLocal();
  }

  @Override
  protected String getStepSubtitle() {
    if (signing) {
      return signingData.getAccountNumber();
    }
    return getAccountNumberLocal();
  }

  @Override
  public void setContinueEnabled(boolean selected) {
    workFlowActive = selected;
  }

  @Override
  protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
    // Appends instantLoanData's simulations after the list returned by loanParams and returns that
    // list. Both fields must be non-null.
    ArrayList<ArrayList<WizardSimulation>> simulationList = loanParams
        .getWorkFlowSimulation();
    simulationList.addAll(instantLoanData.getWorkFlowSimulation());
    return simulationList;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    viewModel = ViewModelProviders.of(this).get(LoanWizardViewModel.class);

    // Fields are restored before super.onCreate runs, so they are already set during the base
    // class's creation. The keys must match those written in onSaveInstanceState.
    if (savedInstanceState != null) {
      simulatedLoanData = savedInstanceState.getParcelable("simulatedLoanData");
      activeLoanData = savedInstanceState.getParcelable("activeLoanData");
      savedPayDay = savedInstanceState.getString("savedPayDay");
      loanParams = savedInstanceState.getParcelable("params");
      instantLoanData = savedInstanceState.getParcelable("confirmationData");
      nativeFlow = savedInstanceState.getBoolean("startWorkFlow");
      signingData = savedInstanceState.getParcelable("signingData");
      firstStepValues = savedInstanceState.getStringArray("firstStepValues");
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // nativeFlow is stored under "startWorkFlow", loanParams under "params", and instantLoanData
    // under "confirmationData".
    outState.putParcelable("simulatedLoanData", simulatedLoanData);
    outState.putParcelable("activeLoanData", activeLoanData);
    outState.putString("savedPayDay", savedPayDay);
    outState.putParcelable("params", loanParams);
    outState.putParcelable("confirmationData", instantLoanData);
    outState.putBoolean("startWorkFlow", nativeFlow);
    outState.putParcelable("signingData", signingData);
    outState.putStringArray("firstStepValues", firstStepValues);
  }

  @Override
  protected WizardStepFragment getStepAt(int step) {
    // The step index is ignored and a summary fragment is always built. It differs from
    // getCurrentStepFragment only in passing true instead of nativeFlow and false instead of true
    // for the fifth argument.
    return InstantLoanSummaryFragment.newInstance(simulatedLoanData, instantLoanData, true,
        signingData, false, activeLoanData);
  }

  @Override
  protected View.OnClickListener getInfoClickListener() {
    return new ConfirmationClickListener(instantLoanData);
  }

  @Override
  protected WizardStepFragment getCurrentStepFragment() {
    return InstantLoanSummaryFragment.newInstance(simulatedLoanData,
        instantLoanData, nativeFlow, signingData, true, activeLoanData);
  }

  @Override
  protected WizardStepFragment getNextStepAt(int step) {
    // 0 is the first step, 1 legal info, 2 the second step and 3 the summary. Any other index
    // yields null.
    switch (step) {
      case 0:
        return InstantLoanFirstStepFragment.newInstance(instantLoanData, firstStepValues, 0);
      case 1:
        return InstantLoanLegalInfoFragment.newInstance(instantLoanData);
      case 2:
        return InstantLoanSecondStepFragment.newInstance(instantLoanData, firstStepValues,
            savedPayDay);
      case 3:
        return InstantLoanSummaryFragment.newInstance(simulatedLoanData, instantLoanData,
            nativeFlow, signingData, false, activeLoanData);
      default:
        return null;
    }
  }

  @Override
  public void saveResults(String[] resultsArray) {
    // Marks the workflow active, so later exits ask for confirmation. The clone keeps a separate
    // array from the caller's.
    workFlowActive = true;
    firstStepValues = new String[2];
    firstStepValues = resultsArray.clone();
  }

  @Override
  public void onSecondStepCompleted(LoanEstablishData response, String payDay,
      LoanEstablishParams currentParams) {
    simulatedLoanData = response;
    savedPayDay = payDay;
    loanParams = currentParams;
    // An isWF value of "Y" enables nativeFlow; null or any other value disables it. The response
    // and its establish-loan object must be non-null.
    if (simulatedLoanData.getEstablishLoan().getIsWF() != null) {
      nativeFlow =
          simulatedLoanData.getEstablishLoan().getIsWF().equals("Y");
    } else {
      nativeFlow = false;
    }
  }

  @Override
  public void showFinalStep(String message, String details, String actionLabel, boolean success) {
    // The base final step is shown first, then a "Finish" event is sent.
    super.showFinalStep(message, details, actionLabel, success);
    BannerManager.sendRtmEvent(this, "Finish", "Loan", null, true);
  }

  @Override
  protected void onStepAction() {
    // Hands ImmediateLoan back to the caller with RESULT_OK, fades the root view out and finishes.
    resultIntent = new Intent();
    resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.ImmediateLoan);
    setResult(RESULT_OK, resultIntent);
    FadeOutAnimation.apply(binding.getRoot());
    finish();
  }

  @Override
  public void onPopupCancelled() {
  }

  public void onAcknowledged() {
  }

  @Override
  protected void showLoadingState() {
    // Entering the loading state starts the initial loan request, and its listener chooses what
    // happens next.
    sendInstantLoanRequest();
  }

  /**
   * An existing popup found by TAG is reused and not shown again, while a newly built one is
   * shown. The listener is set in both cases, so a reused dialog takes the new listener. A null
   * listener falls back to this activity, whose right button finishes and other callbacks do
   * nothing. Progress is hidden in every case.
   */
  private void showMessageDialog(String title, GenericPopupFragment.PopupCallback listener) {
    GenericPopupFragment dialog =
        (GenericPopupFragment) getSupportFragmentManager().findFragmentByTag(
            GenericPopupFragment.TAG);
    boolean shouldShow = false;
    if (dialog == null) {
      dialog =
          new GenericPopupFragment.PopupBuilder(this).setIcon(R.drawable.ic_face_sad_white)
              .setMessage(
                  title).setRightButtonRes(R.string.instant_loan_wizard_cant_start_error_massage_close_button)
              .setTitleColor(R.color.grey_blue).build();
      shouldShow = true;
    }


    if (listener != null) {
      dialog.setListener(listener);
    } else {
      dialog.setListener(this);
    }


    if (shouldShow) {
      dialog.showDialog(getSupportFragmentManager());
    }

    hideProgress();
  }


  protected void showStartError() {
    // Passes a null listener, so the activity itself handles the popup and its right button
    // finishes.
    String execurtExitMassage = getString(R.string.instant_loan_wizard_cant_start_error_massage_title);
    showMessageDialog(execurtExitMassage, null);
  }

  protected void showNotAvailableDialog(String message) {
    showMessageDialog(message, new FinishDialogListener());
  }

  @Override
  public void onLeftClick() {
    //not used
  }

  @Override
  public void onRightClick() {
    finish();
  }

  @Override
  public void onBottomButtonNeeded() {
    // Only when accessibility is enabled, accessibility focus moves to the root view after 500 ms.
    if (AccessibilityHelper.isAccessibilityEnabled(this)) {
      binding.getRoot().postDelayed(new Runnable() {
        @Override
        public void run() {
          binding.getRoot()
              .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
      }, 500L);
    }
  }

  @Override
  public void onTermsLinkClicked() {
    openAction(ActionBannerTab.MenuAction.OpenMarketingWebsite, null);
  }

  @Override
  protected MarketingEvent getMarketingEvent() {
    return new MarketingEvent("EV_021");
  }

  @Override
  protected boolean isMarketingEnabled() {
    return true;
  }

  @Override
  public void onStepLeft() {
    showStartError();
  }

  @Override
  protected void onExitRequested() {
    // Same decision as BackClickListener: confirm while the workflow is active, otherwise log
    // abandonment and finish.
    if (workFlowActive) {
      showExitDialog();
    } else {
      AbandonmentInfoClass abandonmentInfo =
          new AbandonmentInfoClass("" + currentStep, viewModel.getLoanId(), viewModel.getReference());
      BannerManager.sendRtmEvent(this, "Exit", "Loan",
          abandonmentInfo, true);
      finish();
    }
  }

  private void sendInstantLoanRequest() {
    // The response goes to InstantLoanListener, which either advances, sets up signing or editing,
    // or shows an error.
    InstantLoanRequest<?> instantLoanRequest =
        new InstantLoanRequest<>(new InstantLoanListener());
    instantLoanRequest.setParams(getAccountNumberLocal());
    DiscountApplication.networkManager.sendAsync(instantLoanRequest);
  }

  private void sendEstablishLoanSimulation() {
    // Progress shown here is hidden by both callbacks of EstablishLoanListener. loanParams must
    // already be set.
    showProgress();
    EstablishLoanSimulationRequest<?> simulationRequest =
        new EstablishLoanSimulationRequest<>(new EstablishLoanListener());
    simulationRequest.setParams(loanParams);
    DiscountApplication.networkManager.sendAsync(simulationRequest);
  }

  private void showExitDialog() {
    // Left ("yes") logs abandonment and finishes. Right ("no") and cancel do nothing and leave the
    // user in the wizard.
    GenericPopupFragment dialog =
        new GenericPopupFragment.PopupBuilder(this).setTitleRes(R.string.do_you_want_to_quit)
            .setMessageRes(R.string.save_and_return_later)
            .setRightButtonRes(R.string.no)
            .setLeftButtonRes(R.string.yes).build();
    dialog.setListener(new ExitDialogListener());
    dialog.showDialog(getSupportFragmentManager());
  }

  private void restoreFromStoredParams() {
    // Rebuilds parameters from stored step data. The first-step values become amount, "4" and
    // number of payments, the pay day is restored, and the wizard advances.
    loanParams = LoanEstablishParams.createParamsFromJson(stepData);
    firstStepValues = new String[3];
    firstStepValues[0] = loanParams.getLoanAmount();
    firstStepValues[1] = "4";
    firstStepValues[2] = loanParams.getNumberOfPayments();
    savedPayDay = loanParams.getLoanPayDay();
    advanceStep();
  }

  private void loadParamsFromWorkflow(final ArrayList<ArrayList<WizardSimulation>> steps) {
    // Parameters come from the workflow steps. A successful simulation then sets nativeFlow and
    // advances.
    loanParams = LoanEstablishParams.createParamsFromJson(steps);
    sendEstablishLoanSimulation();
  }

  private void goToFirstStep() {
    goToStep(0);
  }

  private class ExitDialogListener implements GenericPopupFragment.PopupCallback {

    @Override
    public void onLeftClick() {
      new ArrayList<>();
      AbandonmentInfoClass abandonmentInfo =
          new AbandonmentInfoClass("" + currentStep, viewModel.getLoanId(), viewModel.getReference());
      BannerManager.sendRtmEvent(InstantLoanWizardActivity.this, "Exit", "Loan",
          abandonmentInfo, true);
      finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onPopupCancelled() {

    }
  }

  private class InstantLoanListener implements InstantLoanRequest.InstantLoanRequestListener {

    @Override
    public void onInstantLoanReceived(InstantLoanData response) {
      instantLoanData = response;
      // Signing is checked before editing, and only a fresh start checks the response for null
      // before advancing.
      if (signing) {
        loadParamsFromWorkflow(stepData);
      } else if (editing) {
        restoreFromStoredParams();
      } else {
        if (instantLoanData != null) {
          advanceStep();
        } else {
          showStartError();
        }
      }
    }

    @Override
    public void onInstantLoanFailed(BaseResponseData.DiscountResponseError error) {
      String execurtExitMassage;
      // The error must be non-null. Each listed code picks its own message, and most go through
      // showNotAvailableDialog, which finishes on any choice. RET011744 and "255" use
      // RetryDialogListener instead, which returns to step 0. Unlisted codes get the default
      // message and finish.
      String errorCode = error.getReturnedCode();
      switch (errorCode) {
        case "RET000012":
        case "RET010555":
          execurtExitMassage = getString(R.string.instant_loan_in_app_not_available_try_at_branch);
          showNotAvailableDialog(execurtExitMassage);
          break;
        case "RET010553":
          execurtExitMassage =
              getString(R.string.instant_loan_not_available_for_bank_employee);
          showNotAvailableDialog(execurtExitMassage);
          break;
        case "RET010551":
          execurtExitMassage = getString(R.string.instant_loan_wizard_ret010551);
          showNotAvailableDialog(execurtExitMassage);
          break;
        case "RET000100":
          execurtExitMassage = getString(R.string.instant_loan_wizard_ret000100);
          showNotAvailableDialog(execurtExitMassage);
          break;
        case "RET010554":
        case "RET010557":
          execurtExitMassage = getString(R.string.instant_loan_wizard_service_unavailable);
          showNotAvailableDialog(execurtExitMassage);
          break;
        case "RET010552":
        case "RET010604":
          execurtExitMassage = getString(R.string.instant_loan_wizard_cant_take_loan);
          showNotAvailableDialog(execurtExitMassage);
          break;
        case "RET200200":
          execurtExitMassage = getString(R.string.instant_loan_in_app_not_available_try_at_branch);
          showNotAvailableDialog(execurtExitMassage);
          break;
        case "RET011744":
          execurtExitMassage = getString(R.string.instant_loan_not_available);
          showMessageDialog(execurtExitMassage, new RetryDialogListener());
          break;
        case "255":
          execurtExitMassage = getString(R.string.instant_loan_not_available);
          showMessageDialog(execurtExitMassage, new RetryDialogListener());
          break;
        default:
          execurtExitMassage = getString(R.string.instant_loan_in_app_not_available_default_massage);
          showNotAvailableDialog(execurtExitMassage);
      }
    }
  }

  private class EstablishLoanListener
      implements EstablishLoanSimulationRequest.EstablishLoanSimulationRequestListener {

    @Override
    public void onEstablishLoanSimulationReceived(LoanEstablishData response) {
      hideProgress();
      // On success the simulation result is stored and native flow is forced on before moving to
      // the next step.
      simulatedLoanData = response;
      nativeFlow = true;
      advanceStep();
    }

    @Override
    public void onEstablishLoanSimulationFailed(BaseResponseData.DiscountResponseError error) {
      hideProgress();
      // The handler shows a popup for its four simulation codes; any other error returns to step 0
      // through SimulationErrorListener.
      new InstantLoanSimulationErrorHandler(InstantLoanWizardActivity.this, error,
          new SimulationErrorListener()).handleError();
    }
  }

  private class SimulationErrorListener
      implements InstantLoanSimulationErrorHandler.ErrorFallbackListener {
    @Override
    public void onFallback() {
      goToStep(0);
    }
  }

  /**
   * The right button or a cancel returns to step 0, and the left button does nothing.
   */
  private class RetryDialogListener implements GenericPopupFragment.PopupCallback {
    @Override
    public void onPopupCancelled() {
      goToFirstStep();
    }

    @Override
    public void onRightClick() {
      goToFirstStep();
    }

    @Override
    public void onLeftClick() {
    }
  }

  private class BackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      // Enter and exit tracing bracket the handler with finally, so the exit is recorded even if
      // the handler throws.
      ClickTracer.onClickEnter(view);
      try {
        if (workFlowActive) {
          showExitDialog();
        } else {
          AbandonmentInfoClass abandonmentInfo =
              new AbandonmentInfoClass("" + currentStep, viewModel.getLoanId(), viewModel.getReference());
          BannerManager.sendRtmEvent(InstantLoanWizardActivity.this, "Exit", "Loan",
              abandonmentInfo, true);

          finish();
        }
      } finally {
        ClickTracer.onClickExit();
      }
    }
  }

  private class FinishDialogListener implements GenericPopupFragment.PopupCallback {
    @Override
    public void onLeftClick() {
      finish();
    }

    @Override
    public void onRightClick() {
      finish();
    }

    @Override
    public void onPopupCancelled() {
      finish();
    }
  }

  private class ConfirmationClickListener implements View.OnClickListener {
    public ConfirmationClickListener(InstantLoanData confirmationData) {
      bindData(confirmationData);
    }

    @Override
    public void onClick(View view) {
      ClickTracer.onClickEnter(view);
      try {
      } finally {
        ClickTracer.onClickExit();
      }
    }

    private void bindData(InstantLoanData confirmationData) {
    }
  }
}
