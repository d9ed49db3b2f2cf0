/*
 * Hosts the wizard's deposit list screen. It inflates the layout, creates a
 * CustomizedDepositsPresenter over the activity-scoped view model, and implements the presenter's
 * view callbacks, either by updating its own binding or by forwarding to the host activity. The
 * confirm button calls presenter.confirmSelection, wrapped in click-tracing hooks. The host
 * reference is set in onAttach and cleared in onDetach.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DepositsListFragmentBinding;
import deposit.details.InterestDialogBuilder;
import deposit.details.InterestTextFormatter;
import tracing.ClickTracer;

import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositDetailsActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositViewModel;

public class DepositsListFragment extends Fragment {

    DepositsListFragmentBinding binding;
    private DepositsListHost host;
    private CustomizedDepositsPresenter presenter;

    public interface DepositsListHost {
        void setLoading(boolean loading);
        void goToNextStep();
        void onProductSelected(CustomizedDepositProductEntry customizedEntry,
                               String topSortingNoticeText,
                               String bottomInterestLinkText);
    }

    /**
     * The arguments are an empty Bundle; no values are stored in it.
     */
    public static DepositsListFragment newInstance() {
        DepositsListFragment fragment = new DepositsListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The attaching activity must implement DepositsListHost, otherwise this cast throws
        // ClassCastException.
        host = (DepositsListHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent container; its root is returned below for the
        // fragment framework to attach.
        binding = DepositsListFragmentBinding.inflate(LayoutInflater.from(getContext()));
        binding.relativeLayout.setOnClickListener(new ConfirmClickListener());

        // Scoped to the activity, so this fragment and the activity share one view model instance,
        // and its state outlives recreation of this fragment's view.
        PersonalCustomizationDepositViewModel viewModel = ViewModelProviders.of(getActivity()).get(PersonalCustomizationDepositViewModel.class);
        // The cast requires the fragment to live in PersonalCustomizationDepositDetailsActivity,
        // which the presenter uses both as its context and as its lifecycle owner.
        presenter = new CustomizedDepositsPresenter(viewModel, (PersonalCustomizationDepositDetailsActivity) getActivity(), new FragmentPresenterView());

        // Runs on every view creation, so a recreated view gets a new adapter filled from the view
        // model.
        presenter.loadDeposits();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the fragment keeps no reference to an activity it has been detached from.
        host = null;
    }

    /**
     * The gap below each list item. Item offsets are measured in pixels, so this is 12 px whatever
     * the screen density.
     */
    private static int bottomSpacing = 12;

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Only the bottom inset is set, so items are 12 px apart and the same gap follows the
            // last item.
            outRect.set(0, 0, 0, bottomSpacing);
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Click tracing hooks wrapped around the actual handling
            ClickTracer.onClickEnter(view);
            // The finally block makes the exit hook run even if confirmSelection throws.
            try {
                presenter.confirmSelection();
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    private class FragmentPresenterView implements CustomizedDepositsPresenter.PresenterView {

        @Override
        public void showLoading() {
            host.setLoading(false);
        }

        @Override
        public void hideInfoBanner() {
            // card2 is the banner that showError fills, so hiding it removes any error currently
            // shown.
            binding.card2.setVisibility(View.GONE);
        }

        @Override
        public void showList(CustomizedDepositsAdapter adapter) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    // Item views inflated without layout params fill the list's width and wrap
                    // their content height.
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            });
            binding.recyclerView.addItemDecoration(new SpacingDecoration());
            binding.recyclerView.setAdapter(adapter);
        }

        @Override
        public void goToNextStep() {
            host.goToNextStep();
        }

        @Override
        public void showError(String message) {
            // The error reuses the card banner, which stays visible until hideInfoBanner runs.
            binding.text2.setText(message);
            binding.card2.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProductSelected(CustomizedDepositProductEntry customizedEntry,
                                      String topSortingNoticeText,
                                      String bottomInterestLinkText) {
            host.onProductSelected(customizedEntry, topSortingNoticeText, bottomInterestLinkText);
        }

        @Override
        public void showInfoDialog(InterestTextFormatter.InterestInfo interestInfo) {
            // Builds the interest dialog from the given info and shows it through this fragment's
            // fragment manager.
            new InterestDialogBuilder(interestInfo).createDialog(getContext()).showDialog(getFragmentManager());
        }
    }

}
