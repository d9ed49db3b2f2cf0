/*
 * Summary screen for one wizard step, acting as the passive view of
 * ForeignTransferSummaryPresenter. onCreate fetches the two activity-scoped view models, copies
 * the "is_final" argument into the view model, and builds the presenter. createStepContent then
 * inflates the binding and calls presenter.refresh, which pushes preformatted strings into the
 * setter methods below. Each setter returns early if the fragment is not added; otherwise it posts
 * its view change to the UI thread. Most setters fill one row and then set a row layout's content
 * description to a label followed by that value. Progress, messages, completion and retries are
 * forwarded to the wizard host.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ForeignTransferSummaryBinding;
import app.format.FormatUtils;
import wizard.SolbelioViewModel;
import wizard.WizardStepFragment;

/**
 * Also implements ForeignTransferView, so the presenter holds this fragment as both its view and
 * its LifecycleOwner.
 */
public class ForeignTransferSummaryFragment extends WizardStepFragment implements ForeignTransferSummaryPresenter.ForeignTransferView
{

	/**
	 * Obtained from the activity's ViewModelProvider in onCreate, so it is the instance shared
	 * with the activity's other steps.
	 */
	private ForeignInternalTransferViewModel viewModel;
	private ForeignTransferSummaryPresenter presenter;
	/**
	 * Null until createStepContent runs; every UI-thread runnable below dereferences it.
	 */
	private ForeignTransferSummaryBinding binding;

	/**
	 * The flag is stored under "is_final" and read back in onCreate, where it becomes the view
	 * model's amount-valid flag.
	 */
	public static WizardStepFragment newInstance(boolean isFinal)
	{
		ForeignTransferSummaryFragment instance = new ForeignTransferSummaryFragment();
		Bundle args = new Bundle();
		args.putBoolean("is_final",  isFinal);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void hideProgress()
	{
		host.hideProgress();
	}

	@Override
	public void hideExchangeRates()
	{
		// If the fragment is not added, the update is dropped rather than queued, so a value
		// pushed while detached is lost until the next refresh.
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// These four layouts are the ones whose content descriptions setInitialRate,
					// setFinalRate, setPerkValue and setConvertedAmount fill, so the whole rate
					// block disappears when both currencies match.
					binding.summaryView.rowNineLayout.setVisibility(View.GONE);
					binding.summaryView.rowFourteenLayout.setVisibility(View.GONE);
					binding.summaryView.rowElevenLayout.setVisibility(View.GONE);
					binding.summaryView.rowSixteenLayout.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void setAmountAndCurrency(String amount, final String currency, final String secondText)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// Currency is applied before the text so the amount is shown with the new
					// currency.
					binding.amountText.setCurrency(currency);
					binding.amountText.setText(amount);
					binding.secondText.setText(secondText);
				}
			});
		}
	}

	@Override
	protected InputFilter[] createInputFilters()
	{
		// This step takes no typed input: there are no filters and the keyboard type is TYPE_NULL.
		return new InputFilter[0];
	}

	@Override
	protected int getKeyboardInputType()
	{
		return InputType.TYPE_NULL;
	}

	@Override
	public boolean shouldShowProgress()
	{
		return true;
	}

	@Override
	public void applyStepText(String stepText)
	{

	}

	@Override
	public int getStepTitleRes() {
		return R.string.foreign_transfer_summary;
	}

	@Override
	protected View createBottomButtonView(Context context, boolean useNewDesign)
	{
		// The presenter exists only after onCreate; before that the base class's generic bottom
		// widget is used.
		if (presenter != null) {
			return presenter.createBottomButton();
		}
		return createBottomButtonWidget(context, useNewDesign);
	}

	@Override
	public void setBankName(final String bankName)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.summaryView.rowOneNote.setText(bankName);
					// The value is written first, so getText on rowOneNote already returns the new
					// bank name when the description is built.
					binding.summaryView.rowTwoLayout.setContentDescription(binding.summaryView.rowTwoTitle.getText() + " " + binding.summaryView.rowOneNote.getText());
				}
			});
		}
	}

	@Override
	public void hideTransferDetails() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.secondIcon.setVisibility(View.GONE);
					binding.footerText.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void hideReferenceRow() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.summaryView.referenceRow.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void setSourceAmount(final String sourceAmount)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The value goes into rowOneTitle, and rowOneValue supplies the label read
					// before it.
					binding.summaryView.rowOneTitle.setText(sourceAmount);
					binding.summaryView.rowOneLayout.setContentDescription(binding.summaryView.rowOneValue.getText() + " " + binding.summaryView.rowOneTitle.getText());
				}
			});
		}
	}

	@Override
	public void setAccountNumber(final String accountNumber)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.summaryView.rowFourValue.setText(accountNumber);
					binding.summaryView.rowFiveLayout.setContentDescription(binding.summaryView.rowFiveTitle.getText() + " " + binding.summaryView.rowFourValue.getText());
				}
			});
		}
	}

	@Override
	public void setTransactionDates(final String date, final String valueDate, final String dueDate, final String approvalDate, final String lastDueDate) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// rowFifteenLayout is always shown; the three optional rows are shown only for
					// non-empty values and are never hidden again here, so a row shown by an
					// earlier call stays visible.
					binding.summaryView.rowFifteenLayout.setVisibility(View.VISIBLE);
					binding.summaryView.rowSevenTitle.setText(date);
					binding.summaryView.rowSevenNote.setText(valueDate);
					if (dueDate != null && !dueDate.isEmpty()) {
						binding.summaryView.dueDateRow.setVisibility(View.VISIBLE);
						binding.summaryView.dueDateText.setText(dueDate);
					}
					if (approvalDate != null && !approvalDate.isEmpty()) {
						binding.summaryView.approvalDateRow.setVisibility(View.VISIBLE);
						binding.summaryView.approvalDateText.setText(approvalDate);
					}
					if (lastDueDate != null && !lastDueDate.isEmpty()) {
						binding.summaryView.rowTenLayout.setVisibility(View.VISIBLE);
						binding.summaryView.rowNineValue.setText(lastDueDate);
					}
				}
			});
		}
	}


	@Override
	public void completeStep()
	{
		host.completeStep();
	}

	@Override
	public boolean isStepValid()
	{
		// Continuing does not go through the base validation: canContinue is true, performContinue
		// does nothing, and the presenter's bottom-button listener calls completeStep.
		return false;
	}

	@Override
	public void setPerkValue(final String perk)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					binding.summaryView.rowElevenTitle.setText(perk);
					binding.summaryView.rowElevenLayout.setContentDescription(binding.summaryView.rowTwelveTitle.getText() + " " + binding.summaryView.rowElevenTitle.getText());
				}
			});
		}
	}

	@Override
	public void setConvertedAmount(final String convertedAmount)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					binding.summaryView.rowFifteenTitle.setText(convertedAmount);
					binding.summaryView.rowSixteenLayout.setContentDescription(binding.summaryView.rowSixteenTitle.getText() + " " + binding.summaryView.rowFifteenTitle.getText());
				}
			});
		}
	}

	@Override
	public void setPurpose(final String purpose)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.summaryView.rowTwelveValue.setText(purpose);
					binding.summaryView.rowThirteenLayout.setContentDescription(binding.summaryView.rowThirteenTitle.getText() + " " + binding.summaryView.rowTwelveValue.getText());
				}
			});
		}
	}

	@Override
	public void showWarning(String warning) {
		// Shows the warning with an empty title; the presenter passes null here when the
		// currencies match.
		host.showMessage("", warning);
	}

	@Override
	public void loadStepData() {
		// Has the presenter build a fresh bottom button and hand it back through
		// setBottomButtonView to the host.
		presenter.attachBottomButton();
	}

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with the fragment's own inflater and not attached to the container; refresh
		// must come after this assignment because the setters read binding.
		binding = ForeignTransferSummaryBinding.inflate(getLayoutInflater());
		presenter.refresh();
		return binding.getRoot();
	}

	@Override
	protected boolean canContinue() {
		return true;
	}

	@Override
	protected void performContinue()
	{

	}

	@Override
	public void setFinalRate(final String finalRate)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					binding.summaryView.rowThirteenValue.setText(finalRate);
					binding.summaryView.rowFourteenLayout.setContentDescription(binding.summaryView.rowFourteenTitle.getText() + " " + binding.summaryView.rowThirteenValue.getText());
				}
			});
		}
	}

	@Override
	public void setInitialRate(final String initialRate)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					binding.summaryView.rowEightTitle.setText(initialRate);
					binding.summaryView.rowNineLayout.setContentDescription(binding.summaryView.rowNineTitle.getText() + " " + binding.summaryView.rowEightTitle.getText());
				}
			});
		}
	}

	@Override
	public void retryWithCode(int code)
	{
		host.retryWithCode(code);
	}

	@Override
	public void showConfirmDialog()
	{
		// A confirm-dialog request from the presenter is turned into enabling the host's native
		// flow.
		host.enableNativeFlow();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		viewModel = ViewModelProviders.of(getActivity()).get(ForeignInternalTransferViewModel.class);
		// getArguments is non-null only when the fragment was built through newInstance.
		viewModel.setAmountValid(getArguments().getBoolean("is_final"));
		SolbelioViewModel solbelioModel = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);
		// The fragment is passed twice, as LifecycleOwner for LiveData observation and as the
		// ForeignTransferView.
		presenter = new ForeignTransferSummaryPresenter(getContext(), this, this, viewModel, solbelioModel);
	}

    @Override
    public void setBottomButtonView(View v) {
        host.setBottomButtonView(v);
    }

	@Override
	public void setAccountName(final String accountName)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					binding.summaryView.rowTwoValue.setText(accountName);
					binding.summaryView.rowThreeLayout.setContentDescription(binding.summaryView.rowThreeTitle.getText() + " " + binding.summaryView.rowTwoValue.getText());
				}
			});
		}
	}

    @Override
    public void setCommissions(final String commissionsText) {
        if (isAdded()) {
        	getActivity().runOnUiThread(new Runnable() {
        		@Override
        		public void run() {
        			// Commissions go to the step view's third text, with no content description.
        			binding.stepView.thirdText.setText(commissionsText);
        		}
        	});
        }
    }

	@Override
	public void setBranchName(final String branchName)
	{
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					binding.summaryView.rowThreeValue.setText(branchName);
					binding.summaryView.rowFourLayout.setContentDescription(binding.summaryView.rowFourTitle.getText() + " " + binding.summaryView.rowThreeValue.getText());
				}
			});
		}
	}

	@Override
	public void setNotes(final String notes) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Empty or null notes hide the reference row, so it is visible only when there
					// is text to show.
					if (!FormatUtils.isNullOrEmpty(notes)) {
						binding.summaryView.referenceText.setText(notes);
						binding.summaryView.referenceRow.setContentDescription(binding.summaryView.referenceLabel.getText() + " " + binding.summaryView.referenceText.getText());
						binding.summaryView.referenceRow.setVisibility(View.VISIBLE);
					}
					else {
						binding.summaryView.referenceRow.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	@Override
	public void dismissProgress() {
		// dismissProgress and hideProgress are separate host calls; the presenter uses each in
		// different places.
		host.dismissProgress();
	}

	@Override
	public void initStep()
	{

	}
}
