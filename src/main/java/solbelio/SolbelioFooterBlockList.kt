/*
 * Gson-mapped wrapper holding footer lines under the SolbelioFooterList key.
 */
package solbelio

import com.google.gson.annotations.SerializedName

data class SolbelioFooterBlockList(@SerializedName("SolbelioFooterList") val solbelioFooterList: List<SolbelioFooter>)
