/*
 * Holds a subscription status block plus four settings, each kept as a raw string rather than a
 * boolean.
 */
package com.evnovia.discount_business.data.Foreign

data class ActivitiesRegistrationInfo(
    val ActivitiesSubscriptionStatusBlock: ActivitiesSubscriptionStatusBlock,
    val HolderVotesParticipationFlag: String,
    val OwnershipConfirmationReceiveType: String,
    val PartnersFlag: String,
    val VotingPapersReceiveType: String
)
