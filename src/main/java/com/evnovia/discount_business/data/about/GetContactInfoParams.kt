/*
 * Holds the parameters for a contact-info query, with all five filters as nullable strings.
 * @SerializedName maps each Kotlin property to a capitalized Gson key. Renaming a property
 * therefore leaves the serialized key unchanged, while editing an annotation changes the key.
 */
package com.evnovia.discount_business.data.about

import com.google.gson.annotations.SerializedName

data class GetContactInfoParams(
    @SerializedName("PhoneTypeFilter") var phoneTypeFilter: String?,
    @SerializedName("InUseFilter") var inUseFilter: String?,
    @SerializedName("CustomerInitiatorFlag") var customerInitiatorFlag: String?,
    @SerializedName("CommunicationModeFlag") var communicationModeFlag: String?,
    @SerializedName("IncludeInternationalCell") var includeInternationalCell: String?)
{
    /**
     * Single-letter code constants. PHONE_TYPE_T and COMMUNICATION_MODE_T share the value "T", so
     * a code alone does not show which group it came from.
     */
    companion object {
        const val PHONE_TYPE_T = "T"
        const val PHONE_TYPE_M = "M"
        const val PHONE_TYPE_L = "L"
        const val COMMUNICATION_MODE_A = "A"
        const val COMMUNICATION_MODE_T = "T"
        const val COMMUNICATION_MODE_F = "F"
        const val COMMUNICATION_MODE_P = "P"
        const val COMMUNICATION_MODE_E = "E"
    }
}
