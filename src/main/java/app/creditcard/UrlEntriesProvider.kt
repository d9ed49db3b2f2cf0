/*
 * Common view of provider link responses, read by getUrlEntries.
 */
package app.creditcard

import com.evnovia.discount_business.data.creditCards.UrlEntry

interface UrlEntriesProvider {
    val uRLEntries: List<UrlEntry>?
}
