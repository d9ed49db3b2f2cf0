package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChargeAccountHolderBinding
import app.format.FormatUtils
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.ExternalForeignTransferViewModel
import com.evnovia.discount_business.utils.AccessibilityHelper
import com.ideomobile.DiscountBusiness.R
import tracing.ClickTracer
import transfer.recipient.AccountItem
import kotlin.reflect.KMutableProperty0

/**
 * Lists the accounts a foreign transfer can be charged to and keeps the wizard's selected account
 * (the view model property given) as the single selection.
 */
open class ChargeAccAdapter(
    private val items: List<AccountItem>,
    private val context: Context,
    private val selectedAccount: KMutableProperty0<AccountItem?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(items: ArrayList<AccountItem>, context: Context, viewModel: ExternalForeignTransferViewModel) :
        this(items, context, viewModel::selectedAccount)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(ChargeAccountHolderBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ItemViewHolder).binding
        val item = items[position]
        binding.footerText.text = item.name
        binding.titleText.text = context.resources.getString(R.string.accountNumber2) + " " + item.accountNumber
        binding.actionText.text = item.branchName
        val currency = Currency.getCurrencySymbol(item.currency)
        binding.noteText.text = currency + FormatUtils.setDecimalsWithTrim(item.balance)
        binding.subtitleText.text = currency + FormatUtils.setDecimalsWithTrim(item.availableBalance)
        binding.cardView.setOnClickListener { v ->
            ClickTracer.onClickEnter(v)
            try {
                selectedAccount.set(item)
                AccessibilityHelper.announce(context.getString(R.string.chosen), context)
                // Redraws every row so the previous selection loses its mark.
                notifyDataSetChanged()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        // Matched by account number, so a stored copy of the same account still shows as selected.
        val selected = selectedAccount.get()?.accountNumber == item.accountNumber
        binding.icon.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        binding.shadowLayout.setShadowColor(
            context.resources.getColor(if (selected) R.color.greenish_teal_55 else R.color.light_blue_grey)
        )
    }

    class ItemViewHolder(val binding: ChargeAccountHolderBinding) : RecyclerView.ViewHolder(binding.root)
}
