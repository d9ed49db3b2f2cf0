package com.evnovia.discount_business.data

import android.content.Context
import android.content.SharedPreferences

import com.ideomobile.DiscountBusiness.R

/**
 * The app's stored settings (server line, MyBank flag, the user's anonymized id and the banners
 * already seen), kept in the app's shared preferences. getInstance binds the store to the
 * application's preferences; the store made without a context works on the bound ones.
 */
class PreferencesStore {

    companion object {
        private const val KEY_LINE_TYPE = "lineType"
        private const val KEY_IS_MYBANK = "isMybank"
        private const val KEY_ANONYMIZED_ID = "anonymizedID"
        private const val KEY_SEEN_MULTIPLE_SIGNATURES = "isSeenMultipleSignatures"
        private const val KEY_SEEN_ILS_SIGNATURES = "isSeenILSSignatures"

        private var preferences: SharedPreferences? = null
        private val instance = PreferencesStore()

        @JvmStatic
        fun getInstance(context: Context): PreferencesStore {
            if (preferences == null) {
                val appContext = context.applicationContext ?: context
                preferences = appContext.getSharedPreferences(
                    appContext.getString(R.string.shared_preferences), Context.MODE_PRIVATE)
            }
            return instance
        }
    }

    var lineType: String?
        get() = preferences?.getString(KEY_LINE_TYPE, null)
        set(value) { preferences?.edit()?.putString(KEY_LINE_TYPE, value)?.apply() }

    var anonymizedID: String?
        get() = preferences?.getString(KEY_ANONYMIZED_ID, null)
        set(value) { preferences?.edit()?.putString(KEY_ANONYMIZED_ID, value)?.apply() }

    fun getIsMybank(): Boolean = preferences?.getBoolean(KEY_IS_MYBANK, false) ?: false

    fun setIsMybank(value: Boolean) {
        preferences?.edit()?.putBoolean(KEY_IS_MYBANK, value)?.apply()
    }

    fun getIsSeenMultipleSignatures(): Boolean = preferences?.getBoolean(KEY_SEEN_MULTIPLE_SIGNATURES, false) ?: false

    fun setIsSeenMultipleSignatures(value: Boolean) {
        preferences?.edit()?.putBoolean(KEY_SEEN_MULTIPLE_SIGNATURES, value)?.apply()
    }

    fun getIsSeenILSSignatures(): Boolean = preferences?.getBoolean(KEY_SEEN_ILS_SIGNATURES, false) ?: false

    fun clearAll() {
        preferences?.edit()?.clear()?.commit()
    }
}
