/*
 * Groups a user's name with the phone, email and address wrappers; any part may be null.
 */
package com.evnovia.discount_business.data.about

data class GetContactInfo(
    val UserDetails: UserDetails?,
    val PhoneNumberArray: PhoneNumberArray?,
    val EmailAddressArray: EmailAddressArray?,
    val AddressArray: AddressArray?
)
