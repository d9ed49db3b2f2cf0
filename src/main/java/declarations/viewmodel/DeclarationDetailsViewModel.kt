/*
 * Loads the details of one selected deposit declaration and answers questions about it for the
 * screen. Callers set declaration first, then call a request method, which builds a request around
 * one of the three LiveData holders, fills its parameters from declaration and the current account
 * id, and sends it asynchronously. The same holder is returned, so the caller observes the result
 * as it arrives. hasFakeItems reads the declarationDetails result, so it answers only after that
 * response is stored.
 */
package declarations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deposit2.AccountDeposit
import app.deposit2.DepositReportRequest
import app.deposit2.QuadeDexEntry
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData
import com.evnovia.discount_business.data.declarations.GetBillEnvelopeDetailsData
import com.evnovia.discount_business.data.declarations.GetCheckEnvelopesDetailsData
import com.evnovia.discount_business.network.requests.DeclaresActions.GetNewBillsEnvelopesDetailsRequest
import com.evnovia.discount_business.network.requests.businessCaseDeclaration.BusinessCaseViewDeclarationDetailsRequest
import com.evnovia.discount_business.network.requests.businessCaseDeclaration.GetNewCheckEnvelopesDetailsRequest
import app.quadedex.QuadeDexHelper
import app.quadedex.QuadeDexHelper.DepositRecordType

open class DeclarationDetailsViewModel : ViewModel() {

    /**
     * Source of every request parameter and of the record type and status code; when null,
     * requests send empty strings.
     */
    var declaration: QuadeDexEntry? = null
    var paymentType: DepositRecordType? = null

    /**
     * Each holder is handed to its request object and also returned by its request method, so both
     * refer to the same instance.
     */
    val declarationDetails: MutableLiveData<ResponseHolder<DeclarationDetailsData>> = MutableLiveData()
    val checkEnvelopeDetails: MutableLiveData<ResponseHolder<GetCheckEnvelopesDetailsData>> = MutableLiveData()
    val billEnvelopeDetails: MutableLiveData<ResponseHolder<GetBillEnvelopeDetailsData>> = MutableLiveData()

    /**
     * Only a blank value or exactly "0" counts as empty, so "00" counts as a quantity.
     */
    private fun isEmptyOrZero(value: String?) = value.isNullOrBlank() || value == "0"

    /**
     * Null while there is no details data or response; otherwise true if any of the ten quantity
     * fields is nonempty, e.g. only qtyFakeItem5 = "3" gives true.
     */
    fun hasFakeItems(): Boolean? {
        declarationDetails.value?.data?.let { data ->
            data.response?.let { response ->
                return !isEmptyOrZero(response.qtyFakeItem200)
                        || !isEmptyOrZero(response.qtyFakeItem100)
                        || !isEmptyOrZero(response.qtyFakeItem50)
                        || !isEmptyOrZero(response.qtyFakeItem20)
                        || !isEmptyOrZero(response.qtyFakeItem10)
                        || !isEmptyOrZero(response.qtyFakeItem5)
                        || !isEmptyOrZero(response.qtyFakeItem2)
                        || !isEmptyOrZero(response.qtyFakeItem1)
                        || !isEmptyOrZero(response.qtyFakeItem050)
                        || !isEmptyOrZero(response.qtyFakeItem010)
            }
        }
        return null
    }

    // Cash is always editable; checks and coupons depend on the declaration status code.
    fun isEditable(): Boolean {
        return when (QuadeDexHelper.toRecordType(declaration?.recordType)) {
            DepositRecordType.CASH -> true
            // let runs even on null, so a null declaration gives a null code, which matches
            // neither "02" nor "16" and yields false.
            DepositRecordType.CHECKS -> declaration?.declarationStatusCode.let { it == "02" || it == "16" }
            DepositRecordType.COUPONS -> declaration?.declarationStatusCode.let { it == "02" }
            else -> false
        }
    }

    fun requestBillEnvelopeDetails(): MutableLiveData<ResponseHolder<GetBillEnvelopeDetailsData>> {
        val request = GetNewBillsEnvelopesDetailsRequest(billEnvelopeDetails)
        // Uses the deposit number, while the other two requests use the envelope number.
        val params = AccountDeposit(
            DiscountApplication.cacheManager.currentAccountId,
            declaration?.depositNumber ?: ""
        )

        request.setParams(params)
        // Returns at once; the response reaches billEnvelopeDetails later.
        DiscountApplication.networkManager.sendAsync(request)

        return billEnvelopeDetails
    }

    fun requestCheckEnvelopeDetails(): MutableLiveData<ResponseHolder<GetCheckEnvelopesDetailsData>> {
        val request = GetNewCheckEnvelopesDetailsRequest(checkEnvelopeDetails)
        val params = DepositReportRequest(
            DiscountApplication.cacheManager.currentAccountId,
            declaration?.envelopeNum?.toString() ?: "",
            declaration?.reportDate ?: "",
            declaration?.branchReport ?: ""
        )

        request.setParams(params)
        DiscountApplication.networkManager.sendAsync(request)

        return checkEnvelopeDetails
    }

    fun requestDeclarationDetails(): MutableLiveData<ResponseHolder<DeclarationDetailsData>> {
        val request = BusinessCaseViewDeclarationDetailsRequest(declarationDetails)

        // Only the envelope number is sent, as a string.
        request.setParams(declaration?.envelopeNum?.toString() ?: "")
        DiscountApplication.networkManager.sendAsync(request)

        return declarationDetails
    }

    companion object

}
