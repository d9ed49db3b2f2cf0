/*
 * Runs one wizard step where the user types a name using only letters, digits, spaces, periods and
 * commas, up to 40 characters, and stores an accepted entry in the shared TransferViewModel
 * through setSourceBranch. onAttach takes the StepProvider from the hosting activity, and onCreate
 * takes the activity-scoped view model; createStepContent then builds the BeneficiaryNamePresenter
 * from both. The presenter drives the screen through ViewCallbacks, which forwards each request to
 * the wizard host. setBusy attaches the presenter's text watcher, clearBusy hands the presenter
 * the current input, and onDetach releases both.
 */
package beneficiaryname;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;

import app.databinding.PelvaToEnglishNameBinding;
import app.format.FormatUtils;
import app.bravania.TransferViewModel;

import app.analytics.AnalyticsEvent;

import wizard.WizardStepFragment;

public class BeneficiaryNameFragment extends WizardStepFragment {
    private PelvaToEnglishNameBinding binding;
    /**
     * Scoped to the activity in onCreate, so this step and its presenter share the transfer data
     * with the rest of the wizard.
     */
    private TransferViewModel viewModel;
    /**
     * Set only between onAttach and onDetach; ViewCallbacks.getStepNumber reads it, so that
     * callback cannot be used after detach.
     */
    private StepProvider stepProvider;
    private BeneficiaryNamePresenter presenter;

    public interface StepProvider {
        int getStepCount();
    }

    /**
     * Keeps the step index in the fragment arguments, which survive recreation; createStepContent
     * reads it back to tell the presenter which step it is.
     */
    public static BeneficiaryNameFragment newInstance(int stepNumber) {
        BeneficiaryNameFragment fragment = new BeneficiaryNameFragment();
        Bundle args = new Bundle();
        args.putInt("step number", stepNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void initStep() {

    }

    @Override
    protected int getKeyboardInputType() {
        // text input without suggestions
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PelvaToEnglishNameBinding.inflate(getLayoutInflater());
        Bundle args = getArguments();
        if (args != null) {
            int stepNumber = args.getInt("step number");
            // The presenter is built only when arguments are present, and newInstance always
            // supplies them.
            presenter = new BeneficiaryNamePresenter(getActivity(), this, viewModel, new ViewCallbacks(), stepNumber);
        }
        host.dismissProgress();
        // showStep compares this step with the provider's count and either fills in the stored
        // name or calls disableInput.
        presenter.showStep();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepProvider = null;
        // Unregisters the presenter's text watcher from the host, so typing after detach no longer
        // reaches this presenter.
        presenter.detach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(TransferViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement StepProvider, or this cast throws ClassCastException
        // during attach.
        stepProvider = (StepProvider) context;
        host.dismissProgress();
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // Each busy transition registers the watcher and puts any saved or pending name back into
        // the input.
        presenter.attach();
    }

    @Override
    public void clearBusy() {
        super.clearBusy();
        // Saves what the host input holds now so the next attach can restore it; the presenter
        // ignores it until its watcher exists.
        presenter.setPendingName(host.getInputValue());
    }

    @Override
    public void applyStepText(String text) {
        if (text != null && !text.isEmpty()) {
            // Only the first character is checked here, so text such as " AB" is not stored and
            // the step stays open.
            if (FormatUtils.isAlphanumeric(text.substring(0, 1))) {
                viewModel.setSourceBranch(text);
                host.completeStep();
            }
        }
    }

    @Override
    protected void onStepRestored(int stepNumber) {
        // Sends the step number plus one, so step 2 goes out as "3".
        AnalyticsEvent actionRequest = viewModel.createActionRequest("actionProcessStep", String.valueOf(stepNumber+1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), actionRequest);
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public void loadStepData() {
        host.requestKeyboard();
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.english_name_of_beneficiary);
    }

    @Override
    public int getStepTitleRes() {
        return R.string.gold_transfer_transfer_to_english_name;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // Filters run in array order, so NameInputFilter judges the full edit before LengthFilter
        // trims anything past 40 characters.
        return new InputFilter[] { new NameInputFilter(), new InputFilter.LengthFilter(40) };
    }

    /**
     * Accepts an edit only if the resulting text uses letters, digits, spaces, periods and commas,
     * and a one-character result must be a letter or digit. A rejection returns the replaced span
     * of dest, which leaves the field unchanged.
     */
    private class NameInputFilter implements InputFilter
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            // Rebuilds the text as it would look after the edit, so the checks see the whole
            // result rather than only the inserted characters.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            if(builder.toString().equals(""))
            {
                // An edit that empties the field, such as deleting the last character, is always
                // allowed.
                return null;
            }
            if(!builder.toString().matches("[a-zA-Z0-9 .,]*"))
            {
                return dest.subSequence(dstart, dend);
            }
            // Example: in "A." deleting the A would leave ".", so the filter returns "A" and the
            // deletion is undone; typing "." into an empty field is refused the same way.
            if (builder.length() == 1) {
                if (!builder.toString().matches("[a-zA-Z0-9]*")) {
                    return dest.subSequence(dstart, dend);
                }
            }

            return null;
        }

    }

    private class ViewCallbacks implements BeneficiaryNamePresenter.BeneficiaryNameView
    {
        @Override
        public void bindView() {
            host.dismissProgress();
        }

        @Override
        public void setNameText(String hintText) {
            host.setInputValue(hintText);
        }

        @Override
        public void showHint(final String hintText) {
            // The update runs on the UI thread and only while the fragment is added, when
            // getActivity is not null; the text is shown uppercased and a null hint clears it.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.nameText.setVisibility(View.VISIBLE);
                        String nameText = hintText != null ? hintText.toUpperCase() : null;
                        binding.nameText.setText(nameText);
                    }
                });
            }
        }

        @Override
        public void setContinueText(String text) {
            host.setContinueButtonText(text);
        }

        @Override
        public void disableInput() {
            host.clearErrors();
        }

        @Override
        public int getStepNumber() {
            // The presenter's showStep compares this count with its own step number.
            return stepProvider.getStepCount();

        }

        @Override
        public void removeTextWatcher(BeneficiaryNamePresenter.NameTextWatcher textWatcher) {
            host.removeTextWatcher(textWatcher);
        }

        @Override
        public void addTextWatcher(BeneficiaryNamePresenter.NameTextWatcher textWatcher) {
            host.addTextWatcher(textWatcher);
        }

        @Override
        public void showNameLabel(String label) {
            host.setStepTitle(label);
        }
    }

}
