/*
 * Carries a single non-null account number string and nothing else.
 */
package account.settings

data class GetOutOfOfficeParams (
    val AccountNumber : String
)
