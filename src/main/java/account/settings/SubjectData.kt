/*
 * Holds a non-null list of SubjectEntry values under the property SubjectEnrty.
 */
package account.settings

data class SubjectData(
    val SubjectEnrty : List<SubjectEntry>
)
