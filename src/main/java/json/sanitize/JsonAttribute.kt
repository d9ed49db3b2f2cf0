/*
 * Key/value pair that matchers and sanitizers act on; the value is non-null but untyped.
 */
package json.sanitize

data class JsonAttribute(
    val key: String,
    val value: Any
)
