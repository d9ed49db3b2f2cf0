/*
 * Shows the summary of a check cancellation and hands control to CheckCancellationPresenter.
 * createStepContent inflates the data-bound layout, then builds the presenter over the
 * activity-scoped CheckCancellationViewModel and SolbelioViewModel and gives it a SummaryView.
 * Through that view the presenter fills in account details, check rows, amounts and reason text,
 * and drives progress, error popups and the bottom button via host. A continue press goes to
 * presenter.onContinue. The presenter's later callback either calls proceed() or
 * host.onStepCompleted(), depending on the view model's finalization state. The binding must exist
 * before the presenter calls back, so it is inflated first.
 */
package app.checkcancellation;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

import app.base.CheckCancellationStepFragment;
import app.databinding.CheckCancellationConfirmationStepBinding;
import app.databinding.FontTextPairBinding;

import wizard.SolbelioViewModel;

public class CheckCancellationSummaryFragment extends CheckCancellationStepFragment {

    private CheckCancellationConfirmationStepBinding binding;
    private CheckCancellationPresenter presenter;

    /**
     * Stores the flag under "isPartOfFinalFragment", the key createStepContent reads back with a
     * false default when there are no arguments.
     */
    public static CheckCancellationSummaryFragment newInstance(boolean isPartOfFinalFragment) {
        Bundle args = new Bundle();
        args.putBoolean("isPartOfFinalFragment", isPartOfFinalFragment);

        final CheckCancellationSummaryFragment fragment = new CheckCancellationSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean canContinue() {
        // Hands the press to the presenter and returns false, so this return value never signals
        // readiness; moving on is left to the SummaryView callbacks goToNextStep and reloadScreen.
        presenter.onContinue();
        return false;
    }

    @Override
    public String[] getErrorCodes() {
        // getContext() is null once the fragment is detached, so these resource lookups need an
        // attached fragment.
        return this.getContext().getResources().getStringArray(R.array.cancellation_check_wizard_info_array_1);
    }

    @Override
    public String getErrorMessage() {
        return this.getContext().getResources().getString(R.string.cancellation_check_wizard_info_array_1_title);
    }

    @Override
    protected View createBottomButtonView(Context context, boolean isPartOfFinalFragment) {
        // presenter is only assigned in createStepContent; a call before that gets the base button
        // without the presenter's wrapping.
        return presenter != null
                ? presenter.wrapWithContinueButton(super.createBottomButtonView(context, isPartOfFinalFragment))
                : super.createBottomButtonView(context, isPartOfFinalFragment);
    }

    @Override
    protected int getKeyboardInputType() {
        // This step takes no keyboard input, and createInputFilters likewise returns no filters.
        return InputType.TYPE_NULL;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // Inflated with the fragment's own inflater and no parent; the inflater and container
        // passed in are not used.
        binding = CheckCancellationConfirmationStepBinding.inflate(getLayoutInflater());

        final Bundle arg = getArguments();
        boolean isPartOfFinalFragment = arg != null && arg.getBoolean("isPartOfFinalFragment", false);

        // Both view models are scoped to the activity, so this step reads the same instances as
        // any other fragment of that activity.
        final CheckCancellationViewModel viewModel =
                ViewModelProviders.of(getActivity()).get(CheckCancellationViewModel.class);

        final SolbelioViewModel solbelioViewModel =
                ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);

        // getActivity() must be a CheckCancellationWizardActivity, or this cast throws
        // ClassCastException.
        this.presenter =
                new CheckCancellationPresenter((CheckCancellationWizardActivity) getActivity(),
                        solbelioViewModel,
                        viewModel,
                        new SummaryView(), isPartOfFinalFragment);

        // Runs only after binding is set, because the SummaryView callbacks write straight into
        // binding fields.
        presenter.updateView();

        return binding.getRoot();
    }

    /**
     * Passive view for the presenter: most callbacks only write presenter-supplied values into
     * binding views or forward to host, and only visibility choices and reloadScreen make
     * decisions.
     */
    private class SummaryView implements CheckCancellationPresenter.CheckCancellationView {

        @Override
        public void showErrorDialog(String errorTitle, String message, GenericPopupFragment.PopupCallback listener) {
            final GenericPopupFragment popUp = new GenericPopupFragment.PopupBuilder(CheckCancellationSummaryFragment.this.getContext())
                    .setTitle(errorTitle)
                    .setMessage(message)
                    .setRightButtonRes(R.string.confirm)
                    .build();

            // listener receives the popup's button callback; the dialog goes on the activity's
            // support fragment manager, so the activity must still be present.
            popUp.setListener(listener);

            popUp.showDialog(CheckCancellationSummaryFragment.this.getActivity()
                    .getSupportFragmentManager());
        }

        @Override
        public void addContinueButton(BottomContinueButtonView button) {
            // The button is installed 300 ms later through rowFive's message queue on the main
            // thread, not during this call.
            binding.rowFive.postDelayed(new Runnable() {
                @Override
                public void run() {
                    host.setBottomButtonView(button);
                }
            }, 300);
        }

        @Override
        public void showAllChecksMessage() {
            binding.detailsLayout.setVisibility(View.GONE);
        }

        @Override
        public void showSelectedChecksBlock(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks) {
            // Two check numbers per row
            for (int i = 0; i < checks.size(); i += 2) {
                // Example: five checks give rows (0,1), (2,3) and (4); the last row's secondText
                // keeps whatever the inflated layout holds.
                final FontTextPairBinding fontTextPairBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.check_cancellation_confirmation_check_number, null, false);

                fontTextPairBinding.firstText.setText(checks.get(i).getCheckNumber());

                if (checks.size() > i + 1){
                    fontTextPairBinding.secondText.setText(checks.get(i + 1).getCheckNumber());
                }

                // Rows are appended and rowTwo is not cleared here, so a second call adds another
                // full set of rows.
                binding.rowTwo.addView(fontTextPairBinding.getRoot());
            }
        }

        @Override
        public void hideSelectedChecks() {
            binding.summaryLayout.setVisibility(View.GONE);
        }

        @Override
        public void showReasonText(String reasonText) {
            binding.valueFour.setText(reasonText);
        }

        @Override
        public void showAllChecksSummary(String sign, String amount, String currency, String totalAmountSummaryTitle) {
            binding.valueFive.setText(amount);
            binding.valueSeven.setText(sign);

            // currency and totalAmountSummaryTitle must be non-null; an empty value leaves
            // rowSeven's visibility and the matching field untouched.
            if (!currency.isEmpty()) {
                binding.rowSeven.setVisibility(View.VISIBLE);
                binding.valueSix.setText(currency);
            }

            if (!totalAmountSummaryTitle.isEmpty()) {
                binding.rowSeven.setVisibility(View.VISIBLE);
                binding.labelFive.setText(totalAmountSummaryTitle);
            }

            // labelSix is hidden in this mode whatever the inputs.
            binding.labelSix.setVisibility(View.GONE);
        }

        @Override
        public void showChecksSummary(String checksAmount, int checksNumber, String checksSummary) {
            binding.valueFive.setText(checksAmount);

            // A count of 1 hides valueSeven; any other count, 0 included, is shown as text, e.g. 3
            // becomes "3".
            if (checksNumber != 1) {
                binding.valueSeven.setText(String.valueOf(checksNumber));
            } else {
                binding.valueSeven.setVisibility(View.GONE);
            }

            binding.labelSix.setText(checksSummary);
        }

        @Override
        public void setAccountSelectionVisibility(Boolean oneAccountFlow, Boolean hasChecks) {
            // The Boolean parameters are unboxed, so a null throws NullPointerException. With
            // oneAccountFlow true only rowOne is hidden and rowFour keeps its visibility;
            // otherwise hasChecks decides rowFour.
            if (oneAccountFlow) {
                binding.rowOne.setVisibility(View.GONE);
            } else {
                binding.rowFour.setVisibility(hasChecks ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void showProgress() {
            host.showProgress();
        }

        @Override
        public void showAccountDetails(Spannable details, Spannable accountBalance, Spannable accountTitle) {
            binding.headerText.setText(accountTitle);
            binding.valueOne.setText(details);
            binding.valueTwo.setText(accountBalance);
        }

        @Override
        public void showSolbelioText(String message) {
            binding.labelThree.setText(message);
        }

        @Override
        public void showChecksList(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks) {
            // Two check numbers per row
            for (int i = 0; i < checks.size(); i += 2) {
                final FontTextPairBinding fontTextPairBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.check_cancellation_confirmation_check_number, null, false);

                fontTextPairBinding.firstText.setText(checks.get(i).getCheckNumber());
                // Uses the same two-per-row layout as showSelectedChecksBlock, but each number is
                // tinted carnation and the rows go to footerRow.
                fontTextPairBinding.firstText.setTextColor(getResources().getColor(R.color.carnation));

                if (checks.size() > i + 1){
                    fontTextPairBinding.secondText.setText(checks.get(i + 1).getCheckNumber());
                    fontTextPairBinding.secondText.setTextColor(getResources().getColor(R.color.carnation));
                }

                binding.footerRow.addView(fontTextPairBinding.getRoot());
            }
        }

        @Override
        public void finish() {
            // getActivity() is null once the fragment is detached, so finishing is skipped in that
            // case.
            if (CheckCancellationSummaryFragment.this.isAdded()) {
                CheckCancellationSummaryFragment.this.getActivity().finish();
            }
        }

        /**
         * The summary's continue and the finalization's answer both come here: before the
         * cancellation is finalized the step's continue sends it (canContinue); once it is, the
         * wizard goes on to its confirmation.
         */
        @Override
        public void reloadScreen() {
            CheckCancellationViewModel viewModel = ViewModelProviders.of(getActivity()).get(CheckCancellationViewModel.class);
            // summaryOnly sends the flow straight to onStepCompleted even when there is no
            // finalization data.
            if (viewModel.getFinalizationData() == null && !viewModel.summaryOnly) {
                proceed();
            } else {
                host.onStepCompleted();
            }
        }

        @Override
        public void hideProgress() {
            host.hideProgress();
        }

        @Override
        public void goToNextStep() {
            // Shares reloadScreen's branch, so the presenter's next-step signal either sends the
            // cancellation or completes the step.
            reloadScreen();
        }
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    public void initStep() {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.check_cancellation_wizard_single_check_summary_step_title;
    }

    @Override
    public void applyStepText(String label) {

    }

    @Override
    protected void performContinue() {

    }
}
