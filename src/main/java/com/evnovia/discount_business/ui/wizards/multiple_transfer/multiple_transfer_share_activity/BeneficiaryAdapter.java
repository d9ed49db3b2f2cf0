/*
 * Shows a list of transfer beneficiaries in a RecyclerView and reports taps on one row's share
 * icon. The adapter keeps the full list it was given and a filtered view, and both getItemCount
 * and onBindViewHolder read only the filtered view. setFilter rebuilds that view and refreshes the
 * whole list. Each bind attaches a click listener that holds the row's beneficiary and forwards it
 * to the ItemShareListener passed to the constructor, with the call wrapped in ClickTracer enter
 * and exit.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.multiple_transfer_share_activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;

import app.databinding.MultiTransferShareItemBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;

public class BeneficiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<BeneficiaryEntryBean> beneficiaries;
    private final ItemShareListener listener;
    private String filter;
    /**
     * Either the very same list object as beneficiaries, when the filter is null or empty, or a
     * new list holding only the matches.
     */
    private ArrayList<BeneficiaryEntryBean> filteredBeneficiaries;

    public interface ItemShareListener {
        void onShareClicked(BeneficiaryEntryBean beneficiary);
    }

    private class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        private MultiTransferShareItemBinding binding;

        public BeneficiaryViewHolder(MultiTransferShareItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The title line joins bank, branch and account with " | ", each passed through
         * FormatUtils.trimLeadingZerosAndSpaces, while the amount string is shown as given. A new
         * listener is set on every bind, so a recycled row always shares the beneficiary it was
         * last bound to.
         */
        public void bind(final BeneficiaryEntryBean beneficiary) {

            binding.subtitleText.setText(beneficiary.getBeneficiaryName());
            String amountText = beneficiary.getTransferAmount();
            binding.amountText.setText(amountText);
            String bankDetails = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryAccount());
            bankDetails = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBank()) + " | " +
                    FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBranch()) + " | " + bankDetails;
            binding.titleText.setText(bankDetails);

            binding.shareImage.setOnClickListener(new ItemClickListener(beneficiary));
        }
    }

    public BeneficiaryAdapter(Context context, ArrayList<BeneficiaryEntryBean> beneficiaries, ItemShareListener listener) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.listener = listener;
        this.filter = "";
        // Starts unfiltered and shares the caller's list object instead of copying it.
        this.filteredBeneficiaries = beneficiaries;
    }

    // Keeps the beneficiaries whose name or ID contains the filter text
    private void filterBeneficiaries() {
        if (!FormatUtils.isNullOrEmpty(filter)) {
            filteredBeneficiaries = new ArrayList<>();
            for (int i = 0; i < beneficiaries.size(); i++) {
                BeneficiaryEntryBean beneficiary = beneficiaries.get(i);
                String name = beneficiary.getBeneficiaryName();
                if (name == null) name = "";
                String beneficiaryID = beneficiary.getBeneficiaryID();
                if (beneficiaryID == null) beneficiaryID = "";

                // A plain case-sensitive substring test: with filter "12", an ID of "5123"
                // matches. A null name or ID is treated as empty, so it never matches a non-empty
                // filter.
                if ((name.contains(filter) || (beneficiaryID.contains(filter)))) {
                    filteredBeneficiaries.add(beneficiary);
                }
            }
        } else {
            filteredBeneficiaries = beneficiaries;
        }
        // A full refresh is used because the filtered list may have been replaced by a different
        // object of any size.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredBeneficiaries.size();
    }

    public void setFilter(String filter) {
        this.filter = filter;
        filterBeneficiaries();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only BeneficiaryViewHolder, whatever
        // the view type.
        BeneficiaryViewHolder holder = (BeneficiaryViewHolder) baseViewHolder;
        BeneficiaryEntryBean beneficiary = filteredBeneficiaries.get(position);
        holder.bind(beneficiary);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MultiTransferShareItemBinding binding =
                MultiTransferShareItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BeneficiaryViewHolder(binding);
    }

    private class ItemClickListener implements View.OnClickListener {
        BeneficiaryEntryBean beneficiary;

        public ItemClickListener(BeneficiaryEntryBean beneficiary) {
            this.beneficiary = beneficiary;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                listener.onShareClicked(beneficiary);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
