/*
 * Supplies a RecyclerView with one fixed header row showing a transfer amount and a label, both
 * given to the constructor. onCreateViewHolder inflates the header binding and wraps it in a
 * SummaryViewHolder, and onBindViewHolder writes the two strings into that binding.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TransferSummaryHeaderBinding;

public class TransferSummaryHeaderAdapter extends RecyclerView.Adapter {

    private final Context adapterContext;
    private String amount;
    private String label;

    public TransferSummaryHeaderAdapter(Context context, String amount, String label) {
        this.adapterContext = context;
        this.amount = amount;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place this adapter's holders are
        // made.
        SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
        viewHolder.binding.amountText.setText(amount);
        viewHolder.binding.labelText2.setText(label);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransferSummaryHeaderBinding binding = TransferSummaryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new SummaryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Always one row, so onBindViewHolder only ever receives position 0, which it does not
        // read.
        return 1;
    }

    private class SummaryViewHolder extends RecyclerView.ViewHolder {
        TransferSummaryHeaderBinding binding;
        public SummaryViewHolder(TransferSummaryHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
