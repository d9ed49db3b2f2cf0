package icons

private val NUMBER_WORDS = arrayOf("zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten")

/**
 * Turns an info title such as "Purpose_8" into the drawable name "purpose_eight": lower case,
 * spaces as underscores, and each number from 0 to 10 written out as a word.
 */
fun String.formatForIconName(): String =
        lowercase().replace(' ', '_').split('_').joinToString("_") { part ->
            part.toIntOrNull()?.takeIf { it in NUMBER_WORDS.indices }?.let { NUMBER_WORDS[it] } ?: part
        }
