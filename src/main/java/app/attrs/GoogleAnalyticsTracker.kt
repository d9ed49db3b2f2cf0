package app.attrs

import android.content.Context
import app.analytics.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.PreferencesStore
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.utils.AppLogger
import com.evnovia.discount_business.utils.DateHelper

/**
 * Sends Firebase Analytics events enriched with time, navigation and anonymized user parameters.
 * It keeps per-instance state about the previous page and the previous event key.
 */
class GoogleAnalyticsTracker (context: Context){

    /**
     * Each entry maps to the exact parameter name sent to Firebase. USER_ID and USERID are
     * separate keys that carry the same value.
     */
    enum class AnalyticsParam(var value: String) {
        HOUR("hour"),
        MINUTE("minute"),
        ACTION("action"),
        LC("lc"),
        PROCESS_NAME("processName"),
        CATEGORY("category"),
        ITEM_INFO("itemInfo"),
        CTA_TYPE("CTAtype"),
        CTA_TEXT("CTAtext"),
        CTA_INFO("CTAinfo"),
        MENU_SUB_CATEGORY("menuSubCategory"),
        BUTTON_INFO("buttonInfo"),
        DETAILS("details"),
        DELTA("delta"),
        INTEREST("interest"),
        MAX_AMOUNT("maxAmount"),
        STEP_NUMBER("stepNumber"),
        PROCESS_TYPE("processType"),
        FIRST_STEP_TITLE("firstStepTitle"),
        STEP_TITLE("stepTitle"),
        ACTION_TYPE("actionType"),
        PRODUCT_TYPE("productType"),
        AMOUNT("amount"),
        COUNT("count"),
        METHOD("method"),
        PURPOSE("purpose"),
        FINISH_TYPE("finishType"),
        POPUP_INFO("popupInfo"),
        PAGEKEY("pageKey"),
        PREVIOUSPAGEKEY("previousPageKey"),
        ERROR_CODE("errorCode"),
        ERROR_INFO("errorInfo"),
        USER_ID("user_id"),
        USERID("userid"),
        USERTYPE("userType"),
        NAVIGATION_INFO("navigationInfo"),
        PILOT_NAME("pilotName");

        companion object {
            /**
             * Unknown keys fall back to ACTION rather than failing.
             */
            fun fromKey(key: String): AnalyticsParam {
                return values().firstOrNull { it.value == key } ?: ACTION
            }
        }
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var previousPageKey: String? = null
    private var lastEventKey: String? = null
    private var navigationInfo: String? = null

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The GA CSV is written once, when the tracker is created.
        AppLogger.writeGaCsv(context)
    }

    private fun addUserIdentifiers(analyticsEvent: AnalyticsEvent, context: Context) {

        val pref = PreferencesStore.getInstance(context)
        analyticsEvent.parameters.putString(AnalyticsParam.USERID.value, pref.anonymizedID )
        analyticsEvent.parameters.putString(AnalyticsParam.USER_ID.value, pref.anonymizedID )
    }

    private fun addNavigationInfo(analyticsEvent: AnalyticsEvent){
        val eventKey = analyticsEvent.eventName
        val processName = analyticsEvent.parameters.getString(AnalyticsParam.PROCESS_NAME.value)
        // The single backslash joins event and process, e.g. "transfer" with process "wire" gives
        // "transfer\wire".
        val tmpKey =  if (processName != null) "$eventKey\\$processName" else eventKey
        // screenView events never move the navigation state. Example: the first event "a" sets
        // navigationInfo to "a". The next event "b" then sends navigationInfo "a" and remembers
        // "b". Repeating "b" leaves navigationInfo as "a".
        if (tmpKey != lastEventKey && "screenView" != eventKey) {
            navigationInfo = lastEventKey ?: tmpKey
        }

        // Stays absent until the first non-screenView event has been seen.
        navigationInfo?.let { analyticsEvent.parameters.putString(AnalyticsParam.NAVIGATION_INFO.value, it) }

        if ("screenView" != eventKey)
            lastEventKey = tmpKey
    }

    private fun addTimeParameters(analyticsEvent: AnalyticsEvent){
        analyticsEvent.parameters.putString(AnalyticsParam.HOUR.value, DateHelper.currentHour())
        analyticsEvent.parameters.putString(AnalyticsParam.MINUTE.value, DateHelper.currentMinute())
    }

    /**
     * Only updates the navigation state and sends nothing, so a later sendEvent reports this key
     * as the previous step.
     */
    fun trackEvent(context: Context, event: AnalyticsEvent) {
        if(TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.GOOGLE_ANALYTICS))
            addNavigationInfo(event)
    }

    fun clearPreviousPage() {
        previousPageKey = null
    }

    fun sendEvent(context: Context, event: AnalyticsEvent) {
        // Sends only when a config exists, it enables GA for this context, and the transfer is
        // allowed.
        if (DiscountApplication.cacheManager.getConfig() != null && DiscountApplication.cacheManager.getConfig().isGoogleAnalyticsEnabled(context)) {
            if(TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.GOOGLE_ANALYTICS)) {

                try {
                    event.let { it ->
                        addTimeParameters(it)
                        // Navigation runs before the user ids are added, and its state changes
                        // even if logEvent later fails.
                        addNavigationInfo(it)
                        addUserIdentifiers(it, context)

                        AppLogger.log("GoogleAnalytics", "event = \"${it.eventName}\"", AppLogger.LogType.GA)
                        firebaseAnalytics?.logEvent(it.eventName, it.parameters)

                        it.parameters.keySet().forEach { key ->
                            AppLogger.log("GoogleAnalytics", "$key = \"${it.parameters.get(key)}\"", AppLogger.LogType.GA)
                        }
                        AppLogger.log("GoogleAnalytics", "_____________________________________________", AppLogger.LogType.GA)

                        AppLogger.writeGaEvent(context, it)
                    }
                } catch (e: Exception) {
                    AppLogger.log("GoogleAnalytics", "Google event failed to sent: ${e.message}", AppLogger.LogType.ERROR)
                }
            }
        }
    }

    fun trackScreenView(context: Context, PageKey: String) {
        // The first page seen only records its key. A screenView is sent from the second page
        // onward, carrying the previous page and the current page as LC.
        if(previousPageKey != null) {
            val event = AnalyticsEvent("screenView", null, null)
            previousPageKey?.let { event.addParameter(AnalyticsParam.PREVIOUSPAGEKEY.value,it) }
            event.addParameter(AnalyticsParam.LC.value,PageKey)
            sendEvent(context, event)
        }
        previousPageKey = PageKey
    }


}
