/*
 * Runs a check book order wizard inside WizardActivity. showLoadingState starts a chain of network
 * callbacks that caches the initialize, branch and account data. The chain can stop at an error or
 * waiting-order dialog, and it sets privateAccount and title. getNextStepAt then builds each step
 * fragment on demand from initializeData and from the choices the step fragments report back
 * through the listener callbacks, which only store values in fields. For commercial accounts,
 * buildCheckBookParams turns those stored choices into the CommercialCheckBookParams passed to the
 * summary. Any dialog that uses FinishDialogListener ends the activity however it is closed.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.checkbook.CheckBookOrderViewModel;
import app.format.FormatUtils;
import app.livedata.ResponseHolder;
import app.marketing.MarketingEvent;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeInfo;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;
import com.evnovia.discount_business.data.checkBookOrder.CheckbookOrderFinalizationResponse;
import com.evnovia.discount_business.data.checkBookOrder.CommercialCheckBookParams;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.checkBookOrder.BranchesListRequest;
import com.evnovia.discount_business.network.requests.checkBookOrder.CheckBookOrderInitializeRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import com.evnovia.discount_business.utils.DateHelper;

import wizard.WizardActivity;
import wizard.WizardStepFragment;

import tracing.ClickTracer;
import app.content.DropalData;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements each step fragment's listener interface, so every fragment reports its selection
 * straight back to this activity. The stored values are read only when a later step or the summary
 * is built, so a selection must arrive before any step that depends on it is created.
 */
public class CheckBookOrderWizardActivity extends WizardActivity implements
        AmountPickerFragment.AmountSelectListener,
        CheckbookOrderNegotiabilityLimitsStep.NegotiabilityListener,
        BranchPickerFragment.BranchPickerHost,
        CheckBookCopiesFragment.CopiesSelectionListener,
        CustomerNameFragment.CustomerNameSelectionListener,
        CheckBookOrderLimitationsStep.LimitationsListener,
        TaxAssessmentFragment.TaxAssessmentListener,
        CheckbookOrderSummaryStep.SummaryStepListener {

    /**
     * Passed to CheckbookOrderSummaryStep to choose its variant. It is always derived from
     * privateAccount rather than stored.
     */
    public enum AccountType {
        Private,
        Commercial
    }

    /**
     * Amount and validity limit text from the limitations step. In buildCheckBookParams a null or
     * text-less value means the limit is off and is sent as "0".
     */
    private String amountLimit;
    private String validityDays;
    private String title;
    /**
     * Number of check books chosen in the amount picker. It stays 0 until onAmountSelected runs,
     * and that value is also passed back into a rebuilt amount step.
     */
    private int quantity;
    private CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit negotiabilityData;
    /**
     * Set only in resolveTitleAndLoadBranches. It selects the four-step private flow or the
     * eight-step commercial flow, and it is false until that method runs.
     */
    private boolean privateAccount;
    /**
     * Response of the initialize request. Every step factory dereferences it, so no step may be
     * built before CheckOrderInitializeListener has stored it.
     */
    private CheckBookOrderInitializeResponse initializeData;
    private BankBranchesData.BranchItem deliveryBranch;
    /**
     * Both are null until their steps report a choice. buildCheckBookParams switches on them, and
     * a switch on a null enum throws NullPointerException, so both must be set before commercial
     * params are built.
     */
    private CheckBookCopiesFragment.CopiesOption copiesType;
    private CustomerNameFragment.CustomerNameOption customerNameType;
    private String remarks;
    private String taxCaseNumber;
    private String assessmentNumber;
    /**
     * Set by onOrderFinalized. getExitMessage and getActionLabel both dereference it.
     */
    private CheckbookOrderFinalizationResponse orderDetails;
    private boolean negotiable;
    private boolean daysLimitChecked;
    private boolean amountLimitChecked;
    /**
     * Become true the first time the matching checkbox callback fires and are never reset. They
     * are passed to the limitations step together with the checked state.
     */
    private boolean amountLimitChanged, daysLimitChanged;
    /**
     * Obtained in showLoadingState and used by ProceedClickListener, so that listener needs
     * showLoadingState to have run first.
     */
    private CheckBookOrderViewModel orderViewModel;

    /**
     * Returns the currentStep field inherited from WizardActivity, which is the same value
     * getCurrentStepIndex returns.
     */
    @Override
    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getSubtitleText() {
        return null;
    }

    @Override
    protected boolean isMarketingEnabled() {
        return true;
    }

    @Override
    protected MarketingEvent getMarketingEvent() {
        return new MarketingEvent("EV_062");
    }

    @Override
    protected String getExitMessage() {
        // Order hour and order date are joined with a space so the result matches the "HH:mm:SS
        // dd/MM/yyyy" input pattern. It is then re-rendered without seconds. orderDetails must
        // already be set by onOrderFinalized, otherwise this throws.
        String time = DateHelper.convertDate(orderDetails.getOrderHour() + " " + orderDetails.getOrderDate(), "HH:mm:SS dd/MM/yyyy", "HH:mm dd/MM/yyyy");
        return getResources().getString(R.string.time) + " " + time;
    }

    @Override
    protected void onExitRequested() {
        showQuitDialog();
    }

    @Override
    protected String getDraftMessage() {
        return getString(R.string.check_book_order_complte);
    }

    @Override
    protected WizardStepFragment getStepAt(int step) {
        return null;
    }

    @Override
    protected WizardStepFragment getNextStepAt(int step) {
        // Each factory returns null for an index it has no case for. That is any step above 3 on
        // the private flow and above 7 on the commercial flow.
        return privateAccount ? createPrivateStep(step) : createCommercialStep(step);
    }

    @Override
    protected String getStepTitle() {
        return null;
    }

    @Override
    protected String getStepSubtitle() {
        return null;
    }

    @Override
    protected void onStepAction() {
    }

    @Override
    protected boolean isStepValid(int step) {
        return true;
    }

    @Override
    protected String getFinishLabel() {
        return getString(R.string.order_details);
    }

    @Override
    protected StampsRoundStepLogic.TransactionType getStepLogic() {
        return null;
    }


    @Override
    protected String getHeaderText() {
        return getString(R.string.finish);
    }

    /**
     * title is null until resolveTitleAndLoadBranches picks the private or commercial wording.
     */
    @Override
    protected String getDescriptionText() {
        return title;
    }

    @Override
    protected Drawable getDefaultIcon() {
        return getDrawable(R.drawable.wizard_default_icon);
    }

    @Override
    protected String getSuccessTitle() {
        return null;
    }

    @Override
    protected String getFinalDetailsText() {
        return null;
    }

    @Override
    protected String getAccountLabel() {
        return null;
    }

    @Override
    protected String getActionLabel() {
        // Like getExitMessage, this needs orderDetails from onOrderFinalized, or it throws
        // NullPointerException.
        return getResources().getString(R.string.instant_loan_wizard_reference_text) + " " + orderDetails.getOrderReferenceNum();
    }

    @Override
    protected WizardStepFragment getCurrentStepFragment() {
        // Builds a fresh summary with the fourth boolean argument true, while the summary created
        // as a wizard step passes false. Only the commercial type gets params, so on that path
        // copiesType and customerNameType must already be chosen.
        AccountType type = privateAccount ? AccountType.Private : AccountType.Commercial;
        return CheckbookOrderSummaryStep.newInstance(
                quantity, negotiabilityData, deliveryBranch, type, true, type == AccountType.Commercial ? buildCheckBookParams() : null, customerNameType, remarks, negotiable);
    }

    @Override
    protected ArrayList<ArrayList<WizardSimulation>> getSimulationSteps() {
        return null;

    }

    @Override
    protected void showResponseError(BaseResponseData.DiscountResponseError error) {
        super.showResponseError(error);
    }

    /**
     * Shows the "important info" text from the view model. It fetches from the network only when
     * no result is held yet, so later clicks reuse the earlier data.
     */
    private class ProceedClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // ClickTracer enter and exit are paired in try/finally, so the exit call runs even if
            // showing the popup or starting the fetch throws.
            ClickTracer.onClickEnter(v);
            try {
                // A non-null value on getResult means a fetch already delivered data, so the text
                // is read and shown with no loading indicator.
                if (orderViewModel.getResult().getValue() != null) {
                    String importantInfo = orderViewModel.getInfoValue(CheckBookOrderViewModel.importantInfoKey);
                    showClarification(null, importantInfo);
                } else {
                    // The loading indicator started here is stopped only inside the observer, that
                    // is, once the fetch delivers a value.
                    startLoading();
                    orderViewModel.fetchCheckBookOrder().observe(CheckBookOrderWizardActivity.this, new Observer<ResponseHolder<DropalData>>() {
                        @Override
                        public void onChanged(ResponseHolder<DropalData> accountStatusDataResponseHolder) {
                            stopLoading();
                            String importantInfo = orderViewModel.getInfoValue(CheckBookOrderViewModel.importantInfoKey);
                            showClarification(null, importantInfo);
                            // The observer was attached to the LiveData returned by
                            // fetchCheckBookOrder, but it is removed from getResult(). Detaching
                            // works only if both return the same LiveData.
                            orderViewModel.getResult().removeObservers(CheckBookOrderWizardActivity.this);
                        }
                    });

                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    protected View.OnClickListener getInfoClickListener() {
        return new ProceedClickListener();
    }

    @Override
    public void showClarification(String title, String message) {
        // Cancelable popup with no buttons configured. Every way of closing it goes through
        // StayDialogListener, which calls requestKeyboard.
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.popup_clarification_icon)
                .setTitle(title)
                .setMessage(message)
                .build();
        dialog.setCancelable(true);
        dialog.setListener(new StayDialogListener());
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    protected View.OnClickListener createExitListener() {
        return new QuitClickListener();
    }

    private class QuitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                showQuitDialog();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    protected void showLoadingState() {
        // ViewModelProviders.of(this).get returns the same view model instance for this activity
        // across configuration changes, so an already fetched result is kept.
        orderViewModel = ViewModelProviders.of(this).get(CheckBookOrderViewModel.class);
        // This is the entry point. The chain is initialize, then an optional waiting-order prompt,
        // then account type, then branches, then info and balance if not cached, then enableBackNavigation.
        // Any failure that leads to no enableBackNavigation leaves the wizard unstarted.
        CheckBookOrderInitializeRequest<CheckBookOrderInitializeResponse> checkBookOrderInitializeRequest = new CheckBookOrderInitializeRequest<>(new CheckOrderInitializeListener());
        checkBookOrderInitializeRequest.setParams(getAccountNumberLocal());
        DiscountApplication.networkManager.sendAsync(checkBookOrderInitializeRequest);
    }

    /**
     * Every way of closing this dialog finishes the activity through FinishDialogListener, so it
     * is used only for errors that end the wizard.
     */
    protected void showErrorDialog(String title, String message) {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(-1)
                .setTitle(title)
                .setMessage(message)
                .setRightButtonRes(R.string.confirm)
                .build();
        dialog.setListener(new FinishDialogListener());
        dialog.show(getSupportFragmentManager(), "");
    }

    private class CheckOrderInitializeListener implements CheckBookOrderInitializeRequest.CheckOrderInitializeRequestListener {
        @Override
        public void onCheckOrderInitializeRequestListenerRequestReceived(CheckBookOrderInitializeResponse checkBookOrderInitializeResponse) {
            // The response is kept both in the field that the step factories use and in the shared
            // cache.
            initializeData = checkBookOrderInitializeResponse;
            DiscountApplication.cacheManager.setCheckBookOrderInit(checkBookOrderInitializeResponse);
            // Only the first PreviousOrderDetailsBlock entry is checked, so the list must be
            // non-empty. Objects.equals gives false for a null flag, and the match is
            // case-sensitive on "True", unlike FirstOrderFlag later.
            if (Objects.equals(checkBookOrderInitializeResponse.getCheckBookOrderInitializeInfo().PreviousOrderDetailsBlock.get(0).PrevOrderIsWaiting, "True")) {
                showWaitingOrderDialog();
            } else {
                resolveTitleAndLoadBranches();
            }
        }

        @Override
        public void onCheckOrderInitializeRequestFailed(BaseResponseData.DiscountResponseError error) {
            // The base error handling runs first. The checks below then pick which dialog follows
            // it.
            showResponseError(error);
            String returnCode = error.getReturnedCode();
            String severityCode = error.getSeverityCode();


            // This exact code and severity pair shows a title-only permission dialog instead of
            // the message-based dialog.
            if (error.getReturnedCode().equals("T1000031") && error.getSeverityCode().equals("SYSTEM_ERROR")) {
                showPermissionError();
            } else if (error.getMsgText() != null) {
                String dialogTitle = getResources().getString(R.string.checkbook_order_not_now);
                String dialogMsg = error.getMsgText();

                if (returnCode.equals("-101") && severityCode.equals("9")) {
                    dialogTitle = getResources().getString(R.string.checkbook_order_status_doesnt_match);
                }
                if (returnCode.equals("-112") && severityCode.equals("9")) {
                    dialogTitle = getResources().getString(R.string.error);
                    dialogMsg = getResources().getString(R.string.checkbook_order_unable_for_this_account_message);
                }
                if ((returnCode.equals("-119") || returnCode.equals("-124")) && severityCode.equals("9")) {
                    dialogTitle = getResources().getString(R.string.checkbook_order_only_two);
                }
                // Because && binds tighter than ||, only the first "-123" test requires severity
                // "9". Every other code in this list matches at any severity and gets the generic
                // error title and the unable-for-this-account message.
                if (returnCode.equals("-123") && severityCode.equals("9")
                        || returnCode.equals("-102") || returnCode.equals("-103")
                        || returnCode.equals("-104") || returnCode.equals("-106")
                        || returnCode.equals("-112") || returnCode.equals("-114")
                        || returnCode.equals("-115") || returnCode.equals("-116")
                        || returnCode.equals("-101") || returnCode.equals("-123")
                        || returnCode.equals("-125") || returnCode.equals("-127")
                        || returnCode.equals("-128") || returnCode.equals("-121")
                        || returnCode.equals("-108") || returnCode.equals("-109")) {
                    dialogTitle = getResources().getString(R.string.error);
                    dialogMsg = getResources().getString(R.string.checkbook_order_unable_for_this_account_message);
                }
                // "-126" matches at any severity and shows only a title, with an empty message.
                if (returnCode.equals("-126")) {
                    dialogTitle = getResources().getString(R.string.no_checkbook_order_permission);
                    dialogMsg = "";
                }
                if (returnCode.equals("-120") && severityCode.equals("9")) {
                    dialogTitle = getResources().getString(R.string.error);
                    dialogMsg = getResources().getString(R.string.checkbook_order_unable_for_this_account_message);
                }
                if (returnCode.equals("-122") && severityCode.equals("9")) {
                    dialogTitle = getResources().getString(R.string.checkbook_order_unable_for_this_account);
                    dialogMsg = getResources().getString(R.string.checkbook_order_unable_for_this_account_message_2);
                }
                if (returnCode.equals("-129") && severityCode.equals("9")) {
                    dialogTitle = getResources().getString(R.string.checkbook_order_unable_for_this_account2);
                    dialogMsg = "";
                }


                showErrorDialog(dialogTitle, dialogMsg);

            } else {
                showGeneralError();
            }
        }
    }

    /**
     * Last request of the startup chain. It is sent only when no account session is cached.
     */
    private void loadInfoAndBalance() {
        InfoAndBalanceRequest request = new InfoAndBalanceRequest(new InfoAndBalanceListener());
        request.setParams(getAccountNumberLocal());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class InfoAndBalanceListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse accountBalanceResponse) {
            // Saves the session and then enables navigation, which completes startup on the path
            // where the session was not cached.
            DiscountApplication.cacheManager.saveAccountSession(accountBalanceResponse);
            enableBackNavigation();
        }

        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A failure here also ends the wizard, because showErrorDialog finishes the activity
            // on close.
            showResponseError(error);
            showErrorDialog(getResources().getString(R.string.error), error.getMsgText());
        }
    }

    /**
     * Picks the flow from the first CurrentOrderDetailsBlock entry, which must exist, and from the
     * model type, which must be non-null. The first-order flag wins. For example, FirstOrderFlag
     * "TRUE" with model "2" gives the private flow, because equalsIgnoreCase matches first. This
     * method also runs when the user picks a new order in the waiting-order dialog.
     */
    private void resolveTitleAndLoadBranches() {
        ArrayList<CheckBookOrderInitializeInfo.CurrentOrderDetails> currentOrderDetails = initializeData.getCheckBookOrderInitializeInfo().CurrentOrderDetailsBlock;
        String firstOrder = currentOrderDetails.get(0).FirstOrderFlag;

        String modelType = initializeData.getModelType();
        boolean launchWizard = false;

        if (firstOrder.equalsIgnoreCase("true") || modelType.equals("1") || modelType.equals("4")) {
            title = getResources().getString(R.string.checkbook_order_wizard_title_private);
            privateAccount = true;
            launchWizard = true;
        } else if (modelType.equals("2") || modelType.equals("5") || modelType.equals("6")) {
            title = getResources().getString(R.string.checkbook_order_wizard_title_commercial);
            privateAccount = false;
            launchWizard = true;
        } else if (modelType.equals("3")) {
            // Model "3" shows the no-permission error, and the wizard closes when it is dismissed.
            showErrorDialog("", getResources().getString(R.string.no_checkbook_order_permission));
        }

        // The selected account number is both the request parameter and the key that
        // BranchesListListener uses in the cache, so the cached branches belong to the account
        // that was queried.
        if (launchWizard) {
            String accountNumber = DiscountApplication.cacheManager.getSelectedAccount().getNumber();
            BranchesListRequest<BankBranchesData> request = new BranchesListRequest<>(new BranchesListListener(accountNumber));
            request.setParams(accountNumber);
            DiscountApplication.networkManager.sendAsync(request);
        } else if (!"3".equals(modelType)) {
            finish();
        }
    }

    /**
     * Carries the account number the branches were requested for, so the response is cached under
     * that same key.
     */
    private class BranchesListListener implements BranchesListRequest.BranchesListRequestListener {

        String userNumber;

        public BranchesListListener(String userNumber) {
            this.userNumber = userNumber;
        }

        @Override
        public void onBranchesListRequestListenerRequestReceived(BankBranchesData bankBranchesData) {
            DiscountApplication.cacheManager.putCheckBookBranches(userNumber, bankBranchesData);
            // Info and balance are requested only when not cached, so enableBackNavigation runs exactly
            // once on each path.
            if (DiscountApplication.cacheManager.getAccountSession() != null) {
                enableBackNavigation();
            } else {
                loadInfoAndBalance();
            }
        }

        @Override
        public void onBranchesListRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A branch list failure ends the wizard through the finishing error dialog, and info
            // and balance are never requested.
            showResponseError(error);
            showErrorDialog(getResources().getString(R.string.error), error.getMsgText());
        }
    }


    /**
     * Has only a title and a confirm button, and any way of closing it finishes the activity.
     */
    private void showPermissionError() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(this)
                .setTitleRes(R.string.permission_error)
                .setRightButtonRes(R.string.confirm)
                .build();
        dialog.setListener(new FinishDialogListener());
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Not cancelable. The link button continues with the same flow a non-waiting order takes, the
     * right button finishes the activity, and the left callback does nothing.
     */
    private void showWaitingOrderDialog() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(this)
                .setTitle(getString(R.string.checkbook_order_waiting_order_in_your_branch_title))
                .setIcon(R.drawable.popup_waiting_order_icon)
                .setTitleColor(R.color.dark_sea_green)
                .setMessage(getString(R.string.checkbook_order_waiting_order_in_your_branch_text))
                .setLinkButton(getString(R.string.checkbook_order_waiting_order_in_your_branch_new_order))
                .setRightButton(getString(R.string.checkbook_order_waiting_order_in_your_branch_no_thanks))
                .build();
        dialog.setExtendedListener(new WaitingOrderDialogListener());
        dialog.setCancelable(false);
        dialog.showDialog(getSupportFragmentManager());


    }

    private class WaitingOrderDialogListener implements GenericPopupFragment.ExtendedCallback {

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onLinkClick() {
            // Continues from the point where the initialize callback would have gone without the
            // prompt. initializeData is already set at this point.
            CheckBookOrderWizardActivity.this.resolveTitleAndLoadBranches();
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
     * Every outcome returns to the wizard and calls requestKeyboard. No outcome closes anything
     * else.
     */
    private class StayDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            requestKeyboard();
        }

        @Override
        public void onRightClick() {
            requestKeyboard();
        }

        @Override
        public void onPopupCancelled() {
            requestKeyboard();
        }
    }

    /**
     * Every outcome, including cancel, finishes the activity.
     */
    private class FinishDialogListener implements GenericPopupFragment.PopupCallback {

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
     * Reached both from the exit click listener and from onExitRequested. The keyboard is hidden
     * while the dialog is open, and ExitDialogListener requests it again if the user stays.
     */
    private void showQuitDialog() {
        hideKeyboard();

        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(-1)
                .setTitleRes(R.string.do_you_want_to_quit)
                .setMessageRes(R.string.checkbook_order_about_to_leave_wizard)
                .setRightButtonRes(R.string.cancel)
                .setLeftButtonRes(R.string.general_approval)
                .build();
        dialog.setCancelable(true);
        // Cancel is allowed and counts as staying. Only the left "approval" button leaves the
        // wizard.
        dialog.setListener(new ExitDialogListener());
        dialog.show(getSupportFragmentManager(), "");
    }

    private class ExitDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            // Sends the "Exit" event before finish, and only when the user confirms leaving.
            BannerManager.sendRtmEvent(CheckBookOrderWizardActivity.this, "Exit", "OrderCheckBook", null, false);
            finish();
        }

        @Override
        public void onRightClick() {
            requestKeyboard();
        }

        @Override
        public void onPopupCancelled() {
            requestKeyboard();
        }
    }


    @Override
    public void showFinalStep(String errorTitleOverride, String errorSubtitleOverride, String infoMessageOverride, boolean deferred) {
        // The "Finish" event is sent after the base class has shown the final step.
        super.showFinalStep(errorTitleOverride, errorSubtitleOverride, infoMessageOverride, deferred);
        BannerManager.sendRtmEvent(this, "Finish", "OrderCheckBook", null, false);


    }


    /**
     * This and the callbacks below only store values. The stored values take effect when the next
     * step or the summary is built.
     */
    @Override
    public void onAmountSelected(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void onStepReset() {

    }

    @Override
    public void setSelectedAmount(String amount) {
        amountLimit = amount;
    }

    @Override
    public void setSelectedDays(String days) {
        validityDays = days;
    }

    @Override
    public void setDaysLimitChecked(boolean checked) {
        daysLimitChanged = true;
        daysLimitChecked = checked;
    }

    @Override
    public void setAmountLimitChecked(boolean checked) {
        amountLimitChanged = true;
        amountLimitChecked = checked;
    }

    @Override
    public void showSummary(String remarks) {
        this.remarks = remarks;
    }

    public void onTextChanged(String text) {
    }

    public int getCurrentStepIndex() {
        return currentStep;
    }

    @Override
    public void onBranchChangeRequested() {
        goToStep(2);
    }

    @Override
    public boolean shouldExcludeBranch() {
        return privateAccount;
    }

    @Override
    public void onLimitSelected(CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit negotiabilityData, boolean negotiable) {
        this.negotiable = negotiable;
        this.negotiabilityData = negotiabilityData;
    }

    @Override
    public void onBranchPicked(BankBranchesData.BranchItem branch) {
        deliveryBranch = branch;
    }

    public void onStepRefresh() {

    }

    public void onStepClosed() {

    }

    @Override
    public void onCopiesSelected(CheckBookCopiesFragment.CopiesOption copiesOption) {
        copiesType = copiesOption;
    }

    @Override
    public void onCustomerNameSelected(CustomerNameFragment.CustomerNameOption customerNameOption) {
        customerNameType = customerNameOption;
    }

    @Override
    public void onTaxNumberEntered(String taxCaseNumber) {
        this.taxCaseNumber = taxCaseNumber;
    }

    @Override
    public void onAssessmentNumberEntered(String assessmentNumber) {
        this.assessmentNumber = assessmentNumber;
    }

    @Override
    public void onOrderFinalized(CheckbookOrderFinalizationResponse orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * Turns the stored commercial choices into request fields. Only whether the limit text is
     * present sets each "True" or "False" flag, and amountLimitChecked and daysLimitChecked are
     * not read here. For example, amountLimit "5000" with validityDays null gives AmountLimitChk
     * "True", AmountLimit "5000", ValidityLimitChk "False" and ValidityDays "0".
     */
    private CommercialCheckBookParams buildCheckBookParams() {
        CommercialCheckBookParams checkBookParams = new CommercialCheckBookParams();

        if (FormatUtils.hasText(amountLimit)) {
            checkBookParams.setAmountLimitChk("True");
            checkBookParams.setAmountLimit(amountLimit);
        } else {
            checkBookParams.setAmountLimitChk("False");
            checkBookParams.setAmountLimit("0");
        }

        if (FormatUtils.hasText(validityDays)) {
            checkBookParams.setValidityLimitChk("True");
            checkBookParams.setValidityDays(validityDays);
        } else {
            checkBookParams.setValidityLimitChk("False");
            checkBookParams.setValidityDays("0");
        }

        String copiesCode = "";
        // Maps the copies choice to a two-digit code. copiesType must be non-null, and any
        // constant not listed here leaves the code as an empty string.
        switch (copiesType) {
            case NO_COPIES:
                copiesCode = "05";
                break;
            case ONE_COPY:
                copiesCode = "00";
                break;
            case TWO_COPIES_BLUE:
                copiesCode = "07";
                break;
            case TWO_COPIES_YELLOW:
                copiesCode = "01";
                break;
            case THREE_COPIES:
                copiesCode = "10";
                break;
        }
        checkBookParams.setCopiesCode(copiesCode);

        String customerNameChk = "";
        // Maps the customer-name placement to "0" through "3". customerNameType must be non-null,
        // and any constant not listed here leaves an empty string.
        switch (customerNameType) {
            case NO_COSTUMER:
                customerNameChk = "0";
                break;
            case ON_CHECK:
                customerNameChk = "1";
                break;
            case ON_STUB:
                customerNameChk = "2";
                break;
            case ON_CHECK_AND_STUB:
                customerNameChk = "3";
                break;
        }
        checkBookParams.setCustomerNameChk(customerNameChk);

        // The tax case and assessment numbers are set only when they have text and are not exactly
        // "0". Otherwise the params object keeps whatever default it starts with.
        if (FormatUtils.hasText(taxCaseNumber) && !taxCaseNumber.equals("0")) {
            checkBookParams.setTaxCaseNumber(taxCaseNumber);
        }

        if (FormatUtils.hasText(assessmentNumber) && !assessmentNumber.equals("0")) {
            checkBookParams.setAssessmentNumber(assessmentNumber);
        }

        return checkBookParams;
    }

    /**
     * Commercial flow with steps 0 to 7. Each factory call receives the stored choice for that
     * step, so a rebuilt step gets the earlier selection. Step 6 is chosen by
     * createSummaryFlowStep, and step 7 builds the summary with commercial params.
     */
    private WizardStepFragment createCommercialStep(int step) {
        WizardStepFragment stepFragment = null;
        switch (step) {
            case 0:
                stepFragment = AmountPickerFragment.newInstance(
                        initializeData.getMinCheckBooksInOrder(),
                        initializeData.getMaxCheckBooksInOrder(),
                        initializeData.getCheckBooksCopies(),
                        initializeData.getPreviousOrderCheckbookQuantity(),
                        quantity
                );
                break;
            case 1:
                stepFragment = CheckBookCopiesFragment.newInstance(initializeData, copiesType);
                break;
            case 2:
                // The 2 passed here matches this step's index, which onBranchChangeRequested also uses.
                stepFragment = BranchPickerFragment.newInstance(initializeData.getDeliveryBranchUniqueNumber(), 2);
                break;
            case 3:
                stepFragment = CheckbookOrderNegotiabilityLimitsStep.newInstance(initializeData.getNegotiabilityData(), negotiabilityData);
                break;
            case 4:
                stepFragment = CustomerNameFragment.newInstance(initializeData, customerNameType);
                break;
            case 5:
                // Receives both the limit values and the checked and changed flags, so it depends
                // on the negotiability and customer-name choices that earlier steps stored.
                stepFragment = CheckBookOrderLimitationsStep.newInstance(initializeData, negotiabilityData, customerNameType, amountLimit, validityDays, negotiable, amountLimitChecked, daysLimitChecked, amountLimitChanged, daysLimitChanged);
                break;
            case 6:
                stepFragment = createSummaryFlowStep();
                break;
            case 7:
                stepFragment = CheckbookOrderSummaryStep.newInstance(quantity, negotiabilityData, deliveryBranch, AccountType.Commercial, false, buildCheckBookParams(), customerNameType, remarks, negotiable);
                break;
        }
        return stepFragment;
    }

    /**
     * Reads the model number from the first PreviousOrderDetailsBlock entry, not from
     * getModelType. Each link of the chain is null-checked, and the model stays "" if one is
     * missing, but a present list must be non-empty because of get(0).
     */
    private WizardStepFragment createSummaryFlowStep() {
        String model = "";
        if (initializeData != null && initializeData.CheckBookOrderInitialize != null && initializeData.CheckBookOrderInitialize.CheckBookOrderInitializeInfo
                != null && initializeData.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.PreviousOrderDetailsBlock != null) {
            ArrayList<CheckBookOrderInitializeInfo.PreviousOrderDetails> previousOrderDetailsList = initializeData.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.PreviousOrderDetailsBlock;
            CheckBookOrderInitializeInfo.PreviousOrderDetails previousOrderDetails = previousOrderDetailsList.get(0);
            if (previousOrderDetails != null) {
                model = previousOrderDetails.ModelNumber;
            }
        }
        // A model listed as a check book model adds the tax assessment step before the summary.
        // Any other model goes straight to the summary.
        return isCheckBookModel(model) ? TaxAssessmentFragment.newInstance(initializeData, taxCaseNumber, assessmentNumber) :
                CheckbookOrderSummaryStep.newInstance(quantity, negotiabilityData, deliveryBranch, AccountType.Commercial, false, buildCheckBookParams(), customerNameType, remarks, negotiable);

    }

    /**
     * Private flow with steps 0 to 3: amount, negotiability, branch and summary. It has no copies,
     * customer-name, limitations or tax steps, so its summary gets null params.
     */
    private WizardStepFragment createPrivateStep(int step) {
        WizardStepFragment stepFragment = null;
        switch (step) {
            case 0:
                stepFragment = AmountPickerFragment.newInstance(
                        initializeData.getMinCheckBooksInOrder(),
                        initializeData.getMaxCheckBooksInOrder(),
                        initializeData.getCheckBooksCopies(),
                        initializeData.getPreviousOrderCheckbookQuantity(),
                        quantity
                );
                break;
            case 1:
                stepFragment = CheckbookOrderNegotiabilityLimitsStep.newInstance(initializeData.getNegotiabilityData(), negotiabilityData);
                break;
            case 2:
                stepFragment = BranchPickerFragment.newInstance(initializeData.getDeliveryBranchUniqueNumber(), 2);
                break;
            case 3:
                stepFragment = CheckbookOrderSummaryStep.newInstance(quantity, negotiabilityData, deliveryBranch, AccountType.Private, false, null, customerNameType, remarks, negotiable);
                break;
        }
        return stepFragment;
    }

    /**
     * Normalizes the model with FormatUtils and compares it with each entry of the
     * check_book_order_model string array. The entries are compared as they stand. The loop does
     * not stop early, but result can only change from false to true, so any single match is
     * enough.
     */
    private boolean isCheckBookModel(String model) {
        boolean result = false;
        String[] checkBookModel = getResources().getStringArray(R.array.check_book_order_model);
        for (String modelString : checkBookModel) {
            if (FormatUtils.trimLeadingZerosAndSpaces(model).equals(modelString)) {
                result = true;
            }
        }
        return result;
    }

}
