package solbelio

/**
 * Counts and return code are kept as strings, not parsed numbers.
 */
data class SolbelioMode(
        val SolbelioFooterBlockList: SolbelioFooterBlockList,
        val SolbelioFooterNumberOfLines: String,
        val SolbelioNumberOfLines: String,
        val SolbelioReturnCode: String,
        val SolbelioTextBlockList: SolbelioTextBlockList,
        val URN: String,
        val URNFlag: String)
