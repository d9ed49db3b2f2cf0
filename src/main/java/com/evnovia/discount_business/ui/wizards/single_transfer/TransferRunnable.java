package com.evnovia.discount_business.ui.wizards.single_transfer;

/**
 * A package-private Runnable whose run method performs no work.
 */
class TransferRunnable implements Runnable {

    @Override
    public void run() {
    }
}
