package com.evnovia.discount_business.data.about

/**
 * All filters are mutable nullable strings; the companion constants give their single-letter
 * values.
 */
data class GetContactInfoParams(
    var PhoneTypeFilter: String?,
    var InUseFilter: String?,
    var CustomerInitiatorFlag: String?,
    var CommunicationModeFlag: String?,
    var IncludeInternationalCell: String?)
{
    companion object {
        /**
         * Phone type codes for PhoneTypeFilter; values are single letters, not enums.
         */
        const val PHONE_TYPE_T = "T"
        const val PHONE_TYPE_M = "M"
        const val PHONE_TYPE_L = "L"
        /**
         * Communication mode codes for CommunicationModeFlag; T also appears as a phone type.
         */
        const val COMMUNICATION_MODE_A = "A"
        const val COMMUNICATION_MODE_T = "T"
        const val COMMUNICATION_MODE_F = "F"
        const val COMMUNICATION_MODE_P = "P"
        const val COMMUNICATION_MODE_E = "E"
    }
}
