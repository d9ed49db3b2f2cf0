/*
 * Shows a small panel with Edit and Delete actions and reports each choice to the host activity,
 * which must implement ContextualPresenter. The icon and the button for each action share one
 * listener type that carries a fixed action. newInstance stores an isCenter flag in the arguments,
 * and when it is false onCreateView adds left padding to the panel. With accessibility on, a third
 * icon appears that triggers back, and accessibility focus moves to the Edit button after a short
 * delay.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.DeclarationsContextualBinding;

public class DeclarationsContextualFragment extends Fragment {

    private ContextualPresenter presenter;
    private DeclarationsContextualBinding binding;

    /**
     * The flag is read back in onCreateView, where missing arguments count as true.
     */
    public static DeclarationsContextualFragment newInstance(boolean isCenter) {
        Bundle args = new Bundle();
        args.putBoolean("isCenter", isCenter);
        DeclarationsContextualFragment fragment = new DeclarationsContextualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces only the left padding and keeps the other three sides. It needs binding, so it only
     * works after onCreateView has inflated it.
     */
    public void applyLeftPadding() {
        int padding = getResources().getDimensionPixelSize(R.dimen.declares_action_contextual_options_padding_left);
        binding.shadowLayout.setPadding(padding,
                binding.shadowLayout.getPaddingTop(),
                binding.shadowLayout.getPaddingRight(),
                binding.shadowLayout.getPaddingBottom());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host is stored here, before onCreateView wires any click listener, so clicks always
        // have a presenter. A host of the wrong type fails at once with a message naming it.
        try {
            presenter = (ContextualPresenter)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement presenter");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and no parent container, not with the inflater
        // and container passed in.
        binding = DeclarationsContextualBinding.inflate(getLayoutInflater());
        binding.icon2.setOnClickListener(new ActionClickListener(ContextualAction.Edit));
        binding.button2.setOnClickListener(new ActionClickListener(ContextualAction.Edit));
        binding.icon1.setOnClickListener(new ActionClickListener(ContextualAction.Delete));
        binding.button1.setOnClickListener(new ActionClickListener(ContextualAction.Delete));

        if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
            binding.icon3.setVisibility(View.VISIBLE);
            binding.icon3.setOnClickListener(new BackClickListener());
            // Waits 500 ms, then moves accessibility focus to the Edit button so the panel's first
            // action is announced.
            binding.button2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.button2.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 500);
        }

        // Defaults to centred, so a fragment made without newInstance gets no extra padding.
        boolean isCenter = true;
        Bundle args = getArguments();
        if (args != null) {
            isCenter = args.getBoolean("isCenter", true);
        }
        if (!isCenter) {
            applyLeftPadding();
        }
        return binding.getRoot();
    }

    public enum ContextualAction {Edit, Delete}

    public interface ContextualPresenter {
        void onActionSelected(ContextualAction action);
    }

    /**
     * Each instance carries one fixed action, so the icon and the button for an action report the
     * same value.
     */
    private class ActionClickListener implements View.OnClickListener {
        private final ContextualAction action;

        public ActionClickListener(ContextualAction action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                presenter.onActionSelected(this.action);
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Only attached when accessibility is enabled, and hands the press to the host activity's back
     * handling.
     */
    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                requireActivity().onBackPressed();
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }
}
