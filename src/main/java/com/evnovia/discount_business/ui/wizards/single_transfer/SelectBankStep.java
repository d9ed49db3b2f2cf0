/*
 * Runs the wizard step where the user picks the beneficiary's bank from a list searched through
 * the host's shared text input. onCreate builds a BankStepPresenter from the arguments bundle and
 * the activity-scoped SingleTransferViewModel. createStepContent asks the presenter to load banks,
 * and it answers through showBanksDialog, setBankName, showBankList and onBankSelected. A chosen
 * bank goes to the Parcelable listener and the view model before proceed() moves the wizard on.
 * The watcher and keyboard listener added in addNameWatcher are removed in releaseStep, on
 * continue and on detach.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BankListData;

import app.analytics.AnalyticsEvent;

import app.databinding.BankSelectionBinding;

import recycler.RecyclerSnapHelper;

import wizard.WizardStepFragment;

/**
 * Wizard step for choosing the beneficiary's bank.
 */
public class SelectBankStep extends WizardStepFragment implements BankStepPresenter.BankStepView {

	public static final String TAG = SelectBankStep.class.getCanonicalName();

	/**
	 * Parcelable so the callback can ride in the arguments bundle and be read back in onCreate.
	 */
	public interface SelectBankStepListener extends Parcelable {

		int getStepNumber();

		void setSelectedBank(BankListData.BankInfoList.BankInfo selectedBank);

	}

	private SelectBankStepListener listener;
	private BankStepPresenter presenter;
	private BankSelectionBinding binding;
	private SingleTransferViewModel viewModel;

	/**
	 * Creates the bank selection step.
	 *
	 * @param selectBankStepListener listener for selected bank
	 * @param stepNumber             wizard step number
	 * @param selectedBeneficiary    currently selected beneficiary
	 * @return configured bank selection step
	 */
	public static WizardStepFragment newInstance(SelectBankStepListener selectBankStepListener, int stepNumber, SingleTransferBeneficiary selectedBeneficiary) {
		SelectBankStep fragment = new SelectBankStep();
		Bundle args = new Bundle();
		args.putParcelable("listener", selectBankStepListener);
		args.putInt("stepNum", stepNumber);
		args.putBoolean("openKeyboard", true);
		// The beneficiary chosen earlier is carried under "bene" and handed to the presenter in
		// onCreate.
		args.putParcelable("bene", selectedBeneficiary);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = ViewModelProviders.of(getActivity()).get(SingleTransferViewModel.class);
		Bundle args = getArguments();
		if (args != null) {
			listener = args.getParcelable("listener");
			// The presenter receives the stored focus flag, and the bundle is then reset to true
			// for the next creation.
			boolean focus = args.getBoolean("openKeyboard");
			int stepNum = args.getInt("stepNum");
			args.putBoolean("openKeyboard", true);
			SingleTransferBeneficiary bene = args.getParcelable("bene");
			presenter = new BankStepPresenter(this, getContext(), focus, stepNum, bene, viewModel);
		}
	}

	@Override
	public boolean isStepValid() {
		return true;
	}


	@Override
	public void showPurposesError() {
		throw null;
	}

	/**
	 * Root height becomes inputTop minus pagerTop, e.g. 800 - 200 = 600 px, and the presenter
	 * restores the earlier bank right after the update is posted.
	 */
	@Override
	public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
		getActivity().runOnUiThread(() -> {
			View v = binding.getRoot();
			ViewGroup.LayoutParams params = v.getLayoutParams();
			params.height = inputTop - pagerTop;
			v.setLayoutParams(params);
		});
		presenter.restoreBank();
	}

	@Override
	public int getStep() {
		return listener.getStepNumber();
	}

	@Override
	public void loadStepData() {
		// Reloading the step goes through the presenter's showNameStep.
		presenter.showNameStep();
	}

	@Override
	public void setInputValue(String title) {
		host.setInputValue(title);
	}

	@Override
	public String getStepSubtitle() {
		return getString(R.string.bank_search);
	}

	@Override
	protected void onStepRestored(int step) {
		// Reported one-based, so step 2 is sent as "3".
		AnalyticsEvent analyticsEvent = viewModel.buildActionProcess("actionProcessStep", String.valueOf(step + 1));
		DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), analyticsEvent);
	}

	@Override
	public void addNameWatcher(BankStepPresenter.BankNameTextWatcher nameWatcher) {
		// Hint, hidden suffix, watcher and keyboard listener all go into the host's shared input;
		// releaseStep removes the watcher and listener again.
		host.setInputHint(getContext().getResources().getString(R.string.continue_action));
		setSuffixVisibility(View.INVISIBLE);
		host.addTextWatcher(nameWatcher);
		host.setKeyboardListener(new KeyboardListener());
	}

	@Override
	protected boolean canContinue() {
		return true;
	}

	/**
	 * Called from performContinue and onDetach; the watcher is removed only if the presenter still
	 * holds one.
	 */
	private void releaseStep() {
		BankStepPresenter.BankNameTextWatcher nameTextWatcher = presenter.getNameWatcher();
		if (nameTextWatcher != null) {
			host.removeTextWatcher(nameTextWatcher);
		}
		setSuffixVisibility(View.INVISIBLE);
		host.clearKeyboardListener();
		host.clearErrors();
	}

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = BankSelectionBinding.inflate(getLayoutInflater());
		// Vertical divider lines separate the bank rows.
		binding.listView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
		new RecyclerSnapHelper().attachToRecyclerView(binding.listView);
		// Loading starts only after binding exists, since showBanksDialog writes the adapter into
		// it.
		presenter.loadBanks();
		return binding.getRoot();
	}

	@Override
	public void showBanksDialog(BankSearchAdapter bankSearchAdapter) {
		binding.listView.setAdapter(bankSearchAdapter);
		// Rows take the full width and wrap their height.
		binding.listView.setLayoutManager(new LinearLayoutManager(getContext()) {
			@Override
			public RecyclerView.LayoutParams generateDefaultLayoutParams() {
				return new RecyclerView.LayoutParams(
						RecyclerView.LayoutParams.MATCH_PARENT,
						RecyclerView.LayoutParams.WRAP_CONTENT);
			}
		});
	}

	@Override
	public int getStepTitleRes() {
		return R.string.bank5;
	}

	// Text input type without suggestions
	@Override
	protected int getKeyboardInputType() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}

	/**
	 * Nothing to reset when the step starts.
	 */
	@Override
	public void initStep() {
	}

	@Override
	public void setBankName(String name) {
		// isAdded skips filtering once the fragment has left its activity; with no adapter yet,
		// the text is ignored.
		if(isAdded()){
			getActivity().runOnUiThread(() -> {
				BankSearchAdapter adapter = (BankSearchAdapter) binding.listView.getAdapter();
				if(adapter != null) {
					adapter.filter(name);
					binding.listView.getAdapter().notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Input filters supplied by the presenter.
	 *
	 * @return bank input filters
	 */
	@Override
	protected InputFilter[] createInputFilters() {
		return presenter.getNameFilters();
	}

	@Override
	public void onBankSelected(BankListData.BankInfoList.BankInfo selectedBank) {
		// Listener first, then the view model's source bank, then proceed, so the next step can
		// read both.
		listener.setSelectedBank(selectedBank);
		viewModel.setSourceBank(selectedBank.getBankName());
		proceed();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		releaseStep();
	}

	@Override
	public void closeWizard() {
		// Closing only asks the host for the keyboard.
		host.requestKeyboard();
	}

	/**
	 * Swaps the list for rootLayout; onBankListDismissed swaps them back but posts nothing, so it
	 * must be called on the UI thread.
	 */
	@Override
	public void showBankList() {
		getActivity().runOnUiThread(() -> {
			binding.listView.setVisibility(View.GONE);
			binding.rootLayout.setVisibility(View.VISIBLE);
		});
	}

	public void setSuffixVisibility(int status) {
		// Only the current step may change the shared suffix, e.g. stepNum 1 is ignored while the
		// listener reports step 2.
		int step = getArguments().getInt("stepNum");
		if (listener.getStepNumber() == step)
			host.setSuffixVisibility(status);
	}

	@Override
	protected void performContinue() {
		releaseStep();
	}

	@Override
	public void onBankListDismissed() {
		binding.listView.setVisibility(View.VISIBLE);
		binding.rootLayout.setVisibility(View.GONE);
	}

	/**
	 * Text applied to this step is ignored.
	 */
	@Override
	public void applyStepText(String text) {

	}

	@Override
	public void onStepPaused() {
		// closeWizard runs 200 ms later on the looper of the calling thread.
		new Handler().postDelayed(() -> closeWizard(), 200);
	}
}
