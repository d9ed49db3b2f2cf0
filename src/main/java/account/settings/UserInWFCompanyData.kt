package account.settings

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Response wrapper whose field name matches the response key it maps.
 */
class UserInWFCompanyData (val IsUserInWFCompany: IsUserInWFCompany): BaseResponseData()
