package com.evnovia.discount_business.ui.credit_cards_nabat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CalKeysEncryptionResponse
import com.evnovia.discount_business.data.creditCards.CardDebitsTransactionEntry
import com.evnovia.discount_business.data.creditCards.CardExtendData
import com.evnovia.discount_business.data.creditCards.CardMonthlyBillData
import com.evnovia.discount_business.data.creditCards.CreditCardCurrentDebitData
import com.evnovia.discount_business.data.creditCards.CreditCardExtendInfo
import com.evnovia.discount_business.data.creditCards.CreditCardPastDebitData
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData
import com.evnovia.discount_business.data.creditCards.HistoricalDebitsData
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.ProfilePermissions
import com.evnovia.discount_business.ui.ProgressCallback
import com.evnovia.discount_business.ui.contextual_options.EditNickNameActivity
import com.evnovia.discount_business.ui.credit_cards_nabat.businessExpand.CreditCardBusinessExpandActivity
import com.evnovia.discount_business.ui.credit_cards_nabat.credit_card_nabat_framework.CreditCardNabatFrameworksCreditActivity
import com.evnovia.discount_business.ui.views.LobbyTabsView
import com.evnovia.discount_business.utils.DateHelper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Logic of the bank credit card screen (BankCreditCardExpandActivity): one card, or all cards
 * ("all_cards"), with its next charge, last charge and charge history as lobby tabs, and the card's
 * extra info (balances, interests, card frame) behind the primary button.
 *
 * Extras: "card" the card number (or "all_cards"), "lobby" the [Lobby] to open with.
 */
class CreditCardPresenter(
    private val context: Context,
    private val view: CreditCardView,
    private val viewModel: CreditCardsNabatViewModel,
    extras: Bundle?,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * The lobby tabs of the screen, in tab order. Their ordinal is what the transaction details
     * screen reads from its "lobby" extra.
     */
    enum class Lobby {
        Next, Last, Past
    }

    interface CreditCardView {
        fun showEmptyState()
        fun showRecyclerList()
        fun showBanner()
        fun hideBanner()
        fun showBadge()
        fun hideBadge()
        fun setProgressVisibility(visible: Int)
        fun setIconResource(iconRes: Int)
        fun setTransactionsAdapter(adapter: CardDebitsAdapter)
        fun setHistoryAdapter(adapter: HistoricDebitsAdapter)
        fun setControllerView(controllerView: LobbyTabsView)

        // card header
        fun showCardDetails()
        fun setHeaderBackground(@DrawableRes resId: Int?)
        fun setCardImages(resCard: Int, res: Int, cardType: String)
        fun setCardNumber(cardNumber: String?)
        fun setAccountName(hometext: String?)
        fun setDate(date: String?)
        fun setTopText(text: String?)
        fun setBottomText(text: String?)
        fun setBalanceText(text: String?)
        fun setNoteText(text: String?)
        fun hideDivider()
        fun setDividerVisibility(visibility: Int)
        fun setSubtitle(subtitle: String?)
        fun hideSubtitle()
        fun setFooterText(text: String?)
        fun setLimitText(text: String?)
        fun setStatusText(text: String?)
        fun setLabelText(label: String?)
        fun hideLabel()
        fun setButtonTextColor(@ColorRes colorInt: Int?)

        // extra info
        fun showMoreInfo()
        fun showBackButton()
        fun crossFadeToExtraInfo()
        fun setHeaderTitle(title: String)
        fun setSubheading(text: String?)
        fun setMessage(message: String)
        fun setInterestsText(interestsVal: String)
        fun setupCurrencyRows()
        fun setDates(openDate: String, closeDate: String)
        fun setRowLabels(label: String?, second: String?, third: String?, fourth: String?)
        fun setAmountDetails(
            amountTitle: String,
            amount: String,
            dateTitle: String,
            data: String?,
            actionText: String?,
            tempAmount: String?,
            tempAmountUse: String?
        )
        fun showChart(chartBars: ArrayList<ChartBar>)
        fun showCardFrame(cardNumber: String?, balance: String?, cardFrame: BigDecimal?)
        fun hideCardFrame()
        fun hideAllRows()
        fun hideSummaryRow()
        fun hideDebitDetails()
        fun hideFeeRow()

        fun openUrl(url: String?)
        fun loadWebPage(url: String, variables: String?)
    }

    private val allCardsKey = "all_cards"
    private val visaFamilyCode = "01"
    private val dinersFamilyCode = "03"
    private val mastercardFamilyCode = "06"
    private val calIssuerCode = "1"
    private val renameRequestCode = 5555
    private val maxNameLetters = 16
    private val chartMonths = 6

    private val cardNumber: String? = extras?.getString("card")

    init {
        viewModel.currentLobby = (extras?.getSerializable("lobby") as? Lobby) ?: Lobby.Next
        viewModel.allCardsSelected = cardNumber == allCardsKey
        viewModel.isExtended = false
        view.setControllerView(createLobbyTabs())
        loadCard()
    }

    //region lobby tabs
    private fun createLobbyTabs(): LobbyTabsView {
        val tabs = LobbyTabsView(context)
        tabs.setLobbies(
            arrayOf(
                context.getString(R.string.next_charge),
                context.getString(R.string.last_charge),
                context.getString(R.string.historic_debit_lobby_name)
            )
        )
        tabs.setLobbySelectedListener(LobbySelectionListener())
        tabs.selectTab(viewModel.currentLobby.ordinal)
        return tabs
    }

    inner class LobbySelectionListener : ProgressCallback {
        override fun isReady(): Boolean = false

        override fun onProgress(progress: Int) {
            val lobby = Lobby.values()[progress]
            if (lobby != viewModel.currentLobby) {
                viewModel.currentLobby = lobby
                loadCard()
            }
        }
    }
    //endregion

    //region card
    /**
     * The card is looked up in the totals of the lobby's direction: the future totals for the next
     * charge, the past totals for the last charge and the history.
     */
    private fun loadCard() {
        view.showBanner()
        if (viewModel.currentLobby == Lobby.Next) {
            viewModel.removeFutureTotalObserver(lifecycleOwner)
            viewModel.loadFutureTotal().observe(lifecycleOwner, ResponseObserver(FutureTotalsListener()))
        } else {
            viewModel.removePastTotalObserver(lifecycleOwner)
            viewModel.loadPastTotal().observe(lifecycleOwner, ResponseObserver(PastTotalsListener()))
        }
    }

    inner class FutureTotalsListener : ResponseObserver.ResultListener<CreditCardPastOrFutureDebitTotalData?> {
        override fun onSuccess(result: CreditCardPastOrFutureDebitTotalData?) {
            onTotalsLoaded(result)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CreditCardPastOrFutureDebitTotalData?) {
            onTotalsFailed()
        }
    }

    inner class PastTotalsListener : ResponseObserver.ResultListener<CreditCardPastOrFutureDebitTotalData> {
        override fun onSuccess(result: CreditCardPastOrFutureDebitTotalData?) {
            onTotalsLoaded(result)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CreditCardPastOrFutureDebitTotalData?) {
            onTotalsFailed()
        }
    }

    private fun onTotalsLoaded(result: CreditCardPastOrFutureDebitTotalData?) {
        if (viewModel.allCardsSelected) {
            viewModel.setSelectedCard(null)
            showAllCardsHeader(result)
        } else {
            val card = result?.cardsPastOrFutureDebitTotal?.cardsBlock?.cardsEntry
                ?.firstOrNull { it.cardNumber == cardNumber }
            if (card == null) {
                view.hideBanner()
                view.showEmptyState()
                return
            }
            viewModel.setSelectedCard(card)
            showCardHeader(card)
        }
        loadLobby()
    }

    private fun onTotalsFailed() {
        view.hideBanner()
        view.showEmptyState()
    }

    /**
     * All cards: the bank cards' totals in shekels, dollars and euros, the foreign ones only when
     * they hold an amount.
     */
    private fun showAllCardsHeader(data: CreditCardPastOrFutureDebitTotalData?) {
        val totals = data?.cardsPastOrFutureDebitTotal?.totalsBlock
        view.showCardDetails()
        view.hideBadge()
        view.setLimitText(context.getString(R.string.all_cards))
        viewModel.setSelectedIndex(CreditCardType.UNDEFINE.getInfoColor())
        view.setButtonTextColor(CreditCardType.UNDEFINE.getInfoColor())
        view.setCardNumber(totals?.nisAmountBank ?: "0")
        val usd = totals?.dolarAmountBank
        val eur = totals?.euroAmountBank
        view.setBottomText(if (hasAmount(usd)) usd else null)
        view.setTopText(if (hasAmount(eur)) eur else null)
        // The separator stands between the two foreign totals only when both show.
        view.setProgressVisibility(if (hasAmount(usd) && hasAmount(eur)) View.VISIBLE else View.GONE)
    }

    /**
     * One card: its colour tier's gradient, family logos, number, holder, issuer, charge date and
     * the charge in shekels, euros and dollars (the foreign ones only when they hold an amount).
     */
    private fun showCardHeader(card: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity) {
        val type = CreditCardType.fromName(card.cardTypeCode)
        view.setHeaderBackground(type.getGradient())
        view.setButtonTextColor(type.getInfoColor())
        // The extra info frame reads the tier's colour back from the view model.
        viewModel.setSelectedIndex(type.getInfoColor())
        viewModel.setSelectedTag(card.cardNameOrFamily)
        viewModel.setSelectedId(card.cardNumber)
        if (ProfilePermissions.isStandardProfile()) view.showBadge() else view.hideBadge()

        view.setLimitText(card.cardNameOrFamily)
        view.setCardImages(getLogoRes(card.cardFamilyCode), getCardImageRes(card.cardFamilyCode), card.cardTypeDescription ?: "")
        view.setAccountName(card.cardNumber)
        view.setStatusText(card.issuingCompanyName)
        view.setBalanceText(card.companyName)
        view.setDate(DateHelper.convertDate(card.debitDate, "yyyyMMdd", "dd/MM/yy"))

        view.setSubtitle(card.nisTotalDebit ?: "0")
        if (hasAmount(card.eurTotalDebit)) view.setNoteText(card.eurTotalDebit) else view.hideDivider()
        if (hasAmount(card.usdTotalDebit)) view.setLabelText(card.usdTotalDebit) else view.hideLabel()

        // A card charged to a foreign currency account names that currency beside the amounts.
        val debitCurrency = card.foreignAccountDebitCurrencySymbol
        view.setFooterText(debitCurrency)
        view.setIconResource(
            when (debitCurrency) {
                "USD" -> R.drawable.ic_dolar_24
                "EUR" -> R.drawable.ic_euro_24
                else -> 0
            }
        )
        // The key marks a card with a savings plan.
        view.setDividerVisibility(if (card.mafteahSavingPlan == "Y") View.VISIBLE else View.GONE)
    }

    private fun hasAmount(value: String?): Boolean {
        val amount = FormatUtils.parseLocalizedDouble(value)
        return amount != null && amount != 0.0
    }

    private fun getCardImageRes(familyCode: String?): Int =
        when (familyCode) {
            visaFamilyCode -> R.drawable.visa_bright_logo_background
            dinersFamilyCode -> R.drawable.diners_bright_logo_background
            mastercardFamilyCode -> R.drawable.mastercard_bright_logo_background
            else -> 0
        }

    private fun getLogoRes(familyCode: String?): Int =
        when (familyCode) {
            visaFamilyCode -> R.drawable.visa_logo_white
            dinersFamilyCode -> R.drawable.diners_logo_white
            mastercardFamilyCode -> R.drawable.mastercard_logo_white
            else -> 0
        }
    //endregion

    //region lobbies
    /**
     * Each load answers on the lobby's live data; an earlier visit's observer is dropped first so
     * that one answer draws the list once.
     */
    private fun loadLobby() {
        when (viewModel.currentLobby) {
            Lobby.Next -> {
                val currentDebit = viewModel.loadCurrentDebit()
                currentDebit.removeObservers(lifecycleOwner)
                currentDebit.observe(lifecycleOwner, ResponseObserver(CurrentDebitListener()))
            }
            Lobby.Last -> {
                viewModel.removePastDebitObserver(lifecycleOwner)
                viewModel.loadPastDebit().observe(lifecycleOwner, ResponseObserver(PastDebitListener()))
            }
            Lobby.Past -> {
                val historic = viewModel.loadHistoric()
                historic.removeObservers(lifecycleOwner)
                historic.observe(lifecycleOwner, ResponseObserver(HistoricListener()))
            }
        }
    }

    private fun onLobbyLoaded() {
        view.hideBanner()
    }

    private fun onLobbyFailed() {
        onLobbyLoaded()
        view.showEmptyState()
    }

    inner class CurrentDebitListener : ResponseObserver.ResultListener<CreditCardCurrentDebitData> {
        override fun onSuccess(result: CreditCardCurrentDebitData?) {
            if (viewModel.currentLobby != Lobby.Next) return
            val debits = result?.CardCurrentDebitTransactions
            if (debits == null) {
                onLobbyFailed()
                return
            }
            val totals = CardDebitsAdapter.TotalAmounts(
                debits.NISTotalDebit, debits.USDTotalDebit, debits.EURTotalDebit,
                debits.NISTotalsEmmediateBill, debits.USDTotalsEmmediateBill, debits.EURTotalsEmmediateBill,
                debits.NISTempTotalDebit, debits.USDTempTotalDebit, debits.EURTempTotalDebit,
                debits.NISTotalEstimatedOnlineDebit, debits.USDTotalEstimatedOnlineDebit, debits.EURTotalEstimatedOnlineDebit
            )
            showTransactions(debits.CardDebitsTransactionsBlock?.CardDebitsTransactionEntry, totals, Lobby.Next)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CreditCardCurrentDebitData?) {
            onLobbyFailed()
        }
    }

    inner class PastDebitListener : ResponseObserver.ResultListener<CreditCardPastDebitData> {
        override fun onSuccess(result: CreditCardPastDebitData?) {
            if (viewModel.currentLobby != Lobby.Last) return
            val debits = result?.CardPastDebitTransactions
            if (debits == null) {
                onLobbyFailed()
                return
            }
            // Kept under the key the view model looks it up by, so a later visit skips the request.
            DiscountApplication.cacheManager.putPastDebit(if (viewModel.allCardsSelected) allCardsKey else viewModel.getSelectedCard()?.cardNumber, result)
            // The last charge is final: it has no immediate, temporary or estimated parts.
            val totals = CardDebitsAdapter.TotalAmounts(
                debits.NISTotalDebit, debits.USDTotalDebit, debits.EURTotalDebit,
                null, null, null, null, null, null, null, null, null
            )
            showTransactions(debits.CardDebitsTransactionsBlock?.CardDebitsTransactionEntry, totals, Lobby.Last)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CreditCardPastDebitData?) {
            onLobbyFailed()
        }
    }

    private fun showTransactions(transactions: List<CardDebitsTransactionEntry>?, totals: CardDebitsAdapter.TotalAmounts, lobby: Lobby) {
        onLobbyLoaded()
        // The card number is shown on each row only when rows of several cards are mixed.
        val adapter = CardDebitsAdapter(
            transactions?.toMutableList(), totals, context, TransactionsListener(),
            viewModel.allCardsSelected, lobby
        )
        view.setTransactionsAdapter(adapter)
        // A null list gives the adapter no rows and no call back, so the empty state is set here.
        if (transactions.isNullOrEmpty()) view.showEmptyState()
    }

    inner class HistoricListener : ResponseObserver.ResultListener<HistoricalDebitsData> {
        override fun onSuccess(result: HistoricalDebitsData?) {
            if (viewModel.currentLobby != Lobby.Past) return
            onLobbyLoaded()
            val months = result?.historicDebits?.sortedWith(HistoricIndexComparator) ?: emptyList()
            // Kept so that the extra info chart and a later visit read the months without asking again.
            result?.let { DiscountApplication.cacheManager.putHistoricalDebits(viewModel.getSelectedCard()?.cardNumber, it) }
            if (months.isEmpty()) {
                view.showEmptyState()
                return
            }
            val groups = ArrayList<HistoricDebitsAdapter.DebitMonth>()
            months.forEach {
                val debits = it.historicDebit?.CardPastDebitTransactions?.CardDebitsTransactionsBlock?.CardDebitsTransactionEntry
                groups.add(HistoricDebitsAdapter.DebitMonth(ArrayList(debits ?: emptyList()), it))
            }
            view.setHistoryAdapter(HistoricDebitsAdapter(groups, context, HistoryListener()))
            view.showRecyclerList()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: HistoricalDebitsData?) {
            onLobbyFailed()
        }
    }

    inner class TransactionsListener : CardDebitsAdapter.TransactionListener {
        override fun onPrimaryAction(transactionItem: CardDebitsTransactionEntry) {
            openTransaction(transactionItem)
        }

        override fun onSecondaryAction(transactionItem: CardDebitsTransactionEntry) {
            openTransaction(transactionItem)
        }

        override fun onListEmpty() {
            view.showEmptyState()
        }

        override fun onListNotEmpty() {
            view.showRecyclerList()
        }
    }

    inner class HistoryListener : HistoricDebitsAdapter.OnTransactionClickListener {
        override fun onPrimaryAction(transaction: CardDebitsTransactionEntry) {
            openTransaction(transaction)
        }

        override fun onSecondaryAction(transaction: CardDebitsTransactionEntry) {
            openTransaction(transaction)
        }
    }

    /**
     * The details screen reads the lobby by its ordinal.
     */
    private fun openTransaction(transaction: CardDebitsTransactionEntry) {
        val intent = Intent(context, CreditCardBusinessExpandActivity::class.java)
        intent.putExtra("transaction", transaction)
        intent.putExtra("lobby", viewModel.currentLobby.ordinal)
        context.startActivity(intent)
    }
    //endregion

    //region extra info
    /**
     * The primary button flips between the lobbies and the card's extra info.
     */
    fun onPrimaryClick() {
        if (viewModel.isExtended) {
            viewModel.isExtended = false
            view.showMoreInfo()
        } else {
            viewModel.isExtended = true
            view.crossFadeToExtraInfo()
            view.showBackButton()
            loadExtraInfo()
        }
    }

    private fun loadExtraInfo() {
        val card = viewModel.getSelectedCard()
        if (card == null) {
            view.hideAllRows()
            view.hideCardFrame()
            return
        }
        showAmountDetails(card)
        showCardFrame(card)
        showChart(card.cardNumber)
        view.showBanner()
        viewModel.removeCardExtendObserver(lifecycleOwner)
        viewModel.loadCardExtendInfo().observe(lifecycleOwner, ResponseObserver(ExtendInfoListener()))
    }

    inner class ExtendInfoListener : ResponseObserver.ResultListener<CardExtendData> {
        override fun onSuccess(result: CardExtendData?) {
            view.hideBanner()
            val info = result?.CreditCardExtendInfo
            if (info == null) {
                view.hideAllRows()
                return
            }
            // Kept by card, where the view model looks before asking again.
            viewModel.getSelectedCard()?.cardNumber?.let { DiscountApplication.cacheManager.putCardExtend(it, result) }
            showExtendInfo(info)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CardExtendData?) {
            view.hideBanner()
            view.hideAllRows()
        }
    }

    private fun showExtendInfo(info: CreditCardExtendInfo) {
        view.setSubheading(info.ClubName)
        // Benefit balances at the start and the end of the calculation period, then points gained
        // and used; the rows go when the card has none.
        if (listOf(info.OpeningBalance, info.ClosingBalance, info.AccumulationPoints, info.ConvertedPoints).none { FormatUtils.hasText(it) }) {
            view.hideSummaryRow()
        } else {
            view.setupCurrencyRows()
            view.setDates(
                DateHelper.convertDate(info.CalcBeginDate, "yyyyMMdd", "dd/MM/yy") ?: "",
                DateHelper.convertDate(info.CalcEndDate, "yyyyMMdd", "dd/MM/yy") ?: ""
            )
            view.setRowLabels(info.OpeningBalance, info.ClosingBalance, info.AccumulationPoints, info.ConvertedPoints)
        }

        // One line per interest method the card has, e.g. "Revolving 12.5%".
        val interests = listOf(
            info.Method1Description to info.Method1InterestRate,
            info.Method2Description to info.Method2InterestRate,
            info.Method3Description to info.Method3InterestRate
        ).filter { FormatUtils.hasText(it.first) }
            .joinToString("\n") { "${it.first} ${it.second ?: ""}%" }
        view.setInterestsText(interests)

        if (FormatUtils.hasText(info.CommissionMessage)) view.setMessage(info.CommissionMessage!!) else view.hideDebitDetails()
    }

    private fun showAmountDetails(card: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity) {
        val amountTitle = context.getString(if (viewModel.currentLobby == Lobby.Next) R.string.next_charge else R.string.last_charge)
        view.setAmountDetails(
            amountTitle,
            card.nisTotalDebit ?: "0",
            context.getString(R.string.date),
            DateHelper.convertDate(card.debitDate, "yyyyMMdd", "dd/MM/yy"),
            context.getString(R.string.card_frame),
            card.limitedDebitCardFrame,
            card.limitedDebitCardUse
        )
    }

    /**
     * Utilization is the used part of the frame in percent, e.g. 2,500 used of 10,000 gives 25.
     */
    private fun showCardFrame(card: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity) {
        val frame = FormatUtils.parseLocalizedDouble(card.cardFramework)
        if (frame == null || frame == 0.0) {
            view.hideCardFrame()
            return
        }
        val used = FormatUtils.parseLocalizedDouble(card.cardFrameworkUsed)
        val utilization = used?.let {
            BigDecimal(it * 100 / frame).setScale(0, RoundingMode.HALF_UP)
        }
        view.showCardFrame(card.cardFramework, card.cardFrameworkUsed, utilization)
    }

    /**
     * One bar per month of the card's cached history, newest last, up to six; the bars are scaled
     * to the largest month.
     */
    private fun showChart(cardNumber: String?) {
        val months = DiscountApplication.cacheManager.getHistoricalDebits(cardNumber)?.historicDebits
            ?.sortedWith(HistoricIndexComparator)?.take(chartMonths)?.reversed()
        if (months.isNullOrEmpty()) {
            view.hideFeeRow()
            return
        }
        val amounts = months.map {
            FormatUtils.parseLocalizedDouble(it.historicDebit?.CardPastDebitTransactions?.NISTotalDebit) ?: 0.0
        }
        val max = amounts.maxOrNull() ?: 0.0
        view.setHeaderTitle(context.getString(R.string.historic_debit_lobby_name))
        val bars = ArrayList<ChartBar>()
        months.forEachIndexed { i, month ->
            val progress = if (max > 0) (amounts[i] * 100 / max).toInt() else 0
            val text = DateHelper.convertDate(month.date, "MMyyyy", "MM/yy") ?: ""
            bars.add(ChartBar(progress, text, FormatUtils.formatCentsDown(amounts[i])))
        }
        view.showChart(bars)
    }

    fun onCardFrameClick() {
        context.startActivity(Intent(context, CreditCardNabatFrameworksCreditActivity::class.java))
    }
    //endregion

    //region card actions
    /**
     * The header's info icon opens the card's actions.
     */
    fun onInfoClick() {
        val card = viewModel.getSelectedCard() ?: return
        val actions = arrayListOf(ActionBannerTab.MenuAction.RENAME_CREDIT_CARD, ActionBannerTab.MenuAction.CardMonthlyBill)
        if (card.issuerCode == calIssuerCode) actions.add(ActionBannerTab.MenuAction.CreditCardsGoToCalWebsite)
        viewModel.items = actions
        val sheet = CreditCardActionsSheet.create()
        sheet.setListener(CardActionListener())
        sheet.showInManager((context as BaseActivity).supportFragmentManager)
    }

    inner class CardActionListener : CreditCardActionsSheet.ActionListener {
        override fun onActionSelected(action: ActionBannerTab.MenuAction) {
            when (action) {
                ActionBannerTab.MenuAction.RENAME_CREDIT_CARD -> openEditNickName()
                ActionBannerTab.MenuAction.CardMonthlyBill -> openMonthlyBill()
                ActionBannerTab.MenuAction.CreditCardsGoToCalWebsite -> openCalSite()
                else -> (context as ActionBannerTab).openAction(action, null)
            }
        }
    }

    private fun openEditNickName() {
        val card = viewModel.getSelectedCard() ?: return
        val cardInfo = Bundle().apply {
            putString("CARD_NUMBER", card.cardNumber ?: "")
            putString("CARD_NAME", card.cardName ?: "")
            putInt("MAX_LETTERS", maxNameLetters)
        }
        val bundle = Bundle().apply {
            putString("ErrorText", context.getString(R.string.credit_card_change_name_error))
            putString("TITLE", context.getString(R.string.edit_credit_card_nickname))
            putInt("MAX_LETTERS", 50)
            putString("HINT", context.getString(R.string.credit_card_nickname_hint))
            putBundle("extraDataBundle", cardInfo)
            putInt("successMassage", R.string.credit_card_name_changed)
        }
        val intent = Intent(context, EditNickNameActivity::class.java)
        intent.putExtra("extraInfoBundle", bundle)
        intent.putExtra("otherRequest", "creditCards")
        (context as Activity).startActivityForResult(intent, renameRequestCode)
    }

    private fun openMonthlyBill() {
        view.showBanner()
        viewModel.loadMonthlyBill().observe(lifecycleOwner, ResponseObserver(MonthlyBillListener()))
    }

    inner class MonthlyBillListener : ResponseObserver.ResultListener<CardMonthlyBillData> {
        override fun onSuccess(result: CardMonthlyBillData?) {
            view.hideBanner()
            // The issuer's own block holds the bill's link.
            val links = if (viewModel.getSelectedCard()?.issuerCode == calIssuerCode)
                result?.GetCalInternalCreditCardSSOSiteLinks else result?.GetMaxInternalCreditCardSSOSiteLinks
            links?.Urlentry?.firstOrNull()?.let { view.openUrl(it.Url) }
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CardMonthlyBillData?) {
            view.hideBanner()
        }
    }

    private fun openCalSite() {
        view.showBanner()
        viewModel.getOrLoadLinkToCal()?.observe(lifecycleOwner, ResponseObserver(LinkToCalListener()))
    }

    inner class LinkToCalListener : ResponseObserver.ResultListener<CalKeysEncryptionResponse> {
        override fun onSuccess(result: CalKeysEncryptionResponse?) {
            view.hideBanner()
            // The encrypted keys are posted to the issuer's site, which signs the user in.
            val data = result?.linkToCalKeysEncryption?.encryptedData
            view.loadWebPage(context.getString(R.string.cal_url), data?.let { "EncryptedData=$it" })
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CalKeysEncryptionResponse?) {
            view.hideBanner()
            view.openUrl(context.getString(R.string.cal_url))
        }
    }

    /**
     * The card was renamed: the cached totals hold the old name, so they are dropped and the card
     * is loaded again.
     */
    fun onActivityResultOk() {
        viewModel.reset()
        DiscountApplication.cacheManager.setFutureDebitTotal(null)
        DiscountApplication.cacheManager.setPastDebitTotal(null)
        loadCard()
    }
    //endregion
}
