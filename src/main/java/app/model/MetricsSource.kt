/*
 * Groups device, application and location information behind one read-only metrics source.
 */
package app.model

interface MetricsSource {

    val deviceInfo: DeviceInfo
    val applicationInfo: ApplicationInfo
    val locationMetrics: LocationMetrics
}
