/*
 * Drives the deposit-term step of a wizard by checking a typed period against bounds taken from
 * the selected product's pricing entry, then storing it in the shared view model and submitting a
 * placement request. refreshPeriodUi picks the pricing entry into selectedPricingInfo, and every
 * bound, range and validity check reads that field, so it has to run first. Typing goes through
 * PeriodTextWatcher, which re-validates each change and pushes validity to the screen.
 * onPeriodEntered or onContinue then either shows renewal options, advances the host, or calls
 * submitDeposit. submitDeposit observes the placement LiveData and sends failures to an error
 * dialog whose buttons ResultDialogCallback maps onto the host's navigation calls.
 */
package app.wizards.period;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositRequestParams;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.ui.views.PeriodTabItemView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToPresenter;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;

import ui.deposit.DepositErrorMapper;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DepositTermPresenter implements PeriodPresenter {

        /**
         * Wizard state shared across steps: read for the product, period number and details state,
         * and written with the period, placement response and flags.
         */
        private DeposeToWelviToViewModel wizardData;
        public DepositTermScreen view;

        private Context context;
        /**
         * Null while detached; attachTextWatcher and detachTextWatcher keep at most one watcher
         * registered with the screen.
         */
        private PeriodTextWatcher textWatcher;
        private LifecycleOwner lifecycleOwner;
        /**
         * Chooses which bounds isValidPeriod applies: day bounds for DAYS, unit-count bounds for
         * anything else.
         */
        private PeriodTabItemView.Period periodType;
        /**
         * Compared with the screen's own tab index so only the matching presenter fills the
         * screen.
         */
        private int tabIndex;
        private DeposeToWelviToPresenter.DeposeToWelviToView host;
        /**
         * Set by refreshPeriodUi; the min/max getters dereference it, so they can only be used
         * after a pricing entry has been chosen.
         */
        private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity selectedPricingInfo;
        /**
         * Unit codes compared against the pricing entry's maturity period types.
         */
        private final String unitDays = "D";
        private final String unitYears = "Y";
        private final String unitMonths = "M";

        public DepositTermPresenter(
                DeposeToWelviToViewModel wizardData,
                Context context,
                LifecycleOwner responseObserver,
                int tabIndex,
                PeriodTabItemView.Period periodType,
                DepositTermScreen screen
        ) {
            this.wizardData = wizardData;
            this.context = context;
            this.lifecycleOwner = responseObserver;
            this.periodType = periodType;
            this.view = screen;
            // The context doubles as the navigation host, so it must implement DeposeToWelviToView
            // or this cast throws ClassCastException.
            this.host = (DeposeToWelviToPresenter.DeposeToWelviToView) context;
            this.tabIndex = tabIndex;
            wizardData.setInfoType(DeposeToWelviToViewModel.InfoType.MainInfoType);
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showEnterPeriodText(boolean isOnlyOnePeriodType) {

        }

        /**
         * Checks the value against the bounds for the current unit, both ends inclusive.
         * A non-numeric or overflowing string counts as invalid. The digit-only filter
         * keeps out signs but not very long input.
         */
        private boolean isValidPeriod(String enteredValue, PeriodTabItemView.Period period) {
            int value;
            try {
                value = Integer.valueOf(enteredValue);
            } catch (NumberFormatException e) {
                return false;
            }
            // Example: with day bounds 7 and 364, "30" passes and "365" fails; with count bounds 1
            // and 11, "12" fails.
            if (period.equals(PeriodTabItemView.Period.DAYS)) {
                return getMinPeriodDays() <= value && getMaxPeriodDays() >= value;
            }
            else {
                return getMinPeriodCount() <= value && getMaxPeriodCount() >= value;
            }

        }

        /**
         * Builds the placement request from the view model and sends it; the host moves forward on
         * success or shows an error dialog on failure.
         */
        private void submitDeposit() {
            // Progress is hidden only in onFail; on success the host advances to the next step
            // instead.
            host.showProgress();
            String ssid = DiscountApplication.cacheManager.getCurrentAccountId();
            String balanceAmount = wizardData.getBalanceAmount().toString();
            String productLongName = wizardData.getProductName();
            // Must run before getRenewalTypeCode so the code read next already reflects the
            // default renewal option.
            wizardData.applyDefaultRenewalOption();
            String renewalCode = wizardData.getRenewalTypeCode();
            String productCode = wizardData.getSelectedProduct().getProductCode();
            String productCategory = wizardData.getSelectedProduct().getProductCategory();
            DepositRequestParams.WordingType wordingType = DepositRequestParams.WordingType.WordingForApproval;
            String periodType = wizardData.getMaturityPeriodType();
            String maturityLength = wizardData.getMaturityLength();
            String depositLabel = wizardData.getDepositLabel();
            DepositRequestParams request = new DepositRequestParams(ssid, true, "", balanceAmount, depositLabel, wordingType, productLongName, renewalCode,
                    productCode,
                    maturityLength,
                    periodType,
                    "",
                    productCategory,
                    "",
                    "");
            // ResponseObserver splits the placement result into onFail and onSuccess. Both
            // branches remove observers from the placement LiveData, so a later submitDeposit, for
            // example from openDetails, does not leave an earlier listener firing again.
            wizardData.requestPlacement(request).observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<TermDepositPlacementData>() {
                @Override
                public void onFail(BaseResponseData.DiscountResponseError error, TermDepositPlacementData result) {
                    wizardData.getPlacementLiveData().removeObservers(lifecycleOwner);
                    host.hideProgress();
                    DepositErrorMapper.ErrorDialog errorDialog = new DepositErrorMapper().buildErrorDialog(result, error, context, new ResultDialogCallback());
                    host.showDialogFromModel(errorDialog);
                }

                @Override
                public void onSuccess(TermDepositPlacementData responseData) {

                    wizardData.setPlacementResponse(responseData);
                    // The saving-plan flag comes from the placement details and is passed on to
                    // the host's refresh flag.
                    wizardData.setSavingPlanAllowed(responseData.getTermDepositPlacement().getPlacementDetails().getIsWF());
                    host.setRefreshFlag(wizardData.isSavingPlanAllowed());
                    // The request is updated with the product's long name and the period number,
                    // then stored for later steps.
                    request.setProductLongName(wizardData.getSelectedProduct().getProductLongName());
                    request.setPeriodNum(String.valueOf(wizardData.getSelectedPeriodNumber()));
                    wizardData.setPlacementParams(request);
                    // Detaching also resets the period fields before the host advances.
                    detachTextWatcher();
                    host.onStepNext();
                    wizardData.getPlacementLiveData().removeObservers(lifecycleOwner);

                }
            }));


        }

        /**
         * Routes the error dialog's buttons. Close, insufficient-funds and limit-exceeded all run
         * the same chain: closing the wizard while loading, then back to the deposit choice for the
         * Recommanded or Customized state, then on to the renewal step only if a saving plan is
         * allowed.
         */
        private class ResultDialogCallback implements DepositErrorMapper.DepositErrorActions {

            @Override
            public void approve() {
                detachTextWatcher();
                host.onStepNext();
            }

            /**
             * Unlike onClose and the funds/limit handlers, this one never closes the wizard while
             * loading; it only resets for Recommanded or Customized, or advances if a saving plan
             * is allowed.
             */
            @Override
            public void onNegative() {
                if (wizardData.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)
                        || wizardData.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
                    host.resetToFirstStep();
                } else {
                    if (wizardData.isSavingPlanAllowed()) {
                        host.onStepNext();
                    }

                }

            }

            @Override
            public void onClose() {
                if (wizardData.isLoading()) {
                    host.closeWizard();
                } else if (wizardData.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)
                        || wizardData.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
                    host.resetToFirstStep();
                } else {
                    if (wizardData.isSavingPlanAllowed()) {
                        host.onStepNext();
                    }

                }
            }

            /**
             * Code "9" stores the given name as the product name and resubmits. Code "99" goes
             * back to the first step, and any other code does nothing.
             */
            @Override
            public void openDetails(String screenCode, String name) {
                if (screenCode.equals("9")) {
                    wizardData.setProductName(name);
                    submitDeposit();
                } else if (screenCode.equals("99")) {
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

            /**
             * Advances without checking any state.
             */
            @Override
            public void onBalanceCheck() {
                host.onStepNext();
            }

            @Override
            public void onInsufficientFunds() {
                if (wizardData.isLoading()) {
                    host.closeWizard();
                } else if (wizardData.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)
                        || wizardData.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
                    host.resetToFirstStep();
                } else {
                    if (wizardData.isSavingPlanAllowed()) {
                        host.onStepNext();
                    }

                }
            }

            @Override
            public void onLimitExceeded() {
                if (wizardData.isLoading()) {
                    host.closeWizard();
                } else if (wizardData.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)
                        || wizardData.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
                    host.resetToFirstStep();
                } else {
                    if (wizardData.isSavingPlanAllowed()) {
                        host.onStepNext();
                    }

                }
            }

        }

        /**
         * Returns the first pricing entry whose period number parses to the selected period
         * number, whatever its unit. Entries that do not parse are skipped, and a missing product
         * or list yields null.
         */
        private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity findPricingInfoForPeriod() {
            List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> pricingInfoList = (wizardData.getSelectedProduct() != null) ? wizardData.getSelectedProduct().getPricingInfoEntry() : null;
            if (pricingInfoList == null)
                pricingInfoList = new ArrayList<>();
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity selected = null;
            int periodMatch = Integer.valueOf(wizardData.getSelectedPeriodNumber());
            for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntry : pricingInfoList) {
                Integer periodNumber = FormatUtils.parseIntOrNull(pricingInfoEntry.getPeriodNum());
                if (periodNumber == null) continue;
                // Integer compared with int unboxes, so this compares values, not references.
                if (periodNumber == periodMatch) {
                    selected = pricingInfoEntry;
                    break;
                }
            }
            return selected;
        }

        /**
         * Upper bound in months: a "Y" length is multiplied by 12, and the result is one below the
         * to-length. Example: "Y" with 2 gives 24, so 23; "M" with 12 gives 11. Any other type
         * uses the length as it is.
         */
        private int getMaxPeriodCount() {
            Integer count = selectedPricingInfo.getMaturityToPeriodLength();
            if (selectedPricingInfo.getMaturityToPeriodType().equals(unitYears)) {
                count = count * 12;
            }
            return count - 1;
        }


        /**
         * Unlike findPricingInfoForPeriod, this accepts only entries with an "M" or "Y" to-type
         * and keeps the last match, overwriting selectedPricingInfo. It returns whether any entry
         * matched and needs a selected product with a non-null list.
         */
        public boolean selectPricingInfo() {
            List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity>
                    pricingInfoList = wizardData.getSelectedProduct().getPricingInfoEntry();
            boolean valid = false;
            int periodMatch = Integer.valueOf(wizardData.getSelectedPeriodNumber());
            for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntry : pricingInfoList) {
                Integer periodNumber = FormatUtils.parseIntOrNull(pricingInfoEntry.getPeriodNum());
                if (periodNumber == null) continue;
                if (periodNumber == periodMatch && pricingInfoEntry.getMaturityToPeriodType() != null
                        && (pricingInfoEntry.getMaturityToPeriodType().equals(unitMonths) || pricingInfoEntry.getMaturityToPeriodType().equals(unitYears))) {
                    selectedPricingInfo = pricingInfoEntry;
                    valid = true;
                }
            }
            return valid;
        }


        /**
         * Lower bound in months: "Y" lengths are multiplied by 12, "M" lengths are used as they
         * are, and any other type gives 1. The result is never below 1. Example: "Y" with 1 gives
         * 12, and "M" with 0 gives 1.
         */
        private int getMinPeriodCount() {
            Integer count;
            if (selectedPricingInfo.getMaturityFromPeriodType().equals(unitYears)) {
                count = (int) selectedPricingInfo.getMaturityFromPeriodLength() * 12;

            } else if (selectedPricingInfo.getMaturityFromPeriodType().equals(unitMonths)) {
                count = (int) selectedPricingInfo.getMaturityFromPeriodLength();
            } else {
                count = 1;
            }

            return Math.max(count, 1);
        }

        private String getInvalidDateMessage() {
            return context.getString(R.string.invalid_date_error);
        }

        /**
         * Called once the screen exists, so the watcher has a field to attach to.
         */
        public void onViewReady() {
            attachTextWatcher();
        }

        /**
         * When renewal or saving is available the next step handles them, so submission is skipped
         * here. Otherwise the deposit is placed at once.
         */
        public void onContinue() {
            if (wizardData.isRenewalAllowed() || wizardData.isSaveEnabled()) {
                detachTextWatcher();
                host.onStepNext();
            } else {
                submitDeposit();
            }
        }

        public void setPeriodType(PeriodTabItemView.Period period) {
            this.periodType = period;
        }

        /**
         * Fields are reset even when no watcher was attached.
         */
        public void detachTextWatcher() {
            if (textWatcher != null) {
                view.removeTextWatcher(textWatcher);
                textWatcher = null;
            }
            view.resetPeriodFields();
        }

        public void attachTextWatcher() {
            // A repeat call does nothing, which prevents a second watcher from validating the same
            // field.
            if (textWatcher == null) {
                textWatcher = new PeriodTextWatcher();
                view.addTextWatcher(textWatcher);
            }
        }

        public class PeriodTextWatcher implements TextWatcher {
            /**
             * Per-watcher flag; detaching nulls the watcher, so a later attach creates a fresh one
             * that can restore the stored value again.
             */
            private boolean isFirstChange = true;

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                boolean isValid;
                String enterValue = text.toString();
                // On the first empty change, restore the previously stored value
                if (isFirstChange && enterValue.equals("")) {
                    isFirstChange = false;
                    // The value restored is whatever the message LiveData holds, which
                    // onPeriodEntered sets through postMessage.
                    String prevMessage = wizardData.getMessageLiveData().getValue();
                    enterValue = prevMessage;
                    view.setInitialValue(enterValue);
                }
                // An empty field counts as valid, so clearing the input does not mark it invalid.
                if (enterValue.equals("") || isValidPeriod(enterValue, periodType)) {
                    isValid = true;
                    wizardData.setInterestRenewalAllowed(true);
                    // setValid is called on every change, so the view always shows the current
                    // state.
                    view.setValid(isValid);

                } else {
                    wizardData.setInterestRenewalAllowed(false);
                    isValid = false;
                    view.setValid(isValid);

                }
                view.setEnteredValue(enterValue);

                // Clearing on every change removes an error shown by onPeriodEntered as soon as
                // the user edits the value.
                view.clearError();


            }

            @Override
            public void afterTextChanged(Editable text) {

            }

        }


        /**
         * Both branches store the unit, the length and the message, so even an invalid value is
         * kept and can be restored by the watcher. A valid value is submitted straight away when
         * renewal is not allowed; otherwise renewal options are shown.
         */
        public void onPeriodEntered(String value) {
            if (!value.equals("") && isValidPeriod(value, periodType)) {
                wizardData.setInterestRenewalAllowed(true);
                view.clearError();
                wizardData.setPeriodUnit(periodType);
                wizardData.setCustomMaturityLength(value);
                wizardData.postMessage(value);
                if (!wizardData.isRenewalAllowed()) {
                    submitDeposit();
                } else {
                    view.showRenewalOptions();

                }
            } else {
                wizardData.setInterestRenewalAllowed(false);
                view.showError(getInvalidDateMessage());
                wizardData.setPeriodUnit(periodType);
                wizardData.setCustomMaturityLength(value);
                wizardData.postMessage(value);
            }
        }

        public String getDaysLabel() {
            return context.getString(R.string.days);
        }



        /**
         * Turns the pricing entry's to-length into days counted from the business date. Days are
         * added for "D", and any other type is added as months. Calendar clamps month ends: from
         * 31 January, one month gives 28 February in a non-leap year, so 28 days and a result of
         * 27.
         */
        public int getMaxPeriodDays() {
            String type = selectedPricingInfo.getMaturityToPeriodType();
            Date sysDate = FormatUtils.parseCompactDate(wizardData.getProductsDetails().getProductsDetails().getBusinessDate());
            int endDate = selectedPricingInfo.getMaturityToPeriodLength();
            Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
            cal.setTime(sysDate);
            if (type.equals(unitDays)) {
                cal.add(Calendar.DATE, endDate);
            } else {
                cal.add(Calendar.MONTH, endDate);
            }
            Date currentDatePlusOne = cal.getTime();

            long diff = currentDatePlusOne.getTime() - sysDate.getTime();
            int diffDays = (int) TimeUnit.MILLISECONDS.toDays(diff);


            // One below the full span, matching the minus one in getMaxPeriodCount.
            return diffDays - 1;
        }

    /**
     * Same date arithmetic as getMaxPeriodDays but on the from-length and without subtracting one.
     * Example: "D" with 7 gives 7.
     */
    public int getMinPeriodDays() {
        String type = selectedPricingInfo.getMaturityFromPeriodType();
        Date sysDate = FormatUtils.parseCompactDate(wizardData.getProductsDetails().getProductsDetails().getBusinessDate());
        int endDate = (int) selectedPricingInfo.getMaturityFromPeriodLength();
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
        cal.setTime(sysDate);
        if (type.equals(unitDays)) {
            cal.add(Calendar.DATE, endDate);
        } else {
            cal.add(Calendar.MONTH, endDate);
        }
        Date currentDatePlusOne = cal.getTime();

        long diff = currentDatePlusOne.getTime() - sysDate.getTime();
        int diffDays = (int) TimeUnit.MILLISECONDS.toDays(diff);


        return diffDays;
    }

        public String getMonthsLabel() {
            return context.getString(R.string.months);
        }
        public String getContinueLabel() {
        return context.getResources().getString(R.string.continue_action);
        }


        /**
         * Formats as "min-max", for example "7-364", and needs selectedPricingInfo to be set.
         */
        public String getPeriodRangeDays() {
            return getMinPeriodDays() + "-" + getMaxPeriodDays();
        }

        public String getPeriodRangeCount() {
            return getMinPeriodCount() + "-" + getMaxPeriodCount();
        }

        /**
         * Only DAYS gets the days prompt; every other period type gets the months prompt.
         */
        public String getPeriodHint() {
            if (getPeriodType().equals(PeriodTabItemView.Period.DAYS)) {
                return context.getString(R.string.enter_number_of_days);
            }
            return context.getString(R.string.enter_number_of_months);
        }

        public PeriodTabItemView.Period getPeriodType() {
            return periodType;
        }


        /**
         * A single digit-only filter; it does not limit length.
         */
        public InputFilter[] createInputFilters() {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new PeriodTextWatcherNumbersOnly();
            return filters;
        }

        /**
         * If any character in the inserted range is not a digit, the whole insertion is dropped by
         * returning an empty string. Returning null keeps the input unchanged, so pasting "12a"
         * inserts nothing.
         */
        private class PeriodTextWatcherNumbersOnly implements InputFilter {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        }


        /**
         * Implemented by the term screen; the presenter pushes labels, ranges, validity and errors
         * through it and reads its tab index.
         */
        public interface DepositTermScreen {

            void removeTextWatcher(PeriodTextWatcher textWatcher);

            void resetPeriodFields();

            void addTextWatcher(PeriodTextWatcher textWatcher);

            void clearError();

            void setInputVisibility(int visible);

            void refreshInput();

            void setSummaryVisible(boolean visible);

            void setValid(boolean valid);

            void setEnteredValue(String stringPeriod);

            void setHintVisibility(int visible);

            void showError(String message);

            void showRenewalOptions();

            void setPeriodType(PeriodTabItemView.Period periodType);


            void setInitialValue(String message);

            void setUnitLabel(String monthsLabel);

            void setRangeCount(String periodRangeCount);

            void setHintText(String periodRangeDays);

            void setInputHint(String periodHint);

            int getTabIndex();
        }

    /**
     * The first-match lookup runs before selectPricingInfo. If no "M"/"Y" entry is found, the
     * range code further down uses the first match, and a null there leaves the days range
     * unset.
     */
    public void refreshPeriodUi() {
            view.refreshInput();
            selectedPricingInfo = findPricingInfoForPeriod();

            // Only the presenter created for the screen's current tab updates it.
            if (tabIndex ==  view.getTabIndex()) {
                // An "M" or "Y" match shows the count input with the months label and range.
                // Otherwise the input and hint are hidden, the summary is shown, and the unit
                // label is set to days.
                if (selectPricingInfo()) {

                    view.setInputVisibility(View.VISIBLE);
                    view.setUnitLabel(getMonthsLabel());
                    view.setRangeCount(getPeriodRangeCount());

                } else {
                    view.setInputVisibility(View.GONE);
                    view.setSummaryVisible(true);
                    view.setHintVisibility(View.GONE);
                    view.setUnitLabel(getDaysLabel());

                }

                // The days range is shown only when a pricing entry was found.
                if (selectedPricingInfo != null) {
                    view.setHintText(getPeriodRangeDays());
                }
                // Period type and hint are refreshed whether or not a pricing entry was found.
                view.setPeriodType(periodType);
                view.setInputHint(getPeriodHint());
            }


        }
    }
