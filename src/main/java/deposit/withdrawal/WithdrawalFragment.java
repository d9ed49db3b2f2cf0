/*
 * A wizard step where the user enters the amount to withdraw from a deposit. A
 * DepositWithdrawalPresenter does the checking and the request, and PresenterViewBridge turns its
 * calls into changes on the binding, the bottom error view, the host and the activity's
 * WizardCallbacks. createStepContent builds the presenter with the activity-scoped view model and
 * loads the deposit. Text from the host keyboard reaches the presenter through applyStepText, and
 * canContinue checks the field text. The step completes when a successful simulation reaches
 * showProcessing.
 */
package deposit.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.DepositWithdrawalSumChoiceBinding;
import app.format.FormatUtils;
import deposit.viewmodel.DepositDetailsViewModel;
import wizard.ErrorContinueView;
import wizard.WizardStepFragment;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.KeyboardForcer;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WithdrawalFragment extends WizardStepFragment
{

	private static final String TAG = WithdrawalFragment.class.getCanonicalName();
	private DepositWithdrawalSumChoiceBinding binding;
	private ErrorContinueView errorView;
	private DepositWithdrawalPresenter presenter;
	/**
	 * Set in onAttach and cleared in onDetach; of the bridge methods only showErrorMessage checks
	 * it for null.
	 */
	private WizardCallbacks callbacks;


	public static WithdrawalFragment newInstance()
	{
		Bundle args = new Bundle();

		WithdrawalFragment fragment = new WithdrawalFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void loadStepData()
	{

	}

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DepositWithdrawalSumChoiceBinding.inflate(getLayoutInflater());
		// Scoped to the activity, so every step of the same activity gets this instance and its
		// stored amount and entry.
		DepositDetailsViewModel  viewModel = ViewModelProviders.of(getActivity()).get(DepositDetailsViewModel.class);
		// The cast throws a ClassCastException unless the activity is a
		// DepositWithdrawlWizardActivity.
		presenter = new DepositWithdrawalPresenter((DepositWithdrawlWizardActivity) getActivity(),  viewModel,
				new PresenterViewBridge());
		presenter.loadDeposit();
		// Tapping the amount field re-enables input; tapping the summary layout fills in the
		// maximum amount.
		binding.sumAmount.setOnClickListener(new ContinueClickListener());
		binding.sumLayout.setOnClickListener(new MaxAmountClickListener());

		return binding.getRoot();
	}

	@Override
	public boolean isStepValid()
	{
		return true;
	}

	/**
	 * Returns false even when the field text is valid, so the wizard does not advance here; the
	 * presenter's successful request drives completion instead.
	 */
	@Override
	protected boolean canContinue()
	{
		String selected = binding.sumAmount.getText().toString();
		presenter.onAmountChanged(selected);
		return false;
	}

	@Override
	protected void performContinue()
	{
	}

	@Override
	protected View createBottomButtonView(Context activityToUse, boolean fromHistory)
	{
		// showAmountHint and resetAmountView act on this view, so it must exist before the
		// presenter checks an amount.
		errorView = new ErrorContinueView(activityToUse, fromHistory);
		errorView.setOnClickListener(new SubmitClickListener());
		return errorView;
	}

	@Override
	protected InputFilter[] createInputFilters()
	{
		return new InputFilter[]{new DecimalInputFilter(2)};
	}

	@Override
	public int getStepTitleRes()
	{
		return R.string.deposit_withdrawl_step3_title;
	}

	@Override
	public String getStepSubtitle()
	{
		return presenter.getAmountHint();
	}

	@Override
	protected int getKeyboardInputType()
	{
		return presenter.getInputType();
	}

	@Override
	public void setBusy(int inputTop, int pagerTop, int keyboardHeight)
	{
		// Shows the field's amount, reduced to numeric characters, as the step title; the layout
		// arguments are not used.
		String sum = FormatUtils.keepNumericChars(binding.sumAmount.getText().toString());
		host.setStepTitle(sum);
	}

	@Override
	public void initStep()
	{
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// The activity must implement WizardCallbacks or this cast throws; the step reports
		// progress position 0.
		callbacks = ((WizardCallbacks) getActivity());
		callbacks.setProgressStep(0);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		callbacks = null;
	}

	@Override
	public void applyStepText(String text)
	{
		// Each text from the host goes to onInputChanged, which may store the amount and submit.
		presenter.onInputChanged(text);
	}

	/**
	 * Keyboard dismiss listener
	 */
	private class KeyboardDismissListener implements KeyboardForcer.BackPressListener
	{
		@Override
		public void onKeyboardBackPressed()
		{
		}
	}

	/**
	 * Custom InputFilter that enables the input of a specific number of digits in a decimal format
	 * The integer part of the input is not limited.
	 */
	private class DecimalInputFilter implements InputFilter
	{
		Pattern pattern;

		public DecimalInputFilter(int digitsAfterZero)
		{
			// Example with 2: "12", "12." and "12.34" match, while "12.345" and ".5" do not. An
			// empty field matches because the whole group is optional.
			pattern = Pattern.compile("([0-9]+(\\.\\d{0," + digitsAfterZero + "})?)?");
		}

		private CharSequence buildPreviewText(CharSequence source, Spanned dest, int dstart, int dend)
		{
			// Rebuilds the field text as it would read after the edit: the kept prefix, the new
			// text, then the kept suffix.
			CharSequence start = dest.subSequence(0, dstart);
			CharSequence end = dest.subSequence(dend, dest.length());
			return start.toString() + source + end;
		}

		@Override
		public CharSequence filter(CharSequence source, int sourceStartPosition, int sourceEndPosition, Spanned dest, int
				destinationStartPosition, int destinationEndPosition)
		{
			CharSequence previewText = buildPreviewText(source, dest, destinationStartPosition, destinationEndPosition);
			Matcher matcher = pattern.matcher(previewText);
			// Null accepts the edit, and "" replaces the inserted text with nothing, so an
			// insertion that would break the pattern is dropped.
			return matcher.matches() ? null : "";
		}
	}

	/**
	 * Submit button listener
	 */
	private class SubmitClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			ClickTracer.onClickEnter(v);
			try {
				// The finally block closes the trace even when proceed throws.
				proceed();
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}


	/**
	 * Clickable TextView  listener
	 */
	private class ContinueClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			ClickTracer.onClickEnter(v);
			try {
				presenter.enableInput();
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * MaxAmount ClickListener
	 */
	private class MaxAmountClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			ClickTracer.onClickEnter(v);
			try {
				presenter.onMaxAmountClicked();
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * View Bridge Class
	 */
	private class PresenterViewBridge implements DepositWithdrawalPresenter.DepositWithdrawalView
	{

		@Override
		public void resetInput()
		{
			host.setInputText("");
		}

		@Override
		public void setAmountText(String text)
		{
			binding.sumAmount.setText(text);
		}

		@Override
		public void showProcessing()
		{
			// Ends progress and completes the step; the presenter calls this after a successful
			// simulated request.
			host.dismissProgress();
			host.onStepCompleted();
		}

		@Override
		public void showAmount(String text)
		{
			host.setStepTitle(text);
		}

		@Override
		public void showProgress()
		{
			host.hideProgress();
		}

		@Override
		public void showErrorMessage(String message)
		{
			if(callbacks!=null) {
				callbacks.onError(message);
			}

		}

		@Override
		public void showInputError(String message)
		{
			host.showError(message);
		}

		@Override
		public void setWithdrawalFlag(boolean showAll)
		{
			callbacks.setWithdrawalFlag(showAll);
		}

		@Override
		public void resetAmountView()
		{
			errorView.hideError();
		}

		@Override
		public void hideProgress()
		{
			host.dismissProgress();
		}

		@Override
		public void showSuccessAndReset()
		{
			host.onCancelled();
			host.clearErrors();
		}

		@Override
		public void showInfo(String message)
		{
			callbacks.showStepError(message);
		}

		@Override
		public void setSummary(String description, String amount)
		{
			binding.choiceLabel.setText(description);

			binding.choiceAmount.setText(amount);
			// The summary amount is always tagged with the "ILS" currency code.
			binding.choiceAmount.setCurrency("ILS");
		}

		@Override
		public void hideInfo()
		{
			host.resetView();
		}

		@Override
		public void showAmountHint(String message)
		{
			errorView.showError(message);
		}

		@Override
		public void addTextWatcher(DepositWithdrawalPresenter.AmountTextWatcher textWatcher)
		{
			// Detaches the watcher from the host; the presenter calls this before each withdrawal
			// request.
			host.removeTextWatcher(textWatcher);
		}

		@Override
		public void setAccessibilityText(String text)
		{
			binding.choiceLayout.setContentDescription(text);
		}

		@Override
		public void setupInput(DepositWithdrawalPresenter.AmountTextWatcher amountWatcher)
		{
			// Attaches the watcher, shows the continue button with its label and installs
			// KeyboardDismissListener, whose back-press handler does nothing.
			host.addTextWatcher(amountWatcher);
			host.setContinueButtonText(getContext().getResources().getString(R.string.continue_action));
			host.setContinueButtonVisibility(View.VISIBLE);
			host.setKeyboardListener(new KeyboardDismissListener());
		}
	}

	/**
	 * Interface definition for a callback to be invoked for deposit wizards.
	 */
	public interface WizardCallbacks
	{
		/**
		 * Implemented by the hosting activity, as onAttach casts it. The info text built by the
		 * presenter in loadDeposit arrives here through the bridge's showInfo.
		 */
		void showStepError(String error);

		void setProgressStep(int code);

		void onError(String error);

		void setWithdrawalFlag(boolean showAll);

	}
}
