/*
 * Runs one wizard step in which the user picks who a standing order goes to, either from a list of
 * their own accounts and saved beneficiaries or by typing a new name. onCreate reads the argument
 * Bundle and builds a StandingOrderTransferPresenter from it; createStepContent inflates the
 * layout and asks the presenter to open the list. The view callbacks then switch the layout
 * between four states: the result list, an empty caption, an accounts-only subtitle, and a bottom
 * panel offering the typed name. Picking a row or confirming a name writes the result into the
 * Parcelable listener and calls proceed(). The argument Bundle also acts as saved state: "name"
 * and "openKeyboard" are rewritten while the step runs, so a recreated fragment starts from them.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer;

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

import app.analytics.AnalyticsEvent;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel;
import app.databinding.SingleTransferBeneficiaryBinding;
import recycler.RecyclerSnapHelper;
import wizard.WizardStepFragment;

import java.util.ArrayList;

public class BeneficiaryChooseFragment extends WizardStepFragment implements StandingOrderTransferPresenter.StandingOrderTransferView
{


	public static final String TAG = BeneficiaryChooseFragment.class.getCanonicalName();
	/**
	 * Read from the arguments in onCreate and null before that. Every method that calls it assumes
	 * onCreate ran with arguments.
	 */
	private BeneficiaryChooseFragmentListener listener;

	private SingleTransferBeneficiaryBinding binding;
	private SingleTransferViewModel singleTransferViewModel;
	/**
	 * Used only to build the analytics event in onStepRestored. singleTransferViewModel is handed
	 * to the presenter instead.
	 */
	private StandingOrderTransferViewModel viewModel;

	/**
	 * Created in onCreate only when arguments exist. createStepContent, createInputFilters and
	 * resetFlow dereference it without a null check.
	 */
	private StandingOrderTransferPresenter presenter;

	@Override
	protected boolean canContinue()
	{
		return true;
	}

	private void confirmName(String value)
	{
		presenter.onBeneficiaryTyped(value);
	}


	/**
	 * The listener travels inside the Bundle, which is why it must be Parcelable. "auth1" holds
	 * isCosignerRequired and "auth2" holds isSmsAuthenticated, and onCreate reads them back under
	 * the same keys. "openKeyboard" always starts as true.
	 */
	public static BeneficiaryChooseFragment newInstance(ArrayList<UserAccountData.UserAccountsBean> account, ArrayList<BeneficiaryEntryBean> beneficiaryEntryBeans, boolean isSmsAuthenticated,
			boolean isCosignerRequired, BeneficiaryChooseFragmentListener listener, int stepNum, String name)
	{
		BeneficiaryChooseFragment instance = new BeneficiaryChooseFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList("accounts", account);
		args.putParcelableArrayList("beneficiaries", beneficiaryEntryBeans);
		args.putBoolean("auth1", isCosignerRequired);
		args.putBoolean("auth2", isSmsAuthenticated);
		args.putParcelable("listener", listener);
		args.putInt("stepNum", stepNum);
		args.putBoolean("openKeyboard",true);
		args.putString("name",name);

		instance.setArguments(args);
		return instance;
	}

	@Override
	public void loadStepData()
	{
		// The presenter exists only after onCreate has seen arguments, so a call that comes
		// earlier does nothing.
		if (presenter != null)
			presenter.onStepResumed();
	}

	@Override
	public void onStepPaused()
	{
		// closeWizard runs 200 ms later on the Looper of the calling thread. It hides the suffix
		// and asks the host for the keyboard.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				closeWizard();
			}
		},200);
	}

	/**
	 * Called from both performContinue and onDetach, so the presenter's text watcher is detached
	 * whichever way the step is left. getWatcher may return null, and then nothing is removed.
	 */
	private void resetFlow()
	{
		StandingOrderTransferPresenter.AccountNameWatcher watch = presenter.getWatcher();
		if(watch != null)
			host.removeTextWatcher(watch);
		setAccessibilityVisibility(View.INVISIBLE);
		host.resetView();
		host.clearErrors();
	}


	@Override
	protected void performContinue()
	{
		// A later onCreate then passes false to the presenter. onCreate sets the flag back to true
		// right after reading it, so false lasts for one recreation only.
		getArguments().putBoolean("openKeyboard",false);
		resetFlow();
	}

	@Override
	public void initStep()
	{
		throw null;
	}

	@Override
	public void setSearchQuery(String name)
	{
		// The typed name is saved under "name" so a recreated step hands it back to the presenter.
		// If the listener has no selected beneficiary, its beneficiary is set to null. The step is
		// then marked invalid and loading before it moves on.
		Bundle arguments = getArguments();
		arguments.putString("name", name);
		setArguments(arguments);
		listener.setBeneficiaryName(name);
		if(!listener.isBeneficiarySelected())
			listener.setBeneficiary(null);
		listener.setBeneficiaryValid(false);
		setLoading(true);
		proceed();
	}

	private class ConfirmClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// Confirms whatever text the title shows, which offerNewBeneficiary set to the name
			// being offered.
			confirmName(binding.title.getText().toString());
		}
	}

	@Override
	protected InputFilter[] createInputFilters()
	{
		return presenter.getNameFilters();
	}

	@Override
	public void refreshContent()
	{

	}

	@Override
	public int getStepTitleRes()
	{
		return R.string.beneficiary_name_step;
	}

	@Override
	protected int getKeyboardInputType()
	{
		// Plain text with suggestions turned off.
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}

	@Override
	public boolean isStepValid()
	{
		return true;
	}

	@Override
	protected void onStepRestored(int stepNum)
	{
		// Before onCreate the view models are not set yet, so the request is recorded and onCreate
		// replays it. The event reports stepNum + 1; for example, step index 2 is sent as "3".
		if(singleTransferViewModel == null)
			pendingStepRequest = true;
		else
		{
			AnalyticsEvent event = viewModel.buildAnalyticsEvent(getContext(),"actionProcessStep",String.valueOf(stepNum+1));
			DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(),event);
		}
	}

	// Set when the step is restored before the view models exist; handled in onCreate.
	private boolean pendingStepRequest = false;

	@Override
	protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// binding is assigned before openStandingOrderList, so any view callback that call
		// triggers can already reach the views. The bottom panel works as the confirm button for a
		// new beneficiary.
		binding = SingleTransferBeneficiaryBinding.inflate(getLayoutInflater());
		binding.bottomPanel.setOnClickListener(new ConfirmClickListener());
		new RecyclerSnapHelper().attachToRecyclerView(binding.list);
		presenter.openStandingOrderList();
		return binding.getRoot();
	}

	@Override
	public void setAccessibilityVisibility(int progress)
	{
		// Only the step the wizard currently shows may change the host's suffix. For example,
		// stepNum 1 while the current step is 2 does nothing. The parameter carries a View
		// visibility constant.
		int stepNum = getArguments().getInt("stepNum");

		if (listener.getCurrentStep() == stepNum)
			host.setSuffixVisibility(progress);
	}

	@Override
	public int getStepNumber()
	{
		// Returns the wizard's current step, not this fragment's "stepNum" argument.
		return listener.getCurrentStep();
	}

	@Override
	public void applyStepText(String text)
	{
		// Text applied from outside goes the same way as a tap on the confirm panel.
		confirmName(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		// Both view models are scoped to the activity, so they are shared with other fragments in
		// the same activity.
		singleTransferViewModel = ViewModelProviders.of(getActivity()).get(SingleTransferViewModel.class);
		viewModel = ViewModelProviders.of(getActivity()).get(StandingOrderTransferViewModel.class);
		Bundle arguments = getArguments();
		if (arguments != null)
		{
			ArrayList<UserAccountData.UserAccountsBean> accounts = arguments.getParcelableArrayList("accounts");

			ArrayList<BeneficiaryEntryBean> beneficiaries = arguments.getParcelableArrayList("beneficiaries");
			boolean isSmsAuthenticated = arguments.getBoolean("auth2");
			boolean isCosignerRequired = arguments.getBoolean("auth1");
			listener = arguments.getParcelable("listener");
			boolean openKeyboard = arguments.getBoolean("openKeyboard");
			int stepNum = arguments.getInt("stepNum");
			// Reset right after reading, so the false value set in performContinue affects only
			// this one creation.
			arguments.putBoolean("openKeyboard",true);
			String name = arguments.getString("name");
			presenter = new StandingOrderTransferPresenter(this,getContext(),accounts,beneficiaries,isCosignerRequired,isSmsAuthenticated,openKeyboard,stepNum,name,singleTransferViewModel);

			// Replays an onStepRestored that arrived before the view models existed. It now finds
			// singleTransferViewModel set and sends the event.
			if(pendingStepRequest){
				onStepRestored(stepNum);
				pendingStepRequest = false;
			}
		}

	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		resetFlow();
	}

	@Override
	public void showResults()
	{
		// Shows only the list. Unlike the other state methods, this one does not post to the UI
		// thread.
		binding.caption.setVisibility(View.GONE);
		binding.topPanel.setBackgroundColor(Color.TRANSPARENT);
		binding.list.setVisibility(View.VISIBLE);
		binding.bottomPanel.setVisibility(View.GONE);
		binding.subtitle.setVisibility(View.GONE);
	}

	@Override
	public void closeWizard()
	{
		setAccessibilityVisibility(View.INVISIBLE);
		host.requestKeyboard();
	}

	public void setLoading(boolean loading)
	{
		listener.setLoading(loading);
	}

	/**
	 * Typed text that can become a beneficiary makes the step valid; an empty field does not.
	 */
	@Override
	public void setNextEnabled(boolean enabled)
	{
		listener.setBeneficiaryValid(enabled);
	}

	/**
	 * The typed or remembered name is put back into the step's input field.
	 */
	@Override
	public void setName(String typedText)
	{
		host.setInputText(typedText);
	}

	@Override
	public void showNoResults()
	{
		// Posted to the UI thread, so the presenter may call it from another thread. Of the four
		// parts, only the caption stays visible.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.topPanel.setBackgroundResource(R.drawable.account_chooser_layout_round_edges);
				binding.list.setVisibility(View.GONE);
				binding.subtitle.setVisibility(View.GONE);
				binding.bottomPanel.setVisibility(View.GONE);
				binding.caption.setVisibility(View.VISIBLE);
				setAccessibilityVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	public void showAccountsOnly()
	{
		// Of the four parts, only the subtitle stays visible.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.topPanel.setBackgroundResource(R.drawable.account_chooser_layout_round_edges);
				binding.list.setVisibility(View.GONE);
				binding.bottomPanel.setVisibility(View.GONE);
				binding.caption.setVisibility(View.GONE);
				binding.subtitle.setVisibility(View.VISIBLE);
				setAccessibilityVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	public void offerNewBeneficiary(final String body)
	{
		// The only state method that makes the suffix visible. The offered text is also the
		// panel's content description for accessibility.
		getActivity().runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				binding.topPanel.setBackgroundResource(R.drawable.account_chooser_layout_round_edges);
				binding.list.setVisibility(View.GONE);
				binding.subtitle.setVisibility(View.GONE);
				binding.caption.setVisibility(View.GONE);
				binding.title.setText(body);
				binding.bottomPanel.setVisibility(View.VISIBLE);
				binding.bottomPanel.setContentDescription(body);
				setAccessibilityVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void announceAccountName(final String namePrefix, final String typeLabel)
	{
		// getActivity() returns null once the fragment is no longer added, so the guard keeps the
		// call from failing then.
		if(isAdded())
			getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// An adapter is only set after setListAdapter is called. Until then, any
				// filter text is treated as a new-beneficiary offer.
				BeneficiaryListAdapter adapter = (BeneficiaryListAdapter) binding.list.getAdapter();
				if(adapter != null){
					adapter.filterItems(namePrefix,typeLabel);
					binding.list.getAdapter().notifyDataSetChanged();
				}
				else
				offerNewBeneficiary(namePrefix);
			}
		});
	}

	@Override
	public void setInputValue(String title)
	{
		host.setInputValue(title);
	}

	@Override
	public void setListAdapter(BeneficiaryListAdapter adapter)
	{
		binding.list.setAdapter(adapter);
		binding.bottomPanel.setVisibility(View.GONE);
		binding.subtitle.setVisibility(View.GONE);
		binding.topPanel.setBackgroundColor(Color.TRANSPARENT);
		binding.list.setVisibility(View.VISIBLE);
		// The anonymous LinearLayoutManager gives rows full width and wrapped height. The adapter
		// inflates rows without a parent, so they rely on these default params.
		binding.list.setLayoutManager(new LinearLayoutManager(getContext())
		{
			@Override
			public RecyclerView.LayoutParams generateDefaultLayoutParams()
			{
				return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		});
	}

	@Override
	public void showMessageDialog(String msg, String accNum)
	{
		listener.showMessage(msg,accNum);
	}

	@Override
	public void setBusy(int inputTop, int pagerTop, int keyboardHeight)
	{
		// If called on the UI thread, runOnUiThread runs the block at once, so the height is set
		// before presenter.attach. From another thread the block is queued and attach may run
		// first. The height is inputTop minus pagerTop; for example, 900 − 300 = 600 px.
		getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
				layoutParams.height = (inputTop - pagerTop);
				RecyclerView.Adapter adapter = binding.list.getAdapter();
				if (adapter != null)
					adapter.notifyDataSetChanged();
			}
		});
		presenter.attach();

	}

	@Override
	public void onBeneficiaryChosen(SingleTransferBeneficiary beneficiary, boolean isInLongClick)
	{
		// "name" is cleared so a recreated step does not bring back typed text. The valid flag is
		// taken straight from the second argument.
		Bundle arguments = getArguments();
		arguments.putString("name", null);
		setArguments(arguments);
		listener.setBeneficiaryName(null);
		listener.setBeneficiary(beneficiary);
		listener.setBeneficiaryValid(isInLongClick);
		setLoading(true);
		proceed();
	}

	@Override
	public void setAccountNameWatcher(StandingOrderTransferPresenter.AccountNameWatcher watcher)
	{
		// The watcher added here is the one resetFlow later removes through
		// presenter.getWatcher().
		host.addTextWatcher(watcher);
		host.setKeyboardListener(new WizardStepFragment.KeyboardListener());
		host.setInputHint(getContext().getResources().getString(R.string.insert_new_beneficiary));
	}

	/**
	 * Holds the wizard-level result of this step. It extends Parcelable so it can be stored in the
	 * argument Bundle.
	 */
	public interface BeneficiaryChooseFragmentListener extends Parcelable
	{
		public int getCurrentStep();
		public boolean isBeneficiarySelected();
		public void setLoading(boolean value);
		public void showMessage(String msg, String accNum);
		public void setBeneficiaryName(String value);
		public void setBeneficiary(SingleTransferBeneficiary beneficiary);
		public void setBeneficiaryValid(boolean value);

	}

	@Override
	public String getStepSubtitle()
	{
		return getString(R.string.transfer_to2);
	}
}
