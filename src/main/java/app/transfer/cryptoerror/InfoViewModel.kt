/*
 * Holds the content response from a Dropal request and answers lookups against it by title.
 * requestDropal sends the request asynchronously, and the request is given response to fill. Both
 * lookups return null until data arrives or when no item has the title.
 */
package app.transfer.cryptoerror

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.network.requests.dropal.DropalRequest
import app.livedata.ResponseHolder
import app.content.DropalData
import app.content.Link

class InfoViewModel : ViewModel() {

    val response = MutableLiveData<ResponseHolder<DropalData>>()
    var ready: Boolean = false

    fun requestDropal() {
        DropalRequest(response).apply {
            setParams("OSH_TRANSACTION_ALTAMIRA")
        }.let {
            DiscountApplication.networkManager.sendAsync(it)
        }
    }

    /**
     * With duplicate titles, the first matching item wins.
     */
    fun findTextByTitle(title: String): String? = response.value?.data?.informationData?.info?.let { item ->
        item.find { title == it!!.title }?.text
    }

    fun findLinkByTitle(title: String): Link? {
        return response.value?.data?.informationData?.info?.find { title == it!!.title }?.link
    }
}
