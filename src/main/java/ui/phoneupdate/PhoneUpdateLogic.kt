/*
 * Checks the two phone numbers entered in the dialog, asks the shared view model to update the
 * phone and reports back through PhoneUpdateView. submit reads both fields and validates them,
 * stopping at the first failure and marking the offending field. After that, requestUpdate shows
 * loading and observes the returned LiveData under the given lifecycle owner. Success posts
 * phoneUpdatedEvent and closes with true. Failure shows a popup whose approve button or
 * cancellation closes with false.
 */
package ui.phoneupdate

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.about.AboutData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.login.BannerManager
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.views.GenericPopupFragment

class PhoneUpdateLogic(private val context: Context?, private val lifecycleOwner: LifecycleOwner,
                       private val listener: PhoneUpdateView, private val viewModel: ExpandLinkedAccViewModel) {

    fun submit() {
        val phone = listener.getPhone()
        val reenterPhone = listener.getReEnteredPhone()
        // validatePhones has already shown the error and field state, so nothing is requested.
        if (!validatePhones(phone, reenterPhone))
            return

        requestUpdate(phone)
    }

    private fun validatePhones(mobilePhone: String, reMobilePhone: String): Boolean {
        // The length test comes first and || short-circuits, so the substring calls in the prefix
        // and suffix checks only see 10-character strings.
        if(mobilePhone.length != 10 || !isPrefixValid(mobilePhone) || !isSuffixValid(mobilePhone)) {
            listener.showError(context?.resources?.getString(R.string.phone_error3))
            listener.setPhoneErrorState(context?.let {
                ContextCompat.getColor(it, R.color.carnation)
            })
            return false
        } else if (reMobilePhone.length != 10 || mobilePhone != reMobilePhone) {
            listener.showError(context?.resources?.getString(R.string.re_phone_error3))
            listener.setPhoneValidState()
            listener.setReEnterErrorState(context?.let {
                ContextCompat.getColor(it, R.color.carnation)
            })
            return false
        }
        return true
    }

    private fun isPrefixValid(mobilePhone: String): Boolean {
        val phonesPrefix = context?.resources?.getStringArray(R.array.phones_prefix)
        // The first three characters must equal one entry of the phones_prefix array; the !! below
        // throws if the context is null.
        val prefix = mobilePhone.substring(0, 3)
        for (item in phonesPrefix!!) {
            if (prefix == item)
                return true
        }
        return false
    }

    private fun isSuffixValid(mobilePhone: String): Boolean {
        // "0521234567" leaves "1234567", which passes, while "0521230567" fails because of its 0.
        val str = mobilePhone.substring(3)
        return str.length == 7 && !str.contains("0") // no 0 and exactly 7 digits after the prefix
    }

    private fun requestUpdate(phone: String) {
        listener.showLoading()
        // The second argument is an empty string, and ?. skips observing when updatePhone returns
        // null.
        viewModel.updatePhone(phone, "")?.observe(lifecycleOwner, ResponseObserver(UpdateCallback()))
    }

    interface PhoneUpdateView {
        fun showLoading()
        fun showError(message: String?)
        fun dismissWithResult(result: Boolean)
        fun getPhone(): String
        fun getReEnteredPhone(): String
        fun setPhoneValidState()
        fun setPhoneErrorState(color: Int?)
        fun setReEnterErrorState(color: Int?)
        fun hideLoading()
    }

    /**
     * Success hides loading, posts true to the shared event, sends the Finish/Phone_Update event
     * and closes with true.
     */
    inner class UpdateCallback : ResponseObserver.ResultListener<AboutData> {
        override fun onSuccess(data: AboutData?) {
            listener.hideLoading()
            viewModel.phoneUpdatedEvent().postValue(true)
            BannerManager.sendRtmEvent(context, "Finish", "Phone_Update", null, false)
            listener.dismissWithResult(true)
        }

        /**
         * The error details are ignored; a fixed message is shown, and the dialog stays open until
         * the popup is answered.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: AboutData?) {
            listener.hideLoading()
            val errorString = context?.resources?.getString(R.string.erorr_update)
            showErrorPopup(errorString)
        }
    }

    private fun showErrorPopup(message: String?) {
        val builder = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_error_icon)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)

        val popup = builder.build()
        popup.setListener(PopupCallback())
        // The cast requires the context to be a BaseActivity, or it throws ClassCastException.
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * The left button does nothing, while the right button or cancelling closes the dialog with
     * false.
     */
    inner class PopupCallback : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() { }
        override fun onRightClick() = listener.dismissWithResult(false)
        override fun onPopupCancelled() = listener.dismissWithResult(false)
    }
}
