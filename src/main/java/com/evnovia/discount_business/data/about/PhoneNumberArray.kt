/*
 * Wraps a nullable list of typed phone entries, unlike the untyped email and address wrappers.
 */
package com.evnovia.discount_business.data.about

data class PhoneNumberArray(
    val PhoneNumberEntry: ArrayList<PhoneNumberEntry>?
)
