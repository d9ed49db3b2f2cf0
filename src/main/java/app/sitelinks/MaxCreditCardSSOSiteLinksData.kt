package app.sitelinks

import app.creditcard.UrlEntriesProvider
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.UrlEntry
import com.google.gson.annotations.SerializedName

/**
 * The Max card provider's single sign-on site links for one card; a null list means no links.
 */
class MaxCreditCardSSOSiteLinksData(
    @SerializedName("URLEntries") override val uRLEntries: List<UrlEntry>?
) : BaseResponseData(), UrlEntriesProvider
