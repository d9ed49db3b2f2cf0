/*
 * Shows a deposit period given in days: each text message from the wizard becomes the input text
 * plus a maturity date computed from the product's business date, and the line image turns red or
 * green depending on whether interest renewal is allowed. A PeriodFragment creates it and passes
 * on every message it observes through showMessage, and all output goes through the PeriodView
 * callbacks.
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

public class DaysPeriodPresenter implements PeriodPresenter {

    private DeposeToWelviToViewModel wizard;
    private Context context;
    private LifecycleOwner owner;
    private PeriodView view;
    private boolean onlyOnePeriodType;

    public DaysPeriodPresenter(DeposeToWelviToViewModel wizard,
                               Context context, LifecycleOwner owner, PeriodView view, boolean onlyOnePeriodType) {
        this.wizard = wizard;
        this.context = context;
        this.owner = owner;
        this.view = view;
        this.onlyOnePeriodType = onlyOnePeriodType;
    }

    @Override
    public void showMessage(String message) {
        // On null or empty input the maturity text is cleared first, so that showEnterPeriodText
        // can then overwrite it with the enter-period prompt when there is only one period type;
        // the line colour is left unchanged.
        if (message == null || message.equals("")) {
            view.setInputText(emptyInputMessage());
            view.setMaturityText("");
            showEnterPeriodText(onlyOnePeriodType);
        } else {
            // The date is computed before the input text is set, so a non-numeric message throws
            // here and leaves the view as it was.
            String date = DateHelper.formatShortDate(calculateMaturityDate(message));
            view.setMaturityText(context.getString(R.string.depose_to_deposit_maturity_date, date));
            view.setInputText(message);
            updateLine();
        }
    }

    @Override
    public void showEnterPeriodText(boolean isOnlyOnePeriodType) {
        if (isOnlyOnePeriodType) {
            view.setMaturityText(context.getResources().getString(R.string.period_to_enter));
        }
    }

    private void updateLine() {
        // Called only for non-empty input; red when the wizard disallows interest renewal, green
        // otherwise.
        if (!wizard.isInterestRenewalAllowed()) {
            view.showInvalidLine();
        } else {
            view.showValidLine();
        }
    }

    /**
     * Adds the day count to the business date, carrying over month and year ends: starting from 20
     * January, "15" gives 4 February. Integer.valueOf throws NumberFormatException for non-digit
     * text, and a negative count moves the date backwards.
     */
    public Date calculateMaturityDate(String days) {
        int dayNum = Integer.valueOf(days);
        Date startDate = FormatUtils.parseCompactDate(wizard.getProductsDetails().getProductsDetails().getBusinessDate());
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
        cal.setTime(startDate);
        cal.add(Calendar.DAY_OF_MONTH, dayNum);
        return cal.getTime();
    }

    /**
     * Implemented by PeriodFragment's PeriodViewBridge and shared by MonthsPeriodPresenter.
     */
    public interface PeriodView {
        void setMaturityText(String maturityText);

        void showInvalidLine();

        void setInputText(String inputText);

        void showValidLine();
    }

    /**
     * Shown as the input text whenever the message is null or empty.
     */
    public String emptyInputMessage() {
        return context.getString(R.string.enter_number_of_days);
    }
}
