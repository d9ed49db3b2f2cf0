package fieldsetup

import com.google.gson.annotations.SerializedName

/**
 * One field setup row. trans is "I" (stored inquiry) or "A"; the other fields say how each input
 * is treated: "M" mandatory, "O" optional, "P" not offered.
 */
class FieldSetupBlock(
    @SerializedName("Trans") val trans: String?,
    @SerializedName("Swift") val swift: String?,
    @SerializedName("NatID") val natid: String?,
    @SerializedName("NatMsg") val natmsg: String?,
    @SerializedName("Account") val account: String?,
    @SerializedName("Iban") val iban: String?,
    val CORR: String?
)
