package json.sanitize

// Runs the sanitizers in order; stops with null as soon as one drops the attribute.
fun JsonAttribute.applySanitizers(sanitizers: Array<AttributeSanitizer>): JsonAttribute? {
    var attribute = this
    sanitizers.forEach {
        // A null result returns from the whole function, skipping the remaining sanitizers.
        attribute = it.sanitize(attribute) ?: return null
    }
    return attribute
}
