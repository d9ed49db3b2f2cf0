package com.evnovia.discount_business.data.session

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Webservices - AnonymizedIdCreationData
 * Contains the result of an anonymized ID creation request
 */
class AnonymizedIdCreationData : BaseResponseData() {
    /**
     * Stays null unless the response carries a creation result, so check it before reading
     * anonymized IDs.
     */
    var CreateAnonymizedID : AnonymizedIdResult? = null
}
