package app.startup

// ACTIVITY_RESUMED has no identifier, so its value is null.
enum class AppStartupPhase(val value: String?) {
    /**
     * Callers reading value must handle null, since ACTIVITY_RESUMED carries none.
     */
    APPLICATION_CREATE("android.application.on_create"),
    ACTIVITY_CREATE("android.activity.on_create"),
    ACTIVITY_START("android.activity.on_start"),
    ACTIVITY_RESUMED(null),
}
