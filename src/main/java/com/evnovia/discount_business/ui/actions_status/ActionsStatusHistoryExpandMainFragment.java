package com.evnovia.discount_business.ui.actions_status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;

import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.ui.ActionHistoryItemInterface;

import app.databinding.ActionsStatusHistoryExpandMainFragmentLayoutBinding;
import tracing.ClickTracer;

/**
 * The details, signers, history entries and open-bank rows of one action, which
 * ActionHistoryExpandPresenter builds into this view.
 */
public class ActionsStatusHistoryExpandMainFragment extends Fragment implements ActionHistoryExpandPresenter.ActionHistoryView {

    private ActionsStatusHistoryExpandMainFragmentLayoutBinding binding;
    private ActionHistoryExpandPresenter presenter;

    public static ActionsStatusHistoryExpandMainFragment newInstance(ActionHistoryItemInterface item, GetHistoryTransData historyData) {
        ActionsStatusHistoryExpandMainFragment fragment = new ActionsStatusHistoryExpandMainFragment();
        Bundle args = new Bundle();
        args.putParcelable("item", item);
        args.putParcelable("historyData", historyData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // actions_status_history_expand_main_fragment_layout binds as CollapsingScreenBindingImpl:
        // headerLayout = actionDetailsFrame, bodyLayout = actionHistoryFrame, buttonsLayout =
        // signersDetailsFrame, titleText = signersHeadline, listLayout = openBankLayout,
        // footerLayout = addedViewsVerticalLayout, backgroundImage = exitButton.
        binding = DataBindingUtil.inflate(inflater, R.layout.actions_status_history_expand_main_fragment_layout, container, false);
        binding.backgroundImage.setOnClickListener(v -> {
            ClickTracer.onClickEnter(v);
            try {
                requireActivity().finish();
            } finally {
                ClickTracer.onClickExit();
            }
        });
        ActionHistoryItemInterface item = requireArguments().getParcelable("item");
        GetHistoryTransData historyData = (GetHistoryTransData) requireArguments().getParcelable("historyData");
        presenter = new ActionHistoryExpandPresenter(this, item, historyData, requireContext());
        presenter.load();
        return binding.getRoot();
    }

    @Override
    public void addPlainRow(ActionStatusDetailsRow row) {
        binding.footerLayout.addView(row);
    }

    @Override
    public void addDetailRow(ActionStatusDetailsRow row) {
        binding.headerLayout.addView(row);
    }

    @Override
    public void addHistoryEntry(ActionStatusExpandableRow row) {
        binding.bodyLayout.addView(row);
    }

    @Override
    public void scrollToBottom() {
        binding.scrollContent.post(() -> binding.scrollContent.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void addView(View view) {
        binding.listLayout.addView(view);
    }

    @Override
    public void addSignerGroupView(ActionItemLayout group) {
        binding.buttonsLayout.addView(group);
    }

    @Override
    public void setOpenBankVisibility(int visibility) {
        binding.listLayout.setVisibility(visibility);
        binding.listDivider.setVisibility(visibility);
    }

    @Override
    public void addSingleSignerGroup(ActionItemCardLayout card) {
        binding.buttonsLayout.addView(card);
    }

    @Override
    public void setSignersTitle(String text) {
        binding.titleText.setText(text);
    }
}
