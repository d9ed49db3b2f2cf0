/*
 * Binds one table row per cash denomination, showing the counted, declared and difference amounts
 * that the given declaration response holds for that denomination. The denomination list sets the
 * row count and order, while the response supplies the figures. Each bind picks the response
 * fields that match the row's denomination and then colours the difference by its sign. Both the
 * list and the response are fixed at construction, so showing new data needs a new adapter.
 */
package com.evnovia.discount_business.ui.current_account.quadeDex.lobby.details_tables

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuadeDexDetailsTableItemBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData
import java.math.BigDecimal

/**
 * Row position indexes cashList, and each entry picks which group of fields in cashData feeds that
 * row, so cashData is read for every row.
 */
class CashDetailsAdapter(
        private val context: Context,
        private val cashList: List<DepositDetailsViewModel.BillType>,
        private val cashData: DeclarationDetailsData.ResponseBean
) : RecyclerView.Adapter<CashDetailsAdapter.CashViewHolder>() {
    
    override fun getItemCount() = cashList.size
    
    override fun onBindViewHolder(holder: CashViewHolder, position: Int) = holder.bind(position)
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CashViewHolder(
            QuadeDexDetailsTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    
    /**
     * Holder over the shared table item layout; being an inner class, it reads the adapter's
     * cashList, cashData and context directly.
     */
    inner class CashViewHolder(private val binding: QuadeDexDetailsTableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Rows are looked up by position alone, so the row order is exactly the order of
            // cashList as passed in.
            val cashItem = cashList[position]
            
            with(binding) {
                // A denomination with a currency shows it as a prefix, so BILL_200 reads "₪200". A
                // denomination without one shows its amount followed by the coins currency string
                // resource, so COIN_0_5 shows "50" plus that suffix.
                descriptionText.text = cashItem.currency?.let {
                    "$it${cashItem.amount}"
                } ?: "${cashItem.amount}${context.getString(R.string.osh_business_case_tables_cash_coins_currency)}"
                
                // These three strings are filled by the when below and then written to the row, so
                // a recycled holder never keeps the previous row's figures.
                var countedAmount = ""
                var declaredAmount = ""
                var differenceAmount = "0"
                // One branch per BillType constant; counted and difference values go through
                // toString, while the declared value is assigned as is.
                when(cashItem) {
                    DepositDetailsViewModel.BillType.BILL_200 -> {
                        countedAmount = cashData.countedAmountItem200.toString()
                        declaredAmount = cashData.declaredAmountItem200
                        differenceAmount = cashData.differenceAmountItem200.toString()
                    }
                    DepositDetailsViewModel.BillType.BILL_100 -> {
                        countedAmount = cashData.countedAmountItem100.toString()
                        declaredAmount = cashData.declaredAmountItem100
                        differenceAmount = cashData.differenceAmountItem100.toString()
                    }
                    DepositDetailsViewModel.BillType.BILL_50 -> {
                        countedAmount = cashData.countedAmountItem50.toString()
                        declaredAmount = cashData.declaredAmountItem50
                        differenceAmount = cashData.differenceAmountItem50.toString()
                    }
                    DepositDetailsViewModel.BillType.BILL_20 -> {
                        countedAmount = cashData.countedAmountItem20.toString()
                        declaredAmount = cashData.declaredAmountItem20
                        differenceAmount = cashData.differenceAmountItem20.toString()
                    }
                    DepositDetailsViewModel.BillType.COIN_10 -> {
                        countedAmount = cashData.countedAmountItem10.toString()
                        declaredAmount = cashData.declaredAmountItem10
                        differenceAmount = cashData.differenceAmountItem10.toString()
                    }
                    DepositDetailsViewModel.BillType.COIN_5 -> {
                        countedAmount = cashData.countedAmountItem5.toString()
                        declaredAmount = cashData.declaredAmountItem5
                        differenceAmount = cashData.differenceAmountItem5.toString()
                    }
                    DepositDetailsViewModel.BillType.COIN_2 -> {
                        countedAmount = cashData.countedAmountItem2.toString()
                        declaredAmount = cashData.declaredAmountItem2
                        differenceAmount = cashData.differenceAmountItem2.toString()
                    }
                    DepositDetailsViewModel.BillType.COIN_1 -> {
                        countedAmount = cashData.countedAmountItem1.toString()
                        declaredAmount = cashData.declaredAmountItem1
                        differenceAmount = cashData.differenceAmountItem1.toString()
                    }
                    DepositDetailsViewModel.BillType.COIN_0_5 -> {
                        countedAmount = cashData.countedAmountItem050.toString()
                        declaredAmount = cashData.declaredAmountItem050
                        differenceAmount = cashData.differenceAmountItem050.toString()
                    }
                    DepositDetailsViewModel.BillType.COIN_0_10 -> {
                        countedAmount = cashData.countedAmountItem010.toString()
                        declaredAmount = cashData.declaredAmountItem010
                        differenceAmount = cashData.differenceAmountItem010.toString()
                    }
                }
                
                amountOne.text = countedAmount
                amountTwo.text = declaredAmount
                amountThree.text = differenceAmount
                
                // The sign of the difference picks the colour: "-20" compares below zero and shows
                // carnation, "15.5" shows dark_sea_green, and "0" or any text that does not parse
                // as a number shows grey_blue_two. The colour is set on every bind, so recycled
                // rows never keep an old colour.
                amountThree.setTextColor(ContextCompat.getColor(amountThree.context, when(differenceAmount.toBigDecimalOrNull()?.compareTo(BigDecimal.ZERO)) {
                    -1 -> R.color.carnation
                    1 -> R.color.dark_sea_green
                    else -> R.color.grey_blue_two
                }))
            }
        }
    }
}
