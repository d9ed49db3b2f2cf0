/*
 * Holds the state behind a credit-card screen and feeds it through LiveData streams of
 * ResponseHolder values: totals, debits, a twelve-month history, extend info, a monthly bill and a
 * link response. Each load method either posts a value cached in DiscountApplication.cacheManager
 * or builds a request from the session data and the selected card and sends it with
 * networkManager.sendAsync. Inner listener classes then post the answers into the matching stream.
 * Requests read selectedCard and allCardsSelected when they are built, so these must be set before
 * loading. reset swaps in fresh LiveData objects, so observers must attach again through the load
 * methods.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CalKeysEncryptionResponse
import com.evnovia.discount_business.data.creditCards.CardExtendData
import com.evnovia.discount_business.data.creditCards.CardExtendParams
import com.evnovia.discount_business.data.creditCards.CardMonthlyBillData
import com.evnovia.discount_business.data.creditCards.CardMonthlyBillParam
import com.evnovia.discount_business.data.creditCards.CreditCardCurrentDebitData
import com.evnovia.discount_business.data.creditCards.CreditCardPastDebitData
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData
import com.evnovia.discount_business.data.creditCards.HistoricData
import com.evnovia.discount_business.data.creditCards.HistoricalDebitsData
import com.evnovia.discount_business.data.workflow.CurrentTimestampData
import com.evnovia.discount_business.network.requests.creditCards.CardExtendInfoRequest
import com.evnovia.discount_business.network.requests.creditCards.CardMonthlyBillCallRequest
import com.evnovia.discount_business.network.requests.creditCards.CardMonthlyBillMaxRequest
import com.evnovia.discount_business.network.requests.creditCards.CreditCardCurrentDebitRequest
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastDebitRequest
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitTotalRequest
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitsRequest
import com.evnovia.discount_business.network.requests.creditCards.LinkToCalRequest
import com.evnovia.discount_business.network.requests.workflow.GetCurrentTimestampRequest
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.utils.DateHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.BrokenBarrierException
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeoutException

/**
 * Being a ViewModel, this state outlives configuration changes of the screen that owns it, so the
 * selection and the LiveData objects persist between screen rebuilds.
 */
class CreditCardsNabatViewModel : ViewModel(){

    //region listeners
    inner class PastOrFutureDebitTotalListener(private val requestType: String) : CreditCardPastOrFutureDebitTotalRequest.CreditCardPastOrFutureDebitTotalRequestListener {
        /**
         * requestType picks which stream gets the answer: "P" goes to the past total and "F" to
         * the future total. Any other value posts nothing.
         */
        override fun onCreditCardPastOrFutureDebitTotalRequestFailed(error: BaseResponseData.DiscountResponseError?) {
            if (requestType == "P")
                pastTotalLiveData.postValue(ResponseHolder(error))
            else if (requestType == "F")
                futureTotalLiveData.postValue(ResponseHolder(error))
        }

        override fun onCreditCardPastOrFutureDebitTotalRequestListenerRequestReceived(data: CreditCardPastOrFutureDebitTotalData?) {
            if (requestType == "P")
                // A null answer throws a NullPointerException here rather than posting an empty
                // holder.
                pastTotalLiveData.postValue(ResponseHolder(data!!))
            else if (requestType == "F")
                futureTotalLiveData.postValue(ResponseHolder(data!!))
        }

    }

    /**
     * Serves single-month past-debit requests from requestPastDebit, posting either outcome into
     * pastDebitLiveData.
     */
    inner class PastDebitListener : CreditCardPastDebitRequest.Listener {
        override fun onFail(error: BaseResponseData.DiscountResponseError) {
            pastDebitLiveData.postValue(ResponseHolder(error))
        }

        override fun onSuccess(data: CreditCardPastDebitData) {
            pastDebitLiveData.postValue(ResponseHolder(data))
        }
    }

    /**
     * The field is read when the callback runs, not when the listener is built. Because loadDebits
     * replaces the LiveData on each call, an answer to an earlier call lands in the newest
     * instance.
     */
    inner class PastOrFutureDebitsListener : CreditCardPastOrFutureDebitsRequest.CreditCardPastOrFutureDebitsRequestListener {
        override fun onCreditCardPastOrFutureDebitsRequestFailed(error: BaseResponseData.DiscountResponseError?) {
            pastOrFutureDebitsLiveData.postValue(ResponseHolder(error))
        }

        override fun onCreditCardPastOrFutureDebitsRequestReceived(data: CreditCardsPastOrFutureData?) {
            pastOrFutureDebitsLiveData.postValue(ResponseHolder(data!!))
        }
    }

    inner class LinkToCalListener : LinkToCalRequest.Listener {
        override fun onRequestFailed(error: BaseResponseData.DiscountResponseError?) {
            // The safe call drops the answer if reset has set the stream back to null before the
            // answer arrives.
            linkToCalLiveData?.postValue(ResponseHolder(error))
        }

        override fun onRequestReceived(data: CalKeysEncryptionResponse?) {
            linkToCalLiveData?.postValue(ResponseHolder(data!!))
        }

    }

    /**
     * pendingValue is the card number, carried unchanged to requestPastDebit once a month is
     * known.
     */
    inner class TimestampListener(private val pendingValue: String?) : GetCurrentTimestampRequest.Listener {
        override fun onFailed(error: BaseResponseData.DiscountResponseError?) {
            // If the timestamp call fails, the device's current month, in MMyyyy form, is used
            // instead of the server's.
            requestPastDebit(pendingValue, formatMonth(0))
        }

        override fun onReceived(data: CurrentTimestampData?) {
            // A null payload passes a null month on to requestPastDebit rather than falling back
            // to the device month.
            requestPastDebit(pendingValue, data?.let { DateHelper.formatMillis(it.currentTimestamp, "MMyyyy") })
        }

    }

    /**
     * One listener serves each month of a history round. It records the result or the error with
     * its month index and text, then waits at the shared barrier. A failed month still counts
     * toward the barrier, so the round finishes even when some months fail. Entries are appended
     * in arrival order, not by monthIndex, so readers must use the stored index to order them.
     */
    inner class PastDebitBarrierListener(
        private val monthIndex: Int,
        private val monthBarrier: CyclicBarrier,
        private val monthText: String,
    ) : CreditCardPastDebitRequest.Listener {

        /**
         * Captured when the listener is built. A later round that assigns a new historic therefore
         * never receives this round's entries.
         */
        private val roundHistoric = historic

        override fun onFail(error: BaseResponseData.DiscountResponseError) {
            roundHistoric.historicDebits.add(HistoricData(null, error, monthIndex, monthText))
            awaitBarrier()
        }

        override fun onSuccess(data: CreditCardPastDebitData) {
            roundHistoric.historicDebits.add(HistoricData(data, null, monthIndex, monthText))
            awaitBarrier()
        }

        /**
         * Exceptions from await are caught and printed, so a network callback never throws out of
         * the listener. The answers come on the main thread (the network manager hands them there),
         * which must not block, so each month waits at the barrier on a thread of its own.
         */
        protected fun awaitBarrier() {
            Thread {
                try {
                    monthBarrier.await()
                } catch (e: BrokenBarrierException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: TimeoutException) {
                    e.printStackTrace()
                }
            }.start()
        }

    }

    /**
     * Runs as the barrier action, on the thread whose await completes the twelfth arrival.
     * postValue hands the container to the main thread from there.
     */
    inner class HistoricReadyRunnable : Runnable {
        /**
         * Built inside requestPastDebitBarrier right after historic is reassigned, so it holds the
         * same container this round's listeners fill.
         */
        private val roundHistoric = historic

        override fun run() {
            historicLiveData.postValue(ResponseHolder(roundHistoric))
        }

    }

    //endregion

    private var selectedId: String? = null
    /**
     * selectedId, selectedIndex and selectedTag are only stored and returned; no request in this
     * class reads them.
     */
    private var selectedIndex: Int? = null
    private var selectedTag: String? = null
    fun getSelectedTagValue() = selectedTag
    fun getSelectedIndexValue() = selectedIndex

    /**
     * Null means the link request has not been made since creation or the last reset;
     * getOrLoadLinkToCal creates it on demand.
     */
    private var linkToCalLiveData: MutableLiveData<ResponseHolder<CalKeysEncryptionResponse>>? = null

    /**
     * Not read in this class. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentLobby: CreditCardPresenter.Lobby

    var isExtended = false
    /**
     * Switches current and past debit loads to the "all_cards" cache key and to search type "A"
     * with a null card number.
     */
    var allCardsSelected = false

    var items = arrayListOf<ActionBannerTab.MenuAction>()

    /**
     * Source of the card number, validity date, type code, issuer code and debit date sent with
     * requests. When it is null, each of those parameters is sent as null.
     */
    private var selectedCard: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity? = null

    //region livedata
    private lateinit var historic: HistoricalDebitsData

    private var pastOrFutureDebitsLiveData: MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> = MutableLiveData()
    /**
     * Holds nullable data, unlike pastTotalLiveData, so a null cached value can be posted
     * unchanged.
     */
    private var futureTotalLiveData: MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData?>> = MutableLiveData()
    private var pastTotalLiveData: MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> = MutableLiveData()
    private var currentDebitLiveData: MutableLiveData<ResponseHolder<CreditCardCurrentDebitData>> = MutableLiveData()
    private var pastDebitLiveData: MutableLiveData<ResponseHolder<CreditCardPastDebitData>> = MutableLiveData()
    private var historicLiveData: MutableLiveData<ResponseHolder<HistoricalDebitsData>> = MutableLiveData()
    private var cardExtendInfoLiveData: MutableLiveData<ResponseHolder<CardExtendData>> = MutableLiveData()
    private var monthlyBillLiveData: MutableLiveData<ResponseHolder<CardMonthlyBillData>> = MutableLiveData()
    //endregion

    //region set / get
    fun getPastDebitData() = pastDebitLiveData.value?.data

    /**
     * These getters return the last value already delivered. postValue updates the value only when
     * the main thread runs the posted task, so right after a load they may still return the
     * previous value.
     */
    fun getCardExtendInfoData() = cardExtendInfoLiveData.value?.data

    fun getPastTotalData() = pastTotalLiveData.value?.data

    fun getFutureTotalData() = futureTotalLiveData.value?.data

    fun getSelectedCard() = selectedCard

    fun setSelectedCard(selectedCard: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity?) {
        this.selectedCard = selectedCard
    }

    fun setSelectedId(id: String?) {
        selectedId = id
    }

    fun setSelectedTag(id: String?) {
        selectedTag = id
    }

    fun getSelectedIdValue() = selectedId

    fun setSelectedIndex(position: Int?) {
        selectedIndex = position
    }

    /**
     * The first call creates the stream and sends the request. Later calls return the same
     * instance without a new request, until reset sets it back to null.
     */
    fun getOrLoadLinkToCal(): MutableLiveData<ResponseHolder<CalKeysEncryptionResponse>>? {
        if (linkToCalLiveData == null)
            requestLinkToCal()

        return linkToCalLiveData
    }

    //endregion

    //region request
    private fun requestLinkToCal() {
        // Created before the request is sent, so the listener always has a target when the answer
        // arrives.
        linkToCalLiveData = MutableLiveData()

        val request = LinkToCalRequest(LinkToCalListener())
        request.setParams(DiscountApplication.cacheManager.sessionData)
        DiscountApplication.networkManager.sendAsync(request)
    }

    fun loadMonthlyBill(): MutableLiveData<ResponseHolder<CardMonthlyBillData>> {
        // A new LiveData on every call, and the request writes into that instance only. Observers
        // of an earlier call's instance do not see the new bill.
        monthlyBillLiveData = MutableLiveData()
        requestMonthlyBill()
        return monthlyBillLiveData
    }

    private fun requestMonthlyBill() {
        val params = CardMonthlyBillParam(
            DiscountApplication.cacheManager.sessionData,
            selectedCard?.cardNumber,
            selectedCard?.cardValidityDate,
            selectedCard?.cardTypeCode,
            "PaymentSpread"
        )
        val request =
            if (selectedCard?.issuerCode.equals("1")) {
                CardMonthlyBillCallRequest(monthlyBillLiveData)
                    .also { it.setParams(params) 
                   }
            } else {
                CardMonthlyBillMaxRequest(monthlyBillLiveData)
                    .also { it.setParams(params) }
            }
        DiscountApplication.networkManager.sendAsync(request)
    }

    fun loadCardExtendInfo(): LiveData<ResponseHolder<CardExtendData>> {
        val card = selectedCard?.cardNumber
        // The card number is the cache key, and a null selected card gives a null key.
        val data = DiscountApplication.cacheManager.getCachedCardExtend(card)
        if (data != null) {
            cardExtendInfoLiveData.postValue(ResponseHolder(data))
        } else {
            requestCardExtendInfo(card)
        }
        return cardExtendInfoLiveData
    }

    private fun requestCardExtendInfo(cardNumber: String?) {
        val request = CardExtendInfoRequest(cardExtendInfoLiveData)
        request.setParams(
            CardExtendParams(
                DiscountApplication.cacheManager.sessionData,
                cardNumber,
                convertMonth(formatMonth(0)),
                selectedCard?.cardTypeCode,
                selectedCard?.cardValidityDate

            )
        )
        DiscountApplication.networkManager.sendAsync(request)
    }

    fun loadHistoric(): LiveData<ResponseHolder<HistoricalDebitsData>> {
        val cardNumber = selectedCard?.cardNumber
        val data = DiscountApplication.cacheManager.getHistoricalDebits(cardNumber)
        // On a cache miss, a twelve-request round starts. Calling again before it ends starts a
        // second round that replaces historic, and each round then posts its own container.
        if (data != null)
            historicLiveData.postValue(ResponseHolder(data))
        else requestPastDebitBarrier(cardNumber)

        return historicLiveData
    }

    fun loadPastTotal(): LiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> {
        // Unlike loadFutureTotal, this skips the cache and always sends a request.
        requestPastOrFutureTotal("P")
        return pastTotalLiveData
    }

    fun loadFutureTotal(): LiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData?>> {
        val data = DiscountApplication.cacheManager.getFutureDebitTotal()
        if (data == null)
            requestPastOrFutureTotal("F")
        else
            futureTotalLiveData.postValue(ResponseHolder(data))
        return futureTotalLiveData
    }

    fun loadCurrentDebit(): LiveData<ResponseHolder<CreditCardCurrentDebitData>> {
        var cardNumber = selectedCard?.cardNumber
        if (allCardsSelected)
            // "all_cards" is used here only as a cache key. On a miss, the request itself sends
            // search type "A" with a null card number.
            cardNumber = "all_cards"
        val data = DiscountApplication.cacheManager.getCurrentDebit(cardNumber)
        if (data != null)
            currentDebitLiveData.postValue(ResponseHolder(data))
        else
            requestCurrentDebit(cardNumber)

        return currentDebitLiveData
    }

    fun loadPastDebit(): LiveData<ResponseHolder<CreditCardPastDebitData>> {
        var cardNumber = selectedCard?.cardNumber
        if (allCardsSelected)
            cardNumber = "all_cards"
        // On a cache miss, requestDebitsFor decides where the month comes from: the server
        // timestamp when all cards are selected, otherwise the card's debit date.
        val data = DiscountApplication.cacheManager.getPastDebit(cardNumber)
        if (data != null)
            pastDebitLiveData.postValue(ResponseHolder(data))
        else
            requestDebitsFor(cardNumber)

        return pastDebitLiveData
    }

    fun loadDebits(): LiveData<ResponseHolder<CreditCardsPastOrFutureData>> {
        // Replaced on each call and always requested. The fixed "P" and "C" values are sent with
        // the selected card's number.
        pastOrFutureDebitsLiveData = MutableLiveData()
        val request = CreditCardPastOrFutureDebitsRequest<CreditCardsPastOrFutureData>(PastOrFutureDebitsListener())
        val sessionId = DiscountApplication.cacheManager.sessionData
        request.setParams(sessionId, "P", "C", selectedCard?.cardNumber)
        DiscountApplication.networkManager.sendAsync(request)

        return pastOrFutureDebitsLiveData
    }

    private fun requestPastOrFutureTotal(requestType: String) {
        // The listener carries requestType, so the answer is routed to the stream of the total
        // that was asked for.
        val request = CreditCardPastOrFutureDebitTotalRequest<CreditCardPastOrFutureDebitTotalData>(PastOrFutureDebitTotalListener(requestType))
        request.setParams(DiscountApplication.cacheManager.sessionData, requestType)

        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestCurrentDebit(cardNumber: String?) {
        var searchType = "C"
        var requestedCardNumber = cardNumber
        // With all cards selected, the passed card number is dropped and null is sent with type
        // "A". Otherwise the card is sent with type "C".
        if (allCardsSelected) {
            searchType = "A"
            requestedCardNumber = null
        }
        // The request is given this LiveData object and posts into the current instance directly,
        // without a listener.
        val request = CreditCardCurrentDebitRequest(currentDebitLiveData)
        val cache = DiscountApplication.cacheManager
        request.setParams(cache.sessionData, searchType, requestedCardNumber)
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestTimestamp(pendingValue: String?) {
        // The timestamp request has no own result stream. Its listener continues into
        // requestPastDebit with the carried card number.
        val request = GetCurrentTimestampRequest(TimestampListener(pendingValue))
        request.setParams()
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestPastDebit(cardNumber: String?, date: String?) {
        var searchType = "C"
        var requestedCardNumber = cardNumber
        if (allCardsSelected) {
            searchType = "A"
            requestedCardNumber = null
        }

        // Both outcomes reach pastDebitLiveData through PastDebitListener.
        val request = CreditCardPastDebitRequest(PastDebitListener())
        request.setParams(DiscountApplication.cacheManager.sessionData, searchType, requestedCardNumber, date)
        DiscountApplication.networkManager.sendAsync(request)
    }

    // for all cards the month is taken from the server's current timestamp
    private fun requestDebitsFor(cardNumber: String?) {
        // For a single card, a null debitDate on the selected card is sent as a null month.
        if (allCardsSelected)
            requestTimestamp(cardNumber)
        else
            requestPastDebit(cardNumber, selectedCard?.debitDate)
    }

    // one request per month for the last 12 months; the barrier posts the history once all have answered
    private fun requestPastDebitBarrier(cardNumber: String?) {
        // A fresh container is created before the barrier and listeners are built; each keeps this
        // round's list, so listeners from this round only append to this round's list.
        historic = HistoricalDebitsData(arrayListOf())
        // Twelve parties match the twelve requests sent in the loop. The action runs once, after
        // all twelve listeners have reached await.
        val barrier =
            CyclicBarrier(12, HistoricReadyRunnable())
        for (i in 0..11) {
            // i = 0 is the current month and i = 11 is eleven months back.
            val date = formatMonth(i)

            val request = CreditCardPastDebitRequest(PastDebitBarrierListener(i, barrier, date))
            // Search type is always "C" here and the card number is sent as given, even when
            // allCardsSelected is true.
            request.setParams(DiscountApplication.cacheManager.sessionData, "C", cardNumber, date)
            DiscountApplication.networkManager.sendAsync(request)
        }

    }
    //endregion

    //region tools
    private fun formatMonth(minusMonth: Int): String {
        // SimpleDateFormat uses the default locale. Only the month and year digits are produced,
        // such as "07" plus the four-digit year.
        val dateFormat = SimpleDateFormat("MMyyyy")
        val cal = Calendar.getInstance(Locale.forLanguageTag("he"))
        // Calendar.add carries across years. From month 02, minusMonth 3 gives month 11 with the
        // year lowered by one.
        cal.add(Calendar.MONTH, -minusMonth)
        val month = cal.time
        return dateFormat.format(month)
    }

    /**
     * Returns whatever DateHelper.convertDate gives, which may be null, and passes it on as the
     * month parameter.
     */
    private fun convertMonth(date: String): String? = DateHelper.convertDate(date, "MMyyyy", "yyyyMM")

    //endregion
    fun reset() {
        // Setting this to null makes the next getOrLoadLinkToCal send a fresh request. The other
        // streams are replaced, so observers left on the old objects receive nothing more.
        // pastOrFutureDebitsLiveData and monthlyBillLiveData are not replaced here, since their
        // load methods replace them on every call.
        linkToCalLiveData = null
        futureTotalLiveData = MutableLiveData()
        pastTotalLiveData = MutableLiveData()
        currentDebitLiveData = MutableLiveData()
        pastDebitLiveData = MutableLiveData()
        historicLiveData = MutableLiveData()
        cardExtendInfoLiveData = MutableLiveData()

        // Only these two cached entries are cleared. Cached debits, totals, history and extend
        // info remain, so later loads may still post them without a request.
        DiscountApplication.cacheManager.setCachedLinkToCal(null)
        DiscountApplication.cacheManager.setCachedMonthlyBill(null)
    }

    fun removeCardExtendObserver(lifecycleOwner: LifecycleOwner) {
        // Each of these acts on the instance currently held. Observers left on an instance that
        // reset or a load method has replaced are not removed by them.
        cardExtendInfoLiveData.removeObservers(lifecycleOwner) }

    fun removePastTotalObserver(lifecycleOwner: LifecycleOwner) {
        pastTotalLiveData.removeObservers(lifecycleOwner)
    }

    fun removePastDebitObserver(lifecycleOwner: LifecycleOwner) {
        pastDebitLiveData.removeObservers(lifecycleOwner)
    }

    fun removeFutureTotalObserver(lifecycleOwner: LifecycleOwner) {
        futureTotalLiveData.removeObservers(lifecycleOwner)
    }
}
