/*
 * Shows declarant accounts in a RecyclerView, one row per entry, with a branch line, the account
 * name and the account number, and gives the row equal to the selected entry a different shadow
 * colour. Each tap goes through a per-row click listener to the ItemSelectListener given at
 * construction. The adapter never changes its own selection, so the owner must call
 * setSelectedItem and then notify the adapter before the highlight moves.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry;

import app.databinding.DeclaresActionsAccountHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;

class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemSelectListener listener;
    private ArrayList<DeclarantEntry> items;
    private Context context;
    /**
     * Compared with equals against each bound entry; null means no row is highlighted.
     */
    private DeclarantEntry selectedItem;

    AccountListAdapter(ArrayList<DeclarantEntry> items, Context context, ItemSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only stores the entry, and rows keep their old shadow until the adapter is notified, as
     * DeclarePresenter does with notifyDataSetChanged right after this call.
     */
    void setSelectedItem(DeclarantEntry account) {
        selectedItem = account;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder h = (AccountViewHolder) holder;
        DeclarantEntry account = items.get(position);
        bindItem(h, account);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DeclaresActionsAccountHolderBinding binding = DeclaresActionsAccountHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new AccountViewHolder(binding);
    }

    private void bindItem(AccountViewHolder viewHolder, DeclarantEntry account) {
        // The title joins the localized branch label and the account branch, passed through
        // FormatUtils before it is shown.
        String subTitle = context.getResources().getString(R.string.branch_only) + " " + FormatUtils.trimLeadingZerosAndSpaces(account.getAccountBranch());
        viewHolder.binding.titleText.setText(subTitle);
        viewHolder.binding.subtitleText.setText(account.getAccountName());
        viewHolder.binding.valueText.setText(account.getAccountNum());

        // Both branches set a colour because rows are recycled; without the else a reused row
        // would keep the highlight from an earlier entry.
        if (selectedItem != null && selectedItem.equals(account)) {
            viewHolder.binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.dark_sea_green));
        } else {
            viewHolder.binding.shadowLayout.setShadowColor(context.getResources().getColor(R.color.dark_grey_blue_20a));
        }

        // A new listener is attached on each bind so the click reports the entry now shown, not
        // the one the recycled row held before.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(account));
    }

    interface ItemSelectListener {
        void onItemSelected(DeclarantEntry account);
    }

    private class ItemClickListener implements View.OnClickListener {
        private DeclarantEntry account;

        ItemClickListener(DeclarantEntry account) {
            this.account = account;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The finally makes onClickExit run even if the selection listener throws, so the
            // tracer's enter and exit calls stay paired.
            try {
                listener.onItemSelected(account);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AccountViewHolder extends RecyclerView.ViewHolder {
        private DeclaresActionsAccountHolderBinding binding;

        AccountViewHolder(DeclaresActionsAccountHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
