/*
 * One step of a wizard in which the user types a value kept in the shared TransferViewModel as its
 * currency code. The fragment builds its binding and presenter in onCreate, then forwards wizard
 * callbacks to the presenter: setBusy opens the editor, applyStepText stores the entered value,
 * and onDetach removes the watcher. StepViewBridge turns the presenter's calls into calls on the
 * wizard host and on the title view. The hosting activity must implement StepHost, whose step
 * count the presenter compares with this step's number.
 */
package app.transferstep;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;

import app.databinding.PelvaToPurposeBinding;
import app.bravania.TransferViewModel;

import app.analytics.AnalyticsEvent;

import wizard.WizardStepFragment;

public class TransferStepFragment extends WizardStepFragment {

    private static final String TAG = TransferStepFragment.class.getCanonicalName();

    private PelvaToPurposeBinding binding;
    private TransferViewModel viewModel;
    private TransferStepPresenter presenter;
    private int stepNumber;
    private StepHost stepHost;


    /**
     * The number travels in the arguments bundle so it survives the fragment being recreated;
     * onCreate reads it back, and it stays 0 if there are no arguments.
     */
    public static TransferStepFragment newInstance(int stepNumber){
        TransferStepFragment fragment = new TransferStepFragment();
        Bundle args = new Bundle();
        args.putInt("stepNumber", stepNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return presenter.getInputFilters();
    }

    @Override
    public String getStepSubtitle() {
        return presenter.getDefaultText();
    }

    /**
     * Ignores the layout sizes and only opens the editor, which adds the text watcher and shows
     * the continue button.
     */
    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight){
        presenter.initView();
    }

    @Override
    public void onStepPaused() {
        // Posts the keyboard request 200 ms later on the handler of the calling thread instead of
        // making it at once.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                host.requestKeyboard();
            }
        }, 200);
    }

    @Override
    public void loadStepData() {
            host.requestKeyboard();
    }

    @Override
    public void initStep() {

    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the binding inflated in onCreate, so onCreate must have run before the wizard
        // asks for the content.
        return binding.getRoot();
    }

    @Override
    protected View createBottomButtonView(Context context, boolean startMode){
        return null;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void applyStepText(String text) {
        presenter.onContinue(text);
    }


    @Override
    public int getStepTitleRes(){
        return R.string.transfer_purpose;
    }


    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting context does not implement StepHost; the
        // reference is cleared again in onDetach.
        stepHost = (StepHost) context;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            stepNumber = args.getInt("stepNumber");
        }
            // Scoped to the activity, so every step of the wizard shares one TransferViewModel and
            // its stored currency code.
            viewModel = ViewModelProviders.of(requireActivity()).get(TransferViewModel.class);
        binding = PelvaToPurposeBinding.inflate(getLayoutInflater());
        presenter = new TransferStepPresenter(getContext(),this,viewModel,new StepViewBridge(), stepNumber);
        // Runs after stepHost was set in onAttach, which comes before onCreate, because
        // restoreState asks the bridge for the host's step count.
        presenter.restoreState();
    }

    private class StepViewBridge implements TransferStepPresenter.StepView{

        @Override
        public void hideProgress() {
            host.hideProgress();
        }

        @Override
        public int getStepNumber() {
            // Returns the host's total step count, not this fragment's own number; the presenter
            // compares the two.
            return stepHost.getStepCount();
        }

        @Override
        public void showStepContent() {
            host.clearErrors();
        }

        @Override
        public void onTextEntered(String text) {
            host.setInputValue(text);
        }

        @Override
        public void showSelection(TransferStepPresenter.FieldTextWatcher textWatcher) {
            host.removeTextWatcher(textWatcher);
            host.clearErrors();
        }

        @Override
        public void showNextButton() {
            host.showBottomButtons();
        }

        @Override

        public void showHeaderText(final String currencyCode) {
            // Posted to the UI thread so the presenter can call it from text watcher callbacks as
            // well as from restore paths.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.titleText.setText(currencyCode);

                }
            });

        }

        @Override
        public void clearError() {
            host.completeStep();
        }

        @Override
        public void openEditor(TransferStepPresenter.FieldTextWatcher textWatcher) {
            host.setContinueButtonText(presenter.getContinueLabel());
            host.setContinueButtonVisibility(View.VISIBLE);
            host.addTextWatcher(textWatcher);
            host.requestKeyboard();
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        stepHost = null;
        // Through the bridge this removes the presenter's text watcher from the host and clears
        // errors.
        presenter.release();
    }

    @Override
    public void onResume(){
        super.onResume();
    }
    public interface StepHost {
        int getStepCount();
    }


    @Override
    protected void onStepRestored(int restoredStep) {
        // The restored step is zero-based and is sent one-based, e.g. restored step 2 is reported
        // as "3".
        AnalyticsEvent event = viewModel.createActionRequest("actionProcessStep", String.valueOf(restoredStep + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
    }


}
