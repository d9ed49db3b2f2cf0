/*
 * Runs the amount-entry step of a single-transfer wizard. onCreate reads the fragment arguments
 * and the activity-scoped SingleTransferViewModel and InfoViewModel, and builds a
 * SingleTransferPresenter that then drives this fragment through the SingleTransferView callbacks:
 * balances, labels, error popups and finally showConfirmation, which hands the amount to the
 * listener and completes the step through host. The arguments Bundle serves as shared state:
 * presenter input ("error", "errorMassage"), outgoing results ("amount", "simulation") and the
 * banker flag. createStepContent needs the presenter, so onCreate must have run with non-null
 * arguments first. The small popup callback classes either reopen the keyboard, finish the
 * activity, or send the chosen amount back to the presenter.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;


import tracing.ClickTracer;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.AccountBalanceCardBinding;
import app.transfer.cryptoerror.CryptoErrorFragment;
import app.transfer.cryptoerror.InfoViewModel;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.analytics.AnalyticsEvent;

import java.util.TimerTask;

import wizard.WizardStepFragment;

public class AmountSelectionStep extends WizardStepFragment implements SingleTransferPresenter.SingleTransferView {

    public final static String TAG = AmountSelectionStep.class.getCanonicalName();

    /**
     * Created only in onCreate, and only when the arguments Bundle is non-null; nearly every
     * override below dereferences it.
     */
    private SingleTransferPresenter presenter;

    private AccountBalanceCardBinding binding;

    /**
     * Read back from the arguments as a Parcelable. It receives the amount, local params,
     * simulation and salary params, and reports the wizard's current step number.
     */
    private AmountSelectionStepListener listener;

    /**
     * Set to true only when the user approves the banker popup, and written into the arguments by
     * showConfirmation as "isBankerApproveTransfer".
     */
    private boolean bankerApproveTransfer = false;

    private SingleTransferViewModel viewModel;
    private InfoViewModel infoViewModel;

    /**
     * True while the crypto overlay is on screen, which stops onStepPaused from scheduling
     * closeWizard.
     */
    private boolean overlayShown = false;

    /**
     * The Bundle keys written here ("stepNum", "auth3", "errorMassage", "listener" and the rest)
     * must match the keys read in onCreate exactly, or those values come back as null, false or 0.
     */
    public static WizardStepFragment newInstance(AmountSelectionStepListener listener,
                                                 int stepIndex,
                                                 SingleTransferBeneficiary beneficiary,
                                                 String error,
                                                 String errorMassage,
                                                 boolean authIsFinished) {
        WizardStepFragment result = new AmountSelectionStep();
        Bundle args = new Bundle();
        args.putInt("stepNum", stepIndex);
        args.putParcelable("beneficiary", beneficiary);
        args.putString("error", error);
        args.putBoolean("auth3", authIsFinished);
        args.putString("errorMassage", errorMassage);
        args.putParcelable("listener", listener);
        result.setArguments(args);
        return result;
    }

    private void setDescription(View view, String str) {
        view.setContentDescription(str);
    }


    @Override
    protected InputFilter[] createInputFilters() {
        // The amount field's filters come from the presenter, so this must not be called before
        // onCreate has built it.
        return presenter.getAmountFilters();
    }

    @Override
    public String getStepSubtitle() {
        return presenter.buildAmountHint();
    }

    @Override
    public boolean isStepValid() {
        // Both checks return true unconditionally, so the base class never blocks Continue on this
        // step's own validation.
        return true;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected void performContinue() {
        // Continue only puts the step into its loading state (watcher removed, button hidden,
        // input disabled); it does not complete the step.
        showLoading();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    @Override
    public int getCurrentScreenId() {
        // Reports the listener's current step number, which can differ from this fragment's own
        // "stepNum" argument.
        return listener.getStepNumber();
    }

    @Override
    public void closeWizard() {
        // Only asks host to show the keyboard; proceed, loadStepData, the amount-field click and
        // the delayed task in onStepPaused all end up here.
        host.showKeyboard();
    }

    @Override
    public void showPossibleAmount(String amount) {
        host.showLoadingText(amount);
    }

    @Override
    public void showPurposesError()
    {
        super.showPurposesError();
    }

    // Numeric keyboard with a decimal point for the amount field
    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

    }

    @Override
    public int getStepTitleRes() {
        return R.string.amount2;
    }

    @Override
    public void finish() {
        // getActivity returns null once the fragment is detached, and finish then does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void proceed() {
        closeWizard();
    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber();
    }

    @Override
    public void onStepStopped() {
        super.onStepStopped();
        // The focus request is posted to the UI thread, and onStepStopped may be invoked from
        // elsewhere.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.amount.requestFocus();
            }
        });
    }

    @Override
    public void onStepPaused() {
        // The 200 ms delay gives the pause time to settle before closeWizard runs; it is skipped
        // entirely while the crypto overlay is up.
        if (!overlayShown)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeWizard();
                }
            }, 200);
    }

    @Override
    public void showError(String error) {
        // Every button and a cancel of this popup reopen the keyboard through ClosePopupCallback,
        // so the user stays on the step.
        GenericPopupFragment dialogFragment = new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(error)
                .setRightButtonRes(R.string.approval)
                .build();
        dialogFragment.setListener(new ClosePopupCallback());
        dialogFragment.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showActionError(String error) {
        // Unlike showError, every outcome of this popup finishes the hosting activity through
        // FinishCallback.
        GenericPopupFragment dialogFragment = new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(error)
                .setRightButtonRes(R.string.approval)
                .build();
        dialogFragment.setListener(new FinishCallback());
        dialogFragment.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void setAmountWatcher(SingleTransferPresenter.AmountTextWatcher watcher) {
        // Wires the presenter's watcher into the host input, resets the Continue text and installs
        // the keyboard listener; the spoken description is set only when accessibility is on.
        host.setContinueButtonText(getContext().getResources().getString(R.string.continue_action));
        host.addTextWatcher(watcher);
        host.setKeyboardListener(new KeyboardListener());
        if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
            host.setInputContentDescription(getContext().getResources().getString(R.string.enter_amount));
        }
    }

    @Override
    public void setAmountText(final String text) {

        // Skipped when the fragment is not added, since getActivity and binding would not be
        // usable.
        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    host.resetView();
                    // Resetting to trout undoes the carnation error color that AmountErrorTask
                    // sets.
                    binding.amount.setTextColor(getContext().getResources().getColor(R.color.trout));
                    binding.amount.setText(text);
                    // A null or empty text hides the Continue button (INVISIBLE keeps its space);
                    // any other text shows it.
                    if (text != null && !text.isEmpty()) {
                        setVisibility(View.VISIBLE);
                    } else {
                        setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void setBusinessDate(String date) {
        // Despite the name, this writes the given string into the host input; AmountErrorTask uses
        // it to put the amount back.
        host.setInputValue(date);
    }

    @Override
    public void initStep() {
        // Pushes the view model's stored amount to both the listener and the input, so all three
        // agree when the step starts.
        listener.setAmount(viewModel.getAmount());
        host.setInputValue(viewModel.getAmount());
    }

    @Override
    public void showDialogWithCancel(String message, GenericPopupFragment.PopupCallback listener) {
        // Clears field errors first; setCancelable(false) stops back press and outside taps from
        // dismissing the dialog, so only its button reaches the caller's callback.
        host.clearErrors();
        GenericPopupFragment dialogFragment = new GenericPopupFragment.PopupBuilder(getContext())
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        dialogFragment.setCancelable(false);
        dialogFragment.setListener(listener);
        dialogFragment.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showErrorWithDialog(String message, GenericPopupFragment.PopupCallback listener) {
        // Same dialog as showDialogWithCancel: cleared errors, non-cancelable, with the caller's
        // callback.
        host.clearErrors();
        GenericPopupFragment dialogFragment = new GenericPopupFragment.PopupBuilder(getContext())
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        dialogFragment.setCancelable(false);
        dialogFragment.setListener(listener);
        dialogFragment.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void updateTransferParams(LocalTransferParams params) {
        listener.setLocalTransferParams(params);
    }

    @Override
    public void showTransferAmountLabel(String label) {
        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.amountComment.setText(label);
                    if (AccessibilityHelper.isAccessibilityEnabled(getActivity())){
                        // The label becomes the row's content description, and the row is
                        // announced to accessibility services.
                        setDescription(binding.commentLayout, label);
                        binding.commentLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // The watcher is null until the presenter has created it (see setBusy), hence the check
        // before removing it.
        SingleTransferPresenter.AmountTextWatcher watcher = presenter.getAmountWatcher();
        if (watcher!=null)
            host.removeTextWatcher(watcher);
        setVisibility(View.INVISIBLE);
        host.disableKeyboardInput();
        host.clearErrors();
    }

    @Override
    public void showAmountLimitError(final String error, final String amount) {
        // Nothing happens when the fragment is not added.
        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The amount is read before the wizard closes. The error is then shown 200 ms
                    // later on the UI thread.
                    String tmpAmount = viewModel.getAmount();
                    host.requestKeyboard();
                    new Handler().postDelayed(new AmountErrorTask(error, tmpAmount),200);
                }
            });
            // Clearing "error" from the arguments stops a later onCreate from rebuilding the
            // presenter with an error that has already been shown.
            Bundle args = getArguments();
            if (args!=null)
                args.putString("error",null);
        }
    }



    @Override
    public void retryWithCode(int statusCode) {
        // -1 means there is no status code; any other value is forwarded to host.
        if (statusCode != -1)
            host.retryWithCode(statusCode);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // On a first attach onAttach runs before onCreate, so presenter is still null and this
        // block is skipped; it only refreshes errors when an existing instance is attached again.
        if (presenter!=null){
            try {
                // A host activity that does not implement ErrorProvider throws ClassCastException,
                // which is swallowed, and then no error is applied.
                AmountSelectionStep.ErrorProvider errorProvider = (AmountSelectionStep.ErrorProvider) getActivity();

                String errorCode = errorProvider.getError();
                if (errorCode!=null)
                {
                    // Each value is also saved in the arguments, so a presenter rebuilt in
                    // onCreate receives it too.
                    Bundle args = getArguments();
                    if (args!=null)
                        args.putString("error",errorCode);
                    presenter.setErrorCode(errorCode);
                }

                String errorMessage = errorProvider.getErrorMessage();
                if (errorMessage!=null)
                {
                    Bundle args = getArguments();
                    if (args!=null)
                        args.putString("errorMassage",errorMessage);
                    presenter.setErrorMessage(errorMessage);
                }
            } catch (ClassCastException e){}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Both view models are scoped to the activity, so other fragments of the same activity
        // share the same instances.
        viewModel = ViewModelProviders.of(getActivity()).get(SingleTransferViewModel.class);
        infoViewModel = ViewModelProviders.of(getActivity()).get(InfoViewModel.class);

        if (args != null) {
            int stepIndex = args.getInt("stepNum");
            boolean authIsFinished = args.getBoolean("auth3");
            SingleTransferBeneficiary beneficiary = args.getParcelable("beneficiary");
            String error = args.getString("error");
            String errorMessage = args.getString("errorMassage");
            listener = args.getParcelable("listener");
            presenter = new SingleTransferPresenter(this, getContext(), stepIndex, beneficiary, error, errorMessage, viewModel, this, authIsFinished, infoViewModel);
        }

    }

    private void hideFutureFields(){
        // For a future-dated transfer the balance and osh rows are hidden; INVISIBLE keeps the
        // layout height unchanged.
        if (viewModel.isFuture()){
            binding.balanceLayout.setVisibility(View.INVISIBLE);
            binding.osh.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showBalances(final String balance, final String limit) {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.balance.setText(balance);
                    binding.oshBalance.setText(limit);
                    if (AccessibilityHelper.isAccessibilityEnabled(getActivity())){
                        // Each description joins title and value with no separator, e.g. a title
                        // and the value "1,000" are read out as one string.
                        setDescription(binding.balanceLayout, binding.balanceTitle.getText().toString()+binding.balance.getText().toString());
                        setDescription(binding.osh, binding.oshTitle.getText().toString()+binding.oshBalance.getText().toString());
                    }
                }
            });
    }

    @Override
    protected View createStepContent(LayoutInflater inflater,
                                     ViewGroup containerViewGroup,
                                     Bundle savedInstanceState) {

        // The binding must exist before loadScreenData, because presenter callbacks such as
        // showBalances write into it.
        binding = AccountBalanceCardBinding.inflate(getLayoutInflater());
        // Tapping the amount field runs closeWizard via ContinueClickListener.
        binding.amount.setOnClickListener(new ContinueClickListener());
        hideFutureFields();

        presenter.loadScreenData();
        return binding.getRoot();
    }

    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The finally block makes sure onClickExit pairs with onClickEnter even if closeWizard
            // throws.
            tracing.ClickTracer.onClickEnter(v);
            try {
                closeWizard();
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public void showConfirmation(final String amount) {

        // getArguments is used without a null check here. Amount and banker flag are stored before
        // host.completeStep, so the following steps can read them.
        Bundle wizardParams = getArguments();
        wizardParams.putString("amount", amount);
        wizardParams.putBoolean("isBankerApproveTransfer", bankerApproveTransfer);
        setArguments(wizardParams);
        listener.setAmount(amount);
        host.completeStep();
    }

    @Override
    public void clearBusy() {
        // Re-attaches the amount watcher that showLoading removed.
        presenter.attachAmountWatcher();
    }

    @Override
    public void setVisibility(int visibility) {

        // Example: with "stepNum" 2 while the listener reports step 3, the shared Continue button
        // is left alone, so an off-screen step cannot toggle it.
        int stepIndex = getArguments().getInt("stepNum");

        if (listener.getStepNumber() == stepIndex) {
            host.setContinueButtonVisibility(visibility);
        }

    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // The watcher is created before input is enabled, so the first keystrokes are already
        // watched.
        super.setBusy(inputTop, pagerTop, keyboardHeight);
        presenter.initAmountWatcher();
        host.enableKeyboardInput();
    }


    @Override
    public void applyStepText(String stepText) {
        // Typed step text restarts the presenter's amount flow with that text.
        presenter.restartWithAmount(stepText);
    }

    @Override
    public void loadStepData() {
        closeWizard();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching unhooks the watcher from the host input, so the presenter stops receiving
        // input once the fragment is gone.
        host.removeTextWatcher(presenter.getAmountWatcher());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void goBack() {
        host.goBack();
    }

    @Override
    public void hideLoading() {
        host.stopLoading();
    }

    /**
     * The presenter's dialogs end by closing the progress the step shows.
     */
    @Override
    public void dismissDialog() {
        host.dismissProgress();
    }

    @Override
    public void showGeneralError() {
        host.showError(getString(R.string.general_error));
    }

    /**
     * The amount is set and the next steps were added: the wizard moves on.
     */
    @Override
    public void prepareNextStep() {
        proceed();
    }

    /**
     * Sends the wizard back to the step at the given index (the account or beneficiary step).
     */
    @Override
    public void selectAccount(int position) {
        host.goToStep(position);
    }

    /**
     * Leaving the similar-transfer question closes the wizard.
     */
    @Override
    public void closeAndStartRegular() {
        host.requestKeyboard();
    }

    @Override
    public void storeSalaryData(SingleTransferDataInterface simulation) {
        // The simulation is kept in both the arguments and the listener; the listener is updated
        // even when the arguments are null.
        Bundle args = getArguments();
        if (args!=null)
            args.putParcelable("simulation", simulation);
        listener.updateSimulation(simulation);
    }

    @Override
    public void storeSalaryRequest(TransferParams transferRequest) {
        listener.setSalaryParams(transferRequest);
    }

    @Override
    public void attachWatcher(SingleTransferPresenter.AmountTextWatcher watcher) {
        // Passes the watcher to host.removeTextWatcher, the same call that showLoading and
        // onDetach make.
        host.removeTextWatcher(watcher);
    }

    @Override
    public void showCryptoTransfer() {
        // The flag is set before the overlay is added, so any onStepPaused while it is shown skips
        // the delayed closeWizard.
        overlayShown = true;
        CryptoErrorFragment fragment = new CryptoErrorFragment(new CryptoErrorCallback());
        // The back stack entry lets back press pop the overlay fragment from mainOverlayFrame.
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame, fragment)
                .commit();
    }

    @Override
    protected void onStepRestored(int stepIndex) {
        // Analytics uses a 1-based step number: stepIndex 0 is sent as "1".
        AnalyticsEvent event = viewModel.buildActionProcess("actionProcessStep", String.valueOf(stepIndex+1));
        DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), event);
    }

    @Override
    public void showBusinessDateError(String amount, String date) {
        // The popup's message is the date text; only the right (Continue) button proceeds with the
        // amount, while left and cancel reopen the keyboard.
        GenericPopupFragment dialogFragment = new GenericPopupFragment.PopupBuilder(getActivity())
                .setTitleRes(R.string.attention)
                .setMessage(date)
                .setRightButtonRes(R.string.continue_action)
                .build();
        dialogFragment.setListener(new ConfirmCallback(amount));
        dialogFragment.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showRetryTransfer(String selectedAmount) {
        // Once the presenter's bankerApprovalShown is set, the amount goes straight through;
        // otherwise the banker popup decides: Approve proceeds, Cancel or dismiss returns to the
        // keyboard.
        if (!presenter.bankerApprovalShown) {
            GenericPopupFragment dialogFragment = new GenericPopupFragment.PopupBuilder(getActivity())
                    .setIcon(R.drawable.popup_error_icon)
                    .setTitleRes(R.string.to_your_attention2)
                    .setMessageRes(R.string.single_transfer_banker_approve_popup)
                    .setLeftButtonRes(R.string.approval)
                    .setRightButtonRes(R.string.cancel)
                    .build();
            dialogFragment.setListener(new BankerApprovalCallback(selectedAmount));
            dialogFragment.showDialog(getActivity().getSupportFragmentManager());
        } else {
            presenter.proceedWithAmount(selectedAmount);
        }
    }

    /**
     * Implemented by the host activity and polled in onAttach for an error code and message.
     */
    public interface ErrorProvider{
        public String getError();
        public String getErrorMessage();
    }

    /**
     * Extends Parcelable so newInstance can store it in the arguments Bundle and onCreate can read
     * it back.
     */
    public interface AmountSelectionStepListener extends Parcelable {

        public void setAmount(String amount);

        public int getStepNumber();

        public void setLocalTransferParams(LocalTransferParams params);

        public void updateSimulation(SingleTransferDataInterface simulation);

        public void setSalaryParams(TransferParams transferRequest);

    }

    /**
     * Every outcome, whether left, right or cancelled, finishes the hosting activity.
     */
    public class FinishCallback implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            finish();
        }

        @Override
        public void onRightClick() {
            finish();
        }

        @Override
        public void onPopupCancelled() {
            finish();
        }
    }

    /**
     * Run through Handler.postDelayed as a plain Runnable (TimerTask implements Runnable), not
     * through a Timer.
     */
    private class AmountErrorTask extends TimerTask {

        private final String errorText;
        private final String amountText;

        /**
         * The second argument is stored as the amount text to restore, even though the parameter
         * is named dateString.
         */
        public AmountErrorTask(String errorText, String dateString){
            this.errorText = errorText;
            this.amountText = dateString;
        }

        @Override
        public void run() {
            // This runs 200 ms later on the UI thread, so the fragment may have been detached in
            // the meantime.
            if (isAdded()){
                // Puts back the amount captured before the keyboard was requested, colors it
                // carnation, shows the error and ends loading; setAmountText later resets the
                // color.
                getOuter().setBusinessDate(amountText);
                binding.amount.setTextColor(getContext().getResources().getColor(R.color.carnation));
                host.showError(errorText);
                host.stopLoading();
            }
        }

        /**
         * Returns the enclosing fragment so setBusinessDate is called on it explicitly.
         */
        final AmountSelectionStep getOuter(){
            return AmountSelectionStep.this;
        }
    }

    private class ClosePopupCallback implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick(){
            host.requestKeyboard();
        }

        @Override
        public void onRightClick(){
            host.requestKeyboard();
        }

        @Override
        public void onPopupCancelled() {
            host.requestKeyboard();
        }
    }

    private class BankerApprovalCallback implements GenericPopupFragment.PopupCallback {

        private String amount;

        public BankerApprovalCallback(String amount) {
            this.amount = amount;
        }

        @Override
        public void onLeftClick(){

            // The step id is sent 1-based, so step id 2 is reported as "3".
            AnalyticsEvent event = viewModel.buildActionProcess("actionProcessBanker", ""+(host.getStepId()+1));
            DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), event);

            // The flag is set before proceeding, so showConfirmation writes true into the
            // arguments.
            bankerApproveTransfer = true;
            presenter.proceedWithAmount(this.amount);
        }

        @Override
        public void onRightClick(){
            host.requestKeyboard();
        }

        @Override
        public void onPopupCancelled() {
            host.requestKeyboard();
        }
    }

    private class ConfirmCallback implements GenericPopupFragment.PopupCallback {

        private String amount;

        public ConfirmCallback(String amount) {
            this.amount = amount;
        }

        @Override
        public void onLeftClick(){
            host.requestKeyboard();
        }

        @Override
        public void onRightClick(){
            presenter.proceedWithAmount(this.amount);
        }

        @Override
        public void onPopupCancelled() {
            host.requestKeyboard();
        }
    }

    private class CryptoErrorCallback implements CryptoErrorFragment.CryptoErrorListener {

        @Override
        public void onConfirm() {
            // Confirming only clears the overlay flag; no transfer action is taken.
            overlayShown = false;
        }

        @Override
        public void onDismiss() {
            overlayShown = false;
            // Dismissing clears the flag and then asks the presenter to confirm the transfer.
            presenter.confirmTransfer();
        }
    }

}
