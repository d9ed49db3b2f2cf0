/*
 * Gson-mapped response combining text and footer line blocks with their line counts and return
 * code, each kept as a string.
 */
package solbelio

import com.google.gson.annotations.SerializedName

/**
 * URN and URNFlag carry no SerializedName, so Gson matches them by property name.
 */
data class SolbelioMode(
        @SerializedName("SolbelioFooterBlockList") val solbelioFooterBlockList: SolbelioFooterBlockList,
        @SerializedName("SolbelioFooterNumberOfLines") val solbelioFooterNumberOfLines: String,
        @SerializedName("SolbelioNumberOfLines") val solbelioNumberOfLines: String,
        @SerializedName("SolbelioReturnCode") val solbelioReturnCode: String,
        @SerializedName("SolbelioTextBlockList") val solbelioTextBlockList: SolbelioTextBlockList,
        val URN: String,
        val URNFlag: String)
