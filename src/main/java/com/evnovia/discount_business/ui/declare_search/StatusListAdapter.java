/*
 * Lists search statuses by label and passes a tapped status to one StatusSelectListener, which
 * StatusPresenter sets before handing the adapter out.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

import app.databinding.StatusItemListBinding;
import tracing.ClickTracer;

public class StatusListAdapter extends RecyclerView.Adapter<StatusListAdapter.StatusViewHolder> {
    /**
     * Held by reference; the list is not copied.
     */
    private ArrayList<DeclareSearchStatusItem> items = null;
    private Context context;
    private StatusSelectListener listener;

    public StatusListAdapter(ArrayList<DeclareSearchStatusItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        String statusName = items.get(position).getLabel();
        holder.binding.amountText.setText(statusName);
        // The spoken text is the label followed by the status-type string, passed through
        // AccessibilityHelper before use.
        holder.binding.amountText.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, statusName + " " + context.getString(R.string.statusType_acc)));
        // The click is on the label text, not the whole row, and a new listener on each bind keeps
        // a recycled view tied to its current item.
        holder.binding.amountText.setOnClickListener(new StatusClickListener(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatusItemListBinding binding = StatusItemListBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new StatusViewHolder(binding);
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public final StatusItemListBinding binding;

        public StatusViewHolder(StatusItemListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Set this before a label is tapped, since each click calls it directly.
     */
    public void setListener(StatusSelectListener listener) {
        this.listener = listener;
    }

    public interface StatusSelectListener {
        void onStatusSelected(DeclareSearchStatusItem item);
    }

    private class StatusClickListener implements View.OnClickListener {
        private DeclareSearchStatusItem item;

        public StatusClickListener(DeclareSearchStatusItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Reports the item itself, with its code and label, rather than its position.
                listener.onStatusSelected(item);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
