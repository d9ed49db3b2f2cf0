/*
 * Holds one content entry with an optional link, text and title, all nullable.
 */
package app.content

data class Info(
    val link: Link?,
    val text: String?,
    val title: String?
)
