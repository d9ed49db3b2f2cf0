/*
 * Declares two public string constants, each equal to its own name.
 */
package com.evnovia.discount_business.network.requests.personal_profile

const val ACCEPT_RECEIPT = "ACCEPT_RECEIPT"

const val REJECT_RECEIPT = "REJECT_RECEIPT"
