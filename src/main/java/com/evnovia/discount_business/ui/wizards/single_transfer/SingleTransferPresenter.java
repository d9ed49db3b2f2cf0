/*
 * Drives one screen of a single-transfer wizard, from loading its data to submitting the transfer.
 * On load it starts three requests: account info and balance, the maximum allowed amount, and an
 * approval-status response. It waits until all three have answered, then fills the balance, limit
 * and amount-hint views. When the user submits an amount, it fetches a timestamp, decides between
 * transfer types "I" and "R", and runs a pre-perform check through the view model. Depending on
 * the returned codes, the flow moves to confirmation, shows a dialog, or falls back to a
 * single-entry salary-event simulation. The shared fields errorCode, businessDate, transferData
 * and completedRequests carry state between these asynchronous callbacks.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.CreditTransferDetails;
import com.evnovia.discount_business.data.transfers.FilteredBankListData;
import com.evnovia.discount_business.data.transfers.BankEntry;
import com.evnovia.discount_business.data.transfers.LocalTransferLimitResponse;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.transfers.LocalTransferPrePerformData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentEntry;
import com.evnovia.discount_business.data.transfers.StrongDeviceData;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.data.workflow.CurrentTimestampData;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.network.requests.transfers.LocalTransferMaxAmountRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;
import app.attrs.PilotScreenMapper;
import app.attrs.TransferUtils;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import app.transfer.cryptoerror.InfoViewModel;
import app.content.DropalData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every inner listener and callback reads and writes the same presenter fields, so one presenter
 * instance carries a whole wizard pass. The view interface declared at the bottom is the only way
 * back to the screen.
 */
public class SingleTransferPresenter {

   private final Context context;

   private final SingleTransferView view;

   /**
    * Compared with view.getCurrentScreenId(), so loading and business-date dialogs act only while
    * this presenter's screen is the one shown.
    */
   private final int screenId;
   private final SingleTransferBeneficiary beneficiary;
   /**
    * A pending error code: set by the constructor, setErrorCode or PrePerformCallback, and handled
    * by handleError, which clears it afterwards. Null means nothing is pending.
    */
   private String errorCode;
   /**
    * Counts startup answers: info-and-balance successes, max-amount successes or failures, and
    * approval-status successes or failures. onRequestsCompleted acts only when the count equals
    * exactly 3, and loadScreenData resets it to 0.
    */
   private int completedRequests = 0;
   /**
    * Kept so that loadScreenData can remove the previous observer before adding a new one. A
    * second live observer would add an extra count per response.
    */
   private ResponseObserver<DropalData> approvalStatusObserver;
   private LifecycleOwner lifecycleOwner;
   /**
    * The latest pre-perform or salary-event response. handleError and the dialogs read the maximum
    * amount and business date from it.
    */
   private SingleTransferDataInterface transferData;
   private InfoViewModel sessionManager;
   /**
    * Filled in submitTransfer only while it has no text, then reused for every later set of
    * LocalTransferParams. It is overwritten from server responses in PrePerformCallback and
    * handleSalaryError.
    */
   private String businessDate;
   private SingleTransferViewModel wizardLogic;
   private AccountBalanceResponse accountInfo;
   private LocalTransferLimitResponse maxAmountResponse;
   private AmountTextWatcher amountWatcher;
   private int selectedIndex;
   /**
    * Server text shown by the default branch of handleError; when it is null or empty, the
    * general_error string is used instead.
    */
   private String errorMessage;
   /**
    * Set to true by showImmediateBankerDialog. Nothing in this class sets it back to false.
    */
   public boolean bankerApprovalShown = false;

   /**
    * Only stores collaborators. No request starts until loadScreenData is called, so an errorCode
    * passed here is first shown after the startup requests finish, or after the next text change.
    */
   public SingleTransferPresenter(final SingleTransferView view,
                                  final Context context,
                                  final int screenId,
                                  final SingleTransferBeneficiary beneficiary,
                                  final String errorCode,
                                  final String errorMessage,
                                  final SingleTransferViewModel wizardViewModel,
                                  final LifecycleOwner lifecycleOwner,
                                  final boolean topLevel,
                                  InfoViewModel infoViewModel) {
      this.context = context;
      this.view = view;
      this.screenId = screenId;
      this.beneficiary = beneficiary;
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
      this.wizardLogic = wizardViewModel;
      this.lifecycleOwner = lifecycleOwner;
      this.sessionManager = infoViewModel;
   }

   /**
    * Runs after every edit of the amount field. The codes -104, -105 and RET011607 are skipped
    * here, so they stay pending rather than being shown and cleared on each keystroke. Every other
    * pending code goes to handleError with null response data.
    */
   private void handlePendingError() {
      if (errorCode != null) {
         if (!errorCode.equals("-104") &&
                 !errorCode.equals("-105") &&
                 !errorCode.equals("RET011607")) {
            handleError(null, null);
         }
      }
   }

   /**
    * Maps the pending errorCode to one view action and then clears it, so each code is shown once.
    * Both parameters may be null, from handlePendingError and onRequestsCompleted, and every
    * branch that reads them checks for null first. Nothing happens when errorCode is null.
    */
   private void handleError(BaseResponseData.DiscountResponseError error, SingleTransferDataInterface transferData) {
      if (errorCode != null) {
         switch (errorCode) {
            case "-106":
            case "RET011958": {
               String text = context.getResources().getString(R.string.amount_error4);
               view.showErrorWithDialog(text, new FinishDialogListener());
               break;
            }
            case "-107":
            case "RET011944":
            case "RET011945": {
               String text = context.getString(R.string.trsferErrorMinus107);
               view.showDialogWithCancel(text, new BeneficiarySelectDialogListener());
               break;
            }
            case "100":
            case "RET011950":
            case "RET011914": {
               String text;
               // The date comes only from transferData. When transferData is present it is also
               // saved in businessDate, so the next submitTransfer builds its parameters with it.
               // Only transfer type "I" gets the message that includes the formatted date; every
               // other type, and the no-data case, gets the fixed changes_day_transfer text.
               if (transferData != null && transferData.getBusinessDate() != null) {
                  this.businessDate = transferData.getBusinessDate();
                  String date = DateHelper.formatDisplayDate(transferData.getBusinessDate());
                  if ("I".equals(wizardLogic.getTransferType()))
                     text = context.getResources().getString(R.string.business_date_error_imm, date);
                  else
                     text = context.getResources().getString(R.string.changes_day_transfer);
               } else {
                  text = context.getResources().getString(R.string.changes_day_transfer);
               }
               showBusinessDateMessage(text);
               break;
            }
            case "-100": {
               // Severity "9" picks the action_error text; any other severity, or a null error,
               // picks no_account_error.
               if (error != null && "9".equals(error.getSeverityCode())) {
                  String text = context.getResources().getString(R.string.action_error);
                  view.showActionError(text);
               } else {
                  String text = context.getResources().getString(R.string.no_account_error);
                  view.showActionError(text);
               }
               break;
            }
            case "-104":
            case "RET011607":
            case "RET011931":
            case "RET011952": {
               String description;
               // getSourceAccount holds the maximum allowed amount, which
               // PrePerformCallback.onFail stores through setSourceAccount. For future transfers
               // the value is reformatted inside try, and any Throwable falls back to the fixed
               // amount_limit3 text. Non-future transfers show the raw value and pass it to
               // showMaxAmountInfo.
               if (FormatUtils.hasText(wizardLogic.getSourceAccount())) {
                  if (wizardLogic.isFuture()) {
                     try {
                        String amount = FormatUtils.setDecimalsWithTrim(wizardLogic.getSourceAccount());
                        showMaxAmountInfo(amount);
                        description = context.getResources().getString(R.string.maxAmount2) + " " +
                                        context.getResources().getString(R.string.nis_symbol) + amount;
                     } catch (Throwable e) {
                        description = context.getResources().getString(R.string.amount_limit3);
                     }
                  } else {
                     description = context.getResources().getString(R.string.maxAmount) + " " +
                                     context.getResources().getString(R.string.nis_symbol) + wizardLogic.getSourceAccount();
                     showMaxAmountInfo(wizardLogic.getSourceAccount());
                  }
               } else {
                  description = context.getResources().getString(R.string.amount_limit3);
               }
               view.showAmountLimitError(description, errorCode);
               break;
            }
            case "RET011606":
            case "RET011953":
            case "RET011954":
            case "RET011925":
            case "RET011926":
            case "RET011927":
            case "RET011928":
            case "RET011929":
            case "RET011930":
            case "RET011924":
            case "-105": {
               String sourceAccount = null;
               if (wizardLogic.getSourceAccount() != null) {
                  sourceAccount = wizardLogic.getSourceAccount();
               }
               String description;
               // Three outcomes. A future transfer with a known maximum gets maxAmount3 plus the
               // amount; a missing or empty maximum gets maxAmount4 whether or not the transfer is
               // future; a non-future transfer with a maximum gets maxAmount5 plus the amount.
               if (wizardLogic.isFuture()) {
                  if (sourceAccount != null && !sourceAccount.isEmpty()) {
                     description = context.getResources().getString(R.string.maxAmount3) + " " +
                                     context.getResources().getString(R.string.nis_symbol) +
                                     sourceAccount;
                  } else {
                     description = context.getResources().getString(R.string.maxAmount4);
                  }
               } else if (sourceAccount == null || sourceAccount.isEmpty()) {
                  description = context.getResources().getString(R.string.maxAmount4);
               } else {
                  description = context.getResources().getString(R.string.maxAmount5) + " " +
                                  context.getResources().getString(R.string.nis_symbol) +
                                  sourceAccount;
               }
               view.showAmountLimitError(description, errorCode);
               break;
            }
            case "255":
            case "RET011744":
               String text = context.getResources().getString(R.string.system_error_singal_transfer);
               view.showErrorWithDialog(text, new RetryDialogListener());
               break;
            // These codes show nothing, but errorCode is still cleared after the switch.
            case "-112":
            case "RET012306":
               break;
            case "RET011527":
            case "RET011568":
               // Without response data the message reads the amount as "0".
               String amount = "0";
               if (transferData != null && transferData.getMaxAmountAllowedForThisTransfer() != null) {
                  amount = transferData.getMaxAmountAllowedForThisTransfer();
               }
               String message = context.getResources().getString(R.string.minAmount2);
               message += " " + context.getResources().getString(R.string.nis_symbol) + amount;
               view.showAmountLimitError(message, errorCode);
               break;
            case "RET011530":
               // Only future transfers get this dialog. showFutureTransferDialog casts
               // transferData to LocalTransferPrePerformData, so transferData must be a
               // pre-perform response when this code arrives.
               if (transferData != null && transferData.isFutureTransfer()) {
                  showFutureTransferDialog(transferData);
               }
               break;
            case "RET011838":
               String taxText = context.getResources().getString(R.string.tax_error);
               view.showError(taxText);
               break;
            case "RET011570":
            case "RET011939":
            case "T1000032":
               showAccountErrorDialog();
               break;
            case "RET012760":
               String message1 = context.getString(R.string.another_transfer_with_status_in_progress_error);
               view.showErrorWithDialog(message1, new RetryDialogListener());
               break;
            case "T1000033":
               // Stores the account_error2 text on the model, then sends the wizard back to the
               // most recent AccountNumber step.
               wizardLogic.errorText = context.getResources().getString(R.string.account_error2);
               view.selectAccount(wizardLogic.lastIndexOfStep(SingleTransferWizardLogic.WizardStep.AccountNumber));
               break;
            case "RET012413":
               String message2 = context.getResources().getString(R.string.system_error_no_sign_for_this_amount);
               view.showError(message2);
               break;
            case "101":
            case "RET011956":
               String text5 = context.getResources().getString(R.string.anotherTransferEvent) + ", " +
                                        context.getResources().getString(R.string.anotherTransferEvent2);
               // The dialog appears only when transfer parameters exist, because its continue
               // button writes to getTransferParams().
               if (wizardLogic.getTransferParams() != null) {
                  showSimilarTransferDialog(text5);
               }
               break;
            case "RET011910":
            case "RET011913":
               String text6 = context.getResources().getString(R.string.action_error);
               view.showActionError(text6);
               break;
            case "RET011911":
            case "RET011888":
            case "RET011937":
               String text7 = context.getResources().getString(R.string.no_account_error);
               view.showActionError(text7);
               break;
            default:
               String message3;

               // The fallback for unlisted codes uses the stored server message before the generic
               // text; both paths show a dialog whose buttons only dismiss it.
               if (errorMessage != null && !errorMessage.isEmpty()) {
                  message3 = errorMessage;
               } else {
                  message3 = context.getResources().getString(R.string.general_error);
               }
               view.showErrorWithDialog(message3, new RetryDialogListener());
               break;
         }
         // Clearing here, after any branch, stops handlePendingError and onRequestsCompleted from
         // showing the same code again.
         errorCode = null;
      }
   }

   /**
    * Only the right button acts; it sends the wizard back to the step where the beneficiary or
    * branch was chosen.
    */
   class BeneficiarySelectDialogListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onLeftClick() {

      }

      @Override
      public void onRightClick() {
         // lastIndexOfStep returns -1 when the step is absent. The listener then falls back to the
         // BeneficiaryChoose step, and if that is absent too, -1 is passed to selectAccount.
         int selectedIndex = wizardLogic.lastIndexOfStep(SingleTransferWizardLogic.WizardStep.SelectBranch);
         if (selectedIndex == -1) {
            selectedIndex = wizardLogic.lastIndexOfStep(SingleTransferWizardLogic.WizardStep.BeneficiaryChoose);
         }
         view.selectAccount(selectedIndex);
      }

      @Override
      public void onPopupCancelled() {

      }
   }

   /**
    * Chooses the path after a fresh timestamp, where tfIMM requires both the pilot flag and
    * transfer permission. With tfIMM, not future and another bank, it runs the permission check.
    * Without tfIMM, not future, preference "I" and another bank, it shows the not-in-pilot dialog.
    * Every other case, including same bank or future, submits as "R".
    */
   private void handleWorkflow(final CurrentTimestampData data) {
      new PilotScreenMapper();
      final boolean tfIMM = PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ImmediateTransfer)
                                    && TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.ImmediateTransfer);
      if (tfIMM && !wizardLogic.isFuture() && !isSameBank()) {
         loadImmediateWorkflow(data);
      } else if (!tfIMM && !wizardLogic.isFuture() && getTransferType().equals("I") && !isSameBank()) {
         showNotInImmediatePilotDialog();
      }
      else {
         submitTransfer(data, "R");
      }
   }

   /**
    * "BLOCK" comes from a failed permission request or from the server status. It marks the
    * transfer as a draft, then shows the not-in-pilot dialog for preference "I" or submits as "R".
    * "ALLOW" moves on to the bank-list check. Any other status takes no action.
    */
   private void handlePermissionStatus(final String status, final CurrentTimestampData data) {
      switch (status) {
         case "BLOCK":
            wizardLogic.setDraft(true);
            if (getTransferType().equals("I")) {
               showNotInImmediatePilotDialog();
            } else {
               submitTransfer(data, "R");
            }
            break;
         case "ALLOW":
            checkAllowPermission();
            break;
      }
   }

   /**
    * Maps the current mode to its banker-approval counterpart: ACCOUNTS and PERMANENT have their
    * own values, and every other mode maps to BANKER_APPROVE.
    */
   private SingleTransferViewModel.TransferMode getBankerApproveState() {

      switch (wizardLogic.transferMode) {
         case ACCOUNTS:
            return SingleTransferViewModel.TransferMode.BANKER_APPROVE_MY_ACCOUNTS;
         case PERMANENT:
            return SingleTransferViewModel.TransferMode.BANKER_APPROVE_PREDEFINED;
         default:
            return SingleTransferViewModel.TransferMode.BANKER_APPROVE;
      }
   }

   /**
    * Builds a payment block with exactly one entry from the beneficiary and the current amount.
    * The literals "0", "" and "1234" are passed as they stand, and the list is copied into a new
    * ArrayList before it is wrapped.
    */
   private TransferParams.SalaryPaymentBlock buildSalaryPaymentBlock() {
      List<SalaryPaymentEntry> entries = new ArrayList<>();
      SalaryPaymentEntry singleEntry = new SalaryPaymentEntry(
              "0", beneficiary.getBank(),
              beneficiary.getBranch(),
              beneficiary.getAccountNumber(),
              beneficiary.getName(),
              wizardLogic.getAmount(),
              "",
              beneficiary.getDescription(),
              "1234");
      entries.add(singleEntry);
      return new TransferParams.SalaryPaymentBlock(new ArrayList<>(entries));
   }

   /**
    * Called only for preference "I". A same-bank beneficiary is always submitted as "R". Otherwise
    * a listed bank is submitted as "I", and an unlisted one gets the dialog offering "R".
    */
   private void handleImmediateCheck(boolean enabled) {
      if (isSameBank())
         submitTransfer(wizardLogic.getTimestampData(), "R");
      else if (enabled) submitTransfer(wizardLogic.getTimestampData(), "I");
      else showMoveToRegularDialog();
   }

   /**
    * Called for preference "N". When the bank is listed, it adds the TransferType and Confirmation
    * steps in that order and opens confirmation without a pre-perform call. When it is not listed,
    * it submits as "R".
    */
   private void handleNormalCheck(boolean enabled) {
      if (!enabled) {
         submitTransfer(wizardLogic.getTimestampData(), "R");
      } else {
         wizardLogic.addStep(SingleTransferWizardLogic.WizardStep.TransferType);
         wizardLogic.addStep(SingleTransferWizardLogic.WizardStep.Confirmation);
         view.prepareNextStep();
         view.showConfirmation(wizardLogic.getAmount());
      }
   }

   /**
    * Left button submits as "R" with the stored timestamp; right button or cancel closes the
    * screen. The context must be an ActionBannerTab for the cast to succeed.
    */
   private void showNotInImmediatePilotDialog() {
      GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                                           .setMessageRes(R.string.not_in_imm_pilot)
                                           .setRightButtonRes(R.string.exit2)
                                           .setLeftButtonRes(R.string.regular_trans).build();
      popup.setListener(new MoveToRegularDialogListener());
      popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
   }

   /**
    * Leading zeros and spaces are trimmed only from the beneficiary's bank code. The application's
    * bank number is compared as-is with equals, so it must already be in trimmed form to match.
    */
   private boolean isSameBank() {
      return FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBank())
                     .equals(DiscountApplication.bankDetails.getBank().getBankNumber());
   }

   /**
    * getBranchNumber holds the maximum allowed amount, set by onRequestsCompleted and
    * PrePerformCallback.onSuccess. With a value the hint shows the amount with two decimals
    * trimmed; without one it shows the fixed max_amount_single_transfer text.
    */
   public String buildAmountHint() {
      if (FormatUtils.hasText(wizardLogic.getBranchNumber())) {
         return context.getResources().getString(R.string.possible_to) + " ₪"
                        + FormatUtils.setDecimalsWithTrim(wizardLogic.getBranchNumber());
      } else {
         return context.getResources().getString(R.string.max_amount_single_transfer);
      }
   }

   public void restartWithAmount(String amount) {
      restartWorkflow(amount);
   }

   /**
    * Called on every load, so steps that handleNormalCheck or confirmTransfer added on an earlier
    * pass are not kept when the screen reloads.
    */
   private void removeTransferSteps() {
      wizardLogic.removeStep(SingleTransferWizardLogic.WizardStep.TransferType);
      wizardLogic.removeStep(SingleTransferWizardLogic.WizardStep.Confirmation);
   }

   /**
    * Clears the amount in both the model and the field, then closes the open dialog. Used by the
    * change-amount button of the banker dialog.
    */
   protected void resetTransferState() {
      wizardLogic.setAmount(null);
      view.setAmountText("");
      view.dismissDialog();
   }

   /**
    * Combined in getAmountFilters with a 15-character LengthFilter, which equals 12 integer
    * digits, a dot and 2 decimals.
    */
   private class AmountInputFilter implements InputFilter {
      final int maxIntegerDigits = 12;
      final int maxDecimalDigits = 2;

      @Override
      public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
         // Build the newText that would result from this input
         StringBuilder newText = new StringBuilder(dest);
         // Example: with dest "123.4" and "5" typed at the end, newText is "123.45", which matches
         // and returns null. Typing "6" next gives "123.456", which fails and returns "", so the
         // keystroke is dropped.
         newText.replace(dstart, dend, source.subSequence(start, end).toString());

         // Up to 12 integer digits and up to 2 decimal digits
         if (!newText.toString().matches("([0-9]([0-9]{0,11})?)?" + "(\\.[0-9]{0,2})?")) {
            // A rejected deletion keeps the replaced characters; any other rejected input is dropped
            if (source.length() == 0) {
               // Example: deleting the dot from twelve digits followed by ".5" would leave 13
               // integer digits. The pattern fails and source is empty, so the deleted range is
               // returned and the dot stays.
               return dest.subSequence(dstart, dend);
            }
            return "";
         } else {
            // A leading dot is rejected
            if (newText.toString().startsWith(".")) {
               return "";
            }
         }
         return null; // null accepts the input as typed
      }
   }

   /**
    * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
    * empty.
    */
   public class AmountTextWatcher implements TextWatcher {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

      }

      @Override
      public void afterTextChanged(final Editable s) {
         final String amount = s.toString();
         if (FormatUtils.hasText(amount)) {
            // View.INVISIBLE rather than GONE keeps the layout space while the field is empty.
            view.setVisibility(View.VISIBLE);
         } else {
            view.setVisibility(View.INVISIBLE);
         }
         view.setAmountText(amount);
         // Re-runs pending error handling on each edit, so a pending code outside the skipped set
         // is shown on the first keystroke after it was set.
         handlePendingError();
      }
   }

   /**
    * Read from default shared preferences under "TransferType" followed by the user id, with "N"
    * when unset. It is read fresh on each call, so a changed preference applies to the next
    * decision.
    */
   protected String getTransferType() {
      final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
      return sp.getString("TransferType" + DiscountApplication.cacheManager.getUserId(), "N");
   }

   /**
    * Every button and cancel closes the screen.
    */
   private class FinishDialogListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onLeftClick() {
         view.finish();
      }

      @Override
      public void onRightClick() {
         view.finish();
      }

      @Override
      public void onPopupCancelled() {
         view.finish();
      }
   }

   /**
    * Linear scan that stops at the first bank code equal to the beneficiary's after both sides are
    * trimmed. An empty list returns false.
    */
   private boolean isBeneficiaryBankListed(final FilteredBankListData data) {
      boolean enabled = false;
      final List<BankEntry> banks = data.getFilteredBankList().getBankList().getBankEntry();
      final String beneficiaryBank = beneficiary.getBank();
      for (final BankEntry bank : banks) {
         final String trimmedBeneficiaryBank = FormatUtils.trimLeadingZerosAndSpaces(beneficiaryBank);
         final String trimmedApiBank = FormatUtils.trimLeadingZerosAndSpaces(bank.getBankCode());
         if (trimmedBeneficiaryBank.equals(trimmedApiBank)) {
            enabled = true;
            break;
         }
      }
      return enabled;
   }

   /**
    * Checks the five error-code fields of the first salary entry only. A null response or a null
    * event returns false without reading the entry.
    */
   private boolean hasAcw0080Error(CreateSalaryEventData eventResponse) {
      boolean hasError = false;
      if (eventResponse != null && eventResponse.getCreateSalaryEvent() != null) {
         CreateSalaryEventData.CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean entry =
                 eventResponse.getCreateSalaryEvent().getSalaryPaymentBlock().getSalaryPaymentEntry().get(0);
         if ("ACW0080".equals(entry.getBeneficiaryErrorCode1()) ||
                 "ACW0080".equals(entry.getBeneficiaryErrorCode2()) ||
                 "ACW0080".equals(entry.getBeneficiaryErrorCode3()) ||
                 "ACW0080".equals(entry.getBeneficiaryErrorCode4()) ||
                 "ACW0080".equals(entry.getBeneficiaryErrorCode5())) {
            hasError = true;
         }
      }
      return hasError;
   }

   /**
    * Used by restartWorkflow. Unlike DefaultWorkflowCallback, success goes through handleWorkflow,
    * so the transfer type is decided again. Observers are removed in both branches so that a later
    * emission of the same LiveData does not run the flow a second time.
    */
   private class WorkflowRefreshCallback implements ResponseObserver.ResultListener<CurrentTimestampData> {
      @Override
      public void onFail(BaseResponseData.DiscountResponseError error, CurrentTimestampData body) {
         view.hideLoading();
         view.showGeneralError();
         wizardLogic.requestTimestampLiveData().removeObservers(lifecycleOwner);
      }

      @Override
      public void onSuccess(CurrentTimestampData data) {
         wizardLogic.requestTimestampLiveData().removeObservers(lifecycleOwner);
         handleWorkflow(data);
      }
   }

   /**
    * Carries the timestamp into the permission answer so handlePermissionStatus can submit with
    * it. A failed request is treated exactly like a "BLOCK" status.
    */
   private class PermissionCheckCallback implements ResponseObserver.ResultListener<StrongDeviceData> {
      private final CurrentTimestampData workflow;

      public PermissionCheckCallback(final CurrentTimestampData workflow) {
         this.workflow = workflow;
      }

      @Override
      public void onFail(BaseResponseData.DiscountResponseError error, StrongDeviceData data) {
         handlePermissionStatus("BLOCK", workflow);
      }

      @Override
      public void onSuccess(StrongDeviceData data) {
         String status = data.getCheckOperationPermission().getStatus();
         handlePermissionStatus(status, workflow);
      }
   }

   /**
    * Submits with the type last stored on the model. After a business-date change the existing
    * parameters are reused, because submitTransfer only builds new ones when none exist.
    */
   private class DefaultWorkflowCallback implements ResponseObserver.ResultListener<CurrentTimestampData> {
      @Override
      public void onFail(BaseResponseData.DiscountResponseError error, CurrentTimestampData body) {
         view.hideLoading();
         view.showGeneralError();
         wizardLogic.requestTimestampLiveData().removeObservers(lifecycleOwner);
      }

      @Override
      public void onSuccess(CurrentTimestampData data) {
         wizardLogic.requestTimestampLiveData().removeObservers(lifecycleOwner);
         submitTransfer(data, wizardLogic.getTransferType());
      }
   }

   /**
    * On failure, code RET012021 together with preference "I" still submits as "I"; anything else
    * submits as "R". The stored timestamp is used because this request returns no timestamp.
    */
   private class TransferTypeCallback implements ResponseObserver.ResultListener<FilteredBankListData> {
      @Override
      public void onFail(BaseResponseData.DiscountResponseError error, FilteredBankListData data) {
         view.hideLoading();
         if ("RET012021".equals(error.getReturnedCode()) && "I".equals(getTransferType())) {
            submitTransfer(wizardLogic.getTimestampData(), "I");
         } else {
            submitTransfer(wizardLogic.getTimestampData(), "R");
         }
      }

      @Override
      public void onSuccess(FilteredBankListData filteredBankListData) {
         view.hideLoading();
         final String type = getTransferType();
         // Stores the bank-list result on the model before dispatching on the preference.
         // Preference values other than "I", "N" and "R" reach no case, so nothing is submitted.
         final boolean enabled = isBeneficiaryBankListed(filteredBankListData);

         wizardLogic.setEnabled(enabled);
         switch (type) {
            case "I":
               handleImmediateCheck(enabled);
               break;
            case "N":
               handleNormalCheck(enabled);
               break;
            case "R":
               submitTransfer(wizardLogic.getTimestampData(), "R");
               break;
         }
      }
   }

   /**
    * Passed to the business-date dialog. After its left button writes the new date into the
    * parameters, this reloads the timestamp, and DefaultWorkflowCallback then resubmits using
    * those same parameters.
    */
   public class ParamsChangedListener implements LocalTransferParams.ParamsChangeListener {

      @Override
      public void onParamsChanged(LocalTransferParams params) {
         view.showLoading();
         loadWorkflowForParams();
      }
   }

   /**
    * Every button and cancel returns the wizard to the most recent AccountNumber step.
    */
   private class AccountNumberDialogListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onPopupCancelled() {
         view.selectAccount(wizardLogic.lastIndexOfStep(SingleTransferWizardLogic.WizardStep.AccountNumber));
      }

      @Override
      public void onLeftClick() {
         view.selectAccount(wizardLogic.lastIndexOfStep(SingleTransferWizardLogic.WizardStep.AccountNumber));
      }

      @Override
      public void onRightClick() {
         view.selectAccount(wizardLogic.lastIndexOfStep(SingleTransferWizardLogic.WizardStep.AccountNumber));
      }

   }

   /**
    * Every button and cancel only dismiss the dialog; no request is sent again.
    */
   private class RetryDialogListener implements GenericPopupFragment.PopupCallback {
      @Override
      public void onLeftClick() {
         view.dismissDialog();
      }

      @Override
      public void onRightClick() {
         view.dismissDialog();
      }

      @Override
      public void onPopupCancelled() {
         view.dismissDialog();
      }
   }

   /**
    * Left button submits as "R" with the stored timestamp; right button or cancel closes the
    * screen.
    */
   private class MoveToRegularDialogListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onLeftClick() {
         submitTransfer(wizardLogic.getTimestampData(), "R");
      }

      @Override
      public void onRightClick() {
         view.finish();
      }

      @Override
      public void onPopupCancelled() {
         view.finish();
      }
   }

   /**
    * Called after each startup answer, and does nothing until the third arrives. A failed
    * info-and-balance request does not count, so in that case this step is not reached for the
    * load. Example: balance succeeds (1), max amount fails (2), approval answers (3); the balances
    * are shown, the branch number is set to null, and the hint falls back to the fixed text.
    */
   private void onRequestsCompleted() {

      if (completedRequests == 3) {
         view.hideLoading();
         if (accountInfo != null) {
            String balance = String.valueOf(accountInfo.getAccountInfoAndBalance().getAccountBalance());
            String availableBalance = String.valueOf(accountInfo.getAccountInfoAndBalance().getAccountAvailableBalance());
            view.showBalances(balance, availableBalance);
         }

         if (maxAmountResponse != null) {
            String amountLeftStr = maxAmountResponse.getLocalTransferMaxAmount().getMaxAmountAllowedForThisTransfer();
            String text = context.getResources().getString(R.string.to) + " ₪" + FormatUtils.setDecimalsWithTrim(amountLeftStr) + " " +
                                  context.getResources().getString(R.string.to_transfer);
            view.showTransferAmountLabel(text);

            // Stores the maximum amount, which buildAmountHint and the banker-limit branches of
            // handleSalaryError read later.
            wizardLogic.setBranchNumber(amountLeftStr);
         } else {

            wizardLogic.setBranchNumber(null);
         }
         // A pending code from the constructor is shown only now that the data is in. The hint is
         // written after it, so it replaces any hint that showMaxAmountInfo set inside
         // handleError.
         handleError(null, null);
         view.showPossibleAmount(buildAmountHint());
      }
   }

   /**
    * The context must be a SingleTransferWizardActivity for the cast to succeed; any action
    * returns to the account step.
    */
   private void showAccountErrorDialog() {
      GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                                           .setIcon(R.drawable.account_error_image)
                                           .setMessage(context.getResources().getString(R.string.account_error))
                                           .setRightButtonRes(R.string.approval).build();
      popup.setListener(new AccountNumberDialogListener());
      popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
   }

   /**
    * Writes the same amount, with decimals trimmed, into both the transfer label and the amount
    * hint.
    */
   private void showMaxAmountInfo(String amount) {
      String label = context.getResources().getString(R.string.to) + " ₪" + FormatUtils.setDecimalsWithTrim(amount) + " " +
                             context.getResources().getString(R.string.to_transfer);
      view.showTransferAmountLabel(label);
      String hint = context.getResources().getString(R.string.possible_to) + " ₪" + FormatUtils.setDecimalsWithTrim(amount);
      view.showPossibleAmount(hint);
   }

   /**
    * DefaultWorkflowCallback removes this observer once it answers, so each call gets one answer.
    */
   private void loadWorkflowForParams() {
      view.showLoading();
      wizardLogic.requestTimestampLiveData().observe(lifecycleOwner, new ResponseObserver<>(new DefaultWorkflowCallback()));
   }

   private void checkAllowPermission() {
      view.showLoading();
      wizardLogic.getBankList().observe(lifecycleOwner, new ResponseObserver<>(new TransferTypeCallback()));
   }

   /**
    * The source account is read from the view at call time. Success is counted in
    * completedRequests, while failure is reported on its own.
    */
   private void requestInfoAndBalance() {
      InfoAndBalanceRequest mRequest = new InfoAndBalanceRequest(new InfoAndBalanceListener());
      mRequest.setParams(view.getAccountNumber());
      DiscountApplication.networkManager.sendAsync(mRequest);
   }

   /**
    * Asks for the limit between the view's account and the beneficiary, dated today in yyyyMMdd.
    */
   private void requestMaxAmount() {
      LocalTransferMaxAmountRequest maxAmountRequestSender = new LocalTransferMaxAmountRequest(new MaxAmountRequestListener());
      CreditTransferDetails details = new CreditTransferDetails(view.getAccountNumber(), beneficiary.getBank(),
              beneficiary.getBranch(), beneficiary.getAccountNumber(), beneficiary.getName(),
              DateHelper.getCurrentDate("yyyyMMdd"));
      maxAmountRequestSender.setParams(details);
      DiscountApplication.networkManager.sendAsync(maxAmountRequestSender);
   }

   private void loadImmediateWorkflow(final CurrentTimestampData data) {
      view.showLoading();
      wizardLogic.getStrongDeviceLiveData().observe(lifecycleOwner, new ResponseObserver<>(new PermissionCheckCallback(data)));
   }

   private void showBusinessDateMessage(String text) {
      view.showBusinessDateError(wizardLogic.getAmount(), text);
   }

   /**
    * The cast requires a pre-perform response. The dialog's continue button resubmits with the
    * similar-transfer flag set to "False", and cancelling calls closeAndStartRegular.
    */
   private void showFutureTransferDialog(SingleTransferDataInterface transferData) {
      LocalTransferPrePerformData transferData1 = (LocalTransferPrePerformData) transferData;
      String amount = transferData1.getLocalTransferPrePerform().getMaxAmountAllowedForThisTransfer();
      GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                                           .setTitleRes(R.string.to_your_attention2)
                                           .setTitleColor(R.color.trout)
                                           .setMessage(context.getResources().getString(R.string.far_transfer, amount))
                                           .setRightButtonRes(R.string.continue_action).build();
      popup.setListener(new SimilarTransferExitListener());
      popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
   }

   /**
    * Failure hides loading and shows a general error without advancing completedRequests.
    */
   private class InfoAndBalanceListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {

      @Override
      public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
         view.hideLoading();
         view.showGeneralError();
      }

      @Override
      public void onInfoAndBalanceRequestReceived(AccountBalanceResponse accountInfo) {
         SingleTransferPresenter.this.accountInfo = accountInfo;
         completedRequests++;
         onRequestsCompleted();
      }
   }

   /**
    * Failure still counts toward the three answers but leaves maxAmountResponse unchanged, which
    * is null on a first load.
    */
   private class MaxAmountRequestListener implements LocalTransferMaxAmountRequest.RequestListener {

      @Override
      public void onRequestReceived(final LocalTransferLimitResponse response) {
         maxAmountResponse = response;
         completedRequests++;
         onRequestsCompleted();
      }

      @Override
      public void onRequestFailed(final BaseResponseData.DiscountResponseError errorResponse) {
         completedRequests++;
         onRequestsCompleted();
      }
   }

   /**
    * Left button switches to "R" and goes to the salary event; right button clears the amount;
    * cancel closes the screen.
    */
   private void showImmediateBankerDialog() {
      bankerApprovalShown = true;
      GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                                           .setMessageRes(R.string.immediate_banker)
                                           .setLeftButtonRes(R.string.regular_trans)
                                           .setRightButtonRes(R.string.change_amount).build();
      popup.setListener(new RegularTransferDialogListener());
      popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
   }

   private void showMoveToRegularDialog() {
      GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                                           .setMessageRes(R.string.move_to_regular_transfer)
                                           .setRightButtonRes(R.string.exit2)
                                           .setLeftButtonRes(R.string.regular_trans).build();
      popup.setListener(new MoveToRegularDialogListener());
      popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
   }

   /**
    * Clears the parameters so submitTransfer rebuilds them with the new amount, and resets the
    * confirmed flag. WorkflowRefreshCallback then re-runs the type decision through
    * handleWorkflow.
    */
   private void restartWorkflow(final String amount) {
      wizardLogic.setAmount(amount);
      wizardLogic.setConfirmed(false);
      wizardLogic.setTransferParams(null);
      wizardLogic.requestTimestampLiveData().observe(lifecycleOwner, new ResponseObserver<>(new WorkflowRefreshCallback()));
   }

   /**
    * The dialog cannot be cancelled, so the user must choose. The left button applies
    * newBusinessDate, and the right button only dismisses. Transfer type "I" shows the formatted
    * date, while other types show the fixed text.
    */
   private void showBusinessDateChangeDialog(LocalTransferParams.ParamsChangeListener paramsChangeListener, String newBusinessDate) {
      String businessDateChangeWarning = context.getResources().getString(R.string.changes_day_transfer);
      String formattedDate = DateHelper.formatDisplayDate(newBusinessDate);
      String text;
      if ("I".equals(wizardLogic.getTransferType()))
         text = context.getResources().getString(R.string.business_date_error_imm, formattedDate);
      else
         text = businessDateChangeWarning;
      GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                                           .setTitleRes(R.string.to_your_attention2)
                                           .setMessage(text)
                                           .setRightButtonRes(R.string.cancel)
                                           .setLeftButtonRes(R.string.continue_action).build();
      popup.setCancelable(false);
      popup.setListener(new BusinessDateDialogListener(paramsChangeListener, newBusinessDate));
      popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
   }

   @SuppressLint("ParcelCreator")
   private class BusinessDateDialogListener implements GenericPopupFragment.PopupCallback {

      private final LocalTransferParams.ParamsChangeListener businessParams;
      private final String newBusinessDate;

      BusinessDateDialogListener(LocalTransferParams.ParamsChangeListener paramsChangeListener, String newBusinessDate) {
         businessParams = paramsChangeListener;
         this.newBusinessDate = newBusinessDate;
      }

      @Override
      public void onPopupCancelled() {
         view.dismissDialog();
      }

      @Override
      public void onLeftClick() {
         // Requires transfer parameters on the model. The date is written into them before the
         // listener reloads, so the resubmission carries the new date.
         wizardLogic.getTransferParams().setBusinessDate(newBusinessDate);
         businessParams.onParamsChanged(wizardLogic.getTransferParams());
      }

      @Override
      public void onRightClick() {
         view.dismissDialog();
      }
   }

   /**
    * The dialog cannot be cancelled; the continue button resubmits with the similar-transfer check
    * turned off.
    */
   private void showSimilarTransferDialog(String message) {
      GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                                           .setTitleRes(R.string.attention)
                                           .setMessage(message)
                                           .setRightButtonRes(R.string.continue_action).build();
      popup.setCancelable(false);
      popup.setListener(new SimilarTransferDialogListener());
      popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
   }

   /**
    * Only the right button resubmits. submitTransfer(null, null) works here because the parameters
    * already exist, so the branch that reads data and transferType is skipped.
    */
   private class SimilarTransferDialogListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onPopupCancelled() {
         view.dismissDialog();
      }

      @Override
      public void onLeftClick() {
         view.dismissDialog();
      }

      @Override
      public void onRightClick() {
         wizardLogic.getTransferParams().setCheckIfSimilarTransferExecutedToday("False");
         submitTransfer(null, null);
      }


   }

   /**
    * Left button rewrites the type to "R" in both the parameters and the model, marks the transfer
    * confirmed, and moves to banker approval. It then sends a salary event instead of a new
    * pre-perform call.
    */
   private class RegularTransferDialogListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onPopupCancelled() {
         view.finish();
      }

      @Override
      public void onLeftClick() {
         LocalTransferParams transferParams = wizardLogic.getTransferParams();
         transferParams.setTransferType("R");
         wizardLogic.setTransferType("R");
         wizardLogic.setTransferParams(transferParams);
         wizardLogic.setConfirmed(true);
         wizardLogic.transferMode = getBankerApproveState();
         submitSalaryEvent(wizardLogic.getAmount());

      }

      @Override
      public void onRightClick() {
         resetTransferState();
      }
   }

   /**
    * Acts only while this screen is current. It clears leftover steps, resets the counter and
    * starts the three startup requests. The earlier approval observer is removed before the new
    * one is added, and requestDropal triggers the third answer.
    */
   public void loadScreenData() {
      selectedIndex = 0;
      if (screenId == view.getCurrentScreenId()) {
         removeTransferSteps();
         completedRequests = 0;
         view.showLoading();
         requestInfoAndBalance();
         requestMaxAmount();
         if (approvalStatusObserver != null) {
            sessionManager.getResponse().removeObserver(approvalStatusObserver);
         }
         approvalStatusObserver = new ResponseObserver<>(new ApprovalStatusCallback());
         sessionManager.getResponse().observe(lifecycleOwner, approvalStatusObserver);
         sessionManager.requestDropal();
      }
   }

   /**
    * A new filter array on each call; the 15-character cap matches the 12 + 1 + 2 digit pattern of
    * AmountInputFilter.
    */
   public InputFilter[] getAmountFilters() {
      return new InputFilter[]{new AmountInputFilter(), new InputFilter.LengthFilter(15)};
   }

   /**
    * Restores a previously entered amount into the field before the watcher is set, so the restore
    * does not pass through this watcher. Must run before attachAmountWatcher and getAmountWatcher,
    * which otherwise see null.
    */
   public void initAmountWatcher() {
      if (wizardLogic.getAmount() != null) {
         view.setAmountText(wizardLogic.getAmount());
         view.setBusinessDate(wizardLogic.getAmount());
      }
      amountWatcher = new AmountTextWatcher();
      view.setAmountWatcher(amountWatcher);
   }

   public AmountTextWatcher getAmountWatcher() {
      return amountWatcher;
   }

   public void confirmTransfer() {
      wizardLogic.addStep(SingleTransferWizardLogic.WizardStep.Confirmation);
      view.showConfirmation(wizardLogic.getAmount());
   }

   /**
    * Marks the transfer confirmed in banker-approval mode. With the TransferToCrypto pilot and the
    * cancelled flag set after an ACW0080 result, it shows the crypto screen instead of
    * confirmation.
    */
   public void proceedWithAmount(String amount) {
      wizardLogic.setAmount(amount);
      wizardLogic.transferMode = getBankerApproveState();
      wizardLogic.setConfirmed(true);
      if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCrypto) &&
                  wizardLogic.isCancelled()) {
        view.showCryptoTransfer();
      } else {
         wizardLogic.addStep(SingleTransferWizardLogic.WizardStep.Confirmation);
         view.prepareNextStep();
         view.showConfirmation(amount);
      }
   }

   /**
    * A confirmed transfer goes straight to the salary event. Otherwise the parameters are cleared
    * and a timestamp is fetched, so DefaultWorkflowCallback's submitTransfer builds them fresh.
    */
   public void onAmountEntered(String amount) {
      if (wizardLogic.isConfirmed()) {
         submitSalaryEvent(amount);
      } else {
         wizardLogic.setTransferParams(null);
         loadWorkflowForParams();
      }
   }

   /**
    * data and transferType are used only when no parameters exist; otherwise the stored parameters
    * are resubmitted unchanged. When businessDate is empty, a future transfer takes its date from
    * getDescription, converted from dd/MM/yyyy to yyyyMMdd, and any other transfer takes
    * data.getDate(). With null data an empty businessDate stays as it is.
    */
   protected void submitTransfer(CurrentTimestampData data, final String transferType) {
      view.showLoading();
      LocalTransferParams transferParams = wizardLogic.getTransferParams();

      if (transferParams == null) {
         if (!FormatUtils.hasText(businessDate) && data != null) {
            if (wizardLogic.isFuture()) {
               businessDate = DateHelper.convertDateFormat(wizardLogic.getDescription(),
                       "dd/MM/yyyy",
                       "yyyyMMdd");
            } else {
               businessDate = data.getDate();
            }
            // The chosen date is also stored on the model through setAccountName.
            wizardLogic.setAccountName(businessDate);
         }
         transferParams = new LocalTransferParams(view.getAccountNumber(), beneficiary.getBank(),
                 beneficiary.getBranch(), FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getAccountNumber()),
                 beneficiary.getName(), businessDate,
                 wizardLogic.getAmount(), wizardLogic.getPurpose(), "True");
         transferParams.setTransferType(transferType);
         wizardLogic.setTransferType(transferType);
      }
      // PrePerformCallback removes observers from getPreperformLiveData when it finishes, whether
      // it succeeds or fails.
      wizardLogic.preperformLocalTransfer(transferParams)
              .observe(lifecycleOwner, new ResponseObserver<>(new PrePerformCallback()));
   }

   /**
    * Keeps the request so it can be handed to the view along with the response.
    */
   private class SalaryEventCallback implements ResponseObserver.ResultListener<CreateSalaryEventData> {
      private TransferParams salaryRequest;

      public SalaryEventCallback(TransferParams salaryRequest) {
         this.salaryRequest = salaryRequest;
      }

      @Override
      public void onFail(BaseResponseData.DiscountResponseError error, CreateSalaryEventData body) {
         view.hideLoading();
         // The response is stored only when it carries an isWF value.
         if (body != null && body.getCreateSalaryEvent() != null &&
                     body.getCreateSalaryEvent().getIsWF() != null) {
            transferData = body;
            transferData.setIsWF(body.getCreateSalaryEvent().getIsWF());
            view.storeSalaryData(transferData);
            view.storeSalaryRequest(salaryRequest);
         }
         // ACW0080 on the first entry leads to the retry screen with the response and error saved;
         // any other failure is mapped by handleSalaryError.
         if (hasAcw0080Error(body)) {
            wizardLogic.setSalaryEventData(body);
            wizardLogic.setDiscountError(error);
            view.prepareNextStep();
            wizardLogic.setCancelled(true);
            view.showRetryTransfer(wizardLogic.getAmount());
         } else {
            handleSalaryError(error, body);
         }
         wizardLogic.getSimulationLiveData().removeObservers(lifecycleOwner);
      }

      @Override
      public void onSuccess(CreateSalaryEventData body) {
         view.hideLoading();
         // A body that carries an error is routed through onFail, which then also removes the
         // simulation observers.
         if (body.getError() != null) {
            onFail(body.getError(), body);
         } else {
            if (hasAcw0080Error(body)) {
               wizardLogic.setSalaryEventData(body);
               view.prepareNextStep();
               wizardLogic.setCancelled(true);
               view.showRetryTransfer(wizardLogic.getAmount());
            } else {
               wizardLogic.addStep(SingleTransferWizardLogic.WizardStep.Confirmation);
               view.prepareNextStep();
               view.showConfirmation(wizardLogic.getAmount());
            }
            view.storeSalaryRequest(salaryRequest);
            wizardLogic.getSimulationLiveData().removeObservers(lifecycleOwner);
         }
      }
   }

   /**
    * The two code groups in insufficientFundsErrorSet match the two limit branches of handleError.
    * Business-date codes need a non-null response; RET012474 goes to the crypto screen or
    * confirmation; RET012512 shows the server text. Limit codes on a non-future transfer lead to
    * the banker dialog for "I" or the salary event otherwise. Everything else, including limit
    * codes on future transfers, goes through handleError.
    */
   private class PrePerformCallback implements ResponseObserver.ResultListener<LocalTransferPrePerformData> {
      @Override
      public void onFail(BaseResponseData.DiscountResponseError error, LocalTransferPrePerformData data) {
         // Resets the model amount to the one that was actually sent, before any dialog reads
         // getAmount.
         wizardLogic.setAmount(wizardLogic.getTransferParams().getAmount());
         view.hideLoading();
         final ArrayList<String> insufficientFundsErrorSet = new ArrayList<>(
                 Arrays.asList("-104", "RET011607", "RET011952", "RET011931",
                         "-105", "RET011606", "RET011953", "RET011954",
                         "RET011925", "RET011926", "RET011927", "RET011928",
                         "RET011929", "RET011930", "RET011924"));
         if (data != null) {
            transferData = data;
            // Stored through setSourceAccount because handleError's limit branches read the
            // maximum back through getSourceAccount.
            wizardLogic.setSourceAccount(transferData.getMaxAmountAllowedForThisTransfer());
            transferData.setIsWF(data.getIsWF());
            view.storeSalaryData(transferData);
            view.updateTransferParams(wizardLogic.getTransferParams());
         }
         if ((error.getReturnedCode().equals("100") ||
                      error.getReturnedCode().equals("RET011950") ||
                      error.getReturnedCode().equals("RET011914")) && data != null) {
            if (screenId == view.getCurrentScreenId()) {
               showBusinessDateChangeDialog(new ParamsChangedListener(), data.getBusinessDate());
            }
         } else if ("RET012474".equals(error.getReturnedCode())) {
            view.prepareNextStep();
            businessDate = wizardLogic.getTransferParams().getBusinessDate();
            wizardLogic.setAccountName(businessDate);
            if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCrypto)) {
             view.showCryptoTransfer();
            } else confirmTransfer();
         } else if ("RET012512".equals(error.getReturnedCode())) {
             view.showActionError(error.getMsgText());
         } else if (insufficientFundsErrorSet.contains(error.getReturnedCode()) && !wizardLogic.isFuture()) {
            if ("I".equals(wizardLogic.getTransferParams().getTransferType())) {
               showImmediateBankerDialog();
            } else {
               submitSalaryEvent(wizardLogic.getAmount());
            }
         } else {
            setErrorCode(error.getReturnedCode());
            handleError(error, transferData);
         }
         wizardLogic.getPreperformLiveData().removeObservers(lifecycleOwner);
      }

      /**
       * failed stays false for no error, for a business-date code with pre-perform data, and for
       * RET012474, so these reach confirmTransfer. Example: RET012474 with isWF not "Y" and the
       * crypto pilot on shows the crypto screen, then still calls confirmTransfer. A business-date
       * code without pre-perform data, RET012512 or any other code ends in a general error.
       */
      @Override
      public void onSuccess(LocalTransferPrePerformData data) {
         view.hideLoading();
         view.prepareNextStep();
         boolean failed = false;
         BaseResponseData.DiscountResponseError error = data.getError();
         transferData = data;
         transferData.setIsWF(data.getIsWF());
         // Stores the maximum amount as the branch number, which later hints and banker-limit
         // messages read.
         wizardLogic.setBranchNumber(transferData.getMaxAmountAllowedForThisTransfer());
         view.storeSalaryData(transferData);
         if (error != null) {
            if (error.getReturnedCode().equals("100") || error.getReturnedCode().equals("RET011950") ||
                        error.getReturnedCode().equals("RET011914")) {
               LocalTransferPrePerformData.LocalTransferPrePerformBean prePerform = data.getLocalTransferPrePerform();
               if (prePerform != null) {
                  if (screenId == view.getCurrentScreenId()) {
                     showBusinessDateChangeDialog(new ParamsChangedListener(), prePerform.getBusinessDate());
                  }
               } else {
                  failed = true;
               }
            } else if ("RET012512".equals(error.getReturnedCode())) {
                view.showActionError(error.getMsgText());
                failed = true;
            } else if ("RET012474".equals(error.getReturnedCode())) {
               if (!"Y".equals(data.getIsWF())) {
                  if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCrypto)) {
                   view.prepareNextStep();
                   businessDate = wizardLogic.getTransferParams().getBusinessDate();
                   wizardLogic.setAccountName(businessDate);
                   view.showCryptoTransfer();
                  }
               }
            } else {
               failed = true;
            }
         }
         view.updateTransferParams(wizardLogic.getTransferParams());
         view.hideLoading();
         wizardLogic.getPreperformLiveData().removeObservers(lifecycleOwner);
         if (!failed) {
            businessDate = wizardLogic.getTransferParams().getBusinessDate();
            wizardLogic.setAccountName(businessDate);
            view.prepareNextStep();
            confirmTransfer();
         } else {
            view.showGeneralError();
         }
      }
   }

   /**
    * amount must parse as a double, since Double.valueOf throws NumberFormatException on null or
    * non-numeric text. The request always has exactly one beneficiary, and its total equals that
    * single entry's amount.
    */
   public void submitSalaryEvent(String amount) {
      view.showLoading();
      wizardLogic.setAmount(amount);
      TransferParams salaryRequest = new TransferParams();
      salaryRequest.setAccountNumber(view.getAccountNumber());
      salaryRequest.setEmployerType(1);
      salaryRequest.setTotalNumOfBeneficiaries(1);
      salaryRequest.setTotalEventAmount(Double.valueOf(amount));
      salaryRequest.setIsEventInLast10Days("N");
      salaryRequest.setIsSameEventFlag("N");
      salaryRequest.setPaymentDescription(wizardLogic.getPurpose());
      salaryRequest.setSinglePaymentClerkApprovalFlag("Y");
      salaryRequest.setUrn("");
      salaryRequest.setUrnFlag("");
      salaryRequest.setSalaryPaymentBlock(buildSalaryPaymentBlock());
      wizardLogic.createSalarySimulation(salaryRequest)
              .observe(lifecycleOwner, new ResponseObserver<>(new SalaryEventCallback(salaryRequest)));
   }

   /**
    * Requires initAmountWatcher to have run first, or null is passed to the view.
    */
   public void attachAmountWatcher() {
      view.attachWatcher(amountWatcher);
   }

   /**
    * The code is handled by the next handleError, or by the next edit through handlePendingError.
    */
   public void setErrorCode(String errorCode) {
      this.errorCode = errorCode;
   }

   public void setErrorMessage(String message) {
      this.errorMessage = message;
   }

   public interface SingleTransferView {

      void dismissDialog();

      void showPossibleAmount(String amountHint);

      void showGeneralError();

      void setAmountWatcher(AmountTextWatcher amountWatcher);

      void showActionError(String errorMessage);

      void showErrorWithDialog(String errorMessage, GenericPopupFragment.PopupCallback callback);

      void showRetryTransfer(String amount);

      void setAmountText(final String text);

      void updateTransferParams(LocalTransferParams params);

      void showTransferAmountLabel(String text);

      void setBusinessDate(final String amount);

      void showAmountLimitError(String description, String errorCode);

      void showLoading();

      void prepareNextStep();

      void showBalances(String balance, String availableBalance);

      void showError(String error);

      void showBusinessDateError(String amount, String errorMessage);

      void selectAccount(int position);

      void showConfirmation(String amount);

      void setVisibility(int visibility);

      void closeAndStartRegular();

      void storeSalaryData(SingleTransferDataInterface transferData);

      void storeSalaryRequest(TransferParams salaryRequest);

      void attachWatcher(AmountTextWatcher amountWatcher);

      void showCryptoTransfer();

      void hideLoading();

      int getCurrentScreenId();

      void showDialogWithCancel(String message, GenericPopupFragment.PopupCallback callback);

      void finish();

      String getAccountNumber();
   }

   /**
    * Right button resubmits the stored parameters with the similar-transfer check set to "False";
    * cancelling calls closeAndStartRegular.
    */
   private class SimilarTransferExitListener implements GenericPopupFragment.PopupCallback {

      @Override
      public void onLeftClick() {
         view.dismissDialog();
      }

      @Override
      public void onRightClick() {
         wizardLogic.getTransferParams().setCheckIfSimilarTransferExecutedToday("False");
         submitTransfer(null, null);
      }

      @Override
      public void onPopupCancelled() {
         view.closeAndStartRegular();
      }
   }

   /**
    * Maps a salary-event error code to a message. Codes with nested severity switches show nothing
    * for unlisted severities, except 362 to 364, which fall back to the general error. error and
    * its returned code must be non-null, and so must severityCode whenever a nested switch is
    * reached, since switching on a null String throws NullPointerException.
    */
   public void handleSalaryError(BaseResponseData.DiscountResponseError error, CreateSalaryEventData body) {
      final String severityCode = error.getSeverityCode();
      switch (error.getReturnedCode()) {
         case "255":
            view.showError(context.getString(R.string.system_error));
            break;
         case "305":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "306":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "9":
            view.showError(context.getString(R.string.transfer_banker_approve_error9));
            break;
         case "202":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "203":
            switch (severityCode) {
               case "2":
                  view.showError(context.getString(R.string.beneficiary_details_error));
                  break;
               case "9":
                  view.showError(context.getString(R.string.failed_transfer_error1));
                  break;
            }
            break;
         case "204":
            switch (severityCode) {
               case "2":
                  view.showError(context.getString(R.string.beneficiary_details_error));
                  break;
               case "9":
                  view.showError(context.getString(R.string.error_204_single));
                  break;
            }
            break;
         case "304":
            view.showError(context.getString(R.string.error_304_single));
            break;
         case "307":
            view.showError(context.getString(R.string.error_307));
            break;
         case "334":
            view.showError(context.getString(R.string.error_334));
            break;
         case "357":
            // Codes 357 to 360 share this form: the banker max-amount message filled with
            // getBranchNumber, or the general error when it is empty.
            if(wizardLogic.getBranchNumber() != null &&
                       !wizardLogic.getBranchNumber().isEmpty()) {
               String text = context.getResources().getString(R.string.transfer_banker_approve_max_amount_error,
                       wizardLogic.getBranchNumber());
               view.showError(text);
            } else {
               view.showGeneralError();
            }
            break;
         case "360":
            if(wizardLogic.getBranchNumber() != null &&
                       !wizardLogic.getBranchNumber().isEmpty()) {
               String text = context.getResources().getString(R.string.transfer_banker_approve_max_amount_error,
                       wizardLogic.getBranchNumber());
               view.showError(text);
            } else {
               view.showGeneralError();
            }
            break;
         case "356":
            view.showError(context.getString(R.string.error_356));
            break;
         case "329":
            view.showError(context.getString(R.string.error_316));
            break;
         case "301":
            view.showError(context.getString(R.string.transfer_error301));
            break;
         case "316":
            view.showError(context.getString(R.string.error_316));
            break;
         case "314":
            view.showError(context.getString(R.string.authorization_error3));
            break;
         case "315":
            view.showError(context.getString(R.string.error_214));
            break;
         case "214":
            view.showError(context.getString(R.string.authorization_error4));
            break;
         case "215":
            view.showError(context.getString(R.string.error_214));
            break;
         case "212":
            view.showError(context.getString(R.string.error_212));
            break;
         case "211":
            view.showError(context.getString(R.string.authorization_error1));
            break;
         case "208":
            view.showError(context.getString(R.string.manager_single));
            break;
         case "207":
            switch (severityCode) {
               case "9":
                  view.showError(context.getString(R.string.enter_beneficiary_details_error));
                  break;
            }
            break;
         case "206":
            switch (severityCode) {
               case "9":
                  view.showError(context.getString(R.string.employer_number_error));
                  break;
            }
            break;
         case "250":
            view.showError(context.getString(R.string.error_250));
            break;
         case "252":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "253":
            view.showError(context.getString(R.string.error_253));
            break;
         case "205":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "254":
            view.showError(context.getString(R.string.beneficiary_details_error));
            break;
         case "351":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "350":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "358":
            if(wizardLogic.getBranchNumber() != null &&
                       !wizardLogic.getBranchNumber().isEmpty()) {
               String text = context.getResources().getString(R.string.transfer_banker_approve_max_amount_error,
                       wizardLogic.getBranchNumber());
               view.showError(text);
            } else {
               view.showGeneralError();
            }
            break;
         case "359":
            if(wizardLogic.getBranchNumber() != null &&
                       !wizardLogic.getBranchNumber().isEmpty()) {
               String text = context.getResources().getString(R.string.transfer_banker_approve_max_amount_error,
                       wizardLogic.getBranchNumber());
               view.showError(text);
            } else {
               view.showGeneralError();
            }
            break;
         case "353":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "352":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "354":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "355":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "201":
            switch (severityCode) {
               case "9":
                  view.showError(context.getString(R.string.beneficiary_details_failed_error));
                  break;
               case "2":
                  // Severity "2" opens the retry screen with the current amount instead of a
                  // message.
                  view.showRetryTransfer(wizardLogic.getAmount());
                  break;
            }
            break;
         case "312":
            view.showError(context.getString(R.string.error_212));
            break;
         case "229":
            view.showError(context.getString(R.string.error_316));
            break;
         case "213":
            view.showError(context.getString(R.string.authorization_error2));
            break;
         case "313":
            view.showError(context.getString(R.string.authorization_error2));
            break;
         case "311":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "302":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "388":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "303":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         case "333":
            // Takes both the date and the amount from the response and saves the date in
            // businessDate for the next submit; without a body it shows the general error.
            if (body != null) {
               this.businessDate = body.getBusinessDate();
               String nbf = DateHelper.formatDisplayDate(body.getBusinessDate());
               String text = context.getResources().getString(R.string.business_date_error, nbf);
               String amount = body.getTransferAmount();
               view.showBusinessDateError(amount, text);
            } else {
               view.showGeneralError();
            }
            break;
         case "362":
            switch (severityCode) {
               case "9":
                  view.showRetryTransfer(wizardLogic.getAmount());
                  break;
               default:
                  view.showGeneralError();
                  break;
            }
            break;
         case "363":
            switch (severityCode) {
               case "9":
                  view.showRetryTransfer(wizardLogic.getAmount());
                  break;
               default:
                  view.showGeneralError();
                  break;
            }
            break;
         case "364":
            switch (severityCode) {
               case "9":
                  view.showRetryTransfer(wizardLogic.getAmount());
                  break;
               default:
                  view.showGeneralError();
                  break;
            }
            break;
         case "361":
            view.showError(context.getString(R.string.failed_transfer_error1));
            break;
         default:
            view.showGeneralError();
      }
   }

   /**
    * The response body is ignored; both success and failure only count as one of the three startup
    * answers.
    */
   private class ApprovalStatusCallback implements ResponseObserver.ResultListener<DropalData> {

      @Override
      public void onFail(BaseResponseData.DiscountResponseError error, DropalData body) {
         completedRequests++;
         onRequestsCompleted();
      }

      @Override
      public void onSuccess(DropalData body) {
         completedRequests++;
         onRequestsCompleted();
      }
   }
}
