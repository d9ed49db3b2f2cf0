/*
 * Connects the selection step's screen to the view model: the constructor builds the adapter from
 * the view model's check items and, when a selection was saved, restores it. applySelection writes
 * the current ticks and select-all flag back, and hasSelection reports whether any check is
 * ticked.
 */
package app.checkcancel;

import android.content.Context;

import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

class CheckSelectionPresenter implements CheckSelectionAdapter.SelectionListener {
    private final CheckCancellationViewModel viewModel;
    private final Context context;
    private final CheckSelectionScreen screen;

    public CheckSelectionPresenter(CheckCancellationViewModel viewModel,
                                   Context context, CheckSelectionScreen screen) {
        this.viewModel = viewModel;
        this.context = context;
        this.screen = screen;

        ArrayList<CheckCancellationWizardActivity.CheckEntry> checks = viewModel.getCheckItems();
        CheckSelectionAdapter adapter = new CheckSelectionAdapter(checks, context, this);
        screen.setAdapter(adapter);

        // A new adapter ticks every check, so an empty saved list keeps that default.
        if (!viewModel.getSelectedItems().isEmpty()) {
            adapter.restoreSelection(viewModel.getSelectedItems());
            adapter.setAllChecked(viewModel.isAllChecked());
        }

    }

    public void applySelection() {
        CheckSelectionAdapter adapter = screen.getAdapter();
        ArrayList<CheckCancellationWizardActivity.CheckEntry> selected = adapter.getSelectedChecks();
        // Both are read from the adapter when applySelection is called, not tracked as the user
        // taps.
        viewModel.setAllChecked(adapter.isAllChecked());
        viewModel.setSelectedItems(selected);
    }

    public boolean hasSelection() {
        CheckSelectionAdapter adapter = screen.getAdapter();
        ArrayList<CheckCancellationWizardActivity.CheckEntry> selected = adapter.getSelectedChecks();
        return selected.size() > 0;
    }

    public interface CheckSelectionScreen {

        CheckSelectionAdapter getAdapter();

        void setAdapter(CheckSelectionAdapter adapter);
    }

}
