/*
 * Reads a typed Serializable extra from an Intent, using the class-taking getter from API 33
 * (TIRAMISU) and the deprecated untyped getter plus a class check below it.
 */
package com.evnovia.discount_business.utils

import android.content.Intent
import android.os.Build
import java.io.Serializable

internal object IntentExtrasHelper {
    /**
     * Reads a serializable extra of the given class on all API levels.
     */
    fun <T: Serializable> getSerializableExtraCompat(intent: Intent, key: String, serializableClass: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, serializableClass)
        } else {
            @Suppress("DEPRECATION")
            val extra = intent.getSerializableExtra(key)
            // Only an extra whose runtime class equals serializableClass exactly is returned; a
            // subclass instance or a missing key yields null.
            if(extra?.javaClass == serializableClass) serializableClass.cast(extra) else null
        }
    }
}
