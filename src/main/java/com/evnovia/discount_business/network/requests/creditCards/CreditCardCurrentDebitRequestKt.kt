/*
 * Holds the query key that the current-debit request uses for the card number.
 */
@file:JvmName("CreditCardCurrentDebitRequestKt")

package com.evnovia.discount_business.network.requests.creditCards

internal const val CARD_NUMBER_PARAM = "CardNumber"
