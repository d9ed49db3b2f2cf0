/*
 * Two app visibility states, each paired with a lowercase string key.
 */
package app.startup

enum class AppVisibility(val keyValue: String) {
    FOREGROUND("foreground"),
    BACKGROUND("background"),
}
