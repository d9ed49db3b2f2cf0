/*
 * Response data extending BaseResponseData; Gson maps the IsUserInWFCompany key onto
 * isUserInWFCompany.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData
import com.google.gson.annotations.SerializedName

class UserInWFCompanyData (@SerializedName("IsUserInWFCompany") val isUserInWFCompany: IsUserInWFCompany): BaseResponseData()
