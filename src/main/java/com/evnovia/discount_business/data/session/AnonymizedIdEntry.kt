package com.evnovia.discount_business.data.session

/**
 * Webservices - AnonymizedIdEntry
 * Contains the data of a single pair of original personal ID and an anon. equivalent.
 */
class AnonymizedIdEntry {
    /**
     * All three fields are nullable and default to null, so any may be absent.
     */
    var AnonymizedID : String? = null
    var OriginalPersonalID : String? = null
    var IdentificationType : String? = null
}
