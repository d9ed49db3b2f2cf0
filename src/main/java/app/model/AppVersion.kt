/*
 * Pairs a Long version code with a version name that may be null.
 */
package app.model

data class AppVersion(
    val versionCode: Long,
    val versionName: String?
)
