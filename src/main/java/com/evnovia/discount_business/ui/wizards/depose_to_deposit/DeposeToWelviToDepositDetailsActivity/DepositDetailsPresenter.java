/*
 * Fills the deposit details screen from a single deposit product entry held by
 * DepositDetailsViewModel. loadDetails is the only public entry point that fills the screen; it
 * runs the binding steps in a fixed order: name and title, interest info row, accessibility
 * summary, reference number, description, rates table, exit-stop interest table, notes and bottom
 * link. Every result goes out through the DepositDetailsView interface. The same activity object
 * is also the Context used for string resources and for starting activities. The table rows are
 * built entry by entry, and a running start and total turn consecutive period lengths into ranges.
 * rateCounter keeps its count from row to row of the rates table.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.ui.current_account.CreditFrameActivity;
import com.evnovia.discount_business.ui.deposits.InterestsTableAdapter;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment.DepositOptionView;

import deposit.details.InterestTextFormatter;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;

public class DepositDetailsPresenter {

    private final String dayCode;
    private final String monthCode;
    private final String yearCode;
    private Context context;
    /**
     * Copied from the view model when the presenter is built, and used to find the period index
     * for the interest info row.
     */
    private int selectedIndex;
    private LifecycleOwner lifecycleOwner;
    /**
     * Decides in loadDetails whether the recommended or the single binding fills the info row.
     */
    private DeposeToWelviToDepositDetailsActivity.DepositType mode;
    /**
     * The product entry read by every section; it is taken from the view model once, in the
     * constructor.
     */
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity entry;
    private DepositDetailsViewModel viewModel;
    private DepositDetailsView view;
    // Rows of category "2" seen so far: the first shows the fixed rate, later ones the spread
    private int rateCounter = 0;
    /**
     * Click span placed over the link sentence in the notes; a tap starts CreditFrameActivity from
     * the presenter's context.
     */
    private class CreditFrameSpan extends ClickableSpan{

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, CreditFrameActivity.class);
            context.startActivity(intent);
        }
    }
    /**
     * The activity argument is stored as the view, the Context and the LifecycleOwner, so it must
     * be all three. Entry, mode and selected index are read once here; the view model has no
     * setters, so these copies stay equal to its values.
     */
    public DepositDetailsPresenter(DepositDetailsViewModel viewModel, DeposeToWelviToDepositDetailsActivity view){
        this.dayCode = "D";
        this.monthCode = "M";
        this.yearCode = "Y";
        this.viewModel = viewModel;
        this.entry = viewModel.getEntry();
        this.mode = viewModel.getMode();
        this.view = view;
        this.context = view;
        this.lifecycleOwner = view;
        this.selectedIndex = viewModel.getSelectedIndex();
    }

    /**
     * True only for category codes "2", "10" and "11"; a null or empty category gives false.
     * showRatesTable builds data rows only when this holds.
     */
    private boolean isRateCategory() {
        String productCategory = entry.getProductCategory();
        return !FormatUtils.isNullOrEmpty(productCategory) &&
                (productCategory.equals("2") || productCategory.equals("10") || productCategory.equals("11"));
    }


    /**
     * Used for the first deposit period only. When the periodicity length equals the period
     * length, the text is the end-of phrase plus the length and unit; for example, type "M" with
     * 12 and 12 gives the phrase, " 12 " and the month unit name. Otherwise the periodic phrase is
     * used.
     */
    private String buildExitStopText(String periodicityType, int periodicityLength, int periodLength) {
        if(periodicityLength == periodLength){
            return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stops_in_the_end_of) +" "+ periodicityLength +" "+ getPeriodUnitName(periodicityType);
        }else {
            return buildPeriodicityText(periodicityType, periodicityLength);
        }
    }

    /**
     * Lengths 1 and 2 have their own fixed strings for each unit; any other length goes into the
     * unit's format string, so "D" with 5 formats the D string with 5. A null or unknown type
     * returns "".
     */
    private String buildPeriodicityText(String periodicityType, int periodicityLength) {
        if (periodicityType != null) {
            switch (periodicityType) {
                case "D":
                    if(periodicityLength == 1){
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D_everyday);
                    }else if(periodicityLength == 2){
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D_every_two_days);
                    }else {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_D, periodicityLength);
                    }
                case "M":
                    if(periodicityLength == 1){
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M_every_month);
                    }else if(periodicityLength == 2){
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M_every_two_months);
                    }else {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_M, periodicityLength);
                    }
                case "Y":
                    if(periodicityLength == 1){
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y_every_year);
                    }else if(periodicityLength == 2){
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y_every_two_year);
                    }else {
                        return context.getResources().getString(R.string.depose_to_deposit_wizard_step1_exit_stop_format_Y, periodicityLength);
                    }
            }
        }

    return "";
    }

    /**
     * Only period numbers 0 to 9 have names; any other number yields "". Callers convert the
     * period number with Integer.valueOf, which throws NumberFormatException on a non-integer
     * string.
     */
    private String getExitStopName(int periodNum) {
        String periodName = "";
        switch (periodNum){
            case 0:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_0);
                break;
            case 1:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_1);
                break;
            case 2:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_2);
                break;
            case 3:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_3);
                break;
            case 4:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_4);
                break;
            case 5:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_5);
                break;
            case 6:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_6);
                break;
            case 7:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_7);
                break;
            case 8:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_8);
                break;
            case 9:
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_9);
                break;
        }
        return periodName;
    }

    /**
     * Returns "" for any type other than "D", "M" and "Y"; a null type throws
     * NullPointerException, as any switch on a null String does.
     */
    private String getPeriodUnitName(String periodType) {
        String periodName = "";
        switch (periodType){
            case "D":
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_map_D);
            break;
            case "M":
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_map_M);
                break;
            case "Y":
                periodName = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_map_Y);
                break;
        }
        return periodName;
    }

    /**
     * The link URL resource goes to view.openUrl during loadDetails, before the link text is set.
     */
    private void showBottomLink() {
        view.openUrl(context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_bottom_link_url));
        StringBuilder sb = new StringBuilder();
        sb.append(context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_bottom_link_text));
        SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span runs from 0 to the text length, so the whole link text is underlined.
        ssb.setSpan(underlineSpan, 0, sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setBottomLink(ssb);
    }

    /**
     * The period index comes from InterestTextFormatter for the selected index, and the same
     * InterestInfo feeds the label, the rate and the info icon. An empty rate becomes "--", and
     * that placeholder is also what loadDetails puts in the accessibility text.
     */
    private CharSequence bindSingleInfo() {
        int periodIndex = InterestTextFormatter.findPeriodIndex(entry,selectedIndex);

        InterestTextFormatter.InterestInfo detail = InterestTextFormatter.buildInterestInfo(context,entry,periodIndex);


        String rateTypeLabel = detail.getRateTypeText()+":";
        CharSequence rateText = detail.getRateText();

        if(FormatUtils.isEmptyChars(rateText)){
            rateText = "--";
        }

        view.setInfoRow(rateTypeLabel,rateText);

        // The info icon is shown and wired only when the InterestInfo asks for it; otherwise it is
        // removed from layout with GONE.
        if(detail.isShowInterestInfo()) {
            view.setInfoVisibility(View.VISIBLE);
            view.setInfoClickListener(new InfoClickListener(detail));
        }else {
            view.setInfoVisibility(View.GONE);
        }

        return rateText;


    }

    /**
     * Keeps the InterestInfo it was created with, so a click reports the same detail that filled
     * the info row.
     */
    public class InfoClickListener implements View.OnClickListener{
        InterestTextFormatter.InterestInfo detail;
        public InfoClickListener(InterestTextFormatter.InterestInfo detail){
            this.detail = detail;
        }

        @Override
        public void onClick(View view) {
            // ClickTracer exit sits in finally, so every entry is matched by an exit even if
            // onInfoClick throws.
            ClickTracer.onClickEnter(view);
            try {
                // The qualified field is needed because the onClick parameter named view hides the
                // presenter's view field.
                DepositDetailsPresenter.this.view.onInfoClick(detail);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Returns the number as well as showing it, so loadDetails can pass it into the accessibility
     * text.
     */
    private String showReferenceNumber() {
        String referenceNumber = viewModel.getReferenceNumber();
        view.setReferenceNumber(referenceNumber);
        return referenceNumber;
    }

    /**
     * The first row carries the column titles, which double as its accessibility texts. Each
     * deposit period entry then adds one row whose interest column holds exit-stop timing text
     * rather than a rate.
     */
    private void showInterestTable() {
        ArrayList<DepositOptionView> rows = new ArrayList<>();
        String periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_interest_table_title_period);
        String durationText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_interest_table_title_duration);
        String interestText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stops_table_title_interest);
        rows.add(new DepositOptionView(context,periodText,durationText,interestText,true, periodText, durationText,interestText));
        String periodA11yText = context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_table_period);
        String durationA11yText = context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_table_duration);
        String interestA11yText = context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_table_interest);
        int i=0;
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity> depositPeriodBlocks = entry.getDepositPeriodBlock().getDepositPeriodEntry();
        int startPeriodLength = 0;
        int totalPeriodLength = 0;
        for (DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.DepositPeriodBlockEntity.DepositPeriodEntryEntity depositPeriodBlock : depositPeriodBlocks){
            String exitStopTitle = "";
            i++;
            // i is already 1-based after the increment, so equality with the size marks the last
            // entry, which is titled maturity instead of by its period number.
            if(i == depositPeriodBlocks.size()){
                exitStopTitle = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_exit_stop_maturity);
            }else {
                exitStopTitle = getExitStopName(Integer.valueOf(depositPeriodBlock.getPeriodNum()));
            }

            int period = depositPeriodBlock.getPeriodLength();
            String periodType = depositPeriodBlock.getPeriodType();
            totalPeriodLength = totalPeriodLength+period;

            // The range runs from the running start to the new total, and the next start is one
            // past it. For lengths 3, 3 and 6 in months this gives "0-3", "4-6" and "7-12".
            String durationStr = startPeriodLength+"-"+totalPeriodLength+" "+getPeriodUnitName(periodType);
            startPeriodLength = totalPeriodLength + 1;

            String exitStopStr = "";
            // Only the first entry may get the end-of phrase; later entries always get the
            // periodic phrase.
            if(i == 1){
                exitStopStr = buildExitStopText(depositPeriodBlock.getPeriodicityType(), depositPeriodBlock.getPeriodicityLength(), depositPeriodBlock.getPeriodLength());
            }else {
                exitStopStr = buildPeriodicityText(depositPeriodBlock.getPeriodicityType(), depositPeriodBlock.getPeriodicityLength());
            }

            rows.add(new DepositOptionView(context,exitStopTitle,durationStr,exitStopStr,false, periodA11yText, durationA11yText,interestA11yText));
        }

        view.setInterestTable(rows);
    }




    /**
     * Data rows are built only for rate categories; any other category goes straight to
     * showNoRates. With no rates period block, the table still gets the title row alone.
     */
    private void showRatesTable() {
        if (isRateCategory()) {
            ArrayList<DepositOptionView> rows = new ArrayList<>();
            String periodText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_interest_table_title_period);
            String durationText = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_interest_table_title_duration);
            String interestText = context.getResources().getString(R.string.period_percantage);
            rows.add(new DepositOptionView(context,periodText,durationText,interestText,true));
            int startPeriodLength = 0;
            int totalPeriodLength = 0;
            if (entry.getRatesPeriodBlock() != null) {
                List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.RatesPeriodBlockEntity.RatesPeriodEntryEntity> periodBlocks = entry.getRatesPeriodBlock().getRatesPeriodEntry();
                int i = 0;
                for (InterestsTableAdapter.RatePeriodObject periodBlock : periodBlocks) {
                    String exitStopTitle = "";
                    String periodStr = "";
                    String interestValueStr = "";
                    i++;
                    // The grouping is (last row and category "10") or category "11", so every row
                    // of category "11" is titled maturity date.
                    if ((i == periodBlocks.size() && entry.getProductCategory().equals("10"))|| entry.getProductCategory().equals("11")) {
                        exitStopTitle = context.getResources().getString(R.string.maturity_date);
                    } else {
                        exitStopTitle = getExitStopName(Integer.valueOf(periodBlock.getPeriodNumber()));
                    }

                    String periodLengthStr = periodBlock.getPeriodLengthStr();
                    String periodType = periodBlock.getPeriodType();

                    // An entry missing its length or type adds no row and does not move the
                    // running range.
                    if(FormatUtils.hasText(periodLengthStr) && FormatUtils.hasText(periodType)) {
                        // On the first kept position the start stays 0 and the total becomes the
                        // length; later rows start one past the previous total. The text puts the
                        // total first: lengths 6 and 6 in months give "6 - 0" and "12 - 7" with
                        // the month label.
                        if (i != 1) {
                            if (FormatUtils.hasText(periodLengthStr)) {
                                startPeriodLength = totalPeriodLength + 1;
                                int period = Integer.parseInt(periodLengthStr);
                                totalPeriodLength += period;

                            }
                        } else {
                            if (FormatUtils.hasText(periodLengthStr)) {
                                int period = Integer.parseInt(periodLengthStr);
                                totalPeriodLength += period;

                            }
                        }

                        final String daysLabel;
                        final String monthsLabel;
                        final String yearsLabel;
                        switch (periodType) {
                            case "D":
                                daysLabel = context.getResources().getString(R.string.days);
                                periodStr = totalPeriodLength + " - " + startPeriodLength + " " + daysLabel;
                                break;
                            case "M":
                                monthsLabel = context.getResources().getString(R.string.months);
                                periodStr = totalPeriodLength + " - " + startPeriodLength + " " + monthsLabel;
                                break;
                            case "Y":
                                yearsLabel = context.getResources().getString(R.string.years);
                                periodStr = totalPeriodLength + " - " + startPeriodLength + " " + yearsLabel;
                                break;
                            // An unknown type keeps the numbers but leaves the unit blank.
                            default:
                                periodStr = totalPeriodLength + " - " + startPeriodLength + " ";
                                break;
                        }

                        Double mainTrackFixedRate = periodBlock.getMainTrackFixedRate();
                        Double mainTrackSpread = periodBlock.getMainTrackSpread();
                        String mainTrackVariable = periodBlock.getMainTrackVariable();

                        // The interest column depends on the category; a NaN value leaves the cell
                        // empty.
                        switch (entry.getProductCategory()) {
                            // Category "10" shows the fixed rate with two decimals and "%".
                            case "10":
                                if (!mainTrackFixedRate.isNaN()) {
                                    interestValueStr = FormatUtils.formatFixed(mainTrackFixedRate, 2) + "%";
                                }
                                break;
                            // Category "11" shows the optional variable name, a "+" only for a
                            // positive spread, and then the spread with two decimals and "%", for
                            // example name, "+0.50%".
                            case "11":
                                if (!mainTrackSpread.isNaN()) {
                                    interestValueStr = "";
                                    if (FormatUtils.hasText(mainTrackVariable)) {
                                        interestValueStr = mainTrackVariable+" ";
                                    }

                                    // Zero and negative spreads get no added plus sign.
                                    if (mainTrackSpread > 0) {
                                        interestValueStr = interestValueStr+"+";
                                    }

                                    interestValueStr = interestValueStr+FormatUtils.formatFixed(mainTrackSpread, 2);
                                    if(!FormatUtils.isNullOrEmpty(interestValueStr)){
                                        interestValueStr = interestValueStr+"%";
                                    }
                                }
                                break;
                            case "2":
                                // Only the first row of category "2" that gets this far shows the
                                // fixed rate, formatted with formatCents; every later one uses the
                                // spread form of category "11".
                                if(rateCounter == 0) {
                                    if (!mainTrackFixedRate.isNaN()) {
                                        interestValueStr = FormatUtils.formatCents(mainTrackFixedRate) + "%";
                                    }
                                } else {
                                    if (!mainTrackSpread.isNaN()){
                                        if (FormatUtils.hasText(mainTrackVariable)) {
                                            interestValueStr = mainTrackVariable+" ";
                                        }

                                        if (mainTrackSpread > 0) {
                                            interestValueStr = interestValueStr+"+";
                                        }

                                        interestValueStr = interestValueStr+FormatUtils.formatFixed(mainTrackSpread, 2);
                                        interestValueStr = interestValueStr+"%";
                                    }
                                }
                                // Counted only for kept rows of category "2", so skipped entries
                                // do not move the switch from fixed rate to spread.
                                rateCounter++;
                                break;
                        }

                        rows.add(new DepositOptionView(context,exitStopTitle,periodStr,interestValueStr,false));
                    }
                }
            }
            // Before the rows go to the view, the interest title is set from the same category.
            String productCategory = entry.getProductCategory();
            if(!FormatUtils.isNullOrEmpty(productCategory)){
                showInterestTitle(productCategory);
                view.setRatesTable(rows);
            }else {
                view.showNoRates();
            }
        } else {
            view.showNoRates();
        }
    }

    /**
     * Several codes share a title, such as "3", "8" and "9", or "10" and "11". An unlisted or null
     * code sends an empty title to the view.
     */
    private void showInterestTitle(String productCategory) {
        String interestTitleText = "";
        if(productCategory != null){
            switch (productCategory) {
                case "5":
                    interestTitleText = context.getResources().getString(R.string.final_interest);
                    break;
                case "2":
                    interestTitleText = context.getResources().getString(R.string.combined_interest);

                    break;
                case "9":
                    case "8":
                        case "3":
                interestTitleText = context.getResources().getString(R.string.choice_interest);
                break;
                case "7":
                interestTitleText = context.getResources().getString(R.string.non_change_interest);
                break;
                case "6":
                interestTitleText = context.getResources().getString(R.string.change_interest);
                break;
                case "11":
                        case "10":
                interestTitleText = context.getResources().getString(R.string.increase_interest);
                break;
                case "4":
                interestTitleText = context.getResources().getString(R.string.foriegn_interest);
                break;
            }
        }
        view.setInterestTitle(interestTitleText);
    }

    /**
     * The note text is assembled in a fixed order with newlines between the parts, and only some
     * categories get a leading prime-rate line.
     */
    private void showNotes() {
        StringBuilder note = new StringBuilder();
        String productCategory = entry.getProductCategory();
        if(productCategory != null &&
                (productCategory.equals("2")
                        ||productCategory.equals("3")
                        ||productCategory.equals("8")
                        ||productCategory.equals("9")
                        ||productCategory.equals("11")
                        ||productCategory.equals("6"))){

            // The index rate of the pricing period at the selected index must be a numeric string:
            // Double.parseDouble throws NumberFormatException on other text and
            // NullPointerException on null.
            double primeRate = Double.parseDouble(entry.getPricingInfoPeriod(viewModel.getSelectedIndex()).getMainTrackIndexRate());
            String primeRateStr = FormatUtils.formatCents(primeRate)+"%";
            note.append(context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_prime_interest_note,primeRateStr));
            note.append("\n");
        }
        note.append(context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_note_text));
        note.append("\n");
        note.append("\n");
        note.append(context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_is_standing_order_note));
        note.append("\n");
        note.append(context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_note2));

        // The spannable is built from the same string that is searched, so the found indexes line
        // up with its characters.
        SpannableStringBuilder ssb = new SpannableStringBuilder(note.toString());
        String sentence = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_deposit_details_is_standing_order_note_link);
        // The link resource sentence must appear in the assembled note; if it does not, indexOf
        // returns -1 and setSpan rejects the negative start.
        int startIndex = note.toString().indexOf(sentence);

        int endIndex = startIndex+sentence.length();

        // Colour, underline and click span cover the same range, so the visibly marked words are
        // exactly the tappable words.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_sea_green));
        ssb.setSpan(foregroundColorSpan, startIndex,endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ssb.setSpan(underlineSpan, startIndex,endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        CreditFrameSpan creditFrameSpan = new CreditFrameSpan();
        ssb.setSpan(creditFrameSpan,startIndex,endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setNotes(ssb);
    }

    private void showProductDescription() {
        String description = entry.getProductDescription();
        view.setProductDescription(description);
    }


    /**
     * Works like bindSingleInfo, but an empty rate is shown and returned as it is, with no "--"
     * placeholder.
     */
    private CharSequence bindRecommendedInfo() {
        int periodIndexOrSomething = InterestTextFormatter.findPeriodIndex(entry,selectedIndex);

        InterestTextFormatter.InterestInfo detail = InterestTextFormatter.buildInterestInfo(context,entry,periodIndexOrSomething);

        String label = detail.getRateTypeText()+":";
        CharSequence rate = detail.getRateText();

        view.setInfoRow(label,rate);

        if ( detail.isShowInterestInfo()){
            view.setInfoVisibility(View.VISIBLE);

            view.setInfoClickListener(new InfoClickListener(detail));
        }else {
            view.setInfoVisibility(View.GONE);
        }

        return rate;
    }

    /**
     * Gives three label-and-value pairs, each part followed by a comma and a newline: period label
     * and title, interest label and rate, exit-stop label and reference number. StringBuilder
     * writes a null value as "null".
     */
    private void setAccessibilityText(String title, CharSequence interest, String referenceNumber) {

        StringBuilder sb = new StringBuilder();
        sb.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_maturity_period));
        sb.append(",").append("\n").append(title).append(",").append("\n");
        sb.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_interest));
        sb.append(",").append("\n").append(interest).append(",").append("\n");
        sb.append(context.getResources().getString(R.string.depose_to_deposit_wizard_accessibility_exit_stop))
                .append(",").append("\n").append(referenceNumber).append(",").append("\n");

        view.setAccessibilityText(sb.toString());
    }


    public void loadDetails(){
        view.setProductName(entry.getProductLongName());
        String viewModelTitle = viewModel.getTitle();
        // The empty-string default is used only for the accessibility text; setTitle below
        // receives the view model title unchanged.
        if (viewModelTitle == null) viewModelTitle = "";
        // The binding runs before setAccessibilityText because its returned rate text is part of
        // that summary. Any mode other than Recommanded, null included, takes the single binding;
        // the == comparison cannot throw on null.
        CharSequence interest = mode == DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded ?
                bindRecommendedInfo() : bindSingleInfo();
        view.setTitle(viewModel.getTitle());
        // showReferenceNumber runs here as an argument, so the reference number is shown at this
        // step of the sequence.
        setAccessibilityText(viewModelTitle,interest,showReferenceNumber());
        showProductDescription();
        showRatesTable();
        showInterestTable();
        showNotes();
        showBottomLink();
    }

    /**
     * Reads entry, index and mode from the view model again rather than from the presenter's
     * copies.
     */
    public void openDepositDetails() {
        view.navigateToDeposit(viewModel.getEntry(), viewModel.getSelectedIndex(), viewModel.getMode());
    }
    /**
     * Screen operations the presenter drives; put in place by
     * DeposeToWelviToDepositDetailsActivity.
     */
    public interface DepositDetailsView {
        void setTitle(String title);

        void setAccessibilityText(String s);

        void setInfoRow(String label, CharSequence rate);

        void setInterestTable(ArrayList<DepositOptionView> rows);

        void setRatesTable(ArrayList<DepositOptionView> rows);

        void setNotes(SpannableStringBuilder notes);

        void setBottomLink(SpannableStringBuilder ssb);

        void setInterestTitle(String interestTitleText);

        void setProductDescription(String description);

        void setReferenceNumber(String referenceNumber);

        void setInfoVisibility(int visibility);

        void setProductName(String longName);

        /**
         * Called by InfoClickListener with the InterestInfo it captured.
         */
        void onInfoClick(InterestTextFormatter.InterestInfo detail);

        void setInfoClickListener(InfoClickListener infoClickListener);

        void showNoRates();

        /**
         * Called by showBottomLink each time loadDetails runs.
         */
        void openUrl(String url);

        void navigateToDeposit(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity entry, int selectedIndex, DeposeToWelviToDepositDetailsActivity.DepositType mode);
    }
}
