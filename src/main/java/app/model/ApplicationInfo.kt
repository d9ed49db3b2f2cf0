/*
 * Read-only contract exposing application, device, user and session ids, version, carrier and
 * debuggable flag.
 */
package app.model

interface ApplicationInfo {

    val applicationId: String
    val version: AppVersion
    val deviceId: String
    val userId: String
    val sessionId: String
    val carrier: String
    val isDebuggable: Boolean
}
