package com.evnovia.discount_business.ui.credit_cards_nabat.search_result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchResultsCreditCardHolderBinding;
import app.databinding.SearchResultsScreenBindingImpl;
import app.format.FormatUtils;
import app.livedata.ResponseHolder;
import creditcards.viewmodel.CreditCardDebitViewModel;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.creditCards.CardDebitsTransactionEntry;
import com.evnovia.discount_business.data.creditCards.CardDebitsTransactionsBlock;
import com.evnovia.discount_business.data.creditCards.CreditCardCurrentDebitData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastDebitData;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardCurrentDebitRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Results of a credit card search. The "params" extra is the bundle the search screen returned:
 * "cards" holds a card number (or the "all cards" label), "months" the next or last charge label,
 * the "all months" label or a month as MMyyyy, "fromAmount"/"toAmount" the amount range and
 * "beneficiaryName" the business name typed. The card's debits are fetched for that period and
 * filtered by amount and business name. Back and the search button finish with result code 9999,
 * which makes the lobby reopen the search.
 */
public class CreditCardsSearchResultsActivity extends ActionBannerTab {

    private static final int BACK_TO_SEARCH = 9999;
    // The "all months" choice covers the current month and the eleven before it.
    private static final int MONTHS_IN_HISTORY = 12;

    private SearchResultsScreenBindingImpl screen;
    private CreditCardDebitViewModel viewModel;
    private Bundle params;
    private final ArrayList<CardDebitsTransactionEntry> results = new ArrayList<>();
    private int pendingRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = (SearchResultsScreenBindingImpl) inflateBinding(R.layout.search_results_screen);
        viewModel = ViewModelProviders.of(this).get(CreditCardDebitViewModel.class);
        params = getIntent().getBundleExtra("params");
        if (params == null) {
            params = new Bundle();
        }

        screen.titleText.setText(R.string.credit_card_search);
        screen.captionText.setText(params.getString("cards", getString(R.string.all_cards)));
        final String businessName = params.getString("beneficiaryName");
        screen.subtitleText.setText(businessName);
        screen.subtitleText.setVisibility(FormatUtils.hasText(businessName) ? View.VISIBLE : View.GONE);
        screen.dateDownImage.setOnClickListener(new BackToSearchClickListener());
        screen.searchButton.setOnClickListener(new BackToSearchClickListener());
        screen.recyclerList.setLayoutManager(new LinearLayoutManager(this));

        loadResults();
    }

    @Override
    public void onBackPressed() {
        setResult(BACK_TO_SEARCH);
        super.onBackPressed();
    }

    private void loadResults() {
        screen.loadingView.setVisibility(View.VISIBLE);
        screen.recyclerList.setVisibility(View.GONE);
        screen.buttonView.setVisibility(View.GONE);

        // Without a card number (or with the "all cards" label) every card of the account is asked
        // for.
        String cardNumber = params.getString("cards");
        String queryType = CreditCardCurrentDebitRequest.QUERY_FOR_CARD;
        if (!FormatUtils.hasText(cardNumber) || cardNumber.equals(getString(R.string.all_cards))) {
            cardNumber = null;
            queryType = CreditCardCurrentDebitRequest.QUERY_FOR_ALL;
        }

        final String month = params.getString("months", getString(R.string.next_charge));
        if (month.equals(getString(R.string.next_charge))) {
            pendingRequests = 1;
            viewModel.loadCurrentDebit(queryType, cardNumber).observe(this, new CurrentDebitObserver());
        } else if (month.equals(getString(R.string.last_charge))) {
            pendingRequests = 1;
            viewModel.loadPastDebitForKey(queryType, cardNumber, formatMonth(0)).observe(this, new PastDebitObserver());
        } else if (month.equals(getString(R.string.all_month))) {
            pendingRequests = MONTHS_IN_HISTORY;
            for (int i = 0; i < MONTHS_IN_HISTORY; i++) {
                viewModel.loadPastDebitForKey(queryType, cardNumber, formatMonth(i)).observe(this, new PastDebitObserver());
            }
        } else {
            // A chosen month already comes as MMyyyy.
            pendingRequests = 1;
            viewModel.loadPastDebitForKey(queryType, cardNumber, month).observe(this, new PastDebitObserver());
        }
    }

    private String formatMonth(int minusMonth) {
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        calendar.add(Calendar.MONTH, -minusMonth);
        return new SimpleDateFormat("MMyyyy", Locale.US).format(calendar.getTime());
    }

    /**
     * Adds the block's entries that pass the amount and business name criteria, and shows the
     * list once the last pending request has answered.
     */
    private void onDebitsLoaded(CardDebitsTransactionsBlock block) {
        if (block != null && block.getCardDebitsTransactionEntry() != null) {
            for (CardDebitsTransactionEntry entry : block.getCardDebitsTransactionEntry()) {
                if (matchesAmount(entry) && matchesBusinessName(entry)) {
                    results.add(entry);
                }
            }
        }
        pendingRequests--;
        if (pendingRequests <= 0) {
            showResults();
        }
    }

    private boolean matchesAmount(CardDebitsTransactionEntry entry) {
        final String fromAmount = params.getString("fromAmount");
        final String toAmount = params.getString("toAmount");
        if (!FormatUtils.hasText(fromAmount) && !FormatUtils.hasText(toAmount)) {
            return true;
        }
        try {
            final double amount = Double.parseDouble(entry.getDebitAmount());
            if (FormatUtils.hasText(fromAmount) && amount < Double.parseDouble(fromAmount)) {
                return false;
            }
            return !FormatUtils.hasText(toAmount) || amount <= Double.parseDouble(toAmount);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    private boolean matchesBusinessName(CardDebitsTransactionEntry entry) {
        final String businessName = params.getString("beneficiaryName");
        if (!FormatUtils.hasText(businessName)) {
            return true;
        }
        return entry.getMerchantName() != null && entry.getMerchantName().contains(businessName.trim());
    }

    private void showResults() {
        screen.loadingView.setVisibility(View.GONE);
        screen.buttonViewText.setText(getString(R.string.found_results1) + " " + results.size() + " " + getString(R.string.found_results12));
        if (results.isEmpty()) {
            screen.buttonViewText.setText(R.string.credit_cards_no_results_for_card_or_month);
            screen.buttonView.setVisibility(View.VISIBLE);
            screen.recyclerList.setVisibility(View.GONE);
        } else {
            screen.recyclerList.setAdapter(new ResultsAdapter(results));
            screen.recyclerList.setVisibility(View.VISIBLE);
        }
    }

    private class CurrentDebitObserver implements Observer<ResponseHolder<CreditCardCurrentDebitData>> {
        @Override
        public void onChanged(ResponseHolder<CreditCardCurrentDebitData> holder) {
            // A failed request counts as answered, with no entries.
            final CreditCardCurrentDebitData data = holder.getData();
            onDebitsLoaded(data != null && data.getCardCurrentDebitTransactions() != null
                    ? data.getCardCurrentDebitTransactions().getCardDebitsTransactionsBlock() : null);
        }
    }

    private class PastDebitObserver implements Observer<ResponseHolder<CreditCardPastDebitData>> {
        @Override
        public void onChanged(ResponseHolder<CreditCardPastDebitData> holder) {
            final CreditCardPastDebitData data = holder.getData();
            onDebitsLoaded(data != null && data.getCardPastDebitTransactions() != null
                    ? data.getCardPastDebitTransactions().getCardDebitsTransactionsBlock() : null);
        }
    }

    private class BackToSearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                setResult(BACK_TO_SEARCH);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * One row per transaction: merchant name, card number, purchase date, installments and the
     * debit amount in its currency.
     */
    private static class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultHolder> {

        private final List<CardDebitsTransactionEntry> entries;

        ResultsAdapter(List<CardDebitsTransactionEntry> entries) {
            this.entries = entries;
        }

        @Override
        public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResultHolder(SearchResultsCreditCardHolderBinding.inflate(LayoutInflater.from(parent.getContext())));
        }

        @Override
        public void onBindViewHolder(ResultHolder holder, int position) {
            final CardDebitsTransactionEntry entry = entries.get(position);
            // Fields by their layout slots: thirdSubtitle = title, label = cardNumber,
            // subtitle = date, secondSubtitle = installments.
            holder.row.thirdSubtitle.setText(entry.getMerchantName());
            holder.row.label.setText(entry.getCardNumber());
            holder.row.subtitle.setText(entry.getPurchaseDate());
            if (FormatUtils.hasText(entry.getTotalNumberOfInstallments())) {
                holder.row.secondSubtitle.setText(entry.getInstallmentNumber() + "/" + entry.getTotalNumberOfInstallments());
                holder.row.secondSubtitle.setVisibility(View.VISIBLE);
            } else {
                holder.row.secondSubtitle.setVisibility(View.GONE);
            }
            holder.row.amount.setCurrency(entry.getDebitCurrencyCode());
            holder.row.amount.setText(entry.getDebitAmount());
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        static class ResultHolder extends RecyclerView.ViewHolder {
            final SearchResultsCreditCardHolderBinding row;

            ResultHolder(SearchResultsCreditCardHolderBinding row) {
                super(row.getRoot());
                // The row binding inflates without a parent, so it is given full width here.
                row.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.row = row;
            }
        }
    }
}
