package app.quadedex

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deposit2.QuadeDexEntry
import app.deposit2.QuadeDexResponse
import app.livedata.ResponseHolder
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.network.requests.businessCaseDeclaration.BusinessCaseCustomerViewQuadeDexRequest
import com.evnovia.discount_business.ui.BaseLobby.SearchCriteria
import deposit.DepositStatementRequest
import java.util.ArrayList

/**
 * The deposit statement lobby's data, kept for the activity: the statement responses (one shared
 * LiveData), the entries last loaded and the lobby's search criteria.
 */
class QuadeDexViewModel : ViewModel() {

    private val quadeDexData: MutableLiveData<ResponseHolder<QuadeDexResponse>> = MutableLiveData()
    private var cachedEntries: List<QuadeDexEntry>? = null
    private var searchCriteria: ArrayList<SearchCriteria> = ArrayList()

    fun quadeDexData(): MutableLiveData<ResponseHolder<QuadeDexResponse>> = quadeDexData

    /** The statement of the current account for the server's default period. */
    fun fetchQuadeDex(): MutableLiveData<ResponseHolder<QuadeDexResponse>> =
        sendStatementRequest(DepositStatementRequest(DiscountApplication.cacheManager.currentAccountId))

    /** The statement of the current account between the two dates. */
    fun searchQuadeDex(fromDate: String, toDate: String): MutableLiveData<ResponseHolder<QuadeDexResponse>> =
        sendStatementRequest(DepositStatementRequest(DiscountApplication.cacheManager.currentAccountId, fromDate, toDate))

    private fun sendStatementRequest(params: DepositStatementRequest): MutableLiveData<ResponseHolder<QuadeDexResponse>> {
        val request = BusinessCaseCustomerViewQuadeDexRequest(quadeDexData)
        request.setParams(params)
        DiscountApplication.networkManager.sendAsync(request)
        return quadeDexData
    }

    fun cacheEntries(entries: List<QuadeDexEntry>) {
        cachedEntries = entries
    }

    fun cachedEntries(): List<QuadeDexEntry>? = cachedEntries

    fun searchCriteria(): ArrayList<SearchCriteria> = searchCriteria

    fun replaceSearchCriteria(criteria: ArrayList<SearchCriteria>) {
        searchCriteria = criteria
    }

    /** The barcode prefixes that name the deposit types, in the order of R.array.barcodes_array. */
    fun depositTypeCodes(context: Context): Array<String> =
        context.resources.getStringArray(R.array.barcodes_array)
}
