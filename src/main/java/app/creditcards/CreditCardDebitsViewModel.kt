/*
 * Keeps a presenter lobby and an optional debit transaction in a ViewModel; lobby must be assigned
 * before any read.
 */
package app.creditcards

import androidx.lifecycle.ViewModel
import com.evnovia.discount_business.data.creditCards.CardDebitsTransactionEntry
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardPresenter

class CreditCardDebitsViewModel: ViewModel() {

  lateinit var lobby: CreditCardPresenter.Lobby
  var transaction: CardDebitsTransactionEntry? = null
}
