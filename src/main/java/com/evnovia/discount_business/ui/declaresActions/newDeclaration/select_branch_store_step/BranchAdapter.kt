/*
 * Shows branches as text rows in a RecyclerView, bolds the part of each branch name that matches
 * the search characters passed in, and reports the tapped branch to the listener.
 * onCreateViewHolder makes one row binding per holder, and onBindViewHolder hands the position to
 * the holder. bind then reads both the name and the entry from the shared branchList at that
 * position.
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
import com.evnovia.discount_business.data.DeclaresActions.BranchEntryBean

class BranchAdapter(private val context: Context, private val chosenChars: String, private val branchList: List<BranchEntryBean>, private val listener: OnBranchClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnBranchClickListener {
        fun onBranchSelected(branchesItem: BranchEntryBean)
    }

    inner class BranchViewHolder(private val binding: DeclareActionsSearchBranchStoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Bolds only the first case-sensitive occurrence of chosenChars. For chosenChars "ra" and
         * the name "Tel Aviv Branch", indexOf gives 10, so indexes 10 to 12 (exclusive) become
         * bold. With no match, indexOf returns -1 and the text stays plain.
         */
        private fun buildHighlightedText(text: String): CharSequence {
            val spannableString = SpannableString(text)
            val start = text.indexOf(chosenChars)
            if (start > -1) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + chosenChars.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }

        fun bind(position: Int) {
            binding.itemText.text = buildHighlightedText(branchList[position].BranchName)

            binding.itemText.setOnClickListener {
                listener.onBranchSelected(branchList[position])
            }

        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the view to its parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DeclareActionsSearchBranchStoreItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BranchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return branchList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BranchViewHolder).bind(position)
    }
}
