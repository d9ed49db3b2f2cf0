/*
 * Holds the state the returned-check wizard steps share and wraps the cache and network calls they
 * make. checksData, stringsSource and solterixResponse must be set before use. The image cache
 * key, the reason texts and the submit parameters are all derived from them. Both submit methods
 * build the same CheckDepositKey and send it asynchronously, and the reply goes to the caller's
 * listener.
 */
package com.evnovia.discount_business.ui.wizards.check_solterix

import android.content.Context
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.loans.CheckImageData
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.network.requests.solterix_returned_check.SolterixReturnedCheckRequest
import com.evnovia.discount_business.ui.itemExpand.checksDataInterface
import com.evnovia.discount_business.utils.InfoTextHelper
import app.content.DropalData
import solterix.response.CheckDepositKey
import solterix.response.SolterixResponse
import wizard.SolbelioViewModel

/**
 * Shared at activity scope, so wizard steps see the same checksData, strings and solterix
 * results.
 */
class CheckSolterixViewModel : SolbelioViewModel() {

    var checksData: checksDataInterface? = null
    var stringsSource: DropalData? = null
    var solterixResponse: SolterixResponse? = null
    var solterixResult: SolterixResponse? = null

    /**
     * The lookup and saveCheckImage use the same check key, so checksData must not change between
     * saving an image and reading it back.
     */
    fun getCheckImageData(): CheckImageData? =
        DiscountApplication.cacheManager.getCheckImage(
            checksData?.interfaceGetCheckKey()
        )

    fun getLegalConditionsText(context: Context): String {
        val text = InfoTextHelper.getInfoText(stringsSource, "LegalConditions.Bullet")
        // An empty looked-up text falls back to the no_info string.
        return text.ifEmpty { context.getString(R.string.no_info) }
    }

    /**
     * With a null reason list or no entries, the check's own reason is returned. One entry returns
     * its comment alone. Three entries A, B and C give "• A\n• B\n• C".
     */
    fun getReturnedReasonText(): String? {
        val defaultText = checksData?.interfaceGetReasonForReturnedCheck()
        return checksData?.reasons()?.reasonEntry?.let { entries ->
            when {
                entries.isEmpty() -> defaultText
                entries.size == 1 -> entries[0].reasonComment
                else -> "• " + entries.joinToString(
                    separator = "\n• ",
                    transform = { it.reasonComment }
                )
            }
        } ?: defaultText
    }

    /**
     * A missing list counts as zero, so the plural title matches the bulleted form from
     * getReturnedReasonText.
     */
    fun getSummaryReasonTitle(context: Context): String =
        if ((checksData?.reasons()?.reasonEntry?.size ?: 0) > 1) {
            context.getString(R.string.check_solterix_summary_returned_reasons)
        } else {
            context.getString(R.string.check_solterix_summary_returned_reason)
        }

    /**
     * A null default becomes an empty string.
     */
    fun getLocalizedText(value: String, defaultValue: String? = ""): String =
        InfoTextHelper.getTextOrDefault(stringsSource, value, defaultValue ?: "")

    /**
     * With no prior solterixResponse the URN is null, and the check data is still attached.
     */
    fun buildSolterixParams(): CheckDepositKey {
        val params = CheckDepositKey(
            URN = solterixResponse?.SolterixReturnedCheck?.SolbelioMode?.URN
        )
        params.setCheckData(checksData)
        return params
    }

    fun submitSolterix(listener: SolterixReturnedCheckRequest.SolterixReturnedCheckRequestListener) {
        val request = SolterixReturnedCheckRequest(listener)
        request.setParams(buildSolterixParams())
        DiscountApplication.networkManager.sendAsync(request)
    }

    fun submitSolterixQuiet(listener: SolterixReturnedCheckRequest.SolterixReturnedCheckRequestListener) {
        // Same request as submitSolterix but built with false as its second argument.
        val request = SolterixReturnedCheckRequest(listener, false)
        request.setParams(buildSolterixParams())
        DiscountApplication.networkManager.sendAsync(request)
    }

    fun openInformationModule(context: Context, listener: InformationRequest.InformationRequestListener) =
        InfoTextHelper().requestInformation(
            InfoTextHelper.ModuleName.CHECK_SOLTERIX_MOUDLE.module,
            listener,
            context
        )

    /**
     * The image is stored under the current check key, where getCheckImageData will look for it.
     */
    fun saveCheckImage(checkImageData: CheckImageData) =
        DiscountApplication.cacheManager.cacheCheckImage(
            checkImageData,
            checksData?.interfaceGetCheckKey()
        )
}
