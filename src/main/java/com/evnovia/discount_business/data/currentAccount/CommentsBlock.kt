/*
 * Wraps a nullable list of CommentEntry items, with no parceling logic.
 */
package com.evnovia.discount_business.data.currentAccount

data class CommentsBlock(
    val CommentEntry: List<CommentEntry>?
)
