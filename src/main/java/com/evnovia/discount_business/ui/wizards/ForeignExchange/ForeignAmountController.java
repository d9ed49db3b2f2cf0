package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferResponse;
import com.evnovia.discount_business.data.Foreign.ForeignTransferRateData;
import com.evnovia.discount_business.network.requests.Foreign.ForeignConversionSimulationRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignTransferRateInfoRequest;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.format.FormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * Handles user interaction and business logic for the amount input step of
 * the foreign exchange wizard.
 *
 */
class ForeignAmountController {

	/**
	 * Interface the view implements so the controller can update it.
	 */
	interface AmountView {
		void setInputAmount(String amount);

		void showLoading();

		void hideLoading();

		void showConvertedAmount(String amount, ForeignExchangeWizardAmountSelectionFragment.TransactionType type);

		void openSimulationResult();

		void refreshRateDisplay();

		void setAmountText(String text);

		void showCurrencyCode(String amount);

		void showRateLoaded();

		void clearAmountDisplay();

		void bindTextWatcher(TextWatcher watcher);

		void unbindTextWatcher(TextWatcher watcher);

		void clearErrors();

		void hideKeyboard();

		void navigateBack();

		void showErrorDialog(String message, GenericPopupFragment.PopupCallback listener, String approvalText);

		void hideDialog();

		void showEmptyAmountError(String message);

		void showConversionStep(ForeignExchangeWizardLogic.WizardStep step);

	}

	private ForeignExchangeWizardViewModel viewModel;
	private AmountView view;
	private ForeignExchangeErrorHandler conversionController;
	private TextWatcher textWatcher;
	private boolean skipNextTextChange;
	private boolean suppressTextChange;
	private Context context;

	// -------------------------------------------------------------------------
	// Construction
	// -------------------------------------------------------------------------

	ForeignAmountController(Context context, AmountView view, ForeignExchangeWizardViewModel viewModel) {

		this.view = view;

		this.context = context;
		this.viewModel = viewModel;
		this.conversionController = new ForeignExchangeErrorHandler(viewModel, context, new ConversionCallback());
	}

	// -------------------------------------------------------------------------
	// Input filter setup
	// -------------------------------------------------------------------------

	/**
	 * Creates the input filter array applied to the amount EditText.
	 * Restricts input to valid currency amounts with a minimum threshold.
	 *
	 */
	public InputFilter[] createInputFilters() {
		return new InputFilter[]{
				new DecimalInputFilter(),
				new MinimumAmountFilter()
		};
	}

	// -------------------------------------------------------------------------
	// Text watcher lifecycle
	// -------------------------------------------------------------------------

	/**
	 * Attaches the text watcher to the amount EditText and fills the
	 * amount text from the ViewModel.
	 */
	void attachTextWatcher() {
		textWatcher = new AmountTextWatcher();
		view.bindTextWatcher(textWatcher);
		updateAmountText();
	}

	/**
	 * Detaches the text watcher and hides the keyboard.
	 */
	void detachTextWatcher() {
		if (textWatcher != null) {
			view.unbindTextWatcher(textWatcher);
		}
		view.hideKeyboard();
	}


	/**
	 * Validates the entered amount and, if present, requests a conversion simulation.
	 */
	void onAmountEntered(String enteredAmount) {
		if (!isAmountPresent(enteredAmount)) {
			view.showEmptyAmountError(context.getString(R.string.foreign_exchange_empty_amount_error));
			return;
		}

		view.setInputAmount(enteredAmount);
		view.clearErrors();
		view.hideKeyboard();
		requestConversion(false);
	}

	public void refreshRate() {
		requestRateInfo();
	}

	/**
	 * Credit input is multiplied by the rate and debit input is divided by it, both rounded to 2
	 * places half-even; for example 100 at rate 3.5 gives 350.00 for Credit and 28.57 for Debit.
	 * Input that does not parse, or a null or zero rate, is silently skipped so the display keeps
	 * its previous value.
	 */
	void convertAmount(String enteredAmount, ForeignExchangeWizardAmountSelectionFragment.TransactionType amountSelectionMode) {

		try {
			BigDecimal input = new BigDecimal(enteredAmount);
			BigDecimal exchangeRate = viewModel.getExchangeRate();

			String result = "";
			ForeignExchangeWizardAmountSelectionFragment.TransactionType opposite = amountSelectionMode;


			switch (amountSelectionMode) {
				case Credit:
					// Uses setScale after multiplying so the result always shows exactly two
					// decimals, for example 10 × 3.456 gives 34.56.
					result = input.multiply(exchangeRate).setScale(2, RoundingMode.HALF_EVEN).toString();
					opposite = ForeignExchangeWizardAmountSelectionFragment.TransactionType.Debit;
					break;
				case Debit:
					// Uses the scaled divide form because a plain divide throws on non-terminating
					// quotients such as 100 / 3.
					result = input.divide(exchangeRate, 2, RoundingMode.HALF_EVEN).toString();
					opposite = ForeignExchangeWizardAmountSelectionFragment.TransactionType.Credit;
					break;
			}

			view.showConvertedAmount(result, opposite);

		} catch (Exception ignored) {

		}
	}

	/**
	 * Reloads the rate info.
	 */
	public void retryRate() {
		refreshRate();
	}

	/**
	 * Hides the dialog and makes the next text change restore the amount
	 * text from the ViewModel.
	 */
	public void onCurrencySwapped() {
		skipNextTextChange = true;
		view.hideDialog();
	}

	// -------------------------------------------------------------------------
	// Display update
	// -------------------------------------------------------------------------

	/**
	 * Refreshes the amount text from the ViewModel.
	 */
	private void updateAmountText() {
		// In Debit mode the credit amount is shown, and in any other mode, including unset, the
		// converted amount is shown.
		String amountText;

		if (viewModel.getAmountSelectionMode() == ForeignExchangeWizardAmountSelectionFragment.TransactionType.Debit) {
			amountText = viewModel.getCreditAmount();
		} else {
			amountText = viewModel.getConvertedAmount();
		}
		view.setAmountText(amountText);
		view.showCurrencyCode(amountText);

	}


	/**
	 * Returns true if the entered text contains a non-empty value.
	 */
	private boolean isAmountPresent(String amount) {
		return !amount.isEmpty();
	}

	/**
	 * Picks the source or destination currency code for the conversion request,
	 * depending on whether the credit amount equals the formatted primary currency
	 * value, and records the choice in the ViewModel.
	 */

	private String resolveCurrencyCode() {

		String creditAmount = viewModel.getCreditAmount();
		String debitCurrencyCode;

		// The source currency is used only when the credit amount string equals the primary
		// currency formatted to two US decimals, for example primary 100 and credit 100.00; any
		// other formatting picks the destination.
		if (FormatUtils.formatTwoDecimalsUs(viewModel.getPrimaryCurrency()).equals(creditAmount)) {

			debitCurrencyCode = viewModel.getSourceAccount().getCurrencyCode();
			viewModel.setDebitCurrencySelected(true);

		} else {

			debitCurrencyCode = viewModel.getDestinationAccount().getCurrencyCode();
			viewModel.setDebitCurrencySelected(false);
		}

		return debitCurrencyCode;
	}

	// -------------------------------------------------------------------------
	// Callbacks
	// -------------------------------------------------------------------------
	private class ConversionCallback implements ForeignExchangeErrorHandler.ErrorCallbacks {

		@Override
		public void goToStep(ForeignExchangeWizardLogic.WizardStep retryTarget) {
			view.showConversionStep(retryTarget);
		}

		@Override
		public void showMessage(String cachedValue) {
			viewModel.setRateDate(cachedValue);
			view.refreshRateDisplay();
		}

		@Override
		public void applyValueDate(String retryTarget) {
			viewModel.setTransactionDate(retryTarget);
			requestConversion(true);
		}

		@Override
		public void dismiss() {

		}

		@Override
		public void closeScreen() {
			view.navigateBack();
		}

		@Override
		public void retryConversion() {
			view.hideDialog();
			suppressTextChange = true;
		}
	}


	/**
	 * Stores the simulation response and marks a WF transfer only when IsWF is exactly "Y"; an
	 * error inside a successful response is handled like a failed request.
	 */
	public class ConversionSimulationListener implements ForeignConversionSimulationRequest.ForeignConversionSimulationRequestListener {

		@Override
		public void onForeignConversionSimulationRequestFailed(BaseResponseData.DiscountResponseError error) {
			view.hideLoading();
			// Passes no response on a transport failure, so the helper gets only the error.
			handleSimulationError(error, null);
		}

		@Override
		public void onForeignConversionSimulationRequestReceived(ForeignInternalTransferResponse foreignConversionSimulationData) {
			view.hideLoading();
			BaseResponseData.DiscountResponseError error = foreignConversionSimulationData.getError();

			if (error != null) {

				handleSimulationError(error, foreignConversionSimulationData);
				return;
			}

			viewModel.setInternalTransferResponse(foreignConversionSimulationData);
			String isWfTransfer = foreignConversionSimulationData.getForeignInternalTransfer().getIsWF();

			viewModel.setWfTransfer((isWfTransfer != null) && isWfTransfer.equals("Y"));
			view.openSimulationResult();
		}
	}


	// -------------------------------------------------------------------------
	// Private network request methods
	// -------------------------------------------------------------------------

	/**
	 * Requests the current rate info for the selected currency pair.
	 * On success, updates the ViewModel and refreshes the rate display.
	 */
	private void requestRateInfo() {
		view.showLoading();
		viewModel.requestTransferRateInfo(new RateInfoListener());

	}

	private class RateInfoListener implements ForeignTransferRateInfoRequest.ForeignTransferRateInfoRequestListener {

		@Override
		public void onForeignTransferRateInfoRequestFailed(BaseResponseData.DiscountResponseError error) {
			view.hideLoading();
			handleRateInfoError(error);
		}

		@Override
		public void onForeignTransferRateInfoRequestReceived(ForeignTransferRateData foreignTransferRateData) {
			view.hideLoading();
			applyTransferRate(foreignTransferRateData);
		}
	}

	/**
	 * Requests a conversion simulation between the source and target currencies.
	 */
	private void requestConversion(boolean updateDate) {
		view.showLoading();
		// Resolving the currency also records which side is the debit currency in the ViewModel,
		// so it must run before the simulation request is sent.
		String debitCurrency = resolveCurrencyCode();
		viewModel.setTargetCurrencyCode(debitCurrency);
		viewModel.requestConversionSimulation(new ConversionSimulationListener(), updateDate);
	}

	// -------------------------------------------------------------------------
	// Error handling
	// -------------------------------------------------------------------------


	private class ErrorDialogListener implements GenericPopupFragment.PopupCallback {
		@Override
		public void onPopupCancelled() {
			view.navigateBack();
		}

		@Override
		public void onLeftClick() {

		}

		@Override
		public void onRightClick() {
			view.navigateBack();
		}
	}

	/**
	 * Returned codes listed in the errors map go to the conversion helper for recovery; any other
	 * code shows the server message, and dismissing it navigates back.
	 */
	private void handleSimulationError(BaseResponseData.DiscountResponseError error, ForeignInternalTransferResponse response) {

		String[] simulationError = context.getResources().getStringArray(R.array.foreign_exchange_wizard_simulation_errors_map);
		List<String> asList = Arrays.asList(simulationError);

		if (asList.contains(error.getReturnedCode())) {
			conversionController.handleError(error, response);
		} else {
			view.showErrorDialog(error.getMsgText(), new ErrorDialogListener(), context.getResources().getString(R.string.general_approval));
		}

	}

	/**
	 * Same routing as simulation errors but with the rate-info codes map; an open dialog is hidden
	 * first so only one is shown.
	 */
	private void handleRateInfoError(BaseResponseData.DiscountResponseError error) {
		view.hideDialog();

		String[] rateInfoErrors = context.getResources().getStringArray(R.array.foreign_exchange_wizard_rate_info_errors_map);
		List<String> asList = Arrays.asList(rateInfoErrors);
		if (asList.contains(error.getReturnedCode())) {
			conversionController.handleError(error, null);
		} else {
			view.showErrorDialog(error.getMsgText(), new ErrorDialogListener(), context.getResources().getString(R.string.general_approval));
		}


	}

	// -------------------------------------------------------------------------
	// Success data updates
	// -------------------------------------------------------------------------

	/**
	 * Applies a successful rate info response:
	 * stores the rate in the viewModel and triggers UI updates.
	 */
	private void applyTransferRate(ForeignTransferRateData data) {
		// The final rate replaces any earlier rate and is used by every later convertAmount call.
		BigDecimal exchangeRate = data.getForeignTransferRateInfo().getFinalRate();

		viewModel.setExchangeRate(exchangeRate);

		view.hideDialog();
		view.showRateLoaded();
	}

	// -------------------------------------------------------------------------
	// Inner classes: TextWatcher and InputFilters
	// -------------------------------------------------------------------------

	/**
	 * TextWatcher attached to the amount EditText.
	 * After each text change, it either restores the amount text from the
	 * ViewModel (when a flag was set), clears the display for empty input,
	 * or copies the input to the amount text.
	 */
	private class AmountTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Not used — required by TextWatcher interface
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Not used — required by TextWatcher interface
		}

		@Override
		public void afterTextChanged(Editable s) {
			String newText = s.toString();

			if (skipNextTextChange) {
				// Flag was set by onCurrencySwapped — consume it and restore the amount text
				skipNextTextChange = false;
				updateAmountText();
				return;
			}
			// Set by the restore-amount callback; like the swap flag it is consumed by the next
			// change only, and the skip flag is checked first.
			if (suppressTextChange) {
				suppressTextChange = false;
				updateAmountText();
				return;
			}

			if (newText.isEmpty()) {
				view.clearAmountDisplay();
				return;
			}

			// Non-empty text is shown as typed; the ViewModel amounts are not updated here.
			view.setAmountText(newText);
		}
	}

	/**
	 * InputFilter that restricts the amount field to a decimal number format:
	 * up to 10 digits before the decimal point and up to 2 after it.
	 */
	private class DecimalInputFilter implements InputFilter {
		final int maxDigitsBeforeZero = 10;
		final int maxDigitsAfterZero = 2;

		@Override
		public CharSequence filter(
				CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend
		) {
			// Reconstruct the full string that would result from this edit
			StringBuilder builder = new StringBuilder(dest);
			builder.replace(dstart, dend, source.subSequence(start, end).toString());

			String resultingText = builder.toString();
			// With the limits below the pattern is ([0-9]([0-9]{0,9})?)?(\.[0-9]{0,2})?, which
			// accepts 1234567890.12 and rejects 12345678901 and 1.234.
			String decimalPattern = "([0-9]([0-9]{0," + (maxDigitsBeforeZero - 1) + "})?)?(\\.[0-9]{0,"
					+ maxDigitsAfterZero + "})?";

			if (!resultingText.matches(decimalPattern)) {
				// Reject the edit: on deletion keep the existing text, otherwise drop the typed characters
				return source.length() == 0 ? dest.subSequence(dstart, dend) : "";
			}

			// Reject a leading decimal point with no integer part
			if (resultingText.startsWith(".")) {
				return "";
			}

			// Accept the input unchanged
			return null;
		}
	}

	/**
	 * InputFilter that rejects non-zero values below a minimum of 0.1.
	 * Any input that would result in such a value is blocked
	 * at the keystroke level.
	 */
	private class MinimumAmountFilter implements InputFilter {

		@Override
		public CharSequence filter(
				CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend
		) {
			// Reconstruct the full string that would result from this edit
			StringBuilder builder = new StringBuilder(dest);
			builder.replace(dstart, dend, source.subSequence(start, end).toString());
			String resultingText = builder.toString();
			// Grouping commas are stripped so formatted text such as 1,000 still parses.
			resultingText = resultingText.replace(",", "");
			BigDecimal resultingAmount = FormatUtils.toBigDecimalOrNull(resultingText);

			double minimumThreshold = 0.1;

			if (resultingAmount != null) {
				double dVal = resultingAmount.doubleValue();
				// Zero stays allowed so the user can type toward a value such as 0.5; for example
				// 0.05 is blocked while 0, 0.1 and 0.0 pass.
				if (dVal != 0 && dVal < minimumThreshold) {
					return "";
				}
			}

			// Accept the input unchanged
			return null;
		}

	}
}
