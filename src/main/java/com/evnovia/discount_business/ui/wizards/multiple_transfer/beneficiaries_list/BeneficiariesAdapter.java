/*
 * Feeds a RecyclerView with a selectable list of transfer beneficiaries, split into two sections:
 * entries whose class is "K" and all other entries. rebuildLists filters the full data into the
 * two section lists. getItemCount and getItemViewType lay out the rows, adding a title row before
 * each section only when both sections have entries, and getItemAt maps a row position back to its
 * item. Selection is kept in a map keyed by each entry's index in the full list, so it survives
 * filtering. Row clicks toggle that map, report the running count through AdapterCallbacks and
 * rebind every row, while filterBy rebuilds the sections for a search string and tells the
 * callbacks whether any rows remain.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.beneficiaries_list;


import tracing.ClickTracer;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BeneficiaryHolderBinding;
import app.databinding.MultipleBeneficiariesTitleBinding;
import app.format.FormatUtils;
import model.BeneficiaryItem;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BeneficiariesAdapter extends RecyclerView.Adapter {
    private final Context context;
    private AdapterCallbacks listener;
    /**
     * Matching entries whose beneficiary class is "K"; each rebuildLists call replaces this list
     * with a new one rather than clearing it.
     */
    private List<BeneficiaryItem> permanentList;
    /**
     * All other matching entries, including those whose class is null.
     */
    private List<BeneficiaryItem> moreList;
    /**
     * Keyed by the entry's position in allBeneficiaries, not by row position, so a choice made
     * under one search is still there after the filter changes; a missing key counts as not
     * selected.
     */
    private HashMap<Integer, SelectionState> selectionStates;
    /**
     * Holds the list reference given to the constructor; filterBy always filters from it, and
     * getSelectedBeneficiaries looks up selected entries in it by index.
     */
    private final List<BeneficiaryEntryBean> allBeneficiaries;
    /**
     * Running number of selected entries, moved by one on each click rather than recounted from
     * selectionStates.
     */
    private int selectedCount;

    public BeneficiariesAdapter(Context context, List<BeneficiaryEntryBean> data, AdapterCallbacks listener) {
        this.context = context;
        this.listener = listener;
        allBeneficiaries = data;

        selectedCount = 0;
        selectionStates = new HashMap<>();
        // A null query matches every entry, so the initial lists hold the whole data set.
        rebuildLists(data, null);
    }

    /**
     * Fills one beneficiary row from the item at this row position; each text field is set
     * explicitly, including to empty, because a recycled holder still shows the texts of the row
     * it held before.
     */
    private void bindBeneficiary(final RecyclerView.ViewHolder viewHolder, final int position) {
        BeneficiaryViewHolder beneficiaryHolder = (BeneficiaryViewHolder) viewHolder;

        BeneficiaryItem beneficiaryItem = getItemAt(position);

        BeneficiaryEntryBean beneficiary = beneficiaryItem.getBeneficiary();

        String beneficiaryName = beneficiary.getBeneficiaryName();
        if (FormatUtils.hasText(beneficiaryName)) {
            beneficiaryHolder.binding.phoneText.setText(beneficiaryName);
        } else {
            beneficiaryHolder.binding.phoneText.setText("");
        }

        // The bank code is trimmed before lookup, the same way as in matchesQuery; the row shows
        // the cached bank name, not the code.
        String bank = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBank());
        String bankName = DiscountApplication.cacheManager.getBankName(bank);
        if (FormatUtils.hasText(bankName)) {
            beneficiaryHolder.binding.emailText.setText(bankName);
        } else {
            beneficiaryHolder.binding.emailText.setText("");
        }

        String beneficiaryBranchValue = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBranch());
        if (FormatUtils.hasText(beneficiaryBranchValue)) {
            String beneficiaryBranch = context.getResources().getString(R.string.branch_only) + " " + beneficiaryBranchValue;
            beneficiaryHolder.binding.addressText.setText(beneficiaryBranch);
        } else {
            beneficiaryHolder.binding.addressText.setText("");
        }

        String beneficiaryNumberValue = beneficiary.getBeneficiaryAccount();
        if (FormatUtils.hasText(beneficiaryNumberValue)) {
            String beneficiaryNumber = FormatUtils.trimLeadingZerosAndSpaces(beneficiaryNumberValue);
            beneficiaryHolder.binding.nameText.setText(beneficiaryNumber);
        } else {
            beneficiaryHolder.binding.nameText.setText("");
        }

        String beneficiaryIDValue = beneficiary.getBeneficiaryID();
        if (FormatUtils.hasText(beneficiaryIDValue)) {
            String beneficiaryID = FormatUtils.trimLeadingZerosAndSpaces(beneficiaryIDValue);
            beneficiaryHolder.binding.labelText.setText(beneficiaryID);
        } else {
            beneficiaryHolder.binding.labelText.setText("");
        }

        // A missing map entry is drawn the same as Not_Selected.
        SelectionState selectionState = selectionStates.get(beneficiaryItem.getIndex());
        if (selectionState == null) {
            beneficiaryHolder.binding.avatarImage.setImageResource(R.drawable.checkbox_not_selected);
        } else {
            switch (selectionState) {
                case Not_Selected :
                    beneficiaryHolder.binding.avatarImage.setImageResource(R.drawable.checkbox_not_selected);
                    break;
                case Selected :
                    beneficiaryHolder.binding.avatarImage.setImageResource(R.drawable.checkbox_selected);
                    break;
            }
        }

        // The listener captures the row position at bind time; every click ends with
        // notifyDataSetChanged, so rows are rebound and their listeners replaced before positions
        // can shift.
        beneficiaryHolder.binding.getRoot().setOnClickListener(new ItemClickListener(position));
        // Must run after the texts above are set, because the description is read back from those
        // views.
        updateAccessibility(beneficiaryHolder,selectionState);
        }


    /**
     * Title rows exist only when both sections have entries, at position 0 for the permanent
     * section and at permanentList.size() + 1 for the other, so any non-zero position here is the
     * second title.
     */
    private void bindTitle(RecyclerView.ViewHolder viewHolder, int position) {
        TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;

        if (position == 0) {
            titleHolder.binding.title.setText(R.string.beneficiary_title_permanent);
        } else {
            titleHolder.binding.title.setText(R.string.beneficiary_title_more);
        }
    }

    /**
     * Builds the spoken description from the state word, then the name, bank, branch and account
     * texts, then a hint for the double-tap action; when accessibility is off it returns early and
     * leaves the row's previous description in place.
     */
    private void updateAccessibility(BeneficiaryViewHolder holder, SelectionState selectionState) {
        if (!AccessibilityHelper.isAccessibilityEnabled(context)) {
            return;
        }

        BeneficiaryHolderBinding binding = holder.binding;
        String input = context.getResources().getString(R.string.accessibility_double_click_to_select);
        String selectionStateText = context.getResources().getString(R.string.not_chosen);

        if (selectionState != null) {
            if (selectionState.equals(SelectionState.Selected)) {
                input = context.getResources().getString(R.string.accessibility_double_click_to_remove);
                selectionStateText = context.getResources().getString(R.string.chosen);
            }
        }

        String description = selectionStateText + " " + binding.phoneText.getText() + " " + binding.emailText.getText() +
                " " + binding.addressText.getText() + " " + binding.nameText.getText() + " " + input;

        binding.getRoot().setContentDescription(description);
    }

    /**
     * A null query matches everything; otherwise an entry matches when any one of name, account,
     * branch, ID or bank name has text and either equals the query after trimLeadingZerosAndSpaces
     * or passes the containsIgnoreCase check.
     */
    private boolean matchesQuery(BeneficiaryEntryBean value, String query) {
        if (query == null) {
            return true;
        }

        String beneficiaryName = value.getBeneficiaryName();
        String accountNumber = FormatUtils.trimLeadingZerosAndSpaces(value.getBeneficiaryAccount());
        String branchNumber = FormatUtils.trimLeadingZerosAndSpaces(value.getBeneficiaryBranch());
        String bankNumber = FormatUtils.trimLeadingZerosAndSpaces(value.getBeneficiaryBank());
        String bankName = DiscountApplication.cacheManager.getBankName(bankNumber);
        String idNumber = FormatUtils.trimLeadingZerosAndSpaces(value.getBeneficiaryID());


        // && binds tighter than ||, so each line is one field's check, and the first field that
        // matches decides.
        return FormatUtils.hasText(beneficiaryName) &&
                (FormatUtils.trimLeadingZerosAndSpaces(beneficiaryName).equals(query) || FormatUtils.containsIgnoreCase(beneficiaryName, query)) ||
                FormatUtils.hasText(accountNumber) && (FormatUtils.trimLeadingZerosAndSpaces(accountNumber).equals(query)
                  || FormatUtils.containsIgnoreCase(accountNumber, query)) ||
                FormatUtils.hasText(branchNumber) && (FormatUtils.trimLeadingZerosAndSpaces(branchNumber).equals(query) || FormatUtils.containsIgnoreCase(branchNumber, query)) ||
                FormatUtils.hasText(idNumber) && (FormatUtils.trimLeadingZerosAndSpaces(idNumber).equals(query) || FormatUtils.containsIgnoreCase(idNumber, query)) ||
                FormatUtils.hasText(bankName) && (FormatUtils.trimLeadingZerosAndSpaces(bankName).equals(query) || FormatUtils.containsIgnoreCase(bankName, query));
    }

    /**
     * Rebuilds both section lists from scratch; each BeneficiaryItem keeps i, the entry's index in
     * data, which becomes its selection key.
     */
    private void rebuildLists(List<BeneficiaryEntryBean> data, String query) {
        permanentList = new ArrayList<>();
        moreList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            BeneficiaryEntryBean beneficiary = data.get(i);
            if (matchesQuery(beneficiary, query)) {
                // Only a class equal to "K" goes to the permanent section; null or any other value
                // goes to the other section.
                if (beneficiary.getBeneficiaryClass() != null && beneficiary.getBeneficiaryClass().equals("K")) {
                    permanentList.add(new BeneficiaryItem(beneficiary, i));
                } else {
                    moreList.add(new BeneficiaryItem(beneficiary, i));
                }
            }
        }
    }

    /**
     * Converts a row position to an item by undoing the title offsets. With 3 permanent and 2
     * other entries the rows are a title at 0, permanent entries at 1..3, a title at 4 and other
     * entries at 5..6. Position 5 gives moreList index 5 - 3 - 2 = 0, and position 2 gives
     * permanentList index 1. When one section is empty there are no titles and the position is
     * used directly.
     */
    private BeneficiaryItem getItemAt(int position) {
        if (ViewType.values()[getItemViewType(position)].equals(ViewType.PERMANENT_BENEFICIARIES_HOLDER)) {
            if (moreList.size() == 0) {
                return permanentList.get(position);
            } else {
                return permanentList.get(position - 1);
            }
        } else {
            if (permanentList.size() == 0) {
                return moreList.get(position);
            } else {
                return moreList.get(position - permanentList.size() - 2);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The two title rows are added only when both sections have entries, for example 3 + 2
        // entries give 7 rows while 3 + 0 give 3.
        int totalCount = permanentList.size() + moreList.size();

        if(permanentList.size()!=0 && moreList.size()!=0){
            totalCount +=2;
        }

        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        ViewType resultViewType;

        // With one section empty, every row is a holder of the other section and no title type is
        // ever returned.
        if (permanentList.size() == 0) {
            resultViewType = ViewType.MORE_BENEFICIARIES_HOLDER;
        } else if (moreList.size() == 0) {
            resultViewType = ViewType.PERMANENT_BENEFICIARIES_HOLDER;
        } else {
            if (position == 0) {
                resultViewType = ViewType.PERMANENT_BENEFICIARIES_TITLE;
            } else if (position > 0 && position < permanentList.size() + 1) {
                resultViewType = ViewType.PERMANENT_BENEFICIARIES_HOLDER;
            } else if (position == permanentList.size() + 1) {
                resultViewType = ViewType.MORE_BENEFICIARIES_TITLE;
            } else {
                resultViewType = ViewType.MORE_BENEFICIARIES_HOLDER;
            }
        }

        // The ordinal serves as the int view type; onCreateViewHolder, onBindViewHolder and
        // getItemAt turn it back into the constant with values().
        return resultViewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        ViewType viewType = ViewType.values()[itemViewType];

        if (viewType.equals(ViewType.PERMANENT_BENEFICIARIES_TITLE) ||
                viewType.equals(ViewType.MORE_BENEFICIARIES_TITLE)) {
            bindTitle(viewHolder, position);
        } else {
            bindBeneficiary(viewHolder, position);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewType type = ViewType.values()[viewType];
        RecyclerView.ViewHolder viewHolder;

        // Both title types share one layout; the header text is chosen later in bindTitle.
        if (type.equals(ViewType.PERMANENT_BENEFICIARIES_TITLE) || type.equals(ViewType.MORE_BENEFICIARIES_TITLE)) {
            MultipleBeneficiariesTitleBinding binding = MultipleBeneficiariesTitleBinding.inflate(LayoutInflater.from(parent.getContext()));
            viewHolder = new TitleViewHolder(binding);
        } else {
            BeneficiaryHolderBinding binding = BeneficiaryHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
            viewHolder = new BeneficiaryViewHolder(binding);
        }

        return viewHolder;
    }

    /**
     * Collects entries whose state is Selected by looking each key up in allBeneficiaries, so
     * selections hidden by the current filter are included; the order follows HashMap iteration,
     * not list order.
     */
    public ArrayList<BeneficiaryEntryBean> getSelectedBeneficiaries() {
        ArrayList<BeneficiaryEntryBean> selectedBeneficiaries = new ArrayList<>();

        Set<Integer> keySet = selectionStates.keySet();

        for (Integer key : keySet) {
            SelectionState selectionState = selectionStates.get(key);
            if (selectionState != null && selectionState.equals(SelectionState.Selected)) {
                selectedBeneficiaries.add(allBeneficiaries.get(key));
            }
        }

        return selectedBeneficiaries;
    }

    /**
     * Exactly one of onNoResults or onResultsAvailable is called on every filter pass, after
     * notifyDataSetChanged, even when the result did not change.
     */
    public void filterBy(String valueToFilter) {
        rebuildLists(allBeneficiaries, valueToFilter);
        notifyDataSetChanged();
        if (permanentList.size() == 0 && moreList.size() == 0) {
            listener.onNoResults();
        } else {
            listener.onResultsAvailable();
        }
    }

    private enum ViewType {
        PERMANENT_BENEFICIARIES_TITLE,
        MORE_BENEFICIARIES_TITLE,
        PERMANENT_BENEFICIARIES_HOLDER,
        MORE_BENEFICIARIES_HOLDER
    }

    /**
     * Only Selected counts as chosen; Not_Selected is stored once a row has been unselected, and a
     * missing key means the same.
     */
    public enum SelectionState {
        Selected,
        Not_Selected,

    }

    private class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        public final BeneficiaryHolderBinding binding;

        public BeneficiaryViewHolder(BeneficiaryHolderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        public final MultipleBeneficiariesTitleBinding binding;

        public TitleViewHolder(MultipleBeneficiariesTitleBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Toggles the selection of the clicked row's entry: a missing or Not_Selected state becomes
     * Selected and adds one to selectedCount, while Selected becomes Not_Selected and subtracts
     * one.
     */
    private class ItemClickListener implements View.OnClickListener {
        private final int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The finally block keeps onClickExit paired with onClickEnter even if the body
            // throws.
            ClickTracer.onClickEnter(view);
            try {
                BeneficiaryItem beneficiaryItem = getItemAt(position);
                int index = beneficiaryItem.getIndex();
                SelectionState selectionState = selectionStates.get(index);

                if (selectionState == null) {
                    selectionStates.put(index, SelectionState.Selected);
                    selectedCount++;
                } else {
                    switch (selectionState) {
                        case Not_Selected:
                            selectionStates.put(index, SelectionState.Selected);
                            selectedCount++;
                            break;
                        case Selected:
                            selectionStates.put(index, SelectionState.Not_Selected);
                            selectedCount--;
                            break;
                    }
                }

                // The listener gets the new total, for example 1 after selecting two rows and then
                // unselecting one of them.
                if(listener!=null){
                    listener.onSelectionChanged(selectedCount);
                }

                // Rebinds all rows so their checkbox images, accessibility texts and captured
                // click positions reflect the new state.
                notifyDataSetChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Implemented by the host to react to changes in the selected count and to whether a filter
     * left any rows.
     */
    public interface AdapterCallbacks {
        void onSelectionChanged(int count);

        void onNoResults();

        void onResultsAvailable();
    }
}
