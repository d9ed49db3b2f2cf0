/*
 * Wraps a single mode string in a private property.
 */
package com.evnovia.discount_business.data.declarations

class ModeData(
    private val Mode: String
) {
}
