/*
 * Returns the hosting activity's ViewModelStore when invoked, which scopes the view model to the
 * activity rather than the fragment.
 */
package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
