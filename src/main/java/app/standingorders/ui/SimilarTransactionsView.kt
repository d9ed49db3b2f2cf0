package app.standingorders.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * What a similar-transactions source tells the screen showing its results: the count, the list
 * (with an optional warning), a message instead of a list, or a general error.
 */
interface SimilarTransactionsView {
    fun setTransactionsCount(count: Int)
    fun showAdapter(adapter: RecyclerView.Adapter<*>, message: String?)
    fun showMessage(message: String)
    fun showError()
}
