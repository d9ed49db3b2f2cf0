package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.data.transfers.TransferPurposesResponse.TransferPurposesData.TransferPurposesBlock.TransferPurposeEntry;

import java.util.List;

import app.databinding.PurposeHolderBinding;
import tracing.ClickTracer;

/**
 * List of transfer purposes; the preselected purpose is shown in bold, and a tap reports the
 * purpose's name and code.
 */
public class PurposesAdapter extends RecyclerView.Adapter<PurposesAdapter.PurposeHolder> {

    private final List<TransferPurposeEntry> purposes;
    private final Context context;
    private final PurposeSelectionListener listener;
    private String selectedPurpose;

    public interface PurposeSelectionListener {
        void onPurposeSelected(String text, String code);
    }

    public PurposesAdapter(List<TransferPurposeEntry> purposes, Context context, PurposeSelectionListener listener, String selectedPurpose) {
        this.purposes = purposes;
        this.context = context;
        this.listener = listener;
        this.selectedPurpose = selectedPurpose;
    }

    @Override
    public PurposeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurposeHolder(PurposeHolderBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public void onBindViewHolder(PurposeHolder holder, int position) {
        TransferPurposeEntry purpose = purposes.get(position);
        String name = purpose.getTransferPurposeName();
        holder.binding.titleText.setText(name);
        boolean selected = name != null && name.equals(selectedPurpose);
        holder.binding.titleText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.binding.getRoot().setOnClickListener(new PurposeClickListener(purpose));
    }

    @Override
    public int getItemCount() {
        return purposes == null ? 0 : purposes.size();
    }

    static class PurposeHolder extends RecyclerView.ViewHolder {
        final PurposeHolderBinding binding;

        PurposeHolder(PurposeHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class PurposeClickListener implements View.OnClickListener {
        private final TransferPurposeEntry purpose;

        PurposeClickListener(TransferPurposeEntry purpose) {
            this.purpose = purpose;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                selectedPurpose = purpose.getTransferPurposeName();
                notifyDataSetChanged();
                listener.onPurposeSelected(purpose.getTransferPurposeName(), purpose.getTransferPurposeCode());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
