/*
 * Cold, warm and hot start kinds, each with a lowercase string value.
 */
package app.startup

enum class StartTemperature(val value: String) {
    COLD("cold"),
    WARM("warm"),
    HOT("hot"),
}
