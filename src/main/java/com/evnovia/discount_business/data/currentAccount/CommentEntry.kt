/*
 * Holds one nullable comment string; CommentsBlock lists these entries.
 */
package com.evnovia.discount_business.data.currentAccount

data class CommentEntry(
    val Comment: String?
)
