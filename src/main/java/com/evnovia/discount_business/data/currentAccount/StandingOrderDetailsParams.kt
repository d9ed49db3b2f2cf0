/*
 * Holds seven nullable strings, all private, so callers can set them only through the constructor
 * and otherwise use the object as a whole.
 */
package com.evnovia.discount_business.data.currentAccount

data class StandingOrderDetailsParams(
    private val AccountNumber: String?,
    private val SequenceNumber: String?,
    private val FromDate: String?,
    private val ToDate: String?,
    private val OpositeBankID: String?,
    private val OpositeBranchID: String?,
    private val OpositeAccountNumber: String?
    )
