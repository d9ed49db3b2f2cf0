/*
 * Lists compression modes, each paired with a lowercase text label.
 */
package app.network2

enum class CompressionType(val description: String) {
    UNCOMPRESSED("uncompressed"),
    GZIP("gzip")
}
