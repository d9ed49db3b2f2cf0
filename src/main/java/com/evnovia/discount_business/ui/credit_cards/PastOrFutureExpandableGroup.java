package com.evnovia.discount_business.ui.credit_cards;

import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * Implementation of {@link ExpandableGroup} holding the entries of a {@link MonthFullDescription}.
 */
public class PastOrFutureExpandableGroup extends ExpandableGroup<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> {

    /**
     * The content object containing the item description.
     */
    private MonthFullDescription description;
    /**
     * The individual position index.
     */
    private int index;

    /**
     * Constructor for the new group.
     *
     * @param description The extended description of the group entries.
     * @param index The position index for that item.
     */
    public PastOrFutureExpandableGroup(MonthFullDescription description, int index) {
        // The group shares the description's entries list rather than copying it, so later changes
        // to that list show in the group. description must not be null.
        super("", description.entries);
        this.description = description;
        // index is stored as given and is not checked against any range.
        this.index = index;
    }

    /**
     * Returns the extended description member,
     *
     * @return The {@link MonthFullDescription} instance.
     */
    public MonthFullDescription getDescription() {
        return description;
    }

    /**
     * Returns the group position index.
     *
     * @return The 'index' class member.
     */
    public int getIndex() {
        return index;
    }
}
