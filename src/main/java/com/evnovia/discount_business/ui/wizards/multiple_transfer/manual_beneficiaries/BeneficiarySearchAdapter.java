/*
 * Backs a RecyclerView list of strings that can be narrowed by a search text and reports the text
 * of a tapped row to a listener. The full list stays fixed in items, while filteredItems holds the
 * rows in view and is rebuilt from items on every filter call, so each search starts from the
 * whole list and not from the previous result.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.databinding.BeneficiaryInfoAdapterHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;

public class BeneficiarySearchAdapter extends ContextualActionAdapter {

    private final Context context;
    /**
     * Receives the displayed string of whichever row is tapped.
     */
    ItemSelectionListener itemListener;
    private final ArrayList<String> items;
    private ArrayList<String> filteredItems;

    public BeneficiarySearchAdapter(Context context, ArrayList<String> values, ItemSelectionListener listener) {
        this.context = context;
        items = values;
        // The copy starts as the full list, so every value shows until filter is first called.
        filteredItems = new ArrayList<>();
        filteredItems.addAll(values);
        itemListener = listener;
    }

    public interface ItemSelectionListener {
        void onItemSelected(String itemValue);
    }

    /**
     * searchText must not be null. The method does not call any notify method, so the rows on
     * screen change only when the RecyclerView is next told to refresh.
     */
    public void filter(String searchText) {

        filteredItems = new ArrayList<>();
        filteredItems.addAll(items);

        // An empty search keeps the whole list, null and empty entries included.
        if (!searchText.isEmpty()) {

            ArrayList<String> filteredlist = new ArrayList<>();

            for (String child : filteredItems) {

                // Once a search is given, null and empty entries are dropped.
                if (child != null && child.length() > 0) {

                    // A row matches if, with leading zeros and spaces removed, it equals the
                    // search exactly, or if it contains the search ignoring case; for example
                    // "0012" matches "12" both ways.
                    if (FormatUtils.trimLeadingZerosAndSpaces(child).equals(searchText) || FormatUtils.containsIgnoreCase(child, searchText)) {
                        filteredlist.add(child);
                    }
                }
            }

            filteredItems.clear();
            filteredItems.addAll(filteredlist);
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BeneficiaryInfoAdapterHolderBinding holderBinding = BeneficiaryInfoAdapterHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ItemViewHolder(holderBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.binding.titleText.setText(filteredItems.get(position));
        AccessibilityHelper.setAccessibilityButtonDescription(context, viewHolder.binding.titleText);

        viewHolder.binding.getRoot().setOnClickListener(new ItemClickListener(viewHolder));
    }

    private class ItemClickListener implements View.OnClickListener {

        private final ItemViewHolder holder;

        public ItemClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Reads the text back from the bound view, so the listener gets the filtered value
                // that was shown on this row.
                itemListener.onItemSelected(holder.binding.titleText.getText().toString());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public final BeneficiaryInfoAdapterHolderBinding binding;

        public ItemViewHolder(BeneficiaryInfoAdapterHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
