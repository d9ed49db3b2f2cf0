package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's credit cards, as the session cache holds them for looking a card up by its number.
 */
public class CreditCardsData extends BaseResponseData {
    private CardList CardList;

    /** The cards of the list; empty when the answer has none. */
    public List<CardList.CardBlock.CardEntry> getCardList() {
        if (CardList == null || CardList.CardBlock == null || CardList.CardBlock.CardEntry == null) {
            return new ArrayList<>();
        }
        return CardList.CardBlock.CardEntry;
    }

    public static class CardList {
        private CardBlock CardBlock;

        public static class CardBlock {
            private List<CardEntry> CardEntry;

            public static class CardEntry {
                private String CardNumber;

                public String getCardNumber() {
                    return CardNumber;
                }
            }
        }
    }
}
