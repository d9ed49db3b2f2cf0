/*
 * Shows log entries in a RecyclerView, keeping the full list and a filtered copy, coloring each
 * message by its log type and highlighting the search match. filterItems rebuilds filteredList and
 * stores searchText, which buildHighlightedText reads again at bind time, so the highlight always
 * follows the last filter text.
 */
package com.evnovia.discount_business.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AppLogger
import app.databinding.ShakeLogItemBinding
import app.format.FormatUtils
import java.util.Locale

class LogItemAdapter(val context: Context, logItemList: ArrayList<AppLogger.LogEntry>) :
  RecyclerView.Adapter<LogItemAdapter.LogItemViewHolder>() {

  /**
   * Reassigned to a new empty list by clearItems, so the list the caller passed in is never
   * changed.
   */
  private var logItemList: ArrayList<AppLogger.LogEntry>? = logItemList
  /**
   * getItemCount and onBindViewHolder both read this list, so adapter positions index into it, not
   * into logItemList.
   */
  private var filteredList = ArrayList<AppLogger.LogEntry>()
  private var searchText: String? = null

  /**
   * Fills filteredList from the constructor list before the RecyclerView first asks for items.
   */
  init {
    filterItems("")
  }

  override fun getItemCount() = filteredList.size

  fun clearItems() {
    filteredList = ArrayList()
    logItemList = ArrayList()
    notifyDataSetChanged()
  }

  /**
   * A new list is built on each call rather than edited in place. Entries whose message is null
   * are skipped. A message is kept when it equals the text ignoring case or
   * FormatUtils.containsIgnoreCase accepts it.
   */
  fun filterItems(searchText: String) {
    this.searchText = searchText
    filteredList = ArrayList()
    logItemList?.let { list ->
      list.forEach {
        val message = it?.message
        if (message != null && (message.equals(searchText, true) || FormatUtils.containsIgnoreCase(message, searchText))) {
          filteredList.add(it)
        }
      }
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(holder: LogItemViewHolder, position: Int) {
    val item = filteredList[position]
    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogItemViewHolder {
    val binding: ShakeLogItemBinding =
      ShakeLogItemBinding.inflate(LayoutInflater.from(context), parent, false)
    return LogItemViewHolder(binding)
  }

  inner class LogItemViewHolder(private val binding: ShakeLogItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AppLogger.LogEntry) {
      binding.messageText.setTextColor(ContextCompat.getColor(context, mapStatusToColor(item.logType)))

      binding.messageText.text = buildHighlightedText(item.message)
    }
  }

  /**
   * Only the first occurrence is marked: for "Request Timeout" and search text "time", both
   * lowercase to give index 8, and the span covers 8 to 12.
   */
  private fun buildHighlightedText(value: String?): SpannableString {
    val out = SpannableString(value)
    val lowerValue = value?.lowercase(Locale.US)
    val lowerSearchText = searchText?.lowercase(Locale.US)
    var index: Int? = null
    if (lowerSearchText != null && lowerValue != null) {
      index = lowerValue.indexOf(lowerSearchText)
    }
    if (index != null && index != -1) {
      val span = BackgroundColorSpan(ContextCompat.getColor(context, R.color.marker))
      out.setSpan(span, index, index + searchText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return out
  }

  /**
   * The when is an expression with no else branch, so a new LogType value fails to compile until a
   * color is mapped here; both error types share one color.
   */
  private fun mapStatusToColor(status: AppLogger.LogType): Int {
    return when (status) {
      AppLogger.LogType.RequestResponse -> R.color.credit_card_green
      AppLogger.LogType.RequestSend -> R.color.credit_card_blue
      AppLogger.LogType.GA -> R.color.credit_card_purple
      AppLogger.LogType.ERROR -> R.color.pinkishRed
      AppLogger.LogType.RequestResponseError -> R.color.pinkishRed
    }
  }
}
