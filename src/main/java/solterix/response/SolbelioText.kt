/*
 * One body text line of a Solbelio block; the line may be absent.
 */
package solterix.response

data class SolbelioText(
        val SolbelioTextLine: String?
)
