package com.evnovia.discount_business.ui.credit_cards_nabat;

/**
 * Listener notified with a selected index.
 */
public interface IndexListener {
    /**
     * A callback to call when an index is selected.
     *
     * @param index The index selected.
     */
    public void onIndexSelected(int index);
}
