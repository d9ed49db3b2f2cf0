package com.evnovia.discount_business.ui.workflow;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.workflow.GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

import app.databinding.CardListBinding;
import tracing.ClickTracer;

/**
 * Fragment for updating the signers list.
 */
public class UpdateSignersFragment extends Fragment implements SignersPresenter.SignersView {
	private SignersPresenter presenter;
	private SignerAdapter adapter;
	private CardListBinding binding;
	private UpdateSignersFragmentListener listener;

	/**
	 * Creates a new instance of the fragment.
	 *
	 * @param groups The signers to display.
	 * @param listener The callback listener.
	 * @param signUpdate The signers to update.
	 * @param active The active index.
	 * @param linear True if the rules to display are linear, false otherwise.
	 * @param readOnly The signing mode flag.
	 *
	 * @return A new instance of the fragment.
	 */
	public static UpdateSignersFragment newInstance(ArrayList<SignersGroup> groups, UpdateSignersFragmentListener listener, ArrayList<GetAllSignersBlockEntryBean> signUpdate, int active, boolean linear, boolean readOnly) {
		UpdateSignersFragment f = new UpdateSignersFragment();

		Bundle args = new Bundle();
		// The listener travels through the arguments bundle, which is why the interface extends
		// Parcelable.
		args.putParcelable("listener", listener);
		args.putParcelableArrayList("signers", groups);
		args.putParcelableArrayList("sign_update", signUpdate);
		args.putInt("active", active);
		args.putBoolean("linear", linear);
		// The "signing" key carries the read-only flag; the key name must stay in step with
		// onCreate.
		args.putBoolean("signing", readOnly);

		f.setArguments(args);

		return f;
	}

	/**
	 * Dismisses the fragment.
	 */
	private void dismissFragment() {
		// The listener is told of the cancel before removal, including when called after a submit.
		listener.onCancel();
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction().remove(this);
		// Once state is saved a plain commit throws, so the removal falls back to a commit that
		// may lose state.
		if (!getActivity().getSupportFragmentManager().isStateSaved()) {
			transaction.commit();
		} else {
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Toggles the select all state of the list.
	 */
	@Override
	public void dismiss() {
		// This override toggles select-all rather than dismissing.
		adapter.toggleSelectAll();
	}

	/**
	 * Shows the select all check label.
	 */
	@Override
	public void showSelectAllLabel(final String text) {
		// Presenter callbacks may arrive off the main thread, so view updates are posted to the UI
		// thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.actionButton.setText(text);
			}
		});
	}

	/**
	 * Performs the accessibility action on the header view.
	 */
	@Override
	public void refreshOnlineState() {
		// Skipped when the fragment is detached, since getActivity would be null.
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AccessibilityHelper.performAccessibilityClick(binding.contentContainer, getActivity());
				}
			});
		}
	}

	/**
	 * Submits the selected signers and dismisses the fragment.
	 */
	@Override
	public void expandAll() {
		// The selection is handed to the listener before the fragment is removed; dismissFragment
		// then also calls onCancel.
		ArrayList<GetAllSignersBlockEntryBean> selectedSigners =  adapter.getSelectedSigners();
		listener.onSignersSubmitted(selectedSigners);
		dismissFragment();
	}

	/**
	 * Creates the fragment. Extracts the fragment arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = this.getArguments();
		// Arguments must come from newInstance; without them args is null and this fails.
		listener = (UpdateSignersFragmentListener) args.getParcelable("listener");
		ArrayList<GetAllSignersBlockEntryBean> sign_update = args.getParcelableArrayList("sign_update");
		ArrayList<SignersGroup> signers = args.getParcelableArrayList("signers");
		int active = args.getInt("active");
		boolean linear = args.getBoolean("linear");
		boolean readOnly = args.getBoolean("signing");

		presenter = new SignersPresenter(getContext(), this, signers, sign_update, active, linear, readOnly);
	}

	/**
	 * Creates the fragment list layout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so root layout parameters from the layout file are not
		// applied.
		binding = (CardListBinding) DataBindingUtil.inflate(inflater, R.layout.update_signers_layout, null, false);

		/* When the layout is received we may need to move to read-only state */
		binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());

		// update the select all state
		binding.actionButton.setOnClickListener(new ConfirmClickListener());
        binding.headerImage.setContentDescription(binding.priceText.getText());
		binding.headerImage.setOnClickListener(new SignClickListener());

		// The presenter may call showList from here, so binding must already be set.
		presenter.show();

		return binding.getRoot();
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.thumbnail.setOnClickListener(new DismissClickListener());
    }

    /**
	 * Makes the message view visible.
	 */
	@Override
	public void collapseAll() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.headerContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Shows the signers list.
	 *
	 * @param adapter The UI adapter.
	 */
	@Override
	public void showList(final SignerAdapter adapter) {
		// Kept immediately so the click and layout listeners can use it before the posted UI work
		// runs.
		this.adapter = adapter;
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.itemList.setAdapter(adapter);
				binding.itemList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
				// Rows fill the list width while their height wraps the content.
				binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()) {
					@Override
					public RecyclerView.LayoutParams generateDefaultLayoutParams() {
						return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
					}
				});
			}
		});
	}

	/**
	 * Handles the user interaction with the dismiss click.
	 */
	private class DismissClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
            ClickTracer.onClickEnter(view);
			try {
				dismissFragment();
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Handles the user interaction with the select all label click.
	 */
	private class ConfirmClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
            ClickTracer.onClickEnter(view);
			try {
				presenter.close();
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Handles the user interaction with the signature click.
	 */
	private class SignClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
            ClickTracer.onClickEnter(view);
			try {
				// Requires showList to have run; a click before that hits a null adapter.
				presenter.setAllExpanded(adapter.hasSelectedSigners());
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Expands the selected group once the layout is done, if the presenter is in read-only mode.
	 */
	private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		@Override
		public void onGlobalLayout() {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Removed on the first layout so the expand runs once only.
					binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(LayoutListener.this);

					if (presenter.isReadOnly()) {
						// Relies on the adapter having been set by showList before the first
						// layout pass.
						adapter.expandSelectedGroup();
					}
				}
			});
		}
	}

	/**
	 * The callback interface of the fragment.
	 */
	public interface UpdateSignersFragmentListener extends Parcelable {
		void onSignersSubmitted(ArrayList<GetAllSignersBlockEntryBean> selectedSigners);
		void onCancel();
	}

}
