package foreigntransfer

/**
 * Path inputs of the foreign transfer field setup request: currency code, then country code.
 */
data class FieldSetupParams(val curr: String?, val country: String?)
