/*
 * Provides an advanced-search row for a date range. Tapping the row adds a DateRangeFragment
 * overlay with DateRangeListener as its host. The picked dates show as a "dd/MM/yy - dd/MM/yy"
 * subtitle and are kept as the Calendars fromDate and toDate. Saved state holds a nested
 * Year/Month/Day bundle for each date, plus compact year-month-day strings under keys named by the
 * "fromDate" and "toDate" extras. newInstance prebuilds a default state running from now to twenty
 * years ahead, unless the extras supply dates.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.BaseLobby;

import java.util.Calendar;
import java.util.Locale;

import advance.dateFilter.DateRangeFragment;
import advance.dateFilter.DateRangeHost;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;
import tracing.ClickTracer;

public class SimpleDateRangeSearchFragment extends SearchFragment {

    /**
     * Calendar months start at zero, so one is added: month 0 and day 5 give the year followed by
     * "01" and "05".
     */
    private String formatDate(int year, int month, int day) {
        return String.valueOf(year) + String.format("%02d", month + 1)
                + String.format("%02d", day);
    }

    /**
     * The fallback that saveState returns until a range is picked; restoreState replaces it.
     */
    private Bundle savedState = new Bundle();

    /**
     * Acts as the picker's host: it supplies the current dates as defaults, optional bounds from
     * the extras, and receives the result.
     */
    private class DateRangeListener implements DateRangeHost {
        @Override
        public void onDatesSelected(String fromFormatted, String toFormatted) {
            // Shortens the year from four digits to two for display.
            fromFormatted = DateHelper.convertDate(fromFormatted, "dd/MM/yyyy", "dd/MM/yy");
            toFormatted = DateHelper.convertDate(toFormatted, "dd/MM/yyyy", "dd/MM/yy");

            rangeText = fromFormatted + " - " + toFormatted;
            binding.subtitle.setText(rangeText);
            updateAccessibilityDescription();

            // Reads the picker's own Calendars back rather than parsing the display strings.
            fromDate = dateRangePicker.getStartDate();
            toDate = dateRangePicker.getEndDate();
        }


        @Override
        public void onCancelled() {
            // no-op
        }

        @Override
        public Calendar getStartDefault() {
            return fromDate;
        }

        @Override
        public Calendar getEndDefault() {
            return toDate;
        }

        @Override
        public int getIntSetting(String key) {
            // Returns 0 for every key.
            return 0;
        }

        @Override
        public void onClosed() {
            binding.image.setImageResource(R.drawable.search_arrow_closed_icon);
        }

        @Override
        public Calendar getStartOverride() {
            String fromDate = criteria.getExtras().getString("fromDate", null);
            // A missing extra, or one equal to the literal "fromDate" in any case, means no
            // override; any other value is parsed as a compact date.
            if (fromDate == null || fromDate.toLowerCase(Locale.ROOT).equals("fromDate".toLowerCase(Locale.ROOT)))
                return null;

            return DateHelper.calendarFromCompact(fromDate);
        }

        @Override
        public Calendar getEndOverride() {
            String toDateStr = criteria.getExtras().getString("toDate", null);
            // Same rule as getStartOverride, using the literal "toDate".
            if (toDateStr == null || toDateStr.toLowerCase(Locale.ROOT).equals("toDate".toLowerCase(Locale.ROOT)))
                return null;

            return DateHelper.calendarFromCompact(toDateStr);
        }

        @Override
        public Boolean hasNoMinLimit() {
            return true;
        }
    }

    private DateRangeFragment dateRangePicker;

    private String rangeText;

    private Calendar fromDate;
    private Calendar toDate;

    /**
     * Needs both nested bundles in src. The compact strings are keyed by the "fromDate" and
     * "toDate" extras, falling back to those literal names.
     */
    private Bundle buildDateBundle(Bundle src) {
        Bundle result = new Bundle();
        Bundle fromBundle = src.getBundle("FromDateBundle");
        String from = formatDate(fromBundle.getInt("Year"), fromBundle.getInt("Month"), fromBundle.getInt("Day"));
        Bundle toBundle = src.getBundle("ToDateBundle");
        String to = formatDate(toBundle.getInt("Year"), toBundle.getInt("Month"), toBundle.getInt("Day"));
        result.putString(criteria.getExtras().getString("fromDate", "fromDate"), from);
        result.putString(criteria.getExtras().getString("toDate", "toDate"), to);
        return result;
    }

    /**
     * Defaults to the current time in the Hebrew locale, with the end date twenty years later.
     * Compact dates in the extras replace either default, and a ready savedState is then built
     * from whichever dates apply.
     */
    public static SimpleDateRangeSearchFragment newInstance(BaseLobby.SearchCriteria criteria) {
        SimpleDateRangeSearchFragment fragment = new SimpleDateRangeSearchFragment();
        fragment.criteria = criteria;
        fragment.fromDate = Calendar.getInstance(Locale.forLanguageTag("he"));
        fragment.toDate = Calendar.getInstance(Locale.forLanguageTag("he"));
        fragment.toDate.add(Calendar.YEAR, 20);

        if (criteria.getExtras().getString("fromDate") != null) {
            fragment.fromDate = DateHelper.calendarFromCompact(criteria.getExtras().getString("fromDate"));
        }

        if (criteria.getExtras().getString("toDate") != null) {
            fragment.toDate = DateHelper.calendarFromCompact(criteria.getExtras().getString("toDate"));
        }

        Bundle fromBundle = new Bundle();
        fromBundle.putInt("Year", fragment.fromDate.get(Calendar.YEAR));
        fromBundle.putInt("Month", fragment.fromDate.get(Calendar.MONTH));
        fromBundle.putInt("Day", fragment.fromDate.get(Calendar.DAY_OF_MONTH));

        fragment.savedState.putBundle("FromDateBundle", fromBundle);

        Bundle toBundle = new Bundle();

        toBundle.putInt("Year", fragment.toDate.get(Calendar.YEAR));
        toBundle.putInt("Month", fragment.toDate.get(Calendar.MONTH));
        toBundle.putInt("Day", fragment.toDate.get(Calendar.DAY_OF_MONTH));
        fragment.savedState.putBundle("ToDateBundle", toBundle);
        fragment.savedState.putAll(fragment.buildDateBundle(fragment.savedState));

        return fragment;
    }

    /**
     * rangeText stays null until onDatesSelected runs, so before any pick this returns the
     * prebuilt or restored bundle instead of the new one.
     */
    @Override
    public Bundle saveState() {
        Bundle savedState = new Bundle();
        Bundle subBundle = new Bundle();

        savedState.putString("SearchChoiceView", rangeText);

        subBundle.putInt("Year", fromDate.get(Calendar.YEAR));
        subBundle.putInt("Month", fromDate.get(Calendar.MONTH));
        subBundle.putInt("Day", fromDate.get(Calendar.DAY_OF_MONTH));

        savedState.putBundle("FromDateBundle", subBundle);

        subBundle = new Bundle();
        subBundle.putInt("Year", toDate.get(Calendar.YEAR));
        subBundle.putInt("Month", toDate.get(Calendar.MONTH));
        subBundle.putInt("Day", toDate.get(Calendar.DAY_OF_MONTH));

        savedState.putBundle("ToDateBundle", subBundle);
        savedState.putAll(buildDateBundle(savedState));

        if (savedState.getString("SearchChoiceView") == null) {
            return this.savedState;
        } else {
            return savedState;
        }
    }

    @Override
    public void onValueSelected(String value) {
        // no-op
    }

    /**
     * Needs both nested bundles. Calendar.set changes only year, month and day, so the time of day
     * stays that of getInstance.
     */
    @Override
    public void restoreState(Bundle savedState) {
        this.savedState = savedState;
        binding.subtitle.setText(savedState.getString("SearchChoiceView"));
        updateAccessibilityDescription();
        fromDate = Calendar.getInstance(Locale.forLanguageTag("he"));
        Bundle fromBundle = savedState.getBundle("FromDateBundle");
        fromDate.set(fromBundle.getInt("Year"), fromBundle.getInt("Month"), fromBundle.getInt("Day"));
        toDate = Calendar.getInstance(Locale.forLanguageTag("he"));
        Bundle toBundle = savedState.getBundle("ToDateBundle");
        toDate.set(toBundle.getInt("Year"), toBundle.getInt("Month"), toBundle.getInt("Day"));
    }

    /**
     * Focus is posted so that it lands after the collapse has been laid out.
     */
    @Override
    public void collapse() {
        super.collapse();
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity()))
            binding.root.post(new Runnable() {
                @Override
                public void run() {
                    binding.root.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(criteria.getExtras().getInt("title", R.string.Must));
        updateAccessibilityDescription();
        // The whole row opens the picker; no expandable content is used.
        binding.root.setOnClickListener(new OpenDateRangeClickListener());
    }

    @Override
    protected View createContentView() {
        return null;
    }

    /**
     * Each tap creates a fresh picker and host and adds them over mainOverlaySearchFrame.
     */
    private class OpenDateRangeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                dateRangePicker = DateRangeFragment.newInstance(new DateRangeListener());
                getFragmentManager().beginTransaction().add(R.id.mainOverlaySearchFrame, dateRangePicker).commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
