/*
 * Receives per-activity start, stop and visibility changes, keyed by an activity's integer hash.
 */
package app.lifecycle

interface VisibilityManager {
    fun onActivityStarted(activityHash: Int)

    fun onActivityStopped(activityHash: Int)

    fun onVisibilityChanged(activityHash: Int, isVisible: Boolean)
}
