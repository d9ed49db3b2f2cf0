/*
 * Bundles one basic metrics source with one network metrics source in a single holder.
 */
package app.model

class CombinedMetrics(
    val basicMetrics: MetricsSource,
    val networkMetrics: NetworkMetricsSource
)
