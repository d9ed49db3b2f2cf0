/*
 * Supplies the network type through a single read-only property.
 */
package app.model

import app.network.NetworkType

interface NetworkMetricsSource {
    val networkInfo: NetworkType
}
