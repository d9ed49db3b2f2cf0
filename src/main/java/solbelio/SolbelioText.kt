/*
 * Gson-mapped model for one body text line, read from SolbelioTextLine.
 */
package solbelio

import com.google.gson.annotations.SerializedName

data class SolbelioText(@SerializedName("SolbelioTextLine") val solbelioTextLine: String)
