/*
 * Shows a fixed list of card credit entries in a RecyclerView. onCreateViewHolder inflates one row
 * binding per holder, onBindViewHolder hands the entry at each position to its holder, and bind
 * fills the icon, subtitle and two amounts. A tap on a row wraps the holder's last bound entry in
 * a CreditsInnerLobbyScreenItem and passes it to the actionListener inherited from
 * ContextualActionAdapter.
 */
package credits.future

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreditCardsNabatCreditItemBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean
import com.evnovia.discount_business.ui.ContextualActionAdapter
import com.evnovia.discount_business.ui.inner_lobby_screen.CreditsInnerLobbyScreenItem

/**
 * Adapter used for showing the Card Credits items.
 */
class CardCreditsAdapter(
    private val cardCreditEntries: List<CardCreditEntryBean>,
    val context: Context
) : ContextualActionAdapter() {

    /**
     * The list is fixed at construction, so showing different entries needs a new adapter.
     */
    override fun getItemCount(): Int {
        return cardCreditEntries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardCreditViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = CreditCardsNabatCreditItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CardCreditViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardCreditViewHolder).bind(cardCreditEntries[position])
    }

    inner class CardCreditViewHolder(private val binding: CreditCardsNabatCreditItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept per holder so the click handler reads the entry bound most recently, not one
         * captured from an earlier use of a recycled row.
         */
        private var selectedEntry: CardCreditEntryBean? = null

        /**
         * Method to update the display of the item view.
         */
        fun bind(cardCreditEntry: CardCreditEntryBean) {
            selectedEntry = cardCreditEntry
            // Both branches set visibility because a recycled row keeps its earlier state; an id
            // of "02", for example, maps to null and hides the icon.
            getCardFamilyIcon(cardCreditEntry.cardFamilyID)?.let {
                binding.iconImage.setImageResource(it)
                binding.iconImage.visibility = View.VISIBLE
            } ?: run {
                binding.iconImage.visibility = View.GONE
            }
            // When the family name is null the subtitle is hidden.
            cardCreditEntry.cardFamilyName?.let {
                binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text = it
            } ?: run {
                binding.subtitleText.visibility = View.GONE
            }
            // A missing daily or monthly block, or a null amount inside it, shows "--".
            binding.balanceText.text = cardCreditEntry.dailyInfoBlock?.totalDaysAmount ?: "--"
            binding.amountText.text = cardCreditEntry.monthlyInfoBlock?.totalMonthsAmount ?: "--"
            binding.root.setOnClickListener { navigateToDetails() }
        }

        /**
         * Convenience method for getting the relevant drawable resource id.
         */
        private fun getCardFamilyIcon(cardFamilyId: String?): Int? {
            // Matching is exact on the string, so "1" or a null id returns null and no icon is
            // shown.
            when (cardFamilyId) {
                "01" -> return R.drawable.credit_cards_visa_icon
                "03" -> return R.drawable.credit_cards_diners_icon
                "04" -> return R.drawable.credit_cards_cal_icon
                "06" -> return R.drawable.credit_cards_american_icon
            }
            return null
        }

        /**
         * Passes the selected entry as a contextual item to the action listener.
         */
        private fun navigateToDetails() {
            val contextualItemInterface = CreditsInnerLobbyScreenItem(selectedEntry, context)
            actionListener.onLobbyItemClicked(contextualItemInterface)
        }
    }
}
