package app.compat

object ComposeAvailability {
    fun isComposeAvailable(): Boolean =
        try {
            // Loading the Compose class by name forces it to load, so a missing Compose runtime
            // surfaces here as an error instead of later.
            Class.forName("androidx.compose.ui.Modifier")
            true
        } catch (_: Throwable) {
            false
        }
}
