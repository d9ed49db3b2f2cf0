/*
 * Shows bank branches in a RecyclerView list and lets the user pick one. The full list given to
 * the constructor is not changed, while filter rebuilds a separate displayed list from it.
 * getItemCount and onBindViewHolder read only that displayed list. Each bound row gets a click
 * listener that hands its branch to the OnBranchSelectedListener, and a content description built
 * from the same text the row shows.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BranchHolderBinding;
import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData.BranchItem;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import tracing.ClickTracer;

import java.util.ArrayList;

public class BranchListAdapter extends ContextualActionAdapter {

	/**
	 * Branch ID whose row shows addressText. It is compared with getBranchIDResponse using equals,
	 * so it must match exactly. A value without text marks no row.
	 */
	private final String selectedBranchId;
	private final Context context;

	private final ArrayList<BranchItem> branches;
	/**
	 * Rows actually displayed. filter swaps in a new list, so adapter positions refer to this list
	 * and not to branches.
	 */
	private ArrayList<BranchItem> filteredBranches;
	private OnBranchSelectedListener listener;

	public BranchListAdapter(ArrayList<BranchItem> branches, String selectedBranch, Context context, OnBranchSelectedListener listener) {
		this.branches = branches;
		this.selectedBranchId = selectedBranch;
		this.context = context;
		this.listener = listener;
		this.filteredBranches = new ArrayList<>();
		// Starts as a copy of every branch, so the list is unfiltered until filter is called. Each
		// filter call rebuilds from branches, so filters do not stack.
		filteredBranches.addAll(branches);
	}

	@Override
	public int getItemCount() {
		return filteredBranches.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		BranchHolderBinding binding = BranchHolderBinding.inflate(inflater);
		return new BranchViewHolder(binding);
	}

	/**
	 * Filters through the keyword and populates the adapter accordingly
	 * @param keyword - used for search/filtering
	 */
	public void filter(String keyword) {
		// clear anything we already have in our adapter
		filteredBranches = new ArrayList<>();

		// add our full branches list (unfiltered) to our adapter
		filteredBranches.addAll(branches);

		// if the keyword that we were given is empty, then we don't need to go through our loop for anything
		if (!keyword.isEmpty()) {
			// Matches are gathered here and copied into filteredBranches after the loop, because
			// changing filteredBranches while iterating it with for-each would throw
			// ConcurrentModificationException.
			ArrayList<BranchItem> filteredAccounts = new ArrayList<BranchItem>();

			for (BranchItem branch : filteredBranches) {
				if (branch != null) {
					String name = branch.getBranchName();
					String code = branch.getBranchIDResponse();
					String address;
					if (FormatUtils.hasText(branch.getBranchAddress())) {
						address = branch.getBranchAddress();
					} else {
						address = "";
					}

					// A branch with an empty name is never matched, even if its address or code
					// holds the keyword. The checks are tried in order, and the first hit adds the
					// branch once, so a branch matching several ways is not duplicated. All tests
					// use case-sensitive equals or contains, so keyword "Main" matches name "Main
					// St" but not "main st".
					if (name.length() > 0) {
						if(FormatUtils.trimLeadingZerosAndSpaces(name).equals(keyword)){
							filteredAccounts.add(branch);
						}else if(name.contains(keyword)) {
							filteredAccounts.add(branch);
						}else if(address.contains(keyword)){
							filteredAccounts.add(branch);
						}else if(FormatUtils.trimLeadingZerosAndSpaces(code).contains(keyword)){
							filteredAccounts.add(branch);
						}
					}
				}
			}
			filteredBranches.clear();
			filteredBranches.addAll(filteredAccounts);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BranchViewHolder viewHolder = (BranchViewHolder) holder;

		BranchItem branch = filteredBranches.get(position);

		String access;

		// Only the row whose ID equals selectedBranchId shows addressText, and that text leads its
		// content description. Every other case hides addressText with INVISIBLE, which keeps its
		// space, and also resets rows recycled from the selected one.
		if (FormatUtils.hasText(selectedBranchId)) {
			if(branch.getBranchIDResponse().equals(selectedBranchId)) {
				viewHolder.binding.addressText.setVisibility(View.VISIBLE);
				access = viewHolder.binding.addressText.getText() + ": ";
			} else {
				viewHolder.binding.addressText.setVisibility(View.INVISIBLE);
				access = "";
			}
		} else {
			viewHolder.binding.addressText.setVisibility(View.INVISIBLE);
			access = "";
		}

		String name = branch.getBranchName();
		String code = branch.getBranchIDResponse();

		// For example name "Main" and code "12" give "Main (12) ". If either is missing, codeText
		// is cleared so it does not show a recycled row's text.
		if(FormatUtils.hasText(name) && FormatUtils.hasText(code)){
			name += " (" + code + ") ";
			viewHolder.binding.codeText.setText(name);
			access += viewHolder.binding.codeText.getText() + ", ";
		} else {
			viewHolder.binding.codeText.setText("");
		}
		if(FormatUtils.hasText(branch.getBranchAddress())) {
			// Prefixes U+200E, the Unicode left-to-right mark, to the address before it is shown
			// in nameText.
			String address = "\u200e" + branch.getBranchAddress();
			viewHolder.binding.nameText.setText(address);
			viewHolder.binding.nameText.setVisibility(View.VISIBLE);
		} else {
			// GONE takes the view out of layout, unlike the INVISIBLE used for addressText.
			viewHolder.binding.nameText.setVisibility(View.GONE);
		}

		// for accessibility
		access += this.context.getResources().getString(R.string.accessibility_double_click_for_next_step);

		// A new listener is set on every bind, so a recycled row reports the branch now at its
		// position.
		viewHolder.binding.getRoot().setOnClickListener(new BranchClickListener(branch));
		viewHolder.binding.getRoot().setContentDescription(access);
	}

	private class BranchViewHolder extends RecyclerView.ViewHolder {

		public final BranchHolderBinding binding;

		public BranchViewHolder(BranchHolderBinding itemView) {
			super(itemView.getRoot());
			binding = itemView;
		}
	}

	private class BranchClickListener implements View.OnClickListener {

		private final BranchItem branch;

		public BranchClickListener(BranchItem branch) {
			this.branch = branch;
		}

		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			// finally keeps onClickExit paired with onClickEnter even when the listener throws.
			try {
				listener.onBranchSelected(branch);
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	public interface OnBranchSelectedListener {
		void onBranchSelected(BranchItem branch);
	}
}
