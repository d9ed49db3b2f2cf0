/*
 * Wraps a nullable list of email entries typed only as Any, so callers must cast each element
 * before use.
 */
package com.evnovia.discount_business.data.about

data class EmailAddressArray(
    val EmailAddressEntry: ArrayList<Any>?
)
