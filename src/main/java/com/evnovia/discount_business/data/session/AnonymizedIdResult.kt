package com.evnovia.discount_business.data.session

/**
 * Webservices - AnonymizedIdResult
 * Contains a list of anon. data
 */
class AnonymizedIdResult {
    /**
     * May be null; read MissingDataFlag alongside it, not instead of it.
     */
    var AnonymizedIDBlock : AnonymizedIdList? = null
    var MissingDataFlag : Boolean? = null
}
