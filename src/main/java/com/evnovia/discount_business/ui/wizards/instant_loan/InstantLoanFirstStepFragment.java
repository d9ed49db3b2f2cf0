/*
 * Runs the first step of an instant-loan wizard. The user types a loan amount, the fragment passes
 * it to InstantLoanEstablishPresenter, and the presenter calls back through the EstablishView
 * methods to show up to three preset repayment cards, a custom payments card, a detail card,
 * progress changes or errors. Most callbacks that touch views switch to the UI thread, and the
 * ones that check isAdded do so both before and after the switch, so a late result for a detached
 * fragment is dropped. The chosen card is recorded in the presenter through setSelectedIndex with
 * the five option constants. On continue, the amount and the choice are packed into a three-string
 * array, stored in the arguments and handed to the hosting activity, and showNextStep later
 * reselects that card from the same array.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.ui.advanceSearch.NumberPickerFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.BarrierSectionBinding;
import app.databinding.SummaryCardsBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import app.loan.viewmodel.LoanWizardViewModel;
import wizard.WizardStepFragment;

import java.util.ArrayList;

public class InstantLoanFirstStepFragment extends WizardStepFragment implements InstantLoanEstablishPresenter.EstablishView {

    /**
     * Fragment tag built from the class's canonical name.
     */
    public static final String TAG = InstantLoanFirstStepFragment.class.getCanonicalName();
    /**
     * Argument keys written by newInstance and performContinue, and read back in onCreate and
     * initPresenter.
     */
    private static final String INIT_DATA = "init_data";
    private static final String OLD_RESULTS = "oldResults";
    private static final String STEP_NUM = "setpnum";
    /**
     * Option codes shared by the click listeners, presenter.setSelectedIndex and buildOldResults.
     * NO_PAYMENTS, ONE_YEAR and TWO_YEARS belong to the preset cards sectionTwo, sectionThree and
     * sectionFour. ADVANCE_SEARCH belongs to the custom bodySection card, and FULL_LOAN to the
     * sectionOne detail card.
     */
    private static final int NO_PAYMENTS = 0;
    private static final int ONE_YEAR = 1;
    private static final int TWO_YEARS = 2;
    private static final int ADVANCE_SEARCH = 3;
    private static final int FULL_LOAN = 4;
    BarrierSectionBinding binding;
    private InstantLoanEstablishPresenter presenter;
    private InstantLoanData loanData;
    /**
     * Array from a previous pass through this step, or null on first entry: [0] holds the amount
     * digits, [1] the option code as a string, and [2] the payment text the presenter gave for
     * that option.
     */
    private String[] oldResults;
    /**
     * Activity-scoped view model, obtained in onCreate and passed to the presenter;
     * AmountTextWatcher also writes to it.
     */
    private LoanWizardViewModel viewModel;
    /**
     * Set in onAttach from the hosting activity and cleared in onDetach, so it is only usable
     * while the fragment is attached.
     */
    protected InstantLoanFirstStepListener listener;

    /**
     * Fills the no-payments card from a presenter result row. [0] is a year count passed through
     * formatYears, [3] a payment count, [1] the amount and [2] the labelOne text. The
     * accessibility description is rebuilt last because it reads the labels set just above.
     */
    private void bindFirstOption(String[] result) {
        binding.sectionTwo.labelFive.setText(formatYears(result[0]));
        binding.sectionTwo.cardLabel.setText(result[3] + " " + getString(R.string.instant_loan_wizard_payments));
        binding.sectionTwo.amountView.setText(result[1]);
        binding.sectionTwo.labelOne.setText(result[2]);
        binding.sectionTwo.cardIcon.setOnClickListener(new InterestInfoClickListener());
        updateOptionAccessibility(binding.sectionTwo);
    }

    /**
     * Same row layout as bindFirstOption, written into the one-year card.
     */
    private void bindSecondOption(String[] result) {
        binding.sectionThree.labelFive.setText(formatYears(result[0]));
        binding.sectionThree.cardLabel.setText(result[3] + " " + getString(R.string.instant_loan_wizard_payments));
        binding.sectionThree.amountView.setText(result[1]);
        binding.sectionThree.labelOne.setText(result[2]);
        binding.sectionThree.cardIcon.setOnClickListener(new InterestInfoClickListener());
        updateOptionAccessibility(binding.sectionThree);
    }

    /**
     * Same row layout as bindFirstOption, written into the two-year card.
     */
    private void bindThirdOption(String[] result) {
        binding.sectionFour.labelFive.setText(formatYears(result[0]));
        binding.sectionFour.cardLabel.setText(result[3] + " " + getString(R.string.instant_loan_wizard_payments));
        binding.sectionFour.amountView.setText(result[1]);
        binding.sectionFour.labelOne.setText(result[2]);
        binding.sectionFour.cardIcon.setOnClickListener(new InterestInfoClickListener());
        updateOptionAccessibility(binding.sectionFour);
    }

    /**
     * "1" and "2" get their own strings. Any other value, such as "3", becomes "3" followed by a
     * space and the plural years string. A null argument throws in the String switch.
     */
    private String formatYears(String str) {
        switch (str) {
            case "1":
                return getString(R.string.instant_loan_wizard_year);
            case "2":
                return getString(R.string.instant_loan_wizard_two_years);
            default:
                return str + " " + getString(R.string.instant_loan_wizard_years);
        }
    }

    @Override
    public void initStep() {
        //Do nothing
    }

    /**
     * Tapping the amount field asks the host to show its keyboard. The tracer exit sits in
     * finally, so it runs even if the host call throws.
     */
    private class AmountClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                host.requestKeyboard();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Sends the field's text to the presenter when the keyboard's done action fires. Both paths
     * return false, so the editor still runs its default handling for the action.
     */
    private class AmountEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String amount = binding.headerSection.amountText.getText().toString();
                presenter.onAmountEntered(amount);
                return false;
            }
            return false;
        }

    }

    @Override
    protected View createStepContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The results area stays hidden until
        // showResults makes it visible.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.instant_loan_first_step_layout, null, false);
        binding.contentLayout.setVisibility(View.GONE);
        // Registered with the host, not with the field: AmountTextWatcher relays the host's
        // keyboard text into the amount field.
        host.addTextWatcher(new AmountTextWatcher());
        binding.headerSection.amountText.setOnClickListener(new AmountClickListener());
        // The presenter is built here from loanData, oldResults and viewModel, which onCreate has
        // already read.
        initPresenter();

        return binding.getRoot();
    }

    private void initPresenter() {
        Bundle bundle = getArguments();
        // Stays -1 when the fragment has no arguments; otherwise it holds the step number stored
        // by newInstance.
        int stepNum = -1;
        if (bundle != null) {
            stepNum = bundle.getInt(STEP_NUM);
        }
        presenter = new InstantLoanEstablishPresenter(this, loanData, oldResults, stepNum, viewModel);
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.instant_loan_wizard_first_step_title;
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.enterAmount);
    }

    /**
     * After the base class clears its busy state, the amount currently in the field is
     * resubmitted, so each call starts a new presenter request with that text.
     */
    @Override
    public void clearBusy() {
        super.clearBusy();
        submitAmount();
    }

    private void submitAmount() {
        String amount = binding.headerSection.amountText.getText().toString();
        presenter.onAmountEntered(amount);
    }

    /**
     * Can be called off the main thread, so the work is posted to the UI thread. isAdded is
     * checked before posting and again inside the runnable, because the fragment may detach in
     * between.
     */
    @Override
    public void setAmount(String amount) {
        if (isAdded()) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        String formattedAmount = FormatUtils.setDecimalsWithTrim(amount);
                        binding.headerSection.amountText.setText(formattedAmount);
                        // The editor and change listeners are attached here rather than in
                        // createStepContent. The done action and continue-enabling therefore only
                        // react once the presenter has supplied an initial amount.
                        binding.headerSection.amountText.setOnEditorActionListener(new AmountEditorActionListener());
                        binding.headerSection.amountText.addTextChangedListener(new AmountChangeWatcher());
                        // The header is announced as the title and the amount together;
                        // AmountChangeWatcher refreshes this text on every edit.
                        binding.headerSection.content.setContentDescription(binding.headerSection.title.getText() + " - " + binding.headerSection.amountText.getText() + ". ");

                    }
                }
            });
        }
    }

    /**
     * Drops one leading non-digit character, then reduces the text to its integer part without
     * commas. Returns true only when the parsed value lies within minAmount and maxAmount, both
     * inclusive. With min 1000 and max 50000, the values 1000 and 50000 pass and 999 does not. An
     * empty field returns false without parsing anything.
     */
    @Override
    public boolean isAmountValid(String minAmount, String maxAmount) {
        String requestedAmount = FormatUtils.dropFirstCharIfNonDigit(this.binding.headerSection.amountText.getText().toString());
        boolean amountExceeded = false;
        if (!requestedAmount.isEmpty()) {
            requestedAmount = FormatUtils.removeCommas(FormatUtils.integerPart(requestedAmount));
            amountExceeded = (FormatUtils.parseLocalizedDouble(requestedAmount) >= FormatUtils.parseLocalizedDouble(minAmount)) &&
                    (FormatUtils.parseLocalizedDouble(requestedAmount) <= FormatUtils.parseLocalizedDouble(maxAmount));
        }
        return amountExceeded;
    }

    /**
     * Shows the footer error, scrolls to the bottom so the message is in view, and announces it
     * for screen readers. showNoSelectionError and onOtherOptionSelected use the same pattern with
     * other messages.
     */
    @Override
    public void showInvalidAmountError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.instant_loan_wizard_first_step_choose_amount_error_massage));
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                AccessibilityHelper.announce(binding.titleText.getText().toString(), getContext());
            }
        });
    }

    /**
     * Both progress calls delegate to the host.
     */
    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    /**
     * Resets only the custom card; the preset cards keep the text they were bound with.
     */
    @Override
    public void clearResults() {
        setupPaymentSelection();
    }

    /**
     * Shows the custom card with placeholder values and its footer, hides its caption, and hides
     * the sectionOne detail card until showDetailRow fills it.
     */
    private void setupPaymentSelection() {
        binding.bodySection.getRoot().setVisibility(View.VISIBLE);
        binding.bodySection.footerLayout.setVisibility(View.VISIBLE);
        binding.bodySection.captionText.setVisibility(View.GONE);

        binding.sectionOne.getRoot().setVisibility(View.GONE);

        binding.bodySection.subtitleText.setText("0.00%");
        binding.bodySection.amountText.setText("0.00");
        binding.bodySection.amountText.setCurrency("ILS");

        // Tapping the custom card selects ADVANCE_SEARCH. The sectionOne listener selects
        // FULL_LOAN but only becomes reachable once showDetailRow makes that card visible.
        binding.bodySection.getRoot().setOnClickListener(new PaymentOptionClickListener(ADVANCE_SEARCH));
        binding.sectionOne.getRoot().setOnClickListener(new PaymentOptionClickListener(FULL_LOAN));
        // Both edit controls clear the error and ask the presenter for payment choices again,
        // which opens the number picker through showPaymentsPicker.
        binding.sectionOne.labelThree.setOnClickListener(new ClearErrorClickListener());
        binding.bodySection.topLayout.setOnClickListener(new ClearErrorClickListener());
        // Built after the placeholders above are set, so the description reads the placeholder
        // values, such as 0.00 and 0.00%.
        String cardStateString = getString(R.string.accessibility_selected) + " - " +
                binding.bodySection.titleText.getText() + ": " +
                binding.bodySection.amountText.getText() + ". " +
                binding.bodySection.footerText.getText() + ": " +
                binding.bodySection.subtitleText.getText() + ". ";
        binding.bodySection.captionText.setContentDescription(cardStateString);
    }

    /**
     * A fresh fragment normally has no arguments, so a new Bundle is created. The three values
     * stored here are read back in onCreate and initPresenter.
     */
    public static InstantLoanFirstStepFragment newInstance(InstantLoanData data, String[] oldResults, int stepNum) {
        InstantLoanFirstStepFragment fragment = new InstantLoanFirstStepFragment();

        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putParcelable(INIT_DATA, data);
        bundle.putStringArray(OLD_RESULTS, oldResults);
        bundle.putInt(STEP_NUM, stepNum);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Key 0 must always be present. When the array has more than one entry, keys 1 and 2 are both
     * read and passed to the binders.
     */
    @Override
    public void showResults(SparseArray<String[]> results) {
        if (isAdded()) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        bindFirstOption(results.get(0));
                        binding.sectionTwo.getRoot().setOnClickListener(new PaymentOptionClickListener(NO_PAYMENTS));
                        // With a single result only the first option card is shown
                        if (results.size() > 1) {
                            binding.sectionThree.getRoot().setVisibility(View.VISIBLE);
                            binding.sectionFour.getRoot().setVisibility(View.VISIBLE);
                            bindSecondOption(results.get(1));
                            bindThirdOption(results.get(2));
                            binding.sectionThree.getRoot().setOnClickListener(new PaymentOptionClickListener(ONE_YEAR));
                            binding.sectionFour.getRoot().setOnClickListener(new PaymentOptionClickListener(TWO_YEARS));
                        } else {
                            binding.sectionThree.getRoot().setVisibility(View.GONE);
                            binding.sectionFour.getRoot().setVisibility(View.GONE);
                        }
                        // The custom card is reset after the preset cards are bound, so each new
                        // set of results also clears any earlier custom choice.
                        setupPaymentSelection();

                        // Moves focus to the first card so keyboard and screen-reader users start
                        // at the options.
                        binding.sectionTwo.getRoot().setFocusable(true);
                        binding.sectionTwo.getRoot().requestFocus();

                        // Progress is dismissed only after all cards are bound and visible.
                        host.dismissProgress();
                    }
                }
            });
        }
    }

    /**
     * The amount gets the ILS symbol as a prefix, and isAmountLow picks which of the two range
     * messages comes before it. The popup has only a confirm button.
     */
    @Override
    public void showAmountError(boolean isAmountLow, String amount) {
        String symbol = Currency.getCurrencySymbol("ILS");
        String formattedAmount = symbol + FormatUtils.formatAmount(amount);
        String message;
        if (isAmountLow) {
            message = getString(R.string.instant_loan_wizard_first_step_amount_bigger_then_range) + " " + formattedAmount;
        } else {
            message = getString(R.string.instant_loan_wizard_first_step_amount_smaller_then_range) + " " + formattedAmount;
        }
        new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Adds the picker on top of the wizard layout. The confirmed value goes back to the presenter
     * through AdvanceSearchListener.
     */
    @Override
    public void showPaymentsPicker(ArrayList<String> maxPayment, int minPayment, int startValue) {

        NumberPickerFragment npf = NumberPickerFragment.newInstance(
                new AdvanceSearchListener(),
                maxPayment,
                minPayment,
                startValue
        );

        getFragmentManager().beginTransaction()
                .add(R.id.wizard_main_layout, npf)
                .commit();
        // In accessibility mode the keyboard is shown here and hidden again in onValueConfirmed.
        if (AccessibilityHelper.isAccessibilityEnabled(requireContext())) {
            host.showKeyboard();
        }
    }

    /**
     * Replaces the custom card with the sectionOne detail card and marks it selected. [0] is the
     * payment count, parsed as an integer, so a value such as "012" is shown as 12 and non-numeric
     * text throws NumberFormatException. [2] is the amount and [3] the labelOne text; [1] is not
     * read here.
     */
    @Override
    public void showDetailRow(final String[] result) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.bodySection.getRoot().setVisibility(View.GONE);
                        binding.sectionOne.getRoot().setVisibility(View.VISIBLE);

                        binding.sectionOne.iconOne.setVisibility(View.VISIBLE);
                        binding.sectionOne.iconTwo.setVisibility(View.VISIBLE);

                        // hide all icons
                        binding.sectionTwo.iconOne.setVisibility(View.GONE);
                        binding.sectionThree.iconOne.setVisibility(View.GONE);
                        binding.sectionFour.iconOne.setVisibility(View.GONE);

                        binding.sectionTwo.iconTwo.setVisibility(View.GONE);
                        binding.sectionThree.iconTwo.setVisibility(View.GONE);
                        binding.sectionFour.iconTwo.setVisibility(View.GONE);

                        // The detail card hides its year label and restyles cardLabel, because it
                        // shows a payment count instead of a period.
                        binding.sectionOne.labelFive.setVisibility(View.GONE);
                        binding.sectionOne.cardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(
                                R.dimen.text_size_c));
                        binding.sectionOne.cardLabel.setTextColor(getContext().getResources().getColor(R.color.trout));

                        // present main labels
                        binding.sectionOne.cardLabel.setText(Integer.valueOf(result[0]) + " " + getString(R.string.instant_loan_wizard_payments));
                        binding.sectionOne.amountView.setText(result[2]);
                        binding.sectionOne.amountView.setCurrency("ILS");
                        binding.sectionOne.labelOne.setText(result[3]);
                        binding.sectionOne.labelThree.setVisibility(View.VISIBLE);

                        // The selection is recorded as FULL_LOAN, matching the icons made visible
                        // above.
                        presenter.setSelectedIndex(FULL_LOAN);

                        host.dismissProgress();
                        // Runs after the icons are set, so the card is announced as selected.
                        updateOptionAccessibility(binding.sectionOne);
                    }
                }
            });
        }
    }

    @Override
    public void showNoSelectionError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.instant_loan_wizard_first_step_choose_loan_error_massage));
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                AccessibilityHelper.announce(binding.titleText.getText().toString(), getContext());
            }
        });
    }

    @Override
    public void onOtherOptionSelected() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.instant_loan_wizard_first_step_choose_payments_error_massage));
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                AccessibilityHelper.announce(binding.titleText.getText().toString(), getContext());
            }
        });
    }

    /**
     * With no data to show, the host leaves this step.
     */
    @Override
    public void showNoDataError() {
        host.onStepLeft();
    }

    /**
     * Restores an earlier choice from oldResults[1]. A null array or entry becomes "", which
     * matches no case. "3" is never matched either, because buildOldResults never writes it. With
     * {"15000", "4", "24"}, sectionOne is marked, FULL_LOAN is recorded and the presenter receives
     * onPaymentsChosen(24).
     */
    @Override
    public void showNextStep() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        switch (oldResults == null || oldResults[1] == null ? "" : oldResults[1]) {
                            case "0":
                                binding.sectionTwo.iconOne.setVisibility(View.VISIBLE);
                                binding.sectionTwo.iconTwo.setVisibility(View.VISIBLE);
                                presenter.setSelectedIndex(NO_PAYMENTS);
                                break;
                            case "1":
                                binding.sectionThree.iconOne.setVisibility(View.VISIBLE);
                                binding.sectionThree.iconTwo.setVisibility(View.VISIBLE);
                                presenter.setSelectedIndex(ONE_YEAR);
                                break;
                            case "2":
                                binding.sectionFour.iconOne.setVisibility(View.VISIBLE);
                                binding.sectionFour.iconTwo.setVisibility(View.VISIBLE);
                                presenter.setSelectedIndex(TWO_YEARS);
                                break;
                            case "4":
                                binding.sectionOne.iconOne.setVisibility(View.VISIBLE);
                                binding.sectionOne.iconTwo.setVisibility(View.VISIBLE);
                                presenter.setSelectedIndex(FULL_LOAN);
                                // oldResults[2] must hold an integer string here, because it is
                                // parsed back into a payment count.
                                presenter.onPaymentsChosen(Integer.valueOf(oldResults[2]));
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Enables continue as soon as the field holds any text; clearing the field does not disable it
     * again.
     */
    private class AmountChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            //Do nothing
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!TextUtils.isEmpty(binding.headerSection.amountText.getText().toString())) {
                listener.setContinueEnabled(true);
            }
            binding.headerSection.content.setContentDescription(binding.headerSection.title.getText() + " - " + binding.headerSection.amountText.getText() + ". ");
        }

        @Override
        public void afterTextChanged(Editable editable) {
            //Do nothing
        }
    }

    /**
     * Copies each change from the host keyboard into the amount field and passes the same text to
     * the view model as the loan id.
     */
    private class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            //Do nothing
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            binding.headerSection.amountText.setText(editable.toString());
            viewModel.setLoanId(editable.toString());
        }
    }

    @Override
    public void applyStepText(String str) {
        host.clearErrors();
    }

    @Override
    public void showRequestError() {
        host.clearFocus();
    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber();
    }

    @Override
    public void loadStepData() {
        if (host != null) {
            host.clearErrors();
        }
    }

    /**
     * [0] always gets the digits of the current amount. The three preset options and FULL_LOAN
     * also set [1] to their code and [2] to the presenter's payment text for that option.
     * ADVANCE_SEARCH and unknown indexes leave [1] and [2] null, which showNextStep later treats
     * as no selection. With ONE_YEAR the array is {amount digits, "1", getPaymentText(ONE_YEAR)}.
     */
    private String[] buildOldResults(int selectedIndex) {
        String[] oldResults = new String[3];
        oldResults[0] = FormatUtils.removeCommas(FormatUtils.integerPart(FormatUtils.dropFirstCharIfNonDigit(binding.headerSection.amountText.getText().toString())));
        switch (selectedIndex) {
            case NO_PAYMENTS:
                oldResults[1] = "0";
                oldResults[2] = presenter.getPaymentText(NO_PAYMENTS);
                break;
            case ONE_YEAR:
                oldResults[1] = "1";
                oldResults[2] = presenter.getPaymentText(ONE_YEAR);
                break;
            case TWO_YEARS:
                oldResults[1] = "2";
                oldResults[2] = presenter.getPaymentText(TWO_YEARS);
                break;
            case ADVANCE_SEARCH:
                // Do nothing in this case
                break;
            case FULL_LOAN:
                oldResults[1] = "4";
                oldResults[2] = presenter.getPaymentText(FULL_LOAN);
                break;
            default:
        }

        return oldResults;
    }

    /**
     * The activity must implement InstantLoanFirstStepListener. A failed cast is rethrown with a
     * message naming the context's class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (InstantLoanFirstStepListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().toString() + " must implement InstantLoanWizardFirstStepFragmentListener");
        }
    }

    /**
     * The view model is scoped to the activity, so this instance is shared with anything else that
     * asks that activity for it. Arguments are read here, before createStepContent builds the
     * presenter from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(LoanWizardViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            loanData = bundle.getParcelable(INIT_DATA);
            oldResults = bundle.getStringArray(OLD_RESULTS);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The new array is written back into the arguments, so a recreated fragment reads it in
     * onCreate and showNextStep can reselect the card. The arguments must exist, which newInstance
     * ensures. The same array is then passed to the activity.
     */
    @Override
    protected void performContinue() {
        String[] oldResults = buildOldResults(presenter.getSelectedIndex());
        Bundle data = this.getArguments();
        data.putStringArray(OLD_RESULTS, oldResults);
        setArguments(data);
        listener.saveResults(oldResults);
    }

    @Override
    public int getStepIndex() {
        return listener.getSelectedPeriod();
    }

    @Override
    protected boolean canContinue() {
        return presenter.canProceed();
    }

    /**
     * isClickable is not used. The button is created with false, carries the loan note, and shows
     * progress from the start until the host changes it.
     */
    @Override
    protected View createBottomButtonView(Context context, boolean isClickable) {
        SpannableStringBuilder description = new SpannableStringBuilder(context.getResources().getString(R.string.loan_note));
        BottomContinueButtonView view = new BottomContinueButtonView(description, context, false);
        view.setOnClickListener(new WizardStepFragment.ContinueClickListener());
        view.showProgress();
        return view;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(6)};
    }

    /**
     * Receives the number chosen in the payments picker and hands it to the presenter after hiding
     * the accessibility keyboard.
     */
    private class AdvanceSearchListener implements NumberPickerFragment.SelectionListener {

        @Override
        public void onValueConfirmed(int value) {
            if (AccessibilityHelper.isAccessibilityEnabled(requireContext())) {
                host.hideKeyboard();
            }
            presenter.onPaymentSelected(value);
        }

        @Override
        public void onCancel() {
            // Do nothing
        }
    }

    /**
     * The error footer is hidden before the presenter is asked to open the picker.
     */
    private class ClearErrorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                binding.footerLayout.setVisibility(View.GONE);
                presenter.showPaymentPicker();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Each card gets its own instance with a fixed option code. On a tap, that card's two icons
     * are shown, the other cards' icons are hidden, and the presenter records the code.
     */
    private class PaymentOptionClickListener implements View.OnClickListener {

        int option;

        public PaymentOptionClickListener(int option) {
            this.option = option;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Continue is enabled on any card tap, before the selection is recorded.
                listener.setContinueEnabled(true);
                switch (option) {
                    case NO_PAYMENTS:
                        binding.sectionTwo.iconOne.setVisibility(View.VISIBLE);
                        binding.sectionTwo.iconTwo.setVisibility(View.VISIBLE);

                        binding.sectionThree.iconOne.setVisibility(View.GONE);
                        binding.sectionFour.iconOne.setVisibility(View.GONE);
                        binding.bodySection.startIcon.setVisibility(View.GONE);

                        binding.sectionThree.iconTwo.setVisibility(View.GONE);
                        binding.sectionFour.iconTwo.setVisibility(View.GONE);
                        binding.bodySection.endIcon.setVisibility(View.GONE);

                        binding.bodySection.captionText.setVisibility(View.GONE);
                        binding.bodySection.footerLayout.setVisibility(View.VISIBLE);
                        binding.sectionOne.iconOne.setVisibility(View.GONE);
                        binding.sectionOne.iconTwo.setVisibility(View.GONE);

                        // Hiding the footer clears any error shown by showNoSelectionError,
                        // showInvalidAmountError or onOtherOptionSelected.
                        binding.footerLayout.setVisibility(View.GONE);

                        presenter.setSelectedIndex(NO_PAYMENTS);
                        updateOptionAccessibility(binding.sectionTwo);
                        break;
                    case ONE_YEAR:
                        binding.sectionThree.iconOne.setVisibility(View.VISIBLE);
                        binding.sectionThree.iconTwo.setVisibility(View.VISIBLE);

                        binding.sectionTwo.iconOne.setVisibility(View.GONE);
                        binding.sectionFour.iconOne.setVisibility(View.GONE);
                        binding.bodySection.startIcon.setVisibility(View.GONE);

                        binding.sectionTwo.iconTwo.setVisibility(View.GONE);
                        binding.sectionFour.iconTwo.setVisibility(View.GONE);
                        binding.bodySection.endIcon.setVisibility(View.GONE);

                        binding.bodySection.captionText.setVisibility(View.GONE);
                        binding.bodySection.footerLayout.setVisibility(View.VISIBLE);
                        binding.sectionOne.iconOne.setVisibility(View.GONE);
                        binding.sectionOne.iconTwo.setVisibility(View.GONE);

                        binding.footerLayout.setVisibility(View.GONE);

                        presenter.setSelectedIndex(ONE_YEAR);
                        updateOptionAccessibility(binding.sectionThree);
                        break;
                    case TWO_YEARS:
                        binding.sectionFour.iconOne.setVisibility(View.VISIBLE);
                        binding.sectionFour.iconTwo.setVisibility(View.VISIBLE);

                        binding.sectionTwo.iconOne.setVisibility(View.GONE);
                        binding.sectionThree.iconOne.setVisibility(View.GONE);
                        binding.bodySection.startIcon.setVisibility(View.GONE);

                        binding.sectionTwo.iconTwo.setVisibility(View.GONE);
                        binding.sectionThree.iconTwo.setVisibility(View.GONE);
                        binding.bodySection.endIcon.setVisibility(View.GONE);

                        binding.bodySection.captionText.setVisibility(View.GONE);
                        binding.bodySection.footerLayout.setVisibility(View.VISIBLE);
                        binding.sectionOne.iconOne.setVisibility(View.GONE);
                        binding.sectionOne.iconTwo.setVisibility(View.GONE);

                        binding.footerLayout.setVisibility(View.GONE);

                        presenter.setSelectedIndex(TWO_YEARS);
                        updateOptionAccessibility(binding.sectionFour);
                        break;
                    // For the custom card, cardIcon replaces layoutOne while it is selected. Every
                    // other case swaps them back. The sectionOne icons are left untouched here.
                    case ADVANCE_SEARCH:
                        binding.bodySection.startIcon.setVisibility(View.VISIBLE);
                        binding.bodySection.endIcon.setVisibility(View.VISIBLE);
                        binding.bodySection.captionText.setVisibility(View.VISIBLE);
                        binding.bodySection.footerLayout.setVisibility(View.GONE);

                        binding.sectionTwo.iconOne.setVisibility(View.GONE);
                        binding.sectionThree.iconOne.setVisibility(View.GONE);
                        binding.sectionFour.iconOne.setVisibility(View.GONE);

                        binding.sectionTwo.iconTwo.setVisibility(View.GONE);
                        binding.sectionThree.iconTwo.setVisibility(View.GONE);
                        binding.sectionFour.iconTwo.setVisibility(View.GONE);

                        binding.footerLayout.setVisibility(View.GONE);
                        // There is no updateOptionAccessibility call for the custom card; its
                        // captionText keeps the description set in setupPaymentSelection.
                        presenter.setSelectedIndex(ADVANCE_SEARCH);
                        break;
                    case FULL_LOAN:
                        binding.sectionOne.iconOne.setVisibility(View.VISIBLE);
                        binding.sectionOne.iconTwo.setVisibility(View.VISIBLE);

                        binding.sectionTwo.iconOne.setVisibility(View.GONE);
                        binding.sectionThree.iconOne.setVisibility(View.GONE);
                        binding.sectionFour.iconOne.setVisibility(View.GONE);
                        binding.bodySection.startIcon.setVisibility(View.GONE);

                        binding.sectionTwo.iconTwo.setVisibility(View.GONE);
                        binding.sectionThree.iconTwo.setVisibility(View.GONE);
                        binding.sectionFour.iconTwo.setVisibility(View.GONE);
                        binding.bodySection.endIcon.setVisibility(View.GONE);

                        binding.bodySection.captionText.setVisibility(View.GONE);
                        binding.bodySection.footerLayout.setVisibility(View.VISIBLE);

                        binding.footerLayout.setVisibility(View.GONE);
                        // The detail card's accessibility description is not rebuilt here; it was
                        // last set in showDetailRow.
                        presenter.setSelectedIndex(FULL_LOAN);
                        break;
                    default:
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    /**
     * Opens an informational popup with the nominal interest text from any card's info icon.
     */
    private class InterestInfoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                getContext().getResources().getString(R.string.numinal_interest);
                new GenericPopupFragment.PopupBuilder(getActivity())
                        .setIcon(R.drawable.popup_error_icon)
                        .setMessageRes(R.string.numinal_interest)
                        .build()
                        .showDialog(getActivity().getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Whether a card counts as selected is read from iconOne's visibility, so this must run after
     * the icons are updated. The description reads: selected or double-click prompt, then
     * labelFive, cardLabel, labelFour, amountView, labelTwo and labelOne. It is set on layoutTwo,
     * and a selection event is sent so that screen readers can pick it up.
     */
    private void updateOptionAccessibility(SummaryCardsBinding interestLayout) {
        String cardStateString = "";
        if (interestLayout.iconOne.getVisibility() == View.VISIBLE) {
            cardStateString += getString(R.string.accessibility_selected) + ": ";
        } else {
            cardStateString += getString(R.string.accessibility_double_click_to_choose) + ": ";
        }
        cardStateString += interestLayout.labelFive.getText() + ": " +
                interestLayout.cardLabel.getText() + ". " +
                interestLayout.labelFour.getText() + ": " +
                interestLayout.amountView.getText() + ". " +
                interestLayout.labelTwo.getText() + ": " +
                interestLayout.labelOne.getText() + ". ";
        interestLayout.layoutTwo.setContentDescription(cardStateString);
        interestLayout.layoutTwo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    /**
     * Must be implemented by the hosting activity: it supplies the step index, controls the
     * continue button, and stores the array built by buildOldResults.
     */
    public interface InstantLoanFirstStepListener {
        int getSelectedPeriod();

        void setContinueEnabled(boolean enabled);

        void saveResults(String[] oldResults);
    }
}
