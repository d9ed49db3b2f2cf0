/*
 * Supplies the activity's ViewModelStore as a function value, fetched from the activity on each
 * invoke.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
