/*
 * Shows the important-information pop-up of the cheque-deposit flow with a fade-in, filling its
 * footer and title from the view model shared with the hosting activity. newInstance hands info,
 * terms and the close listener straight to fields, while the arguments Bundle stays empty. A tap
 * on the root layout or the first icon fades the tapped view, removes the fragment and then calls
 * the listener; taps on the content layout are only traced.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import app.databinding.CheckDepositImportantInfoPopUpBinding;
import tracing.ClickTracer;

import com.evnovia.discount_business.data.checkDeposit.CheksInfoData;
import com.evnovia.discount_business.data.checkDeposit.CheksTemrsData;

import java.util.Objects;

public class CheckDepositInfoFragment extends Fragment {

    private CheckDepositViewModel viewModel;
    private CheksInfoData info;
    private CheksTemrsData terms;
    public InfoClosedListener listener;
    private CheckDepositImportantInfoPopUpBinding binding;

    public static CheckDepositInfoFragment newInstance(CheksInfoData info,
                                                       CheksTemrsData terms,
                                                       InfoClosedListener listener) {
        final CheckDepositInfoFragment fragment = new CheckDepositInfoFragment();
        fragment.terms = terms;
        fragment.info = info;

        final Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so this pop-up reads the same instance as the
        // other wizard steps; requireNonNull throws if the fragment is not attached to an
        // activity.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(CheckDepositViewModel.class);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = CheckDepositImportantInfoPopUpBinding.inflate(inflater, container, false);

        FadeInAnimation.apply(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.actionText.requestFocus();
        binding.footerText.setText(viewModel.getAccountType());
        String title = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Info);
        binding.titleText.setText(title);
        binding.rootLayout.setOnClickListener(new ContinueClickListener());
        binding.firstIcon.setOnClickListener(new ContinueClickListener());
        // Giving the content layout its own click listener makes it consume taps, so taps inside
        // the content do not reach the root layout's listener and do not close the pop-up.
        binding.contentLayout.setOnClickListener(new BackClickListener());
    }

    public interface InfoClosedListener {
        void onDone();
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            ClickTracer.onClickExit();
        }
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The finally block keeps each ClickTracer.onClickEnter paired with onClickExit even
            // if the removal or the listener throws.
            try {
                FadeOutAnimation.apply(v);
                // The fragment is removed before onDone runs, so the listener sees the pop-up
                // already gone. The listener is null when the fragment was rebuilt by the framework.
                getActivity().getSupportFragmentManager().beginTransaction().remove(CheckDepositInfoFragment.this).commit();
                if (listener != null) {
                    listener.onDone();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
