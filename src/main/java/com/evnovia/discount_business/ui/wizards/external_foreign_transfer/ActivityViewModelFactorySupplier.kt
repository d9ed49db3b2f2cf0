/*
 * Supplies the host activity's default view model factory when invoked, so view models get created
 * at activity scope.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(
        private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
