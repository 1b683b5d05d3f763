/*
 * Comparator for media entries that keeps the given base order and, on ties, puts the entry with
 * the larger pixel area (or byte size) first.
 */
package com.calnovik.screenscraper

import com.calnovik.screenscraper.DefaultScreenScraperRepository.ParsedMediaEntry

private class AreaDescendingComparator(
        private val base: Comparator<ParsedMediaEntry>,
        private val repository: DefaultScreenScraperRepository
) : Comparator<ParsedMediaEntry> {
    override fun compare(a: ParsedMediaEntry, b: ParsedMediaEntry): Int {
        val baseCmp = base.compare(a, b)
        if (baseCmp != 0) return baseCmp
        return with(repository) { b.areaOrSize().compareTo(a.areaOrSize()) }
    }
}
