/*
 * Lists names, each with a check mark, and toggles an item when its row is tapped, reporting the
 * change to one OnItemCheckedListener. Items are changed in place, so the list passed to the
 * constructor reflects every toggle.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;

import app.databinding.DeclareNameItemBinding;
import tracing.ClickTracer;

public class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.NameViewHolder> {
    /**
     * Held by reference, not copied; check changes are written straight into these items.
     */
    private ArrayList<NameListItem> items = null;
    private Context context;
    private OnItemCheckedListener listener;

    public NameListAdapter(ArrayList<NameListItem> nameItems, Context context) {
        this.items = nameItems;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        holder.binding.nameText.setText(items.get(position).getName());
        holder.binding.selectCheck.setChecked(items.get(position).isChecked());
        // The checkbox only shows the item's state; toggling goes through the row's click
        // listener.
        holder.binding.selectCheck.setEnabled(false);
        // The spoken text is the name followed by the chosen or not-chosen string, so screen
        // readers hear the check state.
        holder.binding.nameText.setContentDescription(holder.binding.nameText.getText() + " " + (items.get(position).isChecked() ? context.getString(R.string.chosen) : context.getString(R.string.not_chosen)));

        // A new listener on each bind captures the item at this position, so a recycled row acts
        // on its current item.
        holder.binding.itemLayout.setOnClickListener(new NameClickListener(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DeclareNameItemBinding binding = DeclareNameItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new NameViewHolder(binding);
    }

    /**
     * Set this before rows are tapped, since each click calls this listener.
     */
    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public class NameViewHolder extends RecyclerView.ViewHolder {
        public final DeclareNameItemBinding binding;

        public NameViewHolder(DeclareNameItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(NameListItem item);
    }

    private class NameClickListener implements View.OnClickListener {
        private NameListItem item;

        public NameClickListener(NameListItem item) {
            this.item = item;
        }

        @Override
        public void onClick(final View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Flips the flag on the shared item, then rebinds every row so checkboxes and
                // spoken text match.
                item.setChecked(!item.isChecked());
                notifyDataSetChanged();
                listener.onItemChecked(item);
                // 600 ms later sends a focus event to the tapped row.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }, 600);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


}
