package moneyorder

import com.evnovia.discount_business.data.SolbelioData.SolbelioData
import com.google.gson.annotations.SerializedName

/**
 * The personal money order simulation: whether it goes to the company's workflow ("Y") and the
 * Solbelio text lines to show with it.
 */
data class PersonalMoneyOrder(
    @SerializedName("IsWF") val isWF: String?,
    @SerializedName("SolbelioModeInfo") val solbelioModeInfo: SolbelioData?
)
