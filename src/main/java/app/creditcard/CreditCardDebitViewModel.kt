/*
 * Holds a card screen's past and future debit totals and a card's provider links as LiveData. A
 * total comes from the application cache when present, otherwise from a network request whose
 * DebitTotalListener posts the result or error and, on success, stores it back in the cache. Links
 * are requested per card: the issuer code picks one of three request types, and each one's
 * listener posts into the urlEntries holder that was current when the listener was built. The
 * remaining fields are plain state kept for the caller.
 */
package app.creditcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.livedata.ResponseHolder

import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitTotalRequest
import com.evnovia.discount_business.network.requests.creditCards.creditCardProviderSSOSiteLinkRequest.CalCreditCardProviderSSOSiteLinksRequest
import com.evnovia.discount_business.network.requests.creditCards.creditCardProviderSSOSiteLinkRequest.CreditCardProviderSSOSiteLinkParams
import com.evnovia.discount_business.network.requests.creditCards.creditCardProviderSSOSiteLinkRequest.IsracardCreditCardProviderSSOSiteLinksRequest
import com.evnovia.discount_business.network.requests.creditCards.creditCardProviderSSOSiteLinkRequest.MaxCreditCardProviderSSOSiteLinksRequest
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction

import app.sitelinks.CalCreditCardSSOSiteLinksData
import com.evnovia.discount_business.data.creditCards.UrlEntry
import app.sitelinks.IsracardCreditCardSSOSiteLinksData
import app.sitelinks.MaxCreditCardSSOSiteLinksData

class CreditCardDebitViewModel : ViewModel() {
    /**
     * Each holder starts empty, and that empty value is what makes the matching getter consult the
     * cache or send a request.
     */
    private var futureDebitTotal = MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>>()
    private var pastDebitTotal = MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>>()
    /**
     * Replaced on every requestUrlEntries call, so getUrlEntries reads only the latest request.
     */
    private var urlEntries = MutableLiveData<ResponseHolder<UrlEntriesProvider?>>()
    /**
     * Kept only for callers through setRequestState and getPastOrFuture; the requests take their
     * own P or F argument.
     */
    private var pastOrFuture: String? = null
    /**
     * Starts with only the rename action; getCardActions hands back this same list object, so a
     * caller's changes to it stay here.
     */
    private var cardActions = arrayListOf(MenuAction.RENAME_CREDIT_CARD)
    private var loaded: Boolean = false

    /**
     * request CreditCardPastOrFutureDebitTotalData
     *
     * @param pastOrFuture F : Future, P : Past
    */
    private fun requestDebitTotal(pastOrFuture: String) {
        // The listener keeps the same P or F code so its callbacks know which holder and cache
        // slot to fill.
        val request = CreditCardPastOrFutureDebitTotalRequest<CreditCardPastOrFutureDebitTotalData>(DebitTotalListener(pastOrFuture))
        // The account number is read from the cache on each request, not stored in the view model.
        request.setParams(DiscountApplication.cacheManager.accountNumber, pastOrFuture)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Builds the link parameters from the card and sends the request matching its issuer code. A
     * fresh holder is created first so the caller observes only this request's outcome. With a
     * null card, or any issuer code other than 1, 2 or 3, no request is sent and the returned
     * holder stays empty.
     */
    fun requestUrlEntries(cardBean: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean?): LiveData<ResponseHolder<UrlEntriesProvider?>> {
        urlEntries = MutableLiveData()
        val ccProviderRequestParams = CreditCardProviderSSOSiteLinkParams()
        ccProviderRequestParams.accountNumber = DiscountApplication.cacheManager.accountNumber
        ccProviderRequestParams.cardNumber = cardBean?.getCardNumber()
        ccProviderRequestParams.cardUniqueID = cardBean?.getCardUniqueID()
        ccProviderRequestParams.linkType = "D"
        ccProviderRequestParams.cardOwnerIdentityNumber = cardBean?.getCardOwnerIdentityNumber()
        ccProviderRequestParams.cardOwnerIdentityType = cardBean?.getCardOwnerIdentityType()

        // Issuer code 1 selects Cal, 2 Isracard and 3 Max; each needs its own listener type
        // because the three responses use different data classes.
        val request: DiscountGsonRequest<*>? = when (cardBean?.getIssuerCode()) {
                "1" -> CalCreditCardProviderSSOSiteLinksRequest(CalLinkListener(), ccProviderRequestParams
                )
                "2" -> IsracardCreditCardProviderSSOSiteLinksRequest(
                    IsracardLinkListener(),
                    ccProviderRequestParams
                )
                "3" -> MaxCreditCardProviderSSOSiteLinksRequest(MaxLinkListener(),
                    ccProviderRequestParams
                )
                else -> null
            }

        request?.let { DiscountApplication.networkManager.sendAsync(it) }

        return urlEntries
    }


    /**
    * Get PastDebitTotal LiveData by listening to related NetworkRequest's result(in case no cached data) or by using already cached data
    */
    fun getPastDebitTotal() : LiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> {
        // A holder that already has a value, result or error, is returned as is, so calling again
        // after a failure sends no new request.
        if (pastDebitTotal.value == null) {
            // New request
            val pastDebitTotalCache = DiscountApplication.cacheManager.pastDebitTotal
            pastDebitTotalCache ?.let {
                // postValue delivers later on the main thread, so observers get the cached data
                // after this method returns.
                pastDebitTotal.postValue(ResponseHolder(it))
            } ?: run {
                requestDebitTotal("P")
            }
        }
        return pastDebitTotal
    }
    /**
     * Get FutureDebitTotal LiveData by listening to related NetworkRequest's result(in case no cached data) or by using already cached data
     */
    fun getFutureDebitTotal(): LiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> {
        // Same flow as getPastDebitTotal, using the future cache slot and code F.
        if (futureDebitTotal.value == null) {
            // New request
            val futureDebitTotalCache = DiscountApplication.cacheManager.futureDebitTotal
            futureDebitTotalCache ?.let {
                futureDebitTotal.postValue(ResponseHolder(it))
            } ?: run {
                requestDebitTotal("F")
            }
        }
        return futureDebitTotal

    }

    /**
     * Only stores the two values; nothing else in this class reads them apart from the two
     * getters.
     */
    fun setRequestState(pastOrFuture: String?, loaded: Boolean) {
        this.pastOrFuture = pastOrFuture
        this.loaded = loaded
    }

    fun getPastOrFuture(): String? {
        return pastOrFuture
    }

    fun getCardActions(): ArrayList<MenuAction> {
        return cardActions
    }

    fun setCardActions(cardActions: ArrayList<MenuAction>) {
        this.cardActions = cardActions
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * Reads the current holder, so it gives null before the latest requestUrlEntries has delivered
     * a value.
     */
    fun getUrlEntries(): List<UrlEntry>? {
        return urlEntries.value?.data?.uRLEntries
    }

    /**
     * Routes one debit-total response by its P or F code; any other code is ignored on both
     * success and failure.
     */
    internal inner class DebitTotalListener(private val pastOrFuture: String) : CreditCardPastOrFutureDebitTotalRequest.CreditCardPastOrFutureDebitTotalRequestListener {
        override fun onCreditCardPastOrFutureDebitTotalRequestListenerRequestReceived(data: CreditCardPastOrFutureDebitTotalData?) {
            // In case this was a request for future, cache according results and update UI
            if (this.pastOrFuture == "F") {
                futureDebitTotal.postValue(ResponseHolder(data!!))
                // Cached after posting, so a later getter call, even from a new view model, uses
                // this data without a request.
                DiscountApplication.cacheManager.futureDebitTotal = data

                // In case this was a request for past, cache according results and update UI
            } else if (this.pastOrFuture == "P") {
                pastDebitTotal.postValue(ResponseHolder(data!!))
                DiscountApplication.cacheManager.pastDebitTotal = data
            }
        }

        override fun onCreditCardPastOrFutureDebitTotalRequestFailed(e: BaseResponseData.DiscountResponseError?) {
            // In case this was a request for future, pass the error on to the UI
            if (this.pastOrFuture == "F") {
                // Errors are posted but not cached, so a new view model's getter will request
                // again.
                futureDebitTotal.postValue(ResponseHolder(e))

                // In case this was a request for past, pass the error on to the UI
            } else if (this.pastOrFuture == "P") {
                pastDebitTotal.postValue(ResponseHolder(e))
            }
        }


    }

    inner class CalLinkListener : CalCreditCardProviderSSOSiteLinksRequest.CalSSOLinkRequestListener {
        /**
         * Captured when the listener is built, right after requestUrlEntries replaced urlEntries,
         * so a late reply to an earlier request lands in that older holder rather than the current
         * one.
         */
        private val target = urlEntries

        override fun onSuccess(data: CalCreditCardSSOSiteLinksData) {
            target.postValue(ResponseHolder(data))
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError) {
            target.postValue(ResponseHolder(error))
        }
    }

    inner class IsracardLinkListener : IsracardCreditCardProviderSSOSiteLinksRequest.IsracardSSOLinkListener {
        /**
         * Same capture rule as in CalLinkListener.
         */
        private val target = urlEntries

        override fun onSuccess(data: IsracardCreditCardSSOSiteLinksData) {
            target.postValue(ResponseHolder(data))
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError) {
            target.postValue(ResponseHolder(error))
        }
    }

    inner class MaxLinkListener : MaxCreditCardProviderSSOSiteLinksRequest.MaxSSOLinkListener {
        /**
         * Same capture rule as in CalLinkListener.
         */
        private val target = urlEntries

        override fun onSuccess(data: MaxCreditCardSSOSiteLinksData) {
            target.postValue(ResponseHolder(data))
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError) {
            target.postValue(ResponseHolder(error))
        }
    }
}
