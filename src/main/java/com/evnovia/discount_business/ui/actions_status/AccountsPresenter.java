/*
 * Connects the accounts screen to its list: setAccounts wraps the given name-to-count map in a new
 * AccountsAdapter and pushes it to the view, which also receives row selections through the same
 * AccountsView interface.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;

import java.util.HashMap;

class AccountsPresenter {

	Context context;
	private AccountsView view;
	AccountsAdapter adapter;

	interface AccountsView {
		void setAdapter(AccountsAdapter adapter);
		void onAccountSelected(String account);
	}

	AccountsPresenter(AccountsView view, Context context) {
		this.view = view;
		this.context = context;
	}

	public void setAccounts(HashMap<String, Integer> accounts) {
		adapter = new AccountsAdapter(context, accounts, view);
		view.setAdapter(adapter);
	}

}
