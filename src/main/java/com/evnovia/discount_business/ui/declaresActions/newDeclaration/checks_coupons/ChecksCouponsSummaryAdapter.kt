package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagContentHolderBinding
import app.databinding.FirstBagContentHolderBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.DeclarationKind

/**
 * The "bag" list of the checks/coupons summary: a title row, then one row per amount held in
 * viewModel.selectedItems. Tapping the title shows the guidelines; tapping a row asks for a new
 * amount for it, which setAmount then stores. After dismiss the list is read-only.
 */
class ChecksCouponsSummaryAdapter(
        private val context: Context,
        private val viewModel: NewDeclarationViewModel,
        private val listener: CouponsDialogListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CouponsDialogListener {
        fun showGuidelines()
        fun onTextInputClick(item: String)
        fun onSaveClick()
        fun onStoragePermissionRequest()
    }

    // Index in selectedItems of the row being edited, -1 when none
    private var editedPosition = -1
    private var dismissed = false

    fun setAmount(amount: String) {
        if (editedPosition >= 0) {
            viewModel.setSelectedItem(editedPosition, amount)
            notifyItemChanged(editedPosition + 1)
            editedPosition = -1
        }
    }

    fun dismiss() {
        dismissed = true
        editedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = viewModel.selectedItems.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_TITLE else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(FirstBagContentHolderBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(BagContentHolderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.bind()
        } else {
            (holder as ItemViewHolder).bind(position - 1)
        }
    }

    inner class TitleViewHolder(private val binding: FirstBagContentHolderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.titleText.setText(R.string.guideline_title)
            binding.titleText.setOnClickListener { listener.showGuidelines() }
        }
    }

    inner class ItemViewHolder(private val binding: BagContentHolderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(index: Int) {
            val item = viewModel.selectedItems[index]
            val label = if (viewModel.checkType == DeclarationKind.Coupons) R.string.coupon else R.string.check
            // serial_number, amountTitle and amount of bag_content_holder
            binding.amountText.text = (index + 1).toString()
            binding.secondaryText.setText(label)
            binding.primaryText.text = item
            binding.leadingIcon.visibility = if (dismissed) View.INVISIBLE else View.VISIBLE
            binding.root.setOnClickListener {
                if (!dismissed) {
                    editedPosition = index
                    listener.onTextInputClick(item)
                }
            }
        }
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM = 1
    }
}
