/*
 * Drives the second step of a multi-beneficiary transfer or salary payment wizard. It keeps the
 * working list of beneficiaries and their amounts, totals them, and after validation sends a
 * salary simulation request. The result or error of that request decides whether the screen
 * submits, shows per-beneficiary errors, or opens a dialog that can resend the simulation with
 * other approval flags. All screen work goes through the MultipleTransferView callbacks, and the
 * shared SalaryTransferState holds the salary entries used by the list adapter, the total and the
 * banker approval flag. updateSummary must run before a simulation or an error lookup, because it
 * sets the static transfer mode those paths read.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData.CreateSalaryEventBean;
import com.evnovia.discount_business.data.transfers.SalaryPaymentEntry;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.network.requests.transfers.CreateSalarySimulationRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.EditBeneficiaryActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;
import app.salary.transfer.SalaryTransferState;
import app.analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

class MultipleTransferSecondStepPresenter {

    /**
     * appContext is cast to MultipleTransferWizardActivity or ActionBannerTab whenever a dialog is
     * shown, so it must be such an activity, not the application context, or those casts throw
     * ClassCastException.
     */
    private final Context appContext;
    private String fundingAccount;
    /**
     * errorTitle is only ever assigned and never cleared, so a title set while handling one error
     * is passed again to showError with later errors that set none of their own.
     */
    private String errorTitle;
    /**
     * Formatted sum written by updateTotal or updateSummary; sendSimulation strips its commas, so
     * one of those must have run before a simulation is sent.
     */
    private String totalAmount;
    /**
     * Gates validateBeforeSubmit; the list listener clears it when the list reports empty and sets
     * it again when the data changes.
     */
    private boolean editable;
    /**
     * Index last reported by the list adapter when an amount was cleared.
     */
    private int selectedIndex;
    private TransferParams lastRequest;
    /**
     * Starts at -1 and loadSalaryEntries sets it back to -1 each time it runs.
     */
    private int pendingIndex = -1;
    /**
     * Serial numbers of these beneficiaries are rewritten as "1", "2", ... in list order by each
     * method that adds, removes or replaces one, and salary entries are tied to beneficiaries
     * through that serial.
     */
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    private SalaryTransferState salaryStore;
    protected MultipleTransferView view;
    /**
     * Static so the nested TransferErrorType enum can read it; it is set only in updateSummary,
     * and the ordinal call and the switches that read it throw NullPointerException while it is
     * still null.
     */
    private static MultipleTransferWizardActivity.EmployerType transferMode;
    /**
     * Entries from the last simulation response that carry a first status, filled by
     * loadSalaryEntries. This list is separate from the store's entries and is the one
     * findSalaryEntry searches.
     */
    private ArrayList<CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> salaryEntries;

    /**
     * Starts editable with an empty beneficiary list; the mode, funding account and total are
     * filled in later through updateSummary, setFundingAccount and the update methods.
     */
    public MultipleTransferSecondStepPresenter(final MultipleTransferView mView,
                                      final Context appContext,
                                      SalaryTransferState state) {
        this.view = mView;
        this.appContext = appContext;

        editable = true;
        beneficiaries = new ArrayList<>();
        this.salaryStore = state;
    }

    /**
     * Drops from the store every salary entry whose serial equals that of the beneficiary at
     * position, then writes the list back. position must be a valid index; a null or empty entry
     * list leaves the store untouched. Objects.equals keeps an entry with a null serial from
     * throwing.
     */
    private void removeSalaryEntry(int position) {
        ArrayList<CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> entries = salaryStore.getSalaryEntries();

        if (entries != null && !entries.isEmpty()) {
            Iterator<CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> iterator = entries.iterator();
            while (iterator.hasNext()) {
                // The serial is read from beneficiaries on each pass, so the list must still hold
                // the beneficiary at position when this runs, which is why deleteBeneficiary
                // removes entries before it removes the beneficiary.
                if (Objects.equals(iterator.next().getBeneficiarySerialNumber(), beneficiaries.get(position).getBeneficiarySerialNumber())) {
                    iterator.remove();
                }
            }

            salaryStore.setSalaryEntries(entries);
        }
    }

    /**
     * Builds and sends the simulation request. The two flags go into TransferParams as
     * accountApproval and approvalContinue: a first submit sends "Y","Y", the ten-days dialog
     * resends with "N","Y" and the two-month dialog with "N","N". The reply arrives on
     * SimulationRequestListener, which hides the progress shown here.
     */
    private void sendSimulation(String accountApproval, String approvalContinue) {
        view.showProgress();

        CreateSalarySimulationRequest simulation = new CreateSalarySimulationRequest(new SimulationRequestListener());

        ArrayList<SalaryPaymentEntry> entries = new ArrayList<>();
        SalaryPaymentEntry entry;
        BankListData bankListData = DiscountApplication.cacheManager.getBanks();
        // One SalaryPaymentEntry per beneficiary, in list order. When the cached bank list marks
        // the beneficiary's bank as Palestinian, the last field repeats the beneficiary ID;
        // otherwise it carries the identifier.
        for (BeneficiaryEntryBean bean : beneficiaries) {
            entry = new SalaryPaymentEntry(bean.getBeneficiarySerialNumber(),
                    bean.getBeneficiaryBank(),
                    bean.getBeneficiaryBranch(),
                    bean.getBeneficiaryAccount(),
                    bean.getBeneficiaryName(),
                    bean.getTransferAmount(),
                    bean.getNote(),
                    bean.getBeneficiaryID(),
                    bankListData.isPalestinianBank(bean.getBeneficiaryBank()) ? bean.getBeneficiaryID() : bean.getIdentifier());
            entries.add(entry);
        }

        TransferParams.SalaryPaymentBlock salaryPaymentBlock = new TransferParams.SalaryPaymentBlock(entries);
        // The mode is sent as its ordinal plus one, so the first EmployerType constant goes as "1"
        // and the second as "2"; reordering that enum changes what the server receives. The count
        // is every beneficiary, with or without an amount.
        TransferParams params = new TransferParams(String.valueOf(transferMode.ordinal() + 1),
                String.valueOf(beneficiaries.size()),
                FormatUtils.removeCommas(totalAmount),
                salaryPaymentBlock,
                accountApproval,
                approvalContinue,
                fundingAccount,
                view.getAccountNumber());

        // The params are stored and handed to the view before the async send, so they are already
        // in place when the response callback runs.
        simulation.setParams(params);
        lastRequest = params;
        view.setSimulationParams(params);
        DiscountApplication.networkManager.sendAsync(simulation);
    }

    private void showMaxBeneficiariesError() {
        view.showAlert(0, appContext.getString(R.string.attention4), appContext.getString(R.string.max_beneficiaries));
    }

    /**
     * Opened when a simulation answer carries code 201 with severity "2". An analytics event is
     * sent first, and only the left (confirm) button submits the salary event with the saved
     * response; cancel or dismiss leaves the user on this step.
     */
    private void showConfirmDialog(CreateSalaryEventData saveData) {
        AnalyticsEvent eventSender = salaryStore.buildProcessRequest(appContext.getString(R.string.google_analytics_transfers_actionProcessSumError), "2");

        DiscountApplication.googleAnalyticsTracker.sendEvent(appContext, eventSender);
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(appContext)
                .setTitleRes(R.string.to_your_attention2)
                .setTitleColor(R.color.dark)
                //@formatter:off
                .setMessageRes(R.string.error_2201)
                //@formatter:on
                .setLeftButtonRes(R.string.confirm)
                .setRightButtonRes(R.string.cancel)
                .build();
        dialog.setListener(new ConfirmSalaryListener(saveData));
        // This dialog casts the context to ActionBannerTab, while the other dialogs cast it to
        // MultipleTransferWizardActivity.
        dialog.showDialog(((ActionBannerTab) appContext).getSupportFragmentManager());
    }

    /**
     * Dialog for code 331, reached through the "10days" marker. MultiBeneficiaries gets the
     * transfer texts and any other mode the salary texts; yes resends the simulation with "N","Y"
     * and no sends nothing.
     */
    private void showTenDaysError() {
        String title, message;

        if (transferMode == MultipleTransferWizardActivity.EmployerType.MultiBeneficiaries) {
            title = appContext.getResources().getString(R.string.ten_days_error1_transfer);
            message = appContext.getResources().getString(R.string.ten_days_error2_transfer);
        } else {
            title = appContext.getResources().getString(R.string.ten_days_error1_salary);
            message = appContext.getResources().getString(R.string.ten_days_error2_salary);
        }

        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(appContext)
                .setTitle(title)
                //@formatter:off
                .setMessage(message)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes)
                .build();
        //@formatter:on
        dialog.setListener(new TenDaysErrorListener());
        dialog.showDialog(((MultipleTransferWizardActivity) appContext).getSupportFragmentManager());
    }

    /**
     * Dialog for code 332, reached through the "2month" marker; yes resends the simulation with
     * "N","N", while no or dismiss sends nothing.
     */
    private void showTwoMonthError() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(appContext)
                //@formatter:off
                .setTitleRes(R.string.two_month_error1)
                .setMessageRes(R.string.two_month_error2)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes)
                .build();
        //@formatter:on
        dialog.setListener(new TwoMonthErrorListener());
        dialog.showDialog(((MultipleTransferWizardActivity) appContext).getSupportFragmentManager());
    }

    /**
     * Only speaks the message when accessibility is on; the visible marking of missing amounts is
     * done by view.showMissingAmounts just before this.
     */
    private void showEnterAmountError() {
        if (AccessibilityHelper.isAccessibilityEnabled(appContext)) {
            AccessibilityHelper.announce(appContext.getResources().getString(R.string.must_enter_amount_for_all), appContext);
        }
    }

    /**
     * Stops at the first beneficiary without amount text. Example: amounts "100", "" and "50" fail
     * at the second, the view marks the missing amounts and no request is sent. An empty list has
     * no missing amount and goes straight on to the simulation.
     */
    private void validateAmounts() {
        boolean valid = true;
        for (BeneficiaryEntryBean item : beneficiaries) {
            if (!FormatUtils.hasText(item.getTransferAmount())) {
                valid = false;
                break;
            }
        }
        if (valid) {
            confirmSubmit();
        } else {
            view.showMissingAmounts();
            showEnterAmountError();
        }
    }

    private void confirmSubmit() {
        sendSimulation("Y", "Y");
    }

    /**
     * Opened for codes 362, 363 and 364, all mapped to the "error362" marker. Approval logs an
     * analytics event, marks banker approval in the store and submits the saved response, which is
     * null when the error came through the failure callback.
     */
    private void showBankerApprovalDialog(CreateSalaryEventData saveData) {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(appContext)
                .setIcon(R.drawable.popup_error_icon)
                //@formatter:off
                .setTitleRes(R.string.to_your_attention2)
                .setMessageRes(R.string.trans_error_362)
                .setRightButtonRes(R.string.disapprove)
                .setLeftButtonRes(R.string.approval)
                .build();
        //@formatter:on
        dialog.setListener(new BankerApprovalListener(saveData));
        dialog.showDialog(((MultipleTransferWizardActivity) appContext).getSupportFragmentManager());
    }

    /**
     * Used only for severity "2" errors; code 201 is the one entry, so every other code keeps the
     * general error text.
     */
    private HashMap<String, String> buildAccountErrorMessages() {
        HashMap<String, String> errorMessages = new HashMap<>();
        errorMessages.put("201", appContext.getResources().getString(R.string.error_2201));

        return errorMessages;
    }

    /**
     * Maps returned codes of severity "9" errors to display text, with several codes sharing one
     * text (205, 206 and 388 show error_203). The values "10days", "2month" and "error362" are
     * markers that handleSimulationError turns into dialogs, and codes 357 to 360 show the
     * server's own message passed in as systemError.
     */
    private HashMap<String, String> buildErrorMessages(String systemError) {
        HashMap<String, String> errorMessages = new HashMap<>();
        errorMessages.put("201", appContext.getResources().getString(R.string.error_201));
        errorMessages.put("202", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("203", appContext.getResources().getString(R.string.error_203));
        errorMessages.put("204", appContext.getResources().getString(R.string.error_204));
        errorMessages.put("205", appContext.getResources().getString(R.string.error_203));
        errorMessages.put("206", appContext.getResources().getString(R.string.error_203));
        errorMessages.put("207", appContext.getResources().getString(R.string.error_207));
        errorMessages.put("317", appContext.getResources().getString(R.string.max_beneficiaries));
        errorMessages.put("331", "10days");
        errorMessages.put("332", "2month");

        String error211 = "";
        // error211 stays an empty string for any mode other than the two handled, and a null mode
        // throws here.
        switch (transferMode) {
            case MultiBeneficiaries:
                error211 = appContext.getResources().getString(R.string.error_211_transfer);
                break;
            case SalaryPayment:
                error211 = appContext.getResources().getString(R.string.error_211_salary);
                break;
        }
        errorMessages.put("211", error211);
        errorMessages.put("212", appContext.getResources().getString(R.string.error_212));
        errorMessages.put("213", appContext.getResources().getString(R.string.error_213));
        errorMessages.put("214", appContext.getResources().getString(R.string.error_214));
        errorMessages.put("334", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("215", appContext.getResources().getString(R.string.error_214));
        errorMessages.put("229", appContext.getResources().getString(R.string.error_229));
        errorMessages.put("250", appContext.getResources().getString(R.string.error_250));
        errorMessages.put("252", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("253", appContext.getResources().getString(R.string.error_253));
        errorMessages.put("254", appContext.getResources().getString(R.string.beneficiaries_error_254_text));
        errorMessages.put("350", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("351", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("352", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("353", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("354", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("355", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("356", appContext.getResources().getString(R.string.error_356));
        errorMessages.put("357", systemError);
        errorMessages.put("358", systemError);
        errorMessages.put("359", systemError);
        errorMessages.put("360", systemError);
        errorMessages.put("361", appContext.getResources().getString(R.string.error_202));
        errorMessages.put("388", appContext.getResources().getString(R.string.error_203));
        errorMessages.put("255", appContext.getResources().getString(R.string.system_error_singal_transfer));
        errorMessages.put("362", "error362");
        errorMessages.put("363", "error362");
        errorMessages.put("364", "error362");

        return errorMessages;
    }

    /**
     * True when any of the five error code slots equals "OSE3118"; a null entry, as returned by
     * findSalaryEntry when nothing matches, gives false.
     */
    private boolean isMoneyLaunderingError(CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean bean) {
        return bean != null && (Objects.equals(bean.getBeneficiaryErrorCode1(), "OSE3118")
                || Objects.equals(bean.getBeneficiaryErrorCode2(), "OSE3118")
                || Objects.equals(bean.getBeneficiaryErrorCode3(), "OSE3118")
                || Objects.equals(bean.getBeneficiaryErrorCode4(), "OSE3118")
                || Objects.equals(bean.getBeneficiaryErrorCode5(), "OSE3118"));
    }

    /**
     * Chooses title, message and target by severity, then code. The message starts as the general
     * error and is replaced only by a mapped text that has content. Example: severity "9" with
     * code "331" maps to "10days", the switch opens the ten-days dialog and returns without
     * showError; code "205" shows the error_203 text; an unmapped code such as "999" shows the
     * general error.
     */
    private void handleSimulationError(BaseResponseData.DiscountResponseError error, CreateSalaryEventData saveData) {
        String returnedCode = error.getReturnedCode();
        String severityCode = error.getSeverityCode();
        String errorMessage = appContext.getResources().getString(R.string.general_error);
        HashMap<String, String> errorMessages = buildErrorMessages(error.getMsgText());
        HashMap<String, String> accountErrorMessages = buildAccountErrorMessages();

        if (severityCode == null) {
            // error message without severity - the general error is shown
        } else if (severityCode.equals("9")) {
            // Titles set here are kept in the field and used by the showError call at the end of
            // this method.
            if (returnedCode.equals("359")) {
                errorTitle = appContext.getResources().getString(R.string.to_your_attention);
            }
            if (returnedCode.equals("362") || returnedCode.equals("363") || returnedCode.equals("364") || returnedCode.equals("317")) {
                errorTitle = appContext.getResources().getString(R.string.to_your_attention2);
            }
            // Code 254 hands the whole response to the view for per-beneficiary errors; from the
            // failure callback that response is null.
            if (returnedCode.equals("254")) {
                view.showBeneficiaryErrors(saveData);

                return;
            }
            String wantedMessage = errorMessages.get(returnedCode);
            if (FormatUtils.hasText(wantedMessage)) {
                errorMessage = wantedMessage;
            }
            if (FormatUtils.hasText(errorMessage)) {
                // Only the three marker values return early; any other text falls through to
                // showError.
                switch (errorMessage) {
                    case "10days":
                        showTenDaysError();
                        return;
                    case "2month":
                        showTwoMonthError();
                        return;
                    case "error362":
                        showBankerApprovalDialog(saveData);
                        return;
                }
            }
            // no dedicated dialog for this code, so the mapped or general message is shown
        } else if (severityCode.equals("2")) {
            // Codes 203 and 204 are shown per beneficiary. Code 201 gets the attention title and
            // the error_2201 text from the account map; it arrives here only from the failure
            // callback, because the success callback turns 201 with severity "2" into the confirm
            // dialog.
            if ((returnedCode.equals("203")) || (returnedCode.equals("204"))) {
                view.showBeneficiaryErrors(saveData);

                return;
            }
            if (error.getReturnedCode().equals("201")) {
                errorTitle = appContext.getResources().getString(R.string.to_your_attention);
            }
            String wantedMessage = accountErrorMessages.get(returnedCode);
            if (FormatUtils.hasText(wantedMessage)) {
                errorMessage = wantedMessage;
            }
        } else if (severityCode.equals("SYSTEM_ERROR")) {
            // Only 011744 and 255 replace the general message; any other system code, or any other
            // severity, keeps it.
            if (returnedCode.equals("011744") || returnedCode.equals("255")) {
                errorMessage = appContext.getResources().getString(R.string.system_error);
            }
        }
        // Reached by every path that did not return early, with the field title that may be left
        // from an earlier error.
        view.showError(errorMessage, errorTitle);
    }

    /**
     * Before opening the editor, flags the bean from the simulation entry matched by its serial;
     * when no entry matches the flag is cleared. The extras keys "benefic", "posi", "employerType"
     * and "isSalaryTransfer" and request code 1111 must match what the editor and the result
     * handler read.
     */
    public void editBeneficiary(int position) {
        BeneficiaryEntryBean bean = beneficiaries.get(position);
        CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean entry = findSalaryEntry(bean.getBeneficiarySerialNumber());
        bean.setMoneyLaunderingError(isMoneyLaunderingError(entry)); // search for money laundering

        Intent editBeneficiaryActIntent = new Intent(appContext, EditBeneficiaryActivity.class);
        editBeneficiaryActIntent.putExtra("benefic", bean);
        editBeneficiaryActIntent.putExtra("posi", position);
        editBeneficiaryActIntent.putExtra("employerType", transferMode);
        editBeneficiaryActIntent.putExtra("isSalaryTransfer", salaryStore.getWageTransfer());

        view.startActivityForResult(editBeneficiaryActIntent, 1111);
    }

    public void showSummaryEditTitle() {
        view.showScreenTitle(appContext.getResources().getString(R.string.multiple_transfer_wizard_second_step_summery_edit_title_activity));
    }

    /**
     * Only the continue button calls onLeaveConfirmed; back or dismissing the dialog keeps the
     * user on this step.
     */
    public void confirmExit() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(appContext)
                //@formatter:off
                .setTitleRes(R.string.attention)
                .setMessageRes(R.string.multiple_transfer_leaving_will_erase_data)
                .setLeftButtonRes(R.string.continue_action)
                .setRightButtonRes(R.string.back)
                .build();
        //@formatter:on
        dialog.setListener(new ExitConfirmListener());
        dialog.showDialog(((MultipleTransferWizardActivity) appContext).getSupportFragmentManager());
    }

    public void deleteBeneficiary(int position, String newDate) {
        // The salary entries of the beneficiary being removed and of the later ones, whose serials
        // change, are dropped first, while the positions still point at them. The serials are then
        // renumbered from 1, so the later beneficiaries move
        // down by one.
        removeSalaryEntry(position);
        // Example: deleting position 1 of four beneficiaries drops the entries for serials "2",
        // "4" and "3", removes the second beneficiary, and the remaining three are renumbered "1",
        // "2", "3".
        for (int i = beneficiaries.size() - 1; i > position; i--) {
            removeSalaryEntry(i);
        }
        beneficiaries.remove(beneficiaries.get(position));
        int serialNumber = 1;
        for (BeneficiaryEntryBean bean : beneficiaries) {
            bean.setBeneficiarySerialNumber("" + serialNumber++);
        }
        // The current static mode is passed back, so it stays the same; a newDate without text
        // makes updateSummary rebuild the default title.
        updateSummary(transferMode, beneficiaries, newDate);
        updateTotal();

        view.onBeneficiaryRemoved(position);
    }

    /**
     * Keeps only entries whose first status has text. When the data, its event or its entry list
     * is missing, salaryEntries keeps its previous value, possibly null, and that value is still
     * handed to the view.
     */
    public void loadSalaryEntries(CreateSalaryEventData data) {
        if (data != null && data.getCreateSalaryEvent() != null && data.getCreateSalaryEvent().getSalaryPaymentBlock().getSalaryPaymentEntry() != null) {
            salaryEntries = new ArrayList<>();
            for (CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean bean : data.getCreateSalaryEvent().getSalaryPaymentBlock().getSalaryPaymentEntry())
                if (bean.getBeneficiaryStatus1() != null && !bean.getBeneficiaryStatus1().isEmpty()) {
                    salaryEntries.add(bean);
                }
        }

        view.setSalaryEntries(salaryEntries);
        pendingIndex = -1;
    }

    /**
     * Appends the new beneficiaries and renumbers the whole list so they continue the serials. A
     * fresh adapter replaces the old one, built with the store's read-only flag and entries. More
     * than 600 beneficiaries only shows an alert; all of them stay in the list, and
     * validateBeforeSubmit blocks the submit at the same limit.
     */
    public void addBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiaries) {
        this.beneficiaries.addAll(beneficiaries);
        editable = true;
        updateTotal();

        int serialNumber = 1;
        for (BeneficiaryEntryBean bean : this.beneficiaries) {
            bean.setBeneficiarySerialNumber("" + serialNumber++);
        }

        // Notify the list
        BeneficiaryListAdapter adapter = new BeneficiaryListAdapter(appContext, this.beneficiaries,
                new BeneficiaryListListener(), salaryStore.getReadOnly(), salaryStore.getSalaryEntries());
        view.setBeneficiaryAdapter(adapter);

        if (this.beneficiaries.size() > 600) {
            showMaxBeneficiariesError();
        }
    }

    /**
     * position must be a valid index; a note does not change the total, so nothing is summed
     * again.
     */
    public void updateNote(int position, String note) {
        beneficiaries.get(position).setNote(note);
        view.onNoteUpdated(position, note);
    }

    public void setFundingAccount(String fundingAccount) {
        this.fundingAccount = fundingAccount;
    }

    /**
     * Sets the static mode, then builds the header title when newDate has no text: the mode's
     * title, a space and the current date, or an empty title for any other mode. Amounts without
     * text are skipped; example: "100", "" and "250.5" sum to 350.5 before formatCents. Unlike
     * updateTotal, this also stores the total in the shared state and shows the beneficiary count.
     */
    public void updateSummary(MultipleTransferWizardActivity.EmployerType employerType, ArrayList<BeneficiaryEntryBean> beneficiaries, String newDate) {
        this.transferMode = employerType;

        if (!FormatUtils.hasText(newDate)) {
            String title = "";
            switch (employerType) {
                case MultiBeneficiaries:
                    title = appContext.getResources().getString(
                            R.string.multiple_transfer_wizard_load_last_transfers_employer_type_1_title);
                    title += " " + DateHelper.getCurrentDate();
                    break;
                case SalaryPayment:
                    title = appContext.getResources().getString(
                            R.string.multiple_transfer_wizard_load_last_transfers_employer_type_2_title);
                    title += " " + DateHelper.getCurrentDate();
                    break;
            }
            newDate = title;
        }
        String count = String.valueOf(beneficiaries.size());

        double sum = 0;
        for (int i = 0; i < beneficiaries.size(); i++) {
            String amount = beneficiaries.get(i).getTransferAmount();
            if (FormatUtils.hasText(amount)) {
                sum += FormatUtils.parseLocalizedDouble(amount);
            }
        }
        totalAmount = FormatUtils.formatCents(sum);
        salaryStore.setAmount(totalAmount);
        view.showSummary(newDate, count, totalAmount);
    }

    /**
     * A negative position is ignored. After renumbering, the new bean's serial is position plus
     * one, and store entries with that serial are dropped so old results for the replaced
     * beneficiary no longer show; example: position 2 gives serial "3", and entries with serial
     * "3" are removed.
     */
    public void replaceBeneficiary(BeneficiaryEntryBean beneficiary, int position) {
        if (position > -1) {
            beneficiaries.remove(position);
            beneficiaries.add(position, beneficiary);
            int serialNumber = 1;
            for (BeneficiaryEntryBean bean : beneficiaries) {
                bean.setBeneficiarySerialNumber("" + serialNumber++);
            }
            ArrayList<CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> entries = salaryStore.getSalaryEntries();
            ArrayList<CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> refreshEntries = new ArrayList<>();
            for (CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean bean : entries) {
                // Unlike removeSalaryEntry this calls equals on the stored serial, so every store
                // entry must have a non-null serial, and the store list itself must be non-null.
                if (!bean.getBeneficiarySerialNumber().equals(beneficiary.getBeneficiarySerialNumber())) {
                    refreshEntries.add(bean);
                }
            }
            salaryStore.setSalaryEntries(refreshEntries);

            // Refresh the list
            BeneficiaryListAdapter adapter = new BeneficiaryListAdapter(appContext, beneficiaries,
                    new BeneficiaryListListener(), salaryStore.getReadOnly(), salaryStore.getSalaryEntries());
            view.setBeneficiaryAdapter(adapter);

            updateTotal();
        }
    }

    /**
     * Same sum as updateSummary, skipping amounts without text, but it only refreshes the shown
     * total; the amount in the shared state is left as it was.
     */
    public void updateTotal() {
        double sum = 0;
        for (int i = 0; i < beneficiaries.size(); i++) {
            String amount = beneficiaries.get(i).getTransferAmount();
            if (FormatUtils.hasText(amount)) {
                sum += FormatUtils.parseLocalizedDouble(amount);
            }
        }
        totalAmount = FormatUtils.formatCents(sum);
        view.updateTotalAmount(totalAmount);
    }

    /**
     * Ends with updateTotal so the shown total follows any amount the loop writes; the loop stops
     * at the first bean its check accepts.
     */
    public void updateTransferAmount(String amount) {
        for (BeneficiaryEntryBean bean : beneficiaries) {
            if (FormatUtils.trimLeadingZerosAndSpaces(bean.getBeneficiaryAccount()).equals(selectedIndex)) {
                bean.setTransferAmount(amount);
                break;
            }
        }
        updateTotal();
    }

    public void resetView() {
        view.resetScreen();
    }

    /**
     * Does nothing while editable is false, which the list sets after reporting empty. Over 600
     * beneficiaries shows the same alert as addBeneficiaries and the 317 failure; otherwise the
     * amounts are checked and the simulation may be sent.
     */
    public void validateBeforeSubmit() {
        if (editable) {
            // Handling the valuable error message for error_317
            if (beneficiaries.size() > 600) {
                view.showAlert(0, appContext.getString(R.string.attention4), appContext.getString(R.string.max_beneficiaries));
            } else {
                validateAmounts();
            }
        }
    }

    /**
     * Returns a new filter array on each call, holding only the amount filter.
     */
    public InputFilter[] getAmountFilters() {
        return new InputFilter[]{new AmountInputFilter()};
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Trims the stored serial but compares it to the argument as given, so the argument must carry
     * no spaces, such as "3". Returns the first match, or null when no entries are loaded or none
     * match.
     */
    public CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean findSalaryEntry(String serialNumber) {
        if (salaryEntries != null) {
            for (CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean entry : salaryEntries) {
                if (entry.getBeneficiarySerialNumber().trim().equals(serialNumber)) {
                    return entry;
                }
            }
        }

        return null;
    }

    public int getBeneficiaryCount() {
        return beneficiaries.size();
    }

    public void goToPreviousStep() {
        view.goToPreviousStep();
    }

    public void goToNextStep() {
        view.goToNextStep();
    }

    /**
     * Numeric keyboard with a decimal point; the digit and decimal limits are enforced by
     * AmountInputFilter, not by this type.
     */
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    /**
     * Keeps the simulation response so the confirm button can submit it; the other two callbacks
     * do nothing.
     */
    private class ConfirmSalaryListener implements GenericPopupFragment.PopupCallback {

        private final CreateSalaryEventData data;

        public ConfirmSalaryListener(CreateSalaryEventData saveData) {
            data = saveData;
        }

        @Override
        public void onLeftClick() {
            view.submitSalaryEvent(data, beneficiaries);
        }

        @Override
        public void onPopupCancelled() {
            // nothing here
        }

        @Override
        public void onRightClick() {
            // nothing here
        }
    }

    private class ExitConfirmListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            view.onLeaveConfirmed();
        }

        @Override
        public void onPopupCancelled() {
            // nothing here
        }

        @Override
        public void onRightClick() {
            // nothing here
        }
    }

    /**
     * Neither the no button nor dismissing the dialog sends anything, so the user stays on this
     * step.
     */
    private class TwoMonthErrorListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            sendSimulation("N", "N");
        }

        @Override
        public void onPopupCancelled() {
            // nothing here
        }

        @Override
        public void onRightClick() {
            // nothing here
        }
    }

    private class TenDaysErrorListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            sendSimulation("N", "Y");
        }

        @Override
        public void onPopupCancelled() {
            // nothing here
        }

        @Override
        public void onRightClick() {
            // nothing here
        }
    }

    /**
     * Keeps the response, possibly null, that the approval submits.
     */
    private class BankerApprovalListener implements GenericPopupFragment.PopupCallback {

        private CreateSalaryEventData data;

        public BankerApprovalListener(CreateSalaryEventData saveData) {
            data = saveData;
        }

        @Override
        public void onLeftClick() {
            // The analytics event carries the current step index plus one.
            AnalyticsEvent eventSender = salaryStore.buildProcessRequest(appContext.getString
                    (R.string.google_analytics_transfers_actionProcessBanker), String.valueOf(view.getCurrentStepIndex() + 1));
            DiscountApplication.googleAnalyticsTracker.sendEvent(appContext, eventSender);
            // The approval flag is stored before submitSalaryEvent is called, so the submit
            // already sees it in the shared state.
            salaryStore.setBankerApproved(true);
            view.submitSalaryEvent(data, beneficiaries);
        }

        @Override
        public void onPopupCancelled() {
            // nothing here
        }

        @Override
        public void onRightClick() {
            // nothing here
        }
    }

    /**
     * Both callbacks hide the progress first. A failure with severity "9" and code "317" shows the
     * maximum-beneficiaries alert directly; other failures go to handleSimulationError with no
     * response, so dialogs that need one receive null.
     */
    private class SimulationRequestListener implements CreateSalarySimulationRequest.CreateSalarySimulationRequestListener {

        @Override
        public void onCreateSalarySimulationRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.hideProgress();

            if ("9".equals(error.getSeverityCode()) && "317".equals(error.getReturnedCode())) {
                view.showAlert(0, appContext.getString(R.string.attention4), appContext.getString(R.string.max_beneficiaries));
            } else {
                handleSimulationError(error, null);
            }
        }

        @Override
        public void onCreateSalarySimulationRequestReceived(CreateSalaryEventData data) {
            view.hideProgress();

            BaseResponseData.DiscountResponseError error = data.getError();
            if (error != null) {
                // Code 201 with severity "2" asks for confirmation before submitting; any other
                // error goes through handleSimulationError with this response, and a reply with no
                // error is submitted at once.
                if (error.getReturnedCode().equals("201") && error.getSeverityCode().equals("2")) {
                    showConfirmDialog(data);
                } else {
                    handleSimulationError(error, data);
                }
            } else {
                // No errors - continue with the simulation result
                view.submitSalaryEvent(data, beneficiaries);
            }
        }
    }

    /**
     * Checks the text the edit would produce, not just the typed characters, and either accepts
     * it, keeps the old text, or drops the insertion. The limits are 12 integer digits and 2
     * decimal digits.
     */
    private class AmountInputFilter implements InputFilter {

        final int maxIntegerDigits = 12;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dStart, dEnd, source.subSequence(start, end).toString());

            // The integer part must start with 1 to 9, followed by up to 11 more digits; the
            // fraction is a point and up to two digits. Both parts are optional, so empty text
            // passes. Example: "12.34" is accepted, "12.345" and "05" are rejected, and so is a
            // 13-digit integer.
            if (!builder.toString().matches("([1-9]([0-9]{0," + (maxIntegerDigits - 1) + "})?)?(\\.[0-9]{0," + maxDecimalDigits + "})?")) {
                // For a deletion (empty source) that would leave invalid text, returning the
                // deleted slice of dest puts it back, undoing it; example: deleting "1" from
                // "10.5" would leave "0.5", so the "1" is kept.
                if (source.length() == 0) {
                    return dest.subSequence(dStart, dEnd);
                }
                return "";
            }
            // The pattern accepts text starting with a point, such as ".5"; this check rejects it
            // in the same way, undoing a deletion or dropping an insertion.
            if (builder.toString().startsWith(".")) {
                return source.length() == 0 ? dest.subSequence(dStart, dEnd) : "";
            }
            // Returning null tells Android to accept the edit as typed.
            return null;
        }
    }

    /**
     * Passes list events to the view and keeps the editable flag and selectedIndex in step with
     * them.
     */
    private class BeneficiaryListListener implements BeneficiaryListAdapter.BeneficiaryActionListener {

        @Override
        public void onEmpty() {
            editable = false;
            view.onBeneficiariesEmpty();
        }

        @Override
        public void onBeneficiaryClick(String name, String id, String accountNumber, int position, String identifier) {
            view.showBeneficiaryDetails(name, id, accountNumber, position, identifier);
        }

        @Override
        public void onAmountCleared(int index) {
            // The index is kept for updateTransferAmount.
            selectedIndex = index;
            view.onAmountCleared();
        }

        @Override
        public void onDataChanged() {
            editable = true;
            view.onBeneficiariesChanged();
        }

    }

    /**
     * Both constants show the same text and severity and differ only in returned code; the default
     * branch cannot be reached with these two constants.
     */
    public enum BranchErrorType {

        BranchError,
        CloseBranchError;

        public int getErrorText() {
            int result;
            switch (this) {
                case CloseBranchError:
                case BranchError:
                    result = R.string.branch_error;
                    break;
                default:
                    result = R.string.empty_string;
            }
            return result;
        }

        public String getReturnedCode() {
            String result = "";
            switch (this) {
                case CloseBranchError:
                    result = "RET011580";
                    break;
                case BranchError:
                    result = "RET011575";
                    break;
            }
            return result;
        }

        public String getSeverityCode() {
            String result = "";
            switch (this) {
                case CloseBranchError:
                case BranchError:
                    result = "BUSINESS_ERROR";
                    break;
            }
            return result;
        }
    }

    /**
     * Maps each constant to a text resource, a returned code and a severity: ComputerError and
     * SecondAccountError are "SYSTEM_ERROR", and every other constant is "BUSINESS_ERROR".
     */
    public enum TransferErrorType {

        ComputerError,
        BankError,
        AccountError,
        SecondAccountError,
        NoAccountError,
        NoNISError,
        NoBankError,
        CloseBankError,
        CloseBranchError;

        /**
         * Several constants share a text: NoBankError and CloseBankError show wrong_bank, and
         * AccountError and SecondAccountError show account_error_update.
         */
        public int getErrorText() {
            int result;
            switch (this) {
                case ComputerError:
                    result = getComputerErrorText();
                    break;
                case CloseBankError:
                case NoBankError:
                    result = R.string.wrong_bank;
                    break;
                case CloseBranchError:
                    result = R.string.wrong_branch;
                    break;
                case AccountError:
                case SecondAccountError:
                    result = R.string.account_error_update;
                    break;
                case NoAccountError:
                    result = R.string.no_account_error_update;
                    break;
                case NoNISError:
                    result = R.string.no_nis_error;
                    break;
                case BankError:
                    result = R.string.bank_error;
                    break;
                default:
                    result = R.string.empty_string;
            }
            return result;
        }

        /**
         * Reads the outer static mode, so updateSummary must have run first; a null mode throws
         * NullPointerException here, and any other mode gives the empty string resource.
         */
        private int getComputerErrorText() {
            int result;
            switch (transferMode) {
                case MultiBeneficiaries:
                    result = R.string.multiple_transfer_wizard_computer_error;
                    break;
                case SalaryPayment:
                    result = R.string.multiple_transfer_wizard_computer_error_salary;
                    break;
                default:
                    result = R.string.empty_string;
            }
            return result;
        }

        /**
         * Every constant has a case, so the empty default is never returned; SecondAccountError's
         * code does not follow the "RET" form of the others.
         */
        public String getReturnedCode() {
            String result = "";
            switch (this) {
                case ComputerError:
                    result = "RET000012";
                    break;
                case CloseBankError:
                    result = "RET011581";
                    break;
                case CloseBranchError:
                    result = "RET011582";
                    break;
                case AccountError:
                    result = "RET011574";
                    break;
                case NoAccountError:
                    result = "RET011576";
                    break;
                case NoNISError:
                    result = "RET011578";
                    break;
                case NoBankError:
                    result = "RET011579";
                    break;
                case BankError:
                    result = "RET011573";
                    break;
                case SecondAccountError:
                    result = "T1000205";
                    break;

            }
            return result;
        }

        public String getSeverityCode() {
            String result = "";
            switch (this) {
                case ComputerError:
                case SecondAccountError:
                    result = "SYSTEM_ERROR";
                    break;
                case AccountError:
                case BankError:
                case CloseBranchError:
                case CloseBankError:
                case NoAccountError:
                case NoNISError:
                case NoBankError:
                    result = "BUSINESS_ERROR";
                    break;
            }
            return result;
        }

    }

    /**
     * Implemented by the screen of this step; the presenter reaches the user only through these
     * calls.
     */
    public interface MultipleTransferView {

        void onAmountCleared();

        void resetScreen();

        void goToPreviousStep();

        void showProgress();

        void onBeneficiariesChanged();

        void onBeneficiariesEmpty();

        void hideProgress();

        void setBeneficiaryAdapter(BeneficiaryListAdapter adapter);

        void showBeneficiaryDetails(String name, String id, String accountNumber, int position, String identifier);

        void onNoteUpdated(int position, String note);

        void showScreenTitle(String title);

        void showAlert(int index, String title, String message);

        void submitSalaryEvent(CreateSalaryEventData data, ArrayList<BeneficiaryEntryBean> beneficiaries);

        void setSalaryEntries(ArrayList<CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> entries);

        void showSummary(String newDate, String count, String totalAmount);

        void onBeneficiaryRemoved(int position);

        void showBeneficiaryErrors(CreateSalaryEventData data);

        /**
         * editBeneficiary calls this with request code 1111.
         */
        void startActivityForResult(Intent activityIntent, int requestCode);

        void goToNextStep();

        void updateTotalAmount(String newAmount);

        /**
         * Read on each simulation send and passed as the last TransferParams argument.
         */
        String getAccountNumber();

        /**
         * The banker approval analytics event sends this value plus one.
         */
        int getCurrentStepIndex();

        void setSimulationParams(TransferParams params);

        void onLeaveConfirmed();

        void showMissingAmounts();

        /**
         * Receives the errorTitle field, which is null until some error handling sets it.
         */
        void showError(String errorMessage, String errorTitle);

    }
}
