/*
 * Shows one external card: company name, last digits, owner, next debit date and amount, and two
 * images, each set through its own setter on an inflated binding. Text setters turn null into
 * empty text, while image setters skip or hide the image on null.
 */
package app.creditcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ExternalBankCreditCardLayoutBinding

import com.ideomobile.DiscountBusiness.R

class CreditCardView : ConstraintLayout {
    /**
     * Runs after the superclass constructor, so context is already set for the inflater; passing
     * true attaches the layout to this view.
     */
    var binding: ExternalBankCreditCardLayoutBinding =
        ExternalBankCreditCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    fun setCreditCardCompanyName(creditCardCompanyName: String?) {
        binding.nameText.text = creditCardCompanyName ?: ""
    }

    fun setCreditCardLastDigits(creditCardLastDigits: String?) {
        binding.numberText.text = creditCardLastDigits ?: ""
    }

    fun setNextDebitDate(date: String?) {
        // The date goes into the formatted resource string as is, null included.
        val debitString = context.getString(R.string.non_bank_card_expand_next_debit, date)

        binding.labelText.text = debitString
    }

    fun setNextDebitAmount(nextDebitAmount: String?) {
        binding.balanceText.text = nextDebitAmount ?: ""
    }

    fun setCardOwnerName(cardOwnerName: String?) {
        binding.expiryText.text = cardOwnerName ?: ""
    }

    fun setCardBackgroundLogoImage(cardBackgroundLogoImageId: Int?) {
        cardBackgroundLogoImageId?.let {
            binding.frontImage.setImageResource(it)
        }
    }

    fun setCreditCardCompanyIcon(companyImageDrawable: Int?) {
        companyImageDrawable?.let {
            binding.backImage.setImageResource(it)
            binding.backImage.contentDescription = resolveCardCompanyName(it)
        } ?: run {
            // INVISIBLE keeps the icon's space, and nothing here makes it visible again for a
            // later non-null icon.
            binding.backImage.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps the icon drawable to a label for the content description; any unlisted drawable gets
     * the visa string.
     */
    private fun resolveCardCompanyName(cardImageResId: Int?): String {
        return when (cardImageResId) {
            R.drawable.visa_bright_logo_background -> context.getString(R.string.visa)
            R.drawable.diners_bright_logo_background -> context.getString(R.string.diners)
            R.drawable.mastercard_bright_logo_background -> context.getString(R.string.masterCard)
            else -> context.getString(R.string.visa)
        }
    }
}
