/*
 * Binds a list of card entries into rows for a card action screen; the action type decides each
 * row's title, and taps go to a listener. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder calls CardViewHolder.bind. bind fills the gradient, family icon, status title,
 * number, issuer and name, then attaches a fresh CardClickHandler holding that position's card. A
 * null card list is treated as empty.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.credit_cards_actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.creditCards.CardActionsData.CardEntryClass
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardType
import app.databinding.CardActionItemBinding
import tracing.ClickTracer

class CreditCardAdapter(
    private val context: Context,
    private val cards: List<CardEntryClass>?,
    private val listener: OnCardClickListener,
    private val type: CreditCardActionActivity.ActionType,
) : RecyclerView.Adapter<CreditCardAdapter.CardViewHolder>() {

    inner class CardViewHolder(
        private val binding: CardActionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

         /**
          * Reads the adapter's action type, not the card type local to bind. For SecretCode every
          * row shows the same show-code text. For Freeze, CardStatus "0" shows the freeze text and
          * "7" the unfreeze text, while any other value, null included, hides both the title and
          * the leading icon.
          */
         private fun bindStatus(card: CardEntryClass?) {
             when (type) {
                 CreditCardActionActivity.ActionType.SecretCode -> {
                     val text = context.resources.getString(R.string.show_code)
                     binding.titleText.text = text
                 }

                 CreditCardActionActivity.ActionType.Freeze -> {
                     val status = card?.CardStatus
                     binding.titleText.visibility = View.VISIBLE
                     binding.leadingIcon.visibility = View.VISIBLE
                     if (status == "0") {
                         val text = context.resources.getString(R.string.freeze)
                         binding.titleText.text = text
                     } else if (status == "7") {
                         val text = context.resources.getString(R.string.unfreeze)
                         binding.titleText.text = text
                     } else {
                         // Views hidden here are made visible again above, so a recycled holder
                         // shows them for later cards with a known status.
                         binding.titleText.visibility = View.INVISIBLE
                         binding.leadingIcon.visibility = View.INVISIBLE
                     }
                 }
             }

        }

        fun bind(position: Int) {
            // card is null only when the list itself is null, and then getItemCount returns 0, so
            // bind is not reached.
            val card = cards?.get(position)
            // This local type shadows the adapter's ActionType inside bind; it is the card's kind
            // and only selects the background gradient.
            val type = CreditCardType.fromName(card?.CardTypeCode)

            binding.buttonsLayout.setBackgroundResource(type.getGradient())

            val cardImage = iconResForFamily(card?.CardFamilyCode)
            // iconResForFamily returns 0 for a null or unlisted family code such as "02", so the
            // icon is hidden instead of being given resource id 0.
            if (cardImage == 0) {
                binding.actionIcon.visibility = View.INVISIBLE
            } else {
                binding.actionIcon.setImageResource(cardImage)
                binding.actionIcon.visibility = View.VISIBLE
            }

            bindStatus(card)
            binding.secondaryText.text = card?.CardNumber
            binding.footerText.text = card?.IssuingCompanyName

            // The trailing icon is hidden on every bind, whatever the card.
            binding.trailingIcon.visibility = View.INVISIBLE

            binding.primaryText.text = getCardName(card)

            // A new handler is set on each bind, so a recycled row reports the card now bound to
            // it, not its previous one.
            binding.root.setOnClickListener(CardClickHandler(card))
        }
    }

    override fun getItemCount(): Int = cards?.size ?: 0

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = CardActionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CardViewHolder(binding)
    }

    // Falls back to the family description when the card has no name
    private fun getCardName(item: CardEntryClass?): String? {
        // Example: CardName "" or null with CardFamilyDescription "X" gives "X", while a non-empty
        // CardName is returned as it is.
        return item?.CardName?.takeUnless { it.isEmpty() } ?: item?.CardFamilyDescription
    }

    private fun iconResForFamily(familyCode: String?): Int {
        return when (familyCode) {
            "01" -> R.drawable.ic_ngo_debit
            "03" -> R.drawable.ic_credit_card
            "06" -> R.drawable.visa_logo
            else -> 0
        }
    }

    interface OnCardClickListener {
        fun onCardClick(card: CardEntryClass?)
    }

    inner class CardClickHandler(
        private val card: CardEntryClass?,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Exit is in finally, so the tracer's enter and exit stay paired even when the
            // listener throws.
            ClickTracer.onClickEnter(v)
            try {
                listener.onCardClick(card)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

}
