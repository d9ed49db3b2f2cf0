/*
 * Read-only contract for network type, signal strength, a Location, and the cellId and lacId
 * values.
 */
package app.model

import android.location.Location

interface LocationMetrics {

    val networkType: Int
    val signalStrength: Int
    val location: Location
    val cellId: Int
    val lacId: Int
}
