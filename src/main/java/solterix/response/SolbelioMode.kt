/*
 * Text and footer blocks with their line counts, plus a URN and its flag.
 */
package solterix.response

data class SolbelioMode(
        val SolbelioFooterBlockList: SolbelioFooterBlockList?,
        val SolbelioFooterNumberOfLines: Int?,
        val SolbelioNumberOfLines: Int?,
        val SolbelioTextBlockList: SolbelioTextBlockList?,
        val URN: String?,
        val URNFlag: String?
)
