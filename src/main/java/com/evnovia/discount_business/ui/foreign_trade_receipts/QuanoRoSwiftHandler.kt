package com.evnovia.discount_business.ui.foreign_trade_receipts

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptSwiftData
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoReceiptSwiftRequest
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import kotlinx.coroutines.launch
import app.livedata.ResponseHolder
import app.livedata.ResponseObserver

/**
 * Fetches the SWIFT text for one receipt and opens it in its own screen, or shows an error popup
 * when nothing usable comes back.
 */
class QuanoRoSwiftHandler(
    private val activity: AppCompatActivity,
    private val loadingListener: LoadingListener,
    private val entry: ReceiptsEntry?
) {

    val swiftResult = MutableLiveData<ResponseHolder<ValreRoReceiptSwiftData>>()

    fun buildSwiftText(responseData: ValreRoReceiptSwiftData?): String? {
        var text = ""
        // Null lines and null rows are skipped; each kept row ends with a newline, e.g. rows "A"
        // and "B" give "A\nB\n".
        responseData?.List?.forEach { line ->
            line?.SwiftLine?.forEach { row ->
                if (row != null) {
                    text += row + "\n"
                }
            }
        }
        // Null rather than an empty string, so the caller can treat "no rows" the same as a failed
        // request.
        return if (text.isEmpty()) null else text
    }

    fun sendRequest() {
        loadingListener.showLoading()
        DiscountApplication.networkManager
            .sendAsync(ValreRoReceiptSwiftRequest(swiftResult).apply {
                // A null entry sends a null reference number.
                setParams(entry?.BankRefNo)
            })
        activity.lifecycleScope.launch {
            // Registered after the request is sent; the observer is removed on success or failure,
            // so each call handles only one response.
            swiftResult.observe(activity, ResponseObserver(SwiftRequestCallback()))
        }
    }

    fun showErrorPopup() =
        GenericPopupFragment.PopupBuilder(activity)
            .setTitleRes(R.string.general_error_title)
            .setMessageRes(R.string.error_obtaining_information)
            .setRightButtonRes(R.string.confirm)
            .build()
            .showDialog(activity.supportFragmentManager)

    fun onSwiftResponse(res: ValreRoReceiptSwiftData?) {
        val swiftText = buildSwiftText(res)
        if (swiftText != null) {
            activity.startActivity(
                Intent(activity, ValreRoReceiptSwiftActivity::class.java).apply {
                    putExtra("Swift_Text", swiftText)
                }
            )
        } else {
            showErrorPopup()
        }
    }

    inner class SwiftRequestCallback : ResponseObserver.ResultListener<ValreRoReceiptSwiftData> {
        override fun onFail(e: BaseResponseData.DiscountResponseError?, res: ValreRoReceiptSwiftData?) {
            // Removing observers here keeps a later sendRequest from firing this callback again
            // for the old result.
            swiftResult.removeObservers(activity)
            loadingListener.hideLoading()
            showErrorPopup()
        }

        override fun onSuccess(res: ValreRoReceiptSwiftData?) {
            loadingListener.hideLoading()
            swiftResult.removeObservers(activity)
            this@QuanoRoSwiftHandler.onSwiftResponse(res)
        }
    }

    interface LoadingListener {
        fun showLoading()
        fun hideLoading()
    }

}
