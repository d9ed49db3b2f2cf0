/*
 * Read-only contract exposing an app id, an app name and an enabled flag.
 */
package app.model

interface DeviceInfo {
    val appId: String
    val appName: String
    val isEnabled: Boolean
}
