/*
 * Drives the confirmation step of a single transfer: it makes sure the beneficiary's branch data
 * is cached, builds the summary adapters and performs the transfer. startSession resets a
 * request/response counter pair and requests branches only when needed; showSummary runs once
 * every request has answered, or at once when none was sent. startTransfer and retryTransfer go
 * through performTransfer, which either creates a salary payment or performs a local transfer,
 * depending on the view model's confirmed flag. LiveData results reach SalaryResultListener or
 * PerformResultListener, which report through SessionCallback, and failures go to
 * handleTransferError, which maps returned codes to messages or navigation.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.transfers.LocalTransferPerformData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentEntry;
import com.evnovia.discount_business.network.requests.branches.BranchesRequest;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;
import wizard.SolbelioViewModel;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;

public class SingleTransferConfirmationPresenter
{
	private final SessionCallback callback;
	private final Context context;
	private final SingleTransferBeneficiary beneficiary;
	private final int stepNumber;
	private final String reference;
	private final String note;
	private final boolean reTransfer;
	private final SolbelioViewModel solbelioViewModel;

	private LifecycleOwner lifecycleOwner;
	private SingleTransferViewModel viewModel;
	/**
	 * requestCount counts branch requests sent in this session and responseCount counts answers;
	 * showSummary fires when the two match.
	 */
	private int requestCount;
	private int responseCount;
	private SingleTransferDataInterface transferData;
	private ActionsStatusItemClass actionsStatusItem;

	public SingleTransferConfirmationPresenter(SolbelioViewModel solbelioViewModel,SessionCallback callback, Context context, SingleTransferBeneficiary beneficiary, SingleTransferDataInterface transferData, int stepNumber, ActionsStatusItemClass actionsStatusItem, boolean reTransfer, String reference, String note, SingleTransferViewModel viewModel, LifecycleOwner lifecycleOwner)
	{

		this.callback = callback;
		this.context = context;
		this.beneficiary = beneficiary;
		this.transferData = transferData;
		this.stepNumber = stepNumber;
		this.actionsStatusItem = actionsStatusItem;
		this.reTransfer = reTransfer;
		this.reference = reference;
		this.note = note;
		this.viewModel = viewModel;
		this.lifecycleOwner = lifecycleOwner;
		this.solbelioViewModel = solbelioViewModel;
	}

	private void announceTransferRequest(String amount, String accountNum)
	{
		// Only announced when accessibility is on. The second argument is what showSummary passes,
		// which is the beneficiary name.
		if (AccessibilityHelper.isAccessibilityEnabled(context))
		{
			String costString = context.getResources().getString(R.string.asked_to_transfer) + " " + Currency.getCurrencySymbol("ILS") + amount + " " + "למוטב " + accountNum;
			callback.announce(costString);
		}
	}

	private SalaryPaymentData.SalaryPaymentBlock buildPaymentBlock()
	{
		// The payment block holds exactly one entry, built from the beneficiary and the view
		// model's amount.
		ArrayList<SalaryPaymentEntry> entries = new ArrayList<>();

		SalaryPaymentEntry paymentEntry = new SalaryPaymentEntry("1", beneficiary.getBank(), beneficiary.getBranch(), beneficiary.getAccountNumber(), beneficiary.getName(), viewModel.getAmount(), "", beneficiary.getDescription(), "1234");

		entries.add(paymentEntry);

		return new SalaryPaymentData.SalaryPaymentBlock(entries);
	}

	private String getTransferTypePreference()
	{
		SharedPreferences globalPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The key is suffixed with the user id, so each user keeps a separate value; "N" is
		// returned when nothing is stored.
		String transferType = globalPrefs.getString("TransferType" + DiscountApplication.cacheManager.getUserId(), "N");

		return transferType;
	}

	private boolean hasBranchConfig()
	{
		Boolean valid = true;
		if (beneficiary == null)
		{
			valid = false;
		}

		// The method yields true only when the cache has a non-empty branch name for the
		// beneficiary's bank and branch.
		String branches = DiscountApplication.cacheManager.getBranchName(beneficiary.getBank(), beneficiary.getBranch());

		if (branches == null || branches.isEmpty())
		{
			valid = false;
		}

		return valid;
	}

	private void onBranchRequestDone()
	{
		// Called on both success and failure, so a failed branch request still lets the summary
		// appear.
		responseCount++;
		if (responseCount == requestCount)
		{
			showSummary();
		}
	}

	private void requestBranches()
	{
		// Counted before sending so that onBranchRequestDone compares against it.
		requestCount++;
		callback.showProgress();


		BranchesRequest<BranchesData> bankBranchesRequest = new BranchesRequest<>(new SingleTransferConfirmationPresenter.BranchesListener());
		bankBranchesRequest.setParams(beneficiary.getBank());
		DiscountApplication.networkManager.sendAsync(bankBranchesRequest);
	}

	private void performTransfer(final LocalTransferParams existingParams)
	{
		// A confirmed transfer goes through the salary-payment service with transferData;
		// otherwise a local transfer is performed.
		if (viewModel.isConfirmed())
		{
			performSalaryTransfer(transferData);
		}
		else
		{

			LocalTransferParams params = null;
			// With no params, fresh ones are built from the callback's account, the beneficiary
			// and the view model; params coming from ParamsListener after a failure are reused as
			// they are.
			if (existingParams == null)
			{
				params = new LocalTransferParams(callback.getAccountNumber(), beneficiary.getBank(), beneficiary.getBranch(), beneficiary.getAccountNumber(), beneficiary.getName(), viewModel.getAccountName(), viewModel.getAmount(), viewModel.getPurpose(), "False");
				params.setTransferType(viewModel.getBankNumber());

			}
			else
			{
				params = existingParams;
			}

			// The observer is tied to lifecycleOwner, and the listener keeps params so a failure
			// can hand them back for a retry.
			viewModel.performLocalTransfer(params).observe(lifecycleOwner, new ResponseObserver<LocalTransferPerformData>(new SingleTransferConfirmationPresenter.PerformResultListener(params)));
		}
	}

	private void performSalaryTransfer(SingleTransferDataInterface transferInfo)
	{
		callback.showProgress();

		// Cleared before each salary request; handleTransferError sets it again for codes 362–364
		// with severity "9" and code 206 with severity "2".
		viewModel.setValidated(false);
		SalaryPaymentData.SalaryPaymentBlock paymentBlock = buildPaymentBlock();

		SalaryPaymentData salaryData = new SalaryPaymentData(transferData.getURN(), "1", "1", viewModel.getAmount(), paymentBlock, null, transferInfo.getPaymentDescription(), callback.getAccountNumber());

		if (viewModel.hasPaymentId)
		{
			salaryData.setPaymentID(viewModel.paymentId);
		}

		//set the clerk approve flag to y
		salaryData.setSinglePaymentClerkApprovalFlag("Y");

		salaryData.setURNFlag(transferData.getURNFlag());

		if (viewModel.hasPaymentId)
		{
			salaryData.setPaymentID(viewModel.paymentId);
		}

		viewModel.createSalaryActive(salaryData).observe(lifecycleOwner, new ResponseObserver<CreateSalaryEventData>(new SingleTransferConfirmationPresenter.SalaryResultListener()));
	}

	public void startTransfer()
	{
		// Unlike retryTransfer, starting a transfer shows progress first.
		callback.showProgress();
		performTransfer(null);
	}

	public View wrapContinueButton(View body)
	{
		View result = body;

		if (transferData != null)
		{
			String wfString = transferData.getIsWF();

			// A workflow flag of "Y" or an actions-status item swaps the body for a continue
			// button; otherwise the body is returned unchanged. showSummary uses the same test to
			// finish the step.
			if ((wfString != null && wfString.equals("Y")) || actionsStatusItem != null)
			{
				BottomContinueButtonView continueButtonView = new BottomContinueButtonView(context, false);
				continueButtonView.setOnClickListener(new SingleTransferConfirmationPresenter.ContinueClickListener());
				result = continueButtonView;
			}
		}

		return result;
	}

	public void startSession()
	{
		// Computed before the counters reset; a missing branch name triggers a request only on
		// this presenter's own step.
		boolean hasBranchConfig = hasBranchConfig();

		requestCount = 0;
		responseCount = 0;
		callback.showProgress();

		if ((callback.getStepNumber() == this.stepNumber) && !hasBranchConfig)
		{
			requestBranches();
		}

		//non of the above was triggered, so just continue
		if (requestCount == 0)
		{
			// When a request was sent, showSummary waits for onBranchRequestDone instead.
			showSummary();
		}
	}

	public void retryTransfer()
	{
		performTransfer(null);
	}

	public void resetTransferTypeStep()
	{

		String transferType = getTransferTypePreference();
		// For any stored type other than "N", the TransferType step is removed if present and
		// countLiveData is set to 1. onBranchesDone is called in every case.
		if (!transferType.equals("N"))
		{
			ArrayList<SingleTransferWizardLogic.WizardStep> steps = viewModel.getStepList();
			if (steps.contains(SingleTransferWizardLogic.WizardStep.TransferType))
			{
				viewModel.removeStep(SingleTransferWizardLogic.WizardStep.TransferType);

				viewModel.countLiveData.setValue(1);
			}
		}


		callback.onBranchesDone();
	}

	public void showSummary()
	{
		if (transferData != null)
		{
			callback.updateSimulation(transferData);

			// The amount from transferData wins when it has text; otherwise the view model's
			// amount is used.
			final String transferAmount = FormatUtils.hasText(transferData.getTransferAmount()) ? transferData.getTransferAmount() : viewModel.getAmount();
			final String accountName = beneficiary.getName();

			TransferSummaryHeaderAdapter title = new TransferSummaryHeaderAdapter(context, transferAmount, accountName);
			callback.setSummaryAdapter(title);
			announceTransferRequest(transferAmount, accountName);
			String endString = callback.getStepTitle();

			// Solbelio data reaches the adapter only while the Solbelio view model is pending and
			// holds current data; otherwise null.
			final SolbelioData solbelioData = (solbelioViewModel.isPending() && solbelioViewModel.currentSolbelioData() != null) ? solbelioViewModel.currentSolbelioData() : null;

			SingleTransferSummaryAdapter adapter = new SingleTransferSummaryAdapter(context, transferData, beneficiary, viewModel.getPurpose(), actionsStatusItem, reTransfer, reference, note, endString, solbelioData, viewModel.getBankNumber(), viewModel.getDescription(), new SingleTransferConfirmationPresenter.SummaryActionListener(),viewModel);

			callback.showSummaryView(adapter);

			// On its own step, a workflow or actions-status transfer is marked loaded, navigation
			// is locked and the step finishes without user input.
			if (callback.getStepNumber() == this.stepNumber)
			{
				String wfString = transferData.getIsWF();

				if ((wfString != null && wfString.equals("Y")) || actionsStatusItem != null)
				{
					viewModel.setLoaded(true);
					callback.disableNavigation();

					callback.finishCurrentStep();
				}
			}

		}

		// Progress is hidden whether or not transferData was present.
		callback.hideProgress();
	}

	public void handleTransferError(DiscountResponseError error, CreateSalaryEventData responseData)
	{
		final String severity = error.getSeverityCode();
		final String errorCode = error.getReturnedCode();
		// The value read from getBranchNumber is what codes 357–360 show as the limit.
		final String maxAmount = viewModel.getBranchNumber();

		switch (errorCode)
		{
			// Without response data both strings stay empty. With it, the business date is stored
			// in transferData, and date is then overwritten with the transfer amount, so the
			// callback gets the amount and the formatted message.
			case "333":
			{
				String date = "";
				String businessDateError = "";
				if (responseData != null)
				{
					date = DateHelper.compactToShortDate(responseData.getBusinessDate());
					businessDateError = context.getResources().getString(R.string.business_date_error, date);
					transferData.setBusinessDate(responseData.getBusinessDate());
					date = responseData.getTransferAmount();
				}
				callback.showBusinessDateError(date, businessDateError);
			}
			break;
			case "306":
			{
				callback.showError(context.getString(R.string.failed_transfer_error1));
			}
			break;
			case "315":
			case "215":
			{
				callback.showError(context.getString(R.string.error_214));
			}
			break;
			case "316":
			case "229":
			{
				callback.showError(context.getString(R.string.error_316));
			}
			break;
			case "304":
			{
				callback.showError(context.getString(R.string.error_304_single));
			}
			break;
			case "352":
			case "311":
			{
				callback.showError(context.getString(R.string.failed_transfer_error1));
			}
			break;
			case "213":
			{
				callback.showError(context.getString(R.string.authorization_error2));
			}
			break;
			case "314":
			{
				callback.showError(context.getString(R.string.authorization_error3));
			}
			break;
			case "214":
			{
				callback.showError(context.getString(R.string.authorization_error4));
			}
			break;
			case "313":
			{
				callback.showError(context.getString(R.string.authorization_error2));
			}
			break;
			case"361":
			case"353":
			case "350":
			case "388":
			case "351":
			case "303":
			case "302":
			case "305":
			{
				callback.showError(context.getString(R.string.failed_transfer_error1));
			}
			break;
			case "252":
			{
				callback.showError(context.getString(R.string.failed_transfer_error1));
			}
			break;
			case "355":
			{
				callback.showError(context.getString(R.string.failed_transfer_error1));
			}
			break;
			case "357":
			case "360":
			case "359":
			case "358":
			{
				// A null or empty value sends the user back; otherwise it is formatted into the
				// message.
				if (maxAmount == null || maxAmount.isEmpty())
				{
					callback.goBack();
				}
				else
				{
					callback.showError(context.getResources().getString(R.string.transfer_banker_approve_max_amount_error, maxAmount));
				}
			}
			break;
			case "9":
			{
				callback.showError(context.getString(R.string.transfer_banker_approve_error9));
			}
			break;

			case "362":
			case "363":
			case "364":
			{
				// Only severity "9" acts here; any other severity makes no callback at all.
				switch (severity)
				{

					case "9":
					{
						viewModel.setValidated(true);
						if (responseData != null)
						{
							// The step is marked validated and the response is passed on as
							// simulation data with empty time and reference.
							callback.onSimulationUpdated("", "", responseData);
						}
						else
						{
							callback.showError(context.getResources().getString(R.string.no_balance2));
						}
					}
					break;
				}
			}
			break;

			case "250":
			{
				callback.showError(context.getString(R.string.error_250));
			}
			break;

			case "206":
			{
				// Same handling as codes 362–364, but triggered by severity "2".
				switch (severity)
				{
					case "2":
					{
						viewModel.setValidated(true);
						if (responseData != null)
						{
							callback.onSimulationUpdated("", "", responseData);
						}
						else
						{
							callback.showError(context.getResources().getString(R.string.no_balance2));
						}
					}
					break;
				}
			}
			break;

			case "354":
			{
				callback.showError(context.getString(R.string.failed_transfer_error1));
			}
			break;
			case "312":
			{
				callback.showError(context.getString(R.string.error_212));
			}
			break;
			case "301":
			{
				callback.showError(context.getString(R.string.transfer_error301));
			}
			break;
			case "208":
			{
				callback.showError(context.getString(R.string.manager));
			}
			break;
			case "334":
			{
				callback.showError(context.getString(R.string.error_334));
			}
			break;
			case "307":
			{
				callback.showError(context.getString(R.string.error_307));
			}
			break;
			case "253":
			{
				callback.showError(context.getString(R.string.error_253));
			}
			break;
			case "329":
			{
				callback.showError(context.getString(R.string.error_316));
			}
			break;
			case "255":
			{
				callback.showError(context.getString(R.string.system_error));
			}
			break;
			case "356":
			{
				callback.showError(context.getString(R.string.error_356));
			}
			break;
			case"254":
			{
				callback.showError(context.getString(R.string.beneficiary_details_error));
			}
			break;

			default:
			{
				// Any code not listed sends the user back without a message.
				callback.goBack();
			}
		}
	}

	/**
	 * Stores a fetched branch list in the cache under the bank number trimmed of leading zeros and
	 * spaces, then counts the answer whatever the outcome.
	 */
	private class BranchesListener implements BranchesRequest.BranchesRequestListener
	{
		@Override
		public void onBranchesRequestListenerRequestReceived(BranchesData branchesData)
		{
			if (branchesData != null)
			{
				BranchesData.BankBranchesListBean branchesListBean = branchesData.getBankBranchesList();

				if (branchesListBean != null)
				{
					List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branches = branchesListBean.getBranchInfoEntry();
					if (branches != null)
					{
						String bankNum = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBank());
						DiscountApplication.cacheManager.putBranches(bankNum, branches);
					}
				}
			}

			onBranchRequestDone();
		}

		@Override
		public void onBranchesRequestFailed(DiscountResponseError errorData)
		{
			onBranchRequestDone();
		}
	}

	/**
	 * Asks whoever observes resetLiveData to reset the presenter.
	 */
	private class SummaryActionListener implements SingleTransferSummaryAdapter.ActionListener
	{

		@Override
		public void onAction()
		{
			//reset the presenter.
			viewModel.resetLiveData.setValue(true);
		}
	}

	/**
	 * Implemented by the hosting step; the presenter reports progress, results, errors and
	 * navigation only through it.
	 */
	public interface SessionCallback

	{


		void showProgress();

		void showSummaryView(SingleTransferSummaryAdapter summaryAdapter);

		int getStepNumber();

		void finishCurrentStep();

		void disableNavigation();

		String getStepTitle();

		void showPerformError(DiscountResponseError error, LocalTransferParams existingParams, LocalTransferParams.ParamsChangeListener retryCallback);

		void goBack();

		void setSummaryAdapter(TransferSummaryHeaderAdapter adapter);

		void announce(String text);

		void continueTransfer();

		String getAccountNumber();

		void showError(String errorString);

		void showBusinessDateError(String amount, String businessDate);

		void onSimulationUpdated(String transactionTime, String referenceNumber, SingleTransferDataInterface data);

		void onBranchesDone();

		void updateSimulation(SingleTransferDataInterface data);

		void hideProgress();

	}

	/**
	 * Given to showPerformError, so changed params come back into performTransfer and are used
	 * instead of new ones.
	 */
	private class ParamsListener implements LocalTransferParams.ParamsChangeListener
	{
		@Override
		public void onParamsChanged(LocalTransferParams params)
		{
			performTransfer(params);
		}
	}

	private class SalaryResultListener implements ResponseObserver.ResultListener<CreateSalaryEventData>
	{
		@Override
		public void onSuccess(CreateSalaryEventData result)
		{
			callback.hideProgress();
			// A null result sends the user back, as an unknown error code does.
			if (result != null && result.getError() == null)
			{
				// A result with no error carries the formatted time and reference to the callback
				// together with transferData.
				String date = result.getFormattedTime();
				String reference = result.getGenericData().getReferenceNum();
				callback.onSimulationUpdated(date, reference, transferData);
			}
			else if (result == null)
			{
				callback.goBack();
			}
			else
			{
				// An error inside a successful response is handled like a failure, with the
				// response data passed along.
				handleTransferError(result.getError(), result);
			}
		}

		@Override
		public void onFail(DiscountResponseError error, CreateSalaryEventData result)
		{
			callback.hideProgress();
			handleTransferError(error, result);
		}
	}

	private class PerformResultListener implements ResponseObserver.ResultListener<LocalTransferPerformData>
	{
		private LocalTransferParams params;

		public PerformResultListener(LocalTransferParams params)
		{
			this.params = params;
		}

		@Override
		public void onSuccess(LocalTransferPerformData result)
		{
			callback.hideProgress();
			// The timestamp is reformatted from "yyyyMMddHHmmSS" to "dd/MM/yyyy HH:mm" for
			// display.
			String date = DateHelper.convertDate(result.getLocalTransferPerform().getTransactionTimeStamp(), "yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm");
			String reference = result.getLocalTransferPerform().getReferenceNum();

			callback.onSimulationUpdated(date, reference, transferData);
		}

		@Override
		public void onFail(DiscountResponseError error, LocalTransferPerformData result)
		{
			callback.hideProgress();

			if (result != null)
			{
				// A failure response updates the view model: the maximum allowed amount goes in
				// through setSourceAccount and the business date through setAccountName.
				viewModel.setSourceAccount(result.getMaxAmountAllowedForThisTransfer());

				String businessDate = result.getBusinessDate();

				if (!FormatUtils.hasText(businessDate))
				{
					// With no business date in the response, a future transfer takes it from the
					// view model's description, converted from dd/MM/yyyy to yyyyMMdd; otherwise
					// the empty value is stored.
					if (viewModel.isFuture())
					{
						businessDate = DateHelper.convertDate(viewModel.getDescription(), "dd/MM/yyyy", "yyyyMMdd");
					}
				}

				viewModel.setAccountName(businessDate);
			}
			// The error dialog receives the params used, so a retry can send them again.
			callback.showPerformError(error, params, new ParamsListener());
		}
	}

	private class ContinueClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			ClickTracer.onClickEnter(v);
			// The finally block makes sure the tracer's exit runs even if continueTransfer throws.
			try
			{
				callback.continueTransfer();
			}
			finally
			{
				ClickTracer.onClickExit();
			}
		}
	}
}
