/*
 * Holds four non-null strings that describe a URL entry.
 */
package com.evnovia.discount_business.data.creditCards

data class UrlEntry(
        val Url: String,
        val LinkType: String,
        val MobileSiteFlag: String,
        val Urldescription: String
) {
    /**
     * This replaces the data class default, so the output is labelled UrlentryClass and not
     * UrlEntry.
     */
    override fun toString(): String {
        return "UrlentryClass(Url=$Url, LinkType=$LinkType, MobileSiteFlag=$MobileSiteFlag, Urldescription=$Urldescription)"
    }
}
