/*
 * Response model wrapping one CreateForeignAccountPermissions value as a BaseResponseData
 * subclass.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignAccountPermissionsData(
    val CreateForeignAccountPermissions: CreateForeignAccountPermissions
): BaseResponseData()
