/*
 * Groups text and footer block lists with their line counts, return code and URN values; every
 * field may be null.
 */
package gov.elvevo

import solterix.response.SolbelioFooterBlockList

data class SolbelioModeInfo(
    val SolbelioFooterBlockList: SolbelioFooterBlockList?,
    val SolbelioFooterNumberOfLines: String?,
    val SolbelioNumberOfLines: String?,
    val SolbelioReturnCode: String?,
    val SolbelioTextBlockList: SolbelioTextBlockList?,
    val URN: String?,
    val URNFlag: String?
)
