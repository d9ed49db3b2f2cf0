/*
 * Immutable link choice with an id and text; equality also compares `$$hashKey`.
 */
package com.evnovia.discount_business.data.drafts

data class SelectedLink(
    val `$$hashKey`: String,
    val id: String,
    val text: String,
)
