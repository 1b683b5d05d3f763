/*
 * Wraps another file comparator and, only when it reports a tie, breaks it by comparing the file
 * names lowercased; names equal when lowercased still compare as 0.
 */
package com.calnovik.media

import java.io.File
import java.util.Comparator

internal class NameLowercaseFallbackComparator(
    private val primary: Comparator<File>
) : Comparator<File> {
    override fun compare(left: File, right: File): Int {
        val primaryCompare = primary.compare(left, right)
        if (primaryCompare != 0) return primaryCompare
        return compareValues(left.name.lowercase(), right.name.lowercase())
    }
}
