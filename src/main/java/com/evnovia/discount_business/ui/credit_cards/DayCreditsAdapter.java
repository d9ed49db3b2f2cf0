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
 * Days credits adapter.
 * Shows a list of daily credit entries.
 */
public class DayCreditsAdapter extends ContextualActionAdapter {

    /**
     * A list of {@link CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.DailyInfoBlockBean.DayBlockBean.DayEntryBean} items.
     */
    private final List<CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.DailyInfoBlockBean.DayBlockBean.DayEntryBean> days;

    /**
     * Simple constructor.
     * The new adapter is initialized with a ready list of credit entries.
     *
     * @param days The list of  {@link CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.DailyInfoBlockBean.DayBlockBean.DayEntryBean} entries.
     */
    public DayCreditsAdapter(List<CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.DailyInfoBlockBean.DayBlockBean.DayEntryBean> days) {
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by onCreateViewHolder reach here; any other holder type would fail
        // this cast.
        DayViewHolder dvh = (DayViewHolder) holder;
        CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.DailyInfoBlockBean.DayBlockBean.DayEntryBean day = days.get(position);
        String dayDate;
        StringBuilder contentDescription = new StringBuilder();

        // A null day, or a day with no date text and no amount, still binds, with empty texts
        // and an empty content description.
        dvh.binding.titleText.setText("");
        dvh.binding.amountText.setText("");
        if (day != null) {
            // Converts a "ddMMyyyy" date to "dd/MM/yy", for example "05032024" becomes "05/03/24".
            dayDate = DateHelper.convertDate(day.getCreditDayDate(), "ddMMyyyy", "dd/MM/yy");
            if (FormatUtils.hasText(dayDate)) {
                dvh.binding.titleText.setText(dayDate);
                // Each shown text is appended with "\n. " so it is read as a separate phrase.
                contentDescription.append(dvh.binding.titleText.getText()).append("\n. ");
            }

            Double amount = day.getDayAmount();
            if (amount != null) {
                dvh.binding.amountText.setText(FormatUtils.formatCents(amount));
                contentDescription.append(dvh.binding.amountText.getText()).append("\n. ");
            }
        }

        dvh.binding.lobbyLayout.setContentDescription(contentDescription.toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CreditsInnerLobbyBinding binding = CreditsInnerLobbyBinding.inflate(LayoutInflater.from(parent.getContext()));

        return new DayViewHolder(binding);
    }

    /**
     *  A simple {@link RecyclerView.ViewHolder} implementation.
     */
    private class DayViewHolder extends RecyclerView.ViewHolder {


        /**
         *  The view binding instance. 
         */ 
        private final CreditsInnerLobbyBinding binding;
        
        /**
         * Constructor. 
         *
         * @param binding A {@link CreditsInnerLobbyBinding} instance. 
         */ 
        public DayViewHolder(CreditsInnerLobbyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
