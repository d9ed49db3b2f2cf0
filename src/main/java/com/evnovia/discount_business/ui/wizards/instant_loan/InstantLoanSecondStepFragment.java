/*
 * Runs the wizard step where the user picks a monthly payment day on a wheel picker and then asks
 * for a loan simulation for that day. onCreate reads the init data, first-step values and restored
 * day from the arguments, and createStepContent builds an InstantLoanSecondStepPresenter. The
 * presenter calls back through SecondStepView to fill the picker, show loading and report results.
 * Continue goes through canContinue to the presenter and returns false, and the step completes in
 * onLoanEstablished once a simulation arrives. The activity-scoped LoanWizardViewModel is shared
 * with the presenter, which stores the chosen day in it.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

import app.databinding.WheelPickerBinding;

import app.loan.viewmodel.LoanWizardViewModel;

import wizard.WizardStepFragment;

public class InstantLoanSecondStepFragment extends WizardStepFragment implements InstantLoanSecondStepPresenter.SecondStepView, WheelPickerView.SwipeListener {
    public static final String CLASS_NAME = InstantLoanSecondStepFragment.class.getCanonicalName();
    InstantLoanSecondStepPresenter presenter;
    protected SecondStepListener listener;
    private InstantLoanData initData;
    /**
     * Values from the first step; the presenter reads index 0 as the loan number and index 2 as
     * the due day.
     */
    private String[] firstStepValues;
    /**
     * Day string from a completed simulation, such as "15". onLoanEstablished writes it back into
     * the arguments and DatePickerAnnouncer reads it.
     */
    private String restoredIndex;
    private LoanWizardViewModel viewModel;

    private WheelPickerBinding binding;

    /**
     * Stores all three values in the arguments bundle under the keys that onCreate reads back, so
     * they are still there when the fragment is recreated.
     */
    public static InstantLoanSecondStepFragment newInstance(InstantLoanData initData, String[] firstStepValues,
                                                            String restoredIndex) {
        InstantLoanSecondStepFragment fragment = new InstantLoanSecondStepFragment();
        Bundle args = new Bundle();
        args.putParcelable("init_data", initData);
        args.putStringArray("firstStepValues", firstStepValues);
        args.putString("restoredIndex", restoredIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onErrorDismissed() {
        // Reached from the presenter when the simulation error handler reports its fallback after
        // a failed request.
        host.clearFocus();
    }

    @Override
    public void applyStepText(String questionText) {

    }

    @Override
    public void onSwipeLeft() {
        presenter.onBack();
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public String getAccountNumber() {
        // The presenter puts this account number into the simulation parameters.
        return host.getAccountNumber();
    }

    @Override
    public void onSwipeRight() {

    }

    @Override
    public void initStep() {

    }

    @Override
    public void loadStepData() {
        host.clearErrors();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WheelPickerBinding.inflate(getLayoutInflater());
        // The presenter's constructor reads authorization info from initData and firstStepValues
        // at once, so onCreate must have filled both before this line.
        presenter = new InstantLoanSecondStepPresenter(this, initData, firstStepValues, getContext(), viewModel);
        // Days are loaded with every view, also one built while the wizard is on another step (as
        // after a rebuild), so canContinue always has a list to index.
        presenter.loadPaymentDays();
        initialized = true;
        // Announces the date picker to accessibility services after a delay of 3000.
        AccessibilityHelper.announceDelayed(getString(R.string.instant_loan_accessibility_date_picker_announcement),
                getContext(),3000);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // An activity that does not implement SecondStepListener leaves listener null, and
        // onLoanEstablished then fails on it.
        try {
            listener = (SecondStepListener) getActivity();
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    @Override
    public void showDays(int defaultSelectionIndex, ArrayList<String> values) {
        // The default index comes from the presenter: the stored reference day if it has one,
        // otherwise day 15.
        binding.picker.setItems(values, defaultSelectionIndex);
        binding.picker.setSwipeListener(this);
        binding.picker.setAccListener(new AccountSelectionListener());
        // The announcement waits for a layout pass, because the picker has to be visible before
        // its selected item is read.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new DatePickerAnnouncer(defaultSelectionIndex));
    }

    @Override
    public void onEmptySimulation() {
        // A null simulation result makes the step leave through the host instead of completing.
        host.onStepLeft();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the presenter and the summary step use the same instance and
        // the same stored reference day.
        viewModel = ViewModelProviders.of(getActivity()).get(LoanWizardViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            initData = bundle.getParcelable("init_data");
            firstStepValues = bundle.getStringArray("firstStepValues");
            restoredIndex = bundle.getString("restoredIndex");
        }
    }

    @Override
    protected int getKeyboardInputType() {
        // The step takes its input from the picker, so no keyboard type and no input filters are
        // used.
        return InputType.TYPE_NULL;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    public int getStepTitleRes() {
        return R.string.instant_loan_wizard_second_step_title;
    }
    
    @Override
    protected boolean canContinue() {
        // Continue does not advance the wizard directly. The picker position goes to the
        // presenter, which stores that day and sends the simulation, and returning false leaves
        // navigation to the asynchronous result.
        presenter.onDaySelected(binding.picker.getSelectedPosition());
        return false;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void onLoanEstablished(LoanEstablishData loanEstablishData, LoanEstablishParams params) {
        // The pay day is taken from the response, not from the picker, and it is passed to the
        // activity and saved as restoredIndex.
        String loanPayDay = loanEstablishData.getEstablishLoan().getLoanPayDay();
        listener.onSecondStepCompleted(loanEstablishData, loanPayDay, params);
        host.onStepCompleted();

        // setArguments is refused once the fragment manager has saved its state, so the day is
        // written back only before that point.
        if (!getActivity().getSupportFragmentManager().isStateSaved()) {
            Bundle bundle = getArguments();
            bundle.putString("restoredIndex", loanPayDay);
            setArguments(bundle);
        }
    }

    /**
     * Swiping left calls onBack, which leads here, and this asks the host for the previous step, not
     * the next one.
     */
    @Override
    public void goBack() {
        host.showPreviousStep();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    @Override
    public void showLoading(String loanLoading) {
        host.showLoadingText(loanLoading);
    }

    private class AccountSelectionListener implements WheelPickerView.SelectionListener {
        @Override
        public void onItemSelected(String itemText) {
            // Keeps the bottom button's spoken description in step with the item the picker has
            // selected.
            bottomButton.setContentDescriptionText(itemText + " " + getString(R.string.acc_loan));
        }
    }

    private class DatePickerAnnouncer implements ViewTreeObserver.OnGlobalLayoutListener {

        private final int selectedIndex;

        public DatePickerAnnouncer(int selectedIndex) {
            // restoredIndex holds a day number, and one is subtracted to get a zero-based picker
            // position: "15" becomes 14.
            if (restoredIndex != null) {
                this.selectedIndex = Integer.valueOf(restoredIndex) - 1;
            } else {
                this.selectedIndex = selectedIndex;
            }
        }

        @Override
        public void onGlobalLayout() {
            // Runs only while the fragment is attached and the picker is visible. Removing the
            // listener first makes the announcement happen once per listener.
            if (isAdded() && binding.picker.getVisibility() == View.VISIBLE) {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String dueDayAnnouncement = getString(R.string.instant_loan_monthly_payment_date, binding.picker.getSelectedItem());
                binding.picker.announceForAccessibility(dueDayAnnouncement);
            }
        }
    }

    /**
     * Implemented by the hosting activity, which onAttach casts to this type.
     */
    public interface SecondStepListener {
        void onSecondStepCompleted(LoanEstablishData loanEstablishData, String dayOfPayment,
                                   LoanEstablishParams loanEstablishParams);

        boolean hasPreselectedDay();
    }
}
