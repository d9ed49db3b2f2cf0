/*
 * Builds a vertical list of transfer rows and forwards a tapped row's position to an
 * ItemSelectionListener. The first child is always the ContextualOptionsBinding header. After it
 * comes either a no-results view for an empty list or one LastTransferItemView per transfer, each
 * given this view as its click listener. getNumOfItems and getItemHeight expose this child layout
 * for height calculations.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.load_last_transfers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

import app.databinding.ContextualOptionsBinding;
import app.databinding.NoResultsViewBinding;

public class LoadLastTransfersListView extends LinearLayout implements LastTransferItemView.ItemClickListener {

    private ContextualOptionsBinding binding;
    private ItemSelectionListener listener;

    public LoadLastTransfersListView(Context context, ArrayList<LoadLastTransfersItemInfo> transfers, ItemSelectionListener listener) {
        super(context);
        this.listener = listener;
        addItems(context, transfers);
    }

    private void showEmptyState(Context context) {
        NoResultsViewBinding noResultsViewBinding = NoResultsViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The no-results button is hidden, so only the text shows.
        noResultsViewBinding.button.setVisibility(INVISIBLE);
        noResultsViewBinding.title.setText(R.string.multiple_transfer_wizard_load_last_transfers_no_results_text);
    }

    private void addItems(Context context, ArrayList<LoadLastTransfersItemInfo> transfers) {
        this.setOrientation(LinearLayout.VERTICAL);
        binding = ContextualOptionsBinding.inflate(LayoutInflater.from(context), this, true);
        // A null list leaves the header as the only child.
        if(transfers != null) {
            if(transfers.isEmpty()) {
                showEmptyState(context);
            }
            else {
                int index = 0;
                for (LoadLastTransfersItemInfo transfer : transfers) {
                    // The index starts at 0 and matches the transfer's place in the list. Clicks
                    // report it, and it also becomes the row's view id.
                    ConstraintLayout itemView = new LastTransferItemView(context, transfer.getTitle(), transfer.getDate(), this, index);
                    //UNIQUE ID
                    itemView.setId(index);
                    if(AccessibilityHelper.isAccessibilityEnabled(context)) {
                        AccessibilityHelper.setImportance(itemView, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                    this.addView(itemView);
                    index++;
                }
            }
        }
    }

    public int getItemHeight() {
        // Child 0 is the header, so child 1 is the first row, or the no-results view when the list
        // is empty. Every row uses the same layout, so its height stands for each row.
        return this.getChildAt(1).getHeight();
    }

    public int getNumOfItems() {
        // The count includes the header, so three transfers give four.
        return this.getChildCount();
    }

    @Override
    public void onItemClick(int position) {
        listener.onItemSelected(position);
    }

    public interface ItemSelectionListener {
        void onItemSelected(int position);
    }
}
