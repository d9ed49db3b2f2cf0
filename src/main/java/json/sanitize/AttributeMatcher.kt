/*
 * Contract for deciding whether one JSON attribute meets a rule.
 */
package json.sanitize

interface AttributeMatcher {
    fun matches(attribute: JsonAttribute): Boolean
}
