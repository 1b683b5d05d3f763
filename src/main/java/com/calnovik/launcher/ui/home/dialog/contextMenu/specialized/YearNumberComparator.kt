package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Comparator for sorting release years numerically.
 *
 * Parses year strings to integers for proper numeric ordering.
 * Invalid years are sorted to the end.
 */
internal class YearNumberComparator : Comparator<String> {
    
    override fun compare(a: String, b: String): Int {
        // Unparseable strings count as 9999. For example, "abc" sorts after "1994", and ties with
        // a literal "9999".
        val yearA = a.toIntOrNull() ?: 9999
        val yearB = b.toIntOrNull() ?: 9999
        return yearA.compareTo(yearB)
    }
}
