/*
 * Builds a single-choice account filter for an advanced-search panel. When the view is created, it
 * reads the cached accounts and turns each one into "id name" text. If there is at least one
 * account, it puts an all-accounts entry first. It then hands the list to the inherited controller
 * with the first entry selected. saveState reports the selected index under a key built from the
 * search criteria, plus the selected text as "result". Expanding the panel sends an analytics
 * event carrying the title text.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchSelectFragment;

import app.attrs.GoogleAnalyticsTracker;

import java.util.ArrayList;

public class AccountSearchFilterFragment extends AdvanceSearchSelectFragment {

	private ArrayList<String> displayItems;
	private ArrayList<String> accountNames;
	private ArrayList<String> accountIds;

	/**
	 * Fills two parallel lists from the cache, so index i in accountIds and index i in
	 * accountNames describe the same account; buildDisplayItems depends on that pairing. Expects
	 * getAccounts to return a non-null list.
	 */
	private void loadAccounts() {
		ArrayList<Account> accounts = DiscountApplication.cacheManager.getAccounts();
		accountNames = new ArrayList<>();
		accountIds = new ArrayList<>();
		for (int i = 0; i < accounts.size(); i++) {
			final Account account = accounts.get(i);
			accountIds.add(account.getAccountID());
			accountNames.add(account.getDescription());
		}
	}

	/**
	 * Sets criteria straight on the inherited field; saveState reads criteria, so the fragment
	 * must come from this factory before its state is saved.
	 */
	public static AccountSearchFilterFragment newInstance2(BaseLobby.SearchCriteria criteria) {
		AccountSearchFilterFragment fragment = new AccountSearchFilterFragment();
		fragment.criteria = criteria;
		return fragment;
	}

	/**
	 * With no accounts, the list stays empty, the subtitle keeps its old text and index 0 is still
	 * selected; the progress indicator is hidden in every case.
	 */
	private void setupFilterItems() {
		displayItems = new ArrayList<>();

		if(accountIds != null && accountNames != null) {
			buildDisplayItems();
		}

		CharSequence[] items = displayItems.toArray(new CharSequence[displayItems.size()]);
		controllerView.setItems(items);
		// Whenever accounts exist, index 0 is the all-accounts entry, so that entry is the default
		// choice.
		controllerView.setSelectedIndex(0);

		if (items.length > 0)
			binding.subtitle.setText(items[0]);

		setProgressVisible(false);
	}

	/**
	 * Example: ids ["123","456"] and names ["Main","Savings"] give [all-accounts text, "123 Main",
	 * "456 Savings"], so a display index is the account index plus one.
	 */
	private void buildDisplayItems() {
		// The all-accounts entry is added only when at least one account exists, so an empty cache
		// yields an empty list rather than a lone entry.
		if (accountIds.size() > 0) {
			String allItems = getContext().getResources().getString(R.string.all_accounts);
			displayItems.add(allItems);
		}
		for (int i = 0; i < accountIds.size(); i++) {
			StringBuilder item = new StringBuilder();
			item.append(accountIds.get(i));
			item.append(' ');
			item.append(accountNames.get(i));
			displayItems.add(item.toString());
		}
	}

    @Override
	public Bundle saveState() {
		Bundle state = new Bundle();
		int selected = controllerView.getSelectedIndex();
		// The key joins "selected", the criteria filter and the "chosenTypeStandart" extra; when
		// that extra is missing, the literal "chosenTypeStandart" is appended instead.
		state.putInt("selected" + criteria.getFilter() + criteria.getExtras().getString("chosenTypeStandart", "chosenTypeStandart"), selected);
		// With an empty list there is nothing to index, so the all-accounts string is reported as
		// the result instead.
		state.putString("result", displayItems.size() > 0 ? displayItems.get(selected) : getActivity().getResources().getString(R.string.all_accounts));
		return state;
	}

	@Override
	protected void onBeforeExpand() {
		Bundle props = new Bundle();
		props.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), binding.title.getText().toString());
		viewModel.sendEvent(requireContext(), "lobbySearchAccount", props);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// loadAccounts must run first because setupFilterItems reads the lists it fills.
		loadAccounts();
		setupFilterItems();
	}
}
