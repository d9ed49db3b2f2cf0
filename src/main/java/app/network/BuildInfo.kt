package app.network

import android.os.Build

/**
 * Отдельный "интерфейс" к [android.os.Build].
 */
object BuildInfo {

    /**
     * Read on every access, so tests that replace this object see the current value.
     */
    val tags: String? get() = Build.TAGS

    val sdkVersion: Int get() = Build.VERSION.SDK_INT
}
