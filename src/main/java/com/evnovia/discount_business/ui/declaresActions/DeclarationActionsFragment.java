/*
 * Shows an overlay with two actions for the host activity and reports the user's choice back to
 * it. The host must implement DeclarationActionsListener, which onAttach checks before any click
 * can happen. The icon, the outer layout, the shadow and the first button dismiss; the second
 * button and its shadow confirm and then dismiss. Every path ends in dismissFragment, which tells
 * the host and removes this fragment at once.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.DeleteDeclarationBinding;
import tracing.ClickTracer;

public class DeclarationActionsFragment extends Fragment {
    private DeclarationActionsListener presenter;
    private DeleteDeclarationBinding binding;

    /**
     * The isAdded guard makes a second call a no-op once the fragment is removed, so a double tap
     * reports dismissal once and never touches a detached activity. executePendingTransactions
     * runs the removal now instead of on a later pass of the main loop.
     */
    public void dismissFragment() {
        if (isAdded()) {
            presenter.onDismissRequested();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(this).commit();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a listener fails here at attach time, with a message naming it,
            // rather than later on the first click.
            presenter = (DeclarationActionsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement presenter");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DeleteDeclarationBinding.inflate(getLayoutInflater());
        binding.iconImage.setOnClickListener(new CancelClickListener());
        binding.rootLayout.setOnClickListener(new CancelClickListener());
        // Setting even a null listener marks the body clickable, so taps on it are consumed there
        // instead of passing through to a parent's handler.
        binding.bodyLayout.setOnClickListener(null);
        binding.shadowLayout.setOnClickListener(new DismissClickListener());
        binding.firstButton.setOnClickListener(new DismissClickListener());
        binding.secondButton.setOnClickListener(new ConfirmClickListener());
        binding.secondShadowLayout.setOnClickListener(new ConfirmClickListener());
        return binding.getRoot();
    }

    /************************************************************
     * INNER DECLARATIONS
     ***********************************************************/

    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // ClickTracer wraps every click. The finally block makes sure onClickExit runs even
            // if dismissing throws.
            ClickTracer.onClickEnter(v);
            try {
                dismissFragment();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                dismissFragment();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The host gets onConfirmRequested first and then onDismissRequested from
                // dismissFragment, so a confirm made while the fragment is added yields both
                // callbacks in that order.
                presenter.onConfirmRequested();
                dismissFragment();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public interface DeclarationActionsListener {
        void onDismissRequested();
        void onConfirmRequested();
    }
}
