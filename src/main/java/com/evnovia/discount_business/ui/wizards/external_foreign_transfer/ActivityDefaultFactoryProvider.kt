/*
 * Exposes the host activity's default ViewModel factory as a zero-argument function, usable
 * wherever a factory-producing lambda is expected.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only after attachment.
        val activity: FragmentActivity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
