/*
 * Hands out the host activity's default ViewModel factory, looked up on each call rather than when
 * the object is built.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
