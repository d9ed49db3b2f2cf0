package solbelio

/**
 * Holds one body line of text.
 */
data class SolbelioText(val SolbelioTextLine: String)
