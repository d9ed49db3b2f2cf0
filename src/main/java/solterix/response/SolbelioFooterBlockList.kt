/*
 * Wraps the footer lines, kept in order as received; the list may be absent.
 */
package solterix.response

data class SolbelioFooterBlockList(
        val SolbelioFooterList: MutableList<SolbelioFooter?>?
)
