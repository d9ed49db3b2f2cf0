/*
 * Builds and sends a deposit placement request from the wizard's view model and the date chosen on
 * the date step, then routes the outcome. setupDatePicker reads the business date from the loaded
 * product details and drives DatePickerCallback, applying the limits first and then the initial
 * date. formatDate stores each chosen date as dd/MM/yyyy, and submitDeposit converts it to
 * yyyyMMdd for the request. On success the response and the request are saved and the wizard
 * advances. On failure DepositErrorMapper builds a dialog whose actions, handled by
 * ErrorActionHandler, resubmit, restart the wizard or close it.
 */
package app.deposit;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositRequestParams;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToPresenter;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import ui.deposit.DepositErrorMapper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DepositDatePresenter {
    private Context context;
    private DatePickerCallback picker;
    private LifecycleOwner owner;
    private DeposeToWelviToViewModel viewModel;
    private DeposeToWelviToPresenter.DeposeToWelviToView host;

    public DepositDatePresenter(DeposeToWelviToViewModel viewModel, Context context, LifecycleOwner owner, DatePickerCallback picker) {
        this.viewModel = viewModel;
        this.context = context;
        this.owner = owner;
        this.picker = picker;
        // The context must be the wizard activity implementing DeposeToWelviToView, or this
        // cast throws.
        this.host = (DeposeToWelviToPresenter.DeposeToWelviToView) context;

        // Runs on construction, so creating a presenter also switches the view model to the main
        // info type.
        this.viewModel.setInfoType(DeposeToWelviToViewModel.InfoType.MainInfoType);
    }

    public Date getBusinessDate() {
        // Reads the business date from the product details already loaded in the view model, so
        // they must be present before setupDatePicker runs.
        return FormatUtils.parseCompactDate(viewModel.getProductsDetails().getProductsDetails().getBusinessDate());
    }

    public void onConfirm() {
        submitDeposit();
    }

    /**
     * Zero-pads day and month and adds 1 to the 0-based month, so day 5 and month 2 give "05/03/"
     * followed by the year; the result is also stored as the view model's account id.
     */
    public String formatDate(int year, int month, int day) {

        String d = String.format("%02d", day) + "/" +
                String.format("%02d", (month + 1)) + "/" +
                year;

        viewModel.setAccountId(d);
        return d;
    }


    private void submitDeposit(){
        // Progress is shown before the request; onFail hides it again before showing the error
        // dialog.
        host.showProgress();

        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity selectedProduct = viewModel.getSelectedProduct();
        String CustomerID = DiscountApplication.cacheManager.getCustomerId();
        String Amount = viewModel.getBalanceAmount().toString();
        // Turns the date stored by formatDate into yyyyMMdd for the request.
        String MaturityDueDate = DateHelper.convertDate(viewModel.getAccountId(), "dd/MM/yyyy", "yyyyMMdd");
        // Applied before the renewal code is read, so a default is in place when none was chosen.
        viewModel.applyDefaultRenewalOption();
        String RenewDeposit = viewModel.getRenewalTypeCode();
        String ProductCode = viewModel.getSelectedProduct().getProductCode();
        String ProductCategory = viewModel.getSelectedProduct().getProductCategory();
        DepositRequestParams.WordingType WordingCode = DepositRequestParams.WordingType.WordingForApproval;

        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntry = null;
        // Only the first pricing entry is used, and only when the block exists and its list is
        // non-null and non-empty.
        if (selectedProduct.getPricingInfoBlock() != null && selectedProduct.getPricingInfoBlock().getPricingInfoEntry() != null && !selectedProduct.getPricingInfoBlock().getPricingInfoEntry().isEmpty()) {
            pricingInfoEntry = selectedProduct.getPricingInfoBlock().getPricingInfoEntry().get(0);
        }

        String selectedPeriodType = viewModel.getPeriodType();
        // The pricing entry fills in the period type, and below the length, only when the view
        // model has none; without an entry they stay as read, possibly null or empty.
        if (FormatUtils.isNullOrEmpty(selectedPeriodType) && pricingInfoEntry != null)
            selectedPeriodType = pricingInfoEntry.getMaturityFromPeriodType();

        String custoLength = viewModel.getCustomMaturityLength();
        if (FormatUtils.isNullOrEmpty(custoLength) && pricingInfoEntry != null)
            custoLength = Integer.toString(pricingInfoEntry.getMaturityFromPeriodLength());

        String accountPayment = viewModel.getDepositLabel();
        DepositRequestParams params = new DepositRequestParams(CustomerID, true, "", Amount, accountPayment , WordingCode, MaturityDueDate, RenewDeposit, ProductCode, custoLength, selectedPeriodType, "", ProductCategory, "", "");

        viewModel.requestPlacement(params).observe(owner, new ResponseObserver<TermDepositPlacementData>(new ResponseObserver.ResultListener<TermDepositPlacementData>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError discountResponseError, TermDepositPlacementData responseData) {
                // This owner's observers are removed before any error action runs, and those
                // actions may call submitDeposit again and attach a new observer.
                viewModel.getPlacementLiveData().removeObservers(owner);

                host.hideProgress();
                DepositErrorMapper errorMapper = new DepositErrorMapper();
                DepositErrorMapper.ErrorDialog error = errorMapper.buildErrorDialog(responseData, discountResponseError, context, new ErrorActionHandler());
                host.showDialogFromModel(error);
            }

            @Override
            public void onSuccess(TermDepositPlacementData result) {
                viewModel.setPlacementResponse(result);
                // The placement's isWF flag decides whether a saving plan is allowed, and that
                // value becomes the host's refresh flag.
                viewModel.setSavingPlanAllowed(result.getTermDepositPlacement().getPlacementDetails().getIsWF());
                host.setRefreshFlag(viewModel.isSavingPlanAllowed());

                // The request params captured above are completed with the product long name and
                // period number, then stored in the view model for the following steps.
                params.setProductLongName(viewModel.getSelectedProduct().getProductLongName());
                params.setPeriodNum(String.valueOf(viewModel.getSelectedPeriodNumber()));
                viewModel.setPlacementParams(params);

                host.onStepNext();
                // Removed after advancing, so later changes to the placement data no longer reach
                // this listener.
                viewModel.getPlacementLiveData().removeObservers(owner);
            }
        }));
    }

    private class ErrorActionHandler implements DepositErrorMapper.DepositErrorActions {
        @Override
        public void openDetails(String errorCode, String msg) {
            // Code 99 clears the date and restarts the wizard; code 9 stores the message as the
            // product name and submits again; any other code does nothing. A null code throws,
            // since equals is called on it.
            if (errorCode.equals("99")) {
                viewModel.setAccountId(null);
                host.resetToFirstStep();
            } else if (errorCode.equals("9")){
                viewModel.setProductName(msg);
                submitDeposit();
            }
        }

        @Override
        public void approve() {
            // Moves the wizard to its next step from the error dialog.
            host.onStepNext();
        }

        @Override
        public void onNegative() {
            // Recommended and customized deposits go back to account selection; otherwise the
            // wizard closes only when a saving plan is allowed.
            if (viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded) ||
                    viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
                viewModel.setAccountId(null);
                host.resetToFirstStep();
            } else if (viewModel.isSavingPlanAllowed()) {
                host.closeWizard();
            }
        }

        @Override
        public void onClose() {
            // While loading, the wizard goes back to its first step; the other branches are skipped.
            if (viewModel.isLoading()) {
                host.resetToFirstStep();
            } else if (viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized) ||
                    viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)) {
                viewModel.setAccountId(null);
                host.resetToFirstStep();
            } else if (viewModel.isSavingPlanAllowed()) {
                host.closeWizard();
            }
        }

        @Override
        public void onOk() {
            viewModel.setAccountId(null);
            host.resetToFirstStep();
        }

        @Override
        public void onHelp() {
            viewModel.setAccountId(null);
            host.resetToFirstStep();
        }

        @Override
        public void onBalanceCheck() {
            host.closeWizard();
        }

        @Override
        public void onInsufficientFunds() {
            // Branches like onClose: while loading the wizard restarts, recommended or customized
            // deposits restart with the date cleared, and otherwise the wizard closes only if a
            // saving plan is allowed.
            if (viewModel.isLoading()) {
                host.resetToFirstStep();
            } else if (viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded) ||
                    viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
                viewModel.setAccountId(null);
                host.resetToFirstStep();
            } else if (viewModel.isSavingPlanAllowed()) {
                host.closeWizard();
            }
        }

        @Override
        public void onLimitExceeded() {
            // Handled the same way as onInsufficientFunds.
            if (viewModel.isLoading()) {
                host.resetToFirstStep();
            } else if (viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded) ||
                    viewModel.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
                viewModel.setAccountId(null);
                host.resetToFirstStep();
            } else if (viewModel.isSavingPlanAllowed()) {
                host.closeWizard();
            }
        }
    }


    public void setupDatePicker() {
        Date date = getBusinessDate();

        // A calendar for the Hebrew language tag, in the default time zone, holding the business
        // date.
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        calendar.setTime(date);

        // Read before applyDateLimits, because the fragment's callback moves this calendar a month
        // ahead.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        picker.applyDateLimits(calendar);
        picker.initDatePicker(day, month, year);
    }

    public void clearDatePicker() {
        // In the fragment's callback this navigates the wizard to step 0.
        picker.resetDatePicker();
    }

    /**
     * Months are 0-based as in Calendar; initDatePicker takes day, month and year in that order,
     * and applyDateLimits may change the calendar it receives.
     */
    public interface DatePickerCallback {
        void resetDatePicker();
        void initDatePicker(int day, int month, int year);
        void applyDateLimits(Calendar datePickerCalendar);
    }
}
