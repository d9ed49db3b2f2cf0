/*
 * Builds a RecyclerView list with up to three sections: own accounts, permanent beneficiaries
 * (class "K") and other beneficiaries. Each section gets a header row only when it has entries.
 * The constructor stores the sources, using empty lists for null or disabled ones, then fills the
 * filtered account list and splits the beneficiaries. filterItems rebuilds those lists from a
 * search string and tells the AdapterListener which screen state to show. getItemViewType,
 * getItemCount and onBindViewHolder all work out positions from the current sizes of the three
 * displayed lists, so those lists must change together and be followed by a data-change
 * notification, which the caller sends. A tap on a row reports a SingleTransferBeneficiary and a
 * flag that is true for own accounts.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.databinding.ChooseBeneficiaryBinding;
import app.databinding.ChooseBeneficiaryTitleBinding;
import app.format.FormatUtils;

import java.util.ArrayList;

class BeneficiaryListAdapter extends ContextualActionAdapter
{
	/**
	 * When false, the matching source is replaced by an empty list. showBeneficiaries also decides
	 * whether a search with no matches offers a new beneficiary or shows accounts only.
	 */
	private final boolean showAccounts;
	private final boolean showBeneficiaries;
	/**
	 * The full, unfiltered source that filterItems searches; filteredAccounts is what the list
	 * shows. beneficiaries plays the same part for the two beneficiary sections.
	 */
	private ArrayList<UserAccountData.UserAccountsBean> accounts;
	private ArrayList<UserAccountData.UserAccountsBean> filteredAccounts = new ArrayList<>();
	private ArrayList<BeneficiaryEntryBean> permanentBeneficiaries = new ArrayList<>();
	private ArrayList<BeneficiaryEntryBean> moreBeneficiaries = new ArrayList<>();
	private ArrayList<BeneficiaryEntryBean> beneficiaries;
	private AdapterListener listener;

	/**
	 * True only when the constructor found no rows at all. After that, a search with an empty
	 * query reports showNoResults instead of offering a new beneficiary.
	 */
	private boolean emptyStateShown;

	/**
	 * Header types are 0–2 and item types 3–5. onCreateViewHolder picks a header layout for 0–2
	 * and the item layout for everything else.
	 */
	private final int TYPE_MY_ACCOUNTS_HEADER = 0;
	private final int TYPE_PERMANENT_HEADER = 1;
	private final int TYPE_MORE_HEADER = 2;

	private final int TYPE_ACCOUNT_ITEM = 3;
	private final int TYPE_PERMANENT_ITEM = 4;
	private final int TYPE_MORE_ITEM = 5;

	private final Context context;

	public BeneficiaryListAdapter(ArrayList<UserAccountData.UserAccountsBean> accounts, ArrayList<BeneficiaryEntryBean> beneficiaries, AdapterListener listener,Context context,boolean showBeneficiaries, boolean showAccounts)
	{
		this.accounts = accounts;
		this.context = context;
		this.beneficiaries = beneficiaries;
		this.listener = listener;
		this.showBeneficiaries = showBeneficiaries;
		this.showAccounts = showAccounts;

		if(accounts == null || !showAccounts)
			this.accounts = new ArrayList<>();
		if(beneficiaries == null || !showBeneficiaries)
			this.beneficiaries = new ArrayList<>();

		filteredAccounts.addAll(this.accounts);
		splitBeneficiaries(this.beneficiaries);

		// The count is taken once filteredAccounts and the beneficiary split are filled, so the
		// listener gets showNoResults, and emptyStateShown is set, only when no section has entries.
		boolean noResults = getItemCount() == 0;
		if (noResults) {
			emptyStateShown = true;
			this.listener.showNoResults();
		}
	}

	private void bindAccount(final ItemViewHolder holder, UserAccountData.UserAccountsBean item)
	{
		// The name falls back to getAccountName when there is no nickname. filterItems matches on
		// getFinAccountNickName instead, so the shown name and the searched name can come from
		// different fields.
		String userAccountName = item.getAccountNickName();
		if (!FormatUtils.hasText(userAccountName))
			userAccountName = item.getAccountName();

		holder.binding.labelText4.setText(FormatUtils.trimLeadingZerosAndSpaces(userAccountName));

		String bankID = item.getNewAccountInfo().getBankID();
		String accountID = item.getNewAccountInfo().getAccountID();

		String accountIdlabel = context.getResources().getString(R.string.account_id)+" "+FormatUtils.trimLeadingZerosAndSpaces(accountID);
		holder.binding.labelText1.setText(accountIdlabel);

		holder.binding.labelText2.setText(context.getResources().getString(R.string.discount));
		String branchID = item.getNewAccountInfo().getBranchID();
		String branchDetailsLabel = context.getResources().getString(R.string.branch2)+" "+FormatUtils.trimLeadingZerosAndSpaces(branchID);
		holder.binding.labelText3.setText(branchDetailsLabel);
		String contentDescription = userAccountName+" "+accountIdlabel+" "+context.getResources().getString(R.string.discount)+" "+branchDetailsLabel+context.getResources().getString(R.string.accesability_select_for_next_step);
		holder.binding.getRoot().setContentDescription(contentDescription);

		// Own accounts carry a null beneficiary ID, and the flag true marks them as accounts for
		// the listener.
		SingleTransferBeneficiary stb = new SingleTransferBeneficiary(userAccountName,bankID,branchID,accountID,null);
		holder.binding.getRoot().setOnClickListener(new ItemClickListener(stb,true));
	}

	private void bindHeader(final HeaderViewHolder holder,String text,int position)
	{

		holder.binding.titleText.setText(text);
		holder.binding.titleText.setContentDescription(text);

		// The first row hides its divider; every later header shows one to separate it from the
		// section above.
		if(position == 0)
			holder.binding.divider.setVisibility(View.GONE);
		else holder.binding.divider.setVisibility(View.VISIBLE);

	}

	private void bindBeneficiary(final ItemViewHolder holder, BeneficiaryEntryBean item)
	{

		String beneficiaryName = FormatUtils.trimLeadingZerosAndSpaces(item.getBeneficiaryName());
		holder.binding.labelText4.setText(beneficiaryName);

		String accID = item.getBeneficiaryAccount();
		String accountIDLabel = context.getResources().getString(R.string.account_id)+" "+ FormatUtils.trimLeadingZerosAndSpaces(accID);
		holder.binding.labelText1.setText(accountIDLabel);
		String beneficiaryBank = item.getBeneficiaryBank();

		// The bank label is looked up in the cache by the trimmed bank code rather than built from
		// a string resource.
		String beneficiaryBankLabel = DiscountApplication.cacheManager.getBankName(FormatUtils.trimLeadingZerosAndSpaces(beneficiaryBank));
		holder.binding.labelText2.setText(beneficiaryBankLabel);
		String beneficiaryBranch = item.getBeneficiaryBranch();
		String beneficiaryBranchLabel = context.getResources().getString(R.string.branch2)+" "+FormatUtils.trimLeadingZerosAndSpaces(beneficiaryBranch);
		holder.binding.labelText3.setText(beneficiaryBranchLabel);

		String accessabilityLabel  = beneficiaryName+" "+accountIDLabel+" "+beneficiaryBankLabel+" "+beneficiaryBranchLabel+" "+context.getResources().getString(R.string.accesability_select_for_next_step);
		holder.binding.getRoot().setContentDescription(accessabilityLabel);

		// The name is trimmed, but the bank, branch and account codes are passed untrimmed, with
		// flag false for a saved beneficiary.
		SingleTransferBeneficiary stb = new SingleTransferBeneficiary(beneficiaryName,beneficiaryBank,beneficiaryBranch,accID,item.getBeneficiaryID());
		holder.binding.getRoot().setOnClickListener(new ItemClickListener(stb,false));
	}

	private class ItemClickListener implements View.OnClickListener
	{

		private final SingleTransferBeneficiary beneficiary;
		private final boolean isAccount;

		public ItemClickListener(SingleTransferBeneficiary beneficiary,boolean isAccount)
		{
			this.beneficiary = beneficiary;
			this.isAccount = isAccount;
		}

		@Override
		public void onClick(View v)
		{
			listener.onBeneficiaryChosen(beneficiary,isAccount);
		}
	}

	private void showResultsToast(String namePrefix, int count)
	{
		// Announced only when accessibility is on. filterItems passes its type argument as
		// namePrefix, so the text reads, for example, type + found_results1 + 4 + found_results12.
		if (AccessibilityHelper.isAccessibilityEnabled(context))
		{
			String selectedLabel = namePrefix+" "+context.getResources().getString(R.string.found_results1)+" "+count+" "+context.getResources().getString(R.string.found_results12);
			AccessibilityHelper.announce(selectedLabel, context);
		}
	}

	private void splitBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiaries)
	{
		// Fresh lists are made on each call, and input order is kept. Class "K" goes to the
		// permanent section; a null or any other class goes to the other section.
		permanentBeneficiaries = new ArrayList<>();
		moreBeneficiaries = new ArrayList<>();
		for(BeneficiaryEntryBean e : beneficiaries){
			if(e.getBeneficiaryClass() != null && e.getBeneficiaryClass().equals("K")){
				permanentBeneficiaries.add(e);
			}
			else moreBeneficiaries.add(e);
		}
	}



	private class ItemViewHolder extends RecyclerView.ViewHolder
	{
		public final ChooseBeneficiaryBinding binding;

		public ItemViewHolder(ChooseBeneficiaryBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	private class HeaderViewHolder extends RecyclerView.ViewHolder
	{
		public final ChooseBeneficiaryTitleBinding binding;

		public HeaderViewHolder(ChooseBeneficiaryTitleBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public interface AdapterListener
	{
		void showNoResults();
		void showAccountsOnly();
		void onBeneficiaryChosen(SingleTransferBeneficiary beneficiary, boolean isAccount);
		void showResults();
		void offerNewBeneficiary(String nameToOffer);

	}


	@Override
	public int getItemViewType(int position)
	{
		// Walks the sections in order, subtracting each section's header and entries from
		// position. With 2 accounts, 1 permanent and 3 other beneficiaries, position 6 becomes
		// 6−1−2=3, then 3−1−1=1, which is TYPE_MORE_ITEM. Once a type is found, later sections see
		// a zero or negative position. Zero is only reached when the position was past the earlier
		// section, so the type found stands. A position past the end returns −1.
		int type = -1;

		if(filteredAccounts.size() > 0)
		{
			if (position == 0)
				type = TYPE_MY_ACCOUNTS_HEADER;
			else if (position > 0 && position <= filteredAccounts.size())
				type = TYPE_ACCOUNT_ITEM;
			position = position - 1;
			position = position - filteredAccounts.size();
		}

		if(permanentBeneficiaries.size() > 0)
		{
			if(position == 0)
				type = TYPE_PERMANENT_HEADER;
			else if(position > 0 && position <= permanentBeneficiaries.size())
				type = TYPE_PERMANENT_ITEM;

			position = position - 1;
			position = position - permanentBeneficiaries.size();
		}

		if(moreBeneficiaries.size() > 0)
		{
			if(position == 0)
				type =  TYPE_MORE_HEADER;
			else if(position > 0 && position <= moreBeneficiaries.size())
				type = TYPE_MORE_ITEM;
		}

		return type;
	}


	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{

		RecyclerView.ViewHolder holder ;
		if(viewType == TYPE_MY_ACCOUNTS_HEADER || viewType == TYPE_PERMANENT_HEADER || viewType == TYPE_MORE_HEADER){
			ChooseBeneficiaryTitleBinding binding = ChooseBeneficiaryTitleBinding.inflate(LayoutInflater.from(parent.getContext()));
			holder = new HeaderViewHolder(binding);
		}
		else {
			ChooseBeneficiaryBinding binding = ChooseBeneficiaryBinding.inflate(LayoutInflater.from(parent.getContext()));
			holder = new ItemViewHolder(binding);
		}
		return holder;
	}

	/**
	 * Tries every offset from the last possible one back to 0. An empty subString matches, a null
	 * on either side does not, and a subString longer than str makes max negative so the result is
	 * false. Example: "Ab" and "b" give max = 1, and offset 1 matches.
	 */
	public boolean containsIgnoreCase(String str, String subString) {
		if (str == null || subString == null)
			return false;

		int len = subString.length();
		if (len == 0)
			return true;

		int max = str.length() - len;
		for (int i = max; i >= 0; i--) {
			if (str.regionMatches(true, i, subString, 0, len))
				return true;
		}

		return false;
	}

	public void filterItems(String value, String type)
	{
		String nameToOffer = value;
		// Rebuilt from the full accounts list on every call, so filters never narrow an earlier
		// result. A null value matches nothing, since both the equality test and
		// containsIgnoreCase return false for it.
		filteredAccounts = new ArrayList<>();
		ArrayList<BeneficiaryEntryBean> filteredBeneficiaries = new ArrayList<>();
		for(UserAccountData.UserAccountsBean bean : accounts)
		{
			String userAccountName = bean.getFinAccountNickName();
			if (!FormatUtils.hasText(userAccountName))
				userAccountName = bean.getAccountName();
			if(userAccountName.equalsIgnoreCase(value) || containsIgnoreCase(userAccountName,value))
				filteredAccounts.add(bean);
		}

		for(BeneficiaryEntryBean beneficiaryEntryBean: beneficiaries)
		{
			String beneName = beneficiaryEntryBean.getBeneficiaryName();
			String beneficiaryID = beneficiaryEntryBean.getBeneficiaryID();
			// A beneficiary matches on its name or its ID, ignoring case.
			if((beneName != null && beneName.equalsIgnoreCase(value)) || containsIgnoreCase(beneName,value) ||
					(beneficiaryID != null && beneficiaryID.equalsIgnoreCase(value)) || containsIgnoreCase(beneficiaryID,value))
			{

				filteredBeneficiaries.add(beneficiaryEntryBean);
			}

		}

		splitBeneficiaries(filteredBeneficiaries);
		// Counts matching entries only; header rows are not included.
		int count = filteredAccounts.size() + filteredBeneficiaries.size();
		showResultsToast(type,count);
		boolean noResults = count == 0;

		// With no matches, a non-empty query is offered as a new beneficiary, or accounts only are
		// shown when beneficiaries are off. An empty query gives showNoResults only if the
		// constructor already found nothing. Example: "Dan" with no matches and beneficiaries on
		// calls offerNewBeneficiary("Dan").
		if (noResults)
		{
			if(FormatUtils.hasText(nameToOffer)){
				if(showBeneficiaries)
					listener.offerNewBeneficiary(nameToOffer);
				else listener.showAccountsOnly();
			}
			else if (emptyStateShown){
				listener.showNoResults();
			}
			else if(showBeneficiaries)
				listener.offerNewBeneficiary(nameToOffer);
			else listener.showAccountsOnly();
		}
		else 
			listener.showResults();
	}

	@Override
	public int getItemCount()
	{
		int count = 0;
		// Each non-empty section adds one header plus its entries. For 2, 1 and 3 entries that is
		// 3 + 2 + 4 = 9 rows.
		if(filteredAccounts.size() > 0)
			count = 1 + filteredAccounts.size();
		if(permanentBeneficiaries.size() > 0)
		{
			count++;
			count += permanentBeneficiaries.size();
		}
		if(moreBeneficiaries.size() > 0)
		{
			count++;
			count += moreBeneficiaries.size();
		}
		return count;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{

		int type = getItemViewType(position);

		switch (type){

			case TYPE_MY_ACCOUNTS_HEADER:
				bindHeader((HeaderViewHolder) holder,context.getResources().getString(R.string.my_accounts),position);
				break;
			case TYPE_PERMANENT_HEADER:
				bindHeader((HeaderViewHolder) holder,context.getResources().getString(R.string.permanent_beneficiaries_title),position);
				break;
			case TYPE_MORE_HEADER:
				bindHeader((HeaderViewHolder) holder,context.getResources().getString(R.string.more_beneficiaries_title),position);
				break;

			case TYPE_ACCOUNT_ITEM:
				// Accounts always come first, right after their header at 0, so their index is
				// position − 1.
				bindAccount((ItemViewHolder) holder, filteredAccounts.get(position - 1));
				break;
			case TYPE_PERMANENT_ITEM:

				// Subtracts this section's header, then the whole accounts block if it exists.
				// Example: position 4 becomes 3, then 3 − 2 − 1 = 0.
				position = position -  1;
				if(filteredAccounts.size() > 0)
					position = position - filteredAccounts.size() - 1;

				bindBeneficiary((ItemViewHolder)holder,permanentBeneficiaries.get(position));
				break;
			case TYPE_MORE_ITEM:
				// Subtracts this header, then each earlier non-empty block. Example: 6 becomes 5,
				// then 5 − 3 = 2, then 2 − 2 = 0.
				position = position -  1;
				if(filteredAccounts.size() > 0)
					position = position - filteredAccounts.size() - 1;

				if(permanentBeneficiaries.size() > 0)
					position = position - permanentBeneficiaries.size() - 1;
				bindBeneficiary((ItemViewHolder)holder,moreBeneficiaries.get(position));
				break;
		}

	}
}
