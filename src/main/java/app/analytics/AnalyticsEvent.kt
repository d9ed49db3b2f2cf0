/*
 * Collects Google Analytics parameters for one event in a single Bundle. The constructor seeds
 * action and lc. initGoogleAnalyticsData adds the category and process name and builds the base lc
 * path. Both addLcParam overloads then rewrite lc from that base, so initGoogleAnalyticsData
 * should run before either of them; otherwise the base is empty.
 */
package app.analytics

import android.os.Bundle
import app.attrs.GoogleAnalyticsTracker

/**
 * Таксономия события GA
 *
 * @param eventName - Событие
 * @param action - Действие
 * @param lc - Location/context.
 */
class AnalyticsEvent(var eventName: String, var action: String? = null, var lc: String? = null) {
    /**
     * Every method writes into this Bundle, so a later put under the same key replaces the earlier
     * value.
     */
    val parameters = Bundle()
    /**
     * Базовый lc param для возможности его дополнения
     */
    private var baseLcParam: String = ""

    /**
     * Only non-null constructor arguments become parameters.
     */
    init {
        action?.let {
            parameters.putString(GoogleAnalyticsTracker.AnalyticsParam.ACTION.value, it)
        }
        lc?.let {
            parameters.putString(GoogleAnalyticsTracker.AnalyticsParam.LC.value, it)
        }
    }

    /**
     * Replaces lc instead of appending to it: with base "pay/open", calling this twice with
     * "confirm" still gives "pay/open/confirm".
     */
    fun addLcParam(lc: String?) {
        parameters.putString(GoogleAnalyticsTracker.AnalyticsParam.LC.value,
                baseLcParam + if (lc == null) "" else "/$lc")
    }

    fun addParameter(key: String, value: String) {
        parameters.putString(key, value)
    }

    /**
     * Keeps the first value stored under a key and ignores later ones.
     */
    fun addParameterIfNotAdded(key: String, value: String) {
        if (!parameters.containsKey(key))
            addParameter(key, value)
    }

    fun addParameters(bundle: Bundle) {
        parameters.putAll(bundle)
    }

    fun initGoogleAnalyticsData(category: String?, processName: String, lcParam: String? = null) {
        category?.let { addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.value, it) }
        addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.value, processName)
        // Example: event "pay", no category, process "open" and lcParam "x" give "pay/open/x".
        baseLcParam = "$eventName" + (if (category == null) "" else "/$category") + "/$processName" + (if (lcParam != null) "/$lcParam" else "")
        parameters.putString(GoogleAnalyticsTracker.AnalyticsParam.LC.value, baseLcParam)
    }

    fun removeParameter(key: String) {
        parameters.remove(key)
    }

    /**
     * Обновляет lc: к базовому значению добавляются номер и название шага, если хотя бы одно из них задано.
     */
    fun addLcParam() {
        val prStepNumber = parameters.getString(GoogleAnalyticsTracker.AnalyticsParam.STEP_NUMBER.value)
        val prStepTitle = parameters.getString(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.value)
        // With step number "2" and title "Amount", lc becomes the base plus "/step2-Amount".
        if ((prStepNumber.isNullOrEmpty() && prStepTitle.isNullOrEmpty())
        ) {
            parameters.putString(GoogleAnalyticsTracker.AnalyticsParam.LC.value, baseLcParam)
        } else {
            parameters.putString(GoogleAnalyticsTracker.AnalyticsParam.LC.value, baseLcParam + "/step" + prStepNumber + "-" + prStepTitle)

        }
    }
}
