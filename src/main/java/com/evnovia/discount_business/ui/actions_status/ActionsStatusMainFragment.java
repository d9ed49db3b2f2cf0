/*
 * Shows a tabbed list of action status items. It hands loading, tab switching and item actions to
 * ActionsStatusController and redraws itself as the controller calls back through the listener
 * methods here. Navigation is passed to the hosting activity through ActionsStatusNavigator. State
 * is shared in the activity-scoped view model (the multi-selection map and company mode), the
 * current lobbyIndex and the current adapter. onAttach must run first to obtain the navigator;
 * onCreateView then builds the binding, view model, controller and tab strip before it loads the
 * last tab. Most callbacks post their view work to the UI thread and check isAdded first, because
 * they may arrive after the fragment has detached.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.PreferencesStore;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.LobbyTabsView;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.WebViewUtil;

import app.ui.animation.FadeInAnimation;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;
import app.databinding.ActionsStatusMainFragmentLayoutBinding;
import app.format.FormatUtils;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the listener for the controller, the list adapter, both abort popups and the generic
 * yes/no popup, so each of those calls back into the override methods below.
 */
@SuppressLint("ParcelCreator")
public class ActionsStatusMainFragment extends Fragment implements ActionsStatusController.ActionsStatusControllerListener, ActionsStatusAdapter.ActionsStatusCallback, ActionsStatusRecyclerItemHandelAbortPopUpFragment.AbortActionPopupListener, ActionsStatusRecyclerItemAbortSuccessPopUpFragment.AbortActionSuccessPopupListener, GenericPopupFragment.PopupCallback {
    /**
     * Set by onItemAmountClicked just before the yes/no popup opens, and read by onLeftClick when
     * the user confirms. Only the latest item is kept, so a second click before answering replaces
     * the first.
     */
    private ActionsStatusItemClass pendingItem;


    /**
     * Implemented by the host activity and obtained by casting in onAttach; it stays null when the
     * activity does not implement it.
     */
    public interface ActionsStatusNavigator {
        void onStampsRoundStep(StampsRoundStepLogic.TransactionType transactionType, ActionsStatusItemClass item);
        void onHistoryRequested(ActionsStatusItemClass item, GetHistoryTransData download);
        void onSelectionSaved(java.util.HashMap<String, ActionsStatusItemClass> selected);
        void showFragment(Fragment fragment);
        void close();
        void openAdvancedSearch();
        void onItemSelected(ActionsStatusItemClass item);
        void onAccountSelected(String value);
        void onStampsRoundWithAccount(StampsRoundStepLogic.TransactionType value, ActionsStatusItemClass value2, Account value3);
    }
    /**
     * Reset to false in onCreateView; onResume reselects the current tab when this flag is true or
     * when the cache manager reports that a refresh is needed. Nothing in this class sets it to
     * true.
     */
    public boolean needsRefresh;
    /**
     * Index into lobbyNames of the selected tab. The last index gets special handling: it uses the
     * company selector, shows the multi-selection footer and switches the company from the item in
     * onActionClicked.
     */
    private int lobbyIndex;
    private ActionsStatusController actionsController;
    private ActionsStatusMainFragmentLayoutBinding binding;
    private ActionsStatusViewModel viewModel;
    private ActionsStatusAdapter adapter;
    @Nullable
    private ActionsStatusNavigator navigator;
    protected LobbyTabsView lobbiesView;
    /**
     * Filled only when the controller returns a non-zero array resource; createLobbiesView and the
     * lobbyIndex assignment in onCreateView both read its length.
     */
    private String[] lobbyNames;

    /**
     * Row count saved by onProceed before the next page loads, so showList can scroll back near
     * where the user was; 0 means there is nothing to restore.
     */
    private int previousItemCount = 0;

    /**
     * Reads the resource array actions_status_lobbies_names rather than lobbyNames, so i must be a
     * valid index in that array. The result is used only as the analytics label for a tab switch.
     */
    private String getLobbyName(int i) {
        return  getResources().getStringArray(R.array.actions_status_lobbies_names)[i];
    }

    /**
     * Receives the tapped tab index from LobbyTabsView through onProgress; isReady always reports
     * false.
     */
    private class LobbySelectedListener implements ProgressCallback{
        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void onProgress(int lobby) {
            // Re-tapping the selected tab does nothing, so no reload or analytics event is
            // produced.
            if (lobbyIndex != lobby) {
                // Detaching the adapter first keeps the old tab's rows from showing while the
                // controller loads the new tab.
                binding.recyclerView.setAdapter(null);
                actionsController.switchTab(lobby);
                lobbyIndex = lobby;
                // The view model is set to expanded on every real tab change before the analytics
                // event is sent.
                viewModel.setExpanded(true);

                Bundle bundle = new Bundle();
                bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getLobbyName(lobby));
                viewModel.openTransaction(requireContext(), "lobbyNavCategoryMenu", bundle);

                // Non-last tabs show a fixed company label. The last tab drops any
                // multi-selection, since the selection bar applies only there, and then rebuilds
                // the company selector.
                if (lobbyIndex != lobbyNames.length - 1) {
                    updateCompanyLabel();
                } else {
                    viewModel.getActionsById().clear();
                    updateCompanySelector();
                }
            }
        }
    }

    /**
     * lobbyNames must be loaded before this runs. The strip starts on the last tab, which matches
     * the switchToLastTab call at the end of onCreateView.
     */
    protected View createLobbiesView(){
        lobbiesView = new LobbyTabsView(this.getContext());
        lobbiesView.setLobbies(this.lobbyNames);
        lobbyIndex = lobbyNames.length-1;
        lobbiesView.selectTab(lobbyIndex);
        lobbiesView.setLobbySelectedListener(createLobbySelectedListener());
        return this.lobbiesView;
    }

    /**
     * The ClickTracer exit call is in finally so that tracing stays balanced even when opening the
     * chooser throws.
     */
    class OpenCompanyChooserClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                showCompanyChooser();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Shows the clickable company chooser only when the SMEAppMultiCompanyApproval pilot is on and
     * more than one company is cached. For example, with the pilot on and three companies, the
     * title shows the view model's tab title and the arrow icon opens the chooser; with one
     * company it shows that company's name and no icon. viewModel.setMultiCompany records which
     * mode was chosen.
     */
    private void updateCompanySelector() {
        String name = DiscountApplication.cacheManager.getCurrentCompany().getCompanyName();
        ArrayList<Company> companyList = DiscountApplication.cacheManager.getCompanies();

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.SMEAppMultiCompanyApproval) && companyList.size() > 1) {
            binding.firstIcon.setVisibility(View.VISIBLE);
            binding.titleText.setText(viewModel.getTabTitle(requireContext()));
            viewModel.setMultiCompany(true);
            binding.firstIcon.setImageResource(R.drawable.back_arrow_small);
            binding.firstIcon.setOnClickListener(new ActionsStatusMainFragment.OpenCompanyChooserClickListener());
            binding.titleText.setOnClickListener(new ActionsStatusMainFragment.OpenCompanyChooserClickListener());
            // Builds the spoken label from the title text, so the setText call above must run
            // first or the old title would be announced.
            binding.titleText.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(requireContext(), getString(R.string.accessibility_action_status_companies) + ", " + binding.titleText.getText()));
            binding.titleText.setAlpha(1f);
            binding.secondIcon.setVisibility(View.GONE);
        } else {
            binding.secondIcon.setVisibility(View.GONE);
            binding.titleText.setAlpha(1f);
            binding.titleText.setText(name);
            binding.firstIcon.setVisibility(View.GONE);
            viewModel.setMultiCompany(false);
        }
    }

    /**
     * Used for non-last tabs. It removes the chooser click listeners that updateCompanySelector
     * may have set, so tapping the title stops opening the chooser. When the pilot is on and there
     * are several companies, the second icon instead explains that switching company is not
     * supported here.
     */
    private void updateCompanyLabel() {
        String name = DiscountApplication.cacheManager.getCurrentCompany().getCompanyName();
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.SMEAppMultiCompanyApproval)) {
            binding.firstIcon.setVisibility(View.GONE);
            binding.titleText.setText(name);
            binding.firstIcon.setOnClickListener(null);
            binding.titleText.setOnClickListener(null);
            if (DiscountApplication.cacheManager.getCompanies().size() > 1) {
                binding.secondIcon.setVisibility(View.VISIBLE);
                binding.secondIcon.setOnClickListener(new ActionsStatusMainFragment.CompanyNotSupportClickListener());
            } else binding.secondIcon.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(name);
            binding.firstIcon.setVisibility(View.GONE);
            binding.secondIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming in the dialog runs CompanyChooserCallback, which redraws the selector and reloads
     * the current tab for the newly chosen company. getActivity() must be non-null, so the
     * fragment has to be attached.
     */
    private void showCompanyChooser() {
        CompanyChooserDialog dialog = new CompanyChooserDialog();
        dialog.setConfirmListener(new ActionsStatusMainFragment.CompanyChooserCallback());
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    class CompanyNotSupportClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                new GenericPopupFragment.PopupBuilder(requireContext())
                        .setMessage(getString(R.string.company_not_support))
                        .build()
                        .showDialog(getActivity().getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Checks isAdded before posting, because requireActivity() throws once the fragment is
     * detached. The continue footer appears only when more than one item is selected and the last
     * tab is active. For example, with three items selected on the last tab the label is formatted
     * with "3"; with one item, the footer is hidden and updateTabCount decides whether the section
     * row stays visible.
     */
    private void updateMultiSelectionBar() {
        if(isAdded()){
            requireActivity().runOnUiThread(() -> {
                if (viewModel.getActionsById().size() > 1 && lobbyIndex == lobbyNames.length-1) {
                    binding.sectionLayout.setVisibility(View.VISIBLE);
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    binding.thirdLabel.setText(getString(R.string.action_status_multi_selection_continue, "" + viewModel.getActionsById().size()));
                    binding.thirdLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                    binding.thirdLabel.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.purple_round_button_bg));
                } else {
                    binding.footerLayout.setVisibility(View.GONE);
                    updateTabCount();
                }
            });
        }
    }

    /**
     * Handles taps on the footer. With the STATUS_MULTI_SIGNATURE pilot on, the selection map goes
     * to the navigator first and is cleared afterwards; the adapter is then redrawn and the bar is
     * updated, which hides it because the map is now empty. With the pilot off, a workflow web
     * view opens for the current account instead.
     */
    private class ContinueClickListener implements View.OnClickListener {
        @SuppressLint("LongLogTag")
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.STATUS_MULTI_SIGNATURE)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.google_analytics_action_status_multi_selection_continue_button));
                    bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.PRODUCT_TYPE.getValue(), "TRUE");
                    viewModel.openTransaction(requireContext(), "lobbyTransactionsBtn", bundle);

                    navigator.onSelectionSaved(viewModel.getActionsById());
                    viewModel.getActionsById().clear();
                    adapter.notifyDataSetChanged();
                    updateMultiSelectionBar();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.signatures_ILS_WV_text));
                    bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.PRODUCT_TYPE.getValue(), "TRUE");
                    viewModel.openTransaction(requireContext(), "lobbyTransactionsBtn", bundle);
                    String accountID = DiscountApplication.cacheManager.getCurrentAccount().getAccountID();
                    WebViewUtil.openWorkFlow(getContext(), FormatUtils.trimLeadingZeros(accountID));
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Runs after the user confirms a company: the header is rebuilt first, then the current tab
     * reloads for that company.
     */
    private class CompanyChooserCallback implements CompanyChooserDialog.ConfirmListener {
        @Override
        public void onConfirm() {
            updateCompanySelector();
            actionsController.reselectCurrentTab();
        }
    }

    /**
     * On the last tab, an item that carries a company identity number first becomes the cache
     * manager's current company, so the controller handles the action under that item's company.
     * Items with a null or empty identity leave the current company as it is.
     */
    @Override
    public void onActionClicked(int lobby, ActionsStatusItemClass item) {
        if (lobbyIndex == lobbyNames.length - 1 && item.getCompanyIdentityNumber() != null && !item.getCompanyIdentityNumber().isEmpty()) {
            DiscountApplication.cacheManager.setCurrentCompany(viewModel.findCompanyByIdentity(item.getCompanyIdentityNumber()));
        }
        actionsController.handleActionButton(lobby, item);
    }

    @Override
    public void openItemDetails(ActionsStatusItemClass item) {
        navigator.onItemSelected(item);
    }

    /**
     * Adapter callback for a single row; it stores the selection without sending analytics, unlike
     * onSelectionChanged.
     */
    @Override
    public void onItemSelectionChanged(ActionsStatusItemClass item, HashMap<String, ActionsStatusItemClass> selected) {
        viewModel.setActionsById(selected);
        updateMultiSelectionBar();
    }

    /**
     * Sends a checkbox analytics event only when an adapter exists. COUNT carries the adapter's
     * total row count and METHOD carries the number of selected items; for example, 12 rows with 3
     * selected send "12" and "3". The selection is then stored and the footer updated.
     */
    @Override
    public void onSelectionChanged(HashMap<String, ActionsStatusItemClass> selected) {
        if (adapter != null) {
            Bundle bundle = new Bundle();
            bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                    getString(R.string.google_analytics_action_status_multi_selection_checkbox));
            bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.COUNT.getValue(), "" + adapter.getTotalCount());
            bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.PRODUCT_TYPE.getValue(), "TRUE");
            bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.METHOD.getValue(), "" + selected.size());
            viewModel.openTransaction(requireContext(), "lobbyCheckboxBtn", bundle);
        }
        viewModel.setActionsById(selected);
        updateMultiSelectionBar();
    }

    /**
     * Logs the delete tap, including whether the item's last signer was found, and then opens the
     * abort popup with this fragment as its listener. reloadData runs right after showFragment,
     * without waiting for the popup's answer.
     */
    @Override
    public void onItemDetailClicked(ActionsStatusItemClass item) {
        Bundle bundle = new Bundle();
        bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.delete_ga));
        bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.USERTYPE.getValue(), item.isLastSignerFound() ? "TRUE" : "FALSE");
        viewModel.openTransactionScreen(requireContext(), "lobbydeleteBtn", getString(item.getTitleRes()), bundle);

        ActionsStatusRecyclerItemHandelAbortPopUpFragment fragment = ActionsStatusRecyclerItemHandelAbortPopUpFragment.newInstance(ActionsStatusMainFragment.this, item);
        navigator.showFragment(fragment);
        reloadData();
    }

    /**
     * Reloads the list and opens a draft-abort popup. The right button is labelled "no" and the
     * left button "yes", so onLeftClick performs the deletion of pendingItem and onRightClick does
     * nothing.
     */
    @Override
    public void onItemAmountClicked(ActionsStatusItemClass item) {
        Bundle bundle = new Bundle();
        bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.delete_ga));
        bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.USERTYPE.getValue(), item.isLastSignerFound() ? "TRUE" : "FALSE");
        viewModel.openTransactionScreen(requireContext(), "lobbydeleteBtn", getString(item.getTitleRes()), bundle);
        reloadData();
        pendingItem = item;// Store currently selected item
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setTitleRes(R.string.actions_status_drafts_abort_item_popup_title)
                .setMessageRes(R.string.actions_status_abort_item_drafts_popup_text)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes)
                .setTitleColor(R.color.grey_blue)
                .build();
        popup.setListener(this);
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * The history arrives later through applyHistory, which forwards it to the navigator.
     */
    @Override
    public void onItemLongClicked(ActionsStatusItemClass item) {
        Bundle bundle = new Bundle();
        viewModel.openTransactionScreen(requireContext(), "lobbyOpenItem", getString(item.getTitleRes()), bundle);
        actionsController.selectItemAndLoadHistory(item);
    }

    /**
     * isAdded is checked both before posting and inside the runnable, because the fragment can
     * detach between the two. Passing -1 means the list should not scroll. The custom layout
     * manager makes each row fill the width and wrap its height.
     */
    public void showList(final int scrollToIndex) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.containerLayout.setVisibility(View.GONE);
                        binding.recyclerView.setAdapter(adapter);
                        if (scrollToIndex != -1)
                            binding.recyclerView.smoothScrollToPosition(scrollToIndex);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                            }
                        });
                        // Restore the position the list had before the next page was loaded
                        if (previousItemCount > 0) {
                            // Example: if 10 rows were loaded before the next page, this scrolls
                            // to row 8, the second-to-last previously loaded row. The count is
                            // then reset so that later showList calls do not jump.
                            binding.recyclerView.scrollToPosition(previousItemCount - 2);
                            previousItemCount = 0;
                        }
                    }
                }
            });
        }
    }

    /**
     * The controller results below are forwarded unchanged to the host activity through the
     * navigator.
     */
    @Override
    public void openRevision(String item) {
        navigator.onAccountSelected(item);
    }

    @Override
    public void openTransactionWithAccount(StampsRoundStepLogic.TransactionType currentStep, ActionsStatusItemClass item,  Account selectedAccount) {
        navigator.onStampsRoundWithAccount(currentStep, item, selectedAccount);
    }

    @Override
    public void openTransactionType(StampsRoundStepLogic.TransactionType currentStep, ActionsStatusItemClass item) {
        navigator.onStampsRoundStep(currentStep, item);
    }

    @Override
    public void applyHistory(ActionsStatusItemClass item, GetHistoryTransData data) {
        navigator.onHistoryRequested(item, data);
    }

    /**
     * Uses the general error text in the full-width message view, which replaces the list.
     */
    @Override
    public void showActionUpdateError() {
        showMessage(getString(R.string.general_error2));
    }

    /**
     * Hides only the subtitle line; the list and the message container are left as they are.
     */
    @Override public void hideEmptyView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded())
                    binding.subtitleText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shown when a search matches nothing. Its action button calls reloadData, which clears the
     * search. The container is emptied before the view is added, so the cast of child 0 to
     * NoResultsView refers to the view just built. Focus then moves to the no-results text for
     * screen readers.
     */
    private void showNoResults(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isAdded()){
                    NoResultsView.Builder builder = new NoResultsView.Builder(getActivity())
                            .setImageResId(R.drawable.lobby_tab_network_error_icon)
                            .setActionButtonText(R.string.clear_search)
                            .setActionButtonListener(new ClearSearchClickListener())
                            .setNoResultText(R.string.actions_status_search_no_results);
                    hideEmptyView();
                    binding.containerLayout.removeAllViews();
                    binding.containerLayout.addView(builder.build());
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                    binding.containerLayout.requestFocus();
                    ((NoResultsView)binding.containerLayout.getChildAt(0)).requestNoResultTextFocus();
                }
            }
        });
    }

    private class ClearSearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                reloadData();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Same layout as showNoResults, but it has no action button and shows a caller-supplied
     * string, so the user cannot clear anything from here.
     */
    @Override
    public void showMessage(final String s) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    NoResultsView.Builder builder = new NoResultsView.Builder(getActivity())
                            .setImageResId(R.drawable.lobby_tab_network_error_icon)
                            .setActionButtonVisible(false)
                            .setNoResultText(s);
                    binding.containerLayout.removeAllViews();
                    binding.containerLayout.addView(builder.build());
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Also drops the adapter. A later refreshResults therefore shows no results, and showItems
     * starts with an empty selection. INVISIBLE keeps the subtitle's space in the layout, unlike
     * GONE.
     */
    @Override
    public void showEmptyState(int textResId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    adapter = null;
                    NoResultsView.Builder builder = new NoResultsView.Builder(getActivity())
                            .setImageResId(R.drawable.lobby_tab_network_error_icon)
                            .setActionButtonVisible(false)
                            .setNoResultText(textResId);
                    binding.containerLayout.removeAllViews();
                    binding.containerLayout.addView(builder.build());
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                    binding.subtitleText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Shows the error in the subtitle and leaves the list or message container unchanged.
     */
    @Override
    public void onErrorCode(final int stringId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText(getContext().getResources().getString(stringId));
                }
            }
        });
    }

    /**
     * showProgress makes the loading view visible; startLoading below hides it with INVISIBLE.
     */
    @Override
    public void showProgress() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded())
                    binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void startLoading() {
        if(isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadingView.setVisibility(View.INVISIBLE);
                }
            });
        }

    }

    /**
     * Saves the current row count before the controller refreshes the tab, so showList can restore
     * the scroll position. An adapter must be set on the RecyclerView when this is called.
     */
    @Override
    public void onProceed() {
        previousItemCount = binding.recyclerView.getAdapter().getItemCount();
        actionsController.refreshTab(lobbyIndex);
    }

    /**
     * Copies the current adapter's selection into the new adapter, so selected items survive a
     * reload. The map starts empty on the first load or after showEmptyState has cleared the
     * adapter. The list is shown and scrolled to selectedPosition, where -1 means no scrolling.
     */
    @Override
    public void showItems(ArrayList<ActionsStatusItemClass> list,
                             ArrayList<ActionsStatusItemClass> hiddenList, boolean hadSignable,
                             int selectedPosition) {

        HashMap<String, ActionsStatusItemClass> selectedItems = adapter != null
                ? adapter.getSelectedItems()
                : new HashMap<>();

        adapter = new ActionsStatusAdapter(this, getContext(), list,
                hiddenList, hadSignable, viewModel, selectedItems,
                viewModel.hasMultipleSignableItems(list));

        showList(selectedPosition);
    }

    /**
     * Opens signature handling based on the controller's count of foreign trades per account. With
     * more than one account, the map is passed to an activity started by the host activity with
     * request code 4444, so the result goes to the host activity. With exactly one account, that
     * account's key opens the web view directly. With no accounts, only an error is logged.
     */
    @SuppressLint("LongLogTag")
    private class AccountsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Bundle bundle = new Bundle();
                bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        getString(R.string.signatures_shh_WV_text));
                bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.PRODUCT_TYPE.getValue(), "TRUE");
                viewModel.openTransaction(requireContext(), "lobbyTransactionsBtn", bundle);
                HashMap<String, Integer> accountList = actionsController.countForeignTrades();
                if (accountList.size() > 0) {
                    if (accountList.size() > 1) {
                        DiscountApplication.bannerManager.setInitialized(true);
                        Intent intent = new Intent(ActionsStatusMainFragment.this.getActivity(),
                                ActionsAccountsWvExpandActivity.class);
                        intent.putExtra("ACCOUNTS", accountList);
                        ActionsStatusMainFragment.this.getActivity().startActivityForResult(intent,
                                4444);
                    } else {
                        String accountID = accountList.keySet().iterator().next();
                        WebViewUtil.openValreRoLobby(getContext(), accountID);
                    }
                } else {
                    Log.e("ActionsStatusMain", "OnOpenChooseAccountListener::accountList is empty");
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Hides the one-time information panel that showNoResultsView may have opened.
     */
    @Override
    public void showDefaultLayout() {
        getActivity().runOnUiThread(() -> binding.listLayout.setVisibility(View.GONE));
    }

    public void showLoginError() {
        new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.pop_up_warning_icon)
                .setMessageRes(R.string.errorLogin)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Attached to the fourth icon; it closes that same information panel.
     */
    private class IntermediateInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                binding.listLayout.setVisibility(View.GONE);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Both a missing adapter and an adapter with zero rows lead to the no-results view with its
     * clear-search button. Otherwise the existing rows redraw without scrolling and the list takes
     * focus.
     */
    @Override
    public void refreshResults() {
        getActivity().runOnUiThread(() -> {
            if (isAdded()) {
                if (adapter == null || adapter.getTotalCount() == 0) {
                    showNoResults();
                } else {
                    adapter.notifyDataSetChanged();
                    showList(-1);
                    binding.recyclerView.requestFocus();
                }
            }
        });
    }

    @Override
    public void onAccountUpdated(String item) {
        ActionDetailsFragment fragment =  ActionDetailsFragment.newInstance(item);
        navigator.showFragment(fragment);
    }

    @Override
    public void onItemInfoClicked(ActionsStatusItemClass item) {
        final GenericPopupFragment popup = new GenericPopupFragment
                .PopupBuilder(getActivity())
                .setIcon(R.drawable.notice_icon)
                .setMessageRes(R.string.open_bank_icon_click_title)
                .build();
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Logs an info analytics event for the item's title, then shows a notice whose message is the
     * resource id supplied by the adapter.
     */
    @Override
    public void onItemPositionChanged(ActionsStatusItemClass item, final int resId) {
        Bundle bundle = new Bundle();
        bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.info_ga));
        viewModel.openTransactionScreen(requireContext(), "lobbyImpNoticeBtn", getString(item.getTitleRes()), bundle);
        final GenericPopupFragment popup = new GenericPopupFragment
                .PopupBuilder(getActivity())
                .setIcon(R.drawable.notice_icon)
                .setMessageRes(resId)
                .build();
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Decides whether to show the one-time information panel. It appears only when neither seen
     * flag is set and there are several ILS or foreign debit accounts. Only the
     * multiple-signatures flag is written here, which stops the panel from appearing again. The
     * header text is the combined message when there are several trades of both kinds, the ILS
     * message when only ILS trades are multiple, and the foreign message otherwise.
     */
    @Override
    public void showNoResultsView() {
        getActivity().runOnUiThread(() -> {
            binding.listLayout.setVisibility(View.GONE);
            final PreferencesStore preferencesStore =  PreferencesStore.Companion.getInstance(getContext());
            if (!preferencesStore.getIsSeenMultipleSignatures() && !preferencesStore.getIsSeenILSSignatures()) {
                if (actionsController.hasMultipleIlsDebitAccounts() || actionsController.hasMultipleForeignDebitAccounts()) {
                    binding.listLayout.setVisibility(View.VISIBLE);
                    preferencesStore.setIsSeenMultipleSignatures(true);
                    if (actionsController.hasMultipleIlsTrades() && actionsController.hasMultipleForeignTrades()) {
                        binding.firstLabel.setText(R.string.multipleSignaturesWebViewHeaderText);
                    } else if (actionsController.hasMultipleIlsTrades()){
                        binding.firstLabel.setText(R.string.multipleILSSignaturesWebViewHeaderText);
                    } else binding.firstLabel.setText(R.string.multipleShhSignaturesWebViewHeaderText);
                }
            } else {
                binding.listLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The accounts button row is shown only when there are several foreign debit accounts; it is
     * the view that AccountsClickListener handles.
     */
    @Override
    public void hideHeader() {
        final int visibility = actionsController.hasMultipleForeignDebitAccounts() ? View.VISIBLE : View.GONE;
        binding.buttonsLayout.setVisibility(visibility);
    }

    /**
     * Shows the section row and divider when there are several ILS or foreign debit accounts, and
     * sets the view model's loading flag to match.
     */
    @Override
    public void updateTabCount() {
        requireActivity().runOnUiThread(() -> {
            if (actionsController.hasMultipleIlsDebitAccounts() || actionsController.hasMultipleForeignDebitAccounts()) {
                viewModel.setLoading(true);
                binding.sectionLayout.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                viewModel.setLoading(false);
                binding.sectionLayout.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reuses the same footer and label as the multi-selection continue button, with ILS text and
     * green styling. Whichever of the two updates runs last decides how the footer looks, while
     * ContinueClickListener chooses its action by the pilot flag.
     */
    @Override
    public void updateIlsAccountsFooter() {
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> {
                if (actionsController.hasMultipleIlsDebitAccounts()) {
                    binding.thirdLabel.setText(R.string.signatures_ILS_WV_text);
                    binding.thirdLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_sea_green));
                    binding.thirdLabel.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.white_button_gradient_border));
                    binding.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.footerLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void showAccountUpdateError() {
        new GenericPopupFragment.PopupBuilder(getActivity())
                .setMessageRes(R.string.actions_status_return_for_fix_error_message)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void notifyDataChanged() {
        updateMultiSelectionBar();
    }

    @Override
    public void reloadData() {
        // Takes the search button out of search mode and clears the list and message views before
        // the controller loads the tab again.
        setSearchEnabled(false);
        binding.containerLayout.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(null);
        // userSwitchedTab, set by switchTab, skips exactly the one reload that switch triggers and
        // is then always cleared, so the next reset loads again.
        if (!actionsController.userSwitchedTab) actionsController.switchTab(lobbyIndex);
        actionsController.userSwitchedTab = false;
    }

    /**
     * Called by the controller after an account update succeeds; the popup shows the signer's
     * name.
     */
    @Override
    public void onAccountUpdateSuccess(String signerName) {
        // Creating new instance of the popup.
        final ActionsStatusRecyclerItemAbortSuccessPopUpFragment fragment =
                ActionsStatusRecyclerItemAbortSuccessPopUpFragment.newInstance(this, signerName);
        navigator.showFragment(fragment);
    }

    /**
     * Lets the controller read which tab is currently selected.
     */
    @Override
    public int getLobbyIndex() {
        return lobbyIndex;
    }

    /**
     * A protected factory, so a subclass can supply its own tab callback for createLobbiesView.
     */
    protected ProgressCallback createLobbySelectedListener(){
        return new LobbySelectedListener();
    }

    /**
     * Keeps any existing arguments or attaches an empty Bundle, so getArguments() is non-null
     * afterwards.
     */
    public static ActionsStatusMainFragment newInstance() {
        final ActionsStatusMainFragment fragment = new ActionsStatusMainFragment();
        final Bundle arguments = fragment.getArguments();
        fragment.setArguments(arguments == null ? new Bundle() : arguments);
        return fragment;
    }

    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria(){
        return actionsController.buildSearchCriteria();
    }

    /**
     * With no saved state, the current tab loads fresh with search mode off. Otherwise search mode
     * is turned on and the controller rebuilds the search from the bundle. The binding must
     * already exist.
     */
    public void restoreState(Bundle savedInstanceState){
        if(savedInstanceState == null){
            setSearchEnabled(false);
            binding.recyclerView.setAdapter(null);
            actionsController.switchTab(lobbyIndex);
        }else {
            setSearchEnabled(true);
            actionsController.applySearchCriteria(savedInstanceState);
        }
    }

    /**
     * A host activity that does not implement the navigator leaves it null instead of crashing at
     * attach time.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            navigator = (ActionsStatusNavigator)getActivity();
        } catch (ClassCastException exception) {
            navigator = null;
       }
    }

    /**
     * The order matters here. The view model must exist before the controller that receives it,
     * lobbyNames before the tab strip, and the listeners and company header before switchToLastTab
     * starts loading. needsRefresh is cleared last, so the onResume that follows reloads only if
     * the cache asks for it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (ActionsStatusMainFragmentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.actions_status_main_fragment_layout, null, false);
        // Scoped to the activity, so the selection map and company mode are shared with other
        // fragments of that activity and outlive this fragment's view.
        viewModel = ViewModelProviders.of(requireActivity()).get(ActionsStatusViewModel.class);
        actionsController = new ActionsStatusController(ActionsStatusMainFragment.this, getContext(), viewModel);

        final RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

        final int lobbiesResId = actionsController.getLobbyNamesRes();
        if(lobbiesResId != 0) {
            this.lobbyNames = this.getContext().getResources().getStringArray(lobbiesResId);
            binding.frameLayout.addView(createLobbiesView());
        }

        binding.thirdIcon.setOnClickListener(new CloseClickListener());
        binding.searchButton.setSearchButtonClickListener(new SearchClickListener());
        binding.searchButton.setCleanButtonClickListener(new ClearSearchClickListener());
        binding.buttonsLayout.setOnClickListener(new ActionsStatusMainFragment.AccountsClickListener());
        binding.footerLayout.setOnClickListener(new ActionsStatusMainFragment.ContinueClickListener());
        binding.fourthIcon.setOnClickListener(new IntermediateInfoClickListener());
        viewModel.initSelectCompanies();
        updateCompanySelector();
        lobbyIndex = lobbyNames.length - 1;
        FadeInAnimation.apply(binding.getRoot());
        actionsController.switchToLastTab();
        needsRefresh = false;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh || DiscountApplication.cacheManager.isRefreshNeeded()) {
            actionsController.reselectCurrentTab();
        }
    }

    /**
     * Only when accessibility is enabled, sets the traversal order for the header icon, search
     * button, tab strip and list. The tab strip requests focus after the search button, so the
     * strip is the last focus request made.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
            AccessibilityHelper.performAccessibilityClick(binding.contentLayout, getActivity());
            AccessibilityHelper.setTraversalOrder(binding.thirdIcon, R.id.intermediateInfoLayout, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.searchButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.searchButton.requestFocus();
            AccessibilityHelper.setTraversalOrder(binding.searchButton, R.id.headerExitIcon, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.frameLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.frameLayout.setFocusable(true);
            binding.frameLayout.requestFocus();
            AccessibilityHelper.setTraversalOrder(binding.frameLayout, R.id.searchButtonView, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            AccessibilityHelper.setTraversalOrder(binding.recyclerView, R.id.lobbiesFrameLayout, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Logs the search tap, then asks the navigator to open the advanced search.
     */
    private class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Bundle bundle = new Bundle();
                bundle.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.sarech_ga));
                viewModel.openTransaction(requireContext(), "lobbeSearchBtn", bundle);
                navigator.openAdvancedSearch();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                navigator.close();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Reloads the current tab through the controller, the same call that onResume and the company
     * chooser use.
     */
    public void reload() {
        actionsController.reselectCurrentTab();
    }

    /**
     * Passes the text as an item id to the controller's removeItemById for the current tab,
     * exactly as onAbortConfirmed does.
     */
    public void onSearchText(String text) {
        actionsController.removeItemById(text, lobbyIndex);
    }

    @Override
    public void onAbortConfirmed(String text) {
        actionsController.removeItemById(text, lobbyIndex);
    }

    /**
     * describeContents and writeToParcel are required by one of the implemented listener
     * interfaces. Nothing is written to the parcel, and the class suppresses the ParcelCreator
     * lint warning because it has no CREATOR.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The "yes" button of the draft popup deletes the item stored by the most recent
     * onItemAmountClicked.
     */
    @Override
    public void onLeftClick() {
        actionsController.deleteDraft(pendingItem);
    }

    @Override
    public void onRightClick() {
        // Not used.
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }

    /**
     * Cancelling the popup leaves pendingItem set; the next onItemAmountClicked overwrites it.
     */
    @Override
    public void onPopupCancelled() {

    }

    /**
     * Removes the item object from the current tab through the controller, unlike the id-based
     * removal above.
     */
    public void onItemSelectedForAction(ActionsStatusItemClass item) {
        actionsController.removeItem(item, lobbyIndex);
    }

    @Override public void onAbortRequested(ActionsStatusItemClass item, final boolean value) {
        actionsController.startTransaction(item, value);
    }

    /**
     * Ignored while there is no adapter. When all three values are at their defaults, the list
     * reloads in full; for example, type ALL_TRANSFERS, the all-accounts text and an empty date
     * range. Any other combination, such as a non-empty date range, filters the adapter's rows in
     * place. The account, type and dateRange values must be non-null.
     */
    @Override
    public void applyCriteria(final String type, final String account, final String dateRange) {
        if (adapter != null) {
            // No filters active
            if (account.equals(this.getContext().getResources().getString(R.string.all_accounts)) &&
                    type.equals(ActionsStatusController.AllTransfersType.ALL_TRANSFERS.toString()) &&
                    dateRange.isEmpty()) {
                reloadData();
            } else {
                adapter.applyFilters(type, account, dateRange);
            }
        }
    }

    public void onFilterSet(String type, String account) {
        actionsController.updateTransactionAccount(type, account);
    }

    /**
     * Must be called after onCreateView, since it goes through the binding.
     */
    public void setSearchEnabled(boolean isSearch) {
        this.binding.searchButton.setSearchProperties(isSearch);
    }
}
