package com.evnovia.discount_business.data.session

/**
 * Webservices - PersonalID
 * Represents the data of a single member identification that bears a personal ID
 *
 * @param IdentificationValue The personal ID string itself
 * @param IdentificationType Type of represented personal ID
 */
data class PersonalID(
    val IdentificationValue : String,
    val IdentificationType : String
)
