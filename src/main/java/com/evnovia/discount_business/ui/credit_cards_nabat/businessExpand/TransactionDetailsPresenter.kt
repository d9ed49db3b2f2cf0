/*
 * Turns the transaction held by the view model into labelled text rows and header values for a
 * transaction detail screen. loadDetails is the entry point: it fills the summary header, then
 * builds four blocks (general details, foreign-currency details, club details and merchant
 * details). Each block collects its own list of KeyValueLayout rows and hands it to a different
 * View method. Every value is read from viewModel.transaction, and viewModel.lobby decides whether
 * the commission, installment and foreign-currency rows appear. The phone and map actions read the
 * transaction again when they are called, so they always use the current entry.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.businessExpand

import android.content.Context
import android.location.Geocoder
import app.creditcards.CreditCardDebitsViewModel
import app.creditcards.KeyValueLayout
import app.format.FormatUtils
import com.google.android.gms.maps.model.LatLng
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.creditCards.CardDebitsTransactionEntry
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardPresenter
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardPresenter.Lobby
import com.evnovia.discount_business.utils.DateHelper
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

/**
 * The context supplies every label through getString, is passed to each KeyValueLayout row, and
 * backs the Geocoder in showMerchantOnMap.
 */
class TransactionDetailsPresenter (private val context: Context,
                                   private val viewModel: CreditCardDebitsViewModel,
                                   private val view: TransactionDetailsPresenter.View
) {

    /**
     * Callbacks the presenter drives. Most hide calls come from single places: hideSecondaryBlock
     * when there is no merchant phone, hideHeaderSections when the foreign block is skipped, and
     * hideEmptyState when there is no club name. hideProgress is called only from
     * showMerchantOnMap.
     */
    interface View {
        fun setDate(text: String)
        fun setScreenTitle(text: String)
        fun setAmount(text: String, currency: String?)
        fun addLayoutRows(rows: ArrayList<KeyValueLayout>)
        fun addExtraRows(rows: ArrayList<KeyValueLayout>)
        fun showFirstRows(rows: ArrayList<KeyValueLayout>)
        fun setMerchantName(text: String)
        fun hideSecondaryBlock()
        fun hideHeaderSections()
        fun callNumber(phone: String)
        fun showMarker(markerLatLng: LatLng)
        fun hideProgress()
        fun hideEmptyState()
        fun addCardRows(rows: ArrayList<KeyValueLayout>)
    }

    /**
     * The order of the add calls is the order of rows on screen. Each helper appends a row only
     * when its field has content, so addLayoutRows can receive an empty list. A null transaction
     * sends nothing to the view.
     */
    private fun buildDetails(trx: CardDebitsTransactionEntry?) {
        trx?.let {
            val details = ArrayList<KeyValueLayout>()
            addDateTime(details, trx)
            addMerchantName(details, trx)
            addDebtorName(details, trx)
            addDebtorPurpose(details, trx)
            addDebitAmount(details, trx)
            addPurchaseAmount(details, trx)
            addPurchaseMethod(details, trx)
            addComments(details, trx)
            addDiscountPercent(details, trx)
            addInstallments(details, trx)

            // Purchase type is always the last row of this block, after installments.
            addPurchaseType(details, trx)

            view.addLayoutRows(details)
        }
    }

    /**
     * Shows merchantName as given. This is separate from the setMerchantName header value set in
     * showSummary.
     */
    private fun addMerchantName(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val merchantName = trx.merchantName
        if (!FormatUtils.isNullOrEmpty(merchantName)) {
            val title = context.getString(R.string.nabat_credit_card_business_expand_merchant_name)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = merchantName!!))
        }
    }

    /**
     * Rows go in the order address, category, phone, and are passed to showFirstRows. A missing
     * phone also hides the secondary block through addMerchantPhone, while this list is still
     * being built.
     */
    private fun buildMerchantDetails(trx: CardDebitsTransactionEntry) {
        val details = ArrayList<KeyValueLayout>()

        addMerchantAddress(details, trx)
        addMerchantCategory(details, trx)
        addMerchantPhone(details, trx)

        view.showFirstRows(details)
    }

    /**
     * Reads the transaction on every call. Returns null when there is no transaction or no phone
     * number.
     */
    fun getMerchantPhone(): String? {
        return viewModel.transaction?.merchantPhoneNumber
    }

    /**
     * Club name gates the whole block. Without it no rows reach addCardRows, and the view is only
     * told to hide the empty state. With it, the club name row comes first, then the commission
     * sum and percent rows, which are added only for Lobby.Next.
     */
    private fun buildClubDetails(trx: CardDebitsTransactionEntry) {
        val details = ArrayList<KeyValueLayout>()

        val clubName     = trx.clubName
        val discountName = if (viewModel.lobby == Lobby.Next) trx.discountClubName else null
        if(FormatUtils.isNullOrEmpty(clubName)) {
            view.hideEmptyState()
            return
        }

        addClubName(details, trx)

        addCommissionSum(details, trx)
        addCommissionPercent(details, trx)

        view.addCardRows(details)
    }

    /**
     * Adds the club card row from clubName. The lobby check only sets discountName, so the row
     * appears in every lobby.
     */
    private fun addClubName(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val clubName     = trx.clubName
        val discountName = if (viewModel.lobby == Lobby.Next) trx.discountClubName else null
        if(!FormatUtils.isNullOrEmpty(clubName)) {
            val clubTitle = context.getString(R.string.nabat_credit_card_business_expand_club_card)
            details.add(KeyValueLayout(context, fieldName = clubTitle, fieldValue = clubName!!))
        }
    }

    /**
     * The value goes through FormatUtils.setDecimalsWithTrim before "%" is appended. For example,
     * a formatted value of 1.5 becomes "1.5%".
     */
    private fun addCommissionPercent(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        if(viewModel.lobby == Lobby.Next) {
            val commissionPercent = trx.discountClubPercent
            if(!FormatUtils.isNullOrEmpty(commissionPercent)) {
                val percent = FormatUtils.setDecimalsWithTrim(commissionPercent) + "%"
                val mainTitle = context.getString(R.string.nabat_credit_card_business_expand_commission_percent)
                details.add(KeyValueLayout(context, fieldName = mainTitle, fieldValue = percent))
            }
        }
    }

    /**
     * The amount text is shown unformatted, with the nis_symbol string appended after it. For
     * example, "12.30" becomes "12.30" followed by that symbol.
     */
    private fun addCommissionSum(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        if(viewModel.lobby == Lobby.Next) {
            val commissionSum = trx.discountClubAmount
            if(!FormatUtils.isNullOrEmpty(commissionSum)) {
                val currency   = context.getString(R.string.nis_symbol)
                val sum        = "$commissionSum$currency"
                val mainTitle  = context.getString(R.string.nabat_credit_card_business_expand_commission_sum)
                details.add(KeyValueLayout(context, fieldName = mainTitle, fieldValue = sum))
            }
        }
    }

    /**
     * The address shown here is the same text that showMerchantOnMap geocodes.
     */
    private fun addMerchantAddress(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val address = trx.merchantFullAddress
        if(!FormatUtils.isNullOrEmpty(address)) {
            val merchantAddressTitle = context.getString(R.string.nabat_credit_card_business_expand_merchant_full_address)
            details.add(KeyValueLayout(context, fieldName = merchantAddressTitle, fieldValue = address!!))
        }
    }

    /**
     * Besides adding the row, a missing phone number hides the secondary block right away, as part
     * of building the merchant list.
     */
    private fun addMerchantPhone(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val phoneNumber = trx.merchantPhoneNumber
        if(!FormatUtils.isNullOrEmpty(phoneNumber)) {
            val phoneTitle = context.getString(R.string.nabat_credit_card_business_expand_merchant_phone_number)
            details.add(KeyValueLayout(context, fieldName = phoneTitle, fieldValue = phoneNumber!!))
        } else {
            view.hideSecondaryBlock()
        }
    }

    /**
     * Leading spaces are trimmed from the sector description before it is shown.
     */
    private fun addMerchantCategory(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val category = trx.merchantSectorCodeDescription
        if(!FormatUtils.isNullOrEmpty(category)) {
            val categoryText = FormatUtils.trimLeadingSpaces(category)

            val titleMain = context.getString(R.string.nabat_credit_card_business_expand_merchant_category)
            details.add(KeyValueLayout(context, fieldName = titleMain, fieldValue = categoryText!!))
        }
    }

    /**
     * shouldShowDetails both decides whether this block appears and, when it does, sets the screen
     * title, so it must run before the rows are built. When it returns false, the header sections
     * are hidden and no extra rows are sent.
     */
    private fun buildForeignDetails(trx: CardDebitsTransactionEntry?) {
        if(trx == null) return
        if(!shouldShowDetails(trx))
        {
            view.hideHeaderSections()
            return
        }
        val details = ArrayList<KeyValueLayout>()

        addPurchaseCurrency(details, trx)
        addConversionDetails(details, trx)

        addConversionDate(details, trx)
        addNisAmount(details, trx)

        addConversionRateCommission(details, trx)
        addBaseExchangeRate(details, trx)
        addExchangeRate(details, trx)

        view.addExtraRows(details)
    }

    /**
     * Returns false for every lobby except Lobby.Next, and for a null purchase currency symbol.
     * Any symbol other than "ILS" gives the foreign purchase title. For example, "USD" returns
     * true with that title. "ILS" depends on purchaseLinkageCode.
     */
    private fun shouldShowDetails(trx: CardDebitsTransactionEntry): Boolean {
        if (viewModel.lobby == Lobby.Next) {

            val purchaseCurrency = trx.calPurchaseCurrencySymbol

            if (purchaseCurrency != null) {
                when (purchaseCurrency) {
                    "ILS" -> {
                        // An ILS purchase with no linkage code has no foreign section.
                        val linkageCode = trx.purchaseLinkageCode
                        if (linkageCode == null)
                            return false

                        // A blank or non-numeric code, or any number other than 1 or 2, hides the
                        // foreign section.
                        when (linkageCode.toIntOrNull()) {
                            // Code 1 uses the index-linked purchase title.
                            1 -> {
                                val foregignF = context.getString(R.string.nabat_credit_card_business_expand_index_linked_purchase_details)
                                view.setScreenTitle(foregignF)

                                return true
                            }
                            // Code 2 uses the foreign index-linked purchase title.
                            2 -> {
                                val foregignF = context.getString(R.string.nabat_credit_card_business_expand_foreign_index_linked_purchase_details)
                                view.setScreenTitle(foregignF)

                                return true
                            }
                            else -> return false
                        }
                    }
                    else -> {
                        val foregignF = context.getString(R.string.nabat_credit_card_business_expand_foreign_purchase_details)
                        view.setScreenTitle(foregignF)

                        return true
                    }
                }
            }
            return false
        } else {
            return false
        }
    }

    /**
     * The clearing currency counts as international only for the two codes that
     * getInternationalCurrencySymbol maps to the dollar and euro symbols. In that case a
     * purchase-to-clearing row comes first and the conversion row then starts from the clearing
     * currency, so both rows can appear together.
     */
    private fun addConversionDetails(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val rate = trx.currencyConversionRate
        val internationalCurrency = trx.internationalClearingCurrency
        val isInternational = internationalCurrency == "840" || internationalCurrency == "978"

        if(isInternational) {
            addInternationalConversion(details, trx)
        }

        // The comparison is on the exact text "0", so a rate such as "0.0" still produces a row. A
        // null rate produces no row.
        if(rate != null && rate != "0") {
            addConversion(isInternational, details, trx)
        }
    }

    /**
     * The title is built from the internal_conversion format string, filled with the purchase
     * currency symbol and the clearing currency symbol. The value is
     * internationalClearingCurrencyConversionRate after trimRate.
     */
    private fun addInternationalConversion(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val purchaseSymbol1 = Currency.getCurrencySymbol(trx.purchaseCurrencyCode)
        val purchaseSymbol2 = getInternationalCurrencySymbol(trx)

        val internationalRate = trx.internationalClearingCurrencyConversionRate
        val rate = trimRate(internationalRate!!)

        val conversionTitle = context.resources.getString(R.string.internal_conversion, purchaseSymbol1, purchaseSymbol2)

        details.add(KeyValueLayout(context, fieldName = conversionTitle, fieldValue = rate))
    }

    /**
     * Chooses the currency pair for the rate row. When international, the pair is clearing
     * currency to debit currency, continuing the chain that addInternationalConversion began.
     * Otherwise it is purchase currency to debit currency. The value is currencyConversionRate
     * after trimRate.
     */
    private fun addConversion(isInternational: Boolean, details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val purchaseSymbol1: String?
        val purchaseSymbol2: String?

        if(isInternational) {
            purchaseSymbol1 = getInternationalCurrencySymbol(trx)
            purchaseSymbol2 = Currency.getCurrencySymbol(trx.debitCurrencyCode)
        } else {
            purchaseSymbol1 = Currency.getCurrencySymbol(trx.purchaseCurrencyCode)
            purchaseSymbol2 = Currency.getCurrencySymbol(trx.debitCurrencyCode)
        }

        val conversionRate = trx.currencyConversionRate
        val rate = trimRate(conversionRate!!)

        val conversionTitle = context.resources.getString(R.string.internal_conversion, purchaseSymbol1, purchaseSymbol2)

        rate?.let {
            val view = KeyValueLayout(context, fieldName = conversionTitle, fieldValue = rate)
            details.add(view)
        }
    }

    /**
     * Text for which FormatUtils.hasText is false is returned unchanged, and a lone "." becomes
     * empty. Any other value is parsed and reformatted. For example, "0.123456" becomes "0.1235",
     * and "3.0000" becomes "3".
     */
    private fun trimRate(rate: String): String {
        if(!FormatUtils.hasText(rate)) return rate

        if(rate == ".") { return "" }

        // Commas are stripped because Double parsing does not accept grouping separators.
        // formatNumber then adds US grouping back for values of 1000 or more, so "1,234.50" comes
        // out as "1,234.5".
        val number = formatNumber(rate.replace(",", "").toDouble())
        // The contains(".") guard keeps whole numbers intact. Without it, "100" would lose its
        // zeros and become "1".
        var builder = number
        // strip trailing zeros and a trailing decimal point
        while(builder.contains(".") && (builder.endsWith("0") || builder.endsWith("."))) {
            builder = builder.substring(0, builder.length - 1)
        }

        return builder
    }

    // number format
    private fun formatNumber(amount: Double): String {
        // Locale.US fixes "." as the decimal point and "," as the grouping mark whatever the
        // device locale is, and trimRate's trailing-zero loop depends on that.
        val decimalFormat = NumberFormat.getInstance(Locale.US)
        decimalFormat.maximumFractionDigits = 4// rounds beyond 4 decimals
        return decimalFormat.format(amount)
    }

    /**
     * Codes other than the two handled here return empty text, which leaves that slot of the
     * conversion title blank.
     */
    private fun getInternationalCurrencySymbol(trx: CardDebitsTransactionEntry): String {
        val internationalCurrency = trx.internationalClearingCurrency
        if(internationalCurrency == "840") {
            return Currency.getCurrencySymbol(Currency.DOLLAR)
        } else if(internationalCurrency == "978") {
            return Currency.getCurrencySymbol(Currency.EURO)
        } else {
            return ""
        }
    }

    /**
     * Shows calPurchaseCurrencySymbol as raw text, without passing it through
     * Currency.getCurrencySymbol.
     */
    private fun addPurchaseCurrency(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val purchaseCurrency = trx.calPurchaseCurrencySymbol
        if(!FormatUtils.isNullOrEmpty(purchaseCurrency)) {
            val purchaseCurrencyTitle = context.getString(R.string.nabat_credit_card_business_expand_purchase_currency_field_name)
            details.add(KeyValueLayout(context, fieldName = purchaseCurrencyTitle, fieldValue = purchaseCurrency!!))
        }
    }

    /**
     * The base rate is shown as given, without trimRate, unlike the conversion rows.
     */
    private fun addBaseExchangeRate(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val baseExchangeRate = trx.purchaseBaseExchangeRate
        if(!FormatUtils.isNullOrEmpty(baseExchangeRate)) {
            val title = context.getString(R.string.nabat_credit_card_business_expand_base_exchange_rate)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = baseExchangeRate!!))
        }
    }

    /**
     * The exchange rate is also shown as given.
     */
    private fun addExchangeRate(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val exchangeRate = trx.purchaseExchangeRate
        if(!FormatUtils.isNullOrEmpty(exchangeRate)) {
            val title = context.getString(R.string.nabat_credit_card_business_expand_exchange_rate)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = exchangeRate!!))
        }
    }

    /**
     * The currency symbol is placed before the amount. When Currency.getCurrencySymbol returns
     * null, the amount is shown alone.
     */
    private fun addPurchaseAmount(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val amount = trx.purchaseAmount
        val symbol = trx.calPurchaseCurrencySymbol
        if(amount != null) {
            if(!FormatUtils.isNullOrEmpty(amount)) {
                val actualSymbol = Currency.getCurrencySymbol(symbol) ?: ""
                val amountText = "$actualSymbol$amount"
                val title = context.getString(R.string.nabat_credit_card_business_expand_purchase_amount)
                details.add(KeyValueLayout(context, fieldName = title, fieldValue = amountText))
            }
        }
    }

    /**
     * The symbol source depends on the lobby: calDebitCurrencySymbol for Lobby.Next,
     * debitCurrencySymbol otherwise. A null debit amount becomes empty text, which adds no row
     * even though amountText was already built.
     */
    private fun addDebitAmount(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val debitAmount = trx.debitAmount ?: ""
        val currencySym = if(viewModel.lobby == Lobby.Next) trx.calDebitCurrencySymbol else trx.debitCurrencySymbol
        val symbol = Currency.getCurrencySymbol(currencySym)
        val amountText = "$symbol$debitAmount"

        if(!FormatUtils.isNullOrEmpty(debitAmount)) {
            val title = context.getString(R.string.nabat_credit_card_business_expand_debit_amount)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = amountText))
        }
    }

    /**
     * Unlike the commission percent, this row does not depend on the lobby. The raw value is
     * followed by "%", a space and the discount word, so "10" becomes "10% " plus that word.
     */
    private fun addDiscountPercent(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val discountPercent = trx.discountClubPercent
        if(!FormatUtils.isNullOrEmpty(discountPercent)) {
            val discountText = context.getString(R.string.nabat_credit_card_business_expand_discount)
            val percent = "$discountPercent% $discountText"
            val title = context.getString(R.string.nabat_credit_card_business_expand_discount_percentage)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = percent))
        }
    }

    /**
     * The date goes from yyyyMMdd to dd/MM/yy and the time from HHmm to HH:mm, so "0930" becomes
     * "09:30". The row needs a converted date. The time is appended after a space only when it
     * converts to non-empty text.
     */
    private fun addDateTime(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val date       = trx.purchaseDate
        val time       = trx.purchaseTime
        val dateFormat = DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yy")
        val timeFormat = DateHelper.convertDate(time, "HHmm", "HH:mm")
        if(!FormatUtils.isNullOrEmpty(dateFormat)) {
            val dateLine = if(FormatUtils.isNullOrEmpty(timeFormat)) "$dateFormat" else "$dateFormat $timeFormat"
            val title = context.getString(R.string.nabat_credit_card_business_expand_date)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = dateLine))
        }
    }

    /**
     * Shows debtorName as given.
     */
    private fun addDebtorName(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val debtorName = trx.debtorName
        if(!FormatUtils.isNullOrEmpty(debtorName)) {
            val title = context.getString(R.string.nabat_credit_card_business_expand_debtor_name)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = debtorName!!))
        }
    }

    /**
     * Shows debtorPurpose as given.
     */
    private fun addDebtorPurpose(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val debtorPurpose = trx.debtorPurpose
        if(!FormatUtils.isNullOrEmpty(debtorPurpose)) {
            val title = context.getString(R.string.nabat_credit_card_business_expand_debtor_purpose)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = debtorPurpose!!))
        }
    }

    /**
     * The debit currency symbol is placed before the commission amount, and the amount is shown as
     * given.
     */
    private fun addConversionRateCommission(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val commission = trx.conversionRateCommission
        if(!FormatUtils.isNullOrEmpty(commission)) {
            val title     = context.getString(R.string.nabat_credit_card_business_expand_conversion_rate_commission)
            var symbol    = trx.calDebitCurrencySymbol
            // A null or empty symbol becomes empty text, so only the amount is shown.
            symbol        = if(symbol == null || symbol.isEmpty()) "" else Currency.getCurrencySymbol(symbol)
            val amountText = "$symbol$commission"
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = amountText))
        }
    }

    /**
     * Uses a four-digit year, unlike the two-digit year in the summary and the date row.
     */
    private fun addConversionDate(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val date = trx.currencyConversionDate
        if (!FormatUtils.isNullOrEmpty(date)) {
            val convertDate = DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yyyy")
            val title = context.getString(R.string.nabat_credit_card_business_expand_exchange_rate_date)
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = convertDate))
        }
    }

    /**
     * Applies only when the purchase symbol equals the ILS string resource. The purchase amount is
     * then repeated with the NIS symbol after it.
     */
    private fun addNisAmount(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val ILS = context.getString(R.string.ILS)
        val nis = trx.calPurchaseCurrencySymbol
        if (nis == ILS) {
            val purchaseSum = trx.purchaseAmount ?: ""
            if(!FormatUtils.isNullOrEmpty(purchaseSum)) {
                val title = context.getString(R.string.nabat_credit_card_business_expand_sum_in_nis)
                val currency   = context.getString(R.string.nis_symbol)
                val sum        = "$purchaseSum$currency"
                details.add(KeyValueLayout(context, fieldName = title, fieldValue = sum))
            }
        }
    }

    /**
     * Flag "0" means via card and "1" means not via card. Any other non-empty flag maps to empty
     * text, and no row is added.
     */
    private fun addPurchaseMethod(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        viewModel.lobby
        val cardPresentedFlag = trx.cardPresentedFlag
        if(!FormatUtils.isNullOrEmpty(cardPresentedFlag)) {
            val title = when(cardPresentedFlag) {
                "0"  -> context.getString(R.string.nabat_credit_card_business_expand_purchase_method_via_card)
                "1"  -> context.getString(R.string.nabat_credit_card_business_expand_purchase_method_not_via_card)
                else -> ""
            }
            if(!FormatUtils.isNullOrEmpty(title)) {
                val typeTitle = context.getString(R.string.nabat_credit_card_business_expand_purchase_method_type)
                details.add(KeyValueLayout(context, fieldName = typeTitle, fieldValue = title))
            }
        }
    }

    /**
     * Leading zeros and spaces are trimmed from the comment text. The label comes from
     * comments_display.
     */
    private fun addComments(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val comments = trx.comments
        if(!FormatUtils.isNullOrEmpty(comments)) {
            val noProvider = context.getString(R.string.comments_display)
            val commentText = FormatUtils.trimLeadingZerosAndSpaces(comments!!)
            details.add(KeyValueLayout(context, fieldName = noProvider, fieldValue = commentText))
        }
    }

    /**
     * The title is looked up even when the type is empty and no row is added.
     */
    private fun addPurchaseType(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val title = context.getString(R.string.nabat_credit_card_business_expand_purchase_type)

        val type = trx.purchaseTypeDescription
        if(!FormatUtils.isNullOrEmpty(type)) {
            details.add(KeyValueLayout(context, fieldName = title, fieldValue = type!!))
        }
    }

    /**
     * Only Lobby.Next shows installments, and both numbers must be present. For example, 3 and 12
     * become "3", then the out_of word, then "12".
     */
    private fun addInstallments(details: ArrayList<KeyValueLayout>, trx: CardDebitsTransactionEntry) {
        val lobby = viewModel.lobby
        when(lobby) {
            CreditCardPresenter.Lobby.Next -> {
                val numberOfInstallment = trx.installmentNumber
                val totalNumberOfInstallments = trx.totalNumberOfInstallments
                if(!FormatUtils.isNullOrEmpty(numberOfInstallment) && !FormatUtils.isNullOrEmpty(totalNumberOfInstallments)) {
                    val title       = context.getString(R.string.nabat_credit_card_business_expand_payments)
                    val outOf       = context.getString(R.string.nabat_credit_card_business_expand_out_of)
                    val installment = "$numberOfInstallment $outOf $totalNumberOfInstallments"
                    details.add(KeyValueLayout(context, fieldName = title, fieldValue = installment))
                }
            }
            else -> { }
        }
    }

    /**
     * Runs only when a transaction exists. Otherwise the view is left untouched. The summary is
     * filled first, then the four blocks are built in a fixed order.
     */
    fun loadDetails() {
        val trx = viewModel.transaction
        trx?.let {
            showSummary(trx)
            buildDetails(trx)
            buildForeignDetails(trx)
            buildClubDetails(trx)
            buildMerchantDetails(trx)
        }
    }

    /**
     * The currency passed to setAmount falls back in turn from debitCurrencyCode to
     * calDebitCurrencySymbol to calPurchaseCurrencySymbol, and is passed as text without
     * conversion. Date, merchant name and amount are each set only when present.
     */
    private fun showSummary(trx: CardDebitsTransactionEntry?) {
        val date         = trx?.purchaseDate
        val merchantName = trx?.merchantName
        val amount       = trx?.debitAmount?.toDouble()

        var currencySym  = trx?.debitCurrencyCode
        if(!FormatUtils.hasText(currencySym)) {
            currencySym = trx?.calDebitCurrencySymbol
        }
        if(!FormatUtils.hasText(currencySym)) {
            currencySym = trx?.calPurchaseCurrencySymbol
        }

        if(date != null) {
            val _date = DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yy")
            view.setDate(_date)
        }
        if(merchantName != null) {
            view.setMerchantName(merchantName)
        }
        if(amount != null) {
            view.setAmount(FormatUtils.formatCentsDown(amount), currencySym)
        }
    }

    /**
     * Reads the phone number when called. Nothing happens when the transaction or its number is
     * missing.
     */
    fun dialMerchantPhone() {
        val phone = viewModel.transaction?.merchantPhoneNumber
        phone?.let {
            view.callNumber(phone)
        }
    }

    /**
     * Looks up at most one match for the merchant address using the device locale, and the call
     * blocks until the geocoder answers. A found location is shown as a marker. A null result, an
     * empty list, missing coordinates or an IOException hide the progress instead. A null address
     * does nothing.
     */
    fun showMerchantOnMap() {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val merchantFullAddress = viewModel.transaction?.merchantFullAddress
            if (merchantFullAddress != null) {
                // A null result from the geocoder hides the progress and ends the method.
                val address = geocoder.getFromLocationName(merchantFullAddress, 1) ?: run {
                    view.hideProgress()
                    return
                }

                if(!address.isEmpty()) {
                        // The variable named location holds the longitude. LatLng takes latitude
                        // first, so the two are swapped when the point is built.
                        val location = address[0]?.longitude
                        val latitude = address[0]?.latitude
                        if(location != null && latitude != null) {
                            val latLng = LatLng(latitude, location)
                            view.showMarker(latLng)
                        } else {
                            view.hideProgress()
                        }
                } else {
                    view.hideProgress()
                }
            }
        } catch (e: IllegalArgumentException) {
            // an address the geocoder rejects is ignored
        } catch (e: IOException) {
            view.hideProgress()
        }
    }
}
