package com.evnovia.discount_business.ui.credit_cards;

/**
 * Enumeration for the various credit cards sections possible.
 */
public enum CreditSection {
    /**
     * Constant order sets ordinal values, so reordering changes them.
     */
    Credits,
    History,
    Future,
    Last,
    Next;
}
