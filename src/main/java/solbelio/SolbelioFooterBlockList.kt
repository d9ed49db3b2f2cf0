package solbelio

/**
 * Footer lines in the order they appear in the list.
 */
data class SolbelioFooterBlockList(val SolbelioFooterList: List<SolbelioFooter>)
