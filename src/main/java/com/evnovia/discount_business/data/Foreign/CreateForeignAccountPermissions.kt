/*
 * Carries nine String fields about creating a foreign account, all non-null; none is parsed or
 * checked here, so callers interpret their values.
 */
package com.evnovia.discount_business.data.Foreign

data class CreateForeignAccountPermissions(
    val AccountTrack: String,
    val AccountTrackTaarif: String,
    val AccountTrackTaarifURL: String,
    val BusinessDayFlag: String,
    val IsCompany: String,
    val IsCompanyWF: String,
    val PermissionForCreate: String,
    val SingleOwnerFlag: String,
    val SingleSignatureFlag: String
)
