/*
 * Gson-mapped wrapper holding text lines under the SolbelioTextList key.
 */
package solbelio

import com.google.gson.annotations.SerializedName

data class SolbelioTextBlockList(@SerializedName("SolbelioTextList") val solbelioTextList: List<SolbelioText>)
