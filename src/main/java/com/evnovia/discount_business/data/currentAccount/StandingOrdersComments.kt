/*
 * Wraps one optional comments block, which stays null when absent.
 */
package com.evnovia.discount_business.data.currentAccount

data class StandingOrdersComments(
        val CommentsBlock: CommentsBlock?
)
