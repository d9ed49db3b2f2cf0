/*
 * Adapter that renders a table of rate periods, one row per RatePeriodObject, for interest types
 * 2, 10 and 11. The constructor sorts the caller's list in place by numeric period number.
 * onBindViewHolder labels each row from a string-array resource and bolds the current period. It
 * computes the row's day, month or year range from the lengths of the earlier rows and fills the
 * rate column in a format chosen by type. The range computation uses cumulativePeriodLength and
 * lastPeriodNumber as scratch values that are reset on every bind, so rows can be bound in any
 * order.
 */
package com.evnovia.discount_business.ui.deposits;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ContextualActionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.databinding.InterestTableHolderBinding;
import app.format.FormatUtils;

public class InterestsTableAdapter extends ContextualActionAdapter {

    /**
     * Decimal places passed to formatFixed for spreads and for type 10 fixed rates.
     */
    private static int decimalPlaces = 4;

    /**
     * Row data contract; it extends Parcelable so that a list of rows can travel in a fragment's
     * argument Bundle.
     */
    public interface RatePeriodObject extends Parcelable {
        boolean getIsCurrentPeriod();

        String getPeriodNumber();

        String getPeriodType();

        String getPeriodLengthStr();

        Double getMainTrackFixedRate();

        Double getMainTrackSpread();

        Double getMainTrackCalculatedVariableRate();

        String getMainTrackVariable();

        String getMainTrackLinkageIndex();

        String getMainTrackLinkageCurrencyName();

        Double getSecondaryTrackFixedRate();
    }

    /**
     * Declares no methods, so the adapter only holds the reference it is given.
     */
    public interface InterestsRowListener {

    }

    private final Context context;
    private final ArrayList<RatePeriodObject> periods;
    /**
     * Interest type code that selects both the last-row label rule and the rate format; values
     * other than 2, 10 and 11 leave the rate column unset.
     */
    private final int type;
    private InterestsRowListener listener;

    private class InterestsViewHolder extends RecyclerView.ViewHolder {

        private final InterestTableHolderBinding binding;

        public InterestsViewHolder(InterestTableHolderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public InterestsTableAdapter(ArrayList<RatePeriodObject> periods, final Context context, final int type, final InterestsRowListener listener) {
        this.context = context;
        this.periods = periods;
        this.type = type;
        this.listener = listener;
        // Sorting here makes the positions used by onBindViewHolder follow period order; the
        // caller's list object itself is reordered.
        sortPeriods();
    }

    /**
     * Compares trimmed period numbers as integers, so " 03" against "12" gives 3 before 12. If
     * either number trims to nothing, the pair compares equal and keeps its relative order,
     * because Collections.sort is stable. Non-digit text makes parseInt throw.
     */
    private void sortPeriods() {
        Collections.sort(periods, new Comparator<RatePeriodObject>() {
            @Override public int compare(RatePeriodObject first, RatePeriodObject second) {
                String firstTrimmed = FormatUtils.trimLeadingZerosAndSpaces(first.getPeriodNumber());
                String secondTrimmed = FormatUtils.trimLeadingZerosAndSpaces(second.getPeriodNumber());
                if (FormatUtils.hasText(firstTrimmed) && FormatUtils.hasText(secondTrimmed)) {
                    return Integer.compare(Integer.parseInt(firstTrimmed), Integer.parseInt(secondTrimmed));
                }
                return 0;
            }
        });
    }

    @Override public int getItemCount() {
        return periods.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RatePeriodObject period = periods.get(position);
        final InterestsViewHolder interestsHolder = (InterestsViewHolder) holder;
        final String[] periodsForRows = context.getResources().getStringArray(R.array.interets_locations);
        // For types 10 and 11 the label at the last list position is replaced with a dedicated
        // last-line title. The array must have at least as many entries as there are periods.
        if (this.type == 10 || this.type == 11) {
            periodsForRows[periods.size() - 1] = context.getResources().getString(R.string.interets_locations_last_line_title);
        }
        interestsHolder.binding.rateText.setText(periodsForRows[position]);
        final String periodLength = period.getPeriodLengthStr();
        final String periodType = period.getPeriodType();
        // Both branches set the typeface because view holders are recycled; without the NORMAL
        // branch, bold text from the current period could carry over to another row.
        if (period.getIsCurrentPeriod()) {
            interestsHolder.binding.titleText.setTypeface(null, Typeface.BOLD);
            interestsHolder.binding.valueText.setTypeface(null, Typeface.BOLD);
            interestsHolder.binding.rateText.setTypeface(null, Typeface.BOLD);
        } else {
            interestsHolder.binding.titleText.setTypeface(null, Typeface.NORMAL);
            interestsHolder.binding.valueText.setTypeface(null, Typeface.NORMAL);
            interestsHolder.binding.rateText.setTypeface(null, Typeface.NORMAL);
        }
        // When either length or type is blank, the value text is not set by this bind.
        if (FormatUtils.hasText(periodLength) && FormatUtils.hasText(periodType)) {
            final String periodTypeStr;
            // Running total of period lengths gives the row's range
            cumulativePeriodLength = 0;
            lastPeriodNumber = 0;
            // Sums the lengths of every earlier row that has both a length and a type, so each
            // bind costs time in proportion to its position.
            for (int i = 0; i < position; i++) {
                final RatePeriodObject earlier = periods.get(i);
                if (FormatUtils.hasText(earlier.getPeriodLengthStr()) && FormatUtils.hasText(earlier.getPeriodType())) {
                    cumulativePeriodLength += Integer.parseInt(earlier.getPeriodLengthStr());
                }
            }
            // Example with lengths 3, 6 and 12 months: row 0 gives a cumulative 3 and
            // lastPeriodNumber 0; row 1 gives lastPeriodNumber 4 and a cumulative 9; row 2 gives
            // 10 and 21.
            if (position == 0) {
                if (FormatUtils.hasText(periodLength)) {
                    cumulativePeriodLength += Integer.parseInt(periodLength);
                }
            } else {
                if (FormatUtils.hasText(periodLength)) {
                    lastPeriodNumber = cumulativePeriodLength + 1;
                    cumulativePeriodLength += Integer.parseInt(periodLength);
                }
            }
            // A String switch can use these fields as case labels because they are compile-time
            // constants; an unknown code yields an empty unit.
            switch (periodType) {
                case periodDaysCode:
                    periodTypeStr = context.getResources().getString(R.string.days);
                    break;
                case periodMonthsCode:
                    periodTypeStr = context.getResources().getString(R.string.months);
                    break;
                case periodYearsCode:
                    periodTypeStr = context.getResources().getString(R.string.years);
                    break;
                default:
                    periodTypeStr = "";
                    break;
            }
            // Built as the cumulative total, a dash, then lastPeriodNumber and the unit; in the
            // example above, row 1 reads "9 - 4" followed by the months string.
            String activeRange = cumulativePeriodLength + " - " + lastPeriodNumber + " " + periodTypeStr;
            interestsHolder.binding.valueText.setText(activeRange);
        }
        // The rate and spread are unboxed by the isNaN calls below, so the getters this type uses
        // must return non-null values.
        final Double fixedRate = period.getMainTrackFixedRate();
        final Double spread = period.getMainTrackSpread();
        final String linkage = period.getMainTrackVariable();
        switch (this.type) {
            case 2:
                // For type 2, the first row shows the fixed rate with formatCents, and later rows
                // show linkage and spread.
                if (position == 0) {
                    if (!fixedRate.isNaN()) {
                        String text = FormatUtils.formatCents(fixedRate) + "%";
                        interestsHolder.binding.titleText.setText(text);
                    }
                } else {
                    if (!spread.isNaN()) {
                        String text = "";
                        String formatForContentDescription = "";
                        if (FormatUtils.hasText(linkage)) {
                            text += (linkage + " ");
                            formatForContentDescription += (linkage + " ");
                        }
                        // Only a spread above zero gets an explicit plus sign; zero and negative
                        // spreads are shown as formatFixed returns them.
                        if (spread > 0) {
                            text += "+";
                            formatForContentDescription += "+";
                        }
                        text += (FormatUtils.formatFixed(spread, decimalPlaces));
                        text += "%";
                        interestsHolder.binding.titleText.setText(text);
                    }
                }
                rowCounter++;
                break;
            case 10:
                // Type 10 shows only the fixed rate, formatted to decimalPlaces places, on every
                // row.
                if (!fixedRate.isNaN()) {
                    String text = FormatUtils.formatFixed(fixedRate, decimalPlaces) + "%";
                    interestsHolder.binding.titleText.setText(text);
                }
                break;
            case 11:
                if (!spread.isNaN()) {
                    String text = "";
                    String formatForContentDescription = "";
                    if (FormatUtils.hasText(linkage)) {
                        text += (linkage + " ");
                        formatForContentDescription += (linkage + " ");
                    }
                    if (spread > 0) {
                        text += "+";
                        formatForContentDescription += "+";
                    }
                    text += (FormatUtils.formatFixed(spread, decimalPlaces));
                    if (!FormatUtils.isNullOrEmpty(text)) {
                        text += "%";
                    }
                    interestsHolder.binding.titleText.setText(text);
                }
                break;
        }
    }

    /**
     * Period type codes matched in onBindViewHolder for days, months and years.
     */
    private static final String periodDaysCode = "D";
    private static final String periodMonthsCode = "M";
    private static final String periodYearsCode = "Y";
    /**
     * Scratch values written during each bind; they carry no meaning between binds.
     */
    private int lastPeriodNumber = 0;
    private int cumulativePeriodLength = 0;
    private int rowCounter = 0;

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so row layout params come from the layout manager's defaults,
        // which the dialog sets to full width and wrapped height.
        final InterestTableHolderBinding interestTableHolderBinding = InterestTableHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new InterestsViewHolder(interestTableHolderBinding);
    }
}
