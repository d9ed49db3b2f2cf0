/*
 * A wizard step where the user picks one of three check-cancellation reasons by tapping one of
 * three layouts. createStepContent inflates the binding, builds a CheckCancellationPresenter over
 * the activity's CheckCancellationViewModel and wires a click listener to each layout. Each tap
 * goes to the presenter, which calls back through PresenterListener to highlight one layout, or
 * none, and to hide the error on the bottom ErrorContinueView. Continuing is gated by canContinue,
 * which asks the presenter to validate. The step takes no typed input: the keyboard type is
 * TYPE_NULL and no input filters are applied.
 */
package checkcancellation;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import app.base.CheckCancellationStepFragment;
import app.databinding.ReasonChoiceBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;
import tracing.ClickTracer;
import wizard.ErrorContinueView;

public class CheckCancellationWizardFragment extends CheckCancellationStepFragment {


    private ReasonChoiceBinding binding;

    private ErrorContinueView cancelView;

    private CheckCancellationPresenter presenter;

    public CheckCancellationWizardFragment() {
    }

    /**
     * The arguments Bundle is empty, so the fragment carries no parameters of its own; the chosen
     * reason comes from the activity-scoped view model.
     */
    public static CheckCancellationWizardFragment newInstance() {
        Bundle args = new Bundle();
        CheckCancellationWizardFragment fragment = new CheckCancellationWizardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void initStep() {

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

    @Override
    public int getStepTitleRes() {
        return R.string.check_cancellation_wizard_single_check_step2_title;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    /**
     * Delegates to presenter.validate(), which also shows the no-reason error on cancelView.
     * presenter is assigned only in createStepContent, so this relies on the step content having
     * been created first.
     */
    @Override
    protected boolean canContinue() {
        return presenter.validate();
    }

    /**
     * This lookup and the one in getErrorMessage go through getContext(), which Android returns as
     * null while the fragment is detached.
     */
    @Override
    public String[] getErrorCodes() {
        return getContext().getResources().getStringArray(R.array.cancellation_check_wizard_info_array_1);
    }

    @Override
    public String getErrorMessage() {
        return getContext().getResources().getString(R.string.cancellation_check_wizard_info_array_1_title);
    }

    /**
     * The view is kept in cancelView because PresenterListener shows and hides errors on it. Those
     * callbacks dereference cancelView, so this bottom view must exist before any reason tap or
     * validation. Tapping it runs proceed() through ExitClickListener.
     */
    @Override
    protected View createBottomButtonView(Context context, boolean isEnabled) {
        cancelView = new ErrorContinueView(context,isEnabled);
        cancelView.setOnClickListener(new ExitClickListener());
        return cancelView;
    }

    /**
     * A highlighted reason gets a dark ice blue background and a bold font; an unhighlighted one
     * gets white and the regular font. The three highlight methods pair a layout with a text in
     * this way: reasonLayout with reasonText for a signed check, footerLayout with detailText for
     * an unsigned check, and iconLayout with titleText for a canceled deal. The binding field
     * names differ from the reasons they stand for, so go by these pairings when editing the
     * layout.
     */
    public void setSignedStolenHighlight(boolean toHighlight){

        if (getActivity().getResources() != null){
            if (toHighlight){
                binding.reasonLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_ice_blue));
                binding.reasonText.setFont(R.string.rubik_bold);
            }
            else{
                binding.reasonLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.reasonText.setFont(R.string.rubik_regular);
            }
        }
    }

    /**
     * Same styling as the signed variant, applied to footerLayout and detailText for
     * UnsignedCheckStolenOrLost.
     */
    private void setUnsignedStolenHighlight(boolean toHighlight){

        if (getActivity().getResources() != null){
            if (toHighlight){
                binding.footerLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_ice_blue));
                binding.detailText.setFont(R.string.rubik_bold);
            }
            else{
                binding.footerLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.detailText.setFont(R.string.rubik_regular);
            }
        }
    }

    /**
     * Same styling again, applied to iconLayout and titleText for DealCanceled.
     */
    private void setDealCanceledHighlight(boolean toHighlight){

        if (getActivity().getResources() != null){
            if (toHighlight){
                binding.iconLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_ice_blue));
                binding.titleText.setFont(R.string.rubik_bold);
            }
            else{
                binding.iconLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.titleText.setFont(R.string.rubik_regular);
            }
        }
    }

    /**
     * Order matters here. binding must be assigned before presenter.start(), because start calls
     * showReason, which restyles binding views. The view model is taken from the activity, so the
     * same instance, and with it the chosen reason, is returned each time this fragment recreates
     * its content within that activity.
     */
    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReasonChoiceBinding.inflate(getLayoutInflater());

        CheckCancellationViewModel viewModel = ViewModelProviders.of(getActivity()).get(CheckCancellationViewModel.class);
        presenter = new CheckCancellationPresenter((CheckCancellationWizardActivity) getActivity(), viewModel,new PresenterListener());

        //set listeners
        binding.reasonLayout.setOnClickListener(new SignedStolenClickListener());
        binding.footerLayout.setOnClickListener(new UnsignedStolenClickListener());
        binding.iconLayout.setOnClickListener(new DealCanceledClickListener());

        // Restores the highlight for whatever reason the view model already holds, for example
        // after the content is recreated.
        presenter.start();

        return binding.getRoot();
    }

    /**
     * Each click listener wraps its work in ClickTracer enter and exit calls. The catch calls
     * onClickExit before rethrowing, so every enter is matched by an exit even when the handler
     * throws. Rethrowing the Throwable compiles because Java's precise rethrow sees only unchecked
     * exceptions in the try body.
     */
    private class SignedStolenClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onReasonSelected(CancellationReason.SignedCheckStolenOrLost);
                ClickTracer.onClickExit();
            } catch (Throwable throwable) {
                ClickTracer.onClickExit();
                throw throwable;
            }
        }
    }

    private class UnsignedStolenClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onReasonSelected(CancellationReason.UnsignedCheckStolenOrLost);
                ClickTracer.onClickExit();
            } catch (Throwable throwable) {
                ClickTracer.onClickExit();
                throw throwable;
            }
        }
    }

    private class DealCanceledClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onReasonSelected(CancellationReason.DealCanceled);
                ClickTracer.onClickExit();
            } catch (Throwable throwable) {
                ClickTracer.onClickExit();
                throw throwable;
            }
        }
    }



    /**
     * Sends the bottom button tap to proceed(), with the same tracing wrapper as the reason
     * listeners.
     */
    private class ExitClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                proceed();
                ClickTracer.onClickExit();
            } catch (Throwable throwable) {
                ClickTracer.onClickExit();
                throw throwable;
            }
        }
    }

    /**
     * Bridges presenter callbacks to this fragment's views. Errors go to cancelView, and reasons
     * become highlight changes.
     */
    private class PresenterListener implements CheckCancellationPresenter.PresenterCallback{

        @Override
        public void showError(String errorText) {
            cancelView.showError(errorText);
        }

        @Override
        public void resetInput() {
            cancelView.hideError();
        }

        @Override
        public void showReason(CancellationReason reason) {
            // Every case sets all three highlights, so the result depends only on the new reason:
            // exactly one layout is highlighted, or none for None. An enum value with no case
            // would match nothing here and leave the earlier highlights in place.
            switch(reason){
                case SignedCheckStolenOrLost:
                    setSignedStolenHighlight(true);
                    setUnsignedStolenHighlight(false);
                    setDealCanceledHighlight(false);
                    break;
                case UnsignedCheckStolenOrLost:
                    setSignedStolenHighlight(false);
                    setUnsignedStolenHighlight(true);
                    setDealCanceledHighlight(false);
                    break;
                case DealCanceled:
                    setSignedStolenHighlight(false);
                    setUnsignedStolenHighlight(false);
                    setDealCanceledHighlight(true);
                    break;
                case None:
                    setSignedStolenHighlight(false);
                    setUnsignedStolenHighlight(false);
                    setDealCanceledHighlight(false);
                    break;
            }
        }
    }
    /**
     * None means that no reason is chosen. The presenter's validate rejects it, and tapping the
     * chosen reason a second time returns the selection to it.
     */
    public enum CancellationReason{
        SignedCheckStolenOrLost,
        UnsignedCheckStolenOrLost,
        DealCanceled,
        None}

}
