/*
 * Lazily supplies the host activity's ViewModelStore, so ViewModels resolved through it live in
 * the activity's store, not the fragment's.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
