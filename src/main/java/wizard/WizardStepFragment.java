/*
 * Base fragment for one wizard step, hosted by an activity that implements WizardHost. onAttach
 * keeps that activity as host, and most view and error calls are forwarded to it. onCreateView
 * wraps the subclass's createStepContent in a shared frame. A bottom continue button, once
 * created, routes clicks through proceed. proceed runs performContinue and tells the host the step
 * is complete only when canContinue allows it.
 */
package wizard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.KeyboardForcer;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;

import app.databinding.ContainerFrameBinding;
import tracing.ClickTracer;

public abstract class WizardStepFragment extends Fragment implements ErrorPopupPresenter.ErrorPopupView
{
    /**
     * Kept across onCreateView calls, so the frame is inflated once and only its content is
     * rebuilt.
     */
    private ContainerFrameBinding binding;
    /**
     * Null until createBottomButtonWidget runs; the bottom-button error methods depend on it.
     */
    protected BottomContinueButtonView bottomButton;

    /**
     * Set by setBusy, cleared by clearBusy and read through isBusy; nothing else here changes it.
     */
    private boolean busy;

    /**
     * Null when the attached activity does not implement WizardHost; every method here that calls
     * host without a check would then throw NullPointerException.
     */
    protected WizardHost host;
    protected boolean initialized;

    @Override
    public void hideProgress() { host.hideProgress(); }

    @Override
    public void showProgress() { host.showProgress(); }

    /**
     * The confirm-dialog request maps to the host's enableNativeFlow, not to its
     * showConfirmDialog.
     */
    @Override
    public void showConfirmDialog() { host.enableNativeFlow(); }

    @Override
    public void closeWizard()
    {
        host.closeWizard();
    }

    @Override
    public void clearErrors()
    {
        host.clearErrors();
    }

    protected void showPurposesError()
    {
        // Host errors are cleared before the popup appears; every popup button and cancelling
        // finish the activity through ErrorDialogListener.
        host.clearErrors();
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.ic_popup_error)
                .setTitleRes(R.string.general_error_title)
                .setMessageRes(R.string.error_obtaining_information)
                .setRightButtonRes(R.string.confirm)
                .build();
        popup.setListener(new ErrorDialogListener());
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public String getReference()
    {
        // The reference is whatever the host's input currently holds.
        return host.getInputValue();
    }

    public void goBack()
    {
        host.goBack();
    }

    public void proceed()
    {
        // A step that cannot continue does nothing; because of the null check below,
        // performContinue still runs when there is no host.
        if (canContinue())
        {
            performContinue();
            if (host != null)
            {
                host.completeStep();
            }
        }
    }

    protected View createBottomButtonView(Context context, boolean isActionBanner)
    {
        // Subclasses may override this to supply another view; the default also records the widget
        // in bottomButton.
        return createBottomButtonWidget(context, isActionBanner);
    }

    protected BottomContinueButtonView createBottomButtonWidget(Context context, boolean isActionBanner)
    {
        bottomButton = new BottomContinueButtonView(context, isActionBanner);
        // Clicks go through ContinueClickListener, which calls proceed.
        bottomButton.setOnClickListener(new ContinueClickListener());
        return bottomButton;
    }

    /**
     * Unlike showValidationError, this throws if the bottom button has not been created yet.
     */
    public void showBottomButtonError(String error)
    {
        bottomButton.showError(error);
    }

    @Override
    public void setInputFilters(InputFilter[] filters)
    {
        host.setInputFilters(filters);
    }

    @Override
    public void showValidationError(String error)
    {
        // Calls made before the button exists are ignored.
        if (bottomButton != null)
        {
            bottomButton.showError(error);
        }
    }

    public int getBlueGreyColor()
    {
        return getContext().getResources().getColor(R.color.blue_grey);
    }

    public float getTextSize()
    {
        return getResources().getDimension(R.dimen.text_size_d);
    }

    @Override
    public void removeTextWatcher(TextWatcher watcher) { host.removeTextWatcher(watcher); }

    public void resetBottomButton()
    {
        // Hides only the button's error area, and does nothing before the button exists.
        if (bottomButton != null)
        {
            bottomButton.hideError();
        }
    }

    public String getStepSubtitle()
    {
        return "";
    }

    public boolean isBusy() { return busy; }

    public abstract boolean isStepValid();

    public boolean shouldAutoAdvance()
    {
        // Steps auto-advance unless a subclass returns false.
        return true;
    }

    public void clearBusy() { busy = false; }

    public void onStepShown()
    {

    }

    @Override
    public void setBottomButtonView(View view) { host.setBottomButtonView(view); }

    protected void onStepRestored(int stepId) {}

    @Override
    public void finish()
    {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        requireActivity().finish();
    }

    public void onPostStepShow() {}

    @Override
    public void onAttach(Context activity)
    {
        super.onAttach(activity);

        try
        {
            // An activity that is not a WizardHost is ignored by the catch, which leaves host
            // null.
            host = (WizardHost) activity;
        }
        catch (ClassCastException e)
        {

        }
    }

    @Override
    public void setInputValue(String title) { host.setInputValue(title); }

    @Override
    public boolean isHistoryMode()
    {
        return host.isHistoryMode();
    }

    protected abstract void performContinue();
    protected abstract boolean canContinue();

    public boolean isBackEnabled()
    {
        return false;
    }

    public void onStepPaused() { }
    public void onStepStopped() { }

    public abstract void initStep();

    public abstract int getStepTitleRes();

    public boolean shouldShowProgress()
    {
        return false;
    }

    protected abstract int getKeyboardInputType();

    public abstract void loadStepData();
    protected abstract View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public String getAccountNumber()
    {
        return host.getAccountNumber();
    }

    public void setHostTitle(String title)
    {
        // The given text becomes the host's continue label.
        host.setContinueLabel(title);
    }

    @Override
    public int getStepId() { return host.getStepId(); }

    public Bitmap getStepImage()
    {
        return null;
    }

    public abstract void applyStepText(String text);

    public void onPreStepShow() {}

    @Override
    public void addTextWatcher(TextWatcher watcher)
    {
        host.addTextWatcher(watcher);
    }

    protected abstract InputFilter[] createInputFilters();

    @Override
    public void showError(String error)
    {
        host.showError(error);
    }

    public void onHostIndexChanged(int stepIndex) {};

    /**
     * Only the flag is set; the input top, pager top and keyboard height arguments are not used
     * here.
     */
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight)
    {
        busy = true;
    }

    @Override
    public void retryWithCode(int stateCode)
    {
        host.retryWithCode(stateCode);
    }

    @Override
    public void resetView()
    {
        host.resetView();
    }

    @Override
    public void dismissProgress()
    {
        host.dismissProgress();
    }

    public void onStepResumed()
    {

    }

    public void onStepDetached() {};

    public void onStepAttached() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (binding == null)
        {
            // Inflated with no parent, so the root is not attached here; the framework attaches
            // the returned view.
            binding =  DataBindingUtil.inflate(inflater, R.layout.wizard_base_step_layout, null, false);
        }

        // Clearing first keeps the reused frame from stacking old content when the view is
        // recreated.
        binding.container.removeAllViews();
        binding.container.addView(createStepContent(inflater, container, savedInstanceState));

        // The root is mirrored horizontally around its vertical axis on every creation.
        binding.getRoot().setRotationY(180f);

        return binding.getRoot();
    }

    @Override
    public void completeStep()
    {
        host.completeStep();
    }

    public class KeyboardListener implements KeyboardForcer.BackPressListener
    {
        @Override
        public void onKeyboardBackPressed()
        {
            // Back on a forced keyboard only tells the host that the keyboard was hidden.
            host.onKeyboardHidden();
        }
    }

    public class ContinueClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The finally block keeps ClickTracer's enter and exit paired even when proceed
            // throws.
            ClickTracer.onClickEnter(v);
            try
            {
                // The host's current step id goes to onHostIndexChanged before the step tries to
                // proceed.
                WizardStepFragment.this.onHostIndexChanged(getStepId());
                proceed();
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * All three callbacks finish the activity, so any way of leaving the error popup ends the
     * screen.
     */
    public class ErrorDialogListener implements GenericPopupFragment.PopupCallback
    {

        @Override
        public void onLeftClick()
        {
            getActivity().finish();
        }

        @Override
        public void onRightClick()
        {
            getActivity().finish();
        }

        @Override
        public void onPopupCancelled()
        {
            getActivity().finish();
        }
    }

    /**
     * Contract the attaching activity must implement; a step reaches it only through the host
     * field set in onAttach.
     */
    public interface WizardHost
    {
        void showKeyboard();
        void clearFocus();
        void completeStep();
        void setStep(int step);
        void setHeader(String header);
        void setSubtitle(String subtitle);
        void setHint(String hint);
        void setErrorText(String text);
        void showMessage(String title, String message);
        void showDialog(String parameters);
        void setKeyboardListener(KeyboardForcer.BackPressListener listener);
        void showToast(String text);
        void onRefresh();
        void onRetry();
        void showConfirmDialog();
        void onCancelled();
        void onNext();
        void onStepLeft();
        void requestPhotoPermission(View view);
        void onDismiss();
        void onHide();
        void onKeyboardHidden();
        void showRetry();
        void onStepReset();
        void hideBottomButton();
        void setHeaderVisibility(int visibility);

        boolean isHistoryMode();
        String getAccountNumber();
        int getStepId();

        String getInputValue();

        void goBack();
        void setBottomButtonView(View view);
        void showError(String error);
        void addTextWatcher(TextWatcher watcher);
        void removeTextWatcher(TextWatcher watcher);
        void setInputFilters(InputFilter[] filters);

        void showProgress();
        void hideProgress();
        void dismissProgress();
        void setInputValue(String title);
        void setContinueLabel(String title);
        void retryWithCode(int stateCode);
        void resetView();
        void clearErrors();
        void closeWizard();

        void startLoading();
        void stopLoading();
        void showLoading();
        void hideLoading();
        void clearKeyboardListener();
        void setSuffixVisibility(int visibility);
        void showLoadingText(String hint);
        void requestKeyboard();
        void hideKeyboard();
        void releaseKeyboard();
        void forceKeyboard(KeyboardForcer.BackPressListener listener);
        void focusInput();
        void enableKeyboardInput();
        void disableKeyboardInput();
        void setKeyboardInputType(int inputType);
        void addInputTextWatcher(TextWatcher textWatcher);
        void removeInputTextWatcher(TextWatcher textWatcher);
        String getInputText();
        void setInputText(String text);
        void setInputHint(String hint);
        void setInputContentDescription(String text);
        void showInputError(String error);
        void clearInputError();
        boolean hasError();
        void setContinueButtonText(String text);
        void setContinueButtonVisibility(int visibility);
        void showBottomButtons();
        void hideBottomButtons();
        void setStepTitle(String title);
        void enableScrolling();
        void disableScrolling();
        void hideFromAccessibility();
        void restoreAccessibility();
        void refreshInfoButton();
        int getCurrentStep();
        WizardStepFragment getStepFragment();
        void goToStep(int step);
        void onStepCompleted();
        void showPreviousStep();
        void onResetStep();
        void removePreviousStep();
        void navigateBack();
        void performNextAction();
        void onPrimaryAction();
        void onCancelAction();
        void enableNativeFlow();
        void setPendingText(String text);
        void openShareMenu();
        void onSaveRequested();
        void onWorkflowCompleted(String exitLabel, String finishLabel);
        boolean isFinished();
        void finish();
    }
}
