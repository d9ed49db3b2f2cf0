/*
 * Lists stores the way the branch list lists branches. Each row shows a store name with the first
 * match of the search characters in bold, and a tap on the row text passes that store entry to
 * OnStoreClickListener. Holders share storeList and look up entries by the position they were
 * bound to.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.select_branch_store_step

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeclareActionsSearchBranchStoreItemBinding
import com.evnovia.discount_business.data.DeclaresActions.StoreEntryInfo

class StoreAdapter(private val context: Context, private val chosenChars: String, private val storeList: List<StoreEntryInfo>, private val listener: OnStoreClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnStoreClickListener {
        fun onStoreSelected(storesItem: StoreEntryInfo)
    }

    inner class StoreViewHolder(private val binding: DeclareActionsSearchBranchStoreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Uses indexOf to find the first case-sensitive occurrence of chosenChars and puts a bold
         * span over it. For "al" in "Main Mall", start is 6 and the span covers indexes 6 to 8
         * (exclusive).
         */
        private fun buildHighlightedText(text: String): CharSequence {
            val spannableString = SpannableString(text)
            val start = text.indexOf(chosenChars)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + chosenChars.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        fun bind(position: Int) {
            binding.itemText.text = buildHighlightedText(storeList[position].StoreName)
            binding.itemText.setOnClickListener { listener.onStoreSelected(storeList[position]) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DeclareActionsSearchBranchStoreItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    /**
     * The cast to StoreViewHolder holds because onCreateViewHolder only ever creates that holder
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreViewHolder).bind(position)
    }
}
