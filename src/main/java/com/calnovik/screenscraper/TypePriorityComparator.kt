/*
 * Orders media entries by their type's rank in the given map, lower first; types missing from the
 * map get 999.
 */
package com.calnovik.screenscraper

import com.calnovik.screenscraper.DefaultScreenScraperRepository.ParsedMediaEntry

private class TypePriorityComparator(
        private val typePriorities: Map<String, Int>
) : Comparator<ParsedMediaEntry> {
    override fun compare(a: ParsedMediaEntry, b: ParsedMediaEntry): Int {
        val pa = typePriorities[a.type] ?: 999
        val pb = typePriorities[b.type] ?: 999
        return pa.compareTo(pb)
    }
}
