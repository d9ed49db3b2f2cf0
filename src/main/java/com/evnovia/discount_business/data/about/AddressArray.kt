/*
 * Wraps a nullable list of address entries whose element type is left untyped as Any.
 */
package com.evnovia.discount_business.data.about

data class AddressArray(
    val AddressEntry: ArrayList<Any>?
)
