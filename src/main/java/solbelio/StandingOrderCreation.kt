/*
 * Describes a standing-order creation record filled by Gson from JSON, with money amounts as
 * BigDecimal and an optional nested GenericData block.
 */
package solbelio

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Gson matches keys exactly, so refrenceNumber is set only when the JSON uses the key
 * RefrenceNumber with that spelling.
 */
data class StandingOrderCreation(
	@SerializedName("ErrorValue") val errorValue: BigDecimal?,
	@SerializedName("SolbelioMode") val solbelioMode: SolbelioMode,
	@SerializedName("IsWF") val isWF: String,
	@SerializedName("MinAmountForSuccessMessage") val minAmountForSuccessMessage: BigDecimal,
	@SerializedName("ProductCode") val productCode: String,
	@SerializedName("RefrenceNumber") val refrenceNumber: String?,
	@SerializedName("GenericData") val genericData: GenericData?,
	@SerializedName("TransactionTimeStamp") val transactionTimeStamp: String?,
	@SerializedName("TransactionValueDate") val transactionValueDate: String
)
