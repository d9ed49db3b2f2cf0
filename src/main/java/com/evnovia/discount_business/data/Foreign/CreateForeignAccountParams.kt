/*
 * Request values for creating an account; all three are private and nullable.
 */
package com.evnovia.discount_business.data.Foreign

data class CreateForeignAccountParams(
    private val AccountNumber: String?,
    private val CurrencyCode: String?,
    private val SubProduct: String?
)
