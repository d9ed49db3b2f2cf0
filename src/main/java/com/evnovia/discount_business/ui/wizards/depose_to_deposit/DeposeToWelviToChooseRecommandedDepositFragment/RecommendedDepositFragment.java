/*
 * Runs one step of a deposit wizard in which the user picks a recommended deposit from a list and
 * enters an amount. createStepContent builds a presenter from the hosting activity, the
 * activity-scoped view model and a FragmentCallbacks instance, then starts it. From then on the
 * presenter drives the screen only through those callbacks, which forward either to the inherited
 * step host or to the activity cast to RecommendedDepositHost in onAttach. canContinue gates the
 * wizard's continue action with an ordered set of checks. onAttach runs before the callbacks can
 * reach recommendedHost, and presenter is null until createStepContent has run.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DepositRecommendedStepBinding;
import app.format.FormatUtils;
import app.ui.input.DeposeToWelviToStepFragment;
import app.ui.input.DigitsInputFilter;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.PeriodTabItemView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;

import deposit.details.InterestDialogBuilder;
import deposit.details.InterestTextFormatter;

import java.math.BigDecimal;

import tracing.ClickTracer;

import wizard.ErrorContinueView;
import wizard.WizardStepFragment;

public class RecommendedDepositFragment extends DeposeToWelviToStepFragment
{
	private DepositRecommendedStepBinding binding;
	private DeposeToWelviToViewModel viewModel;
	private DeposeToWelviToChooseRecommandedDepositPresenter presenter;
	/**
	 * Set only through the setAdapter callback, which also installs the same adapter on the list.
	 */
	private DepositsAdapter adapter;
	/**
	 * Created by createBottomButtonView, which must run before canContinue or the click listeners,
	 * since they call it without a null check.
	 */
	private ErrorContinueView amountView;
	/**
	 * The hosting activity cast in onAttach, so that activity must implement
	 * RecommendedDepositHost or attaching fails with ClassCastException.
	 */
	private RecommendedDepositHost recommendedHost;

	private void setupRecyclerView()
	{
		// Overriding the default layout params makes each row match the list's width and wrap its
		// height, whatever the row layout asks for.
		binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()) {
			@Override
			public RecyclerView.LayoutParams generateDefaultLayoutParams() {
				return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
						RecyclerView.LayoutParams.WRAP_CONTENT);
			}
		});
		binding.recyclerList.addItemDecoration(new RecommendedSpacingDecoration());
	}

	public static WizardStepFragment newInstance() {
		RecommendedDepositFragment fragment = new RecommendedDepositFragment();
		// An empty Bundle is attached so getArguments returns non-null for this step.
		fragment.setArguments(new Bundle());
		return fragment;
	}


	@Override
	protected void performContinue()
	{
		// The view model is shared by everything scoped to the activity, so these reset values
		// (empty custom length, days as the unit) are what any later reader of the view model
		// starts from.
		viewModel.setCustomMaturityLength("");
		viewModel.setPeriodUnit(PeriodTabItemView.Period.DAYS);
	}

	@Override
	protected boolean canContinue()
	{
		// The checks run in order and only the first failing one shows its message. For example,
		// with no deposit selected the "must choose" error appears and the amount range is never
		// checked.
		boolean canContinue = presenter.hasSelectedDeposit();
		if (!canContinue) {
			String msg = getContext().getResources().getString(R.string.depose_to_deposit_wizard_step1_error_must_choose_deposit);
			amountView.showError(msg);
		} else if (!presenter.isAmountInRange()) {
			String minVal = presenter.getMinLimitText();
			String maxVal = presenter.getMaxLimitText();
			// Both limits get thousands formatting before they are placed into the range message.
			minVal = FormatUtils.formatThousandsInteger(minVal);
			maxVal = FormatUtils.formatThousandsInteger(maxVal);

			final String msg = getContext().getResources().getString(R.string.depose_to_deposit_wizard_step1_error_amount_range,
					minVal, maxVal);
			amountView.showError(msg);
			canContinue = false;
		} else if (!presenter.isAmountValid()) {
			final String msg = presenter.getMultipleErrorMessage();
			amountView.showError(msg);
			canContinue = false;
		} else if (recommendedHost.validateSelection()) {
			// a true result from the host blocks continuing
			canContinue = false;
		}
		return canContinue;
	}

	@Override
	protected View createBottomButtonView(Context context, boolean showCancelText)
	{
		// This one view both shows validation errors and, when clicked, calls proceed.
		amountView = new ErrorContinueView(context, showCancelText);
		amountView.setOnClickListener(new ContinueClickListener());
		return amountView;
	}

	@Override
	protected InputFilter[] createInputFilters()
	{
		// Only the digit filter applies to the step's text input.
		return new InputFilter[]{ new DigitsInputFilter() };
	}

	@Override
	public String getStepSubtitle()
	{
		return getResources().getString(R.string.how_much);
	}

	@Override
	protected int getKeyboardInputType()
	{
		return presenter.getInputType();
	}

	public void setRecommendedAdapter(DepositsAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void setBusy(int inputTop, int pagerTop, int keyboardHeight)
	{
		// The layout arguments are ignored here; the method only attaches the presenter's amount
		// watcher.
		presenter.attachAmountWatcher();
	}

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The binding is inflated with the fragment's own inflater, and the passed inflater and
		// container are not used.
		binding = DepositRecommendedStepBinding.inflate(getLayoutInflater());
		// Scoped to the activity, so the same view model instance is shared with the activity and
		// with any other step it hosts.
		viewModel = ViewModelProviders.of(getActivity())
				.get(DeposeToWelviToViewModel.class);
		presenter = new DeposeToWelviToChooseRecommandedDepositPresenter(
				(DeposeToWelviToActivity) getActivity(),
				viewModel,
				new FragmentCallbacks());
		// Called right after construction, so any callback it fires here runs before the click
		// listeners and the list's layout manager are installed.
		presenter.onNextClicked();
		binding.amountText.setOnClickListener(new ResetClickListener());
		binding.descriptionText.setOnClickListener(new ConfirmClickListener());
		host.onCancelled();
		setupRecyclerView();
		return binding.getRoot();
	}

	@Override
	public void clearBusy()
	{
		// The watcher is re-enabled first, and then the current field number, minus a leading
		// non-digit per FormatUtils, is pushed to the presenter as the entered amount.
		presenter.enableAmountWatcher();
		presenter.onAmountEntered(FormatUtils.dropFirstCharIfNonDigit(binding.amountText.getNumber()));
	}

	@Override
	public void applyStepText(String text)
	{
		presenter.onAmountEntered(text);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Assigned here rather than in createStepContent so it is available to callbacks for as
		// long as the fragment is attached.
		recommendedHost = (RecommendedDepositHost) getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// The presenter exists only after createStepContent. If the fragment detaches without its
		// content ever being created, there is no watcher to detach.
		if (presenter != null) {
			presenter.detachAmountWatcher();
		}
	}

	@Override
	public boolean isOptional()
	{
		return false;
	}

	@Override
	public void initStep()
	{
	}

	@Override
	public int getStepTitleRes()
	{
		return R.string.deposit_withdrawl_step1_title;
	}

	@Override
	public boolean shouldShowProgress()
	{
		return false;
	}

	@Override
	public boolean isStepValid()
	{
		return true;
	}

	@Override
	public void loadStepData()
	{
	}

	protected class FragmentCallbacks implements DeposeToWelviToChooseRecommandedDepositPresenter.DepositFragmentView
	{
		@Override
		public int getSelectedIndex(){
			// Returns the count reported by the activity for recommended deposits.
			return recommendedHost.getRecommendedCount();
		}

		@Override
		public void showLoading()
		{
			host.closeWizard();
		}

		@Override
		public void hideLoading() {
			host.clearErrors();
		}

		@Override
		public void showDialog(String title, String message, GenericPopupFragment.PopupCallback listener)
		{
			// hideLoading clears the host's errors before the popup is built.
			hideLoading();
			GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(getContext())
					.setMessage(message)
					.setRightButtonRes(R.string.confirm);

			// Without a title the popup shows only the message and a confirm button.
			if (!FormatUtils.isNullOrEmpty(title)) {
				builder.setTitle(title);
			}

			GenericPopupFragment popup = builder.build();
			popup.setListener(listener);
			FragmentActivity activity = getActivity();
			// While detached getActivity returns null, and in that case the popup is built but
			// never shown.
			if(activity != null){
				popup.showDialog(activity.getSupportFragmentManager());
			}
		}

		@Override
		public void showDepositDetails(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity details,
									   String cardNumber, String contact)
		{
			recommendedHost.openDepositDetails(details,
					DeposeToWelviToDepositDetailsActivity.DepositType.Recommanded,
					cardNumber, contact);
		}

		@Override
		public void showSelection(InterestTextFormatter.InterestInfo interestInfo)
		{
			// Builds a dialog from the presenter's interest info and shows it on the fragment
			// manager.
			new InterestDialogBuilder(interestInfo).createDialog(getContext()).showDialog(getFragmentManager());
		}

		@Override
		public void showRefresh() {
			host.hideProgress();
		}

		@Override
		public void showError(String msg) {
			host.showError(msg);
		}

		@Override
		public void clearAmountHint() {
			host.resetView();
		}

		@Override
		public void showAmountHint()
		{
			DepositsAdapter currentAdapter = adapter;
		}

		@Override
		public void hideProgress()
		{
			host.dismissProgress();
		}

		@Override
		public void setTitle(String title)
		{
			host.setContinueLabel(title);
		}

		@Override
		public void setAmountText(String text)
		{
			binding.amountText.setText(text);
		}

		@Override
		public void setAmountValue(BigDecimal text)
		{
			recommendedHost.openPersonalCustomization(text);
		}

		@Override
		public void showAmountField()
		{
			// Takes the view model's balance when it has one and otherwise the field's number.
			// intValue drops any fraction, so a balance of 1500.75 becomes "1500".
			String amount = (viewModel.getBalanceAmount() == null ? binding.amountText.getNumber():viewModel.getBalanceAmount().intValue()+"");
			// The shekel sign and thousands commas are stripped so that the host gets bare digits,
			// e.g. "₪1,500" becomes "1500".
			amount = amount.replace("₪", "");
			amount = amount.replace(",", "");
			host.setInputValue(amount);
		}

		@Override
		public void refreshList() {
			amountView.hideError();
		}

		@Override
		public void setAdapter(DepositsAdapter adapter)
		{
			// The adapter is shown in the list and also kept in the adapter field.
			binding.recyclerList.setAdapter(adapter);
			setRecommendedAdapter(adapter);
		}

		@Override
		public void showEmptyState()
		{
			// In the empty state the list is hidden and the alternative content layout is shown.
			binding.recyclerList.setVisibility(View.GONE);
			binding.contentLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void removeAmountWatcher(DeposeToWelviToChooseRecommandedDepositPresenter.AmountTextWatcher watcher)
		{
			host.removeTextWatcher(watcher);
		}

		@Override
		public void addAmountWatcher(DeposeToWelviToChooseRecommandedDepositPresenter.AmountTextWatcher watcher)
		{
			host.addTextWatcher(watcher);
		}

		@Override
		public void returnToStart()
		{
			// Finishing the activity ends the whole wizard, and nothing happens if the fragment is
			// already detached.
			final Activity activity = getActivity();
			if (activity != null) {
				activity.finish();
			}
		}
	}

	private class ConfirmClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			ClickTracer.onClickEnter(view);
			try {
				// Observers tied to this view's lifecycle stop receiving selected-entry updates
				// before the flow moves to personal customization with the stored balance.
				viewModel.getSelectedEntryLiveData().removeObservers(getViewLifecycleOwner());
				recommendedHost.openPersonalCustomization(viewModel.getBalanceAmount());
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private class ContinueClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			// The try/finally pairing makes sure onClickExit is recorded even when proceed throws.
			try {
				proceed();
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private class ResetClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				// A tap on the amount text clears any shown error and asks the presenter to
				// dismiss the amount keyboard.
				amountView.hideError();
				presenter.dismissAmountKeyboard();
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private class RecommendedSpacingDecoration extends RecyclerView.ItemDecoration {

		public RecommendedSpacingDecoration() {}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int position = parent.getChildAdapterPosition(view);
			int viewType = parent.getAdapter().getItemViewType(position);
			// Deposit rows get a bottom offset of DepositsAdapter.MONTHS_IN_YEAR pixels, and every
			// other view type gets zero offsets.
			if(viewType == DepositsAdapter.TYPE_DEPOSIT){
				outRect.set(0, 0, 0, DepositsAdapter.MONTHS_IN_YEAR);
			}else{
				outRect.setEmpty();
			}
		}
	}

	/**
	 * Contract the hosting activity must satisfy, since onAttach casts it to this type.
	 */
	public interface RecommendedDepositHost {
		int getRecommendedCount();

		boolean validateSelection();

		/**
		 * Called with either the presenter's amount or the view model's balance, which may be
		 * null.
		 */
		void openPersonalCustomization(BigDecimal amount);

		void openDepositDetails(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity details,
								DeposeToWelviToDepositDetailsActivity.DepositType fromFlag,
								String aCardNumber, String contact);
	}

}
