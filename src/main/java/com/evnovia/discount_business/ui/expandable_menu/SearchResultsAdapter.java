/*
 * Lists the MenuActions whose localized display name contains the search text, and bolds the
 * matched text in each row. filter rebuilds filteredItems from allItems and stores the query at
 * the same time, and bindItem relies on that pairing to place the bold span. A row tap is passed
 * to ItemClickCallback.onItemClick.
 */
package com.evnovia.discount_business.ui.expandable_menu;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExpandableMenuChildBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import tracing.ClickTracer;

import java.util.ArrayList;

class SearchResultsAdapter extends RecyclerView.Adapter
{
  private Context context;
  /**
   * The constructor replaces this with the caller's list; filtering only reads it.
   */
  private ArrayList<MenuAction> allItems = new ArrayList();
  private ArrayList<MenuAction> filteredItems;
  private ItemClickCallback listener;
  private String query;

  public SearchResultsAdapter(Context context, ArrayList<MenuAction> items, CharSequence charSequence, ItemClickCallback listener)
  {
    allItems = items;
    this.context = context;
    this.listener = listener;
    this.query = charSequence.toString();
    // Filtering in the constructor makes filteredItems non-null before getItemCount can be called.
    filter(charSequence);
  }

  private void bindItem(SearchViewHolder holder, MenuAction menuAction)
  {
    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
    holder.itemView.setOnClickListener(new ItemClickListener(menuAction));
    String title = context.getResources().getString(menuAction.getDisplayName());
    // Each filtered title contains query, so indexOf finds the first match rather than returning
    // -1. For example, query "dep" in "Check deposit" gives startIndex 6, and the span from 6 to 9
    // bolds characters 6 to 8.
    int startIndex = title.indexOf(query);
    int queryLength = query.length();
    SpannableStringBuilder str = new SpannableStringBuilder(title);
    str.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + queryLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    holder.binding.titleText.setText(str);
  }

  @Override
  public int getItemCount()
  {
    return filteredItems.size();
  }

  /**
   * Matches with case-sensitive String.contains on the resolved resource text, and empty text
   * keeps every item. The list is replaced, so callers must call notifyDataSetChanged afterwards,
   * as the presenter does.
   */
  public void filter(CharSequence charSequence)
  {
    query = charSequence.toString();
    filteredItems = new ArrayList<>();
    if (charSequence.toString().isEmpty())
    {
      filteredItems.addAll(allItems);
      return;
    }
    for (int i = 0; i < allItems.size(); i++)
    {
      MenuAction item = allItems.get(i);
      String title = context.getResources().getString(item.getDisplayName());
      if (title.contains(charSequence))
      {
        filteredItems.add(item);
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    bindItem(((SearchViewHolder) holder), filteredItems.get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    ExpandableMenuChildBinding binding = ExpandableMenuChildBinding.inflate(LayoutInflater.from(context), parent, false);
    return new SearchViewHolder(binding);
  }

  public interface ItemClickCallback
  {
    void onItemClick(MenuAction action);
  }

  private class SearchViewHolder extends RecyclerView.ViewHolder
  {
    private ExpandableMenuChildBinding binding;

    public SearchViewHolder(final ExpandableMenuChildBinding itemView)
    {
      super(itemView.getRoot());
      binding = itemView;
    }
  }

  private class ItemClickListener implements View.OnClickListener
  {
    private MenuAction item;

    public ItemClickListener(MenuAction item)
    {
      this.item = item;
    }
    @Override
    public void onClick(View view)
    {
      ClickTracer.onClickEnter(view);
      // onClickExit runs in finally even if the callback throws.
      try{listener.onItemClick(item);}finally{ClickTracer.onClickExit();}
    }
  }
}
