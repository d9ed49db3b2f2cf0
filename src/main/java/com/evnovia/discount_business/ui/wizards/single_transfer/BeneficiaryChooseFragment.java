/*
 * Runs the wizard step where the user either picks a saved beneficiary from a list or types a new
 * name into the host's shared input field. The fragment is the view for a
 * BeneficiarySelectionPresenter that onCreate builds from the arguments bundle and the
 * activity-scoped SingleTransferViewModel. createStepContent asks the presenter to show the
 * beneficiaries, and the presenter calls back to switch between the list, name and search layouts.
 * The result reaches the Parcelable listener through fillBeneficiary for a picked entry or
 * showBeneficiaryName for a typed name, and both then call proceed(). The arguments bundle also
 * serves as mutable state for the step number, the current name and the openKeyboard flag.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;

import app.analytics.AnalyticsEvent;

import app.databinding.SingleTransferBeneficiaryBinding;

import recycler.RecyclerSnapHelper;

import tracing.ClickTracer;

import wizard.WizardStepFragment;

/**
 * Wizard step for choosing the transfer beneficiary.
 */
public class BeneficiaryChooseFragment extends WizardStepFragment implements BeneficiarySelectionPresenter.BeneficiarySelectionView {

	public static final String TAG = BeneficiaryChooseFragment.class.getCanonicalName();

	/**
	 * Extends Parcelable so the wizard's callback can travel inside the arguments bundle and be
	 * read back in onCreate.
	 */
	public interface BeneficiaryChooseFragmentListener extends Parcelable {

		boolean hasBeneficiary();

		void setBeneficiary(SingleTransferBeneficiary beneficiary);

		void setName(String name);

		void onNameChanged(String name);

		int getStepNumber();

		void setAuthorized(boolean authorized);

		void setNextEnabled(boolean enabled);
	}

	private BeneficiaryChooseFragmentListener listener;
	private BeneficiarySelectionPresenter presenter;
	private SingleTransferViewModel viewModel;
	private SingleTransferBeneficiaryBinding binding;

	/**
	 * Set when onStepRestored arrives before onCreate has the view model; onCreate then replays
	 * the restore once and clears the flag.
	 */
	private boolean keyboardPending = false;

	/**
	 * Creates the beneficiary step fragment.
	 *
	 * @param beneficiaryEntryBeans available selectable beneficiaries
	 * @param authorized            authorization flag passed to the presenter
	 * @param listener             wizard callback
	 * @param stepNumber           wizard step number
	 * @param name                 current beneficiary name
	 * @return configured beneficiary selection step
	 */
	public static BeneficiaryChooseFragment newInstance(ArrayList<BeneficiaryEntryBean> beneficiaryEntryBeans, boolean authorized,
	                                                    BeneficiaryChooseFragmentListener listener, int stepNumber,
	                                                    String name) {
		BeneficiaryChooseFragment fragment = new BeneficiaryChooseFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList("beneficiaries", beneficiaryEntryBeans);
		args.putBoolean("auth2", authorized);
		args.putParcelable("listener", listener);
		args.putInt("stepNum", stepNumber);
		args.putBoolean("openKeyboard", true);
		args.putString("name", name);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoped to the activity, so all steps of the transfer wizard share one instance,
		// including its transferMode and selection flag.
		viewModel = ViewModelProviders.of(getActivity()).get(SingleTransferViewModel.class);
		Bundle args = getArguments();
		if (args != null) {
			args.getParcelableArrayList("accounts");
			ArrayList<BeneficiaryEntryBean> beneficiaryEntryBeans = args.getParcelableArrayList("beneficiaries");
			boolean authorized = args.getBoolean("auth2");
			listener = args.getParcelable("listener");
			boolean focus = args.getBoolean("openKeyboard");
			int stepNum = args.getInt("stepNum");
			// The presenter gets the stored flag and the bundle is then reset to true;
			// performContinue writes false, so only the first recreation after continuing starts
			// without focus.
			args.putBoolean("openKeyboard", true);
			String name = args.getString("name");
			presenter = new BeneficiarySelectionPresenter(BeneficiaryChooseFragment.this, getContext(), beneficiaryEntryBeans, authorized, focus, stepNum, name, viewModel);
			if (keyboardPending){
				onStepRestored(stepNum);
				keyboardPending = false;
			}
		}
	}

	@Override
	public int getStep() {
		return listener.getStepNumber();
	}

	@Override
	public String getStepSubtitle() {
		return getString(R.string.transfer_to2);
	}

	@Override
	public void initStep() {
		presenter.resetSearch();
	}

	@Override
	public void showBeneficiaryName(String name) {
		Bundle args = getArguments();
		// Saving the name in the arguments lets a recreated fragment hand it to its new presenter.
		args.putString("name", name);
		setArguments(args);
		listener.setName(name);
		if (!listener.hasBeneficiary())
			listener.setBeneficiary(null);
		// A typed name always means SINGLE mode with authorization cleared, whereas
		// fillBeneficiary may switch to ACCOUNTS.
		viewModel.transferMode = SingleTransferViewModel.TransferMode.SINGLE;
		listener.setAuthorized(false);
		setNextEnabled(true);
		proceed();
	}

	@Override
	public void onBeneficiaryListReady() {
		binding.caption.setVisibility(View.GONE);
		binding.topPanel.setBackgroundColor(Color.TRANSPARENT);
		binding.list.setVisibility(View.VISIBLE);
		binding.bottomPanel.setVisibility(View.GONE);
		binding.subtitle.setVisibility(View.GONE);
	}

	@Override
	public void showBeneficiaryList() {
		// runOnUiThread lets callers on other threads reach the views; on the UI thread it runs at
		// once.
		getActivity().runOnUiThread(() -> {
			binding.topPanel.setBackgroundResource(R.drawable.account_chooser_layout_round_edges);
			binding.list.setVisibility(View.GONE);
			binding.bottomPanel.setVisibility(View.GONE);
			binding.caption.setVisibility(View.GONE);
			binding.subtitle.setVisibility(View.VISIBLE);
			setSuffixVisibility(View.INVISIBLE);
		});
	}

	@Override
	public void setNextEnabled(boolean enabled) {
		listener.setNextEnabled(enabled);
	}

	@Override
	protected InputFilter[] createInputFilters() {
		return presenter.getInputFilters();
	}

	@Override
	public void addTextWatcher(BeneficiarySelectionPresenter.NameTextWatcher nameTextWatcher) {
		host.addTextWatcher(nameTextWatcher);
		host.setKeyboardListener(new KeyboardListener());
		host.setInputHint(getContext().getResources().getString(R.string.insert_new_beneficiary));
	}

	@Override
	public void applyStepText(String name) {
		searchBeneficiaries(name);
	}

	private void searchBeneficiaries(String name) {
		// Clearing the shared selection flag before searching keeps an earlier pick from counting
		// for the new text.
		viewModel.beneficiarySelected = false;
		presenter.onNameSelected(name);
	}

	@Override
	protected void onStepRestored(int step) {
		if (viewModel == null) {
			keyboardPending = true;
		}else {
			// Steps are reported one-based: step 0 is sent as "1".
			AnalyticsEvent analyticsEvent = viewModel.buildActionProcess("actionProcessStep", String.valueOf(step + 1));
			DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), analyticsEvent);
		}
	}

	/**
	 * Undoes what addTextWatcher installed; runs from both performContinue and onDetach, so it can
	 * run twice for one step.
	 */
	private void releaseStep() {
		BeneficiarySelectionPresenter.NameTextWatcher textWatcher = presenter.getTextWatcher();
		if (textWatcher != null) {
			host.removeTextWatcher(textWatcher);
		}
		setSuffixVisibility(View.INVISIBLE);
		host.clearKeyboardListener();
		host.clearErrors();
	}

	@Override
	protected void performContinue() {
		getArguments().putBoolean("openKeyboard", false);
		releaseStep();
	}

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = SingleTransferBeneficiaryBinding.inflate(getLayoutInflater());
		binding.bottomPanel.setOnClickListener(new SearchClickListener());
		new RecyclerSnapHelper().attachToRecyclerView(binding.list);

		// Called only after binding exists, since view callbacks such as showPicker write into it.
		presenter.showBeneficiaries();
		return binding.getRoot();
	}


	@Override
	public void setSuffixVisibility(int status) {
		int step = getArguments().getInt("stepNum");
		// Only the current step touches the shared suffix: with stepNum 2 and the listener at step
		// 3 the call is ignored.
		if (listener.getStepNumber() == step)
			host.setSuffixVisibility(status);
	}

	@Override
	public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
		getActivity().runOnUiThread(() -> {
			View v = binding.getRoot();
			ViewGroup.LayoutParams params = v.getLayoutParams();
			// Height becomes the gap between the input and pager tops, e.g. 900 - 300 = 600 px.
			params.height = inputTop - pagerTop;
			RecyclerView.Adapter adapter = binding.list.getAdapter();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		});
		// Runs on the calling thread right away, so when called off the UI thread it may come
		// before the posted resize.
		presenter.attach();
	}

	@Override
	public void onStepPaused() {
		// Handler() binds to this thread's looper; closeWizard runs 200 ms later, hiding the
		// suffix and showing the keyboard.
		new Handler().postDelayed(() -> closeWizard(), 200);
	}

	@Override
	public void clearBusy() {
		super.clearBusy();
		// Hands the host input's current text back to the presenter so its search text matches the
		// field.
		presenter.setSearchText(host.getInputText());
	}

	@Override
	protected boolean canContinue() {
		// Always passes; the step advances through proceed() in fillBeneficiary or
		// showBeneficiaryName.
		return true;
	}

	@Override
	public boolean isStepValid() {
		return true;
	}

	@Override
	public void closeWizard() {
		setSuffixVisibility(View.INVISIBLE);
		host.showKeyboard();
	}

	@Override
	public void showPurposesError() {
		throw null;
	}

	@Override
	public void showError8(String error) {
		listener.onNameChanged(error);
	}

	@Override
	public void fillBeneficiary(SingleTransferBeneficiary beneficiary, boolean authorized) {
		Bundle args = getArguments();
		// Clearing the stored name keeps a recreated step from restoring typed text over the
		// chosen beneficiary.
		args.putString("name", null);
		setArguments(args);
		listener.setName(null);
		listener.setBeneficiary(beneficiary);
		listener.setAuthorized(authorized);
		// Only an authorized pick switches to ACCOUNTS; otherwise the view model keeps its current
		// mode.
		if (authorized){
			viewModel.transferMode = SingleTransferViewModel.TransferMode.ACCOUNTS;
		}
		setNextEnabled(true);
		proceed();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		releaseStep();
	}

	@Override
	public int getStepTitleRes() {
		return R.string.beneficiary_name_step;
	}

	// Text input type without suggestions
	@Override
	protected int getKeyboardInputType() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}

	@Override
	public void loadStepData() {
		// presenter stays null when onCreate found no arguments.
		if (presenter != null)
			presenter.refreshStep();
	}

	@Override
	public void setInputValue(String title) {
		host.setInputValue(title);
	}

	@Override
	public void showPermissionError(String errorMessage) {
		clearErrors();
		GenericPopupFragment popupFragment = new GenericPopupFragment.PopupBuilder(requireContext())
				.setIcon(R.drawable.ic_error_popup_icon)
				.setMessage(errorMessage)
				.setRightButtonRes(R.string.general_approval)
				.build();
		// Cancel and both buttons all end in closeWizard.
		popupFragment.setListener(new DialogCallback());
		popupFragment.showDialog(requireActivity().getSupportFragmentManager());
	}

	@Override
	public void showPicker(BeneficiariesAdapter adapter) {
		binding.list.setAdapter(adapter);
		binding.bottomPanel.setVisibility(View.GONE);
		binding.subtitle.setVisibility(View.GONE);
		binding.topPanel.setBackgroundColor(Color.TRANSPARENT);
		binding.list.setVisibility(View.VISIBLE);

		// Rows get full width and wrap their height.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
			@Override
			public RecyclerView.LayoutParams generateDefaultLayoutParams() {
				return new RecyclerView.LayoutParams(
						RecyclerView.LayoutParams.MATCH_PARENT,
						RecyclerView.LayoutParams.WRAP_CONTENT);
			}
		};
		binding.list.setLayoutManager(layoutManager);
	}

	@Override
	public void setAccessibilityText(String accessibilityText, String bottomPlaceHolderText) {
		// isAdded skips the update once the fragment has left its activity, where getActivity
		// would return null.
		if(isAdded()){
			getActivity().runOnUiThread(() -> {
				BeneficiariesAdapter adapter = (BeneficiariesAdapter) binding.list.getAdapter();
				// With an adapter the text filters the list; before one is set, the text is shown
				// as a name through setName.
				if(adapter != null){
					adapter.applySearchFilter(accessibilityText, bottomPlaceHolderText);
					binding.list.getAdapter().notifyDataSetChanged();
				}else {
					setName(accessibilityText);
				}
			});
		}
	}

	private class DialogCallback implements GenericPopupFragment.PopupCallback {
		@Override
		public void onPopupCancelled() {
			closeWizard();
		}

		@Override
		public void onLeftClick() {
			closeWizard();
		}

		@Override
		public void onRightClick() {
			closeWizard();
		}
	}

	@Override
	public void setName(String name) {
		getActivity().runOnUiThread(() -> {
			binding.topPanel.setBackgroundResource(R.drawable.account_chooser_layout_round_edges);
			binding.list.setVisibility(View.GONE);
			binding.subtitle.setVisibility(View.GONE);
			binding.caption.setVisibility(View.GONE);
			binding.bottomPanel.setVisibility(View.VISIBLE);
			// The name becomes the bottom panel's content description for accessibility; tapping
			// that panel searches with viewModel.displayText.
			binding.bottomPanel.setContentDescription(name);
		});
	}

	private class SearchClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			// The finally block pairs every onClickEnter with onClickExit even if the search
			// throws.
			try {
				searchBeneficiaries(viewModel.displayText);
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

}
