/*
 * Shows each external card provider link as a row with its description and a provider icon, and
 * passes a tapped row's link to a CardSelectionListener. Rows read straight from the response's
 * link list, so its size and order set the number and position of rows.
 */
package ui.externalcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.creditCards.ExternalCreditCardProvidersResponse;
import com.evnovia.discount_business.data.creditCards.ExternalCreditCardProvidersResponse.ProviderSiteLink;

import app.databinding.AddExternalCardItemBinding;

import tracing.ClickTracer;

public class ExternalCardAdapter extends RecyclerView.Adapter {
    private ExternalCreditCardProvidersResponse cards;
    private CardSelectionListener selectionListener;

    public ExternalCardAdapter(ExternalCreditCardProvidersResponse cards, CardSelectionListener l) {
        this.cards = cards;
        this.selectionListener = l;
    }

    public interface CardSelectionListener {
        void onSelect(ProviderSiteLink card);
    }

    private class CardViewHolder extends RecyclerView.ViewHolder {
        public final AddExternalCardItemBinding binding;

        public CardViewHolder(AddExternalCardItemBinding b){
            super(b.getRoot());
            binding = b;
        }
    }


    private int getProviderIconResId(ProviderSiteLink card) {

        String code = card.getProviderCode();
        int res = 0;

        // Four provider codes have their own drawables, and any other code yields 0; a null code
        // throws NullPointerException, as any switch on a null String does.
        switch (code) {
            case "ISRACARD":
                return R.drawable.external_card_isracard;

            case "CAL":
                return R.drawable.external_card_cal;

            case "AMEX":
                return R.drawable.external_card_amex;

            case "MAX":
                return R.drawable.external_card_max;
        }

        return res;
    }

    private class CardClickListener implements View.OnClickListener {
        private ProviderSiteLink card;
        public CardClickListener(ProviderSiteLink r) {
            this.card = r;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
            // selectionListener is used without a null check.
            selectionListener.onSelect(card);
        } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public int getItemCount() {
        return cards.getGetExternalCreditCardProvidersSiteLinks().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProviderSiteLink link = cards.getGetExternalCreditCardProvidersSiteLinks().get(position);
        CardViewHolder cardHolder = (CardViewHolder) holder;
        cardHolder.binding.titleText.setText(link.getURLDescription());
        cardHolder.binding.iconView.setImageResource(getProviderIconResId(link));
        // A new listener is set on every bind, since holders are reused for other positions.
        cardHolder.binding.getRoot().setOnClickListener(new CardClickListener(link));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so the row root has no layout parameters and the layout
        // manager's defaults apply.
        AddExternalCardItemBinding b = AddExternalCardItemBinding.inflate(inflater);
        return new CardViewHolder(b);
    }
}
