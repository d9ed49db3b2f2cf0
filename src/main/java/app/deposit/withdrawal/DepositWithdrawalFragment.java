/*
 * Shows the wizard step where the user picks how a deposit is withdrawn: on the maturity date
 * (header card) or on the next exit date (footer card). The fragment inflates the layout and hands
 * control to DepositWithdrawalPresenter. The presenter talks back through ViewBinder, which turns
 * its calls into card styling, texts and accessibility descriptions. Card clicks go to the
 * presenter. The continue button, an ErrorContinueView, runs the inherited proceed. canContinue
 * refuses with an error while no option is chosen, and performContinue saves the option into the
 * activity's shared view model. The hosting activity must implement WizardHost.
 */
package app.deposit.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;

import app.databinding.DepositWithdrawlOptionsLayoutBinding;
import deposit.viewmodel.DepositDetailsViewModel;
import tracing.ClickTracer;
import wizard.ErrorContinueView;
import wizard.WizardStepFragment;

public class DepositWithdrawalFragment extends WizardStepFragment 
{
    /** Tag */
    private static final String TAG = DepositWithdrawalFragment.class.getCanonicalName();

    /** Host */
    private WizardHost host;

    /** Binding */
    private DepositWithdrawlOptionsLayoutBinding binding;

    /** Presenter */
    private DepositWithdrawalPresenter presenter;
    
    /** Error view. */
    private ErrorContinueView errorView;
    
    /** Reset button */
    private void resetButton() 
    {
    	// Hides the no-option error; errorView exists only after createBottomButtonView has run.
    	errorView.hideError();
    }

    /**
     * Creates a new instance.
     */
    public static WizardStepFragment newInstance() 
    {
        // No arguments are needed, because the step reads its data from the activity-scoped view
        // model and the presenter's cache lookups.
        Bundle args = new Bundle();
        DepositWithdrawalFragment fragment = new DepositWithdrawalFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /** Show error. */
    public void showError(String error) 
    {
    	errorView.showError(error);
    }


    /** 
     * Saves the chosen option.
     */
    @Override
    protected void performContinue() 
    {
        presenter.saveOption();
    }

    /**
     * Can continue.
     */
    @Override
    protected boolean canContinue() 
    {
        // Returns false while nothing is chosen. The error text is shown only while a host is
        // attached, but the step is refused either way.
        if (!presenter.isOptionChosen()) 
        {
        	if(host != null) 
        	{
                String error = getActivity().getString(R.string.deposit_withdrawl_step2_no_option_chosen_error_text);
                showError(error);
        	}
            return false;
        }

        return true;
    }
    
    @Override
    protected View createBottomButtonView(Context context, boolean shouldEnableButton)
    {
        // Kept in a field so that showError and resetButton can reach it; clicking it starts the
        // continue flow.
        errorView = new ErrorContinueView(context, shouldEnableButton);
        errorView.setOnClickListener(new NextClickListener());
        
        return errorView;
    }

    /**
     * Create step content.
     */
    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        binding = DepositWithdrawlOptionsLayoutBinding.inflate(getLayoutInflater());

        // Scoped to the activity rather than this fragment, so the option saved here is visible to
        // the other fragments of the same activity.
        DepositDetailsViewModel wizardViewModel = ViewModelProviders.of(this.getActivity()).get(DepositDetailsViewModel.class);

        // The footer card is the next-exit option and the header card is the maturity option,
        // matching the styles ViewBinder applies to each.
        binding.footerLayout.setOnClickListener(new NextStopClickListener());
        binding.headerLayout.setOnClickListener(new MaturityClickListener());

        // The cast requires the hosting activity to be a DepositWithdrawlWizardActivity. The
        // presenter constructor already runs init, so this call repeats loading, restoring the
        // option, rebuilding the summaries and sending the host message.
        presenter = new DepositWithdrawalPresenter((DepositWithdrawlWizardActivity)getActivity(), wizardViewModel, new ViewBinder());
        presenter.init();

        return binding.getRoot();
    }

    /**
     * Binder between presenter and this fragment.
     */
    private class ViewBinder implements DepositWithdrawalPresenter.DepositWithdrawalView 
    {
        /**
         * Notify host message.
         */
        @Override
        public void notifyHostMessage(String infoText) 
        {
            // host is set in onAttach and cleared in onDetach, so this reaches the activity only
            // while the fragment is attached.
            host.showStepError(infoText);
        }

        /**
         * Select maturity style.
         */
        @Override
        public void selectMaturityStyle() 
        {
            // Bold fonts and the ice-blue background mark the header card as the chosen one;
            // unselectMaturityStyle reverts both.
            binding.headerLayout.setBackgroundResource(R.drawable.renewal_wizard_ice_blue_background);
            binding.subtitleText.setFont(R.string.rubik_bold);
            binding.titleText.setFont(R.string.rubik_bold);
            binding.labelText.setFont(R.string.rubik_bold);
            binding.amountText.setFont(R.string.rubik_bold);
            // Choosing an option clears any error left by a refused continue.
            resetButton();
        }

        /**
         * Unselect maturity style.
         */
        @Override
        public void unselectMaturityStyle() 
        {
            binding.headerLayout.setBackgroundResource(R.drawable.renewal_wizard_white_background);
            binding.subtitleText.setFont(R.string.rubik_regular);
            binding.titleText.setFont(R.string.rubik_regular);
            binding.labelText.setFont(R.string.rubik_regular);
            binding.amountText.setFont(R.string.rubik_regular);
        }

        /**
         * Select next stop style.
         */
        @Override
        public void selectNextStopStyle() 
        {
            binding.footerLayout.setBackgroundResource(R.drawable.renewal_wizard_ice_blue_background);
            binding.footerText.setFont(R.string.rubik_bold);
            binding.actionText.setFont(R.string.rubik_bold);
            binding.option3Text.setFont(R.string.rubik_bold);
            // Guarded because errorView is set only once createBottomButtonView has run.
            if (errorView != null) 
            {
                    resetButton();
            }
        }

        /**
         * Unselect next stop style.
         */
        @Override
        public void unselectNextStopStyle() 
        {
            binding.footerLayout.setBackgroundResource(R.drawable.renewal_wizard_white_background);
            binding.footerText.setFont(R.string.rubik_regular);
            binding.actionText.setFont(R.string.rubik_regular);
            binding.option3Text.setFont(R.string.rubik_regular);
        }

        /**
         * Get binding.
         */
        @Override
        public DepositWithdrawlOptionsLayoutBinding getBinding() 
        {
            return binding;
        }

        /**
         * Show maturity date.
         */
        @Override
        public void showMaturityDate(String formattedDate) 
        {
            binding.titleText.setText(formattedDate);
        }

        /**
         * Show next stop date.
         */
        @Override
        public void showNextStopDate(String formattedDate) 
        {
            binding.option3Text.setText(formattedDate);
        }

        /**
         * Show maturity value.
         */
        @Override
        public void showMaturityValue(String formattedValue) 
        {
            // The currency is set on every call, before the formatted amount is applied.
            binding.amountText.setCurrency("ILS");
            binding.amountText.setText(formattedValue);
        }

        /**
         * Show more info.
         */
        @Override
        public void showMoreInfo(String formattedInfo) 
        {
            // A null value hides the options block. The presenter sends an empty string when it
            // has no deposit entry, which keeps the block visible with blank text.
            if (formattedInfo != null) 
            {
                binding.option1Text.setText(formattedInfo);
                binding.optionsLayout.setVisibility(View.VISIBLE);
            } 
            else 
            {
                binding.optionsLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Set maturity description.
         */
        @Override
        public void setMaturityDescription(String description) 
        {
            // Although named for maturity, this labels the footer card, which the presenter fills
            // from the footer texts; setNextStopDescription likewise labels the header card.
            binding.footerLayout.setContentDescription(description);
        }

        /**
         * Set next stop description.
         */
        @Override
        public void setNextStopDescription(String description) 
        {
            binding.headerLayout.setContentDescription(description);
        }
    }

    /**
     * Attach Activity
     */
    @Override
    public void onAttach(Context activity) 
    {
        super.onAttach(activity);
        // Uses getActivity rather than the passed context. A host that does not implement
        // WizardHost fails here with a ClassCastException. This step reports itself as progress
        // step 0.
        this.host = (WizardHost) getActivity();
        this.host.setProgressStep(0);
    }

    /**
     * Detach Activity
     */
    @Override
    public void onDetach() 
    {
        super.onDetach();
        // Cleared so that canContinue skips its error text once the activity is gone.
        this.host = null;
    }

    /**
     * Load step data.
     */
    @Override
    public void loadStepData() 
    {
    }

    /**
     * Get title res id.
     */
    @Override
    public int getStepTitleRes() 
    {
        return R.string.deposit_withdrawl_step2_title;
    }

    /**
     * Create input filters.
     */
    @Override
    protected InputFilter[] createInputFilters() 
    {
        // Nothing is typed on this step, so no input filters are returned and the keyboard input
        // type below is TYPE_NULL.
        return new InputFilter[0];
    }

    /**
     * Get content layout res id.
     */
    @Override
    protected int getKeyboardInputType() 
    {
        return InputType.TYPE_NULL;
    }

    /**
     * Check if step is valid.
     */
    @Override
    public boolean isStepValid() 
    {
        return false;
    }

    /**
     * Initialize step data.
     */
    @Override
    public void initStep() 
    {
    }

    /**
     * Apply step text.
     */
    @Override
    public void applyStepText(String stepText) 
    {

    }

    /**
     * Next click listener inner class.
     */
    private class NextClickListener implements View.OnClickListener 
    {
        /**
         * On click.
         */
        @Override
        public void onClick(View v) 
        {
        	// The finally block makes onClickExit pair with onClickEnter even when proceed throws;
        	// the other two listeners follow the same pattern.
        	ClickTracer.onClickEnter(v);
        	try {
        		proceed();
        	} finally {
        		ClickTracer.onClickExit();
        	}

        }
    }

    /**
     * Next stop click listener inner class.
     */
    private class NextStopClickListener implements View.OnClickListener 
    {
        /**
         * On click.
         */
        @Override
        public void onClick(View v) 
        {
        	ClickTracer.onClickEnter(v);
        	try {
        		presenter.selectNextStop();
        	} finally {
        		ClickTracer.onClickExit();
        	}
        }
    }

    /**
     * Maturity click listener inner class.
     */
    private class MaturityClickListener implements View.OnClickListener 
    {
        /**
         * On click.
         */
        @Override
        public void onClick(View v) 
        {
        	ClickTracer.onClickEnter(v);
        	try {
        		presenter.selectMaturity();
        	} finally {
        		ClickTracer.onClickExit();
        	}
        }
    }

    /**
     * Wizard host.
     */
    public interface WizardHost 
    {
        /**
         * Implemented by the hosting activity, as the cast in onAttach requires.
         */
        void setProgressStep(int step);
        void showStepError(String error);
    }
}
