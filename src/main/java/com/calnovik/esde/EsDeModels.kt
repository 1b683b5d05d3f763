/*
 * Path normalization trims, strips one leading "./" then "/", uses forward slashes and lowercases.
 * ID normalization keeps only lowercased letters and digits.
 */
package com.calnovik.esde

fun normalizeEsDePath(path: String): String {
    return path
        .trim()
        .removePrefix("./")
        .removePrefix("/")
        .replace('\\', '/')
        .lowercase()
}

fun normalizeEsDeId(value: String): String {
    return buildString(value.length) {
        value.lowercase().forEach { char ->
            if (char.isLetterOrDigit()) {
                append(char)
            }
        }
    }
}
