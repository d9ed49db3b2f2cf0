/*
 * Runnable whose run does nothing, for callers that need one.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

class NoOpRunnable
        implements Runnable
{
    @Override
    public void run()
    {
    }
}
