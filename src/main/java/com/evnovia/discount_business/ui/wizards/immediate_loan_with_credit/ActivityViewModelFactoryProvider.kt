/*
 * Supplies the host activity's default ViewModel factory on demand, as a no-argument function that
 * can be passed wherever a factory supplier is expected.
 */
package com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
