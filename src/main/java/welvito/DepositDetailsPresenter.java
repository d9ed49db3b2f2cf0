/*
 * Fills a deposit-details screen of a wizard from the placement data and the selected product held
 * in a shared DeposeToWelviToViewModel, pushing every piece of text to a DepositDetailsView.
 * loadDetails is the entry point: loadDepositDetails picks one of two paths depending on whether a
 * product is selected, then shows the amount, the notes, the renewal text, the dates, the note
 * lines and, only with a selected product, the per-period interest table. The activity passed to
 * the constructor serves both as the Context for string resources and as the LifecycleOwner for
 * the server request that may fill in the rate later. Click listeners route taps back to the view,
 * wrapped in ClickTracer enter/exit calls.
 */
package welvito;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel.InfoType;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment.DepositOptionView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.format.FormatUtils;
import deposit.details.InterestTextFormatter;
import deposit.details.InterestTextFormatter.InterestInfo;
import app.livedata.ResponseObserver;
import tracing.ClickTracer;
import wizard.SolbelioViewModel;

public class DepositDetailsPresenter {
    private final String componentCode = "1";
    private final String componentCodeFixedRate = "2";
    private final int MIN_PERIOD_NUM_VALUE = 0;
    private final String periodDay = "D";
    private final String periodMonth = "M";
    private final String periodYear = "Y";
    private final String bonusTypeCodeVerySpecial = "02";
    private final SolbelioViewModel solbelioProvider;
    private DeposeToWelviToViewModel wizardState;
    /**
     * Product category codes compared against productCategory in formatRate, getBasicInterestNote
     * and loadDepositDetails; category 6 is the only one shown with the variable-plus-spread form.
     */
    private final String track_category_variable = "6";
    private final String track_category_fixed = "5";
    private final String track_category_specialRate = "7";
    /**
     * Renewal codes matched against the placement's renew code; "0" selects the no-renewal text in
     * showRenewals, while "1" and "2" enable the renewal and fixed-rate notes.
     */
    private final String renewalCode_no_renewal = "0";
    private final String renewalCode_renewalWithGrace = "2";
    private final String renewalCode_renewalWithoutGrace = "1";
    /**
     * Compared against the channel's maximum renewal count, not against the renew code, so a count
     * of exactly "1" gets the singular renewal text.
     */
    private final String renewCodeDefault = "1";
    private DepositDetailsView view;
    private Context context;
    private TermDepositPlacementData.PlacementDetails placementDetails;
    private LifecycleOwner lifecycleOwner;
    private Boolean enabled;


    /**
     * The activity is stored twice, once as Context for resources and once as LifecycleOwner so
     * the server observer in loadRateFromServer follows the activity's lifecycle. Creating the
     * presenter also writes MainInfoType into the shared wizard state.
     */
    public DepositDetailsPresenter(SolbelioViewModel solbelioProvider, DeposeToWelviToActivity activity, DeposeToWelviToViewModel welviToViewModel, DepositDetailsView view) {
        this.context = activity;
        this.lifecycleOwner = activity;
        this.solbelioProvider = solbelioProvider;
        this.wizardState = welviToViewModel;
        this.view = view;
        wizardState.setInfoType(InfoType.MainInfoType);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Adds the bottom button only when isWfAllowed is true; a tap on it reaches view.onContinue
     * through ContinueClickListener.
     */
    public void showContinueButton() {
        if (isWfAllowed()) {
            BottomContinueButtonView continueButton = new BottomContinueButtonView(context, false);
            continueButton.setOnClickListener(new ContinueClickListener());
            view.showBottomButton(continueButton);
        }
    }

    /**
     * Needs a selected product in the wizard state, because findCurrentPricingEntry reads its
     * pricing list. Returns "" when no entry matches the selected period number.
     */
    public String getIndexRate() {
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntry = findCurrentPricingEntry();
        if (pricingInfoEntry != null) {
            return pricingInfoEntry.getMainTrackIndexRate();
        }
        return "";
    }

    /**
     * Rendering runs first and the loaded signal follows; when the rate comes from the server, it
     * can reach the view after showDetailsLoaded has run.
     */
    public void loadDetails() {
        TermDepositPlacementData termDepositPlacementData = wizardState.getPlacementData();
        loadDepositDetails(termDepositPlacementData);
        view.showDetailsLoaded();
    }

    /**
     * Notes are added in a fixed order: renewal, index rate, minimum interest, bonus, fixed rate.
     * The renewal and index-rate notes already end with a newline, and the minimum-interest and
     * fixed-rate notes get theirs here, only when they have text.
     */
    private void updateNotes(TermDepositPlacementData.PlacementDetails placementDetails) {
        String notes = "";
        if (placementDetails != null) {
            notes += getRenewalNote(placementDetails.getRenewCode());
            notes += getBasicInterestNote();
            String minInterestNote = getMinInterestNote();
            if(FormatUtils.hasText(minInterestNote)) {
                notes += minInterestNote + "\n";
            }
            notes += getBonusNote(placementDetails.getBonusType(), placementDetails.getMainTrack().getBonusFromBase());
            String fixedRateNote = getFixedRateNote(placementDetails.getRenewCode(), placementDetails.getZakinRegulationSign());
            if (FormatUtils.hasText(fixedRateNote)) {
                notes += fixedRateNote + "\n";
            }
        }

        // When no note has text the bottom button is hidden rather than a notes area, so an empty
        // note set also removes the continue button.
        if (FormatUtils.hasText(notes)) {
            view.showBonusNote(notes);
        } else {
            view.hideBottomButton();
        }
    }

    /**
     * Chooses where the rate text comes from: a new deposit with the recommended details state
     * takes the first pricing entry of the selected product, any other new deposit shows a "--"
     * placeholder until loadRateFromServer answers, and the remaining case formats the placement's
     * own main track with an index rate of 0.
     */
    private void showRate(TermDepositPlacementData.MainTrack mainTrack, String bonusTypeCode, String productCategory) {
        String rate;
        double indexRate;
        double bonusFromBase = mainTrack.getBonusFromBase();
        if (isNewDeposit()) {
            if(wizardState.getDetailsState() != null && wizardState.getDetailsState().equals(DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded)) {
                DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntry = wizardState.getSelectedProduct().getPricingInfoBlock().getPricingInfoEntry().get(0);
                indexRate = pricingInfoEntry.getMainTrackCalculatedVariableRate();
                rate = formatRate(String.valueOf(pricingInfoEntry.getMainTrackFixedRate()),pricingInfoEntry.getMainTrackVariable(), pricingInfoEntry.getMainTrackSpread(), productCategory, bonusTypeCode, indexRate, bonusFromBase);
            } else {
                // the rate is shown once the server answers
                loadRateFromServer(productCategory, bonusTypeCode, bonusFromBase);
                // The placeholder remains on screen if the server call fails, because onFail in
                // loadRateFromServer does nothing.
                rate = "--"; // dummy rate
            }
        } else {
            indexRate = 0;
            rate = formatRate(mainTrack.getFixedRate(), mainTrack.getVariable(), Double.valueOf(mainTrack.getSpread()), productCategory, bonusTypeCode, indexRate, bonusFromBase);
        }
        view.showRate(rate);
    }

    /**
     * Builds the rate text by category. Categories 5 and 7 give fixedRate plus "%"; for example
     * "3.1" becomes "3.1%". Category 6 gives variable, then the separator character and spread
     * with "+", then the index rate in parentheses, so variable "P", spread 0.5 and index 1.2 give
     * "P", the separator, "0.5+(1.2)". Any other category yields "" before the bonus step.
     */
    private String formatRate(String fixedRate, String variable, double spread, String productCategory, String bonusTypeCode, double indexRate, double bonusFromBase) {
        String calculation = "";
        if (productCategory.equals(track_category_fixed) || productCategory.equals(track_category_specialRate)) {
            calculation = fixedRate + "%";
        } else if (productCategory.equals(track_category_variable)) {
            if (spread >= 0) {
                calculation = variable + "ו" + spread + "+" + "(" + indexRate + ")";
            } else {
                // A negative spread brings its own minus sign when concatenated, so spread -0.3
                // with index 1.2 gives "P-0.3(1.2)", with no separator and no "+".
                calculation = variable + spread + "(" + indexRate + ")";
            }
        }

        // For bonus type "02", the include-bonus text with bonusFromBase is appended after the
        // rate, even when the rate part is empty.
        if (bonusTypeCode.equals(bonusTypeCodeVerySpecial)) {
            calculation = calculation + " (" + context.getString(R.string.depose_to_deposit_include_bonus_rate, String.valueOf(bonusFromBase)) + ") ";
        }

        return calculation;
    }

    /**
     * renewCode must be non-null here, since equals is called on it directly. For a count of "3"
     * the text is "3", the renewals-end string and the description, each separated by a space.
     */
    private void showRenewals(String renewCode, String channelMaxRenewals, String renewDescription) {

        if (renewCode.equals(renewalCode_no_renewal)) {
            view.showRenewalText(context.getString(R.string.no_renewal));
        } else if (channelMaxRenewals.equals(renewCodeDefault)) {
            view.showRenewalText(context.getString(R.string.renewal_one) + " " + renewDescription);
        } else {
            view.showRenewalText(channelMaxRenewals + " " + context.getString(R.string.renewals_end) + " " + renewDescription);
        }
    }

    /**
     * Caches the placement details in a field, then renders. With no selected product the name and
     * rate come from the placement data; with a selected product InterestTextFormatter builds the
     * title, the rate and an optional click-through for the selected period.
     */
    private void loadDepositDetails(TermDepositPlacementData termDepositPlacementData) {
        placementDetails = termDepositPlacementData.getTermDepositPlacement().getPlacementDetails();
        if (wizardState.getSelectedProduct() == null) {
            view.showProductName(termDepositPlacementData.getProductLongName());
            // The product family is parsed to an int and back to text so a value such as "06"
            // becomes "6" and can match the category codes in formatRate; a non-numeric family
            // throws NumberFormatException.
            showRate(placementDetails.getMainTrack(), placementDetails.getBonusType(), String.valueOf(Integer.parseInt(placementDetails.getProductFamily())));
        }
        else {
            view.showProductName(wizardState.getSelectedProduct().getProductLongName());
            InterestInfo interestInfo = InterestTextFormatter.buildInterestInfo(context, wizardState.getSelectedProduct(),
                    InterestTextFormatter.findPeriodIndex(wizardState.getSelectedProduct(), wizardState.getSelectedPeriodNumber()));
            view.showProductTitle(interestInfo.getRateTypeText());

            String bonusType = placementDetails.getBonusType();
            Double bonusFromBase = placementDetails.getMainTrack().getBonusFromBase();
            String rateText = interestInfo.getRateText().toString();
            // For bonus type "02" the include-bonus text is placed before the formatter's rate
            // text, unlike formatRate, which appends it after.
            if(bonusType.equals(bonusTypeCodeVerySpecial)){
                rateText = " (" + context.getString(R.string.depose_to_deposit_include_bonus_rate, FormatUtils.formatCentsDown(bonusFromBase)) + ") " + rateText;
            }

            view.showRate(rateText);

            // The result listener is attached only when the formatter says there is interest info
            // to show.
            if (interestInfo.isShowInterestInfo()) {
                view.addResultClickListener(new ResultClickListener(interestInfo));
            }
        }

        showDepositAmount(placementDetails.getDepositAmount());

        // Pending Solbelio data takes priority over the text lines carried in the placement data.
        if (solbelioProvider.hasSolbelioData() && solbelioProvider.isPending()) {
            showSolbelioLines();
        } else {
            // The body and footer lines from the placement response are joined directly, with no
            // separator between them.
            String solbelioTextLines = termDepositPlacementData.getSolbelioTextLines();
            String solbelioFooterTextLines = termDepositPlacementData.getSolbelioFooterTextLines();
            view.showNotes(solbelioTextLines + solbelioFooterTextLines);
        }
        showRenewals(placementDetails.getRenewCode(), placementDetails.getChannelMaxRenewals(), placementDetails.getRenewDescription());

        showValueDate(placementDetails.getValueDate());
        showMaturityDate(placementDetails.getFixedMaturityDate());
        updateNotes(placementDetails);
        // The period table is built only when a product is selected, because showInterestTable
        // reads that product's period list.
        if (!isNewDeposit()) {
            showInterestTable();
        }
    }

    private void showValueDate(String valueDate) {
        view.setValueDate(FormatUtils.formatCompactDate(valueDate));
    }

    /**
     * A deposit counts as new exactly when the wizard state holds no selected product.
     */
    private boolean isNewDeposit() {
        return wizardState.getSelectedProduct() == null;
    }

    /**
     * Searches only the first deposit product entry of the response. The loop does not stop at a
     * match, so when several entries share the selected period number the last one wins; entries
     * whose period number does not parse are skipped. Returns null when nothing matches.
     */
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity findPricingEntry(DepositProductsDetailsData productsDetailsData) {
        int periodNum = wizardState.getSelectedPeriodNumber();
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> pricingInfoBlock = productsDetailsData.getProductsDetails().getDepositProductBlock().getDepositProductEntry().get(0).getPricingInfoEntry();
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntity = null;
        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity entry : pricingInfoBlock) {
            Integer entryPeriodNum = FormatUtils.parseIntOrNull(entry.getPeriodNum());
            if (entryPeriodNum != null && entryPeriodNum == periodNum) {
                pricingInfoEntity = entry;
            }
        }
        return pricingInfoEntity;
    }

    /**
     * Same matching rule as findPricingEntry, applied to a list passed in: the last entry whose
     * parsed period number equals periodNum is returned, and a null list returns null.
     */
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity findPricingEntryInList(List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> pricingInfoEntries, int periodNum) {
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity entity = null;
        if(pricingInfoEntries == null){
            return null;
        }

        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity entry : pricingInfoEntries) {
            Integer entryPeriodNum = FormatUtils.parseIntOrNull(entry.getPeriodNum());
            if (entryPeriodNum != null && entryPeriodNum == periodNum) {
                entity = entry;
            }
        }
        return entity;
    }

    /**
     * Unlike the two searches above, this compares the period number as text with the decimal form
     * of the selected number and returns the first match, so an entry must hold exactly that text
     * to be found.
     */
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity findCurrentPricingEntry() {
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> pricingEntryList = wizardState.getSelectedProduct().getPricingInfoEntry();
        int periodNum = wizardState.getSelectedPeriodNumber();
        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntity : pricingEntryList) {
            if (pricingInfoEntity.getPeriodNum().equals("" + periodNum)) {
                return pricingInfoEntity;
            }
        }
        return null;
    }

    /*
    index rate note, only for products of the variable category
     */
    private String getBasicInterestNote() {
        // The index rate text is parsed as a Double and printed again with String.valueOf, so
        // "1.5" and "1.50" both appear as "1.5" in the note; a non-numeric index rate throws
        // NumberFormatException.
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity selectedProductEntity = wizardState.getSelectedProduct();
        String note = selectedProductEntity != null && wizardState.getSelectedProduct().getProductCategory().equals(track_category_variable) ? getIndexRate() : "";

        //building note text
        if (!note.equals("")) {
            Double productIndex = Double.parseDouble(note);
            note = context.getResources().getString(R.string.basic_interest_note, String.valueOf(productIndex));
            note += "\n";
        }

        return note;
    }

    /**
     * Returns the note only for bonus type "02" with a non-null bonus; bonusTypeCode itself must
     * not be null.
     */
    private String getBonusNote(String bonusTypeCode, Double bonusFromBase) {
        if (bonusFromBase != null && bonusTypeCode.equals(bonusTypeCodeVerySpecial)) {
            return context.getResources().getString(R.string.depose_in_app_note, bonusFromBase.toString());
        } else {
            return "";
        }
    }

    /**
     * periodNumber is compared with periodicityLength; showInterestTable passes the periodicity
     * length as periodNumber and the period length as periodicityLength. When they match, for
     * example 12 and 12 with type "M", the text is the exit-at-end string, "12" and the month unit
     * name; otherwise the periodic format is used.
     */
    private String getExitStopText(String periodicityType, int periodNumber, int periodicityLength) {

        if (periodNumber == periodicityLength) {
            return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stops_in_the_end_of) + " " + periodNumber + " " + getPeriodUnitName(periodicityType);
        } else {
            return getPeriodFormat(periodicityType, periodNumber);
        }
    }

    /**
     * All three conditions are needed: a renew code of "1" or "2", the wizard state reporting
     * isLoading, and the regulation sign set.
     */
    private String getFixedRateNote(String renewCode, boolean zakinSign) {
        if(renewCode != null && (renewCode.equals(renewalCode_renewalWithoutGrace) || renewCode.equals(renewalCode_renewalWithGrace)) && wizardState.isLoading() && zakinSign){
            return context.getResources().getString(R.string.fixed_rate_note);
        }
        return "";
    }

    private String getMinInterestNote(){

        // Without a selected product, a null list is passed, so no entry is found and the note is
        // "".
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingEntry = findPricingEntryInList(wizardState.getSelectedProduct() != null ? wizardState.getSelectedProduct().getPricingInfoEntry() : null, wizardState.getSelectedPeriodNumber());

        if (pricingEntry != null) {
            Double minInterest = pricingEntry.getMinimalInterestForCalcDouble();
            // A minimum interest of 0 is treated like a missing value and produces no note.
            if (minInterest != null && minInterest != 0) {
                // The pattern always prints two decimals, so 1.5 becomes "1.50" and 2 becomes
                // "2.00".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String formatMinInterest = decimalFormat.format(minInterest);
                return context.getString(R.string.min_interest_note, formatMinInterest);
            }
        }
        return "";
    }


    /**
     * Durations 1 and 2 have their own strings for each unit; any other duration is passed as a
     * format argument, so 3 months uses the "M" string with 3. A null or unknown period type gives
     * "".
     */
    private String getPeriodFormat(String periodType, int duration) {
        if (periodType == null) {
            return "";
        }
        switch (periodType) {
            case periodDay:
                if (duration == 1) {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D_everyday);
                } else if (duration == 2) {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D_every_two_days);
                } else {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D, duration);
                }
            case periodMonth:
                if (duration == 1) {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M_every_month);
                } else if (duration == 2) {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M_every_two_months);
                } else {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M, duration);
                }
            case periodYear:

                if (duration == 1) {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y_every_year);
                } else if (duration == 2) {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y_every_two_year);
                } else {
                    return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y, duration);
                }
            default:
                return "";
        }
    }

    /**
     * A null renew code is allowed here and gives no note; codes "1" and "2" give the renewal note
     * followed by a newline.
     */
    private String getRenewalNote(String renewCode) {
        String note = "";
        if (renewCode != null && (renewCode.equals(renewalCode_renewalWithGrace) || renewCode.equals(renewalCode_renewalWithoutGrace))) {
            note += context.getString(R.string.renewal_deposit_note);
            note += "\n";
        }
        return note;
    }

    /**
     * Period numbers 0 to 9 each map to their own label; any other number leaves the label "".
     */
    private String getExitStopLabel(int periodNum) {
        String exitStopLabel = "";

        switch (periodNum) {
            case MIN_PERIOD_NUM_VALUE:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_0);
                break;
            case 1:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_1);
                break;
            case 2:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_2);
                break;
            case 3:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_3);
                break;
            case 4:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_4);
                break;
            case 5:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_5);
                break;
            case 6:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_6);
                break;
            case 7:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_7);
                break;
            case 8:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_8);
                break;
            case 9:
                exitStopLabel = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_9);
                break;
        }
        return exitStopLabel;
    }

    /* M - month
       Y - year
       D - day
     */
    private String getPeriodUnitName(String periodUnit) {
        // Switching on a String throws NullPointerException when periodUnit is null, so callers
        // must pass a non-null unit; an unknown unit gives "".
        String periodUnitName = "";
        switch (periodUnit) {
            case periodDay:
                periodUnitName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_map_D);
                break;
            case periodMonth:
                periodUnitName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_map_M);
                break;
            case periodYear:
                periodUnitName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_map_Y);
                break;
        }

        return periodUnitName;
    }

    /**
     * Asks for the product details using the product code and deposit amount from the placement
     * data and the current account id from the cache manager. The answer arrives asynchronously
     * through the observer, so the method returns null right away, and showRate does not use that
     * value.
     */
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity loadRateFromServer(final String productCategory, final String bonusTypeCode, final double bonusFromBase) {
        String productCode = wizardState.getPlacementData().getProductCode();
        String openingAmount = wizardState.getPlacementData().getTermDepositPlacement().getPlacementDetails().getDepositAmount();
        String userAccountNumberAsStr = DiscountApplication.cacheManager.getCurrentAccountId();

        wizardState.requestProductsDetails(openingAmount, true, productCode, userAccountNumberAsStr).observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<DepositProductsDetailsData>() {
            @Override
            public void onSuccess(DepositProductsDetailsData data) {
                // Uses findPricingEntry, so the rate shown comes from the last entry in the first
                // product whose period number matches the wizard's selected period.
                DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingEntry = findPricingEntry(data);
                String rate = formatRate(String.valueOf(pricingEntry.getMainTrackFixedRate()), pricingEntry.getMainTrackVariable(), pricingEntry.getMainTrackSpread(), productCategory, bonusTypeCode, pricingEntry.getMainTrackCalculatedVariableRate(), bonusFromBase);
                // Replaces the "--" placeholder that showRate put on screen while the request was
                // running.
                view.showRate(rate);
            }

            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, DepositProductsDetailsData data) {

            }
        }));
        return null;

    }

    private void showDepositAmount(String depositAmount) {
        view.showAmount(depositAmount);
        view.showAmountLabel(depositAmount);
    }

    /**
     * Builds one header row and then one row per deposit period of the selected product. The
     * header reuses its titles as accessibility labels, while body rows use the dedicated
     * accessibility table titles.
     */
    private void showInterestTable() {

        ArrayList<DepositOptionView> list = new ArrayList<>();
        String period = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_interest_table_title_period);
        String duration = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_interest_table_title_duration);
        String interest = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stops_table_title_interest);

        // header
        DepositOptionView headerView = new DepositOptionView(context, period, duration, interest, true, period, duration, interest);
        list.add(headerView);

        String accessibilityTitlePeriod = context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_table_period);
        String accessibilityTitleDuration = context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_table_duration);
        String accessibilityTitleInterest = context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_table_interest);

        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity selectedProductEntity = wizardState.getSelectedProduct();
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity> depositPeriodEntryList = selectedProductEntity.getDepositPeriodBlock().getDepositPeriodEntry();
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity depositPeriodEntry;
        String currentPeriod;
        String currentDuration;
        String currentInterest;
        int durationEnd = 0;
        int durationStart = 0;

        // body
        for (int periodIndex = 0; periodIndex < depositPeriodEntryList.size(); periodIndex++) {
            depositPeriodEntry = depositPeriodEntryList.get(periodIndex);
            // The last row gets the maturity-date label for categories "10" and "11", the
            // exit-at-maturity label for other categories, and every earlier row uses
            // getExitStopLabel with its period number.
            if ((periodIndex + 1 == depositPeriodEntryList.size()) && (selectedProductEntity.getProductCategory().equals("10") || selectedProductEntity.getProductCategory().equals("11"))) {
                currentPeriod = context.getResources().getString(R.string.maturity_date);

            } else {
                // Integer.valueOf throws NumberFormatException for a non-numeric period number on
                // any row that is not the last.
                currentPeriod = (periodIndex + 1 == depositPeriodEntryList.size()) ? context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_maturity) : getExitStopLabel(Integer.valueOf(depositPeriodEntry.getPeriodNum()));
            }
            // Durations add up across rows and each row starts one past the previous end, so
            // period lengths 3, 3 and 6 give "0-3", "4-6" and "7-12", each followed by the unit
            // name.
            durationEnd += depositPeriodEntry.getPeriodLength();
            currentDuration = durationStart + "-" + durationEnd + " " + getPeriodUnitName(depositPeriodEntry.getPeriodType());
            durationStart = durationEnd + 1;
            // Only the first row can show the exit-at-end text from getExitStopText; later rows
            // always use the periodic format of their periodicity type and length.
            currentInterest = (periodIndex == 0) ? getExitStopText(depositPeriodEntry.getPeriodicityType(), depositPeriodEntry.getPeriodicityLength(), depositPeriodEntry.getPeriodLength()) : getPeriodFormat(depositPeriodEntry.getPeriodicityType(), depositPeriodEntry.getPeriodicityLength());
            DepositOptionView bodyView = new DepositOptionView(context, currentPeriod, currentDuration, currentInterest, false, accessibilityTitlePeriod, accessibilityTitleDuration, accessibilityTitleInterest);
            list.add(bodyView);
        }

        view.showRecommendedTable(list);
    }


    /**
     * Builds the notes from the pending SolbelioData held by the provider instead of the lines that
     * came with the placement response.
     */
    private void showSolbelioLines() {
        StringBuilder finalText = new StringBuilder();
        SolbelioData solbelioData = solbelioProvider.currentSolbelioData();

        String line = solbelioData.getSolbelioNumberOfLines();
        if (!FormatUtils.isNullOrEmpty(line)) {
            // The line count bounds the loop rather than the list size, so a count larger than the
            // text list throws IndexOutOfBoundsException; each item is appended through its string
            // form and followed by a newline.
            int lineCount = Integer.parseInt(line);
            SolbelioData.SolbelioTextBlock solbelioTextBlock = solbelioData.getSolbelioTextBlockList();
            if (solbelioTextBlock != null) {
                List<SolbelioData.SolbelioTextBlock.SolbelioText> solbelioTextList = solbelioTextBlock.getSolbelioTextList();
                if (solbelioTextList != null) {
                    for (int i = 0; i < lineCount; i++) {
                        finalText.append(solbelioTextList.get(i));
                        finalText.append("\n");
                    }
                }
            }
        }

        // Unlike the body count, the footer count is parsed only once a footer list is present,
        // and it too must not exceed that list's size.
        String footerLine = solbelioData.getSolbelioFooterNumberOfLines();
        SolbelioData.SolbelioFooterBlock solbelioFooterBlockList = solbelioData.getSolbelioFooterBlockList();
        if (solbelioFooterBlockList != null) {
            List<SolbelioData.SolbelioFooterBlock.SolbelioFooter> solbelioFooterList = solbelioFooterBlockList.getSolbelioFooterList();
            if (solbelioFooterList != null) {
                int solbelioFooterCount = Integer.parseInt(footerLine);
                for (int i = 0; i < solbelioFooterCount; i++) {
                    finalText.append(solbelioFooterList.get(i));
                    finalText.append("\n");
                }
            }
        }

        view.showNotes(finalText.toString());
    }

    private void showMaturityDate(String fixedMaturityDate) {
        view.showMaturityLabel(FormatUtils.formatCompactDate(fixedMaturityDate));
    }


    /**
     * Any value other than exactly "N" allows the continue button; the comparison is
     * case-sensitive, so "n" still allows it.
     */
    public boolean isWfAllowed() {
        return !wizardState.getPlacementData().getTermDepositPlacement().getPlacementDetails().getIsWF().equals("N");
    }

    /**
     * Holds the InterestInfo built in loadDepositDetails and hands it back to the view on each
     * tap.
     */
    public class ResultClickListener implements View.OnClickListener {

        InterestInfo result;

        public ResultClickListener(InterestInfo result) {
            this.result = result;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The finally block makes sure ClickTracer.onClickExit runs even if the view throws,
            // keeping enter and exit calls paired.
            try {
                view.showResult(result);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Attached only to the button made in showContinueButton; the same try/finally pairing keeps
     * the tracer enter and exit calls balanced.
     */
    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                view.onContinue();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Screen callbacks the presenter drives; every method is called from this class, and
     * onContinue and showResult run in response to taps.
     */
    public interface DepositDetailsView {
        void showResult(InterestInfo result);

        void addResultClickListener(ResultClickListener resultClickListener);

        void showBonusNote(String bonusNote);

        void showBottomButton(BottomContinueButtonView button);

        void hideBottomButton();

        void showProductTitle(String productTitle);

        void showRate(CharSequence rate);

        void showMaturityLabel(String text);

        void showRenewalText(String renewal);

        void showProductName(String productName);

        void showDetailsLoaded();

        void showRecommendedTable(ArrayList<DepositOptionView> depositInfoList);

        void setValueDate(String dateString);

        void showAmount(String amount);

        void showAmountLabel(String amount);

        void showNotes(String notes);

        void onContinue();
    }
}
