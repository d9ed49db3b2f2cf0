/*
 * One footer line of a Solbelio block; the line may be absent.
 */
package solterix.response

data class SolbelioFooter(
        val SolbelioFooterLine: String?
)
