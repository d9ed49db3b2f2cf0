/*
 * A transfer-wizard step for entering an amount, where nearly every decision is made by a
 * PelvaToPresenter. The fragment gives that presenter an inner DepositStepView, which turns its
 * calls into host calls, popups and binding updates. onCreate builds the presenter from the
 * activity-scoped TransferViewModel and the step number that newInstanceForStep stores in the
 * arguments. Later callbacks such as createStepContent, setBusy and onStepResumed therefore need
 * those arguments. onAttach requires the activity to implement DepositListener, which supplies the
 * step count and the duplicate-transfer dialog. Three callback classes (DismissCallback,
 * ApprovalCallback and WizardCallback) route dialog choices back to the presenter, the host or the
 * listener.
 */
package app.deposit.transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToWizardActivity.ApprovalDialogFragment;

import app.analytics.AnalyticsEvent;
import app.databinding.PelvaToAmountBinding;
import app.transfer.cryptoerror.CryptoErrorFragment;
import app.bravania.TransferViewModel;
import tracing.ClickTracer;
import wizard.WizardStepFragment;

public class DepositStepFragment extends WizardStepFragment {

    /**
     * The tag is the class's canonical name.
     */
    public static final String TAG = DepositStepFragment.class.getCanonicalName();
    private PelvaToPresenter presenter;
    private TransferViewModel viewModel;
    private DepositListener listener;
    private PelvaToAmountBinding binding;
    private int stepNumber;


    /**
     * Unregisters whatever amount watcher the presenter currently holds, doing nothing if there is
     * none; it runs on continue and on detach.
     */
    private void processStep() {
        PelvaToPresenter.AmountTextWatcher watcher = presenter.getAmountWatcher();
        if(watcher != null) {
            host.removeTextWatcher(watcher);
        }
    }

    /**
     * The step goes into the arguments under "step_number", which onCreate reads back.
     */
    public static DepositStepFragment newInstanceForStep(int step) {
        DepositStepFragment stepOne = new DepositStepFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("step_number", step);
        stepOne.setArguments(bundle);
        return stepOne;
    }

    @Override
    protected void performContinue() {
        processStep();
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return presenter.createInputFilters();
    }

    @Override
    public String getStepSubtitle() {
        // The subtitle shows the presenter's formatted amount, not a fixed string.
        return presenter.getDisplayAmount();
    }

    @Override
    public boolean isStepValid() {
        // Whether the step counts as valid depends only on presenter.shouldShowAmountField.
        return presenter.shouldShowAmountField();
    }

    @Override
    protected int getKeyboardInputType() {
        // The keyboard type is chosen by the presenter.
        return presenter.getInputType();
    }

    @Override
    public int getStepTitleRes() {
        return R.string.amount2;
    }

    @Override
    public void initStep() { }

    @Override
    public boolean isBackEnabled() {
        // Back navigation is turned off for this step.
        return false;
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // The layout measurements are ignored; this only starts the presenter's amount entry.
        presenter.initAmountEntry();
    }

    @Override
    public void onStepResumed() {
        super.onStepResumed();
        // The amount watcher is re-attached on every resume, after the base class has resumed.
        presenter.attachAmountWatcher();
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public void loadStepData() {
        host.requestKeyboard();
    }

    @Override
    protected BottomContinueButtonView createBottomButtonWidget(Context context, boolean isRest) {
        return null;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onViewReady, because the presenter can call view setters
        // that write to it; the presenter itself comes from onCreate, which the fragment lifecycle
        // runs before view creation.
        binding = PelvaToAmountBinding.inflate(getLayoutInflater());
        presenter.onViewReady();
        return binding.getRoot();
    }

    @Override
    public void applyStepText(String text) {
        presenter.executeTransfer(text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException at attach if the activity does not implement
        // DepositListener.
        listener = (DepositListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, stepNumber stays 0 and neither the view model nor the presenter is
        // created.
        if(bundle != null) {
            stepNumber = bundle.getInt("step_number");
            viewModel = ViewModelProviders.of(requireActivity()).get(TransferViewModel.class);
            presenter = new PelvaToPresenter(getActivity(), this, viewModel, new DepositStepView(), stepNumber);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The amount watcher is removed on detach; listener is nulled last, so getStep and
        // showDuplicateTransferDialog fail after detach.
        processStep();
        clearErrors();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The view the presenter talks to: it changes the host and binding, and each write to a
     * binding view is posted to the UI thread.
     */
    private class DepositStepView implements PelvaToPresenter.PelvaToView {

        /**
         * Handles the crypto-transfer overlay: confirming calls hideProgress, and dismissing
         * passes the view model's simulation details back to handleTransferResult.
         */
        private class DismissCallback implements CryptoErrorFragment.CryptoErrorListener {
            @Override
            public void onConfirm() {
                hideProgress();
            }

            @Override
            public void onDismiss() {
                presenter.handleTransferResult(viewModel.getSimulationDetails());
            }
        }

        @Override
        public void setAmountHint(String text) {
            host.setInputHint(text);
        }


        /**
         * Cancelling the popup and both of its buttons do the same thing: they request the
         * keyboard again.
         */
        private class ApprovalCallback implements GenericPopupFragment.PopupCallback {
            @Override
            public void onPopupCancelled() {
                host.requestKeyboard();
            }

            @Override
            public void onLeftClick() {
                host.requestKeyboard();
            }

            @Override
            public void onRightClick() {
                host.requestKeyboard();
            }
        }

        @Override
        public void setAccountNumberLabel(String account) {
            host.setInputValue(account);
        }

        @Override
        public void removeAmountWatcher(PelvaToPresenter.AmountTextWatcher watcher) {
            host.removeTextWatcher(watcher);
        }

        @Override
        public void updateAmountState() {
            host.resetView();
        }

        /**
         * The parameter named presenter shadows the fragment field, so the continue label is read
         * through DepositStepFragment.this.presenter while the parameter is the watcher being
         * added.
         */
        @Override
        public void setAmountWatcher(PelvaToPresenter.AmountTextWatcher presenter) {
            host.setContinueLabel(DepositStepFragment.this.presenter.getContinueText());
            host.setContinueButtonVisibility(View.VISIBLE);
            host.addTextWatcher(presenter);

        }

        @Override
        public void showLoadError() {
            host.clearErrors();          }

        @Override
        public void navigateToStep(int step) {
            // The requested step is ignored; the host always gets retry code 0.
            host.retryWithCode(0);
        }

        @Override
        public void setAccountBalance(String value) {
            // The balance text and its accessibility description are set together on the UI
            // thread; the description is the balance label, a space and the value.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.amount.setText(value);
                    String text = getString(R.string.gold_transfer_wizard_account_balance) + " " + value;
                    binding.actionsLayout.setContentDescription(text);
                }
            });
        }

        @Override
        public void showBankerApprovalNeeded() {
            // The popup gets three presenter texts, a true flag and the banker-approval reasons as
            // items. WizardCallback handles its buttons, and the child fragment manager ties it to
            // this fragment.
            ApprovalDialogFragment fragment = ApprovalDialogFragment.newInstance(presenter.getApprovalPopupTitle(), presenter.getApprovalPopupText1(), presenter.getApprovalPopupText2(), true);
            fragment.setListener(new WizardCallback());
            fragment.setItems(presenter.getBankerApprovalReasons());
            fragment.showDialog(getChildFragmentManager());
        }

        @Override
        public void showCryptoTransfer() {
            // Host errors are cleared first; the overlay is then added to mainOverlayFrame through
            // the activity's fragment manager under an empty back-stack name, so Back removes it.
            showLoadError();
            CryptoErrorFragment dialog = new CryptoErrorFragment(new DismissCallback());
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("").add(R.id.mainOverlayFrame, dialog).commit();
        }

        @Override
        public void showConfirmation() {
            // Host errors are cleared before the step completes.
            showLoadError();
            completeStep();
        }

        @Override
        public void dismissProgress() {
            host.dismissProgress();
        }

        @Override
        public String getAccountNumber() {
            return host.getAccountNumber();
        }

        @Override
        public void setAvailableBalance(String value) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.maxAmount.setText(value);
                    String text = getString(R.string.depose_to_deposit_wizard_step1_action_balance) + " " + value;
                    binding.amountLayout.setContentDescription(text);
                }
            });
        }

        @Override
        public void showProgress() {
            host.hideProgress();
        }

        @Override
        public void showErrorMessage(String message) {
            // A warning popup with a single approval button, shown on the activity's fragment
            // manager; its buttons only bring the keyboard back.
            GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(DepositStepFragment.this.getActivity()).setIcon(R.drawable.warining_attention).setMessage(message).setRightButtonRes(R.string.approval).build();
            dialog.setListener(new ApprovalCallback());
            dialog.showDialog(DepositStepFragment.this.getActivity().getSupportFragmentManager());
        }

        @Override
        public void hideLoading() {
            host.dismissProgress();
            // The min amount view becomes clickable only after loading ends; ClickTracer.onClickExit runs
            // even if closing throws.
            binding.minAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracer.onClickEnter(v);
                    try {
                        host.requestKeyboard();

                    } finally {
                        ClickTracer.onClickExit();
                    }
                }
            });
        }

        @Override
        public void showNewTransferScreen() {
            host.onRefresh();
        }

        @Override
        public void hideProgress() {
            host.requestKeyboard();
        }

        @Override
        public void setAmountText(String value) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.minAmount.setText(value);

                    // The currency comes from the presenter and is set right after the amount
                    // text.
                    binding.minAmount.setCurrency(presenter.getCurrencyName());
                }
            });
        }

        @Override
        public void showDuplicateTransferDialog(String message, GenericPopupFragment.PopupCallback callback) {
            DepositListener depositListener = DepositStepFragment.this.listener;
            depositListener.showDialog(message, callback);
        }

        @Override
        public void showErrorDialog(String message, GenericPopupFragment.PopupCallback callback) {

            // The same warning popup as showErrorMessage, except that the caller chooses the
            // callback.
            GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(DepositStepFragment.this.getActivity()).setIcon(R.drawable.warining_attention).setMessage(message).setRightButtonRes(R.string.approval).build();
            dialog.setListener(callback);
            dialog.showDialog(DepositStepFragment.this.getActivity().getSupportFragmentManager());
        }

        @Override
        public void showAmountLimitError(String message) {
            host.showError(message);
        }

        @Override
        public int getStep() {
            // Returns the listener's step count, not this fragment's stepNumber.
            return listener.getStepCount();
        }
    }

    private class WizardCallback implements ApprovalDialogFragment.ApprovalListener {
        @Override
        public void onPositive() {
            // The analytics value is the step count plus one, e.g. count 2 sends "3". Then canEdit
            // is set, errors are cleared and the step completes.
            AnalyticsEvent event = viewModel.createActionRequest("actionProcessBanker", String.valueOf(listener.getStepCount() + 1));
            DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), event);
            viewModel.canEdit = true;
            clearErrors();
            completeStep();
        }

        @Override
        public void onNegative() {
            // The negative and confirm buttons both call closeWizard; neutral goes to the
            // listener's onDone.
            closeWizard();
        }

        @Override
        public void onNeutral() {
            listener.onDone();
        }

        @Override
        public void onConfirm() {
            closeWizard();
        }
    }

    @Override
    protected void onStepRestored(int step) {
        // Logs the restored step plus one, e.g. step 0 sends "1".
        AnalyticsEvent event = viewModel.createActionRequest("actionProcessStep", String.valueOf(step + 1));
        DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), event);
    }

    public interface DepositListener {
        int getStepCount();

        void showDialog(String value, GenericPopupFragment.PopupCallback callback);

        void onDone();
    }
}
