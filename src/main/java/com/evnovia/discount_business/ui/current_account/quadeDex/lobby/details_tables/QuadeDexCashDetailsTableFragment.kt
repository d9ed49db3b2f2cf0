/*
 * Shows a cash declaration as two lists, one of bill types and one of coin types, plus declared,
 * counted and difference totals. All values come from the DepositDetailsViewModel shared with the
 * host activity. onCreateView inflates the binding before bindData fills it. Without a declaration
 * response, nothing is bound.
 */
package com.evnovia.discount_business.ui.current_account.quadeDex.lobby.details_tables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuadeDexCashDetailsTableBinding
import com.ideomobile.DiscountBusiness.R
import java.math.BigDecimal

class QuadeDexCashDetailsTableFragment : Fragment() {

    private lateinit var binding: QuadeDexCashDetailsTableBinding
    private val viewModel: DepositDetailsViewModel by activityViewModels()

    private fun bindData() = binding.run {

        viewModel.cashDeclarationDetails?.response?.let {

            listOne.apply {
                adapter = CashDetailsAdapter(
                    requireContext(),
                    DepositDetailsViewModel.BillType.getBills(),
                    it
                )
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }

            detailList.apply {
                adapter = CashDetailsAdapter(
                    requireContext(),
                    DepositDetailsViewModel.BillType.getCoins(),
                    it
                )
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }

            // The declared total gets a currency-sign prefix, or becomes empty text when it is
            // missing.
            val totalDec = if (it.totalDeclaredAmount != null)
                "\u20AA" + "${it.totalDeclaredAmount}"
            else ""

            var total1 = "-"
            var diff = "-"

            // The counted and difference totals are shown only when there is a declared amount and
            // the status code is 08, 09 or 10. Otherwise both stay "-". For example, status 09
            // with no difference amount sets diff to "0".
            if (it.totalDeclaredAmount != null &&
                (it.declarationStatusCode == "08" || it.declarationStatusCode == "09" || it.declarationStatusCode == "10")
            ) {
                total1 = (it.totalCountedAmount?.let { "\u20AA" + "${it}" } ?: "-")
                diff = it.totalDifferenceAmount?.let { "\u20AA" + "${it}" } ?: "0"
            }

            totalOne.text = total1
            totalTwo.text = totalDec
            totalThree.text = diff

            // The colour is applied only when diff was set, and it depends on how the difference
            // compares with zero. Zero gives grey_blue_two, a positive value gives dark_sea_green,
            // and a negative one gives carnation. A missing difference counts as zero, and -5
            // gives carnation.
            if (diff != "-") totalThree.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if ((it.totalDifferenceAmount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 0) R.color.grey_blue_two
                    else if ((it.totalDifferenceAmount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 1) R.color.dark_sea_green
                    else R.color.carnation
                )
            )



        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuadeDexCashDetailsTableBinding.inflate(inflater, container, false)
        bindData()
        return binding.root
    }

}
