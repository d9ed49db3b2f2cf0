package app.creditcard

import app.sitelinks.ExternalCardLink

/**
 * One shape for every issuer's link response, so a single LiveData can carry any of them. A null
 * list means no links.
 */
interface UrlEntriesProvider {
    val uRLEntries: List<ExternalCardLink>?
}
