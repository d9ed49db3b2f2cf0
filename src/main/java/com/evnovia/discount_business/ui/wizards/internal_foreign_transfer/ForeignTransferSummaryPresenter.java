/*
 * Fills the foreign-transfer summary step and runs the transfer when its bottom button is pressed.
 * refresh first chooses execution or simulation data into transferData, then pushes header,
 * commissions, account details, rates and row visibility to the view, in that order.
 * createBottomButton also reads transferData, so a button built before refresh acts as
 * non-workflow. A workflow click shows a warning, enables the confirm flow and completes the step;
 * any other click executes the transfer and observes the result. A failure opens
 * ForeignErrorPopup, whose ErrorActionHandler removes the purpose and summary steps and restarts
 * the wizard at a position, or re-executes with a purpose id, or re-simulates. A successful
 * simulation calls refresh again.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import transfer.recipient.AccountItem;
import com.evnovia.discount_business.ui.wizards.internal_foreign_transfer.InternalForeignTransferPresenter.WizardStep;
import tracing.ClickTracer;
import wizard.SolbelioViewModel;

import java.util.List;
import java.util.Objects;

public class ForeignTransferSummaryPresenter
{

	private final Context context;
	private final ForeignTransferView view;
	private final ForeignInternalTransferViewModel viewModel;
	private final SolbelioViewModel solbelioModel;
	private final LifecycleOwner lifecycleOwner;
	/**
	 * Null until selectTransferData runs in refresh.
	 */
	private ForeignInternalTransferData transferData;

	public ForeignTransferSummaryPresenter(Context context, LifecycleOwner lifecycleOwner, ForeignTransferView view, ForeignInternalTransferViewModel viewModel, SolbelioViewModel solbelioModel)
	{
		this.solbelioModel = solbelioModel;
		this.context = context;
		this.view = view;
		this.viewModel = viewModel;
		this.lifecycleOwner = lifecycleOwner;
	}


	// True when the current user is the last signer and the profile is not 4, 5 or 6.
	private boolean needsSignature() {
		boolean needsSig = false;
		// Stays 0 when no profile is cached, and 0 is outside 4 to 6, so without a profile the
		// last current signer still counts as needing a signature.
		int profileNumber = 0;
		UserProfileResponse userProfile = DiscountApplication.cacheManager.getUserProfile();
		if (userProfile != null) {
			profileNumber = userProfile.getGetUserProfileEvent().getProfileNo();
		}
		// Stops at the first signer whose last-signer and current-signer flags are both "y"
		// (case-insensitive); if no signer matches, the result is false.
		for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : viewModel.getPendingActionsStatus().getSigners()) {
			if (signer.getIsLastSigner().equalsIgnoreCase("y") && signer.getCurrentSigner().equalsIgnoreCase("y")) {
				if (!(profileNumber == 4 || profileNumber == 5 || profileNumber == 6)) {
					needsSig = true;
				}
				break;
			}
		}
		return needsSig;
	}
	
	private String lastTenDigits(String number) {
		// For example, "123456789012" becomes "3456789012"; strings of ten characters or fewer are
		// returned unchanged.
		if (number.length() > 10) {
			return number.substring(number.length() - 10);
		}
		return number;
	}

	private String buildSolbelioText()
	{
		// Collects the text lines first and then the footer lines, each followed by "\n", skipping
		// null entries and lines without text; text "A", "" and footer "B" give "A\nB\n", and no
		// data gives "".
		final StringBuilder builder = new StringBuilder();

		SolbelioData solbelioData = solbelioModel.currentSolbelioData();
		if (solbelioData != null) {

			SolbelioData.SolbelioTextBlock solbelioTextBlock = solbelioData.getSolbelioTextBlockList();
			if (solbelioTextBlock != null) {

				List<SolbelioData.SolbelioTextBlock.SolbelioText> solbelioTexts = solbelioTextBlock.getSolbelioTextList();
				if (solbelioTexts != null) {

					for (SolbelioData.SolbelioTextBlock.SolbelioText solbelio : solbelioTexts) {
						if (solbelio != null) {

							String solbelioTextLine = solbelio.getSolbelioTextLine();
							if (FormatUtils.hasText(solbelioTextLine)) {
								builder.append(solbelioTextLine);
								builder.append("\n");
							}
						}
					}
				}
			}

			SolbelioData.SolbelioFooterBlock solbelioFooterBlock = solbelioData.getSolbelioFooterBlockList();
			if (solbelioFooterBlock != null) {

				List<SolbelioData.SolbelioFooterBlock.SolbelioFooter> solbelioFooters = solbelioFooterBlock.getSolbelioFooterList();
				if (solbelioFooters != null) {

					for (SolbelioData.SolbelioFooterBlock.SolbelioFooter solbelioFooter : solbelioFooters) {
						if (solbelioFooter != null) {

							String solbelioFooterLine = solbelioFooter.getSolbelioFooterLine();
							if (FormatUtils.hasText(solbelioFooterLine)) {
								builder.append(solbelioFooterLine);
								builder.append("\n");
							}
						}
					}
				}
			}
		}
		
		return builder.toString();
	}
	
	private void updateBottomButton() {
		View bottomButton = createBottomButton();
		view.setBottomButtonView(bottomButton);
	}

	private void updateCommissions() {
		String commissionsText;
		// The Solbelio text replaces the transfer's own commissions only when data exists and is
		// pending.
		if (solbelioModel.hasSolbelioData() && solbelioModel.isPending()) {	
			commissionsText = buildSolbelioText();
		}
		else {
			commissionsText = transferData.getCommissions();
		}
		view.setCommissions(commissionsText);
	}
	
	private void selectTransferData()
	{
		// Execution data is used only on the final pass and when the simulation is not a workflow
		// one; getSimulationData must be non-null for this check.
		if (viewModel.isAmountValid() && !viewModel.getSimulationData().isWF()) {
			transferData = viewModel.getExecutionData();
		}
		else {
			transferData = viewModel.getSimulationData();
		}
	}

	private void updateHeader() {
		String transferAmount = viewModel.getTransferAmount();
		String currencyName = viewModel.getTransferCurrency();
		String secondaryText = context.getResources().getString(R.string.to2) + " " + viewModel.getCreditAccountName();
		view.setAmountAndCurrency(transferAmount, currencyName, secondaryText);
	}

	private void updateRates()
	{
		// Rates are formatted with formatDownFour, and the perk gets a percent sign, so perk "0.5"
		// is shown as "0.5%".
		if (isSameCurrency()) {
			view.hideExchangeRates();
		}
		else {
			view.setInitialRate(FormatUtils.formatDownFour(transferData.getInitialRate()));
			view.setPerkValue(transferData.getPerk() + "%");
			view.setFinalRate(FormatUtils.formatDownFour(transferData.getFinalRate()));
			String convertedAmount = Currency.getCurrencySymbol(transferData.getTransactionCurrency()) + " " + transferData.getConvertedAmount();
			view.setConvertedAmount(convertedAmount);
		}
	}
	
	private void hideUnneededRows() {
		// Transfer details are hidden on the final pass, or for a restricted user who does not
		// need to sign.
		if (viewModel.isAmountValid() || (viewModel.isRestricted() && !needsSignature())) {
			view.hideTransferDetails();
		}
	}
	
	private void updateDates() {
		// The future date fills the due-date row, the display date fills the approval-date row,
		// and the last-due-for-approval date fills the last row.
		view.setTransactionDates(viewModel.getPendingActionsStatus().getDate(), viewModel.getPendingActionsStatus().getValueDate(), viewModel.getPendingActionsStatus().getFutureDate(), viewModel.getPendingActionsStatus().getDisplayDate(), viewModel.getPendingActionsStatus().getLastDueForApproval());
	}
	
	private void updateAccountDetails()
	{
		AccountItem debitAccount = viewModel.getDebitAccount();
		String accountNumber = debitAccount.getAccountNumber();
		String debitCurrencyName = debitAccount.getName();

		// Dates are shown only for a restricted user on an open-bank action.
		if (viewModel.isRestricted() && viewModel.getPendingActionsStatus().isOpenBank()) {
			updateDates();
		}
		
		// Without a debit account number, the NIS symbol and the last ten digits of the customer
		// number are shown.
		if (FormatUtils.hasText(accountNumber)) {
			view.setAccountNumber(Currency.getCurrencySymbol(debitCurrencyName) + " " + lastTenDigits(accountNumber));
		}
		else {
			view.setAccountNumber(Currency.getCurrencySymbol(Currency.NIS) + " " + lastTenDigits(viewModel.getCustomerNumber()));
		}
		view.setAccountName(viewModel.getCreditAccountName());
		view.setBankName(context.getResources().getString(R.string.bank_name_hebrew));
		BranchesData.BankBranchesListBean.BranchInfoEntryBean creditBranch = viewModel.getCreditBranch();
		String branchNumber = creditBranch.getBranchIDResponse();
		String branchName = creditBranch.getBranchName();
		view.setBranchName(FormatUtils.trimLeadingZerosAndSpaces(branchNumber) + " " + branchName);
		
		String creditAccountNumber = viewModel.getCreditAccountNumber();
		String currencyName = viewModel.getCurrencyInfo().getCurrencySymbol();
		// The value sent as the source amount is the credit currency symbol plus the trimmed
		// credit account number.
		view.setSourceAmount(Currency.getCurrencySymbol(currencyName) + " " + FormatUtils.trimLeadingZerosAndSpaces(creditAccountNumber));
		String purpose = viewModel.getTransferPurpose();
		view.setPurpose(purpose);
		// The reason appears as notes only on the final pass; otherwise the reference row is
		// hidden.
		if (viewModel.isAmountValid()) {
			view.setNotes(viewModel.getReason());
		}
		else {
			view.hideReferenceRow();
		}
	}

	private boolean isSameCurrency()
	{
		// Objects.equals treats two nulls as equal, so a null name and a null symbol count as the
		// same currency.
		return Objects.equals(viewModel.getDebitAccount().getName(), viewModel.getCurrencyInfo().getCurrencySymbol());
	}


	private void resetSteps()
	{
		// Both steps are removed before each retry.
		viewModel.removeItem(WizardStep.PurposeSelectionStep);
		viewModel.removeItem(WizardStep.SummaryStep);
	}

	public View createBottomButton() {
        // With no transfer data yet, the button behaves as non-workflow.
        final boolean isWF = transferData != null && transferData.isWF();
        String buttonTitle = isWF ? context.getResources().getString(R.string.continue_action) : context.getResources().getString(R.string.confirm_and_transfer);
        BottomContinueButtonView bottomButtonView = new BottomContinueButtonView(context, !isWF);
        bottomButtonView.setOnClickListener(new ContinueClickListener(isWF));
        bottomButtonView.setButtonText(buttonTitle);
        return bottomButtonView;
    }

	/**
	 * selectTransferData must run first because updateCommissions and updateRates read
	 * transferData; the bottom button is not rebuilt here.
	 */
	public void refresh()
	{
		selectTransferData();
		updateHeader();
        updateCommissions();
		updateAccountDetails();
		updateRates();
		hideUnneededRows();
	}

	public void attachBottomButton() {
		updateBottomButton();
	}

	private class ContinueClickListener implements View.OnClickListener {
		private final boolean isWf;

		public ContinueClickListener(boolean isWf) {
			this.isWf = isWf;
		}

		@Override
		public void onClick(View v) {
			// The exit call is in finally, so the tracer is closed even if the handler throws.
			ClickTracer.onClickEnter(v);
			try {
			if (isWf) {
				// Stays null for same-currency transfers, and showWarning is still called with it.
				String warningText = null;
				if (!isSameCurrency()) {
					warningText = context.getResources().getString(R.string.wf_message_foreign);
				}
				view.showWarning(warningText);
				view.showConfirmDialog();
				view.completeStep();
			}
			else {
				view.hideProgress();
				// The result is observed with the fragment's lifecycle and handled by
				// TransferCallback.
				viewModel.executeTransfer(null).observe(lifecycleOwner, new ResponseObserver<>(new TransferCallback()));
			}
		} finally {ClickTracer.onClickExit();}}
	}

	private class ErrorActionHandler implements ForeignErrorPopup.ErrorActionListener
	{

		@Override
		public void onStepOneSelected()
		{
			resetSteps();
			view.retryWithCode(1);
		}

		@Override
		public void onSummaryRequested()
		{
			resetSteps();
			// Restarts at the amount-selection step's index.
			int summaryPosition = viewModel.indexOfItem(WizardStep.AmountSelectionStep);
			view.retryWithCode(summaryPosition);
		}

		@Override
		public void onBranchSelected()
		{
			resetSteps();
			int branchPosition = viewModel.indexOfItem(WizardStep.BranchSelectionStep);
			view.retryWithCode(branchPosition);
		}

		@Override
		public void onCurrencySelected()
		{
			resetSteps();
			int index = viewModel.indexOfItem(WizardStep.CurrencySelectionStep);
			// If the currency step is not in the list, position 1 is used instead.
			if (index == -1) {
				index = 1;
			}
			view.retryWithCode(index);
		}

		@Override
		public void onPurposeStepSelected()
		{
			resetSteps();
			view.retryWithCode(0);
		}

		@Override
		public void onPurposeSubmitted(String purposeId)
		{
			view.dismissProgress();
			// Re-executes with the chosen purpose id instead of null.
			viewModel.executeTransfer(purposeId).observe(lifecycleOwner, new ResponseObserver<>(new TransferCallback()));
		}

		@Override
		public void finish()
		{
			view.finish();
		}

		@Override
		public void onSubmitRequested()
		{
			view.hideProgress();
			// A successful simulation goes to CommitCallback, which refreshes the summary.
			viewModel.simulateTransfer(null, null).observe(lifecycleOwner, new ResponseObserver<>(new CommitCallback()));
		}

	}

	private class TransferCallback implements ResponseObserver.ResultListener<ForeignInternalTransferData> {

		@Override
		public void onFail(BaseResponseData.DiscountResponseError error, ForeignInternalTransferData responseData)
		{
			view.dismissProgress();
			// observeExecution is called on both failure and success.
			viewModel.observeExecution(lifecycleOwner);
			ForeignErrorPopup popup = new ForeignErrorPopup(context, error, new ErrorActionHandler(), responseData);
			popup.show();
		}

		@Override
		public void onSuccess(ForeignInternalTransferData responseData)
		{
			viewModel.observeExecution(lifecycleOwner);
			view.dismissProgress();
			// Converts the timestamp from "yyyyMMddHHmmSS" to "dd/MM/yyyy HH:mm", prefixes the
			// time label, and stores the result through setCustomerName.
			String updatedTimeText = context.getResources().getString(R.string.time) + " " + DateHelper.convertDate(responseData.getForeignInternalTransfer().getTransactionTimeStamp(), "yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm");
			viewModel.setCustomerName(updatedTimeText);
			String referenceNumber = context.getResources().getString(R.string.reference) + " " + responseData.getReferenceNum();
			viewModel.setReferenceNumber(referenceNumber);
			viewModel.setConfirmed(true);
			// The value date is stored as the reason, which updateAccountDetails later shows as
			// notes on the final pass.
			viewModel.setReason(responseData.getTransactionValueDate());
			view.completeStep();
		}

	}

	private class CommitCallback implements ResponseObserver.ResultListener<ForeignInternalTransferData> {

		@Override
		public void onFail(BaseResponseData.DiscountResponseError error, ForeignInternalTransferData responseData)
		{
			view.dismissProgress();
			viewModel.observeSimulation(lifecycleOwner);
			ForeignErrorPopup popup = new ForeignErrorPopup(context, error, new ErrorActionHandler(), responseData);
			popup.show();
		}

		@Override
		public void onSuccess(ForeignInternalTransferData responseData)
		{
			viewModel.observeSimulation(lifecycleOwner);
			view.dismissProgress();
			// Re-reads the data, which may now come from the new simulation, and redraws every
			// row.
			refresh();
		}

	}


	/**
	 * Implemented by ForeignTransferSummaryFragment, whose setters post their updates to the UI
	 * thread.
	 */
	public interface ForeignTransferView
	{
		void hideProgress();

		void hideExchangeRates();

		void setAmountAndCurrency(String amount, String currency, String secondaryText);

		void setBankName(String bankName);

		void hideTransferDetails();

		void hideReferenceRow();

		void setSourceAmount(String sourceAmount);

		void setAccountNumber(String accountNumber);

		void setTransactionDates(String date, String valueDate, String dueDate, String approvalDate, String lastDueDate);

		void completeStep();

		void setPerkValue(String perk);

		void setConvertedAmount(String convertedAmount);

		void setPurpose(String purpose);

		void showWarning(String warning);

		void finish();

		void setFinalRate(String finalRate);

		void setInitialRate(String initialRate);

		void retryWithCode(int position);

		void showConfirmDialog();

		void setBottomButtonView(View v);

		void setAccountName(String accountName);

		void setCommissions(String commissionsText);

		void setBranchName(String branchName);

		void setNotes(String reason);
		
		void dismissProgress();
	}

}
