/*
 * Wraps the body text lines, kept in order as received; the list may be absent.
 */
package solterix.response

data class SolbelioTextBlockList(
        val SolbelioTextList: MutableList<SolbelioText?>?
)
