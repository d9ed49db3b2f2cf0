/*
 * Handles the account picking step. loadAccounts fills the list with the view model's declarants
 * and marks the declaration saved. Tapping a row selects it in both the view model and the list,
 * then opens the camera scanner or asks for the camera permission. The view is the DeclareView
 * callback given at construction, and onCameraAllowed is reached only from the permission check.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry;

import java.util.ArrayList;
import java.util.Objects;

class DeclarePresenter {
    private DeclareView view;
    private Context context;
    private NewDeclarationViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    private AccountListAdapter adapter;

    DeclarePresenter(
            Context context, DeclareView view, NewDeclarationViewModel viewModel, LifecycleOwner lifecycleOwner
    ) {
        this.view = view;
        this.context = context;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Runtime permissions exist only from API 23. Below that, the scanner opens directly. A result
     * other than PERMISSION_GRANTED asks the view to request the camera permission.
     */
    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Context ctx = this.context;
            // Throws at once on a null context rather than inside the permission call.
            Objects.requireNonNull(ctx);
            if (ContextCompat.checkSelfPermission(ctx, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                this.view.requestCameraPermission();
                return;
            }
        }

        this.onCameraAllowed();
    }

    private void onCameraAllowed() {
        this.view.openScanner();
    }

    public void loadAccounts() {
        viewModel.setDeclarationSaved(true);
        ArrayList<DeclarantEntry> accounts = viewModel.getDeclarants();
        // The adapter is kept in a field so the select listener can move the highlight.
        adapter = new AccountListAdapter(accounts, context, new AccountSelectListener());
        view.setAdapter(adapter);
    }

    interface DeclareView {
        void setAdapter(AccountListAdapter adapter);

        void openScanner();

        void requestCameraPermission();
    }

    private class AccountSelectListener implements AccountListAdapter.ItemSelectListener {
        @Override
        public void onItemSelected(DeclarantEntry account) {
            DeclarantEntry selectedDeclarant = viewModel.getSelectedDeclarant();
            // A repeat tap on the already selected account skips the reselect and the rebind.
            if (selectedDeclarant==null || !selectedDeclarant.equals(account)) {
                viewModel.selectDeclarant(account);
                adapter.setSelectedItem(account);
                // Rebinds every row, so the old row loses its highlight and the new one gains it.
                adapter.notifyDataSetChanged();
            }
            // Runs on every tap, including a repeat tap on the same account, so the scanner opens
            // each time.
            checkCameraPermission();
        }
    }
}
