/*
 * Wraps one nullable line of text held in a text block list.
 */
package gov.elvevo

data class SolbelioText(
    val SolbelioTextLine: String?
)
