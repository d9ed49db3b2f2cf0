/*
 * Links the declarant-selection panel to the shared view model. a builds a
 * DeclarationAccountsAdapter from the view model's declarants and selected types and gives it to
 * the view. b stores the adapter's selected entries and finishes; c finishes without storing. a
 * must run before b, since b reads the adapter that a creates.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.content.Context;

import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry;

import java.util.ArrayList;
import java.util.List;

class DeclaresPresenter {

    private final Context context;
    private final DeclaresView view;
    private final DeclarationsActionsViewModel viewModel;
    private final DeclaresActionsFragment.DeclaresActionsListener listener;
    private DeclarationAccountsAdapter adapter;

    public DeclaresPresenter(Context context, DeclaresView view, DeclarationsActionsViewModel viewModel, DeclaresActionsFragment.DeclaresActionsListener listener) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    public void a() {
        List<DeclarantEntry> items = viewModel.getManagementData().getDeclarants();
        adapter = new DeclarationAccountsAdapter(items, viewModel.getSelectedTypes(), context);
        view.setAdapter(adapter);
    }

    public void b() {
        ArrayList<DeclarantEntry> selectedItems = adapter.getSelectedItems();
        // An empty selection changes nothing: nothing is stored, no callback fires, and the panel
        // stays open.
        if (selectedItems.size() > 0) {
            viewModel.setSelectedTypes(selectedItems);
            listener.onDeclarationsSubmitted();
            c();
        }
    }

    public void c() {
        // onFlowFinished comes before closeScreen, so the listener hears it ahead of
        // onBeforeClose.
        listener.onFlowFinished();
        view.closeScreen();
    }


    public interface DeclaresView {

        void setAdapter(DeclarationAccountsAdapter adapter);

        void closeScreen();
    }
}
