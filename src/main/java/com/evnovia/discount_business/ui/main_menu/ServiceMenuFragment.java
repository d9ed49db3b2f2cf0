/*
 * Builds the service section of the main menu: setItems takes a list of menu actions and
 * populateItems inflates one row per non-null action into the container inflated in onCreateView,
 * so setItems must come after the view exists. Each row shows the action's label and an icon. When
 * the action is new, addNewBadge prefixes the label with a colored, bold badge. Every row except
 * the one at the list's last index shows a divider. Tapping a row hands its action to the
 * inherited listener and sends an analytics event through the application tracker.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

import app.databinding.ContainerBinding;
import app.databinding.ViewImageTextBinding;
import app.analytics.AnalyticsEvent;
import tracing.ClickTracer;
import app.attrs.GoogleAnalyticsTracker;

public class ServiceMenuFragment extends MenuFragment
{
	/**
	 * Set in onCreateView; populateItems adds rows to its containerLayout, so it must be non-null
	 * before setItems runs.
	 */
	private ContainerBinding	serviceBinding;
	/**
	 * Returns the label unchanged for an action that is not new. Otherwise it returns a new
	 * builder holding the new-action string, a space and the label, with a color span and a bold
	 * span over just the prefix. For a 3-character prefix and the label "Pay", the text has 7
	 * characters and only indexes 0 to 2 are styled.
	 */
	private SpannableStringBuilder addNewBadge(SpannableStringBuilder itemLabel, ActionBannerTab.MenuAction item){

		if(item.isNew())
		{
			String actionNew = getResources().getString(R.string.new_action)+" "+itemLabel.toString();
			SpannableStringBuilder str = new SpannableStringBuilder(actionNew);
			str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.shamrock)), 0, getResources().getString(R.string.new_action).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			str.setSpan(new StyleSpan(Typeface.BOLD), 0, getResources().getString(R.string.new_action).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
               itemLabel = str;
		}
		return itemLabel;
	}
	private void populateItems(ArrayList<ActionBannerTab.MenuAction> itemList)
	{
		if (itemList != null)
		{
			// an item without its own icon keeps the last icon set
			int contentDescriptionStringRes = 0;
			ActionBannerTab.MenuAction item;
			ViewImageTextBinding itemBinding;
			for (int i = 0; i < itemList.size(); ++i)
			{
				item = itemList.get(i);
				if (item != null)
				{

					// Inflated with no parent so the root can be added to the container explicitly
					// below; each row gets a listener bound to its own action.
					itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_menu_service_item_layout, null, false);
					itemBinding.getRoot().setOnClickListener(new ItemClickListener(item));
					// A zero display name leaves the label as the layout supplies it, and that
					// text is still what the content description is built from.
					if (item.getDisplayName() != 0)
					{
						SpannableStringBuilder itemLabel = new SpannableStringBuilder(getString(item.getDisplayName()));
						 itemLabel = addNewBadge(itemLabel, item);
						itemBinding.labelText.setText(itemLabel);
					}

					if (item.getSmallIcon() != 0)
					{
						contentDescriptionStringRes = item.getSmallIcon();
					}

					if (contentDescriptionStringRes != 0)
					{
						itemBinding.iconImage.setImageResource(contentDescriptionStringRes);
					}

					// Only the row at the list's last index hides its divider; every other row
					// shows one.
					if (i == itemList.size() - 1)
					{
						itemBinding.dividerView.setVisibility(View.GONE);
					} else
					{
						itemBinding.dividerView.setVisibility(View.VISIBLE);
					}
					// Read back from the label view after it is set, so the spoken description
					// matches the visible text, new badge included.
					itemBinding.getRoot().setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(requireContext(), itemBinding.labelText.getText()));

					// Rows are appended after whatever the container already holds.
					serviceBinding.containerLayout.addView(itemBinding.getRoot());
				}
			}
		}
	}

	/**
	 * A null list is ignored and adds no rows.
	 */
	public void setItems(ArrayList<ActionBannerTab.MenuAction> actions)
	{
		if (actions != null)
		{
			populateItems(actions);
		}
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		serviceBinding = DataBindingUtil.inflate(inflater, R.layout.main_menu_service_layout, null, false);
		return serviceBinding.getRoot();
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Holds one row's action so the shared click path knows which action was tapped.
	 */
	private class ItemClickListener implements View.OnClickListener
	{

		ActionBannerTab.MenuAction menuItem;

		public ItemClickListener(ActionBannerTab.MenuAction menuItem)
		{
			this.menuItem = menuItem;
		}

		@Override public void onClick(View v)
		{
			// Enter and exit wrap the whole handler in try/finally, so exit runs even when the
			// listener or the analytics call throws.
			ClickTracer.onClickEnter(v);
			try
			{
				if (listener != null)
				{
					listener.onItemSelected(menuItem, null);
				}

				// Event name, action and label come from fixed resources; only the button info
				// depends on the tapped action, and the category is the no-category value.
				AnalyticsEvent analyticsEvent = new AnalyticsEvent(getString(R.string.google_analytics_main_menu_event_name),
						getString(R.string.google_analytics_main_menu_action), getString(R.string.google_analytics_main_menu_lc));
				analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
						getString(R.string.google_analytics_main_menu_process_name));
				// getString throws for a zero resource id, so an action with no display name sends
				// no button info.
				if (menuItem.getDisplayName() != 0)
				{
					analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(menuItem.getDisplayName()));
				}
				analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),
						getString(R.string.google_analytics_main_menu_noCategory));
				DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), analyticsEvent);

			} finally
			{
			ClickTracer.onClickExit();
		}
		}
	}
}
