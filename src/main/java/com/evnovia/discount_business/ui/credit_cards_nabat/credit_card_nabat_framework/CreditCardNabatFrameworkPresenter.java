/*
 * Loads the debit totals once through the lobby view model, turns the response into display items,
 * and gives the view either an adapter or the empty state. start calls loadData, whose observer
 * calls showData on success or shows the empty state on failure. buildItems appends a title and an
 * account row, then an issuer title with one row per issuer when there are at least two issuers.
 * The same items list goes to both the view model and the adapter. Tooltip clicks come back
 * through AdapterListener to the view's showMessage.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.credit_card_nabat_framework;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity;
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsLobbyViewModel;

import app.livedata.ResponseObserver;
import app.tuple.DisplayItem;
import app.tuple.QuadTuple;
import app.tuple.QuintTuple;
import app.tuple.SingleTuple;

import java.util.ArrayList;
import java.util.List;

public class CreditCardNabatFrameworkPresenter {

    private final CreditCardNabatFrameworkView view;
    private CreditCardsLobbyViewModel viewModel;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    /**
     * Only ever appended to and never cleared, so every buildItems call adds its rows after any
     * earlier ones.
     */
    private List<DisplayItem> items;
    private CreditCardNabatFrameworksCreditActivity.DebitTimeType debitType;

    public CreditCardNabatFrameworkPresenter(Context context, LifecycleOwner lifecycleOwner, CreditCardsLobbyViewModel creditCardsLobbyViewModel, CreditCardNabatFrameworkView view, CreditCardNabatFrameworksCreditActivity.DebitTimeType debitType) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.viewModel = creditCardsLobbyViewModel;
        this.debitType = debitType;
        items = new ArrayList<>();
    }

    /**
     * A not-used value of 0 is derived as framework minus used. A used value of 0 is then derived
     * as framework minus the possibly derived not-used value. Example: framework 10000, used 4000,
     * not-used 0 gives not-used 6000 and used 4000. With used and not-used both 0, not-used
     * becomes 10000 and used becomes 0.
     */
    private void addAccountSummary(CardsPastOrFutureDebitTotalEntity data) {
        SingleTuple accountHeader = new SingleTuple(context.getResources().getString(R.string.credit_card_nabat_framework_cards_for_account_title));

        double nonUsedAmount = data.getAccountFrameworkNotUsed();
        if (data.getAccountFrameworkNotUsed() == 0) {
            nonUsedAmount = data.getAccountCreditFramework() - data.getAccountFrameworkUsed();
        }
        double usedAmount = data.getAccountFrameworkUsed();
        if (data.getAccountFrameworkUsed() == 0) {
            usedAmount = data.getAccountCreditFramework() - nonUsedAmount;
        }
        // Concatenating a double with "" gives its Java string form, so 10000 becomes "10000.0".
        // The fourth value is the tooltip text for the account row's arrow.
        QuadTuple cardItem = new QuadTuple(data.getAccountCreditFramework() + "", usedAmount + "", nonUsedAmount + "", context.getString(R.string.credit_card_nabat_framework_cards_activity_toopltip_text));
        items.add(accountHeader);
        items.add(cardItem);
    }

    private void addIssuerSummaries(List<CardsPastOrFutureDebitTotalEntity.IssuerFrameworkEntry> entries) {
        // A null or empty list adds nothing, not even the issuer title.
        if (entries != null && !entries.isEmpty()) {

            SingleTuple accountHeader = new SingleTuple(context.getResources().getString(R.string.credit_card_nabat_framework_cards_for_issue_title));
            items.add(accountHeader);

            for (CardsPastOrFutureDebitTotalEntity.IssuerFrameworkEntry entry : entries) {
                // Same derivation as the account row, applied to each issuer, so a zero figure is
                // filled in from the issuer framework.
                double nonUsedAmount = entry.getIssuerFrameworkNotUsed();
                if (entry.getIssuerFrameworkNotUsed() == 0) {
                    nonUsedAmount = entry.getIssuerFramework() - entry.getIssuerFrameworkUsed();
                }
                double usedAmount = entry.getIssuerFrameworkUsed();
                if (entry.getIssuerFrameworkUsed() == 0) {
                    usedAmount = entry.getIssuerFramework() - nonUsedAmount;
                }
                // The order is name, framework, used, not used, last update date, and the
                // adapter's IssuerViewHolder reads the values in exactly these positions.
                QuintTuple cardItem = new QuintTuple(entry.getIssuingCompanyName(), entry.getIssuerFramework() + "", usedAmount + "", nonUsedAmount + "", entry.getIssuerLastUpdateDate());
                items.add(cardItem);

            }

        }
    }

    private class AdapterListener implements CreditCardNabatFrameworkAdapter.TooltipListener {

        @Override
        public void onTooltipClick(String message) {
            view.showMessage(message);
        }
    }

    private void buildItems(@Nullable CreditCardPastOrFutureDebitTotalData data) {
        if (data == null || data.getCardsPastOrFutureDebitTotal() == null) {
            view.showEmptyState();
        } else {
            CardsPastOrFutureDebitTotalEntity entry = data.getCardsPastOrFutureDebitTotal();
            addAccountSummary(entry);
            // Issuer rows are added only for two or more entries. With exactly one entry, only the
            // account title and account row appear.
            if (entry.getIssuerFrameworkEntry() != null && !entry.getIssuerFrameworkEntry().isEmpty()
                    && entry.getIssuerFrameworkEntry().size() != 1)
                addIssuerSummaries(entry.getIssuerFrameworkEntry());
            // Passes the same list instance that showData later hands to the adapter.
            viewModel.setCardEntries(items);
        }
    }

    private void loadData() {
        viewModel.loadFutureDebitTotal().observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<CreditCardPastOrFutureDebitTotalData>() {

            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, CreditCardPastOrFutureDebitTotalData data) {
                view.showEmptyState();
                viewModel.
                        getFutureDebitTotalLiveData().
                        removeObservers(lifecycleOwner);
            }

            @Override
            public void onSuccess(CreditCardPastOrFutureDebitTotalData data) {
                // items is never cleared, so each further showData call would add another copy of
                // every row.
                CreditCardNabatFrameworkPresenter.this.showData(data);
                viewModel.
                        getFutureDebitTotalLiveData().
                        removeObservers(lifecycleOwner);
            }

        }));
    }

    /**
     * The adapter is created only when buildItems has not shown the empty state, so the empty
     * state stays visible for a missing response or entity.
     */
    private void showData(CreditCardPastOrFutureDebitTotalData data) {
        buildItems(data);
        if (data == null || data.getCardsPastOrFutureDebitTotal() == null) {
            return;
        }
        // AdapterListener is an inner class, so tooltip clicks reach this presenter's view.
        CreditCardNabatFrameworkAdapter adapter = new CreditCardNabatFrameworkAdapter(items, context, new AdapterListener());
        view.showCards(adapter);
    }

    public void start() {
        loadData();
    }

    public interface CreditCardNabatFrameworkView {
        void showEmptyState();

        void showCards(CreditCardNabatFrameworkAdapter adapter);

        void showMessage(String message);
    }


}
