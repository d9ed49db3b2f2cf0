/*
 * Wraps an activity as a function that returns its ViewModelStore each time it is called.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
