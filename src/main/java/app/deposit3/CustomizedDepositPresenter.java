/*
 * Drives the amount-entry step of a customized deposit wizard. It validates the typed amount,
 * records the chosen term and debit type, and on "next" fetches deposit products and narrows them
 * to those matching the choices. User input arrives through the public callbacks and
 * AmountTextWatcher, which write into the shared wizard view model, while results and errors go
 * back through the CustomizedDepositView interface. initView or a debit-type selection must run
 * before any range check, because they set the min/max limits. A fetched response is extracted,
 * filtered by debit type, term and amount, ordered, then stored on the wizard before the view
 * shows the options.
 */
package app.deposit3;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositDetailsActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositViewModel;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import app.ui.input.DigitsInputFilter;
import ui.deposit.DepositErrorMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds no product data of its own: the sum, chosen term and debit types, the last single-debit
 * sum and the final entry list all live on the wizard view model, so other screens of the wizard
 * see every change made here.
 */
public class CustomizedDepositPresenter {

    //region Constants
    private static final BigDecimal MIN_DIRECT_DEBIT_AMOUNT = new BigDecimal(1);
    /**
     * Direct-debit amounts are checked against these fixed bounds (1 to 2,000,000 inclusive)
     * instead of the repository limits used for single debits.
     */
    private static final BigDecimal MAX_DIRECT_DEBIT_AMOUNT = new BigDecimal(2000000);

    /**
     * Amount preset into both the wizard and the field whenever direct debit is clicked, replacing
     * whatever the user had typed.
     */
    private static final BigDecimal DIRECT_DEBIT_DEFAULT_AMOUNT = new BigDecimal(500);

    /**
     * Term buckets by period length in days: up to 182 is short, 183 to 365 is medium, 366 and
     * above is long.
     */
    private static final int SHORT_TERM_PERIOD_MAX_DAYS = 182;
    private static final int MEDIUM_TERM_PERIOD_MAX_DAYS = 365;
    //endregion

    //region Definitions
    public enum ErrorState {
        /**
         * Remembers which missing selection was last reported by onNextClicked, so that choosing
         * that same kind of option later clears the on-screen error, while choosing the other kind
         * leaves it.
         */
        NoError, NoPeriodType, NoDebitType
    }

    //endregion

    //region Fields
    private ErrorState errorState;
    /**
     * Shared wizard state; every read of sum, types and limits goes through it, so its values at
     * call time decide each check.
     */
    private PersonalCustomizationDepositViewModel wizard;
    private CustomizedDepositView view;
    /**
     * Context and lifecycleOwner are the same activity: one resolves strings, the other scopes the
     * LiveData observation so callbacks stop when the activity's lifecycle ends.
     */
    private Context context;
    private LifecycleOwner lifecycleOwner;

    /**
     * Both limits stay null until initView or updateLimits runs; isAmountInRange compares against
     * them directly, so one of those must be called before any amount is validated or next is
     * pressed.
     */
    private BigDecimal maxAmount;
    private BigDecimal minAmount;
    //endregion

    //region Constructor
    public CustomizedDepositPresenter(PersonalCustomizationDepositViewModel viewModel,
                                      PersonalCustomizationDepositDetailsActivity activity,
                                      CustomizedDepositView customizedDepositView) {
        this.wizard = viewModel;
        this.context = activity;
        this.lifecycleOwner = activity;
        this.view = customizedDepositView;

        // Starts with no pending error, so selection callbacks clear nothing until onNextClicked
        // has reported a missing choice.
        errorState = ErrorState.NoError;
    }
    //endregion

    //region Presentation Logic
    private List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> extractProductEntries(DepositProductsDetailsData response) {
        // Walks response, product details and product block, returning null as soon as any level
        // is missing; an empty product list is returned as is rather than as null. Along the way
        // the final pricing entry of each product is flagged as its last period, mutating the
        // response objects in place.
        if (response != null) {
            DepositProductsDetailsData.ProductsDetailsEntity prodDetails = response.getProductsDetails();
            if (prodDetails != null) {
                DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity productBlockEntity = prodDetails.getDepositProductBlock();
                if(productBlockEntity != null) {
                    List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> productEntries = productBlockEntity.getDepositProductEntry();

                    if (productEntries != null && !productEntries.isEmpty()) {
                        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct : productEntries) {
                            if (depositProduct.getPricingInfoBlock().getPricingInfoEntry() != null && !depositProduct.getPricingInfoBlock().getPricingInfoEntry().isEmpty()) {
                                DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity finalEntry = depositProduct.getPricingInfoBlock().getPricingInfoEntry()
                                        .get(depositProduct.getPricingInfoEntry().size() -1);
                                finalEntry.setLastPeriod(true);
                            }
                        }
                    }

                    return productEntries;
                }
            }
        }

        return null;
    }

    /**
     * Keeps an entry only when the amount lies within its first-placement bounds, both ends
     * inclusive. For example, with bounds 5,000 to 50,000, an amount of 5,000 or 50,000 is kept
     * while 4,999 is dropped. Entries keep their input order.
     */
    private ArrayList<CustomizedDepositProductEntry> filterByAmount(List<CustomizedDepositProductEntry> entries,
                                                                                                   BigDecimal amount) {
        ArrayList<CustomizedDepositProductEntry> filteredEntries = new ArrayList<>();
        for (CustomizedDepositProductEntry entry : entries) {
            BigDecimal minAmountLimit = entry.getPricingInfo().getMinAmountFirstPlacement();
            BigDecimal maxAmountLimit = entry.getPricingInfo().getMaxAmountFirstPlacement();

            if (amount.compareTo(minAmountLimit) >= 0) {
                if (amount.compareTo(maxAmountLimit) <= 0)
                    filteredEntries.add(entry);
            }
        }

        return filteredEntries;
    }

    /**
     * This method will filter deposit product entries by "single" (false) or "direct" (true).
     * @param entries product entries
     * @param debitType "single" or "direct" debit type
     */
    private ArrayList<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> filterByDebitType(List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> entries,
                                                                                                                                                 DepositAmountFragment.DebitType debitType) {
        // Both debit types accept only products whose saving-plan flag is exactly "N"; the
        // standing-order flag must then be exactly "False" for single debit or "True" for direct
        // debit. The comparisons are case-sensitive, and a null or empty flag rejects the product.
        // With DebitType.None the result is always empty.
        ArrayList<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> debitEntries = new ArrayList<>();

        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity de : entries) {
            String isSavings = de.getIsSavingPlans();
            String isDirectDebit = de.getIsStandingOrder();

            switch (debitType) {
                case SingleDebit:
                    if (isSavings != null && isSavings.equals("N")) {
                        if (!FormatUtils.isNullOrEmpty(isDirectDebit)) {
                            if (isDirectDebit.equals("False")) // only include false!
                                debitEntries.add(de);
                        }
                    }
                    break;
                case DirectDebit:
                    if (isSavings != null && isSavings.equals("N")) {
                        if (!FormatUtils.isNullOrEmpty(isDirectDebit)) {
                            if (isDirectDebit.equals("True")) // only include true!!
                                debitEntries.add(de);
                        }
                    }
                    break;
                case None:
                    break;
            }
        }

        return debitEntries;
    }

    /**
     * This method will filter deposit product entries by "term"
     * @param entries deposit products
     * @param termType term type
     */
    private ArrayList<CustomizedDepositProductEntry> filterByTerm(ArrayList<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> entries,
                                                                                                 DepositAmountFragment.TermType termType) {
        // Produces one CustomizedDepositProductEntry per accepted pricing entry, so a product with
        // several qualifying periods appears several times, each paired with its own pricing
        // entry. Only saving-plan "N" products qualify, and TermType.None accepts nothing.
        ArrayList<CustomizedDepositProductEntry> termEntries = new ArrayList<>();

        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity de : entries) {
            for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pie : de.getPricingInfoEntry()) {
                boolean accepted = false;
                int periodLength = pie.getPeriodLengthInDays();
                pie.getMaturityFromPeriodType();
                pie.getMaturityFromPeriodLength().intValue();
                String saving = de.getIsSavingPlans();

                // check entry fits current request
                switch (termType) {
                    case ShortTerm:
                        if (saving != null && saving.equals("N")) {
                            // get short term (below 6 months)
                            if (periodLength <= SHORT_TERM_PERIOD_MAX_DAYS) { // <= 182 days
                                accepted = true;
                            }
                        }
                        break;
                    case MediumTerm:
                        if (saving != null && saving.equals("N")) {
                            // get medium term (6 months to 12 months)
                            if (periodLength > SHORT_TERM_PERIOD_MAX_DAYS && periodLength <= MEDIUM_TERM_PERIOD_MAX_DAYS) {
                                accepted = true;
                            }
                        }
                        break;
                    case LongTerm:
                        if (saving != null && saving.equals("N")) {
                            // get only over one year
                            if (periodLength > MEDIUM_TERM_PERIOD_MAX_DAYS) {
                                accepted = true;
                            }
                        }
                        break;
                    case None:
                        break;
                }

                if (accepted) {
                    termEntries.add(new CustomizedDepositProductEntry(de, pie));
                }
            }
        }

        return termEntries;
    }

    /**
     * This method will build the list of deposits according to the type chosen by the user.
     * @param productEntries all deposit products
     * @param termType term type
     * @param debitType debit type
     */
    private ArrayList<CustomizedDepositProductEntry> buildCustomizedEntries(List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> productEntries,
                                                                                                           DepositAmountFragment.TermType termType, DepositAmountFragment.DebitType debitType) {

        // Debit filtering runs first on raw products, and term filtering then pairs them with
        // pricing entries; the amount filter has to come last because it reads limits from the
        // paired pricing info.
        ArrayList<CustomizedDepositProductEntry> entries =
                filterByTerm(filterByDebitType(productEntries, debitType), termType);

        // Only single debits are checked against first-placement amount bounds, using the sum
        // currently stored on the wizard; direct-debit entries pass without an amount check.
        if (debitType.equals(DepositAmountFragment.DebitType.SingleDebit)) {
            BigDecimal amount = wizard.getSum();
            entries = filterByAmount(entries, amount);
        }

        return entries;
    }

    /**
     * Builds the list from the term and debit types currently stored on the wizard; a response
     * with no product entries yields an empty list, which onSuccess reports as "no deposits".
     */
    private ArrayList<CustomizedDepositProductEntry> buildCustomizedEntries(DepositProductsDetailsData response) {
        // first extract products entries from item
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity> depositProductEntries = extractProductEntries(response);

        if (depositProductEntries == null)
            return new ArrayList<>();

        // build product set to view
        return buildCustomizedEntries(depositProductEntries, wizard.getSortingType(), wizard.getDepositType());
    }

    /**
     * Shows the loader, then observes the fetch with the activity as lifecycle owner; each of the
     * two callbacks ends the loading state and either shows an error or hands the filtered list to
     * the wizard.
     */
    private void requestCustomizedDeposits(String depositSum) {

        view.showLoading();

        wizard.fetchDepositProducts(depositSum, true, null).observe(lifecycleOwner,
                new ResponseObserver<>(new ResponseObserver.ResultListener<DepositProductsDetailsData>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError errorResponse,
                                       DepositProductsDetailsData response) {

                        String errorToShow;

                        // Return code RET011075 gets the dedicated no-deposits message; any other
                        // failure falls through to the general or mapped message below.
                        if (errorResponse.getReturnedCode().equals("RET011075")) { // no available deposits at this time

                            errorToShow = context.getString(R.string.depose_to_deposit_wizard_step1_error_customization_approval_no_deposits);
                            view.showError(errorToShow);

                        } else {
                            // Without a deposit repository there are no limits to pass to the
                            // error mapper, so a general error string is shown instead.
                            if (wizard.getDepositRepository() == null) {
                                errorToShow = context.getResources().getString(R.string.depose_to_deposit_wizard_general_error);
                            } else {
                                errorToShow = DepositErrorMapper.getErrorMessage(errorResponse, context,
                                        wizard.getDepositRepository().getMinLimit(),
                                        wizard.getDepositRepository().getMaxLimit());
                            }

                            view.showError(errorToShow);
                        }

                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(DepositProductsDetailsData data) {
                        view.hideLoading();

                        // The filtering reads the wizard's current term, debit type and sum, not
                        // values captured when the request started.
                        ArrayList<CustomizedDepositProductEntry> entries = buildCustomizedEntries(data);

                        // keep only entries with a numeric product order, sorted by it
                        entries = sortByProductOrder(entries);
                        // An empty list after filtering and ordering is shown with the same
                        // no-deposits message as the server-side RET011075 failure.
                        if (entries.isEmpty()) {
                            view.showError(context.getString(R.string.depose_to_deposit_wizard_step1_error_customization_approval_no_deposits));
                        } else {
                            wizard.setCustomizedEntries(entries);
                            view.showDepositOptions();
                        }
                    }
                }
        ));
    }

    /**
     * First drops every entry whose product order cannot be parsed as an int, which also covers a
     * null order; the comparator below can then parse without failing. The sort is descending:
     * orders "3", "1" and "x" give 3 then 1, with "x" removed.
     */
    private ArrayList<CustomizedDepositProductEntry> sortByProductOrder(ArrayList<CustomizedDepositProductEntry> details) {
        ArrayList<CustomizedDepositProductEntry> finalList = new ArrayList<>();
        for (CustomizedDepositProductEntry cde : details) {
            try {
                Integer.parseInt(cde.getDepositProduct().getProductOrder());
                finalList.add(cde);
            } catch (Exception ex) {
                ; // order field value is not numeric, ignore
            }
        }

        Collections.sort(finalList, new Comparator<CustomizedDepositProductEntry>() {
            @Override
            public int compare(CustomizedDepositProductEntry o1, CustomizedDepositProductEntry o2) {
                int order1 = Integer.parseInt(o1.getDepositProduct().getProductOrder());
                int order2 = Integer.parseInt(o2.getDepositProduct().getProductOrder());

                if (order1 > order2) {
                    return -1;
                } else if (order1 < order2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        return finalList;
    }

    /**
     * Does nothing unless the session and its account info both exist; both balances are then
     * passed to the view as plain toString output, without formatting.
     */
    private void showAccountBalances() {
        if (wizard.getUserSession() != null && wizard.getUserSession().getAccountInfoAndBalance() != null) {
            AccountBalanceResponse.AccountInfoAndBalance accountInfoAndBalance = wizard.getUserSession().getAccountInfoAndBalance();

            String balanceString = accountInfoAndBalance.getAccountBalance().toString();
            String availableBalanceString = accountInfoAndBalance.getAccountAvailableBalance().toString();

            view.showBalance(balanceString);
            view.showAvailableBalance(availableBalanceString);
        }
    }

    /**
     * Bounds are inclusive: an amount equal to minAmount or maxAmount is accepted. With
     * direct-debit limits, 0 fails and 2,000,000 passes.
     */
    private boolean isAmountInRange(BigDecimal amount) {
        if (amount.compareTo(minAmount) == -1) // lower than min
            return false;
        else if (amount.compareTo(maxAmount) == 1) // greater than max
            return false;

        return true;
    }

    /**
     * Direct debit always resets to 500; single debit restores the last amount typed while not in
     * direct debit, which onAmountChanged keeps in the wizard's updated sum. For DebitType.None
     * neither the wizard nor the field changes.
     */
    private void setDefaultAmount(DepositAmountFragment.DebitType debitType) {
        if (debitType.equals(DepositAmountFragment.DebitType.DirectDebit)) {
            wizard.setSum(CustomizedDepositPresenter.DIRECT_DEBIT_DEFAULT_AMOUNT);
            view.setAmount(CustomizedDepositPresenter.DIRECT_DEBIT_DEFAULT_AMOUNT.toString());
        } else if (debitType.equals(DepositAmountFragment.DebitType.SingleDebit)) {
            BigDecimal defaultSingle = wizard.getUpdatedSum();
            wizard.setSum(defaultSingle);
            view.setAmount(defaultSingle.toString());
        }
    }

    /**
     * None and SingleDebit read the repository's limits, so they require a deposit repository on
     * the wizard; DirectDebit uses the fixed constants and needs no repository.
     */
    private void updateLimits(DepositAmountFragment.DebitType debitType) {

        switch (debitType) {
            case None:
                minAmount = wizard.getDepositRepository().getMinLimitDecimal();
                maxAmount = wizard.getDepositRepository().getMaxLimitDecimal();

                break;
            case SingleDebit:
                minAmount = wizard.getDepositRepository().getMinLimitDecimal();
                maxAmount = wizard.getDepositRepository().getMaxLimitDecimal();
                break;
            case DirectDebit:
                minAmount = MIN_DIRECT_DEBIT_AMOUNT;
                maxAmount = MAX_DIRECT_DEBIT_AMOUNT;
                break;
        }
    }
    //endregion

    //region Public API
    public InputFilter[] getAmountInputFilters() {
        // A fresh filter array is returned on each call, so each field gets its own
        // DigitsInputFilter instance.
        return new InputFilter[]{new DigitsInputFilter()};
    }

    public TextWatcher getAmountTextWatcher() {
        return new AmountTextWatcher();
    }

    /**
     * Numeric keyboard that allows a decimal point; fractions are truncated to whole units when
     * the text is parsed.
     */
    public int getInputType() { return (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); }

    /**
     * Always loads the repository limits, whatever debit type is stored, so a restored
     * direct-debit selection is checked against repository limits until the debit type is clicked
     * again.
     */
    public void initView() {
        // read from wizard and set on screen
        minAmount = wizard.getDepositRepository().getMinLimitDecimal();
        maxAmount = wizard.getDepositRepository().getMaxLimitDecimal();

        BigDecimal sum = wizard.getSum();
        DepositAmountFragment.TermType st = wizard.getSortingType();
        DepositAmountFragment.DebitType dt = wizard.getDepositType();

        // format sum
        String formattedSum = FormatUtils.removeCommas(FormatUtils.formatWholeDown(sum));
        view.setAmount(formattedSum);
        view.announceAmount(formattedSum);

        view.setPeriodType(st);
        view.setDebitType(dt);
        view.updateSummary();

        showAccountBalances();
    }

    /**
     * Checks run in a fixed order: amount range first, then a missing period type, then a missing
     * debit type, then whether the sum was updated. Only when all pass is the product request
     * sent.
     */
    public void onNextClicked() {
        DepositAmountFragment.TermType sortingType = wizard.getSortingType();
        DepositAmountFragment.DebitType depositType = wizard.getDepositType();

        // are fields valid, i.e. amount and other things?
        if (isAmountInRange(wizard.getSum())) {

            if (sortingType == DepositAmountFragment.TermType.None || depositType == DepositAmountFragment.DebitType.None) {

                String errorString;

                // When both selections are missing, only the period error is shown and recorded,
                // so picking a period clears it even though the debit type is still unset.
                if (sortingType == DepositAmountFragment.TermType.None) {
                    errorState = ErrorState.NoPeriodType;
                    errorString = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_choose_availability);

                } else {
                    errorState = ErrorState.NoDebitType;
                    errorString = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_choose_deposit_type);
                }

                view.showStepError(errorString);

                AccessibilityHelper.announce(errorString, context);
            } else {
                // When the wizard reports an updated sum, an error dialog with the no-deposits
                // message is shown instead of a request.
                if (wizard.isSumUpdated()) {
                    String errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_customization_approval_no_deposits);
                    view.showErrorDialog(errorMessage);
                } else {
                    String depositSum = wizard.getSum().toString();

                    // For direct debit the request always carries "250" rather than the entered
                    // sum; single debit sends the wizard sum via BigDecimal.toString.
                    if (DepositAmountFragment.DebitType.DirectDebit.equals(depositType))
                        depositSum = "250"; // for direct debit only

                    requestCustomizedDeposits(depositSum);
                }

            }

        } else {
            String errorMessage;

            // custom message based on debit type, if applicable
            if (wizard.getDepositType() == DepositAmountFragment.DebitType.DirectDebit) {
                errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_direct_debit_deposit_error_amount_range,
                        FormatUtils.formatThousandsInteger(minAmount.toString()),
                        FormatUtils.formatThousandsInteger(maxAmount.toString()));
            } else {
                errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_single_deposit_error_amount_range,
                        FormatUtils.formatThousandsInteger(minAmount.toString()),
                        FormatUtils.formatThousandsInteger(maxAmount.toString()));
            }

            view.showStepError(errorMessage);
        }
    }

    /**
     * Clicking the current type clears it to None; any other type is stored and clears only a
     * pending NoDebitType error.
     */
    public void onDebitTypeSelected(DepositAmountFragment.DebitType type) {
        if (type == wizard.getDepositType()) // same type selected again - unselect
        {
            wizard.setDepositType(DepositAmountFragment.DebitType.None);
            view.setDebitType(DepositAmountFragment.DebitType.None);
        } else {
            wizard.setDepositType(type);
            view.setDebitType(type);

            if (errorState == ErrorState.NoDebitType) {
                errorState = ErrorState.NoError;
                view.clearErrorState();
            }
        }

        // Reset min / max limit - the user can now change amount as required
        updateLimits(type);
        setDefaultAmount(type);
    }

    /**
     * Same toggle rule as the debit type, but it changes no limits or amount, and it clears only a
     * pending NoPeriodType error.
     */
    public void onPeriodTypeSelected(DepositAmountFragment.TermType type) {
        if (type == wizard.getSortingType()) // selection undone
        {
            wizard.setSortingType(DepositAmountFragment.TermType.None);
            view.setPeriodType(DepositAmountFragment.TermType.None);
        } else {
            wizard.setSortingType(type);
            view.setPeriodType(type);

            if (errorState == ErrorState.NoPeriodType) {
                errorState = ErrorState.NoError;
                view.clearErrorState();
            }
        }
    }

    /**
     * An empty string counts as 0; any fraction is cut, not rounded, so "1234.9" becomes 1234. An
     * in-range value is written back to the field and the wizard, while an out-of-range value
     * leaves the previous sum untouched and only shows the range error.
     */
    public void onAmountChanged(String newAmount) {
        // parse and check in range
        BigDecimal parsedAmount = (newAmount.equals("")?new BigDecimal(0) : new BigDecimal(newAmount)).setScale(0, BigDecimal.ROUND_DOWN);

        if (isAmountInRange(parsedAmount)) {

            view.setAmount(parsedAmount.toString());

            BigDecimal amountToSave = parsedAmount;

            // The updated sum is kept only outside direct debit, so switching back to single debit
            // can restore the user's own amount rather than the 500 preset.
            if (!wizard.getDepositType().equals(DepositAmountFragment.DebitType.DirectDebit))
                wizard.setUpdatedSum(amountToSave);
            wizard.setSum(amountToSave);

            view.clearError();

        } else { // the amount is too low or too high
            String errorMessage;

            // custom message based on debit type, if applicable
            if (wizard.getDepositType() == DepositAmountFragment.DebitType.DirectDebit) {
                errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_direct_debit_deposit_error_amount_range,
                        FormatUtils.formatThousandsInteger(minAmount.toString()),
                        FormatUtils.formatThousandsInteger(maxAmount.toString()));
            } else {
                errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_single_deposit_error_amount_range,
                        FormatUtils.formatThousandsInteger(minAmount.toString()),
                        FormatUtils.formatThousandsInteger(maxAmount.toString()));
            }

            view.showAmountRangeError(errorMessage);
        }
    }
    //endregion

    //region Inner Classes
    public interface CustomizedDepositView {
        /**
         * Callbacks the presenter drives; every screen change above goes through these methods,
         * and nothing else in this class touches widgets.
         */
        void showError(String errorMsg);

        void showStepError(String errorMessage);

        void clearError();

        void clearErrorState();

        void onAmountEdited();

        void setPeriodType(DepositAmountFragment.TermType type);

        void setDebitType(DepositAmountFragment.DebitType type);

        void setAmount(String amount);

        void announceAmount(String amount);

        void showAmountRangeError(String errorMsg);

        void showBalance(String balance);

        void showAvailableBalance(String balance);

        void showLoading();

        void hideLoading();

        void showErrorDialog(String error);

        void showDepositOptions();

        void updateSummary();
    }

    /**
     * Unlike onAmountChanged, this watcher stores every typed value in the wizard without a range
     * check; the range is enforced later by onNextClicked.
     */
    public class AmountTextWatcher implements TextWatcher {

        /**
         * Will listen to changes in amount field and set values accordingly
         */
        @Override
        public void afterTextChanged(Editable s) {

            // The view is notified before parsing, so it learns of every edit, including one that
            // empties the field.
            view.onAmountEdited();

            if (!s.toString().isEmpty()) {

                // Fractions are truncated to whole units for the stored sum, while the field is
                // given back the text exactly as typed.
                BigDecimal newAmount = new BigDecimal(s.toString()).setScale(0, BigDecimal.ROUND_DOWN);
                wizard.setSum(newAmount);
                view.setAmount(s.toString());

            } else { // an empty string entered!! show original hint value
                // An emptied field is filled with the hint string and the sum drops to 0, which
                // fails any range whose minimum is above 0.
                view.setAmount(context.getString(R.string.deposit_how_amount));
                wizard.setSum(new BigDecimal(0));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    //endregion
}
