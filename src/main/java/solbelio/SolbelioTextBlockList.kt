package solbelio

/**
 * Body text lines in the order they appear in the list.
 */
data class SolbelioTextBlockList(val SolbelioTextList: List<SolbelioText>)
