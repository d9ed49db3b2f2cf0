package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Derives date bounds for pickers from the create dates of the deposit statement entries. The
 * dates are parsed in the "yyyyMMdd" form.
 */
public class DepositDateHelper {

    private androidx.lifecycle.LifecycleOwner owner;
    private DeclarationsSearchViewModel viewModel;
    private final Context context;


    public DepositDateHelper(Context context, androidx.lifecycle.LifecycleOwner owner,
                             DeclarationsSearchViewModel viewModel) {
        this.context = context;
        this.owner = owner;
        this.viewModel = viewModel;
    }


    /**
     * Returns the latest entry create date from deposit, or null when there are no entries
     */
    private Date findLatestEntryDate() {

        Date latestDate = null;
        // This assumes the statement, block and entry list are all non-null. An empty list returns
        // null.
        List<BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean> entries =
                viewModel.getStatementData().getBusinessCaseViewQuadeDex()
                        .getBusinessCaseViewQuadeDexBlock()
                        .getBusinessCaseViewQuadeDexEntry();

        if (entries.size() > 0) {
            String dateFormat = "yyyyMMdd";

            // Initialize with first entry
            latestDate = FormatUtils.parseDate(entries.get(0).getCreateDate(), dateFormat);

            // Loop on all the entries and search for later date
            for (BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean entry : entries) {
                // Every entry must parse. A null parse result would throw in the call to after.
                Date createDate = FormatUtils.parseDate(entry.getCreateDate(), dateFormat);
                // Ties keep the earlier entry. The first entry is compared against itself, which
                // does no harm.
                if (createDate.after(latestDate)) {
                    latestDate = createDate;
                }
            }

        }

        return latestDate;
    }


    /**
     * Returns the earliest entry create date from deposit, or null when there are no entries
     */
    private Date findEarliestEntryDate() {

        Date earliestDate = null;
        List<BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean> entries =
                viewModel.getStatementData().getBusinessCaseViewQuadeDex()
                        .getBusinessCaseViewQuadeDexBlock()
                        .getBusinessCaseViewQuadeDexEntry();

        if (entries.size() > 0) {
            String dateFormat = "yyyyMMdd";

            // Initialize with first entry
            earliestDate = FormatUtils.parseDate(entries.get(0).getCreateDate(), dateFormat);

            // Loop on all the entries and search for earlier date
            for (BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean entry : entries) {
                // As in the latest date search, a create date that fails to parse would throw
                // here.
                Date createDate = FormatUtils.parseDate(entry.getCreateDate(), dateFormat);
                if (createDate.before(earliestDate)) {
                    earliestDate = createDate;
                }
            }
        }

        return earliestDate;
    }

    /**
     * Create and return a calendar in Hebrew locale set to the earliest entry date
     */
    private Calendar createHebrewCalendar() {
        // Initialize current calendar with provided locale
        Calendar currentCal = Calendar.getInstance(Locale.forLanguageTag("he"));
        // clear() runs before setTimeInMillis, so all fields are rebuilt from the millisecond
        // value alone. With no entries that value is 0, the epoch.
        currentCal.clear();
        currentCal.setTimeInMillis(getEarliestDateMillis());

        return currentCal;
    }

    /* Returns false only if both dates parse and until date is before from date */
    public boolean isDateRangeValid(String fromDate, String untilDate) {
        // Picker text uses "dd/MM/yyyy", unlike the "yyyyMMdd" form of the entries. A range with a
        // missing or unparsable side counts as valid.
        Date from = FormatUtils.parseDate(fromDate, "dd/MM/yyyy");
        Date until = FormatUtils.parseDate(untilDate, "dd/MM/yyyy");

        if (from != null && until != null) {
            if (until.before(from)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each of these three getters rescans all entries. MONTH is zero based, so January returns 0.
     */
    public int getCalendarDay() {
        // Calendar set to the earliest entry date
        Calendar currentCal = createHebrewCalendar();
        return currentCal.get(Calendar.DAY_OF_MONTH);
    }

    public int getCalendarMonth() {
        // Calendar set to the earliest entry date
        Calendar currentCal = createHebrewCalendar();
        return currentCal.get(Calendar.MONTH);
    }

    public int getCalendarYear() {
        // Calendar set to the earliest entry date
        Calendar currentCal = createHebrewCalendar();
        return currentCal.get(Calendar.YEAR);
    }

    public long getLatestDateMillis() {
        Date latestDate = findLatestEntryDate();
        if (latestDate != null) {
            return latestDate.getTime();
        }

        // Returns 0 when there are no entries, so callers cannot tell this from a real date at the
        // epoch.
        return 0;
    }

    public long getEarliestDateMillis() {
        Date earliestDate = findEarliestEntryDate();
        if (earliestDate != null) {
            return earliestDate.getTime();
        }

        return 0;
    }
}
