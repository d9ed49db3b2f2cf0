package com.evnovia.discount_business.data.transfers

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Webservices - FilteredBankListData
 * Contains a list of matching banks after a bank search
 *
 * @param FilteredBankList A list of bank objects, including their code and description
 */
data class FilteredBankListData(
    val FilteredBankList: FilteredBankList
) : BaseResponseData()
