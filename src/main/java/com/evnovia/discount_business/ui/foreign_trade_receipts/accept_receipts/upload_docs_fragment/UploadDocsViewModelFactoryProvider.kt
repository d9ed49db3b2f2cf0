/*
 * Lazily supplies the default ViewModel factory of the fragment's host activity. It reads the
 * factory through requireActivity() on each call, so the fragment must be attached.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.upload_docs_fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class UploadDocsViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
