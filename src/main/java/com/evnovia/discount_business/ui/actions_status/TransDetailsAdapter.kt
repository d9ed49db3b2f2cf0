/*
 * Shows transaction detail rows whose columns the caller chooses: paramKeysList gives, by
 * position, the parameter keys read from each record. Keys 0 and 1 are dates converted from
 * yyyyMMdd to dd/MM/yyyy. Keys 2 to 4 are joined into one label, and keys 5 and 6 are shown as
 * given. The row count follows transReqestDetailsArray, or is zero when it or the details block is
 * null.
 */
package com.evnovia.discount_business.ui.actions_status

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionStatusCheckBinding
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData
import com.evnovia.discount_business.utils.DateHelper

class TransDetailsAdapter(
    private val context: Context,
    private val details: GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean?,
    private var paramKeysList: ArrayList<String>
) : RecyclerView.Adapter<TransDetailsAdapter.DetailsViewHolder>() {

    /**
     * Inner so that bind can read the adapter's paramKeysList. That list needs at least seven
     * entries, otherwise bind throws IndexOutOfBoundsException.
     */
    inner class DetailsViewHolder(private val binding: ActionStatusCheckBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean
        ) {
            binding.amountOne.text = DateHelper.convertDate(
                item.getParamValuesByParamKey(
                    paramKeysList[0]
                ), "yyyyMMdd", "dd/MM/yyyy"
            )
            binding.amountTwo.text = DateHelper.convertDate(
                item.getParamValuesByParamKey(
                    paramKeysList[1]
                ), "yyyyMMdd", "dd/MM/yyyy"
            )
            // The three values are joined with hyphens, so values "12", "A" and "7" show as
            // "12-A-7".
            binding.labelOne.text =
                "${item.getParamValuesByParamKey(paramKeysList[2])}-${
                    item.getParamValuesByParamKey(
                        paramKeysList[3]
                    )
                }-${
                    item.getParamValuesByParamKey(
                        paramKeysList[4]
                    )
                }"
            binding.labelTwo.text = item.getParamValuesByParamKey(paramKeysList[5])
            binding.amountThree.text = item.getParamValuesByParamKey(paramKeysList[6])
        }
    }

    override fun getItemCount(): Int {
        details?.let {
            it.transReqestDetailsArray?.let { arr ->
                return arr.size
            }
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val binding = ActionStatusCheckBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return DetailsViewHolder(binding)
    }

    /**
     * Null entries are skipped without binding, so a reused holder keeps its previous text.
     */
    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        details?.let {
            it.transReqestDetailsArray?.let { arr ->
                arr[position]?.let { det ->
                    holder.bind(det)
                }

            }

        }
    }
}
