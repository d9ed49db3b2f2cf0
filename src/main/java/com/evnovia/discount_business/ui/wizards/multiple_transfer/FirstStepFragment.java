/*
 * Shows the first step of the multiple-transfer wizard as four tappable rows, each of which starts
 * an action on a MultipleTransferPresenter. The presenter calls back through the
 * MultipleTransferView methods. The fragment passes those calls to the host activity, through
 * FirstStepCallback, or to the wizard host for progress and the account number. The step never
 * reports itself valid or able to continue, and it has no bottom button view. When restored it
 * sends an analytics event built from SalaryTransferState, and defers the event if the view model
 * is not ready yet.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsEvent;
import app.databinding.FourRowBinding;
import app.salary.transfer.SalaryTransferState;
import tracing.ClickTracer;
import wizard.WizardStepFragment;

public class FirstStepFragment extends WizardStepFragment implements MultipleTransferPresenter.MultipleTransferView {
	public static final String TAG = FirstStepFragment.class.getCanonicalName();


	FourRowBinding binding;

	/**
	 * Set in onAttach from the activity. It stays null if the activity does not implement
	 * FirstStepCallback.
	 */
	protected FirstStepCallback listener;

	private MultipleTransferPresenter presenter;
	/**
	 * These two fields hold a deferred onStepRestored call until createStepContent has the view
	 * model.
	 */
	private boolean stepPending = false;
	private int pendingPrevPosition = 0;
	private SalaryTransferState salaryTransferState;

	@Override
	public int getStepTitleRes() {
		return R.string.multiple_transfer_wizard_first_step_title;
	}


	@Override
	protected InputFilter[] createInputFilters() {
		return new InputFilter[]{};
	}

	@Override
	protected View createBottomButtonView(Context context, boolean isKeyboardShow) {
		return null;
	}

	@Override
	protected void performContinue() {

	}

	@Override
	protected boolean canContinue() {
		// Always false, together with isStepValid, so performContinue has nothing to do.
		return false;
	}

	@Override
	protected int getKeyboardInputType() {
		return InputType.TYPE_NULL;
	}

	private void initPresenter() {
		MultipleTransferWizardActivity.EmployerType employerType = null;
		Bundle arguments = getArguments();
		if (arguments != null) {
			employerType = (MultipleTransferWizardActivity.EmployerType) arguments.getSerializable("employerType");
		}

		// The employer type may be null when there are no arguments or no "employerType" entry.
		presenter = new MultipleTransferPresenter(this, getContext(), employerType);
	}

	/**
	 * A new fragment has no arguments yet, so a fresh Bundle is created; initPresenter later reads
	 * the type under the same key.
	 */
	public static FirstStepFragment newInstance(MultipleTransferWizardActivity.EmployerType employerType) {
		FirstStepFragment result = new FirstStepFragment();
		Bundle arguments = result.getArguments();

		if (arguments == null) {
			arguments = new Bundle();
		}

		arguments.putSerializable("employerType", employerType);

		result.setArguments(arguments);

		return result;
	}

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Scoped to the activity, so the wizard's other steps share this same state object.
		salaryTransferState = ViewModelProviders.of(getActivity()).get(SalaryTransferState.class);
		binding = DataBindingUtil.inflate(inflater, R.layout.multiple_transfer_first_step_layout, null, false);
		// Sends the analytics report that was deferred because onStepRestored ran before the view
		// model existed. It reports the previous position saved at that time.
		if (stepPending) {
			onStepRestored(pendingPrevPosition);
			stepPending = false;
		}

		setupItems();

		initPresenter();
		return binding.getRoot();
	}

	@Override
	protected void onStepRestored(int prevPosition) {
		if (salaryTransferState == null) {
			// the view model is not ready yet; report once the content is created
			stepPending = true;
			pendingPrevPosition = prevPosition;
		} else {
			// Reports a one-based step id: a previous position of 0 is sent as "1".
			int processId = prevPosition + 1;
			AnalyticsEvent event = salaryTransferState.buildProcessRequest("actionProcessStep", String.valueOf(processId));
			DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
		}
	}

	@Override
	public boolean isStepValid() {
		return false;
	}

	private void setupItems() {

		// The bottom row keeps its layout's own icon and label and is not set here.
		binding.rowFour.getRoot().setOnClickListener(new FirstItemClickListener());

		binding.rowThree.iconImage.setImageResource(R.drawable.beneficiary_reload);
		binding.rowThree.labelText.setText(R.string.multiple_transfer_wizard_first_step_second_item_title);
		binding.rowThree.getRoot().setOnClickListener(new SecondItemClickListener());

		binding.rowTwo.iconImage.setImageResource(R.drawable.multiple_transfer_notifications);
		binding.rowTwo.labelText.setText(R.string.multiple_transfer_wizard_first_step_fourth_item_title);
		binding.rowTwo.getRoot().setOnClickListener(new FourthItemClickListener());

		binding.rowOne.iconImage.setImageResource(R.drawable.load_draft);
		binding.rowOne.labelText.setText(R.string.load_draft);
		binding.rowOne.getRoot().setOnClickListener(new LoadDraftClickListener());

	}

	/**
	 * Only moves accessibility focus to the third row; it does not click it.
	 */
	public void clickFirstItem() {
		binding.rowThree.getRoot().performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
	}

	@Override
	public void setBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiaries) {
		// Passes the presenter's list straight to the host activity.
		listener.onBeneficiariesLoaded(beneficiaries);
	}

	@Override
	public void requestDraftLoad() {
		listener.onDraftLoadRequested();
	}

	@Override
	public void loadStepData() {

	}

	@Override
	public void applyStepText(String text) {

	}

	@Override
	public void initStep() {

	}

	@Override
	public void requestRefresh() {
		listener.onRefreshRequested();
	}

	@Override
	public void openBeneficiaryList() {
		// The presenter's request to open the beneficiary list ends up as onFinishRequested on the
		// host.
		listener.onFinishRequested();
	}

	@Override
	public void showDraftsProgress() {
		// showDraftsProgress calls host.hideProgress, and hideDraftsProgress calls
		// host.dismissProgress. The presenter's names and the host's names do not line up.
		host.hideProgress();
	}

	@Override
	public String getAccountNumber() {
		// The presenter gets the account number from the wizard host.
		return host.getAccountNumber();
	}

	@Override
	public void hideDraftsProgress() {
		host.dismissProgress();
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast is checked at runtime, so a non-implementing activity is caught here rather
		// than later.
		try {
			listener = (FirstStepCallback) getActivity();
		} catch (ClassCastException e) {
			listener = null;
		}
	}

	@Override
	public void selectDraft(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft) {
		listener.onDraftSelected(draft);
	}

	@Override
	public void showBeneficiaryProgress() {
		// Routed the same way as showDraftsProgress.
		host.hideProgress();
	}

	@Override
	public void dismissProgress() {
		host.dismissProgress();
	}

	private class LoadDraftClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The top row loads previous transfers through the presenter.
                presenter.loadLastTransfers();
            } finally{
                ClickTracer.onClickExit();
            }
        }
	}

	private class FourthItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The second row calls the presenter's onCancelClicked.
                presenter.onCancelClicked();
            } finally{
                ClickTracer.onClickExit();
            }
        }
	}

	private class SecondItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The third row, with the reload icon, asks the presenter to refresh.
                presenter.onRefreshClicked();
            } finally{
                ClickTracer.onClickExit();
            }
        }
	}

	private class FirstItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The bottom row reloads beneficiaries through the presenter.
                presenter.reloadBeneficiaries();
            } finally{
                ClickTracer.onClickExit();
            }
        }
	}

	/**
	 * Each method is called from the matching presenter callback above.
	 */
	public interface FirstStepCallback {

		void onFinishRequested();

		void onRefreshRequested();

		void onDraftLoadRequested();

		void onBeneficiariesLoaded(List<BeneficiaryEntryBean> beneficiaries);

		void onDraftSelected(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft);
	}
}
