/*
 * Supplies the host activity's ViewModelStore on demand, as a no-argument function, so ViewModels
 * are scoped to the activity.
 */
package com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
