/*
 * Checks an email typed into the view and submits it through the view model, with a loading state
 * shown until the server answers. onSubmit either rejects the input or starts the update.
 * UpdateEmailCallback then hides loading and dismisses the view in both outcomes. On success it
 * first posts true to phoneUpdatedEvent and sends an event through BannerManager.
 */
package com.evnovia.discount_business.ui.my_profile.my_account_lobby

import android.content.Context
import android.text.InputFilter
import android.util.Patterns
import androidx.lifecycle.LifecycleOwner
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.about.AboutData
import com.evnovia.discount_business.ui.login.BannerManager
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.utils.TextInputFilters

class EmailUpdatePresenter(
    private val context: Context?,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: EmailUpdateView,
    private val viewModel: ExpandLinkedAccViewModel
) {
    /**
     * Three filters are applied in the order listed; the nullable array type is never used, since
     * neither the array nor any element is null.
     */
    fun getInputFilters(): Array<InputFilter?>? {
        return arrayOf(
            TextInputFilters.emailCharFilter(),
            TextInputFilters.alphanumericFilter(),
            TextInputFilters.emailFilter()
        )
    }

    fun onSubmit() {
        val email = listener.getEmail()
        if (isValidEmail(email)) {
            submitEmail(email)
        } else {
            listener.showInvalidEmail()
        }
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        return !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun submitEmail(email: String) {
        listener.showLoading()
        // If updatePhone returns null, nothing is observed and no callback runs, so the loading
        // shown just above is not hidden here.
        viewModel.updatePhone("", email)?.observe(
            lifecycleOwner,
            ResponseObserver(UpdateEmailCallback())
        )
    }

    interface EmailUpdateView {
        fun getEmail(): String
        fun showInvalidEmail()
        fun dismiss()
        fun showLoading()
        fun hideLoading()

        fun showError(message: String)
    }

    inner class UpdateEmailCallback : ResponseObserver.ResultListener<AboutData> {
        override fun onSuccess(response: AboutData?) {
            listener.hideLoading()
            viewModel.phoneUpdatedEvent().postValue(true)
            BannerManager.sendRtmEvent(context, "Finish", "Email_Update", null, false)
            listener.dismiss()
        }

        override fun onFail(error: DiscountResponseError?, response: AboutData?) {
            listener.hideLoading()
            var errorMessage: String? = error?.msgText
            // equals on a null returnedCode is false, so a missing error keeps the server text; if
            // msgText is also null, no error is shown, but the view is still dismissed.
            val isErrorUpdate = error?.returnedCode.equals("T1000377")
            if (isErrorUpdate) errorMessage = context?.getString(R.string.erorr_update)
            errorMessage?.let { listener.showError(it) }
            listener.dismiss()
        }
    }
}
