/*
 * Wraps the list of UrlEntry items under the Urlentry property.
 */
package com.evnovia.discount_business.data.creditCards

data class GetInternalCreditCardSSOSiteLinksClass(val Urlentry: List<UrlEntry>)
