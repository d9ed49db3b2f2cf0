/*
 * Holds the ForeignBeneficiaryEntry list that ForeignBeneficiaries wraps, in list order.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignBeneficiariesBlock (
    val ForeignBeneficiaryEntry: List<ForeignBeneficiaryEntry>)
