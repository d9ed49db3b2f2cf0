package app.standingorders.ui

import com.evnovia.discount_business.ui.ContextualActionAdapter

/**
 * Callbacks a similar-transactions screen receives for selection, details, count changes, refresh
 * and errors.
 */
interface SimilarTransactionsView {
    fun onItemSelected(item: ContextualActionAdapter)
    fun onItemDetails(item: ContextualActionAdapter, details: String)
    fun onCountChanged(count: Int)
    fun onRefresh()
    fun onError(message: String)
}
