/*
 * Shows a lobby that lists the linked accounts held in the application's cached data. onShown and
 * loadData both read that cache. When the first main account has linked accounts, they hand the
 * host a LinkedAccountsAdapter, with this lobby as its callback, and fill in the header and
 * balance summary; otherwise they ask the host for its empty lobby. Selecting an account sends an
 * account info request, and its listener hides the loading state and writes the returned IBAN into
 * that account's view. Tapping an IBAN copies it to the clipboard, and search is turned off.
 */
package app.foreign.transactions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.ForeignAccountResponse;
import com.evnovia.discount_business.network.requests.Foreign.ForeignAccountInfoRequest;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;

import java.util.ArrayList;
import java.util.List;

import app.ui.iban.IbanAccountView;
import decoration.ForeignMarginDecoration;

public class ForeignLastTransactionsLobby extends BaseLobby implements IbanAccountView.AccountCallback {

    /**
     * Used for resource strings, the clipboard service, toasts and the adapter built in
     * loadLinkedAccounts.
     */
    Context context;
    /**
     * Text shown by createEmptyView. It is set in the constructor and set again by the failure
     * listener for one returned code.
     */
    private String emptyMessage;

    public ForeignLastTransactionsLobby(LobbyHost host, Context context) {
        super(host);
        this.context = context;
        emptyMessage = context.getString(R.string.foreign_last_transactions_no_accounts);
    }

    /**
     * Walks the cached linked-account data down to the first main account entry and lists its
     * linked accounts. Only entry 0 of the main account list is read. Any null or empty level
     * along the path leaves isLobbyEmpty true, so the host shows its empty lobby instead of a
     * list.
     */
    private void loadLinkedAccounts() {
        boolean isLobbyEmpty = true;
        CALinkedAccountsDetailsData accountDetails = DiscountApplication.cacheManager.getLinkedAccounts();
        if (accountDetails != null) {
            CALinkedAccountsDetailsData.AccountDetailsRoot root = accountDetails.getCALinkedAccountsDetails();
            if (root != null) {
                CALinkedAccountsDetailsData.MainAccountBlock block = root.getMainAccountBlock();
                if (block != null) {
                    List<CALinkedAccountsDetailsData.MainAccountEntry> entries = block.getMainAccountEntry();
                    if (entries != null && !entries.isEmpty()) {
                        CALinkedAccountsDetailsData.MainAccountEntry entry = entries.get(0);
                        if (entry != null) {
                            CALinkedAccountsDetailsData.LinkedAccountsBlock linkedAccounts = entry.getLinkedAccountsBlock();
                            if (linkedAccounts != null) {
                                List<CALinkedAccountsDetailsData.LinkedAccountEntryClass> linkedAccountEntries = linkedAccounts.getLinkedAccountEntry();
                                if (linkedAccountEntries != null && linkedAccountEntries.size() > 0) {
                                    isLobbyEmpty = false;
                                    // The lobby passes itself as the callback, so row selections
                                    // come back through onAccountSelected and IBAN clicks through
                                    // onIbanClicked.
                                    LinkedAccountsAdapter adapter = new LinkedAccountsAdapter(linkedAccountEntries, context, this);
                                    host.onLobbyChanged(adapter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This check runs after the adapter has been handed over. When there is a list,
        // showEmptyState sets the header and summary, and through updateSummary it also hides the
        // loading indicator.
        if (isLobbyEmpty) {
            host.showLobbyEmpty();
        } else {
            showEmptyState();
        }
    }

    /**
     * The indicator is shown before the request is sent. Both listener callbacks call
     * hideLobbyLoading. The calling branch is taken from the entry's own account info, while the other
     * fields come from its new account info.
     */
    private void requestAccountInfo(CALinkedAccountsDetailsData.LinkedAccountEntryClass entry, IbanAccountView lobbyView) {
        lobbyView.showIndicator();
        AccountInfoListener listener = new AccountInfoListener(lobbyView);
        ForeignAccountInfoRequest request = new ForeignAccountInfoRequest<>(listener);
        CALinkedAccountsDetailsData.NewAccountInfoClass accountInfo = entry.getNewAccountInfo();
        String accountID = accountInfo.getAccountID();
        String bankID = accountInfo.getBankID();
        String branchID = accountInfo.getBranchID();
        String controlDigits = accountInfo.getControlDigits();
        String callingBranchID = entry.getAccountInfo().getBranchID();

        // The current account id comes from the cache manager, not from the entry; the other five
        // values are passed in the order they were read above.
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId(), accountID, bankID, branchID, controlDigits, callingBranchID);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void updateSummary() {
        // Posted to the UI thread because it changes host views, so the update also works when the
        // caller runs on another thread.
        host.getSupportActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the same first main account entry as loadLinkedAccounts, but takes its
                // summary instead of its linked accounts.
                CALinkedAccountsDetailsData accountDetails = DiscountApplication.cacheManager.getLinkedAccounts();
                if (accountDetails != null) {
                    CALinkedAccountsDetailsData.AccountDetailsRoot root = accountDetails.getCALinkedAccountsDetails();
                    if (root != null) {
                        CALinkedAccountsDetailsData.MainAccountBlock block = root.getMainAccountBlock();
                        if (block != null) {
                            List<CALinkedAccountsDetailsData.MainAccountEntry> entries = block.getMainAccountEntry();
                            if (entries != null && !entries.isEmpty()) {
                                CALinkedAccountsDetailsData.MainAccountEntry entry = entries.get(0);
                                if (entry != null) {
                                    CALinkedAccountsDetailsData.AccountSummary summary = entry.getSummary();
                                    if (summary != null) {
                                        String currency = summary.getSummaryCurrencySymbol();
                                        String balance = summary.getTotalBalance();
                                        host.setSummaryText(balance, currency);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs whether or not a summary was found, so the loading indicator is cleared
                // even when the cached data is incomplete.
                host.hideLobbyLoading();
            }
        });
    }

    /**
     * Called only from loadLinkedAccounts when the list has rows. It sets the foreign currency
     * title and a grey subtitle with no underline and no click listener, then fills in the
     * summary.
     */
    private void showEmptyState() {
        host.setTitleText(context.getString(R.string.foreign_currency_label));
        host.setSubtitleText(context.getString(R.string.foreign_currency_world_subtitle));
        host.setSubtitleColor(host.getSupportActivity().getResources().getColor(R.color.grey_blue));
        host.setSubtitleUnderlineVisibility(View.GONE);
        host.clearSubtitleClickListener(null);
        updateSummary();
    }

    @Override
    public int getTitleResource() {
        return R.string.foreign_currency_world_last_movements_lobby_title;
    }

    /**
     * Search stays off: isSearchEnabled returns false, and these search members return null or 0.
     */
    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {
        return null;
    }

    @Override
    public int getSearchType() {
        return 0;
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String searchedTerm) {
        return null;
    }

    /**
     * The world shows a lobby through onShown: when its tab is picked (the list emptied first) and
     * once the linked accounts it caches have arrived.
     */
    @Override
    public void onShown() {
        loadLinkedAccounts();
    }

    @Override
    public void clearData() {
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public Bundle getState() {
        return null;
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public String getSearchHint() {
        return null;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        // Built anew on each call, so it shows whatever emptyMessage holds at that moment.
        return createNoResultsView(context)
                .setImageResId(R.drawable.icon_zeulim_credit_card_black_ih)
                .setNoResultText(emptyMessage)
                .build();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration(Context context) {
        return new ForeignMarginDecoration(context, R.dimen.foreign_transactions_margin);
    }

    @Override
    public void onIbanClicked(String data) {
        // Copies the given value to the clipboard as plain text labelled with the IBAN string
        // resource, then shows a long toast with the copy message followed by the value.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.ibanNumber), data);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, context.getResources().getString(R.string.copyIban) + " " + data, Toast.LENGTH_LONG).show();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.osh_pop_error_icon)
                .setNoResultText(R.string.request_failed_lobbies)
                .build();
    }

    @Override
    public void onContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction action) {
        // Every contextual action goes straight to the host with a null second argument; the item
        // itself is not used.
        host.openAction(action, null);
    }

    @Override
    public void onAccountSelected(CALinkedAccountsDetailsData.LinkedAccountEntryClass account, IbanAccountView view) {
        // Each selection sends a new request and nothing is cached, so selecting the same account
        // twice sends two requests.
        requestAccountInfo(account, view);
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    @Override
    public void loadData() {
        loadLinkedAccounts();
    }

    /**
     * Holds the row view that started one request, so the IBAN from the answer lands on that row
     * even if other rows were selected in the meantime.
     */
    private class AccountInfoListener implements ForeignAccountInfoRequest.ForeignAccountInfoRequestListener {

        private IbanAccountView lobbyView;

        public AccountInfoListener(IbanAccountView lobbyView) {
            this.lobbyView = lobbyView;
        }

        @Override
        public void onForeignAccountInfoRequestFailed(BaseResponseData.DiscountResponseError responseError) {
            // For the one returned code checked here, emptyMessage is set. Every failure then
            // shows the empty lobby and hides the loading indicator.
            String error = responseError.getReturnedCode();
            if (error.equals("RET010145")) {
                emptyMessage = context.getString(R.string.foreign_last_transactions_no_accounts);
            }
            host.showLobbyEmpty();
            host.hideLobbyLoading();
        }

        @Override
        public void onForeignAccountInfoRequestReceived(ForeignAccountResponse response) {
            // The IBAN is read from the response's foreign account info and written to the view
            // captured for this request.
            host.hideLobbyLoading();
            lobbyView.setIban(response.getForeignAccountInfo().getIBAN());
        }

    }
}
