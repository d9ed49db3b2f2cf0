/*
 * Derives the display strings for a deposit's interest from an InterestInterface and a selected
 * period position. Each step branches on the product category, which is parsed as an integer from
 * a string. buildInterestInfo is the entry point: it gathers the rate type label, the short rate
 * text, the yearly interest text and raw values into one InterestInfo, and InterestDialogBuilder
 * reads that object to choose a popup. The rate text and the yearly text both index the interest's
 * rate period list with the same position, so that position must lie inside the list;
 * findPeriodIndex maps a period number to such a position. A NaN rate counts as missing, and for
 * several categories hasMoreThanTwoDecimals decides whether the yearly text is kept or blanked.
 */
package deposit.details;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity;
import com.evnovia.discount_business.data.depsoits.InterestInterface;
import com.evnovia.discount_business.ui.deposits.InterestsTableAdapter.RatePeriodObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static methods and the nested result type; no instance state is kept between calls.
 */
public class InterestTextFormatter {

    /**
     * Callers can only read it: there are no setters, and buildInterestInfo in the enclosing class
     * fills the private fields directly.
     */
    public static class InterestInfo {

        /**
         * Holds the parsed product category id, not a position in the rate period list;
         * InterestDialogBuilder passes it as the first argument to
         * SpecialInterestsDialog.newInstance.
         */
        private int periodIndex;
        private String rateTypeText;
        /**
         * A CharSequence because for category 9 with two tracks it is a SpannableStringBuilder
         * with the winning track in bold.
         */
        private CharSequence rateText;
        /**
         * Empty when buildYearlyInterestText decided the info is hidden; showInterestInfo is
         * derived from that emptiness.
         */
        private String yearlyInterestText;
        private String productCategory;
        /**
         * May be null, in which case InterestDialogBuilder leaves its bundle key out.
         */
        private Double minimalInterest;
        private ArrayList<RatePeriodObject> ratePeriods;
        /**
         * True only for categories 2, 10 and 11, and selects the special interests dialog.
         */
        private boolean risingOrCombined;
        private boolean showInterestInfo;
        private RatePeriodObject risingInterestRatePeriod;
        private Double variableRate;
        private String incrementFromStartFlag;

        public String getIncrementFromStartFlag() {
            return incrementFromStartFlag;
        }

        public int getPeriodIndex() {
            return periodIndex;
        }

        public String getRateTypeText() {
            return rateTypeText;
        }

        public CharSequence getRateText() {
            return rateText;
        }

        public ArrayList<RatePeriodObject> getRatePeriods() {
            return ratePeriods;
        }

        public Double getMinimalInterest() {
            return minimalInterest;
        }

        public String getYearlyInterestText() {
            return yearlyInterestText;
        }

        public Double getVariableRate() {
            return variableRate;
        }

        public boolean isRisingOrCombined() {
            return risingOrCombined;
        }

        public boolean isShowInterestInfo() {
            return showInterestInfo;
        }
    }

    /**
     * Scans the pricing entries for the first one whose period number parses to periodNum and
     * returns its position. Entries that do not parse are skipped. When nothing matches, or the
     * table is empty, the result is 0, so a miss and a match at the first entry look the same.
     * Example: period numbers 1, 2 and 3 with periodNum 3 give 2.
     */
    public static int findPeriodIndex(DepositProductEntryEntity depositProductEntry, int periodNum) {
        List<PricingInfoEntryEntity> interestRatesTable = depositProductEntry.getPricingInfoEntry();
        int periodIndex = 0;
        for (int i = 0; i < interestRatesTable.size(); i++) {
            PricingInfoEntryEntity pricingInfoEntryEntity = interestRatesTable.get(i);

            // The null check guards the unboxing comparison with periodNum.
            Integer period = FormatUtils.parseIntOrNull(pricingInfoEntryEntity.getPeriodNum());
            if (period != null && periodNum == period) {
                periodIndex = i;
                break;
            }
        }
        return periodIndex;
    }

    /**
     * Fills every InterestInfo field from the interest. periodIndexToShow is a position in
     * getRatePeriodObjectList, and the rate text, the yearly text and getVariableRate all use it.
     * The product category must be an integer string, since getProductCategoryId and
     * isRisingOrCombined parse it with Integer.parseInt, which throws NumberFormatException on
     * null or non-numeric input.
     */
    public static InterestInfo buildInterestInfo(Context context, InterestInterface interest, int periodIndexToShow) {
        InterestInfo interestInfo = new InterestInfo();

        interestInfo.rateTypeText = getRateTypeText(context, interest);
        interestInfo.rateText = buildRateText(context, interest, periodIndexToShow);
        interestInfo.yearlyInterestText = buildYearlyInterestText(context, interest, periodIndexToShow);
        interestInfo.productCategory = interest.getProductCategory();
        interestInfo.minimalInterest = interest.getMinimalInterestForCalc();
        interestInfo.incrementFromStartFlag = interest.getIncrementFromStartFlag();
        interestInfo.variableRate = interest.getVariableRate(periodIndexToShow);
        interestInfo.ratePeriods = interest.getRatePeriodListForPopup();
        // periodIndex receives the category id here, not periodIndexToShow.
        interestInfo.periodIndex = getProductCategoryId(interest);
        interestInfo.risingOrCombined = isRisingOrCombined(interest);
        interestInfo.risingInterestRatePeriod = interest.getRisingInterestRatePeriod();
        // Computed last because it reads both risingOrCombined and yearlyInterestText. Example:
        // category 10 with an empty yearly text still gives true; category 4 with an empty text
        // gives false.
        interestInfo.showInterestInfo = interestInfo.risingOrCombined ||
                (interestInfo.yearlyInterestText != null && !interestInfo.yearlyInterestText.isEmpty());
        return interestInfo;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric category.
     */
    public static int getProductCategoryId(InterestInterface interest) {
        return Integer.parseInt(interest.getProductCategory());
    }

    /**
     * Picks the localized rate type label for the category. The non-changing label is the starting
     * value, so an empty category or any id outside the listed cases keeps it. Only a non-numeric,
     * non-empty category throws.
     */
    public static String getRateTypeText(Context context, InterestInterface interest) {
        String productCategory = interest.getProductCategory();

        String rateText = context.getResources().getString(R.string.non_change_interest);

        if (FormatUtils.hasText(productCategory)) {
            int productCategoryId = Integer.parseInt(productCategory);
            switch (productCategoryId) {
                case 2://Combined interest
                    rateText = context.getResources().getString(R.string.combined_interest);
                    break;
                case 3:
                case 8://Optional interest
                case 9://Variable || Fixed interest
                    rateText = context.getResources().getString(R.string.choice_interest);
                    break;
                case 4://Fixed interest
                    rateText = context.getResources().getString(R.string.non_change_interest);
                    break;
                case 5:
                    rateText = context.getResources().getString(R.string.non_change_interest);
                    break;
                case 6://Variable interest
                    rateText = context.getResources().getString(R.string.change_interest);
                    break;
                case 7:
                    rateText = context.getResources().getString(R.string.non_change_interest);
                    break;
                case 10://interest increment from a certain period
                case 11:
                    // Cases 10 and 11 share one block. It picks the label by id and then applies
                    // the same flag check to both.
                    rateText = productCategoryId == 10 ?
                            context.getResources().getString(R.string.increase_non_change_interest) :
                            context.getResources().getString(R.string.increase_change_interest);

                    String incrementFromStartFlag = interest.getIncrementFromStartFlag();
                    // Objects.equals turns a null flag into a plain mismatch. The match is
                    // case-sensitive, so "true" in lower case adds nothing.
                    if (Objects.equals(incrementFromStartFlag, "True")) {
                        String incrementFromStartText = context.getString(R.string.increment_from_start_interes);
                        rateText = rateText + " " + incrementFromStartText;
                    }
                    break;
            }
        }

        return rateText;
    }

    /**
     * Builds the short rate string for the entry at selectedPeriod in getRatePeriodObjectList.
     * Rates go through formatCentsDown, while buildYearlyInterestText uses formatMinDecimals.
     * Categories 2, 10 and 11 take their numbers from the popup list or the rising period instead
     * of the selected entry. The result is empty when the entry is null, the category is empty, or
     * the needed rate is NaN.
     */
    public static CharSequence buildRateText(Context context, InterestInterface interest, int selectedPeriod) {
        String productCategory = interest.getProductCategory();
        List<RatePeriodObject> ratePeriodsList = interest.getRatePeriodObjectList();

        CharSequence rateText = "";

        // List.get throws for a position outside the list; only a null element leads to the empty
        // result.
        RatePeriodObject ratePeriodObject = ratePeriodsList.get(selectedPeriod);

        if (ratePeriodObject != null) {

            if (FormatUtils.hasText(productCategory)) {
                int productCategoryId = Integer.parseInt(productCategory);

                // These boxed values are tested with isNaN below, so a missing rate has to arrive
                // as NaN; a null would throw when tested.
                Double fixedRate = ratePeriodObject.getMainTrackFixedRate();
                String linkedIndex = ratePeriodObject.getMainTrackLinkageIndex();
                String linkedCurrency = ratePeriodObject.getMainTrackLinkageCurrencyName();
                String trackWon = interest.getWinningTrack();
                Double mainTrackMarginRate = ratePeriodObject.getMainTrackSpread();
                String mainTrackMarginRateType = ratePeriodObject.getMainTrackVariable();
                Double secondaryTrackFixedRate = ratePeriodObject.getSecondaryTrackFixedRate();
                Double variableForCalc = ratePeriodObject.getMainTrackCalculatedVariableRate();


                String marginRateString;
                String trackText = "";
                BigDecimal marginRateBD;

                switch (productCategoryId) {
                    case 2://Combined interest

                        // Category 2 reads the first two popup entries: entry 0 supplies the fixed
                        // rate, and entry 1 supplies the variable type and the spread. The popup
                        // list therefore needs at least two entries.
                        ArrayList<RatePeriodObject> ratePeriodsListPopup = interest.getRatePeriodListForPopup();

                        RatePeriodObject fixedRateObject = ratePeriodsListPopup.get(0);
                        RatePeriodObject variableRateObject = ratePeriodsListPopup.get(1);

                        Double fixedRateValue = fixedRateObject.getMainTrackFixedRate();
                        String variableRateLinkedOrPrime = variableRateObject.getMainTrackVariable();
                        Double variableRateSpread = variableRateObject.getMainTrackSpread();

                        // Zero is the fallback, so a variable value that is null or not numeric
                        // leaves the sign prefix off. Only a value that parses above zero gets "+
                        // " in front. Example: "0.5" becomes "+ 0.5", while "-0.5" and "0" stay as
                        // they are.
                        marginRateBD = new BigDecimal(0);
                        try {
                            marginRateBD = new BigDecimal(variableRateLinkedOrPrime);
                        } catch (Throwable t) {
                            //Not valid BigDecimal;
                        }

                        if (marginRateBD.doubleValue() > 0) {
                            variableRateLinkedOrPrime = "+ " + variableRateLinkedOrPrime;
                        }

                        String combinedLayoutGeneratedString;

                        String formattedFixedValue = FormatUtils.formatCentsDown(fixedRateValue);
                        // A negative fixed rate is shown as its absolute value followed by "-",
                        // e.g. -1.5 becomes "1.50-" (assuming formatCentsDown gives two decimals).
                        if (fixedRateValue.doubleValue() < 0) {//For combined interest case
                            Double fixedInterestInverseValue = fixedRateValue * -1;
                            formattedFixedValue = FormatUtils.formatCentsDown(fixedInterestInverseValue) + "-";
                        }

                        // A non-empty variable value goes in front of the formatted spread with
                        // one space. The result and the formatted fixed value fill the two
                        // arguments of the combined_interst string.
                        String formattedSpread = FormatUtils.formatCentsDown(variableRateSpread);
                        if (variableRateLinkedOrPrime != null && !variableRateLinkedOrPrime.isEmpty()) {
                            formattedSpread = variableRateLinkedOrPrime + " " + formattedSpread;
                        }

                        combinedLayoutGeneratedString = context.getString(R.string.combined_interst, formattedFixedValue, formattedSpread);

                        rateText = combinedLayoutGeneratedString;
                        break;
                    // Categories 3, 4, 5 and 7 all show the selected entry's fixed rate followed
                    // by a percent sign, and stay empty when it is NaN.
                    case 3:
                        if (!fixedRate.isNaN()) {
                            rateText = FormatUtils.formatCentsDown(fixedRate) + "%";
                        }
                        break;
                    case 8://Optional interest
                        if (!fixedRate.isNaN()) {
                            rateText = FormatUtils.formatCentsDown(fixedRate) + "%";
                        }
                        // The secondary rate is appended after the localized or word. With the
                        // main rate NaN, the text begins with the space and the or word.
                        if (!secondaryTrackFixedRate.isNaN()) {
                            rateText = rateText + " " + context.getResources().getString(R.string.or) + " " + FormatUtils.formatCentsDown(secondaryTrackFixedRate) + "%";
                        }
                        break;
                    case 9://Variable || Fixed interest
                        // Holds up to three pieces: the variable track at 0, the or word at 1 and
                        // the fixed track at 2. The or word is added only when both tracks exist,
                        // so a size of 3 means both are present.
                        ArrayList<CharSequence> periodTrackStringsList = new ArrayList<>();
                        ////First Track (Variable)

                        if (!mainTrackMarginRate.isNaN()) {
                            //Spannables
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

                            String formattedMarginRateMainTrack;
                            // Zero and positive spreads get an explicit "+"; negative ones keep
                            // the minus sign from formatting.
                            if (mainTrackMarginRate >= 0) {
                                formattedMarginRateMainTrack = "+" + FormatUtils.formatCentsDown(mainTrackMarginRate) + "%";
                            } else {
                                formattedMarginRateMainTrack = FormatUtils.formatCentsDown(mainTrackMarginRate) + "%";
                            }

                            if (FormatUtils.hasText(mainTrackMarginRateType)) {
                                formattedMarginRateMainTrack = mainTrackMarginRateType + " " + formattedMarginRateMainTrack;
                            }
                            // The list entry keeps a trailing space, which later travels into
                            // track1String; trackText keeps the version without it.
                            String spansOnMarginGeneratedString = formattedMarginRateMainTrack + " ";
                            spannableStringBuilder.append(spansOnMarginGeneratedString);
                            periodTrackStringsList.add(spannableStringBuilder);

                            trackText = formattedMarginRateMainTrack;
                        }

                        if (!secondaryTrackFixedRate.isNaN()) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

                            //Second Track (Fixed)
                            String formattedSecondaryTrackString = FormatUtils.formatCentsDown(secondaryTrackFixedRate) + "%";
                            // With both tracks, trackText ends up holding the fixed one, but that
                            // case takes the size-3 branch instead.
                            trackText = formattedSecondaryTrackString;

                            //There is a previous track added
                            if (!mainTrackMarginRate.isNaN()) {
                                String orString = context.getResources().getString(R.string.or);
                                periodTrackStringsList.add(orString);
                            }

                            // The leading space goes into the list entry only; trackText stays
                            // unspaced.
                            formattedSecondaryTrackString = " " + formattedSecondaryTrackString;
                            spannableStringBuilder.append(formattedSecondaryTrackString);
                            periodTrackStringsList.add(spannableStringBuilder);
                        }

                        // Rebuilds the text as the fixed track, the or word, then the variable
                        // track; the list's own or entry at 1 is not reused. A winning track of
                        // "1" bolds the variable track, "2" bolds the fixed track, and any other
                        // value leaves no bold.
                        if (periodTrackStringsList.size() == 3) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD); // Span to make text bold

                            String track1String = periodTrackStringsList.get(0).toString();
                            String track2String = periodTrackStringsList.get(2).toString();

                            spannableStringBuilder.append(track2String).append(" ").append(context.getString(R.string.or)).append(" ").append(track1String);

                            String generatedString = spannableStringBuilder.toString();

                            // Each span is placed by searching the plain text for its track.
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                            // unbolded.
                            if (trackWon.equals("1")) {
                                spannableStringBuilder.setSpan(b, generatedString.indexOf(track1String), generatedString.indexOf(track1String) + track1String.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (trackWon.equals("2")) {
                                spannableStringBuilder.setSpan(b, generatedString.indexOf(track2String), generatedString.indexOf(track2String) + track2String.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            rateText = spannableStringBuilder;
                        } else {
                            // Reached with zero or one track, giving that track's text or the
                            // empty string.
                            rateText = trackText;
                        }
                        break;
                    case 4://Fixed interest
                        if (!fixedRate.isNaN()) {
                            rateText = FormatUtils.formatCentsDown(fixedRate) + "%";
                        }
                        break;
                    case 5:
                        if (!fixedRate.isNaN()) {
                            rateText = FormatUtils.formatCentsDown(fixedRate) + "%";
                        }
                        break;
                    case 6://Variable interest
                        // Category 6 builds the signed spread, puts the variable type directly in
                        // front of it with no space, then appends the calculated rate in
                        // parentheses. Example: type T, spread S and calculated rate C give "T+S%
                        // (C%)".
                        if (!mainTrackMarginRate.isNaN()) {

                            if (mainTrackMarginRate >= 0) {
                                marginRateString = "+" + FormatUtils.formatCentsDown(mainTrackMarginRate) + "%";
                            } else {
                                marginRateString = FormatUtils.formatCentsDown(mainTrackMarginRate) + "%";
                            }
                            rateText = marginRateString;
                        }

                        // The type is added even when the spread is NaN, so the text can be the
                        // type alone, followed by the parenthesized rate.
                        if (FormatUtils.hasText(mainTrackMarginRateType)) {
                            rateText = mainTrackMarginRateType + rateText;
                        }

                        if (!variableForCalc.isNaN()) {
                            String variableInCalculation = FormatUtils.formatCentsDown(variableForCalc);
                            rateText = rateText + " (" + variableInCalculation + "%)";
                        }
                        break;
                    case 7:
                        if (!fixedRate.isNaN()) {
                            rateText = FormatUtils.formatCentsDown(fixedRate) + "%";
                        }
                        break;
                    case 10://interest increment from a certain period

                        // Categories 10 and 11 read the rising interest period instead of the
                        // selected entry.
                        Double fixedRateOfRisingInterest = interest.getRisingInterestRatePeriod().getMainTrackFixedRate();

                        if (!fixedRateOfRisingInterest.isNaN()) {
                            rateText = FormatUtils.formatCentsDown(fixedRateOfRisingInterest) + "%";
                        }
                        // The ad prefix depends only on the interest not being a deposit and a
                        // non-empty popup list. With a NaN rate, the result is the prefix plus a
                        // space.
                        if (!interest.isDeposit() && interest.getRatePeriodListForPopup().size() > 0) {
                            String ad = context.getString(R.string.ad);
                            rateText = ad + " " + rateText;
                        }
                        break;
                    case 11:
                        RatePeriodObject risingInterestRatePeriod = interest.getRisingInterestRatePeriod();
                        String linkageType = risingInterestRatePeriod.getMainTrackVariable();
                        Double spread = risingInterestRatePeriod.getMainTrackSpread();
                        // Zero and positive spreads are reformatted with "+". The type and ad
                        // prefixes apply only when the spread is a number, so a NaN spread leaves
                        // the text empty.
                        if (!spread.isNaN()) {
                            rateText = FormatUtils.formatCentsDown(spread) + "%";
                            if (spread >= 0) {
                                rateText = "+" + FormatUtils.formatCentsDown(spread) + "%";
                            }
                            if (FormatUtils.hasText(linkageType)) {
                                rateText = linkageType + " " + rateText;
                            }
                            if (!interest.isDeposit() && interest.getRatePeriodListForPopup().size() > 0) {
                                String ad = context.getString(R.string.ad);
                                rateText = ad + " " + rateText;
                            }
                        }
                        break;
                }
            }
        }
        return rateText;
    }

    /**
     * Builds the yearly interest text of the selected period. An empty string is
     * returned when the interest info should not be shown.
     *
     * @param context  the context to the app
     * @param interest the interest data of the deposit
     * @param position the position of the selected period
     * @return the yearly interest description of the selected period
     */
    public static String buildYearlyInterestText(Context context, InterestInterface interest, int position) {

        // Each case sets showInterestInfo alongside the text, and the final check discards the
        // text whenever the flag stays false, so a built text can still end up empty.
        String productCategory = interest.getProductCategory();
        List<RatePeriodObject> ratePeriodObjectList = interest.getRatePeriodObjectList();

        String periodDescription = "";

        // List.get throws for an out-of-range position; a null entry keeps showInterestInfo false
        // and gives the empty result.
        RatePeriodObject ratePeriodObject = ratePeriodObjectList.get(position);
        boolean showInterestInfo = false;
        if (ratePeriodObject != null) {
            String periodNum = null;

            if (FormatUtils.hasText(productCategory)) {
                int productCategoryId = Integer.parseInt(productCategory);

                Double fixedRate = ratePeriodObject.getMainTrackFixedRate();
                String linkedIndex = ratePeriodObject.getMainTrackLinkageIndex();
                String linkedCurrency = ratePeriodObject.getMainTrackLinkageCurrencyName();
                String trackWon = interest.getWinningTrack();
                Double mainTrackMarginRate = ratePeriodObject.getMainTrackSpread();
                String mainTrackMarginRateType = ratePeriodObject.getMainTrackVariable();
                Double secondaryTrackFixedRate = ratePeriodObject.getSecondaryTrackFixedRate();
                Double variableForCalculation = ratePeriodObject.getMainTrackCalculatedVariableRate();

                String fixedInterestString;
                String marginRateString;
                boolean shouldDisplayMarginRate;
                boolean shouldDisplayOptionalRate;
                // Default: shown only when the fixed rate has more than two decimals
                showInterestInfo = hasMoreThanTwoDecimals(fixedRate);


                switch (productCategoryId) {
                    case 2://Combined interest

                        // Category 2 ignores position and takes the first period whose current
                        // flag is set. With no current period, periodNum stays empty and no text
                        // is built, yet showInterestInfo is forced true, so the empty text is
                        // returned. Period "01" or "1" shows the variable spread with its type;
                        // any other period number shows the fixed rate.
                        periodNum = "";
                        Double interestRateFixed = Double.NaN;
                        String mainTrackMarginRateTypeForCombined = "";
                        Double mainTrackMarginRateForCombined = Double.NaN;


                        for (RatePeriodObject ratePeriodObj : ratePeriodObjectList) {
                            if (ratePeriodObj.getIsCurrentPeriod()) {
                                interestRateFixed = ratePeriodObj.getMainTrackFixedRate();
                                mainTrackMarginRateTypeForCombined = ratePeriodObj.getMainTrackVariable();
                                periodNum = ratePeriodObj.getPeriodNumber();
                                mainTrackMarginRateForCombined = ratePeriodObj.getMainTrackSpread();
                                break;
                            }
                        }

                        if (FormatUtils.hasText(periodNum)) {
                            //period 1
                            if (periodNum.equals("01") || periodNum.equals("1")) {
                                if (!mainTrackMarginRateForCombined.isNaN()) {//float number
                                    hasMoreThanTwoDecimals(mainTrackMarginRateForCombined);
                                    String formattedVariableRate = FormatUtils.formatMinDecimals(mainTrackMarginRateForCombined) + "%";

                                    // Zero and positive spreads get "+". Example: type T and
                                    // spread S give the yearly label, a space, T, a space and
                                    // "+S%".
                                    if (mainTrackMarginRateForCombined >= 0) {
                                        formattedVariableRate = "+" + formattedVariableRate;
                                    }
                                    if (FormatUtils.hasText(mainTrackMarginRateTypeForCombined)) {
                                        periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + mainTrackMarginRateTypeForCombined + " " + formattedVariableRate;
                                    } else {
                                        periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + formattedVariableRate;
                                    }
                                }
                            } else {//other periods (fixed rate)
                                if (!interestRateFixed.isNaN()) {
                                    String fixedRateString = FormatUtils.formatMinDecimals(interestRateFixed) + "%";
                                    periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + fixedRateString;
                                    hasMoreThanTwoDecimals(interestRateFixed);
                                }
                            }
                        }
                        showInterestInfo = true;
                        break;
                    case 3:
                        // Shown only when the fixed rate has more than two decimals in
                        // Double.toString. Example: 3.125 is shown, 3.12 is not.
                        if (!fixedRate.isNaN()) {
                            showInterestInfo = hasMoreThanTwoDecimals(fixedRate);
                            fixedInterestString = FormatUtils.formatMinDecimals(fixedRate) + "%";
                            periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + fixedInterestString;
                        }
                        // The linkage line is appended even when the fixed rate is NaN. In that
                        // case showInterestInfo keeps its default of false, so the whole text is
                        // discarded anyway.
                        if (FormatUtils.hasText(linkedCurrency)) {
                            String linkedCurrencyString = "\n" + context.getResources().getString(R.string.linkage_to) + linkedCurrency;
                            periodDescription += linkedCurrencyString;
                        }
                        break;
                    case 8://Optional interest
                        if (!fixedRate.isNaN()) {
                            showInterestInfo = hasMoreThanTwoDecimals(fixedRate);
                            fixedInterestString = FormatUtils.formatMinDecimals(fixedRate) + "%";
                            periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + fixedInterestString;
                        }
                        // Same rule as case 3, but category 8 appends the linkage index instead of
                        // the currency.
                        if (FormatUtils.hasText(linkedIndex)) {
                            String linkedIndexString = "\n" + context.getResources().getString(R.string.linkage_to) + linkedIndex;
                            periodDescription += linkedIndexString;
                        }
                        break;
                    case 9://Variable || Fixed interest
                        // Shown when either track has more than two decimals, or when the winning
                        // track is "1" or "2".
                        shouldDisplayMarginRate = hasMoreThanTwoDecimals(mainTrackMarginRate);
                        shouldDisplayOptionalRate = hasMoreThanTwoDecimals(secondaryTrackFixedRate);

                        boolean shouldDisplayFixedRate = shouldDisplayMarginRate || shouldDisplayOptionalRate;

                        //With X.XX.. interest or a winning track
                        showInterestInfo = shouldDisplayFixedRate || trackWon.equals("1") || trackWon.equals("2");

                        ArrayList<CharSequence> periodTrackStringsList = new ArrayList<>();
                        ////First Track (Variable)
                        if (!mainTrackMarginRate.isNaN()) {//float number
                            //Spannables
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

                            String formattedMarginRateMainTrack;
                            if (mainTrackMarginRate >= 0) {
                                formattedMarginRateMainTrack = "+" + FormatUtils.formatMinDecimals(mainTrackMarginRate) + "%";
                            } else {
                                formattedMarginRateMainTrack = FormatUtils.formatMinDecimals(mainTrackMarginRate) + "%";
                            }
                            if (FormatUtils.hasText(mainTrackMarginRateType)) {
                                formattedMarginRateMainTrack = mainTrackMarginRateType + " " + formattedMarginRateMainTrack;
                            }
                            String spansOnMargenGeneratedString = formattedMarginRateMainTrack + " ";
                            spannableStringBuilder.append(spansOnMargenGeneratedString);
                            periodTrackStringsList.add(spannableStringBuilder);

                            // With one track, the description is that track alone, with no yearly
                            // label.
                            periodDescription = formattedMarginRateMainTrack;
                        }

                        if (!secondaryTrackFixedRate.isNaN()) {
                            //Second Track (Fixed)
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
                            String formattedSecondaryRate = FormatUtils.formatMinDecimals(secondaryTrackFixedRate) + "%";

                            //There is a previous track added
                            if (!mainTrackMarginRate.isNaN()) {
                                String orString = context.getResources().getString(R.string.or);
                                periodTrackStringsList.add(orString);
                            } else {
                                periodDescription = formattedSecondaryRate;
                            }
                            formattedSecondaryRate = " " + formattedSecondaryRate;
                            spannableStringBuilder.append(formattedSecondaryRate);
                            periodTrackStringsList.add(spannableStringBuilder);
                        }

                        if (periodTrackStringsList.size() == 3) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);

                            String track1String = periodTrackStringsList.get(0).toString();
                            String track2String = periodTrackStringsList.get(2).toString();

                            spannableStringBuilder.append(track2String).append(" ").append(context.getString(R.string.or)).append(" ").append(track1String);

                            // With both tracks, a winning track replaces the description with the
                            // better_one text plus that track. If neither wins, the description
                            // stays the variable track from the first branch.
                            if (trackWon.equals("1")) {
                                String betterOneString = context.getResources().getString(R.string.better_one) + " ";
                                periodDescription = betterOneString + track1String;
                            } else if (trackWon.equals("2")) {
                                String betterOneString = context.getResources().getString(R.string.better_one) + " ";
                                periodDescription = betterOneString + track2String;
                            }
                        }
                        break;
                    case 4://Fixed interest
                        // Cases 4 and 5 are shown whenever the fixed rate is a number, regardless
                        // of decimals. Case 4 uses the yearly_interest2 label with the currency,
                        // and case 5 uses yearly_interest with the linkage index.
                        if (!fixedRate.isNaN()) {
                            fixedInterestString = FormatUtils.formatMinDecimals(fixedRate) + "%";
                            periodDescription = context.getResources().getString(R.string.yearly_interest2) + " " + fixedInterestString;
                            showInterestInfo = true;
                        }
                        if (FormatUtils.hasText(linkedCurrency)) {
                            String linkedCurrencyString = "\n" + context.getResources().getString(R.string.interest_linkage_to_version2) + linkedCurrency;
                            periodDescription += linkedCurrencyString;
                        }
                        break;
                    case 5:
                        if (!fixedRate.isNaN()) {
                            fixedInterestString = FormatUtils.formatMinDecimals(fixedRate) + "%";
                            periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + fixedInterestString;
                            showInterestInfo = true;
                        }
                        if (FormatUtils.hasText(linkedIndex)) {
                            String linkedIndexString = "\n" + context.getResources().getString(R.string.interest_linkage_to_version2) + linkedIndex;
                            periodDescription += linkedIndexString;
                        }
                        break;
                    case 6://Variable interest
                        // Visibility follows the decimals of the spread and of the calculated
                        // variable rate.
                        shouldDisplayMarginRate = hasMoreThanTwoDecimals(mainTrackMarginRate);
                        boolean shouldDisplayVariableInterest = hasMoreThanTwoDecimals(variableForCalculation);
                        showInterestInfo = shouldDisplayMarginRate || shouldDisplayVariableInterest;

                        if (!mainTrackMarginRate.isNaN()) {//float number
                            if (mainTrackMarginRate >= 0) {
                                marginRateString = "+" + FormatUtils.formatMinDecimals(mainTrackMarginRate) + "%";
                            } else {
                                marginRateString = FormatUtils.formatMinDecimals(mainTrackMarginRate) + "%";
                            }
                            periodDescription = marginRateString;
                        }

                        if (FormatUtils.hasText(mainTrackMarginRateType)) {
                            // The type is prefixed with no space, and the parenthesized calculated
                            // rate goes before it. Example: label L, calculated C, type T and
                            // spread S give "L (C%) T+S%".
                            periodDescription = mainTrackMarginRateType + periodDescription;
                        }
                        if (!variableForCalculation.isNaN()) {
                            String variableForCalc = FormatUtils.formatMinDecimals(variableForCalculation);
                            periodDescription = "(" + variableForCalc + "%) " + periodDescription;
                        }
                        // The label is added only to a non-empty text, so with every part missing
                        // the result stays empty.
                        if (!FormatUtils.isNullOrEmpty(periodDescription)) {
                            periodDescription = context.getResources().getString(R.string.yearly_interest2) + " " + periodDescription;
                        }
                        break;
                    case 7:
                        // Case 7 uses the yearly_interest2 label and is shown only when the fixed
                        // rate has more than two decimals.
                        if (!fixedRate.isNaN()) {

                            showInterestInfo = hasMoreThanTwoDecimals(fixedRate);
                            fixedInterestString = FormatUtils.formatMinDecimals(fixedRate) + "%";
                            periodDescription = context.getResources().getString(R.string.yearly_interest2) + " " + fixedInterestString;
                        } else {
                            periodDescription = "";
                        }
                        break;
                    case 10://nonChangingAfterLimitedPeriodIncrement
                        // Case 10 reads the rising interest period rather than the entry at
                        // position, and its visibility follows the decimals of that fixed rate.
                        Double fixedRateOfRisingInterest = interest.getRisingInterestRatePeriod().getMainTrackFixedRate();
                        if (!fixedRateOfRisingInterest.isNaN()) {

                            showInterestInfo = hasMoreThanTwoDecimals(fixedRateOfRisingInterest);
                            fixedInterestString = FormatUtils.formatMinDecimals(fixedRateOfRisingInterest) + "%";
                            periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + fixedInterestString;
                        }

                        break;
                    case 11:
                        // Case 11 also reads the rising period. A zero or positive spread gets
                        // "+", and a present linkage type sits between the label and the spread.
                        RatePeriodObject risingInterestRatePeriod = interest.getRisingInterestRatePeriod();
                        String linkageType = risingInterestRatePeriod.getMainTrackVariable();
                        Double spread = risingInterestRatePeriod.getMainTrackSpread();
                        if (!spread.isNaN()) {
                            showInterestInfo = hasMoreThanTwoDecimals(spread);
                            marginRateString = FormatUtils.formatMinDecimals(spread);
                            if (spread >= 0) {
                                marginRateString = "+" + marginRateString;
                            }
                            if (FormatUtils.hasText(linkageType)) {
                                periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + linkageType + " " + marginRateString + "%";
                            } else {
                                periodDescription = context.getResources().getString(R.string.yearly_interest) + " " + marginRateString + "%";
                            }
                        } else {
                            periodDescription = "";
                        }
                }
            }
        }

        // Any case that left the flag false discards its text. buildInterestInfo treats an empty
        // result as nothing to show unless the category is 2, 10 or 11.
        if (!showInterestInfo) {
            periodDescription = "";
        }

        return periodDescription;
    }

    /**
     * These are the categories InterestDialogBuilder sends to the special interests dialog.
     * parseInt throws on a null or non-numeric category.
     */
    private static boolean isRisingOrCombined(InterestInterface interest) {
        int productCategory = Integer.parseInt(interest.getProductCategory());
        return productCategory == 2 || productCategory == 10 || productCategory == 11;
    }

    /**
     * Counts the characters after the last dot in Double.toString and returns false for NaN.
     * Example: 0.125 prints as "0.125", three digits, so true; 1.5 gives false. Exponent forms
     * count their exponent too: 1.0E-4 prints as "1.0E-4", leaving "0E-4", four characters, so
     * true.
     */
    private static boolean hasMoreThanTwoDecimals(Double value) {
        boolean isMoreThanTwoDecimals = false;
        if (!value.isNaN()) {//float number

            String marginRateString = value.toString();
            int dotIndex = marginRateString.lastIndexOf(".");
            if (dotIndex >= 0) {
                String decimals = marginRateString.substring(dotIndex + 1);
                isMoreThanTwoDecimals = decimals.length() > 2;
            }
        }
        return isMoreThanTwoDecimals;
    }
}
