package com.evnovia.discount_business.data.session

/**
 * Webservices - AnonymizedIdList
 * Contains anon. data on each pair of original personal ID and its anon. equivalent
 */
class AnonymizedIdList() {
    /**
     * Null when no entries were returned; callers must check before iterating.
     */
    var AnonymizedIDEntry : List<AnonymizedIdEntry>? = null
}
