/*
 * Requests single-sign-on site links for a card from one provider endpoint and hands the result to
 * a listener. The one-argument constructor sets up the listener and the endpoint. The two-argument
 * constructor also calls setParams, which adds five fields as ordered path values and the unique
 * card ID as a query.
 */
package com.evnovia.discount_business.network.requests.creditCards.creditCardProviderSSOSiteLinkRequest

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.sitelinks.CalCreditCardSSOSiteLinksData

class CalCreditCardProviderSSOSiteLinksRequest :
    DiscountGsonRequest<CalCreditCardSSOSiteLinksData> {

    /**
     * Assigned in the first constructor, which every construction path reaches, so it is set
     * before any callback can run.
     */
    private val listener: CalSSOLinkRequestListener

    override fun getMethod(): String {
        return "GET"
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        listener.onFail(error)
    }

    override fun onStatusSuccess() {
        listener.onSuccess(responseHandler.response as CalCreditCardSSOSiteLinksData)
    }

    constructor(listener: CalSSOLinkRequestListener) : super("", CalCreditCardSSOSiteLinksData::class.java) {
        this.listener = listener
        requestName = "creditCards/getCalCreditCardProviderSSOSiteLinks"
    }

    constructor(
        listener: CalSSOLinkRequestListener,
        params: CreditCardProviderSSOSiteLinkParams
    ) : this(listener) {
        setParams(params)
    }

    fun setParams(params: CreditCardProviderSSOSiteLinkParams) {
        super.setParams()
        pathParams.add(params.accountNumber)
        pathParams.add(params.cardNumber)
        pathParams.add(params.cardOwnerIdentityType)
        pathParams.add(params.cardOwnerIdentityNumber)
        pathParams.add(params.linkType)
        // Added even when cardUniqueID is null; null handling is left to addQueryStringParam.
        addQueryStringParam("CardUniqueID", params.cardUniqueID)
    }

    interface CalSSOLinkRequestListener {
        fun onFail(error: BaseResponseData.DiscountResponseError)

        fun onSuccess(data: CalCreditCardSSOSiteLinksData)
    }
}
