/*
 * Runs the wizard step that takes the beneficiary's branch, either picked from a filtered list or
 * typed as a code into the host's shared input. onCreate builds a BranchStepPresenter from the
 * bank code, bank name and earlier branch saved in the arguments, plus the activity-scoped
 * SingleTransferViewModel. createStepContent asks the presenter to load branches, which come back
 * through showBranchesDialog. A picked branch (onBranchSelected) or a typed code
 * (onBranchCodeEntered) is written to the Parcelable listener and the view model, then proceed()
 * advances the wizard. The watcher and keyboard listener from addCodeWatcher are removed in
 * releaseStep.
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
import com.evnovia.discount_business.data.branches.BranchesData;

import app.analytics.AnalyticsEvent;

import app.databinding.BranchSelectionBinding;

import recycler.RecyclerSnapHelper;

import wizard.WizardStepFragment;

/**
 * Wizard step for choosing the beneficiary's branch.
 */
public class SelectBranchStep extends WizardStepFragment implements BranchStepPresenter.BranchStepView {

	public static final String TAG = SelectBranchStep.class.getCanonicalName();

	/**
	 * Parcelable so the callback travels in the arguments bundle; besides branch state it also
	 * receives purpose errors from this step.
	 */
	public interface SelectBranchStepListener extends Parcelable {

		void setBranchId(String branchId);

		void setBranchCode(String branchCode);

		int getStepNumber();

		void showPurposesError();
	}

	private SelectBranchStepListener listener;
	private BranchStepPresenter presenter;
	private BranchSelectionBinding binding;
	private SingleTransferViewModel viewModel;

	/**
	 * Creates a branch-selection step for the selected bank.
	 *
	 * @param listener wizard callback for branch and purpose state
	 * @param stepNumber wizard step number
	 * @param bank bank code
	 * @param bankName selected bank name
	 * @param branch previously entered branch code
	 * @return configured branch-selection step
	 */
	public static WizardStepFragment newInstance(SelectBranchStepListener listener, int stepNumber, String bank, String bankName, String branch) {
		SelectBranchStep fragment = new SelectBranchStep();
		Bundle args = new Bundle();
		args.putParcelable("listener", listener);
		args.putInt("stepNum", stepNumber);
		args.putBoolean("openKeyboard", true);
		args.putString("bank", bank);
		args.putString("bankName", bankName);
		// branch holds a code typed earlier, or null after a list pick, and goes back to the
		// presenter on recreation.
		args.putString("branch", branch);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		viewModel = ViewModelProviders.of(getActivity()).get(SingleTransferViewModel.class);
		if (args != null) {
			listener = args.getParcelable("listener");
			boolean focus = args.getBoolean("openKeyboard");
			int stepNum = args.getInt("stepNum");
			// The stored focus flag goes to the presenter, then the bundle is reset to true.
			args.putBoolean("openKeyboard", true);
			String bank = args.getString("bank");
			String bankName = args.getString("bankName");
			String branch = args.getString("branch");
			presenter = new BranchStepPresenter(this, getContext(), focus, stepNum, bank, bankName, branch, viewModel);
		}
	}

	@Override
	public void showPurposesError() {
		// Purpose errors are passed up to the wizard's listener.
		listener.showPurposesError();
	}

	/**
	 * Root height is inputTop minus pagerTop, e.g. 1000 - 400 = 600 px; the previous branch is
	 * restored afterwards.
	 */
	@Override
	public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
		getActivity().runOnUiThread(() -> {
			View v = binding.getRoot();
			ViewGroup.LayoutParams params = v.getLayoutParams();
			params.height = inputTop - pagerTop;
			v.setLayoutParams(params);
		});

		// Restoring runs on the calling thread at once, not inside the posted resize.
		presenter.restoreBranch();
	}

	@Override
	public int getStep() {
		return listener.getStepNumber();
	}

	@Override
	public String getStepSubtitle() {
		return getString(R.string.branch_search);
	}

	@Override
	protected void onStepRestored(int step) {
		// One-based report: step 4 is sent as "5".
		AnalyticsEvent analyticsEvent = viewModel.buildActionProcess("actionProcessStep", String.valueOf(step + 1));
		DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), analyticsEvent);
	}

	@Override
	public void setInputValue(String title) {
		host.setInputValue(title);
	}

	@Override
	public void addCodeWatcher(BranchStepPresenter.BranchCodeTextWatcher codeWatcher) {
		// Hint, hidden suffix, code watcher and keyboard listener go into the host's shared input;
		// releaseStep removes the watcher and listener.
		host.setInputHint(getContext().getResources().getString(R.string.continue_action));
		setSuffixVisibility(View.INVISIBLE);
		host.addTextWatcher(codeWatcher);
		host.setKeyboardListener(new KeyboardListener());
	}

	@Override
	public void initStep() {
		// Entering the step clears both branch id and code on the listener until a new branch is
		// chosen or typed.
		listener.setBranchId(null);
		listener.setBranchCode(null);
	}


	@Override
	public void clearErrors() {
		host.clearErrors();
	}

	@Override
	public void showLoading() {
		host.showLoading();
	}

	@Override
	public void closeWizard() {
		host.requestKeyboard();
	}

	@Override
	public void showBranchNotFound() {
		// Only the list is hidden; showBranchNotFoundMessage also reveals rootLayout with a text.
		getActivity().runOnUiThread(() -> binding.recyclerView.setVisibility(View.GONE));
	}

	@Override
	public void setBranchCode(String branchCode) {
		if(isAdded()){
			// isAdded skips filtering once detached; with no adapter yet, the code is ignored.
			getActivity().runOnUiThread(() -> {
				BranchSearchAdapter adapter = (BranchSearchAdapter) binding.recyclerView.getAdapter();
				if (adapter != null) {
					adapter.filter(branchCode);
					binding.recyclerView.getAdapter().notifyDataSetChanged();
				}
			});
		}
	}

	@Override
	protected boolean canContinue() {
		return true;
	}

	/**
	 * Called from performContinue and onDetach; the watcher is removed only when the presenter
	 * holds one.
	 */
	private void releaseStep() {
		BranchStepPresenter.BranchCodeTextWatcher codeWatcher = presenter.getCodeWatcher();
		if (codeWatcher != null) {
			host.removeTextWatcher(codeWatcher);
		}
		setSuffixVisibility(View.INVISIBLE);
		host.clearKeyboardListener();
		host.clearErrors();
	}

	@Override
	protected void performContinue() {
		releaseStep();
	}

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = BranchSelectionBinding.inflate(getLayoutInflater());
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
		new RecyclerSnapHelper().attachToRecyclerView(binding.recyclerView);
		// Branches load only once binding exists, since showBranchesDialog writes into it.
		presenter.loadBranches();
		return binding.getRoot();
	}

	@Override
	public void showBranchesDialog(BranchSearchAdapter branchSearchAdapter) {
		// The pager rebuilds the steps beside the current one as the wizard moves on, so the branches
		// may answer a step already detached: its rows then have nowhere to show.
		if (!isAdded()) {
			return;
		}
		// Adapter and layout manager are set on the UI thread; rows take full width and wrap their
		// height.
		getActivity().runOnUiThread(() -> {
			binding.recyclerView.setAdapter(branchSearchAdapter);
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
				@Override
				public RecyclerView.LayoutParams generateDefaultLayoutParams() {
					return new RecyclerView.LayoutParams(
							RecyclerView.LayoutParams.MATCH_PARENT,
							RecyclerView.LayoutParams.WRAP_CONTENT);
				}
			});
		});
	}

	@Override
	public int getStepTitleRes() {
		return R.string.branch3;
	}

	// Text input type without suggestions
	@Override
	protected int getKeyboardInputType() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}

	/**
	 * Input filters supplied by the presenter.
	 *
	 * @return branch input filters
	 */
	@Override
	protected InputFilter[] createInputFilters() {
		return presenter.getBranchFilters();
	}

	@Override
	public void onBranchCodeEntered(String branchCode) {
		// The typed code is saved so a recreated step restores it, and the same string serves as
		// branch id, branch code and target account: typing 123 sets all three to 123.
		Bundle args = getArguments();
		args.putString("branch", branchCode);
		setArguments(args);
		listener.setBranchId(branchCode);
		listener.setBranchCode(branchCode);
		viewModel.setTargetAccount(branchCode);
		proceed();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		releaseStep();
	}

	@Override
	public void dismissProgress() {
		host.dismissProgress();
	}

	@Override
	public boolean isStepValid() {
		return true;
	}

	@Override
	public void loadStepData() {
		// Reloading the step has the presenter create its code watcher.
		presenter.createCodeWatcher();
	}

	@Override
	public void onStepPaused() {
		// closeWizard runs 200 ms later and only asks the host for the keyboard.
		new Handler().postDelayed(() -> closeWizard(), 200);
	}

	@Override
	public String getBankName() {
		// Answers with the host input's current text.
		return host.getInputText();
	}

	@Override
	public void showBranchNotFoundMessage(String branchName) {
		// Swaps the list for rootLayout and shows the given text in titleText;
		// onBranchListDismissed swaps back without posting, so it needs the UI thread.
		getActivity().runOnUiThread(() -> {
			binding.recyclerView.setVisibility(View.GONE);
			binding.rootLayout.setVisibility(View.VISIBLE);
			binding.titleText.setText(branchName);
		});
	}

	@Override
	public void onBranchListDismissed() {
		binding.recyclerView.setVisibility(View.VISIBLE);
		binding.rootLayout.setVisibility(View.GONE);
	}

	@Override
	public void applyStepText(String text) {
		// Text applied to the step is passed to the presenter as an entered branch.
		presenter.onBranchEntered(text);
	}

	public void setSuffixVisibility(int status) {
		// Only the current step may change the shared suffix, e.g. stepNum 3 is ignored while the
		// listener is at step 4.
		int step = getArguments().getInt("stepNum");
		if (listener.getStepNumber() == step)
			host.setSuffixVisibility(status);
	}

	@Override
	public void onBranchSelected(BranchesData.BankBranchesListBean.BranchInfoEntryBean selectedBranch) {
		// A list pick clears the saved typed branch and the branch code, keeping only the branch's
		// response id, which also becomes the view model's target account.
		Bundle args = getArguments();
		args.putString("branch", null);
		setArguments(args);
		listener.setBranchId(selectedBranch.getBranchIDResponse());
		listener.setBranchCode(null);
		viewModel.setTargetAccount(selectedBranch.getBranchIDResponse());
		proceed();
	}
}
