/*
 * Lists text items in a RecyclerView where at most one position is marked selected. Each bound row
 * gets its text, its index, its selected state and a spoken description. It also gets a bridge
 * that routes the row's selection back to onItemClicked, which records the new index, refreshes
 * the list and tells the listener.
 */
package wizard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;

public class SingleChoiceAdapter extends RecyclerView.Adapter
{
    /**
     * A value of -1 marks no row as selected, since no position equals it.
     */
    private int selectedIndex;
    private final Context context;
    private ArrayList<String> items;
    private OnItemSelectedListener listener;

    public SingleChoiceAdapter(ArrayList<String> items, Context context, int selectedIndex, OnItemSelectedListener listener)
    {
        this.items = items;
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    private void setSelectedIndex(int index)
    {
        // Selecting the current index again skips the full refresh.
        if (index != selectedIndex)
        {
            selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    private void onItemClicked(int index)
    {
        setSelectedIndex(index);
        // The listener is told even when the index was already selected; negative indexes are
        // recorded but not reported.
        if (listener != null && index > -1)
        {
            listener.onItemSelected(index);
        }
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ChoiceViewHolder viewHolder = (ChoiceViewHolder)holder;
        viewHolder.view.setText(items.get(position));
        viewHolder.view.setItemIndex(position);

        String itemText;
        if (position == selectedIndex)
        {
            // A selected row reads as the chosen word plus its text; other rows add a double-click
            // hint between the not-chosen word and the text.
            itemText = context.getResources().getString(R.string.chosen) + " " + viewHolder.view.getText();
            viewHolder.view.setSelected(true);
        }
        else
        {
            viewHolder.view.setSelected(false);
            itemText = context.getResources().getString(R.string.not_chosen) + " " + context.getResources().getString(R.string.accessibility_double_click_to_select) + " " + viewHolder.view.getText();
        }

        viewHolder.view.setContentDescription(itemText);
        // A new bridge is created on every bind, so a recycled row always reports through this
        // adapter.
        ChoiceItemBridge bridge = new ChoiceItemBridge();
        viewHolder.view.setListener(bridge);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ChoiceItemView itemView = new ChoiceItemView(context);
        return new ChoiceViewHolder(itemView);
    }

    private class ChoiceViewHolder extends RecyclerView.ViewHolder
    {
        public ChoiceItemView view;

        public ChoiceViewHolder(ChoiceItemView view)
        {
            super(view);
            this.view = view;
        }
    }

    public interface OnItemSelectedListener
    {
        void onItemSelected(int index);
    }

    private class ChoiceItemBridge implements ChoiceItemView.ItemSelectionListener
    {
        @Override
        public void onItemSelected(int index)
        {
            onItemClicked(index);
        }
    }
}
