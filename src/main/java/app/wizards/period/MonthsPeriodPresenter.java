/*
 * Works like DaysPeriodPresenter but for a period given in months: it parses the message as a
 * month count, adds it to the product's business date to get the maturity date, and updates the
 * same PeriodView with the input, the maturity text and a red or green line based on whether
 * renewal is allowed. PeriodFragment picks this presenter for every period type except DAYS.
 */
package app.wizards.period;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MonthsPeriodPresenter implements PeriodPresenter {

    private DeposeToWelviToViewModel wizard;
    private Context context;
    private LifecycleOwner owner;
    private DaysPeriodPresenter.PeriodView view;
    private boolean onlyOnePeriodType;

    public MonthsPeriodPresenter(DeposeToWelviToViewModel wizard,
                                 Context context, LifecycleOwner owner, DaysPeriodPresenter.PeriodView view, boolean onlyOnePeriodType) {
        this.wizard = wizard;
        this.context = context;
        this.owner = owner;
        this.view = view;
        this.onlyOnePeriodType = onlyOnePeriodType;
    }

    @Override
    public void showMessage(String message) {
        // Empty or null input shows the months prompt and clears the maturity text; the
        // enter-period prompt then replaces it when only one period type is offered.
        if (message == null || message.equals("")) {
            view.setInputText(emptyInputMessage());
            view.setMaturityText("");
            showEnterPeriodText(onlyOnePeriodType);
        } else {
            // The input text is set before the date is computed, so it still updates even if
            // parsing the count then throws.
            view.setInputText(message);
            String date = DateHelper.formatShortDate(calculateMaturityDate(message));
            view.setMaturityText(context.getString(R.string.depose_to_deposit_maturity_date, date));
            updateLine();
        }
    }

    @Override
    public void showEnterPeriodText(boolean isOnlyOnePeriodType) {
        if (isOnlyOnePeriodType) {
            view.setMaturityText(context.getResources().getString(R.string.period_to_enter));
        }
    }

    /**
     * Calendar.add on MONTH keeps the day of month where it can and clamps it otherwise: 31
     * January plus "1" gives 28 February, or 29 in a leap year. Non-numeric text throws
     * NumberFormatException.
     */
    public Date calculateMaturityDate(String months) {
        int monthsNum = Integer.valueOf(months);
        Date startDate = FormatUtils.parseCompactDate(wizard.getProductsDetails().getProductsDetails().getBusinessDate());
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
        cal.setTime(startDate);
        cal.add(Calendar.MONTH, monthsNum);
        return cal.getTime();
    }

    /**
     * Runs only after a non-empty message; the line is red when interest renewal is not allowed.
     */
    private void updateLine() {
        if (!wizard.isInterestRenewalAllowed()) {
            view.showInvalidLine();
        } else {
            view.showValidLine();
        }
    }

    /**
     * Prompt shown as the input text for null or empty messages.
     */
    public String emptyInputMessage() {
        return context.getString(R.string.enter_number_of_months);
    }
}
