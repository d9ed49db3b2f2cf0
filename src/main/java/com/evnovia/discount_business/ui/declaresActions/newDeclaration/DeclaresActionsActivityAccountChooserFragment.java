package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ChooseAccountBinding;

/**
 * The account step of a new declaration: the business's declarants (account, branch and name), of
 * which the user picks the one the envelope is declared for; DeclarePresenter then goes on to the
 * barcode scanner, through the host's camera permission.
 */
public class DeclaresActionsActivityAccountChooserFragment extends BaseDeclaresActionsFragment {

    private ChooseAccountBinding binding;
    private DeclarePresenter presenter;

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new DeclaresActionsActivityAccountChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChooseAccountBinding.inflate(getLayoutInflater());
        binding.accountList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scoped to the activity, so the chosen declarant is the one the later steps declare for.
        NewDeclarationViewModel viewModel = ViewModelProviders.of(requireActivity()).get(NewDeclarationViewModel.class);
        presenter = new DeclarePresenter(getContext(), new ChooserView(), viewModel, this);
        presenter.loadAccounts();
        host().onDataReady();
        return binding.getRoot();
    }

    private DeclaresActionsActivity host() {
        return (DeclaresActionsActivity) requireActivity();
    }

    private class ChooserView implements DeclarePresenter.DeclareView {
        @Override
        public void setAdapter(AccountListAdapter adapter) {
            binding.accountList.setAdapter(adapter);
        }

        @Override
        public void openScanner() {
            host().openBarcodeScanner();
        }

        @Override
        public void requestCameraPermission() {
            host().requestCameraPermission();
        }
    }
}
