/*
 * Holds a user's first and last name, either of which may be null.
 */
package com.evnovia.discount_business.data.about

data class UserDetails(
    val FirstName: String?,
    val LastName: String?
)
