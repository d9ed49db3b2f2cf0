/*
 * Builds the main menu header: the current account number, company name, last entry date and time,
 * and an arrow that shows when the user has more than one account. Everything is read from the
 * application cache manager. onViewCreated fills the header once, and onResume refills the account
 * number and company name. A receiver registered in onResume and removed in onPause refreshes them
 * on a "changeAccountEvent" broadcast, and the resumed flag set by those two callbacks lets it
 * ignore broadcasts outside that window. Tapping the account button asks the inherited listener to
 * close.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.AccountSelectBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class TopMenuFragment extends MenuFragment
{
	private AccountSelectBinding headerBinding;
	/**
	 * True between onResume and onPause; read by AccountChangeReceiver before it touches the
	 * views.
	 */
	private boolean		resumed;

	private AccountChangeReceiver	accountReceiver;

	/**
	 * Converts the cached last entry stamp from the "dd/MM/yy HH:mm:SS" pattern to the
	 * "dd/MM/yyyy" pattern. Missing account data, or a result without text, gives an empty string,
	 * which onViewCreated reads as no date.
	 */
	private String getLastEntryDate()
	{
		String lastEntryDate = "";
		UserAccountData userAccount = DiscountApplication.cacheManager.getUserAccountData();
		if(userAccount != null)
		{
			UserAccountData.UserAccountsData userAccountsData = userAccount.getUserAccountsData();
			if(userAccountsData != null)
			{
				lastEntryDate = DateHelper.convertDate(userAccountsData.getLastEntryDate(),"dd/MM/yy HH:mm:SS","dd/MM/yyyy");
				if (!FormatUtils.hasText(lastEntryDate))
				{
					lastEntryDate = "";
				}
			}
		}
		return lastEntryDate;
	}
	/**
	 * Same source and fallbacks as getLastEntryDate, but the output pattern keeps only hours and
	 * minutes.
	 */
	private String getLastEntryTime()
	{
		String lastEntryTime = "";
		UserAccountData userAccount = DiscountApplication.cacheManager.getUserAccountData();
		if(userAccount != null)
		{
			UserAccountData.UserAccountsData userAccountsData = userAccount.getUserAccountsData();
			if(userAccountsData != null)
			{
				lastEntryTime = DateHelper.convertDate(userAccountsData.getLastEntryDate(),"dd/MM/yy HH:mm:SS","HH:mm");
				if (!FormatUtils.hasText(lastEntryTime))
				{
					lastEntryTime = "";
				}
			}
		}
		return lastEntryTime;
	}
	/**
	 * The button gets a description only when accessibility is enabled. It is formatted from the
	 * account number text currently shown, so it must run after that text is set, as each caller
	 * does.
	 */
	private void updateAccountDescription()
	{
		if (AccessibilityHelper.isAccessibilityEnabled(getActivity()))
		{
			headerBinding.accountButton.setContentDescription(
					getString(R.string.accessibility_account_number_button, headerBinding.accountNumberText.getText()));
		}
	}

	/**
	 * Falls back to an empty string when there is no current company or its name is null.
	 */
	private String getCompanyName()
	{
		String companyName = "";
		Company company = DiscountApplication.cacheManager.getCurrentCompany();
		if (company != null)
		{
			if (company.getCompanyName() != null)
			{
				companyName = company.getCompanyName();
			}
		}
		return companyName;
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		headerBinding = DataBindingUtil.inflate(inflater, R.layout.main_menu_header_layout, null, false);
		return headerBinding.getRoot();
	}

	@Override public void onPause()
	{
		super.onPause();

		// Registration happens on every resume and unregistering on every pause, so no
		// registration outlives the fragment. Broadcasts are not received while paused; the
		// header is refreshed on the next resume.
		resumed = false;
		if (accountReceiver != null)
		{
			requireActivity().unregisterReceiver(accountReceiver);
			// Cleared so the next onResume creates a new receiver.
			accountReceiver = null;
		}
	}

	@Override public void onResume()
	{
		super.onResume();

		resumed = true;

		if (accountReceiver == null)
		{
			accountReceiver = new AccountChangeReceiver();
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("changeAccountEvent");
		DiscountApplication.registerReceiverCompat(requireActivity(), accountReceiver, filter);

		// headerBinding is null only before onCreateView. The values are reread here because the
		// cache may have changed while paused, when broadcasts were not received.
		if (headerBinding != null)
		{
			headerBinding.accountNumberText.setText(DiscountApplication.cacheManager.getAccountNumber());
			updateAccountDescription();
			headerBinding.companyNameText.setText(getCompanyName());
		}
	}

	@Override public void onStart()
	{
		super.onStart();
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		String lastTime = getLastEntryTime();
		String lastDate = getLastEntryDate();
		// Both parts must have text; if either is empty, the whole date row is hidden rather than
		// shown half filled.
		if(lastDate.isEmpty() || lastTime.isEmpty())
		{
			headerBinding.dateLayout.setVisibility(View.GONE);
		}
		else
		{
			headerBinding.timeText.setText(lastTime);
			headerBinding.dateText.setText(lastDate);
			headerBinding.dateLayout.setVisibility(View.VISIBLE);
		}

		headerBinding.accountNumberText.setText(DiscountApplication.cacheManager.getAccountNumber());
		updateAccountDescription();
		// The click listener is attached once here, not on each resume.
		headerBinding.accountButton.setOnClickListener(new TopClickListener());

		headerBinding.companyNameText.setText(getCompanyName());
		// Missing cached account data counts as no accounts. The arrow appears only when there is
		// more than one account to switch to.
		int accountListSize = 0;
		UserAccountData userAccount = DiscountApplication.cacheManager.getUserAccountData();
		if (userAccount != null && userAccount.getUserAccountsData() != null
				&& userAccount.getUserAccountsData().getUserAccounts() != null)
		{
			accountListSize = userAccount.getUserAccountsData().getUserAccounts().size();
		}
		headerBinding.arrowImage.setVisibility(accountListSize > 1 ? View.VISIBLE : View.GONE);
	}

	private class TopClickListener implements View.OnClickListener
	{
		@Override public void onClick(View v)
		{
			ClickTracer.onClickEnter(v);
			try
			{
				if (listener != null)
				{
					// The account button does not switch accounts itself; it only tells the
					// listener to close.
					listener.onClose();
				}
			} finally
			{
				ClickTracer.onClickExit();
			}
		}
	}

	private class AccountChangeReceiver extends BroadcastReceiver
	{
		@Override public void onReceive(Context context, Intent intent)
		{
			// Ignored unless the fragment is resumed and attached; the view update is posted to
			// the UI thread.
			if (resumed && isAdded())
			{
				getActivity().runOnUiThread(new Runnable()
				{
					@Override public void run()
					{
						// Checked again because the runnable runs later, when the fragment may
						// have been detached.
						if (isAdded())
						{
							headerBinding.accountNumberText.setText(DiscountApplication.cacheManager.getAccountNumber());
							updateAccountDescription();

							Company c = DiscountApplication.cacheManager.getCurrentCompany();
							if (c != null)
							{
								String companyName = c.getCompanyName();
								// Unlike onResume, a company whose name has no text leaves the
								// previously shown name in place.
								if (FormatUtils.hasText(companyName))
								{
									headerBinding.companyNameText.setText(companyName);
								}
							}
						}
					}
				});
			}
		}
	}
}
