/*
 * Drives a multi-step wizard for placing a term deposit: it picks the fragment for each step and
 * sends product-details and placement requests through the view model. The view model holds the
 * shared state, including the selected product, period unit, renewal choice, placement response
 * and request parameters. The presenter holds only a few values of its own. onIntentReceived
 * chooses among three start paths: run a simulation from workflow data, load an existing deposit's
 * product, or go straight back. Each response observer removes itself after one result. Placement
 * runs in two calls, approval and then execution, and execution reads the URN and value date that
 * approval stored. Placement failures open a dialog whose buttons route through
 * WizardErrorActionHandler.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositRequestParams;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.network.requests.information.InformationRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.PeriodTabItemView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.utils.DateHelper;
import com.evnovia.discount_business.utils.InfoTextHelper;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment.RecommendedDepositFragment;

import ui.deposit.DepositErrorMapper;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import app.welvito.WelviToFragment;
import app.welvito.WelviToPresenter;
import app.deposit.DepositDateFragment;
import app.wizards.period.PeriodStepFragment;
import app.deposit.renewal.RenewalSelectionFragment;
import app.deposit.renewal.RenewalSelectionFragment.RenewalOption;
import welvito.DeposeToDepositSummaryFragment;
import wizard.WizardStepFragment;
import app.content.DropalData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class DeposeToWelviToPresenter {

   /**
    * When true, onIntentReceived starts a simulation, and error popups built with
    * ConditionalCloseDialogListener close the wizard.
    */
   private boolean simulationMode;
   private boolean renewalRequested;
   /**
    * Workflow data that startSimulation turns into request parameters; when null, no simulation
    * starts.
    */
   private final ArrayList<ArrayList<WizardSimulation>> simulations;
   private static final String DEFAULT_CURRENCY = "10000";
   private final ActionsStatusItemClass actionItem;
   /**
    * Passed to every summary fragment built here, except the one from getStepWithoutFlag, which
    * always passes false.
    */
   private boolean wizardFlag;

   private DeposeToWelviToViewModel viewModel;
   private Context context;
   private DeposeToWelviToView view;
   private LifecycleOwner lifecycleOwner;
   /**
    * Set by setPlacementResult.
    */
   private String operationDateTime;
   /**
    * Set by setPlacementResult, and shown by getReferenceText when a saving plan is allowed.
    */
   private String referenceNum;
   /**
    * Built by startSimulation, then read and updated in the success callback of
    * fetchProductDetails, so it must be assigned before that request is sent.
    */
   private DepositRequestParams simulationParams;

   public static String INTEREST_RATES_BUTTON_KEY = "RecommendedProducts.InterestRatesButton";
   public static String SORT_TEXT_KEY = "AllProducts.SortText";

   /**
    * The activity is stored three times, as Context, LifecycleOwner and view, so it must play all
    * three roles for the observers and resource lookups below.
    */
   public DeposeToWelviToPresenter(
         DeposeToWelviToViewModel viewModel,
         DeposeToWelviToActivity view,
         boolean startSimulation,
         boolean renewalRequested,
         ArrayList<ArrayList<WizardSimulation>> simulations,
         ActionsStatusItemClass startInfo,
         boolean wizardFlag

   ) {
      this.viewModel = viewModel;
      this.context = view;
      this.lifecycleOwner = view;
      this.view = view;
      this.simulationMode = startSimulation;
      this.renewalRequested = renewalRequested;
      this.simulations = simulations;
      this.actionItem = startInfo;
      this.wizardFlag = wizardFlag;
      // Renewal is only switched on here; a false flag leaves the view model's current renewal
      // setting as it is.
      if (renewalRequested) {
         viewModel.setRenewalEnabled(true);
      }


   }

   /**
    * Builds an error message from the stored deposit limits and decides which popup listener
    * handles it.
    */
   private void showError(BaseResponseData.DiscountResponseError error) {
      String errorMessage;
      // The popup closes the screen whenever the error is of the unknown kind.
      boolean finishActivity = DepositErrorMapper.isUnknownError(error);
      // Without limits, no min/max message can be built, so a general error is shown and the
      // screen is always closed.
      if (viewModel.getDepositLimits() == null) {
         errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_general_error);
         finishActivity = true;
      } else {
         errorMessage = DepositErrorMapper.getErrorMessage(error, context, viewModel.getDepositLimits().getMinLimit(), viewModel.getDepositLimits().getMaxLimit());
      }
      // CloseScreenDialogListener closes on every button; ConditionalCloseDialogListener closes
      // only in simulation mode.
      view.showApprovalPopupOverride(null, errorMessage, finishActivity ? new CloseScreenDialogListener() :
            new ConditionalCloseDialogListener()
      );
   }


   /**
    * Step map for the loading flow when not a standing order. If the product has no fixed period,
    * there are four steps: start, period, renewal and summary. Otherwise there are three: start,
    * renewal and summary. Any other index yields null.
    */
   private WizardStepFragment getStepForFlow(int step) {
      WizardStepFragment result = null;
      // resolvePeriodType also writes period unit, maturity length and save state into the view
      // model, so choosing a step updates those values.
      if (resolvePeriodType()) {
         switch (step) {
            case 0:
               result = WelviToFragment.newInstance(step);
               break;
            case 1:
               result = PeriodStepFragment.newInstance(step);
               break;
            case 2:
               result = getRenewalStep();
               if (result == null) {
                  result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
               }
               break;
            case 3:
               result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
               break;
         }

      } else {
         switch (step) {
            case 0:
               result = WelviToFragment.newInstance(step);
               break;
            case 1:
               result = getRenewalStep();
               if (result == null) {
                  result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
               }
               break;
            case 2:
               result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
               break;
         }
      }

      return result;
   }

   /**
    * Step after the first one in the recommended-deposit flow: the period chooser when the length
    * is open, otherwise the renewal or summary step.
    */
   private WizardStepFragment getPeriodStep(int step) {
      WizardStepFragment result;

      if (resolvePeriodType()) {
         result = PeriodStepFragment.newInstance(step);
      } else {
         result = getRenewalStep();
         if (result == null) {
            result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
         }
      }
      return result;
   }

   /**
    * Looks up the pricing entry of the selected period and, when its maturity range is a single
    * fixed length, stores that length and period type. Returns true when no such entry exists.
    */
   private boolean resolvePeriodType() {
      // A missing selected product gives a null list, so nothing is resolved and the method
      // returns true.
      List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> pricingList =
            viewModel.getSelectedProduct() != null ?
                  viewModel.getSelectedProduct().getPricingInfoEntry() : null;

      int targetPeriod = viewModel.getSelectedPeriodNumber();
      String periodType = "";
      boolean resolve = true;

      if (pricingList != null) {
         for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingEntry : pricingList) {
            Integer currentPeriod = FormatUtils.parseIntOrNull(pricingEntry.getPeriodNum());
            // Entries whose period number does not parse are skipped. If several entries match,
            // the last matching fixed-length entry decides the period type and length.
            if (currentPeriod != null && currentPeriod == targetPeriod) {
               // Example: target period 3, and an entry with period number "3", types "M"/"M" and
               // lengths 6/6. This sets the custom length to "6", the unit to MONTH and returns
               // false. With lengths 1/12, the entry is ignored and the result stays true.
               if (pricingEntry.getMaturityFromPeriodType() != null &&
                     pricingEntry.getMaturityFromPeriodType().equals(pricingEntry.getMaturityToPeriodType()) &&
                     pricingEntry.getMaturityFromPeriodLength().intValue() == pricingEntry.getMaturityToPeriodLength()) {
                  periodType = pricingEntry.getMaturityFromPeriodType();
                  resolve = false;
                  viewModel.setCustomMaturityLength(String.valueOf(pricingEntry.getMaturityToPeriodLength()));
               }
            }
         }

      }

      // An empty or unknown type leaves the period unit unchanged.
      switch (periodType) {
         case "D":
            viewModel.setPeriodUnit(PeriodTabItemView.Period.DAYS);
            break;
         case "M":
            viewModel.setPeriodUnit(PeriodTabItemView.Period.MONTH);
            break;
      }

      // Saving stays enabled only while the user still has to choose the period.
      viewModel.setSaveEnabled(resolve);
      return resolve;

   }

   /**
    * Only step 0 is handled, and it gives a summary with the flag forced to false; other indexes
    * return null.
    */
   public WizardStepFragment getStepWithoutFlag(int step) {
      WizardStepFragment step1 = null;
      switch (step) {
         case 0:
            step1 = DeposeToDepositSummaryFragment.newInstance(false);
            break;
      }
      return step1;
   }

   /**
    * Step map for standing orders: start, value-date selection, then summary.
    */
   private WizardStepFragment getStepBasic(int step) {
      WizardStepFragment result = null;
      switch (step) {
         case 0:
            result = WelviToFragment.newInstance(step);
            break;
         case 1:
            result = DepositDateFragment.newInstance();
            break;
         case 2:
            result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
            break;
      }
      return result;
   }

   private WizardStepFragment getDateStep() {
      return DepositDateFragment.newInstance();
   }


   /**
    * Loads product details for a simulation. On success it selects the first product and its first
    * pricing period, copies the server's business date into simulationParams, and then sends the
    * placement simulation.
    */
   private void fetchProductDetails(String amount, boolean isIntgegrated, String productCode, String accountId) {


      viewModel.requestProductsDetails(amount, isIntgegrated, productCode, accountId).observe(
            lifecycleOwner,
            new ResponseObserver<>(new ResponseObserver.ResultListener<DepositProductsDetailsData>() {
               @Override
               public void onFail(BaseResponseData.DiscountResponseError error, DepositProductsDetailsData data) {
                  // Observers are removed before handling the result, so later emissions of the
                  // same LiveData do not run this callback again.
                  viewModel.getProductsDetailsLiveData().removeObservers(lifecycleOwner);
                  showError(error);
                  view.dismissProgress();
               }

               @Override
               public void onSuccess(DepositProductsDetailsData data) {
                  if (hasProductEntries(data)) {
                     // Only the first product entry is used, so the first entry of the response
                     // decides the simulated product.
                     DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity productEntryEntity = data.getProductsDetails().getDepositProductBlock().getDepositProductEntry().get(0);
                     DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoPeriodEntity = productEntryEntity.getPricingInfoPeriod(0);

                     viewModel.setSelectedEntry(new CustomizedDepositProductEntry(productEntryEntity, pricingInfoPeriodEntity));

                     viewModel.getProductsDetailsLiveData().removeObservers(lifecycleOwner);
                     viewModel.setProductsDetails(data);
                     viewModel.setBusinessDate(data.getProductsDetails().getBusinessDate());
                     // Replaces the local date set in startSimulation with the business date
                     // returned by the server.
                     simulationParams.setBusinessDate(data.getProductsDetails().getBusinessDate());
                     submitSimulation(simulationParams);
                  } else {
                     // An empty product block closes the screen through the popup.
                     view.showApprovalPopupOverride(null, context.getResources().getString(R.string.depose_to_deposit_wizard_general_error), new CloseScreenDialogListener());

                  }

               }
            })

      );
   }

   /**
    * Sends the placement request for a simulation and, on success, fills the view model from the
    * response and leaves the current screen.
    */
   private void submitSimulation(DepositRequestParams params) {

      view.showProgress();
      // Simulations always ask for approval wording, whatever wording the parameters held before.
      params.setSolbelioWordingType(DepositRequestParams.WordingType.WordingForApproval);

      viewModel.sendPlacementRequest(params).observe(
            lifecycleOwner,
            new ResponseObserver<TermDepositPlacementData>(new ResponseObserver.ResultListener<TermDepositPlacementData>() {
               @Override
               public void onFail(BaseResponseData.DiscountResponseError error, TermDepositPlacementData data) {
                  viewModel.getPlacementLiveData().removeObservers(lifecycleOwner);
                  DepositErrorMapper.ErrorDialog errorDialog =
                        new DepositErrorMapper().buildErrorDialog(data, error, context, new WizardErrorActionHandler());
                  view.showDialogFromModel(errorDialog);
                  view.hideProgress();
               }

               @Override
               public void onSuccess(TermDepositPlacementData data) {
                  viewModel.setPlacementResponse(data);
                  // The isWF value from the response decides whether a saving plan is allowed and
                  // whether the caller is told to refresh.
                  viewModel.setSavingPlanAllowed(data.getTermDepositPlacement().getPlacementDetails().getIsWF());
                  view.setRefreshFlag(viewModel.isSavingPlanAllowed());
                  viewModel.setReferenceNumber(data.getReferenceNum());
                  // If the returned deposit amount does not parse, the stored balance becomes
                  // null.
                  viewModel.setBalanceAmount(FormatUtils.toBigDecimalOrNull(data.getTermDepositPlacement().getPlacementDetails().getDepositAmount()));
                  viewModel.getPlacementLiveData().removeObservers(lifecycleOwner);
                  view.onBackPressedCompat();
               }
            }));
   }


   private void startSavingPlan() {
   }


   /**
    * Callbacks the presenter uses to drive the activity: move between steps, show dialogs and
    * progress, and close the wizard.
    */
   public interface DeposeToWelviToView {
      void onStepNext();
      void showDialogFromModel(DepositErrorMapper.ErrorDialog dialog);
      void showProgress();
      void showLoadingView();
      void dismissProgress();
      void hideProgress();
      void resetToFirstStep();
      void resetStep();
      void showApprovalPopupOverride(String title, String message, GenericPopupFragment.PopupCallback listener);

      String getAccountNumber();

      int getStepCount();

      void closeWizard();

      void setRefreshFlag(boolean flag);

      void onBackPressedCompat();
   }

   /**
    * Popup listener that closes the wizard on every button and on cancel.
    */
   private class CloseScreenDialogListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onLeftClick() {
         view.closeWizard();
      }

      @Override
      public void onRightClick() {
         view.closeWizard();
      }

      @Override
      public void onPopupCancelled() {
         view.closeWizard();
      }
   }


   /**
    * Popup listener that closes the wizard only in simulation mode; otherwise dismissing the popup
    * leaves the wizard open.
    */
   private class ConditionalCloseDialogListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onLeftClick() {
         if (simulationMode)
            view.closeWizard();
      }

      @Override
      public void onRightClick() {
         if (simulationMode)
            view.closeWizard();
      }

      @Override
      public void onPopupCancelled() {
         if (simulationMode)
            view.closeWizard();
      }
   }

   public boolean isMainInfoType() {
      // Requires a non-null info type in the view model.
      return viewModel.getInfoType().equals(DeposeToWelviToViewModel.InfoType.MainInfoType);
   }

   /**
    * In simulation mode the intent is ignored. While loading, the chosen deposit is read from the
    * "depose_to_deposit_chosen_deposit" extra.
    */
   public void onIntentReceived(Intent depositData) {
      if (simulationMode) {
         startSimulation();
      } else if (viewModel.isLoading()) {
         loadDepositDetails(
               depositData.getParcelableExtra("depose_to_deposit_chosen_deposit"));
      } else {
         view.onBackPressedCompat();
      }
   }

   /**
    * Step map used when not loading. Step 0 is the recommended-deposit list, and step 1 is the
    * value-date step for standing orders. From step 2 on, a fixed-length product goes straight to
    * the summary, and an open-length product goes through renewal. Indexes above 3 return null.
    */
   private WizardStepFragment getStepForState(int step) {
      WizardStepFragment result;
      switch (step) {
         case 0:
            result = RecommendedDepositFragment.newInstance();
            break;
         case 1:
            if (!viewModel.isStandingOrder()) {
               result = getPeriodStep(step);
            } else {
               result = getDateStep();
            }
            break;
         case 2:
            // Calling resolvePeriodType here also rewrites the period unit, maturity length and
            // save state.
            if (!resolvePeriodType()) {
               result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
            } else {
               result = getRenewalStep();
               if (result == null) {
                  result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
               }
            }
            break;
         case 3:
            result = DeposeToDepositSummaryFragment.newInstance(wizardFlag);
            break;
         default:
            result = null;
            break;
      }
      return result;
   }

   /**
    * Chooses the step map: loading uses getStep, and otherwise the recommended-deposit map is
    * used.
    */
   public WizardStepFragment getStepForMode(int step) {
      return viewModel.isLoading() ? getStep(step) : getStepForState(step);
   }

   public WizardStepFragment getDefaultStep() {
      return DeposeToDepositSummaryFragment.newInstance(wizardFlag);
   }


   /**
    * Standing orders use the date-based map; other deposits use the period-based map.
    */
   private WizardStepFragment getStep(int step) {
      return viewModel.isStandingOrder() ? getStepBasic(step) : getStepForFlow(step);
   }


   public boolean isPeriodStepSkipped() {
      // True only for a non-standing-order product with one fixed length and renewal not allowed.
      // resolvePeriodType, with its view model writes, runs only when the first test passes.
      return !viewModel.isStandingOrder() && !resolvePeriodType() && !viewModel.isRenewalAllowed();
   }

   /**
    * When a saving plan is not allowed, the deposit type chooses the action: a deposit placement
    * sends the execution request. When a saving plan is allowed, the wizard just advances.
    */
   public void onContinueClicked() {
      if (!viewModel.isSavingPlanAllowed()) {
         if (viewModel.getDepositType().equals(WelviToPresenter.DepositType.DEPOSE_TO_DEPOSIT)) {
            submitExecution();
         } else if (viewModel.getDepositType().equals(WelviToPresenter.DepositType.SAVING_PLAN)) {
            startSavingPlan();
         }
      } else {
         view.onStepNext();
         view.hideProgress();
      }
   }

   /**
    * Sends the approval placement request built from the current selections. On success it stores
    * the response and parameters that submitExecution and getSimulations later read, then
    * advances.
    */
   public void submitApproval() {

      view.showProgress();

      // The session value is the account id taken from the application-wide cache manager.
      String currentSession = DiscountApplication.cacheManager.getCurrentAccountId();
      // Requires a balance amount; a null balance throws here before any request is sent.
      String balanceAmoaunt = viewModel.getBalanceAmount().toString();
      String valueDate = viewModel.getValueDate();
      // The renewal code is sent as the term.
      String term = viewModel.getRenewalCode();
      String termNewProductCode = viewModel.getSelectedProduct().getProductCode();
      String productCategory = viewModel.getSelectedProduct().getProductCategory();

      DepositRequestParams.WordingType gagolWordingType = DepositRequestParams.WordingType.WordingForApproval;
      String periodType = viewModel.getMaturityPeriodType();
      String length = viewModel.getMaturityLength();
      String accountLabel = viewModel.getDepositLabel();
      // Approval is sent with empty URN values; execution later sends the ones returned by this
      // placement.
      String urnFlag = "";
      String urn = "";

      // The second argument is true here and false in submitExecution, which tells the two
      // requests apart along with their wording types.
      final DepositRequestParams depositRequestParams = new DepositRequestParams(
            currentSession,
            true,
            "",
            balanceAmoaunt,
            accountLabel,
            gagolWordingType,
            valueDate,
            term,
            termNewProductCode,
            length,
            periodType,
            "",
            productCategory,
            urnFlag,
            urn
      );

      viewModel.requestPlacement(depositRequestParams).observe(
            lifecycleOwner,
            new ResponseObserver<TermDepositPlacementData>(new ResponseObserver.ResultListener<TermDepositPlacementData>() {
               @Override
               public void onFail(BaseResponseData.DiscountResponseError error, TermDepositPlacementData data) {
                  viewModel.getPlacementLiveData().removeObservers(lifecycleOwner);

                  DepositErrorMapper.ErrorDialog errorDialog =
                        new DepositErrorMapper().buildErrorDialog(data, error, context, new WizardErrorActionHandler());
                  view.showDialogFromModel(errorDialog);
                  view.showLoadingView();
                  view.hideProgress();
               }

               @Override
               public void onSuccess(TermDepositPlacementData data) {
                  viewModel.setPlacementResponse(data);
                  view.hideProgress();
                  // Refresh is requested only when isWF equals "Y" exactly; a null isWF would
                  // throw here.
                  view.setRefreshFlag(data.getTermDepositPlacement().getPlacementDetails().getIsWF().equals("Y"));
                  viewModel.setSavingPlanAllowed(data.getTermDepositPlacement().getPlacementDetails().getIsWF());
                  // The parameters are kept so that getSimulations and later steps can read what
                  // was approved.
                  viewModel.setPlacementParams(depositRequestParams);

                  viewModel.getPlacementLiveData().removeObservers(lifecycleOwner);
                  view.showLoadingView();
                  view.onStepNext();


               }
            }));


   }

   /**
    * Sends the execution placement request. It requires placement data stored by an earlier
    * approval, because the URN flag, URN and value date come from that data.
    */
   private void submitExecution() {

      view.showProgress();

      String currentSession = DiscountApplication.cacheManager.getCurrentAccountId();
      String balanceAmoaunt = viewModel.getBalanceAmount().toString();
      String label = viewModel.getDepositLabel();
      DepositRequestParams.WordingType gagolWordingType = DepositRequestParams.WordingType.WordingForExecution;
      String urnFlag = viewModel.getPlacementData().getURNFlag();
      String urn = viewModel.getPlacementData().getUrn();
      // The value date is stored as dd/MM/yy and is sent as yyyyMMdd, so a two-digit year becomes
      // four digits.
      String valueDate = DateHelper.convertDate(viewModel.getPlacementData().getValueDate(), "dd/MM/yy", "yyyyMMdd");
      String term = viewModel.getRenewalCode();
      String termNewProductCode = viewModel.getSelectedProduct().getProductCode();
      String periodType = viewModel.getMaturityPeriodType();
      String length = viewModel.getMaturityLength();
      String productCategory = viewModel.getSelectedProduct().getProductCategory();

      final DepositRequestParams depositRequestParams = new DepositRequestParams(
            currentSession,
            false,
            "",
            balanceAmoaunt,
            label,
            gagolWordingType,
            valueDate,
            term,
            termNewProductCode,
            length,
            periodType,
            "",
            productCategory,
            urnFlag,
            urn
      );

      viewModel.requestPlacement(depositRequestParams).observe(
            lifecycleOwner,
            new ResponseObserver<TermDepositPlacementData>(new ResponseObserver.ResultListener<TermDepositPlacementData>() {
               @Override
               public void onFail(BaseResponseData.DiscountResponseError error, TermDepositPlacementData data) {
                  viewModel.getPlacementLiveData().removeObservers(lifecycleOwner);
                  view.hideProgress();
                  DepositErrorMapper.ErrorDialog errorDialog =
                        new DepositErrorMapper().buildErrorDialog(data, error, context, new WizardErrorActionHandler());
                  view.showDialogFromModel(errorDialog);
               }

               @Override
               public void onSuccess(TermDepositPlacementData data) {

                  viewModel.setPlacementResponse(data);

                  viewModel.getPlacementLiveData().removeObservers(lifecycleOwner);

                  viewModel.setSavingPlanAllowed(data.getTermDepositPlacement().getPlacementDetails().getIsWF());

                  view.setRefreshFlag(viewModel.isSavingPlanAllowed());

                  // The product long name and period number are added only after success, so the
                  // stored parameters describe the executed deposit.
                  depositRequestParams.setProductLongName(viewModel.getSelectedProduct().getProductLongName());
                  depositRequestParams.setPeriodNum(String.valueOf(viewModel.getSelectedPeriodNumber()));
                  viewModel.setPlacementParams(depositRequestParams);
                  view.onStepNext();
                  view.hideProgress();


               }
            }));

   }


   /**
    * Handles the buttons of placement error dialogs. Each choice either resets a step, resubmits
    * approval, closes the wizard or advances.
    */
   private class WizardErrorActionHandler implements DepositErrorMapper.DepositErrorActions {


      @Override
      public void onBalanceCheck() {
         view.closeWizard();
      }


      @Override
      public void openDetails(String code, String date) {


         // Code "9" resubmits the approval with the date given by the dialog as the new business
         // date. Code "99" resets the step, and any other code does nothing.
         if (code.equals("9")) {
            viewModel.setBusinessDate(date);
            submitApproval();
         } else if (code.equals("99")) {
            view.resetStep();
         }
      }

      @Override
      public void onOk() {
         view.resetStep();
      }

      @Override
      public void onHelp() {
         view.resetStep();
      }

      @Override
      public void onInsufficientFunds() {

         // While loading, the wizard returns to its first step. Otherwise recommended and
         // customized deposits reset the current step, and other states close the wizard only when
         // a saving plan is allowed.
         if (viewModel.isLoading()) {
            view.resetToFirstStep();
         } else {
            // The constant is compared against the state, so a null details state takes the
            // closing branch rather than throwing.
            if (!DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded.equals(viewModel.getDetailsState()) && !DeposeToWelviToDepositDetailsActivity.DepositType.Customized.equals(viewModel.getDetailsState())) {
               if (viewModel.isSavingPlanAllowed()) {
                  view.closeWizard();
               }
            } else {
               view.resetStep();
            }
         }
      }

      @Override
      public void onNegative() {

         // Unlike onInsufficientFunds, this calls equals on the details state itself, so the state
         // must be non-null.
         if (viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded) || viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
            view.resetStep();
         } else if (viewModel.isSavingPlanAllowed()) {
            view.closeWizard();
         }
      }

      @Override
      public void onClose() {
         // Same branching as onLimitExceeded: loading resets to the first step, recommended or
         // customized deposits reset the current step, and others close only with a saving plan
         // allowed.
         if (viewModel.isLoading()) {
            view.resetToFirstStep();
         } else {
            if (viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded) || viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
               view.resetStep();
            } else if (viewModel.isSavingPlanAllowed()) {
               view.closeWizard();
            }
         }
      }

      @Override
      public void onLimitExceeded() {

         if (viewModel.isLoading()) {
            view.resetToFirstStep();
         } else {
            if (viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded) || viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
               view.resetStep();
            } else if (viewModel.isSavingPlanAllowed()) {
               view.closeWizard();
            }
         }
      }

      @Override
      public void approve() {

         view.onStepNext();

      }

   }


   /**
    * True when the response has at least one product entry; it requires getProductsDetails to be
    * non-null.
    */
   private static boolean hasProductEntries(DepositProductsDetailsData data) {
      DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity block = data.getProductsDetails().getDepositProductBlock();
      return block != null && block.getDepositProductEntry() != null && !block.getDepositProductEntry().isEmpty();
   }

   /**
    * Sends a new text-information request for the deposit code and reports to the given listener.
    */
   public void requestInformation(InformationRequest.InformationRequestListener listener, String depositCode) {
      InfoTextHelper infoTextHelper = new InfoTextHelper();
      infoTextHelper.requestInformation(depositCode, listener, context);
   }

   /**
    * Loads the product of an existing deposit. A product chosen earlier is kept, and the period
    * unit and maturity length are then taken from the product's first period entry.
    */
   public void loadDepositDetails(DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean deposit) {

      viewModel.setProductCode(deposit.getProductCode());
      viewModel.setDepositLabel(deposit.getTermNewAccountNumber());

      // DEFAULT_CURRENCY is passed as the first argument, in the slot where fetchProductDetails
      // passes an amount.
      viewModel.requestProductsDetails(DEFAULT_CURRENCY, true, viewModel.getProductCode(), view.getAccountNumber()).observe(
            lifecycleOwner,
            new ResponseObserver<>(new ResponseObserver.ResultListener<DepositProductsDetailsData>() {
               @Override
               public void onFail(BaseResponseData.DiscountResponseError error, DepositProductsDetailsData data) {
                  viewModel.getProductsDetailsLiveData().removeObservers(lifecycleOwner);
                  showError(error);
                  view.dismissProgress();
               }

               @Override
               public void onSuccess(DepositProductsDetailsData data) {

                  // The observer is removed before the popup, so a later emission does not show it
                  // again.
                  if (!hasProductEntries(data)) {
                     viewModel.getProductsDetailsLiveData().removeObservers(lifecycleOwner);
                     view.showApprovalPopupOverride(null, context.getResources().getString(R.string.depose_to_deposit_wizard_general_error), new CloseScreenDialogListener());
                     return;
                  }
                  // Only when nothing is selected yet does this store the details and select the
                  // first product and its first pricing period.
                  if (viewModel.getSelectedProduct() == null) {
                     viewModel.setProductsDetails(data);
                     DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity
                           productEntryEntity = data.getProductsDetails().getDepositProductBlock().getDepositProductEntry().get(0);
                     DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoPeriodEntity = productEntryEntity.getPricingInfoPeriod(0);

                     viewModel.setSelectedEntry(new CustomizedDepositProductEntry(productEntryEntity, pricingInfoPeriodEntity));

                  }
                  // With no period entries, the unit and length keep their previous values.
                  if (data.getProductsDetails().getDepositProductBlock().getDepositProductEntry().get(0).getDepositPeriodBlock().getDepositPeriodEntry().size() != 0) {
                     if (data.getProductsDetails().getDepositProductBlock().getDepositProductEntry().get(0).getDepositPeriodBlock().
                           getDepositPeriodEntry().get(0).getPeriodType().equals("M")) {
                        viewModel.setPeriodUnit(PeriodTabItemView.Period.MONTH);

                     } else {
                        viewModel.setPeriodUnit(PeriodTabItemView.Period.DAYS);

                     }
                     viewModel.setCustomMaturityLength(String.valueOf(
                           data.getProductsDetails().getDepositProductBlock().getDepositProductEntry().get(0)
                                 .getDepositPeriodBlock().getDepositPeriodEntry().get(0).getPeriodLength()));

                  }
                  // The label is set again after the response, matching the value set before the
                  // request.
                  viewModel.setDepositLabel(deposit.getTermNewAccountNumber());
                  viewModel.getProductsDetailsLiveData().removeObservers(lifecycleOwner);
                  view.onBackPressedCompat();
               }
            })

      );
   }





   public void setBalanceAmount(BigDecimal amount) {
      viewModel.setBalanceAmount(amount);
   }

   public BigDecimal getBalance() {
      return viewModel.getBalanceAmount();
   }


   /**
    * Clearing length, period type and renewal first keeps choices from the previous product from
    * carrying over. position picks the product's pricing period.
    */
   public void selectProduct(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity productEntryEntity, int position) {
      viewModel.setCustomMaturityLength("");
      viewModel.setPeriodType(null);
      viewModel.setRenewalOption(RenewalOption.NO_SELECTED);
      CustomizedDepositProductEntry item = new CustomizedDepositProductEntry(productEntryEntity, productEntryEntity.getPricingInfoPeriod(position));
      viewModel.setSelectedEntry(item);
   }

   public void setDetailsState(DeposeToWelviToDepositDetailsActivity.DepositType mainInfoType) {
      viewModel.setDetailsState(mainInfoType);
   }

   public DropalData getInfoResponse() {
      return viewModel.getPrimaryAction();
   }


   /**
    * Converts the operation timestamp to HH:mm dd/MM/yy and keeps the reference number for
    * getReferenceText.
    */
   public void setPlacementResult(TermDepositPlacementData body) {
      operationDateTime = DateHelper.convertDate(body.getOperationTimestamp(),
            "yyyyMMddHHmmSS",
            "HH:mm dd/MM/yy"
      );
      referenceNum = body.getReferenceNum();
   }


   /**
    * The contextual-action flag defaults to false when the extra is missing.
    */
   public void restoreFromIntent(Intent depositDetailsIntent) {
      DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean selectedDeposit =
            depositDetailsIntent.getParcelableExtra("depose_to_deposit_chosen_deposit");
      boolean fromRecommended = depositDetailsIntent.getBooleanExtra("arrived_from_contextual_action", false);
      viewModel.setArrivedFromContextual(fromRecommended);
      viewModel.setDepositEntry(selectedDeposit);

   }

   public void setInfoResponse(DropalData response) {
      viewModel.setSecondaryAction(response);

   }

   public void setInfoDetails(DropalData response) {
      viewModel.setPrimaryAction(response);
   }

   /**
    * Builds the info popup text. The main info type joins three resource lines, each followed by a
    * newline. Other types describe the matching pricing entry, and with no match the result is an
    * empty string.
    */
   public SpannableString buildInfoText() {
      DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfo = null;
      SpannableString spannableString = new SpannableString("");
      if (viewModel.getInfoType().equals(DeposeToWelviToViewModel.InfoType.MainInfoType)) {
         String part1 = context.getResources().getString(R.string.depose_to_deposit_wizard_info_popup_text1);
         String part2 = context.getResources().getString(R.string.depose_to_deposit_wizard_info_popup_text2);
         String part3 = context.getResources().getString(R.string.depose_to_deposit_wizard_info_popup_text3);
         spannableString = new SpannableString(part1 + "\n" + part2 + "\n" + part3 + "\n");
      } else {
         pricingInfo = findMatchingPricing();
         if (pricingInfo != null) {
            // Category "6" shows the main track index rate through String.valueOf after parsing.
            // For example, "2" shows as "2.0" and "1.25" as "1.25". A rate that does not parse
            // throws.
            if (viewModel.getSelectedProduct().getProductCategory().equals("6")) {
               if (pricingInfo.getMainTrackIndexRate() != null) {

                  double basicInterest = Double.parseDouble(pricingInfo.getMainTrackIndexRate());
                  spannableString = new SpannableString(
                        context.getString(R.string.basic_interest_note,
                              String.valueOf(basicInterest))
                  );
               } else {
                  spannableString = new SpannableString(
                        context.getString(R.string.info_icon_no_info_for_this_lobby)
                  );
               }
            } else {
               Double minInterest = pricingInfo.getMinimalInterestForCalcDouble();
               // A missing or zero minimal interest shows the no-info text. Otherwise it is
               // formatted with two decimals, so 1.5 becomes "1.50".
               if (minInterest != null && minInterest != 0) {
                  DecimalFormat df = new DecimalFormat("0.00");

                  spannableString = new SpannableString(
                        context.getString(R.string.min_interest_note,
                              df.format(minInterest))
                  );
               } else {
                  spannableString = new SpannableString(
                        context.getString(R.string.info_icon_no_info_for_this_lobby)
                  );
               }
            }
         }

      }


      return spannableString;
   }

   /**
    * Returns the first pricing entry whose period number equals the selected period, or null. It
    * requires a selected product with a non-null pricing list.
    */
   private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity findMatchingPricing() {

      List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity>
            pricingList = viewModel.getSelectedProduct().getPricingInfoEntry();

      int targetPeriod = viewModel.getSelectedPeriodNumber();

      for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingEntry : pricingList) {
         Integer currentPeriod = FormatUtils.parseIntOrNull(pricingEntry.getPeriodNum());
         if (currentPeriod != null && currentPeriod == targetPeriod) {
            return pricingEntry;
         }
      }
      return null;
   }


   /**
    * Gives the renewal chooser, sized from the view's step count, when renewal is allowed;
    * otherwise the summary.
    */
   private WizardStepFragment getRenewalStep() {
      return viewModel.isRenewalAllowed() ? RenewalSelectionFragment.newInstance(view.getStepCount()) : DeposeToDepositSummaryFragment.newInstance(wizardFlag);
   }


   /**
    * Requires stored placement parameters. It writes the current product's long name into them
    * before returning their workflow simulation.
    */
   public ArrayList<ArrayList<WizardSimulation>> getSimulations() {
      DepositRequestParams params = viewModel.getPlacementParams();
      params.setProductLongName(viewModel.getSelectedProduct().getProductLongName());
      return params.getWorkFlowSimulation();
   }

   /**
    * Passes the view model's initialized state through unchanged.
    */
   public boolean isInitialized() {
      return viewModel.isInitialized();
   }

   /**
    * The personal customization screen shows its no-deposits popup on approval when no deposit
    * products were received for this wizard.
    */
   public boolean shouldShowApprovalPopup() {
      DepositProductsDetailsData data = viewModel.getProductsDetails();
      return data == null || data.getProductsDetails() == null;
   }


   /**
    * The amount grouped with up to two decimals after its currency symbol.
    */
   public String formatAmountInfo(String number, String currency) {
      return Currency.getCurrencySymbol(currency) + " " + FormatUtils.formatAmount(number);
   }

   /**
    * The transaction date, given in dateFormat, as dd/MM/yyyy.
    */
   public String formatDateInfo(String dateFormat, String transactionDate) {
      return DateHelper.convertDate(transactionDate, dateFormat, "dd/MM/yyyy");
   }

   /**
    * The transaction time, given in timeFormat, as HH:mm.
    */
   public String formatTimeInfo(String transactionDate, String timeFormat) {
      return DateHelper.convertDate(transactionDate, timeFormat, "HH:mm");
   }

   public DropalData getInfoResponseFromVm() {
      return viewModel.getSecondaryAction();
   }


   public SpannableStringBuilder buildInfoSpannable() {
      return InfoTextHelper.InfoTextLookup.buildAllTexts(viewModel.getPrimaryAction(), context);
   }


   /**
    * Builds request parameters from the workflow simulations and clears the fields the server
    * fills. It stores them and then loads product details, whose callback sends the simulation.
    */
   public void startSimulation() {
      if (simulations != null) {
         simulationParams = DepositRequestParams.createParamsFromJson(simulations);
         // Today's date is only a first value; fetchProductDetails replaces it with the server's
         // business date.
         simulationParams.setBusinessDate(DateHelper.formatToday("yyyyMMdd"));
         simulationParams.setProductLongName(null);
         simulationParams.setPeriodNum(null);
         simulationParams.setSettlementPeriodicity("");
         simulationParams.setTermDepositAccountNumber("");
         simulationParams.setUrn(null);
         simulationParams.setUrnFlag(null);
         simulationParams.setIsSimulation(true);
         viewModel.setPlacementParams(simulationParams);
         fetchProductDetails(
               simulationParams.getDepositAmount(),
               true,
               simulationParams.getProductCode(),
               view.getAccountNumber()
         );
      }
   }


   /**
    * Uses the reference number from setPlacementResult when a saving plan is allowed. Otherwise it
    * uses the stored placement data's reference, or an empty label when there is none.
    */
   public String getReferenceText() {
      String depositLabel = "";
      String referenceText;
      if (viewModel.isSavingPlanAllowed()) {
         depositLabel = referenceNum;
      } else {
         TermDepositPlacementData termDepositPlacement = viewModel.getPlacementData();
         if (termDepositPlacement != null) {
            depositLabel = termDepositPlacement.getReferenceNum();
         }
      }
      referenceText = context.getResources().getString(R.string.depose_to_deposit_wizard_reference, depositLabel);
      return referenceText;
   }

   /**
    * Joins transaction time and date, time first, and reads them as one HHmmSSyyyyMMdd value. Only
    * if both conversions yield text is the labelled "time date" string returned. Otherwise the raw
    * joined digits are returned, or an empty string without placement data.
    */
   public String getTimeText() {
      String time = "";
      TermDepositPlacementData termDepositPlacement = viewModel.getPlacementData();
      if (termDepositPlacement != null) {
         // Example: a six-digit time followed by an eight-digit date gives a fourteen-digit string
         // that matches the pattern length.
         String operationDateTime = termDepositPlacement.getTermDepositPlacement().getPlacementDetails().getTransactionTime() +
               termDepositPlacement.getTermDepositPlacement().getPlacementDetails().getTransactionDate();
         time = operationDateTime;
         String date = DateHelper.convertDate(
               operationDateTime,
               "HHmmSSyyyyMMdd",
               "dd/MM/yyyy"
         );
         String timeStr = DateHelper.convertDate(
               operationDateTime,
               "HHmmSSyyyyMMdd",
               "HH:mm"
         );
         if (FormatUtils.hasText(date) && FormatUtils.hasText(timeStr)) {
            time = context.getResources().getString(R.string.time) + " " + timeStr + " " + date;
         }
      }
      return time;
   }

   /**
    * Returns the fixed success message from resources.
    */
   public String getSuccessText() {
      return context.getResources().getString(R.string.success_request);
   }

}
