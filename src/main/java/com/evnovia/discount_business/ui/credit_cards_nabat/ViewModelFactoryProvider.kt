/*
 * Wraps an activity as a function that returns its default ViewModel factory each time it is
 * called.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
