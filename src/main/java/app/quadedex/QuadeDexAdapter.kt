/*
 * RecyclerView adapter that shows a fixed list of entries, one row per entry. bind fills each
 * row's text views from the entry's optional fields, shows or hides each view depending on whether
 * its field is null, and formats the date and amount through helpers. Tapping a row wraps the
 * opening of the details activity in enter and exit calls to ClickTracer. The details activity
 * receives the tapped entry as an extra.
 */
package app.quadedex

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuadeDexRecyclerItemBinding
import app.deposit2.QuadeDexEntry
import tracing.ClickTracer
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.ContextualActionAdapter
import com.evnovia.discount_business.ui.current_account.quadeDex.details.QuadeDexDetailsActivity
import com.evnovia.discount_business.utils.DateHelper

class QuadeDexAdapter(private val data: List<QuadeDexEntry>,
                              val context: Context) : ContextualActionAdapter() {

    override fun getItemCount() = data.size

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositViewHolder {
        val binding = QuadeDexRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DepositViewHolder(binding)
    }

    /**
     * This cast always holds, because onCreateViewHolder creates no other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DepositViewHolder).bind(data[position])
    }

    inner class DepositViewHolder(private val binding: QuadeDexRecyclerItemBinding
                                  ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each field sets visibility in both branches, because recycled holders keep the previous
         * row's state and a view hidden for one row must be shown again for the next.
         */
        fun bind(data: QuadeDexEntry) {
            // Converts a date from yyyyMMdd form to dd/MM/yy; for example, 20240105 becomes
            // 05/01/24.
            data.createDate?.let {
                binding.amountText.text = DateHelper.convertDate(it, "yyyyMMdd", "dd/MM/yy")
                binding.amountText.visibility = View.VISIBLE
            } ?: run {
                binding.amountText.visibility = View.GONE
            }
            data.createDate?.let {
                binding.amountText.text = DateHelper.convertDate(it, "yyyyMMdd", "dd/MM/yy")
            } ?: run {
                binding.amountText.visibility = View.GONE
            }
            data.declaresFirstName?.let {
                binding.statusText.text =
                        context.getString(R.string.deposit_statement_lobby_recycer_item_name_tamplate, data.declaresFirstName, data.declaresLastName)
                binding.statusText.visibility = View.VISIBLE
            } ?: run {
                binding.statusText.visibility = View.GONE
            }
            // The amount is converted to a Double and formatted with two dimension sizes read from
            // resources; titleText and dateText are shown or hidden together.
            data.declarationAmount?.let {
                val amountSize1 = context.resources.getDimensionPixelSize(R.dimen.amount_size_1)
                val amountSize2 = context.resources.getDimensionPixelSize(R.dimen.amount_size_2)
                binding.titleText.text = QuadeDexHelper.formatAmount(it.toDouble(), amountSize1, amountSize2)
                binding.titleText.visibility = View.VISIBLE
                binding.dateText.visibility = View.VISIBLE
            } ?: run {
                binding.titleText.visibility = View.GONE
                binding.dateText.visibility = View.GONE
            }
            // kindOf may return null; the text is then cleared but the view stays visible.
            data.barcode?.let {
                binding.footerText1.text = QuadeDexHelper.kindOf(it)?.text
                binding.footerText1.visibility = View.VISIBLE
            } ?: run {
                binding.footerText1.visibility = View.GONE
            }
            // Set on every bind and never hidden, so a null description clears the text left by a
            // recycled row.
            binding.footerText2.text = data.declarationStatusDescription

            // The listener is replaced on every bind, so it always holds the entry currently shown
            // in this row.
            binding.root.setOnClickListener { clickWithTrace(data, it) }
        }
    }

    /**
     * ClickTracer.onClickExit is in finally, so the trace always closes even if opening details throws.
     */
    private fun clickWithTrace(data: QuadeDexEntry, it: View) { ClickTracer.onClickEnter(it); try { openDetails(data, it) } finally { ClickTracer.onClickExit() } }
    private fun openDetails(data: QuadeDexEntry, it: View) {
        // The activity is started with the adapter's context, and the whole entry is passed under
        // the key statementEntityData.
        val intent = Intent(context, QuadeDexDetailsActivity::class.java)
        intent.putExtra("statementEntityData", data)
        context.startActivity(intent)
    }
}
