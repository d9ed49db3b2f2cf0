/*
 * Builds the adapter inside its constructor and hands it straight to the view, so creating the
 * presenter is the only call needed; it keeps no further logic.
 */
package com.evnovia.discount_business.ui.declaresActions

import android.content.Context
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter.RecordType

class DeclarationExpandPresenter(
    private val context: Context,
    private val listener: DeclarationExpandView,
    private val data: DeclarationExpandData?,
    private val type: RecordType,
    private val barcode: String?
) {
    interface DeclarationExpandView {
        fun setAdapter(adapter:DeclarationExpandAdapter)
    }

    init {
        listener.setAdapter(DeclarationExpandAdapter(context, data, type, barcode))
    }
}
