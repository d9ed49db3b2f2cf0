/*
 * Fetches single-sign-on site links from another card provider endpoint, with the same shape as
 * its sibling requests. A listener receives the typed data or the error. setParams turns the
 * shared params into five ordered path values plus a CardUniqueID query parameter.
 */
package com.evnovia.discount_business.network.requests.creditCards.creditCardProviderSSOSiteLinkRequest

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import app.sitelinks.IsracardCreditCardSSOSiteLinksData

class IsracardCreditCardProviderSSOSiteLinksRequest :
    DiscountGsonRequest<IsracardCreditCardSSOSiteLinksData> {

    private val listener: IsracardSSOLinkListener

    constructor(listener: IsracardSSOLinkListener) : super("", IsracardCreditCardSSOSiteLinksData::class.java) {
        this.listener = listener
        requestName = "creditCards/getIsracardCreditCardProviderSSOSiteLinks"
    }


    fun setParams(params: CreditCardProviderSSOSiteLinkParams) {
        super.setParams()
        pathParams.add(params.accountNumber)
        pathParams.add(params.cardNumber)
        pathParams.add(params.cardOwnerIdentityType)
        pathParams.add(params.cardOwnerIdentityNumber)
        pathParams.add(params.linkType)
        addQueryStringParam("CardUniqueID", params.cardUniqueID)
    }

    /**
     * Delegates to the listener constructor first, so requestName is already set before setParams
     * runs.
     */
    constructor(
        listener: IsracardSSOLinkListener,
        params: CreditCardProviderSSOSiteLinkParams
    ) : this(listener) {
        setParams(params)
    }

    override fun getMethod(): String {
        return "GET"
    }

    override fun onStatusFailed(error: BaseResponseData.DiscountResponseError) {
        listener.onFail(error)
    }

    override fun onStatusSuccess() {
        // A missing or differently typed response makes this cast throw instead of reaching
        // onSuccess.
        listener.onSuccess(responseHandler.response as IsracardCreditCardSSOSiteLinksData)
    }

    interface IsracardSSOLinkListener {
        fun onFail(error: BaseResponseData.DiscountResponseError)

        fun onSuccess(data: IsracardCreditCardSSOSiteLinksData)
    }

}
