/*
 * The wizard step where the user types the first check number of a series, using the host's shared
 * input field and numeric keyboard rather than a field of its own. It builds a CheckEntryPresenter
 * when its content is created and implements the screen interface by forwarding to host: setBusy
 * starts the presenter, clearBusy saves the field's text, initStep and onDetach release it, and
 * applyStepText submits the number and completes the step.
 */
package app.checkcancel;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import app.base.CheckCancellationStepFragment;
import app.databinding.SelectCheckbookLayoutBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;

import wizard.WizardStepFragment;

public class SeriesCancelFragment extends CheckCancellationStepFragment implements CheckEntryPresenter.CheckEntryScreen {

    private SelectCheckbookLayoutBinding binding;
    private CheckEntryPresenter presenter;

    @Override
    protected InputFilter[] createInputFilters() {
        // Uses the presenter, so it works only after createStepContent has created it.
        return presenter.getInputFilters();
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public void initStep() {
        // Detaches the watcher and, through reset, hides continue and clears errors on the host.
        presenter.release();
    }

    @Override
    public int getStepTitleRes() {
        return R.string.series_cancel;
    }

    @Override
    public void applyStepText(String text) {
        // Saves the number in the view model and then calls proceed, which reports the step as
        // completed to the host.
        presenter.submitNumber(text);
    }

    @Override
    public void loadStepData() {
        // Goes through the presenter to closeWizard, which calls host.requestKeyboard.
        presenter.dismissKeyboard();
    }

    public static WizardStepFragment newInstance() {
        return new SeriesCancelFragment();
    }

    @Override
    public void closeWizard() {
        host.requestKeyboard();
    }

    @Override
    public void setInputText(String text) {
        if (isAdded()) {
            // Called from the watcher's afterTextChanged; the update is posted to the UI thread
            // and skipped when the fragment is not added.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.titleText.setText(text);
                }
            });
        }
    }

    @Override
    public void reset() {
        host.setContinueButtonVisibility(View.INVISIBLE);
        host.onCancelled();
        host.clearErrors();
    }

    @Override
    public void clearBusy() {
        super.clearBusy();
        // Keeps what is in the host's field so the next setBusy, which runs start, can put it
        // back.
        presenter.saveNumber(host.getInputValue());
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // Each call runs start, which adds a new watcher and prefills the field.
        presenter.start();
    }

    @Override
    public String[] getErrorCodes() {
        return getContext().getResources().getStringArray(R.array.cancellation_check_wizard_info_array_2);
    }

    @Override
    public String getErrorMessage() {
        return getContext().getResources().getString(R.string.cancellation_check_wizard_info_array_2_title);
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.enter_first_check);
    }

    @Override
    public void onStepAttached() {
        host.requestKeyboard();
    }

    @Override
    public void setNumber(String number) {
        host.setInputText(number);
    }

    @Override
    public void onPostStepShow() {
        host.requestKeyboard();
    }

    @Override
    public void onStepShown() {
        host.requestKeyboard();
    }

    @Override
    public void removeWatcher(CheckEntryPresenter.CheckNumberWatcher watcher) {
        host.removeTextWatcher(watcher);
    }

    @Override
    public void addWatcher(CheckEntryPresenter.CheckNumberWatcher watcher) {
        host.addTextWatcher(watcher);
        // Attaching the watcher also sets up the host's keyboard listener, continue title and step,
        // so these happen only once start() runs.
        host.setKeyboardListener(new KeyboardListener());
        host.setContinueLabel(getActivity().getResources().getString(R.string.continue_action));
        host.setContinueButtonVisibility(View.INVISIBLE);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the watcher from the host so it stops updating this fragment's views after
        // detach.
        presenter.release();
    }

    @Override
    public void setActionVisibility(int visibility) {
        host.setContinueButtonVisibility(visibility);
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectCheckbookLayoutBinding.inflate(getLayoutInflater());

        CheckCancellationViewModel viewModel = ViewModelProviders.of(getActivity()).get(CheckCancellationViewModel.class);

        // The fragment serves as both lifecycle owner and screen.
        presenter = new CheckEntryPresenter(getContext(), viewModel, this, this);

        return binding.getRoot();
    }

    @Override
    public void proceed() {
        host.onStepCompleted();
    }

    @Override
    public void onStepPaused() {
        presenter.scheduleHideKeyboard();
    }
}
