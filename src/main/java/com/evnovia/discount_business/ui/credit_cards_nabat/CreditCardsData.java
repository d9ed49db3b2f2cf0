/*
 * Holds the credit-card lists and flags, and derives the list layout from them: the row count, the
 * view type at each position, and which card sits at a card position. Sections appear in fixed
 * order, each only under its own conditions: a banking summary with optional deal row and bank
 * cards; then a no-card view or an external summary with cards, followed by an add button; then a
 * cancel button with cancelled cards; then one closing limit button. getItemCount adds the
 * sections up, getItemViewType walks positions from zero with each type depending on the previous
 * one, and getCardItem subtracts the rows before a group, so all three must stay in agreement.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import java.util.ArrayList;

public class CreditCardsData {
    //#region Fields **********************************************************
    SummaryData summary;
    /**
     * Every count and type call dereferences the three lists without null checks, so each must be
     * non-null, though it may be empty.
     */
    ArrayList<CardItem> bankCards;
    ArrayList<CardItem> externalCards;
    ArrayList<CardItem> cancelCards;
    /**
     * Consulted only together with showAddExternalButton; when both are true, the no-card view
     * replaces the external summary and its cards.
     */
    boolean noCards;
    /**
     * The expanded flags are flipped by the adapter's toggle listeners, and each one changes the
     * row count and the positions after its section.
     */
    boolean bankingExpanded;
    boolean externalExpanded;
    boolean cancelExpanded;
    /**
     * When false, the whole external section, including the no-card view and the add button, is
     * left out.
     */
    boolean showAddExternalButton;
    //#endregion

    //#region GetExact ********************************************************
    public CardItem getCardItem(int pos, CardViewType viewType){
        // Maps an adapter position to an item in the list that its type names, returning null for
        // non-card types. Banking cards start at position 1, or at 2 when a deal row precedes
        // them; for example, with two bank cards and one cancelled card, banking expanded,
        // position 2 becomes 1 and then bankCards.get(0).
        CardItem item = null;
        switch (viewType){
            case CARD_ITEM_BANKING:
                if (bankCards.size() + cancelCards.size() > 1){
                    pos--;
                }
                item = bankCards.get(pos - 1);
                break;
            case CARD_ITEM_EXTERNAL:

                int cancelCount = 0;
                if(cancelCards.size() > 0){
                    cancelCount = 1;
                    if(cancelExpanded){
                        cancelCount += cancelCards.size();
                    }
                }

                int separatorCount = 0;

                if(cancelCards.size() + bankCards.size() > 0){
                    separatorCount = 1;
                }

                // External cards are located from the end by subtracting the add button, the
                // external cards, the cancel rows and the limit row (separatorCount) from the
                // total. For example, with no bank or cancelled cards and two expanded external
                // cards, the total is 4 and firstExternal = 4-1-2-0-0 = 1.
                int firstExternal = getItemCount() - 1 - externalCards.size() - cancelCount - separatorCount;
                item = externalCards.get(pos - firstExternal);
                break;
            case CARD_ITEM_CANCEL:
                // Cancelled cards always sit directly before the final limit row; for example, a
                // total of 8 with 2 cancelled cards puts the first at 8-1-2 = 5.
                int firstCancel = getItemCount() - 1 - cancelCards.size();
                item = cancelCards.get(pos - firstCancel);
        }

        return item;
    }
    //#endregion

    //#region ViewType ********************************************************
    public int getItemViewType(int pos) {
        CardViewType current = null;
        // Starts from position 0 with no previous type and steps forward one position at a time,
        // so each call costs time proportional to pos. The result is the ordinal the adapter
        // converts back with values().
        current = resolveViewType(0, current);

        for (int i = 1; i <= pos; i++) {
            // Keys depend on each other
            current = resolveViewType(i, current);
        }

        return current.ordinal();
    }

    private CardViewType resolveViewType(int pos, CardViewType key) {
        // The default, the banking summary, is the type at position 0 whenever bank cards exist.
        CardViewType current = CardViewType.SUMMERY_VIEW_BANKING;
        if (key == null) {
            // This is the initialization.
            if (bankCards.isEmpty()) {
                if (showAddExternalButton && noCards) {
                    current = CardViewType.NO_CARD_VIEW;
                } else if (showAddExternalButton && !externalCards.isEmpty()) {
                    current = CardViewType.SUMMERY_VIEW_EXTERNAL;
                } else if (showAddExternalButton ) {
                    current = CardViewType.ADD_EXTERNAL_CARD_BUTTON;
                } else if (!cancelCards.isEmpty()){
                    current = CardViewType.CANCEL_CARD_BUTTON;
                }
                else {
                    current = CardViewType.CARD_LIMIT_BUTTON;
                }
            }
        } else {
            // The type at pos follows from the type of the previous item (key).
            switch (key) {
                case SUMMERY_VIEW_BANKING: {
                    // Expanded banking with more than one bank or cancelled card starts with the
                    // deal row; otherwise it goes straight to the first bank card.
                    if(bankCards.size() +  cancelCards.size() > 1 && bankingExpanded){
                        current = (CardViewType.CARD_DEAL_BUTTON);
                        break;
                    }

                    // Collapsed banking skips its cards and picks the next section. This chain
                    // recurs after the last bank card and at position 0, and it must match
                    // getItemCount's order.
                    if (!bankingExpanded) {
                        if (showAddExternalButton && noCards) {
                            current = CardViewType.NO_CARD_VIEW;
                        } else if (showAddExternalButton && !externalCards.isEmpty()) {
                            current = CardViewType.SUMMERY_VIEW_EXTERNAL;
                        } else if (showAddExternalButton ) {
                            current = CardViewType.ADD_EXTERNAL_CARD_BUTTON;
                        } else if (!cancelCards.isEmpty()){
                            current = CardViewType.CANCEL_CARD_BUTTON;
                        }
                        else {
                            current = CardViewType.CARD_LIMIT_BUTTON;
                        }
                        break;
                    }
                    current = (CardViewType.CARD_ITEM_BANKING);
                }
                break;

                case SUMMERY_VIEW_EXTERNAL: {
                    // A collapsed external summary is followed directly by the add button.
                    if (externalExpanded) {
                        current = (CardViewType.CARD_ITEM_EXTERNAL);
                        break;
                    }

                    current = (CardViewType.ADD_EXTERNAL_CARD_BUTTON);
                }
                break;

                case ADD_EXTERNAL_CARD_BUTTON: {
                    if (!cancelCards.isEmpty()){
                        current = CardViewType.CANCEL_CARD_BUTTON;
                    }
                    else {
                        current = CardViewType.CARD_LIMIT_BUTTON;
                    }
                }
                break;
                case CANCEL_CARD_BUTTON: {
                    if (cancelExpanded){
                        current = (CardViewType.CARD_ITEM_CANCEL);
                    }
                    else {
                        current = CardViewType.CARD_LIMIT_BUTTON;
                    }
                }
                break;
                // The deal row is always followed by the first bank card.
                case CARD_DEAL_BUTTON:
                    current = CardViewType.CARD_ITEM_BANKING;
                    break;
                case CARD_LIMIT_BUTTON:
                    // The limit row closes the list and maps to itself.
                    current = CardViewType.CARD_LIMIT_BUTTON;
                    break;
                case NO_CARD_VIEW:
                    // The no-card view is always followed by the add button.
                    current = CardViewType.ADD_EXTERNAL_CARD_BUTTON;
                    break;
                case CARD_ITEM_BANKING: {
                    // c stays negative while pos is still within the bank cards, which occupy
                    // positions 1..size, or 2..size+1 with the deal row. For example, with two
                    // cards and a deal row, pos 3 gives 3-2-1-1 = -1 (a card) and pos 4 gives 0
                    // (the next section).
                    int c = pos - bankCards.size() - 1;

                    if (bankCards.size() + cancelCards.size() > 1) {
                        c--;
                    }
                    if (c < 0) {
                        current = CardViewType.CARD_ITEM_BANKING;
                        break;
                    }

                    if (showAddExternalButton && noCards) {
                        current = CardViewType.NO_CARD_VIEW;
                    } else if (showAddExternalButton && !externalCards.isEmpty()) {
                        current = CardViewType.SUMMERY_VIEW_EXTERNAL;
                    } else if (showAddExternalButton ) {
                        current = CardViewType.ADD_EXTERNAL_CARD_BUTTON;
                    } else if (!cancelCards.isEmpty()){
                        current = CardViewType.CANCEL_CARD_BUTTON;
                    }
                    else {
                        current = CardViewType.CARD_LIMIT_BUTTON;
                    }
                }
                break;

                case CARD_ITEM_EXTERNAL: {
                    // Subtracts the banking rows (summary, expanded cards, deal row) so pos is
                    // counted from the external summary; c then stays negative through that
                    // summary's cards. For example, with no bank cards and two external cards, pos
                    // 2 gives -1 (a card) and pos 3 gives 0 (the add button).
                    if(bankCards.size() > 0){
                        pos--;
                        if(bankingExpanded){
                            pos -= bankCards.size();
                        }

                        if(bankingExpanded && bankCards.size() + cancelCards.size() > 1){
                            pos--;
                        }
                    }
                    int c = pos - externalCards.size() - 1;
                    if (c < 0) {
                        current = CardViewType.CARD_ITEM_EXTERNAL;
                        break;
                    }

                    current = CardViewType.ADD_EXTERNAL_CARD_BUTTON;
                }
                break;

                case CARD_ITEM_CANCEL: {
                    // The last position is the limit row; any earlier position after a cancelled
                    // card is another cancelled card.
                    if(pos == getItemCount() - 1){
                        current = CardViewType.CARD_LIMIT_BUTTON;
                        break;
                    }

                    current = CardViewType.CARD_ITEM_CANCEL;
                }
                break;
            }
        }
        return current;
    }
    //#endregion

    //#region ItemCount and Grouping ******************************************
    public int getItemCount() {
        // Sums the rows of each present section in display order. For example, two bank cards, one
        // cancelled card and three external cards, with only banking expanded, give 1+1+2, then
        // 1+1, then 1, then 1 = 8.
        int counter = 0;

        if(!bankCards.isEmpty()){
            counter = 1;

            if(bankCards.size() + cancelCards.size() > 1 && bankingExpanded){
                counter++;
            }
            if(bankingExpanded){
                counter += bankCards.size();
            }

        }

        if(showAddExternalButton){
            // noCards takes precedence over external cards, and the add button is counted in both
            // cases.
            if(noCards){
                counter++;
            }
            else if(!externalCards.isEmpty()){
                counter++;
                if(externalExpanded){
                    counter += externalCards.size();
                }
            }

            counter++;
        }

        if(!cancelCards.isEmpty()){
            counter++;
            if(cancelExpanded){
                counter += cancelCards.size();
            }
        }

        // The limit row closes the list whenever any bank or cancelled card exists, which is why
        // the external and cancel lookups subtract one for it.
        if(bankCards.size() + cancelCards.size() > 0){
            counter++;
        }

        return counter;
    }
    //#endregion

    //#region References ******************************************************

    public enum CardViewType {
        /**
         * The ordinals are the int view types that pass through RecyclerView, and the adapter
         * turns them back into constants with values().
         */
        SUMMERY_VIEW_BANKING,
        SUMMERY_VIEW_EXTERNAL,
        CANCEL_CARD_BUTTON,
        CARD_LIMIT_BUTTON,
        NO_CARD_VIEW,
        CARD_DEAL_BUTTON,
        CARD_ITEM_BANKING,
        CARD_ITEM_EXTERNAL,
        CARD_ITEM_CANCEL,
        ADD_EXTERNAL_CARD_BUTTON
    }


    public interface CardItem {

        /**
         * Amounts are strings; the adapter hides any that is empty or parses to zero and shows the
         * rest exactly as given.
         */
        String getCardNumber();
        String getCardNameOrFamily();
        /**
         * Pattern handed to DateHelper.convertDate together with getDateOfUpcomingDebit to produce
         * a dd/MM/yyyy date.
         */
        String getDebitFormat();
        String getDateOfUpcomingDebit();
        String getCompanyName();
        String getCardId();
        String getNisAmount();
        String getDolarAmount();
        String getEuroAmount();
        /**
         * The type code picks the row gradient; the family code picks the icon and, in cancelled
         * rows, the arrow image, and only 01, 03 and 06 have images.
         */
        String getCardTypeCode();
        String getCardFamilyCode();
        boolean isHaveSavingPlan();
    }

    public interface SummaryData {
        /**
         * Per-currency totals, split between bank and external cards; the adapter shows NIS as
         * given and USD or EUR only when numeric.
         */
        String getNisAmountBank();

        String getNisAmountExternal();

        String getDolarAmountBank();

        String getDolarAmountExternal();

        String getEuroAmountBank();

        String getEuroAmountExternal();
    }
    //#endregion
}
