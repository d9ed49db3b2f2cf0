/*
 * Runs the current-account screen: a summary header showing balance and credit limit above a tab
 * row of lobbies, each of which fills a shared list when selected. initLobbies builds the lobby
 * list, loadLobby and the navigation listener switch between entries, and lobbies report back
 * through onLobbyChanged, showLobbyEmpty and the loading callbacks, most of which post their view
 * work to the UI thread. When an account change carries an account list, the fragment enters an
 * aggregation mode. In that mode the last lobby lists transactions across those accounts, and
 * moving to any other lobby first asks the user to return to a single account. Balance and limit
 * come from the account session in the application's cache manager, which is fetched when it is
 * absent.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;
import app.attrs.TransferUtils;
import app.cashflow.FinancialSummaryViewModel;
import app.quadedex.QuadeDexLobby;
import app.format.FormatUtils;
import app.loans.lobby.BaseLoansLobby;
import elrefen.ElreFenLobby;
import app.standingorders.ui.AccountViewModel;
import app.standingorders.ui.OshMoreInfoLobby;
import app.standingorders.ui.StandingOrdersLobby;
import tracing.ClickTracer;
import app.accounts.transactions.LastTransactionsLobby;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BannerManager;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.ui.WorldLobbyFragment;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItemActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.evnovia.discount_business.ui.views.WorldSummaryView;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.SsoLauncher;
import com.evnovia.discount_business.utils.WebViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CurrentAccountFragment extends WorldLobbyFragment implements BaseLoansLobby.LobbyView {

    /**
     * Target lobby index remembered while the switch-account popup is open, so the popup's
     * right-button handler can show that lobby once the user agrees.
     */
    private int savedLobbyIndex = 0;
    /**
     * True while the last lobby lists transactions across several accounts. onAccountChanged sets
     * it, the switch-back paths clear it, and canShowBanner and the navigation listener read it to
     * gate banners and lobby changes.
     */
    private boolean aggregationMode = false;
    /**
     * Ordinal of a ChecksLobby.CheckType handed to ChecksLobby in initLobbies; newInstance sets it
     * and defaults it to ChecksDeposit.
     */
    private int defaultCriteria;
    /**
     * Accounts for aggregation mode as received in the account-change intent. It is null outside
     * that mode and is copied into the cache manager each time it changes.
     */
    private ArrayList<Account> accountList;
    private AccountViewModel viewModel;
    /**
     * One-shot action run by handleInitialAction after content loads, then reset to NO_ACTION so
     * later loads do not repeat it.
     */
    private ActionBannerTab.MenuAction initialLobbyAction = ActionBannerTab.MenuAction.NO_ACTION;

    @Override
    public void hideLoading() {
        // Hides the content layout that showLoading fills with action links.
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLobbyCount() {
        // Fixed at 4, independent of how many entries initLobbies puts into lobbies.
        return 4;
    }

    @Override
    public void setHeaderTitle(String title) {

    }

    @Override
    public void showInfoDialog(String title, String message) {

    }

    /**
     * Listed in the same order in which initLobbies adds lobbies, so an ordinal equals a list
     * index only when every pilot-gated lobby before it was added.
     */
    public enum CurrentAccountLobbyType {
        OshMoreInfo,
        QuadeDexLobby,
        CurrentAccountElreFen,
        PayedBills,
        Salaries,
        StandingOrder,
        Transfers,
        Checks,
        CurrentAccountTransactions
    }

    /**
     * Opens the credit frame screen when the credit-limit subtitle is tapped; it is attached only
     * when the limit is above zero.
     */
    private class CreditFrameClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Enter and exit wrap the click in try/finally, so the tracer's exit runs even if
            // starting the activity throws.
            ClickTracer.onClickEnter(v);

            try {
                Intent myIntent = new Intent(getContext(), CreditFrameActivity.class);
                startActivity(myIntent);
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    /**
     * Replaces the last lobby according to the aggregation mode and shows the lobby at the given index.
     */
    private void replaceLastLobbyWithAccountList(int badgeIndex) {

        // Both branches first reload the lobby at selectedLobbyIndex, then drop the last lobby and
        // append a fresh one, so the list must not be empty and selectedLobbyIndex must be valid.
        // badgeIndex is read after the swap; onAccountChanged passes lobbies.size() - 1, which
        // then names the new last lobby.
        if (aggregationMode) {

            lobbies.get(selectedLobbyIndex).reload();
            lobbies.remove(lobbies.size() - 1);
            // The aggregated lobby gets the account list, and the header drops the credit-limit
            // amount. It shows the aggregation title in grey with no underline and no click
            // action, and search is hidden.
            lobbies.add(new LastTransactionsLobby(this, getContext(), accountList));
            binding.recyclerList.setAdapter(null);
            hideLobbyMessage();
            lobbies.get(badgeIndex).onShown();
            binding.searchButton.setVisibility(View.INVISIBLE);
            summaryView.setSubtitleText(getString(R.string.aggregation_lobby_summery_title));
            summaryView.setSubtitleAmount("", "");
            summaryView.hideOptionalSubtitle();
            summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.grey_blue));
            summaryView.setSubtitleUnderLineVisibillity(View.GONE);
            summaryView.setSubtitleClickListener(null);

        } else {

            // Same steps as showCurrentAccountLobby: it restores the single-account last lobby,
            // shows search and rebuilds the credit-limit subtitle from the cached session.
            lobbies.get(selectedLobbyIndex).reload();
            lobbies.remove(lobbies.size() - 1);
            lobbies.add(new CurrentAccountLastTransactionsLobby(this, getContext()));
            binding.recyclerList.setAdapter(null);
            hideLobbyMessage();
            lobbies.get(badgeIndex).onShown();
            binding.searchButton.setVisibility(View.VISIBLE);
            // Reads the cached session directly, so one must already be stored when this branch
            // runs.
            updateCreditLimit(DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getTotalAccountLimit(),
                    Currency.getCurrency(DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getAccountCurrencyCode()));
            summaryView.showOptionalSubtitle();

        }

    }

    /**
     * Resets the lobby and turns search off. It then reveals the list and hides the progress frame
     * only when the adapter holds at least one item; with no adapter or zero items, both
     * visibilities stay as they were.
     */
    private void updateListVisibility() {

        onLobbyReset();
        setSearchEnabled(false);
        RecyclerView.Adapter adapter = binding.recyclerList.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.progressFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the fragment from launch arguments. Without arguments, selectedLobbyIndex keeps its
     * starting value and the check criteria stay ChecksDeposit. With arguments, a missing
     * "InitialLobby" gives -1, which loadLobby's range check treats as no previous lobby to
     * reload.
     */
    public static CurrentAccountFragment newInstance(Bundle arguments) {
        CurrentAccountFragment currentAccountFragment = new CurrentAccountFragment();
        currentAccountFragment.defaultCriteria = ChecksLobby.CheckType.ChecksDeposit.ordinal();
        if (arguments != null) {
            currentAccountFragment.selectedLobbyIndex = arguments.getInt("InitialLobby", -1);
            currentAccountFragment.defaultCriteria = arguments.getInt("DefaultCriteria", ChecksLobby.CheckType.ChecksDeposit.ordinal());
            // The action is stored as a MenuAction ordinal and mapped back through values(), so
            // any stored number must be a valid ordinal or the array lookup throws.
            int lobbyAction = arguments.getInt("InitialLobbyAction", ActionBannerTab.MenuAction.NO_ACTION.ordinal());
            currentAccountFragment.initialLobbyAction = ActionBannerTab.MenuAction.values()[lobbyAction];
        }
        return currentAccountFragment;
    }

    private void handleInitialAction() {
        // Only these three actions open a page; any other value, including NO_ACTION, does nothing
        // before the reset below.
        switch (initialLobbyAction) {
            case BeneficiariesList:
                // The argument has already gone through resolveScreen, and launchLobbyAction
                // passes it through resolveScreen again before choosing how to open it.
                launchLobbyAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.BeneficiariesList),
                        getString(ActionBannerTab.MenuAction.BeneficiariesList.getDisplayName()));
                break;
            case DebitAuthorization:
                launchLobbyAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.DebitAuthorization),
                        getString(ActionBannerTab.MenuAction.DebitAuthorization.getDisplayName()));
                break;
            case ContractorVouchers:
                launchLobbyAction(PilotScreenMapper.resolveScreen(ActionBannerTab.MenuAction.ContractorVouchers),
                        getString(ActionBannerTab.MenuAction.ContractorVouchers.getDisplayName()));
                break;
        }
        initialLobbyAction = ActionBannerTab.MenuAction.NO_ACTION;
    }

    /**
     * Chooses between two ways to open the action's page. If the resolved screen's pilot is on, it
     * opens a filtered web page for the selected account's ID; otherwise it launches an
     * SsoLauncher keyed by the screen's action page key. The given title goes to both.
     */
    private void launchLobbyAction(ActionBannerTab.MenuAction menuAction, String title) {
        if (PilotScreenMapper.isPilotEnabled(PilotScreenMapper.resolveScreen(menuAction))) {
            WebViewUtil.openFilteredPage(getContext(), DiscountApplication.cacheManager.getSelectedAccount().getAccountID(),
                    PilotScreenMapper.resolveScreen(menuAction),title);
        } else {
            new SsoLauncher(getSupportActivity(),
                    PilotScreenMapper.resolveScreen(menuAction).getActionPageKey(), null, title, true, false).launch();
        }

    }

    /**
     * Rebuilds the header subtitle from the credit limit; amount must not be null. A limit above
     * zero, for example 5000, shows "5000" with the currency label in green, makes the subtitle
     * open the credit frame screen and hides the optional subtitle. Zero or a negative value shows
     * the two-line no-limit text in grey with no amount and no click action. Either way the
     * accessibility description is rebuilt afterwards.
     */
    private void updateCreditLimit(BigDecimal amount, Currency currency) {

        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            summaryView.setSubtitleAmount(String.valueOf(amount), Currency.getCurrencyStringFromCurrency(currency));
            summaryView.setSubtitleText(getString(R.string.current_account_summary_credit_limit));
            summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.dark_sea_green));

            summaryView.setSubtitleUnderLineVisibillity(View.GONE);
            summaryView.setSubtitleClickListener(new CreditFrameClickListener());
            summaryView.setOptionalSubtitleVisibillity(View.GONE);
        } else {
            summaryView.setSubtitleText(getString(R.string.current_account_summary_no_credit_limit) + "\n" +
                    getString(R.string.current_account_summary_no_credit_limit2));
            summaryView.setSubtitleAmount("", "");
            summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.grey_blue));
            summaryView.setSubtitleUnderLineVisibillity(View.GONE);
            summaryView.setSubtitleClickListener(null);
        }

        updateContentDescription();
    }

    /**
     * Joins the header's title, amount and subtitle into one spoken description, each non-empty
     * part followed by ".\n ". For title "T", an empty amount and subtitle "S", the result is
     * "T.\n S.\n ". None of the three getters may return null, since equals is called on each
     * result.
     */
    private void updateContentDescription() {
        String description = "";
        String title = summaryView.getTitle();
        if (!title.equals("")) {
            description = description + title + ".\n ";
        }

        String amount = summaryView.getAmount();
        if (!amount.equals("")) {
            description += AccessibilityHelper.moveCurrencySuffix(amount) + ".\n ";
        }

        String subtitle = summaryView.getSubtitleTextForAccessibility();
        if (!subtitle.equals("")) {
            description = description + subtitle + ".\n ";
        }

        summaryView.setContentDescription(description);
    }

    /**
     * Swaps the last lobby back to the single-account transactions lobby and shows the lobby at
     * badgeIndex. The reload uses selectedLobbyIndex before any caller changes it, so it reloads
     * the lobby that was open; callers update the index afterwards.
     */
    private void showCurrentAccountLobby(int badgeIndex) {

        lobbies.get(selectedLobbyIndex).reload();
        lobbies.remove(lobbies.size() - 1);
        lobbies.add(new CurrentAccountLastTransactionsLobby(this, getContext()));
        binding.recyclerList.setAdapter(null);
        hideLobbyMessage();
        lobbies.get(badgeIndex).onShown();
        binding.searchButton.setVisibility(View.VISIBLE);
        updateCreditLimit(DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getTotalAccountLimit(),
                Currency.getCurrency(DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getAccountCurrencyCode()));
        summaryView.showOptionalSubtitle();
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        summaryView = (WorldSummaryView) inflater.inflate(R.layout.world_title_view, null);
        summaryView.setTitle(getString(R.string.osh_title));
        // Without a cached session only the title is set; balance and credit limit are filled by
        // later calls such as setSubtitleText.
        AccountBalanceResponse accountBalanceResponse = DiscountApplication.cacheManager.getAccountSession();
        if (accountBalanceResponse != null) {
            String accountBalance = FormatUtils.formatUpToTwoDecimals(accountBalanceResponse.getAccountInfoAndBalance().getAccountBalance());
            Currency currency = Currency.getCurrency(accountBalanceResponse.getAccountInfoAndBalance().getAccountCurrencyCode());
            // A formatted balance without text becomes an empty string, and an unknown currency
            // code falls back to NIS, so setAmount and updateCreditLimit get usable values.
            accountBalance = FormatUtils.hasText(accountBalance) ? accountBalance : "";
            currency = currency != null ? currency : Currency.NIS;
            summaryView.setAmount(accountBalance, Currency.getCurrencyStringFromCurrency(currency));
            summaryView.setOptionalSubtitleText("");
            // The description is built here with title and balance, and built again inside
            // updateCreditLimit once the subtitle is set.
            updateContentDescription();
            updateCreditLimit(accountBalanceResponse.getAccountInfoAndBalance().getTotalAccountLimit(), currency);
        }
        return summaryView;
    }

    /**
     * When an account list is passed, the last lobby shows the aggregated accounts; otherwise it goes back
     * to the current account transactions.
     */
    @Override
    protected void onAccountChanged(Intent intent) {
        accountList = new ArrayList<>();

        // The extra is null when the intent carries no account list, and that selects the
        // single-account branch below.
        accountList = intent.getParcelableArrayListExtra("changeAccountEventAccountList");

        if (accountList != null) {
            aggregationMode = true;
            // Passing the last index shows the new aggregated lobby right after it replaces the
            // old one.
            replaceLastLobbyWithAccountList(lobbies.size() - 1);

        } else {
            aggregationMode = false;
            // Outside aggregation, the last lobby is replaced without being reloaded or shown
            // here; the rest of the change is passed to the base implementation.
            lobbies.remove(lobbies.size() - 1);
            lobbies.add(new CurrentAccountLastTransactionsLobby(this, getContext()));
            super.onAccountChanged(intent);
        }
        // The cache receives the list in both branches, so after a change to a single account it
        // holds null.
        DiscountApplication.cacheManager.setAccounts(accountList);
    }

    @Override

    protected void loadContent() {
        // UI work is posted to the main thread. isAdded is checked both before posting and inside
        // the runnable, because the fragment can detach in between.
        super.loadContent();
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.searchButton.setVisibility(View.VISIBLE);
                        binding.searchButton.setSearchButtonClickListener(new SearchClickListener());
                        binding.searchButton.setOnClickListener(new SearchClickListener());
                        binding.searchButton.setCleanButtonClickListener(new CleanButtonClickListener());
                        summaryView.setInfoIconContentDescription(getString(R.string.current_account_world_label));
                        summaryView.setInfoIconVisibility(true);

                        // Hides the progress frame. With no cached session, account info is
                        // requested first and the selected lobby is shown from the response
                        // listener; otherwise it is shown at once.
                        binding.progressFrame.setVisibility(View.GONE);
                        if (DiscountApplication.cacheManager.getAccountSession() == null) {
                            requestAccountInfo();
                        } else {
                            lobbies.get(selectedLobbyIndex).onShown();
                        }

                        // The hosting activity must be an ActionBannerTab, since its toolbar
                        // height is read through this cast.
                        ActionBannerTab activity = (ActionBannerTab) getActivity();

                        // Gives the list bottom padding equal to the toolbar height plus the
                        // floating button margin.
                        int paddingBottom = activity.toolBarHeight + (int) getResources().getDimension(R.dimen.floating_button_margin);
                        binding.recyclerList.setPadding(0, 0, 0, paddingBottom);

                        // Runs after the search listeners and the lobby are set up, and only once,
                        // since handleInitialAction resets the stored action.
                        handleInitialAction();
                    }
                }
            });
        }
    }

    @Override
    public void onChildAttached(final Fragment fragment) {
        if (isAdded()) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {

                        // Replaces whatever the child container holds with the given fragment. A
                        // plain commit after the activity's state is saved throws
                        // IllegalStateException, so in that case the transaction is committed
                        // allowing state loss.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction().replace(binding.childFragmentContainer.getId(), fragment);

                        if (!getActivity().getSupportFragmentManager().isStateSaved())
                            ft.commit();
                        else
                            ft.commitAllowingStateLoss();
                    }
                }
            });
        }
    }


    @Override
    public void showLobbyContainer() {
        binding.childFragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected ProgressCallback createLobbySelectedListener() {
        return new LobbyNavigationListener();
    }


    /**
     * Opens the contextual item screen for a selected item. Request code 8888 keeps its result
     * apart from the expandable item (7777) and search (9999) screens started here.
     */
    private class ContextualItemListener implements ContextualActionHandler.ItemSelectionCallback {
        @Override
        public void onItemSelected(ContextualItemInterface item, int position) {
            Intent myIntent = new Intent(getContext(), ContextualItemActivity.class);
            myIntent.putExtra("expandItem", item);
            startActivityForResult(myIntent, 8888);
        }
    }

    /**
     * Only expandable item clicks act; lobby item clicks and action results are ignored.
     */
    private class ExpandableItemListener implements ContextualActionHandler.ItemActionCallback {
        @Override
        public void onLobbyItemClicked(InnerLobbyScreenItem item) {

        }

        @Override
        public void onExpandableItemClicked(ExpandableItem expandableItem, int clickedItemPosition) {
            Intent myIntent = new Intent(getContext(), ExpandableItemActivity.class);
            myIntent.putExtra("expandableItemPosition", clickedItemPosition);
            myIntent.putExtra("expandItem", expandableItem);
            startActivityForResult(myIntent, 7777);
        }

        @Override
        public void onActionResult(Object actionResult, Bundle extraData) {

        }
    }

    /**
     * Wires this fragment's selection and action listeners into the lobby's handler, then shows it
     * in the list on the UI thread. The handler must also be a RecyclerView.Adapter, since it is
     * cast to one for setAdapter.
     */
    @Override
    public void onLobbyChanged(ContextualActionHandler contextualActionHandler) {
        super.onLobbyChanged(contextualActionHandler);
        contextualActionHandler.setSelectionListener(new ContextualItemListener());
        contextualActionHandler.setActionListener(new ExpandableItemListener());
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    binding.recyclerList.setVisibility(View.VISIBLE);
                    binding.progressFrame.setVisibility(View.GONE);
                    binding.recyclerList.setAdapter((RecyclerView.Adapter) contextualActionHandler);
                    // Each call installs a new LinearLayoutManager whose default item params fill
                    // the width and wrap the height.
                    binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showLobbyEmpty() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (isAdded()) {
                        // The empty view comes from the selected lobby. Scrolling stays off until
                        // onHeaderReady turns it back on.
                        NoResultsView cv = lobbies.get(selectedLobbyIndex).createEmptyView(getContext());
                        showNoResults(cv);
                        setScrollEnabled(false);
                    }

                }
            });
        }

    }


    /**
     * Returning false blocks the banner while in aggregation mode. Each call in that mode toggles
     * the switch-account popup: it is shown when no popup with GenericPopupFragment.TAG exists and
     * dismissed when one does. Outside aggregation the banner may always show.
     */
    @Override
    public boolean canShowBanner() {
        if (aggregationMode) {
            GenericPopupFragment dialog = (GenericPopupFragment) getActivity().getSupportFragmentManager().findFragmentByTag(GenericPopupFragment.TAG);
            if (dialog == null) {
                GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(getActivity()).setTitleRes(R.string.aggregation_popup_single_account_title)
                        .setMessageRes(R.string.aggregation_popup_explanation).setRightButtonRes(R.string.proceed).build();
                genericPopupFragment.setListener(new AggregationPopupListener());
                genericPopupFragment.showDialog(getActivity().getSupportFragmentManager());
            } else {
                dialog.dismiss();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the title and message captured at creation in a plain popup; setInfoIcon installs it
     * on the header's info icon.
     */
    private class InfoIconClickListener implements View.OnClickListener {

        String title;
        String message;

        public InfoIconClickListener(String title, String message) {
            this.title = title;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(getActivity()).setTitle(title)
                        .setMessage(message).build();
                genericPopupFragment.showDialog(getActivity().getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    /**
     * Does nothing when lobbyIndex is already selected, unless forced. The old lobby is reloaded
     * only when selectedLobbyIndex is in range, which skips the -1 start value. The new lobby is
     * then selected and shown, and its index is stored both here and in the cache manager, from
     * which onViewCreated restores it.
     */
    @Override
    protected void loadLobby(int lobbyIndex, boolean forced) {

        if (selectedLobbyIndex != lobbyIndex || forced) {
            binding.recyclerList.setAdapter(null);
            hideLobbyMessage();
            if (selectedLobbyIndex < lobbies.size() && selectedLobbyIndex >= 0) {
                lobbies.get(selectedLobbyIndex).reload();
            }
            onLobbySelected(lobbies.get(lobbyIndex));
            lobbies.get(lobbyIndex).onShown();

            selectedLobbyIndex = lobbyIndex;
            updateSearchVisibility();
            updateListVisibility();
            DiscountApplication.cacheManager.setSelectedIndex(lobbyIndex);
        }
    }

    /**
     * Fetches info and balance for the current account ID asynchronously; InfoAndBalanceListener
     * handles either outcome.
     */
    void requestAccountInfo() {
        InfoAndBalanceRequest request = new InfoAndBalanceRequest(new InfoAndBalanceListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);

    }

    @Override
    public void hideLobbyContainer() {
        binding.childFragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Lobby order fixes the tab indexes used everywhere else. Here only StandingOrdersLobby is
     * added unconditionally; each other lobby needs its pilot enabled, so indexes after a skipped
     * lobby shift down by one. The transactions lobby, when added, comes last, and that last entry
     * is the one the aggregation code swaps at lobbies.size() - 1.
     */
    @Override
    protected void initLobbies() {
        super.initLobbies();
        // Scoped to this fragment and handed only to the ElreFen lobby.
        FinancialSummaryViewModel financialSummaryViewModel = ViewModelProviders.of(this).get(FinancialSummaryViewModel.class);
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.OshMoreInfoLobby)) {
            lobbies.add(new OshMoreInfoLobby(this,this, getContext()));
        }
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.QuadeDexLobby)) {
            lobbies.add(new QuadeDexLobby(this, (ActionBannerTab) requireActivity(), getContext()));
        }
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.CurrentAccountRevenuesExpensesLobby)) {
            lobbies.add(new ElreFenLobby(getContext(), this, financialSummaryViewModel, this));
        }
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.BilPaymentsLobby)) {
            lobbies.add(new GovernmentPaymentsLobby(this, getContext()));
        }
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.SalariesLobby)) {
            lobbies.add(new SalariesLobby(this, getContext()));
        }
        lobbies.add(new StandingOrdersLobby(this, getContext()));
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransfersLobby)) {
            lobbies.add(new TransfersLobby(this, getContext()));
        }
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ChecksLobby)) {
            ChecksLobby lobby = new ChecksLobby(this, getContext(), defaultCriteria);
            lobbies.add(lobby);
        }
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.CurrentAccountLastTransactionsLobby)) {
            lobbies.add(new CurrentAccountLastTransactionsLobby(this, getContext()));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base call creates binding, whose root becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The cache's aggregation flag is set only while the selected index equals the
        // CurrentAccountTransactions ordinal, 8; onStop clears it on every stop.
        if (selectedLobbyIndex == CurrentAccountLobbyType.CurrentAccountTransactions.ordinal())
            DiscountApplication.cacheManager.setAggregationMode(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        DiscountApplication.cacheManager.setAggregationMode(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so fragments of the same activity share one AccountViewModel
        // instance.
        viewModel = ViewModelProviders.of(getActivity()).get(AccountViewModel.class);


        // Restores the lobby last stored by loadLobby, where -1 means none. Because the load is
        // not forced, nothing reloads when selectedLobbyIndex already matches.
        int lobbyIndex = DiscountApplication.cacheManager.getSelectedIndex();
        if (lobbyIndex != -1) {
            lobbySelector.selectTab(lobbyIndex);
            loadLobby(lobbyIndex, false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.string.osh;
    }

    @Override
    public void showContent() {
    }

    /**
     * Stores the text as the optional subtitle, then reapplies the credit limit, which hides that
     * subtitle again when the limit is above zero. Does nothing without a cached session or while
     * detached.
     */
    @Override
    public void setSubtitleText(String text) {
        AccountBalanceResponse accountBalanceResponse = DiscountApplication.cacheManager.getAccountSession();
        if (accountBalanceResponse != null && isAdded()) {
            Currency currency = Currency.getCurrency(accountBalanceResponse.getAccountInfoAndBalance().getAccountCurrencyCode());

            summaryView.setOptionalSubtitleText(text);
            updateCreditLimit(accountBalanceResponse.getAccountInfoAndBalance().getTotalAccountLimit(), currency);

        }
    }

    @Override
    protected BannerManager.BannerType getWorldRequest() {
        return BannerManager.BannerType.Float_Osh;
    }

    @Override
    protected BannerManager.BannerType getPendingRequest() {
        return BannerManager.BannerType.Tab_Osh;
    }

    /**
     * Follows the same subtitle rules as updateCreditLimit, with three differences: amountString
     * takes the place of the currency label, the underline is visible when there is a limit, and
     * the accessibility description is not rebuilt.
     */
    @Override
    public void onAmountChanged(BigDecimal amount, String amountString) {
        if (isAdded()) {
            if (amount.compareTo(BigDecimal.ZERO) > 0) {
                summaryView.setSubtitleAmount(String.valueOf(amount), amountString);
                summaryView.setSubtitleText(getString(R.string.current_account_summary_credit_limit));
                summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.dark_sea_green));

                summaryView.setSubtitleUnderLineVisibillity(View.VISIBLE);
                summaryView.setSubtitleClickListener(new CreditFrameClickListener());
                summaryView.setOptionalSubtitleVisibillity(View.GONE);
            } else {
                summaryView.setSubtitleText(getString(R.string.current_account_summary_no_credit_limit) + "\n" +
                        getString(R.string.current_account_summary_no_credit_limit2));
                summaryView.setSubtitleAmount("", "");
                summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.grey_blue));
                summaryView.setSubtitleUnderLineVisibillity(View.GONE);
                summaryView.setSubtitleClickListener(null);
            }
        }

    }

    @Override
    public String getProcessName() {
        return getString(R.string.google_analytics_banner_lobby_currentAcountLobby);
    }

    /**
     * When both card info values are null or empty, only the info icon's click action is replaced,
     * on the UI thread, with a popup of infoTitle and infoMessage. Otherwise the base
     * implementation receives every argument.
     */
    @Override
    public void setInfoIcon(boolean isVisible, String infoTitle, String infoMessage, String cardsInfoTitle, String cardsInfoMessage) {
        if (isAdded()) {
            if (FormatUtils.isNullOrEmpty(cardsInfoTitle) && FormatUtils.isNullOrEmpty(cardsInfoMessage)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        summaryView.setInfoIconClickListener(new InfoIconClickListener(infoTitle, infoMessage));

                    }
                });
            } else {
                super.setInfoIcon(isVisible, infoTitle, infoMessage, cardsInfoTitle, cardsInfoMessage);
            }
        }
    }

    /**
     * Hides the list and progress frame and turns the content layout into up to three action
     * links. Beneficiaries appears only when transfers are allowed for BeneficiariesList; debit
     * authorization and contractor vouchers always get listeners. Each link calls
     * launchLobbyAction with its action and text. headerLayout and bodyLayout are hidden after
     * their text is set.
     */
    @Override
    public void showLoading() {
        binding.recyclerList.setVisibility(View.GONE);
        binding.progressFrame.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        ActionBannerTab.MenuAction action = ActionBannerTab.MenuAction.BeneficiariesList;
        if (TransferUtils.isTransferAllowed(action)) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setOnClickListener(new LobbyActionClickListener
                    (ActionBannerTab.MenuAction.BeneficiariesList, getString(R.string.current_account_beneficiaries_management_link)));
            binding.emptyText.setText(getString(R.string.current_account_beneficiaries_management_link));
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
        binding.listLayout.setOnClickListener(new LobbyActionClickListener
                (ActionBannerTab.MenuAction.DebitAuthorization, getString(R.string.current_account_account_charge_permissions_link)));
        binding.headerText.setText(getString(R.string.current_account_account_charge_permissions_link));
        binding.filterLayout.setOnClickListener(new LobbyActionClickListener
                (ActionBannerTab.MenuAction.ContractorVouchers, getString(R.string.current_account_vouchers_link)));
        binding.bodyText.setText(getString(R.string.current_account_vouchers_link));
        binding.headerLayout.setVisibility(View.GONE);
        binding.bodyLayout.setVisibility(View.GONE);

    }

    /**
     * Handles the popup raised by canShowBanner. Cancelling reports the world as not ready and
     * leaves aggregation on, and the left button does nothing.
     */
    private class AggregationPopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            aggregationMode = false;
            accountList = null;
            DiscountApplication.cacheManager.setAccounts(accountList);
            // Proceeding leaves aggregation and clears the account list before enabling worldListener.
            worldListener.onWorldReady(true);
        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onPopupCancelled() {
            worldListener.onWorldReady(false);
        }
    }


    /**
     * Reloads the selected lobby when the search field's clean button is tapped.
     */
    public class CleanButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                lobbies.get(selectedLobbyIndex).reload();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * awaitingResult keeps a second tap from opening another search screen while one is pending.
     * The selected lobby's saved state is added only when present, and getScreenType travels under
     * "maxLetters" as it stands.
     */
    private class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                if (!awaitingResult) {
                    awaitingResult = true;
                    Intent intent = new Intent(getContext(), AdvanceSearchActivity.class);
                    Bundle savedSearchData = lobbies.get(selectedLobbyIndex).getState();
                    if (savedSearchData != null) {
                        intent.putExtra("savedSearchData", savedSearchData);
                    }
                    intent.putExtra("maxLetters", lobbies.get(selectedLobbyIndex).getScreenType());
                    intent.putExtra("title", lobbies.get(selectedLobbyIndex).getTitle());
                    intent.putExtra("hint", lobbies.get(selectedLobbyIndex).getSearchHint());

                    intent.putParcelableArrayListExtra("searchCriterias", lobbies.get(selectedLobbyIndex).getSearchCriteria());

                    intent.putExtra("InfoWindowText", lobbies.get(selectedLobbyIndex).getSearchInfo());
                    startActivityForResult(intent, 9999);
                }
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    /**
     * Handles tab taps. Tapping the deposit statement lobby first sends an analytics event whose
     * action is the lobby event name and the process name joined by "/".
     */
    private class LobbyNavigationListener implements ProgressCallback {
        @Override
        public void onProgress(int lobbyIndex) {
            if (lobbies.get(lobbyIndex).getTitleResource() == R.string.current_account_deposit_statement_lobby_name){
                String lobby = getString(R.string.google_analytics_main_menu_event_lobby);

                String catogory = getString(R.string.google_analytics_current_account_world_action_lobbyNavCategoryMenu);

                String processName = getString(R.string.google_analytics_currentAccountLobby_process_name);

                AnalyticsEvent chooseButtonEvent = new AnalyticsEvent(lobby, catogory, lobby + "/" + processName);
                chooseButtonEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), processName);
                chooseButtonEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), getString(R.string.current_account_deposit_statement_lobby_name));
                DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), chooseButtonEvent);
            }

            // In aggregation mode, leaving the last lobby first asks the user to switch back to a single account
            boolean tryShowPopupForSwitchAccount = false;
            // Any lobby except the last opens the popup instead of loading and stores the target
            // in savedLobbyIndex. The last lobby, or any lobby outside aggregation, loads at once.
            if ((lobbyIndex!=lobbies.size()-1)&&aggregationMode) {
                savedLobbyIndex = lobbyIndex;
                tryShowPopupForSwitchAccount = true;

                GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(getActivity()).setTitleRes(R.string.aggregation_popup_single_account_title)
                        .setMessageRes(R.string.aggregation_popup_explanation).setRightButtonRes(R.string.proceed).build();
                genericPopupFragment.setListener(new AggregationSwitchListener());
                genericPopupFragment.showDialog(getActivity().getSupportFragmentManager());
            }

            if (!tryShowPopupForSwitchAccount) {
                loadLobby(lobbyIndex, false);
            }

        }

        /**
         * Reports aggregation mode as this callback's ready state.
         */
        @Override
        public boolean isReady() {
            return aggregationMode;
        }
    }

    /**
     * Handles the popup from the navigation listener. Proceeding clears the accounts, puts the
     * single-account transactions lobby back and shows the saved target. showCurrentAccountLobby
     * runs before selectedLobbyIndex changes, so it reloads the lobby that was open. The broadcast
     * with action "changeAccountEvent" carries no extras.
     */
    private class AggregationSwitchListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            accountList = null;
            DiscountApplication.cacheManager.setAccounts(accountList);
            showCurrentAccountLobby(savedLobbyIndex);
            selectedLobbyIndex = savedLobbyIndex;
            updateListVisibility();
            lobbySelector.setLobbyMarkerOn(selectedLobbyIndex);
            aggregationMode = false;
            Intent changeAccount = new Intent();
            changeAccount.setAction("changeAccountEvent");
            getActivity().sendBroadcast(changeAccount);
        }

        @Override
        public void onLeftClick() {
        }

        /**
         * Cancelling moves the tab marker back to the lobby still open and keeps aggregation on,
         * so the next tap asks again.
         */
        @Override
        public void onPopupCancelled() {
            lobbySelector.setLobbyMarkerOn(selectedLobbyIndex);
            aggregationMode = true;
            lobbySelector.setLobbyMarkerOn(selectedLobbyIndex);
        }
    }

    /**
     * Link listener created in showLoading; it forwards its action and title to launchLobbyAction
     * inside the click tracer's enter/exit pair.
     */
    private class LobbyActionClickListener implements View.OnClickListener {

        ActionBannerTab.MenuAction lobbyAction;
        String title;

        LobbyActionClickListener(ActionBannerTab.MenuAction lobbyAction, String title) {
            this.lobbyAction = lobbyAction;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                launchLobbyAction(lobbyAction, title);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Only success stores the response, but both outcomes show the selected lobby, so a failed
     * request still lets it load without a cached session.
     */
    private class InfoAndBalanceListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {
        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
            DiscountApplication.cacheManager.saveAccountSession(response);
            lobbies.get(selectedLobbyIndex).onShown();
        }

        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            lobbies.get(selectedLobbyIndex).onShown();
        }
    }

    @Override
    public void onHeaderReady() {
        updateListVisibility();
        setScrollEnabled(true);
    }
}
