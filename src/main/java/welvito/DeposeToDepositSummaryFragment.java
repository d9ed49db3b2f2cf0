/*
 * Shows the approval summary of a deposit wizard and submits it. createStepContent inflates the
 * binding and builds a DepositDetailsPresenter from two activity-scoped ViewModels and the hosting
 * activity. It also passes a ViewCallback, through which the presenter writes labels, rates, dates
 * and option rows into the binding. The workflow flag travels from newInstance through the
 * arguments bundle to onCreate, and it reaches the presenter before its first load. The bottom
 * button calls proceed, while canContinue hands submission to the activity through Host.
 */
package welvito;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.DeposeToDepositSummaryBinding;
import app.ui.input.DeposeToWelviToStepFragment;
import deposit.details.InterestDialogBuilder;
import deposit.details.InterestTextFormatter;
import wizard.SolbelioViewModel;
import tracing.ClickTracer;

import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment.DepositOptionView;

import java.util.ArrayList;

public class DeposeToDepositSummaryFragment extends DeposeToWelviToStepFragment {

    /**
     * Argument key for the workflow flag; newInstance writes it and onCreate reads it.
     */
    private static final String WORKFLOW_KEY = "workflow";

    /**
     * Null until createStepContent runs, which is why loadStepData checks it.
     */
    private DepositDetailsPresenter presenter;
    private DeposeToDepositSummaryBinding binding;

    /**
     * Set in onAttach and left null when the activity does not implement Host; canContinue calls
     * it without a check.
     */
    private DeposeToDepositSummaryFragment.Host host;

    /**
     * Stays false when no arguments were set.
     */
    private boolean workflow;

    public static DeposeToWelviToStepFragment newInstance(boolean isWorkFlow){
        DeposeToDepositSummaryFragment f = new DeposeToDepositSummaryFragment();
        Bundle bb = new Bundle();
        bb.putBoolean(WORKFLOW_KEY, isWorkFlow);
        f.setArguments(bb);

        return f;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.approval;
    }

    /**
     * Nothing on this step needs validating.
     */
    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    /**
     * Lets the host submit and then returns false, so the step never reports that it can continue
     * on its own.
     */
    @Override
    protected boolean canContinue() {
        host.onSubmit();
        return false;
    }

    /**
     * TYPE_NULL together with the empty filter list means the step takes no typed input.
     */
    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean isActionBanner) {
        BottomContinueButtonView view = new BottomContinueButtonView(context, true);
        view.setButtonText(context.getResources()
                .getString(R.string.approval_button_depose_to_deposit_wizard));
        // The button click goes to proceed through ClickListener, not through
        // handleSubmit.
        view.setOnClickListener(new DeposeToDepositSummaryFragment.ClickListener());
        return view;
    }

    @Override
    public void initStep() {

    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /** The approval is the wizard's last step: once the deposit is placed the wizard shows its final step. */
    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // passed in are not used.
        binding = DeposeToDepositSummaryBinding.inflate(getLayoutInflater());

        // Both ViewModels are scoped to the activity, so they are shared with the other wizard
        // steps. The cast below requires the hosting activity to be DeposeToWelviToActivity.
        DeposeToWelviToViewModel model = ViewModelProviders.of(getActivity())
                .get(DeposeToWelviToViewModel.class);
        SolbelioViewModel vm = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);

        presenter = new DepositDetailsPresenter(vm, (DeposeToWelviToActivity) getActivity(), model,
                new DeposeToDepositSummaryFragment.ViewCallback());
        // setEnabled runs before loadDetails, so the first load already sees the workflow flag.
        presenter.setEnabled(workflow);
        presenter.loadDetails();

        return binding.getRoot();
    }

    @Override
    public void applyStepText(String s) {

    }

    @Override
    public void loadStepData() {
        if (presenter != null) presenter.loadDetails();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A failed cast leaves host null instead of failing the attach.
        try {
            host = (DeposeToDepositSummaryFragment.Host) getActivity();
        } catch (ClassCastException e) {
            host = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bb = getArguments();
        if (bb != null) {
            workflow = bb.getBoolean(WORKFLOW_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Maps each presenter callback to one or more views in the binding. The binding already exists
     * by then, because the presenter is only created after it is inflated.
     */
    private class ViewCallback implements DepositDetailsPresenter.DepositDetailsView {

        @Override
        public void showAmount(String text) {
            binding.totalAmount.setText(text);
        }

        @Override
        public void showDetailsLoaded() {
            // Calls the base step's hideProgress once the presenter reports that the details are
            // loaded.
            hideProgress();
        }

        @Override
        public void showResult(InterestTextFormatter.InterestInfo info) {
            new InterestDialogBuilder(info).createDialog(getContext())
                    .showDialog(getFragmentManager());
        }

        @Override
        public void showNotes(String amountAndCurrency) {
            binding.primaryLabel.setText(amountAndCurrency);
        }

        @Override
        public void showProductName(String text) {
            binding.valueText4.setText(text);
            binding.footerText1.setText(text);
        }

        @Override
        public void showProductTitle(String text) {
            // A colon is appended, so "Rate" is shown as "Rate:".
            text = text + ":";
            binding.footerText3.setText(text);
        }


        @Override
        public void showRate(CharSequence text) {
            binding.footerText4.setText(text);
        }

        @Override
        public void setValueDate(String text) {
            binding.valueText10.setText(text);
        }

        @Override
        public void showRenewalText(String text) {
            binding.valueText6.setText(text);
        }

        @Override
        public void hideBottomButton() {
            // Only the two footer text views are hidden; footerText5 is the one that showBonusNote
            // fills.
            binding.footerText5.setVisibility(View.GONE);
            binding.footerText6.setVisibility(View.GONE);
        }

        @Override
        public void showBonusNote(String text) {
            binding.footerText5.setText(text);
        }

        @Override
        public void showMaturityLabel(String text) {
            binding.valueText2.setText(text);
        }

        @Override
        public void showAmountLabel(String text) {
            binding.amountValue.setText(text);
        }

        @Override
        public void addResultClickListener(DepositDetailsPresenter.ResultClickListener resultListener) {
            // The icon becomes visible and clickable only once the presenter attaches a result
            // listener.
            binding.icon.setOnClickListener(resultListener);
            binding.icon.setVisibility(View.VISIBLE);
        }

        @Override
        public void onContinue() {
            proceed();
        }

        @Override
        public void showRecommendedTable(ArrayList<DepositOptionView> options) {

            // Old rows are removed first, so repeated calls do not stack duplicates. With two or
            // more options, all of them are added and tertiaryLabel is hidden. With zero or one
            // option, the row container is hidden and tertiaryLabel is shown instead, so a single
            // option is never added as a row.
            binding.contentLayout.removeAllViews();
            if (options.size() > 1) {
                binding.rowLayout.setVisibility(View.VISIBLE);
                binding.tertiaryLabel.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                for (DepositOptionView o : options) {
                    binding.contentLayout.addView(o);
                }
            } else {
                binding.rowLayout.setVisibility(View.VISIBLE);
                binding.tertiaryLabel.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void showBottomButton(BottomContinueButtonView v) {
            // Lets the presenter replace the button built by createBottomButtonView.
            setBottomButtonView(v);
        }
    }

    /**
     * The hosting activity implements this to receive the submission that canContinue triggers.
     */
    public interface Host {

        void onSubmit();
    }

    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The finally block pairs onClickExit with onClickEnter even if proceed
            // throws.
            try {
                proceed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
