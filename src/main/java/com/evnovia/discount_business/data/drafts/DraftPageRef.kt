/*
 * Holds a draft ID, page key and account number; each may be null and none is exposed outside the
 * class.
 */
package com.evnovia.discount_business.data.drafts

class DraftPageRef(private val DraftID: String?,
                   private val DraftPageKey: String?,
                   private val AccountNumber: String?
)
