/*
 * Runs the amount-entry step of a deposit wizard. It loads deposit limits, works out from the
 * selected product whether this is a regular deposit or a saving plan, and whether it is a
 * one-time or a standing order. It then shows notes and allowed ranges, and validates the typed
 * amount. Finally it either advances the wizard or submits a placement request. Most state lives
 * in the shared wizard view model, while this presenter caches the limits, the type, the method
 * and the computed texts. loadLimitsAndInit must succeed before the range, note and validation
 * methods are used, since they read what it sets.
 */
package app.welvito;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositLimitsResponse;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositRequestParams;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToPresenter;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import ui.deposit.DepositErrorMapper;

import java.math.BigDecimal;

/**
 * Presenter for one wizard step. It never touches Android views directly: it reaches the screen
 * through PresenterView and the hosting activity through DeposeToWelviToView.
 */
public class WelviToPresenter {

    // ===== Fields / dependencies =====
    private Context context;
    private LifecycleOwner lifecycleOwner;

    /**
     * Shared wizard view model. Amounts, the selected product, the details state and the LiveData
     * for limits, product details and placement all come from here, so other steps see the values
     * this presenter writes.
     */
    private DeposeToWelviToViewModel wizardState;
    /**
     * The host activity cast to the wizard view. It is used for progress, dialogs and moving
     * between steps.
     */
    private DeposeToWelviToPresenter.DeposeToWelviToView wizardView;
    private PresenterView view;

    private final int initialStep = 0;

    /**
     * Set only in the limits success callback. computeMinAmount, computeAmountText, buildNoteText
     * and isAmountInRange read these values, so those methods must run after loadLimitsAndInit has
     * succeeded.
     */
    private BigDecimal minLimit, maxLimit;

    /**
     * Null until setDepositTypeFromProduct runs. isDepositToDeposit and isSavingPlan call equals
     * on their argument, so passing this field while it is null throws NullPointerException.
     */
    private DepositType depositType = null;
    /**
     * Null until updateOrderType runs. isOneTime accepts null, but isStandingOrder calls equals on
     * its argument and does not.
     */
    private WelviToFragment.OrderType depositMethod = null;
    /**
     * The wizard position this presenter serves. loadLimitsAndInit does nothing unless the view
     * reports this same step as current.
     */
    private int stepIndex = 0;

    /**
     * Kept so that unbindAndLoadProduct detaches the same instance that attachAmountWatcher bound.
     */
    private AmountTextWatcher amountWatcher;

    /**
     * Cached results of getMultipleNote, computeAmountText and computeMinAmount, returned by their
     * plain getters. Each stays null until its compute method has run at least once.
     */
    private String multipleAmount;
    private String amountText;
    private String minAmountText;

    // ===== Constants =====
    private final String savingPlanTypeCodeOne = "01";
    private final String savingPlanTypeCodeTwo = "02";
    private final String savingPlanTypeCodeThree = "03";
    private final String trueValue = "True";
    /**
     * Written to the amount field when the wizard is in standing-order mode. A stored balance
     * amount overwrites it in the same call.
     */
    private final int maxAmountLimit = 250;
    private final String yesValue = "Y";

    // ===== Constructor / init =====
    public WelviToPresenter(DeposeToWelviToActivity activity,
                                  DeposeToWelviToViewModel wizardState,
                                  PresenterView view,
                                  int stepIndex) {
        this.context = activity;
        this.lifecycleOwner = activity;
        this.wizardState = wizardState;
        this.view = view;

        // Type and method are resolved later from the selected product, not at construction.
        this.depositType = null;
        this.depositMethod = null;

        this.stepIndex = stepIndex;
        // The activity must also implement DeposeToWelviToView, or this cast throws
        // ClassCastException during construction.
        this.wizardView = (DeposeToWelviToPresenter.DeposeToWelviToView) activity;
        // Marks the shared state as showing main info as soon as the presenter exists.
        wizardState.setInfoType(DeposeToWelviToViewModel.InfoType.MainInfoType);
    }

    // ===== Domain logic (network + data shaping) =====
    private void submitDeposit() {
        // Builds a placement request from values already gathered in wizardState and observes the
        // response. On success it stores the result and advances the wizard. On failure it shows a
        // mapped error dialog whose choices are handled by WizardErrorListener.
        wizardView.showProgress();

        final String sessionKey   = DiscountApplication.cacheManager.getCurrentAccountId();
        final String balanceStr   = wizardState.getBalanceAmount().toString();
        final String productName  = wizardState.getProductName();

        // Must run before the renewal code is read, so the request carries the default option when
        // the user chose none.
        wizardState.applyDefaultRenewalOption();
        String renewalCode = wizardState.getRenewalTypeCode();

        // getSelectedProduct must be non-null here, since both code and category are read straight
        // from it.
        final String productCode     = wizardState.getSelectedProduct().getProductCode();
        final String productCategory = wizardState.getSelectedProduct().getProductCategory();
        final DepositRequestParams.WordingType wordingType = DepositRequestParams.WordingType.WordingForApproval;
        String periodType   = wizardState.getMaturityPeriodType();
        String maturityLen  = wizardState.getMaturityLength();
        String depositLabel = wizardState.getDepositLabel();

        // Positional constructor: the second argument is true and several text slots are empty
        // strings. Keep the argument order when editing.
        final DepositRequestParams params = new DepositRequestParams(
                sessionKey,
                true,
                "",
                balanceStr,
                depositLabel,
                wordingType,
                productName,
                renewalCode,
                productCode,
                maturityLen,
                periodType,
                "",
                productCategory,
                "",
                ""
        );

        wizardView.showProgress();

        // Observers are removed at the start of both callbacks, so a later value posted to the
        // same LiveData does not run this handler again.
        wizardState.requestPlacement(params).observe(lifecycleOwner, new ResponseObserver<>(
                new ResponseObserver.ResultListener<TermDepositPlacementData>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, TermDepositPlacementData data) {
                        wizardState.getPlacementLiveData().removeObservers(lifecycleOwner);
                        // Failure data is stored as well, so the response is available in
                        // wizardState even when the call failed.
                        wizardState.setPlacementResponse(data);
                        wizardView.hideProgress();

                        // WizardErrorListener decides where the wizard goes once the user answers
                        // this dialog.
                        DepositErrorMapper.ErrorDialog dialog =
                                new DepositErrorMapper().buildErrorDialog(data, error, context, new WizardErrorListener());
                        wizardView.showDialogFromModel(dialog);
                    }

                    @Override
                    public void onSuccess(TermDepositPlacementData data) {
                        wizardState.getPlacementLiveData().removeObservers(lifecycleOwner);
                        // applyDepositResult runs before onStepNext, so the next step finds the
                        // placement response and parameters already stored.
                        applyDepositResult(data, params);
                        wizardView.hideProgress();
                        wizardView.onStepNext();
                    }
                }));
    }

    private void loadDepositProduct() {
        // Refetches product details for the current balance and product code. On success, the
        // first product entry and its first pricing period become the selected entry.
        final String productCode   = wizardState.getProductCode();
        final String sessionKey    = DiscountApplication.cacheManager.getCurrentAccountId();
        final String balanceStr    = wizardState.getBalanceAmount().toString();

        wizardState.requestProductsDetails(balanceStr, true, productCode, sessionKey).observe(lifecycleOwner, new ResponseObserver<>(
                new ResponseObserver.ResultListener<DepositProductsDetailsData>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, DepositProductsDetailsData data) {
                        wizardState.getProductsDetailsLiveData().removeObservers(lifecycleOwner);
                        String msg;
                        // An unknown error lets the user resume, which resets the amount field.
                        // Any other error gets a dialog that does nothing when dismissed.
                        boolean resume = DepositErrorMapper.isUnknownError(error);
                        // Without cached limits the min/max-specific message cannot be built, so a
                        // general error text is shown and resume is forced on.
                        if (wizardState.getDepositLimits() == null) {
                            msg = context.getResources().getString(R.string.depose_to_deposit_wizard_general_error);
                            resume = true;
                        } else {
                            msg = DepositErrorMapper.getErrorMessage(
                                    error, context,
                                    wizardState.getDepositLimits().getMinLimit(),
                                    wizardState.getDepositLimits().getMaxLimit());
                        }

                        GenericPopupFragment.PopupCallback action =
                                resume ? new ResumeDialogListener() : new NoOpDialogListener();

                        view.showError(null, msg, action);
                    }

                    @Override
                    public void onSuccess(DepositProductsDetailsData data) {
                        wizardState.setProductsDetails(data);

                        // Assumes at least one entry and one pricing period, since get(0) throws
                        // IndexOutOfBoundsException on an empty list.
                        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                                .DepositProductEntryEntity entryEntity =
                                data.getProductsDetails().getDepositProductBlock().getDepositProductEntry().get(0);

                        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                                .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntity =
                                entryEntity.getPricingInfoPeriod(0);

                        CustomizedDepositProductEntry selection = new CustomizedDepositProductEntry(entryEntity, pricingInfoEntity);

                        wizardState.setSelectedEntry(selection);

                        // The product name is taken from the response's business date field, and
                        // the deposit label is cleared.
                        wizardState.setProductName(data.getProductsDetails().getBusinessDate());
                        wizardState.setDepositLabel("");

                        view.hideSpinner();
                        wizardState.getProductsDetailsLiveData().removeObservers(lifecycleOwner);
                    }
                }));
    }

    private void setDepositTypeFromProduct() {
        // Only the exact value "Y" selects a saving plan; anything else is a regular deposit. The
        // flag itself must be non-null because equals is called on it.
        if (wizardState.getSelectedProduct().getIsSavingPlans().equals(yesValue)) {
            depositType = DepositType.SAVING_PLAN;
            wizardState.setDepositType(depositType);
        } else {
            depositType = DepositType.DEPOSE_TO_DEPOSIT;
            wizardState.setDepositType(depositType);
        }
    }

    // ===== UI initialization / wiring =====
    private void initAmountField() {
        // For a standing order the fixed limit of 250 is shown first. A stored balance then
        // replaces it, so 250 remains only when no amount is kept.
        if (wizardState.isStandingOrder()) {
            view.setAmount("" + maxAmountLimit);
        }

        BigDecimal v = wizardState.getBalanceAmount();
        if (v != null && !v.equals("")) {
            // toPlainString avoids exponent notation, so a value like 1E+3 shows as 1000.
            view.setAmount(v.toPlainString());
            view.showAmountNote(v.toPlainString());
        }
    }

    private void applyDepositResult(TermDepositPlacementData data, DepositRequestParams params) {
        // Saves the placement and derives the saving-plan-allowed flag from it. That flag then
        // drives the host's refresh flag at the end of this method.
        wizardState.setPlacementResponse(data);
        wizardState.setSavingPlanAllowed(data.getTermDepositPlacement().getPlacementDetails().getIsWF());

        // The parameters are enriched after the call with the long name and period number, then
        // stored for later steps.
        params.setProductLongName(wizardState.getSelectedProduct().getProductLongName());
        params.setPeriodNum(String.valueOf(wizardState.getSelectedPeriodNumber()));

        wizardState.setPlacementParams(params);
        wizardView.setRefreshFlag(wizardState.isSavingPlanAllowed());
    }

    // ===== Helpers (pricing/limits) =====
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
            .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity
    findSelectedPricingInfo() {
        // Scans the selected product's pricing periods for the one whose period number equals the
        // chosen period. Unparsable numbers are skipped, the last match wins, and the result is
        // null when nothing matches. Example: with periods "3", "6" and "12" and a target of 6,
        // the entry for "6" is returned.
        final int targetNum = wizardState.getSelectedPeriodNumber();

        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity result = null;

        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity info :
                wizardState.getSelectedProduct().getPricingInfoEntry()) {

            Integer num = FormatUtils.parseIntOrNull(info.getPeriodNum());
            // The null check comes first, so unboxing num for the comparison cannot throw.
            if (num != null && num == targetNum) {
                result = info;
            }
        }
        return result;
    }

    // ===== Public helpers for view =====
    public String getAmountRangeText() {
        // Commas are stripped before regrouping, so text that is already grouped, such as
        // "2,000,000", is grouped only once. Calling the two compute methods also refreshes
        // amountText and minAmountText.
        String max = computeAmountText().replace(",", "");
        String min = computeMinAmount().replace(",", "");

        max = FormatUtils.formatThousandsInteger(max);
        min = FormatUtils.formatThousandsInteger(min);

        return context.getResources().getString(R.string.range_of_deposit_amount, min, max);
    }

    public String computeMinAmount() {
        // The minimum depends on three things: whether this is a new or existing deposit, the
        // deposit type and the order method. The result is cached in minAmountText. Existing
        // standing orders always get "1", and other existing deposits get minLimit unformatted.
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfo =
                getCurrentPricingInfo();

        if (isNewDeposit()) {
            if (isDepositToDeposit(depositType)) {
                if (isStandingOrder(depositMethod)) {
                    // Concatenating "" turns whatever the getter returns into text for
                    // parseDouble. Non-numeric text throws NumberFormatException. Example: a
                    // product standing minimum of 0.5 gives max(1, 0.5) = 1, then formatted as
                    // cents.
                    final double standingMin =
                            Double.parseDouble(wizardState.getSelectedProduct().getMinAmountStandingOrder() + "");
                    final double maxOf = Math.max(1, standingMin);
                    minAmountText = FormatUtils.formatCents(maxOf);
                } else {
                    // For a new one-time regular deposit, the stricter of the global limit and the
                    // period minimum wins. Example: a limit of 1000 and a period minimum of 5000
                    // give 5000.
                    final double currentMinLimit =
                            Double.parseDouble(pricingInfo.getMinAmount(depositMethod));
                    minAmountText = FormatUtils.formatCents(Math.max(minLimit.doubleValue(), currentMinLimit));
                }
            } else if (isSavingPlan(depositType)) {
                // Saving plans use the same rule as one-time deposits, the larger of minLimit and
                // the period's minimum for this method.
                final double max = Math.max(minLimit.doubleValue(), Double.parseDouble(pricingInfo.getMinAmount(depositMethod)));
                minAmountText = FormatUtils.formatCents(max);
            }
        } else {
            if (isStandingOrder(depositMethod)) {
                minAmountText = "1";
            } else {
                minAmountText = minLimit + "";
            }
        }

        return minAmountText;
    }

    public String getMultipleAmount() {
        return multipleAmount;
    }

    /**
     * Reads the placement multiple from the current pricing period and caches it in
     * multipleAmount. It returns an empty string when the multiple is 0 or 1. Otherwise it returns
     * a leading space followed by the resource text filled with the multiple. Example: a multiple
     * of "100" gives " " plus that text with 100.
     */
    public String getMultipleNote() {
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfo =
                getCurrentPricingInfo();

        if (isDepositToDeposit(depositType)) {
            multipleAmount = pricingInfo.getMultiplePlacementAmount();
        } else if (isSavingPlan(depositType)) {
            multipleAmount = pricingInfo.getMultiplePlacementAmount();
        }

        double multiple = Double.parseDouble(multipleAmount);

        if (multiple == 0 || multiple == 1) {
            return "";
        } else {
            return " " + context.getResources().getString(R.string.num_of_multiple, multipleAmount);
        }
    }

    public String getAmountNisDisplay() {
        // Formats the stored account balance, not the typed amount, with two decimals. The result
        // is empty when no balance is known.
        BigDecimal amount = wizardState.getAccountBalance();
        if (amount != null) {
            return context.getResources().getString(R.string.amount_nis, FormatUtils.formatBigDecimalTwo(amount));
        } else {
            return "";
        }
    }

    public DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
            .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity
    getCurrentPricingInfo() {
        // While loading, the first pricing period is used directly. In the Customized details
        // state the period matching the chosen number is used, which can be null. Otherwise the
        // first period is used.
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity entity = null;

        if (wizardState.isLoading()) {
            return wizardState.getSelectedProduct().getPricingInfoEntry().get(0);
        }

        // equals is called on getDetailsState, so the details state must be set before this runs.
        if (wizardState.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
            entity = findSelectedPricingInfo();
        } else {
            entity = wizardState.getSelectedProduct().getPricingInfoEntry().get(0);
        }
        return entity;
    }

    public void loadLimitsAndInit() {
        // Entry point of the step: the method returns at once unless the view's current step
        // matches stepIndex. It then observes the limits LiveData, removing the observer in both
        // callbacks.
        if (stepIndex != view.getCurrentStep()) {
            return;
        }
        view.showSpinner();
        view.showContent();

        wizardState.getDepositLimitsLiveData().observe(lifecycleOwner,
                new ResponseObserver<>(new ResponseObserver.ResultListener<DepositLimitsResponse>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, DepositLimitsResponse data) {
                        wizardState.getDepositLimitsLiveData().removeObservers(lifecycleOwner);
                        view.hideDialogs();
                        // The server's message text is shown as is. Every dialog choice resets the
                        // amount field.
                        view.showError(null, error.getMsgText(), new ResumeDialogListener());
                    }

                    @Override
                    public void onSuccess(DepositLimitsResponse data) {
                        wizardState.getDepositLimitsLiveData().removeObservers(lifecycleOwner);

                        // These limits must be stored before any rendering below, because the note
                        // and range texts read them.
                        minLimit = data.getMinLimitDecimal();
                        maxLimit = data.getMaxLimitDecimal();

                        view.hideDialogs();
                        // Order matters here. depositType must be set before updateOrderType,
                        // which reads it. The notes that follow depend on both depositType and
                        // depositMethod.
                        setDepositTypeFromProduct();
                        updateOrderType();

                        view.showProductName(getProductLongName());
                        updateNoteVisibility();
                        view.showAmountNis(getAmountNisDisplay());
                        view.showAmountLabel(getAmountNisLabel());
                        // The same text is sent to both the order note and the bottom note.
                        view.showOrderNote(getOrderNoteText());
                        view.showBottomNote(getOrderNoteText());

                        initAmountField();
                    }
                }));
    }

    // ===== Validation helpers =====
    public boolean isAmountValid() {
        // Validates the stored balance amount, not the field text. A null amount becomes "" and is
        // rejected by validateAmount without any error being shown.
        BigDecimal v = wizardState.getBalanceAmount();
        String amountStr = (v != null) ? v.toPlainString() : "";
        return validateAmount(amountStr);
    }

    public boolean isDepositToDeposit(DepositType type) {
        // Calls equals on the argument, so a null type throws NullPointerException. isSavingPlan
        // and isStandingOrder behave the same way.
        return type.equals(DepositType.DEPOSE_TO_DEPOSIT);
    }

    public boolean isNewDeposit() {
        // A product not flagged as an existing deposit counts as new.
        return !wizardState.getSelectedProduct().getExistingDepositFlag();
    }

    public boolean isOneTime(WelviToFragment.OrderType type) {
        // Accepts null, unlike isStandingOrder, so getOrderNoteText works before updateOrderType
        // has run. A null method counts as not one-time.
        if (type != null) {
            return type.equals(WelviToFragment.OrderType.ONE_ֹׁTIME);
        }
        return false;
    }

    public boolean isSavingPlan(DepositType type) {
        return type.equals(DepositType.SAVING_PLAN);
    }

    public boolean isStandingOrder(WelviToFragment.OrderType type) {
        return type.equals(WelviToFragment.OrderType.STANDING_ORDER);
    }

    // ===== User actions =====
    public void attachAmountWatcher() {
        // A new watcher is created on each call, and only the latest one is remembered for
        // unbinding.
        amountWatcher = new AmountTextWatcher();
        view.bindAmountWatcher(amountWatcher);

        BigDecimal v = wizardState.getBalanceAmount();
        if (v != null && !v.equals("")) {
            view.showAmountNote(v.toString());
        }
    }

    public void resetAmountView() {
        view.clearAmountFocus();
    }

    public void onContinueClicked() {
        // Validation shows its own errors. When the amount is invalid, nothing else happens.
        boolean isValid = isAmountValid();
        if (isValid) {
            proceedToNext();
        }
    }

    public void proceedToNext() {
        // A standing order, an enabled save or an allowed renewal moves on without a server call.
        // Only the remaining case submits the placement from here.
        if (wizardState.isStandingOrder() || wizardState.isSaveEnabled() || wizardState.isRenewalAllowed()) {
            wizardView.onStepNext();
        } else {
            submitDeposit();
        }
    }

    public void setAmountIfEmpty(String amount) {
        // Fills only an empty stored amount; an existing value is kept even if different text was
        // typed. The shekel sign is removed before parsing, so "₪1500" becomes 1500.
        if (wizardState.getBalanceAmount() == null || wizardState.getBalanceAmount().equals("")) {
            wizardState.setBalanceAmount(FormatUtils.toBigDecimalOrNull(amount.replace("₪", "")));
        }
    }

    public void updateNoteVisibility() {
        // New deposits show the built note. Existing deposits hide the note and clear its text.
        if (isNewDeposit()) {
            view.setNoteVisibility(View.VISIBLE);
            view.showNote(buildNoteText());
        } else {
            view.setNoteVisibility(View.GONE);
            view.showNote("");
        }
    }

    public void updateOrderType() {
        // A regular deposit follows the product's standing-order flag, which must be exactly
        // "True". A saving plan uses type code "01" for standing orders and "02" or "03" for
        // one-time. Any other saving-plan code keeps the STANDING_ORDER default without writing
        // the standing-order flag to wizardState.
        WelviToFragment.OrderType type = WelviToFragment.OrderType.STANDING_ORDER;

        // depositType must already be set, since equals on null throws.
        if (depositType.equals(DepositType.DEPOSE_TO_DEPOSIT)) {
            if (wizardState.getSelectedProduct().getIsStandingOrder().equals(trueValue)) {
                type = WelviToFragment.OrderType.STANDING_ORDER;
                wizardState.setStandingOrder(true);
            } else {
                type = WelviToFragment.OrderType.ONE_ֹׁTIME;
                wizardState.setStandingOrder(false);
            }
        } else {
            if (wizardState.getSelectedProduct().getSavingPlanTypeCode().equals(savingPlanTypeCodeOne)) {
                type = WelviToFragment.OrderType.STANDING_ORDER;
                wizardState.setStandingOrder(true);
            } else if (wizardState.getSelectedProduct().getSavingPlanTypeCode().equals(savingPlanTypeCodeTwo) ||
                    wizardState.getSelectedProduct().getSavingPlanTypeCode().equals(savingPlanTypeCodeThree)) {
                type = WelviToFragment.OrderType.ONE_ֹׁTIME;
                wizardState.setStandingOrder(false);
            }
        }
        // depositMethod feeds computeMinAmount, buildNoteText and the validators, while
        // wizardState keeps the matching flag for other steps.
        depositMethod = type;
    }

    public void onAmountEntered(String currentAmount) {
        // A valid amount is stored if none was kept yet. The watcher is then detached and product
        // details are reloaded.
        boolean valid = validateAmount(currentAmount);
        if (valid) {
            setAmountIfEmpty(currentAmount);
            unbindAndLoadProduct();
        }
    }

    public boolean isAmountInRange(final String currentAmount) {
        // Bounds are inclusive: the amount fails only when it is above the maximum or below the
        // minimum. New deposits use the computed texts. Existing standing orders use 1 to 2000000,
        // and other existing deposits use the server limits. Example: 1500 with a minimum of 1000
        // and a maximum of 50000 passes, while 999 fails.
        boolean result;
        BigDecimal amount = FormatUtils.toBigDecimalOrNull(currentAmount.replace("₪", ""));
        BigDecimal maxValue = null;
        BigDecimal minValue = null;

        if (isNewDeposit()) {
            maxValue = FormatUtils.toBigDecimalOrNull(computeAmountText());
            minValue = FormatUtils.toBigDecimalOrNull(computeMinAmount());
        } else {
            if (isStandingOrder(depositMethod)) {
                maxValue = BigDecimal.valueOf(2000000);
                minValue = BigDecimal.valueOf(1);
            } else {
                maxValue = maxLimit;
                minValue = minLimit;
            }
        }

        // BigDecimal.compareTo returns -1, 0 or 1, so these equality tests catch "above" and
        // "below" exactly.
        result = (amount.compareTo(maxValue) == 1) || amount.compareTo(minValue) == -1 ? false : true;
        return result;
    }

    public boolean isAmountMultiple(final String currentAmount) {
        // Passes when there is no multiple note, or when the amount leaves a remainder of 0
        // against the number recovered by removing a fixed text prefix from the note. Example:
        // 1500 against 500 leaves 0 and passes, while 1600 leaves 100 and fails. Each call to
        // getMultipleNote also refreshes multipleAmount.
        final BigDecimal amount = FormatUtils.toBigDecimalOrNull(currentAmount.replace("₪", ""));

        if (getMultipleNote() == null || getMultipleNote().equals("") ||
                amount
                        .remainder(FormatUtils.toBigDecimalOrNull(getMultipleNote().replace("בכפולות של ", "")))
                        .compareTo(BigDecimal.ZERO) == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean validateAmount(final String currentAmount) {
        // Both checks run even if the first fails, and each shows its own error, so the multiple
        // message replaces the range message when both fail. Empty input returns false without
        // touching the view. On success the error is hidden and the field is set to the input
        // text.
        boolean isValid = false;
        if (!FormatUtils.isNullOrEmpty(currentAmount)) {
            boolean inRange = true;
            boolean multiple = true;

            if (!isAmountInRange(currentAmount)) {
                inRange = false;
                view.showAmountError(getAmountRangeText());
            }

            if (!isAmountMultiple(currentAmount)) {
                multiple = false;
                view.showAmountError(getMultipleErrorMessage());
            }

            isValid = inRange && multiple;
        }

        if (isValid) {
            view.hideAmountError();
            view.setAmount(currentAmount);
        }

        return isValid;
    }

    public void unbindAndLoadProduct() {
        // Detaches the watcher bound by attachAmountWatcher, resets the product name from the
        // cached details' business date, then refetches. The cached products details must be
        // non-null.
        view.unbindAmountWatcher(amountWatcher);
        wizardState.setProductName(wizardState.getProductsDetails().getProductsDetails().getBusinessDate());
        loadDepositProduct();
    }

    public String getAmountNisLabel() {
        // Produces the same text as getAmountNisDisplay: the account balance with two decimals, or
        // empty.
        BigDecimal amount = wizardState.getAccountBalance();
        if (amount != null) {
            return context.getResources().getString(R.string.amount_nis, FormatUtils.formatBigDecimalTwo(amount));
        } else {
            return "";
        }
    }

    public String getProductLongName() {
        return wizardState.getSelectedProduct().getProductLongName();
    }

    public String getMultipleErrorMessage() {
        return context.getString(R.string.multiple_error_amount);
    }

    public String getContinueLabel() {
        return context.getString(R.string.continue_action);
    }

    public String getOrderNoteText() {
        String str;
        // Anything other than a one-time order, including a null method, gets the standing-order
        // text.
        if (isOneTime(depositMethod)) {
            str = context.getResources().getString(R.string.how_match_to_depose_first_deposit_text);
        } else {
            str = context.getResources().getString(R.string.how_match_to_depose_standing_order_text);
        }
        return str;
    }

    public String getAmountText() {
        return amountText;
    }

    public String computeAmountText() {
        getCurrentPricingInfo();

        // For a new regular deposit, the maximum is the product's standing-order maximum capped at
        // 2000000; for example, 3500000 gives 2000000. For a new saving plan it is the lower of
        // maxLimit and the period maximum. Existing deposits use maxLimit unformatted. The result
        // is cached in amountText.
        if (isNewDeposit()) {
            if (isDepositToDeposit(depositType)) {
                final double maxOf = Math.min(2000000, Double.parseDouble(
                        wizardState.getSelectedProduct().getMaxAmountStandingOrder() + ""));
                amountText = FormatUtils.formatCents(maxOf);
            } else if (isSavingPlan(depositType)) {
                final double min = Math.min(maxLimit.doubleValue(), Double.parseDouble(getCurrentPricingInfo().getMaxAmount(depositMethod)));
                amountText = FormatUtils.formatCents(min);
            }
        } else {
            amountText = maxLimit + "";
        }

        return amountText;
    }

    public String getMinAmountText() {
        return minAmountText;
    }

    public String buildNoteText() {
        String noteText = "";
        // getMultipleNote runs first, so multipleAmount is refreshed even on the branch that does
        // not append it.
        String multipleNote = getMultipleNote();

        // A new one-time deposit shows the computed min and max plus the multiple note. An
        // existing one-time deposit shows the raw server limits with no multiple note. A standing
        // order shows the product's standing-order min and max with two decimals, plus the
        // multiple note.
        if (isOneTime(depositMethod)) {
            if (isNewDeposit()) {
                String min = computeMinAmount();
                String max = computeAmountText();
                noteText = context.getResources().getString(R.string.first_deposit_note, min, max) + multipleNote;
            } else {
                String max = String.valueOf(maxLimit);
                String min = String.valueOf(minLimit);
                noteText = context.getResources().getString(R.string.range_of_deposit_amount, min, max);
            }
        } else {
            getCurrentPricingInfo();

            String min = wizardState.getSelectedProduct().getMinAmountStandingOrder() + "";
            String max = wizardState.getSelectedProduct().getMaxAmountStandingOrder() + "";
            String minAmount = FormatUtils.formatThousandsTwo(min);
            String maxAmount = FormatUtils.formatThousandsTwo(max);
            noteText = context.getResources().getString(R.string.standing_order_note, minAmount, maxAmount) + multipleNote;
        }

        return noteText;
    }

    public int getInputType() {
        // Numeric keyboard that also accepts a decimal point; the two flags are combined with
        // bitwise or.
        return InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER;
    }

    // ===== Inner watchers/callbacks =====
    public class AmountTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void afterTextChanged(Editable s) {}
        /**
         * Regroups the field with thousands separators on each text change. When the text is
         * empty, the field receives the order note text instead.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (FormatUtils.hasText(s.toString())) {
                view.setAmount(FormatUtils.formatThousandsInteger(s.toString()));
            } else {
                view.setAmount(getOrderNoteText());
            }
        }
    }

    /**
     * Every button, and cancelling, resets the amount field so the user can enter the amount
     * again.
     */
    private class ResumeDialogListener implements GenericPopupFragment.PopupCallback {
        @Override public void onPopupCancelled() { view.resetAmountField(); }
        @Override public void onLeftClick()   { view.resetAmountField(); }
        @Override public void onRightClick()  { view.resetAmountField(); }
    }

    /**
     * Used when the error is not resumable: dismissing the dialog leaves the screen unchanged.
     */
    private class NoOpDialogListener implements GenericPopupFragment.PopupCallback {
        @Override public void onPopupCancelled() { }
        @Override public void onLeftClick()   { }
        @Override public void onRightClick()  { }
    }

    /**
     * Routes the user's answer to a placement error dialog. Several handlers share one rule. While
     * loading, they go back to the first step. For the Recommanded or Customized details states,
     * they reset the current step. Otherwise they close the wizard only when a saving plan is
     * allowed, and do nothing if not.
     */
    private class WizardErrorListener implements DepositErrorMapper.DepositErrorActions {
        @Override public void onBalanceCheck() {
            wizardView.closeWizard();
        }

        @Override public void onInsufficientFunds() {
            if (wizardState.isLoading()) {
                wizardView.resetToFirstStep();
            } else if (!(wizardState.getDetailsState()
                    .equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)
                    || wizardState.getDetailsState()
                    .equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized))) {
                if (wizardState.isSavingPlanAllowed()) {
                    wizardView.closeWizard();
                }
            } else {
                wizardView.resetStep();
            }
        }

        @Override public void onLimitExceeded() {
            if (wizardState.isLoading()) {
                wizardView.resetToFirstStep();
            } else if (!(wizardState.getDetailsState()
                    .equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)
                    || wizardState.getDetailsState()
                    .equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized))) {
                if (wizardState.isSavingPlanAllowed()) {
                    wizardView.closeWizard();
                }
            } else {
                wizardView.resetStep();
            }
        }

        @Override public void approve() {
            wizardView.onStepNext();
        }

        @Override public void openDetails(String code, String payload) {
            // Code "9" stores the payload as the product name and submits the placement again.
            // Code "99" resets the step. Any other code is ignored.
            if (code.equals("9")) {
                wizardState.setProductName(payload);
                submitDeposit();
            } else if (code.equals("99")) {
                wizardView.resetStep();
            }
        }

        @Override public void onNegative() {
            // Same routing as the shared rule, but without the loading check.
            if (wizardState.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)
                    || wizardState.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized)) {
                wizardView.resetStep();
            } else {
                if (wizardState.isSavingPlanAllowed()) {
                    wizardView.closeWizard();
                }
            }
        }

        @Override public void onOk() { wizardView.resetStep(); }

        @Override public void onHelp() { wizardView.resetStep(); }

        @Override public void onClose() {
            if (wizardState.isLoading()) {
                wizardView.resetToFirstStep();
            } else if (!(wizardState.getDetailsState()
                    .equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)
                    || wizardState.getDetailsState()
                    .equals(DeposeToWelviToDepositDetailsActivity.DepositType.Customized))) {
                if (wizardState.isSavingPlanAllowed()) {
                    wizardView.closeWizard();
                }
            } else {
                wizardView.resetStep();
            }
        }
    }

    // ===== Enums =====
    public enum DepositType { DEPOSE_TO_DEPOSIT, SAVING_PLAN }

    // ===== View contract (MVP) =====
    public interface PresenterView {
        /**
         * Compared with stepIndex in loadLimitsAndInit to decide whether this presenter should
         * load.
         */
        int getCurrentStep();
        void showSpinner();
        void hideSpinner();
        void showContent();
        void hideDialogs();

        /**
         * The watcher passed to unbind is the instance that was earlier passed to bind.
         */
        void bindAmountWatcher(AmountTextWatcher watcher);
        void unbindAmountWatcher(AmountTextWatcher watcher);

        void resetAmountField();
        void clearAmountFocus();
        void setAmount(String text);
        void showAmountNote(String text);
        void showAmountError(String message);
        void hideAmountError();
        /**
         * Every call here passes null as the title. The callback decides what dismissing the
         * dialog does.
         */
        void showError(String title, String message, GenericPopupFragment.PopupCallback popupCallback);

        void showProductName(String name);
        void setNoteVisibility(int visibility);
        void showNote(String text);
        void showAmountNis(String text);
        void showAmountLabel(String label);
        void showOrderNote(String noteText);
        void showBottomNote(String noteText);
    }
}
