/*
 * One wizard step that shows the declaration statements and an approval checkbox, with all logic
 * delegated to CheckCancellationPresenter. createStepContent builds the presenter on the
 * activity-scoped view model and loads the statements. The bottom DisclaimerView then routes
 * checkbox clicks to toggleCheckbox and continue clicks to proceed. WizardViewCallbacks turns
 * presenter callbacks into view changes and host calls, such as the progress indicator and
 * completeStep.
 */
package app.checkcancellation.wizard;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.base.CheckCancellationStepFragment;
import app.databinding.CancellationDisclaimerBinding;
import app.databinding.SingleCheckCancellationWizardDisclaimBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;

import java.util.ArrayList;

public class SingleCheckDisclaimerFragment extends CheckCancellationStepFragment {

    private SingleCheckCancellationWizardDisclaimBinding binding;

    private CheckCancellationPresenter presenter;

    private DisclaimerView disclaimerView;

    /**
     * The arguments bundle is empty; the step takes all its data from the shared view model.
     */
    public static SingleCheckDisclaimerFragment newInstance(){

        Bundle bundle = new Bundle();
        SingleCheckDisclaimerFragment frag = new SingleCheckDisclaimerFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected boolean canContinue()
    {
        // onConfirm always returns false, so this step never reports itself ready here. It submits
        // the cancellation when approved and completes later through advance.
        return presenter.onConfirm();
    }

    @Override protected void performContinue() {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.check_cancellation_wizard_single_check_client_disclaim_fragment_title;
    }

    @Override
    public String[] getErrorCodes()
    {
        return getContext().getResources().getStringArray(R.array.cancellation_check_wizard_info_array_1);
    }

    @Override
    public String getErrorMessage()
    {
        return getContext().getResources().getString(R.string.cancellation_check_wizard_info_array_1_title);
    }

    @Override
    protected View createBottomButtonView(Context context, boolean showContinue)
    {
        // Relies on the presenter already being built in createStepContent, and starts the
        // checkbox in the view model's current state.
        boolean isClicked = presenter.isCheckboxChecked();
        disclaimerView = new DisclaimerView(context, showContinue, isClicked);
        disclaimerView.setClickListener(new DisclaimerActionListener());
        return disclaimerView;
    }

    @Override protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        binding = SingleCheckCancellationWizardDisclaimBinding.inflate(getLayoutInflater());
        // Scoping the view model to the activity shares one instance with everything else scoped
        // to the same activity. The host activity must be a CheckCancellationWizardActivity, since
        // the presenter's constructor takes it by that type.
        CheckCancellationViewModel viewModel = ViewModelProviders.of(getActivity())
                .get(CheckCancellationViewModel.class);
        presenter = new CheckCancellationPresenter((CheckCancellationWizardActivity) getActivity(), viewModel, new WizardViewCallbacks());
        presenter.loadStatements();
        return binding.getRoot();
    }

    @Override
    public boolean isStepValid()
    {
        return false;
    }

    @Override
    public void initStep()
    {

    }

    @Override
    public void loadStepData()
    {

    }

    @Override
    public void applyStepText(String query)
    {

    }

    private class DisclaimerActionListener implements DisclaimerView.ActionListener
    {

        @Override
        public void onContinueClick()
        {
            proceed();
        }

        @Override
        public void onCheckBoxClick()
        {
            presenter.toggleCheckbox();
        }
    }


    /**
     * Bridges presenter callbacks to this fragment: messages and checkbox state go to
     * disclaimerView, while loading and step completion go to host.
     */
    private class WizardViewCallbacks implements CheckCancellationPresenter.CheckCancellationView
    {

        @Override public void showDialog(String title, String text,
                GenericPopupFragment.PopupCallback callback) {

            // Only a right button is set, labelled confirm. The callback may be null, as it is for
            // general errors.
            GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(getContext())
                    .setTitle(title)
                    .setMessage(text)
                    .setRightButtonRes(R.string.confirm).build();
            dialog.setListener(callback);
            dialog.showDialog(getActivity().getSupportFragmentManager());
        }

        @Override
        public void showWarning()
        {
            host.enableNativeFlow();
        }

        @Override public void setCheckBoxChecked(boolean isClicked) {
            disclaimerView.setCheckBox(isClicked);
        }

        @Override
        public void hideMessage(){
            disclaimerView.hideMessage();
        }

        @Override public void hideLoading() {
        host.dismissProgress();
        }

        @Override public void showLoading() {
            host.showProgress();
        }

        @Override
        public void showMessage(String message){
            disclaimerView.showMessage(message);
        }

        @Override
        public void showStatements(ArrayList<String> statementList)
        {
            // Clears earlier rows first so a repeated call replaces the statements instead of
            // appending to them.
            binding.buttonContainer.removeAllViews();

            Context context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < statementList.size(); i++)
            {
                // Inflated without attaching so the binding is kept, then added explicitly. Each
                // row pairs the bullet text with one statement.
                CancellationDisclaimerBinding statementBinding = CancellationDisclaimerBinding
                        .inflate(inflater, binding.buttonContainer, false);
                String statement = statementList.get(i);
                statementBinding.descriptionText.setText(statement);
                String bulletColon = context.getResources().getString(R.string.cancellation_check_wizard_text_bullet_no_space);
                statementBinding.titleText.setText(bulletColon);
                binding.buttonContainer.addView(statementBinding.getRoot());
            }

        }

        @Override
        public void finish(){
            // isAdded guards against finishing after the fragment is detached, when getActivity
            // would return null.
            if (isAdded()) {

                getActivity().finish();
            }
        }

        @Override
        public void advance()
        {
            host.completeStep();
        }
    }

}
