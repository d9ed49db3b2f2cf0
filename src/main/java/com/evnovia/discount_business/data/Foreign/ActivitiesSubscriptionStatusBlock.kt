/*
 * Wraps the list of subscription status entries in its own object.
 */
package com.evnovia.discount_business.data.Foreign

data class ActivitiesSubscriptionStatusBlock(
    val ActivitiesSubscriptionStatusEntry: List<ActivitiesSubscriptionStatusEntry>
)
