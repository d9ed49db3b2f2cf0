/*
 * A RecyclerView adapter that shows a checkable list of declarant accounts, with one extra "select
 * all" row at position 0. The checked state of each entry lives in one map, and a cached
 * allSelected flag drives the select-all row. The constructor fills the map from the passed
 * selection and then computes the flag. Each click changes the map, and for single items it
 * recomputes the flag. The click then rebinds every row with notifyDataSetChanged and, 600 ms
 * later, sends a focus accessibility event from the clicked view. getSelectedItems reads the
 * current selection back out of the map.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeclarationsAccountChangeHolderBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tracing.ClickTracer;

class DeclarationAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DeclarantEntry> items;
    private Context context;
    /**
     * Maps each entry to true when it is checked. HashMap matches keys through DeclarantEntry's
     * equals and hashCode, so the passed selected entries line up with the list entries only
     * through those methods.
     */
    private HashMap<DeclarantEntry, Boolean> selection;
    /**
     * True only when every value in selection is true. It is shown on the select-all row's
     * checkbox and flipped by that row's click.
     */
    private boolean allSelected;

    public DeclarationAccountsAdapter(List<DeclarantEntry> items, ArrayList<DeclarantEntry> selectedItems, Context context) {
        this.items = items;
        this.context = context;
        selection = new HashMap<>();
        // Must run after initSelection, because updateSelectAll reads the map that initSelection
        // fills.
        initSelection(selectedItems);
        updateSelectAll();
    }

    /**
     * The select-all row reuses the account row layout. It hides the name and number views, shows
     * the subtitle, and mirrors allSelected in the checkbox.
     */
    private void bindSelectAll(DeclarationsAccountChangeHolderBinding binding) {
        binding.valueText.setVisibility(View.INVISIBLE);
        binding.titleText.setVisibility(View.INVISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        updateCheckbox(binding, allSelected);
        binding.getRoot().setOnClickListener(new SelectAllClickListener());
    }

    private void bindItem(DeclarationsAccountChangeHolderBinding binding, DeclarantEntry item) {
        binding.valueText.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.INVISIBLE);
        // initSelection gave every entry in items a key, so this lookup finds a stored value for
        // each bound row.
        updateCheckbox(binding, selection.get(item));
        binding.valueText.setText(item.getAccountName());
        binding.titleText.setText(item.getAccountNum());
        binding.getRoot().setOnClickListener(new ItemClickListener(item));
    }

    /**
     * Selected entries are written first, and the containsKey check then adds only the missing
     * ones as false, so a selected entry is never reset. For example, items A, B, C with
     * selectedItems [B] gives {B: true, A: false, C: false}.
     */
    private void initSelection(ArrayList<DeclarantEntry> selectedItems) {
        for (DeclarantEntry item : selectedItems) {
            selection.put(item, true);
        }

        for (DeclarantEntry item : items) {
            if (!selection.containsKey(item)) {
                selection.put(item, false);
            }
        }
    }

    /**
     * Any false value clears the flag. An empty map leaves it true.
     */
    private void updateSelectAll() {
        List<DeclarantEntry> list = new ArrayList<>();
        boolean all = true;
        for (DeclarantEntry key : selection.keySet()) {
            if (!selection.get(key)) {
                all = false;
            }
        }
        allSelected = all;
    }

    /**
     * The drawable and the content description change together, so screen readers announce the
     * same state the icon shows.
     */
    private void updateCheckbox(DeclarationsAccountChangeHolderBinding binding, boolean full) {
        if (full) {
            binding.arrowImage.setImageResource(R.drawable.dec_checkbox_full);
            binding.arrowImage.setContentDescription(context.getString(R.string.checkbox_aac_full));
        } else {
            binding.arrowImage.setImageResource(R.drawable.dec_checkbox_empty);
            binding.arrowImage.setContentDescription(context.getString(R.string.checkbox_aac_empty));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the select-all row. For example, 3 accounts give 4 rows, and
        // onBindViewHolder maps positions 1 to 3 to items 0 to 2.
        return items.size() + 1;
    }

    /**
     * The result follows HashMap iteration order, not the order of items.
     */
    public ArrayList<DeclarantEntry> getSelectedItems() {
        ArrayList<DeclarantEntry> list = new ArrayList<>();
        for (DeclarantEntry key : selection.keySet()) {
            if (selection.get(key)) {
                list.add(key);
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        
        DeclarationsAccountChangeHolderBinding binding = ((DeclarationAccountsAdapter.ViewHolder) holder).getBinding();
        // the first row is the "select all" row
        if (position == 0) {
            bindSelectAll(binding);
        } else {
            bindItem(binding, items.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeclarationsAccountChangeHolderBinding binding = DeclarationsAccountChangeHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding);
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        private final DeclarationsAccountChangeHolderBinding binding;

        public ViewHolder(DeclarationsAccountChangeHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DeclarationsAccountChangeHolderBinding getBinding() {
            return binding;
        }


    }

    private class SelectAllClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The try/finally pairs onClickEnter with onClickExit even if the body throws.
            ClickTracer.onClickEnter(view);
            try {
                // The new flag is written to every entry in items, so checking every row by hand
                // and using this row end in the same state.
                allSelected = !allSelected;
                for (DeclarantEntry item : items) {
                    selection.put(item, allSelected);
                }
                notifyDataSetChanged();
                // The rebind redraws the clicked row. After 600 ms this re-sends focus from the
                // view so accessibility services announce it again.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }, 600);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        private final DeclarantEntry item;

        public ItemClickListener(DeclarantEntry item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The flag is recomputed from the map rather than flipped, because one change can
                // complete or break "all". For example, with A true and B false, clicking B makes
                // both true and allSelected becomes true.
                Boolean selected = selection.get(item);
                selection.put(item, !selected);
                updateSelectAll();
                notifyDataSetChanged();
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }, 600);
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }


}
