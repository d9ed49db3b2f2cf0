/*
 * Holds text entries; the list itself and each entry may be null.
 */
package gov.elvevo

data class SolbelioTextBlockList(
    val SolbelioTextList: List<SolbelioText?>?
)
