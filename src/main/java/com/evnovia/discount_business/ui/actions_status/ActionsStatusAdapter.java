/*
 * Feeds a RecyclerView with action-status items in up to five row kinds: an optional select-all
 * header, the main items, a divider, the "other" items and a load-more row that calls onProceed.
 * The full lists are kept apart from the visible lists, and applyFilters rebuilds the visible ones
 * from the full ones and switches the adapter into filtering mode, which changes both the row
 * count and the mapping from position to row kind. getItemCount and getItemViewType must agree on
 * that layout, and onBindViewHolder turns positions back into list indices by removing the header
 * and divider offsets. Selection is a map keyed by draft id that the caller shares, capped at 20
 * entries and reported through the callback after each change.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ActionStatusItemBinding;
import app.databinding.ActionStatusSelectionItemBinding;
import app.databinding.ActionsStatusFutureTitleItemBinding;
import app.databinding.LoadMoreBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts each holder to the class that
 * onCreateViewHolder made for the same view type code.
 */
class ActionsStatusAdapter
        extends RecyclerView.Adapter {

    /**
     * Receives the list's user events: row events from the custom item view, the two action
     * buttons, the load-more row and changes to the selection.
     */
    public interface ActionsStatusCallback {

        void onProceed();

        void onItemDetailClicked(
                ActionsStatusItemClass item
        );

        void onActionClicked(
                int actionTitleResource,
                ActionsStatusItemClass item
        );

        void onItemAmountClicked(
                ActionsStatusItemClass item
        );

        void onItemLongClicked(
                ActionsStatusItemClass item
        );

        void onItemPositionChanged(
                ActionsStatusItemClass item,
                int position
        );

        void onItemInfoClicked(
                ActionsStatusItemClass item
        );

        /**
         * The map passed here is the adapter's own selection map, so it keeps changing after the
         * call returns.
         */
        void onItemSelectionChanged(
                ActionsStatusItemClass item,
                HashMap<String, ActionsStatusItemClass> selectedItemsMap
        );

        void onSelectionChanged(HashMap<String, ActionsStatusItemClass> selectedItems
        );

    }

    /**
     * Returns the live map, not a copy, so a caller that changes it also changes what the header
     * and rows show on the next bind.
     */
    public HashMap<String, ActionsStatusItemClass> getSelectedItems() {

        return selectedItems;

    }

    private ArrayList<ActionsStatusItemClass> allItems;

    private ArrayList<ActionsStatusItemClass> visibleItems;

    private ArrayList<ActionsStatusItemClass> visibleOtherItems;

    private ArrayList<ActionsStatusItemClass> allOtherItems;

    /**
     * Keyed by draft id. The constructor replaces this initial map with the caller's map.
     */
    private HashMap<String, ActionsStatusItemClass> selectedItems = new HashMap<>();

    /**
     * True only while select-all is on. A single toggle or applyFilters resets it, and the header
     * shows as selected only when this is true and the map is not empty.
     */
    private Boolean selectAllChecked = false;

    /**
     * When true, a header row takes position 0 and every other row moves down by one.
     */
    private Boolean multiSelectEnabled;

    private ActionsStatusCallback callback;

    /**
     * Used by select-all through isPayable, and passed to each item view when it binds.
     */
    private ActionsStatusViewModel selectionValidator;

    private Context context;

    /**
     * False until applyFilters runs. It is only ever set to true after that, and once true the
     * divider and other items are shown whenever other items exist, whatever showDivider says.
     */
    private boolean filtering;
    /**
     * When false and not filtering, other items are not counted at all, and the slot after the
     * main items becomes the load-more row.
     */
    private final boolean showDivider;

    /**
     * The visible lists start as copies of the full lists, but selectedItems is the caller's map
     * itself, not a copy.
     */
    ActionsStatusAdapter (
            ActionsStatusCallback callback,
            Context context,
            ArrayList<ActionsStatusItemClass> allItems,
            ArrayList<ActionsStatusItemClass> otherItems,
            boolean showDivider,
            ActionsStatusViewModel selectionValidator,
            HashMap<String, ActionsStatusItemClass> selectedItems,
            boolean multiSelectEnabled
    ) {
        this.callback = callback;
        this.allItems = allItems;
        this.allOtherItems = otherItems;
        this.context = context;
        this.showDivider = showDivider;
        this.filtering = false;
        this.selectionValidator = selectionValidator;
        this.selectedItems = selectedItems;
        visibleItems = new ArrayList<>();
        visibleOtherItems = new ArrayList<>();
        visibleItems.addAll(allItems);
        visibleOtherItems.addAll(otherItems);
        this.multiSelectEnabled = multiSelectEnabled;
        if (multiSelectEnabled){
            // Reports the selection the caller passed in, so its UI matches it before any tap.
            callback.onSelectionChanged(this.selectedItems);
        }
    }

    /**
     * cancelButton always carries the primary resource and actionButton the secondary one, and
     * each listener reports the matching resource id through onActionClicked.
     */
    private void bindItem (ActionItemViewHolder holder, ActionsStatusItemClass asic, boolean other) {
        // Listeners are assigned inside the branches below; a greyed button has its listener
        // cleared, and a hidden one keeps it but cannot be tapped.
        holder.binding.statusView.bindItem(new ItemCallbackForwarder(), asic, other, selectionValidator, multiSelectEnabled, selectedItems);
        // A frozen item hides the whole top card, whatever the action flags say.
        if (asic.isFrozen()) {
            holder.binding.cardTop.setVisibility(View.GONE);
        } else {
            holder.binding.cardTop.setVisibility(View.VISIBLE);
            // A load error or no edit rights hides both buttons before any resource id is read.
            if (!asic.isEditAllowed() || asic.isLoadError()) {
                holder.binding.cancelButton.setVisibility(View.GONE);
                holder.binding.actionButton.setVisibility(View.GONE);
            } else if (asic.getSecondaryButtonRes() != 0) {
                holder.binding.cancelButton.setVisibility(View.VISIBLE);
                holder.binding.actionButton.setVisibility(View.VISIBLE);
                holder.binding.cancelButton.setText(context.getResources().getString(asic.getPrimaryButtonRes()));
                holder.binding.actionButton.setText(context.getResources().getString(asic.getSecondaryButtonRes()));
                // The past-date check comes before the confirm check, so a past-date item keeps
                // both buttons clickable even when confirm is disabled.
                if (asic.isDatePassed()) {
                    holder.binding.cancelButton.setTextColor(context.getResources().getColor(R.color.cornflower_blue));
                    holder.binding.actionButton.setTextColor(context.getResources().getColor(R.color.blue_grey));
                    holder.binding.actionButton.setOnClickListener(new SecondaryActionClickListener(asic));
                    holder.binding.cancelButton.setOnClickListener(new PrimaryActionClickListener(asic));
                } else if (!asic.isConfirmEnabled()) {
                    holder.binding.cancelButton.setTextColor(context.getResources().getColor(R.color.light_blue_grey));
                    holder.binding.cancelButton.setOnClickListener(null);
                    holder.binding.actionButton.setTextColor(context.getResources().getColor(R.color.cornflower_blue));
                    holder.binding.actionButton.setOnClickListener(new SecondaryActionClickListener(asic));
                } else {
                    holder.binding.cancelButton.setTextColor(context.getResources().getColor(R.color.cornflower_blue));
                    holder.binding.actionButton.setTextColor(context.getResources().getColor(R.color.cornflower_blue));
                    holder.binding.actionButton.setOnClickListener(new SecondaryActionClickListener(asic));
                    holder.binding.cancelButton.setOnClickListener(new PrimaryActionClickListener(asic));
                }
            } else if (asic.getPrimaryButtonRes() != 0) {
                holder.binding.cancelButton.setVisibility(View.VISIBLE);
                holder.binding.actionButton.setVisibility(View.GONE);
                holder.binding.cancelButton.setText(context.getResources().getString(asic.getPrimaryButtonRes()));
                if (asic.isDatePassed()) {
                    holder.binding.cancelButton.setTextColor(ContextCompat.getColor(context, R.color.cornflower_blue));
                    holder.binding.cancelButton.setOnClickListener(new PrimaryActionClickListener(asic));
                } else if (!asic.isConfirmEnabled() && holder.binding.cancelButton.getText().equals(context.getResources().getString(R.string.actions_status_handel_action_lobby_confirmation_button_text)  )) {
                    holder.binding.cancelButton.setTextColor(context.getResources().getColor(R.color.light_blue_grey));
                    holder.binding.cancelButton.setOnClickListener(null);
                } else {
                    holder.binding.cancelButton.setTextColor(context.getResources().getColor(R.color.cornflower_blue));
                    holder.binding.cancelButton.setOnClickListener(new PrimaryActionClickListener(asic));
                }
            } else {
                // Both ids are zero, so no buttons are shown.
                holder.binding.cancelButton.setVisibility(View.GONE);
                holder.binding.actionButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null or empty text keeps every item in order; otherwise matching is left to matchesSearch.
     * The result is always a new list.
     */
    private ArrayList<ActionsStatusItemClass> filterByName(String name, List<ActionsStatusItemClass> list) {
        ArrayList<ActionsStatusItemClass> result = new ArrayList<>();
        if (name != null && !name.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).matchesSearch(name)) {
                    result.add(list.get(i));
                }
            }
        } else {
            result.addAll(list);
        }

        return result;
    }

    private ArrayList<ActionsStatusItemClass> filterByAccount(String account, List<ActionsStatusItemClass> list) {
        ArrayList<ActionsStatusItemClass> result = new ArrayList<>();
        // A null account, or the "all accounts" label, keeps every item. Otherwise matching
        // compares against the account with leading zeros and spaces trimmed. Items with no
        // debit account are dropped.
        if (account != null && !account.equals(context.getResources().getString(R.string.all_accounts))) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDebitAccount() != null && list.get(i).getDebitAccount().equals(FormatUtils.trimLeadingZerosAndSpaces(account))) {
                    result.add(list.get(i));
                }
            }
        } else {
            result.addAll(list);
        }
        return result;
    }

    private ArrayList<ActionsStatusItemClass> filterByType(String type, List<ActionsStatusItemClass> list) {
        ArrayList<ActionsStatusItemClass> result = new ArrayList<>();
        // A null type or the ALL_TRANSFERS name keeps every item.
        if (type != null && !type.equals(ActionsStatusController.AllTransfersType.ALL_TRANSFERS.toString())) {
            for (int i = 0; i < list.size(); i++) {
                // PaymentRequest is matched by the item's flag rather than its transfer type. The
                // branches are exclusive, so each item is added at most once.
                if (type.equals(ActionsStatusController.AllTransfersType.PaymentRequest.toString()) && list.get(i).isPaymentRequestFlag()) {
                    result.add(list.get(i));
                } else if (list.get(i).getTransferType() != null && list.get(i).getTransferType().equals(type)) {
                    result.add(list.get(i));
                } else if (type.equals(ActionsStatusController.AllTransfersType.SINGLE_PAYMENT_CLERK_APPROVAL.toString()) &&
                        (ActionsStatusController.AllTransfersType.SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED.toString().equals(list.get(i).getTransferType()) ||
                                ActionsStatusController.AllTransfersType.SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS.toString().equals(list.get(i).getTransferType()))) {
                        // SINGLE_PAYMENT_CLERK_APPROVAL also takes its PREDEFINED and MY_ACCOUNTS
                        // variants, which fail the exact match above.
                        result.add(list.get(i));
                }
            }
        } else {
            result.addAll(list);
        }
        return result;
    }

    /**
     * Keeps list1's order and any duplicates in it, and tests membership with contains, so it
     * relies on the items' equals. Example: [a, b, c] with [c, a] gives [a, c].
     */
    private <T> List<T> intersect(List<T> list1, List<T> list2) {
        List<T> list = new ArrayList<>();

        for (T t : list1) {
            if (list2.contains(t)) {
                list.add(t);
            }
        }

        return list;
    }

    @Override
    public int getItemCount() {
        // Count: the main items, plus one load-more row when neither the divider nor filtering
        // applies; otherwise the other items plus one divider row, but only if other items exist.
        // The header adds one more. Example: 3 main, 2 other, showDivider, multi-select: 3 + 2 + 1
        // + 1 = 7.
        int divider=0;
        int multiSelection=0;
        if (!showDivider && !filtering) {
            divider = visibleItems.size() + 1;
        } else if (visibleOtherItems.isEmpty()){
            divider = visibleItems.size();
        }else{
             divider = visibleItems.size() + visibleOtherItems.size() + 1;
        }
        if (multiSelectEnabled){
            multiSelection=divider+1;
            return multiSelection;
        }
        else return divider;
    }

    @Override
    public int getItemViewType(int position) {
        int multiSelectionPlus= multiSelectEnabled?1:0;
        // Index of the first row after the main items, moved down by the header when it exists.
        int divider = visibleItems.size()+multiSelectionPlus;
        int other = visibleOtherItems.size();
        if (multiSelectEnabled && position==0) { return 4; }
        else if (filtering) {
            if (other == 0) {
                return 1; // no other items, so every row is a regular item
            } else if (position < divider) {
                return 1;
            } else if (position == divider) {
                return 3; // just the divider
            } else {
                return 2;
            }
        } else {
            if (other == 0) {
                // Rows past the items occur here only when showDivider is false, because in
                // divider mode with no others the count stops at the last item.
                if (position < divider) {
                    return 1;
                } else {
                    return 0; // just a load more
                }
            } else if (position < divider) {
                return 1;
            } else if (position == divider) {
                // With showDivider false the count stops right after this row, so type 2 is never
                // asked for in this case.
                if (showDivider){
                    return 3;
                } else {
                    return 0;
                }
            } else {
                return 2;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Removes the header offset so main items index from 0.
        int position2= multiSelectEnabled?position-1:position;
    if (getItemViewType(position)==4){
        ((MultiSelectionViewHolder) holder).itemView.setSelected(selectAllChecked&&!selectedItems.isEmpty());
        // The label is built from the selected count and the cap of 20, the same cap enforced by
        // onSelectToggle and select-all.
        String contentDescriptionHeader= context.getString(R.string.action_status_multi_selection_title,""+selectedItems.size(),"20");
        ((MultiSelectionViewHolder) holder).binding.labelText.setText(contentDescriptionHeader);
            // The unselected state is added to the spoken description only.
            if ( !((MultiSelectionViewHolder) holder).itemView.isSelected())
            {
                contentDescriptionHeader= context.getString(R.string.accessibility_unselected)+","+contentDescriptionHeader;
            }
        ((MultiSelectionViewHolder) holder).itemView.setContentDescription(contentDescriptionHeader);
        ((MultiSelectionViewHolder) holder).itemView.setOnClickListener(new SelectAllClickListener());
    }
    else if (getItemViewType(position) == 1) {
            bindItem((ActionItemViewHolder) holder, visibleItems.get(position2), false);
        } else if (getItemViewType(position) == 2) {
            // Also skips the divider row. Example: header, 3 main items, position 5: position2 is
            // 4, minus 3, minus 1 gives 0, the first other item.
            bindItem((ActionItemViewHolder) holder, visibleOtherItems.get(position2 - visibleItems.size() - 1), true);
        } else if (getItemViewType(position) == 0) {
            ((ActionSecondaryViewHolder)holder).itemView.setOnClickListener(new ProceedClickListener());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 4) {
            ActionStatusSelectionItemBinding binding =
                    ActionStatusSelectionItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                    );
            holder = new MultiSelectionViewHolder(binding);
        }
        else if (viewType == 1 || viewType == 2) {
            ActionStatusItemBinding binding =
                    ActionStatusItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                    );
            holder = new ActionItemViewHolder(binding);
        } else if (viewType == 3) {
            ActionsStatusFutureTitleItemBinding binding =
                    ActionsStatusFutureTitleItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                    );
            holder = new DividerViewHolder(binding);
        } else {
            // Any type other than 4, 1, 2 or 3 gets the load-more row; in practice that is type 0.
            LoadMoreBinding binding =
                    LoadMoreBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                    );
            holder = new ActionSecondaryViewHolder(binding);
        }
        return holder;
    }

    /**
     * Each filter runs on the full lists, not on the last visible result, so filters do not build
     * up across calls. An item stays only if it passes all three, in full-list order. Selection is
     * cleared because selected items may no longer be visible. This method does not notify
     * observers, so the caller must refresh the list afterwards.
     */
    void applyFilters (String type, String account, String name) {
        filtering = true;
        visibleItems.clear();
        visibleOtherItems.clear();
        selectedItems.clear();
        selectAllChecked = false;
        ArrayList<ActionsStatusItemClass> filterByType = filterByType(type, allItems);
        ArrayList<ActionsStatusItemClass> filterByTypeOtherItems = filterByType(type, allOtherItems);
        ArrayList<ActionsStatusItemClass> filterByAccount = filterByAccount(account, allItems);
        ArrayList<ActionsStatusItemClass> filterByAccountOtherItems = filterByAccount(account, allOtherItems);
        ArrayList<ActionsStatusItemClass> filterByName = filterByName(name, allItems);
        ArrayList<ActionsStatusItemClass> filterByNameOtherItems = filterByName(name, allOtherItems);
        visibleItems.addAll(intersect(intersect(filterByType, filterByAccount), filterByName));
        visibleOtherItems.addAll(intersect(intersect(filterByTypeOtherItems, filterByAccountOtherItems), filterByNameOtherItems));
    }

    /**
     * Used for both main rows (type 1) and other rows (type 2); bindItem's flag tells them apart.
     */
    public class ActionItemViewHolder
            extends RecyclerView.ViewHolder {

        public ActionStatusItemBinding binding;

        ActionItemViewHolder(ActionStatusItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MultiSelectionViewHolder
            extends RecyclerView.ViewHolder {

        public ActionStatusSelectionItemBinding binding;

        MultiSelectionViewHolder(ActionStatusSelectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class DividerViewHolder
            extends RecyclerView.ViewHolder {

        public ActionsStatusFutureTitleItemBinding binding;

        DividerViewHolder(ActionsStatusFutureTitleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Load-more row; its click goes to onProceed.
     */
    private class ActionSecondaryViewHolder
            extends RecyclerView.ViewHolder {

        public LoadMoreBinding binding;

        public ActionSecondaryViewHolder(LoadMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Maps the item view's events to callback methods whose names do not line up one to one, for
     * example onRemove to onItemAmountClicked and onItemClick to onItemLongClicked. Check this
     * mapping before changing either side.
     */
    private class ItemCallbackForwarder
            implements ActionStatusRecyclerItemCustomView.OnActionStatusListener {

        @Override
        public void onHandle(ActionsStatusItemClass item) {
            callback.onItemDetailClicked(item);
        }

        @Override
        public void onRemove(ActionsStatusItemClass item) {
            callback.onItemAmountClicked(item);
        }

        @Override
        public void onFileClick(
                ActionsStatusItemClass item, int position
        ) {
            callback.onItemPositionChanged(item, position);
        }

        @Override
        public void onOpenBank(ActionsStatusItemClass item) {
            callback.onItemInfoClicked(item);
        }

        @Override
        public void onItemClick(ActionsStatusItemClass item) {
            callback.onItemLongClicked(item);
        }

        @Override
        public void onSelectToggle(ActionsStatusItemClass item) {
            // Cleared even when the tap is ignored below, though the header is only redrawn on the
            // next bind.
            selectAllChecked = false;
            boolean isItemChecked = selectedItems.containsKey(item.getDraftId());
            // Removing is always allowed; adding needs fewer than 20 selected. Example: at 20, a
            // tap on an unselected item does nothing and sends no callback, while a tap on a
            // selected one drops the count to 19.
            if (selectedItems.size()<20 || isItemChecked) {
                if (isItemChecked) {
                    selectedItems.remove(item.getDraftId());
                } else {
                    selectedItems.put(item.getDraftId(), item);
                }
                // Rebinds every row, so the header count and each row's check state update
                // together.
                notifyDataSetChanged();
                callback.onItemSelectionChanged(item, selectedItems);
            }
        }

    }

    private class SelectAllClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // onClickExit sits in finally so each enter is paired with an exit even if a callback
            // throws.
            try {
                selectAllChecked = !selectAllChecked;
                if (selectAllChecked) {
                    boolean isItemChecked;
                    boolean isPayable;
                    // mark payable items as selected, up to 20 in total
                    for (ActionsStatusItemClass item : visibleItems) {
                        isItemChecked = selectedItems.containsKey(item.getDraftId());
                        // The cap is checked before each add, and items already selected count
                        // toward it and stay selected. Example: 18 selected and three payable
                        // unselected items: two are added, reaching 20, and the next pass breaks.
                        if(selectedItems.size()<20){
                            isPayable = selectionValidator.isPayable(item);
                            if (!isItemChecked) {
                                if (isPayable) {
                                    selectedItems.put(item.getDraftId(), item);
                                }
                            }
                        }else break;
                    }
                    // Other items are considered only when they are on screen, in divider or
                    // filtering mode, and only after the main items have taken their share of the
                    // cap.
                    if (showDivider || filtering) {
                            for (ActionsStatusItemClass item : visibleOtherItems) {
                                    isItemChecked = selectedItems.containsKey(item.getDraftId());
                                    if(selectedItems.size()<20){
                                        isPayable = selectionValidator.isPayable(item);
                                        if (!isItemChecked) {
                                            if (isPayable) {
                                                selectedItems.put(item.getDraftId(), item);
                                            }
                                        }
                                    }else break;
                            }
                    }
                } else {
                    // Turning select-all off clears everything, including items picked one by one.
                    selectedItems.clear();
                }
                notifyDataSetChanged();
                callback.onSelectionChanged(selectedItems);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ProceedClickListener
            implements View.OnClickListener {

        @Override
        public void onClick(View actionClickedView) {
            ClickTracer.onClickEnter(actionClickedView);
            try {
                callback.onProceed();
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Holds the item from bind time and reports its primary resource id when tapped.
     */
    private class PrimaryActionClickListener
            implements View.OnClickListener {

        private ActionsStatusItemClass item;

        public PrimaryActionClickListener(ActionsStatusItemClass item) {
            this.item = item;
        }

        @Override
        public void onClick(View actionClickedView) {
            ClickTracer.onClickEnter(actionClickedView);
            try {
                callback.onActionClicked(
                        item.getPrimaryButtonRes(),
                        item
                );
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Same as the primary listener, but reports the secondary resource id.
     */
    private class SecondaryActionClickListener
            implements View.OnClickListener {

        private ActionsStatusItemClass item;

        public SecondaryActionClickListener(ActionsStatusItemClass item) {
            this.item = item;
        }

        @Override
        public void onClick(View actionClickedView) {
            ClickTracer.onClickEnter(actionClickedView);
            try {
                callback.onActionClicked(
                        item.getSecondaryButtonRes(),
                        item
                );
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Counts only data items, without header, divider or load-more rows. Example: 3 main and 2
     * other give 5, while getItemCount may be 7.
     */
    public int getTotalCount () {

        return visibleItems.size() + visibleOtherItems.size();

    }

}
