/*
 * Four comment strings for a foreign transfer, each paired with a matching IND string; all eight
 * fields are declared non-null and compared together by data-class equality.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignTransferComments(val Comment1: String,
                                   val Comment1IND: String,
                                   val Comment2: String,
                                   val Comment2IND: String,
                                   val Comment3: String,
                                   val Comment3IND: String,
                                   val Comment4: String,
                                   val Comment4IND: String)
