/*
 * Shows the withdrawal summary as one step of the wizard and wires the presenter to its
 * data-binding layout. createStepContent inflates the binding, builds the presenter from the
 * activity-scoped DepositDetailsViewModel, and starts it at once, so the binding has to exist
 * before any PresenterView call arrives. PresenterCallbacks writes each value into its widget and
 * also sets a combined "title, value" content description on the surrounding layout for screen
 * readers. Submission starts from canContinue or from the bottom button, and success completes the
 * step through the host. The hosting activity must be a DepositWithdrawlWizardActivity that
 * implements StepCallbacks, which is held from onAttach until onDetach.
 */
package deposit.withdrawal2;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.DepositWithdrawalSummaryStepBinding;
import app.format.FormatUtils;
import deposit.details.InterestDialogBuilder;
import deposit.details.InterestTextFormatter.InterestInfo;
import deposit.viewmodel.DepositDetailsViewModel;
import wizard.WizardStepFragment;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;

import java.math.BigDecimal;

public class DepositWithdrawalStepFragment extends WizardStepFragment {

    private static final String TAG = DepositWithdrawalStepFragment.class.getCanonicalName();
    private DepositWithdrawalPresenter presenter;
    private DepositWithdrawalSummaryStepBinding binding;
    private StepCallbacks stepCallbacks;

    /**
     * The arguments Bundle is empty, and the fragment reads all of its data from the shared view
     * model.
     */
    public static DepositWithdrawalStepFragment newInstance() {
        Bundle args = new Bundle();
        DepositWithdrawalStepFragment
         fragment = new DepositWithdrawalStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the submission and reports false. The step is moved on later, by host.completeStep in
     * onSuccess, once the request succeeds.
     */
    @Override protected boolean canContinue() {
        presenter.onContinue();
        return false;
    }

    @Override protected void performContinue() {
    }

    /**
     * The button created here calls presenter.onContinue directly and sends the request. The
     * button from presenter.showContinueButton only calls onContinueClicked.
     */
    @Override protected View createBottomButtonView(Context context, boolean showErrorIcon) {
        final BottomContinueButtonView buttonView = new BottomContinueButtonView(context, showErrorIcon);
        buttonView.setButtonText(context.getString(R.string.deposit_withdrawl_step4_approval_button_text));
        buttonView.setOnClickListener(new ContinueClickListener());
        return buttonView;
    }

    @Override public void loadStepData() {
        presenter.showContinueButton();
    }

    @Override public int getStepTitleRes() {
        return R.string.deposit_withdrawl_step5_title;
    }

    @Override protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before presenter.start, because start immediately calls
        // PresenterCallbacks, which writes to the binding's widgets.
        binding = DepositWithdrawalSummaryStepBinding.inflate(getLayoutInflater());
        // Scoping the view model to the activity gives this step the same instance as the wizard's
        // other steps, holding the deposit, exit option and entered amount chosen earlier.
        DepositDetailsViewModel depositsDetailsViewModel =
         ViewModelProviders.of(getActivity()).get(DepositDetailsViewModel.class);
        presenter = new DepositWithdrawalPresenter((DepositWithdrawlWizardActivity) getActivity(), depositsDetailsViewModel, new
         PresenterCallbacks());
        presenter.start();
        return binding.getRoot();
    }

    /**
     * The step takes no typed input, so it asks for no keyboard type and applies no input filters.
     */
    @Override protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override public void initStep() {

    }

    /**
     * The cast throws ClassCastException when the activity does not implement StepCallbacks. The
     * progress indicator is set to index 0 when this step attaches.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        stepCallbacks = (StepCallbacks) getActivity();
        stepCallbacks.setProgressStep(0);
    }

    @Override public boolean shouldShowProgress() {
        return true;
    }

    @Override public boolean isStepValid() {
        return false;
    }

    @Override protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    /**
     * Clearing the reference stops it from outliving the activity. showError checks for null
     * because a request can finish after the fragment has detached.
     */
    @Override public void onDetach() {
        super.onDetach();
        stepCallbacks = null;
    }

    @Override public void applyStepText(String text) {

    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                presenter.onContinue();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Adapts presenter calls to this fragment's binding and host. Each value setter also builds a
     * content description from the row's title text, so "Maturity date" with "2024/05/01" is read
     * as "Maturity date, 2024/05/01".
     */
    private class PresenterCallbacks implements DepositWithdrawalPresenter.PresenterView {
        @Override public void setBottomButtonView(BottomContinueButtonView view) {
            host.setBottomButtonView(view);
        }

        @Override public void showError(String message) {
            if (null != stepCallbacks) {
                stepCallbacks.onError(message);
            }
        }

        /**
         * A successful request and the presenter's own continue button both end in
         * host.completeStep.
         */
        @Override public void onSuccess() {
            host.completeStep();
        }

        @Override public void setWithdrawalAmount(String amount) {
            binding.thirdStepAmount.setCurrency("ILS");
            binding.thirdStepAmount.setText(amount);
            String title = binding.thirdStepSubtitle.getText().toString();
            binding.fourthStepLayout.setContentDescription(title + ", " + amount);
        }

        @Override public void hideLoader() {
            host.dismissProgress();
        }

        @Override public void setCurrentValue(String currentValue, String currency) {
            binding.summaryAmountText.setCurrency(currency);
            binding.summaryAmountText.setText(currentValue);
        }

        @Override public void onContinueClicked() {
            host.completeStep();
        }

        @Override public void setValueDate(String valueDate) {
            binding.seventhStepSubtitle.setText(valueDate);

            String title = binding.seventhStepNoteText.getText().toString();
            binding.eighthStepLayout.setContentDescription(title + ", " + valueDate);
        }

        /**
         * GONE removes the row from the layout, so no empty space is left where it was.
         */
        @Override public void setNextStopVisible(boolean visible) {
            if (visible) {
                binding.ninthStepLayout.setVisibility(View.VISIBLE);
            } else {
                binding.ninthStepLayout.setVisibility(View.GONE);
            }
        }

        @Override public void setLegalTermsVisible(boolean visible) {
            if (visible) {
                binding.eighthStepLayout.setVisibility(View.VISIBLE);
            } else {
                binding.eighthStepLayout.setVisibility(View.GONE);
            }
        }

        @Override public void setNextExitDate(String nextExitDate) {
            binding.fourthStepTitle.setText(nextExitDate);

            String title = binding.fourthStepSubtitle.getText().toString();
            binding.fifthStepLayout.setContentDescription(title + ", " + nextExitDate);
        }

        @Override public void setLegalTerms(String text) {
            binding.eleventhStepTitle.setText(text);
        }

        @Override public void setProductName(String text) {
            binding.twelfthStepTitle.setText(text);
        }

        @Override public void setPlacementAmountText(String text) {
            binding.fifthStepAmount.setCurrency("ILS");
            binding.fifthStepAmount.setText(text);
            String title = binding.fifthStepTitle.getText().toString();
            binding.sixthStepLayout.setContentDescription(title + ", " + text);
        }

        /**
         * The info text from the presenter is handed to the activity through showStepError.
         */
        @Override public void onReceiptReady(String receiptText) {
            stepCallbacks.showStepError(receiptText);
        }

        @Override public void setTooltipText(String tooltip) {
            binding.summaryText.setText(tooltip);
        }

        @Override public void setMaturityDate(String maturityDate, String dateNote) {
            binding.firstStepTitle.setText(maturityDate);
            binding.thirdStepTitle.setText(dateNote);

            String title = binding.firstStepSubtitle.getText().toString();
            binding.thirdStepLayout.setContentDescription(title + ", " + maturityDate);
        }

        @Override public void setNextStopAmount(String text) {
            binding.eighthStepAmount.setCurrency("ILS");
            binding.eighthStepAmount.setText(text);
            String title = binding.eighthStepTitle.getText().toString();
            binding.ninthStepLayout.setContentDescription(title + ", " + text);
        }

        /**
         * The info icon is shown, with a click listener attached, only when the InterestInfo asks
         * for it. Otherwise the icon is GONE, and the rate text is set in both cases.
         */
        @Override public void setDepositDetails(InterestInfo interestInfo) {

            binding.ninthStepTitle.setText(interestInfo.getRateText());
            if (interestInfo.isShowInterestInfo()) {
                binding.stepImage.setOnClickListener(new DetailsDialogClickListener(interestInfo));
                binding.stepImage.setVisibility(View.VISIBLE);
            } else {
                binding.stepImage.setVisibility(View.GONE);
            }
            String title = binding.ninthStepSubtitle.getText().toString();
            binding.tenthStepLayout.setContentDescription(title + ", " + interestInfo.getRateText());
        }

        @Override public void setDepositIdAndNumber(String idAndNumber) {
            binding.sixthStepTitle.setText(idAndNumber);
            String title = binding.sixthStepSubtitle.getText().toString();
            binding.seventhStepLayout.setContentDescription(title + ", " + idAndNumber);
        }

        /**
         * The only setter that formats its own input: the BigDecimal is turned into a plain string
         * and passed through FormatUtils.formatAmount before it is displayed.
         */
        @Override public void setCurrentValueAmount(BigDecimal value) {
            String valueText = FormatUtils.formatAmount(value.toPlainString());
            binding.amountText.setCurrency("ILS");
            binding.amountText.setText(valueText);
            String title = binding.subtitleText.getText().toString();
            binding.firstStepLayout.setContentDescription(title + ", " + valueText);
        }

        @Override public void hideProgress() {
            host.hideProgress();
        }

        /**
         * Keeps the InterestInfo it was created with, so the dialog shows the rate details that
         * were bound when the row was filled.
         */
        private class DetailsDialogClickListener implements View.OnClickListener {

            private InterestInfo interestInfo;

            private DetailsDialogClickListener(InterestInfo interestInfo) {
                this.interestInfo = interestInfo;
            }

            @Override public void onClick(View v) {
                ClickTracer.onClickEnter(v);

                try {
                    InterestDialogBuilder dialogBuilder = new InterestDialogBuilder(interestInfo);
                     // The dialog is shown through the fragment manager with an empty tag, and it
                     // uses this fragment's current context.
                     dialogBuilder.createDialog(getContext()).show(getFragmentManager(), "");
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        }
    }

    /**
     * Implemented by the hosting activity, which onAttach casts to this interface. Errors and the
     * info text reach the activity through it, along with the step's progress index.
     */
    public interface StepCallbacks {

        void setProgressStep(int stepIndex);

        void onError(String error);

        void showStepError(String text);
    }
}
