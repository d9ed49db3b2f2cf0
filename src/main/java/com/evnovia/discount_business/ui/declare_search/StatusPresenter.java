/*
 * Builds the status filter list from cached statement entries and links a selection to the search
 * state. loadStatuses reads the entries through the view model, keeps one item for each distinct
 * status description and hands a ready StatusListAdapter to the listener in the same call. A
 * tapped status is stored in the view model's search parameters before the listener hears its
 * label.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;

import java.util.ArrayList;
import java.util.List;

public class StatusPresenter {
    private final Context context;
    private final StatusListener listener;
    private final DeclarationsSearchViewModel viewModel;
    private LifecycleOwner owner;

    public interface StatusListener {
        void onAdapterReady(StatusListAdapter adapter);
        void onStatusChosen(String label);

    }


    public StatusPresenter(Context context, StatusListener listener,
                           DeclarationsSearchViewModel viewModel, LifecycleOwner owner) {
        this.context = context;
        this.listener = listener;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    private ArrayList<DeclareSearchStatusItem> toStatusItems(List<BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean> entries) {
        ArrayList<DeclareSearchStatusItem> statusItems = new ArrayList<>();
        for (BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean entry : entries) {
            // Duplicates are judged by description: entries described A, B, A give two items, A
            // then B, and the code of the second A is dropped.
            if (!containsLabel(statusItems, entry.getDeclarationStatusDescription()))
                statusItems.add(new DeclareSearchStatusItem(entry.getDeclarationStatusCode(), entry.getDeclarationStatusDescription()));
        }
        return statusItems;
    }

    private boolean containsLabel(ArrayList<DeclareSearchStatusItem> list, String label) {
        // Scans the whole list and returns true if any label equals the given one; an empty list
        // gives false.
        boolean result = false;
        for (DeclareSearchStatusItem item : list) {
            if (item.getLabel().equals(label)) result = true;
        }
        return result;
    }

    public void loadStatuses() {

        List<BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean> entries = viewModel.getStatementData().getBusinessCaseViewQuadeDex().getBusinessCaseViewQuadeDexBlock().getBusinessCaseViewQuadeDexEntry();
        ArrayList<DeclareSearchStatusItem> items = toStatusItems(entries);

        StatusListAdapter adapter = new StatusListAdapter(items, context);
        adapter.setListener(new AdapterSelectionListener());
        listener.onAdapterReady(adapter);
    }

    private class AdapterSelectionListener implements StatusListAdapter.StatusSelectListener {

        @Override
        public void onStatusSelected(DeclareSearchStatusItem item) {
            // Stored before notifying, so the listener finds the new status already in the search
            // parameters.
            viewModel.getSearchParams().setStatus(item);
            listener.onStatusChosen(item.getLabel());
        }
    }

}
