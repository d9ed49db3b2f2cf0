/*
 * Response body that pairs the inherited BaseResponseData with one CreateForeignAccount payload.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class CreateForeignAccountData(
    val CreateForeignAccount: CreateForeignAccount
) : BaseResponseData()
