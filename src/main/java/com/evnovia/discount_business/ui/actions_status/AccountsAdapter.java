/*
 * Lists account names with their open-action counts, taken from a name-to-count map. Rows follow
 * the order of the map's key set at construction; a HashMap defines no particular order. Each row
 * shows the name and a singular or plural count text. Tapping a row passes that row's name to
 * AccountsView.onAccountSelected.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.AccountWvExpandListItemBinding;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter {
	private final Context context;
	/**
	 * Looked up by name on every bind to get the row's count.
	 */
	private HashMap<String, Integer> accountCounts;
	/**
	 * Snapshot of the map's keys; adapter positions index into this list.
	 */
	List<String> accountNames;
	AccountsPresenter.AccountsView presenterView;

	public class AccountItemClickListener implements View.OnClickListener {
		/**
		 * Position captured at bind time; the name is resolved from it only when the row is
		 * tapped.
		 */
		Integer position;

		AccountItemClickListener(Integer position) {
			this.position = position;
		}

		@Override
		public void onClick(final View view) {
			// The try/finally makes onClickExit run even if the selection callback throws.
			ClickTracer.onClickEnter(view);
			try{
				presenterView.onAccountSelected(accountNames.get(position));
			}
			finally {
				ClickTracer.onClickExit();
			} }
	}

	private class AccountViewHolder extends RecyclerView.ViewHolder {
		private AccountWvExpandListItemBinding binding;
		public AccountViewHolder(AccountWvExpandListItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		public void bindName(String name) {
			binding.titleText.setText(name);
		}
		public void bindCount(Integer count) {
			// A count of exactly 1 uses the singular string; any other value is prefixed to the
			// plural string, e.g. 3 becomes "3" followed by that text. The count must be non-null
			// because it is unboxed here.
			if(count == 1) {
				binding.valueText.setText(R.string.account_wv_one_open_action);
			} else {
				binding.valueText.setText(count + context.getResources().getString(R.string.account_wv_open_actions));
			}
		}
	}
	public AccountsAdapter(Context context, HashMap<String, Integer> accountCounts, AccountsPresenter.AccountsView presenterView) {
		this.context = context;
		this.accountCounts = accountCounts;
		// Keys are copied once, so keys added to the map later are not counted by getItemCount.
		this.accountNames = new ArrayList<>(accountCounts.keySet());
		this.presenterView = presenterView;
	}
	@Override
	public int getItemCount() {
		return accountNames.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AccountViewHolder clickableViewHolder = (AccountViewHolder) holder;
		String name = accountNames.get(position);
		clickableViewHolder.bindName(name);
		clickableViewHolder.bindCount(accountCounts.get(name));
		// A fresh listener on each bind keeps a recycled row pointing at its current position.
		clickableViewHolder.binding.getRoot().setOnClickListener(new AccountItemClickListener(position));
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because RecyclerView attaches row views itself.
		AccountWvExpandListItemBinding binding = AccountWvExpandListItemBinding.inflate(inflater, parent, false);
		return new AccountViewHolder(binding);
	}
}
