package com.evnovia.discount_business.data.transfers

 /**
  * Webservices - FilteredBankList
  * Contains a list of bank objects resulted from a search
  *
  * @param BankList A list of bank objects, including their code and description
  */
data class FilteredBankList(
    val BankList: BankList
)
