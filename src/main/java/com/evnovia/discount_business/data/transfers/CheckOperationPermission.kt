package com.evnovia.discount_business.data.transfers

/**
 * Webservices - CheckOperationPermission
 * Contains the permission status for a specific type of operation
 *
 * @param Status The permission status for a specific type of operation
 */
 data class CheckOperationPermission(
     val Status: String
)
