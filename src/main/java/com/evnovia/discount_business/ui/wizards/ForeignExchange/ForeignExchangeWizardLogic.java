/*
 * Runs the foreign-currency conversion wizard: onConvertRequested checks the cached
 * authorizations, then chains requests for activities, account permissions, account info and
 * linked accounts. Each request is observed through LiveData on the lifecycle owner, and each
 * observer starts the next step. Once the accounts are known, it builds the account list and
 * either navigates to the first page or runs a conversion simulation. Shared state lives in the
 * view model (wizardData), and the screen is driven only through WizardView. Simulation errors
 * whose codes are listed in a resource array go to ForeignExchangeErrorHandler, which calls back
 * through SimulationListener to retry, force a rerun, or navigate.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.livedata.ResponseHolder;
import app.livedata.ResponseObserver;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ActivitiesData;
import com.evnovia.discount_business.data.Foreign.ActivitiesSubscriptionStatusEntry;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.ForeignAccountPermissionsData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferResponse;
import com.evnovia.discount_business.data.Foreign.ForeignTransferParams;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.Foreign.ForeignConversionSimulationRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;
import wizard.WizardStepFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@SuppressLint("ParcelCreator")
class ForeignExchangeWizardLogic implements ForeignExchangeWizardAmountSelectionFragment.AmountSelectionFragmentListener, ForeignExchangeWizardSummeryFragment.ForeignExchangeWizardSummeryListener {

    /**
     * Callbacks this logic uses to drive the hosting screen: navigation, the step indicator,
     * loading and dialogs.
     */
    interface WizardView {

        void navigateTo(WizardStep step);

        void goNext();

        void showStepIndicator(Integer n);

        void showErrorDialog(String text, GenericPopupFragment.PopupCallback callback, String text2);

        void showErrorDialogWithTitle(String text, GenericPopupFragment.PopupCallback callback, String text2, String title);

        void hideLoading();

        void showSimulationResult();

        void close();

        void showLoading();
    }
    /**
     * The declaration order matters: CreateAccountPermissionsObserver seeds the step list from
     * values() in this order, and createPageForIndex maps a page index to a step by position in
     * that list.
     */
    public enum WizardStep {
        DebitCurrency,
        DebitAccount,
        CreditCurrency,
        AccountCreation,
        CreationSummary,
        CreditAccount,
        AmountSelection,
        Summery
    }

    /**
     * Which side of the conversion a selected account or currency is applied to.
     */
    public enum AccountSide {
        Debit,
        Credit

    }

    /**
     * State shared by this logic and the step fragments; every result and selection is written
     * here.
     */
    private ForeignExchangeWizardViewModel wizardData;
    private WizardView view;
    private LifecycleOwner lifecycleOwner;
    private Context context;

    /**
     * Handles simulation errors whose codes appear in the mapped resource array, and reports back
     * through SimulationListener.
     */
    private ForeignExchangeErrorHandler simulationManager;

    /**
     * Only stores its collaborators; no request starts until onConvertRequested is called.
     */
    ForeignExchangeWizardLogic(Context context, WizardView view, ForeignExchangeWizardViewModel vm, LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.context = context;
        this.wizardData = vm;
        this.lifecycleOwner = lifecycleOwner;
        this.simulationManager = new ForeignExchangeErrorHandler(vm, context, new SimulationListener());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

    /**
     * Hides loading first. ErrorDialogListener closes the wizard on every button, so any error
     * shown here ends the flow.
     */
    private void showErrorDialog(String error) {
        view.hideLoading();
        view.showErrorDialog(error, new ErrorDialogListener(), context.getResources().getString(R.string.general_approval));
    }

    /**
     * Unlike showErrorDialog this does not hide loading, so callers hide it themselves. The title
     * may be null.
     */
    private void showErrorDialogWithTitle(String error, String title) {
        view.showErrorDialogWithTitle(error, new ErrorDialogListener(), context.getResources().getString(R.string.general_approval), title);
    }

    /**
     * Only codes listed in the string-array resource go to the error handler. Other errors are
     * shown with DismissDialogListener, whose left button keeps the wizard open. The response
     * argument is null when the request failed outright.
     */
    private void handleSimulationError(BaseResponseData.DiscountResponseError error, ForeignInternalTransferResponse errorInternalTransferCodeResponse) {
        List<String> errorsMap = Arrays.asList(context.getResources().getStringArray(R.array.foreign_exchange_wizard_simulation_errors_map));
        if (errorsMap.contains(error.getReturnedCode())) {
            simulationManager.handleError(error, errorInternalTransferCodeResponse);

        } else {
            view.showErrorDialog(error.getMsgText(), new DismissDialogListener(), context.getResources().getString(R.string.general_approval));
        }

    }

    /**
     * Adds the main account's currency code to the view model's set of currency codes. The flow
     * goes on only when there is a single linked account and at most one distinct currency; for
     * example {"USD"} plus "USD" gives size 1 and proceeds, while {"EUR"} plus "USD" gives size 2
     * and shows an error.
     */
    private void useSingleLinkedAccount() {
        Set<String> currencySet = wizardData.getUniqueCurrencyCodes();
        currencySet.add(wizardData.getAccountCurrencyCode());
        if (wizardData.isSingleLinkedAccount() && currencySet.size() <= 1) {
            buildMainAccountList();
            ArrayList<WizardStep> wizardSteps = wizardData.getConversionSteps();
            wizardData.setAccountCategory(wizardData.getAccountCurrencyCode());
            // Index 0 is always the main account, because buildMainAccountList runs just above and
            // puts it first.
            wizardData.setSourceAccount(wizardData.getAccountList().get(0));
            // The debit side is fixed, so both debit pages are dropped. Every later page index in
            // createPageForIndex moves down by two.
            wizardSteps.remove(WizardStep.DebitCurrency);
            wizardSteps.remove(WizardStep.DebitAccount);
            proceedToNextStep();
        } else {
            showErrorDialog(context.getResources().getString(R.string.foreign_exchange_wizard_errors_linked_account_no_account));
        }

    }

    /**
     * Requires at least two distinct currencies across the linked accounts and the main account;
     * otherwise it shows the general linked-account error.
     */
    private void useMultipleLinkedAccounts() {
        Set<String> currencySet = wizardData.getUniqueCurrencyCodes();
        currencySet.add(wizardData.getAccountCurrencyCode());
        if (currencySet.size() > 1) {
            buildMainAccountList();
            proceedToNextStep();
        } else {
            showErrorDialog(context.getResources().getString(R.string.foreign_exchange_wizard_errors_linked_account_general_error));
        }
    }

    private void loadLinkedAccounts() {
        // Only the exact status "A" continues; any other value ends in the not-active error.
        if (!wizardData.getAccountStatusCode().equals("A")) {
            view.hideLoading();
            showErrorDialog(context.getResources().getString(R.string.foreign_exchange_wizard_errors_not_active));
        } else {
            LiveData<ResponseHolder<CALinkedAccountsDetailsData>> req = wizardData.fetchLinkedAccounts();
            req.observe(lifecycleOwner, new ResponseObserver<>(new LinkedAccountsCallback()));
        }
    }

    /**
     * Behaves like runSimulation(false). When no simulation groups are stored it does nothing at
     * all, with no loading shown and no request sent.
     */
    private void runSimulationDefault() {

        ArrayList<ArrayList<WizardSimulation>> simulationGroups = wizardData.getSimulationGroups();

        if (simulationGroups != null) {

            ForeignTransferParams params = ForeignTransferParams.createParamsFromJson(simulationGroups);

            view.showLoading();

            wizardData.simulateConversion(new SimulationResponseListener(), params, false);
        }
    }

    /**
     * isForce is passed straight to the request: applyValueDate sends true and retryConversion
     * sends false.
     */
    private void runSimulation(boolean isForce) {
        ArrayList<ArrayList<WizardSimulation>> simulationGroups = wizardData.getSimulationGroups();

        if (simulationGroups != null) {

            ForeignTransferParams params = ForeignTransferParams.createParamsFromJson(simulationGroups);

            view.showLoading();

            wizardData.simulateConversion(new SimulationResponseListener(), params, isForce);
        }
    }

    /**
     * Scans the whole account list, so if account numbers repeat the last match wins. With no
     * match the earlier selection is left unchanged.
     */
    private void applyAccountNumber(String number, AccountSide side) {
        for (ForeignAccount account : wizardData.getAccountList()) {
            if (account.getAccountNumber().equals(number)) {
                switch (side) {
                    case Debit:
                        this.wizardData.setSourceAccount(account);
                        break;
                    case Credit:
                        this.wizardData.setDestinationAccount(account);
                        break;
                }
            }
        }
    }

    /**
     * The same amount is stored as both the converted and the debit amount; getTransactionId later
     * returns that debit amount.
     */
    private void applyTransferAmount(String amount) {
        this.wizardData.setConvertedAmount(amount);
        this.wizardData.setDebitAmount(amount);
    }


    /**
     * A debit currency becomes both the account category and the target currency, and
     * getWorkflowId returns that target currency. A credit currency is stored as the selected
     * account id.
     */
    private void applyCurrencySymbol(String currencyCode, AccountSide side) {

        switch (side) {
            case Debit:
                this.wizardData.setAccountCategory(currencyCode);
                this.wizardData.setTargetCurrencyCode(currencyCode);
                break;
            case Credit:
                this.wizardData.setSelectedAccountId(currencyCode);
                break;
        }
    }


    /**
     * Walks every field of every group and applies it by key name; keys not listed are ignored. A
     * null key name would throw NullPointerException in the string switch.
     */
    private void applyDebitWorkflowFields(ArrayList<ArrayList<WizardSimulation>> simulationGroups) {


        for (ArrayList<WizardSimulation> singleSimulation : simulationGroups) {
            for (WizardSimulation simulationField : singleSimulation) {

                String key = simulationField.getKeyFieldName();

                switch (key) {
                    case "DebitAccountNumber":
                        applyAccountNumber(simulationField.getKeyFieldValue(), AccountSide.Debit);
                        break;
                    case "TransferAmount":
                        applyTransferAmount(simulationField.getKeyFieldValue());
                        break;
                    case "TransferCurrencySymbol":
                        applyCurrencySymbol(simulationField.getKeyFieldValue(), AccountSide.Debit);
                        break;
                    case "CreditCurrencySymbol":
                        applyCurrencySymbol(simulationField.getKeyFieldValue(), AccountSide.Credit);
                        break;
                    case "CreditAccountNumber":
                        applyAccountNumber(simulationField.getKeyFieldValue(), AccountSide.Credit);
                        break;
                }
            }
        }
    }

    /**
     * Same as applyDebitWorkflowFields, except that the debit account arrives under
     * "AccountNumber" rather than "DebitAccountNumber".
     */
    private void applyAccountWorkflowFields(ArrayList<ArrayList<WizardSimulation>> simulationGroups) {


        for (ArrayList<WizardSimulation> singleSimulation : simulationGroups) {
            for (WizardSimulation simulationField : singleSimulation) {

                String key = simulationField.getKeyFieldName();

                switch (key) {
                    case "AccountNumber":

                        applyAccountNumber(simulationField.getKeyFieldValue(), AccountSide.Debit);
                        break;
                    case "TransferAmount":
                        applyTransferAmount(simulationField.getKeyFieldValue());
                        break;
                    case "TransferCurrencySymbol":
                        applyCurrencySymbol(simulationField.getKeyFieldValue(), AccountSide.Debit);
                        break;
                    case "CreditCurrencySymbol":
                        applyCurrencySymbol(simulationField.getKeyFieldValue(), AccountSide.Credit);
                        break;
                    case "CreditAccountNumber":
                        applyAccountNumber(simulationField.getKeyFieldValue(), AccountSide.Credit);
                        break;
                }
            }
        }
    }


    /**
     * Fills in any stored selections, then always opens the debit-currency page, even when no
     * groups are stored.
     */
    private void applyDebitSimulationAndNavigate() {
        ArrayList<ArrayList<WizardSimulation>> simulationGroups = wizardData.getSimulationGroups();
        if (simulationGroups != null) {
            applyDebitWorkflowFields(simulationGroups);
        }
        view.navigateTo(WizardStep.DebitCurrency);
    }

    private void applyAccountSimulationAndRun() {
        ArrayList<ArrayList<WizardSimulation>> simulationGroups = wizardData.getSimulationGroups();
        if (simulationGroups != null) {
            applyAccountWorkflowFields(simulationGroups);
        }
        runSimulationDefault();
    }

    /**
     * Chooses the route by flags set in restoreSavedState. With conversion enabled it fills in the
     * selections and opens the debit-currency page. Otherwise, if the data was simulated, it fills
     * in the selections and reruns the simulation. If neither is set it shows the simulation
     * result directly.
     */
    private void proceedToNextStep() {
        if (wizardData.isConversionEnabled()) {
            applyDebitSimulationAndNavigate();
        } else {
            if (wizardData.isSimulated()) {
                applyAccountSimulationAndRun();
            }
            else {
                view.showSimulationResult();
            }
        }
    }


    /**
     * Puts the main account first and appends the linked entries only when the linked block
     * exists. The linked main entry must be non-null because it is dereferenced.
     */
    private void buildMainAccountList() {
        CALinkedAccountsDetailsData.MainAccountEntry linkedAccount = wizardData.getLinkedMainAccountEntry();
        AccountBalanceResponse.AccountInfoAndBalance mainAccount = wizardData.getAccountInfo();
        ForeignExchangeWizardMainAccountData mainAccountData = new ForeignExchangeWizardMainAccountData(mainAccount, linkedAccount);
        ArrayList<ForeignAccount> accountList = new ArrayList<>();
        accountList.add(mainAccountData);
        if (linkedAccount.getLinkedAccountsBlock() != null) {
            accountList.addAll(linkedAccount.getLinkedAccountsBlock().getLinkedAccountEntry());
        }
        wizardData.setAccountList(accountList);
    }

    /**
     * Handles only the first entry whose code equals activityCodeFx. If no entry matches, it just
     * hides loading, with no dialog, and the wizard stays open.
     */
    private void handleActivitiesResponse(ActivitiesData activitiesData) {

        List<ActivitiesSubscriptionStatusEntry> activitiesSubscriptionStatusEntries = activitiesData.getActivitiesRegistrationInfo().getActivitiesSubscriptionStatusBlock().getActivitiesSubscriptionStatusEntry();
        String activityCodeFx = "04";
        boolean isHandled = false;

        for (ActivitiesSubscriptionStatusEntry entry : activitiesSubscriptionStatusEntries) {
            if (entry.getActivityCode().equals(activityCodeFx)) {
                handleActivitySubscriptionStatus(entry);
                isHandled = true;
                break;
            }
        }

        if (!isHandled) {
            view.hideLoading();
        }

    }

    /**
     * Status "1" continues to the permissions request, while "0" and "2" show different errors
     * that close the wizard. Any other value does nothing and leaves loading shown.
     */
    private void handleActivitySubscriptionStatus(ActivitiesSubscriptionStatusEntry entry) {
        String activityStatus = entry.getActivitySubscriptionStatus();
        switch (activityStatus) {
            case "0":
                view.hideLoading();
                showErrorDialog(context.getResources().getString(R.string.activities_error));
                break;
            case "1":
                LiveData<ResponseHolder<ForeignAccountPermissionsData>> req = wizardData.requestAccountPermissions();
                req.observe(lifecycleOwner, new CreateAccountPermissionsObserver());
                break;
            case "2":
                view.hideLoading();
                showErrorDialog(context.getResources().getString(R.string.activities_error2));
                break;
        }
    }

    @Override
    public void onCancelled() {
        view.close();
    }

    /**
     * Starts step-indicator updates and then checks the current account's cached authorizations.
     * Either flag must equal "True" exactly, case included, for the activities request to start.
     */
    public void onConvertRequested() {
        wizardData.currentStepLiveData.observe(lifecycleOwner, new IntegerObserver());
        AccountAuthorizationsResponse authData = DiscountApplication.cacheManager.getAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId());
        if (authData.getAccountAuthorizations().getAuthorizedToForeignCurrencyConversions().equals("True") ||
                authData.getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationForeignCurrencyConversions().equals("True")) {

            view.showLoading();

            LiveData<ResponseHolder<ActivitiesData>> req = wizardData.requestActivities();
            req.observe(lifecycleOwner, new ActivitiesObserver());
        } else {
            showErrorDialog(context.getString(R.string.foreign_convert_authoriza_error));
        }
    }


    @Override
    public void onAmountSelected(WizardStep step) {
        view.navigateTo(step);
    }

    public void onExitRequested() {

        // If no account category has been chosen yet, it exits at once with the exit event.
        // Otherwise it asks for confirmation first.
        if (wizardData.getAccountCategory() == null || wizardData.getAccountCategory().isEmpty()) {
            BannerManager.sendRtmEvent(context, "Exit", "ForeignConversion", null, false);
            view.close();
        } else {
            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                    .setTitleRes(R.string.only_check)
                    .setMessageRes(R.string.stop_foreign_exchange)
                    .setLeftButtonRes(R.string.yes)
                    .setRightButtonRes(R.string.no)
                    .build();
            popup.setListener(new ExitDialogListener());
            // Requires the context to be an ActionBannerTab; any other context throws
            // ClassCastException here.
            popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
        }
    }

    @Override
    public void goNext() {
        view.goNext();
    }

    /**
     * A null response is ignored. The timestamp is stored as the transaction reference and the
     * reference number as the secondary reference, which getTimeText and getReferenceText read
     * back.
     */
    void saveTransferReference(ForeignInternalTransferResponse resp) {
        if (resp != null) {
            ForeignInternalTransferResponse.TransferDetails transferResponse = resp.getForeignInternalTransfer();
            String transactionTimeStamp = transferResponse.getTransactionTimeStamp();
            String transactionId = transferResponse.getGenericData().getReferenceNum();

            wizardData.setTransactionReference(transactionTimeStamp);
            wizardData.setSecondaryReference(transactionId);
        }
    }


    void saveSelectedAccount(String accountNumber) {
        wizardData.setAccountNumber(accountNumber);
    }

    /**
     * Restores the flags and simulation groups that proceedToNextStep branches on, so it must run
     * before the flow reaches that point.
     */
    void restoreSavedState(ActionsStatusItemClass analyticsData, boolean simulated, boolean conversionEnabled, ArrayList<ArrayList<WizardSimulation>> simulations) {
        wizardData.setActionStatus(analyticsData);
        wizardData.setSimulated(simulated);
        wizardData.setConversionEnabled(conversionEnabled);
        wizardData.setSimulationGroups(simulations);
    }

    /**
     * The page index is ignored; the result is the same as createSummaryScreen.
     */
    WizardStepFragment createSummaryPage(int currentPageIndex) {
        return ForeignExchangeWizardSummeryFragment.newInstance(this);
    }

    /**
     * The index refers to the current step list, which may have lost its debit steps, and an index
     * outside it throws IndexOutOfBoundsException. Every WizardStep value has a case, so a
     * non-null step always yields a fragment.
     */
    WizardStepFragment createPageForIndex(int index) {
        ArrayList<WizardStep> steps = wizardData.getConversionSteps();
        WizardStep currentPageType = steps.get(index);
        WizardStepFragment result = null;
        switch (currentPageType) {
            case DebitCurrency:
                result = CurrencySelectionFragment.newInstance(AccountSide.Debit, index);
                break;
            case DebitAccount:
                result = AccountSelectionFragment.newInstance(AccountSide.Debit);
                break;
            case CreditCurrency:
                result = CurrencySelectionFragment.newInstance(AccountSide.Credit, index);
                break;
            case CreditAccount:
                result = AccountSelectionFragment.newInstance(AccountSide.Credit);
                break;
            case AccountCreation:
                result = ForeignExchangeFragment.createInstance();
                break;
            case CreationSummary:
                result = ForeignExchangeSummaryFragment.newInstance();
                break;
            case AmountSelection:
                result = ForeignExchangeWizardAmountSelectionFragment.newInstance(this);
                break;
            case Summery:
                result = ForeignExchangeWizardSummeryFragment.newInstance(this);
                break;
        }
        return result;
    }

    public WizardStepFragment createSummaryScreen() {
        return ForeignExchangeWizardSummeryFragment.newInstance(this);
    }


    public String getReferenceText() {
        return context.getResources().getString(R.string.reference) + " " + wizardData.getSecondaryReference();
    }

    public String getTimeText() {
        // DateHelper converts the stored transaction timestamp from the first pattern into the
        // second one for display.
        return context.getResources().getString(R.string.time) + " " + DateHelper.convertDate(wizardData.getTransactionReference(), "yyyyMMddHHmmSS", "HH:mm dd/MM/yy");
    }


    String getWorkflowId() {
        return wizardData.getTargetCurrencyCode();
    }

    /**
     * For simulated data this is the source account's number, so a source account must already be
     * set. Otherwise it is the current account id from the cache.
     */
    String getBranchId() {
        if (wizardData.isSimulated()) {
            return wizardData.getSourceAccount().getAccountNumber();
        } else {
            return DiscountApplication.cacheManager.getCurrentAccountId();
        }
    }

    String getAccountIdentifier() {
        return wizardData.getAccountNumber();
    }

    /**
     * Rebuilds the simulation groups from the stored conversion request, choosing the debit or
     * credit form by whether a debit currency was selected.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkflowSimulation() {
        boolean isDebit = wizardData.isDebitCurrencySelected();
        ForeignTransferParams req = wizardData.getConversionRequest();
        return req.getWorkFlowSimulation(isDebit);
    }

    /**
     * Returns the debit amount stored by applyTransferAmount.
     */
    String getTransactionId() {
        return wizardData.getDebitAmount();
    }


    /**
     * Stores true through setLoading only when the create permission is "Y"; a failed request
     * stores false and the flow goes on anyway. It then resets the step list to every WizardStep
     * in declared order and waits for the account info.
     */
    private class CreateAccountPermissionsObserver implements Observer<ResponseHolder<ForeignAccountPermissionsData>> {
        @Override
        public void onChanged(ResponseHolder<ForeignAccountPermissionsData> response) {

            ForeignAccountPermissionsData data = response.getData();
            BaseResponseData.DiscountResponseError error = response.getError();
            if (data != null) {
                boolean canCreate = data.getCreateForeignAccountPermissions().getPermissionForCreate().equals("Y");
                wizardData.setLoading(canCreate);
            } else {
                wizardData.setLoading(false);
            }
            ArrayList<WizardStep> conversionSteps = new ArrayList<>(Arrays.asList(WizardStep.values()));
            wizardData.setConversionSteps(conversionSteps);
            wizardData.getAccountInfoLiveData().observe(lifecycleOwner, new SessionObserver());
        }
    }

    /**
     * Account info data leads to loadLinkedAccounts. Without data, the error must be non-null,
     * since its message is read.
     */
    private class SessionObserver implements Observer<ResponseHolder<AccountBalanceResponse>> {
        @Override
        public void onChanged(ResponseHolder<AccountBalanceResponse> response) {
            if (response.getData() != null) {
                loadLinkedAccounts();
            } else {
                view.hideLoading();
                BaseResponseData.DiscountResponseError error = response.getError();
                showErrorDialog(error.getMsgText());
            }
        }
    }

    /**
     * Without data, the error must be non-null, since its message is shown in the dialog.
     */
    private class ActivitiesObserver implements Observer<ResponseHolder<ActivitiesData>> {
        @Override
        public void onChanged(ResponseHolder<ActivitiesData> responseHolder) {
            ActivitiesData data = responseHolder.getData();
            if (data != null) {
                handleActivitiesResponse(data);
            } else {
                view.hideLoading();
                BaseResponseData.DiscountResponseError error = responseHolder.getError();
                showErrorDialog(error.getMsgText());
            }
        }
    }


    /**
     * Forwards each current-step value to the step indicator.
     */
    private class IntegerObserver implements Observer<Integer> {
        @Override
        public void onChanged(Integer n) {
            view.showStepIndicator(n);
        }
    }


    /**
     * The popup's left button is "yes", so only that button sends the exit event and closes. "No"
     * and cancelling leave the wizard open.
     */
    private class ExitDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {
            BannerManager.sendRtmEvent(context, "Exit", "ForeignConversion", null, false);
            view.close();
        }

        @Override
        public void onRightClick() {

        }

        @Override
        public void onPopupCancelled() {

        }
    }

    private class LinkedAccountsCallback implements ResponseObserver.ResultListener<CALinkedAccountsDetailsData> {

        @Override
        public void onSuccess(CALinkedAccountsDetailsData response) {
            view.hideLoading();
            // Only the first main account entry is read; an empty list would throw here.
            CALinkedAccountsDetailsData.MainAccountEntry mainAccountEntry = response.getCALinkedAccountsDetails().getMainAccountBlock().getMainAccountEntry().get(0);
            BaseResponseData.ResponseError accError = mainAccountEntry.getError();
            // Either of these two codes on the main entry leads to the single-linked-account
            // route. Any other code, or no error at all, leads to the multiple-account route.
            if (accError != null && (accError.getReturnedCode().equals("RET011445") || accError.getReturnedCode().equals("RET010145"))) {
                useSingleLinkedAccount();
            } else {
                useMultipleLinkedAccounts();
            }
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, CALinkedAccountsDetailsData response) {
            view.hideLoading();
            String message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_linked_account_general_error);
            String title = null;
            if ("RET010145".equals(error.getReturnedCode())) {
                message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_linked_account_general_error145);
                title = context.getResources().getString(R.string.currency_error_title);
            }
            showErrorDialogWithTitle(message, title);

        }
    }

    /**
     * Every choice closes the wizard.
     */
    private class ErrorDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {
            view.close();
        }

        @Override
        public void onRightClick() {
            view.close();
        }

        @Override
        public void onPopupCancelled() {
            view.close();
        }
    }


    /**
     * The left button only dismisses the popup and keeps the wizard open; the right button and
     * cancelling close it.
     */
    public class DismissDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {
            view.close();
        }

        @Override
        public void onPopupCancelled() {
            view.close();
        }
    }

    public class SimulationResponseListener implements ForeignConversionSimulationRequest.ForeignConversionSimulationRequestListener {
        /**
         * An error is routed through handleSimulationError. On success, the response is stored,
         * the credit amount is set from the initial amount and the converted amount from the
         * converted amount. The workflow flag is true only for "Y", so null gives false.
         */
        @Override
        public void onForeignConversionSimulationRequestReceived(ForeignInternalTransferResponse response) {
            view.hideLoading();
            BaseResponseData.DiscountResponseError error = response.getError();
            if (error != null) {
                handleSimulationError(error, response);
            } else {
                wizardData.setInternalTransferResponse(response);
                wizardData.setCreditAmount(response.getForeignInternalTransfer().getRatesAndAmountsBlock().getInitialAmount().toString());
                wizardData.setConvertedAmount(response.getForeignInternalTransfer().getRatesAndAmountsBlock().getConvertedAmount().toString());

                String isWF = response.getForeignInternalTransfer().getIsWF();
                wizardData.setWfTransfer(isWF != null && isWF.equals("Y"));
                view.showSimulationResult();
            }
        }

        @Override
        public void onForeignConversionSimulationRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.hideLoading();
            handleSimulationError(error, null);
        }
    }


    /**
     * Actions requested by the error handler. applyValueDate stores the date and reruns with
     * force, while retryConversion reruns without it. showMessage stores its value as the rate
     * date and returns to amount selection.
     */
    private class SimulationListener implements ForeignExchangeErrorHandler.ErrorCallbacks {
        @Override
        public void closeScreen() {
            view.close();
        }

        @Override
        public void retryConversion() {
            runSimulation(false);
        }

        @Override
        public void dismiss() {

        }

        @Override
        public void goToStep(WizardStep amountSelection) {
            view.navigateTo(amountSelection);
        }

        @Override
        public void applyValueDate(String date) {
            wizardData.setTransactionDate(date);
            runSimulation(true);
        }

        @Override
        public void showMessage(String value) {
            wizardData.setRateDate(value);
            view.navigateTo(WizardStep.AmountSelection);
        }
    }
}
