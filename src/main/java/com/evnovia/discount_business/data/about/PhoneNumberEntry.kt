/*
 * One phone record. Every field, including flags such as InUse and IsDefault, is a nullable String
 * rather than a Boolean, so callers compare text.
 */
package com.evnovia.discount_business.data.about

data class PhoneNumberEntry(
    val PhoneNumberWithPrefix: String?,
    val PhonePrefix: String?,
    val PhoneNumber: String?,
    val PhoneType: String?,
    val InUse: String?,
    val SMSOpen: String?,
    val SetByBanker: String?,
    val IsDefault: String?
)
