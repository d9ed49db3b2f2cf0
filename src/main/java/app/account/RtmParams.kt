/*
 * Groups request parameters as nullable values with nested contact, event and abandonment types;
 * every property is private.
 */
package app.account

import java.util.ArrayList

/**
 * Counts are held as strings apart from the lists, and nothing here keeps them equal to the list
 * sizes.
 */
data class RtmParams(
    private val AccountNumber: String?,
    private val InteractiveChannel: String?,
    private val IsStartSessionRequired: String?,
    private val AudienceLevel: String?,
    private val ContactsNumber: String?,
    private val Contacts: ArrayList<Contact>?,
    private val Events: ArrayList<Event>?,
    private val EventsNumber: String?,
    private val OfferRequestsNumber: String?,
) {
    data class Contact(private val ContactType: String?, private val OfferCode: String?, private val TreatmentCode: String?,)
    data class Event(private val EventType: String?, private val EventContext: String?, private val AbandonmentInfo: AbandonmentInfoClass?)
    /**
     * Amount and period stay unparsed strings.
     */
    data class AbandonmentInfoClass(
        private val AtStep: String?,
        private val AmountRequested: String?,
        private val PeriodInMonthRequested: String?,
    )
}
