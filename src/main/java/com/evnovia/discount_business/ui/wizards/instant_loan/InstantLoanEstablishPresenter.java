/*
 * Drives the amount-and-payments step of the instant loan wizard. It picks the authorization entry
 * whose interest type is the active one and sends one or three establish-loan queries for fixed
 * payment counts. When every reply of the current batch has arrived, it sorts them by payment
 * count and hands the view a table indexed from 0. batchId, receivedCount and expectedCount are
 * shared by prepareQueries and the collect listeners, so replies from a superseded batch are
 * dropped. Entering a new amount restarts the batch, and a custom payment count sends one separate
 * query whose row goes to showDetailRow.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.util.SparseArray;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.AmortizationScheduleClass;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.network.requests.instantLoanWizard.EstablishLoanQueryRequest;

import app.format.FormatUtils;
import app.loan.viewmodel.LoanWizardViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

class InstantLoanEstablishPresenter {

	protected EstablishView view;
	private InstantLoanData loanData;
	private int selectedPayments;
	private String amount;
	private InstantLoanData.OnlineLoansAuthorizationInfoBean authInfo;
	/**
	 * Restored wizard state: index 0 holds the amount, 1 the selected row index as text, and 2 the
	 * payment count of that row. When it is non-null, a finished batch advances to the next step
	 * on its own.
	 */
	private String[] presetValues;
	private final int threshold = 3;
	private int selectedIndex = -1;

	private String loanNumber;
	private String borrowerAccountId;
	private String establishmentValueDate;
	private String interestTypeCode;
	private String tmuraAccountId;
	private String loanSecondaryNumber;
	private String loanAccountId;
	private String currentAccountId;
	private String productCode;

	/**
	 * Set once the user enters an amount, so prepareQueries stops taking the amount from
	 * presetValues[0].
	 */
	private boolean amountLocked = false;

	/**
	 * receivedCount counts replies of the current batch against expectedCount (1 or 3). batchId is
	 * raised for each new batch and captured by every CollectQueryListener.
	 */
	private int receivedCount = 0;
	private int expectedCount = 0;
	private int batchId = 0;

	/**
	 * Sorted results, keyed by row index, each holding {years, monthly payment, rate text, payment
	 * count}.
	 */
	private SparseArray<String[]> resultsByIndex = new SparseArray<>();

	private ArrayList<LoanEstablishData> establishResults = new ArrayList<>();
	int buttonResId = R.drawable.continue_purpule_button;
	/**
	 * Payment counts of the sorted rows, in the same order as resultsByIndex, read by
	 * getPaymentText.
	 */
	private String[] paymentCounts;
	private LoanWizardViewModel paymentSelection;

	public InstantLoanEstablishPresenter(final EstablishView view, final InstantLoanData initData, final String[] initialState, int index, final LoanWizardViewModel paymentSelection) {
		this.view = view;
		this.loanData = initData;
		this.presetValues = initialState;
		this.paymentSelection = paymentSelection;
		// Queries start only when this presenter belongs to the wizard's current step; otherwise
		// authInfo and productCode stay null.
		if (index == view.getStepIndex()) {
			selectAuthInfo();
		}
	}

	// Publishes the results once every pending payment query has answered.
	private void collectEstablishResult(LoanEstablishData result) {
		// Only non-null replies of the current batch reach here, so establishResults holds exactly
		// that batch's rows once receivedCount equals expectedCount.
		establishResults.add(result);
		receivedCount++;
		if (receivedCount == expectedCount) {
			buildResults();
			// Amount shown next to the table: a loan id from the shared view model wins unless it
			// is empty or "0". Otherwise the entered or preset amount is shown, or the authorized
			// maximum when that amount is empty.
			if (paymentSelection.getLoanId() != null && !paymentSelection.getLoanId().isEmpty() && !paymentSelection.getLoanId().equals("0")) {
				view.setAmount(paymentSelection.getLoanId());
			} else {
				if (this.amount.isEmpty()) {
					String mAuthorizeAmount = authInfo.getLoanMaxAmount();
					view.setAmount(mAuthorizeAmount);
				} else {
					String mAmount = amount;
					view.setAmount(mAmount);
				}
			}

			view.dismissProgress();
			view.showResults(resultsByIndex);

			// With restored state the step moves on without waiting for user input.
			if (presetValues != null) {
				view.showNextStep();
			}
		}
	}

	/**
	 * Fills amount and the request fields from authInfo, starts a new batch and sends its queries;
	 * old listeners then hold a different batchId. Example: with no preset and no entered amount,
	 * a maximum of "50000.00" is cut at the first dot to "50000".
	 */
	private void prepareQueries() {
		if (presetValues != null && !amountLocked) {
			amount = presetValues[0];
		} else if (amount == null || amount.isEmpty()) {
			amount = authInfo.getLoanMaxAmount();
			if (amount != null)
			{
				int idx = amount.indexOf(".");
				if (idx != -1) {
					amount = amount.subSequence(0, idx).toString();
				}
			}
		}

		loanNumber = authInfo.getLoanMainNumber();
		borrowerAccountId = authInfo.getBorrowerAccountID();
		establishmentValueDate = authInfo.getEstablishmentValueDate();
		interestTypeCode = authInfo.getIntrestTypeCode();
		tmuraAccountId = authInfo.getTmuraAccountId();
		loanSecondaryNumber = authInfo.getLoanSecondaryNumber();
		loanAccountId = authInfo.getLoanAccountId();
		currentAccountId = authInfo.getCurrentAccountID();
		receivedCount = 0;
		batchId++;
		// productCode is the entry's maximum number of payments. "036" asks for "012", "024" and
		// "036" payments, "060" for "012", "036" and "060", and anything else for "012" alone.
		// expectedCount must equal the number of queries sent, or the table is never published.
		switch (productCode)
		{
			case "036":
				expectedCount = 3;
				sendPaymentQuery(loanNumber, amount, borrowerAccountId, establishmentValueDate, interestTypeCode, tmuraAccountId, loanSecondaryNumber, "", loanAccountId, "012");
				sendPaymentQuery(loanNumber, amount, borrowerAccountId, establishmentValueDate, interestTypeCode, tmuraAccountId, loanSecondaryNumber, "", loanAccountId, "024");
				sendPaymentQuery(loanNumber, amount, borrowerAccountId, establishmentValueDate, interestTypeCode, tmuraAccountId, loanSecondaryNumber, "", loanAccountId, "036");
				break;
			case "060":
				expectedCount = 3;
				sendPaymentQuery(loanNumber, amount, borrowerAccountId, establishmentValueDate, interestTypeCode, tmuraAccountId, loanSecondaryNumber, "", loanAccountId, "012");
				sendPaymentQuery(loanNumber, amount, borrowerAccountId, establishmentValueDate, interestTypeCode, tmuraAccountId, loanSecondaryNumber, "", loanAccountId, "036");
				sendPaymentQuery(loanNumber, amount, borrowerAccountId, establishmentValueDate, interestTypeCode, tmuraAccountId, loanSecondaryNumber, "", loanAccountId, "060");
				break;
			default:
				expectedCount = 1;
				sendPaymentQuery(loanNumber, amount, borrowerAccountId, establishmentValueDate, interestTypeCode, tmuraAccountId, loanSecondaryNumber, "", loanAccountId, "012");
				break;
		}
	}

	private void selectAuthInfo() {
		view.showProgress();
		// Keeps the first entry whose interest type equals the active one. If none matches, the
		// loop ends with authInfo on the last entry, and an empty list leaves authInfo null.
		for (int i = 0; i < loanData.getOnlineLoansAuthorizationInfo().size(); i++) {
			authInfo = loanData.getOnlineLoansAuthorizationInfo().get(i);
			if (authInfo.getIntrestTypeCode().equals(authInfo.getActiveIntrestTypeCode())) {
				break;
			}
		}
		productCode = authInfo.getMaxNumberOfPayments();
		prepareQueries();
	}

	/**
	 * Interest type "2" gives a prime-based label: "(P", then a "+" only for an earnings rate of
	 * zero or more, then the formatted rate and "%)". Any other type gives the formatted total
	 * interest rate followed by "%".
	 */
	private String formatRateText(final LoanEstablishData list) {
		AmortizationScheduleClass sched = list.getEstablishLoan().getAmortizationSchedule();

		return sched.getInterestTypeCode().equals("2") ?
				"(P" + (sched.getEarningsRate().doubleValue() >= 0.0 ? "+" : "") +
						FormatUtils.formatCents(sched.getEarningsRate().doubleValue())+ "%)" :
				FormatUtils.formatCents(sched.getTotalInterestRate().doubleValue()) + "%";

	}

	/**
	 * Row for a single custom payment count. Its order is {payments, years, monthly, rate}, unlike
	 * the table rows built by buildResults.
	 */
	private void showEstablishDetails(final LoanEstablishData list) {
		final String monthly = FormatUtils.formatUpToTwoDecimals(list.getMonthlyPay());
		final String total = formatRateText(list);
		final String[] resultRow = {String.valueOf(selectedPayments), list.getYears(), monthly, total};
		view.showDetailRow(resultRow);
	}

	/**
	 * Both bounds are inclusive, and all three strings go through parseLocalizedDouble.
	 */
	private boolean isAmountInRange(final String amount, final String min, final String max) {
		return FormatUtils.parseLocalizedDouble(amount) >= FormatUtils.parseLocalizedDouble(min) &&
				FormatUtils.parseLocalizedDouble(amount) <= FormatUtils.parseLocalizedDouble(max);
	}

	/**
	 * Integer.valueOf reads zero-padded counts such as "036" as 36; a non-numeric string throws
	 * NumberFormatException.
	 */
	private boolean isGreater(final String one, final String two) {
		return Integer.valueOf(one) > Integer.valueOf(two);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	private void buildResults() {

		// Sorting first makes index 0 the row with the fewest payments, so indices line up with
		// paymentCounts and getPaymentText.
		sortByPayments();

		resultsByIndex = new SparseArray<>();
		paymentCounts = new String[establishResults.size()];
		for (int i = 0; i < establishResults.size(); i++) {
			final String years = establishResults.get(i).getYears();
			final String payments = FormatUtils.trimLeadingZeros(establishResults.get(i).getEstablishLoan().getLoanNumOfPayments());
			final String monthly = FormatUtils.formatUpToTwoDecimals(establishResults.get(i).getMonthlyPay());
			final String total = formatRateText(establishResults.get(i));
			paymentCounts[i] = payments;

			String[] result = {years, monthly, total, payments};
			if (presetValues != null) {
				// Restores a saved selection: if no row index was saved and this row's payment
				// count equals presetValues[2], the row's index is stored. Example: saved count
				// "24" and sorted counts 12, 24, 36 give presetValues[1] = "1".
				if (!FormatUtils.hasText(presetValues[1]) && payments.equals(presetValues[2])) {
					presetValues[1] = String.valueOf(i);
				}
			}

			resultsByIndex.put(i, result);
		}
	}

	/**
	 * Indices 0 to 2 return the sorted payment counts and 4 returns the custom count; any other
	 * index, including 3, returns "". Call this only after a batch has completed, since
	 * paymentCounts is null before that and shorter than three when only one query was sent.
	 */
	public String getPaymentText(final int index) {
		String result = "";

		switch (index) {
			case 0:
				result = paymentCounts[0];
				break;
			case 1:
				result = paymentCounts[1];
				break;
			case 2:
				result = paymentCounts[2];
				break;
			case 4:
				result = String.valueOf(selectedPayments);
			default:
				break;
		}

		return result;
	}

	/**
	 * Sends one query for selectedPayments. Its reply goes to DetailsQueryListener, which does not
	 * check batchId. Commas are stripped from amount and the stripped value is kept in the field.
	 */
	private void sendEstablishQuery() {
		view.showProgress();
		final EstablishLoanQueryRequest<LoanEstablishData> request =
				new EstablishLoanQueryRequest<>(new InstantLoanEstablishPresenter.DetailsQueryListener());
		amount = FormatUtils.removeCommas(amount);
		request.setParams(new LoanEstablishParams(loanNumber, true, amount, borrowerAccountId, establishmentValueDate,
				interestTypeCode, tmuraAccountId, loanSecondaryNumber, "", loanAccountId,
				String.valueOf(selectedPayments), currentAccountId, view.getAccountNumber(), null,
				null)
		);
		DiscountApplication.networkManager.sendAsync(request);
	}

	/**
	 * Parameters shadow the fields of the same names; only currentAccountId and the view's account
	 * number come from elsewhere.
	 */
	private void sendPaymentQuery(final String loanNumber, final String amount, final String borrowerAccountId,
	                              final String establishmentValueDate, final String interestTypeCode,
	                              final String tmuraAccountId, final String loanSecondaryNumber, final String lineID,
	                              final String loanAccountId, final String selectedPayments) {
		final EstablishLoanQueryRequest<LoanEstablishData> request =
				new EstablishLoanQueryRequest<>(new InstantLoanEstablishPresenter.CollectQueryListener());
		request.setParams(new LoanEstablishParams(loanNumber, true, amount, borrowerAccountId, establishmentValueDate,
				interestTypeCode, tmuraAccountId, loanSecondaryNumber, lineID, loanAccountId,
				selectedPayments, currentAccountId, view.getAccountNumber(), null,
				null)
		);
		DiscountApplication.networkManager.sendAsync(request);
	}

	private class CollectQueryListener implements EstablishLoanQueryRequest.EstablishLoanQueryRequestListener {
		/**
		 * Initialized when the listener is created inside sendPaymentQuery, after prepareQueries
		 * has raised batchId, so it tags the listener with the batch it belongs to.
		 */
		private final int batch = batchId;

		@Override
		public void onEstablishLoanQueryReceived(final LoanEstablishData result) {
			if (result != null) {
				if (batch == batchId) {
					collectEstablishResult(result);
				}
			} else {
				view.showNoDataError();
			}
		}

		@Override
		public void onEstablishLoanQueryFailed(final BaseResponseData.DiscountResponseError error) {
			view.showRequestError();
		}
	}

	private class DetailsQueryListener implements EstablishLoanQueryRequest.EstablishLoanQueryRequestListener {
		@Override
		public void onEstablishLoanQueryReceived(final LoanEstablishData result) {
			// Progress is dismissed on every received reply, whether or not it holds data.
			view.dismissProgress();
			if (result != null) {
				showEstablishDetails(result);
			} else {
				view.showNoDataError();
			}
		}

		@Override
		public void onEstablishLoanQueryFailed(final BaseResponseData.DiscountResponseError error) {
			view.showRequestError();
		}
	}

	/**
	 * Ascending by numeric payment count; null entries would sort first.
	 */
	private void sortByPayments() {
		Collections.sort(establishResults, new Comparator<LoanEstablishData>() {
			@Override
			public int compare(final LoanEstablishData o1, final LoanEstablishData o2) {
				if (o1 == null && o2 == null) {
					return 0;
				}

				if (o1 == null) {
					return -1;
				}

				if (o2 == null) {
					return 1;
				}

				final String one = o1.getEstablishLoan().getLoanNumOfPayments();
				final String two = o2.getEstablishLoan().getLoanNumOfPayments();

				if (isGreater(one, two)) {
					return 1;
				} else if (isGreater(two, one)) {
					return -1;
				}

				return 0;
			}
		});
	}

	private void restartWithAmount() {
		view.showProgress();
		view.clearResults();
		// A new list and map for the new batch; late answers from an earlier batch are ignored.
		resultsByIndex = new SparseArray<>();
		establishResults = new ArrayList<>();
		amountLocked = true;
		prepareQueries();
	}

	/**
	 * Drops a leading non-digit and commas, keeps the integer part, and restarts the batch if that
	 * value lies within the authorized range. Example with minimum 5000 and maximum 50000: "60000"
	 * calls showAmountError(true, max) and "1000" calls showAmountError(false, min). Empty input
	 * becomes "0", which reports the minimum when that is above zero.
	 */
	void onAmountEntered(String enteredString) {
		String result = "0";
		enteredString = FormatUtils.dropFirstCharIfNonDigit(enteredString);
		enteredString = FormatUtils.removeCommas(enteredString);
		if (!enteredString.isEmpty()) {
			result = FormatUtils.integerPart(FormatUtils.removeCommas(enteredString));
		}

		if (isAmountInRange(result, authInfo.getLoanMinAmount(), authInfo.getLoanMaxAmount())) {
			amount = result;
			restartWithAmount();
		} else {
			if (Integer.valueOf(result) > FormatUtils.parseLocalizedDouble(authInfo.getLoanMaxAmount())) {
				view.showAmountError(true, authInfo.getLoanMaxAmount());
			} else {
				view.showAmountError(false, authInfo.getLoanMinAmount());
			}
		}
	}

	/**
	 * Prepares data for selecting number of payments.
	 */
	public void showPaymentPicker() {
		ArrayList<String> payments = new ArrayList<>();

		// Lists every count from min to max inclusive; Integer.valueOf turns "006" and "012" into
		// 6 and 12, giving "6" through "12".
		int min = Integer.valueOf(authInfo.getMinNumberOfPayments());
		final int max = Integer.valueOf(authInfo.getMaxNumberOfPayments());
		while (min <= max) {
			payments.add(String.valueOf(min));
			min++;
		}

		view.showPaymentsPicker(payments, 0, buttonResId);
	}

	void onPaymentSelected(int selectedMonth) {
		// The argument is a picker position, so it is offset by the minimum: with minimum 6,
		// position 3 selects 9 payments.
		selectedMonth += Integer.valueOf(authInfo.getMinNumberOfPayments());
		selectedPayments = selectedMonth;
		sendEstablishQuery();
	}

	public void setSelectedIndex(final int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * Takes an actual payment count, so unlike onPaymentSelected no offset is added.
	 */
	public void onPaymentsChosen(final Integer payments) {
		selectedPayments = payments;
		sendEstablishQuery();
	}

	/**
	 * Checks run in order: no row selected shows an error, and row 3 hands over to the view's
	 * other-option flow. Any other row returns true only when the view accepts the amount within
	 * the authorized limits.
	 */
	public boolean canProceed() {
		if (selectedIndex < 0) {
			view.showNoSelectionError();
		} else {
			if (selectedIndex == 3) {
				view.onOtherOptionSelected();
			} else if (!view.isAmountValid(authInfo.getLoanMinAmount(),
					authInfo.getLoanMaxAmount())) {
				view.showInvalidAmountError();
			} else {
				return true;
			}
		}

		return false;
	}

	/**
	 * Screen the presenter drives: showResults receives the rows of resultsByIndex and
	 * showDetailRow the custom row.
	 */
	public interface EstablishView {
		void showResults(final SparseArray<String[]> results);
		void showDetailRow(final String[] values);
		void showNextStep();
		void showRequestError();
		void showNoDataError();
		void showNoSelectionError();
		boolean isAmountValid(final String minAmount, final String maxAmount);
		void onOtherOptionSelected();
		void showAmountError(final boolean greater, final String value);
		void showInvalidAmountError();
		void showPaymentsPicker(final ArrayList<String> choices, final int resId, final int buttonResId);
		void setAmount(final String amount);
		String getAccountNumber();
		void dismissProgress();
		void showProgress();
		int getStepIndex();
		void clearResults();
	}
}
