/*
 * Hosts the loans screen: a header summary view above a RecyclerView whose content comes from
 * whichever guarantees, concessions or loans lobby is selected. initLobbies adds each lobby only
 * when its pilot flag is on, so list positions depend on those flags. loadLobby moves the selected
 * index, hiding the old lobby and showing the new one, and onLobbyChanged installs the new adapter
 * with its decorations and listeners. A launching Bundle can preselect a lobby and a menu action
 * that runs once after content loads. Shortcut rows, search, the info icon and item taps open web
 * pages, SSO screens, popups or other activities.
 */
package app.loans.lobby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BannerManager;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.ui.WorldLobbyFragment;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.credit_cards.ItemSpacingDecoration;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenActivity;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItemActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.WorldSummaryView;
import com.evnovia.discount_business.utils.SsoLauncher;
import com.evnovia.discount_business.utils.WebViewUtil;

import app.attrs.PilotScreenMapper;
import ui.divider.ListDividerDecoration;
import tracing.ClickTracer;

public class LoansLobbyFragment extends WorldLobbyFragment implements BaseLoansLobby.LobbyView {
    /**
     * Set from the launching Bundle in newInstance and reset to NO_ACTION by runPendingAction
     * after one use.
     */
    private ActionBannerTab.MenuAction pendingAction = ActionBannerTab.MenuAction.NO_ACTION;
    /**
     * Remembers the spacing decoration added by loadContent, so a repeat call removes it before
     * adding a fresh one instead of stacking bottom padding.
     */
    private ItemSpacingDecoration contentSpacingDecoration;

    public static LoansLobbyFragment newInstance(Bundle bundle) {

        LoansLobbyFragment fragment = new LoansLobbyFragment();

        if (bundle != null) {
            // Defaults to -1 when the key is absent. loadLobby's bounds check tolerates that
            // value, but loadContent and the click listeners index lobbies with it directly.
            fragment.selectedLobbyIndex = bundle.getInt("InitialLobby", -1);
            int actionIdx = bundle.getInt("InitialLobbyAction", ActionBannerTab.MenuAction.NO_ACTION.ordinal());
            // The action travels as an enum ordinal. An index outside values() throws
            // ArrayIndexOutOfBoundsException here.
            fragment.pendingAction = ActionBannerTab.MenuAction.values()[actionIdx];
        }

        return fragment;
    }

    public enum LobbyType{
        Guarantees,
        Concessions,
        Loans
    }

    @Override
    public int getLobbyCount() {
        return 0;
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        // The UI work runs only while the fragment is attached, and it is posted to the UI thread
        // because this method may be called from elsewhere.
        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    binding.searchButton.setSearchButtonClickListener(new SearchClickListener());
                    binding.searchButton.setOnClickListener(new SearchClickListener());
                    binding.searchButton.setCleanButtonClickListener(new CleanButtonListener());
                    // Needs selectedLobbyIndex to be a valid position in lobbies at this point.
                    lobbies.get(selectedLobbyIndex).onShown();

                    // Leave room below the list for the tool bar and the floating button
                    Activity activity = getActivity();
                    int margin = (int) getResources().getDimension(R.dimen.floating_button_margin);
                    int offset = ((ActionBannerTab) activity).toolBarHeight;
                    // With a 16 px margin and a 56 px tool bar, the list gets 72 px of bottom
                    // spacing.
                    int itemSpacingDecorationBottom = offset + margin;
                    if (contentSpacingDecoration != null) {
                        binding.recyclerList.removeItemDecoration(contentSpacingDecoration);
                    }
                    ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(itemSpacingDecorationBottom);
                    contentSpacingDecoration = itemSpacingDecoration;
                    binding.recyclerList.addItemDecoration(itemSpacingDecoration);
                    // Runs last, so the search listeners and spacing are in place before any
                    // requested page opens.
                    runPendingAction();

                }
            });
        }


    }

    // Opens the page requested by the launching bundle once, then clears the request
    private void runPendingAction() {
        // Maps each of the three launch actions to its web-page action and title. Every other
        // value does nothing.
        switch (pendingAction){
            case GuaranteesLobby:
                openLobbyPage(ActionBannerTab.MenuAction.GuaranteesLobbyWB,getString(R.string.details_guarantees));
                break;
            case FUTURE_PAYMENTS:
                openLobbyPage(ActionBannerTab.MenuAction.FUTURE_PAYMENTSWV,getString(R.string.details_future_payments));
                break;
            case MORTGAGES_WORLD:
                openLobbyPage(ActionBannerTab.MenuAction.MORTGAGES_WORLDWB,getString(R.string.details_mortgage_world));
                break;
            case NO_ACTION:
            default:
                break;
        }

        pendingAction = ActionBannerTab.MenuAction.NO_ACTION;
    }

    @Override
    public void onChildAttached(final Fragment fragment) {
        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because the fragment may be detached
                    // between posting and running.
                    if (isAdded()) {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // The child goes into childFragmentContainer through the activity's
                        // fragment manager, not this fragment's child manager.
                        transaction.add(binding.childFragmentContainer.getId(), fragment).commit();
                    }
                }
            });
        }

    }

    private class SearchClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                Intent intent = new Intent(getContext(),AdvanceSearchActivity.class);
                // The selected lobby supplies the stored search state, title, hint and criteria.
                // The result returns under request code 9999.
                Bundle searchData = lobbies.get(selectedLobbyIndex).getState();
                // When the lobby has no stored state, the extra is left out entirely rather than
                // put as null.
                if(searchData != null){
                    intent.putExtra("savedSearchData",searchData);
                }
                intent.putExtra("title",lobbies.get(selectedLobbyIndex).getTitle());
                intent.putExtra("hint",lobbies.get(selectedLobbyIndex).getSearchHint());
                intent.putParcelableArrayListExtra("searchCriterias",lobbies.get(selectedLobbyIndex).getSearchCriteria());
                startActivityForResult(intent,9999);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CleanButtonListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The clean button reloads the selected lobby instead of editing the search field.
                lobbies.get(selectedLobbyIndex).reload();
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    @Override
    public void showLobbyContainer() {

        binding.childFragmentContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLobbyChanged(final ContextualActionHandler adapter) {
        super.onLobbyChanged(adapter);
        // The listeners are attached before the UI work is posted, so item taps route to this
        // fragment as soon as the adapter is shown.
        adapter.setActionListener(new InnerLobbyListener());
        adapter.setSelectionListener(new ContextualItemListener());
        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clears every decoration, including loadContent's spacing, so switching
                    // lobbies never stacks dividers or padding.
                    while (binding.recyclerList.getItemDecorationCount() > 0) {
                        binding.recyclerList.removeItemDecorationAt(0);
                    }

                    // The lobby at position 0, which is the first pilot-enabled one in initLobbies
                    // order, supplies its own decoration. The others get a grey_blue
                    // ListDividerDecoration.
                    if (selectedLobbyIndex != 0) {
                        ListDividerDecoration itemDecoration = new ListDividerDecoration(getContext(), getContext().getColor(R.color.grey_blue), 1);
                        binding.recyclerList.addItemDecoration(itemDecoration);
                    } else {
                        binding.recyclerList.addItemDecoration(lobbies.get(selectedLobbyIndex).createItemDecoration(getContext()));
                    }

                    int margin = (int) getResources().getDimension(R.dimen.floating_button_margin);
                    int offset = ActionBannerTab.toolBarHeight;
                    // Uses twice the margin of loadContent: a 56 px tool bar and a 16 px margin
                    // give 88 px.
                    int itemSpacingDecorationBottom = offset + margin * 2;
                    ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(itemSpacingDecorationBottom);
                    binding.recyclerList.addItemDecoration(itemSpacingDecoration);
                    binding.recyclerList.setVisibility(View.VISIBLE);
                    binding.progressFrame.setVisibility(View.GONE);
                    // Throws ClassCastException unless the handler passed in is also a
                    // ContextualActionAdapter.
                    binding.recyclerList.setAdapter((ContextualActionAdapter) adapter);
                    binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()){

                        // Rows created without explicit params fill the list's width and wrap
                        // their height.
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });

                    updateSummaryDescription();
                }
            });
        }
    }

    /**
     * Joins the title, amount and accessibility subtitle with spaces. Title "T", amount "A" and
     * subtitle "S" give "T A S.\n ". Needs summaryView, so it runs only after createHeaderView.
     */
    private void updateSummaryDescription() {
        String msg = summaryView.getTitle();
        msg +=  " " + summaryView.getAmount();
        msg +=  " " + summaryView.getSubtitleTextForAccessibility();
        msg +=  ".\n ";

        summaryView.setContentDescription(msg);
    }

    private class ContextualItemListener implements ContextualActionHandler.ItemSelectionCallback {

        @Override
        public void onItemSelected(ContextualItemInterface object, int position) {
            Intent intent = new Intent(getContext(),ContextualItemActivity.class);
            intent.putExtra("expandItem", object);
            // The tapped item travels as "expandItem", and the result returns under request code
            // 8888.
            startActivityForResult(intent,8888);
        }
    }

    @Override
    public void setHeaderTitle(String title) {
        // Shows the given text as the message of a popup with the notice icon rather than writing
        // it into the header.
        new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.notice)
                .setMessage(title)
                .build()
                .showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    protected BannerManager.BannerType getWorldRequest() {
        return BannerManager.BannerType.Float_Loans;
    }

    @Override
    public void showLobbyEmpty() {
        super.showLobbyEmpty();

        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // The empty state hides contentLayout, the shortcut panel that showLoading
                        // reveals.
                        hideLoading();
                    }
                }
            });
        }
    }

    @Override
    public String getProcessName() {
        return getString(R.string.google_analytics_banner_lobby_foreignCurrencyLobby);
    }

    @Override
    protected void loadLobby(int index, boolean forceReload) {
        // Does nothing when the same lobby is chosen again unless forceReload is set. The adapter
        // is cleared first so the old lobby's rows are not shown while the new one loads.
        if (selectedLobbyIndex != index || forceReload){
            binding.recyclerList.setAdapter(null);
            // Guards the first switch, when the index can still be -1 from the Bundle or past the
            // end of the list.
            if (selectedLobbyIndex < lobbies.size() && selectedLobbyIndex >= 0) {
                lobbies.get(selectedLobbyIndex).onHide();
            }
            selectedLobbyIndex = index;
            updateSearchVisibility();
            onLobbySelected(lobbies.get(selectedLobbyIndex));
            lobbies.get(selectedLobbyIndex).onShown();
            updateLobbyVisibility();
        }

        // Runs even without a switch, so the header description follows any changed summary
        // values.
        updateSummaryDescription();

    }

    private void updateLobbyVisibility() {
        // The search button shows only for lobbies that enable search.
        int visibility = lobbies.get(selectedLobbyIndex).isSearchEnabled() ? View.VISIBLE : View.GONE;
        binding.searchButton.setVisibility(visibility);
    }

    @Override
    protected ProgressCallback createLobbySelectedListener() {
        // Progress values are treated as lobby indexes. Re-selecting the current index does
        // nothing, since loadLobby is called without forceReload.
        return new LobbyExpandListener();
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        // Assigns the summaryView field. Every later summary update and description call depends
        // on it.
        summaryView = (WorldSummaryView) inflater.inflate(R.layout.world_title_view, null);
        summaryView.setTitle(getString(R.string.loans_label));
        summaryView.setSubtitleText(getString(R.string.loans_balance_label));
        summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.grey_blue));
        summaryView.setSubtitleUnderLineVisibillity(View.GONE);
        summaryView.setSubtitleClickListener(null);
        return summaryView;
    }

    @Override
    public void onHeaderReady() {
        setSearchEnabled(false);

        // The list is revealed only if an adapter has already been installed. Otherwise it stays
        // as it is until onLobbyChanged runs.
        if (binding.recyclerList.getAdapter() != null){
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.progressFrame.setVisibility(View.GONE);
            setScrollEnabled(Boolean.TRUE);
        }

        onLobbyReset();
    }

    @Override
    public void showLoading() {
        // Hides both the list and the progress frame and shows contentLayout, whose three rows act
        // as shortcuts to the guarantees, future payments and mortgage pages.
        binding.recyclerList.setVisibility(View.GONE);
        binding.progressFrame.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        // Each row's listener and label use the same string, so the visible text matches the page
        // that opens.
        binding.emptyLayout.setOnClickListener(new ShortcutClickListener(ActionBannerTab.MenuAction.GuaranteesLobbyWB,
                getString(R.string.details_guarantees)));
        binding.emptyText.setText(getString(R.string.details_guarantees));

        binding.listLayout.setOnClickListener(new ShortcutClickListener(ActionBannerTab.MenuAction.FUTURE_PAYMENTSWV,
                getString(R.string.details_future_payments)));
        binding.headerText.setText(getString(R.string.details_future_payments));

        binding.filterLayout.setOnClickListener(new ShortcutClickListener(ActionBannerTab.MenuAction.MORTGAGES_WORLDWB,
                getString(R.string.details_mortgage_world)));
        binding.bodyText.setText(getString(R.string.details_mortgage_world));

        binding.headerLayout.setVisibility(View.GONE);
        binding.footerText.setVisibility(View.GONE);


    }

    @Override
    public void showInfoDialog(String title, String body) {
        // Nothing is shown yet: the title and body are kept by the listener and appear in a popup
        // only when the now visible info icon is tapped.
        summaryView.setInfoIconClickListener(new InfoIconClickListener(title, body));
        summaryView.setInfoIconContentDescription(getString(R.string.loans_world_label));
        summaryView.setInfoIconVisibility(true);
    }

    @Override
    public void setSummaryText(String summaryText, String subtitle) {
        super.setSummaryText(summaryText, subtitle);
        // Rebuilds the header's spoken description after the base class changes its text. The two
        // setters below do the same.
        summaryView.updateContentDescription();

    }

    @Override
    public void hideLobbyContainer() {
        // Calls getActivity without an isAdded check, so the fragment must be attached when this
        // is called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.childFragmentContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected BannerManager.BannerType getPendingRequest() {
        return BannerManager.BannerType.Tab_Loans;
    }

    @Override
    public void startActivity(Intent intent) {
        // Delegates to the activity, so intents started here, including those from
        // InnerLobbyListener, return no result to this fragment.
        getActivity().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.string.loans;
    }

    @Override
    public void hideLoading() {
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        binding.recyclerList.setVisibility(View.VISIBLE);
        binding.progressFrame.setVisibility(View.GONE);
    }

    @Override
    protected void initLobbies() {
        super.initLobbies();
        // Order matters: guarantees, concessions, then loans, each added only if its pilot flag is
        // enabled. Index 0 is therefore the first enabled lobby.
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.GuaranteesLobby)) {
            lobbies.add(new GuaranteesLobby(this, getContext(), this));
        }

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ConcessionsLobby)) {
            lobbies.add(new ConcessionsLobby(this, getContext(), this));
        }

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.LoansLobby)) {
            lobbies.add(new LoansLobby(this, getContext(), this));
        }
    }

    @Override
    public void setOptionalSubtitle(String subtitle) {
        super.setOptionalSubtitle(subtitle);
        summaryView.updateContentDescription();
    }

    @Override
    public void setSubtitleText(String subtitle) {
        super.setSubtitleText(subtitle);
        summaryView.updateContentDescription();
    }

    private class LobbyExpandListener implements ProgressCallback {

        @Override
        public void onProgress(int preformed) {
            loadLobby(preformed,false);
        }

        @Override
        public boolean isReady() {
            return false;
        }
    }

    private class InnerLobbyListener implements ContextualActionHandler.ItemActionCallback{

        @Override
        public void onActionResult(Object object, Bundle bundle) {

        }

        @Override
        public void onLobbyItemClicked(InnerLobbyScreenItem item) {
            Intent intent = new Intent(getContext(),InnerLobbyScreenActivity.class);
            // Opens the inner lobby screen through the activity-level startActivity override
            // above.
            intent.putExtra("interExpandItem", item);
            startActivity(intent);
        }

        @Override
        public void onExpandableItemClicked(ExpandableItem item,int position) {

            Intent intent = new Intent(getContext(),ExpandableItemActivity.class);
            // Sends the item and its list position, with request code 7777 for the result.
            intent.putExtra("expandableItemPosition", position);
            intent.putExtra("expandItem", item);
            startActivityForResult(intent,7777);
        }
    }

    private class InfoIconClickListener implements android.view.View.OnClickListener {
        /**
         * Captured when showInfoDialog runs, so a later call replaces the listener rather than
         * changing this one.
         */
        private final String title;
        private final String message;

        public InfoIconClickListener(String title, String message) {
            this.title = title;
            this.message = message;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                new GenericPopupFragment.PopupBuilder(getActivity())
                        .setTitle(title)
                        .setMessage(message)
                        .build()
                        .showDialog(getActivity().getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    // Mapped screens open in the in-app web view, the rest through SSO
    private void openLobbyPage(ActionBannerTab.MenuAction action,String title) {
        if (PilotScreenMapper.isPilotEnabled(action)) {
            // Opens the page in the web view for the account held by the cache manager. This needs
            // a current account to be set.
            WebViewUtil.openActionPage(getContext(), DiscountApplication.cacheManager.getCurrentAccount().getAccountID(), action, title);
        } else {
            new SsoLauncher(getSupportActivity(), action.getActionPageKey(), null,
                    title, true, false).launch();
        }
    }

    /**
     * Bound to one action and title per shortcut row in showLoading, and routed through
     * openLobbyPage just like runPendingAction.
     */
    private class ShortcutClickListener implements android.view.View.OnClickListener {

        private ActionBannerTab.MenuAction action;
        private String title;

        ShortcutClickListener(ActionBannerTab.MenuAction mMenuAction, String mTitle){
            action = mMenuAction;
            title = mTitle;
        }
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                openLobbyPage(action,title);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
