/*
 * Shows a collapsible card listing declarer names for the declarations search. On view creation it
 * binds a vertical RecyclerView, creates a NameListController that fills the list through
 * NameListCallbacks, and opens the list at once when names are already selected. Tapping the
 * header toggles the list and, when opening, sets the shared view model's mode to Name so the date
 * and deposit cards collapse; any other mode collapses this list. Selection edits made in the list
 * are forwarded to the parent.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.RecyclerCardBinding;
import tracing.ClickTracer;

public class NameSearchFragment extends BaseFragment {

    private RecyclerCardBinding binding;
    private DeclarationsSearchViewModel viewModel;
    private NameListController nameListController;

    public NameSearchFragment() {
    }

    public static NameSearchFragment newInstance() {
        NameSearchFragment fragment = new NameSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void collapseNameList() {
        binding.itemList.setVisibility(View.GONE);
        binding.iconImage.setImageResource(R.drawable.arrow_left_dark_grey);
    }

    private void expandNameList() {
        binding.itemList.setVisibility(View.VISIBLE);
        binding.iconImage.setImageResource(R.drawable.down_arrow_dark_grey);
    }

    /**
     * Shows the list when names are already selected
     */
    private void showNameListIfNotEmpty() {
        // Needs a non-null selected-id list, while the caller checks only the params. Only the
        // list is shown here, and the arrow icon keeps its layout value.
        if (viewModel.getSearchParams().getSelectedIds().size() != 0) {
            binding.itemList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_declarenameitem_list, container,
                false);

        // Set before the controller supplies an adapter.
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contentLayout.setOnClickListener(new ToggleNameListClickListener());

        // Activity-scoped, so the mode and search params are shared with the date and deposit
        // cards.
        viewModel = ViewModelProviders.of(getActivity()).get(DeclarationsSearchViewModel.class);
        viewModel.getMode().observe(getViewLifecycleOwner(), new SearchModeObserver());

        // showNameList runs synchronously, so the adapter is set through onAdapterReady before the
        // view is returned.
        nameListController = new NameListController(getContext(), new NameListCallbacks(),
                viewModel, this);
        nameListController.showNameList();

        if (viewModel.getSearchParams() != null) {
            showNameListIfNotEmpty();
        }

        // return the card root view
        return binding.getRoot();
    }

    private class NameListCallbacks implements NameListController.NameListView {
        @Override
        public void onSelectionChanged() {
            // Each checked or unchecked row ends up notifying the parent here.
            callback.onStatusChanged();
        }

        @Override
        public void onAdapterReady(NameListAdapter adapter) {
            binding.itemList.setAdapter(adapter);
        }
    }

    private class ToggleNameListClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Opening sets the mode to Name first, which collapses the other cards; closing
                // leaves the mode unchanged.
                if (binding.itemList.getVisibility() == View.GONE) {
                    viewModel.setMode(DeclarationsSearchViewModel.SearchMode.Name);
                    expandNameList();
                } else {
                    collapseNameList();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SearchModeObserver implements Observer<DeclarationsSearchViewModel.SearchMode> {
        @Override
        public void onChanged(DeclarationsSearchViewModel.SearchMode mode) {
            // Any mode other than Name, null included, hides the list; the selection itself is
            // kept.
            if (mode != DeclarationsSearchViewModel.SearchMode.Name) {
                collapseNameList();
            }
        }
    }
}
