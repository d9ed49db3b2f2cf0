/*
 * Transforms one attribute; returning null drops it, and applySanitizers then stops with null.
 */
package json.sanitize

interface AttributeSanitizer {
    fun sanitize(attribute: JsonAttribute): JsonAttribute?
}
