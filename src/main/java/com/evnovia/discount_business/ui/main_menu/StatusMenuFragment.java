/*
 * Shows the status entry of the main menu as a single row whose icon tells whether cached waiting
 * transactions exist. refreshStatus reads the cache and picks one of two icons. It runs on each
 * resume and whenever the receiver registered in onResume gets a "newWaitingTransEvent" broadcast,
 * until onPause unregisters it. Tapping the row hands the Status action to the inherited listener
 * and sends an analytics event.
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
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.databinding.SimpleRowBinding;
import app.analytics.AnalyticsEvent;
import tracing.ClickTracer;
import app.attrs.GoogleAnalyticsTracker;

public class StatusMenuFragment extends MenuFragment
{
	private StatusReceiver statusReceiver;
	private SimpleRowBinding statusBinding;

	@Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated without a parent; the whole container acts as the button.
		statusBinding = DataBindingUtil.inflate(inflater, R.layout.status_menu_fragment, null, false);
		statusBinding.container.setOnClickListener(new StatusClickListener());
		return statusBinding.getRoot();
	}

	private class StatusClickListener implements View.OnClickListener
	{
		@Override public void onClick(View v)
		{
			ClickTracer.onClickEnter(v);
			try
			{
				if (listener != null)
				{
					// Always reports the fixed Status action, with null as the second argument.
					listener.onItemSelected(ActionBannerTab.MenuAction.Status, null);
				}
				// Unlike the service rows, this event adds item info, uses the top category, and
				// sends a fixed status string as button info.
				AnalyticsEvent analyticsEvent = new AnalyticsEvent(getString(R.string.google_analytics_main_menu_event_name),
						getString(R.string.google_analytics_main_menu_action), getString(R.string.google_analytics_main_menu_lc));
				analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
						getString(R.string.google_analytics_main_menu_process_name));
				analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
						getString(R.string.google_analytics_main_menu_action_status_btn_info));
				analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO.getValue(),
						getString(R.string.google_analytics_main_menu_item_info));
				analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),
						getString(R.string.google_analytics_main_menu_top_category));
				DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), analyticsEvent);

			} finally
			{
				ClickTracer.onClickExit();
			}
		}
	}

	@Override public void onPause()
	{
		super.onPause();
		// The receiver is registered in every onResume and unregistered here, so each registration
		// pairs with one pause; a pause with no registration since has nothing to unregister.
		if (statusReceiver != null)
		{
			getActivity().unregisterReceiver(statusReceiver);
			// Cleared so the next onResume builds a fresh receiver.
			statusReceiver = null;
		}
	}

	@Override public void onResume()
	{
		super.onResume();
		// Refreshing before registering picks up cache changes made while no receiver was
		// registered.
		refreshStatus();
		if (statusReceiver == null)
		{
			// onPause unregisters exactly the receiver registered here.
			statusReceiver = new StatusReceiver();
		}
		// Only this one action name is matched; the filter is rebuilt on every resume.
		IntentFilter filter = new IntentFilter();
		filter.addAction("newWaitingTransEvent");
		DiscountApplication.registerReceiverCompat(getActivity(), statusReceiver, filter);
	}

	private class StatusReceiver extends BroadcastReceiver
	{
		@Override public void onReceive(Context context, Intent intent)
		{
			refreshStatus();
		}
	}
	/**
	 * The icon is on only when cached data exists and its entry list holds at least one item. No
	 * cached data, or an empty list, shows the no-messages icon. It writes to statusBinding, so
	 * the view must already exist, which holds for calls from onResume and the receiver.
	 */
	private void refreshStatus(){

		GetMyWaitingTransData myWaitingTransData = DiscountApplication.cacheManager.getWaitingTransactions();
						if(myWaitingTransData != null && myWaitingTransData.getGetMyWaitingTransRequests()
								.getMyWaitingTransRequestsBlock().getMyWaitingTransRequestsEntry()
								.size() > 0 ){
							setStatusIcon(true);

						}
						else{

							setStatusIcon(false);
						}

	}
	private void setStatusIcon(boolean isOn)
	{
		if (isOn)
		{
			statusBinding.icon.setImageResource(R.drawable.ic_status_menu);
		} else
		{
			statusBinding.icon.setImageResource(R.drawable.ic_status_menu_no_messages);

		}
	}

}
