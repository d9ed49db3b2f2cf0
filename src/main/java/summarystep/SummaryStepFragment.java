package summarystep;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;

import app.analytics.AnalyticsEvent;
import app.bravania.TransferViewModel;
import app.databinding.PelvaToEnterIbanBinding;
import app.format.FormatUtils;

import wizard.WizardStepFragment;

/**
 * Gold transfer step for the beneficiary's IBAN, asked when the chosen beneficiary has none. The
 * user types the 21 digits after "IL"; the whole IBAN is kept in TransferViewModel as the source
 * account, where the presenter splits it into its blocks.
 */
public class SummaryStepFragment extends WizardStepFragment {
    private static final String IBAN_PREFIX = "IL";
    private static final int IBAN_DIGITS = 21;

    private PelvaToEnterIbanBinding binding;
    private TransferViewModel viewModel;
    private SummaryStepHost stepHost;

    public interface SummaryStepHost {
        int getStepCount();
    }

    public static SummaryStepFragment newInstance(int stepNumber) {
        SummaryStepFragment fragment = new SummaryStepFragment();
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
        // The host activity must implement SummaryStepHost.
        stepHost = (SummaryStepHost) context;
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
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PelvaToEnterIbanBinding.inflate(getLayoutInflater());
        binding.titleText.setText(getString(R.string.ibanNumber));
        binding.valueText.setText(getIbanDigits());
        host.setContinueButtonText(getString(R.string.continue_action));
        return binding.getRoot();
    }

    /**
     * IBAN digits typed earlier are put back in the input.
     */
    @Override
    public void loadStepData() {
        String digits = getIbanDigits();
        if (FormatUtils.hasText(digits)) {
            host.setInputText(digits);
        }
    }

    /**
     * Only a full set of digits is stored, with the "IL" prefix, and the wizard then moves on;
     * anything shorter shows the IBAN error.
     */
    @Override
    public void applyStepText(String text) {
        if (text != null && text.length() == IBAN_DIGITS) {
            viewModel.setSourceAccount(IBAN_PREFIX + text);
            binding.valueText.setText(text);
            host.completeStep();
        } else {
            host.showInputError(getString(R.string.iban_err));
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
        return getString(R.string.ibanNumber);
    }

    @Override
    public int getStepTitleRes() {
        return R.string.gold_transfer_transfer_to_iban;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public boolean isStepValid() {
        return FormatUtils.hasText(viewModel.getSourceAccount());
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[] { new InputFilter.LengthFilter(IBAN_DIGITS) };
    }

    /**
     * The stored IBAN without its "IL" prefix, or "" when none is stored.
     */
    private String getIbanDigits() {
        String iban = viewModel.getSourceAccount();
        if (iban == null) {
            return "";
        }
        return iban.startsWith(IBAN_PREFIX) ? iban.substring(IBAN_PREFIX.length()) : iban;
    }
}
