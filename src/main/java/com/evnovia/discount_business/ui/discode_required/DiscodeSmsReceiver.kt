/*
 * Receives the SMS Retriever broadcast and turns it into one of two listener calls: a six-digit
 * code pulled from the message text, or a failure. A success status leads to parsing. A timeout,
 * any other status, or a missing status ends in onSmsRetrievalFailed.
 */
package com.evnovia.discount_business.ui.discode_required

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class DiscodeSmsReceiver(private val listener: DiscodeListener) : BroadcastReceiver() {

    companion object {
        private val LOG_TAG = "DiscodeBroadcastReceiver"
    }

    interface DiscodeListener {
        fun onSmsRetrievalFailed()
        fun onDiscodeReceived(discode: String)
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // Other broadcast actions and a null intent are ignored, and the listener is not called.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE).toString()
                    Log.e(LOG_TAG, "message Received")
                    // Needs at least one non-digit followed by exactly six digits. "Code: 1234567"
                    // yields "123456" because the trailing .* absorbs the extra digit. "123456 is
                    // your code" has no match because no non-digit comes before the digits.
                    val discodePattern = "[\\D]+(\\d{6}).*".toRegex()
                    val result = discodePattern.find(message)
                    val discode: String = if (result != null && result.groupValues.size > 1) {
                        val digitsOnly = result.groupValues[1]
                        if (TextUtils.isDigitsOnly(digitsOnly)) {
                            Log.i(LOG_TAG, "discode entered")
                            digitsOnly
                        } else {
                            Log.e(LOG_TAG, "discode does not match pattern")
                            ""
                        }
                    } else {
                        Log.e(LOG_TAG, "No discode found in message")
                        ""
                    }
                    // An empty discode marks both no-match branches above, so either one ends in
                    // onSmsRetrievalFailed.
                    if (discode.isEmpty()) {
                        Log.e("TAG", "discode is empty call onRetrievedMessageFailed")
                        listener.onSmsRetrievalFailed()

                    }else{
                        listener.onDiscodeReceived(discode)
                    }

                }

                CommonStatusCodes.TIMEOUT -> {
                    listener.onSmsRetrievalFailed()
                    Log.e(LOG_TAG, "SmsRetriever timeout")

                }

                else -> {
                    // Covers any other status code and also a null status, since a failed cast to
                    // Status makes statusCode null.
                    listener.onSmsRetrievalFailed()
                }
            }
        }
    }


}
