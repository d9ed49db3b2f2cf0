/*
 * Shows the quick-action MenuAction list as icon-and-label rows in a RecyclerView. Each bound row
 * gets a click listener that holds its position and action. A tap logs an analytics event and then
 * reports the position to MenuItemListener, which the presenter uses to index its quickActions
 * list.
 */
package com.evnovia.discount_business.ui.expandable_menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageLabelBinding;
import app.attrs.GoogleAnalyticsTracker;
import app.analytics.AnalyticsEvent;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import tracing.ClickTracer;

import java.util.ArrayList;

public class MenuItemsAdapter extends RecyclerView.Adapter<MenuItemsAdapter.MenuViewHolder>
{
  /**
   * Stored by reference; the presenter passes its quickActions list, so positions here match that
   * list.
   */
  private ArrayList<MenuAction> items;
  private Context context;
  private MenuItemListener listener;

  public MenuItemsAdapter(Context context, ArrayList<MenuAction> items, MenuItemListener listener)
  {
    this.context = context;
    this.listener = listener;
    this.items = items;
  }

  private void bindItem(MenuViewHolder holder, MenuAction action, int position)
  {
    holder.binding.iconImage.setImageDrawable(context.getResources().getDrawable(action.getSmallIcon()));
    holder.binding.labelText.setText(action.getDisplayName());
    // A new listener is created on each bind, so a recycled row reports the position and action it
    // was last bound to.
    holder.itemView.setOnClickListener(new MenuClickListener(position, action));
    // Built from the label text set just above, so it must come after setText.
    holder.itemView.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, holder.binding.labelText.getText()));
  }

  @Override
  public int getItemCount()
  {
    return items.size();
  }

  @Override
  public void onBindViewHolder(MenuViewHolder holder, int position)
  {
    bindItem(holder, items.get(position), position);
  }

  @Override
  public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    ImageLabelBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expandable_menu_recycler_item, parent, false);
    return new MenuViewHolder(itemView);
  }

  public interface MenuItemListener
  {
    void onQuickItemClick(int position);
  }

  public static class MenuViewHolder extends RecyclerView.ViewHolder
  {
    private ImageLabelBinding binding;

    public MenuViewHolder(final ImageLabelBinding itemView)
    {
      super(itemView.getRoot());
      binding = itemView;
    }
  }

  private class MenuClickListener implements View.OnClickListener
  {
    private int position;
    private MenuAction item;

    public MenuClickListener(int position, MenuAction item)
    {
      this.position = position;
      this.item = item;
    }
    @Override
    public void onClick(View view)
    {
      // onClickExit sits in finally and runs even if the analytics call or the listener throws.
      // The event is sent before the listener opens the action.
      ClickTracer.onClickEnter(view);
      try{
      AnalyticsEvent event = new AnalyticsEvent("menus", "actionPlusMenuBtn", "menus/actionPlusMenu");
      event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "actionPlusMenu");
      event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO.getValue(), "מעודפים");
      event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), context.getResources().getString(item.getDisplayName()));
      DiscountApplication.googleAnalyticsTracker.sendEvent(context,event);
      listener.onQuickItemClick(position);}finally{ClickTracer.onClickExit();}
    }
  }
}
