/*
 * Shows the renewal summary step: four child fragments in its layout frames and a bottom button
 * that advances the wizard. createStepContent inflates the layout, fetches the activity-scoped
 * DepositsViewModel and commits the children, which render the shared selected deposit themselves.
 * The hosting activity must implement WizardNextListener, which onAttach casts and canContinue
 * calls. The presenter built here never has a view attached.
 */
package app.ui.deposit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.SummaryDepositRenewActivityBinding;
import app.deposits.viewmodel.DepositsViewModel;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;

import tracing.ClickTracer;

import wizard.WizardStepFragment;

public class RenewSummaryFragment extends WizardStepFragment {

    private SummaryDepositRenewActivityBinding binding;
    private RenewPresenter presenter;
    private DepositsViewModel viewModel;
    /**
     * Set from the hosting activity in onAttach and cleared in onDetach, so it is null outside
     * that window.
     */
    private WizardNextListener nextListener;

    private void setupPresenter() {
        presenter = new RenewPresenter(getContext(), this, viewModel);
    }



    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            ClickTracer.onClickEnter(v);
            try {
                // Wrapped so that the tracer's exit call runs even when proceeding throws.
                proceed();
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }







    /**
     * Children replace those of an earlier view through the parent's fragment manager into this
     * layout's frames, so the frames must exist when the transaction runs.
     */
    private void addChildFragments() {

       // One commit places all four children, and commit is asynchronous, so they attach after
       // this method returns.
       getFragmentManager().beginTransaction()
                .replace(binding.frameLayout4.getId(), CommissionForActionFragment.newInstance())
                .replace(binding.frameLayout1.getId(), RequestToRenewFragment.newInstance())
                .replace(binding.frameLayout2.getId(), DepositDetailFragment.newInstance())
                .replace(binding.frameLayout3.getId(), RenewDetailsFragment.newInstance())
                .commit();


    }


    public interface WizardNextListener {

        void onNextStep();

    }

    public static RenewSummaryFragment newInstance() {
        RenewSummaryFragment fragment = new RenewSummaryFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    /**
     * Notifies the activity and returns false, leaving the move to the next step to the listener.
     */
    @Override
    protected boolean canContinue() {
        nextListener.onNextStep();
        return false;
    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean hasPreviousStep) {

        // Built from the passed context; hasPreviousStep is not used.
        BottomContinueButtonView buttonView = new BottomContinueButtonView(context, true);
        String buttonTxt = context.getResources().getString(R.string.approval_button_renew_wizard);
        buttonView.setButtonText(buttonTxt);

        ContinueClickListener listener = new ContinueClickListener();
        buttonView.setOnClickListener(listener);

        return buttonView;


    }


    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the returned root becomes the step content.
        binding = DataBindingUtil.inflate(inflater, R.layout.summary_deposit_renew_activity, null, false);

        viewModel = ViewModelProviders.of(getActivity()).get(DepositsViewModel.class);

        // addChildFragments needs binding and runs before setupPresenter; the presenter here has
        // no attached view, so nothing renders from it.
        addChildFragments();
        setupPresenter();
        return binding.getRoot();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the hosting activity implements WizardNextListener.
        nextListener = (WizardNextListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        nextListener = null;
    }


    @Override
    protected void performContinue() {

    }

    @Override
    public void initStep() {

    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.summary;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void applyStepText(String charSequence) {

    }

}
