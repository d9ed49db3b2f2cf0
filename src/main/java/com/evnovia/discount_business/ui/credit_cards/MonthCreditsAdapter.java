package com.evnovia.discount_business.ui.credit_cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CreditsInnerLobbyBinding;
import app.format.FormatUtils;

import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.List;

/**
 * Month credits adapter.
 * Shows a list of monthly credit entries.
 */
public class MonthCreditsAdapter extends ContextualActionAdapter {

    /**
     * A list of {@link CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.MonthlyInfoBlockBean.MonthBlockBean.MonthEntryBean} items.
     */
    private final List<CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.MonthlyInfoBlockBean.MonthBlockBean.MonthEntryBean> months;

    /**
     * Simple constructor.
     * The new adapter is initialized with a ready list of credit entries.
     *
     * @param months The list of  {@link CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.MonthlyInfoBlockBean.MonthBlockBean.MonthEntryBean} entries.
     */
    public MonthCreditsAdapter(List<CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.MonthlyInfoBlockBean.MonthBlockBean.MonthEntryBean> months) {
        this.months = months;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by onCreateViewHolder reach here; any other holder type would fail
        // this cast.
        MonthViewHolder mvh = (MonthViewHolder) holder;
        CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.MonthlyInfoBlockBean.MonthBlockBean.MonthEntryBean month = months.get(position);
        String monthName;
        StringBuilder contentDescription = new StringBuilder();

        // A null month, or a month with no date text and no amount, still binds, with cleared
        // texts and an empty content description.
        mvh.binding.titleText.setText("");
        mvh.binding.amountText.setText("");
        if (month != null) {
            // Converts a "MMyyyy" date to "MM/yyyy", for example "032024" becomes "03/2024".
            monthName = DateHelper.convertDate(month.getCreditMonthDate(), "MMyyyy", "MM/yyyy");
            if (FormatUtils.hasText(monthName)) {
                mvh.binding.titleText.setText(monthName);
                // The content description repeats each shown text followed by "\n. ", so
                // accessibility services read title and amount as separate phrases.
                contentDescription.append(mvh.binding.titleText.getText()).append("\n. ");
            }

            Double amount = month.getMonthAmount();
            if (amount != null) {
                // The amount goes through formatCents, as in the day adapter, so 1500.0 appears as
                // "1,500.00".
                mvh.binding.amountText.setText(FormatUtils.formatCents(amount));
                contentDescription.append(mvh.binding.amountText.getText()).append("\n. ");
            }
        }

        mvh.binding.lobbyLayout.setContentDescription(contentDescription.toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CreditsInnerLobbyBinding binding = CreditsInnerLobbyBinding.inflate(LayoutInflater.from(parent.getContext()));

        return new MonthViewHolder(binding);
    }

    /**
     *  A simple {@link RecyclerView.ViewHolder} implementation.
     */
    private class MonthViewHolder extends RecyclerView.ViewHolder {


        /**
         *  The view binding instance. 
         */ 
        private final CreditsInnerLobbyBinding binding;
        
        /**
         * Constructor. 
         *
         * @param binding A {@link CreditsInnerLobbyBinding} instance. 
         */ 
        public MonthViewHolder(CreditsInnerLobbyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
