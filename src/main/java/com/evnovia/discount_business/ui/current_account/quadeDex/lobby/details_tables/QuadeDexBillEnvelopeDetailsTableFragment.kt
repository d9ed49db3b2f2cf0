/*
 * Shows a bill envelope's bill lines in a vertical list, with a formatted total below it. The data
 * comes from a DepositDetailsViewModel shared with the host activity. onCreateView must inflate
 * the binding before bindData uses it.
 */
package com.evnovia.discount_business.ui.current_account.quadeDex.lobby.details_tables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billdetails.BillDetailsAdapter
import app.databinding.DepositBillEnvelopeTableBinding
import app.format.FormatUtils

class QuadeDexBillEnvelopeDetailsTableFragment : Fragment() {

    private lateinit var binding: DepositBillEnvelopeTableBinding
    private val viewModel: DepositDetailsViewModel by activityViewModels()

    private fun bindData() = binding.run {
        // If any link in this chain is null, nothing is bound: the list gets no adapter and the
        // total keeps its layout text.
        viewModel.businessCaseDetails?.businessCaseGetBillEnvelopeDetails?.BillDetailsBlock?.BillDetailsEntry?.also {
            detailsList.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = BillDetailsAdapter(requireContext(), it)
            }
            // The total comes from the view model's getBillsTotal, not from the entries given to
            // the adapter.
            totalAmount.text = FormatUtils.formatCents(viewModel.getBillsTotal())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DepositBillEnvelopeTableBinding.inflate(inflater, container, false)
        bindData()
        return binding.root
    }
}
