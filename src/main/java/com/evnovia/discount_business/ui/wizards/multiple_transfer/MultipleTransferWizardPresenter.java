/*
 * Drives a multi-step wizard for salary payments or multiple-beneficiary transfers, keeping the
 * screen behind the MultipleTransferView interface and doing the network, draft, analytics and
 * dialog work itself. load fetches six months of salary events (from the cache when present) and
 * builds at most eight "last transfer" items; onEventSelected turns a chosen position into a
 * details request whose beneficiaries go to the view. Beneficiaries can also come from a picked
 * file, a chosen list or a saved draft, and each path sets or clears the draft info first.
 * onSimulationParsed builds TransferParams, keeps them in pendingParams and sends the simulation;
 * server errors become dialogs whose buttons resend, continue or finish. Draft saving sets the
 * shared saved flag that the result dialogs read when deciding whether to finish.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.data.drafts.InsertDraftResponse;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentEntry;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventsQueryRequest;
import com.evnovia.discount_business.network.requests.drafts.DraftInsertFileRequest;
import com.evnovia.discount_business.network.requests.transfers.CreateSalarySimulationRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.DraftsContextualExpand;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.load_last_transfers.LoadLastTransfersItemInfo;
import com.evnovia.discount_business.utils.DateHelper;
import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker.AnalyticsParam;
import app.format.FormatUtils;
import app.salary.transfer.SalaryTransferState;
import wizard.WizardStepFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The view and context given to the constructor must stay usable while any network callback or
 * dialog created here can still fire, because those callbacks write to them directly.
 */
public class MultipleTransferWizardPresenter
{
    /**
     * Receives all UI output. Only the ten-day, two-month and system-error paths check isAlive
     * before finishing.
     */
    protected MultipleTransferView view;
    /**
     * Selects the draft type, request type code, string resources and analytics labels throughout.
     */
    private final MultipleTransferWizardActivity.EmployerType wizardType;
    /**
     * Used for resources and also cast to ActionBannerTab or MultipleTransferWizardActivity to
     * reach a fragment manager, so it must be an activity of the matching type or those casts
     * throw ClassCastException.
     */
    private Context context;
    /**
     * Holds the last parser started by startFileLoad; its results arrive through FileLoadListener,
     * not through this field.
     */
    private BeneficiaryFileParser fileLoader;
    /**
     * Events in the order they reach the list. buildLastTransferItems reverses it in place so that
     * an index from the displayed list picks the matching event in onEventSelected.
     */
    private ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> salariesEvents;
    /**
     * Display items, capped at eight; load replaces this with a new list before each build.
     */
    private ArrayList<LoadLastTransfersItemInfo> lastTransfers;
    /**
     * Query range set by load: toDate is today and fromDate is six months earlier in yyyyMMdd
     * form.
     */
    private String fromDate;
    private String toDate;
    /**
     * Name put into the draft body by saveDraft; stays null until setDraftName is called.
     */
    private String draftName;
    /**
     * Read by finishOrShowSaveError. DraftSaveListener sets it true on success and false on
     * failure, overwriting any value set before the save was sent.
     */
    private boolean saved;
    /**
     * Last simulation parameters. Set by onSimulationParsed and again on request failure, then
     * resent by the ten-day and two-month dialogs after they change its flags.
     */
    private TransferParams pendingParams;
    /**
     * Shared analytics state that builds events and records the amount and beneficiary count.
     */
    private SalaryTransferState analytics;

    /**
     * Creates both lists up front, so they exist before load replaces them.
     */
    public MultipleTransferWizardPresenter(MultipleTransferView view, MultipleTransferWizardActivity.EmployerType wizardType, Context context, SalaryTransferState analytics)
    {
        this.view = view;
        this.wizardType = wizardType;
        this.context = context;
        this.salariesEvents = new ArrayList<>();
        lastTransfers = new ArrayList<>();
        this.analytics = analytics;

    }


    /**
     * Shared end of both load paths (cache hit and network reply): it builds the items first and
     * then hides the loading that load showed.
     */
    private void onLastTransfersLoaded()
    {
        buildLastTransferItems();
        view.hideLoading();

    }

    /**
     * Passes null draft info to the view before handing over the event's beneficiaries, the same
     * order the file and list paths use; the entries are reached by wrapping the details in
     * BeneficiaryListQueryData.
     */
    private void handleEventDetails(SalariesEventsDetailsData salaryPaymentData)
    {
        setDraftInfo(null);
        BeneficiaryListQueryData data = new BeneficiaryListQueryData(salaryPaymentData);
        ArrayList<BeneficiaryEntryBean> beneficiaries = data.getBeneficiaryListQuery().getBeneficiaryBlock().getBeneficiaryEntry();
        view.onBeneficiariesLoaded(beneficiaries);
    }

    /**
     * Saves the current beneficiaries as a draft. success is true from the contextual menu and
     * false from confirmSaveDraftPopup. It picks the analytics action name and button info, and it
     * decides which success dialog DraftSaveListener shows. index is the caller's totalSteps and
     * is reported one-based, so 3 is sent as "4".
     */
    private void saveDraft(boolean success, final int index)
    {
        AnalyticsEvent event = analytics.buildProcessRequest(success ? "actionProcessDraftPoints" : "actionProcessDraftPopup", String.valueOf(index + 1));
        if (success)
            event.addParameter(AnalyticsParam.BUTTON_INFO.getValue(), "\u05e9\u05dc\u05d5\u05e9 \u05e0\u05e7\u05d5\u05d3\u05d5\u05ea");
        else
        {
            event.addParameter(AnalyticsParam.BUTTON_INFO.getValue(), "\u05dc\u05e9\u05de\u05d5\u05e8 \u05d5\u05dc\u05d4\u05de\u05e9\u05d9\u05da \u05d0\u05d7\u05e8 \u05db\u05da");
            event.addParameter(AnalyticsParam.POPUP_INFO.getValue(), "popUpClickDraft");
        }
        // The analytics event goes out before the request, so it is logged even when the save
        // later fails.
        DiscountApplication.googleAnalyticsTracker.sendEvent(context, event);
        view.showLoading();
        String draftType;
        // Only the two known wizard types get a draft type; any other value sends an empty type
        // string.
        switch (wizardType)
        {
            case SalaryPayment:
                draftType = "OSH_SALARY_ALTAMIRA";
                break;
            case MultiBeneficiaries:
                draftType = "DRF_MULTIPLE_TRANSFER";
                break;
            default:
                draftType = "";
                break;
        }
        // The draft body is built from the beneficiaries the view holds at this moment plus
        // draftName; the reply comes back on DraftSaveListener.
        DraftBeneficiaryMapper.saveDraft(draftType, DraftBeneficiaryMapper.getMultiTransferDraft(view.getBeneficiaries(), draftName), new DraftSaveListener(success));
    }

    /**
     * Receives the draft insert reply. Both branches hide the loading shown by saveDraft and set
     * saved, which the later dialog buttons read.
     */
    private class DraftSaveListener implements DraftInsertFileRequest.DraftInsertFileRequestListenr
    {

        /**
         * True on the menu path, which shows the dated success dialog; false shows the plain
         * draft-saved dialog.
         */
        private boolean showResultDialog;

        public DraftSaveListener(boolean showResultDialog)
        {
            this.showResultDialog = showResultDialog;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError)
        {
            view.hideLoading();
            // Records the failure for finishOrShowSaveError before the error popup appears.
            saved = false;
            showSaveError();
        }

        @Override
        public void onSuccess(InsertDraftResponse response)
        {
            view.hideLoading();
            // Draft flags on the view are cleared only after the server confirms the insert.
            view.clearDraftFlags();
            saved = true;
            if (showResultDialog)
            {
                showSaveSuccess(response);
            } else
            {
                showSaveDraftSuccess();
            }
        }
    }

    /**
     * Shows loading, then sends the simulation asynchronously. A reply that carries an error goes
     * to handleSimulationError together with the reply data, so banker-approval dialogs can still
     * open it, and a reply without one opens the result step. A transport failure stores params in
     * pendingParams and reports the error with null data.
     */
    private void sendSimulation(final TransferParams params)
    {
        view.showLoading();
        CreateSalarySimulationRequest createSalarySimulationRequest = new CreateSalarySimulationRequest<>(new CreateSalarySimulationRequest.CreateSalarySimulationRequestListener()
        {
            @Override
            public void onCreateSalarySimulationRequestReceived(CreateSalaryEventData createSalaryEventData)
            {
                view.hideLoading();
                // A received response can still carry a business error, so it is checked before
                // the result is opened.
                BaseResponseData.DiscountResponseError error = createSalaryEventData.getError();
                if (error != null)
                {
                    handleSimulationError(error, createSalaryEventData);
                } else
                {
                    view.openSimulationResult(createSalaryEventData);
                    view.updateScreen();
                }
            }

            @Override
            public void onCreateSalarySimulationRequestFailed(BaseResponseData.DiscountResponseError error)
            {
                view.hideLoading();
                // Keeps the failed params so that a ten-day or two-month dialog raised by this
                // error can resend them.
                pendingParams = params;
                handleSimulationError(error, null);
            }
        });

        createSalarySimulationRequest.setParams(params);
        DiscountApplication.networkManager.sendAsync(createSalarySimulationRequest);
    }

    /**
     * Requests the details of one listed event, identified by its URN, status code and status plus
     * the wizard's request type; the reply goes to EventDetailsListener.
     */
    private void requestEventDetails(final SalariesEventsQueryData.SalariesEventEntryClass event)
    {
        SalariesEventDetailsRequest request = new SalariesEventDetailsRequest<>(new EventDetailsListener());
        request.setParams(new com.evnovia.discount_business.data.currentAccount.EventDetails(event.getURN(), event.getStatusCode(), event.getStatus(), getRequestType(wizardType)));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Queries salary events for the view's account between the given dates, passing null as the
     * last EventRequest argument; EventsQueryListener handles the reply.
     */
    private void requestSalariesEvents(String fromDate, String toDate)
    {
        SalariesEventsQueryRequest request = new SalariesEventsQueryRequest<>(new EventsQueryListener());
        String accountNumber = view.getAccountNumber();

        String employerType = getRequestType(wizardType);

        request.setParams(new com.evnovia.discount_business.data.currentAccount.EventRequest(accountNumber, fromDate, toDate, employerType, null));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Asks the user to confirm leaving the wizard. The base stop message gets a type-specific
     * suffix for the two known types, and any other type shows the base text alone. Errors on the
     * view are cleared before the dialog appears.
     */
    private void showStopWizardDialog()
    {

        view.clearErrors();

        String message = context.getResources().getString(R.string.stop_wizard);
        switch (wizardType)
        {
            case SalaryPayment:
                message += " " + context.getResources().getString(R.string.stop_salary);
                break;
            case MultiBeneficiaries:
                message += " " + context.getResources().getString(R.string.stop_multi);
                break;
        }

        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.only_check)
                .setMessage(message)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes).build();
        dialog.setListener(new ExitConfirmListener());
        view.showDialog(dialog);
    }

    /**
     * No callback is attached here, so no presenter code runs when this popup closes.
     */
    private void showSaveError()
    {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.error)
                .setMessageRes(R.string.save_error)
                .setRightButtonRes(R.string.general_approval).build();

        dialog.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Converts the server's draft date from the compact yyyyMMddHHmmSS pattern to a display
     * pattern and appends it on a new line under the success text.
     */
    private void showSaveSuccess(InsertDraftResponse response)
    {
        String date = DateHelper.convertDate(response.getInsertDraftFile().getDraftDate(), "yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm:SS");
        String message = context.getResources().getString(R.string.save_success) + "\n" + date;

        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.attention)
                .setTitleColor(R.color.grey_blue)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval).build();

        // SaveResultListener finishes the wizard on confirm or cancel as long as saved is true.
        dialog.setListener(new SaveResultListener());
        dialog.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Plain success popup for the confirm-popup path. It shares SaveResultListener, so closing it
     * also finishes the wizard when saved is true.
     */
    private void showSaveDraftSuccess()
    {
        String message = context.getResources().getString(R.string.save_success_draft);

        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.done)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval).build();

        dialog.setListener(new SaveResultListener());
        dialog.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Shared by both success dialogs. Cancel and the right button both go through
     * finishOrShowSaveError. The left button does nothing, and these dialogs set only a right
     * button.
     */
    private class SaveResultListener implements GenericPopupFragment.PopupCallback
    {

        @Override
        public void onPopupCancelled()
        {
            finishOrShowSaveError();
        }

        @Override
        public void onRightClick()
        {
            finishOrShowSaveError();
        }

        @Override
        public void onLeftClick()
        {

        }
    }

    /**
     * Shown for error code 331. Title and message use the transfer strings for MultiBeneficiaries
     * and the salary strings for every other type. Yes is the left button and is handled by
     * TenDaysErrorListener.
     */
    private void showTenDaysError()
    {
        String error1;
        String error2;
        if (wizardType == MultipleTransferWizardActivity.EmployerType.MultiBeneficiaries)
        {
            error1 = context.getResources().getString(R.string.ten_days_error1_transfer);
            error2 = context.getResources().getString(R.string.ten_days_error2_transfer);
        } else
        {
            error1 = context.getResources().getString(R.string.ten_days_error1_salary);
            error2 = context.getResources().getString(R.string.ten_days_error2_salary);
        }

        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setTitle(error1)
                .setMessage(error2)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes).build();

        dialog.setListener(new TenDaysErrorListener());
        // Needs context to be a MultipleTransferWizardActivity, unlike the save dialogs, which
        // cast to ActionBannerTab.
        dialog.showDialog(((MultipleTransferWizardActivity) context).getSupportFragmentManager());
    }

    /**
     * Shown for error code 332; its yes button resends pendingParams through
     * TwoMonthErrorListener.
     */
    private void showTwoMonthError()
    {

        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.two_month_error1)
                .setMessageRes(R.string.two_month_error2)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes).build();

        dialog.setListener(new TwoMonthErrorListener());
        dialog.showDialog(((MultipleTransferWizardActivity) context).getSupportFragmentManager());
    }

    /**
     * Attached only to SYSTEM_ERROR responses other than codes 011744 and 255, and only while the
     * view is alive. Every way of closing the error dialog finishes the wizard.
     */
    private class FinishDialogListener implements GenericPopupFragment.PopupCallback
    {
        @Override
        public void onPopupCancelled()
        {
            view.finish();
        }

        @Override
        public void onRightClick()
        {
            view.finish();
        }

        @Override
        public void onLeftClick()
        {
            view.finish();
        }
    }

    /**
     * The right button and cancel finish only while the view is alive. The left (yes) button
     * resends pendingParams with both flags set to "N".
     */
    private class TwoMonthErrorListener implements GenericPopupFragment.PopupCallback
    {
        @Override
        public void onPopupCancelled()
        {
            if (view.isAlive())
            {
                view.finish();
            }
        }

        @Override
        public void onRightClick()
        {
            if (view.isAlive())
            {
                view.finish();
            }
        }

        @Override
        public void onLeftClick()
        {
            // pendingParams is set by onSimulationParsed, or by a failed request, before this
            // dialog can appear, so these are the params that produced the error.
            pendingParams.setIsEventInLast10Days("N");
            pendingParams.setIsSameEventFlag("N");
            sendSimulation(pendingParams);

        }

    }

    /**
     * Same as TwoMonthErrorListener, except that the resend sets the same-event flag to "Y"
     * instead of "N".
     */
    private class TenDaysErrorListener implements GenericPopupFragment.PopupCallback
    {
        @Override
        public void onPopupCancelled()
        {
            if (view.isAlive())
            {
                view.finish();
            }
        }

        @Override
        public void onRightClick()
        {
            if (view.isAlive())
            {
                view.finish();
            }
        }

        @Override
        public void onLeftClick()
        {
            pendingParams.setIsEventInLast10Days("N");
            pendingParams.setIsSameEventFlag("Y");
            sendSimulation(pendingParams);

        }

    }

    /**
     * Walks the events from the end of the list backwards. Example: with 10 events at indices 0 to
     * 9, items are built from indices 9 down to 2; after the reversal, old index 9 sits at index
     * 0, so item 0 and event 0 match. Each item gets its date converted from yyyyMMdd to dd/MM/yy
     * and a title chosen by wizard type, or "----" for other types. The reversal and
     * setLastTransfers run even when the list is empty.
     */
    private void buildLastTransferItems()
    {
        int listSize = salariesEvents.size();

        if (salariesEvents != null && listSize > 0)
        {
            // newest events first, at most 8 items
            for (int i = listSize - 1; i >= 0 && lastTransfers.size() < 8; i--)
            {
                String date = salariesEvents.get(i).getDate();
                String formattedDate = DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yy");
                String topText;
                switch (wizardType)
                {
                    case SalaryPayment:
                        topText = context.getResources().getString(R.string.multiple_transfer_wizard_salaries_transfer);
                        break;
                    case MultiBeneficiaries:
                        topText = context.getResources().getString(R.string.multiple_transfer_wizard_load_last_transfers_employer_type_1_title);
                        break;
                    default:
                        topText = "----";
                        break;
                }
                LoadLastTransfersItemInfo item = new LoadLastTransfersItemInfo(topText, formattedDate);
                lastTransfers.add(item);
            }
        }
        // keeps event positions aligned with the displayed items
        Collections.reverse(salariesEvents);
        view.setLastTransfers(lastTransfers);
    }

    /**
     * The left button is yes: it sends an exit RTM event named after the wizard type, returns
     * RESULT_CANCELED with an empty intent, clears the wizard data and finishes. The right button
     * (no) and cancel leave the wizard as it is.
     */
    private class ExitConfirmListener implements GenericPopupFragment.PopupCallback
    {
        @Override
        public void onPopupCancelled()
        {
        }

        @Override
        public void onRightClick()
        {
        }

        @Override
        public void onLeftClick()
        {
            if (wizardType.equals(MultipleTransferWizardActivity.EmployerType.MultiBeneficiaries))
            {
                BannerManager.sendRtmEvent(context, "Exit", "Multiple_Transfers", null, false);
            } else
            {
                BannerManager.sendRtmEvent(context, "Exit", "Salaries", null, false);
            }
            Intent intent = new Intent();
            view.setResult(Activity.RESULT_CANCELED, intent);
            view.clearWizardData();
            view.finish();
        }
    }

    /**
     * Finishes after a successful save; otherwise shows the save error again instead of leaving.
     */
    private void finishOrShowSaveError()
    {
        if (saved)
        {
            view.finish();
        } else
        {
            showSaveError();
        }
    }

    /**
     * Shown for codes 362, 363 and 364 under severity 9. data is null when the request itself
     * failed, and in that case ApprovalErrorListener leaves the left button without effect.
     */
    private void showApprovalDialog(final CreateSalaryEventData data)
    {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.error)
                .setTitleRes(R.string.to_your_attention2)
                .setMessageRes(R.string.trans_error_362)
                .setRightButtonRes(R.string.disapprove)
                .setLeftButtonRes(R.string.approval).build();

        dialog.setListener(new ApprovalErrorListener(data));
        dialog.showDialog(((MultipleTransferWizardActivity) context).getSupportFragmentManager());
    }

    /**
     * Messages used only for severity 2. Codes 203 and 204 share one text, and codes not listed
     * keep the general error message.
     */
    private HashMap<String, String> buildSalaryErrorMessages()
    {
        HashMap<String, String> errorMessages = new HashMap<>();

        errorMessages.put("201", context.getResources().getString(R.string.error_2201));
        errorMessages.put("204", context.getResources().getString(R.string.error_2204));
        errorMessages.put("203", context.getResources().getString(R.string.error_2204));

        return errorMessages;
    }

    /**
     * Maps severity-9 return codes to message text. Several codes share one resource, and codes
     * 357 to 360 pass the server's own text through. Codes 331, 332 and 362 to 364 map to marker
     * strings that handleSimulationError turns into dedicated dialogs. The text for code 211
     * depends on the wizard type and is empty for other types.
     */
    private HashMap<String, String> buildErrorMessages(String serverText)
    {
        String tmpMsg;
        HashMap<String, String> errorMessages = new HashMap<>();

        errorMessages.put("201", context.getResources().getString(R.string.error_201));
        errorMessages.put("202", context.getResources().getString(R.string.error_202));
        errorMessages.put("203", context.getResources().getString(R.string.error_203));
        errorMessages.put("204", context.getResources().getString(R.string.error_204));
        errorMessages.put("205", context.getResources().getString(R.string.error_203));
        errorMessages.put("206", context.getResources().getString(R.string.error_203));
        errorMessages.put("207", context.getResources().getString(R.string.error_207));
        // marker values, handled by dedicated dialogs
        errorMessages.put("331", "10days");
        errorMessages.put("332", "2month");

        switch (wizardType)
        {
            case SalaryPayment:
                tmpMsg = context.getResources().getString(R.string.error_211_salary);
                break;
            case MultiBeneficiaries:
                tmpMsg = context.getResources().getString(R.string.error_211_transfer);
                break;
            default:
                tmpMsg = "";

        }

        errorMessages.put("211", tmpMsg);

        errorMessages.put("212", context.getResources().getString(R.string.error_212));
        errorMessages.put("213", context.getResources().getString(R.string.error_213));
        errorMessages.put("214", context.getResources().getString(R.string.error_214));
        errorMessages.put("334", context.getResources().getString(R.string.error_202));
        errorMessages.put("215", context.getResources().getString(R.string.error_214));
        errorMessages.put("229", context.getResources().getString(R.string.error_229));
        errorMessages.put("250", context.getResources().getString(R.string.error_250));
        errorMessages.put("252", context.getResources().getString(R.string.error_202));
        errorMessages.put("253", context.getResources().getString(R.string.error_253));
        errorMessages.put("254", context.getResources().getString(R.string.beneficiaries_error_254_text));
        errorMessages.put("350", context.getResources().getString(R.string.error_202));
        errorMessages.put("351", context.getResources().getString(R.string.error_202));
        errorMessages.put("352", context.getResources().getString(R.string.error_202));
        errorMessages.put("353", context.getResources().getString(R.string.error_202));
        errorMessages.put("354", context.getResources().getString(R.string.error_202));
        errorMessages.put("355", context.getResources().getString(R.string.error_202));
        errorMessages.put("356", context.getResources().getString(R.string.error_356));
        // These four codes show the server's own message text rather than a local string.
        errorMessages.put("357", serverText);
        errorMessages.put("358", serverText);
        errorMessages.put("359", serverText);
        errorMessages.put("360", serverText);
        errorMessages.put("361", context.getResources().getString(R.string.error_202));
        errorMessages.put("388", context.getResources().getString(R.string.error_203));
        errorMessages.put("255", context.getResources().getString(R.string.system_error_singal_transfer));
        errorMessages.put("362", "error362");
        errorMessages.put("363", "error362");
        errorMessages.put("364", "error362");
        errorMessages.put("317", context.getResources().getString(R.string.max_beneficiaries));

        return errorMessages;
    }


    /**
     * Today's date through DateHelper.formatCompact, used as the query's end date.
     */
    private String getCurrentDate()
    {
        return DateHelper.formatCompact(Calendar.getInstance(Locale.forLanguageTag("he")));
    }

    /**
     * Returns the date six months before today in yyyyMMdd. Calendar.add clamps the day, so
     * starting from 31 August the result is the last day of February.
     */
    private String getSixMonthsAgoDate()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        calendar.add(Calendar.MONTH, -6);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Picks a title, message and callback from the severity and return codes, then shows one error
     * dialog, unless a marker opens a dedicated dialog first. Severity 9 uses buildErrorMessages.
     * Severity 2 uses the salary table and attaches BankerApprovalListener when reply data exists.
     * SYSTEM_ERROR shows the system text for codes 011744 and 255, and otherwise finishes on
     * close. A null or any other severity shows the general error with no title or callback.
     */
    private void handleSimulationError(BaseResponseData.DiscountResponseError error, final CreateSalaryEventData data)
    {
        String returnedCode = error.getReturnedCode();
        String severityCode = error.getSeverityCode();

        String serverText = error.getMsgText();

        HashMap<String, String> errorMessages = buildErrorMessages(serverText);
        HashMap<String, String> errorSalaryMessages = buildSalaryErrorMessages();
        String message = context.getResources().getString(R.string.general_error);

        GenericPopupFragment.PopupCallback callback = null;
        String title = "";

        if (severityCode != null)
        {
            if (severityCode.equals("9"))
            {
                // The table lookup replaces the general text; a code missing from the table keeps it.
                if (errorMessages.containsKey(returnedCode))
                {
                    message = errorMessages.get(returnedCode);
                }
                // Code 317 keeps its mapped text and only adds a title.
                if ("317".equals(returnedCode))
                {
                    title = context.getString(R.string.attention4);
                }

                // Marker strings never reach the generic dialog, because each case returns after
                // opening its own dialog. Example: code 331 maps to "10days", which opens the
                // ten-day dialog.
                if (FormatUtils.hasText(message))
                {
                    switch (message)
                    {
                        case "10days":
                            showTenDaysError();
                            return;
                        case "2month":
                            showTwoMonthError();
                            return;
                        case "error362":
                            showApprovalDialog(data);
                            return;
                    }
                }
            } else if (severityCode.equals("2"))
            {
                if (errorSalaryMessages.containsKey(returnedCode))
                {
                    message = errorSalaryMessages.get(returnedCode);
                }
                // Without reply data, as after a transport failure, the dialog gets no callback,
                // so approval cannot open a result.
                if (data != null)
                {
                    callback = new BankerApprovalListener(data);
                }

                if ("201".equals(returnedCode))
                {
                    title = context.getString(R.string.attention);
                }
            } else if (severityCode.equals("SYSTEM_ERROR"))
            {
                // Codes 011744 and 255 show the system error text with no callback. Any other
                // system error keeps the general text and finishes the wizard on close, but only
                // if the view is alive when the error arrives.
                if (returnedCode.equals("011744") || returnedCode.equals("255"))
                {
                    message = context.getResources().getString(R.string.system_error);
                }
                else if (view.isAlive())
                {
                    callback = new FinishDialogListener();
                }
            }
        }

        // Reached for every case except the three markers; callback may be null.
        view.showErrorDialog(title, message, callback);
    }

    /**
     * Routes results by request code; totalSteps is used only by the draft save. Unknown codes go
     * back to the view through onActivityResultDelegated.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, int totalSteps)
    {
        switch (requestCode)
        {
            // beneficiaries chosen from the list
            case 455:
                onBeneficiariesChosen(context, data);
                break;
            // beneficiaries file picked
            case 1:
                if (data != null)
                {
                    startFileLoad(context, data);
                }
                break;
            // contextual menu action
            case 3280:
                if (data == null)
                    break;
                // The contextual screen returns the chosen MenuAction under "chosenAction". Only
                // SaveDraft is acted on, and other actions do nothing here.
                ActionBannerTab.MenuAction action = (ActionBannerTab.MenuAction) data.getSerializableExtra("chosenAction");
                if (action.equals(ActionBannerTab.MenuAction.SaveDraft))
                {
                    // Reset before saving, so the result dialogs finish the wizard only if
                    // DraftSaveListener reports success.
                    saved = false;
                    saveDraft(true, totalSteps);
                }
                break;
            default:
                view.onActivityResultDelegated(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Opens the contextual options with a draft expander titled by wizard type (empty for other
     * types); the chosen action comes back with request code 3280 to onActivityResult.
     */
    public void openContextualOptions()
    {
        String title = "";
        switch (wizardType)
        {
            case SalaryPayment:
                title = context.getResources().getString(R.string.multiple_transfer_wizard_salaries_transfer);
                break;
            case MultiBeneficiaries:
                title = context.getResources().getString(R.string.multiple_transfer_wizard_load_last_transfers_employer_type_1_title);
                break;
        }

        DraftsContextualExpand draftsExpand = new DraftsContextualExpand(title, 0);

        Intent intent = new Intent(context, ContextualItemActivity.class);
        intent.putExtra("expandItem", draftsExpand);
        view.startActivityForResult(intent, 3280);
    }

    /**
     * Only constructs the parser with a new FileLoadListener; results, progress and errors arrive
     * through that listener.
     */
    public void startFileLoad(Context context, Intent data)
    {
        FileLoadListener listener = new FileLoadListener();
        fileLoader = new BeneficiaryFileParser(context, data, listener);
    }

    /**
     * Resets both lists and the date range, then fills events from the cache when it has entries,
     * or queries the server. Both paths end in onLastTransfersLoaded, which hides the loading
     * shown here; a failed query hides it in EventsQueryListener.
     */
    public void load()
    {
        view.showLoading();
        salariesEvents = new ArrayList<>();
        lastTransfers = new ArrayList<>();
        toDate = getCurrentDate();
        fromDate = getSixMonthsAgoDate();

        // A non-null cached list is used even when it is empty, so no request is made in that
        // case.
        if (DiscountApplication.cacheManager.getSalariesHistoryEntries() != null)
        {
            salariesEvents.addAll(DiscountApplication.cacheManager.getSalariesHistoryEntries());
            onLastTransfersLoaded();
        } else
        {
            requestSalariesEvents(fromDate, toDate);
        }
    }

    /**
     * Does nothing when the picker returned no data; otherwise clears the draft info and loads the
     * beneficiaries stored under "chosenBeneficiaries".
     */
    public void onBeneficiariesChosen(Context context, Intent data)
    {
        if (data != null)
        {
            setDraftInfo(null);
            ArrayList<BeneficiaryEntryBean> beneficiariesList = data.getParcelableArrayListExtra("chosenBeneficiaries");
            view.onBeneficiariesLoaded(beneficiariesList);
        }
    }

    /**
     * Receives the file parser's callbacks. onStarted and onFinished bracket the loading, and
     * parsed beneficiaries clear the draft info like the other load paths do.
     */
    class FileLoadListener implements BeneficiaryFileParser.ParseCallback
    {

        @Override
        public void onParsed(ArrayList<BeneficiaryEntryBean> beneficiaries)
        {
            setDraftInfo(null);
            view.onBeneficiariesLoaded(beneficiaries);
        }

        @Override
        public void onFinished()
        {
            view.hideLoading();
        }

        @Override
        public void onStarted()
        {
            view.showLoading();
        }

        /**
         * Row errors take priority over the wrong-format flag. With one row, its number replaces
         * the first "X" in the single-row text. With several rows, all but the last are joined
         * into "X" and the last goes into "Y": rows [3, 7, 9] give "3, 7, " and "9". An empty or
         * null list shows the empty-file text when wrongFileFormat is true, and the technical
         * error otherwise.
         */
        @Override
        public void onErrors(ArrayList<Integer> errors, boolean wrongFileFormat)
        {
            String error;
            if (errors != null && errors.size() > 0)
            {
                if (errors.size() == 1)
                {
                    error = context.getString(R.string.multiple_transfer_wizard_file_loading_error_at_row).replaceFirst("X", Integer.toString(errors.get(0)));
                } else
                {
                    error = context.getString(R.string.multiple_transfer_wizard_file_loading_errors_at_rows);
                    StringBuilder errorsStr = new StringBuilder();
                    // Stops one short of the end so that the last row fills Y instead of X.
                    for (int i = 0; i < errors.size() - 1; i++)
                    {
                        errorsStr.append(errors.get(i));
                        errorsStr.append(", ");
                    }
                    error = error.replaceFirst("X", errorsStr.toString());
                    error = error.replaceFirst("Y", Integer.toString(errors.get(errors.size() - 1)));
                }
            } else if (wrongFileFormat)
            {
                error = context.getString(R.string.multiple_transfer_wizard_file_loading_error_empty_file);
            } else
            {
                error = context.getString(R.string.multiple_transfer_wizard_file_loading_technical_error);
            }
            view.showFileError(error);
        }
    }

    /**
     * Dismisses any open GenericPopupFragment found by its tag, then saves without the menu flag,
     * so success leads to the plain draft-saved dialog. saved is set true before the request, and
     * DraftSaveListener overwrites it with the real outcome.
     */
    public void confirmSaveDraftPopup(int totalSteps)
    {

        DialogFragment confirmPopup = (GenericPopupFragment) ((ActionBannerTab) context).getSupportFragmentManager().findFragmentByTag(GenericPopupFragment.TAG);
        if (confirmPopup != null)
        {
            confirmPopup.dismiss();
        }
        saved = true;
        saveDraft(false, totalSteps);

    }

    /**
     * position indexes the reversed event list, which lines up with the displayed items. It must
     * be below the event count, or get throws IndexOutOfBoundsException.
     */
    public void onEventSelected(int position)
    {
        view.showLoading();
        requestEventDetails(salariesEvents.get(position));
    }

    /**
     * On failure, reports the error and hides loading. On success, appends the server's events,
     * stores the whole reply in the cache for the next load, and builds the items.
     */
    private class EventsQueryListener implements SalariesEventsQueryRequest.SalariesEventsQueryListener
    {

        @Override
        public void onSalariesEventsQueryFailed(BaseResponseData.DiscountResponseError discountResponseError)
        {
            view.showRequestError(discountResponseError);
            view.hideLoading();
        }

        @Override
        public void onSalariesEventsQueryReceived(SalariesEventsQueryData salariesEventsQueryData)
        {
            salariesEvents.addAll(salariesEventsQueryData.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry());
            DiscountApplication.cacheManager.setSalariesEventsHistory(salariesEventsQueryData);
            onLastTransfersLoaded();
        }
    }

    /**
     * A reply without event details is reported as an error with null, through the same channel
     * used for request failures.
     */
    private class EventDetailsListener implements SalariesEventDetailsRequest.SalariesEventDetailsRequestListener
    {

        @Override
        public void onSalariesEventDetailsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError)
        {
            view.showRequestError(discountResponseError);
        }

        @Override
        public void onSalariesEventDetailsRequestReceived(SalariesEventsDetailsData salariesEventsDetailsData)
        {
            if (salariesEventsDetailsData.getSalariesEventDetails() != null)
            {
                handleEventDetails(salariesEventsDetailsData);
            } else
            {
                view.showRequestError(null);
            }
        }
    }

    /**
     * Only forwards to the view. null means no draft is selected, and the load paths call it
     * before handing over new beneficiaries.
     */
    public void setDraftInfo(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfo)
    {
        view.onDraftSelected(draftInfo);
    }

    public void setDraftName(String name)
    {
        draftName = name;
    }

    /**
     * Ignores a null item or an item without draft info. Otherwise maps the draft to
     * beneficiaries, records their count as a string for analytics, and sets the draft info before
     * the beneficiaries.
     */
    public void loadDraft(ActionsStatusItemClass actionsItem)
    {
        if (actionsItem != null)
        {
            DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfoBean = actionsItem.getDraftInfoBean();
            if (draftInfoBean != null)
            {
                ArrayList<BeneficiaryEntryBean> beneficiaiesList = DraftBeneficiaryMapper.getMultiTransferBeneficiariesFromDraft(draftInfoBean);
                analytics.setBeneficiaryCount(beneficiaiesList.size() + "");
                setDraftInfo(draftInfoBean);
                view.setBeneficiaries(beneficiaiesList);
                view.updateScreen();
            }
        }
    }

    /**
     * Rebuilds TransferParams from the parsed simulation rows for the view's account and turns
     * each salary payment entry into a BeneficiaryEntryBean, replacing the view's list. Unlike
     * onSimulationParsed, it sends no simulation.
     */
    public void onDraftFileParsed(ArrayList<ArrayList<WizardSimulation>> arrayList)
    {
        TransferParams params = TransferParams.createParamsFromJson(arrayList, view.getAccountNumber());

        ArrayList<BeneficiaryEntryBean> beneficiaries = new ArrayList<>();
        for (SalaryPaymentEntry entry : params.getSalaryPaymentBlock().getSalaryPaymentEntry())
        {
            beneficiaries.add(new BeneficiaryEntryBean(entry));
        }
        view.setBeneficiaries(beneficiaries);
        view.updateScreen();

    }

    /**
     * Copies every salary payment entry from the event's details into beans, passing read through
     * to each one, then replaces the view's list and refreshes the screen.
     */
    public void showEventBeneficiaries(SalariesEventsDetailsData data, boolean read)
    {
        ArrayList<BeneficiaryEntryBean> beneficiaries = new ArrayList<>();
        for (SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean entry : data.getSalariesEventDetails().getSalaryPaymentBlock().getSalaryPaymentEntry())
        {
            beneficiaries.add(new BeneficiaryEntryBean(entry, read));
        }
        view.setBeneficiaries(beneficiaries);
        view.updateScreen();
    }

    /**
     * Entry point for running a simulation: records the total amount and beneficiary count for
     * analytics, gives the params to the view, keeps them as pendingParams for retries, then sends
     * them.
     */
    public void onSimulationParsed(ArrayList<ArrayList<WizardSimulation>> arrayList)
    {
        TransferParams params = TransferParams.createParamsFromJson(arrayList, view.getAccountNumber());
        analytics.setAmount(params.getTotalEventAmount());
        analytics.setBeneficiaryCount(params.getTotalNumOfBeneficiaries() + "");
        view.setSimulationParams(params);

        pendingParams = params;
        sendSimulation(params);
    }

    /**
     * On the first step, leaves at once with the exit RTM event and cleared wizard data. On any
     * later step, asks for confirmation first. Unlike the confirmed exit, this path sets no
     * activity result.
     */
    public void onBackPressed(WizardStepFragment currentFragment)
    {
        if (currentFragment instanceof FirstStepFragment)
        {

            if (wizardType.equals(MultipleTransferWizardActivity.EmployerType.MultiBeneficiaries))
            {
                BannerManager.sendRtmEvent(context, "Exit", "Multiple_Transfers", null, false);
            } else
            {
                BannerManager.sendRtmEvent(context, "Exit", "Salaries", null, false);
            }

            view.clearWizardData();
            view.finish();
        } else
        {
            showStopWizardDialog();
        }
    }

    /**
     * Used for severity-2 errors that came with reply data. The left button logs a banker action
     * with the one-based current step and continues to the result with that data. The right button
     * and cancel finish the wizard.
     */
    private class BankerApprovalListener implements GenericPopupFragment.PopupCallback
    {
        private final CreateSalaryEventData data;

        public BankerApprovalListener(CreateSalaryEventData data)
        {
            this.data = data;
        }

        @Override
        public void onPopupCancelled()
        {
            view.finish();
        }

        @Override
        public void onRightClick()
        {
            view.finish();
        }

        @Override
        public void onLeftClick()
        {
            AnalyticsEvent event = analytics.buildProcessRequest(
                    context.getString(R.string.google_analytics_transfers_actionProcessBanker),
                    String.valueOf(view.getCurrentIndex() + 1)
            );
            DiscountApplication.googleAnalyticsTracker.sendEvent(context, event);
            view.openSimulationResult(data);
            view.updateScreen();
        }
    }

    /**
     * Callback for the approval dialog of codes 362 to 364. It behaves like BankerApprovalListener
     * but can receive null data from a failed request.
     */
    private class ApprovalErrorListener implements GenericPopupFragment.PopupCallback
    {
        private CreateSalaryEventData data;

        public ApprovalErrorListener(CreateSalaryEventData data)
        {
            this.data = data;
        }

        @Override
        public void onPopupCancelled()
        {
            view.finish();
        }

        @Override
        public void onRightClick()
        {
            view.finish();
        }

        @Override
        public void onLeftClick()
        {
            // Without response data there is nothing to open on approval.
            if (data == null)
            {
                return;
            }
            AnalyticsEvent event = analytics.buildProcessRequest(
                    context.getString(R.string.google_analytics_transfers_actionProcessBanker),
                    String.valueOf(view.getCurrentIndex() + 1)
            );
            DiscountApplication.googleAnalyticsTracker.sendEvent(context, event);
            view.openSimulationResult(data);
            view.updateScreen();
        }
    }

    /**
     * Maps the wizard type to the server's request-type code: SalaryPayment gives "2",
     * MultiBeneficiaries gives "1", and anything else falls through to "999".
     */
    public String getRequestType(MultipleTransferWizardActivity.EmployerType employerType)
    {
        switch (employerType)
        {
            case SalaryPayment:
                return "2";
            case MultiBeneficiaries:
                return "1";
        }
        return "999";
    }

    /**
     * Converts each salary payment entry of params into a bean, keeping their order; the list is
     * empty when params has no entries.
     */
    public ArrayList<BeneficiaryEntryBean> toBeneficiaryEntries(TransferParams params)
    {
        ArrayList<BeneficiaryEntryBean> beneficiaries = new ArrayList<>();
        for (SalaryPaymentEntry entry : params.getSalaryPaymentBlock().getSalaryPaymentEntry())
        {
            beneficiaries.add(new BeneficiaryEntryBean(entry));
        }
        return beneficiaries;
    }

    /**
     * Everything the presenter needs from the screen: display calls, dialog hosting, activity
     * operations, and the current beneficiaries, account number and step index.
     */
    public interface MultipleTransferView
    {
        void updateScreen();

        void showLoading();

        void showFileError(String message);

        void startActivityForResult(Intent intent, int requestCode);

        void setBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiariesList);

        void hideLoading();

        void onBeneficiariesLoaded(List<BeneficiaryEntryBean> salaryPaymentEntry);

        void setSimulationParams(TransferParams params);

        void openSimulationResult(CreateSalaryEventData data);

        void finish();

        void showErrorDialog(String title, String message, GenericPopupFragment.PopupCallback callback);

        void showDialog(GenericPopupFragment popup);

        void showRequestError(BaseResponseData.DiscountResponseError discountResponseError);

        String getAccountNumber();

        ArrayList<BeneficiaryEntryBean> getBeneficiaries();

        void setLastTransfers(ArrayList<LoadLastTransfersItemInfo> lastTransfers);

        /**
         * Used zero-based; the banker analytics events report it plus one.
         */
        int getCurrentIndex();

        void clearErrors();

        void clearWizardData();

        /**
         * Checked before finish() in the ten-day, two-month and system-error paths.
         */
        boolean isAlive();

        void clearDraftFlags();

        void onDraftSelected(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfoList);
        
        void setResult(int resultCode, Intent intent);
        
        /**
         * Receives any request code the presenter does not handle itself.
         */
        void onActivityResultDelegated(int requestCode, int resultCode, Intent data);
    }
}
