/*
 * Pairs generic transfer data with a value-date string for a standing order.
 */
package com.evnovia.discount_business.data.transfers

data class StandingOrderCreation(
        val GenericData: GenericData,
        val TransactionValueDate: String

)
