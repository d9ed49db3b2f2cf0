/*
 * Returns the default ViewModel factory of the fragment's host activity, looked up on each
 * invocation; requireActivity throws if the fragment is detached.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
