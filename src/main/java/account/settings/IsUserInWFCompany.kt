package account.settings

/**
 * Both flags arrive as strings, so callers compare text rather than booleans.
 */
data class IsUserInWFCompany (
    val IsUserSigner : String,
    val IsWF : String
)
