/*
 * Returns the hosting activity's default ViewModel factory, resolved only when invoked, and throws
 * if the fragment has no activity then.
 */
package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
