/*
 * Lists the placements of one deposit, each row showing its value date in compact form and its
 * amount under one currency shared by all rows. The constructor sorts the given list in place by
 * the entries' natural order, so the caller's list is reordered too and rows follow that order.
 */
package app.deposits;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.data.depsoits.DepositListData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;

import app.databinding.DepositInfoHolderBinding;
import app.format.FormatUtils;

import java.util.Collections;
import java.util.List;

public class PlacementsAdapter extends ContextualActionAdapter {

    private final  List<DepositListData.DepositList.DepositDetails.DepositEntry> placements;
    private final String currency;

    public PlacementsAdapter(List<DepositListData.DepositList.DepositDetails.DepositEntry> placements, String currency) {
        this.placements = placements;
        this.currency = currency;
        // Requires the entry type to be Comparable; sorting here means binding needs no further
        // ordering.
        Collections.sort(placements);
    }

    @Override
    public int getItemCount() {
        return placements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlacementViewHolder placementHolder = (PlacementViewHolder) holder;
        final DepositListData.DepositList.DepositDetails.DepositEntry placement = placements.get(position);
        // Rows are bound only by position, and the same currency string is set on every amount
        // view.
        String date = FormatUtils.formatCompactDate(placement.getPlacementValueDate());
        placementHolder.binding.depositTitle.setText(date);
        placementHolder.binding.depositAmount.setCurrency(currency);
        placementHolder.binding.depositAmount.setText(placement.getPlacementAmount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DepositInfoHolderBinding binding = DepositInfoHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new PlacementViewHolder(binding);
    }

    private class PlacementViewHolder extends RecyclerView.ViewHolder {
        public final DepositInfoHolderBinding binding;

        public PlacementViewHolder(DepositInfoHolderBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
