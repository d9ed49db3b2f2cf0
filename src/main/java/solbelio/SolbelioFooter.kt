package solbelio

/**
 * Holds one footer line of text.
 */
data class SolbelioFooter(val SolbelioFooterLine: String)
