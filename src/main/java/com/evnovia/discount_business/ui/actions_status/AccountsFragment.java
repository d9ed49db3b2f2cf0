/*
 * Shows a full-screen list of accounts, taken from the hosting activity's "ACCOUNTS" extra as a
 * name-to-count map, and returns the one picked. onCreateView inflates the layout and makes the
 * header, toolbar and banner close the screen. It then creates an AccountsPresenter, which builds
 * the adapter and calls back setAdapter. Picking an account sets RESULT_OK with an "account" extra
 * and finishes the activity. Tapping a closing area fades the view and finishes without setting a
 * result.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.CollapsingListBinding;
import app.ui.animation.FadeOutAnimation;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

import java.util.HashMap;

public class AccountsFragment extends Fragment implements AccountsPresenter.AccountsView {

	private CollapsingListBinding binding;
	private AccountsPresenter presenter;

	private void setupRecyclerView() {
		// Overrides default layout params so every row fills the list width and wraps its content
		// height.
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
			@Override
			public RecyclerView.LayoutParams generateDefaultLayoutParams() {
				return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			}
		});
		RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
		snapHelper.attachToRecyclerView(binding.recyclerView);
	}

	public static AccountsFragment newInstance() {
		return new AccountsFragment();
	}

	@Override
	public void setAdapter(AccountsAdapter adapter) {
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void onAccountSelected(String account) {
		final Intent intent = new Intent();
		intent.putExtra("account", account);
		// Only the account name goes back to the caller, under the "account" key.
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflated with no parent and not attached; the returned root becomes the fragment's view.
		binding = DataBindingUtil.inflate(inflater,
				R.layout.actions_accounts_wv_expand_main_fragment_layout, null, false);

		binding.header.setOnClickListener(new AccountsBackClickListener());
		binding.collapsingToolbar.setOnClickListener(new AccountsBackClickListener());
		binding.banner.setOnClickListener(new AccountsBackClickListener());

		// Must come after inflation: setAccounts immediately calls setAdapter, which uses binding.
		presenter = new AccountsPresenter(this, getContext());
		// Unchecked cast; the intent must carry extras whose "ACCOUNTS" value is a HashMap of
		// String to Integer.
		HashMap<String, Integer> accounts = (HashMap<String, Integer>)getActivity().getIntent().getExtras().get("ACCOUNTS");
		presenter.setAccounts(accounts);
		setupRecyclerView();

		return binding.getRoot();
	}

	/**
	 * Finishes without calling setResult, so the caller receives the default canceled result.
	 */
	private class AccountsBackClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View view) {
			ClickTracer.onClickEnter(view);
			try{
				// The fade is started and the activity is finished right away; the finish does not
				// wait for the animation.
				FadeOutAnimation.apply(binding.getRoot());
				getActivity().finish();
			}
			finally {
				ClickTracer.onClickExit();
			} }
	}

}
