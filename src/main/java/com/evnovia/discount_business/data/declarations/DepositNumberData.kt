/*
 * Wraps a single deposit number string in a private property.
 */
package com.evnovia.discount_business.data.declarations

class DepositNumberData (
    private val DepositNumber: String) {


}
