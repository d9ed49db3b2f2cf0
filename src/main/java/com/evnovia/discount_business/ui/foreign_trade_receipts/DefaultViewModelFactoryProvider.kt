/*
 * Supplies the activity's default ViewModelProvider.Factory as a function value, read from the
 * activity each time invoke runs.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
