/*
 * Shows a company picker in which row 0 is an "all companies" toggle and every later row is a
 * company, shifted by one. The `expanded` flag tracks the all-selected state; while it is true
 * every company row is drawn checked. Clicks change the shared `SelectedCompanyItem` objects in
 * place, then notify the listener and redraw the whole list.
 */
package com.evnovia.discount_business.ui.actions_status

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompanyChooserItemBinding
import tracing.ClickTracer
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.actions_status.ActionsStatusViewModel.SelectedCompanyItem

class CompanyChooserAdapter(
    private val context: Context,
    val companies: ArrayList<SelectedCompanyItem>,
    var expanded: Boolean,
    val listener: SelectionListener?
) : RecyclerView.Adapter<CompanyChooserAdapter.CompanyViewHolder>() {

    interface SelectionListener {
        fun onSelectionChanged()
    }

    override fun getItemCount(): Int {
        // Adds one row for the all-companies entry at position 0.
        return companies.size + 1
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        if (position == 0) {
            holder.bindAllItem(context, expanded)
        } else {
            // Position p shows `companies[p - 1]`, so position 1 is the first company.
            companies[position - 1]?.let {
                holder.bindCompany(it, expanded)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = CompanyChooserItemBinding.inflate(inflater, parent, false)
        return CompanyViewHolder(binding)
    }

    inner class CompanyViewHolder(private val binding: CompanyChooserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindAllItem(context: Context, isAllExpanded: Boolean) {
            with(binding) {
                title.text = context.getString(R.string.all_campanys)
                if (isAllExpanded) {
                    icon.setImageResource(R.drawable.checked_square_ic)
                } else {
                    icon.setImageResource(R.drawable.squer_icon)
                }
                root.setOnClickListener(SelectAllClickListener())
            }
        }

        fun bindCompany(company: SelectedCompanyItem, isAllExpanded: Boolean) {
            with(binding) {
                title.text = "${company.company.companyIdentityNumber} ${company.company.companyName}"
                // While expanded, rows are drawn checked without reading `isSelected`.
                if (isAllExpanded) {
                    icon.setImageResource(R.drawable.checked_square_ic)
                } else {
                    if (company.isSelected) {
                        icon.setImageResource(R.drawable.checked_square_ic)
                    } else {
                        icon.setImageResource(R.drawable.squer_icon)
                    }
                }
                root.setOnClickListener(CompanyClickListener(company))
            }
        }
    }

    inner class SelectAllClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickTracer.onClickEnter(v)
            try {
                // Flips the all state and copies it to every company, so a second click on the all
                // row clears every selection.
                expanded = !expanded
                companies.forEach {
                    it.isSelected = expanded
                }
                listener?.onSelectionChanged()
                // Redraws all rows, including the all row, whose icon depends on `expanded`.
                notifyDataSetChanged()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    inner class CompanyClickListener(private val company: SelectedCompanyItem) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            ClickTracer.onClickEnter(v)
            try {
                // Any single click first drops the all state, then restores it only if every
                // company ends up selected. With three companies and one unselected, selecting
                // that one sets `expanded` back to true.
                expanded = false
                company.isSelected = !company.isSelected
                if (areAllSelected()) {
                    expanded = true
                }
                listener?.onSelectionChanged()
                notifyDataSetChanged()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    /**
     * Returns true for an empty list, since no company is unselected.
     */
    private fun areAllSelected(): Boolean {
        for (company in companies) {
            if (!company.isSelected) {
                return false
            }
        }
        return true
    }
}
