/*
 * Shows the business's account owners in a searchable list and passes user actions to the hosting
 * activity. In onViewCreated the fragment builds an OwnerDeclarePresenter, then wires the search
 * box, the clear icon, the no-results view and the optional lobby entry, and finally asks the
 * presenter to load owners. The presenter calls back through the OwnerDeclareView methods to set
 * the adapter, switch between the list and the empty state, and report progress or errors. The
 * fragment relays those calls to the activity through OwnerDeclareListener. Each edit in the
 * search box updates the search icons and sends the text to the presenter for filtering.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;
import app.databinding.SearchListBinding;
import app.format.FormatUtils;

public class BusinessOwnerDeclareFragment extends Fragment implements OwnerDeclarePresenter.OwnerDeclareView {

    /**
     * Hosting activity, assigned in onAttach; every callback that reaches the activity goes
     * through this field.
     */
    private OwnerDeclareListener listener;
    SearchListBinding binding;
    OwnerDeclarePresenter presenter;

    public BusinessOwnerDeclareFragment() {
    }

    /**
     * The arguments bundle attached here is empty.
     */
    public static BusinessOwnerDeclareFragment newInstance() {
        Bundle args = new Bundle();
        BusinessOwnerDeclareFragment fragment = new BusinessOwnerDeclareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setOwnerAdapter(OwnerListAdapter adapter) {
        // binding exists only after onCreateView, and the presenter is created later in
        // onViewCreated, so it can only call this once the view exists.
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void openOwnerEntry(BusinessCaseAccountOwnerManagementEntryBean owner) {
        listener.onOwnerEntrySelected(owner);
    }

    @Override
    public void showOwnerList() {
        // Hides the container that holds the no-results view and shows the list; showEmptyState
        // does the reverse.
        binding.frameContainer.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        listener.showProgress();
    }

    @Override
    public void hideLoading() {
        listener.hideProgress();
    }

    @Override
    public void editOwnerEntry(BusinessCaseAccountOwnerManagementEntryBean messageData) {
        listener.editOwnerEntry(messageData);
    }

    @Override
    public void showError(String error) {
        listener.showError(error);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity does not implement
        // OwnerDeclareListener.
        listener = (OwnerDeclareListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.business_owner_declare_list_fragment_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();

        // The presenter is created here because its callbacks use binding; the search watcher
        // added below calls presenter, so this must come first.
        presenter = new OwnerDeclarePresenter(getContext(), getActivity(), this);

        binding.titleText.setOnClickListener(new ManageClickListener());
        new PilotScreenMapper();
        // The lobby entry and its divider appear only when the pilot for QuadeDexLobby is
        // enabled; otherwise both are removed from the layout.
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.QuadeDexLobby)) {
            binding.dividerThree.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setOnClickListener(new LobbyClickListener());
        } else {
            binding.emptyText.setVisibility(View.GONE);
            binding.dividerThree.setVisibility(View.GONE);
        }
        binding.searchInput.addTextChangedListener(new SearchTextWatcher());
        binding.clearImage.setOnClickListener(new ClearSearchTextClickListener());
        // The no-results view is placed inside frameContainer, so toggling that container's
        // visibility shows or hides it; its action button clears the search.
        NoResultsView noResultsView = new NoResultsView.Builder(getContext())
                .setImageResId(R.drawable.d_menu_logo2)
                .setNoResultText(R.string.business_owner_declare_no_search_results)
                .setActionButtonText(R.string.clear_search)
                .setActionButtonListener(new ResetSearchClickListener())
                .setActionButtonVisible(true)
                .build();
        binding.frameContainer.addView(noResultsView);

        // List items fill the width and wrap their content height
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        binding.listView.setLayoutManager(layoutManager);
        // Loading starts only after the layout manager and listeners are set, so the list is ready
        // for the adapter the presenter passes on success.
        presenter.loadOwners();
    }

    @Override
    public void showEmptyState() {
        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }

    /**
     * Contract the hosting activity must implement; the fragment calls it for clicks, progress
     * display, errors and owner selection or editing.
     */
    public interface OwnerDeclareListener {
        void onManageOwners();

        void onLobbyClick();

        void showProgress();

        void hideProgress();

        void editOwnerEntry(BusinessCaseAccountOwnerManagementEntryBean messageData);

        void showError(String error);

        void onOwnerEntrySelected(BusinessCaseAccountOwnerManagementEntryBean owner);
    }

    private class ManageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            listener.onManageOwners();
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                      int after) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // A non-empty query swaps the search icon for the clear icon; an empty one hides the
            // clear icon but keeps its space (INVISIBLE) and shows the search icon again.
            String searchText = s.toString();
            if (FormatUtils.hasText(searchText)) {
                binding.clearImage.setVisibility(View.VISIBLE);
                binding.iconImage.setVisibility(View.GONE);
            } else {
                binding.clearImage.setVisibility(View.INVISIBLE);
                binding.iconImage.setVisibility(View.VISIBLE);
            }
            // Runs on every edit, including the programmatic clears below, so clearing the box
            // also resets the presenter's filter.
            presenter.filterOwners(searchText);
        }
    }

    private class ClearSearchTextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // setText fires SearchTextWatcher at once, which sets clearImage INVISIBLE and filters
            // with an empty string; the lines after it then change the hint and hide clearImage
            // fully (GONE).
            binding.searchInput.setText("");
            binding.searchInput.setHint(R.string.business_owner_declare_search_hint_text_after_delete);
            binding.clearImage.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.VISIBLE);
        }
    }

    private class ResetSearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clears the query the same way and also switches straight from the no-results view
            // back to the list.
            binding.searchInput.setText("");
            binding.searchInput.setHint(R.string.business_owner_declare_search_hint_text_after_delete);
            binding.frameContainer.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
        }
    }

    private class LobbyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The event uses the lobby title as its name and the lobby-button string as its second
            // argument, and "title/process" as its third; for title T and process P that gives
            // T/P. It is sent before the host is told to open the lobby.
            String gaTitle = getString(R.string.google_analytics_main_menu_event_lobby);
            String category = getString(R.string.google_analytics_currentAccountLobby_process_name);
            String eventName = gaTitle;
            AnalyticsEvent event = new AnalyticsEvent(
                    eventName,
                    getString(R.string.google_analytics_current_account_world_action_lobbyButton),
                    eventName + "/" + category);
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), category);
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                    binding.emptyText.getText().toString());
            DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
            listener.onLobbyClick();
        }
    }
}
