/*
 * Pairs a startup phase with a start time, giving value equality and hashing over both fields, so
 * equal pairs match as map keys.
 */
package app.startup

class AppStartupPhaseWithTiming(
    val phase: AppStartupPhase,
    val startTime: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStartupPhaseWithTiming) return false
        if (phase != other.phase) return false
        if (startTime != other.startTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = phase.hashCode()
        // Folds the time into the phase hash, so equal objects hash alike.
        result = 31 * result + startTime.hashCode()
        return result
    }

    override fun toString(): String = "AppStartupPhaseWithTiming(phase=$phase, start=$startTime)"
}
