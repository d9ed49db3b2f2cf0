/*
 * Drives the renewal-choice step of a deposit wizard. It reads and writes shared state in the
 * wizard view model and pushes screen changes through RenewalView. When the step becomes current,
 * onStepChanged picks the next step from the selected product's pricing entry and restores the
 * stored option. It also hides options the product forbids and shows the maximum-renewals message.
 * Once an option other than NO_SELECTED is stored, submitIfSelected sends a placement request
 * built from model fields. Success writes the response and parameters back to the model; failure
 * shows an error dialog whose actions come back through ErrorActionHandler.
 */
package app.deposit.renewal;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositRequestParams;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToPresenter;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;
import app.livedata.ResponseObserver;
import app.format.FormatUtils;
import ui.deposit.DepositErrorMapper;

import java.util.List;

public class RenewalPresenter {

    private Context context;
    private DeposeToWelviToViewModel wizardModel;
    private RenewalView view;
    private LifecycleOwner lifecycleOwner;
    /**
     * The hosting screen, used for progress, dialogs, the refresh flag, resetting and closing the
     * wizard.
     */
    private DeposeToWelviToPresenter.DeposeToWelviToView host;

    public RenewalPresenter(DeposeToWelviToViewModel wizardModel, Context context, LifecycleOwner lifecycleOwner, RenewalView view) {
        this.wizardModel = wizardModel;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        // The context passed in must implement DeposeToWelviToView, otherwise construction fails
        // with ClassCastException.
        this.host =(DeposeToWelviToPresenter.DeposeToWelviToView) context;
        // The shared model is switched to renewal info as soon as the presenter is built.
        wizardModel.setInfoType(DeposeToWelviToViewModel.InfoType.RenewalInfoType);
    }

    /**
     * Returns the first pricing entry of the selected product whose period number equals the
     * selected period, or null when none match. Entries whose period number does not parse are
     * skipped. For example, with selected period 12 and entries "6", "abc", "12", the third entry
     * is returned.
     */
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity findPricingEntry() {
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> list = wizardModel.getSelectedProduct().getPricingInfoEntry();
        int period = Integer.valueOf(wizardModel.getSelectedPeriodNumber());
        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity entity : list) {
            Integer periodInList = FormatUtils.parseIntOrNull(entity.getPeriodNum());
            // The null check must come first: comparing the Integer with the int unboxes it, which
            // would throw on null, and the comparison is by value.
            if (periodInList != null && periodInList == period) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Shows progress, then builds a placement request from the model's current balance, product,
     * renewal type, maturity and label values and observes the result.
     */
    private void submitDeposit() {
        host.showProgress();
        String userId = DiscountApplication.cacheManager.getCurrentAccountId();
        String balanceForOpen = wizardModel.getBalanceAmount().toString();
        String productName = wizardModel.getProductName();
        String operation = wizardModel.getRenewalTypeCode();
        String productType = wizardModel.getSelectedProduct().getProductCode();
        String productCat = wizardModel.getSelectedProduct().getProductCategory();
        DepositRequestParams.WordingType wordingType = DepositRequestParams.WordingType.WordingForApproval;
        String maturityType = wizardModel.getMaturityPeriodType();
        String maturityLenght = wizardModel.getMaturityLength();
        String period = wizardModel.getDepositLabel();

        // Arguments are positional, so their order has to match the DepositRequestParams
        // constructor.
        DepositRequestParams params = new DepositRequestParams(userId, true, "", balanceForOpen, period, wordingType, productName,
                operation, productType, maturityLenght, maturityType, "", productCat, "", "");
        // Both callbacks remove this owner's observers from the model's placement LiveData once a
        // result arrives, so listeners from an earlier submit are not left attached.
        wizardModel.requestPlacement(params).observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<TermDepositPlacementData>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, TermDepositPlacementData response) {

                wizardModel.getPlacementLiveData().removeObservers(lifecycleOwner);
                host.hideProgress();
                // The dialog's button actions are routed into ErrorActionHandler, so a retry or
                // reset chosen there runs inside this presenter.
                DepositErrorMapper.ErrorDialog errorDialog = new DepositErrorMapper().buildErrorDialog(response, error, context, new ErrorActionHandler());
                host.showDialogFromModel(errorDialog);

            }

            @Override
            public void onSuccess(TermDepositPlacementData response) {
                // After receiving response, fill the wizard
                // view model with relevant data.
                wizardModel.setPlacementResponse(response);
                // The placement details' IsWF flag decides whether a saving plan is allowed, and
                // the host's refresh flag is set to the same value.
                wizardModel.setSavingPlanAllowed(response.getTermDepositPlacement().getPlacementDetails().getIsWF());
                host.setRefreshFlag(wizardModel.isSavingPlanAllowed());
                // The long product name and period number are added to the same params only after
                // success, then the params are stored on the model.
                params.setProductLongName(wizardModel.getSelectedProduct().getProductLongName());
                params.setPeriodNum(String.valueOf(wizardModel.getSelectedPeriodNumber()));
                wizardModel.setPlacementParams(params);
                view.onSubmitSuccess();
            // Here observers are removed after the view is notified, whereas onFail removes them
            // before anything else.
            wizardModel.getPlacementLiveData().removeObservers(lifecycleOwner);

            }
        }));
    }

    /**
     * Maps the stored renewal code to an option: "1" is placement only, "2" is placement and
     * interest, and "0" is no renewal. Any other code becomes NO_SELECTED. A null code throws
     * NullPointerException in the string switch.
     */
    private void publishSelectedOption() {
        String code = wizardModel.getRenewalCode();
        RenewalSelectionFragment.RenewalOption option;
        switch (code) {
            case "1":
                option = RenewalSelectionFragment.RenewalOption.PLACEMENT_ONLY;
                break;
            case "2":
                option = RenewalSelectionFragment.RenewalOption.PLACEMENT_AND_INTEREST;
                break;
            case "0":
                option = RenewalSelectionFragment.RenewalOption.NO_RENEWAL;
                break;
            default:
                option = RenewalSelectionFragment.RenewalOption.NO_SELECTED;
                break;
        }
        view.showSelectedOption(option);
    }

    /**
     * Chooses the next step from the matched pricing entry and does nothing when no entry matches.
     * For product category "6", step 0 is chosen when a main track index rate exists, otherwise
     * step 4. For other categories, step 0 is chosen when the minimal interest is non-null and
     * nonzero. For example, a category "2" product with minimal interest 0.0 goes to step 4.
     */
    private void updateTrackVisibility() {
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity entry =
                findPricingEntry();
        if (entry != null) {
            if (wizardModel.getSelectedProduct() != null && wizardModel.getSelectedProduct().getProductCategory().equals("6")) {
                if (entry.getMainTrackIndexRate() != null) {
                    view.setStep(0);
                } else {
                    view.setStep(4);
                }
            } else {
                Double minValue = entry.getMinimalInterestForCalcDouble();
                if (minValue != null && minValue != 0) {
                    view.setStep(0);
                } else {
                    view.setStep(4);
                }
            }
        }
    }

    /**
     * Formats the num_of_renewal string resource with the selected product's maximum renewal count
     * as its argument.
     */
    public String getRenewalCountText() {
        int numOfRenewals = wizardModel.getSelectedProduct().getMaxRenewals();
        return context.getResources().getString(R.string.num_of_renewal, numOfRenewals);
    }

    /**
     * Acts only when the given step equals view.getStep(); any other step change is ignored.
     * Options are only ever hidden here, never shown again by this presenter.
     */
    public void onStepChanged(int step) {
        if (step == view.getStep()) {
            updateTrackVisibility();
            publishSelectedOption();
            if (!isRenewalFundAndInterestAllowed()) {
                view.hidePlacementAndInterest(View.GONE);
            }
            if (!isRenewalFundOnlyAllowed()) {
                view.hidePlacementOnly(View.GONE);
            }
            if (!isNoRenewalAllowed()) {
                view.hideNoRenewal(View.GONE);
            }
            view.setMessage(getRenewalCountText());
        }
    }

    /**
     * The three permission checks compare product flags case-sensitively with "True", so "true"
     * counts as not allowed, and a null flag throws.
     */
    public boolean isRenewalFundAndInterestAllowed() {
        return wizardModel.getSelectedProduct().getRenewalFundAndInterest().equals("True");
    }

    public boolean isRenewalFundOnlyAllowed() {
        return wizardModel.getSelectedProduct().getRenewalFundOnlyAllowed().equals("True");
    }

    public boolean isNoRenewalAllowed() {
        return wizardModel.getSelectedProduct().getNotRenewalsAllowed().equals("True");
    }

    /**
     * Submission needs a stored option other than NO_SELECTED; a null stored option makes equals
     * throw.
     */
    public void submitIfSelected() {
        if (!wizardModel.getRenewalOption().equals(RenewalSelectionFragment.RenewalOption.NO_SELECTED)) {
            submitDeposit();
        }
    }

    /**
     * Stores the option on the shared model, where submitIfSelected reads it.
     */
    public void setSelectedOption(RenewalSelectionFragment.RenewalOption option) {
        wizardModel.setRenewalOption(option);
    }

    /**
     * Screen callbacks the presenter needs: getStep and setStep read and move the wizard step, and
     * the hide methods take a visibility value.
     */
    public interface RenewalView {

        int getStep();

        void setStep(int step);

        void setMessage(String message);

        void hidePlacementOnly(int gone);

        void hidePlacementAndInterest(int gone);

        void showSelectedOption(RenewalSelectionFragment.RenewalOption option);

        void hideNoRenewal(int gone);

        void onSubmitSuccess();
    }


    /**
     * Handles the error dialog's actions. Most actions reset the wizard to its first step or close
     * it, depending on loading state, details state and whether a saving plan is allowed. approve
     * is treated like a successful submit.
     */
    private class ErrorActionHandler implements DepositErrorMapper.DepositErrorActions {
        @Override
        public void approve() {
            view.onSubmitSuccess();
        }

        @Override
        public void onNegative() {
            // Recommended or customized details reset the wizard. Otherwise the wizard closes only
            // when a saving plan is allowed, and nothing happens when it is not.
            if(wizardModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)||
                    wizardModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)){
                host.resetToFirstStep();
            }else if (wizardModel.isSavingPlanAllowed()) {
                host.closeWizard();
            }
        }

        @Override
        public void onClose() {

            // Same decision as onNegative, except that a loading model resets before the details
            // state is checked.
            if (wizardModel.isLoading()){
                host.resetToFirstStep();
            }else if(wizardModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)||
                    wizardModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)){
                host.resetToFirstStep();
            }else if (wizardModel.isSavingPlanAllowed()) {
                host.closeWizard();
            }
        }

        @Override
        public void openDetails(String errorCode, String errorText) {
            // For code "9", errorText becomes the model's product name and the request is sent
            // again. Code "99" resets the wizard, and any other code does nothing.
            if (errorCode.equals("9")) {
                wizardModel.setProductName(errorText);
                submitDeposit();
            } else if (errorCode.equals("99")) {
                host.resetToFirstStep();
            }
        }

        @Override
        public void onHelp() {
            host.resetToFirstStep();
        }

        @Override
        public void onOk() {
            host.resetToFirstStep();
        }

        @Override
        public void onBalanceCheck() {
            host.closeWizard();
        }

        @Override
        public void onInsufficientFunds() {
            // Same three-way decision as onClose.
            if (wizardModel.isLoading()){
                host.resetToFirstStep();
            }else if(wizardModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)||
                    wizardModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)){
                host.resetToFirstStep();
            }else if (wizardModel.isSavingPlanAllowed()) {
                host.closeWizard();
            }
        }

        @Override
        public void onLimitExceeded() {
            // Same three-way decision as onClose and onInsufficientFunds.
            if (wizardModel.isLoading()){
                host.resetToFirstStep();
            }else if(wizardModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)||
                    wizardModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)){
                host.resetToFirstStep();
            }else if (wizardModel.isSavingPlanAllowed()) {
                host.closeWizard();
            }
        }
    }
}
