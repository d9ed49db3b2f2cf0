/*
 * Returns the host activity's view model store when invoked, so view models stored there outlive a
 * single fragment.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(
        private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
