/*
 * Runs a multi-step transfer wizard. It sits between the step fragments, a shared
 * TransferViewModel and a host screen reached through PelvaToWizardView. The constructor must run
 * first: it seeds the view model from one of three sources, a restored workflow action, a workflow
 * simulation or a saved draft. startTransferFlow then checks whether RTGS is open, optionally
 * after a crypto-bridge request, and either loads beneficiaries or rebuilds and re-simulates the
 * stored request. Simulation results pass through CryptoCheckCallback into handleTransferResponse.
 * submitFinalTransfer executes the transfer and FinalTransferCallback advances the wizard.
 * buildStepFragment derives the order of the steps from the chosen beneficiary's names and IBAN,
 * and drafts are saved or loaded through a contextual menu that returns under request code 3280.
 */
package com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToWizardActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileParams;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.data.drafts.PelvaToDraftData;
import com.evnovia.discount_business.data.drafts.InsertDraftResponse;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData;
import com.evnovia.discount_business.data.transfers.FetchRtgsStatusResponse;
import com.evnovia.discount_business.data.transfers.RtgsTransferResponse;
import com.evnovia.discount_business.data.transfers.ShekelTransferResponse;
import com.evnovia.discount_business.data.transfers.TransferRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.DraftViewFileRequest;
import com.evnovia.discount_business.network.requests.drafts.DraftInsertFileRequest;
import com.evnovia.discount_business.network.requests.transfers.BeneficiaryListQueryRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.DraftsContextualExpand;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;

import app.attrs.GoogleAnalyticsTracker.AnalyticsParam;
import app.attrs.PilotScreenMapper;
import app.deposit.transfer.DepositStepFragment;
import app.beneficiaries.BeneficiaryStepFragment;
import app.format.FormatUtils;
import app.pelvato.FinalStepFragment;
import app.livedata.ResponseObserver;
import app.transfer.cryptoerror.InfoViewModel;
import app.bravania.TransferViewModel;
import app.transferstep.TransferStepFragment;
import reviewstep.ReviewStepFragment;
import summarystep.SummaryStepFragment;
import beneficiaryname.BeneficiaryNameFragment;
import wizard.DraftListDialog;
import wizard.WizardStepFragment;

import app.analytics.AnalyticsEvent;
import app.content.DropalData;

import java.util.ArrayList;

/**
 * Implements the host and listener interfaces of every step fragment it builds. Fragments call
 * back into it, and it forwards UI work to the view and data work to the view model.
 */
@SuppressLint("ParcelCreator")
public class PelvaToWizard implements BeneficiaryStepFragment.StepHost, DepositStepFragment.DepositListener, TransferStepFragment.StepHost, BeneficiaryNameFragment.StepProvider, ReviewStepFragment.ReviewStepHost, SummaryStepFragment.SummaryStepHost, FinalStepFragment.FinalStepListener {

    /**
     * Operations the wizard needs from its host screen: progress, dialogs, step navigation,
     * finishing and starting the contextual menu. Every call here runs on whatever thread
     * delivered the triggering callback.
     */
    public interface PelvaToWizardView {

        int getStepCount();

        void hideProgress();

        void showDialog(String message, GenericPopupFragment.PopupCallback popupCallback);

        void finishDraftSelection();

        void onStopWizard();

        void prepareFinalStep();

        void refreshStep();

        void setWorkflowMode(boolean isWorkflowMode);

        void showErrorPopup(String msg, GenericPopupFragment.PopupCallback callback);

        void resetFlow();

        void showRtgsClosed();

        void onRequestDone();

        void showProgress();

        void showBankerApproval();

        void finish();

        void moveToNextStep();

        void showCryptoDialog();

        void returnToPrevious();

        void setDraftInfo(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfo);

        void startActivityForResult(Intent intent, int i);

        void showPopupFragment(GenericPopupFragment popupFragment);

        void dismissProgress();

    }

    /**
     * True when the wizard resumes a workflow action. Results are then read from the simulation
     * result and the stored referenceNumber and executionTime instead of the execution result.
     */
    private boolean isRestored;
    /**
     * Set from the constructor's isSimulation flag. RtgsStatusCallback uses it to rebuild
     * transferParams before loading beneficiaries.
     */
    private boolean isFromSimulation;
    private TransferViewModel viewModel;
    /**
     * Used only when the TransferToCryptoGold pilot is enabled. startTransferFlow requests data
     * through it before checking RTGS status.
     */
    private InfoViewModel cryptoBridge;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    /**
     * Beneficiary list given to the first step. It stays null until loadBeneficiaries succeeds, so
     * an index-0 fragment built earlier receives null.
     */
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    /**
     * referenceNumber and executionTime are filled only by storeTransferResponse and read back in
     * restored mode.
     */
    private String referenceNumber;
    private String executionTime;
    private PelvaToWizardView view;
    /**
     * Serialized request data that TransferRequest.createParamsFromJson turns back into a
     * TransferRequest in the constructor, restoreParams and restoreFromSimulation.
     */
    private ArrayList<ArrayList<WizardSimulation>> workflowSimulations;
    /**
     * Request rebuilt from workflowSimulations. handleTransferResponse writes it back into the
     * view model after each simulation.
     */
    private TransferRequest transferParams;
    private ActionsStatusItemClass actionStatusItem;
    private boolean isOpenBank;
    /**
     * Latest simulation response. It is set either by the crypto-dialog path or by
     * handleTransferResponse, and is exposed through getShekelResponse.
     */
    private RtgsTransferResponse shekelTransferResponse;

    /**
     * Branches are checked in order, restored first, then simulation, then draft, so a restored
     * flag wins even if a draft item is also passed. When none applies, only the four view-model
     * setters before the branch run.
     */
    public PelvaToWizard(Context context,
                              LifecycleOwner lifecycleOwner,
                              TransferViewModel viewModel,
                              PelvaToWizardView wizardView,
                              boolean isRestored,
                              boolean isSimulation,
                              ArrayList<ArrayList<WizardSimulation>> workflowSimulations,
                              ActionsStatusItemClass actionStatusItem,
                              boolean isOpenBank,
                              ActionsStatusItemClass singleTransferDraftStatusItem,
                              InfoViewModel cryptoBridge) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        view = wizardView;
        isFromSimulation = isSimulation;
        this.isRestored = isRestored;
        this.workflowSimulations = workflowSimulations;
        this.actionStatusItem = actionStatusItem;
        this.isOpenBank = isOpenBank;
        this.cryptoBridge = cryptoBridge;
        // These four setters run for every source. The confirmed and auto-approve flags copy
        // isRestored and isSimulation directly.
        viewModel.setDraftStatus(singleTransferDraftStatusItem);
        viewModel.setConfirmed(this.isRestored);
        viewModel.setAutoApprove(isSimulation);
        viewModel.setActionStatus(actionStatusItem);
        // Restored mode dereferences actionStatusItem, so that argument must be non-null whenever
        // isRestored is true.
        if (this.isRestored) {
            TransferRequest transferParamsUnsigned = TransferRequest.createParamsFromJson(workflowSimulations);
            // Clears the transfer comment copied from the workflow data before the request is
            // handed to the view model.
            transferParamsUnsigned.setTransferComment("");
            viewModel.setTransferRequest(transferParamsUnsigned);
            transferParams = transferParamsUnsigned;
            // Restored flows always run with the SMS flag on, which later selects subtitles, hides
            // the reference and is passed into FinalStepFragment.
            viewModel.setSendSmsFlag(true);
            // A draft id is taken from the payment ID only when the action item reports
            // isOpenBank.
            viewModel.canSubmit = this.actionStatusItem.isOpenBank();
            if (viewModel.canSubmit) {
                viewModel.draftId = this.actionStatusItem.getPaymentID();
            }

        } else if (isSimulation) {
            // Copies request fields into view-model slots exactly as the setters are named, with
            // the IBAN blocks joined into one string by joinIban.
            TransferRequest params = TransferRequest.createParamsFromJson(workflowSimulations);
            viewModel.setAmount(params.getTransferAmount());
            viewModel.setCurrencyCode(params.getTransferComment());
            viewModel.setSourceAccount(joinIban(params.getBeneficiaryIBAN()));
            viewModel.setLastUsedAccount(params.getAccountNumber());
            viewModel.setSourceBranch(params.getBeneficiaryName());
            viewModel.setTargetAccount("");
            // Only the exact string "True" turns notifications on. Any other value, including
            // lowercase, turns them off, and a null value here would throw.
            viewModel.setSendNotification(params.getCheckIfSimilarTransferExecutedToday().equals("True"));
            viewModel.setBranchName(params.getCheckIfRtgsIsOpen());
            viewModel.setTransferRequest(params);
            transferParams = params;

        } else if (singleTransferDraftStatusItem != null) {
            // A draft source fills the same view-model slots from the mapped draft data, but it
            // does not set a transfer request or a notification flag.
            PelvaToDraftData draftData = DraftBeneficiaryMapper.getPelvaToDataFromDraft(singleTransferDraftStatusItem.getDraftInfoBean());
            viewModel.setAmount(draftData.getAmountInput());
            viewModel.setCurrencyCode(draftData.getTransferPurpose());
            viewModel.setSourceAccount(joinIban(draftData.getBeneficiaryIban()));
            viewModel.setLastUsedAccount(singleTransferDraftStatusItem.getAccountNumber());
            viewModel.setSourceBranch(draftData.getBeneficiaryEngNameFilter());
            viewModel.setTargetAccount("");

        }
    }

    /**
     * The raw value is expected as HHmmSSyyyyMMdd, that is two digits each for hour, minute and
     * second, then a four-digit year, a month and a day. It is converted twice, into a date part
     * and a time part.
     */
    private String formatTimestamp(String rawDate) {
        String date = DateHelper.convertDate(rawDate, "HHmmSSyyyyMMdd", "dd/MM/yyyy");
        String time = DateHelper.convertDate(rawDate, "HHmmSSyyyyMMdd", "HH:mm");
        // If either conversion yields no text, the raw string is returned unchanged, so a
        // malformed timestamp still shows as something.
        if (FormatUtils.hasText(date) && FormatUtils.hasText(time)) {
            return date + " " + time;
        }
        return rawDate;
    }

    @Override
    public void showDialog(String msg, GenericPopupFragment.PopupCallback popupCallback) {
        view.showDialog(msg, popupCallback);
    }

    /**
     * Builds the longer approve sentence and bolds the first place where the to_approve phrase
     * occurs in it. The other span builders below follow the same pattern with different
     * resources.
     */
    public SpannableString getApproveSpan() {
        SpannableString span = new SpannableString(context.getString(R.string.gold_transfer_close_system_approve_text_final_step));
        // indexOf returns -1 when the phrase is absent, so each sentence resource must contain its
        // phrase for setSpan to receive a valid start.
        int start = span.toString().indexOf(context.getString(R.string.to_approve));
        int end = start + context.getString(R.string.to_approve).length();
        span.setSpan(new StyleSpan(Typeface.BOLD),
                start,
                end
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Same as getApproveSpan but with the shorter approve sentence.
     */
    public SpannableString getApproveSpanShort() {
        SpannableString span = new SpannableString(context.getString(R.string.gold_transfer_close_system_approve_text));
        int start = span.toString().indexOf(context.getString(R.string.to_approve));
        int end = start + context.getString(R.string.to_approve).length();
        span.setSpan(new StyleSpan(Typeface.BOLD),
                start,
                end
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Bolds the to_save phrase inside the final-step save sentence.
     */
    public SpannableString buildSaveTextSpan() {
        SpannableString span = new SpannableString(context.getString(R.string.gold_transfer_close_system_save_text_final_step));
        int start = span.toString().indexOf((context.getString(R.string.to_save)));
        int end = start + context.getString(R.string.to_save).length();
        span.setSpan(new StyleSpan(Typeface.BOLD),
                start,
                end
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Final-step variant of the cancel sentence with the to_cancle phrase in bold.
     */
    public SpannableString getCancelSpanFinal() {
        SpannableString span = new SpannableString(context.getString(R.string.gold_transfer_close_system_cancel_text_final_step));
        int start = span.toString().indexOf(context.getString(R.string.to_cancle));
        int end = start + context.getString(R.string.to_cancle).length();
        span.setSpan(new StyleSpan(Typeface.BOLD),
                start,
                end
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Non-final cancel sentence with the same bolded phrase as getCancelSpanFinal.
     */
    public SpannableString getCancelSpan() {
        SpannableString span = new SpannableString(context.getString(R.string.gold_transfer_close_system_cancel_text));
        int start = span.toString().indexOf((context.getString(R.string.to_cancle)));
        int end = start + context.getString(R.string.to_cancle).length();
        span.setSpan(new StyleSpan(Typeface.BOLD),
                start,
                end
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * A step reporting completion saves a draft with isFinal false, so DraftSaveListener shows the
     * dated success dialog.
     */
    @Override
    public void onDone() {
        saveDraft(false);
    }

    public void showErrorPopup(String msg, GenericPopupFragment.PopupCallback popupCallback) {
        view.showErrorPopup(msg, popupCallback);
    }

    /**
     * Fills the share template with the target account, the amount and the current company name,
     * which requires the cache manager to hold a current company.
     */
    public String buildShareText() {
        String dataToShare = context.getResources().getString(R.string.single_transfer_wizard_share_text_same_bank, viewModel.getTargetAccount(), viewModel.getAmount(), DiscountApplication.cacheManager.getCurrentCompany().getName());
        return "" + dataToShare;

    }

    /**
     * @return The string for the default show error message.
     */
    public String getErrorMessage(BaseResponseData.DiscountResponseError error) {
        // Defaults to the server's message text and keeps it for any code that is not listed. Both
        // getSeverityCode and getReturnedCode are compared or switched on directly, so neither may
        // be null.
        String errMessage = error.getMsgText();
        if (error.getSeverityCode().equals("BUSINESS_ERROR")) {
            switch (error.getReturnedCode()) {
                // These codes explicitly keep the server text, which gives the same result as the
                // default.
                case "RET011684":
                case "RET011696":
                case "RET011697":
                case "RET011698":
                case "RET011699":
                case "RET011700":
                case "RET011701":
                case "RET011702":
                case "RET011703":
                case "RET011704":
                    errMessage = error.getMsgText();
                    break;
                // The remaining business codes replace the server text with local resource
                // strings.
                case "t1000031":
                    errMessage = context.getResources().getString(R.string.gold_transfer_no_permission_error);
                    break;
                case "RET010063":
                case "RET010064":
                    errMessage = context.getResources().getString(R.string.general_error_gold_transfer);
                    break;
                case "RET010634":
                    errMessage = context.getResources().getString(R.string.gold_transfer_RET010634_error_text);
                    break;
                case "RET010636":
                    errMessage = context.getResources().getString(R.string.gold_transfer_error_details);
                    break;
                case "RET010639":
                    errMessage = context.getResources().getString(R.string.gold_transfer_RET010639_error_text);
                    break;
                case "RET010641":
                    errMessage = context.getResources().getString(R.string.general_error_gold_transfer);
                    break;
                case "RET010781":
                    // Returns a fixed marker string instead of display text. Whatever receives
                    // this message gets that literal value.
                    errMessage = "show_close_system_popup";
                    break;
                case "RET000012":
                    errMessage = context.getResources().getString(R.string.general_error_gold_transfer);
                    break;
                case "RET000026":
                    errMessage = context.getResources().getString(R.string.general_error_single_transfer);
                    break;
            }
        } else if (error.getSeverityCode().equals("SYSTEM_ERROR")) {
            // For system errors, the same code RET000012 maps to a different resource than it does
            // under BUSINESS_ERROR.
            switch (error.getReturnedCode()) {
                case "RET000012":
                    errMessage = context.getResources().getString(R.string.general_error_single_transfer);
                    break;
                case "RET000026":
                    errMessage = context.getResources().getString(R.string.general_error_single_transfer);
                    break;
                case "RET011744":
                    errMessage = context.getResources().getString(R.string.gold_transfer_sign_error);
                    break;
            }

        }
        return errMessage;

    }


    @Override
    public int getStepCount() {
        return view.getStepCount();
    }

    /**
     * Index 0 is always the beneficiary step. The steps that follow depend on which beneficiary
     * names and IBAN are present, and an index beyond a layout's last step returns null. For
     * example, with only a Hebrew name and no IBAN the order is 1 name, 2 summary, 3 transfer, 4
     * deposit, 5 final, so index 3 yields TransferStepFragment.
     */
    protected WizardStepFragment buildStepFragment(int index) {
        WizardStepFragment result = null;
        if (index == 0) {
            result = BeneficiaryStepFragment.newInstance(view.getStepCount(), beneficiaries);
        } else if (hasEnglishBeneficiaryName() && hasHebrewBeneficiaryName()) {
            if (hasBeneficiaryIban()) {
                if (index == 1) {
                    result = TransferStepFragment.newInstance(index);
                } else if (index == 2) {
                    result = DepositStepFragment.newInstanceForStep(index);
                } else if (index == 3) {
                    result = FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
                }
            } else {
                if (index == 1) {
                    result = SummaryStepFragment.newInstance(index);
                } else if (index == 2) {
                    result = TransferStepFragment.newInstance(index);
                } else if (index == 3) {
                    result = DepositStepFragment.newInstanceForStep(index);
                } else if (index == 4) {
                    result = FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
                }
            }

        } else if (hasEnglishBeneficiaryName() && !hasHebrewBeneficiaryName()){
            if (index == 1) {
                result = ReviewStepFragment.newInstance(index);
            } else {
                if (hasBeneficiaryIban()) {
                    if (index == 2) {
                        result = TransferStepFragment.newInstance(index);
                    } else if (index == 3) {
                        result = DepositStepFragment.newInstanceForStep(index);
                    } else if (index == 4) {
                        result = FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
                    }
                } else {
                    if (index == 2) {
                        result = SummaryStepFragment.newInstance(index);
                    } else if (index == 3) {
                        result = TransferStepFragment.newInstance(index);
                    } else if (index == 4) {
                        result = DepositStepFragment.newInstanceForStep(index);
                    } else if (index == 5) {
                        result = FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
                    }
                }
            }

        } else if (hasEnglishBeneficiaryName() || !hasHebrewBeneficiaryName()) {
            // neither name is known: both name steps come first
            if (index == 1) {
                result = BeneficiaryNameFragment.newInstance(index);
            } else if (index == 2) {
                result = ReviewStepFragment.newInstance(index);
            } else {
                if (hasBeneficiaryIban()) {
                    if (index == 3) {
                        result = TransferStepFragment.newInstance(index);
                    } else if (index == 4) {
                        result = DepositStepFragment.newInstanceForStep(index);
                    } else if (index == 5) {
                        result = FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
                    }
                } else {
                    if (index == 3) {
                        result = SummaryStepFragment.newInstance(index);
                    } else if (index == 4) {
                        result = TransferStepFragment.newInstance(index);
                    } else if (index == 5) {
                        result = DepositStepFragment.newInstanceForStep(index);
                    } else if (index == 6) {
                        result = FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
                    }
                }
            }
        } else {
            // only the Hebrew name is known
            if (index == 1) {
                result = BeneficiaryNameFragment.newInstance(index);
            } else {
                if (hasBeneficiaryIban()) {
                    if (index == 2) {
                        result = TransferStepFragment.newInstance(index);
                    } else if (index == 3) {
                        result = DepositStepFragment.newInstanceForStep(index);
                    } else if (index == 4) {
                        result = FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
                    }
                } else {
                    if (index == 2) {
                        result = SummaryStepFragment.newInstance(index);
                    } else if (index == 3) {
                        result = TransferStepFragment.newInstance(index);
                    } else if (index == 4) {
                        result = DepositStepFragment.newInstanceForStep(index);
                    } else if (index == 5) {
                        result = FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
                    }
                }
            }
        }
        return result;
    }

    /**
     * All three predicates return false when there is no beneficiary or when the view model shows
     * signers. Either case sends buildStepFragment into the branch where neither name is known.
     */
    private boolean hasEnglishBeneficiaryName() {
        BeneficiaryEntryBean beneficiary = viewModel.getBeneficiary();
        if (beneficiary != null) {
            if (viewModel.isShowSigners()) {
                return false;
            } else {
                return beneficiary.getBeneficiaryNameEnglish() != null && !beneficiary.getBeneficiaryNameEnglish().isEmpty();
            }
        } else {
            return false;
        }
    }

    /**
     * Same rule as hasEnglishBeneficiaryName, applied to the Hebrew name field.
     */
    private boolean hasHebrewBeneficiaryName() {
        BeneficiaryEntryBean beneficiary = viewModel.getBeneficiary();
        if (beneficiary != null) {
            if (viewModel.isShowSigners()) {
                return false;
            } else {
                return beneficiary.getBeneficiaryName() != null && !beneficiary.getBeneficiaryName().isEmpty();
            }
        } else {
            return false;
        }
    }

    /**
     * Same rule again, applied to the IBAN field, so a null or empty IBAN adds a summary step to
     * the layout.
     */
    private boolean hasBeneficiaryIban() {
        BeneficiaryEntryBean beneficiary = viewModel.getBeneficiary();
        if (beneficiary != null) {
            if (viewModel.isShowSigners()) {
                return false;
            } else {
                return beneficiary.getBeneficiaryIBAN() != null && !beneficiary.getBeneficiaryIBAN().isEmpty();
            }
        } else {
            return false;
        }
    }


    public String getSystemClosedNowText() {
        return context.getString(R.string.system_gold_is_close_now);
    }

    public String getApprovalPopupText1() {
        return context.getString(R.string.gold_bank_approval_popup_text1_wf);
    }

    public String getApprovalPopupText2() {
        return context.getString(R.string.gold_bank_approval_popup_text2_wf);
    }

    /**
     * Either the response held back for the crypto dialog or the last one processed by
     * handleTransferResponse; null before any simulation succeeds.
     */
    public RtgsTransferResponse getShekelResponse() {
        return shekelTransferResponse;
    }

    /**
     * True selects the final-step closed text, and false selects the available-hours text.
     */
    public String getClosedHoursText(boolean cutOffExecutedToDay) {
        if (cutOffExecutedToDay) {
            return context.getString(R.string.system_gold_is_close_final_step_text);

        } else {
            return context.getString(R.string.gold_transfer_available_hours);
        }
    }


    public boolean isSupported() {
        return true;
    }

    public String getPlaceholderText() {
        return null;
    }

    /**
     * Tells the host to prepare the final step before the fragment is created, so the fragment
     * gets the current SMS flag.
     */
    public WizardStepFragment buildFinalStepFragment() {
        view.prepareFinalStep();
        return FinalStepFragment.newInstance(viewModel.isSendSmsFlag());
    }

    /**
     * Ignores the index and always builds the final step with the SMS flag on.
     */
    public WizardStepFragment buildCloseFragment(int index) {
        return FinalStepFragment.newInstance(true);
    }

    public void finishActivity() {
        view.finish();
    }


    /**
     * Rebuilds transferParams from the workflow data without changing the view model. Nothing
     * happens when there is no workflow data.
     */
    public void restoreParams() {
        if (workflowSimulations != null) {
            TransferRequest pelvaToParams = TransferRequest.createParamsFromJson(workflowSimulations);
            transferParams = pelvaToParams;
        }

    }

    /**
     * Restored path after RTGS is confirmed open. It rebuilds the request, unpacks the display
     * fields that getWorkflowSimulation packed into it, and simulates the transfer again.
     */
    public void restoreFromSimulation() {
        if (workflowSimulations != null) {
            viewModel.setSendSmsFlag(true);
            TransferRequest pelvaToParams = TransferRequest.createParamsFromJson(workflowSimulations);
            transferParams = pelvaToParams;
            viewModel.setTransferRequest(transferParams);
            // submitTransfer later overwrites the similar-transfer and balance flags from
            // shouldCheckTransfer, so of these three settings only the RTGS-open check reaches the
            // request unchanged.
            transferParams.setCheckIfSimilarTransferExecutedToday("False");
            transferParams.setCheckAvailableBalance("True");
            transferParams.setCheckIfRtgsIsOpen("True");
            // getWorkflowSimulation stored the target account in the Hebrew-name field. Here it is
            // read back into the view model, and the field and the amount format are then cleared
            // before the request is resent.
            viewModel.setTargetAccount(transferParams.getBeneficiaryHebrewName());
            transferParams.setBeneficiaryHebrewName(null);
            transferParams.setAmountFormat(null);
            // Unlike joinIban, this concatenation has no null guard, so the IBAN blocks must be
            // present in the workflow data.
            viewModel.setSourceAccount(transferParams.getBeneficiaryIBAN().getBeneficiaryIBAN1() + transferParams.getBeneficiaryIBAN().getBeneficiaryIBAN2()
                    + transferParams.getBeneficiaryIBAN().getBeneficiaryIBAN3() + transferParams.getBeneficiaryIBAN().getBeneficiaryIBAN4()
                    + transferParams.getBeneficiaryIBAN().getBeneficiaryIBAN5() + transferParams.getBeneficiaryIBAN().getBeneficiaryIBAN6());
            submitTransfer(transferParams);
        }
    }


    /**
     * Reads RTGS state from the execution result only when not restored and an execution result
     * exists, otherwise from the simulation result. Whichever is chosen must already hold data or
     * this dereference chain fails.
     */
    public String getRtgsSubtitle() {
        boolean isRtgsOpen;
        if (!isRestored && viewModel.getExecutionResult() != null) {
            isRtgsOpen = viewModel.getExecutionResult().getValue().getData().getShekelTransferRTGS().getIsRTGSOpen().equals("True");

        } else {
            isRtgsOpen = viewModel.getSimulationResult().getValue().getData().getShekelTransferRTGS().getIsRTGSOpen().equals("True");
        }
        String subtitle = null;
        // && binds tighter than ||. For example, canEdit true, confirmed true and the current user
        // not the last signer gives the RTGS_ab subtitle, and so does canEdit true with the SMS
        // flag on while unconfirmed.
        if (viewModel.canEdit && (viewModel.isConfirmed() && !viewModel.isCurrentUserLastSigner() || viewModel.isSendSmsFlag() && !viewModel.isConfirmed())) {
            subtitle = context.getResources().getString(R.string.gold_transfer_final_step_subtitle_RTGS_ab);
        } else if (!viewModel.canEdit && !isRtgsOpen && (viewModel.isDualSignerFlow() || viewModel.isCurrentUserLastSigner())) {
            subtitle = context.getResources().getString(R.string.gold_transfer_final_step_subtitle_RTGS_close);
        }
        return subtitle;


    }

    public String getRtgsTitle() {
        boolean isRtgsOpen;

        // In editable mode the title text is also stored as the transfer type in the view model, a
        // side effect of calling this getter.
        if (viewModel.canEdit) {
            viewModel.setTransferType(context.getResources().getString(R.string.gold_transfer_final_step_title_RTGS_ab));
            if (viewModel.isDualSignerFlow()) {
                return context.getResources().getString(R.string.gold_transfer_final_step_title_RTGS_ab);
            }
            return context.getResources().getString(R.string.gold_transfer_final_step_title_RTGS_ab);
        } else {
            // The RTGS state is read with the same source rule as in getRtgsSubtitle.
            if (!isRestored && viewModel.getExecutionResult() != null) {
                isRtgsOpen = viewModel.getExecutionResult().getValue().getData().getShekelTransferRTGS().getIsRTGSOpen().equals("True");

            } else {
                isRtgsOpen = viewModel.getSimulationResult().getValue().getData().getShekelTransferRTGS().getIsRTGSOpen().equals("True");
            }
            if (isRtgsOpen && viewModel.isDualSignerFlow()) {
                return context.getResources().getString(R.string.gold_transfer_final_step_title_RTGS_open);
            } else if (!isRtgsOpen && viewModel.isDualSignerFlow()) {
                return context.getResources().getString(R.string.gold_transfer_final_step_title_RTGS_open);
            }
            return context.getResources().getString(R.string.gold_transfer_final_step_title_RTGS_open);
        }
    }

    /**
     * In restored mode it formats the stored executionTime. Otherwise it builds the timestamp from
     * the execution result. Both paths also store the formatted value as the value date, and the
     * result is empty when no execution data exists.
     */
    public String getExecutionTimeText() {
        if (isRestored) {
            viewModel.setValueDate(formatTimestamp(executionTime));
            return context.getResources().getString(R.string.time) + " " + formatTimestamp(executionTime);
        } else {
            if (viewModel.getExecutionResult() != null) {
                ShekelTransferResponse res = viewModel.getExecutionResult().getValue().getData();
                if (res != null) {
                    // The parts are concatenated in the order hour, minute, second, year, month,
                    // day so that they match the HHmmSSyyyyMMdd pattern formatTimestamp expects.
                    String tstamp = res.getGenericData().getExecutionHour() +
                            res.getGenericData().getExecutionMinute() +
                            res.getGenericData().getExecutionSecond() +
                            res.getGenericData().getCalendarExecutionYear() +
                            res.getGenericData().getCalendarExecutionMonth() +
                            res.getGenericData().getCalendarExecutionDay();
                    viewModel.setValueDate(formatTimestamp(tstamp));
                    return context.getResources().getString(R.string.time) + " " + formatTimestamp(tstamp);
                }
            }

            return "";
        }
    }

    /**
     * Writes two display fields into the view model's request before serializing it.
     * restoreFromSimulation reads them back out.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkflowSimulation() {
        TransferRequest finalParams = viewModel.getTransferRequest();
        // The amount format puts the nis_symbol string and a space in front of the amount, while
        // saveDraft puts the symbol after the amount with no space.
        finalParams.setAmountFormat(context.getResources().getString(R.string.nis_symbol) + " " + viewModel.getAmount());
        finalParams.setBeneficiaryHebrewName(viewModel.getTargetAccount());
        return finalParams.getWorkFlowSimulation();
    }

    /**
     * Requires RTGS open, the SMS flag off, a non-editable flow and non-empty reference text. That
     * text comes from getReferenceNumber, which returns null whenever canEdit is set.
     */
    public boolean canShowReference() {
        boolean isRtgsOpen;
        if (!isRestored && viewModel.getExecutionResult() != null) {
            isRtgsOpen = viewModel.getExecutionResult().getValue().getData().getShekelTransferRTGS().getIsRTGSOpen().equals("True");

        } else {
            isRtgsOpen = viewModel.getSimulationResult().getValue().getData().getShekelTransferRTGS().getIsRTGSOpen().equals("True");
        }
        String ref = getReferenceNumber();
        return isRtgsOpen && !viewModel.isSendSmsFlag() && (!viewModel.canEdit && !viewModel.isSendSmsFlag() && !(ref == null || ref.isEmpty()));
    }

    /**
     * Besides returning the text, this getter stores the raw reference as the view model's purpose
     * when it reads from the execution result.
     */
    public String getReferenceNumber() {
        String ref;
        // When not restored and an execution result exists, the reference comes from its data,
        // with an empty string if the data is null. Otherwise the value stored by
        // storeTransferResponse is used.
        if (!isRestored && viewModel.getExecutionResult() != null) {
            ShekelTransferResponse res = viewModel.getExecutionResult().getValue().getData();
            if (res != null) {
                ref = res.getGenericData().getReferenceNum();
                viewModel.setPurpose(ref);
            } else {
                ref = "";
            }
        } else {
            ref = referenceNumber;
        }
        // The raw reference is wrapped in a resource template for non-editable flows, so callers
        // never see it bare; editable flows get null.
        if (!viewModel.canEdit)
            return context.getResources().getString(R.string.depose_to_deposit_wizard_reference, ref);
        else
            return null;
    }

    public void showRtgsClosed() {
        view.showRtgsClosed();
    }

    @Override
    public void onShowDialog(String title, GenericPopupFragment.PopupCallback callback) {
        view.showDialog(title, callback);
    }

    /**
     * The final step asks for this when the transfer system is closed.
     */
    @Override
    public void onFinish() {
        view.showRtgsClosed();
    }

    /**
     * Returns true only for the contextual-menu request code that openContextualMenu uses, so the
     * host can route other results elsewhere.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isHandled = false;
        switch (requestCode) {
            // handleChosenAction also receives a null intent, which it treats as no selection.
            case 3280:
                isHandled = true;
                handleChosenAction(data);
                break;
        }
        return isHandled;
    }

    /**
     * Records the start of the process for analytics before any network call is made.
     */
    public void startTransferFlow() {
        AnalyticsEvent trackEvent;
        view.showProgress();
        view.hideProgress();
        trackEvent = new AnalyticsEvent("actionProcess", "actionProcessStart", "actionProcess/transfer/immediateTransfer/step1");
        trackEvent.addParameter(AnalyticsParam.CATEGORY.getValue(), "transfer");
        trackEvent.addParameter(AnalyticsParam.PROCESS_NAME.getValue(), "immediateTransfer");
        DiscountApplication.googleAnalyticsTracker.trackEvent(context, trackEvent);
        // With the crypto pilot on, the RTGS status check waits for the crypto-bridge response.
        // RtgsOpenCallback continues on both success and failure.
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCryptoGold)) {
            cryptoBridge.getResponse().observe(lifecycleOwner, new ResponseObserver<>(new RtgsOpenCallback()));
            cryptoBridge.requestDropal();
        } else {
            fetchRtgsStatus();
        }
    }

    /**
     * The resulting status is handled by RtgsStatusCallback, which routes to beneficiaries, to
     * restoring or to the closed screen.
     */
    private void fetchRtgsStatus() {
        viewModel.fetchRtgsStatus().observe(lifecycleOwner, new ResponseObserver<>(new RtgsStatusCallback()));
    }

    /**
     * Simulates a transfer. Its result goes through CryptoCheckCallback, which may stop at the
     * crypto dialog or continue to handleTransferResponse.
     */
    private void submitTransfer(TransferRequest params) {
        params.setBeneficiaryIBAN(params.getBeneficiaryIBAN());
        // Both check flags always switch together, either both "True" or both "False", overriding
        // whatever values the caller set.
        if (viewModel.shouldCheckTransfer()) {
            params.setCheckIfSimilarTransferExecutedToday("True");
            params.setCheckAvailableBalance("True");
        } else {
            params.setCheckIfSimilarTransferExecutedToday("False");
            params.setCheckAvailableBalance("False");
        }
        viewModel.simulateShekelTransfer(params).observe(
                lifecycleOwner,
                new ResponseObserver<>(new CryptoCheckCallback()));
    }

    /**
     * Opens the draft options screen. The selected action returns through handleActivityResult
     * with the same request code.
     */
    public void openContextualMenu() {
        view.dismissProgress();
        String itemTitle = context.getResources().getString(R.string.menu_action_gold_transfer);
        // The expand item gets 1 when the view reports zero steps, otherwise 0.
        DraftsContextualExpand expandItem =
                new DraftsContextualExpand(itemTitle,
                        view.getStepCount() == 0 ? 1 : 0);
        Intent intent = new Intent(context, ContextualItemActivity.class);
        intent.putExtra("expandItem", expandItem);
        view.startActivityForResult(intent, 3280);

    }

    /**
     * Handles a simulation that passed the crypto check. It either raises a duplicate warning or
     * copies the request values into the view model and picks the next screen.
     */
    public void handleTransferResponse(RtgsTransferResponse transferResponse) {
        // Detaches the simulation observers first, so a later update of the same LiveData does not
        // run this handler again.
        viewModel.getSimulationResult().removeObservers(lifecycleOwner);
        shekelTransferResponse = transferResponse;
        viewModel.setTransferRequest(transferParams);
        // A duplicate shows a dialog and stops here. DuplicateTransferListener then either
        // finishes or resimulates, and the view-model values below are not updated.
        if (transferResponse.getShekelTransferRTGS().getIsDuplicateTransfer().equals("True")) {
            view.showDialog(context.getResources().getString(R.string.gold_transfer_duplicate_transfer), new PelvaToWizard.DuplicateTransferListener());
        } else {
            // Workflow mode is on only for the exact value "Y".
            view.setWorkflowMode(transferResponse.getShekelTransferRTGS().getIsWF().equals("Y"));
            // Amount, branch and currency are refreshed from the request written just above,
            // keeping the summary screens in line with what was simulated.
            viewModel.setAmount(viewModel.getTransferRequest().getTransferAmount());
            viewModel.setSourceBranch(viewModel.getTransferRequest().getBeneficiaryName());
            viewModel.setCurrencyCode(viewModel.getTransferRequest().getTransferComment());
            viewModel.setReference(transferResponse.getShekelTransferRTGS().getTransactionReferenceNumber());
            viewModel.setSimulationDetails(transferResponse);
            // When banker approval is needed, the host shows that screen instead of completing the
            // request.
            if (transferResponse.getShekelTransferRTGS().getIsBankerApprovalNeeded()) {
                view.showBankerApproval();
            } else {
                view.onRequestDone();
            }
        }
    }

    /**
     * Collects reason texts from the simulation details stored by handleTransferResponse. The list
     * is empty when there are no details, no RTGS block or no reasons block.
     */
    public ArrayList<String> getBankerApprovalReasons() {
        ArrayList<String> list = new ArrayList<>();
        RtgsTransferResponse data = viewModel.getSimulationDetails();
        if (data != null) {
            if (data.getShekelTransferRTGS() != null && data.getShekelTransferRTGS().getBankerApprovalReasonsBlock() != null) {
                for (RtgsTransferResponse.RtgsTransferData.BankerApprovalReasonItem item : data.getShekelTransferRTGS().getBankerApprovalReasonsBlock()) {
                    list.add(item.BankerApprovalReason);
                }
            }
        }
        return list;
    }

    /**
     * Logs the cancel, then either exits at once or asks for confirmation.
     */
    public void onFragmentCancel(WizardStepFragment fragment) {
        AnalyticsEvent trackEvent;
        // The analytics step value is the step count plus one, as also used by saveDraft.
        trackEvent = viewModel.createActionRequest("actionProcessButtonCancel", String.valueOf(getStepCount() + 1));
        trackEvent.addParameter(AnalyticsParam.BUTTON_INFO.getValue(), context.getString(R.string.cancel_button_info));
        DiscountApplication.googleAnalyticsTracker.trackEvent(context, trackEvent);
        // Only a cancel on the beneficiary step while no confirmation is pending exits without a
        // prompt; every other cancel opens the stop-wizard dialog.
        if (fragment instanceof BeneficiaryStepFragment && !viewModel.isPendingConfirmation()) {
            trackEvent = viewModel.createActionRequest("actionProcessExit", String.valueOf(getStepCount() + 1));
            DiscountApplication.googleAnalyticsTracker.trackEvent(context, trackEvent);
            view.finish();
            BannerManager.sendRtmEvent(context, "Exit", "RTGS_Transfers", null, false);
        } else {
            showStopWizardDialog();
        }
    }

    /**
     * The host is notified before the dialog is built. The message joins the stop text, the wizard
     * title and a question mark.
     */
    private void showStopWizardDialog() {
        view.onStopWizard();
        String msg = context.getResources().getString(R.string.stop_wizard) + " " + context.getResources().getString(R.string.gold_transfer_wizard_title) + context.getString(R.string.question_mark);
        // The right button is "no" and the left button is "yes", which is the mapping
        // StopWizardDialogListener relies on.
        GenericPopupFragment popupFragment = new GenericPopupFragment
                .PopupBuilder(context)
                .setTitleRes(R.string.only_check)
                .setMessage(msg)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes)
                .build();
        popupFragment.setListener(new StopWizardDialogListener());
        view.showPopupFragment(popupFragment);
    }

    /**
     * Splits the view model's source account into six IBAN blocks for submitFinalTransfer, the
     * inverse of joinIban. The test is contains, not a prefix check.
     */
    private TransferRequest.IbanBlocks splitIban() {
        TransferRequest.IbanBlocks blocks = new TransferRequest.IbanBlocks();
        String iban = viewModel.getSourceAccount();
        // With "IL" present, the blocks are five four-character slices and the rest, so the string
        // needs at least 20 characters.
        if (iban.contains("IL")) {
            blocks.setBeneficiaryIBAN1(iban.substring(0, 4));
            blocks.setBeneficiaryIBAN2(iban.substring(4, 8));
            blocks.setBeneficiaryIBAN3(iban.substring(8, 12));
            blocks.setBeneficiaryIBAN4(iban.substring(12, 16));
            blocks.setBeneficiaryIBAN5(iban.substring(16, 20));
            blocks.setBeneficiaryIBAN6(iban.substring(20));
        } else {
            // Without "IL", the prefix is added to the first two characters and the fixed slices
            // end at 21. For example, "123456789012345678901" gives IL12, 3456, 7890, 1234, 5678,
            // 901. A shorter string throws.
            blocks.setBeneficiaryIBAN1("IL" + iban.substring(0, 2));
            blocks.setBeneficiaryIBAN2(iban.substring(2, 6));
            blocks.setBeneficiaryIBAN3(iban.substring(6, 10));
            blocks.setBeneficiaryIBAN4(iban.substring(10, 14));
            blocks.setBeneficiaryIBAN5(iban.substring(14, 18));
            blocks.setBeneficiaryIBAN6(iban.substring(18, 21));
        }
        return blocks;
    }

    /**
     * save a draft with the current gold transfer data
     */
    public void saveDraft(boolean isFinal) {
        view.hideProgress();
        // The draft is built from the current view-model values, not from transferParams.
        String firstAccNum = viewModel.getSourceAccount();
        ArrayList<String> iban = splitIbanParts(firstAccNum);
        String branchName = viewModel.getSourceBranch();
        String targetAccount = viewModel.getTargetAccount();
        String amount = viewModel.getAmount();
        // Amount followed directly by the nis_symbol string, with no space.
        String amountFormatted = amount + context.getString(R.string.nis_symbol);
        String currencyCode = viewModel.getCurrencyCode();
        // Without a selected beneficiary the draft stores an empty beneficiary id.
        String beneficiaryId = viewModel.getBeneficiary() != null ? viewModel.getBeneficiary().getBeneficiaryID() : "";
        // The draft type string is the same one loadDraftView requests. When the account cannot be
        // split, all six IBAN fields are saved as empty strings.
        DraftBeneficiaryMapper.saveDraft("DRF_GOLD_TRANSFER",
                iban != null
                        ? DraftBeneficiaryMapper.getPelvaToDraft(
                        branchName,
                        targetAccount,
                        iban.get(0),
                        iban.get(1),
                        iban.get(2),
                        iban.get(3),
                        iban.get(4),
                        iban.get(5),
                        amount,
                        amountFormatted,
                        currencyCode, beneficiaryId)
                        : DraftBeneficiaryMapper.getPelvaToDraft(
                        branchName,
                        targetAccount,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        amount,
                        amountFormatted,
                        currencyCode, beneficiaryId),
                new DraftSaveListener(isFinal));
        // Tracks the draft action with a fixed button-info label.
        AnalyticsEvent trackEvent =
                viewModel.createActionRequest("actionProcessDraftPoints", String.valueOf(getStepCount() + 1));
        trackEvent.addParameter(AnalyticsParam.BUTTON_INFO.getValue(),
                "\u05e9\u05dc\u05d5\u05e9 \u05e0\u05e7\u05d5\u05d3\u05d5\u05ea");
        DiscountApplication.googleAnalyticsTracker.trackEvent(context, trackEvent);

    }

    /**
     * Uses the cached beneficiary list when there is one and goes to the network only when the
     * cache is empty.
     */
    protected void loadBeneficiaries() {
        BeneficiaryListQueryData beneficiaryListQueryData = DiscountApplication.cacheManager.getBeneficiaryList();
        if (beneficiaryListQueryData == null) {
            viewModel.fetchBeneficiaries(new BeneficiariesListListener());
        } else {
            handleBeneficiariesResponse(beneficiaryListQueryData);
        }
    }

    /**
     * An error is handled first. A valid list is cached, stored in the view model and kept for the
     * first step, and a cached list is simply cached again.
     */
    private void handleBeneficiariesResponse(BeneficiaryListQueryData beneficiaryListQueryData) {

        if (beneficiaryListQueryData.getError() != null) {
            handleBeneficiaryError(beneficiaryListQueryData.getError());
        } else if (beneficiaryListQueryData.getBeneficiaryListQuery() != null) {
            DiscountApplication.cacheManager.cacheBeneficiaryList(beneficiaryListQueryData);
            viewModel.setBeneficiaries(beneficiaryListQueryData.getBeneficiaryListQuery().getBeneficiaryBlock().getBeneficiaryEntry());
            beneficiaries = viewModel.getBeneficiaries();
        }
        // The host is notified whatever the outcome, including after an error.
        view.onRequestDone();
    }

    /**
     * One returned code marks the view model approved and shows a permission error whose buttons
     * all finish the wizard. Any other code just ends the request.
     */
    private void handleBeneficiaryError(BaseResponseData.DiscountResponseError error) {
        if (error.getReturnedCode().equals("T1000522")) {
            viewModel.setApproved(true);
            showErrorPopup(context.getResources().getString(R.string.gold_perm_error), new PelvaToWizard.FinishDialogListener());
        } else {
            view.onRequestDone();
        }
    }

    /**
     * Both save dialogs cast the context to ActionBannerTab to get a fragment manager, so this
     * presenter must be created with that activity as its context.
     */
    private void showSaveErrorDialog() {
        GenericPopupFragment popup = new GenericPopupFragment
                .PopupBuilder(context)
                .setIcon(R.drawable.ic_warning_arrow)
                .setMessageRes(R.string.save_error)
                .setRightButtonRes(R.string.general_approval)
                .build();
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * The success message appends the draft date, converted from yyyyMMddHHmmSS to a day-first
     * display form.
     */
    private void showSaveSuccessDialog(InsertDraftResponse response) {
        String messageText = context.getResources().getString(R.string.save_success) + "\n" + DateHelper.convertDate(response.getInsertDraftFile().getDraftDate(),
                "yyyyMMddHHmmSS",
                "dd/MM/yyyy HH:mm:SS");
        GenericPopupFragment popup = new GenericPopupFragment
                .PopupBuilder(context)
                .setIcon(R.drawable.ic_happy_arrow)
                .setTitleRes(R.string.attention)
                .setTitleColor(R.color.grey_blue)
                .setMessage(messageText)
                .setRightButtonRes(R.string.general_approval).build();
        // Approving or cancelling this dialog leaves the wizard.
        popup.setListener(new ExitDialogListener());
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Splits an IL-form account for drafts into parts of 2, 4, 4, 4, 4 and 3 characters, skipping
     * the first two characters. It returns null when the value is empty or shorter than 23
     * characters.
     */
    private ArrayList<String> splitIbanParts(String firstAccNum) {
        ArrayList<String> iban = null;
        if (!FormatUtils.isNullOrEmpty(firstAccNum) && firstAccNum.length() >= 23) {
            iban = new ArrayList<>();
            // For "IL123456789012345678901" the parts are 12, 3456, 7890, 1234, 5678 and 901.
            // Characters beyond the 23rd are ignored.
            String part1 = firstAccNum.substring(2, 4);
            String part2 = firstAccNum.substring(4, 8);
            String part3 = firstAccNum.substring(8, 12);
            String part4 = firstAccNum.substring(12, 16);
            String part5 = firstAccNum.substring(16, 20);
            String part6 = firstAccNum.substring(20, 23);
            iban.add(part1);
            iban.add(part2);
            iban.add(part3);
            iban.add(part4);
            iban.add(part5);
            iban.add(part6);
        }
        return iban;
    }

    /**
     * request the saved gold transfer drafts
     */
    private void loadDraftView() {
        view.hideProgress();
        // The response goes to DraftViewFileListener, which opens the draft list dialog.
        DraftViewFileRequest req = new DraftViewFileRequest<>(new DraftViewFileListener());
        ArrayList<DraftViewFileParams.DraftAccountEntry.DraftProcessEntry> arrayList = new ArrayList<>();
        // Asks for a single process type, the same string saveDraft saves under.
        arrayList.add(new DraftViewFileParams.DraftAccountEntry.DraftProcessEntry("DRF_GOLD_TRANSFER"));
        String customerID = DiscountApplication.cacheManager.getCustomerId();
        req.setParams(new DraftViewFileParams(customerID, "1", arrayList));
        DiscountApplication.networkManager.sendAsync(req);
    }

    /**
     * handle chosen draft action
     */
    private void handleChosenAction(Intent intent) {

        // The chosen action extra must be present, because a switch on a null enum throws. Actions
        // other than the two draft ones are ignored.
        if (intent != null) {
            ActionBannerTab.MenuAction opt =
                    (ActionBannerTab.MenuAction) intent.getSerializableExtra("chosenAction");
            switch (opt) {
                case SaveDraft:
                    saveDraft(false);
                    break;
                case LoadDraft:
                    loadDraftFlow();
                    break;
                default:
                    break;
            }
        } else { // no action was selected
            // A null intent means the menu closed without a choice, so the wizard steps back.
            view.returnToPrevious();
        }
    }

    public void loadDraftFlow() {
        loadDraftView();
    }

    /**
     * show the drafts list dialog
     */
    private void showDraftSelection(DraftViewFileData draftData) {
        // draftData may be null when the draft request failed. The dialog is then shown with no
        // data.
        DraftListDialog draftListDialog = DraftListDialog.newInstance(draftData, context.getResources().getString(R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs)
        );
        draftListDialog.setCallback(new DraftSelectionListener());
        draftListDialog.showIn(((ActionBannerTab) context).getSupportFragmentManager());
    }


    /**
     * Builds a new request from the view model instead of reusing transferParams, then executes
     * it. The result goes to FinalTransferCallback.
     */
    public void submitFinalTransfer() {
        String customerId = DiscountApplication.cacheManager.getCustomerId();
        String branchName = viewModel.getSourceBranch();
        // The source account must satisfy splitIban's length rules or this throws before any
        // request is sent.
        TransferRequest.IbanBlocks blocks = splitIban();

        String amount = viewModel.getAmount();
        // The currency code is upper-cased, so the view model must hold a non-null value here.
        String currencyCode = viewModel.getCurrencyCode().toUpperCase();
        // The email notification is sent as "Y" only in editable flows and is null otherwise.
        String sendEmailNotification = viewModel.canEdit ?
                "Y" : null;
        TransferRequest params = new TransferRequest(customerId,
                branchName,
                blocks,
                amount,
                currencyCode,
                "False",
                "True",
                "False",
                "",
                "", sendEmailNotification);

        // Observing the execution LiveData lets FinalTransferCallback detach itself once a success
        // or failure arrives.
        viewModel.executeShekelTransfer(params).observe(
                lifecycleOwner, new ResponseObserver<>(new FinalTransferCallback()));
    }

    /**
     * Keeps the reference and the raw execution timestamp for restored mode, which
     * getReferenceNumber and getExecutionTimeText read back.
     */
    public void storeTransferResponse(ShekelTransferResponse response) {
        referenceNumber = response.getShekelTransferRTGS().getGenericData().getReferenceNum();
        // Joined as hour, minute, second, year, month, day to match the pattern formatTimestamp
        // parses.
        executionTime =
                response.getShekelTransferRTGS().getGenericData().getExecutionHour() +
                        response.getShekelTransferRTGS().getGenericData().getExecutionMinute() +
                        response.getShekelTransferRTGS().getGenericData().getExecutionSecond() +
                        response.getShekelTransferRTGS().getGenericData().getCalendarExecutionYear() +
                        response.getShekelTransferRTGS().getGenericData().getCalendarExecutionMonth() +
                        response.getShekelTransferRTGS().getGenericData().getCalendarExecutionDay();

        // The value date stored here is raw. getExecutionTimeText replaces it with the formatted
        // form when it runs.
        viewModel.setValueDate(executionTime);
        viewModel.setPurpose(referenceNumber);
    }

    /*Dialog Handlers */
    public class FinishDialogListener implements GenericPopupFragment.PopupCallback {
        /**
         * Every button and a cancel finish the wizard, so the error it accompanies cannot be
         * retried.
         */
        @Override
        public void onRightClick() {
            view.finish();
        }

        @Override
        public void onLeftClick() {
            view.finish();

        }

        @Override
        public void onPopupCancelled() {
            view.finish();

        }
    }

    /**
     * Shown after a save started with isFinal true. Approving exits through ExitDialogListener.
     */
    private void showDraftSavedDialog() {
        final String msg = context.getResources().getString(R.string.save_success_draft);
        GenericPopupFragment fragment
                = new GenericPopupFragment
                .PopupBuilder(context)
                .setIcon(R.drawable.ic_happy_arrow)
                .setMessage(msg)
                .setRightButtonRes(R.string.general_approval)
                .build();
        fragment.setListener(new ExitDialogListener());
        fragment.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Turns the similar-transfer check on or off in the view model's request and simulates again
     * through the same crypto-check path.
     */
    private void resubmitWithFlag(boolean setReminder) {
        TransferRequest params = viewModel.getTransferRequest();
        params.setCheckIfSimilarTransferExecutedToday(setReminder);
        viewModel.simulateShekelTransfer(params).observe(
                lifecycleOwner,
                new ResponseObserver<>(new CryptoCheckCallback()));

    }

    /**
     * Joins the six blocks, or returns an empty string when the blocks or the first block are
     * missing. Later null blocks would appear as the text "null".
     */
    private String joinIban(TransferRequest.IbanBlocks iban) {
        if (iban != null && iban.getBeneficiaryIBAN1() != null)
            return iban.getBeneficiaryIBAN1() + iban.getBeneficiaryIBAN2() + iban.getBeneficiaryIBAN3() + iban.getBeneficiaryIBAN4() + iban.getBeneficiaryIBAN5() + iban.getBeneficiaryIBAN6();
        else
            return "";
    }

    /*
    Network callbacks
     */

    private class FinalTransferCallback implements ResponseObserver.ResultListener<ShekelTransferResponse> {

        /**
         * On success it advances the wizard, stores the execution details and stops observing. On
         * failure it shows an error whose buttons refresh the current step.
         */
        @Override
        public void onSuccess(ShekelTransferResponse response) {
            view.dismissProgress();
            view.moveToNextStep();
            viewModel.setExecutionDetails(response);
            viewModel.getExecutionResult().removeObservers(lifecycleOwner);

        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, ShekelTransferResponse response) {
            view.dismissProgress();
            String errorMsg = getErrorMessage(error);
            showErrorPopup(errorMsg, new PelvaToWizard.RetryDialogListener());
            viewModel.getExecutionResult().removeObservers(lifecycleOwner);

        }
    }

    private class RtgsStatusCallback implements ResponseObserver.ResultListener<FetchRtgsStatusResponse> {

        /**
         * Open RTGS either starts a fresh flow, rebuilding transferParams first when coming from a
         * simulation, or resimulates a restored one. Closed RTGS or a failed call shows the closed
         * screen.
         */
        @Override
        public void onSuccess(FetchRtgsStatusResponse response) {
            if (response.getFetchRTGSStatus().getIsRTGSOpen()) {
                if (!isRestored) {
                    if (isFromSimulation) {
                        restoreParams();
                    }
                    loadBeneficiaries();
                } else {
                    restoreFromSimulation();
                }
            } else {
                view.showRtgsClosed();
            }
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, FetchRtgsStatusResponse response) {
            view.showRtgsClosed();
        }
    }

    private class CryptoCheckCallback implements ResponseObserver.ResultListener<RtgsTransferResponse> {

        /**
         * Flags A, B and C stop the flow at the crypto dialog only when the pilot is on and the
         * user is the last signer. The response is kept for that dialog, and every other case goes
         * straight to handleTransferResponse.
         */
        @Override
        public void onSuccess(RtgsTransferResponse transferResponse) {
            String cryptoFlag = transferResponse.getShekelTransferRTGS().getCryptoFlag();
            if ("A".equals(cryptoFlag) || "B".equals(cryptoFlag) || "C".equals(cryptoFlag)) {
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCryptoGold) &&
                        viewModel.isCurrentUserLastSigner()) {
                    shekelTransferResponse = transferResponse;
                    view.dismissProgress();
                    view.showCryptoDialog();
                } else {
                    handleTransferResponse(transferResponse);
                }
            } else {
                handleTransferResponse(transferResponse);
            }
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, RtgsTransferResponse response) {
            // The error text is mapped by getErrorMessage, and the simulation observers are
            // detached so a retry attaches a fresh observer.
            String errorMsg = getErrorMessage(error);
            view.showErrorPopup(errorMsg, new PelvaToWizard.RetryDialogListener());
            viewModel.getSimulationResult().removeObservers(lifecycleOwner);
        }
    }

    /**
     * Continues to the RTGS status check whether the crypto-bridge request succeeded or failed, so
     * this request never blocks the flow.
     */
    private class RtgsOpenCallback implements ResponseObserver.ResultListener<DropalData> {
        @Override
        public void onSuccess(DropalData response) {
            fetchRtgsStatus();
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, DropalData response) {
            fetchRtgsStatus();
        }

    }


    /**
     * The right button sends the exit event before finishing. Cancelling finishes without the
     * event, and the left button does nothing.
     */
    private class ExitDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onRightClick() {
            BannerManager.sendRtmEvent(context, "Exit", "RTGS_Transfers", null, false);
            finishActivity();

        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onPopupCancelled() {
            finishActivity();

        }
    }

    /**
     * Closing the error dialog by the right button or by cancelling clears progress and redraws
     * the current step so the user can try again.
     */
    private class RetryDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onRightClick() {
            view.dismissProgress();
            view.refreshStep();

        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onPopupCancelled() {
            view.dismissProgress();
            view.refreshStep();
        }


    }

    /**
     * The flag passed in from saveDraft's isFinal chooses the short saved dialog when true and the
     * dated success dialog when false.
     */
    private class DraftSaveListener implements DraftInsertFileRequest.DraftInsertFileRequestListenr {
        private boolean showSuccessOnly;

        public DraftSaveListener(boolean showSuccessOnly) {
            this.showSuccessOnly = showSuccessOnly;
        }

        @Override
        public void onSuccess(InsertDraftResponse response) {
            view.dismissProgress();
            if (showSuccessOnly) {
                showDraftSavedDialog();
            } else {
                showSaveSuccessDialog(response);
            }
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();
            showSaveErrorDialog();
        }
    }

    /**
     * Success and failure reuse the same handlers as the cached path in loadBeneficiaries.
     */
    private class BeneficiariesListListener implements BeneficiaryListQueryRequest.BeneficiariesListRequestListener {
        @Override
        public void onBeneficiariesListRequestListenerRequestReceived(BeneficiaryListQueryData
                                                                              response) {
            handleBeneficiariesResponse(response);
        }

        @Override
        public void onBeneficiariesListRequestFailed(BaseResponseData.DiscountResponseError error) {
            handleBeneficiaryError(error);
        }

    }

    private class DraftSelectionListener implements DraftListDialog.DraftListDialogCallback {
        @Override
        public void onDraftSelected(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfo) {
            // Copies the draft fields into the view-model slots as the setters name them. The
            // beneficiary id goes to setBeneficiaryName, and the English filter is also posted to
            // the messages LiveData.
            if (draftInfo != null) {
                view.setDraftInfo(draftInfo);
                String iban = DraftBeneficiaryMapper.getPelvaToIbanFromDraft(draftInfo);
                viewModel.setSourceAccount(iban);
                String purpose = DraftBeneficiaryMapper.getPelvaToPurposeFromDraft(draftInfo);
                viewModel.setCurrencyCode(purpose);
                String accNum = draftInfo.getAccountNumber();
                viewModel.setLastUsedAccount(accNum);
                String beneficiaryId = DraftBeneficiaryMapper.getPelvaToBeneficiaryIDFromDraft(draftInfo);
                viewModel.setBeneficiaryName(beneficiaryId);
                String amount = DraftBeneficiaryMapper.getPelvaToAmount(draftInfo);
                viewModel.setAmount(amount);
                String targetAcc = DraftBeneficiaryMapper.getPelvaToBeneficiaryHebrewFilterFromDraft(draftInfo);
                String brName = DraftBeneficiaryMapper.getPelvaToBeneficiaryEnglishFilterFromDraft(draftInfo);
                viewModel.setTargetAccount(targetAcc);
                viewModel.setSourceBranch(brName);
                viewModel.getMessages().setValue(brName);
            }
            // The host finishes the selection even when the draft is null.
            view.finishDraftSelection();
        }

        @Override
        public void onDismissed() {
            view.returnToPrevious();
        }
    }

    private class DraftViewFileListener implements DraftViewFileRequest.DraftViewFileRequestListener {
        /**
         * Hides progress in both outcomes. A failure still opens the list dialog, but with null
         * data.
         */
        @Override
        public void onDraftViewFileRequestReceived(DraftViewFileData response) {
            view.dismissProgress();
            showDraftSelection(response);
        }

        @Override
        public void onDraftViewFileRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();
            showDraftSelection(null);
        }
    }

    /**
     * listen to the dismiss/keep events of a duplicate transfer
     */
    private class DuplicateTransferListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onRightClick() {
            view.finish();
        }

        /**
         * The left button keeps the transfer and resimulates with the similar-transfer check off.
         */
        @Override
        public void onLeftClick() {
            resubmitWithFlag(false);
        }

        @Override
        public void onPopupCancelled() {
            view.finish();
        }
    }

    /**
     * Right button ("no") and cancel go back a step. The left button ("yes") sends the exit event,
     * resets the flow and finishes.
     */
    private class StopWizardDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onRightClick() {
            view.returnToPrevious();
        }

        @Override
        public void onLeftClick() {
            BannerManager.sendRtmEvent(context, "Exit", "RTGS_Transfers", null, false);
            view.resetFlow();
            view.finish();
        }

        @Override
        public void onPopupCancelled() {
            view.returnToPrevious();
        }
    }
}
