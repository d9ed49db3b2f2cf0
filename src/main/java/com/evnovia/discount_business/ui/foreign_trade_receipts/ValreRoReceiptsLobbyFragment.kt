/*
 * Builds the receipts list from the shared QuanoRoViewModel, first from its stored receipts data
 * and then from every update of its filtered entries. Each refresh counts the entries for the
 * subtitle, sorts them through the view model and installs a new ReceiptsAdapter, so note
 * expansion starts collapsed again. Row actions come back through ReceiptActionListener and go
 * directly to the host activity.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.ui.views.NoResultsView
import app.databinding.ValreRoReceiptsLobbyBinding
import quanoro.QuanoRoViewModel

/**
 * Shows the receipts list and forwards every row action to ValreRoReceiptsActivity, so it
 * must only be hosted by that activity or the casts below throw ClassCastException.
 */
class ValreRoReceiptsLobbyFragment : Fragment(), ReceiptsAdapter.ReceiptActionListener {

    /**
     * Assigned in onCreateView, so using it any earlier throws.
     */
    private lateinit var binding: ValreRoReceiptsLobbyBinding
    private val viewModel: QuanoRoViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ValreRoReceiptsLobbyBinding.inflateLayout(inflater, container, false)
        val receiptsListData = viewModel.getReceiptsListData()
        // Null entries are dropped, and a missing level gives null, which refreshList counts as 0
        // before handing it to sortEntries.
        val receiptsList = receiptsListData?.ReceiptsList?.ReceiptsListEntry?.filterNotNull()
        refreshList(receiptsList)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getFilteredEntriesLive().observe(viewLifecycleOwner) { onReceiptsChanged(it) }
        return binding.root
    }

    private fun refreshList(receiptsList: List<ReceiptsEntry>?) {
        updateSubtitle(receiptsList?.size ?: 0)
        // A new LayoutManager and adapter are created on every refresh rather than updating the
        // existing ones.
        setupAdapter(viewModel.sortEntries(receiptsList))
    }

    private fun setupAdapter(receiptsList: List<ReceiptsEntry>) {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = ReceiptsAdapter(requireContext(), receiptsList, this)
    }

    /**
     * When no activity is attached, nothing runs.
     */
    private fun onReceiptsChanged(entries: List<ReceiptsEntry>) =
        activity?.runOnUiThread { showResults(entries) }

    private fun showResults(entries: List<ReceiptsEntry>) {
        if (entries.isEmpty()) {
            binding.frameLayout.visibility = View.VISIBLE
            val newView = NoResultsView.Builder(context)
                .setImageResId(R.drawable.nonfound)
                .setNoResultText(R.string.foreign_trade_receipts_search_no_results)
            // Clearing first keeps repeated empty results from stacking several no-results views.
            binding.frameLayout.removeAllViews()
            binding.frameLayout.addView(newView.build())
        } else {
            binding.frameLayout.visibility = View.GONE
            binding.titleText.text =
                getString(R.string.foreign_trade_receipts_subtitle, entries.size.toString())
        }
        // refreshList calls updateSubtitle again, so an empty list hides the title that the branch
        // above left untouched.
        refreshList(entries)
    }

    override fun onReceiptAction(entry: ReceiptsEntry?, btnType: ReceiptsAdapter.ReceiptAction) {
        when (btnType) {
            // Any action other than ACCEPT opens the reject wizard.
            ReceiptsAdapter.ReceiptAction.ACCEPT -> (requireActivity() as ValreRoReceiptsActivity)
                .openAcceptWizard(entry)
            else -> (requireActivity() as ValreRoReceiptsActivity)
                .openRejectWizard(entry)
        }
    }

    override fun onShowTooltip(entry: ReceiptsEntry?, title: String, text: String) =
        (requireActivity() as ValreRoReceiptsActivity)
            .showMessageDialog(entry, title, text)

    override fun onOpenDetail(entry: ReceiptsEntry?) =
        (requireActivity() as ValreRoReceiptsActivity)
            .showReceiptActions(entry)

    private fun updateSubtitle(count: Int) =
        with(binding.titleText) {
            // For example, a count of 3 shows the subtitle filled with "3", while 0 hides it.
            if (count > 0) {
                this.visibility = View.VISIBLE
                this.text =
                    getString(R.string.foreign_trade_receipts_subtitle, count.toString())
            } else {
                this.visibility = View.GONE
            }
        }
}
