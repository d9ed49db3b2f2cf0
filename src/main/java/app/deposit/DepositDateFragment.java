/*
 * Runs one wizard step that picks a date with a DatePicker bounded by the business date, shows the
 * chosen date in large text and submits the deposit when the user proceeds. createStepContent
 * builds a DepositDatePresenter around WizardDatePickerCallback, through which the presenter sets
 * the picker's limits, its initial date and its reset. Every shown date passes through
 * presenter.formatDate, which also stores it in the activity-scoped view model as the account id,
 * where the submission reads it. The host activity must implement StepListener, because onAttach
 * casts it.
 */
package app.deposit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.lifecycle.ViewModelProviders;

import java.util.Calendar;

import app.databinding.DepositFirstPeriodBinding;
import app.format.FormatUtils;
import app.ui.input.DeposeToWelviToStepFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;

public class DepositDateFragment extends DeposeToWelviToStepFragment {
    public static final String TAG = DepositDateFragment.class.getCanonicalName();

    private DepositFirstPeriodBinding binding;
    private StepListener stepListener;
    private DepositDatePresenter presenter;
    private DeposeToWelviToViewModel wizard;

    /**
     * setupDatePicker applies the limits and the initial date first; clearDatePicker then calls
     * resetDatePicker, which sends the host back to step 0 through stepListener.
     */
    private void initPicker() {
        presenter.setupDatePicker();
        presenter.clearDatePicker();
    }

    public static DepositDateFragment newInstance() {
        DepositDateFragment f = new DepositDateFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * month is 0-based as in Calendar; formatDate adds 1 and, besides returning the text, stores
     * it in the view model.
     */
    private void updateDateText(int year, int month, int day) {
        binding.periodAmountText.setText(presenter.formatDate(year, month, day));
        binding.periodAmountText.setTextSize(45);
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DepositFirstPeriodBinding.inflate(getLayoutInflater());

        // Scoped to the activity, so every step of the wizard shares this view model.
        wizard = ViewModelProviders.of(getActivity()).get(DeposeToWelviToViewModel.class);
        // getContext() must be the wizard activity, since the presenter casts it to its view
        // interface.
        presenter = new DepositDatePresenter(wizard, getContext(), this, new WizardDatePickerCallback());

        // This uses the host inherited from DeposeToWelviToStepFragment.
        host.setContinueButtonText(getContext().getString(R.string.proceed));

        initPicker();

        return binding.getRoot();
    }

    // HELPERS

    private class DateChangeListener implements DatePicker.OnDateChangedListener {
        @Override
        public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            updateDateText(year, monthOfYear, dayOfMonth);
        }
    }

    private class WizardDatePickerCallback implements DepositDatePresenter.DatePickerCallback {
        @Override
        public void resetDatePicker() {
            stepListener.navigateToStep(0);
        }

        @Override
        public void initDatePicker(int day, int month, int year) {
            binding.datePicker.init(year, month, day, new DateChangeListener());

            String accountId = wizard.getAccountId();

            // the stored date has the form dd/MM/yyyy
            if (!FormatUtils.isNullOrEmpty(accountId)) {
                String[] strDate = accountId.split("/");

                day = Integer.valueOf(strDate[0]);
                // The stored month is 1-based while DatePicker and Calendar use 0-based months, so
                // "06" becomes 5.
                month = Integer.valueOf(strDate[1]) - 1;
                year = Integer.valueOf(strDate[2]);

                // Only the text is restored from the stored value; the picker keeps the date
                // passed to init above.
                updateDateText(year, month, day);

            } else {
                // With no stored value the picker's own date is shown, and formatDate writes that
                // date to the view model.
                updateDateText(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth());
            }
        }

        /**
         * The calendar arrives at the business date, which becomes the minimum; the maximum is one
         * month later minus one day, so from day 15 the last pickable day is the 14th of the next
         * month. The calendar is changed in place, which is why setupDatePicker reads its fields
         * before calling this.
         */
        @Override
        public void applyDateLimits(Calendar datePickerCalendar) {
            //set min date
            binding.datePicker.setMinDate(datePickerCalendar.getTimeInMillis());

            //set max date
            datePickerCalendar.add(Calendar.MONTH, 1);
            // Adding a month clamps to a shorter month's last day, so starting from the 31st the
            // maximum lands one day before the next month's last day.
            datePickerCalendar.add(Calendar.DAY_OF_MONTH, -1);
            binding.datePicker.setMaxDate(datePickerCalendar.getTimeInMillis());
        }
    }


    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected void performContinue() {
        // Clears the date this step stored in the view model.
        wizard.setAccountId(null);
    }

    @Override
    protected View createBottomButtonView(Context context, boolean showEdit) {
        return super.createBottomButtonView(context, showEdit);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements StepListener; onDetach drops the
        // reference again.
        stepListener = (StepListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepListener = null;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.first_period_deposit_title;
    }

    @Override
    protected int getKeyboardInputType() {
        // TYPE_NULL means this step takes no typed input.
        return InputType.TYPE_NULL;
    }

    @Override
    public void initStep() {

    }

    @Override
    public void loadStepData() {

    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    // callbacks
    public interface StepListener {
        void navigateToStep(int index);
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    public void proceed() {
        // Submission runs in the presenter, which reads the stored date from the view model.
        presenter.onConfirm();
    }

}
