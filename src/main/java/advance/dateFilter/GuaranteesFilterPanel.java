/*
 * Drives three dependent pickers (year, quarter and month) from a balance type choice. A choice on
 * filter id 0 clears all three, sets which ones are clickable and fills the year list. A choice on
 * id 1, a year index, refills the quarters or months for that year. The current year gets a list
 * cut short by the current month, and earlier years get the full list. balanceType is state shared
 * between the two steps, so a year choice must come after a balance type choice.
 */
package advance.dateFilter;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.network.requests.loans.GuaranteesDetailsRequest;
import com.evnovia.discount_business.ui.advanceSearch.SearchFragment;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class GuaranteesFilterPanel extends FilterPanel {

    private SearchFragment yearFilter;
    private SearchFragment quarterFilter;
    private SearchFragment monthFilter;
    /**
     * upperIndex is the case label for filter id 1 in applyChoice.
     */
    private final int lowerIndex = 0, upperIndex = 1;

    private String quarter1Label;
    private String quarter2Label;
    private String quarter3Label;
    private String quarter4Label;

    /**
     * Set by onBalanceTypeSelected from the choice index and read by onPeriodSelected; it is null
     * until the first balance type choice.
     */
    private GuaranteesDetailsRequest.BalacnceType balanceType;

    public GuaranteesFilterPanel(Context context) {
        super(context);

        quarter1Label = context.getResources().getString(R.string.quarter1);
        quarter2Label = context.getResources().getString(R.string.quarter2);
        quarter3Label = context.getResources().getString(R.string.quarter3);
        quarter4Label = context.getResources().getString(R.string.quarter4);
    }

    private void fillAllMonths() {
        ArrayList<String> monthsList = new ArrayList<>();
        DateFormatSymbols dfs = new DateFormatSymbols();

        // DateFormatSymbols.getMonths returns 13 entries, the last one empty for 12-month
        // calendars, so empty names are skipped.
        for (String string : dfs.getMonths()) {
            if (!string.isEmpty()) monthsList.add(string);
        }
        monthFilter.onItemsChanged(monthsList);
    }

    private void fillAllQuarters() {
        ArrayList<String> quarterList = new ArrayList<>();

        quarterList.add(quarter1Label);
        quarterList.add(quarter2Label);
        quarterList.add(quarter3Label);
        quarterList.add(quarter4Label);
        quarterFilter.onItemsChanged(quarterList);
    }

    /**
     * Quarter 1 is always listed, quarter 2 only from July (MONTH above JUNE) and quarter 3 only
     * from October; quarter 4 is not added here. In August the list is quarters 1 and 2.
     */
    private void fillQuartersUpToCurrent() {
        ArrayList<String> quarterList = new ArrayList<>();
        Calendar instance = Calendar.getInstance(Locale.forLanguageTag("he"));
        int month = instance.get(Calendar.MONTH);

        quarterList.add(quarter1Label);
        if (month > Calendar.JUNE)
            quarterList.add(quarter2Label);
        if (month > Calendar.SEPTEMBER)
            quarterList.add(quarter3Label);

        quarterFilter.onItemsChanged(quarterList);
    }

    /**
     * Lists only the months before the current one: in March (MONTH 2) that is indices 0 and 1,
     * and in January the list is empty.
     */
    private void fillMonthsUpToCurrent() {
        ArrayList<String> monthsList = new ArrayList<>();
        Calendar instance = Calendar.getInstance(Locale.forLanguageTag("he"));
        int month = instance.get(Calendar.MONTH);

        DateFormatSymbols dfs = new DateFormatSymbols();

        for (int i = 0; i < 12; i++) {
            if (month > i) {
                monthsList.add(dfs.getMonths()[i]);
            }
        }
        monthFilter.onItemsChanged(monthsList);
    }

    private void updateQuartersForYear(int year) {
        Calendar instance = Calendar.getInstance(Locale.forLanguageTag("he"));
        int currentYear = instance.get(Calendar.YEAR);

        if (year == currentYear) {
            fillQuartersUpToCurrent();
        } else {
            fillAllQuarters();
        }
    }

    private void updateMonthsForYear(int year) {
        Calendar instance = Calendar.getInstance(Locale.forLanguageTag("he"));
        int currentYear = instance.get(Calendar.YEAR);

        if (year == currentYear) {
            fillMonthsUpToCurrent();
        } else {
            fillAllMonths();
        }
    }

    /**
     * Lists years in descending order from startYear down to six years before the current year,
     * inclusive. With current year Y and startYear Y-1, the list runs from Y-1 to Y-6; a startYear
     * below that bound gives an empty list.
     */
    private void fillYears(int startYear) {
        ArrayList<String> years = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        calendar.add(Calendar.YEAR, -6);
        int earliest = calendar.get(Calendar.YEAR);

        int years_back = startYear;

        while (years_back > earliest - 1) {
            years.add(String.valueOf(years_back));
            years_back--;
        }
        yearFilter.onItemsChanged(years);
    }

    private void onBalanceTypeSelected(final int selection) {
        // Clears the text and items of all three pickers first, so that no list from the previous
        // type is left behind.
        yearFilter.clearValueText();
        monthFilter.clearValueText();
        quarterFilter.clearValueText();


        yearFilter.onItemsChanged(null);
        monthFilter.onItemsChanged(null);
        quarterFilter.onItemsChanged(null);

        // The selection is used as an ordinal, so it must be a valid index into values().
        balanceType = GuaranteesDetailsRequest.BalacnceType.values()[selection];
        Calendar instance = Calendar.getInstance(Locale.forLanguageTag("he"));
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);

        switch (balanceType) {
            case EndOfQuarter:
                // From January to March the year list starts at the previous year.
                if (month < Calendar.APRIL) year -= 1;
                yearFilter.enableClick();
                quarterFilter.enableClick();
                monthFilter.disableClick();
                fillYears(year);
                updateQuartersForYear(year);
                break;

            case EndOfMonth:
                // In January the year list starts at the previous year.
                if (month < Calendar.FEBRUARY) year -= 1;
                yearFilter.enableClick();
                monthFilter.enableClick();
                quarterFilter.disableClick();
                fillYears(year);
                updateMonthsForYear(year);
                break;

            case EndOfYear:
                // Year-end balances always start from the previous year, and only the year picker
                // is enabled.
                year -= 1;
                yearFilter.enableClick();
                quarterFilter.disableClick();
                monthFilter.disableClick();
                fillYears(year);
                break;

            // No period is needed, so all three pickers are disabled and stay empty.
            case CurrentBalance:
                yearFilter.disableClick();
                monthFilter.disableClick();
                quarterFilter.disableClick();
                break;

            default:
                break;
        }
    }

    private void onPeriodSelected(final int selection) {
        // The selection indexes the list built by fillYears, so the item parses as a year.
        int year = Integer.parseInt(yearFilter.getItems().get(selection));
        monthFilter.clearValueText();
        quarterFilter.clearValueText();

        monthFilter.onItemsChanged(null);
        quarterFilter.onItemsChanged(null);

        switch (balanceType) {
            case EndOfQuarter:
                updateQuartersForYear(year);
                break;

            case EndOfMonth:
                updateMonthsForYear(year);
                break;

            default:
                break;
        }
    }

    @Override
    public void applyChoice(int filterId, int choice) {

        // The filters are taken from the map on the first call only, so ids 1, 2 and 3 must be
        // registered before it; each one is then given its id through setIndex.
        if (yearFilter == null && quarterFilter == null && monthFilter == null) {
            yearFilter = filters.get(1);
            quarterFilter = filters.get(2);
            monthFilter = filters.get(3);
            yearFilter.setIndex(1);
            quarterFilter.setIndex(2);
            monthFilter.setIndex(3);
        }

        // Only id 0 (balance type) and id 1 (year) trigger work; choices on other ids are ignored.
        switch (filterId) {

            case 0:
                onBalanceTypeSelected(choice);
                break;

            case upperIndex:
                onPeriodSelected(choice);
                break;

            default:
                break;
        }
    }
}
