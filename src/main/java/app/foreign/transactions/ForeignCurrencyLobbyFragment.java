/*
 * Builds the foreign-currency world screen: a header that shows the linked-account balance, a set
 * of tabbed lobbies, a currency search child fragment, and quick links that open action pages.
 * refreshLobby is the main entry point. It mounts the search fragment, takes linked accounts from
 * the cache or the network, shows the current lobby, and then runs any action that was passed to
 * newInstance. Network callbacks can arrive off the UI thread or after the fragment is detached,
 * so most UI work is posted with runOnUiThread and checks isAdded again inside.
 * selectedLobbyIndex, lobbies, binding and summaryView come from the base class and are shared by
 * all of these paths.
 */
package app.foreign.transactions;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.PilotScreenMapper;
import app.livedata.ResponseObserver;
import app.loans.lobby.BaseLoansLobby;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.CurrencyRatesData;
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse;
import com.evnovia.discount_business.data.Foreign.ForeignAccountsRequest;
import com.evnovia.discount_business.network.requests.Foreign.CALinkedAccountsDetailsRequest;
import com.evnovia.discount_business.network.requests.Foreign.RestrictionSignsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BannerManager;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.ui.WorldLobbyFragment;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.credit_cards.ItemSpacingDecoration;
import com.evnovia.discount_business.ui.foreign_account.ExchangeRatesExpandActivity;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenActivity;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItem;
import com.evnovia.discount_business.ui.views.WorldSummaryView;
import com.evnovia.discount_business.utils.SsoLauncher;
import com.evnovia.discount_business.utils.WebViewUtil;

import java.util.List;

/**
 * Implements three callback roles so that the search fragment and the lobbies can report back:
 * search text changes, the exchange-rate date, and lobby view states such as loading, empty and
 * container visibility.
 */
public class ForeignCurrencyLobbyFragment extends WorldLobbyFragment implements CurrencyDescriptionFragment.SearchListener,
        CurrencyRatesLobby.CurrencyRatesView, BaseLoansLobby.LobbyView {

    /**
     * Set from the arguments in newInstance. performPendingAction consumes it at the end of
     * refreshLobby and resets it, so it fires at most once per value.
     */
    private ActionBannerTab.MenuAction pendingAction = ActionBannerTab.MenuAction.NO_ACTION;
    /**
     * Replaced with a new instance on every refreshLobby. showExchangeDate and retryRequest
     * dereference it, and the field is null until refreshLobby's UI-thread block has run.
     */
    private CurrencyDescriptionFragment currencyListFragment;

    /**
     * onLobbyChanged compares selectedLobbyIndex with ExchamgeRates.ordinal(). That test matches
     * the rates lobby only while initLobbies adds lobbies in this same order and the rates pilot
     * is enabled.
     */
    public enum ForeignLobbyTab {ForeignMoreInfo, ExchamgeRates, LastTransactions}

    /**
     * Both values are read from the arguments, and null args keep the defaults (index 0 from the
     * int field, NO_ACTION). For example, InitialLobby 1 and InitialLobbyAction equal to
     * ForeignCurrencyTransfers.ordinal() give selectedLobbyIndex 1 and a pending transfers launch.
     */
    public static ForeignCurrencyLobbyFragment newInstance(Bundle args) {

        ForeignCurrencyLobbyFragment instance = new ForeignCurrencyLobbyFragment();

        if (args != null) {

            instance.selectedLobbyIndex = args.getInt("InitialLobby", -1);

            // The stored value is an enum ordinal. It must lie within MenuAction.values(), or the
            // array lookup on the next line throws ArrayIndexOutOfBoundsException.
            int actionSerial = args.getInt("InitialLobbyAction", ActionBannerTab.MenuAction.NO_ACTION.ordinal());

            instance.pendingAction = ActionBannerTab.MenuAction.values()[actionSerial];

        }

        return instance;

    }

    @Override
    public void onStart() {

        super.onStart();

    }

    @Override
    public void onStop() {

        super.onStop();

    }

    /**
     * May be called from the LiveData observer or directly from the cached path, so all of its
     * work is posted to the UI thread.
     */
    private void handleRestrictionSigns(final ForeignAccountRestrictionResponse response) {

        requireActivity().runOnUiThread(new Runnable() {

            @Override

            public void run() {

                hideLobbyLoading();

                // A null response, including a failure that carries no result, falls to the else
                // branch. That branch opens the payment-orders page, so the user always gets one
                // of the two destinations.
                if (response != null && response.isForeignFlag()) {

                    openAction(ActionBannerTab.MenuAction.ValreRoReceipts, new Bundle());

                } else {

                    launchAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.ForeignPaymentOrders), getString(ActionBannerTab.MenuAction.ForeignPaymentOrders.getDisplayName()));

                }

            }

        });

    }

    /**
     * Only ForeignPaymentOrders takes a detour, through the restriction check. The other listed
     * actions launch their page directly, and any unlisted action, NO_ACTION included, matches no
     * case and does nothing.
     */
    private void performPendingAction() {

        switch (pendingAction) {

            case ForeignPaymentOrders:

                requestRestrictionSigns();
                break;

            case ForeignCurrencyQuotationRate:

                launchAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.ForeignCurrencyQuotationRate), getString(ActionBannerTab.MenuAction
                        .ForeignCurrencyQuotationRate.getDisplayName()));

                break;

            case ForeignCurrencyDepositsCheck:

                launchAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.ForeignCurrencyDepositsCheck), getString(ActionBannerTab.MenuAction
                        .ForeignCurrencyDepositsCheck.getDisplayName()));

                break;

            case ForeignCurrencyTransfers:

                launchAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.ForeignCurrencyTransfers), getString(ActionBannerTab.MenuAction
                        .ForeignCurrencyTransfers.getDisplayName()));

                break;

            case ForeignCurrencyFinancialInstruments:

                launchAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.ForeignCurrencyFinancialInstruments), getString
                        (ActionBannerTab.MenuAction.ForeignCurrencyFinancialInstruments.getDisplayName()));

                break;

            case ForeignCurrencyTazrim:

                launchAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.ForeignCurrencyTazrim), getString(ActionBannerTab.MenuAction
                        .ForeignCurrencyTazrim.getDisplayName()));

                break;

        }

        // Cleared after dispatch so that a later refreshLobby does not relaunch the same page.
        pendingAction = ActionBannerTab.MenuAction.NO_ACTION;

    }

    /**
     * Resolves the action to a screen, then chooses the route by that screen's pilot flag. Enabled
     * opens the filtered web page for the current account ID, and disabled starts an SSO launch
     * keyed by the screen's action page key. title is passed through unchanged on both routes.
     */
    private void launchAction(ActionBannerTab.MenuAction action, String title) {

        if (PilotScreenMapper.isPilotEnabled(PilotScreenMapper.resolveScreen(action)))

            WebViewUtil.openFilteredActionPageFromContext(getContext(),

                    DiscountApplication.cacheManager.getCurrentAccount().getAccountID(), PilotScreenMapper.resolveScreen(action), title);

        else

            new SsoLauncher(getSupportActivity(),

                    PilotScreenMapper.resolveScreen(action).getActionPageKey(), null, title, true, false).launch();

    }

    /**
     * Loading is shown first and hidden by handleRestrictionSigns on either path. On a cache hit
     * nothing is ever posted to responseData, because only the request receives that object, so
     * the observer registered below stays silent.
     */
    private void requestRestrictionSigns() {

        showLobbyLoading();

        androidx.lifecycle.MutableLiveData<app.livedata.ResponseHolder<ForeignAccountRestrictionResponse>> responseData = new androidx.lifecycle.MutableLiveData<>();

        // A cached restriction is answered right away without a network round trip.
        if (DiscountApplication.cacheManager.getForeignAccountRestriction() != null) {

            hideLobbyLoading();
            handleRestrictionSigns(DiscountApplication.cacheManager.getForeignAccountRestriction());

        } else {

            RestrictionSignsRequest request = new RestrictionSignsRequest(responseData);
            request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());

            DiscountApplication.networkManager.sendAsync(request);

        }

        // The observer is bound to this fragment's lifecycle, so results that arrive while it is
        // stopped are delivered only when it becomes active again.
        responseData.observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<ForeignAccountRestrictionResponse>() {

            @Override

            public void onFail(BaseResponseData.DiscountResponseError error, ForeignAccountRestrictionResponse result) {

                // Failure takes the same route as success. With a null result this opens the
                // payment-orders page rather than the receipts action.
                handleRestrictionSigns(result);

            }

            @Override

            public void onSuccess(ForeignAccountRestrictionResponse data) {

                handleRestrictionSigns(data);

            }

        }));

    }

    /**
     * Receives the linked-accounts response from requestLinkedAccounts. Both outcomes end by
     * hiding the loading indicator, and failure also shows the no-results state.
     */
    private class LinkedAccountsListener implements CALinkedAccountsDetailsRequest.CALinkedAccountsDetailsListener {

        @Override

        public void onCALinkedAccountsDetailsFailed(BaseResponseData.DiscountResponseError error) {

            showLobbyNoResults();
            hideLobbyLoading();

        }

        @Override

        public void onCALinkedAccountsDetailsReceived(CALinkedAccountsDetailsData data) {

            // Must run before updateSummaryFromAccounts, which reads the accounts back from
            // cacheManager and not from this parameter.
            DiscountApplication.cacheManager.setLinkedAccounts(data);

            updateSummaryFromAccounts();

            // The outer isAdded check guards getActivity(), which can be null once the fragment is
            // detached. The inner check covers a detach between posting and running.
            if (isAdded())

                getActivity().runOnUiThread(new Runnable() {

                    @Override

                    public void run() {

                        if (!isAdded())

                            return;

                        // selectedLobbyIndex must point at an existing entry in lobbies here, or
                        // get throws IndexOutOfBoundsException.
                        lobbies.get(selectedLobbyIndex).onShown();

                        hideLobbyLoading();

                    }

                });

        }

    }

    /**
     * Loading stays visible until LinkedAccountsListener hides it, in either the success or the
     * failure callback.
     */
    private void requestLinkedAccounts() {

        showLobbyLoading();

        CALinkedAccountsDetailsRequest request = new CALinkedAccountsDetailsRequest(new LinkedAccountsListener());
        request.setParams(new ForeignAccountsRequest(DiscountApplication.cacheManager.getCurrentAccountId(), "True", null));

        DiscountApplication.networkManager.sendAsync(request);

    }

    /**
     * Walks the cached data from root to main account block to the first entry to its summary, and
     * stops quietly at any null step. hideLobbyLoading runs at the end in every case.
     */
    private void updateSummaryFromAccounts() {

        if (!isAdded())

            return;

        getActivity().runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (!ForeignCurrencyLobbyFragment.this.isAdded())

                    return;

                // Read from the cache, so it reflects whatever was last stored by
                // LinkedAccountsListener or an earlier load.
                CALinkedAccountsDetailsData data = DiscountApplication.cacheManager.getLinkedAccounts();

                if (data != null) {

                    CALinkedAccountsDetailsData.AccountDetailsRoot root = data.getCALinkedAccountsDetails();

                    if (root != null) {

                        CALinkedAccountsDetailsData.MainAccountBlock block = root.getMainAccountBlock();

                        if (block != null) {

                            List<CALinkedAccountsDetailsData.MainAccountEntry> blockList = block.getMainAccountEntry();

                            if (blockList != null && !blockList.isEmpty()) {

                                // This takes only the first entry. An empty list is skipped by
                                // the check above.
                                CALinkedAccountsDetailsData.MainAccountEntry entry = blockList.get(0);

                                if (entry != null) {

                                    CALinkedAccountsDetailsData.AccountSummary summary = entry.getSummary();

                                    if (summary != null) {

                                        String currency = summary.getSummaryCurrencySymbol();
                                        String amount = summary.getTotalBalance();

                                        summaryView.setAmount(amount, currency);

                                    }

                                    // Built even when summary is null, from whatever title, amount
                                    // and subtitle the view already holds. The parts are joined
                                    // with "\n. " separators.
                                    String description = ForeignCurrencyLobbyFragment.this.summaryView.getTitle() + "\n. "
                                            + ForeignCurrencyLobbyFragment.this.summaryView.getAmount() + "\n. " + ForeignCurrencyLobbyFragment.this.summaryView
                                            .getSubtitleTextForAccessibility() + "\n. ";

                                    summaryView.setContentDescription(description);

                                }

                            }

                        }

                    }

                }

                hideLobbyLoading();

            }

        });

    }

    /**
     * Inflated with no parent. Other methods reach this view through the inherited summaryView
     * field, which is assigned here.
     */
    @Override

    protected View createHeaderView(LayoutInflater inflater) {

        // With no parent, layout params from the XML root are not applied at inflation time.
        summaryView = (WorldSummaryView) inflater.inflate(R.layout.world_title_view, null);

        summaryView.setTitle(getString(R.string.foreign_currency_label));

        summaryView.setSubtitleText(getString(R.string.foreign_currency_world_subtitle));
        summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.grey_blue));
        summaryView.setSubtitleUnderLineVisibillity(View.GONE);
        summaryView.setSubtitleClickListener(null);

        return summaryView;

    }

    /**
     * Inside the posted block the order is: mount the search fragment hidden, show loading, set up
     * the info icon, load or reuse the accounts, add spacing, and finally run the pending action.
     */
    @Override

    protected void refreshLobby(boolean calledFromEntitlement) {

        super.refreshLobby(calledFromEntitlement);

        if (!isAdded())

            return;

        getActivity().runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (!ForeignCurrencyLobbyFragment.this.isAdded())

                    return;

                // A new fragment each call. replace on the next line swaps out any previous one in
                // the same container.
                currencyListFragment = CurrencyDescriptionFragment.newInstance();

                currencyListFragment.setSearchListener(ForeignCurrencyLobbyFragment.this);

                // Uses the activity's support fragment manager, not the child fragment manager,
                // with the container id taken from this fragment's binding.
                getActivity().getSupportFragmentManager().beginTransaction()

                        .replace(binding.childFragmentContainer.getId(), currencyListFragment)

                        .commit();

                // The search list starts hidden. showLobbyContainer and hideLobbyContainer toggle it later.
                binding.childFragmentContainer.setVisibility(View.GONE);

                showLobbyLoading();

                summaryView.setInfoIconClickListener(new InfoIconClickListener(false, getString(R.string.foreign_currency_label), getString(R.string
                        .info_icon_foreign), null, null));
                summaryView.setInfoIconContentDescription(getString(R.string.foreign_account_world_label));
                summaryView.setInfoIconVisibility(true);

                // Without cached accounts, the summary update and onShown happen later in
                // LinkedAccountsListener. With cached accounts, both run right here.
                if (DiscountApplication.cacheManager.getLinkedAccounts() == null) {

                    requestLinkedAccounts();

                } else {

                    updateSummaryFromAccounts();

                    lobbies.get(selectedLobbyIndex).onShown();

                }

                // The host activity must be an ActionBannerTab, or this cast throws
                // ClassCastException.
                ActionBannerTab activity = (ActionBannerTab) getActivity();

                // The cast applies to the dimension before doubling. For example, toolBarHeight 56
                // and a margin of 16.7 give 56 + 16 * 2 = 88.
                int padding = activity.toolBarHeight + (int) getResources().getDimension(R.dimen.floating_button_margin) * 2;

                RecyclerView.ItemDecoration decoration = new ItemSpacingDecoration(padding);
                ForeignCurrencyLobbyFragment.this.binding.recyclerList.addItemDecoration(decoration);

                // Runs last, after the lobby and header are set up. A payment-orders action may
                // then show loading again for the restriction check.
                performPendingAction();

            }

        });

    }

    /**
     * Called by the rates lobby. It forwards the date to the search fragment's description on the
     * UI thread.
     */
    @Override

    public void showExchangeDate(final String date) {

        if (!isAdded())

            return;

        getActivity().runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (isAdded())

                    currencyListFragment.setExchangeDescription(date);

            }

        });

    }

    /**
     * The first lobby is always ForeignCurrencyLobby. The other two depend on pilot flags, so the
     * list holds one to three entries and positions shift when the rates lobby is left out.
     */
    @Override

    protected void initLobbies() {

        super.initLobbies();

        lobbies.add(new ForeignCurrencyLobby(this, this, getContext()));

        // The fragment acts as both the rates lobby's host and its view, and receives
        // showExchangeDate from it.
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ForeignCurrencyRatesLobby)) {

            CurrencyRatesLobby currencyRatesLobby = new CurrencyRatesLobby(this, getContext());

            currencyRatesLobby.setView(this);

            lobbies.add(currencyRatesLobby);

        }

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.LastForeignCurrencyTransactionsLobby))

            lobbies.add(new ForeignLastTransactionsLobby(this, getContext()));

    }

    @Override

    public int getLayoutId() {

        return R.string.foreigns;

    }

    @Override

    public void setHeaderTitle(String title) {

    }

    public void onCancel3() {

    }

    /**
     * Retrying only clears the search field of the child fragment and sends nothing here.
     */
    @Override

    public void retryRequest() {

        currencyListFragment.clearSearch();

    }

    /**
     * Rewires the listeners, then rebuilds the list on the UI thread. All decorations are removed
     * first so that repeated calls do not stack spacing, the rates tab gets its own decoration,
     * and the spacing decoration is added last. The list takes the place of the quick links, which
     * showLoading also puts up when the rates lobby is shown.
     */
    @Override

    public void onLobbyChanged(ContextualActionHandler controller) {

        // Both listeners are attached to the controller before the isAdded check, so they are
        // wired even if the fragment has already been detached.
        super.onLobbyChanged(controller);

        controller.setSelectionListener(new ContextualItemListener());

        controller.setActionListener(new LobbyItemClickListener());

        if (!isAdded())

            return;

        getActivity().runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (!ForeignCurrencyLobbyFragment.this.isAdded())

                    return;

                // Removes every decoration, including the spacing that refreshLobby added.
                while (binding.recyclerList.getItemDecorationCount() > 0)

                    binding.recyclerList.removeItemDecorationAt(0);

                // Only the rates tab gets the decoration that its lobby creates, and it is added
                // before the spacing decoration.
                if (selectedLobbyIndex == ForeignLobbyTab.ExchamgeRates.ordinal()) {

                    RecyclerView.ItemDecoration decoration = lobbies.get(selectedLobbyIndex).createItemDecoration(getContext());

                    binding.recyclerList.addItemDecoration(decoration);

                }

                binding.recyclerList.setVisibility(View.VISIBLE);

                // Same formula as in refreshLobby, except that toolBarHeight is read through the
                // class name here.
                int padding = ActionBannerTab.toolBarHeight + (int) getResources().getDimension(R.dimen.floating_button_margin) * 2;

                RecyclerView.ItemDecoration decoration = new ItemSpacingDecoration(padding);

                ForeignCurrencyLobbyFragment.this.binding.recyclerList.addItemDecoration(decoration);

                binding.progressFrame.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);

                binding.recyclerList.setAdapter((ContextualActionAdapter) controller);

                // The override makes each row default to full width and wrapped height when the
                // adapter supplies no layout params.
                binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()) {

                    @Override

                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {

                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView
                                .LayoutParams.WRAP_CONTENT);

                    }

                });

            }

        });

    }

    /**
     * Shows a placeholder balance and clears the subtitle, then rebuilds the accessibility text
     * and calls onPrepareContent.
     */
    @Override

    public void showLobbyEmpty() {

        super.showLobbyEmpty();

        if (!isAdded())

            return;

        getActivity().runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (!isAdded())

                    return;

                // An empty subtitle and "--" as the amount, with no currency.
                summaryView.setSubtitleText("");
                summaryView.setAmount("--", "");

                // Uses plain "\n" separators, unlike the "\n. " used in updateSummaryFromAccounts.
                String description = summaryView.getTitle() + "\n" + summaryView.getAmount() + "\n" + summaryView.getSubtitleTextForAccessibility() + "\n";

                summaryView.setContentDescription(description);

                onPrepareContent();

            }

        });

    }

    @Override

    protected BannerManager.BannerType getWorldRequest() {

        return BannerManager.BannerType.Float_Foreign;

    }

    @Override

    protected BannerManager.BannerType getPendingRequest() {

        return BannerManager.BannerType.Tab_Foreign;

    }

    /**
     * Switches tabs, or reloads the current tab when force is true. The old lobby is hidden, the
     * index is updated, and the new lobby is shown on the UI thread.
     */
    @Override

    protected void loadLobby(final int index, boolean force) {

        // Selecting the tab that is already shown does nothing unless force is set.
        if (selectedLobbyIndex != index || force) {

            binding.recyclerList.setAdapter(null);

            binding.childFragmentContainer.setVisibility(View.GONE);

            // The range check skips onHide for an index that points at no lobby, such as -1 from
            // newInstance. For example, loadLobby(0, false) from index -1 just sets 0 and shows
            // it.
            if (selectedLobbyIndex < lobbies.size() && selectedLobbyIndex >= 0)

                lobbies.get(selectedLobbyIndex).onHide();

            // Updated before updateSearchVisibility and onLobbySelected, which may read the new
            // value.
            selectedLobbyIndex = index;

            updateSearchVisibility();

            onLobbySelected(lobbies.get(index));

            getActivity().runOnUiThread(new Runnable() {

                @Override

                public void run() {

                    if (!ForeignCurrencyLobbyFragment.this.isAdded())

                        return;

                    lobbies.get(index).onShown();

                }

            });

        }

    }

    @Override

    public String getProcessName() {

        String process;

        process = getString(R.string.google_analytics_banner_lobby_foreignCurrencyLobby);

        return process;

    }

    /**
     * Hides the search fragment's container on the UI thread and skips it if the fragment is
     * detached. The call that shows it mirrors this one.
     */
    @Override

    public void hideLobbyContainer() {

        if (!isAdded())

            return;

        getActivity().runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (isAdded())

                    binding.childFragmentContainer.setVisibility(View.GONE);

            }

        });

    }

    /**
     * Shows the search fragment's container, with the same isAdded checks as hideLobbyContainer.
     */
    @Override

    public void showLobbyContainer() {

        if (!isAdded())

            return;

        getActivity().runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (isAdded())

                    binding.childFragmentContainer.setVisibility(View.VISIBLE);

            }

        });

    }

    /**
     * Hides only the quick-links layout and leaves the list and progress frame untouched.
     */
    @Override

    public void hideLoading() {

        binding.contentLayout.setVisibility(View.GONE);

    }

    /**
     * Shows the quick links in place of the list (the fifth too, which the layout keeps hidden until
     * a world shows it) and wires every quick link to launchAction with its own action and label
     * text.
     */
    @Override

    public void showLoading() {

        // The binding names do not match what they carry: emptyLayout/emptyText hold the
        // quotation-rate link, listLayout/headerText deposits check, filterLayout/bodyText
        // transfers, headerLayout/footerText financial instruments, and bodyLayout/listText
        // Tazrim.
        binding.recyclerList.setVisibility(View.GONE);
        binding.progressFrame.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        QuickLinkClickListener currencyQuotationRateLinkClickListener = new QuickLinkClickListener(ActionBannerTab.MenuAction.ForeignCurrencyQuotationRate,
                getString(R.string
                        .foreign_currency_quotation_rate_link));

        // The whole layout is the click target, and the text view only shows the label.
        binding.emptyLayout.setVisibility(View.VISIBLE);

        binding.emptyLayout.setOnClickListener(currencyQuotationRateLinkClickListener);
        binding.emptyText.setText(getString(R.string.foreign_currency_quotation_rate_link));

        QuickLinkClickListener currencyDepositsCheckLinkClickListener = new QuickLinkClickListener(ActionBannerTab.MenuAction.ForeignCurrencyDepositsCheck, getString
                (R.string.foreign_currency_deposits_check_link));

        binding.listLayout.setOnClickListener(currencyDepositsCheckLinkClickListener);
        binding.headerText.setText(getString(R.string.foreign_currency_deposits_check_link));

        QuickLinkClickListener currencyTransfersLinkClickListener = new QuickLinkClickListener(ActionBannerTab.MenuAction.ForeignCurrencyTransfers, getString(R
                .string.foreign_currency_transfers_link));

        binding.filterLayout.setOnClickListener(currencyTransfersLinkClickListener);
        binding.bodyText.setText(getString(R.string.foreign_currency_transfers_link));

        QuickLinkClickListener currencyInstrumentsLinkClickListener = new QuickLinkClickListener(ActionBannerTab.MenuAction.ForeignCurrencyFinancialInstruments,
                getString(R.string
                        .foreign_currency_financial_instruments_link));

        binding.headerLayout.setOnClickListener(currencyInstrumentsLinkClickListener);
        binding.footerText.setText(getString(R.string.foreign_currency_financial_instruments_link));

        QuickLinkClickListener currencyTazrimLinkClickListener = new QuickLinkClickListener(ActionBannerTab.MenuAction.ForeignCurrencyTazrim, getString(R
                .string.foreign_currency_tazrim_link));

        // The Tazrim link gets its click listener after its layout is made visible.
        binding.bodyLayout.setVisibility(View.VISIBLE);
        binding.bodyLayout.setOnClickListener(currencyTazrimLinkClickListener);
        binding.listText.setText(getString(R.string.foreign_currency_tazrim_link));

    }

    @Override

    public void showContent() {

    }

    @Override

    protected ProgressCallback createLobbySelectedListener() {

        return new LobbySelectionListener();

    }

    @Override

    public void showInfoDialog(String path, String page) {

    }

    /**
     * Resets the lobby, shows the list instead of the progress frame, and enables scrolling again.
     */
    @Override

    public void onHeaderReady() {

        onLobbyReset();

        binding.recyclerList.setVisibility(View.VISIBLE);
        binding.progressFrame.setVisibility(View.GONE);

        setScrollEnabled(Boolean.TRUE);

    }

    public void onEmpty() {

    }

    /**
     * Scrolls the header down first. The query is applied only when the animation ends, in
     * SummaryAnimationListener.
     */
    @Override

    public void onSearchChanged(String text) {

        animateScrollDown(new SummaryAnimationListener(text));

    }

    /**
     * Fixed at 2, whatever number of lobbies initLobbies added.
     */
    @Override

    public int getLobbyCount() {

        return 2;

    }

    /**
     * Routes clicks from lobby rows to detail activities. The extras keys used here are the ones
     * the target activities read.
     */
    private class LobbyItemClickListener implements ContextualActionHandler.ItemActionCallback {

        @Override

        public void onActionResult(Object data, Bundle result) {

            // Assumes that action results come from currency-rate rows; any other data type throws
            // ClassCastException here.
            CurrencyRatesData.CurrencyEntryClass expandItem = (CurrencyRatesData.CurrencyEntryClass) data;

            Intent intent = new Intent(getContext(), ExchangeRatesExpandActivity.class);
            intent.putExtra("expandItem", expandItem);
            // result must not be null. The currency type is copied from its "currType" entry into
            // the "currencyType" extra.
            intent.putExtra("currencyType", result.getString("currType"));
            startActivity(intent);

        }

        @Override

        public void onLobbyItemClicked(InnerLobbyScreenItem innerLobbyScreenItem) {

            Intent intent = new Intent(getContext(), InnerLobbyScreenActivity.class);
            intent.putExtra("interExpandItem", innerLobbyScreenItem);
            startActivity(intent);

        }

        @Override

        public void onExpandableItemClicked(ExpandableItem item, int c) {

        }

    }

    /**
     * Carries the search text to the end of the scroll animation, then filters the list.
     */
    private class SummaryAnimationListener implements Animator.AnimatorListener {

        private final String text;

        public SummaryAnimationListener(String text) {

            this.text = text;

        }

        @Override

        public void onAnimationStart(Animator animation) {

        }

        @Override

        public void onAnimationEnd(Animator animation) {

            // Assumes the list currently shows a CurrencyRatesAdapter, meaning the rates lobby is
            // active. Another adapter fails the cast, and a null adapter fails on setQuery.
            CurrencyRatesAdapter adapter = (CurrencyRatesAdapter) binding.recyclerList.getAdapter();
            adapter.setQuery(text);
            adapter.refresh();
            binding.recyclerList.getAdapter().notifyDataSetChanged();

        }

        @Override

        public void onAnimationCancel(Animator animation) {

        }

        @Override

        public void onAnimationRepeat(Animator animation) {

        }

    }

    /**
     * Turns progress or tab callbacks from the base class into non-forced lobby loads.
     */
    private class LobbySelectionListener implements ProgressCallback {

        @Override

        public boolean isReady() {

            // Always reports not ready.
            return false;

        }

        @Override

        public void onProgress(int index) {

            // Not forced, so a callback for the tab that is already selected is ignored by
            // loadLobby.
            loadLobby(index, false);

        }

    }

    /**
     * Opens the detail screen for a contextual item, passing the item as the "expandItem" extra.
     */
    private class ContextualItemListener implements ContextualActionHandler.ItemSelectionCallback {

        @Override

        public void onItemSelected(ContextualItemInterface data, int itemId) {

            Intent intent = new Intent(getContext(), ContextualItemActivity.class);
            intent.putExtra("expandItem", data);
            // The result comes back through onActivityResult under request code 8888.
            startActivityForResult(intent, 8888);

        }

    }

    /**
     * Launches the action and label that were bound when showLoading created it.
     */
    private class QuickLinkClickListener implements View.OnClickListener {

        private ActionBannerTab.MenuAction action;
        private String linkText;

        QuickLinkClickListener(ActionBannerTab.MenuAction action, String linkText) {

            this.action = action;
            this.linkText = linkText;

        }

        @Override

        public void onClick(View v) {

            // Enter and exit bracket the launch. The finally block runs exit even if launchAction
            // throws.
            tracing.ClickTracer.onClickEnter(v);

            try {

                launchAction(action,linkText);

            } finally {

                tracing.ClickTracer.onClickExit();

            }

        }

    }

}
