/*
 * Checks a withdrawal amount typed for a deposit, then sends a simulated withdrawal request and
 * reports the outcome through DepositWithdrawalView calls. loadDeposit must run first: it caches
 * the placement entry, shows the largest amount that may be taken and registers the text watcher.
 * Typed text comes in through onInputChanged, which stores an accepted amount in the shared view
 * model, and then through onAmountChanged, which checks it again and calls submitWithdrawal. The
 * request reads the amount from the view model, not from the argument. The view model also carries
 * the result codes and the follow-up parameters.
 */
package deposit.withdrawal;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import app.format.FormatUtils;
import app.livedata.ResponseHolder;
import app.livedata.ResponseObserver;
import deposit.viewmodel.DepositDetailsViewModel;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.WithdrawalDetailsResponse;
import com.evnovia.discount_business.data.depsoits.WithdrawalParams;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;

import java.math.BigDecimal;

public class DepositWithdrawalPresenter
{

	// ======================
	//      ATTRIBUTES
	// ======================
	public static int maxWithdrawalAmount = 500000;
	/**
	 * Cached from the view model by loadDeposit and refreshed by submitWithdrawal;
	 * resolveWithdrawalDate and resolveWithdrawalType read it, so one of those must run first.
	 */
	private DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean
			placementEntry;
	private DepositDetailsViewModel viewModel;
	private DepositWithdrawalView view;
	private AmountTextWatcher amountWatcher;
	private Context context;
	private LifecycleOwner lifecycleOwner;


	DepositWithdrawalPresenter(DepositWithdrawlWizardActivity activity, DepositDetailsViewModel vm, DepositWithdrawalView
			viewInterface)
	{

		this.context = activity;
		lifecycleOwner = activity;
		this.viewModel = vm;
		this.view = viewInterface;

	}

	/**
	 * Returns true only when the amount is non-empty, has at most two decimals and passes
	 * isAmountWithinLimit; each failure puts its own hint on the bottom error view and returns
	 * false.
	 */
	private boolean validateAmount(String amount)
	{
		int digits = FormatUtils.countDecimals(amount);
		if (FormatUtils.isNullOrEmpty(amount))
		{
			view.showAmountHint(context.getResources().getString(R.string.deposit_withdrawl_step3_keyboard_no_sum_error));
		} else if (digits > 2)
		{
			view.showAmountHint(context.getResources().getString(R.string.deposit_withdrawl_step3_keyboard_decimal_digits_error));
		}else {
			if (isAmountWithinLimit(amount))
			{
				view.resetAmountView();
				return true;
			} else
			{
				// On a limit failure the hint names the largest allowed amount, found by clamping
				// the entry to the placement amount and then to the cap. Example: placement 300000
				// and entry "400,000" give 300000; placement 800000 and entry "900,000" give
				// 800000, then 500000.
				BigDecimal amountBigDecimal;
				String amountConverted = FormatUtils.removeCommas(amount);
				if (FormatUtils.isNullOrEmpty(amountConverted))
				{
					amountBigDecimal = BigDecimal.ZERO;
				} else
				{
					amountBigDecimal = new BigDecimal(amountConverted);
				}

				double placementAmount = viewModel.getDepositEntry().getPlacementAmount();
				final BigDecimal placementAmountBigDecimal = new BigDecimal(placementAmount);
				if (amountBigDecimal.compareTo(placementAmountBigDecimal) > 0)
				{
					amountBigDecimal = placementAmountBigDecimal;
				}
				final BigDecimal maxWithdrawalAmountBigDecimal = new BigDecimal(maxWithdrawalAmount);
				if (amountBigDecimal.compareTo(maxWithdrawalAmountBigDecimal) > 0)
				{
					amountBigDecimal = maxWithdrawalAmountBigDecimal;
				}
				String fixedDecimalAmount = FormatUtils.formatUpToTwoDecimals(amountBigDecimal);
				view.showAmountHint(context.getResources()
						.getString(R.string.deposit_withdrawl_step3_keyboard_decimal_max_withdraw_amount_error, fixedDecimalAmount));

			}
		}
		return false;
	}

	/**
	 * Strips commas and one leading non-digit character before parsing; empty means zero. The
	 * maximum check compares the exact decimal value, so 500000.99 fails, while the placement check
	 * compares full double values.
	 */
	public boolean isAmountWithinLimit(String amount)
	{
		BigDecimal amountBigDecimal;
		amount = FormatUtils.removeCommas(amount);
		amount = FormatUtils.dropFirstCharIfNonDigit(amount);
		if (FormatUtils.isNullOrEmpty(amount))
		{
			amountBigDecimal = BigDecimal.ZERO;
		} else
		{
			amountBigDecimal = new BigDecimal(amount);
		}
		// Reads the entry from the view model rather than the cached field, so this check does not
		// depend on loadDeposit.
		double placementAmount = viewModel.getDepositEntry().getPlacementAmount();
		return (amountBigDecimal.compareTo(new BigDecimal(maxWithdrawalAmount)) <= 0) && !(amountBigDecimal.doubleValue() > placementAmount);
	}

	/**
	 * The business date is used only when the flag is exactly the string "True", case included; a
	 * null, empty or other value selects the placement's next exit date.
	 */
	private String resolveWithdrawalDate()
	{
		String availableNow = placementEntry.getIsPlacementWithdrawalAllowed();
		if (!FormatUtils.isNullOrEmpty(availableNow) && availableNow.equals("True"))
		{
			return DiscountApplication.cacheManager.getDepositsDetails().getDepositsDetails().getBusinessDate();
		}
		return placementEntry.getNextExitDate();
	}

	/**
	 * Full withdrawal only when the stored amount, parsed without commas, equals the placement
	 * amount as doubles. With no stored amount the entry counts as 0, so the mode is partial
	 * unless the placement amount is 0.
	 */
	private WithdrawalParams.WithdrawalMode resolveWithdrawalType()
	{
		WithdrawalParams.WithdrawalMode partialWithdrawal = WithdrawalParams.WithdrawalMode
				.PartialWithdraw;
		double enteredAmount = 0;
		if (viewModel.getDepositNumber() != null)
		{
			enteredAmount = FormatUtils.parseDoubleNoCommas
					(viewModel.getDepositNumber()).doubleValue();
		}
		return placementEntry.getPlacementAmount() == enteredAmount ? WithdrawalParams
				.WithdrawalMode.FullWithdraw : partialWithdrawal;
	}

	public void registerTextWatcher()
	{
		amountWatcher = new AmountTextWatcher();
		view.setupInput(amountWatcher);
	}

	public String buildInfoText()
	{
		String maxWithdrawalText = FormatUtils.formatThousandsInteger(String.valueOf(maxWithdrawalAmount));
		return context.getResources().getString
				(R.string.deposit_withdrawl_step3_info_text11)
				+ "\n"
				+ context.getResources().getString(R.string.deposit_withdrawl_step3_info_text12)
				+ "\n"
				+ context.getResources().getString(R.string.deposit_withdrawl_step3_info_text13)
				+ "\n"
				+ context.getResources().getString(R.string.deposit_withdrawl_step3_info_text2,
				maxWithdrawalText);
	}

	public String getAmountHint()
	{
		return context.getResources().getString(R.string.deposit_withdrawl_step3_amount_hint);
	}

	/**
	 * Pre-fills the field with any amount already stored in the view model.
	 */
	public void loadDeposit()
	{
		placementEntry = viewModel.getDepositEntry();
		String maximumAmount = viewModel.getDepositNumber();
		if (!FormatUtils.isNullOrEmpty(maximumAmount))
		{
			view.setAmountText(maximumAmount);
		}
		if (placementEntry != null)
		{
			String chosenDescription;
			String chosenAmount;
			double placementAmount = placementEntry.getPlacementAmount();
			// The summary shows whichever limit binds. Placement 750000 shows the cap text with
			// "500000" from Integer.toString, without grouping. Placement 1234.5 shows the
			// placement text with the amount from formatCents.
			if (placementAmount > maxWithdrawalAmount)
			{
				chosenDescription = context.getResources().getString(R.string
						.deposit_withdrawl_step3_keyboard_decimal_max_withdraw_amount);
				chosenAmount = Integer.toString(maxWithdrawalAmount);
			} else
			{
				chosenDescription = context.getResources().getString(R.string
						.deposit_withdrawl_step3_max_deposit_withdraw_text);
				chosenAmount = FormatUtils.formatCents(placementAmount);
			}

			view.setSummary(chosenDescription, chosenAmount);
			StringBuilder contentDescription = new StringBuilder();
			contentDescription.append(chosenDescription);
			contentDescription.append(", ");
			contentDescription.append(chosenAmount);
			view.setAccessibilityText(contentDescription.toString());

		}
		// Runs even when the entry is null, so enableInput has a watcher to attach after this
		// call.
		registerTextWatcher();
		view.showInfo(buildInfoText());

	}

	/**
	 * Reattaches the watcher built by registerTextWatcher and clears the host input; before
	 * loadDeposit the watcher passed is null.
	 */
	public void enableInput()
	{
		view.setupInput(amountWatcher);
		view.resetInput();
	}

	/**
	 * Submits only after validateAmount passes; the request uses the amount stored in the view
	 * model, which this method does not update.
	 */
	public void onAmountChanged(String rawAmount)
	{
		if (validateAmount(rawAmount))
		{
			submitWithdrawal();
		}
	}

	/**
	 * A valid entry is stored by validateInput and the host state is cleared. onAmountChanged then
	 * checks the same text again before submitting.
	 */
	public void onInputChanged(String rawAmount)
	{
		if (validateInput(rawAmount))
		{
			view.showSuccessAndReset();
			onAmountChanged(rawAmount);
		}
	}

	/**
	 * Same limit logic as validateAmount, but errors go to showInputError, and the text is written
	 * to the field before any check. On success it hides the info and stores the text as the
	 * deposit number. There is no empty-input branch; isAmountWithinLimit treats empty as zero.
	 */
	private boolean validateInput(String input)
	{
		view.setAmountText(input);
		int decimalDigits = FormatUtils.countDecimals(input);
		if (decimalDigits > 2)
		{
			view.showInputError(context.getResources().getString(R.string
					.deposit_withdrawl_step3_keyboard_decimal_digits_error));
		} else
		{
			if (isAmountWithinLimit(input))
			{
				view.resetAmountView();
				view.hideInfo();
				viewModel.setDepositNumber(input);
				return true;
			} else
			{
				BigDecimal amountBigDecimal;
				String amountConverted = FormatUtils.removeCommas(input);
				if (FormatUtils.isNullOrEmpty(amountConverted))
				{
					amountBigDecimal = BigDecimal.ZERO;
				} else
				{
					amountBigDecimal = new BigDecimal(amountConverted);
				}
				double placementAmount = viewModel.getDepositEntry().getPlacementAmount();
				final BigDecimal placementAmountBigDecimal = new BigDecimal(placementAmount);
				if (amountBigDecimal.compareTo(placementAmountBigDecimal) > 0)
				{
					amountBigDecimal = placementAmountBigDecimal;
				}
				final BigDecimal maxWithdrawalAmountBigDecimal = new BigDecimal(maxWithdrawalAmount);
				if (amountBigDecimal.compareTo(maxWithdrawalAmountBigDecimal) > 0)
				{
					amountBigDecimal = maxWithdrawalAmountBigDecimal;
				}
				String fixedDecimalAmount = FormatUtils.formatUpToTwoDecimals(amountBigDecimal);
				view.showInputError(context.getResources()
						.getString(R.string.deposit_withdrawl_step3_keyboard_decimal_max_withdraw_amount_error, fixedDecimalAmount));

			}
		}
		return false;
	}

	/**
	 * Fills in the largest allowed amount. Example: placement 750000 gives 500000, stored as
	 * "500000.0" by Double.toString, while the field and title get the formatted text.
	 */
	public void onMaxAmountClicked()
	{
		double placementAmount = Math.min(viewModel.getDepositEntry().getPlacementAmount(), maxWithdrawalAmount);
		String fixedAmount = FormatUtils.formatUpToTwoDecimals(new BigDecimal(placementAmount));
		view.setAmountText(fixedAmount);
		viewModel.setDepositNumber(Double.toString(placementAmount));
		view.showAmount(fixedAmount);
	}

	/**
	 * Before the request, the watcher is passed to the view's addTextWatcher, which the fragment's
	 * bridge uses to detach it from the host.
	 */
	public void submitWithdrawal()
	{

		placementEntry = viewModel.getDepositEntry();
		view.addTextWatcher(amountWatcher);
		String withdrawalAmount = FormatUtils.removeCommas(viewModel.getDepositNumber());
		String accountNumber = DiscountApplication.cacheManager.getAccountNumber();
		String placementNumber = placementEntry.getDepositID();
		String termNewAccountNumber = placementEntry.getTermNewAccountNumber();

		final WithdrawalParams params = new WithdrawalParams();
		params.setAccountNumber(accountNumber);
		params.setIsSimulation(true);
		params.setWithdrawalAmount(withdrawalAmount);
		params.setPlacementNumber(placementNumber);
		params.setWithdrawalType(resolveWithdrawalType());
		params.setTermDepositAccountNumber(termNewAccountNumber);
		params.setBusinessDate(resolveWithdrawalDate());
		view.showProgress();
		viewModel.requestWithdrawalLive(params).observe(lifecycleOwner, new
				ResponseObserver<>(new ResponseObserver.ResultListener<WithdrawalDetailsResponse>()
				{

					@Override
					public void onFail(BaseResponseData.DiscountResponseError error, WithdrawalDetailsResponse data)
					{
						viewModel.getWithdrawalLiveData().removeObservers(lifecycleOwner);
						viewModel.getWithdrawalLiveData().postValue(new ResponseHolder<>(error));
						view.showErrorMessage(context.getResources().getString(R.string
								.general_error_withrawl_wizard));
						view.hideProgress();
					}

					@Override
					public void onSuccess(WithdrawalDetailsResponse data)
					{
						// These display fields are added only after a successful simulation;
						// params reach the view model only when the IsWF flag is "Y".
						params.setMaturityValue(placementEntry.getMaturityValue().toPlainString());
						params.setProductLongName(placementEntry.getProductLongName());
						params.setCurrencyCode(placementEntry.getCurrencyCode());
						viewModel.getWithdrawalLiveData().removeObservers(lifecycleOwner);


						// The URN and its flag are stored in both branches; only the "Y" branch
						// also copies them into params and sets the withdrawal flag to true.
						viewModel.setActionCode(data.getWithdrawalDetails().getSolbelioModeInfo().getURN());
						viewModel.setRefNumber(data.getWithdrawalDetails().getSolbelioModeInfo().getURNFlag());
						if (data.getWithdrawalDetails().getIsWF().equals("Y"))
						{
							viewModel.setShowAll(true);
							params.setUrn(data.getWithdrawalDetails().getSolbelioModeInfo().getURN());
							params.setUrnFlag(data.getWithdrawalDetails().getSolbelioModeInfo().getURNFlag());
							viewModel.setAccountParams(params);
							view.setWithdrawalFlag(true);
						} else
						{
							viewModel.setShowAll(false);
							view.setWithdrawalFlag(false);
						}

						view.hideProgress();
						// In the fragment's bridge this dismisses progress and completes the
						// wizard step.
						view.showProcessing();

					}
				}));
	}

	public int getInputType()
	{
		return InputType.TYPE_NUMBER_FLAG_DECIMAL |
				InputType.TYPE_CLASS_NUMBER;
	}

	/**
	 * Implemented by the fragment's PresenterViewBridge, which maps each call onto the host, the
	 * binding, the error view or the activity callbacks.
	 */
	public interface DepositWithdrawalView
	{
		void resetInput();

		void setAmountText(String amount);

		void showProcessing();

		void showAmount(String text);

		void showProgress();

		void showErrorMessage(String error);

		void showInputError(String message);

		void setWithdrawalFlag(boolean showAll);

		void resetAmountView();

		void hideProgress();

		void showSuccessAndReset();

		void showInfo(String text);

		void setSummary(String chosenDescription, String chosenAmount);

		void hideInfo();

		void showAmountHint(String amountHint);

		void addTextWatcher(DepositWithdrawalPresenter.AmountTextWatcher amountWatcher);

		void setAccessibilityText(String contentDescription);

		void setupInput(DepositWithdrawalPresenter.AmountTextWatcher amountWatcher);
	}

	/**
	 * All three callbacks have empty bodies.
	 */
	public class AmountTextWatcher implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s)
		{

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{

		}
	}


}
