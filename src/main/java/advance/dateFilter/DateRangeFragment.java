/*
 * Shows a two-sided date range picker: one DatePicker edits either the start side (0) or the end
 * side (1), and two text fields show each date as dd/MM/yyyy after a label. The host given to
 * newInstance supplies defaults, overrides and integer settings, which initFromHost reads once
 * during onViewCreated. After that, each picker change or side switch writes through
 * updateDateField and then rechecks limits in validateRange, mutating the shared startDate,
 * endDate and maxDate in place. Continue strips the labels from both fields and hands the date
 * strings to the host. On detach the host is told of a cancel unless Continue ran, and then of the
 * close.
 */
package advance.dateFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Locale;

import app.attrs.PilotScreenMapper;
import app.databinding.DatePickLayoutBinding;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import tracing.ClickTracer;

public class DateRangeFragment extends Fragment {
    private DatePickLayoutBinding binding;
    private Calendar startDate, endDate, maxDate;
    private DateRangeHost host;
    /**
     * 0 while the start date is being edited, 1 for the end date; decides which limits
     * validateRange applies.
     */
    private int selectedSide;
    /**
     * True when at least one of the three max-limit offsets read from the host is positive.
     */
    private boolean hasDateLimit;
    /**
     * Set when the host setting daysToSubtractMax equals 365; it takes precedence over
     * hasDateLimit in validateRange.
     */
    private boolean isMaxYearLimit = false;
    /**
     * Offsets that computeMaxDate adds to startDate to find the latest end date allowed.
     */
    private int maxDaysOffset = 0;
    private int maxMonthsOffset = 0;
    private int maxYearsOffset = 0;
    /**
     * submitted lets onDetach skip onCancelled after Continue; useMonthStart is set when the
     * default start is pinned to a fixed day of month, and it changes how computeMaxDate and
     * applyMaxDateLimit work.
     */
    private boolean submitted,useMonthStart = false;



    /**
     * Caps the end at the start plus 365 days, or 362 when the pilot check passes. If endDate lies
     * beyond the cap it is pulled back, its field is rewritten and the picker max becomes the cap;
     * otherwise the picker max is now. Example: an end 400 days after the start moves to start
     * plus 365 days. While the start side is selected, the picker max is reset to now and the end
     * field is rewritten again.
     */
    private void applyYearLimit() {
        if (isMaxYearLimit) {
            long currentDateTraget = Calendar.getInstance(Locale.forLanguageTag("he")).getTimeInMillis();
            Calendar targetDate = Calendar.getInstance();
            // Works on a copy of the start instant so that adding days never moves startDate
            // itself.
            targetDate.setTimeInMillis(startDate.getTimeInMillis());
            int daytoAdd = 365;
            if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransactionsSevenYears)) {
                daytoAdd = 362;
            }
            targetDate.add(Calendar.DAY_OF_YEAR, daytoAdd);
            if (endDate.after(targetDate)) {
                endDate.setTimeInMillis(targetDate.getTimeInMillis());
                updateDateField(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                        endDate.get(Calendar.DAY_OF_MONTH), 1);
                binding.datePicker.setMaxDate(endDate.getTimeInMillis());
            } else {
                binding.datePicker.setMaxDate(currentDateTraget);
            }
//Start Date side
            if (selectedSide == 0) {
                binding.datePicker.setMaxDate(currentDateTraget);
                updateDateField(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                        endDate.get(Calendar.DAY_OF_MONTH), 1);

            }
        }
    }

    /**
     * Applies the active limit first, then checks for an inverted range. If endDate is before
     * startDate, the end label turns red, Continue is disabled and drawn half transparent, the
     * error card is shown and an accessibility message is announced. Otherwise Continue is
     * re-enabled, the card is hidden and the end label gets the selected or unselected colour.
     */
    private void validateRange() {
        //Limit dates by one year
        if (isMaxYearLimit) {
            applyYearLimit();
        } else if (hasDateLimit) {
            // On the start side the picker may go up to today. When applyMaxDateLimit reports a
            // limit, the end field is first moved to maxDate as derived from the current start, so
            // with monthsToDateMaxLimit 3 the end becomes start plus three months or now,
            // whichever is earlier.
            if (selectedSide == 0) {
                if (applyMaxDateLimit()) {
                    updateDateField(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH),
                            maxDate.get(Calendar.DAY_OF_MONTH), 1);
                }
                binding.datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
            } else {
                // On the end side the picker cannot pass start plus the offsets, capped at now.
                computeMaxDate();
                binding.datePicker.setMaxDate(maxDate.getTimeInMillis());
            }
        }
        if (endDate.before(startDate)) {
            binding.text3.setTextColor(getResources().getColor(R.color.carnation));
            binding.icon1.setEnabled(false);
            binding.icon1.setAlpha(0.5F);
            binding.card.setVisibility(View.VISIBLE);
            AccessibilityHelper.announce(getString(R.string.accessibility_error) +
                    binding.text1.getText().toString(), getContext());
        } else {
            binding.icon1.setEnabled(true);
            binding.icon1.setAlpha(1F);
            binding.card.setVisibility(View.GONE);

            //Set correct label color
            if (selectedSide == 1) {
                binding.text3.setTextColor(getResources().getColor(R.color.cornflower_blue));

            } else {
                binding.text3.setTextColor(getResources().getColor(R.color.grey_blue));


            }
        }
    }

    /**
     * Reads the host once to set limits and initial dates. There are three cases: an override is
     * present, the host gives a minimum limit, or the host gives none. It ends by deriving the max
     * offsets and hasDateLimit from the host settings and computing maxDate.
     */
    private void initFromHost() {
        isMaxYearLimit = host.getIntSetting("daysToSubtractMax") == 365;

        Calendar initialDate = Calendar.getInstance(Locale.forLanguageTag("he"));
        int year = initialDate.get(Calendar.YEAR);
        int month = initialDate.get(Calendar.MONTH);
        int day = initialDate.get(Calendar.DAY_OF_MONTH);
        // The picker cannot pass the current moment unless the no-minimum branch widens it.
        binding.datePicker.setMaxDate(initialDate.getTimeInMillis());


        //If Default Dates are set
        if (host.getStartOverride() != null || host.getEndOverride() != null) {
            // When only one override is given, the other side falls back to the host default,
            // which must then be non-null.
            if (host.getStartOverride() != null)
                startDate = host.getStartOverride();
            else
                startDate = host.getStartDefault();
            updateDateField(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), 0);
            binding.datePicker.init(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                    startDate.get(Calendar.DAY_OF_MONTH), new DateChangedListener(0));

            if (host.getEndOverride() != null)
                endDate = host.getEndOverride();
            else
                endDate = host.getEndDefault();
            updateDateField(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH), 1);

            //Regular dates
        } else {
            // In case of days usage
            if (!host.hasNoMinLimit()) {
                // The picker minimum is now minus the day, month and year offsets, applied in that
                // order.
                initialDate.add(Calendar.DAY_OF_MONTH, -host.getIntSetting("daysToSubtractMin"));
                initialDate.add(Calendar.MONTH, -host.getIntSetting("monthsToSubtractMin"));
                initialDate.add(Calendar.YEAR, -host.getIntSetting("yearsToSubtractMin"));

                binding.datePicker.setMinDate(initialDate.getTimeInMillis());
                // If either default is missing, both dates start as now. The picker opens at now
                // minus the default offsets, or on day MONTH_FIRST_DAY_DEFAULT of that month when
                // that setting is non-zero; e.g. on the 20th with daysToSubtractDeafult 7,
                // startDay is 13.
                if (host.getStartDefault() == null || host.getEndDefault() == null) {
                    startDate = Calendar.getInstance(Locale.forLanguageTag("he"));
                    endDate = Calendar.getInstance(Locale.forLanguageTag("he"));

                    int startDay = day - host.getIntSetting("daysToSubtractDeafult");
                    int startMonth = month - host.getIntSetting("monthsToSubtractDeafult");
                    int startYear = year - host.getIntSetting("yearsToSubtractDeafult");

                    int monthLimit = host.getIntSetting("MONTH_FIRST_DAY_DEFAULT");
                    if (monthLimit != 0) {
                        startDay = monthLimit;
                        useMonthStart = true;
                    }
                    binding.datePicker.init(startYear, startMonth, startDay, new DateChangedListener(0));
                    updateDateField(year, month, day, 1);
                } else {
                    startDate = host.getStartDefault();
                    endDate = host.getEndDefault();
                    binding.datePicker.init(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                            startDate.get(Calendar.DAY_OF_MONTH), new DateChangedListener(0));
                    updateDateField(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH), 1);

                }
                // The start field and startDate are read back from the picker so that they match
                // what the picker actually shows.
                updateDateField(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth(), 0);

            } else {
                //In case of day usage from an initial date
                binding.datePicker.setMinDate(initialDate.getTimeInMillis());
                // With no minimum the picker spans from now to 20 years ahead; without defaults
                // the end field is set 20 years after today.
                initialDate.add(Calendar.YEAR, 20);
                binding.datePicker.setMaxDate(initialDate.getTimeInMillis());

                if (host.getStartDefault() == null || host.getEndDefault() == null) {
                    startDate = Calendar.getInstance(Locale.forLanguageTag("he"));
                    endDate = Calendar.getInstance(Locale.forLanguageTag("he"));

                    binding.datePicker.init(year, month, day, new DateChangedListener(0));

                    updateDateField(year + 20, month, day, 1);
                } else {
                    startDate = host.getStartDefault();
                    endDate = host.getEndDefault();
                    binding.datePicker.init(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                            startDate.get(Calendar.DAY_OF_MONTH), new DateChangedListener(0));

                    updateDateField(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH), 1);

                }
                updateDateField(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth(), 0);

            }
        }
        maxDaysOffset = host.getIntSetting("daysToDateMaxLimit");
        maxMonthsOffset = host.getIntSetting("monthsToDateMaxLimit");
        maxYearsOffset = host.getIntSetting("yearsToDateMaxLimit");
        // Any positive offset turns the limit on; if all three are zero it stays off.
        hasDateLimit = maxDaysOffset + maxMonthsOffset + maxYearsOffset > 0 ? true : false;
        // Called here for its side effect of setting maxDate from the initial start.
        applyMaxDateLimit();

    }


    /**
     * The host is kept only in a field, not in the fragment arguments, so a fragment recreated by
     * the system has a null host; onViewCreated and onDetach check for that.
     */
    public static DateRangeFragment newInstance(DateRangeHost host) {

        DateRangeFragment f = new DateRangeFragment();
        f.host = host;

        return f;
    }

    /**
     * maxDate is startDate plus the months, then the years, then the days (days are skipped under
     * useMonthStart), and it is capped at now. Example: a start on the 10th with only
     * monthsToDateMaxLimit 3 gives the 10th three months later, or now if that date lies in the
     * future.
     */
    private void computeMaxDate() {
        maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(startDate.getTimeInMillis());
        maxDate.add(Calendar.MONTH, maxMonthsOffset);
        maxDate.add(Calendar.YEAR, maxYearsOffset);
        if (!useMonthStart)
            maxDate.add(Calendar.DATE, maxDaysOffset);
        if (maxDate.after(Calendar.getInstance())) {
            maxDate.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
        }
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so 1 is added for display: (y, 0, 5, 0) shows
     * the from label, four spaces and 05/01/y, and sets startDate's date fields while keeping its
     * time of day. ContinueClickListener relies on this exact prefix.
     */
    private void updateDateField(int year, int monthOfYear, int dayOfMonth, int side) {
        String day = String.format("%02d", dayOfMonth);
        String month = String.format("%02d", (monthOfYear + 1));
        //start date
        if (side == 0) {
            binding.text2.setText(getString(R.string.fromDate) + "    " + day + "/" + month + "/" + year);
            startDate.set(year, monthOfYear, dayOfMonth);
        }
        //End Date
        else {
            binding.text3.setText(getString(R.string.toDate) + "    " + day + "/" + month + "/" + year);
            endDate.set(year, monthOfYear, dayOfMonth);
        }

    }

    /**
     * Recomputes maxDate and reports whether the end should be clamped to it. Without
     * useMonthStart the result is just hasDateLimit. With useMonthStart, an end month more than
     * one past the start month moves maxDate to the last day of its month; otherwise differing
     * years make maxDate the last day of the month after the start. Months are compared without
     * years, so a start in November and an end in February give -9 and fall through to the year
     * check.
     */
    private boolean applyMaxDateLimit() {
        computeMaxDate();
        if (useMonthStart) {
            if (endDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH) > 1) {
                maxDate.set(Calendar.DAY_OF_MONTH, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                return true;
            }
            if (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR) > 0) {
                // copy so the start date itself is not moved
                maxDate = (Calendar) startDate.clone();
                maxDate.add(Calendar.MONTH, 1);
                maxDate.set(Calendar.DAY_OF_MONTH, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                return true;
            }
        } else {
            return hasDateLimit;
        }
        return false;

    }

    /**
     * Returns the live Calendar, which later picker changes keep mutating.
     */
    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }


    /**
     * Wires only the row and background clicks here; the date fields and Continue are wired in
     * onViewCreated, once the host is known.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DatePickLayoutBinding.inflate(inflater, container, false);


        binding.row2.setOnClickListener(new CancelClickListener());

        binding.relativeLayout.setOnClickListener(new BackClickListener());

        FadeInAnimation.apply(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Without a host, nothing is reported.
        if (host == null)
            return;
        if (!submitted)
            host.onCancelled();
        host.onClosed();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fragment recreated by the system has no host, so it is closed.
        if (host == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }

        // Editing begins on the start side, shown highlighted.
        selectedSide = 0;

        binding.text2.setTextColor(getResources().getColor(R.color.cornflower_blue));

        binding.text2.setBackgroundColor(getResources().getColor(R.color.pale_grey));

        // Must run after the binding is inflated and the host is checked, because it reads both.
        initFromHost();

        binding.text2.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        binding.text2.setOnClickListener(new DateFieldClickListener(0));
        binding.text3.setOnClickListener(new DateFieldClickListener(1));
        binding.icon1.setOnClickListener(new ContinueClickListener());
        binding.icon1.setContentDescription(requireContext().getString(R.string.continue_action));
        binding.card.setVisibility(View.GONE);

        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
        }
    }


    /**
     * Fades the tapped view and removes the fragment without setting submitted, so onDetach
     * reports a cancel.
     */
    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                FadeOutAnimation.apply(v);
                getFragmentManager().beginTransaction().remove(DateRangeFragment.this).commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DateFieldClickListener implements View.OnClickListener {
        private int side;

        public DateFieldClickListener(int side) {
            this.side = side;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The side is set before validateRange so that the limits for the newly chosen
                // side apply.
                selectedSide = side;
                validateRange();
                if (side == 0) {
                    binding.text2.setTextColor(getResources().getColor(R.color.cornflower_blue));
                    binding.text2.setBackgroundColor(getResources().getColor(R.color.pale_grey));

                    binding.text3.setBackgroundColor(getResources().getColor(R.color.white));
                    // init replaces the picker listener, so later picker changes update the chosen
                    // side.
                    binding.datePicker.init(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                            startDate.get(Calendar.DAY_OF_MONTH), new DateChangedListener(0));
                } else {
                    binding.text3.setBackgroundColor(getResources().getColor(R.color.pale_grey));

                    binding.text2.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.text2.setTextColor(getResources().getColor(R.color.grey_blue));
                    binding.datePicker.init(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                            endDate.get(Calendar.DAY_OF_MONTH), new DateChangedListener(1));
                }
                // Writes the picker's date back into the field for the chosen side.
                updateDateField(binding.datePicker.getYear(),
                        binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth(), side);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Set before removal so that onDetach does not report a cancel.
                submitted = true;
                FadeOutAnimation.apply(getView());
                getFragmentManager().beginTransaction().remove(DateRangeFragment.this).commit();
                // The date strings are recovered by cutting off the label and four-space prefix
                // that updateDateField wrote, so the two places must stay in step.
                host.onDatesSelected(binding.text2.getText().toString().substring((getString(R.string.fromDate) + "    ").length()),
                        binding.text3.getText().toString().substring((getString(R.string.toDate) + "    ").length()));
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DateChangedListener implements DatePicker.OnDateChangedListener {
        private int side;

        public DateChangedListener(int si) {
            side = si;
        }

        /**
         * Each picker change updates the side this listener was created for and then reruns the
         * range checks.
         */
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (side == 0) {
                updateDateField(year, monthOfYear, dayOfMonth, 0);
            } else {
                updateDateField(year, monthOfYear, dayOfMonth, 1);
            }
            validateRange();
        }
    }
}
