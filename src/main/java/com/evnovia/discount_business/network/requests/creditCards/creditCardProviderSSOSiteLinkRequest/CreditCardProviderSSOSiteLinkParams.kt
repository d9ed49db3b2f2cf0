/*
 * Mutable input that the provider link requests read in setParams. Nothing here validates the
 * fields, so any field left unset stays null.
 */
package com.evnovia.discount_business.network.requests.creditCards.creditCardProviderSSOSiteLinkRequest

class CreditCardProviderSSOSiteLinkParams {
    var accountNumber: String? = null
    var cardNumber: String? = null
    var cardOwnerIdentityType: String? = null
    var cardOwnerIdentityNumber: String? = null
    var linkType: String? = null
    var cardUniqueID: String? = null
}
