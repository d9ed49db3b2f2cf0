/*
 * Runs the wizard step where the user picks a transfer purpose from a list or types one in, acting
 * as the view that PurposeStepPresenter drives. The arguments bundle carries the step number,
 * beneficiary, re-transfer flag and the parcelable listener, and onCreate rebuilds the presenter
 * from them together with the activity-scoped SingleTransferViewModel. createStepContent asks the
 * presenter to load purposes, which arrive through setPurposesAdapter or fail into
 * showPurposesError. Both setPurpose (a purpose with a code) and applyStepText (free text) store
 * the details through the listener, append the Date or Amount step depending on isFuture, and call
 * proceed. resetStep removes the description watcher from the host and resets its view, both on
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

import app.databinding.SimpleRecyclerBinding;
import app.analytics.AnalyticsEvent;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import recycler.RecyclerSnapHelper;
import wizard.WizardStepFragment;

public class PurposeStep extends WizardStepFragment implements PurposeStepPresenter.PurposeStepView
{
	/**
	 * Kept as a Parcelable in the arguments. Its getStepNumber is the wizard's current step, which
	 * setClearButtonVisibility compares with this step's own "stepNum" argument.
	 */
	public interface PurposeStepListener extends Parcelable
	{
		void savePurposeDetails(String name, String code, String others);
		void updatePurposeDetails(String name, String code, String others);
		int getStepNumber();
	}

	public static final String TAG = PurposeStep.class.getCanonicalName();
	private PurposeStepPresenter presenter;
	private SimpleRecyclerBinding binding;
	private PurposeStepListener listener;
	private SingleTransferViewModel viewModel;

	/**
	 * Set by onStepRestored when it runs before onCreate has assigned viewModel; onCreate then
	 * replays the restore with pendingStepNumber.
	 */
	private boolean pendingStepRestore = false;
	private int pendingStepNumber = 0;

	/**
	 * The listener is stored in the arguments, so a step recreated from saved state has it too.
	 */
	public static WizardStepFragment newInstance(PurposeStepListener listener, int stepNumber, SingleTransferBeneficiary beneficiary, boolean reTransfer)
	{
		WizardStepFragment purposeStep = new PurposeStep();

		final Bundle bundle = new Bundle();
		// The keys written here must match the ones onCreate reads back, spelling included.
		bundle.putInt("stepNum", stepNumber);
		bundle.putParcelable("beneficiary", beneficiary);
		bundle.putBoolean("reTreansfer", reTransfer);
		bundle.putParcelable("listener", listener);

		purposeStep.setArguments(bundle);

		return purposeStep;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Bundle bundle = getArguments();
		// Scoped to the activity, so every fragment of the same activity gets the same
		// SingleTransferViewModel instance.
		viewModel = ViewModelProviders.of(getActivity()).get(SingleTransferViewModel.class);

		if (bundle != null)
		{
			int stepNumber = bundle.getInt("stepNum");
			SingleTransferBeneficiary beneficiary = bundle.getParcelable("beneficiary");
			boolean reTransfer = bundle.getBoolean("reTreansfer");
			listener = bundle.getParcelable("listener");
			// Without arguments the presenter stays null; createInputFilters and loadStepData
			// check for that, but most other callbacks use it directly.
			this.presenter = new PurposeStepPresenter(this, getContext(), stepNumber, beneficiary, reTransfer, viewModel);

		}

		// A restore requested before onCreate had a view model was deferred. It is replayed here,
		// with the step number saved then.
		if (pendingStepRestore)
		{
			onStepRestored(pendingStepNumber);
			pendingStepRestore = false;
		}
	}

	@Override
	public boolean isStepValid()
	{
		// The step never blocks continuing; leaving it goes through setPurpose or applyStepText.
		return true;
	}

	@Override
	protected void performContinue()
	{
		// Continuing only tears down the input state; saving and advancing happen in setPurpose
		// and savePurposeAndAdvance.
		resetStep();
	}

	@Override
	public int getStepNumber()
	{
		// Returns the listener's current step, not this fragment's "stepNum" argument.
		return listener.getStepNumber();
	}

	@Override
	public void closeWizard()
	{
		// Reached from onStepPaused after a 200 ms delay; it only asks the host for the keyboard.
		host.requestKeyboard();
	}

	@Override
	protected boolean canContinue()
	{
		return true;
	}

	@Override
	public int getStepTitleRes()
	{
		return R.string.purpose;
	}

	@Override
	protected int getKeyboardInputType()
	{
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}

	@Override
	public void showPurposesError()
	{
		// Both the right button and cancelling the popup finish the activity through
		// ErrorPopupCallback.
		host.clearErrors();
		GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(getActivity()).setTitleRes(R.string.general_error_title).setMessageRes(R.string.error_obtaining_information).setRightButtonRes(R.string.confirm);

		GenericPopupFragment popupFragment = builder.build();

		popupFragment.setListener(new ErrorPopupCallback());
		popupFragment.showDialog(getActivity().getSupportFragmentManager());
		presenter.setSkipRefresh(true);
	}

	@Override
	public void setPurpose(String purpose, String purposeCode)
	{
		final Bundle bundle = getArguments();

		// Drops any free-text purpose that savePurposeAndAdvance stored under "purpose", then puts
		// the same bundle back.
		bundle.putString("purpose", null);

		setArguments(bundle);

		// A typed purpose is dropped first, then the picked one is kept; the next step is the date or the amount.
		listener.updatePurposeDetails(null, null, null);
		listener.savePurposeDetails(purpose, purposeCode, purpose);
		// The next step is added to the view model before proceed() is called.
		viewModel.addStep(viewModel.isFuture() ? SingleTransferWizardLogic.WizardStep.Date : SingleTransferWizardLogic.WizardStep.Amount);

		proceed();
	}

	@Override
	public void initStep()
	{
		// Clears any purpose details saved earlier, so entering the step starts from nothing.
		listener.updatePurposeDetails(null, null, null);
	}

	@Override
	public void showDescription(final String description)
	{
		// The value is written 600 ms later, posted on the list view, and the host's suffix is
		// shown with it.
		binding.itemList.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				setInputValue(description);
				host.setSuffixVisibility(View.VISIBLE);
			}
		}, 600);

	}

	@Override
	protected InputFilter[] createInputFilters()
	{
		InputFilter filters[] = null;

		// Until a presenter exists, an empty filter array means typed input is not filtered at
		// all.
		if (presenter != null)
		{
			filters = presenter.createFilters();
		}
		else
		{
			filters = new InputFilter[]{};
		}

		return filters;
	}

	@Override
	public String getStepSubtitle()
	{
		return getString(R.string.purpose_input);
	}

	@Override
	public void setInputValue(String title)
	{
		host.setInputValue(title);
	}

	@Override
	public void setBusy(final int inputTop, final int pagerTop, final int keyboardHeight)
	{
		// The root height becomes the gap between the pager top and the input top, e.g. inputTop
		// 900 and pagerTop 300 give 600 px. The change runs on the UI thread; createWatcher below
		// does not wait for it.
		getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
				params.height = inputTop - pagerTop;
				binding.getRoot().setLayoutParams(params);
				binding.getRoot().requestLayout();
			}
		});

		presenter.createWatcher();
	}

	@Override
	protected void onStepRestored(int stepNumber)
	{

		// Before onCreate the view model is not yet available, so the analytics event is deferred.
		if (viewModel == null)
		{
			pendingStepRestore = true;
			pendingStepNumber = stepNumber;
		}
		else
		{
			// The reported step is one-based: stepNumber 0 is sent as "1".
			AnalyticsEvent event = viewModel.buildActionProcess("actionProcessStep", String.valueOf(stepNumber + 1));
			DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
		}
	}

	@Override
	public void onStepPaused()
	{
		// The Handler is bound to the calling thread's looper, so closeWizard runs there 200 ms
		// later.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				closeWizard();
			}
		}, 200);
	}

	@Override
	public void removeDescriptionWatcher(PurposeStepPresenter.DescriptionTextWatcher watcher)
	{
		host.removeTextWatcher(watcher);
	}

	@Override
	public void loadStepData()
	{
		// Skipped when the presenter was never created.
		if (presenter != null)
		{
			presenter.refreshStepState();
		}
	}

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with the fragment's own inflater and no parent. The adapter and layout manager
		// are set later, in setPurposesAdapter.
		binding = SimpleRecyclerBinding.inflate(getLayoutInflater());

		binding.itemList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
		RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
		snapHelper.attachToRecyclerView(binding.itemList);

		// Assumes onCreate built the presenter.
		presenter.loadPurposes();


		return binding.getRoot();
	}

	@Override
	public void clearBusy()
	{
		// Hands the text watcher back to the presenter once the host is no longer busy.
		presenter.attachWatcher();
	}

	@Override
	public void setClearButtonVisibility(int visibility)
	{
		int stepNumber = getArguments().getInt("stepNum");

		// Only the step the listener reports as current may change the host's suffix, so a step
		// that is not in front leaves it alone.
		if (listener.getStepNumber() == stepNumber)
		{
			host.setSuffixVisibility(visibility);
		}
	}

	@Override
	public void addDescriptionWatcher(PurposeStepPresenter.DescriptionTextWatcher watcher)
	{
		// Setting up typed input means resetting the continue label, hiding the clear button, then
		// registering the watcher and the keyboard listener with the host.
		host.setContinueButtonText(getContext().getResources().getString(R.string.continue_action));
		setClearButtonVisibility(View.INVISIBLE);
		host.addTextWatcher(watcher);
		host.setKeyboardListener(new KeyboardListener());
	}

	@Override
	public void showLoading()
	{
		host.showProgress();
	}

	@Override
	public void applyStepText(String purpose)
	{
		// Typed text goes straight to saving and advancing.
		savePurposeAndAdvance(purpose);
	}

	private void savePurposeAndAdvance(String purpose)
	{
		// The same isFuture rule as setPurpose picks Date or Amount as the next step.
		if (viewModel.isFuture())
		{
			viewModel.addStep(SingleTransferWizardLogic.WizardStep.Date);
		}
		else
		{
			viewModel.addStep(SingleTransferWizardLogic.WizardStep.Amount);
		}

		final Bundle bundle = getArguments();

		// Keeps the typed text in the arguments until setPurpose clears it.
		bundle.putString("purpose", purpose);

		setArguments(bundle);
		// A typed purpose is saved and updated with a fixed code "7" and a fixed third value,
		// whatever the text is.
		listener.savePurposeDetails(purpose,"7","אחר");
		listener.updatePurposeDetails(purpose, "7", "אחר");

		proceed();
	}

	private void resetStep()
	{
		// The watcher may not exist yet; in that case only the view state below is reset.
		PurposeStepPresenter.DescriptionTextWatcher watcher = presenter.getDescriptionWatcher();

		if (watcher != null)
		{
			host.removeTextWatcher(watcher);
		}

		// Reads the arguments and the listener, so it relies on both being set.
		setClearButtonVisibility(View.INVISIBLE);
		host.resetView();
		host.clearErrors();
	}


	@Override
	public void dismissProgress()
	{
		host.hideProgress();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Also runs when the fragment leaves its activity, so the host drops this step's watcher
		// and errors.
		resetStep();
	}

	@Override
	public void setPurposesAdapter(final PurposesAdapter adapter)
	{
		// The list may come after the step has left the wizard.
		if (getActivity() == null)
		{
			return;
		}
		// runOnUiThread runs the block at once on the UI thread and posts it from any other
		// thread.
		getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				binding.itemList.setAdapter(adapter);
				// The default layout params make each row span the list's width and wrap its own
				// height.
				binding.itemList.setLayoutManager(new LinearLayoutManager(getContext())
				{
					@Override
					public RecyclerView.LayoutParams generateDefaultLayoutParams()
					{
						return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					}
				});
			}
		});

	}

	/**
	 * Finishes the activity on the right button and on cancel; the left button does nothing.
	 */
	public class ErrorPopupCallback implements GenericPopupFragment.PopupCallback
	{

		@Override
		public void onRightClick()
		{
			getActivity().finish();
		}

		@Override
		public void onPopupCancelled()
		{
			getActivity().finish();
		}

		@Override
		public void onLeftClick()
		{

		}
	}
}
