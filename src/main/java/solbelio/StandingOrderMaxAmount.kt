/*
 * Wraps a single BigDecimal holding the maximum amount allowed for a transfer.
 */
package solbelio

import java.math.BigDecimal

data class StandingOrderMaxAmount(
	val MaxAmountAllowedForThisTransfer: BigDecimal
)
