/*
 * Holds a nullable account number and a nullable operation type as one value.
 */
package com.evnovia.discount_business.data.creditCards

data class CardActionsParams(val AccountNumber: String?, val OperationType: String?)
