package com.evnovia.discount_business.data.transfers

/**
 * Webservices - BankList
 * Contains a list of bank objects
 *
 * @param BankEntry A list of bank objects, including their code and description
 */
 data class BankList(
     val BankEntry: List<BankEntry>
)
