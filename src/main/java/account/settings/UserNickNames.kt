/*
 * Groups GeneralData and SubjectData; both are required, non-null properties.
 */
package account.settings

data class UserNickNames(
    val GeneralData: GeneralData,
    val SubjectData: SubjectData
)
