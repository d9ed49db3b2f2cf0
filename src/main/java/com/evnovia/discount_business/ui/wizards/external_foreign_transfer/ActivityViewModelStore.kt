/*
 * Hands out the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity and outlive this fragment.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
