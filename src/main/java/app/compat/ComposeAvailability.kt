package app.compat

object ComposeAvailability {
    fun isComposeAvailable(): Boolean =
        try {
            // Touching the Compose class forces it to load, so a missing Compose runtime surfaces
            // here as an error instead of later.
            androidx.compose.ui.Modifier.Companion
            true
        } catch (_: Throwable) {
            false
        }
}
