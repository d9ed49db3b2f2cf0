package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import cardless.atm.CardlessWithdrawViewModel

class AmountListPresenter(private val context: Context?, private val listener: AmountListView, private val viewModel: CardlessWithdrawViewModel, private val lifecycleOwner: LifecycleOwner) {
    // Lists amounts from twice the withdrawal multiple up to the order maximum, in steps of the same size
    private fun buildAmounts(){
        val list = ArrayList<String>()
        var step = 0
        var maxAmount = 0
        // A missing withdrawal multiple leaves the step at zero.
        val multipleInt = viewModel.moneyOrderInfoData.value?.data?.moneyOrderInfo?.withdrawalMultiple?.toInt()
        multipleInt?.let {
            step = (multipleInt * 2)
        }
        var selectedIndex = 0

        viewModel.moneyOrderInfoData.value?.data?.moneyOrderInfo?.orderMax?.toInt()?.let{maxAmount = it}

        // Worked example: multiple 100 and max 1000 give 200, 400, 600, 800, 1000.
        var amount = step


            // Do-while always adds at least one entry, even when the step exceeds the maximum;
            // with a zero step it adds a single 0 and stops.
            do {

                // If no amount matches the saved selection, index zero is kept.
                if (viewModel.amount?.toInt() == amount){
                    selectedIndex = list.size

                }

                // Amounts are stored already formatted, so readers must strip the thousands
                // separators before parsing.
                list.add(FormatUtils.formatThousandsInteger(amount.toString()))
                amount += step
            } while(step > 0 && amount <= maxAmount)

        listener.showAmounts(list, selectedIndex)
    }

    fun load(){

        buildAmounts()

    }


    interface AmountListView{
        fun showAmounts(values: ArrayList<String>, indexToSelect:Int)
    }
}
