/*
 * Describes a link by anchor text and href, plus attributes and type left untyped.
 */
package app.content

data class Link(
    val anchorText: String?,
    val attributes: Any?,
    val href: String?,
    val type: Any?
)
