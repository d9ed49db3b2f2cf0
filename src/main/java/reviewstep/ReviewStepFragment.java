package reviewstep;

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

import app.analytics.AnalyticsEvent;
import app.bravania.TransferViewModel;
import app.databinding.PelvaToHebrewNameBinding;
import app.format.FormatUtils;

import wizard.WizardStepFragment;

/**
 * Gold transfer step for the beneficiary's Hebrew name, asked when the chosen beneficiary has
 * none. The name is kept in TransferViewModel as the target account, as drafts store it.
 */
public class ReviewStepFragment extends WizardStepFragment {
    private PelvaToHebrewNameBinding binding;
    private TransferViewModel viewModel;
    private ReviewStepHost stepHost;

    public interface ReviewStepHost {
        int getStepCount();
    }

    public static ReviewStepFragment newInstance(int stepNumber) {
        ReviewStepFragment fragment = new ReviewStepFragment();
        Bundle args = new Bundle();
        args.putInt("step number", stepNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so all wizard steps share one TransferViewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(TransferViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ReviewStepHost.
        stepHost = (ReviewStepHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepHost = null;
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
        binding = PelvaToHebrewNameBinding.inflate(getLayoutInflater());
        String name = viewModel.getTargetAccount();
        binding.titleText.setText(FormatUtils.hasText(name) ? name : getString(R.string.hebrew_name_of_beneficiary));
        host.setContinueButtonText(getString(R.string.continue_action));
        return binding.getRoot();
    }

    /**
     * A name typed earlier is put back in the input.
     */
    @Override
    public void loadStepData() {
        String name = viewModel.getTargetAccount();
        if (FormatUtils.hasText(name)) {
            host.setInputText(name);
        }
    }

    /**
     * Empty text is ignored; any other text is stored and the wizard moves on.
     */
    @Override
    public void applyStepText(String text) {
        if (FormatUtils.hasText(text)) {
            viewModel.setTargetAccount(text);
            binding.titleText.setText(text);
            host.completeStep();
        }
    }

    @Override
    protected void onStepRestored(int stepNumber) {
        // Reported step is one-based.
        AnalyticsEvent actionRequest = viewModel.createActionRequest("actionProcessStep", String.valueOf(stepHost.getStepCount() + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), actionRequest);
    }

    @Override
    protected void performContinue() {
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.hebrew_name_of_beneficiary);
    }

    @Override
    public int getStepTitleRes() {
        return R.string.gold_transfer_transfer_to_hebrew_name;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public boolean isStepValid() {
        return FormatUtils.hasText(viewModel.getTargetAccount());
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[] { new HebrewNameInputFilter(), new InputFilter.LengthFilter(40) };
    }

    /**
     * Accepts Hebrew letters, digits, space, dot, comma, apostrophe and double quote; the first
     * character must be a letter or digit. Returning the replaced slice of dest rejects the edit.
     */
    private class HebrewNameInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            String result = builder.toString();
            if (result.isEmpty()) {
                return null;
            }
            if (!result.matches("[\\u05D0-\\u05EA0-9 .,'\"]*") || !result.substring(0, 1).matches("[\\u05D0-\\u05EA0-9]")) {
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }
}
