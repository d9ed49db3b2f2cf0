package app.standingorders.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.current_account.CreditLinePresenter;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.loans.lobby.BaseLoansLobby;

import java.util.ArrayList;

/**
 * The current account's "more info" lobby: the account's total limit in the summary and its credit
 * lines in the list, loaded through CreditLinePresenter each time the lobby is shown.
 */
public class OshMoreInfoLobby extends BaseLoansLobby implements CreditLinePresenter.CreditLineView {

    private final Context context;
    private final CreditLinePresenter presenter;

    public OshMoreInfoLobby(LobbyHost host, LobbyView view, Context context) {
        super(host, view);
        this.context = context;
        this.presenter = new CreditLinePresenter(context, this);
    }

    @Override
    public void onShown() {
        presenter.start();
    }

    @Override
    public void refreshData() {
        presenter.start();
    }

    @Override
    public int getTitleResource() {
        return R.string.menu_action_name_oshmoreinfolobby;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.osh_pop_error_icon)
                .setActionButtonText(null)
                .setNoResultText(R.string.info_icon_no_info_for_this_lobby)
                .build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.osh_pop_error_icon)
                .setActionButtonText(null)
                .setNoResultText(R.string.request_failed_lobbies)
                .build();
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String query) {
        return createEmptyView(context);
    }

    @Override
    public void onContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction action) {
        host.openAction(action, null);
    }

    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {
        return null;
    }

    @Override
    public Bundle getState() {
        return null;
    }

    @Override
    public void restoreState(Bundle state) {
    }

    @Override
    public void showLoading() {
        host.showLobbyLoading();
    }

    @Override
    public void hideLoading() {
        host.hideLobbyLoading();
    }

    @Override
    public void showError() {
        host.showLobbyNoResults();
    }

    @Override
    public void showContent() {
        host.hideContent();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        host.onLobbyChanged((ContextualActionHandler) adapter);
    }

    @Override
    public void showAccountLimit(String limit, String currency) {
        host.setSummaryAmount(limit, currency);
    }
}
