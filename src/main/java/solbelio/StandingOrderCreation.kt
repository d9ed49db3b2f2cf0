package solbelio

import java.math.BigDecimal

/**
 * Only ErrorValue, RefrenceNumber, GenericData and TransactionTimeStamp may be null; every other
 * field must be supplied.
 */
data class StandingOrderCreation(
	val ErrorValue: BigDecimal?,
	val SolbelioMode: SolbelioMode,
	val IsWF: String,
	val MinAmountForSuccessMessage: BigDecimal,
	val ProductCode: String,
	val RefrenceNumber: String?,
	val GenericData: GenericData?,
	val TransactionTimeStamp: String?,
	val TransactionValueDate: String
)
