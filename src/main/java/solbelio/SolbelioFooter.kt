/*
 * Gson-mapped model for one footer line, read from SolbelioFooterLine.
 */
package solbelio

import com.google.gson.annotations.SerializedName

data class SolbelioFooter(@SerializedName("SolbelioFooterLine") val solbelioFooterLine: String)
