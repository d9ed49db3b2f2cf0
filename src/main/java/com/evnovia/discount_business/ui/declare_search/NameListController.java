/*
 * Builds the checkable list of declarer names for the name search and keeps the selection in the
 * shared search params. showNameList collects each distinct first-plus-last name from the
 * statement entries, marks those already in the selected ids, wraps them in a NameListAdapter and
 * hands it to the view through onAdapterReady. Checking or unchecking a row edits the selected-id
 * list in place and then calls onSelectionChanged. The view model's statement data must be loaded
 * before showNameList runs.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;

import java.util.ArrayList;
import java.util.List;

public class NameListController {

    private androidx.lifecycle.LifecycleOwner owner;
    private final NameListView callbacks;
    private final DeclarationsSearchViewModel viewModel;
    private final Context context;

    /**
     * Implemented by the fragment that shows the list: onAdapterReady receives the finished
     * adapter, and onSelectionChanged fires after each edit of the selection.
     */
    public interface NameListView {
        void onSelectionChanged();

        void onAdapterReady(NameListAdapter adapter);
    }

    public NameListController(Context context, NameListView callbacks,
                              DeclarationsSearchViewModel viewModel,
                              androidx.lifecycle.LifecycleOwner owner) {
        this.context = context;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    /**
     * A null selection counts as empty, so every row starts unchecked; rows keep the order of
     * filteredNames.
     */
    private ArrayList<NameListItem> buildNameItems(ArrayList<String> filteredNames,
                                                   ArrayList<String> selectedNames) {
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }

        ArrayList<NameListItem> items = new ArrayList<>();
        for (String nameItem : filteredNames) {
            items.add(new NameListItem(nameItem, containsName(selectedNames, nameItem)));
        }

        return items;
    }

    /**
     * Returns a unique list of all declared names, in order of first appearance
     */
    private ArrayList<String> collectDeclaredNames(
            List<BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean> entries) {
        ArrayList<String> declaredNames = new ArrayList<>();

        for (BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean declareNameItem : entries) {
            // Entries missing either name part are skipped, so a declarer with only a first name
            // never appears.
            if (FormatUtils.isNullOrEmpty(declareNameItem.getDeclaresFirstName())
                    || FormatUtils.isNullOrEmpty(declareNameItem.getDeclaresLastName())) {
                continue;
            }

            // Parts are joined with one space and compared exactly, so entries with first A and
            // last B merge into one row "A B", while a difference in case or spacing gives
            // separate rows.
            String declaredName = declareNameItem.getDeclaresFirstName()
                    + " " + declareNameItem.getDeclaresLastName();

            if (!containsName(declaredNames, declaredName)) {
                declaredNames.add(declaredName);
            }
        }

        return declaredNames;
    }

    /**
     * List.contains compares with equals by scanning, so collecting names is quadratic in the
     * number of distinct names.
     */
    private boolean containsName(ArrayList<String> names, String matchName) {
        return names.contains(matchName);
    }

    public void showNameList() {

        // Despite the variable name, the names are in first-appearance order, not sorted.
        ArrayList<String> sortedNames = collectDeclaredNames(
                viewModel.getStatementData().getBusinessCaseViewQuadeDex()
                        .getBusinessCaseViewQuadeDexBlock()
                        .getBusinessCaseViewQuadeDexEntry());

        // The list held by the search params itself is passed in, so rows start from the current
        // selection.
        ArrayList<String> selectedNames = viewModel.getSearchParams() != null
                ? viewModel.getSearchParams().getSelectedIds() : null;
        ArrayList<NameListItem> nameItems = buildNameItems(sortedNames, selectedNames);

        NameListAdapter adapter = new NameListAdapter(nameItems, context);
        adapter.setListener(new NameSelectionListener());

        callbacks.onAdapterReady(adapter);
    }

    private class NameSelectionListener implements NameListAdapter.OnItemCheckedListener {
        @Override
        public void onItemChecked(NameListItem item) {
            ArrayList<String> selectedIds = viewModel.getSearchParams() != null
                    ? viewModel.getSearchParams().getSelectedIds() : null;
            if (selectedIds == null) {
                return;
            }
            if (item.isChecked()) {
                // The selected list is changed in place and may hold duplicates if the same name
                // is checked twice. Nothing is recorded when the search params or their list are
                // null.
                selectedIds.add(item.getName());
            } else {
                // remove(Object) drops only the first matching entry, so a name added twice stays
                // selected once.
                selectedIds.remove(item.getName());
            }

            // Reached only after an edit; the early return above skips the notification.
            callbacks.onSelectionChanged();
        }
    }
}
