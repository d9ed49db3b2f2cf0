/*
 * Drives the phone step of a cardless cash withdrawal: it picks which phone to show and sends the
 * pre-personal request before the wizard moves on. loadPhones observes the view model's fetch
 * through MoneyOrderPrePersonalListener. On success that listener sets viewModel.ready and calls
 * goToNextStep. On failure it shows an error popup, and closing the popup either goes back or
 * finishes. Both outcomes dismiss progress and remove this lifecycle owner's observers from
 * bsPrePersonalData.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.livedata.ResponseObserver
import cardless.atm.CardlessWithdrawViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import moneyorder.MoneyOrderPersonalData

/**
 * Handles the pre-personal request and the default phone selection of the cash withdraw phone step.
 */
class CashWithdrawLogic(
    private val context: Context?,
    private val listener: CashWithdrawCallback,
    private val viewModel: CardlessWithdrawViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    interface CashWithdrawCallback {
        fun onPhoneChosen(phone: String)
        fun goToNextStep()
        fun finish()
        fun dismissProgress()
        fun goBack()
    }

    fun loadPhones() {
        viewModel.fetchBsPrePersonal(true).observe(lifecycleOwner, ResponseObserver(MoneyOrderPrePersonalListener()))
    }

    /**
     * Reports customerPhone only when it is non-empty and found in tags; a null, empty or unknown
     * phone falls back to tags[0]. Because every fallback reads tags[0], tags must hold at least
     * one entry.
     */
    fun selectDefaultPhone() {
        viewModel.customerPhone?.also {
            if (it.isEmpty())
                listener.onPhoneChosen(viewModel.tags[0])
            else {
                if (viewModel.tags.contains(it))
                    listener.onPhoneChosen(it)
                else listener.onPhoneChosen(viewModel.tags[0])
            }
        } ?: run {
            listener.onPhoneChosen(viewModel.tags[0])
        }
    }

    /**
     * True only with two or more tags. The step fragment uses this to decide whether to show the
     * picker icon.
     */
    fun hasMultiplePhones() = viewModel.tags.size > 1

    inner class MoneyOrderPrePersonalListener : ResponseObserver.ResultListener<MoneyOrderPersonalData> {

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: MoneyOrderPersonalData?) {
            listener.dismissProgress()
            viewModel.bsPrePersonalData.removeObservers(lifecycleOwner)
            // A null error shows the generic message, and closing the popup finishes the activity.
            if (error == null)
                showDialog(context?.getString(R.string.cash_withdraw_simulation_general_error), false)
            else {
                // Codes RET011103, RET011106, RET011107 and RET011108 show the server text and go
                // back on close. RET011105 shows the generic message and finishes. Any other code
                // shows the server text and finishes.
                when (error.returnedCode) {
                    "RET011103" -> showDialog(error.msgText, true)
                    "RET011105" -> {
                        showDialog(context?.getString(R.string.cash_withdraw_simulation_general_error), false)
                    }
                    "RET011108" -> showDialog(error.msgText, true)
                    "RET011107" -> showDialog(error.msgText, true)
                    "RET011106" -> showDialog(error.msgText, true)
                    else -> showDialog(error.msgText, false)
                }
            }
            Log.e(MoneyOrderPrePersonalListener::class.java.simpleName,
                    "MoneyOrderPrePersonalListener fail : ${error?.msgText}")
        }

        override fun onSuccess(data: MoneyOrderPersonalData?) {
            listener.dismissProgress()
            viewModel.bsPrePersonalData.removeObservers(lifecycleOwner)
            // ready is true only when isWF equals "Y"; null data or a null flag gives false.
            data?.personalMoneyOrder?.isWF.also {
                viewModel.ready = it == "Y"
            }
            listener.goToNextStep()
        }
    }

    /**
     * Both the right button and cancelling route to handleDismiss. A true flag calls goBack and a
     * false flag calls finish; the left button does nothing.
     */
    inner class DismissListener(private val finishOnDismiss: Boolean) : GenericPopupFragment.PopupCallback {

        override fun onRightClick() {
            handleDismiss()
        }

        override fun onPopupCancelled() {
            handleDismiss()
        }

        fun handleDismiss() {
            if (finishOnDismiss)
                listener.goBack()
            else listener.finish()
        }
        override fun onLeftClick() {}
    }

    /**
     * The cast requires the context to be a BaseActivity. A null context makes getString return
     * null, so the popup gets a null message.
     */
    private fun showDialog(message : String?, finishOnDismiss: Boolean) {
        listener.dismissProgress()
        GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_mo_error)
                .setMessage(message)
                .setRightButtonRes(R.string.confirm)
                .build().also {
                    it.setListener(DismissListener(finishOnDismiss))
                    it.showDialog((context as BaseActivity).supportFragmentManager)
                }

    }


}
