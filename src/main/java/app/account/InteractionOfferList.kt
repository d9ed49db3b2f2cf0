/*
 * Groups recommended offers, possibly null, under one interaction point name.
 */
package app.account

data class InteractionOfferList(
    val InteractionPointName: String?,
    val RecommendedOffers: List<RecommendedOffer>?

) {
    override fun toString(): String {
        // Label AllOfferLists matches the field name in ExecuteBatchResult.
        return "AllOfferLists(InteractionPointName=$InteractionPointName, RecommendedOffers=$RecommendedOffers)"
    }
}
