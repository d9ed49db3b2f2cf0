/*
 * Requests provider single-sign-on links through a GET endpoint and reports to a
 * MaxSSOLinkListener. Construction sets the listener and the endpoint name. setParams is called by
 * the two-argument constructor or later by hand. It adds account, card, owner identity type and
 * number, and link type as path values in that order, then the unique card ID as a query.
 */
package com.evnovia.discount_business.network.requests.creditCards.creditCardProviderSSOSiteLinkRequest

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.sitelinks.MaxCreditCardSSOSiteLinksData

class MaxCreditCardProviderSSOSiteLinksRequest :
    DiscountGsonRequest<MaxCreditCardSSOSiteLinksData> {

    private val listener: MaxSSOLinkListener

    constructor(listener: MaxSSOLinkListener) : super("", MaxCreditCardSSOSiteLinksData::class.java) {
        this.listener = listener
        requestName = "creditCards/getMaxCreditCardProviderSSOSiteLinks"
    }


    fun setParams(params: CreditCardProviderSSOSiteLinkParams) {
        // Called before any path values are added, so the base's own parameter setup runs first.
        super.setParams()
        pathParams.add(params.accountNumber)
        pathParams.add(params.cardNumber)
        pathParams.add(params.cardOwnerIdentityType)
        pathParams.add(params.cardOwnerIdentityNumber)
        pathParams.add(params.linkType)
        addQueryStringParam("CardUniqueID", params.cardUniqueID)
    }

    constructor(
        listener: MaxSSOLinkListener,
        params: CreditCardProviderSSOSiteLinkParams
    ) : this(listener) {
        setParams(params)
    }

    override fun getMethod(): String {
        return "GET"
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        // Only the error reaches the listener; no response data is passed on failure.
        listener.onFail(error)
    }

    override fun onStatusSuccess() {
        listener.onSuccess(responseHandler.response as MaxCreditCardSSOSiteLinksData)
    }

    interface MaxSSOLinkListener {
        fun onFail(error: BaseResponseData.DiscountResponseError)

        fun onSuccess(data: MaxCreditCardSSOSiteLinksData)
    }

}
