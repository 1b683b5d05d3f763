/*
 * Cleans names with chained regex replacements in a fixed order. For example, "Mega_Man™ (USA)
 * [!]" loses the ™, then both tags, and the underscore becomes a space, giving "Mega Man".
 */
package unnamed

private val TRADEMARK_SIGNS = Regex("[\\u2122\\u00AE\\u00A9]")
private val BRACKETED_TAGS = Regex("\\s*[\\[(][^\\])]*[\\])]")
private val SEPARATORS = Regex("[_]+")
private val WHITESPACE = Regex("\\s+")

/**
 * A game or app name fit for presence text: trademark signs, bracketed tags such as "(USA)" or
 * "[!]" and underscores are removed and spaces collapsed; a name that would end up empty is kept
 * as it was (trimmed).
 */
fun cleanDisplayName(name: String): String {
    val cleaned = name
        .replace(TRADEMARK_SIGNS, "")
        .replace(BRACKETED_TAGS, "")
        .replace(SEPARATORS, " ")
        .replace(WHITESPACE, " ")
        .trim()
    // A name made only of tags, such as "(Beta)", cleans to empty, so "(Beta)" is returned as it
    // was.
    return cleaned.ifEmpty { name.trim() }
}
