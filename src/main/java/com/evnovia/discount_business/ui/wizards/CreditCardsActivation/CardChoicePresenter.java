package com.evnovia.discount_business.ui.wizards.CreditCardsActivation;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.data.creditCards.CardListForActivationData;

import java.util.ArrayList;

/**
 * Presenter implementation for the first step of credit cards activation wizard.
 */
class CardChoicePresenter {

    /**
     * Adapter callback to receive the created adapter.
     */
    interface AdapterCallback {

        /**
         * Called when the adapter is ready.
         *
         * @param adapter The created adapter.
         */
        void onAdapterReady(CardListAdapter adapter);

    }

    private Context context;
    private AdapterCallback callback;
    private CardListAdapter adapter;
    private ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cards;
    private int selectedIndex;
    private LifecycleOwner lifecycleOwner;
    private CardActivationViewModel viewModel;

    CardChoicePresenter(Context context, AdapterCallback callback, CardActivationViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.callback = callback;
        this.selectedIndex = 0;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    /**
     * Marks the first card as chosen, creates the cards adapter and passes it to the callback.
     */
    void setup() {
        // Reads the current LiveData value directly; this throws if no card list has been
        // delivered yet or the list is not an ArrayList.
        cards = (ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity>) viewModel.getCardListLiveData().getValue().getData().getCardEntryList();
        // Card 0 is chosen by default, matching selectedIndex starting at 0; an empty list throws
        // here.
        cards.get(0).setChosen(true);

        adapter = new CardListAdapter(new ItemSelectionListener(), context, cards);
        callback.onAdapterReady(adapter);
    }

    private class ItemSelectionListener implements CardListAdapter.CardClickCallback {

        @Override
        public void onCardClicked(int index) {
            // Clicking the already selected card does nothing, so it cannot be deselected.
            if (selectedIndex != index) {
                cards.get(index).setChosen(true);

                // The -1 guard covers a state with no selection; this presenter starts at 0, so it
                // only matters if selectedIndex is reset.
                if (selectedIndex != -1) {
                    cards.get(selectedIndex).setChosen(false);
                }

                selectedIndex = index;
                // Index and card are both written to the shared ViewModel so later steps see the
                // same choice.
                viewModel.setSelectedIndex(selectedIndex);
                viewModel.setSelectedCard(cards.get(index));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
