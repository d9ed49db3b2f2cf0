/*
 * Starts Glassbox session recording for the app and logs the SDK's session lifecycle. start()
 * first registers the inner callback, then builds startup settings from the given context. Those
 * settings use the network manager's base server URL as the report URL and an app id picked from
 * four constants by production flag and bank. Only GlassboxRecordingException is caught; it is
 * logged, and any other exception reaches the caller.
 */
package app.attrs

import android.content.Context
import android.util.Log
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.SessionCallback
import com.soltefen.mobile.StartupSettings
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import com.evnovia.discount_business.DiscountApplication

class GlassboxTracker {

    private val tag = "Glassbox"

    private val appIdDiscount = "YOUR_GLASSBOX_APP_ID_DISCOUNT"
    private val appIdOther = "YOUR_GLASSBOX_APP_ID_OTHER"
    private val appIdDiscountTest = "YOUR_GLASSBOX_APP_ID_DISCOUNT_TEST"
    private val appIdTest = "YOUR_GLASSBOX_APP_ID_TEST"

    // Picks the Glassbox app id by environment and by bank
    private val appId: String
        get() {
            // Any bank other than Discount falls into the Other or Test id.
            val isDiscount = DiscountApplication.bankDetails.bank == BankDetails.Bank.Discount
            // Example: a non-production build for a non-Discount bank yields appIdTest; a
            // production Discount build yields appIdDiscount.
            return if (DiscountApplication.isProduction())
                if (isDiscount) appIdDiscount else appIdOther
            else
                if (isDiscount) appIdDiscountTest else appIdTest
        }

    fun start(context: Context) {
        try {
            // The callback is registered before Glassbox.start, so it is in place when the session
            // begins.
            Glassbox.setSessionCallback(GlassboxSessionCallback())
            Glassbox.start(
                StartupSettings.StartupSettingsBuilder.aSettingsBuilder()
                    .withApplicationCtx(context)
                    .withReportUrl(DiscountApplication.networkManager.baseServerUrl)
                    .withAppId(appId)
                    .build()
            )
            Log.d("GB", "GB execution success")
        } catch (exception: GlassboxRecordingException) {
            Log.e("GB", "GB execution exception", exception)
        }
    }

    /**
     * Inner so it can reuse the outer tag; each hook only writes a debug log line.
     */
    inner class GlassboxSessionCallback : SessionCallback {

        override fun onSessionInitialized() {
            Log.d(tag, "onSessionInitialized")
        }

        override fun onConfigurationUpdated(configuration: Map<String, Any>?) {
            Log.d(tag, String.format("onConfigurationUpdated, configuration=%s", configuration))
        }

        override fun onSessionStarted(configuration: Map<String, Any>?) {
            Log.d(tag, String.format("onSessionStarted, configuration=%s", configuration))
        }

        /**
         * Only the configuration is logged; the description is not included.
         */
        override fun onSessionExcluded(
            description: String?,
            configuration: Map<String, Any>?
        ) {
            Log.d(
                tag,
                String.format("onSessionExcluded, configuration=%s", configuration)
            )
        }

        override fun onSessionStopped() {
            Log.d(tag, "onSessionStopped")
        }

        /**
         * Neither the description here nor the throwable below is written to the log.
         */
        override fun onSessionWarning(description: String?) {
            Log.d(tag, "onSessionWarning")
        }

        override fun onSessionFailed(problemDetails: Throwable?) {
            Log.d(tag, "onSessionFailed")
        }
    }
}
