/*
 * A returned check, with its execution data and the Solbelio block it can flatten into a single
 * string.
 */
package solterix.response

data class SolterixReturnedCheck (
        val ExecutionData: ExecutionData?,
        val SolbelioMode: SolbelioMode?
) {
        /**
         * Text lines followed by footer lines, one per line; null when the mode or either list is missing.
         */
        fun getSolbelioText(): String? {
                val b = StringBuilder()
                SolbelioMode ?: return null
                // The elvis returns null only when the list itself is missing, since let yields
                // Unit after the loop; an empty list adds nothing.
                SolbelioMode.SolbelioTextBlockList?.SolbelioTextList?.let { solbelioTextList ->
                        for (solbelioText in solbelioTextList) {
                                // A null element or line is appended as the text "null".
                                b.append(solbelioText?.SolbelioTextLine)
                                b.append("\n")
                        }
                } ?: return null
                // A missing footer list discards the text already built and returns null.
                SolbelioMode.SolbelioFooterBlockList?.SolbelioFooterList?.let { solbelioFooter ->
                        for (item in solbelioFooter) {
                                b.append(item?.SolbelioFooterLine)
                                b.append("\n")
                        }
                } ?: return null
                // Trim drops the last newline and any outer whitespace: text ["A"] and footer
                // ["B"] build "A\nB\n" and return "A\nB".
                return b.trim().toString()
        }
}
