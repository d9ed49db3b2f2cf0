/*
 * Wraps a ComponentActivity as a no-argument function that returns its default ViewModel factory.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read from the activity on each call rather than cached at construction.
        return activity.defaultViewModelProviderFactory
    }
}
