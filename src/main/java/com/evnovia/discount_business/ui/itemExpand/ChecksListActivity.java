/*
 * Shows a list of checks handed over in the launching intent, sorted by amount from largest to
 * smallest, under a header filled from the other intent extras. onCreate inflates the layout once,
 * and onStart reads the extras, sorts the list and rebuilds the rows. Tapping a row opens
 * ExpandableItemActivity with that check's details, and the close icon fades the screen out and
 * finishes it.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.TransferAmountRowBinding;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsForOshExtensionsData.ChecksDetailsBean;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.current_account.ChecksLobby;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tracing.ClickTracer;

public class ChecksListActivity extends ActionBannerTab
{
	private TransferAmountRowBinding checksBinding;
	private ArrayList<ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checkEntries;

	private void addCheckItems()
	{
		// onStart runs each time the screen becomes visible again, such as after returning from
		// the detail screen, so old rows are cleared here to avoid adding them twice.
		checksBinding.row.removeAllViews();
		// position always equals i, so each row's index matches its place in the sorted list.
		for (int i = 0, position = 0; i < checkEntries.size(); position++, i++)
		{
			CheckItemView itemView = new CheckItemView(this, checkEntries.get(i));
			itemView.setItemIndex(position);
			itemView.setListener(new ItemSelectionListener(itemView));
			checksBinding.row.addView(itemView);
		}
	}

	public void sortByAmountDescending(ArrayList<ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checksDataList)
	{


		// Sorts the given list in place, largest amount first. For amounts 500 and 120 the
		// comparator returns -1, so 500 comes first. Equal amounts return 0 and keep their
		// relative order.
		Collections.sort(checksDataList, new Comparator<ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean>()
		{

			@Override
			public int compare(ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean o1, ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean o2)
			{
				double e1 = o1.getDoubleCheckAmount();
				double e2 = o2.getDoubleCheckAmount();

				if (e1 > e2)
					return -1;
				if (e1 < e2)
					return 1;
				return 0;
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		checksBinding = (TransferAmountRowBinding) inflateBinding(R.layout.checks_list_layout);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		Intent intent = getIntent();
		// The extras are read again on every onStart, so the list is re-fetched and re-sorted each
		// time before the rows are rebuilt.
		checkEntries = intent.getParcelableArrayListExtra("detailsData");
		sortByAmountDescending(checkEntries);

		// If the extra is missing, the header shows "(0)".
		int numberOfChecks = intent.getIntExtra("numberOfChecks", 0);
		String title = intent.getStringExtra("title");
		String date = intent.getStringExtra("date");
		String amount = intent.getStringExtra("amount");
		String currency = intent.getStringExtra("currency");

		checksBinding.text2.setText(date);
		checksBinding.primaryText.setText(title);
		checksBinding.amountText.setText(amount);
		checksBinding.amountText.setCurrency(currency);
		checksBinding.text4.setText("(" + numberOfChecks + ")");
		checksBinding.icon.setOnClickListener(new CloseClickListener());
		addCheckItems();
		FadeInAnimation.apply(checksBinding.getRoot());

	}

	private class CloseClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// click is reported to the tracer before and after handling
			ClickTracer.onClickEnter(v);
			try
			{
				// The fade-out is started and finish() is called right after it, without waiting
				// for the animation to end.
				FadeOutAnimation.apply(checksBinding.getRoot());
				finish();
			}
			finally
			{
				ClickTracer.onClickExit();
			}
		}
	}

	private class ItemSelectionListener implements CheckItemView.CheckClickListener
	{

		/**
		 * Kept so the click can read the account and amount text already shown in this row.
		 */
		private CheckItemView itemView;

		public ItemSelectionListener(CheckItemView checkItemView)
		{
			this.itemView = checkItemView;
		}


		@Override
		public void onCheckClick(int clickIndex, ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean check)
		{
			String message = check.getReasonForReturnedCheck();
			String actionCode = check.getCheckStatusCode();
			String actionType = check.getCheckStatus();
			// The formatted text displayed in the row is passed on, not the raw fields of the
			// check.
			String accountString = itemView.binding.itemSubtitle.getText().toString();
			String amountString = itemView.binding.itemAmount.getText().toString();

			ChecksLobbyExpand expand = new ChecksLobbyExpand("DepositedChecks", getBaseContext(),
					check, message, actionCode, ChecksLobby.CheckType.ChecksDeposit, accountString, amountString,
					new ArrayList<ActionBannerTab.MenuAction>(), null, actionType);
			Intent intent = new Intent(getBaseContext(), ExpandableItemActivity.class);
			intent.putExtra("expandItem", expand);
			startActivityForResult(intent, 7777);
		}
	}
}
