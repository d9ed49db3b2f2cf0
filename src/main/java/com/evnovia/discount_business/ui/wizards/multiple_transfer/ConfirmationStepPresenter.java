/*
 * Drives the confirmation step of a wizard that pays many beneficiaries, either salaries or
 * transfers, from one account. showConfirmation and showAmountSummary build summary adapters from
 * the salary event and the beneficiary list, and both push the total into the shared
 * SalaryTransferState. submit either reports the summary straight to the view or sends a
 * create-salary request asynchronously. The response listener then routes each return code and
 * severity to a business-date prompt, a pending-approval result, a read-only fatal state or a
 * localized error message. If requiresConfirmation is set, showConfirmation must have run with a
 * non-null salary event before submit, because that path reads confirmData.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentEntry;
import com.evnovia.discount_business.network.requests.transfers.CreateSalaryActiveRequest;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;
import app.format.FormatUtils;
import com.evnovia.discount_business.ui.wizards.single_transfer.TransferSummaryHeaderAdapter;
import app.salary.transfer.SalaryTransferState;
import wizard.SolbelioViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the wizard's collected inputs and turns the view's actions into summary display or a
 * network submission, reporting each outcome back through MultipleTransferView.
 */
class ConfirmationStepPresenter
{
	private final SolbelioViewModel session;
	protected MultipleTransferView view;
	private final Context context;
	private CreateSalaryEventData salaryEvent;
	private String reference;
	private String description;
	private ArrayList<BeneficiaryEntryBean> beneficiaries;
	private MultipleTransferWizardActivity.EmployerType wizardType;
	private final boolean requiresConfirmation;
	private final ActionsStatusItemClass actionsStatus;
	private TransferSummaryHeaderAdapter amountSummary;
	private final boolean salaryMode;
	private final String currencyCode;
	private final String branchCode;
	private final String accountType;

	/**
	 * Set only by showConfirmation, and left null until that method runs with a salary event.
	 */
	private TransferSummaryAdapter confirmData;

	/**
	 * Shared wizard state. This presenter writes the total amount into it, and on a 330 response
	 * also the read-only flag and the returned event.
	 */
	private SalaryTransferState wizardState;

	/**
	 * Stores the values unchanged and does no work, so nothing is shown or sent until a show or
	 * submit method is called.
	 */
	public ConfirmationStepPresenter(SolbelioViewModel session, SalaryTransferState wizardState, MultipleTransferView view, Context context, CreateSalaryEventData salaryEvent, String reference, String description, ArrayList<BeneficiaryEntryBean> beneficiaries, MultipleTransferWizardActivity.EmployerType type, boolean requiresConfirmation, ActionsStatusItemClass actionsStatus, boolean salaryMode, String currencyCode, String branchCode, String accountType)
	{
		this.session = session;
		this.view = view;
		this.context = context;
		this.salaryEvent = salaryEvent;
		this.reference = reference;
		this.description = description;
		this.beneficiaries = beneficiaries;
		this.wizardType = type;
		this.actionsStatus = actionsStatus;
		this.requiresConfirmation = requiresConfirmation;
		this.salaryMode = salaryMode;
		this.currencyCode = currencyCode;
		this.branchCode = branchCode;
		this.accountType = accountType;

		this.wizardState = wizardState;

	}

	/**
	 * Does nothing without a salary event. Otherwise it builds the adapter from the stored inputs
	 * plus the state's enabled flag and hands it to the view.
	 */
	public void showConfirmation()
	{
		if (salaryEvent != null)
		{
			confirmData = new TransferSummaryAdapter(session, salaryEvent, reference, description, beneficiaries, actionsStatus, salaryMode, currencyCode, branchCode, accountType, wizardState.getEnabled(), context);

			view.showConfirmation(confirmData);

		}

	}

	/**
	 * With requiresConfirmation the view gets the adapter's notes, its maximum transfer amount and
	 * the beneficiary count, and success is reported with no server result. Otherwise the request
	 * is built from scratch and sent.
	 */
	public void submit()
	{
		if (requiresConfirmation)
		{
			view.showSummaryDetails(confirmData.getNotes(), confirmData.getMaxTransferAmount(), String.valueOf(beneficiaries.size()));
			view.showSuccess(null);
		} else
		{
			// Passing null makes sendCreateSalaryRequest build a new payload instead of reusing
			// one.
			sendCreateSalaryRequest(null);
		}

	}

	/**
	 * Popup callback for the business-date prompt. It keeps the pending payload and the date the
	 * server proposed, so the yes button can resend them together.
	 */
	@SuppressLint("ParcelCreator")
	private class DateConfirmListener implements GenericPopupFragment.PopupCallback
	{
		private final SalaryPaymentData transfer;
		private final String date;

		public DateConfirmListener(SalaryPaymentData transfer, String date)
		{
			super();
			this.transfer = transfer;
			this.date = date;
		}

		/**
		 * In the builder, the left button carries the "no" label. This handler leaves the wizard.
		 */
		@Override
		public void onLeftClick()
		{
			// leave wizard
			view.goBack();
		}

		/**
		 * Stamps the server's business date onto the same payload object. Because that object is
		 * non-null, sendCreateSalaryRequest sends it as is rather than rebuilding it.
		 */
		@Override
		public void onRightClick()
		{
			transfer.setBusinessDate(date);
			// resend approved, with date
			sendCreateSalaryRequest(transfer);
		}

		/**
		 * Dismissing the popup takes no action, so the user stays on the step with nothing resent.
		 */
		@Override
		public void onPopupCancelled()
		{
		}
	}

	private void showBusinessDateWarning(SalaryPaymentData transfer, String date)
	{
		// The server date arrives as yyyyMMdd and is reordered to dd/MM/yyyy before it is placed
		// between the two localized sentences.
		String businessDate = context.getResources().getString(R.string.in_addittion1) + " " + DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yyyy") + ". " + context.getResources().getString(R.string.do_you_wish_to_continue);
		GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
				.setTitleRes(R.string.attention)
				.setMessage(businessDate)
				.setRightButtonRes(R.string.yes)
				.setLeftButtonRes(R.string.no)
				.build();
		popup.setListener(new DateConfirmListener(transfer, date));
		// The cast needs the stored context to be a MultipleTransferWizardActivity; any other
		// context throws ClassCastException here.
		popup.showDialog(((MultipleTransferWizardActivity) context).getSupportFragmentManager());
	}

	/**
	 * Without a salary event nothing is shown. The amount comes from the beneficiary list, while
	 * the count comes from the server's event, so the two can differ.
	 */
	public void showAmountSummary()
	{
		if (salaryEvent != null)
		{
			// Also writes the total into wizardState as a side effect.
			String amount = calculateTotalAmount();
			String totalNumOfBeneficiaries = salaryEvent.getCreateSalaryEvent().getTotalNumOfBeneficiaries();
			view.showTotals(amount, totalNumOfBeneficiaries);

			this.amountSummary = new TransferSummaryHeaderAdapter(context, amount, totalNumOfBeneficiaries);
			view.showSummary(amountSummary);
		}
	}

	/**
	 * Maps severity-2 return codes to localized messages.
	 */
	private HashMap<String,String> buildManagerErrorMap() {
		// Severity-2 lookup: 201 gets its own text and 206, 207 and 208 share the manager text.
		// Any other code yields null.
		HashMap<String, String> messages = new HashMap<String, String>();
		messages.put("201", context.getResources().getString(R.string.error_2201));
		messages.put("208", context.getResources().getString(R.string.manager));
		messages.put("207", context.getResources().getString(R.string.manager));
		messages.put("206", context.getResources().getString(R.string.manager));
		return messages; 
	}
	
	/**
	 * Rebuilt on every error so that codes 357 to 360 can carry the server's own message text.
	 * Many codes share one resource, for example 302, 334 and 350 to 355 all map to error_202.
	 */
	private HashMap<String,String> buildErrorMessages(String msgText) {
		HashMap<String, String> messages = new HashMap<String, String>();
		
		messages.put("301", context.getResources().getString(R.string.error_301));
		messages.put("302", context.getResources().getString(R.string.error_202));
		messages.put("303", context.getResources().getString(R.string.error_203));
		messages.put("304", context.getResources().getString(R.string.error_204));
		messages.put("305", context.getResources().getString(R.string.error_203));
		messages.put("306", context.getResources().getString(R.string.error_203));
		messages.put("307", context.getResources().getString(R.string.error_307));
		
		messages.put("311", context.getResources().getString(R.string.error_214));
		messages.put("312", context.getResources().getString(R.string.error_212));
		messages.put("313", context.getResources().getString(R.string.error_213));
		messages.put("314", context.getResources().getString(R.string.error_214));
		messages.put("315", context.getResources().getString(R.string.error_214));
		messages.put("316", context.getResources().getString(R.string.error_316));

		messages.put("329", context.getResources().getString(R.string.error_229));

		messages.put("199", context.getResources().getString(R.string.error_250));

		messages.put("201", context.getResources().getString(R.string.error_201));
		messages.put("202", context.getResources().getString(R.string.error_202));
		messages.put("203", context.getResources().getString(R.string.error_203));
		messages.put("204", context.getResources().getString(R.string.error_204));
		messages.put("205", context.getResources().getString(R.string.error_203));
		
		// These two codes map to fixed literal strings, not localized resources.
		messages.put("331", "10days");
		messages.put("332", "2month");
		
		String errText;
		// The text for 211 depends on the wizard type, and any other type gets an empty string.
		switch (this.wizardType) {
		case SalaryPayment:
			errText = context.getResources().getString(R.string.error_211_salary);
			break;
		case MultiBeneficiaries:
			errText = context.getResources().getString(R.string.error_211_transfer);
			break;
		default:
			errText = "";
		}
		messages.put("211", errText);
		
		messages.put("212", context.getResources().getString(R.string.error_212));
		messages.put("213", context.getResources().getString(R.string.error_213));
		messages.put("214", context.getResources().getString(R.string.error_214));
		
		messages.put("334", context.getResources().getString(R.string.error_202));
		messages.put("215", context.getResources().getString(R.string.error_214));
		
		messages.put("229", context.getResources().getString(R.string.error_229));
		
		messages.put("250", context.getResources().getString(R.string.error_250));
		
		messages.put("252", context.getResources().getString(R.string.error_202));
		messages.put("253", context.getResources().getString(R.string.error_253));
		messages.put("254", context.getResources().getString(R.string.beneficiaries_error_254_text));
		
		messages.put("350", context.getResources().getString(R.string.error_202));
		messages.put("351", context.getResources().getString(R.string.error_202));
		
		messages.put("352", context.getResources().getString(R.string.error_202));
		messages.put("353", context.getResources().getString(R.string.error_202));
		messages.put("354", context.getResources().getString(R.string.error_202));
		messages.put("355", context.getResources().getString(R.string.error_202));		
		
		// these codes show the server's own message text
		messages.put("356", context.getResources().getString(R.string.error_356));
		messages.put("357", msgText);
		messages.put("358", msgText);
		messages.put("359", msgText);
		messages.put("360", msgText);
		
		messages.put("361", context.getResources().getString(R.string.error_202));
		messages.put("388", context.getResources().getString(R.string.error_203));
		
		return messages;
	}


	/**
	 * Adds every non-empty transfer amount and skips blank ones. For example, "100.5", "" and "20"
	 * sum to 120.5, which is then passed to formatCents.
	 */
	private String calculateTotalAmount() {
		double totalAmount = 0;
		for (int i = 0; i < beneficiaries.size(); i++)
		{
			String transferAmount = beneficiaries.get(i).getTransferAmount();
			if (FormatUtils.hasText(transferAmount))
			{
				totalAmount += FormatUtils.parseLocalizedDouble(transferAmount);
			}
		}
		// Stores the same formatted total in the shared state so later steps see the amount that
		// was displayed.
		wizardState.setAmount(FormatUtils.formatCents(totalAmount));
		return FormatUtils.formatCents(totalAmount);
	}

	/**
	 * Since && binds tighter than ||, each line pairs one code with one severity. 206, 207 and 208
	 * count only at severity 2, and 362, 363 and 364 only at severity 9.
	 */
	private boolean isManagerApprovalError(BaseResponseData.DiscountResponseError error) {
		return error.getReturnedCode().equals("206") && error.getSeverityCode().equals("2") ||
				error.getReturnedCode().equals("362") && error.getSeverityCode().equals("9") ||
				error.getReturnedCode().equals("363") && error.getSeverityCode().equals("9") ||
				error.getReturnedCode().equals("364") && error.getSeverityCode().equals("9") ||
				error.getReturnedCode().equals("208") && error.getSeverityCode().equals("2") ||
				error.getReturnedCode().equals("207") && error.getSeverityCode().equals("2");
	}

	/**
	 * Chooses the message by severity. Severity 9 uses the full map, severity 2 the manager map,
	 * and any other or null severity falls back to the 213 text. A code missing from the chosen
	 * map passes null to showErrorMessage.
	 */
	private void handleError(BaseResponseData.DiscountResponseError error)
	{
		String code = error.getReturnedCode();
		String severity = error.getSeverityCode();
		HashMap<String, String> errors = buildErrorMessages(error.getMsgText());
		HashMap<String, String> managerErrors = buildManagerErrorMap();
		String errorMsgID;
	
		if (severity != null)
		{
			if (severity.equals("9"))
			{
				// The lookup runs before the fatal check, but for 330 and 254 the result is
				// discarded because the method returns early.
				errorMsgID = errors.get(code);
				
				// if specific fatal error
				if (code.equals("330") || code.equals("254"))
				{
					view.showFatalError();
					return;
				}

			} else if (severity.equals("2"))
			{
				// At severity 2 only 201, 206, 207 and 208 resolve. Code 201 is not a
				// manager-approval error, so it reaches showErrorMessage with its own text.
				errorMsgID = managerErrors.get(code);
				
				// error 203 OR 204
				if (code.equals("203") || code.equals("204")) {
					view.showFatalError();
					return;
				}
				
				// Only 206, 207 and 208 can match here, because the severity-9 pairs never reach
				// this branch.
				if ((isManagerApprovalError(error))) {
					view.showManagerMessage(errorMsgID);
					return;
				}
			}
			else
			{
				errorMsgID = errors.get("213");
			}

			view.showErrorMessage(errorMsgID);

		} else
		{
			view.showErrorMessage(errors.get("213"));

		}
	}

	

	// REST REQUESTS
	private class SalaryRequestListener implements CreateSalaryActiveRequest.CreateSalaryActiveRequestListener
	{
		/**
		 * The exact payload that was sent, kept so the business-date prompt can update it and
		 * resend it.
		 */
		private final SalaryPaymentData salaryRequest;

		public SalaryRequestListener(SalaryPaymentData salaryRequest)
		{
			this.salaryRequest = salaryRequest;
		}

		@Override
		public void onCreateSalaryActiveRequestReceived(CreateSalaryEventData result)
		{
			// The progress indicator is hidden before any branch, so every received response
			// clears it.
			view.hideConfirmationProgress();
			BaseResponseData.DiscountResponseError resError = result.getError();

			if (resError != null)
			{
				// 333 at severity 9 means the server proposed another business date. The user is
				// asked to accept it, and the date is read from the returned event.
				if (resError.getReturnedCode().equals("333") && resError.getSeverityCode().equals("9"))
				{
					showBusinessDateWarning(salaryRequest, result.getCreateSalaryEvent().getBusinessDate());

				} else if (isManagerApprovalError(resError))
				{
					// A manager-approval code is still treated as a completed submission: the
					// manager text, the pending state and success with the result are all shown.
					view.showManagerMessage(context.getResources().getString(R.string.manager));
					view.showPendingApproval();
					view.showSuccess(result);
	
				} else if(resError.getReturnedCode().equals("330") && resError.getSeverityCode().equals("9"))
				{
					// Marks the wizard read-only and stores the returned event before the fatal
					// screen. This branch catches 330 before handleError, which would only show
					// the fatal error.
					wizardState.setReadOnly(true);
					wizardState.setSalaryEvent(result);
					view.showFatalError();

				} else
				{
					handleError(resError);
				}
			} else
			{
				// success
				view.showSuccess(result);
			}

		}

		@Override
		public void onCreateSalaryActiveRequestFailed(BaseResponseData.DiscountResponseError error)
		{
			// Transport failures go through the same code mapping as server errors, and the
			// progress indicator is hidden afterwards.
			handleError(error);
			view.hideConfirmationProgress();

		}
	}

	/**
	 * Unlike calculateTotalAmount, this sums every beneficiary without skipping blank amounts.
	 */
	private String sumTransferAmounts()
	{
		double sum = 0;
		for (int i = 0; i < beneficiaries.size(); i++)
		{
			sum += FormatUtils.parseLocalizedDouble(beneficiaries.get(i).getTransferAmount());
		}
		return FormatUtils.formatCents(sum);
	}

	/**
	 * Sends nothing and shows no progress without a salary event. A non-null salaryRequest is
	 * resent unchanged apart from the entry list built here.
	 */
	private void sendCreateSalaryRequest(SalaryPaymentData salaryRequest)
	{
		if (salaryEvent != null)
		{
			view.showConfirmationProgress();
			// sum transfer amounts
			String transferAmount = sumTransferAmounts();
			// Overwrites the shared amount with the total that is actually sent.
			wizardState.setAmount(transferAmount);

			// loop on beneficiaries and build entries array
			ArrayList<SalaryPaymentEntry> entryList = new ArrayList<SalaryPaymentEntry>();
			SalaryPaymentEntry entry = null;
			// The cached bank list decides, for each beneficiary, which identifier goes into the
			// last entry field.
			BankListData bankList = DiscountApplication.cacheManager.getBanks();
			for (BeneficiaryEntryBean bean : beneficiaries)
			{
				// The last argument is the beneficiary ID when isPalestinianBank is true for the
				// beneficiary's bank, and the bean's identifier otherwise.
				entry = new SalaryPaymentEntry(
						bean.getBeneficiarySerialNumber(),
						bean.getBeneficiaryBank(),
						bean.getBeneficiaryBranch(),
						bean.getBeneficiaryAccount(),
						bean.getBeneficiaryName(),
						bean.getTransferAmount(),
						bean.getNote(),
						bean.getBeneficiaryID(),
						bankList.isPalestinianBank(bean.getBeneficiaryBank()) ? bean.getBeneficiaryID() : bean.getIdentifier()
						);

				entryList.add(entry);

			}

			SalaryPaymentData.SalaryPaymentBlock salaryPaymentBlock = new SalaryPaymentData.SalaryPaymentBlock(entryList);
			// The session URN comes from the server's event, so the request is tied to the event
			// created earlier.
			String solbelioSession = salaryEvent.getCreateSalaryEvent().getSolbelioModeInfo().getURN();

			// build request
			if (salaryRequest == null)
			{
				// The type code is the enum ordinal plus one, so the first EmployerType constant
				// sends "1". The count and the total are taken from the same beneficiary list used
				// for the entries.
				salaryRequest = new SalaryPaymentData(solbelioSession, String.valueOf(wizardType.ordinal() + 1), String.valueOf(beneficiaries.size()), transferAmount, salaryPaymentBlock, null, reference, view.getAccountNumber());
			}

			// send async request
			CreateSalaryActiveRequest request = new CreateSalaryActiveRequest(new SalaryRequestListener(salaryRequest));
			request.setParams(salaryRequest);
			// The call returns at once, and the outcome arrives later at SalaryRequestListener,
			// which hides the progress indicator.
			DiscountApplication.networkManager.sendAsync(request);
		}

	}

	/**
	 * The screen contract this presenter drives. The hosting screen implements it to show
	 * progress, summaries, outcomes and errors, and to supply the account number for the request.
	 */
	public interface MultipleTransferView
	{
		void showConfirmationProgress();

		void showErrorMessage(String errorMsg);

		void showSuccess(CreateSalaryEventData success);

		void showConfirmation(TransferSummaryAdapter confirmData);

		void hideConfirmationProgress();

		void showTotals(String amount, String totalNumOfBeneficiaries);

		void showFatalError();

		String getAccountNumber();

		void goBack();

		void showManagerMessage(String errorMsgID);

		void showPendingApproval();

		void showSummary(TransferSummaryHeaderAdapter amountSummary);

		void showSummaryDetails(String currencyCode, String branchCode, String numOfBeneficiaries);

	}
}
