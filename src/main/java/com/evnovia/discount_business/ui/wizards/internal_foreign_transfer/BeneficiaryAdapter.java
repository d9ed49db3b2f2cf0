/*
 * Adapter for the beneficiary list: a fixed header row at position 0 followed by the beneficiaries
 * that match the current filter. It reads the full list once from the beneficiaries response held
 * in the shared ForeignInternalTransferViewModel and keeps a second, filtered list that all
 * counting and binding use. filter rebuilds that list and tells the BeneficiaryListener whether
 * anything matched, and a row tap reports its beneficiary through the same listener.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.BeneficiariesData;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ChooseBeneficiaryTitleBinding;
import app.databinding.ForeignBeneficiaryHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

class BeneficiaryAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ForeignInternalTransferViewModel viewModel;
    private final BeneficiaryListener listener;
    /**
     * Always a fresh list built from beneficiaries, so filtering never alters the source list.
     */
    ArrayList<BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo> filteredBeneficiaries;
    List<BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo> beneficiaries;
    /**
     * Distinct view-type ids; onCreateViewHolder treats any type other than viewTypeHeader as an
     * item.
     */
    private final int viewTypeHeader = 5;
    private final int viewTypeItem = 7;

    private class BeneficiaryClickListener implements View.OnClickListener {
        private final BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo info;

        public BeneficiaryClickListener(BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // The finally makes ClickTracer.onClickExit run even when the selection handler
            // throws.
            ClickTracer.onClickEnter(v);
            try {
                listener.onBeneficiarySelected(this.info);
            }finally {
                ClickTracer.onClickExit();
            }
        }

    }

    public interface BeneficiaryListener {
        void onBeneficiarySelected(BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo info);

        void showList();

        void showMessage(String filterText);
    }

    public BeneficiaryAdapter(Context context, ForeignInternalTransferViewModel viewModel, BeneficiaryListener listener) {
        this.context = context;
        this.viewModel = viewModel;
        this.listener = listener;
        // Needs a beneficiaries response carrying data; every beneficiary starts out visible.
        beneficiaries = viewModel.getBeneficiaries().getData().getBeneficiariesList();
        this.filteredBeneficiaries = new ArrayList();
        this.filteredBeneficiaries.addAll(beneficiaries);
    }

    public void filter(String text) {
        this.filteredBeneficiaries = new ArrayList();
        for (BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo beneficiary : beneficiaries) {
            String accountName = beneficiary.getCreditAccountName();
            // Matches on the credit account name only: kept when it equals the text ignoring case
            // or contains it by FormatUtils.containsIgnoreCase.
            if (accountName.equalsIgnoreCase(text) || FormatUtils.containsIgnoreCase(accountName, text)) {
                filteredBeneficiaries.add(beneficiary);
            }
        }
        // No matches make the listener show a message with the filter text; otherwise it shows the
        // list.
        if (filteredBeneficiaries.size() == 0)
            listener.showMessage(text);
        else
            listener.showList();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty filter result still counts 1.
        return this.filteredBeneficiaries.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case viewTypeHeader:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.binding.titleText.setText(context.getResources().getString(R.string.my_beneficiaries));
                break;
            case viewTypeItem:
                BeneficiaryViewHolder beneficiaryHolder = (BeneficiaryViewHolder) holder;
                // Items are offset by one for the header: position 3 binds
                // filteredBeneficiaries.get(2).
                BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo beneficiary = filteredBeneficiaries.get(position - 1);

                bindItem(beneficiaryHolder, beneficiary);
                break;
            default:
                break;
        }
    }

    private void bindItem(BeneficiaryViewHolder holder, BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo beneficiary) {
        ForeignBeneficiaryHolderBinding binding = holder.binding;

        binding.valueText.setText(FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getCreditAccountName()));
        binding.labelText.setText(beneficiary.getCreditCurrencySymbol());

        String subtext;
        String branchID = beneficiary.getCreditHandlingBranchID();
        // The handling branch wins; the plain branch id is used only when it is empty, and with
        // neither the subtitle is blank.
        if(!FormatUtils.hasText(branchID))
            branchID = beneficiary.getCreditBranchID();
        if (FormatUtils.hasText(branchID))
            subtext = context.getResources().getString(R.string.branch2) + " " + FormatUtils.trimLeadingZerosAndSpaces(branchID);
        else
            subtext = "";

        binding.subtitleText.setText(subtext);
        binding.titleText.setText(context.getResources().getString(R.string.account) + " " + FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getCreditAccountID()));
        binding.getRoot().setOnClickListener(new BeneficiaryClickListener(beneficiary));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == this.viewTypeHeader) {
            // Inflated without a parent, so the row's layout params come from the RecyclerView's
            // layout manager.
            ChooseBeneficiaryTitleBinding chooseBeneficiaryTitleBinding = ChooseBeneficiaryTitleBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new HeaderViewHolder(chooseBeneficiaryTitleBinding);
        } else {
            ForeignBeneficiaryHolderBinding locationViewBinding = ForeignBeneficiaryHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
            holder = new BeneficiaryViewHolder(locationViewBinding);
        }
        return holder;
    }

    public int getItemViewType(int position) {
        return position == 0 ? this.viewTypeHeader : this.viewTypeItem;
    }

    private class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        public final ForeignBeneficiaryHolderBinding binding;

        public BeneficiaryViewHolder(ForeignBeneficiaryHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ChooseBeneficiaryTitleBinding binding;

        public HeaderViewHolder(ChooseBeneficiaryTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
