/*
 * Displays the invoice records of one transaction request, one row per entry of
 * transReqestDetailsArray. Each row reads its values from the record by fixed parameter keys. It
 * reformats the dates from yyyyMMdd to dd/MM/yyyy through DateHelper and tags the three amount
 * views with the invoice currency. A null details block or a null array yields zero rows.
 */
package com.evnovia.discount_business.ui.actions_status

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionStatusRecordsHolderBinding
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData
import com.evnovia.discount_business.utils.DateHelper
import java.text.DecimalFormat

class InvoiceAdapter(
    private val context: Context,
    private val details: GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean?
) : RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder>() {

    class InvoiceViewHolder(private val binding: ActionStatusRecordsHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * View names differ from what they show: dateText holds the invoice number, noteText the
         * requested loan date and statusText the expected payment date.
         */
        fun bind(item: GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean) {
            binding.titleText.text = item.getParamValuesByParamKey("DebtorID")
            binding.dateText.text = item.getParamValuesByParamKey("InvoiceNum")
            binding.subtitleText.text = DateHelper.convertDate(
                item.getParamValuesByParamKey("InvoiceDate"),
                "yyyyMMdd",
                "dd/MM/yyyy"
            )
            binding.balanceAmount.setCurrency(item.getParamValuesByParamKey("InvoiceCurrency"))
            binding.balanceAmount.text = item.getParamValuesByParamKey("InvoiceAmount")

            binding.feeAmount.setCurrency(item.getParamValuesByParamKey("InvoiceCurrency"))
            // A numeric requested loan amount is shown with grouping and two decimals, so "1234.5"
            // becomes "1,234.50" in an English locale. Text that doesn't parse as a number is
            // shown unchanged.
            binding.feeAmount.text =
                item.getParamValuesByParamKey("RequestedLoanAmount").toDoubleOrNull()?.let {
                    DecimalFormat("#,##0.00").format(it)
                }
                    ?: item.getParamValuesByParamKey("RequestedLoanAmount")

            binding.noteText.text = DateHelper.convertDate(
                item.getParamValuesByParamKey("RequestedLoanDate"),
                "yyyyMMdd", "dd/MM/yyyy"
            )
            binding.statusText.text = DateHelper.convertDate(
                item.getParamValuesByParamKey("ExpectedPaymentDate"),
                "yyyyMMdd", "dd/MM/yyyy"
            )

            binding.totalAmount.setCurrency(item.getParamValuesByParamKey("InvoiceCurrency"))
            binding.totalAmount.text = item.getParamValuesByParamKey("AdvancedPaymentAmount")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val binding = ActionStatusRecordsHolderBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return InvoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        // A null entry at this position skips bind, so the holder keeps whatever it last showed.
        details?.transReqestDetailsArray?.get(position)?.let { item ->
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return details?.transReqestDetailsArray?.size ?: 0
    }
}
