/*
 * Holds one activity's code, name, description, subscription status and site link as strings.
 */
package com.evnovia.discount_business.data.Foreign

data class ActivitiesSubscriptionStatusEntry(
    val ActivityCode: String,
    val ActivityDescription: String,
    val ActivityName: String,
    val ActivitySubscriptionStatus: String,
    val MarketingSiteLink: String
)
