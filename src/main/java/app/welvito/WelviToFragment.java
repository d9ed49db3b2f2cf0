/*
 * Runs one amount-entry step of a multi-step wizard as a fragment on top of a step base class. The
 * base class's host object supplies the input field, the continue button and error display.
 * createStepContent inflates the layout, takes the shared view model and builds a presenter from
 * the step number in the arguments. The presenter then drives the screen back through
 * WizardCallbacks. Taps and host events are forwarded to the presenter, and navigation goes
 * through the WizardListener that the activity provides in onAttach.
 */
package app.welvito;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.DepositToDepositAmountBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import app.ui.input.DeposeToWelviToStepFragment;
import app.ui.input.DigitsInputFilter;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.KeyboardForcer;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;

public class WelviToFragment extends DeposeToWelviToStepFragment {
    public static final String TAG = WelviToFragment.class.getCanonicalName();

    private DepositToDepositAmountBinding binding;
    private WelviToPresenter presenter;
    private DeposeToWelviToViewModel viewModel;
    private WizardListener wizardListener;

    @Override
    protected BottomContinueButtonView createBottomButtonWidget(Context context, boolean showInBeginning) {
        BottomContinueButtonView buttonView = new BottomContinueButtonView(context, showInBeginning);
        buttonView.setOnClickListener(new NextClickListener());
        return buttonView;
    }

    /**
     * The step number travels in the arguments under "stepNum", which createStepContent reads when
     * it builds the presenter.
     */
    public static WelviToFragment newInstance(int stepNum) {
        WelviToFragment fragment = new WelviToFragment();
        Bundle args = new Bundle();
        args.putInt("stepNum", stepNum);
        fragment.setArguments(args);
        return fragment;
    }

    public enum OrderType {
        STANDING_ORDER,
        ONE_ֹׁTIME
    }

    @Override
    protected InputFilter[] createInputFilters() {
        DigitsInputFilter inputFilter = new DigitsInputFilter();
        return new InputFilter[]{inputFilter};
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    public String getStepSubtitle() {
        // The subtitle and the keyboard input type both come from the presenter, so they are only
        // available after createStepContent has built it.
        return presenter.getOrderNoteText();
    }

    @Override
    protected int getKeyboardInputType() {
        return presenter.getInputType();
    }

    @Override
    protected boolean canContinue() {
        // Continuing never takes the base class route here, because canContinue returns false and
        // performContinue does nothing; the bottom button's listener calls the presenter instead.
        return false;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // The three layout measurements are ignored; this only asks the presenter to attach its
        // amount watcher.
        presenter.attachAmountWatcher();
    }

    @Override
    public int getStepTitleRes() {
        return R.string.accessibility_amount_only;
    }

    @Override
    protected View createStepContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // passed in are not used.
        binding = DepositToDepositAmountBinding.inflate(getLayoutInflater());
        // view model shared with the hosting wizard activity
        viewModel = ViewModelProviders.of(getActivity()).get(DeposeToWelviToViewModel.class);

        // The presenter is built only when arguments exist; the click listeners and
        // loadLimitsAndInit below all rely on it.
        Bundle extras = getArguments();
        if (extras != null) {
            int i = extras.getInt("stepNum");
            // The cast assumes the host activity is a DeposeToWelviToActivity; any other
            // host throws ClassCastException.
            presenter = new WelviToPresenter((DeposeToWelviToActivity) getActivity(), viewModel, new WizardCallbacks(), i);
        }
        binding.depositText.setOnClickListener(new ConfirmClickListener());
        binding.dateText.setOnClickListener(new ToggleDetailsListener());
        // Starts the presenter's loading before the root view is handed back to the host.
        presenter.loadLimitsAndInit();
        return binding.getRoot();
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public void initStep() {
    }

    @Override
    public void applyStepText(String text) {
        // Text applied by the host is passed to the presenter as the entered amount.
        presenter.onAmountEntered(text);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement WizardListener or this cast throws
        // ClassCastException; onDetach drops the reference again.
        wizardListener = (WizardListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Host errors are cleared before the listener reference is released.
        host.clearErrors();
        wizardListener = null;
    }

    /**
     * Each click listener here wraps its work in ClickTracer enter and exit, with exit in finally
     * so it runs even when the handler throws.
     */
    private class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.onContinueClicked();
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Tapping the deposit text asks the presenter to reset the amount view.
                presenter.resetAmountView();
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    private class ToggleDetailsListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The toggle state is read from the label itself. If it shows the hide text, the
                // details and the note are hidden and the label switches to the balance status
                // text. Otherwise errors are cleared, both layouts are shown and the label becomes
                // the hide text.
                if (binding.dateText.getText().equals(getString(R.string.hide_view))) {
                        binding.dateText.setText(R.string.balance_status);
                        binding.rootLayout.setVisibility(View.GONE);
                        binding.noteLayout.setVisibility(View.GONE);
                    } else {
                        host.clearErrors();
                        binding.dateText.setText(R.string.hide_view);
                        binding.rootLayout.setVisibility(View.VISIBLE);
                        binding.noteLayout.setVisibility(View.VISIBLE);
                    }
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    /**
     * Implemented by the hosting activity, as onAttach requires; WizardCallbacks uses it for every
     * navigation call.
     */
    public interface WizardListener {
        void navigateToStep(int step);

        void goBack();

        void finishWizard();

        void skipStep();
    }

    /**
     * Maps presenter requests onto this fragment's views, the step host and the WizardListener. Go
     * by the bodies: showSpinner goes back, hideSpinner asks the presenter to proceed, showContent
     * goes to step 0, hideDialogs finishes the wizard, resetAmountField skips the step and
     * clearAmountFocus closes the wizard.
     */
    private class WizardCallbacks implements WelviToPresenter.PresenterView {
        @Override
        public int getCurrentStep() {
            return host.getStepId();
        }

        @Override
        public void showAmountNote(String depositDailyLimitNote) {
            // The amount note is written into the host's input value, while showOrderNote puts the
            // order note in as the input hint.
            host.setInputValue(depositDailyLimitNote);
        }

        @Override
        public void showAmountLabel(String label) {
            binding.amountText.setText(label);
        }

        @Override
        public void showAmountNis(String amountNis) {
            binding.balanceAmountText.setText(amountNis);
        }

        @Override
        public void showProductName(String productName) {
            binding.statusText.setText(productName);
        }

        @Override
        public void showOrderNote(String orderNote) {
            host.setInputHint(orderNote);
        }

        @Override
        public void bindAmountWatcher(WelviToPresenter.AmountTextWatcher watcher) {
            // Binding sets the continue label and shows the button before adding the watcher and a
            // keyboard back-press listener. Unbinding only removes the watcher and clears errors,
            // leaving the label, button and keyboard listener as they were.
            host.setContinueLabel(presenter.getContinueLabel());
            host.setContinueButtonVisibility(View.VISIBLE);
            host.addTextWatcher(watcher);
            host.setKeyboardListener(new KeyboardCloseListener());
        }

        @Override
        public void unbindAmountWatcher(WelviToPresenter.AmountTextWatcher watcher) {
            host.removeTextWatcher(watcher);
            host.clearErrors();
        }

        @Override
        public void clearAmountFocus() {
            host.closeWizard();
        }

        @Override
        public void resetAmountField() {
            wizardListener.skipStep();
        }

        @Override
        public void setNoteVisibility(int gone) {
            // Takes any View visibility constant, whatever the parameter name says.
            binding.noteText.setVisibility(gone);
        }

        @Override
        public void showSpinner() {
            wizardListener.goBack();
        }

        @Override
        public void hideSpinner() {
            // Lets the presenter move on first, then clears host errors.
            presenter.proceedToNext();
            host.clearErrors();
        }

        @Override
        public void showError(String title, String message, GenericPopupFragment.PopupCallback callback) {
            // Errors are cleared first. The popup always gets a confirm button and gets a title
            // only when one is non-empty, and it is shown only while the fragment still has an
            // activity.
            host.clearErrors();
            FragmentActivity activity = getActivity();
            GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(activity).setMessage(message).setRightButtonRes(R.string.confirm);
            if (!FormatUtils.isNullOrEmpty(title)) {
                builder.setTitle(title);
            }
            GenericPopupFragment fragment = builder.build();
            fragment.setListener(callback);
            if (activity != null) {
                fragment.showDialog(activity.getSupportFragmentManager());
            }
        }

        @Override
        public void showContent() {
            wizardListener.navigateToStep(0);
        }

        @Override
        public void hideAmountError() {
            host.resetView();
        }

        @Override
        public void showAmountError(String errorMessage) {
            host.showError(errorMessage);
        }

        @Override
        public void showBottomNote(String bottomNote) {
            // The bottom note becomes the deposit text's hint, while setAmount below fills its
            // text.
            binding.depositText.setHint(bottomNote);
        }

        @Override
        public void setAmount(String amount) {
            binding.depositText.setText(amount);
        }

        @Override
        public void hideDialogs() {
            wizardListener.finishWizard();
        }

        @Override
        public void showNote(String note) {
            binding.noteText.setText(note);
        }

        public class KeyboardCloseListener implements KeyboardForcer.BackPressListener {
            @Override
            public void onKeyboardBackPressed() {
                // When the keyboard is dismissed with back, the host is told it is hidden and its
                // errors are cleared.
                host.onKeyboardHidden();
                host.clearErrors();
            }
        }
    }
}
