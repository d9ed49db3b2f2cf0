/*
 * Shows the status filter of the declaration search as a collapsible list. On view creation it
 * gets the activity-scoped view model, observes the shared mode and has StatusPresenter build the
 * list adapter from the cached statement data. Tapping the header opens or closes the list, and
 * opening it sets the mode to Status. Choosing a status goes through the presenter, which stores
 * it in the search parameters; this fragment then shows its label, collapses the list and notifies
 * the host activity through the BaseFragment callback.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.RecyclerSectionBinding;
import tracing.ClickTracer;

public class DeclareStatusFragment extends BaseFragment {

    private RecyclerSectionBinding binding;
    private DeclarationsSearchViewModel viewModel;
    private StatusPresenter presenter;

    private void clearStatusText() {
        if (binding.titleText.getText() != null)
            binding.titleText.setText("");
    }

    private void collapseStatusList() {
        binding.recyclerView.setVisibility(View.GONE);
        // The left arrow marks the collapsed state; expandStatusList swaps in the down arrow.
        binding.icon.setImageResource(R.drawable.arrow_left_dark_grey);
    }

    public static DeclareStatusFragment newInstance() {
        DeclareStatusFragment fragment = new DeclareStatusFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void expandStatusList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.icon.setImageResource(R.drawable.down_arrow_dark_grey);
    }

    private void showSelectedStatus() {
        // Shows the label of a status already held in the search parameters, so a recreated view
        // reflects the earlier choice; with none the title keeps its inflated state.
        if (viewModel.getSearchParams().getStatus() != null) {
            DeclareSearchStatusItem item = viewModel.getSearchParams().getStatus();
            binding.titleText.setText(item.getLabel());
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_status, container, false);
        viewModel = ViewModelProviders.of(getActivity()).get(DeclarationsSearchViewModel.class);
        // Observing with the view as owner; every section sets its own mode on open, so this
        // section closes whenever another one opens.
        viewModel.getMode().observe(getViewLifecycleOwner(), new ModeObserver());
        presenter = new StatusPresenter(getContext(), new PresenterListener(), viewModel, this);
        // Runs synchronously: onAdapterReady sets the adapter before this call returns.
        presenter.loadStatuses();
        binding.container.setOnClickListener(new ToggleClickListener());
        View view = binding.getRoot();

        // check if selected, and set status
        if (viewModel.getSearchParams() != null)
            showSelectedStatus();
        else
            clearStatusText();

        binding.recyclerView.setContentDescription(getString(R.string.statusTypeList_acc));

        return view;
    }

    private class ModeObserver implements Observer<DeclarationsSearchViewModel.SearchMode> {

        @Override
        public void onChanged(DeclarationsSearchViewModel.SearchMode mode) {
            // A Status mode, posted when this section opens, leaves the list as it is.
            if (mode != DeclarationsSearchViewModel.SearchMode.Status) {
                collapseStatusList();
            }
        }
    }

    private class PresenterListener implements StatusPresenter.StatusListener {

        @Override
        public void onAdapterReady(StatusListAdapter adapter) {
            binding.recyclerView.setAdapter(adapter);
        }

        @Override
        public void onStatusChosen(String label) {

            // The search parameters already hold the item at this point; this only updates the
            // header.
            binding.titleText.setText(label);
            binding.titleText.setVisibility(View.VISIBLE);
            collapseStatusList();
            // callback is set only while the fragment is attached, so this relies on it still
            // being attached when a status is chosen.
            callback.onStatusChanged();

            if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
                // When accessibility is enabled, sends a focus event to the header 500 ms after
                // the choice.
                binding.container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.container.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }, 500);
            }
        }
    }


    private class ToggleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {

                // The list's visibility is the open state: GONE means closed, so a tap opens it,
                // and any other visibility closes it.
                if (binding.recyclerView.getVisibility() == View.GONE) {
                    // Set before expanding so the other observing sections collapse; closing posts
                    // no mode.
                    viewModel.setMode(DeclarationsSearchViewModel.SearchMode.Status);
                    expandStatusList();
                } else {
                    collapseStatusList();
                }

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
