/*
 * Drives the deposit wizard step where the user picks a recommended deposit. It loads deposit
 * limits, fits the amount into them, requests product details for that amount and shows up to five
 * recommended entries through a DepositsAdapter. All UI updates go out through the
 * DepositFragmentView interface, while shared wizard data (balance, limits, selected product and
 * entry) lives in the DeposeToWelviToViewModel. When onNextClicked loads the limits successfully,
 * it chains restoreAmount and then loadRecommendedDeposits, and onAmountEntered triggers the same
 * reload. AmountTextWatcher copies typed text into the wizard balance while amountWatcherEnabled
 * is false, and the validation getters read that balance.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositLimitsResponse;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;
import app.deposit.renewal.RenewalSelectionFragment;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import ui.deposit.DepositErrorMapper;
import deposit.details.InterestTextFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeposeToWelviToChooseRecommandedDepositPresenter {
    private Context context;
    private DeposeToWelviToViewModel wizardState;
    private DepositFragmentView view;
    /**
     * Kept so detachAmountWatcher can remove the exact instance that attachAmountWatcher added; a
     * new attach replaces the reference.
     */
    private AmountTextWatcher amountWatcher;
    private LifecycleOwner lifecycleOwner;

    //DEPOSITS RELATED MEMBERS:
    private BigDecimal minLimit, maxLimit;
    /**
     * Rebuilt on each successful products load; the selected-entry observer reads this field when
     * it fires, so it always highlights in the latest adapter.
     */
    private DepositsAdapter recommendedAdapter;
    /**
     * Starts true; attachAmountWatcher sets it false and enableAmountWatcher sets it true again.
     * While it is false, AmountTextWatcher writes each edit into the wizard balance; while it is
     * true, edits only update the displayed text.
     */
    private boolean amountWatcherEnabled = true;
    /**
     * Held so the next loadRecommendedDeposits can remove it before registering a new one; without
     * that, each reload would add another observer to the same LiveData.
     */
    private Observer<CustomizedDepositProductEntry> selectedEntryObserver;

    public DeposeToWelviToChooseRecommandedDepositPresenter(
            DeposeToWelviToActivity context,
            DeposeToWelviToViewModel wizardState,
            DepositFragmentView view) {
        this.context = context;
        // The same activity serves as both Context and LifecycleOwner, so every LiveData observer
        // registered here is tied to the activity's lifecycle.
        this.lifecycleOwner = context;
        this.wizardState = wizardState;
        this.view = view;
        // Each new presenter resets the wizard's info type to MainInfoType.
        this.wizardState.setInfoType(DeposeToWelviToViewModel.InfoType.MainInfoType);
    }

    private boolean isYesFlag(String value) {
        // True only for the exact, case-sensitive value "Y"; null, empty and other text such as
        // "y" give false.
        return !FormatUtils.isNullOrEmpty(value) && value.equals("Y");
    }
    /**
     * Clamps to whichever limits are set, then displays the result; a null limit leaves that side
     * open. Only the view changes, the wizard balance is not written. Example: with limits 1,000
     * and 50,000, an amount of 70,000 is shown as the formatted 50,000.
     */
    private void applyAmountLimits(BigDecimal amount) {
        if ((minLimit != null) && (amount.compareTo(minLimit) < 0)) {
            amount = minLimit;
        } else if ((maxLimit != null) && (amount.compareTo(maxLimit) > 0)) {
            amount = maxLimit;
        }
        String oldPayment = FormatUtils.removeCommas(FormatUtils.formatWholeDown(amount));
        view.setAmountText(FormatUtils.formatThousandsInteger(oldPayment));
    }
    private List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity>
    markLastPeriodAndGetEntries(DepositProductsDetailsData data) {
        // Returns null rather than an empty list when the response, its products details or its
        // product block is missing; filterRecommendedEntries checks for that.
        if (data == null || data.getProductsDetails() == null ||
                data.getProductsDetails().getDepositProductBlock() == null) return null;
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> entries =
                data.getProductsDetails().getDepositProductBlock().getDepositProductEntry();
        if (entries != null && !entries.isEmpty()) {
            // region Set last period flag:
            for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity entry : entries) {
                // Entries with no pricing periods are left unmarked.
                if (entry.getPricingInfoBlock().getPricingInfoEntry() != null && !entry.getPricingInfoBlock().
                        getPricingInfoEntry().isEmpty()) {
                    DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.
                    DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity lastPeriod =
                            entry.getPricingInfoBlock().getPricingInfoEntry().get(entry.getPricingInfoEntry().size() - 1);
                    // The flag is set on the response objects themselves, so it stays on the data
                    // that loadRecommendedDeposits later stores with setProductsDetails.
                    lastPeriod.setLastPeriod(true);
                }
            }
            // endregion
        }
        return entries;
    }
    private void loadDepositLimits() {
        // Observes the limits LiveData once: both callbacks remove every observer this lifecycle
        // owner has on it, so a later emission does not rerun the chain.
        wizardState.
                getDepositLimitsLiveData().
                observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<DepositLimitsResponse>() {
                            @Override
                            public void onSuccess(DepositLimitsResponse response) {
                                // region Remove the observer:
                                wizardState.getDepositLimitsLiveData().removeObservers(lifecycleOwner);
                                // endregion

                                // region Save to cache:
                                DiscountApplication.cacheManager.saveDepositLimits(response);
                                // endregion

                                minLimit = response.getMinLimitDecimal();
                                // Both limits stay null until here. They must be set before
                                // restoreAmount, which compares the account balance with them, and
                                // loadRecommendedDeposits runs only after the amount has been
                                // restored into the wizard state.
                                maxLimit = response.getMaxLimitDecimal();
                                restoreAmount();
                                loadRecommendedDeposits();
                            }

                            @Override
                            public void onFail(BaseResponseData.DiscountResponseError error, DepositLimitsResponse data) {
                                // region Remove the observer:
                                wizardState.getDepositLimitsLiveData().removeObservers(lifecycleOwner);
                                // endregion
                                view.hideProgress();
                                // A failed limits load is not retried on this step:
                                // RefreshDialogCallback sends the view back to the start on any
                                // button or on cancel.
                                view.showDialog(null, error.getMsgText(), new RefreshDialogCallback());
                            }
                        }
                )
                );
    }
    private void loadRecommendedDeposits() {
        // Expects the wizard balance to be set already, by restoreAmount or by the amount watcher,
        // because the request is built from it.
        view.showRefresh();

        // region Display balance amount as integer if it has no fractional part:
        BigDecimal balance = wizardState.getBalanceAmount();
        // A whole value is sent without fraction digits: 1500.00 becomes "1500", while 1500.5
        // stays "1500.5". toBigIntegerExact cannot throw here because the remainder was checked to
        // be zero.
        String amount = balance.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0 ? balance.toBigIntegerExact().toString() : balance.toString();
        // endregion

        String sessionId = DiscountApplication.cacheManager.getCurrentAccountId();

        // The amount string and the cached current account id go into the request; the other two
        // arguments are fixed.
        wizardState.requestProductsDetails(amount,true,null,sessionId).
                observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<DepositProductsDetailsData>() {
                    @Override
                    public void onSuccess(DepositProductsDetailsData data) {
                        // region Filter entries:
                        ArrayList<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> filteredList = filterRecommendedEntries(data);
                        // endregion

                        wizardState.setProductsDetails(data);

                        // region Empty state or success state:
                        if (data != null) {
                            // Filtering runs before the data is stored, so the stored response
                            // already carries the sorted entry order and last-period flags. A
                            // non-null response marks the wizard as not initialized; the else
                            // branch sets it for a null one.
                            wizardState.setInitialized(false);
                            // An empty filtered list still gets an adapter below, so the view
                            // shows the empty state with an empty list attached.
                            if (filteredList.isEmpty()) {
                                view.showEmptyState();
                            }
                            // region Set product name:
                            wizardState.setProductName(data.getProductsDetails().getBusinessDate());
                            // endregion

                            // region Configure adapter:
                            recommendedAdapter = new DepositsAdapter(
                                    context,
                                    filteredList,
                                    new RecommendedDepositListenerImpl());
                            view.setAdapter(recommendedAdapter);
                            // endregion

                            // region Observe selected recommended deposit:
                            if (selectedEntryObserver != null) {
                                wizardState.getSelectedEntryLiveData().removeObserver(selectedEntryObserver);
                            }
                            // Each selection change highlights the entry in the current adapter
                            // and then refreshes the list.
                            selectedEntryObserver = new Observer<CustomizedDepositProductEntry>() {
                                @Override
                                public void onChanged(CustomizedDepositProductEntry customizedDepositProductEntry) {
                                    // region Highlight this one:
                                    recommendedAdapter.highlightEntry(customizedDepositProductEntry);
                                    // endregion
                                    refreshRecommendations();
                                }
                            };
                            wizardState.getSelectedEntryLiveData().observe(lifecycleOwner, selectedEntryObserver);
                            // endregion
                            // endregion

                        } else {
                            // A null response is handled like an empty result: same flag and empty
                            // state as handleEmptyResponse, with no dialog.
                            wizardState.setInitialized(true);
                            view.showEmptyState();
                        }
                        // Progress is hidden on both branches, after the adapter or empty state is
                        // in place.
                        view.hideProgress();
                    }

                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, DepositProductsDetailsData data) {
                        switch (error.getReturnedCode()) {
                            // This returned code is handled as no results rather than as an error,
                            // so no dialog is shown.
                            case "RET011075":
                                handleEmptyResponse();
                                break;
                            default:
                                String errorMsg;
                                boolean isUnknownError = DepositErrorMapper.isUnknownError(error),
                                        isLimitsNull = wizardState.getDepositLimits() == null;
                                // When the limits are missing, the error is always treated as
                                // unknown and a general message replaces the mapped one, because
                                // the mapper needs the minimum and maximum limits.
                                if (isLimitsNull) {
                                    isUnknownError = true;
                                    errorMsg = context.getResources().getString(R.string.depose_to_deposit_wizard_general_error);
                                } else {
                                    errorMsg = DepositErrorMapper.getErrorMessage(error,
                                            context,
                                            wizardState.getDepositLimits().getMinLimit(), wizardState.getDepositLimits().getMaxLimit());
                                }
                                // Unknown errors use RefreshDialogCallback, which returns the view
                                // to the start; any other error uses EmptyDialogCallback, whose
                                // buttons do nothing, so the user stays on this step.
                                view.showDialog(null,
                                        errorMsg,
                                        isUnknownError ?
                                        new RefreshDialogCallback() :
                                        new EmptyDialogCallback());
                                break;
                        }
                        // Runs for both the empty-response path and the dialog path;
                        // handleEmptyResponse also hides progress, so that path hides it twice.
                        view.hideProgress();
                    }

                    private void handleEmptyResponse() {
                        wizardState.setInitialized(true);
                        view.showEmptyState();
                        view.hideProgress();
                    }
                }));
    }
    /**
     * Orders entries by ascending recommendation order. If reading or comparing the orders throws,
     * for example when o1's order is null, the stack trace is printed and 1 is returned, placing
     * o1 after o2.
     */
    static class RecommendationOrderComparator implements Comparator<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> {

        @Override
        public int compare(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity o1, DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity o2) {
            try{
                return o1.getRecommendationOrder().compareTo(o2.getRecommendationOrder());
            }catch (Exception ex){
                ex.printStackTrace();
                return 1;
            }
        }
    }
    private ArrayList<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity>
    filterRecommendedEntries(DepositProductsDetailsData data) {
        // Never returns null: a missing response or entry list gives an empty list.
        ArrayList<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> filteredList = new ArrayList<>();

        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> entries =
        markLastPeriodAndGetEntries(data);

        if (entries != null) {
            // region Sort list by recommendation order:
            Collections.sort(entries, new RecommendationOrderComparator()
            );
            for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity entry : entries) {
                    String isSavingPlan = entry.getIsSavingPlans();
                    // Keeps only entries that have a recommendation order and a non-empty
                    // savings-plan flag other than "Y"; entries with a null or empty flag are
                    // dropped too.
                    if(entry.getRecommendationOrder()==null || FormatUtils.isNullOrEmpty(isSavingPlan) || isYesFlag(isSavingPlan))
                        continue;
                // At most five entries are kept; with eight qualifying entries, the five with the
                // lowest orders remain.
                filteredList.add(entry);
                // region Break when limit is reached:
                if (filteredList.size() == 5) break;
                // endregion

            }
            // endregion
        }
        return filteredList;
    }
    /**
     * Called from the selected-entry observer; it only asks the view to redraw the list.
     */
    private void refreshRecommendations() {
        view.refreshList();
    }

    private void restoreAmount() {
        // Starts from the account balance, or from minLimit when there is none, and clamps it into
        // the limits, so both limits must be loaded first. Example: an account balance of 500 with
        // limits 1,000 and 50,000 becomes 1,000.
        BigDecimal restoredBalance = wizardState.getAccountBalance();
        if (restoredBalance == null) {
            restoredBalance = minLimit;

        } else if (restoredBalance.compareTo(minLimit) < 0) {
            restoredBalance = minLimit;
        } else if (restoredBalance.compareTo(maxLimit) > 0) {
            restoredBalance = maxLimit;
        }

        // oldPayment is the clamped value formatted by formatWholeDown with commas removed, so it
        // can be compared as plain text.
        String oldPayment = FormatUtils.removeCommas(FormatUtils.formatWholeDown(restoredBalance));

        if(wizardState.getBalanceAmount() !=null ) {
            // When the clamped value differs from the current balance formatted to two decimals,
            // the balance already in the wizard state is kept and shown instead, so it is not
            // replaced by the account balance.
            if (!oldPayment.equals(FormatUtils.formatUpToTwoDecimals(wizardState.getBalanceAmount()))) {
                view.setAmountText(FormatUtils.formatThousandsInteger(wizardState.getBalanceAmount().toString()));
                wizardState.setBalanceAmount(wizardState.getBalanceAmount());
            }else{
                // region Update amount:
                view.setAmountText(FormatUtils.formatThousandsInteger(oldPayment));
                // Reached when the clamped value matches the balance's formatted text; the outer
                // else branch does the same when no balance exists yet.
                wizardState.setBalanceAmount(FormatUtils.toBigDecimalOrNull(oldPayment));
                // endregion
            }
        }else{
            // region Update amount:
            view.setAmountText(FormatUtils.formatThousandsInteger(oldPayment));
            wizardState.setBalanceAmount(FormatUtils.toBigDecimalOrNull(oldPayment));
            // endregion
        }

    }

    /**
     * Limits and recommendations load only when the view reports index 0; any other index just
     * hides progress again. The title changes to the approval text in both cases.
     */
    public void onNextClicked() {
        // region Load deposit limits:
        view.showRefresh();
        if(view.getSelectedIndex() ==0)
        loadDepositLimits();
        else
            view.hideProgress();
        // endregion

        // region Set title:
        view.setTitle(context.getString(R.string.approval));
        // endregion
    }
    /**
     * Valid unless the selected pricing period sets a first-placement multiple that the balance
     * does not divide. A null multiple is invalid, and zero means no restriction. Example: with
     * multiple 1,000, a balance of 3,000 passes and 2,500 fails with remainder 500. With no
     * selected product or no pricing entries the amount counts as valid.
     */
    public boolean isAmountValid() {
        boolean isValid = true;
        if (wizardState.getSelectedProduct() != null && wizardState.getSelectedProduct().getPricingInfoEntry() != null && !wizardState.getSelectedProduct().getPricingInfoEntry().isEmpty()) {
            // The selected period number is used as an index into the pricing entries, so it must
            // be within that list; the balance must also be set.
            BigDecimal multiple = wizardState.getSelectedProduct().getPricingInfoEntry().
                    get(wizardState.getSelectedPeriodNumber()).getMultipleAmountFirstPlacement();
            if (multiple == null
                    || (multiple.compareTo(BigDecimal.ZERO) != 0
                    && wizardState.getBalanceAmount().remainder(multiple).doubleValue() != 0)) {

                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Adds a new watcher and clears amountWatcherEnabled, so from now on typed amounts are written
     * into the wizard balance until enableAmountWatcher runs.
     */
    public void attachAmountWatcher() {
        view.showAmountField();
        amountWatcher = new AmountTextWatcher();
        view.addAmountWatcher(amountWatcher);
        amountWatcherEnabled = false;
    }
    /**
     * Only asks the view to show its loading state.
     */
    public void dismissAmountKeyboard() {
        view.showLoading();
    }
    /**
     * Sets the flag back to true, after which the watcher updates only the displayed text.
     */
    public void enableAmountWatcher() {
        amountWatcherEnabled = true;
    }
    public void detachAmountWatcher() {
        // Removes the last attached watcher if one was created; the reference is kept, so calling
        // this twice asks the view to remove the same instance again.
        if (amountWatcher != null) view.removeAmountWatcher(amountWatcher);
    }
    public void onAmountEntered(String text) {
        BigDecimal amount;
        // Empty text falls back to the stored balance, and text must not be null. Text that
        // FormatUtils.isNumeric rejects gives null, which fails the range check below and shows
        // the error.
        if (text.equals("") && wizardState.getBalanceAmount() != null) amount = wizardState.getBalanceAmount();
            else{
                if(FormatUtils.isNumeric(text)) amount =  new BigDecimal(text);
                else amount =null;
            }

        // Drop the fractional part of the amount
        BigDecimal scaledAmount = amount != null ? amount.setScale(0, BigDecimal.ROUND_DOWN) : null;
            // The fraction is cut toward zero before this check: 1,234.99 becomes 1,234. A null
            // limit leaves that side open, and both bounds are inclusive.
            if (scaledAmount != null && (minLimit == null || scaledAmount.compareTo(minLimit) >= 0) && (maxLimit == null || scaledAmount.compareTo(maxLimit) <= 0)) {
                view.setAmountText(FormatUtils.formatThousandsInteger(scaledAmount.toString()));
                // The amount is already in range here, so applyAmountLimits only shows the same
                // value again. The scaled amount is not stored; the reload below uses the balance
                // already in the wizard state.
                applyAmountLimits(scaledAmount);

                // region Update UI:
                view.hideLoading();
                view.showAmountHint();
                // endregion
                loadRecommendedDeposits();
            } else {
                // The message takes its bounds from the wizard's deposit limits, so they must be
                // loaded before an out-of-range amount is entered.
                String msg = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_amount_range,
                        FormatUtils.formatThousandsInteger(wizardState.getDepositLimits().getMinLimit()),
                        FormatUtils.formatThousandsInteger(wizardState.getDepositLimits().getMaxLimit()));
                view.showError(msg);
            }
    }
    /**
     * Standing-order products, whose flag is exactly "True", use a fixed range from 1 to
     * 2,000,000; any other product uses the loaded deposit limits. Both ends are inclusive, so
     * 2,000,000 passes and 2,000,001 fails. The selected product and the balance must be set.
     */
    public boolean isAmountInRange() {
        String isStandingOrder = wizardState.getSelectedProduct().getIsStandingOrder();
        BigDecimal inputedAmount = wizardState.getBalanceAmount();

        BigDecimal maxAllowed;
        BigDecimal minAllowed;
        if (!FormatUtils.isNullOrEmpty(isStandingOrder) && isStandingOrder.equals("True")) {
            maxAllowed = new BigDecimal(2000000);
            minAllowed = new BigDecimal(1);
        } else {
            DepositLimitsResponse data = wizardState.getDepositLimits();
            maxAllowed = data.getMaxLimitDecimal();
            minAllowed = data.getMinLimitDecimal();
        }

        boolean isMinValid = inputedAmount.compareTo(minAllowed) >= 0;
        boolean isMaxValid = inputedAmount.compareTo(maxAllowed) <= 0;
        return isMaxValid && isMinValid;
    }

    /**
     * View methods
     */
    public interface DepositFragmentView {
        /**
         * @return Current selected index
         */
        int getSelectedIndex();

        void showLoading();

        void hideLoading();

        /**
         * Callers here pass null as the title; the callback decides what happens when the dialog
         * is closed.
         */
        void showDialog(String titleText, String messageText, GenericPopupFragment.PopupCallback listener);

        void showDepositDetails(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProductEntry, String date, String firstAmountAvailability);

        void showSelection(InterestTextFormatter.InterestInfo interestInfo);

        void showRefresh();

        void showError(String errorText);

        void clearAmountHint();

        void showAmountHint();

        void hideProgress();

        void setTitle(String title);

        void setAmountText(String text);

        /**
         * Receives the raw balance, unlike setAmountText, which gets formatted text.
         */
        void setAmountValue(BigDecimal balance);

        void showAmountField();

        void refreshList();

        void setAdapter(DepositsAdapter adapter);

        /**
         * Show a message when no deposits were returned from the server
         */
        void showEmptyState();

        void removeAmountWatcher(AmountTextWatcher watcher);

        void addAmountWatcher(AmountTextWatcher watcher);

        /**
         * Called by RefreshDialogCallback on every outcome of an error dialog shown with it.
         */
        void returnToStart();
    }

    /**
     * Listeners implementation
     */
    private class EmptyDialogCallback implements GenericPopupFragment.PopupCallback {
        /**
         * Every callback is empty, so closing the dialog in any way leaves the step as it is.
         */
        @Override
        public void onPopupCancelled() {

        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }
    /**
     * Each way of closing the dialog, cancel or either button, returns the view to the start.
     */
    private class RefreshDialogCallback implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled(){
            view.returnToStart();
        }
        @Override
        public void onLeftClick() {
            view.returnToStart();
        }

        @Override
        public void onRightClick() {
            view.returnToStart();
        }
    }
    /**
     * Receives events from the DepositsAdapter and forwards them to the view or the wizard state.
     */
    private class RecommendedDepositListenerImpl implements DepositsAdapter.RecommendedDepositListener {
        @Override
        public void showInterestInfo(InterestTextFormatter.InterestInfo interestInfo) {
            view.showSelection(interestInfo);
        }
        @Override
        public void onDepositSelected(DepositProductsDetailsData.ProductsDetailsEntity.
                DepositProductBlockEntity.DepositProductEntryEntity depositProductEntry,
                                     String date, String firstAmountAvailability) {
            view.showDepositDetails(depositProductEntry, date, firstAmountAvailability);
        }
        @Override
        public void onEntrySelected(CustomizedDepositProductEntry entry) {
            // The custom maturity length, period type and renewal option are cleared before the
            // new entry is stored, so choices made for a previous entry do not carry over.
            wizardState.setCustomMaturityLength("");

            wizardState.setPeriodType(null);
            wizardState.setRenewalOption(RenewalSelectionFragment.RenewalOption.NO_SELECTED);

            wizardState.setSelectedEntry(entry);
            // Marks the details state as coming from a recommended deposit.
            wizardState.setDetailsState(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded);
        }
        @Override
        public void onSelectionChanged() {
            view.refreshList();
        }
        @Override
        public void onPositionChanged(int periodNumber) {
            // Forwards the period index chosen in the list to the wizard state.
            wizardState.selectPricingPeriod(periodNumber);
        }
        @Override
        public void onAddDepositClicked() {
            // Pushes the current wizard balance to the view as a raw value.
            view.setAmountValue(wizardState.getBalanceAmount());
        }
    }

    /**
     * Watchers implementation
     */
    public class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The hint is cleared on every edit before the new text is read.
            view.clearAmountHint();
            String newBalanceString = s.toString();

            // An empty field counts as zero. Grouping commas are ignored, and other text that
            // cannot be parsed also counts as zero.
            BigDecimal parsed = FormatUtils.isNullOrEmpty(newBalanceString)
                    ? null
                    : FormatUtils.toBigDecimalExact(newBalanceString);
            // other is never null, so the writes below always get a number.
            BigDecimal other = parsed != null ? parsed : new BigDecimal(BigInteger.ZERO);
            // An edit changes the wizard balance only while amountWatcherEnabled is false; for
            // example, typing 2500 then stores 2500, while with the flag true only the display
            // changes.
            if(!amountWatcherEnabled) wizardState.setBalanceAmount(other);
            if (FormatUtils.hasText(s.toString())) {
                // This sets the step's amount view, not the watched keyboard field, so the
                // watcher is not triggered again. The parsed value is shown, not the raw text.
                view.setAmountText(FormatUtils.formatThousandsInteger(other.toPlainString()));
            } else {
                // An empty field shows the prompt text instead of a formatted zero.
                view.setAmountText(context.getString(R.string.how_much));
            }
        }
    }

    /**
     * Uses the same product and period checks as isAmountValid. A set multiple is named in the
     * message: multiple 1000 gives the first error text, a space, the nis_symbol string, "1000", a
     * space and the second text. A null multiple gives the general multiple-amount message, and
     * with no product or pricing entries the result is an empty string.
     */
    public String getMultipleErrorMessage() {
        String finalText = "";
        if (wizardState.getSelectedProduct() != null && wizardState.getSelectedProduct().getPricingInfoEntry() != null && !wizardState.getSelectedProduct().getPricingInfoEntry().isEmpty()) {
            BigDecimal multipleAmount = wizardState.getSelectedProduct().getPricingInfoEntry().
                    get(wizardState.getSelectedPeriodNumber()).getMultipleAmountFirstPlacement();
            if (multipleAmount != null) {
                finalText = context.getString(R.string.deposit_multiple_error) + " "
                        + context.getString(R.string.nis_symbol)
                        + multipleAmount.toString() + " "
                        + context.getString(R.string.deposit_multiple_error2);
            } else
                finalText = context.getString(R.string.depose_to_deposit_wizard_multiple_amount_error);
        }
        return finalText;
    }
    /**
     * Returns the raw limit string from the wizard's deposit limits, which must be loaded;
     * getMinLimitText below works the same way.
     */
    public String getMaxLimitText() {
        return wizardState.getDepositLimits().getMaxLimit();
    }
    public String getMinLimitText() {
        return wizardState.getDepositLimits().getMinLimit();
    }
    /**
     * Not a plain query: when a product is selected it also detaches the amount watcher before
     * returning true.
     */
    public boolean hasSelectedDeposit() {
        // Detach amount watcher once a deposit is selected
        if (wizardState.getSelectedProduct() != null) {
            detachAmountWatcher();
            return true;
        }else
            return false;
    }

    /**
     * Allows digits with a decimal point; onAmountEntered later drops the fraction.
     */
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
