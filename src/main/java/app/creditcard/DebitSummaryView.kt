/*
 * Fills four text boxes with the last and next debit amounts and dates, showing empty text for
 * null values.
 */
package app.creditcard

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ExternalBankCreditCardExpandCubesBinding

class DebitSummaryView : ConstraintLayout {
    var binding: ExternalBankCreditCardExpandCubesBinding =
        ExternalBankCreditCardExpandCubesBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    fun setLastDebitAmount(lastAmount: String?) {
        binding.firstAmountText.text = lastAmount ?: ""
    }

    /**
     * Binding names are positional: the second and fourth boxes hold dates, not amounts.
     */
    fun setLastDebitDate(lastDate: String?) {
        binding.secondAmountText.text = lastDate ?: ""
    }

    fun setNextDebitAmount(nextAmount: String?) {
        binding.thirdAmountText.text = nextAmount ?: ""
    }

    fun setNextDebitDate(nextDate: String?) {
        binding.fourthAmountText.text = nextDate ?: ""
    }
}
