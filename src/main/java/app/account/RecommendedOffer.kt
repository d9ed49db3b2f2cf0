/*
 * Holds one offer's fields as nullable strings; nothing here parses the dates or the score.
 */
package app.account

data class RecommendedOffer(
    val BannerName: String?,
    val Description: String?,
    val EndDate: String?,
    val OfferCode: String?,
    val OfferName: String?,
    val Score: String?,
    val StartDate: String?,
    val TreatmentCode: String?,
)
