/*
 * A fragment that shows an action-status layout with its content area hidden and its footer shown,
 * fading the root in when the view is created. The action id is stored in the fragment arguments
 * by newInstance and read back in onCreate. Both the second icon and the action button pass that
 * id to the hosting activity, if the activity implements ActionCallback, and then fade out and
 * remove this fragment.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import app.databinding.ActionsStatusReturnBinding;
import tracing.ClickTracer;

public class ActionDetailsFragment extends Fragment {

    public interface ActionCallback {
        void onActionConfirmed(String actionId);
    }

    private ActionsStatusReturnBinding binding;
    private ActionCallback callback;
    private String actionId;

    public static ActionDetailsFragment newInstance(String actionId) {
        ActionDetailsFragment fragment = new ActionDetailsFragment();
        // A freshly constructed fragment normally has no arguments yet, so a new Bundle is made
        // here. The "id" key must match the one that onCreate reads.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString("id", actionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement ActionCallback, the cast throws and callback is
            // left null. Clicks then only close the fragment.
            this.callback = (ActionCallback) getActivity();
        } catch (ClassCastException e) {
            callback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            actionId = args.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActionsStatusReturnBinding.inflate(inflater, container, false);
        FadeInAnimation.apply(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the footer is shown; the content layout stays hidden for the whole life of this
        // view.
        binding.contentLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.secondIcon.setOnClickListener(new CloseClickListener());
        binding.actionButton.setOnClickListener(new CloseClickListener());
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The activity is told first, while this fragment is still attached and
                // getActivity() still returns the host.
                if (callback != null) {
                    callback.onActionConfirmed(actionId);
                }
                FadeOutAnimation.apply(v);
                getActivity().getSupportFragmentManager().beginTransaction().remove(ActionDetailsFragment.this).commit();
            } finally {
                // The exit trace runs in finally, so it is recorded even if the callback or the
                // transaction throws.
                ClickTracer.onClickExit();
            }
        }
    }
}
