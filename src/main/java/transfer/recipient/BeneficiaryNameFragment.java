/*
 * Runs the wizard step where the user types a beneficiary name into the host's shared input field,
 * and hands the work to BeneficiaryNamePresenter. onCreate binds the presenter to the
 * activity-scoped ForeignInternalTransferViewModel. setBusy attaches the name watcher and restores
 * a saved name; each keystroke then copies the text into the step title, and applyStepText stores
 * the name and loads branches. Only a successful branch lookup reaches goToNextStep, while
 * initStep and onDetach detach the watcher and reset the shared input.
 */
package transfer.recipient;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.NameSelectionStepBinding;

import com.evnovia.discount_business.ui.wizards.internal_foreign_transfer.ForeignInternalTransferViewModel;

import wizard.WizardStepFragment;

public class BeneficiaryNameFragment extends WizardStepFragment
        implements BeneficiaryNamePresenter.BeneficiaryNameView {

    private ForeignInternalTransferViewModel viewModel;
    private BeneficiaryNamePresenter presenter;

    private NameSelectionStepBinding binding;

    public static WizardStepFragment newInstance() {
        return new BeneficiaryNameFragment();
    }

    @Override
    public void setInputText(String title) {
        host.setInputText(title);
    }

    @Override
    public void close() {
        // Hides the continue button and blanks the shared input; release removes the watcher
        // first, so this blanking does not reach setDisplayedName.
        host.setContinueButtonVisibility(View.INVISIBLE);
        host.setInputText("");
        host.clearInputError();
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // The layout measurements are unused; the call only registers a new name watcher and
        // refills a saved name.
        presenter.prefill();
    }

    @Override
    public void resetView() {
        host.clearInputError();
    }

    @Override
    public void removeNameWatcher(BeneficiaryNamePresenter.NameTextWatcher watcher) {
        host.removeTextWatcher(watcher);
    }

    @Override
    public void addNameWatcher(BeneficiaryNamePresenter.NameTextWatcher watcher) {
        host.addTextWatcher(watcher);
        host.setKeyboardListener(new KeyboardListener());
        host.setContinueButtonText(getActivity().getResources()
                .getString(R.string.continue_action));
        // Stays hidden until the watcher sees text, and the watcher then makes the button visible.
        host.setContinueButtonVisibility(View.INVISIBLE);
    }

    @Override
    public void closeWizard() {
        host.hideKeyboard();
    }

    @Override
    public void initStep() {
        // Starts the step with the shared input cleared and with no leftover watcher from this
        // step.
        presenter.release();
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.transfer_to2;
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.enter_beneficiary_name);
    }

    @Override
    protected boolean canContinue() {
        // Always true; the name is checked in the input filter and the watcher instead.
        return true;
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return presenter.createInputFilters();
    }

    @Override
    public void applyStepText(String text) {
        // Stores the name in the view model and starts the branch lookup; the step does not
        // advance here but only when the lookup succeeds.
        presenter.submitName(text);
    }

    @Override
    public void showError(String msg) {
        host.showInputError(msg);
    }

    @Override
    protected void performContinue() {
    }

    @Override
    public void setDisplayedName(final String name) {
        // Skipped when the fragment is no longer attached, since getActivity would then return
        // null.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.titleText.setText(name);
                }
            });
        }
    }

    @Override
    public void loadStepData() {
        presenter.dismissKeyboard();
    }

    @Override
    public void onPostStepShow() {
        host.hideKeyboard();
    }

    @Override
    public void onStepPaused() {
        // Hides the keyboard after a 200 ms delay, unlike loadStepData, which hides it at once.
        presenter.dismissKeyboardDelayed();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        binding =
                NameSelectionStepBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the name and branch data are shared with the other wizard
        // steps.
        viewModel = ViewModelProviders.of(getActivity())
                .get(ForeignInternalTransferViewModel.class);
        presenter = new BeneficiaryNamePresenter(getContext(), this, this, viewModel);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.release();
    }

    public void showProgress() {
        host.showLoading();
    }

    public void setButtonVisibility(int visibility) {
        host.setContinueButtonVisibility(visibility);
    }

    public void dismissProgress() {
        host.hideLoading();
    }

    @Override
    public void goToNextStep() {
        host.onStepCompleted();
    }
}
