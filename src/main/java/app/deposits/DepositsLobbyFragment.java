/*
 * Runs the deposits world screen: a summary header above one shared recycler list whose content
 * comes from whichever deposit lobby tab is selected. initLobbies builds the tabs, one category
 * lobby per enabled pilot flag plus an all-deposits lobby, and loadContent wires the header and
 * search buttons before showing cached deposits details or sending one async request.
 * DepositsDetailsListener writes that request's result and status into the application cache,
 * which updateLobbyContent and the info icon read. Each lobby reports back through
 * DepositsLobbyCallback, which drives the seizure warning and filters, while onLobbyChanged swaps
 * the list's adapter and decorations. UI work from callbacks is posted to the UI thread and checks
 * isAdded both before posting and when running, since the fragment can detach in between.
 */
package app.deposits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.PilotScreenMapper;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BannerManager;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.ui.WorldLobbyFragment;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.credit_cards.ItemSpacingDecoration;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenActivity;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItemActivity;
import com.evnovia.discount_business.ui.views.TextInfoFragment;
import com.evnovia.discount_business.ui.views.WorldSummaryView;
import decoration.ForeignMarginDecoration;
import tracing.ClickTracer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DepositsLobbyFragment extends WorldLobbyFragment {

    /**
     * Reads the starting tab from the "InitialLobby" argument. A bundle without that key sets -1,
     * which loadLobby's range check treats as having no old lobby to hide; with null args the
     * inherited field value is kept.
     */
    public static DepositsLobbyFragment newInstance(Bundle args) {
        DepositsLobbyFragment fragment = new DepositsLobbyFragment();
        if (args != null) {
            fragment.selectedLobbyIndex = args.getInt("InitialLobby", -1);
        }
        return fragment;
    }

    /**
     * Lists six deposit lobby kinds in the same order as the pilot checks in initLobbies.
     */
    public enum DepositsLobbyOption {
        KeySavingsDeposits, BuiltInDeposits, ForeignDepositsLobby, SavingProgramsDepositsLobby, NISDepositsLobby, AllDepositsLobby
    }

    @Override
    public int getLobbyCount() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.string.deposits;
    }

    @Override
    public String getProcessName() {
        return getString(R.string.google_analytics_banner_lobby_depositsLobby);
    }

    @Override
    public void onAmountChanged(BigDecimal balance, String textSuffix) {
        //don't need this
    }

    public void onRefreshRequested() {
    }

    public void onWorldClosed() {
    }

    /**
     * Tells the base class which banner types belong to this world: Float_Deposits here and
     * Tab_Deposits for the pending request below.
     */
    @Override
    protected BannerManager.BannerType getWorldRequest() {
        return BannerManager.BannerType.Float_Deposits;
    }

    @Override
    protected BannerManager.BannerType getPendingRequest() {
        return BannerManager.BannerType.Tab_Deposits;
    }

    /**
     * Tab changes reach loadLobby through this listener without force, so choosing the tab that is
     * already selected does nothing.
     */
    @Override
    protected ProgressCallback createLobbySelectedListener() {
        return new TabSelectionListener();
    }

    /**
     * The inflated header is kept in summaryView, which loadContent, showSeizureWarning and the
     * info icon fill later. Its subtitle is a fixed label with no underline and no click action.
     */
    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        summaryView = (WorldSummaryView) inflater.inflate(R.layout.world_title_view, null);
        summaryView.setTitle(getString(R.string.deposits_label));
        summaryView.setSubtitleText(getString(R.string.deposits_value));
        summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.grey_blue));
        summaryView.setSubtitleUnderLineVisibillity(View.GONE);
        summaryView.setSubtitleClickListener(null);
        return summaryView;
    }

    @Override
    protected void loadContent() {
        // The base load runs first; the view wiring below is then posted to the UI thread.
        super.loadContent();

        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.searchButton.setSearchButtonClickListener(new SearchClickListener());
                        binding.searchButton.setOnClickListener(new SearchClickListener());
                        binding.searchButton.setCleanButtonClickListener(new CleanClickListener());
                        // Either shows cached details at once or starts the request whose listener
                        // later calls onShown.
                        updateLobbyContent();
                        summaryView.setInfoIconClickListener(new InfoIconClickListener());
                        summaryView.setInfoIconContentDescription(getString(R.string.deposits_world_label));
                        summaryView.setInfoIconVisibility(true);

                        ActionBannerTab tab = (ActionBannerTab) getActivity();
                        // Spacing is the toolbar height plus one floating button margin, e.g. a
                        // height of 150 and a dimension of 40 give 190 pixels. onLobbyChanged
                        // later replaces it with a larger value.
                        int margin = ActionBannerTab.toolBarHeight + (int) getResources().getDimension(R.dimen.floating_button_margin);
                        ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration(margin);
                        binding.recyclerList.addItemDecoration(spacingDecoration);

                        // The selected lobby reloads after the search buttons and header are
                        // wired.
                        lobbies.get(selectedLobbyIndex).reload();
                    }
                }
            });
        }
    }

    @Override
    public void onHeaderReady() {
        onLobbyReset();
        setSearchEnabled(false);
        setScrollEnabled(true);
        if (binding.recyclerList.getAdapter() != null) {
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.progressFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLobbyChanged(ContextualActionHandler lobbyData) {
        super.onLobbyChanged(lobbyData);
        // The item listener is attached before posting, so clicks from the new lobby open the
        // screens in LobbyItemClickListener.
        lobbyData.setActionListener(new LobbyItemClickListener());
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {

                        // All decorations are removed first, since loadContent and earlier tab
                        // changes add their own; without this each change would stack more
                        // margins.
                        while (binding.recyclerList.getItemDecorationCount() > 0) {
                            binding.recyclerList.removeItemDecorationAt(0);
                        }

                        ForeignMarginDecoration decoration = new ForeignMarginDecoration(getContext(), R.dimen.foreign_transactions_margin);
                        binding.recyclerList.addItemDecoration(decoration);
                        // Only the floating button margin is doubled, by operator precedence: a
                        // toolbar height of 150 and a dimension of 40 give 150 + 80 = 230.
                        int margin = ActionBannerTab.toolBarHeight + (int) getResources().getDimension(R.dimen.floating_button_margin) * 2;
                        ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration(margin);
                        binding.recyclerList.addItemDecoration(spacingDecoration);

                        binding.recyclerList.setVisibility(View.VISIBLE);
                        binding.progressFrame.setVisibility(View.GONE);

                        // The handler passed in must also be a ContextualActionAdapter, or this
                        // cast throws.
                        binding.recyclerList.setAdapter((ContextualActionAdapter) lobbyData);
                        // Rows without their own layout params get full width and content height
                        // instead of LinearLayoutManager's wrap-content default on both axes.
                        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                        RecyclerView.LayoutParams.WRAP_CONTENT);
                            }
                        });

                    }
                }
            });
        }
    }

    /**
     * Decides from the cache. Stored details are shown at once. No status, or a FAIL status, sends
     * a new request. Any other status, such as SUCCESS after a null response, shows the lobby
     * without requesting again.
     */
    private void updateLobbyContent() {
        if (DiscountApplication.cacheManager.getDepositsDetails() != null) {
            hideLobbyLoading();
            lobbies.get(selectedLobbyIndex).onShown();
        } else {
            if (DiscountApplication.cacheManager.getDepositsStatus() == null) {
                requestDepositsDetails();
            } else if (DiscountApplication.cacheManager.getDepositsStatus() == DepositsDetailsRequest.Status.FAIL) {
                requestDepositsDetails();
            } else {
                lobbies.get(selectedLobbyIndex).onShown();
            }

        }
    }

    private void requestDepositsDetails() {
        // Loading is shown before sending; both listener callbacks hide it again.
        showLobbyLoading();
        DepositsDetailsRequest request = new DepositsDetailsRequest<>(new DepositsDetailsListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Builds the header's accessibility text from title, amount and subtitle, then scans the
     * deposits. The first deposit with a positive seizure or collateral amount shows the warning
     * line and icon, makes both open SeizureClickListener, appends the warning to the description
     * and stops the scan. If none qualifies, including an empty list, only the base description is
     * set and the warning is hidden.
     */
    private void showSeizureWarning(List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> depositList) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        String accessibilityString = summaryView.getTitle() + " " +  summaryView.getAmount() + "\n "
                                + summaryView.getSubtitleTextForAccessibility() + ".\n ";

                        for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean deposit : depositList) {
                            double seizureAmount = deposit.getSeizureAmount();
                            double collateralAmount = deposit.getCollateralAmount();
                            // Either amount above zero is enough; a deposit with both at zero or
                            // below is skipped.
                            if (seizureAmount > 0 || collateralAmount > 0) {
                                summaryView.setOptionalSubtitleText(getString(R.string.seizure));
                                summaryView.setOptionalSubtitleVisibillity(View.VISIBLE);
                                summaryView.setOptionalSubtitleErrorIconVisibillity(View.VISIBLE);
                                summaryView.setOptionalSubtitleClickListener(new SeizureClickListener());
                                summaryView.setOptionalSubtitleErrorIconClickListener(new SeizureClickListener());


                                accessibilityString += getString(R.string.to_your_attention) + ":" + summaryView.getOptionalSubtitleText() + "\n ";
                                summaryView.setContentDescription(accessibilityString);

                                return;
                            }
                        }

                        summaryView.setContentDescription(accessibilityString);
                        hideSeizureWarning();
                    }
                }
            });
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the warning's space in the header layout, so the header
     * height stays the same whether the warning shows or not.
     */
    public void hideSeizureWarning() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        summaryView.setOptionalSubtitleVisibillity(View.INVISIBLE);
                        summaryView.setOptionalSubtitleErrorIconVisibillity(View.INVISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void loadLobby(int index, boolean force) {
        // Does nothing when the index is already selected, unless force is set. The adapter is
        // cleared first, so rows from the old lobby are not shown while the new one loads.
        if (selectedLobbyIndex != index || force) {

            binding.recyclerList.setAdapter(null);
            // The old lobby gets onHide only when the stored index is a valid position, which
            // skips the -1 from newInstance.
            if (selectedLobbyIndex < lobbies.size() && selectedLobbyIndex >= 0) {
                lobbies.get(selectedLobbyIndex).onHide();
            }
            // The new index is stored before onLobbySelected and onShown run.
            this.selectedLobbyIndex = index;
            onLobbySelected(lobbies.get(index));
            this.lobbies.get(index).onShown();
            updateSearchVisibility();
        }
    }

    private class TabSelectionListener implements ProgressCallback {
        @Override
        public boolean isReady() {
            // Always reports not ready; each progress index is treated as a tab selection.
            return false;
        }

        @Override
        public void onProgress(int index) {

            loadLobby(index, false);
        }

    }

    @Override
    protected void initLobbies() {
        super.initLobbies();

        // Lobbies are added in a fixed order, each only when its pilot flag is on. Positions shift
        // when a flag is off, so the DepositsLobby position is looked up where it is needed.
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.KeySavingsDeposits)) {
            // Each lobby gets its own DepositsLobbyCallback, and all of them report to this
            // fragment.
            lobbies.add(new DepositsCategoryLobby(this, getContext(), R.string.keysDeposit, DepositsAdapter.DepositViewType.KEY, new DepositsLobbyCallback()));
        }


        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.BuiltInDeposits)) {
            lobbies.add(new DepositsCategoryLobby(this, getContext(), R.string.structuredDeposit, DepositsAdapter.DepositViewType.STRUCTURED, new DepositsLobbyCallback()));
        }

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ForeignDepositsLobby)) {
            lobbies.add(new DepositsCategoryLobby(this, getContext(), R.string.foriegnDeposit, DepositsAdapter.DepositViewType.FOREIGN, new DepositsLobbyCallback()));
        }

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.SavingProgramsDepositsLobby)) {
            lobbies.add(new DepositsCategoryLobby(this, getContext(), R.string.savingPlan, DepositsAdapter.DepositViewType.SAVINGS, new DepositsLobbyCallback()));
        }


        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.NISDepositsLobby)) {
            lobbies.add(new DepositsCategoryLobby(this, getContext(), R.string.ils_deposits, DepositsAdapter.DepositViewType.ILS, new DepositsLobbyCallback()));
        }

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.AllDepositsLobby)) {
            // This is the only lobby added as a plain DepositsLobby, which getDepositsLobbyIndex
            // relies on to find it.
            lobbies.add(new DepositsLobby(this, getContext(), new DepositsLobbyCallback()));
        }
    }

    // DepositsCategoryLobby extends DepositsLobby, so the class is compared exactly.
    private int getDepositsLobbyIndex() {
        for (int i = 0; i < lobbies.size(); i++) {
            if (lobbies.get(i).getClass() == DepositsLobby.class) {
                return i;
            }
        }
        // Returns -1 when the AllDepositsLobby flag is off, and callers then stop early. With only
        // the ILS and all-deposits flags on, for example, the list here holds two lobbies and this
        // returns 1.
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6666 is the request code LobbyItemClickListener uses for the inner lobby screen. On
        // RESULT_OK the selected lobby reloads its deposits; every lobby added in initLobbies is a
        // DepositsLobby or a subclass of it.
        if (requestCode == 6666 && resultCode == Activity.RESULT_OK) {
            ((DepositsLobby)lobbies.get(selectedLobbyIndex)).reloadDeposits();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the current adapter rebinds its rows. Before any adapter is set, nothing
        // happens.
        RecyclerView.Adapter adapter=binding.recyclerList.getAdapter();
        if(adapter!=null)
        adapter.notifyDataSetChanged();

    }

    /**
     * Turns lobby events into header and screen state. An empty result hides the seizure warning,
     * a shown list checks it again, and hiding deposits returns the screen to the same reset,
     * non-searchable state that onHeaderReady sets.
     */
    private class DepositsLobbyCallback implements DepositsLobby.DepositsListener {
        @Override
        public void showEmpty() {
            hideSeizureWarning();
        }

        @Override
        public void showDeposits(List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list) {
            showSeizureWarning(list);
        }

        @Override
        public void hideDeposits() {
            onLobbyReset();
            setSearchEnabled(false);
            setScrollEnabled(true);
        }

        @Override
        public void applyFilters(Bundle args) {
            // The filters are applied to the DepositsLobby after it is selected, with loading
            // shown until it finishes.
            int depositsLobbyIndex = getDepositsLobbyIndex();
            if (depositsLobbyIndex < 0) {
                return;
            }
            showLobbyLoading();
            lobbySelector.selectTab(depositsLobbyIndex);
            lobbies.get(depositsLobbyIndex).restoreState(args);
        }
    }

    /**
     * Opens detail screens for list items. onActivityResult acts only on the 6666 result from the
     * inner lobby screen.
     */
    private class LobbyItemClickListener implements ContextualActionHandler.ItemActionCallback {
        @Override
        public void onActionResult(Object result, Bundle args) {

        }

        @Override
        public void onLobbyItemClicked(InnerLobbyScreenItem item) {
            Intent intent = new Intent(getContext(), InnerLobbyScreenActivity.class);
            // The item goes into the Intent as an extra, so its type must be Parcelable or
            // Serializable for this putExtra overload.
            intent.putExtra("interExpandItem", item);
            startActivityForResult(intent, 6666);
        }

        @Override
        public void onExpandableItemClicked(ExpandableItem item, int lobbyId) {
            Intent intent = new Intent(getContext(), ExpandableItemActivity.class);
            intent.putExtra("expandableItemPosition", lobbyId);
            intent.putExtra("expandItem", item);
            startActivityForResult(intent, 7777);
        }
    }

    /**
     * Records the outcome of the deposits request in the shared cache that updateLobbyContent
     * reads.
     */
    private class DepositsDetailsListener implements DepositsDetailsRequest.DepositsDetailsRequestListener {
        @Override
        public void onDepositsDetailsRequestReceived(DepositsDetailsData depositsDetailsData) {
            // Status becomes SUCCESS even for null data. In that case no details are stored, so
            // updateLobbyContent later shows the lobby without sending another request.
            DiscountApplication.cacheManager.setDepositsStatus(DepositsDetailsRequest.Status.SUCCESS);

            if (depositsDetailsData != null) {
                DiscountApplication.cacheManager.setDepositsDetails(depositsDetailsData);
                lobbies.get(selectedLobbyIndex).onShown();
            }

            hideLobbyLoading();
        }

        @Override
        public void onDepositsDetailsRequestFailed(BaseResponseData.DiscountResponseError error) {
		// Only failures with a code other than RET01139 set FAIL, which makes the next
		// updateLobbyContent retry. For that code the status is left unchanged, so if no status
		// was ever set, a later call still sends a new request.
		if (!error.getReturnedCode().equals("RET01139")) {
            DiscountApplication.cacheManager.setDepositsStatus(DepositsDetailsRequest.Status.FAIL);
		}
            // The lobby is shown on failure too, so it can display whatever it has without
            // details.
            lobbies.get(selectedLobbyIndex).onShown();
            hideLobbyLoading();
        }
    }

    /**
     * Switches to the all-deposits tab, reloads it and scrolls toward the end of its items. The
     * try/finally pairs every ClickTracer enter with an exit, including the early return.
     */
    private class SeizureClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The DepositsLobby position depends on which pilot flags are on, so it is looked
                // up here. The cast and the selectLobby call below both rely on that position.
                int depositsLobbyIndex = getDepositsLobbyIndex();
                if (depositsLobbyIndex < 0) {
                    return;
                }
                // The index comes from an exact class match, so the cast to DepositsLobby holds.
                DepositsLobby depositsLobby = (DepositsLobby) lobbies.get(depositsLobbyIndex);
                int itemCount = depositsLobby.getAdapterItemCount();
                // Nothing happens when that lobby has no items.
                if (itemCount > 0) {
                    lobbySelector.selectTab(depositsLobbyIndex);

                    lobbies.get(depositsLobbyIndex).reload();

                    // This relies on the LinearLayoutManager that onLobbyChanged sets on the list.
                    int lastVisibleItem = ((LinearLayoutManager) binding.recyclerList.getLayoutManager()).findLastVisibleItemPosition();

                    // With 12 items and last visible position 5, 12 > 4 holds, so the list scrolls
                    // to position 12 and onPrepareContent runs. With last visible position 13, 12
                    // > 12 fails and the list stays where it is.
                    if (itemCount > lastVisibleItem - 1) {
                        binding.recyclerList.scrollToPosition(itemCount);
                        onPrepareContent();
                    }

                }
            }finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Opens advanced search for the selected lobby with its title, hint and search
                // criteria, using request code 9999.
                Intent callServiceIntent = new Intent(getContext(), AdvanceSearchActivity.class);


                Bundle savedSearchData = lobbies.get(selectedLobbyIndex).getState();

                // The lobby's saved state is attached only when it has one; with a null state the
                // extra is left out.
                if (savedSearchData != null) {
                    callServiceIntent.putExtra("savedSearchData", savedSearchData);
                }
                callServiceIntent.putExtra("title", lobbies.get(selectedLobbyIndex).getTitle());
                callServiceIntent.putExtra("hint", lobbies.get(selectedLobbyIndex).getSearchHint());
                callServiceIntent.putParcelableArrayListExtra("searchCriterias", lobbies.get(selectedLobbyIndex).getSearchCriteria());
                startActivityForResult(callServiceIntent, 9999);
            }finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CleanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Clearing the search reloads the selected lobby.
                lobbies.get(selectedLobbyIndex).reload();
            }finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class InfoIconClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Shows the deposits disclaimer comments from the cached details as one text. A
                // fixed no-data text is used instead when the cache, or any level down to the
                // comment list, is null, or when the list is empty.
                String title = getActivity().getResources().getString(R.string.deposits_info_icon);
                StringBuilder text;

                DepositsDetailsData depositsDetailsData = DiscountApplication.cacheManager.getDepositsDetails();

                if (depositsDetailsData != null && depositsDetailsData.getDepositsDetails() != null
                        && depositsDetailsData.getDepositsDetails().getMobileDisclaimersBlock() != null
                        && depositsDetailsData.getDepositsDetails().getMobileDisclaimersBlock().getCommentsBlock() != null
                        && depositsDetailsData.getDepositsDetails().getMobileDisclaimersBlock().getCommentsBlock().getCommentEntryList() != null &&
                        !depositsDetailsData.getDepositsDetails()
                                .getMobileDisclaimersBlock().getCommentsBlock().getCommentEntryList().isEmpty())
                {
                    text = new StringBuilder();
                    ArrayList<DepositsDetailsData.DepositsDetailsBean.MobileDisclaimersComments.CommentsBlock.CommentEntry> commentsList =
                            depositsDetailsData.getDepositsDetails()
                                    .getMobileDisclaimersBlock().getCommentsBlock().getCommentEntryList();

                    if (!commentsList.isEmpty()) {
                        for (DepositsDetailsData.DepositsDetailsBean.MobileDisclaimersComments.CommentsBlock.CommentEntry commentEntry : commentsList) {
                            // Every comment, the last included, ends with a newline: comments "A"
                            // and "B" give "A\nB\n".
                            text.append(commentEntry.getComment()).append("\n");
                        }
                    }
                }
                else {
                    text = new StringBuilder(getActivity().getResources().getString(R.string.deposits_info_icon_no_data_text));
                }

                // The text is pushed as a TextInfoFragment through worldListener, and
                // onSummaryAction is then called.
                TextInfoFragment dataFragment = TextInfoFragment.newInstance(title, text);
                worldListener.pushFragment(dataFragment);
                worldListener.onSummaryAction();
            }finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
