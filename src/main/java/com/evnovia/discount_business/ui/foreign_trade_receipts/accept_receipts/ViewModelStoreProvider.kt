/*
 * Wraps a ComponentActivity as a no-argument function that returns its ViewModelStore.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {

        // Looked up from the activity anew on each call.
        return activity.viewModelStore
    }


}
