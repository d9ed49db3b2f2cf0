/*
 * Hosts a RenewPasswordFragment that changes the password and reports the outcome to the calling
 * activity through its result. Credentials from the intent extras go to the fragment together with
 * a PasswordChangeCallback. On success a popup is shown, and closing it returns RESULT_OK with the
 * login data and new password. Back and the leading image both finish with RESULT_CANCELED.
 */
package com.evnovia.discount_business.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.session.LoginRequestData
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import app.databinding.FrameImageBinding
import tracing.ClickTracer

class ChangePasswordActivity : AppCompatActivity() {
    companion object

    private lateinit var binding: FrameImageBinding
    private lateinit var pass: String
    private lateinit var id: String
    private lateinit var discode: String

    /**
     * With the fragment on the back stack, super may only pop it; the explicit finish still closes
     * the screen in one press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        // A missing extra becomes the string "null" rather than failing, so each lateinit field is
        // always set before use.
        pass = intent.extras?.get("changePasswordPass").toString()
        id = intent.extras?.get("changePasswordID").toString()
        discode = intent.extras?.get("changePasswordDiscode").toString()

        val popupFragment = supportFragmentManager.beginTransaction()
                .addToBackStack("")
        val fragment = RenewPasswordFragment.newInstance(id, discode, PasswordChangeCallback(), pass)
        popupFragment.add(R.id.change_password_fragment, fragment, RenewPasswordFragment.TAG)
        // commit throws once state is saved, so commitAllowingStateLoss is used only in that case.
        if (supportFragmentManager.isStateSaved)
            popupFragment.commitAllowingStateLoss()
        else
            popupFragment.commit()

        binding.leadingImage.setOnClickListener(View.OnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } finally {
                ClickTracer.onClickExit()
            }
        })
    }

    internal inner class PasswordChangeCallback : RenewPasswordFragment.PasswordRenewCallback {
        override fun onPasswordRenewed(newPassword: String, renewPasswordInfoData: LoginRequestData) {

            val dialog = GenericPopupFragment.PopupBuilder(this@ChangePasswordActivity)
                    .setIcon(R.drawable.ic_green_approval)
                    .setMessageRes(R.string.change_pass_success)
                    .setRightButtonRes(R.string.end)
                    .build()

            // The result is sent only from this dialog's callbacks, so the activity stays open
            // until the popup is answered or dismissed.
            dialog.setListener(SuccessDialogCallback(renewPasswordInfoData, newPassword))
            dialog.showDialog(supportFragmentManager)

        }
    }

    internal inner class SuccessDialogCallback( private val renewData: LoginRequestData,
                                                private val newPassword: String) : GenericPopupFragment.PopupCallback {

        /**
         * The results are written into the activity's own launch intent, which is then returned as
         * the result data.
         */
        override fun onRightClick() {
            intent.putExtra("changePassLoginData", renewData)
            intent.putExtra("changePasswordPass", newPassword)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        override fun onLeftClick() {
            // not in use
        }

        override fun onPopupCancelled() {
            // Dismissing the success dialog acts like the end button, so the changed password
            // is still reported back.
            onRightClick()
        }
    }
}
