/*
 * Implements an expandable search card for picking a date period. The card lists preset choices
 * taken from the criteria extras, and choosing the index stored under "specific" opens a
 * DateRangeFragment overlay where a custom start and end date are picked. The chosen dates come
 * back through a DateRangeHost callback object, which stores them in fromDate and toDate and shows
 * them as the card subtitle. collapse refreshes the subtitle for preset choices and drops the
 * custom dates, so these fields are state shared by the card, its listeners and the overlay
 * callbacks. saveState and restoreState carry the selected index and, for a custom range,
 * year/month/day bundles, and saveState also adds the result strings the search uses.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import advance.dateFilter.DateRangeFragment;
import advance.dateFilter.DateRangeHost;

import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date range search card
 */
public class DateRangeSearchFragment extends SearchFragment {
    /**
     * Vertical list of choices built in createContentView; its selected index decides every branch
     * below.
     */
    private AdvanceSearchItemControllerView itemController;
    /**
     * Custom range bounds. They seed the overlay as its defaults, are set from the overlay in
     * onDatesSelected, and become null when collapse sees a preset choice or a fresh
     * deposits-declarations card opens the overlay.
     */
    private Calendar fromDate, toDate;
    /**
     * Index recorded at each collapse, so a cancelled overlay can put the list back on the preset
     * it showed before.
     */
    private int lastSelectedIndex;
    /**
     * Raised by onCancelled just before it resets the selection, so a listener call made during
     * that reset skips collapse; each listener call clears it again at its end.
     */
    private boolean suppressSelectionChange;
    /**
     * True only while restoreState sets the index, so the listeners treat that change as a plain
     * collapse instead of opening the overlay.
     */
    private boolean updatingState;
    /**
     * Last bundle passed to restoreState; saveState returns it when there is no summary text.
     */
    private Bundle savedState;
    /**
     * Subtitle text for a custom range in the form "dd/MM/yy - dd/MM/yy"; onViewCreated resets it
     * to empty.
     */
    private String dateSummary;
    /**
     * Overlay opened most recently; the callbacks read the chosen Calendar values from it.
     */
    private DateRangeFragment overlayFragment;
    /**
     * True until the first deposits-declarations overlay opens or restoreState supplies saved
     * dates; while true, opening the overlay first clears both bounds.
     */
    private boolean freshDates = true;

    /**
     * Both bounds start as the current time in a Hebrew-locale calendar, so the first overlay
     * defaults to today unless a path clears them.
     */
    public static DateRangeSearchFragment newInstance(BaseLobby.SearchCriteria r) {
        DateRangeSearchFragment f = new DateRangeSearchFragment();
        f.criteria = r;
        f.fromDate = Calendar.getInstance(Locale.forLanguageTag("he"));
        f.toDate = Calendar.getInstance(Locale.forLanguageTag("he"));
        return f;
    }

    @Override
    public void expand() {
        super.expand();

        // The cast expects the first child of the content view to be an AccessibleLinearLayout.
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            AccessibleLinearLayout child = (AccessibleLinearLayout) ((ViewGroup) contentView).getChildAt(0);
            child.requestAccessibilityFocus();
        }
    }

    @Override
    protected View createContentView() {
        // Choice labels and the initially chosen index both come from the criteria extras; a
        // missing "chosenIndex" gives 0.
        itemController = new AdvanceSearchItemControllerView(getContext(), criteria.getExtras().getStringArray("itemsList"), criteria.getExtras().getInt("chosenIndex"));
        itemController.setOrientation(LinearLayout.VERTICAL);
        itemController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        itemController.setDividerDrawable(getContext().getDrawable(R.drawable.gray_line_divider_vertical));
        // The gray divider is drawn only between choices, not before the first or after the last.
        itemController.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        return itemController;
    }

    @Override
    public Bundle saveState() {
        Bundle saveState = new Bundle();
        int chosenIndex = itemController.getSelectedIndex();
        // The key is "selected" plus the filter, the same key restoreState reads.
        saveState.putInt("" + "selected" + criteria.getFilter(), chosenIndex);
        saveState.putString("SearchChoiceView", dateSummary);

        // Date bundles are written only for the custom choice; Month holds Calendar's zero-based
        // month.
        if (chosenIndex == criteria.getExtras().getInt("specific")) {
            Bundle dateRangeFromBundle = new Bundle();
            dateRangeFromBundle.putInt("Year", fromDate.get(Calendar.YEAR));
            dateRangeFromBundle.putInt("Month", fromDate.get(Calendar.MONTH));
            dateRangeFromBundle.putInt("Day", fromDate.get(Calendar.DATE));
            saveState.putBundle("FromDateBundle", dateRangeFromBundle);

            Bundle dateRangeToBundle = new Bundle();
            dateRangeToBundle.putInt("Year", toDate.get(Calendar.YEAR));
            dateRangeToBundle.putInt("Month", toDate.get(Calendar.MONTH));
            dateRangeToBundle.putInt("Day", toDate.get(Calendar.DATE));
            saveState.putBundle("ToDateBundle", dateRangeToBundle);
        }
        // Result strings are merged into the same bundle; buildResultBundle reads the date bundles
        // written just above.
        saveState.putAll(buildResultBundle(saveState, chosenIndex));

        // dateSummary is null only before onViewCreated resets it; in that case the bundle last
        // given to restoreState is returned instead, which is null if none was given.
        if (saveState.getString("SearchChoiceView") == null) {
            return savedState;
        } else {
            return saveState;
        }
    }

    @Override
    public void restoreState(Bundle state) {
        savedState = state;
        // The flag is raised around setSelectedIndex so any selection callback it fires collapses
        // rather than opening the overlay.
        updatingState = true;
        int ind = state.getInt("selected" + criteria.getFilter());
        itemController.setSelectedIndex(ind);
        updatingState = false;
        // For a custom range both bounds are rebuilt from the saved bundles and shown as dd/MM/yy;
        // freshDates is cleared so the next overlay keeps these dates as defaults.
        if (ind == criteria.getExtras().getInt("specific")) {
            fromDate = Calendar.getInstance(Locale.forLanguageTag("he"));
            Bundle fromDateBundle = state.getBundle("FromDateBundle");
            fromDate.set(fromDateBundle.getInt("Year"), fromDateBundle.getInt("Month"), fromDateBundle.getInt("Day"));

            toDate = Calendar.getInstance(Locale.forLanguageTag("he"));
            Bundle toDateBundle = state.getBundle("ToDateBundle");
            toDate.set(toDateBundle.getInt("Year"), toDateBundle.getInt("Month"), toDateBundle.getInt("Day"));

            String dateRange = DateHelper.formatCalendar(fromDate, "dd/MM/yy") + " - " + DateHelper.formatCalendar(toDate, "dd/MM/yy");
            dateSummary = dateRange;
            binding.subtitle.setText(dateRange);
            freshDates = false;
        } else {
            // For a preset, the subtitle shows the selected label.
            binding.subtitle.setText(itemController.getSelectedValue());
        }
        updateAccessibilityDescription();
    }

    @Override
    public void collapse() {
        super.collapse();
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            // Focus is posted so the card root receives it after the current collapse work has
            // run.
            binding.root.post(new Runnable() {
                @Override
                public void run() {
                    binding.root.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });
        }

        // The index is recorded for onCancelled. For a preset the subtitle shows its label and
        // both bounds are dropped; for the custom choice the subtitle is left for onDatesSelected
        // to set.
        lastSelectedIndex = itemController.getSelectedIndex();
        if (lastSelectedIndex != criteria.getExtras().getInt("specific")) {
            String text = itemController.getSelectedValue();
            binding.subtitle.setText(text);
            updateAccessibilityDescription();
            fromDate = null;
            toDate = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        suppressSelectionChange = false;
        binding.title.setText(criteria.getExtras().getInt("title", R.string.Must));
        // Deposits-declarations cards open the overlay from a click on the card root; every other
        // card reacts to choice selection instead.
        if (criteria.getExtras().getInt("IS_DEPOSITS_DECLARATIONS_SEARCH") != 1) {
            itemController.setListener(new ItemSelectionListener());
        } else {
            binding.root.setOnClickListener(new DateFieldClickListener());
        }

        // The summary is reset before collapse, which then fills the subtitle from the initial
        // choice and records lastSelectedIndex.
        dateSummary = "";
        collapse();
    }

    @Override
    public void onValueSelected(String value) {

    }

    public DateRangeFragment getOverlayFragment() {
        return overlayFragment;
    }

    //Deposits declarations search: opens the date selection when the card header is clicked
    private class DateFieldClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // While a restore is in progress a click only collapses the card; otherwise it opens
            // the overlay.
            if (!updatingState) {
                // On the first open both bounds are cleared, so getStartDefault and getEndDefault
                // return null.
                if (freshDates) {
                    fromDate = null;
                    toDate = null;
                    freshDates = false;
                }

                //Launch date selection overlay fragment
                overlayFragment = DateRangeFragment.newInstance(new DateRangeCallbacks());
                // The overlay is added into mainOverlaySearchFrame, a container that has to exist
                // in the hosting activity's view hierarchy.
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.mainOverlaySearchFrame, overlayFragment)
                        .commit();
            } else if (!suppressSelectionChange) {
                collapse();
            }
            // The suppress flag is single-use and cleared after every click.
            suppressSelectionChange = false;
        }
    }

    //Fires when the user picks one of the date choices
    private class ItemSelectionListener implements AdvanceSearchItemControllerView.OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {

            // A preset choice, or any selection during a restore, only collapses the card, and not
            // even that when onCancelled raised the suppress flag.
            if (index != criteria.getExtras().getInt("specific") || updatingState) {
                if (!suppressSelectionChange)
                    collapse();
            } else {
                // For the custom choice the callback set depends on extras: "isChecks" equal to 1
                // uses CheckedDateRangeCallbacks, others use DateRangeCallbacks, with
                // deposits-declarations cards also clearing the bounds on first open.
                if (criteria.getExtras().getInt("isChecks") == 1) {
                    overlayFragment = DateRangeFragment.newInstance(new CheckedDateRangeCallbacks());
                } else if (criteria.getExtras().getInt("IS_DEPOSITS_DECLARATIONS_SEARCH") == 1) {
                    if (freshDates) {
                        fromDate = null;
                        toDate = null;
                        freshDates = false;
                    }
                    overlayFragment = DateRangeFragment.newInstance(new DateRangeCallbacks());
                } else {
                    overlayFragment = DateRangeFragment.newInstance(new DateRangeCallbacks());
                }
                //Launch date selection overlay fragment
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.mainOverlaySearchFrame, overlayFragment)
                        .commit();
            }
            suppressSelectionChange = false;
        }
    }

    private Bundle buildResultBundle(Bundle state, int selectedIndex) {
        Bundle result = new Bundle();

        // The "results" list is indexed by the selected index, so it needs an entry for each
        // choice; the value goes under the key named by the "chosenTypeDate" extra, or that
        // literal if absent.
        String value = criteria.getExtras().getStringArrayList("results").get(selectedIndex);
        result.putString(criteria.getExtras().getString("chosenTypeDate", "chosenTypeDate"), value);
        // For the custom choice both dates are added as compact strings under keys named by the
        // "fromDate" and "toDate" extras.
        if (selectedIndex == criteria.getExtras().getInt("specific")) {
            Bundle fromDateBundle = state.getBundle("FromDateBundle");
            String fromDate = formatDate(fromDateBundle.getInt("Year"), fromDateBundle.getInt("Month"), fromDateBundle.getInt("Day"));
            Bundle toDateBundle = state.getBundle("ToDateBundle");
            String toDate = formatDate(toDateBundle.getInt("Year"), toDateBundle.getInt("Month"), toDateBundle.getInt("Day"));
            result.putString(criteria.getExtras().getString("fromDate", "fromDate"), fromDate);
            result.putString(criteria.getExtras().getString("toDate", "toDate"), toDate);

        }

        return result;
    }

    private String formatDate(int year, int month, int day) {

        // Joins the year, the month made one-based and padded to two digits, and the padded day:
        // year Y, Calendar month 8 and day 3 give Y followed by "09" and "03".
        return String.valueOf(year) +
                String.format("%02d", month + 1) +
                String.format("%02d", day);
    }

    /**
     * Callbacks for the standard overlay: a selection collapses the card and shows the returned
     * strings as they are, and a cancel restores the previous preset or refills missing bounds.
     */
    private class DateRangeCallbacks implements DateRangeHost {

        @Override
        public void onDatesSelected(String startDate, String endDate) {
            // collapse runs first; with the custom index selected it leaves the subtitle and
            // bounds alone, and they are then set here.
            collapse();

            dateSummary = startDate + " - " + endDate;
            binding.subtitle.setText(dateSummary);
            updateAccessibilityDescription();
            // Bounds are taken as Calendar objects from the overlay, not parsed from the strings.
            fromDate = overlayFragment.getStartDate();
            toDate = overlayFragment.getEndDate();
        }

        @Override
        public Calendar getStartDefault() {
            // Current bounds seed the overlay; after a preset collapse or a fresh
            // deposits-declarations open they are null.
            return fromDate;
        }

        @Override
        public Calendar getEndDefault() {
            return toDate;
        }

        @Override
        public Calendar getStartOverride() {
            // buildResultBundle uses this extra as a key name, so only a value other than
            // "fromDate" (in any case) counts as a saved date; it is read as a compact date and
            // overrides the start, otherwise null means no override.
            String fromDateSearchRecord = criteria.getExtras().getString("fromDate", null);
            if (fromDateSearchRecord != null && !fromDateSearchRecord.toLowerCase(Locale.ROOT).equals("fromDate".toLowerCase(Locale.ROOT))) {
                return DateHelper.calendarFromCompact(fromDateSearchRecord);
            }
            return null;
        }

        @Override
        public Calendar getEndOverride() {
            // Same rule as the start override, applied to the "toDate" extra.
            String fromDateSearchRecord = criteria.getExtras().getString("toDate", null);
            if (fromDateSearchRecord != null && !fromDateSearchRecord.toLowerCase(Locale.ROOT).equals("toDate".toLowerCase(Locale.ROOT))) {
                return DateHelper.calendarFromCompact(fromDateSearchRecord);
            }
            return null;
        }

        @Override
        public void onCancelled() {
            // If the card showed a preset before the overlay opened, the suppress flag is raised
            // before reselecting it so the listener does not collapse again.
            if (lastSelectedIndex != criteria.getExtras().getInt("specific")) {
                suppressSelectionChange = true;
                itemController.setSelectedIndex(lastSelectedIndex);
            }
            // If the custom choice stays selected without both bounds, both are reset to now so
            // saveState has dates to read.
            if (itemController.getSelectedIndex() == criteria.getExtras().getInt("specific") && (fromDate == null || toDate == null)) {
                fromDate = Calendar.getInstance(Locale.forLanguageTag("he"));
                toDate = Calendar.getInstance(Locale.forLanguageTag("he"));
            }
        }

        @Override
        public int getIntSetting(String key) {
            // Settings asked for by the overlay come from the criteria extras, 0 when absent.
            return criteria.getExtras().getInt(key, 0);
        }

        @Override
        public void onClosed() {
        }

        @Override
        public Boolean hasNoMinLimit() {
            return false;
        }
    }

    /**
     * Callbacks for check searches: a selection does not collapse the card, dates are shortened to
     * two-digit years, a cancel does not refill bounds, every setting is 0 and no minimum limit
     * applies.
     */
    private class CheckedDateRangeCallbacks implements DateRangeHost {

        @Override
        public void onDatesSelected(String startDate, String endDate) {
            // The overlay's dd/MM/yyyy strings are converted to dd/MM/yy so the summary matches
            // the restoreState format.
            startDate = DateHelper.convertDate(startDate, "dd/MM/yyyy", "dd/MM/yy");
            endDate = DateHelper.convertDate(endDate, "dd/MM/yyyy", "dd/MM/yy");
            dateSummary = startDate + " - " + endDate;
            binding.subtitle.setText(dateSummary);
            updateAccessibilityDescription();
            fromDate = overlayFragment.getStartDate();
            toDate = overlayFragment.getEndDate();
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
        public Calendar getStartOverride() {
            String fromDateSearchRecord = criteria.getExtras().getString("fromDate", null);
            if (fromDateSearchRecord != null && !fromDateSearchRecord.toLowerCase(Locale.ROOT).equals("fromDate".toLowerCase(Locale.ROOT))) {
                return DateHelper.calendarFromCompact(fromDateSearchRecord);
            }
            return null;
        }

        @Override
        public Calendar getEndOverride() {
            String fromDateSearchRecord = criteria.getExtras().getString("toDate", null);
            if (fromDateSearchRecord != null && !fromDateSearchRecord.toLowerCase(Locale.ROOT).equals("toDate".toLowerCase(Locale.ROOT))) {
                return DateHelper.calendarFromCompact(fromDateSearchRecord);
            }
            return null;
        }

        @Override
        public void onCancelled() {
            if (lastSelectedIndex != criteria.getExtras().getInt("specific")) {
                suppressSelectionChange = true;
                itemController.setSelectedIndex(lastSelectedIndex);
            }
        }

        @Override
        public int getIntSetting(String key) {
            return 0;
        }

        @Override
        public void onClosed() {
            // Closing only resets the card arrow to its closed icon.
            binding.image.setImageResource(R.drawable.search_arrow_closed_icon);
        }

        @Override
        public Boolean hasNoMinLimit() {
            return true;
        }
    }
}
