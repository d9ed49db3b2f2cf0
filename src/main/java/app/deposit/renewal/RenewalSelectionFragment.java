/*
 * Shows the renewal-choice wizard step as three tappable option views and leaves the logic to
 * RenewalPresenter, which drives this screen through WizardViewAdapter. createStepContent inflates
 * the binding, gets the activity-scoped view model and builds the presenter before wiring
 * listeners, because setupListeners calls the presenter. Tapping an option restyles all three,
 * highlights the tapped one, stores it and submits. The presenter's restore path uses
 * showOptionWithoutSubmit instead, which skips the submit. The activity must implement StepHost
 * for step navigation and step count.
 */
package app.deposit.renewal;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;

import app.databinding.DeposeToDepositRenewalTypeFragmentBinding;
import tracing.ClickTracer;
import app.ui.input.DeposeToWelviToStepFragment;

public class RenewalSelectionFragment extends DeposeToWelviToStepFragment {

    public static final String TAG = RenewalSelectionFragment.class.getCanonicalName();
    DeposeToDepositRenewalTypeFragmentBinding binding;
    private DeposeToWelviToViewModel viewModel;
    /**
     * Set from the activity in onAttach and cleared in onDetach. It is separate from the
     * superclass's host, which handles the continue button text and progress.
     */
    private StepHost host;
    private RenewalPresenter presenter;

    /**
     * NO_SELECTED means no choice is stored yet; RenewalPresenter.submitIfSelected refuses to
     * submit with it.
     */
    public enum RenewalOption {
        NO_SELECTED,
        PLACEMENT_AND_INTEREST,
        PLACEMENT_ONLY,
        NO_RENEWAL
    }

    public interface StepHost {
        void navigateToStep(int step);

        int getStepCount();
    }

    /**
     * Resets all three option views to regular font on white, so that only the option highlighted
     * next stands out.
     */
    private void styleOptionButtons() {
        binding.labelText.setFont(R.string.rubik_regular);
        binding.labelText.setBackgroundColor(getResources().getColor(R.color.white));
        binding.valueText.setFont(R.string.rubik_regular);
        binding.valueText.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleText.setFont(R.string.rubik_regular);
        binding.titleText.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Bolds and tints the view for the option, then stores the option through the presenter.
     * NO_SELECTED highlights nothing but is still stored.
     */
    private void highlightOption(RenewalSelectionFragment.RenewalOption option) {
        switch (option) {
            case PLACEMENT_AND_INTEREST:
                binding.labelText.setFont(R.string.rubik_bold);
                binding.labelText.setBackgroundColor(getResources().getColor(R.color.dark_ice_blue));
                break;
            case PLACEMENT_ONLY:
                binding.valueText.setFont(R.string.rubik_bold);
                binding.valueText.setBackgroundColor(getResources().getColor(R.color.dark_ice_blue));
                break;
            case NO_RENEWAL:
                binding.titleText.setFont(R.string.rubik_bold);
                binding.titleText.setBackgroundColor(getResources().getColor(R.color.dark_ice_blue));
                break;
        }
        presenter.setSelectedOption(option);
    }


    private void setupListeners() {
        // labelText, valueText and titleText are the placement-and-interest, placement-only and
        // no-renewal options, in that order.
        binding.labelText.setOnClickListener(new PlacementAndInterestClickListener());
        binding.valueText.setOnClickListener(new PlacementOnlyClickListener());
        binding.titleText.setOnClickListener(new NoRenewalClickListener());
        // This is the superclass's host, not the StepHost field.
        super.host.setContinueButtonText(getContext().getString(R.string.proceed));
        // The step number from newInstance goes to onStepChanged, which only acts if it equals the
        // host's step count. Arguments are read without a null check, so the fragment has to be
        // made through newInstance.
        int next = getArguments().getInt("step number");
        presenter.onStepChanged(next);
    }

    public static RenewalSelectionFragment newInstance(int nextSelectedStep) {
        RenewalSelectionFragment renewalSelectionFragment = new RenewalSelectionFragment();
        Bundle args = new Bundle();
        // Stored under the same "step number" key that setupListeners reads back.
        args.putInt("step number", nextSelectedStep);
        renewalSelectionFragment.setArguments(args);
        return renewalSelectionFragment;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container; DeposeToWelviToStepFragment is expected to attach the returned root
        // itself.
        binding = DeposeToDepositRenewalTypeFragmentBinding.inflate(getLayoutInflater());


        // Scoped to the activity, so the state is shared with anything else that fetches this view
        // model from the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(DeposeToWelviToViewModel.class);

        // The fragment is the lifecycle owner for the presenter's LiveData observation. getContext
        // must be an activity that implements the host view interface the presenter casts to.
        presenter = new RenewalPresenter(viewModel, getContext(), this, new WizardViewAdapter());

        // Must run after the presenter exists, since it ends by calling onStepChanged.
        setupListeners();
        return binding.getRoot();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the activity implements StepHost.
        host = (StepHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void initStep() {

    }

    @Override
    protected boolean canContinue() {
        return false;
    }

    @Override
    public void performContinue() {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.renew_type;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public void applyStepText(String text) {

    }


    /**
     * Tap path: restyle, highlight and store the option, then submit at once if it is not
     * NO_SELECTED.
     */
    public void selectOption(RenewalSelectionFragment.RenewalOption option) {
        styleOptionButtons();
        highlightOption(option);
        presenter.submitIfSelected();
    }

    public void showOptionWithoutSubmit(RenewalSelectionFragment.RenewalOption option) {
        styleOptionButtons();
        highlightOption(option);
    }

    @Override
    public void proceed() {
        // The continue action submits whatever option is stored, if any.
        presenter.submitIfSelected();
    }

    /**
     * Each click listener wraps the selection in ClickTracer enter and exit. Exit runs on both the
     * normal and the thrown path, and the throwable is rethrown.
     */
    private class NoRenewalClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectOption(RenewalSelectionFragment.RenewalOption.NO_RENEWAL);
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    private class PlacementOnlyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectOption(RenewalSelectionFragment.RenewalOption.PLACEMENT_ONLY);
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    private class PlacementAndInterestClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                selectOption(RenewalOption.PLACEMENT_AND_INTEREST);
                ClickTracer.onClickExit();
            } catch (Throwable e) {
                ClickTracer.onClickExit();
                throw e;
            }
        }
    }

    /**
     * getStep returns the host's step count, so onStepChanged compares the requested step with
     * that count.
     */
    private class WizardViewAdapter implements RenewalPresenter.RenewalView {

        @Override
        public int getStep() {
            return host.getStepCount();
        }

        @Override
        public void setStep(int step) {
            host.navigateToStep(step);
        }

        @Override
        public void setMessage(String message) {
            binding.subtitleText.setText(message);
        }

        @Override
        public void hidePlacementOnly(int gone) {
            // The hide methods set GONE whatever value they are given.
            binding.valueText.setVisibility(View.GONE);
        }

        @Override
        public void hidePlacementAndInterest(int gone) {
            binding.labelText.setVisibility(View.GONE);
        }

        @Override
        public void showSelectedOption(RenewalSelectionFragment.RenewalOption option) {
            showOptionWithoutSubmit(option);
        }

        @Override
        public void hideNoRenewal(int gone) {
            binding.titleText.setVisibility(View.GONE);
        }

        @Override
        public void onSubmitSuccess() {
            // Progress is hidden through the superclass's host, while navigation back to step 0
            // goes through StepHost.
            RenewalSelectionFragment.super.host.hideProgress();
            host.navigateToStep(0);
        }
    }
}
