/*
 * A wizard step that takes a number from the host's numeric input and hands it to a
 * CheckbookCancelPresenter, which asks the shared view model for a pre-simulation and sorts the
 * returned checks. The fragment is the presenter's view: most callbacks pass straight to the
 * wizard host, and onChecksSelected goes on to the activity through CheckbookCancelListener. The
 * presenter exists only after createStepContent has run, so any callback that uses it (clearBusy,
 * onDetach, setBusy, initStep, applyStepText) must come later. The activity-scoped
 * CheckCancellationViewModel is the state shared with the rest of the wizard.
 */
package app.checkbook.cancel;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

import app.base.CheckCancellationStepFragment;
import app.databinding.SelectCheckbookLayoutBinding;
import wizard.WizardStepFragment;

public class CheckbookCancelFragment extends CheckCancellationStepFragment implements CheckbookCancelPresenter.CheckbookCancelView
{
    private CheckbookCancelPresenter presenter;
    private SelectCheckbookLayoutBinding binding;
    private CheckbookCancelListener listener;

    public static CheckbookCancelFragment newInstance() {
        return new CheckbookCancelFragment();
    }

    @Override
    public void onChecksSelected(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks) {
        // listener is set only in onAttach, and only when the context implements
        // CheckbookCancelListener, so this forward needs the hosting activity to implement that
        // interface.
        listener.onChecksSelected(checks);
    }

    @Override
    public void removeWatcher(CheckbookCancelPresenter.AmountWatcher watcher) {
        host.removeTextWatcher(watcher);
    }

    @Override
    public boolean isStepValid() {
        // Validity is fixed at true; the number is checked only when the presenter gets a
        // response.
        return true;
    }

    @Override
    protected int getKeyboardInputType() {
        // Asks the host for a plain numeric keyboard; createInputFilters further limits what can
        // be typed.
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The binding is kept in a field because showAmount writes to its title text later.
        binding = SelectCheckbookLayoutBinding.inflate(getLayoutInflater());

        // Scoping the view model to the activity gives every step of the same wizard activity one
        // shared instance, so the entered account number and selected checks carry across steps.
        CheckCancellationViewModel viewModel = ViewModelProviders.of(getActivity()).get(CheckCancellationViewModel.class);
        // The fragment is passed twice: as the LifecycleOwner that observes the pre-simulation
        // LiveData and as the presenter's view.
        presenter = new CheckbookCancelPresenter(getContext(), viewModel, this, this);
        return binding.getRoot();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    @Override
    public void closeWizard() {
        host.requestKeyboard();
    }

    @Override
    public void dismiss() {
        host.requestKeyboard();
    }

    @Override
    public void clearBusy() {
        super.clearBusy();
        // Copies the host's current input into the presenter so a later loadView can put it back;
        // setAccount keeps it only while a watcher is registered and the text is non-null.
        presenter.setAccount(host.getInputValue());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // reset unregisters the amount watcher from the host and clears the saved input, so a
        // detached fragment leaves no watcher behind.
        presenter.reset();
    }

    @Override
    protected void performContinue() { //nothing to do here
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.enter_first_checkbook);
    }

    @Override
    public int getStepTitleRes() {
        return R.string.checkbook_cancel;
    }

    @Override
    public void applyStepText(String text) {
        // Null or empty text sends no request, but onSubmit still resets the presenter either way.
        presenter.onSubmit(text);
    }

    @Override
    public void onPostStepShow() {
        host.requestKeyboard();
    }

    @Override
    public void onStepPaused() {
        // The presenter runs closeWizard 200 ms later, not at once.
        presenter.scheduleHide();
    }

    @Override
    public void finish() {
        // getActivity returns null once the fragment is detached, so finishing is skipped unless
        // the fragment is still added.
        if (isAdded()) {
            getActivity().finish();
        }
    }

    @Override
    public void completeStep() {
        host.completeStep();
    }

    @Override
    public void loadStepData() {
        presenter.onHiddenView();
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return presenter.createInputFilters();
    }

    @Override
    public void showAmount(String amount) {
        if (this.isAdded()) {
            // The title is set on the UI thread, and only while the fragment is attached to an
            // activity.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.titleText.setText(amount);
                }
            });
        }
    }

    @Override
    public void addWatcher(CheckbookCancelPresenter.AmountWatcher watcher) {
        host.addTextWatcher(watcher);
        // Registering the watcher also installs a keyboard listener and shows the continue button;
        // resetState hides that button again.
        host.setKeyboardListener(new WizardStepFragment.KeyboardListener());
        host.setContinueLabel(getActivity(). getResources().getString(R.string.continue_action));
        host.setContinueButtonVisibility(View.VISIBLE);
    }

    @Override
    public int getRetryCode() {
        // The retry code is the step id minus one, e.g. step id 3 gives 2.
        return host.getStepId() - 1;
    }

    @Override
    public void retryWithCode(int id) {
        host.retryWithCode(id);
    }

    @Override
    public String[] getErrorCodes() {
        // Both the codes and their title are read fresh from resources on every call.
        return getContext().getResources().getStringArray(R.array.cancellation_check_wizard_info_array_2);
    }

    @Override
    public String getErrorMessage() {
        return getContext().getResources().getString(R.string.cancellation_check_wizard_info_array_2_title);
    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    public void resetState() {
        // INVISIBLE hides the continue button but keeps its layout space; the host is then
        // cancelled and its errors are cleared.
        host.setContinueButtonVisibility(View.INVISIBLE);
        host.onCancelled();
        host.clearErrors();
    }

    @Override
    public void setInputValue(String title) {
        host.setInputValue(title);
    }

    @Override
    public void onStepShown() {
        host.requestKeyboard();
    }

    @Override
    public void onStepAttached() {
        host.requestKeyboard();
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // The layout sizes are ignored; this only lets the presenter register its watcher once and
        // prefill the input.
        presenter.loadView();
    }

    @Override
    public void initStep() {
        presenter.reset();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is swallowed, leaving listener null.
            listener = (CheckbookCancelListener) context;
        }catch (ClassCastException ignored){ }
    }

    public interface CheckbookCancelListener{
        void onChecksSelected(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks);
    }
}
